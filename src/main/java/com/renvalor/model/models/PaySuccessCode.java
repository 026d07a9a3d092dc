/*
 * Carries the result shown after a payment: amounts, order identifiers and item details, built
 * from a JSON object or restored from a Parcel. All three int fields come from optInt, so a
 * missing key gives 0 and a fractional value is cut toward zero; for example, 12.9 becomes 12. The
 * Parcel constructor and writeToParcel handle the eight fields in one shared order, with orderId
 * last on both sides even though it is declared third.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 *  项      目：RenvaLor.
 */

public class PaySuccessCode implements Parcelable {


    /**
     * 支付金额
     */
    private int payAmount;
    /**
     * 订单编号
     */
    private String orderNum;

    private String orderId;
    //商品名称
    private String title;
    //商品说明
    private String itemDesc;
    //订单金额
    private  int price;
    //价格单位，如元/年
    private String priceUnit;
    //数量
    private int priceNum;


    /**
     * Keys absent from the JSON leave strings as "" and numbers as 0, so a partly filled response
     * still builds an object without throwing.
     */
    public PaySuccessCode(JSONObject jsonObject) {
        this.payAmount = jsonObject.optInt("payAmount");
        this.orderNum = jsonObject.optString("orderNum");
        this.title=jsonObject.optString("title");
        this.itemDesc=jsonObject.optString("itemDesc");
        this.price=jsonObject.optInt("price");
        this.priceUnit=jsonObject.optString("priceUnit");
        this.priceNum=jsonObject.optInt("priceNum");
        this.orderId=jsonObject.optString("orderId");

    }


    /**
     * Must mirror writeToParcel exactly: int, three strings, int, string, int, string. Any change
     * to one side must be made to the other.
     */
    protected PaySuccessCode(Parcel in) {
        payAmount = in.readInt();
        orderNum = in.readString();
        title = in.readString();
        itemDesc = in.readString();
        price = in.readInt();
        priceUnit = in.readString();
        priceNum = in.readInt();
        orderId=in.readString();
    }

    public static final Creator<PaySuccessCode> CREATOR = new Creator<PaySuccessCode>() {
        @Override
        public PaySuccessCode createFromParcel(Parcel in) {
            return new PaySuccessCode(in);
        }

        @Override
        public PaySuccessCode[] newArray(int size) {
            return new PaySuccessCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(payAmount);
        dest.writeString(orderNum);
        dest.writeString(title);
        dest.writeString(itemDesc);
        dest.writeInt(price);
        dest.writeString(priceUnit);
        dest.writeInt(priceNum);
        dest.writeString(orderId);
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    /**
     * price and payAmount are separate values read from separate keys. Nothing here derives one
     * from the other or from priceNum.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public int getPriceNum() {
        return priceNum;
    }

    public void setPriceNum(int priceNum) {
        this.priceNum = priceNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
