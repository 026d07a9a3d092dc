/*
 * Turns a response envelope into a CountDownCode. status and msg are kept on the parser, and the
 * nested data object is handed to CountDownCode's JSON constructor.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 固定倒计时秒
 */

public class CountDownParser implements Parser<CountDownCode> {
    private int mStatus;
    private String mMsg;

    private CountDownCode msgNumCode;

    @Override
    public CountDownCode parse(JSONObject jsonObject) {
        // optInt gives 0 and optString gives an empty string when these keys are absent.
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        try {
            // getJSONObject throws when data is missing or is not an object. The exception is only
            // printed, so parse then returns whatever msgNumCode held before, which is null on a
            // fresh parser.
            JSONObject object = jsonObject.getJSONObject("data");
            msgNumCode = new CountDownCode(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgNumCode;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }
}
