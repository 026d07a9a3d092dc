/*
 * Parses a payment switch response by storing status and msg and wrapping the data object in a
 * PaySwitchCode. The result is returned and also held in the protected mDates.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.PaySwitchCode;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySwitchParser implements Parser<PaySwitchCode> {

    private int mStatus;                    //返回码
    private String mMsg;
    protected PaySwitchCode mDates;



    @Override
    public PaySwitchCode parse(JSONObject jo) {


        mStatus = jo.optInt("status");
        mMsg = jo.optString("msg");
        try {
            // getJSONObject throws for an absent or non-object data. After the catch, the earlier
            // mDates is returned, or null on a parser that has not parsed before.
            JSONObject jObject = jo.getJSONObject("data");
            mDates = new PaySwitchCode(jObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mDates;
    }


    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }
}
