/*
 * Reads one flag, openSandbox, from a JSON object; a missing or non-boolean value gives false.
 */
package com.renvalor.model.models;

import org.json.JSONObject;

/**
 * 支付开关: whether Alipay runs in the sandbox environment.
 */
public class PaySwitchCode {

    private boolean openSandbox;

    public PaySwitchCode(JSONObject jsonObject) {
        openSandbox = jsonObject.optBoolean("openSandbox");
    }

    public boolean isOpenSandbox() {
        return openSandbox;
    }
}
