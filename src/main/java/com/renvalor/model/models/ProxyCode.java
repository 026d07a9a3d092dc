/*
 * Reads a super agent's proxyId, name and phone from a JSON object and returns them unchanged
 * through getters.
 */
package com.renvalor.model.models;

import org.json.JSONObject;

/**
 * 超级代理人
 */
public class ProxyCode {

    private String proxyId;
    private String name;
    private String phone;

    /**
     * jsonObject must be non-null, and a missing key gives "".
     */
    public ProxyCode(JSONObject jsonObject) {
        proxyId = jsonObject.optString("proxyId");
        name = jsonObject.optString("name");
        phone = jsonObject.optString("phone");
    }

    public String getProxyId() {
        return proxyId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
