package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 红包记录接口
 * 以及 提现记录接口
 */

public class RewardCode implements Parcelable {
    private String userId;//用户id
    private String recordNo;//流水号
    private int type;//变动类型
    private double beforeChangeMoney;//变动前金额
    private double afterChangeMoney;//变动后金额
    private double money;//变动金额
    private String created;//创建时间
    private int status;//状态
    private String accountNumber;//账户号码
    private String transferNo;//汇款流水号
    private String transferRequestTime;//计划发送时间
    private String transferSuccessTime;//转账时间

    public RewardCode(JSONObject pJson) {
        userId = pJson.optString("userId");//用户id
        recordNo = pJson.optString("recordNo");//流水号
        type = pJson.optInt("type");//变动类型
        beforeChangeMoney = pJson.optDouble("beforeChangeMoney");//变动前金额
        afterChangeMoney = pJson.optDouble("afterChangeMoney");//变动后金额
        money = pJson.optDouble("money");//变动金额
        created = pJson.optString("created");//创建时间
        status = pJson.optInt("status");//状态
        accountNumber = pJson.optString("accountNumber");//账户号码
        transferNo = pJson.optString("transferNo");//汇款流水号
        transferRequestTime = pJson.optString("transferRequestTime");//计划发送时间
        transferSuccessTime = pJson.optString("transferSuccessTime");//转账时间
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBeforeChangeMoney(int beforeChangeMoney) {
        this.beforeChangeMoney = beforeChangeMoney;
    }

    public void setAfterChangeMoney(int afterChangeMoney) {
        this.afterChangeMoney = afterChangeMoney;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getTransferNo() {
        return transferNo;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    public String getTransferRequestTime() {
        return transferRequestTime;
    }

    public void setTransferRequestTime(String transferRequestTime) {
        this.transferRequestTime = transferRequestTime;
    }

    public String getTransferSuccessTime() {
        return transferSuccessTime;
    }

    public void setTransferSuccessTime(String transferSuccessTime) {
        this.transferSuccessTime = transferSuccessTime;
    }

    public double getBeforeChangeMoney() {
        return beforeChangeMoney;
    }

    public void setBeforeChangeMoney(double beforeChangeMoney) {
        this.beforeChangeMoney = beforeChangeMoney;
    }

    public double getAfterChangeMoney() {
        return afterChangeMoney;
    }

    public void setAfterChangeMoney(double afterChangeMoney) {
        this.afterChangeMoney = afterChangeMoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.recordNo);
        dest.writeInt(this.type);
        dest.writeDouble(this.beforeChangeMoney);
        dest.writeDouble(this.afterChangeMoney);
        dest.writeDouble(this.money);
        dest.writeString(this.created);
        dest.writeInt(this.status);
        dest.writeString(this.accountNumber);
        dest.writeString(this.transferNo);
        dest.writeString(this.transferRequestTime);
        dest.writeString(this.transferSuccessTime);
    }

    protected RewardCode(Parcel in) {
        this.userId = in.readString();
        this.recordNo = in.readString();
        this.type = in.readInt();
        this.beforeChangeMoney = in.readDouble();
        this.afterChangeMoney = in.readDouble();
        this.money = in.readDouble();
        this.created = in.readString();
        this.status = in.readInt();
        this.accountNumber = in.readString();
        this.transferNo = in.readString();
        this.transferRequestTime = in.readString();
        this.transferSuccessTime = in.readString();
    }

    public static final Creator<RewardCode> CREATOR = new Creator<RewardCode>() {
        @Override
        public RewardCode createFromParcel(Parcel source) {
            return new RewardCode(source);
        }

        @Override
        public RewardCode[] newArray(int size) {
            return new RewardCode[size];
        }
    };
}
