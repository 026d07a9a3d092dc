/*
 * Holds one order as a flat set of twenty-four values read from a JSON object: identifiers, seller
 * and buyer text, price figures, status codes and four flags. It can be rebuilt from JSON or moved
 * between Android components as a Parcelable, and the two Parcel methods must keep the same field
 * order. Nothing here validates values or links fields; for example, productAmount is read as
 * given and is not derived from price and priceNum.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class OrderCode implements Parcelable {
    /**
     * Missing keys fall back rather than throw: strings become "", ints 0, booleans false and
     * doubles NaN. So {"orderId":"5","price":9.9} yields price 9.9, productAmount NaN, status 0
     * and dispute false. A null jsonObject fails on the first lookup.
     */
    public OrderCode(JSONObject jsonObject) {
        orderId = jsonObject.optString("orderId");
        mOrderNum = jsonObject.optString("orderNum");
        businessId = jsonObject.optString("businessId");
        businessName = jsonObject.optString("businessName");
        status = jsonObject.optInt("status");
        // Kept as one raw string; this class does not split it into separate images.
        showImages = jsonObject.optString("showImages");
        title = jsonObject.optString("title");
        businessAddress = jsonObject.optString("businessAddress");
        specifications = jsonObject.optString("specifications");
        price = jsonObject.optDouble("price");
        priceUnit = jsonObject.optString("priceUnit");
        priceNum = jsonObject.optInt("priceNum");
        productAmount = jsonObject.optDouble("productAmount");
        productNo = jsonObject.optString("productNo");
        createTime = jsonObject.optString("createTime");
        buyerId = jsonObject.optString("buyerId");
        buyerName = jsonObject.optString("buyerName");
        authentication = jsonObject.optBoolean("authentication");
        includeIncidental = jsonObject.optBoolean("includeIncidental");
        evaluatel = jsonObject.optBoolean("evaluatel");
        closeStatus = jsonObject.optInt("closeStatus");
        dispute = jsonObject.optBoolean("dispute");
        // The JSON keys "orderNum", "itemId" and "paymentType" land in the m-prefixed fields
        // mOrderNum, mItemId and mPaymentType.
        mItemId = jsonObject.optString("itemId");
        mPaymentType = jsonObject.optInt("paymentType");
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them. The Parcel carries no names, so
     * any reordering shifts values between fields.
     */
    protected OrderCode(Parcel in) {
        orderId = in.readString();
        mOrderNum = in.readString();
        businessId = in.readString();
        businessName = in.readString();
        status = in.readInt();
        showImages = in.readString();
        title = in.readString();
        businessAddress = in.readString();
        specifications = in.readString();
        price = in.readDouble();
        priceUnit = in.readString();
        priceNum = in.readInt();
        productAmount = in.readDouble();
        productNo = in.readString();
        createTime = in.readString();
        buyerId = in.readString();
        buyerName = in.readString();
        // Booleans travel as single bytes. Any nonzero byte reads back as true, and writeToParcel
        // only ever writes 1 or 0.
        authentication = in.readByte() != 0;
        includeIncidental = in.readByte() != 0;
        evaluatel = in.readByte() != 0;
        closeStatus = in.readInt();
        dispute = in.readByte() != 0;
        mItemId = in.readString();
        mPaymentType = in.readInt();
    }

    /**
     * The framework and typed-list helpers use this factory to rebuild orders and to size arrays.
     */
    public static final Creator<OrderCode> CREATOR = new Creator<OrderCode>() {
        @Override
        public OrderCode createFromParcel(Parcel in) {
            return new OrderCode(in);
        }

        @Override
        public OrderCode[] newArray(int size) {
            return new OrderCode[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen strings, four ints, two doubles and four flag bytes in field declaration
     * order. A new field has to be added here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderId);
        parcel.writeString(mOrderNum);
        parcel.writeString(businessId);
        parcel.writeString(businessName);
        parcel.writeInt(status);
        parcel.writeString(showImages);
        parcel.writeString(title);
        parcel.writeString(businessAddress);
        parcel.writeString(specifications);
        parcel.writeDouble(price);
        parcel.writeString(priceUnit);
        parcel.writeInt(priceNum);
        parcel.writeDouble(productAmount);
        parcel.writeString(productNo);
        parcel.writeString(createTime);
        parcel.writeString(buyerId);
        parcel.writeString(buyerName);
        parcel.writeByte((byte) (authentication ? 1 : 0));
        parcel.writeByte((byte) (includeIncidental ? 1 : 0));
        parcel.writeByte((byte) (evaluatel ? 1 : 0));
        parcel.writeInt(closeStatus);
        parcel.writeByte((byte) (dispute ? 1 : 0));
        parcel.writeString(mItemId);
        parcel.writeInt(mPaymentType);
    }

    /**
     * State is set only by the two constructors and the setters; no static or shared state exists
     * between instances.
     */
    private String orderId;
    private String mOrderNum;
    private String businessId;
    private String businessName;
    private int status;
    private String showImages;
    private String title;
    private String businessAddress;
    private String specifications;
    /**
     * price and productAmount are doubles, and a NaN from a missing key survives a Parcel round
     * trip unchanged.
     */
    private double price;
    private String priceUnit;
    private int priceNum;
    private double productAmount;
    private String productNo;
    private String createTime;
    private String buyerId;
    private String buyerName;
    private boolean authentication;
    private boolean includeIncidental;
    private boolean evaluatel;
    private int closeStatus;
    private boolean dispute;
    private String mItemId;
    private int mPaymentType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Exposes mOrderNum under its m-prefixed name, unlike getItemId and getPaymentType, which drop
     * the prefix.
     */
    public String getmOrderNum() {
        return mOrderNum;
    }

    public void setmOrderNum(String mOrderNum) {
        this.mOrderNum = mOrderNum;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setters assign without range checks, so any int is accepted for status, closeStatus and
     * mPaymentType.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getShowImages() {
        return showImages;
    }

    public void setShowImages(String showImages) {
        this.showImages = showImages;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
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

    public double getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(double productAmount) {
        this.productAmount = productAmount;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public boolean isAuthentication() {
        return authentication;
    }

    public void setAuthentication(boolean authentication) {
        this.authentication = authentication;
    }

    public boolean isIncludeIncidental() {
        return includeIncidental;
    }

    public void setIncludeIncidental(boolean includeIncidental) {
        this.includeIncidental = includeIncidental;
    }

    /**
     * Returns the flag read from the JSON key "evaluatel", which is false when that key is
     * missing.
     */
    public boolean isEvaluatel() {
        return evaluatel;
    }

    public void setEvaluatel(boolean evaluatel) {
        this.evaluatel = evaluatel;
    }

    public int getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }

    public boolean isDispute() {
        return dispute;
    }

    public void setDispute(boolean dispute) {
        this.dispute = dispute;
    }

    public String getItemId() {
        return mItemId;
    }

    public void setItemId(String itemId) {
        mItemId = itemId;
    }

    public int getPaymentType() {
        return mPaymentType;
    }

    public void setPaymentType(int paymentType) {
        mPaymentType = paymentType;
    }
}
