/*
 * Holds the seven WeChat payment parameters taken from a server JSON object and exposes them
 * through getters. It is neither Parcelable nor Serializable, so it cannot go into an Intent extra
 * as it stands.
 */
package com.renvalor.model.info;

import org.json.JSONObject;

/**
 * 微信支付参数, fed into PayReq (appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign).
 */
public class WechatInfo {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * optString turns a numeric timestamp into its decimal text, so this stays a String whatever
     * JSON type the server sends.
     */
    private String timestamp;
    private String packageStr;
    private String sign;

    /**
     * A null object (missing "data", or data that could not be decrypted) leaves every field null.
     * Missing keys become "".
     */
    public WechatInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        appid = jsonObject.optString("appid");
        partnerid = jsonObject.optString("partnerid");
        prepayid = jsonObject.optString("prepayid");
        noncestr = jsonObject.optString("noncestr");
        timestamp = jsonObject.optString("timestamp");
        // The key is "packageStr", not "package", so a server object that uses another name leaves
        // this field as "".
        packageStr = jsonObject.optString("packageStr");
        sign = jsonObject.optString("sign");
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getSign() {
        return sign;
    }
}
