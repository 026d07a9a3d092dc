/*
 * Parses a response by recording status and msg, then building an ADRecordCode from the nested
 * data object. If data is missing or not an object, getJSONObject throws and the JSONException is
 * printed. parse then returns mDates unchanged, which is null if no earlier call succeeded.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.ADRecordCode;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeADRecordParser implements Parser<ADRecordCode> {

    private int mStatus;
    private String mMsg;
    protected ADRecordCode mDates;

    @Override
    public ADRecordCode parse(JSONObject obj) {


        mStatus = obj.optInt("status");
        mMsg = obj.optString("msg");
        try {
            JSONObject data = obj.getJSONObject("data");
            mDates = new ADRecordCode(data);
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
