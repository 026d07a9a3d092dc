/*
 * Reads status and msg from a response and builds ScreenAdHistoryListCode from its "data" object.
 * getStatus and getMsg return what the last parse call stored.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenAdHistoryListParser implements Parser<ScreenAdHistoryListCode> {
    private int mStatus;
    private String mMsg;
    protected ScreenAdHistoryListCode mDates;
    @Override
    public ScreenAdHistoryListCode parse(JSONObject data) {
        this.mStatus = data.optInt("status");
        this.mMsg = data.optString("msg");
        JSONObject jsonData = null;
        try {
            // A missing or non-object "data" throws. parse then returns the mDates left by an
            // earlier call, or null if none succeeded.
            jsonData = data.getJSONObject("data");
            this.mDates = new ScreenAdHistoryListCode(jsonData);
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
