/*
 * Reads a user bill response: status and message go into fields, and the "data" object becomes a
 * UserBillCode. getJSONObject throws when "data" is missing or not an object. In that case the
 * exception is printed and parse returns whatever mDates already held, which is null on a fresh
 * parser.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.UserBillCode;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBillParser implements Parser<UserBillCode> {

    protected UserBillCode mDates;

    private int mStatus;
    private String mMsg;

    /**
     * 用户账单
     */
    @Override
    public UserBillCode parse(JSONObject jsonObject)  {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        try {
            JSONObject jsonObject_data = jsonObject.getJSONObject("data");
            mDates = new UserBillCode(jsonObject_data);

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
