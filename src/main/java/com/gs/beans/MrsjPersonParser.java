/*
 * Parses a response into a status, a message and an MrsjPersonCode built from the response's
 * "data" object, and stores each in a field that the getters read.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONException;
import org.json.JSONObject;

public class MrsjPersonParser implements Parser<MrsjPersonCode> {
    private int mStatus;
    private String mMsg;
    protected MrsjPersonCode mDates;

    @Override
    public MrsjPersonCode parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        try {
            // Only JSONException is caught. A missing or non-object "data" leaves mDates
            // unchanged, which is null on a first call, while the status and message are already
            // set.
            JSONObject data = jsonObject.getJSONObject("data");
            mDates = new MrsjPersonCode(data);
        } catch (JSONException e) {
            e.printStackTrace();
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
