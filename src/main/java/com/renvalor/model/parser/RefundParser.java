/*
 * Parses a refund response: status and msg are stored, and the data object becomes a RefundCode
 * that is both returned and kept in the protected mDates.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.RefundCode;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundParser implements Parser<RefundCode> {

    private int mStatus;
    private String mMsg;
    protected RefundCode mDates;


    @Override
    public RefundCode parse(JSONObject jo) {
        mStatus = jo.optInt("status");
        mMsg = jo.optString("msg");
        try {
            // getJSONObject throws for an absent or non-object data. The catch leaves mDates at
            // its earlier value, or null if this parser has not parsed before.
            JSONObject jObject = jo.getJSONObject("data");
            mDates = new RefundCode(jObject);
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
