/*
 * Reads status and msg from a response and turns its "data" object into ScreenAdListCode. The
 * getters expose what the last parse call stored.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenAdListParser implements Parser<ScreenAdListCode> {
    private int mStatus;
    private String mMsg;
    protected ScreenAdListCode mDates;
    @Override
    public ScreenAdListCode parse(JSONObject data) {
        this.mStatus = data.optInt("status");
        this.mMsg = data.optString("msg");
        JSONObject jsonData = null;
        try {
            // When "data" is missing or is not an object this throws, and parse returns the
            // previous mDates, which is null on a first failing call.
            jsonData = data.getJSONObject("data");
            this.mDates = new ScreenAdListCode(jsonData);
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
