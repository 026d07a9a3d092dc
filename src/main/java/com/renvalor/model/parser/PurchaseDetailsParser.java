/*
 * Parses a purchase request detail response: status and msg are kept in fields, and the data
 * object is wrapped in a ReleaseInfo that parse returns and getDate exposes later.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.info.ReleaseInfo;

import org.json.JSONObject;

/**
 * 求购详情
 */

public class PurchaseDetailsParser implements Parser<ReleaseInfo> {

    private int mStatus;                    //返回码
    private String mMsg;
    private ReleaseInfo mDate;





    @Override
    public ReleaseInfo parse(JSONObject jsonObject) {

        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");

        // Uses optJSONObject, so an absent data member is not caught here; the ReleaseInfo
        // constructor receives null.
        mDate = new ReleaseInfo(jsonObject.optJSONObject("data"));

        return mDate;
    }

    public int getStatus() {
        return mStatus;
    }


    public String getMsg() {
        return mMsg;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    /**
     * Returns the last parsed or set ReleaseInfo, or null before either has happened.
     */
    public ReleaseInfo getDate() {
        return mDate;
    }

    public void setDate(ReleaseInfo date) {
        this.mDate = date;
    }
}
