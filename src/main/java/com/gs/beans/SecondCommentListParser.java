/*
 * Turns a response with "status", "msg" and a "data" object into a SecondCommentCode; the status
 * and message stay on the parser for the caller to read after parse returns.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取全部评论列表数据
 */

public class SecondCommentListParser implements Parser<SecondCommentCode> {

    protected SecondCommentCode mDates;
    private int mStatus;
    private String mMsg;

    @Override
    public SecondCommentCode parse(JSONObject response) {
        mStatus = response.optInt("status");
        mMsg = response.optString("msg");
        try {
            // If "data" is missing or not an object, the exception is swallowed and parse returns
            // whatever an earlier call stored, or null on the first call.
            JSONObject jobj = response.getJSONObject("data");
            mDates = new SecondCommentCode(jobj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mDates;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }
}
