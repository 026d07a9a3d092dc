package com.gs.util;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a multi-file upload, filled from the reply JSON: the server's message text ("message",
 * or "msg" in the usual reply envelope).
 */
public class UploadResult {

    @SerializedName(value = "message", alternate = {"msg"})
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
