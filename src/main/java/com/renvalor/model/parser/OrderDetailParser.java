/*
 * Parses an order detail response: status and msg are copied into fields for the getters, and the
 * data object becomes an OrderDetailCode that parse returns and keeps in the protected mDates.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.OrderDetailCode;

import org.json.JSONObject;

public class OrderDetailParser implements Parser<OrderDetailCode> {

    private int mStatus;
    private String mMsg;
    protected OrderDetailCode mDates;


    @Override
    public OrderDetailCode parse(JSONObject jo) {

        // optInt falls back to 0 when status is absent or not numeric.
        mStatus = jo.optInt("status");
        mMsg = jo.optString("msg");
        mDates = new OrderDetailCode(jo.optJSONObject("data"));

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
