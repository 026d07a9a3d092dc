/*
 * Reads the team earnings reply into one TeamRewardCode built from the "data" object. parse stores
 * "status" and "msg" for getStatus and getMsg, and a null result means "data" could not be read.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.TeamRewardCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的团队 收益列表
 */
public class TeamRewardParser implements Parser<TeamRewardCode> {

    private int mStatus;
    private String mMsg;
    protected TeamRewardCode mDates;

    /**
     * "data" is an object {"total", "rows": [...]}. A missing or non-object "data" throws inside
     * and is only logged; null is returned then.
     */
    @Override
    public TeamRewardCode parse(JSONObject response) {
        mStatus = response.optInt("status");
        mMsg = response.optString("msg");
        // Set to null first, so an error leaves null rather than the previous result.
        mDates = null;
        try {
            JSONObject jsonObject = response.getJSONObject("data");
            mDates = new TeamRewardCode(jsonObject);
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
