package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 购买  未读消息 未处理消息  数量
 */

public class UnreadNumCode implements Parcelable {

    private int buyersNum;//购买人未读消息数量
    private int sellerNum;//卖家未处理消息数量

    public UnreadNumCode(JSONObject pJson) {
        buyersNum = pJson.optInt("buyersNum");
        sellerNum = pJson.optInt("sellerNum");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.buyersNum);
        dest.writeInt(this.sellerNum);
    }

    protected UnreadNumCode(Parcel in) {
        this.buyersNum = in.readInt();
        this.sellerNum = in.readInt();
    }

    public static final Creator<UnreadNumCode> CREATOR = new Creator<UnreadNumCode>() {
        @Override
        public UnreadNumCode createFromParcel(Parcel source) {
            return new UnreadNumCode(source);
        }

        @Override
        public UnreadNumCode[] newArray(int size) {
            return new UnreadNumCode[size];
        }
    };

    public int getBuyersNum() {
        return buyersNum;
    }

    public void setBuyersNum(int buyersNum) {
        this.buyersNum = buyersNum;
    }

    public int getSellerNum() {
        return sellerNum;
    }

    public void setSellerNum(int sellerNum) {
        this.sellerNum = sellerNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
