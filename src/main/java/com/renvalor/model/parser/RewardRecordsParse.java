/*
 * Reads the withdrawal-record reply into a single RewardRecordCode built from the "data" object.
 * parse stores "status" and "msg" for getStatus and getMsg. Callers should check the result for
 * null before using it.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.RewardRecordCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现记录 列表
 */
public class RewardRecordsParse implements Parser<RewardRecordCode> {

    private int mStatus;
    private String mMsg;
    /**
     * Visible to subclasses and the package, unlike the status and message fields.
     */
    protected RewardRecordCode mDates;

    /**
     * "data" is an object {"total", "rows": [...]}. A missing or non-object "data" throws inside
     * and is only logged; null is returned then.
     */
    @Override
    public RewardRecordCode parse(JSONObject response) {
        mStatus = response.optInt("status");
        mMsg = response.optString("msg");
        // Reset first, so a failed read returns null and never the object from an earlier call.
        mDates = null;
        try {
            JSONObject jsonObject = response.getJSONObject("data");
            mDates = new RewardRecordCode(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mDates;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getMsg() {
        return mMsg;
    }
}
