/*
 * Holds one coupon's fields, read either from a JSON object or from a Parcel, and exposes them
 * through getters and setters. The JSON constructor gives every field a default when its key is
 * absent, so no field is null after it runs. writeToParcel and the Parcel constructor are a pair:
 * they move the same twelve fields in the same order (three longs, two strings, one int, five
 * strings and a final long). Any field added to one must be added to the other at the same
 * position.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 优惠券信息
 */

public class YhjInfo implements Parcelable{

    private Long id;
    private Long couponId;
    private Long userCouponId;
    private String couponName;
    /**
     * Money values are kept as the strings the server sent, with no numeric parsing, so formatting
     * and comparison are left to whoever reads them.
     */
    private String couponAmount;
    private Integer couponType;
    private String useConditionsAmount;
    private String receiveDiscountAmount;
    private String discountAmount;
    private String nearTerm;
    private String expirationDate;
    private Long expirationDistance;

    /**
     * optLong and optInt give 0, and optString gives an empty string, for a missing key; an object
     * without "couponId" yields a couponId of 0, not null.
     */
    public YhjInfo(JSONObject obj) {
        id = obj.optLong("id");
        couponId = obj.optLong("couponId");
        userCouponId = obj.optLong("userCouponId");
        couponName = obj.optString("couponName");
        couponAmount = obj.optString("couponAmount");
        couponType = obj.optInt("couponType");
        useConditionsAmount = obj.optString("useConditionsAmount");
        receiveDiscountAmount = obj.optString("receiveDiscountAmount");
        discountAmount = obj.optString("discountAmount");
        nearTerm = obj.optString("nearTerm");
        expirationDate = obj.optString("expirationDate");
        expirationDistance = obj.optLong("expirationDistance");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed Long and Integer fields are unboxed here, so each must be non-null when
        // writing. Both constructors always set them, but the setters accept null.
        dest.writeLong(id);
        dest.writeLong(couponId);
        dest.writeLong(userCouponId);
        dest.writeString(couponName);
        dest.writeString(couponAmount);
        dest.writeInt(couponType);
        dest.writeString(useConditionsAmount);
        dest.writeString(receiveDiscountAmount);
        dest.writeString(discountAmount);
        dest.writeString(nearTerm);
        dest.writeString(expirationDate);
        dest.writeLong(expirationDistance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly writeToParcel's order; swapping two reads of the same type would silently
     * put values in the wrong fields.
     */
    protected YhjInfo(Parcel in) {
        id = in.readLong();
        couponId = in.readLong();
        userCouponId = in.readLong();
        couponName = in.readString();
        couponAmount = in.readString();
        couponType = in.readInt();
        useConditionsAmount = in.readString();
        receiveDiscountAmount = in.readString();
        discountAmount = in.readString();
        nearTerm = in.readString();
        expirationDate = in.readString();
        expirationDistance = in.readLong();
    }

    public static final Creator<YhjInfo> CREATOR = new Creator<YhjInfo>() {
        @Override
        public YhjInfo createFromParcel(Parcel in) {
            return new YhjInfo(in);
        }

        @Override
        public YhjInfo[] newArray(int size) {
            return new YhjInfo[size];
        }
    };

    public Long getId() {
        return id;
    }

    /**
     * Setters store the value as given, including null, with no validation.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public Long getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(Long userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getReceiveDiscountAmount() {
        return receiveDiscountAmount;
    }

    public void setReceiveDiscountAmount(String receiveDiscountAmount) {
        this.receiveDiscountAmount = receiveDiscountAmount;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Integer getCouponType() {
        return couponType;
    }

    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    public String getUseConditionsAmount() {
        return useConditionsAmount;
    }

    public void setUseConditionsAmount(String useConditionsAmount) {
        this.useConditionsAmount = useConditionsAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getNearTerm() {
        return nearTerm;
    }

    public void setNearTerm(String nearTerm) {
        this.nearTerm = nearTerm;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Long getExpirationDistance() {
        return expirationDistance;
    }

    public void setExpirationDistance(Long expirationDistance) {
        this.expirationDistance = expirationDistance;
    }

}
