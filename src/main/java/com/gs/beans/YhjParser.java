/*
 * Parses a response whose "data" is a JSON array of coupons into a YhjCode, keeping "status" and
 * "msg" on the parser for the caller.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取优惠券列表
 */

public class YhjParser implements Parser<YhjCode> {

    protected YhjCode mDates;
    private int mStatus;
    private String mMsg;

    @Override
    public YhjCode parse(JSONObject response) {
        mStatus = response.optInt("status");
        mMsg = response.optString("msg");
        try {
            // When "data" is absent or not an array, getJSONArray throws, the catch swallows it,
            // and parse returns the previous result, or null.
            JSONArray arr = response.getJSONArray("data");
            mDates = new YhjCode(arr);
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
