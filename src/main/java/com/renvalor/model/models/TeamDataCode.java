package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 我的团队 界面 数据
 */

public class TeamDataCode implements Parcelable {
    private double sumAmount;//总收益
    private double maxAmount;//最大交易额
    private double wxpayAmount;//微信总额
    private double alipayAmount;//支付宝
    private int num;//粉丝数

    public TeamDataCode(JSONObject pJson) {
        sumAmount = pJson.optDouble("sumAmount");
        maxAmount = pJson.optDouble("maxAmount");
        wxpayAmount = pJson.optDouble("wxpayAmount");
        alipayAmount = pJson.optDouble("alipayAmount");
        num = pJson.optInt("num");
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.sumAmount);
        dest.writeDouble(this.maxAmount);
        dest.writeDouble(this.wxpayAmount);
        dest.writeDouble(this.alipayAmount);
        dest.writeInt(this.num);
    }

    protected TeamDataCode(Parcel in) {
        this.sumAmount = in.readDouble();
        this.maxAmount = in.readDouble();
        this.wxpayAmount = in.readDouble();
        this.alipayAmount = in.readDouble();
        this.num = in.readInt();
    }

    public static final Parcelable.Creator<TeamDataCode> CREATOR = new Parcelable.Creator<TeamDataCode>() {
        @Override
        public TeamDataCode createFromParcel(Parcel source) {
            return new TeamDataCode(source);
        }

        @Override
        public TeamDataCode[] newArray(int size) {
            return new TeamDataCode[size];
        }
    };

    public double getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public double getWxpayAmount() {
        return wxpayAmount;
    }

    public void setWxpayAmount(double wxpayAmount) {
        this.wxpayAmount = wxpayAmount;
    }

    public double getAlipayAmount() {
        return alipayAmount;
    }

    public void setAlipayAmount(double alipayAmount) {
        this.alipayAmount = alipayAmount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
