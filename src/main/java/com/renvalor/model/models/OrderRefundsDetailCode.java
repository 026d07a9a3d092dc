/*
 * Holds one refund record for an order, filled either from a JSON object or from a Parcel, and
 * written back to a Parcel field by field. The JSON constructor uses the opt readers, so missing
 * keys give defaults instead of exceptions: "" for strings, 0 for the reason code and NaN for the
 * two amounts. The Parcel constructor and writeToParcel must list the eleven fields in the same
 * order and with the same types, because a Parcel carries no field names. Two getters replace
 * empty-looking values with display placeholders, and the other getters return the stored value as
 * it is.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 *  项      目：RenvaLor.
 */

public class OrderRefundsDetailCode implements Parcelable {


    //id
    private String id;
    //退款金额
    private double refundAmount;
    //退款理由
    private int refundsReasons;
    //具体描述
    private String otherReasons;
    //图片地址
    private String imgs;
    //订单id
    private String orderId;
    //申请退款时间
    private String createTime;
    //处理时间
    private String completeTime;
    //商家实际入账金额
    private double receivablesAmount;
    //如果是拒绝状态，填写拒绝时间
    private String refuseTime;
    //主动退款操作人员id
    private String changeId;


    /**
     * When a key holds JSON null, optString returns the four-character text "null", not a null
     * reference. That is why getOtherReasons and getCreateTime test for that text.
     */
    public OrderRefundsDetailCode(JSONObject jsonObject) {
        this.id = jsonObject.optString("id");
        // optDouble gives NaN, not 0, when the key is missing or cannot be read as a number. A
        // string value such as "12.50" is parsed to 12.5.
        this.refundAmount = jsonObject.optDouble("refundAmount");
        this.refundsReasons = jsonObject.optInt("refundsReasons");
        this.otherReasons = jsonObject.optString("otherReasons");
        this.imgs = jsonObject.optString("imgs");
        this.orderId = jsonObject.optString("orderId");
        this.createTime = jsonObject.optString("createTime");
        this.completeTime = jsonObject.optString("completeTime");
        this.receivablesAmount = jsonObject.optDouble("receivablesAmount");
        this.refuseTime = jsonObject.optString("refuseTime");
        this.changeId = jsonObject.optString("changeId");
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Swapping or dropping one line
     * here shifts the position of every later read, so all following fields would be misread.
     */
    protected OrderRefundsDetailCode(Parcel in) {
        id = in.readString();
        refundAmount = in.readDouble();
        refundsReasons = in.readInt();
        otherReasons = in.readString();
        imgs = in.readString();
        orderId = in.readString();
        createTime = in.readString();
        completeTime = in.readString();
        receivablesAmount = in.readDouble();
        refuseTime = in.readString();
        changeId = in.readString();
    }

    public static final Creator<OrderRefundsDetailCode> CREATOR = new Creator<OrderRefundsDetailCode>() {
        @Override
        public OrderRefundsDetailCode createFromParcel(Parcel in) {
            return new OrderRefundsDetailCode(in);
        }

        @Override
        public OrderRefundsDetailCode[] newArray(int size) {
            return new OrderRefundsDetailCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeDouble(refundAmount);
        dest.writeInt(refundsReasons);
        dest.writeString(otherReasons);
        dest.writeString(imgs);
        dest.writeString(orderId);
        dest.writeString(createTime);
        dest.writeString(completeTime);
        dest.writeDouble(receivablesAmount);
        dest.writeString(refuseTime);
        dest.writeString(changeId);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getRefundsReasons() {
        return refundsReasons;
    }

    public void setRefundsReasons(int refundsReasons) {
        this.refundsReasons = refundsReasons;
    }

    public String getOtherReasons() {
        // Returns the placeholder "无" when the description is null or the text "null". An empty
        // string, which is what optString gives for a missing key, is returned unchanged.
        return (otherReasons == null||otherReasons.equals("null")) ? "无" : otherReasons;
    }

    public void setOtherReasons(String otherReasons) {
        this.otherReasons = otherReasons;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCreateTime() {
        // Follows the same rule with "--" as the placeholder. completeTime and refuseTime have no
        // such fallback, so their getters may return "" or "null".
        return (createTime == null||createTime.equals("null")) ? "--" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public double getReceivablesAmount() {
        return receivablesAmount;
    }

    public void setReceivablesAmount(double receivablesAmount) {
        this.receivablesAmount = receivablesAmount;
    }

    public String getRefuseTime() {
        return refuseTime;
    }

    public void setRefuseTime(String refuseTime) {
        this.refuseTime = refuseTime;
    }

    public String getChangeId() {
        return changeId;
    }

    public void setChangeId(String changeId) {
        this.changeId = changeId;
    }
}
