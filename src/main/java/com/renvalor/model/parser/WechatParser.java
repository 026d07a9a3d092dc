/*
 * Parses an unencrypted WeChat response: status and msg are stored, and the "data" object is
 * wrapped in a WechatInfo. WechatInfo receives null when "data" is missing or is not an object.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.info.WechatInfo;

import org.json.JSONObject;

public class WechatParser implements Parser<WechatInfo> {

    private int mStatus;
    private String mMsg;

    private WechatInfo wechatInfo;


    @Override
    public WechatInfo parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");

        wechatInfo = new WechatInfo(jsonObject.optJSONObject("data"));
        return wechatInfo;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getmMsg() {
        return mMsg;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }
}
