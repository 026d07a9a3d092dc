/*
 * Parses a response into a status, a message and an IdentifyCode, and stores each in a field that
 * the getters read later.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONObject;

public class IdentifyParser implements Parser<IdentifyCode> {
    private int mStatus;
    private String mMsg;
    protected IdentifyCode mDates;

    @Override
    public IdentifyCode parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        try {
            // Passes the whole response, because IdentifyCode reads "data" itself and catches its
            // own JSONException. A bad "data" therefore still yields an IdentifyCode with an empty
            // list.
            mDates = new IdentifyCode(jsonObject);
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
