/*
 * Wraps a refund response: the order's id and number, the payment type and a nested
 * OrderRefundsDetailCode built from the "orderRefundsDetail" object. It can be created from JSON
 * or restored from a Parcel. The nested detail is written into the same Parcel as its own
 * Parcelable.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 *  项      目：RenvaLor.
 */

public class RefundCode implements Parcelable {

    //订单id
    private String orderId;
    //订单编号
    private String orderNum;

    private OrderRefundsDetailCode mOrderRefundsDetailCode;

    private int paymentType;

    public RefundCode(JSONObject jsonObject) {
        this.orderId=jsonObject.optString("orderId");
        this.orderNum=jsonObject.optString("orderNum");
        this.mOrderRefundsDetailCode=new OrderRefundsDetailCode(jsonObject.optJSONObject("orderRefundsDetail"));
        // optInt gives 0 for a missing paymentType, so 0 also stands for no value.
        this.paymentType=jsonObject.optInt("paymentType");

    }

    protected RefundCode(Parcel in) {
        orderId = in.readString();
        orderNum = in.readString();
        // Uses the class loader of OrderRefundsDetailCode to find its CREATOR. The nested record
        // sits between orderNum and paymentType in the Parcel, exactly where writeToParcel puts
        // it.
        mOrderRefundsDetailCode = in.readParcelable(OrderRefundsDetailCode.class.getClassLoader());
        paymentType = in.readInt();
    }

    public static final Creator<RefundCode> CREATOR = new Creator<RefundCode>() {
        @Override
        public RefundCode createFromParcel(Parcel in) {
            return new RefundCode(in);
        }

        @Override
        public RefundCode[] newArray(int size) {
            return new RefundCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderNum);
        dest.writeParcelable(mOrderRefundsDetailCode, flags);
        dest.writeInt(paymentType);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public OrderRefundsDetailCode getOrderRefundsDetailCode() {
        return mOrderRefundsDetailCode;
    }

    /**
     * Replaces the nested detail by reference. The getter returns that same instance, so changes
     * made through it affect this object.
     */
    public void setOrderRefundsDetailCode(OrderRefundsDetailCode orderRefundsDetailCode) {
        mOrderRefundsDetailCode = orderRefundsDetailCode;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }
}
