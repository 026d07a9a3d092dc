package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 我的团队 收益
 */

public class TeamRewardItemCode implements Parcelable {
    private String id;//收益主键ID
    private String userId;//用户id
    private double amount;// 金额
    private int type;//    收益类型
    private String createTime;//    创建时间
    private String orderId;// 订单编号
    private int arrivalAccount;//    是否已返入账户
    private int transferWay;//    转账方式
    private String consumerUsername;// 消费用户姓名
    private String consumerId;//        消费用户Id

    public TeamRewardItemCode(JSONObject pJson) {
        id = pJson.optString("id");
        userId = pJson.optString("userId");
        amount = pJson.optDouble("amount");
        type = pJson.optInt("type");
        createTime = pJson.optString("createTime");
        orderId = pJson.optString("orderId");
        arrivalAccount = pJson.optInt("arrivalAccount");
        transferWay = pJson.optInt("transferWay");
        consumerUsername = pJson.optString("consumerUsername");
        consumerId = pJson.optString("consumerId");
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeDouble(this.amount);
        dest.writeInt(this.type);
        dest.writeString(this.createTime);
        dest.writeString(this.orderId);
        dest.writeInt(this.arrivalAccount);
        dest.writeInt(this.transferWay);
        dest.writeString(this.consumerUsername);
        dest.writeString(this.consumerId);
    }

    protected TeamRewardItemCode(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.amount = in.readDouble();
        this.type = in.readInt();
        this.createTime = in.readString();
        this.orderId = in.readString();
        this.arrivalAccount = in.readInt();
        this.transferWay = in.readInt();
        this.consumerUsername = in.readString();
        this.consumerId = in.readString();
    }

    public static final Creator<TeamRewardItemCode> CREATOR = new Creator<TeamRewardItemCode>() {
        @Override
        public TeamRewardItemCode createFromParcel(Parcel source) {
            return new TeamRewardItemCode(source);
        }

        @Override
        public TeamRewardItemCode[] newArray(int size) {
            return new TeamRewardItemCode[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getArrivalAccount() {
        return arrivalAccount;
    }

    public void setArrivalAccount(int arrivalAccount) {
        this.arrivalAccount = arrivalAccount;
    }

    public int getTransferWay() {
        return transferWay;
    }

    public void setTransferWay(int transferWay) {
        this.transferWay = transferWay;
    }

    public String getConsumerUsername() {
        return consumerUsername;
    }

    public void setConsumerUsername(String consumerUsername) {
        this.consumerUsername = consumerUsername;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
