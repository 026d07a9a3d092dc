/*
 * Parses an order list response into a BillCode built from its data object. status and msg are
 * kept for the getters, and the result also stays in the protected mDates.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.BillCode;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListParser implements Parser<BillCode> {

    private int mStatus;
    private String mMsg;
    protected BillCode mDates;


    @Override
    public BillCode parse(JSONObject jo) {
        mStatus = jo.optInt("status");
        mMsg = jo.optString("msg");
        try {
            // getJSONObject throws when data is absent or not an object. The stack trace is then
            // printed and mDates keeps its earlier value, which is null on a new parser.
            JSONObject jObject = jo.getJSONObject("data");
            mDates = new BillCode(jObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mDates;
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
