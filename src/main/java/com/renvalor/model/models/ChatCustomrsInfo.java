/*
 * Reads one customer-service account's id, username and image path from a JSON object and exposes
 * them through getters.
 */
package com.renvalor.model.models;

import org.json.JSONObject;

/**
 * 客服: one customer-service account; its id opens the chat.
 */
public class ChatCustomrsInfo {

    private String id;
    private String username;
    private String image;   // 头像 (相对路径)

    /**
     * jsonObject must be non-null. Each missing key yields "" instead of null.
     */
    public ChatCustomrsInfo(JSONObject jsonObject) {
        id = jsonObject.optString("id");
        username = jsonObject.optString("username");
        image = jsonObject.optString("image");
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getImage() {
        return image;
    }
}
