/*
 * Same status, msg and data envelope as ModeCode, but data is typed as a list, so Gson builds each
 * array element as a CatListParser.
 */
package com.renvalor.model.models;

import com.renvalor.model.parser.CatListParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModeCodeCat {
    @SerializedName("status")
    @Expose
    private int mStatus;
    @SerializedName("msg")
    @Expose
    private String mMsg;
    @SerializedName("data")
    @Expose
    private ArrayList<CatListParser> mData;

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

    public ArrayList<CatListParser> getData() {
        return mData;
    }

    public void setData(ArrayList<CatListParser> data) {
        mData = data;
    }
}
