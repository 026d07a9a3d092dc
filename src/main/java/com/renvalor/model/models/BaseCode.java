/*
 * Holds the status code and message that Gson fills from the "status" and "msg" JSON keys; it has
 * no setters.
 */
package com.renvalor.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseCode {
    @Expose
    @SerializedName("status")
    private int mStatus;

    @Expose
    @SerializedName("msg")
    private String mMsg;

    public int getStatus() {
        return mStatus;
    }

    public String getMsg() {
        return mMsg;
    }
}
