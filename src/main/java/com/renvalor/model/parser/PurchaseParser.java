/*
 * Parses a single purchase request response: status and msg are kept for the getters, and the data
 * object is wrapped in a PurchaseItemCode and returned.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.PurchaseItemCode;

import org.json.JSONObject;

/**
 * 求购
 */

public class PurchaseParser implements Parser<PurchaseItemCode> {

    private int mStatus;                    //返回码
    private String mMsg;
    /**
     * Has no getter, so the parsed item is only reachable from parse's return value.
     */
    private PurchaseItemCode mDate;

    @Override
    public PurchaseItemCode parse(JSONObject jsonObject) {

        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        // A missing or non-object data reaches the constructor as null.
        mDate = new PurchaseItemCode(jsonObject.optJSONObject("data"));
        return mDate;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }
}
