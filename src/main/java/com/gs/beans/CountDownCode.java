/*
 * Holds one fixed-countdown record built from a JSON object and passed between Android components
 * as a Parcelable. The JSON constructor and the Parcel constructor fill the same five fields.
 * writeToParcel writes those fields in the exact order the Parcel constructor reads them back, so
 * the three methods must change together.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 固定倒计时秒
 */

public class CountDownCode implements Parcelable {

    private String planName;
    private String adImg;
    private int jumpType;
    private Long jumpId;
    private int countDown;//倒计时

    //{"planName":"12345","adImg":"/picture/12345","jumpType":1,"jumpId":12,"countDown":5}
    public CountDownCode(JSONObject jsonObject) {
        // Missing keys fall back to the org.json opt defaults: an empty string for the two text
        // fields and 0 for the numbers. A response without countDown therefore gives a zero-second
        // countdown rather than an exception.
        this.planName = jsonObject.optString("planName");
        this.adImg = jsonObject.optString("adImg");
        this.jumpType = jsonObject.optInt("jumpType");
        // optLong returns a primitive that is boxed into the Long field, so jumpId is never null
        // when built from JSON; a missing key gives 0.
        this.jumpId = jsonObject.optLong("jumpId");
        this.countDown = jsonObject.optInt("countDown");
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; a mismatch would shift every
     * later value.
     */
    protected CountDownCode(Parcel in) {
        planName = in.readString();
        adImg = in.readString();
        jumpType = in.readInt();
        jumpId = in.readLong();
        countDown = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(planName);
        dest.writeString(adImg);
        dest.writeInt(jumpType);
        dest.writeLong(jumpId);
        dest.writeInt(countDown);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    public static final Creator<CountDownCode> CREATOR = new Creator<CountDownCode>() {
        @Override
        public CountDownCode createFromParcel(Parcel in) {
            return new CountDownCode(in);
        }

        @Override
        public CountDownCode[] newArray(int size) {
            return new CountDownCode[size];
        }
    };

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public Long getJumpId() {
        return jumpId;
    }

    public void setJumpId(Long jumpId) {
        this.jumpId = jumpId;
    }
}
