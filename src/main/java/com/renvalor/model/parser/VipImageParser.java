/*
 * Reads the VIP image response, taking "data" as a string rather than an object and passing it to
 * VipImageCode. getString turns a number or other value into its text form. When the key is absent
 * the exception is printed and the old mDates is returned, null at first.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.VipImageCode;

import org.json.JSONException;
import org.json.JSONObject;

public class VipImageParser implements Parser<VipImageCode> {

    protected VipImageCode mDates;

    private int mStatus;
    private String mMsg;

    /**
     * Vip图片
     */
    @Override
    public VipImageCode parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        try {
            String data = jsonObject.getString("data");
            mDates = new VipImageCode(data);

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
