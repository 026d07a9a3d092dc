/*
 * Parses a WeChat response whose "data" value is encrypted text. The text is decrypted by
 * DESUtils.decryptDES with the key EnCryUtils.pub3, then parsed as JSON and wrapped in a
 * WechatInfo. Status and message are kept in fields, and the last result is held in wechatInfo.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.utils.DESUtils;
import com.renvalor.utils.EnCryUtils;

import org.json.JSONObject;

public class WechatEnCryptParser implements Parser<WechatInfo> {

    private int mStatus;
    private String mMsg;

    private WechatInfo wechatInfo;


    /**
     * data 字段为 DES 加密后的 JSON
     */
    @Override
    public WechatInfo parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        JSONObject jsonObject1 = null;
        try {
            String value = DESUtils.decryptDES(jsonObject.optString("data"), EnCryUtils.pub3);
            jsonObject1 = new JSONObject(value);
        } catch (Exception e) {
        }
        // This runs even when decryption or JSON parsing threw, because the empty catch leaves
        // jsonObject1 null and WechatInfo receives that null.
        wechatInfo = new WechatInfo(jsonObject1);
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
