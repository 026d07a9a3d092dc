/*
 * Parses a search result response: status and msg are stored, and a SearchItemCode is built only
 * when data holds an object. The result is returned and kept for getDate.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.SearchItemCode;

import org.json.JSONObject;

/**
 * 搜索列表
 */

public class SearchListParser implements Parser<SearchItemCode> {

    private int mStatus;                    //返回码
    private String mMsg;
    private SearchItemCode mDate;





    @Override
    public SearchItemCode parse(JSONObject jsonObject) {

        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        // The check skips construction when data is absent or not an object. In that case the
        // earlier mDate is returned, which is null on a new parser, so callers must handle null.
        if (jsonObject.optJSONObject("data") != null) {
            mDate = new SearchItemCode(jsonObject.optJSONObject("data"));
        }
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

    /**
     * Returns the last built SearchItemCode, or whatever setDate stored after it.
     */
    public SearchItemCode getDate() {
        return mDate;
    }

    public void setDate(SearchItemCode date) {
        this.mDate = date;
    }
}
