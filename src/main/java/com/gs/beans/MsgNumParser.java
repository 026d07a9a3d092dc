/*
 * Turns a response object into a MsgNumCode. The status and msg keys are kept on the parser
 * itself, so callers read them after parse returns.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgNumParser implements Parser<MsgNumCode> {
    private int mStatus;
    private String mMsg;
    private MsgNumCode msgNumCode;

    @Override
    public MsgNumCode parse(JSONObject jsonObject) {
        mStatus= jsonObject.optInt("status");
        mMsg=jsonObject.optString("msg");
        try {
            // getInt throws when data is missing or not numeric. The catch then leaves msgNumCode
            // unchanged, so a new parser returns null and a reused one returns its last result.
            int number = jsonObject.getInt("data");
            msgNumCode=new MsgNumCode(number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgNumCode;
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
