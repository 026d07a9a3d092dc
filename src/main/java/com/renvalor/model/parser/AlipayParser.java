/*
 * Builds a SearchItemCode from a response's "data" object. The parser keeps status, msg and the
 * result, and getDate returns the last result built.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.SearchItemCode;

import org.json.JSONObject;

public class AlipayParser implements Parser<SearchItemCode>{

    private int mStatus;
    private String mMsg;
    private SearchItemCode mDate;

    @Override
    public SearchItemCode parse(JSONObject response) {

        mStatus = response.optInt("status");
        mMsg = response.optString("msg");

        // optJSONObject returns null instead of throwing, and this check stops a null from
        // reaching the constructor. Without an object, mDate keeps its previous value, null on a
        // new parser.
        if (response.optJSONObject("data")!=null)
            mDate = new  SearchItemCode(response.optJSONObject("data"));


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

    public SearchItemCode getDate() {
        return mDate;
    }

    public void setDate(SearchItemCode date) {
        this.mDate = date;
    }
}
