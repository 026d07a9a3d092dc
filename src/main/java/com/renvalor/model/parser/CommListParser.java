/*
 * Builds a ComItemCode from a response's "data" object on each call. It keeps the status, msg and
 * result on the parser for later reads.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.ComItemCode;

import org.json.JSONObject;

public class CommListParser implements Parser<ComItemCode> {


    private int mStatus;
    private String mMsg;
    private ComItemCode mDate;

    @Override
    public ComItemCode parse(JSONObject response) {

        mStatus = response.optInt("status");
        mMsg = response.optString("msg");
        // There is no null check here. When "data" is missing or is not an object, optJSONObject
        // yields null and ComItemCode receives that null.
        mDate = new ComItemCode(response.optJSONObject("data"));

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

    public ComItemCode getDate() {
        return mDate;
    }

    public void setDate(ComItemCode date) {
        this.mDate = date;
    }
}
