/*
 * Turns a comment-list response envelope into a FirstCommentCode. status and msg stay on the
 * parser, and the data object goes to FirstCommentCode's JSON constructor, which parses the rows.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页一级评论列表
 */

public class FirstCommentListParser implements Parser<com.gs.beans.FirstCommentCode> {
    private int mStatus;
    private String mMsg;

    protected FirstCommentCode mDates;

    @Override
    public com.gs.beans.FirstCommentCode parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        try {
            // When data is absent or is not an object, getJSONObject throws. The exception is only
            // printed, and parse returns the previous mDates, which is null for a new parser.
            JSONObject object = jsonObject.getJSONObject("data");
            mDates = new FirstCommentCode(object);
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
