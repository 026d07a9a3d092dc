/*
 * Takes status and msg from the top level and builds a MessgeCode from the nested data object, the
 * same shape as the advertisement parser. If data is absent or not an object, the JSONException is
 * printed and parse returns the previous mDates, which is null on first use.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.MessgeCode;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser implements Parser<MessgeCode> {

    private int mStatus;
    private String mMsg;
    protected MessgeCode mDates;

    @Override
    public MessgeCode parse(JSONObject obj) {


        mStatus = obj.optInt("status");
        mMsg = obj.optString("msg");
        try {
            JSONObject data = obj.getJSONObject("data");
            mDates = new MessgeCode(data);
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
