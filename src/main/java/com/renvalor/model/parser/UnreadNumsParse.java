/*
 * Turns a response into an UnreadNumCode built from its "data" object and keeps the last result
 * for getmUnreadNumCode. parse never fills the status and message fields; only their setters
 * change them.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.UnreadNumCode;

import org.json.JSONObject;

public class UnreadNumsParse implements Parser<UnreadNumCode> {

    private int mStatus;
    private String mMsg;

    private UnreadNumCode mUnreadNumCode;

    @Override
    public UnreadNumCode parse(JSONObject jsonObject)  {
        // optJSONObject gives null when "data" is missing or is not an object, and that null goes
        // straight to UnreadNumCode.
        mUnreadNumCode = new UnreadNumCode(jsonObject.optJSONObject("data"));
        return mUnreadNumCode;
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

    public UnreadNumCode getmUnreadNumCode() {
        return mUnreadNumCode;
    }

    public void setmUnreadNumCode(UnreadNumCode mUnreadNumCode) {
        this.mUnreadNumCode = mUnreadNumCode;
    }
}
