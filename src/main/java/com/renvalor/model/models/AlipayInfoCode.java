/*
 * Wraps the orderInfo string read from a JSON object, which is "" when the key is missing.
 */
package com.renvalor.model.models;

import org.json.JSONObject;

/**
 * 支付宝支付信息: the signed order string handed to the Alipay SDK.
 */
public class AlipayInfoCode {

    private String orderInfo;

    public AlipayInfoCode(JSONObject jsonObject) {
        orderInfo = jsonObject.optString("orderInfo");
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
