/*
 * Parses a payment success response: status and msg go to fields, and the data object becomes a
 * PaySuccessCode that is returned and also kept in the protected mDates.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.PaySuccessCode;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySuccessParser implements Parser<PaySuccessCode> {

    private int mStatus;
    private String mMsg;
    protected PaySuccessCode mDates;


    @Override
    public PaySuccessCode parse(JSONObject jo) {
        mStatus = jo.optInt("status");
        mMsg = jo.optString("msg");
        try {
            // If data is missing or not an object this throws. The trace is printed, and parse
            // returns whatever mDates held before, which is null the first time.
            JSONObject jObject = jo.getJSONObject("data");
            mDates = new PaySuccessCode(jObject);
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
