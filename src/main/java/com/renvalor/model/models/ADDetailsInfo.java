/*
 * Holds one record of ids, an amount, payment and status codes, times and an image reference,
 * built either from a server JSON object or from a Parcel. The JSON constructor copies each key
 * into the field of the same name. writeToParcel and the Parcel constructor carry the same 19
 * values in the same order, so the record can pass between Android components. There is no
 * no-argument constructor, so an instance always starts from JSON or a Parcel and is then adjusted
 * through setters.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ADDetailsInfo implements Parcelable{

    /**
     * 置顶id
     */
    private String topId;
    /**
     * 置顶记录id
     */
    private String topRecordId;
    /**
     * 创置置顶用户id
     */
    private String userId;
    /**
     * 供应ID(置顶主体id)
     */
    private String itemId;
    /**
     * 使用金额
     */
    private double useMoney;
    /**
     * 购买时间
     */
    private String created;
    /**
     * 订单号
     */
    private String orderNum;
    /**
     * 支付方式
     */
    private int payType;
    /**
     * 平台
     */
    private int platform;
    /**
     * 支付状态
     */
    private int payStatus;
    /**
     * 栏目
     */
    private String cid;
    /**
     * 修改时间
     */
    private String updated;
    /**
     * 计费配置ID
     */
    private String chargeConfigId;

    /**
     * 有效期
     */
    private String effectiveTime;

    /**
     * 广告记录ID
     */
    private String adRecordId;

    /**
     * 广告图片
     */
    private String itemAdImg;
    /**
     * 剩余广告使用时间
     */
    private String adHourNums;
    /**
     * 置顶使用状态
     */
    private int topStatus;
    /**
     * 广告使用状态
     */
    private int adStatus;

    /**
     * Each key is read with an opt method, so a missing key never throws: strings become "", ints
     * become 0, and useMoney becomes NaN. Example: {"useMoney":"9.9","payType":2} gives useMoney
     * 9.9, because numeric strings are coerced, and payType 2. An absent payStatus reads as 0,
     * indistinguishable from a real status of 0.
     */
    public ADDetailsInfo(JSONObject object){
        topId = object.optString("topId");
        topRecordId = object.optString("topRecordId");
        userId = object.optString("userId");
        itemId = object.optString("itemId");
        // optDouble yields NaN when the key is missing or not numeric, so check Double.isNaN
        // before summing or formatting; NaN survives the Parcel round trip unchanged.
        useMoney = object.optDouble("useMoney");
        created = object.optString("created");
        orderNum = object.optString("orderNum");
        payType = object.optInt("payType");
        platform = object.optInt("platform");
        payStatus = object.optInt("payStatus");
        cid = object.optString("cid");
        updated = object.optString("updated");
        chargeConfigId = object.optString("chargeConfigId");
        effectiveTime = object.optString("effectiveTime");
        adRecordId = object.optString("adRecordId");
        itemAdImg = object.optString("itemAdImg");
        // Kept as the raw string received; any arithmetic needs parsing first, and a missing key
        // leaves "".
        adHourNums = object.optString("adHourNums");
        topStatus = object.optInt("topStatus");
        adStatus = object.optInt("adStatus");

    }

    /**
     * Reads the 19 values in exactly the order writeToParcel writes them, with useMoney as a
     * double and the five ints at matching slots. Inserting or moving a field on one side only
     * misaligns every later read.
     */
    protected ADDetailsInfo(Parcel in) {
        topId = in.readString();
        topRecordId = in.readString();
        userId = in.readString();
        itemId = in.readString();
        useMoney = in.readDouble();
        created = in.readString();
        orderNum = in.readString();
        payType = in.readInt();
        platform = in.readInt();
        payStatus = in.readInt();
        cid = in.readString();
        updated = in.readString();
        chargeConfigId = in.readString();
        effectiveTime = in.readString();
        adRecordId = in.readString();
        itemAdImg = in.readString();
        adHourNums = in.readString();
        topStatus = in.readInt();
        adStatus = in.readInt();

    }

    /**
     * flags is ignored; null strings set through setters are written as null and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topId);
        dest.writeString(topRecordId);
        dest.writeString(userId);
        dest.writeString(itemId);
        dest.writeDouble(useMoney);
        dest.writeString(created);
        dest.writeString(orderNum);
        dest.writeInt(payType);
        dest.writeInt(platform);
        dest.writeInt(payStatus);
        dest.writeString(cid);
        dest.writeString(updated);
        dest.writeString(chargeConfigId);
        dest.writeString(effectiveTime);
        dest.writeString(adRecordId);
        dest.writeString(itemAdImg);
        dest.writeString(adHourNums);
        dest.writeInt(topStatus);
        dest.writeInt(adStatus);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this static field, which must keep the exact name
     * CREATOR. newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ADDetailsInfo> CREATOR = new Creator<ADDetailsInfo>() {
        @Override
        public ADDetailsInfo createFromParcel(Parcel in) {
            return new ADDetailsInfo(in);
        }

        @Override
        public ADDetailsInfo[] newArray(int size) {
            return new ADDetailsInfo[size];
        }
    };

    /**
     * The accessors apply no validation. A setter can replace a value with null or NaN, and
     * writeToParcel writes it as is.
     */
    public String getTopId() {
        return topId;
    }

    public void setTopId(String topId) {
        this.topId = topId;
    }

    public String getTopRecordId() {
        return topRecordId;
    }

    public void setTopRecordId(String topRecordId) {
        this.topRecordId = topRecordId;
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

    public double getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(double useMoney) {
        this.useMoney = useMoney;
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

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getChargeConfigId() {
        return chargeConfigId;
    }

    public void setChargeConfigId(String chargeConfigId) {
        this.chargeConfigId = chargeConfigId;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }


    public String getAdRecordId() {
        return adRecordId;
    }

    public void setAdRecordId(String adRecordId) {
        this.adRecordId = adRecordId;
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

    public int getTopStatus() {
        return topStatus;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }
}
