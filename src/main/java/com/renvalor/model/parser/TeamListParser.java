/*
 * Builds one TeamCode from the "data" object of a team-member reply. The reply's "status" and
 * "msg" are stored by parse for the getters, and each call replaces them together with the result.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.models.TeamCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的团队 成员列表
 */
public class TeamListParser implements Parser<TeamCode> {

    private int mStatus;
    private String mMsg;
    protected TeamCode mDates;

    /**
     * "data" is an object {"total", "rows": [...]}. A missing or non-object "data" throws inside
     * and is only logged; null is returned then.
     */
    @Override
    public TeamCode parse(JSONObject response) {
        mStatus = response.optInt("status");
        mMsg = response.optString("msg");
        // Starts as null each time, so a failed read cannot hand back an older TeamCode.
        mDates = null;
        try {
            JSONObject jsonObject = response.getJSONObject("data");
            mDates = new TeamCode(jsonObject);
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
