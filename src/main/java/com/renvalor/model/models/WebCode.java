/*
 * Wraps the webUrl string read from a JSON object, which is "" when the key is missing.
 */
package com.renvalor.model.models;

import org.json.JSONObject;

/**
 * 文章链接, relative to the image base URL.
 */
public class WebCode {

    private String webUrl;

    public WebCode(JSONObject jsonObject) {
        webUrl = jsonObject.optString("webUrl");
    }

    public String getWebUrl() {
        return webUrl;
    }
}
