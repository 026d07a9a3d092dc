/*
 * Parses a response into a PositionCode. The status and msg keys are kept on the parser for the
 * caller to read after parse.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONObject;

public class PositionParser implements Parser<PositionCode> {
    protected PositionCode mDates;
    private int mStatus;
    private String mMsg;

    @Override
    public PositionCode parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        try {
            // Receives the whole response, not its data value, because PositionCode reads the data
            // array itself. If this throws, mDates keeps its previous value.
            mDates = new PositionCode(jsonObject);
        } catch (Exception e) {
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
