/*
 * Parses version information: status and msg go into fields, and the "data" object goes into a
 * VersionCode. A missing or non-object "data" makes getJSONObject throw. The stack trace is then
 * printed and the method returns the previous mDates, which is null on the first call.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.VersionCode;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionParser implements Parser<VersionCode> {

    protected VersionCode mDates;

    private int mStatus;
    private String mMsg;

    /**
     * 版本信息
     */
    @Override
    public VersionCode parse(JSONObject jsonObject)  {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        try {
            JSONObject jsonObject_data = jsonObject.getJSONObject("data");
            mDates = new VersionCode(jsonObject_data);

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
