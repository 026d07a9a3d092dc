/*
 * Reads status and msg from a response and builds SearchPersonCode from the same object, which
 * reads its "data" array itself.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONObject;

public class SearchPersonParser implements Parser<SearchPersonCode> {
        private int mStatus;
        private String mMsg;
        protected SearchPersonCode mDates;
    @Override
    public SearchPersonCode parse(JSONObject data) {
        this.mStatus = data.optInt("status");
        this.mMsg = data.optString("msg");
        try {
            // The constructor catches JSONException itself, so a missing "data" array still yields
            // an object with an empty list. The broad catch here sees only other exceptions.
            this.mDates = new SearchPersonCode(data);
        } catch (Exception e) {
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
