/*
 * Holds a flat record of nineteen values read from one JSON object: identifiers, a points amount
 * and a money amount, ad and top periods, order and payment codes, and an image reference. It can
 * be built from JSON or moved between Android components as a Parcelable. The JSON constructor
 * fills every field with org.json opt lookups, so absent keys never throw. The Parcel constructor
 * and writeToParcel move the same fields in one fixed order. Dates, hour counts and day counts
 * arrive and stay as raw strings, and nothing here parses or checks them.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class HomeRecordInfo implements Parcelable {
    /**
     * The twelve String fields, six int fields and one double below are the whole state. A new
     * field must be added to the JSON constructor, the Parcel constructor and writeToParcel, at
     * the same position in both Parcel methods.
     */
    private String id;
    private String userId;
    private String itemId;
    private int useIntegral;
    /**
     * Stays a double through JSON and Parcel; no rounding or currency handling is done here.
     */
    private double useMoney;
    private int adType;
    private String adStartDate;
    private String adEndDate;
    private String created;
    private String orderNum;
    private int payType;
    private int platform;
    private int payStatus;
    private String itemAdImg;
    /**
     * Kept as text, like topDayNums, so a value such as "3" is never turned into a number in this
     * class.
     */
    private String adHourNums;
    private int topType;
    private String topStartDate;
    private String topEndDate;
    private String topDayNums;   //置顶天数

    /**
     * Each lookup falls back instead of throwing: a missing string key gives "" and a missing int
     * key gives 0. For example, {"id":"7"} yields id "7", adType 0 and adStartDate "". A null
     * jsonObject is not handled and fails on the first lookup.
     */
    public HomeRecordInfo(JSONObject jsonObject){
        this.id = jsonObject.optString("id");
        this.userId = jsonObject.optString("userId");
        this.itemId = jsonObject.optString("itemId");
        this.useIntegral = jsonObject.optInt("useIntegral");
        // optDouble returns NaN, not 0, when "useMoney" is absent or not numeric, so callers
        // formatting this amount can receive NaN.
        this.useMoney = jsonObject.optDouble("useMoney");
        this.adType = jsonObject.optInt("adType");
        this.adStartDate = jsonObject.optString("adStartDate");
        this.adEndDate = jsonObject.optString("adEndDate");
        this.created = jsonObject.optString("created");
        this.orderNum = jsonObject.optString("orderNum");
        this.payType = jsonObject.optInt("payType");
        this.platform = jsonObject.optInt("platform");
        this.payStatus = jsonObject.optInt("payStatus");
        this.itemAdImg = jsonObject.optString("itemAdImg");
        this.adHourNums = jsonObject.optString("adHourNums");
        this.topType = jsonObject.optInt("topType");
        this.topStartDate = jsonObject.optString("topStartDate");
        this.topEndDate = jsonObject.optString("topEndDate");
        this.topDayNums = jsonObject.optString("topDayNums");
    }

    /**
     * Reads in exactly the order writeToParcel writes, because a Parcel carries no field names.
     * Swapping two reads of the same type silently exchanges their values, and swapping reads of
     * different types corrupts every later read.
     */
    protected HomeRecordInfo(Parcel in) {
        id = in.readString();
        userId = in.readString();
        itemId = in.readString();
        useIntegral = in.readInt();
        useMoney = in.readDouble();
        adType = in.readInt();
        adStartDate = in.readString();
        adEndDate = in.readString();
        created = in.readString();
        orderNum = in.readString();
        payType = in.readInt();
        platform = in.readInt();
        payStatus = in.readInt();
        itemAdImg = in.readString();
        adHourNums = in.readString();
        topType = in.readInt();
        topStartDate = in.readString();
        topEndDate = in.readString();
        topDayNums = in.readString();
    }

    /**
     * The framework calls createFromParcel to rebuild one record and newArray to size arrays for
     * typed lists.
     */
    public static final Creator<HomeRecordInfo> CREATOR = new Creator<HomeRecordInfo>() {
        @Override
        public HomeRecordInfo createFromParcel(Parcel in) {
            return new HomeRecordInfo(in);
        }

        @Override
        public HomeRecordInfo[] newArray(int size) {
            return new HomeRecordInfo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused and every field is written unconditionally; a null string is
     * written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(userId);
        parcel.writeString(itemId);
        parcel.writeInt(useIntegral);
        parcel.writeDouble(useMoney);
        parcel.writeInt(adType);
        parcel.writeString(adStartDate);
        parcel.writeString(adEndDate);
        parcel.writeString(created);
        parcel.writeString(orderNum);
        parcel.writeInt(payType);
        parcel.writeInt(platform);
        parcel.writeInt(payStatus);
        parcel.writeString(itemAdImg);
        parcel.writeString(adHourNums);
        parcel.writeInt(topType);
        parcel.writeString(topStartDate);
        parcel.writeString(topEndDate);
        parcel.writeString(topDayNums);
    }

    public String getId() {
        return id;
    }

    /**
     * Setters store the value as given, with no validation, and change only this instance until
     * writeToParcel runs again.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getUseIntegral() {
        return useIntegral;
    }

    public void setUseIntegral(int useIntegral) {
        this.useIntegral = useIntegral;
    }

    public double getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(double useMoney) {
        this.useMoney = useMoney;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdStartDate() {
        return adStartDate;
    }

    public void setAdStartDate(String adStartDate) {
        this.adStartDate = adStartDate;
    }

    public String getAdEndDate() {
        return adEndDate;
    }

    public void setAdEndDate(String adEndDate) {
        this.adEndDate = adEndDate;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getItemAdImg() {
        return itemAdImg;
    }

    public void setItemAdImg(String itemAdImg) {
        this.itemAdImg = itemAdImg;
    }

    public String getAdHourNums() {
        return adHourNums;
    }

    public void setAdHourNums(String adHourNums) {
        this.adHourNums = adHourNums;
    }

    public int getTopType() {
        return topType;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }

    public String getTopStartDate() {
        return topStartDate;
    }

    public void setTopStartDate(String topStartDate) {
        this.topStartDate = topStartDate;
    }

    public String getTopEndDate() {
        return topEndDate;
    }

    public void setTopEndDate(String topEndDate) {
        this.topEndDate = topEndDate;
    }

    public String getTopDayNums() {
        return topDayNums;
    }

    public void setTopDayNums(String topDayNums) {
        this.topDayNums = topDayNums;
    }
}
