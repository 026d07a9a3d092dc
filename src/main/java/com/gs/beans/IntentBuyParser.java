/*
 * Parses a response into a status, a message and an IntentBuyCode built from the response's "data"
 * object, and keeps each in a field for the getters.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONObject;

public class IntentBuyParser implements Parser<IntentBuyCode> {
    private int mStatus;
    private String mMsg;
    protected IntentBuyCode mDates;

    @Override
    public IntentBuyCode parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        try {
            // getJSONObject throws if "data" is absent or is not an object. The catch leaves
            // mDates unchanged, which is null on a first call, while the status and message are
            // already set.
            JSONObject data = jsonObject.getJSONObject("data");
            mDates = new IntentBuyCode(data);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return mDates;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }
}
