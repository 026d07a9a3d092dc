/*
 * Builds a BusinessInfo from a response's "data" object. It saves "status" and "msg" on the
 * parser, where they can be read through its getters after each parse.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.info.BusinessInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ByUserParser implements Parser<BusinessInfo> {


    protected BusinessInfo mDates;
    private int mStatus;
    private String mMsg;

    /**
     * 解析商家信息
     */

    @Override
    public BusinessInfo parse(JSONObject response) {

        // The opt getters return defaults for absent keys, so this part never throws.
        mStatus = response.optInt("status");
        mMsg = response.optString("msg");

        try {
            // This throws when "data" is absent or not an object. The exception is only printed,
            // and the result is then the unchanged mDates, null unless an earlier call filled it.
            JSONObject jsonObject = response.getJSONObject("data");
            mDates = new BusinessInfo(jsonObject);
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
