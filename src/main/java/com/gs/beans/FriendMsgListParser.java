/*
 * Parses a response into a status, a message and a FriendMsgListCode, and keeps all three in
 * fields that the getters read after parse returns.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONObject;

public class FriendMsgListParser implements Parser<FriendMsgListCode> {
    private int mStatus;
    private String mMsg;
    protected FriendMsgListCode mDates;

    @Override
    public FriendMsgListCode parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        try {
            // The whole response is passed, not its "data" member, because FriendMsgListCode reads
            // "data" itself. If construction throws, mDates keeps its value from any earlier call.
            mDates = new FriendMsgListCode(jsonObject);
        }catch (Exception ex){
            ex.printStackTrace();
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
