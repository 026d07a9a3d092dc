/*
 * Turns a server response into an ADDetailsInfo built from its "data" object. It also stores the
 * response's "status" and "msg" on the parser, so a caller can read them through the getters after
 * parse returns.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.ADDetailsInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ADDetailsParser implements Parser<ADDetailsInfo> {


    /**
     * Holds the last successful result, and it is not cleared between calls.
     */
    protected ADDetailsInfo mDates;
    private int mStatus;
    private String mMsg;

    /**
     * 解析广告页详情包含商家列表
     */

    @Override
    public ADDetailsInfo parse(JSONObject response) {

        mStatus = response.optInt("status");
        mMsg = response.optString("msg");

        try {
            // getJSONObject throws if "data" is missing or is not an object. mDates then stays as
            // it was: null on a new parser, otherwise an earlier result.
            JSONObject jsonObject = response.getJSONObject("data");
            mDates = new ADDetailsInfo(jsonObject);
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
