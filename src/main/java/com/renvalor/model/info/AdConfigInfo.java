/*
 * Holds one discount or promotion configuration parsed from a JSONObject, with an id, type and
 * count codes, a price, a discount value, time text and a status flag, and makes it Parcelable. It
 * is the element type of the list carried by ADDateEventbusInfo, whose parcel code rebuilds each
 * entry through this class's CREATOR. The JSON constructor, writeToParcel and the Parcel
 * constructor each cover the same eight fields, and the two parcel methods must keep the same
 * order.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AdConfigInfo implements Parcelable {
    private String id;
    private int effectiveType;
    /**
     * Stored as a double so fractional prices survive both JSON parsing and parceling.
     */
    private double discountPrice;
    private int discount;
    private String effectiveTime;
    private boolean effectiveStatus;
    private int effectiveNum;
    private String effectiveTimeSection;

    /**
     * Missing keys fall back to library defaults: an empty string for the string fields, 0 for the
     * ints, false for effectiveStatus, and NaN for discountPrice, since optDouble without a
     * fallback returns NaN.
     */
    public AdConfigInfo(JSONObject object) {
        id = object.optString("id");
        effectiveType = object.optInt("effectiveType");
        // A missing discountPrice becomes NaN rather than 0, and NaN compares unequal to
        // everything, including itself, so callers testing the price need to allow for it.
        discountPrice = object.optDouble("discountPrice");
        discount = object.optInt("discount");
        effectiveTime = object.optString("effectiveTime");
        effectiveStatus = object.optBoolean("effectiveStatus");
        effectiveNum = object.optInt("effectiveNum");
        effectiveTimeSection = object.optString("effectiveTimeSection");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is string, int, double, int, string, byte, int, string; the Parcel
        // constructor reads the same sequence.
        dest.writeString(this.id);
        dest.writeInt(this.effectiveType);
        dest.writeDouble(this.discountPrice);
        dest.writeInt(this.discount);
        dest.writeString(this.effectiveTime);
        // Parcel is given the boolean as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.effectiveStatus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.effectiveNum);
        dest.writeString(this.effectiveTimeSection);
    }

    protected AdConfigInfo(Parcel in) {
        this.id = in.readString();
        this.effectiveType = in.readInt();
        this.discountPrice = in.readDouble();
        this.discount = in.readInt();
        this.effectiveTime = in.readString();
        // Any non-zero byte reads back as true, which matches the 1 written above.
        this.effectiveStatus = in.readByte() != 0;
        this.effectiveNum = in.readInt();
        this.effectiveTimeSection = in.readString();
    }

    public static final Creator<AdConfigInfo> CREATOR = new Creator<AdConfigInfo>() {
        @Override
        public AdConfigInfo createFromParcel(Parcel source) {
            return new AdConfigInfo(source);
        }

        @Override
        public AdConfigInfo[] newArray(int size) {
            return new AdConfigInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getEffectiveType() {
        return effectiveType;
    }

    public void setEffectiveType(int effectiveType) {
        this.effectiveType = effectiveType;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    /**
     * The parameter is an int that Java widens to double on assignment, so this setter can store
     * only whole-number prices, for example 12 becomes 12.0.
     */
    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public boolean isEffectiveStatus() {
        return effectiveStatus;
    }

    public void setEffectiveStatus(boolean effectiveStatus) {
        this.effectiveStatus = effectiveStatus;
    }

    public int getEffectiveNum() {
        return effectiveNum;
    }

    public void setEffectiveNum(int effectiveNum) {
        this.effectiveNum = effectiveNum;
    }

    public String getEffectiveTimeSection() {
        return effectiveTimeSection;
    }

    public void setEffectiveTimeSection(String effectiveTimeSection) {
        this.effectiveTimeSection = effectiveTimeSection;
    }
}
