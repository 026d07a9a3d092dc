/*
 * Parses a recommendation response by storing status and msg and building a RecommendItemCode from
 * the data object. The result is returned and kept in the protected mDates.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.RecommendItemCode;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendParser implements Parser<RecommendItemCode> {

    private int mStatus;
    private String mMsg;
    protected RecommendItemCode mDates;


    @Override
    public RecommendItemCode parse(JSONObject jo) {
        mStatus = jo.optInt("status");
        mMsg = jo.optString("msg");
        try {
            // Throws when data is missing or not an object. After the printed trace, parse returns
            // the previous mDates, which is null on the first call.
            JSONObject jObject = jo.getJSONObject("data");
            mDates = new RecommendItemCode(jObject);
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
