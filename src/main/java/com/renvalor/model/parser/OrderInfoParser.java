/*
 * Parses an order info response: status and msg are stored for the getters, and the data object is
 * wrapped in an OrderInfolCode that parse both returns and keeps in the protected mDates.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.OrderInfolCode;

import org.json.JSONObject;

public class OrderInfoParser implements Parser<OrderInfolCode> {

    private int mStatus;
    private String mMsg;
    protected OrderInfolCode mDates;


    @Override
    public OrderInfolCode parse(JSONObject jo) {

        // A missing status reads as 0 through optInt.
        mStatus = jo.optInt("status");
        mMsg = jo.optString("msg");
        mDates = new OrderInfolCode(jo.optJSONObject("data"));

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
