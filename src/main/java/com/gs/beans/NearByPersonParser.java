/*
 * Parses a response whose data object holds recordCount and itemList into a NearByPersonCode. The
 * status and msg keys are stored on the parser for the caller.
 */
package com.gs.beans;

import com.renvalor.http.callback.Parser;

import org.json.JSONException;
import org.json.JSONObject;

public class NearByPersonParser implements Parser<NearByPersonCode> {
    protected NearByPersonCode mDates;
    private int mStatus;
    private String mMsg;

    @Override
    public NearByPersonCode parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        try {
            // getJSONObject throws when data is missing or not an object. parse then returns the
            // prior mDates, which is null for a new parser.
            JSONObject dataObject = jsonObject.getJSONObject("data");
            mDates = new NearByPersonCode(dataObject);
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
