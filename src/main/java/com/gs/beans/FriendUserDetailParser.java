/*
 * Parses a response into a status, a message and a FriendUserDetail built from the response's
 * "data" object, and keeps the results in fields for the getters.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendUserDetailParser implements Parser<FriendUserDetail> {
    private int mStatus;
    private String mMsg;
    protected FriendUserDetail mDates;

    @Override
    public FriendUserDetail parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        try {
            // getJSONObject throws when "data" is absent or is not an object. The catch then
            // leaves mDates as it was, so a first failed call returns null and a later failed call
            // returns the previous detail.
            JSONObject data = jsonObject.getJSONObject("data");
            mDates = new FriendUserDetail(data);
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
