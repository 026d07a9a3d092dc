/*
 * Builds an AlipayInfoCode from the "data" object of a response. It keeps "status" and "msg" on
 * the parser for the caller to read through getStatus and getMsg once parse has run.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.AlipayInfoCode;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPayInfoParser implements Parser<AlipayInfoCode> {

    protected AlipayInfoCode mDates;
    private int mStatus;
    private String mMsg;
    /**
     * 解析支付宝支付信息
     */

    @Override
    public AlipayInfoCode parse(JSONObject response) {

        // The opt readers fall back to defaults, so a response without these keys is still parsed.
        mStatus = response.optInt("status");
        mMsg = response.optString("msg");

        try {
            // A missing or non-object "data" throws and is only logged. The method then returns
            // whatever mDates already held, which is null if no earlier call succeeded.
            JSONObject jsonObject = response.getJSONObject("data");
            mDates = new AlipayInfoCode(jsonObject);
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
