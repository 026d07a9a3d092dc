/*
 * Converts a response's "data" object into a ChatUserCode. It keeps the response's "status" and
 * "msg" on the parser so the caller can check them through the getters.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.ChatUserCode;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatListParser implements Parser<ChatUserCode> {

    protected ChatUserCode mDates;
    private int mStatus;
    private String mMsg;

    /**
     * 转换聊天列表数据
     */

    @Override
    public ChatUserCode parse(JSONObject response) {

        // Missing keys fall back to defaults here instead of raising an exception.
        mStatus = response.optInt("status");
        mMsg = response.optString("msg");

        try {
            // A missing or non-object "data" throws here. The catch only prints the error, so
            // mDates keeps its prior value, null on a fresh instance.
            JSONObject jsonObject = response.getJSONObject("data");
            mDates = new ChatUserCode(jsonObject);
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
