/*
 * Reads the data member of a response as a single whole number, boxes it and returns it. status
 * and msg are not read by parse, so their getters reflect only the setters.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;

import org.json.JSONObject;

public class RemainHoursParse implements Parser<Integer> {


    private int mStatus;
    private String mMsg;
    private Integer mUnreadNumCode;


    @Override
    public Integer parse(JSONObject jo) {


        // optInt returns 0 when data is missing or not numeric, so this never yields null; for
        // example, data "12" gives 12.
        mUnreadNumCode = jo.optInt("data");


        return mUnreadNumCode;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getmMsg() {
        return mMsg;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public Integer getmUnreadNumCode() {
        return mUnreadNumCode;
    }

    public void setmUnreadNumCode(Integer mUnreadNumCode) {
        this.mUnreadNumCode = mUnreadNumCode;
    }
}
