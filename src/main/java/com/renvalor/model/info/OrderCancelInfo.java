/*
 * Holds one order-cancellation record read from JSON: a record id, an int reason code, free-text
 * other reason, creation time, order id and change id. The JSON constructor copies each key with
 * the lenient opt calls. The Parcel constructor and writeToParcel move the same six values in one
 * shared order, with the reason as an int among five Strings.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class OrderCancelInfo implements Parcelable {

    /**
     * id : 1
     * reason : 6
     * otherReason :
     * createTime : 15-07-06 10:00:23
     * orderId : 45233
     * changeId : 6
     */

    private String mId;
    private int mReason;
    private String otherReason;
    private String createTime;
    private String orderId;
    private String changeId;

    /**
     * The opt calls return defaults for missing keys rather than throwing. The catch is therefore
     * reached on other failures, such as a null jsObject, and any fields not yet set keep their
     * null or 0 defaults.
     */
    public OrderCancelInfo(JSONObject jsObject) {
        try {
            mId = jsObject.optString("id");
            // optInt gives 0 when "reason" is absent, and turns a numeric string such as "6" into
            // 6.
            mReason = jsObject.optInt("reason");
            otherReason = jsObject.optString("otherReason");
            createTime = jsObject.optString("createTime");
            orderId = jsObject.optString("orderId");
            changeId = jsObject.optString("changeId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order here must mirror writeToParcel exactly. The int sits second, so reading it
     * anywhere else would misread every later field.
     */
    protected OrderCancelInfo(Parcel in) {
        mId = in.readString();
        mReason = in.readInt();
        otherReason = in.readString();
        createTime = in.readString();
        orderId = in.readString();
        changeId = in.readString();
    }

    public static final Creator<OrderCancelInfo> CREATOR = new Creator<OrderCancelInfo>() {
        @Override
        public OrderCancelInfo createFromParcel(Parcel in) {
            return new OrderCancelInfo(in);
        }

        @Override
        public OrderCancelInfo[] newArray(int size) {
            return new OrderCancelInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeInt(mReason);
        dest.writeString(otherReason);
        dest.writeString(createTime);
        dest.writeString(orderId);
        dest.writeString(changeId);
    }

    /**
     * Returns the value stored from the JSON "id" key, as a String.
     */
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public int getReason() {
        return mReason;
    }

    public void setReason(int reason) {
        mReason = reason;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChangeId() {
        return changeId;
    }

    public void setChangeId(String changeId) {
        this.changeId = changeId;
    }
}
