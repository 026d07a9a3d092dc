/*
 * Reads the team summary reply into one TeamDataCode built from the "data" object. parse stores
 * the reply's "status" and "msg" for getStatus and getMsg even when "data" cannot be read, so the
 * message stays available when the result is null.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.TeamDataCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的团队 数据 (收益、交易额、粉丝数)
 */
public class TeamDataParser implements Parser<TeamDataCode> {

    private int mStatus;
    private String mMsg;
    protected TeamDataCode mDates;

    /**
     * "data" is an object {"sumAmount", "maxAmount", "wxpayAmount", "alipayAmount", "num"}. A
     * missing or non-object "data" throws inside and is only logged; null is returned then.
     */
    @Override
    public TeamDataCode parse(JSONObject response) {
        mStatus = response.optInt("status");
        mMsg = response.optString("msg");
        // Cleared before reading, so a reply without a usable "data" yields null instead of a
        // stale object.
        mDates = null;
        try {
            JSONObject jsonObject = response.getJSONObject("data");
            mDates = new TeamDataCode(jsonObject);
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
