/*
 * Parses a purchase request list response: status and msg go to fields, and the data object is
 * wrapped in a PurchaseListCode that is returned and kept for getDate.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.PurchaseListCode;

import org.json.JSONObject;

/**
 *  求购列表
 */

public class PurchaseListParser implements Parser<PurchaseListCode> {


    private int mStatus;                    //返回码
    private String mMsg;
    private PurchaseListCode mDate;




    @Override
    public PurchaseListCode parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        // If data is missing or not an object, null is passed to the PurchaseListCode constructor
        // without a check.
        mDate = new PurchaseListCode(jsonObject.optJSONObject("data"));
        return mDate;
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

    /**
     * Returns the PurchaseListCode from the latest parse, unless setDate replaced it afterwards.
     */
    public PurchaseListCode getDate() {
        return mDate;
    }

    public void setDate(PurchaseListCode date) {
        this.mDate = date;
    }
}
