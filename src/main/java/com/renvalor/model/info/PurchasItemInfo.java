/*
 * Holds one purchase-request item with eleven text fields and four int fields, read from a JSON
 * object and passed between Android components as a Parcelable. The JSON constructor maps each
 * field from a JSON key. writeToParcel and the Parcel constructor move the same fifteen values in
 * one shared order, and CREATOR uses that constructor to rebuild instances. Getters and setters
 * expose the fields without checks.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 求购TAB--商家求购item
 */
public class PurchasItemInfo extends Object implements Parcelable {

    private String mId;// 商家求购的ID
    private String mCategoryName;// 菜品名称
    private String mSpecifications;// 菜品规格
    private String mPurchaseNo;// 采购单编号

    /**
     * Kept as the raw string from the JSON "createTime" key; it is never parsed into a date here,
     * and neither is mEndTime.
     */
    private String mCreateTime;
    private int mPushNum;// 推送数量

    private int mOfferNum;// 报价数量
    private int mNum;// 求购数量
    private String mBusinessAddress;// 所在地
    /**
     * Stored as the plain int from JSON; this class defines no named values for it and does no
     * range check.
     */
    private int mStatus;// 状态

    private String mPriceUnit;// 单位


    private String mImage;//图片
    private String mEndTime;// 结束时间
    private String mBuyerName;// 需求方名字
    private String otherDesc;// 其它描述信息


    /**
     * Keys are mostly the field names without the m prefix. Absent keys give an empty string from
     * optString and 0 from optInt, so an empty JSON object yields an item whose counts and status
     * are all 0.
     */
    public PurchasItemInfo(JSONObject object)
    {
        this.mId=object.optString("id");
        this.mCategoryName=object.optString("categoryName");
        this.mSpecifications=object.optString("specifications");
        this.mPurchaseNo=object.optString("purchaseNo");
        this.mCreateTime=object.optString("createTime");
        // mPushNum is read from the key "pushNo", not "pushNum", so JSON that only has "pushNum"
        // leaves it 0.
        this.mPushNum=object.optInt("pushNo");
        this.mOfferNum=object.optInt("offerNum");
        // optInt truncates a fractional value, so "num":2.7 gives 2, and a numeric string such as
        // "5" gives 5.
        this.mNum=object.optInt("num");
        this.mBusinessAddress=object.optString("businessAddress");
        this.mStatus=object.optInt("status");
        this.mPriceUnit=object.optString("priceUnit");
        this.mImage=object.optString("image");
        this.mEndTime=object.optString("endTime");
        this.mBuyerName=object.optString("buyerName");
        this.otherDesc=object.optString("otherDesc");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes strings and ints interleaved in declaration order. The Parcel constructor must call
     * readString and readInt in exactly this sequence, since a mismatched type or position
     * corrupts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mCategoryName);
        dest.writeString(this.mSpecifications);
        dest.writeString(this.mPurchaseNo);
        dest.writeString(this.mCreateTime);
        dest.writeInt(this.mPushNum);
        dest.writeInt(this.mOfferNum);
        dest.writeInt(this.mNum);
        dest.writeString(this.mBusinessAddress);
        dest.writeInt(this.mStatus);
        dest.writeString(this.mPriceUnit);
        dest.writeString(this.mImage);
        dest.writeString(this.mEndTime);
        dest.writeString(this.mBuyerName);
        dest.writeString(this.otherDesc);
    }

    /**
     * Mirrors writeToParcel call for call; a new field needs a matching write and read at the same
     * position in both methods.
     */
    protected PurchasItemInfo(Parcel in) {
        this.mId = in.readString();
        this.mCategoryName = in.readString();
        this.mSpecifications = in.readString();
        this.mPurchaseNo = in.readString();
        this.mCreateTime = in.readString();
        this.mPushNum = in.readInt();
        this.mOfferNum = in.readInt();
        this.mNum = in.readInt();
        this.mBusinessAddress = in.readString();
        this.mStatus = in.readInt();
        this.mPriceUnit = in.readString();
        this.mImage = in.readString();
        this.mEndTime = in.readString();
        this.mBuyerName = in.readString();
        this.otherDesc = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel and allocate arrays of them, for example when a
     * typed list of items is unparcelled.
     */
    public static final Parcelable.Creator<PurchasItemInfo> CREATOR = new Parcelable.Creator<PurchasItemInfo>() {
        @Override
        public PurchasItemInfo createFromParcel(Parcel source) {
            return new PurchasItemInfo(source);
        }

        @Override
        public PurchasItemInfo[] newArray(int size) {
            return new PurchasItemInfo[size];
        }
    };

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public String getSpecifications() {
        return mSpecifications;
    }

    public void setSpecifications(String mSpecifications) {
        this.mSpecifications = mSpecifications;
    }

    public String getPurchaseNo() {
        return mPurchaseNo;
    }

    public void setPurchaseNo(String mPurchaseNo) {
        this.mPurchaseNo = mPurchaseNo;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    /**
     * Returns 0 when the JSON had no "pushNo" key, which cannot be told apart from a real zero.
     */
    public int getPushNum() {
        return mPushNum;
    }

    public void setPushNum(int mPushNum) {
        this.mPushNum = mPushNum;
    }

    public int getOfferNum() {
        return mOfferNum;
    }

    public void setOfferNum(int mOfferNum) {
        this.mOfferNum = mOfferNum;
    }

    public int getNum() {
        return mNum;
    }

    public void setNum(int mNum) {
        this.mNum = mNum;
    }

    public String getBusinessAddress() {
        return mBusinessAddress;
    }

    public void setBusinessAddress(String mBusinessAddress) {
        this.mBusinessAddress = mBusinessAddress;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getPriceUnit() {
        return mPriceUnit;
    }

    public void setPriceUnit(String mPriceUnit) {
        this.mPriceUnit = mPriceUnit;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String mImage) {
        this.mImage = mImage;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }

    public String getBuyerName() {
        return mBuyerName;
    }

    public void setBuyerName(String mBuyerName) {
        this.mBuyerName = mBuyerName;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }
}
