/*
 * Keeps only an order buyer's phone number, which is null when none was sent.
 */
package com.renvalor.model.models;

import org.json.JSONObject;

/**
 * 订单的买家信息
 */
public class OrderInfolCode {

    private String buyerPhone;

    /**
     * A null object (absent "data") or a missing key leaves buyerPhone null, which hides the call
     * button.
     */
    public OrderInfolCode(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The explicit null fallback keeps a missing key null instead of "", but a JSON null value
        // still comes back as the text "null".
        buyerPhone = jsonObject.optString("buyerPhone", null);
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }
}
