/*
 * Gson-mapped response envelope holding a status, a msg text and an untyped data field.
 */
package com.renvalor.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModeCode {
    @SerializedName("status")
    @Expose
    private int mStatus;
    @SerializedName("msg")
    @Expose
    private String mMsg;
    @SerializedName("data")
    @Expose
    private Object  mData;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Long data) {
        mData = data;
    }
}
