/*
 * Reads one ad entry's id, target commodity id and image path from a JSON object and exposes them
 * unchanged through getters.
 */
package com.renvalor.model.models;

import org.json.JSONObject;

/**
 * 广告条目: the advertised commodity and its ad image (relative path).
 */
public class ADItemCode {

    private String id;
    private String itemId;
    private String itemAdImg;

    /**
     * jsonObject must be non-null. A missing key yields "" rather than null.
     */
    public ADItemCode(JSONObject jsonObject) {
        id = jsonObject.optString("id");
        itemId = jsonObject.optString("itemId");
        itemAdImg = jsonObject.optString("itemAdImg");
    }

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemAdImg() {
        return itemAdImg;
    }
}
