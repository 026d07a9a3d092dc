/*
 * Wraps the data object of a message list response in a MsgListCode, caches it in mMsgListCode and
 * returns it. parse reads no status or msg, so those fields hold only what the setters put there.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.MsgListCode;

import org.json.JSONObject;

public class MsgListParse implements Parser<MsgListCode> {


    private int mStatus;
    private String mMsg;
    private MsgListCode mMsgListCode;


    @Override
    public MsgListCode parse(JSONObject jo) {


        // optJSONObject yields null when data is absent or not an object, and that null goes
        // straight to the MsgListCode constructor.
        mMsgListCode = new MsgListCode(jo.optJSONObject("data"));


        return mMsgListCode;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getmMsg() {
        return mMsg;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public MsgListCode getmMsgListCode() {
        return mMsgListCode;
    }

    public void setmMsgListCode(MsgListCode mMsgListCode) {
        this.mMsgListCode = mMsgListCode;
    }
}
