/*
 * Holds one bill (transaction) record and moves it between JSON, Android Parcels and callers. The
 * JSON constructor fills every field from the same-named key in a server object. The Parcel
 * constructor and writeToParcel carry the same 24 fields in one fixed order, so an instance can be
 * passed in an Intent or Bundle and rebuilt by CREATOR. The getters and setters read and replace
 * single fields with no checks, and nothing here keeps the different order numbers or amounts
 * consistent with each other.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * FileName: UserBillInfo
 * Description:用户账单数据实体类
 */
public class UserBillInfo implements Parcelable {

    /**
     * Android uses this factory to rebuild instances from a Parcel; it must be a public static
     * field named CREATOR or unmarshalling of this type fails at runtime.
     */
    public static final Creator<UserBillInfo> CREATOR = new Creator<UserBillInfo>() {
        @Override
        public UserBillInfo createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads the fields back in the
            // same order writeToParcel wrote them.
            return new UserBillInfo(in);
        }

        @Override
        public UserBillInfo[] newArray(int size) {
            // The new array holds only nulls; the framework fills the slots itself when it
            // rebuilds a list of bills.
            return new UserBillInfo[size];
        }
    };
    /**
     * id : 0
     * title : 交易标题
     * payNo : 支付订单号
     * refundNo : 退款订单号
     * confirmPayNo : 二次支付订单号
     * transferNo : 转单订单号
     * otherNo : 其他交易订单号
     * payAmount : 支付金额
     * orderAmount : 订单金额
     * payerUserId : 交易方用户ID
     * payerUserName : 交易方用户名
     * payerAccount : 交易方用户账号
     * payeeUserId : 交易对象ID
     * payeeUserName : 交易对象名
     * payeeAccount :交易对象账号
     * otherUserId :第三方交易对象ID
     * otherUserName : 第三方交易对象名
     * otherAccount : 第三方交易对象账号
     * way : 支付方式
     * platform : 支付平台
     * type : 交易类型
     * createTime : 创建时间
     * tradingTime : 交易时间
     * orderNo : 订单编号
     */

    private String id;
    private String title;
    private String payNo;
    private String refundNo;
    private String confirmPayNo;
    private String transferNo;
    private String otherNo;
    /**
     * Both amounts are plain doubles, so a missing or non-numeric JSON value ends up as NaN rather
     * than zero.
     */
    private double payAmount;
    private double orderAmount;
    private String payerUserId;
    private String payerUserName;
    private String payerAccount;
    private String payeeUserId;
    private String payeeUserName;
    private String payeeAccount;
    private String otherUserId;
    private String otherUserName;
    private String otherAccount;
    private String way;
    private String platform;
    private String type;
    private String createTime;
    private String tradingTime;
    private String orderNo;

    /**
     * Each String field becomes the empty string when its key is absent, so callers get "" rather
     * than null for missing text. Extra keys in the object are ignored, and a null jsonObject
     * throws NullPointerException on the first lookup.
     */
    public UserBillInfo(JSONObject jsonObject) {
        id = jsonObject.optString("id");
        title = jsonObject.optString("title");
        payNo = jsonObject.optString("payNo");
        refundNo = jsonObject.optString("refundNo");
        confirmPayNo = jsonObject.optString("confirmPayNo");
        transferNo = jsonObject.optString("transferNo");
        otherNo = jsonObject.optString("otherNo");
        // optDouble also accepts numeric strings, so a value such as "12.50" becomes 12.5, while a
        // missing key or text such as "abc" gives NaN.
        payAmount = jsonObject.optDouble("payAmount");
        orderAmount = jsonObject.optDouble("orderAmount");
        payerUserId = jsonObject.optString("payerUserId");
        payerUserName = jsonObject.optString("payerUserName");
        payerAccount = jsonObject.optString("payerAccount");
        payeeUserId = jsonObject.optString("payeeUserId");
        payeeUserName = jsonObject.optString("payeeUserName");
        payeeAccount = jsonObject.optString("payeeAccount");
        otherUserId = jsonObject.optString("otherUserId");
        otherUserName = jsonObject.optString("otherUserName");
        otherAccount = jsonObject.optString("otherAccount");
        way = jsonObject.optString("way");
        platform = jsonObject.optString("platform");
        type = jsonObject.optString("type");
        createTime = jsonObject.optString("createTime");
        tradingTime = jsonObject.optString("tradingTime");
        orderNo = jsonObject.optString("orderNo");
    }


    /**
     * Reads the fields strictly in the order writeToParcel writes them: seven strings, two
     * doubles, then fifteen strings. Adding, removing or moving a field on one side without the
     * same change on the other shifts every later value, for example a double read where a string
     * was written.
     */
    protected UserBillInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        payNo = in.readString();
        refundNo = in.readString();
        confirmPayNo = in.readString();
        transferNo = in.readString();
        otherNo = in.readString();
        // These two reads take the eighth and ninth values from the parcel, matching the
        // writeDouble calls for payAmount and orderAmount.
        payAmount = in.readDouble();
        orderAmount = in.readDouble();
        payerUserId = in.readString();
        payerUserName = in.readString();
        payerAccount = in.readString();
        payeeUserId = in.readString();
        payeeUserName = in.readString();
        payeeAccount = in.readString();
        otherUserId = in.readString();
        otherUserName = in.readString();
        otherAccount = in.readString();
        way = in.readString();
        platform = in.readString();
        type = in.readString();
        createTime = in.readString();
        tradingTime = in.readString();
        orderNo = in.readString();
    }

    /**
     * Writes all 24 fields and ignores flags. writeString accepts null, so a field cleared through
     * its setter survives the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(payNo);
        dest.writeString(refundNo);
        dest.writeString(confirmPayNo);
        dest.writeString(transferNo);
        dest.writeString(otherNo);
        // The two amounts are written between otherNo and payerUserId; the Parcel constructor
        // depends on this exact position.
        dest.writeDouble(payAmount);
        dest.writeDouble(orderAmount);
        dest.writeString(payerUserId);
        dest.writeString(payerUserName);
        dest.writeString(payerAccount);
        dest.writeString(payeeUserId);
        dest.writeString(payeeUserName);
        dest.writeString(payeeAccount);
        dest.writeString(otherUserId);
        dest.writeString(otherUserName);
        dest.writeString(otherAccount);
        dest.writeString(way);
        dest.writeString(platform);
        dest.writeString(type);
        dest.writeString(createTime);
        dest.writeString(tradingTime);
        dest.writeString(orderNo);
    }

    /**
     * Returns 0 because the parcel carries only strings and doubles and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The accessors below return and replace the stored values unchanged; none of them validates,
     * trims or formats its input.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public String getConfirmPayNo() {
        return confirmPayNo;
    }

    public void setConfirmPayNo(String confirmPayNo) {
        this.confirmPayNo = confirmPayNo;
    }

    public String getTransferNo() {
        return transferNo;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    public String getOtherNo() {
        return otherNo;
    }

    public void setOtherNo(String otherNo) {
        this.otherNo = otherNo;
    }

    /**
     * Returns NaN if the JSON had no usable payAmount, so any display or sum should check
     * Double.isNaN first.
     */
    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPayerUserId() {
        return payerUserId;
    }

    public void setPayerUserId(String payerUserId) {
        this.payerUserId = payerUserId;
    }

    public String getPayerUserName() {
        return payerUserName;
    }

    public void setPayerUserName(String payerUserName) {
        this.payerUserName = payerUserName;
    }

    public String getPayerAccount() {
        return payerAccount;
    }

    public void setPayerAccount(String payerAccount) {
        this.payerAccount = payerAccount;
    }

    public String getPayeeUserId() {
        return payeeUserId;
    }

    public void setPayeeUserId(String payeeUserId) {
        this.payeeUserId = payeeUserId;
    }

    public String getPayeeUserName() {
        return payeeUserName;
    }

    public void setPayeeUserName(String payeeUserName) {
        this.payeeUserName = payeeUserName;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public String getOtherUserName() {
        return otherUserName;
    }

    public void setOtherUserName(String otherUserName) {
        this.otherUserName = otherUserName;
    }

    public String getOtherAccount() {
        return otherAccount;
    }

    public void setOtherAccount(String otherAccount) {
        this.otherAccount = otherAccount;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTradingTime() {
        return tradingTime;
    }

    public void setTradingTime(String tradingTime) {
        this.tradingTime = tradingTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
