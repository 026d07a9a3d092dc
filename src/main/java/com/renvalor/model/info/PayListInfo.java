/*
 * Holds one payment-method entry read from JSON: an int id, remarks, payment type, status, an
 * image path and a default flag. The JSON constructor copies each key with opt calls. The Parcel
 * constructor and writeToParcel move the six values in one shared order that mixes ints and
 * Strings.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class PayListInfo implements Parcelable {


    /**
     * id : 1
     * remarks : 1111
     * paymentType : 0
     * status : 1
     * image : upload/image/542d9edc-a45a-43fc-8fb6-14d95b26516d.jpg
     * isdefalutpay : 0
     */

    private int mId;
    private String remarks;
    private int paymentType;
    private int mStatus;
    private String mImage;
    private int mIsdefalutpay;

    public PayListInfo(JSONObject jsGoodsItem) {
        // Here the id is read as an int, so a missing key gives 0 rather than an empty string.
        mId = jsGoodsItem.optInt("id");
        remarks = jsGoodsItem.optString("remarks");
        paymentType = jsGoodsItem.optInt("paymentType");
        mStatus = jsGoodsItem.optInt("status");
        // The path string is stored as given, and nothing here adds a host or base to it.
        mImage = jsGoodsItem.optString("image");
        mIsdefalutpay = jsGoodsItem.optInt("isdefalutpay");
    }

    /**
     * Reads int, String, int, int, String, int, in the same order writeToParcel writes. Any change
     * to one side must be made to the other.
     */
    protected PayListInfo(Parcel in) {
        mId = in.readInt();
        remarks = in.readString();
        paymentType = in.readInt();
        mStatus = in.readInt();
        mImage = in.readString();
        mIsdefalutpay = in.readInt();
    }

    public static final Creator<PayListInfo> CREATOR = new Creator<PayListInfo>() {
        @Override
        public PayListInfo createFromParcel(Parcel in) {
            return new PayListInfo(in);
        }

        @Override
        public PayListInfo[] newArray(int size) {
            return new PayListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(remarks);
        dest.writeInt(paymentType);
        dest.writeInt(mStatus);
        dest.writeString(mImage);
        dest.writeInt(mIsdefalutpay);
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    /**
     * The getter and setter keep the key's spelling, "isdefalutpay".
     */
    public int getIsdefalutpay() {
        return mIsdefalutpay;
    }

    public void setIsdefalutpay(int isdefalutpay) {
        mIsdefalutpay = isdefalutpay;
    }
}
