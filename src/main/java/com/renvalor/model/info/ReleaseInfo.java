/*
 * Models one listing record that the app builds from a server JSON object, rebuilds from a Parcel,
 * or fills field by field through the no-argument constructor and setters. The JSON constructor
 * fills only part of the fields. writeToParcel and the Parcel constructor carry every field in one
 * fixed sequence, so values that came from setters also survive being passed between Android
 * components. Prices, times and distance stay as the raw strings received, and nothing here parses
 * or checks them.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ReleaseInfo implements Parcelable {
    private String mId;//求购或供应ID
    private String mCategoryName;//品种名称
    private String mSellerName;//姓名
    private String mBuyerName;//(发起人名称)
    private String mBuyerId;//(发起人ID)
    private String mCid;//一级类别
    private String mSpecifications;//规格
    /**
     * Read with optInt, so a missing or non-numeric "num" gives 0, which cannot be told apart from
     * a real count of zero.
     */
    private int mNum;//数量
    /**
     * minPrice and maxPrice are kept as strings, so a value such as "12.50" keeps its formatting.
     * Any numeric comparison needs parsing first, and nothing here checks that minPrice is not
     * above maxPrice.
     */
    private String minPrice;//最小价格
    private String maxPrice;//最大价格
    private String mOtherDesc;//其他描述
    private String mImage;
    private String mCreateTime;//创建时间
    /**
     * mType and mStatus come from optInt, so an absent key reads as 0; the meanings of the codes
     * are not defined in this class.
     */
    private int mType;//类型
    private int mStatus;//状态
    private String mPurchaseNo;
    private String mPushNo;
    private String mOrderId;
    private String mEndTime;//结束时间
    /**
     * Longitude and latitude default to 0.0 and the JSON constructor never sets them, so 0.0 here
     * may mean not yet assigned rather than a real position.
     */
    private double mLon;//经度
    private double mLat;//纬度
    private String mPrice;
    private String mPriceUnit;//价格单位
    private String mExplain;//说明
    private String mDistance;//距离
    private String mBusinessId;
    private String mPhone;
    private String mSupplyId;
    private String mBusinessAddress;
    private String mItemId;

    /**
     * Leaves every String null and every number 0, for callers that fill the object through
     * setters.
     */
    public ReleaseInfo(){

    }

    /**
     * Copies known keys with optString and optInt, so a missing key yields "" or 0 instead of an
     * exception, and unknown keys are ignored. mBuyerId, mCid, mCreateTime, mPushNo, mOrderId,
     * mLon and mLat are not read here and keep their defaults of null or 0.0. Example:
     * {"id":"7","num":"3"} gives mId "7", mNum 3 (numeric strings are coerced) and mCategoryName
     * "".
     */
    public ReleaseInfo(JSONObject object){
        mId = object.optString("id");
        mCategoryName = object.optString("categoryName");
        mSellerName = object.optString("sellerName");
        mBuyerName = object.optString("buyerName");
        mSpecifications = object.optString("specifications");
        mNum = object.optInt("num");
        minPrice = object.optString("minPrice");
        maxPrice = object.optString("maxPrice");
        mOtherDesc = object.optString("otherDesc");
        mType = object.optInt("type");
        mStatus = object.optInt("status");
        mPurchaseNo = object.optString("purchaseNo");
        mImage = object.optString("image");
        mEndTime = object.optString("endTime");
        mPrice = object.optString("price");
        mPriceUnit = object.optString("priceUnit");
        // The JSON key is "explanation" while the field is mExplain. Renaming either side breaks
        // the mapping silently, because optString falls back to "".
        mExplain = object.optString("explanation");
        mDistance=object.optString("distance");
        mBusinessId=object.optString("businessId");
        mPhone=object.optString("phone");
        mSupplyId=object.optString("supplyId");
        mBusinessAddress=object.optString("businessAddress");
        mItemId = object.optString("itemId");
    }

    /**
     * Must read in exactly the order writeToParcel writes: 30 values, with strings, ints and
     * doubles interleaved. Reading one slot out of step shifts every later field, and reading an
     * int where a string was written garbles the rest of the object. When adding a field, add it
     * at the same position in both methods.
     */
    protected ReleaseInfo(Parcel in) {
        mId = in.readString();
        mCategoryName = in.readString();
        mSellerName = in.readString();
        mBuyerName = in.readString();
        mBuyerId = in.readString();
        mCid = in.readString();
        mSpecifications = in.readString();
        mNum = in.readInt();
        minPrice = in.readString();
        maxPrice = in.readString();
        mOtherDesc = in.readString();
        mImage = in.readString();
        mCreateTime = in.readString();
        mType = in.readInt();
        mStatus = in.readInt();
        mPurchaseNo = in.readString();
        mPushNo = in.readString();
        mOrderId = in.readString();
        mEndTime = in.readString();
        mLon = in.readDouble();
        mLat = in.readDouble();
        mPrice = in.readString();
        mPriceUnit = in.readString();
        mExplain = in.readString();
        mDistance = in.readString();
        mBusinessId = in.readString();
        mPhone = in.readString();
        mSupplyId = in.readString();
        mBusinessAddress = in.readString();
        mItemId = in.readString();
    }

    /**
     * Writes every field, including those the JSON constructor leaves unset; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mCategoryName);
        dest.writeString(mSellerName);
        dest.writeString(mBuyerName);
        dest.writeString(mBuyerId);
        dest.writeString(mCid);
        dest.writeString(mSpecifications);
        dest.writeInt(mNum);
        dest.writeString(minPrice);
        dest.writeString(maxPrice);
        dest.writeString(mOtherDesc);
        dest.writeString(mImage);
        dest.writeString(mCreateTime);
        dest.writeInt(mType);
        dest.writeInt(mStatus);
        dest.writeString(mPurchaseNo);
        dest.writeString(mPushNo);
        dest.writeString(mOrderId);
        dest.writeString(mEndTime);
        dest.writeDouble(mLon);
        dest.writeDouble(mLat);
        dest.writeString(mPrice);
        dest.writeString(mPriceUnit);
        dest.writeString(mExplain);
        dest.writeString(mDistance);
        dest.writeString(mBusinessId);
        dest.writeString(mPhone);
        dest.writeString(mSupplyId);
        dest.writeString(mBusinessAddress);
        dest.writeString(mItemId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the exact name CREATOR to rebuild instances, for
     * example from an Intent or Bundle. newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ReleaseInfo> CREATOR = new Creator<ReleaseInfo>() {
        @Override
        public ReleaseInfo createFromParcel(Parcel in) {
            return new ReleaseInfo(in);
        }

        @Override
        public ReleaseInfo[] newArray(int size) {
            return new ReleaseInfo[size];
        }
    };

    /**
     * The accessors read and write the raw fields with no validation. Setters accept null, and
     * writeToParcel passes null strings through as null.
     */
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

    public String getSellerName() {
        return mSellerName;
    }

    public void setSellerName(String mSellerName) {
        this.mSellerName = mSellerName;
    }

    public String getBuyerName() {
        return mBuyerName;
    }

    public void setBuyerName(String mBuyerName) {
        this.mBuyerName = mBuyerName;
    }

    public String getBuyerId() {
        return mBuyerId;
    }

    public void setBuyerId(String mBuyerId) {
        this.mBuyerId = mBuyerId;
    }

    public String getCid() {
        return mCid;
    }

    public void setCid(String mCid) {
        this.mCid = mCid;
    }

    public String getSpecifications() {
        return mSpecifications;
    }

    public void setSpecifications(String mSpecifications) {
        this.mSpecifications = mSpecifications;
    }

    public int getNum() {
        return mNum;
    }

    public void setNum(int mNum) {
        this.mNum = mNum;
    }


    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getOtherDesc() {
        return mOtherDesc;
    }

    public void setOtherDesc(String mOtherDesc) {
        this.mOtherDesc = mOtherDesc;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String mImage) {
        this.mImage = mImage;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getPurchaseNo() {
        return mPurchaseNo;
    }

    public void setPurchaseNo(String mPurchaseNo) {
        this.mPurchaseNo = mPurchaseNo;
    }

    public String getPushNo() {
        return mPushNo;
    }

    public void setPushNo(String mPushNo) {
        this.mPushNo = mPushNo;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }

    public double getLon() {
        return mLon;
    }

    public void setLon(double mLon) {
        this.mLon = mLon;
    }

    public double getLat() {
        return mLat;
    }

    public void setLat(double mLat) {
        this.mLat = mLat;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getPriceUnit() {
        return mPriceUnit;
    }

    public void setPriceUnit(String mPriceUnit) {
        this.mPriceUnit = mPriceUnit;
    }

    public String getExplain() {
        return mExplain;
    }

    public void setExplain(String mExplain) {
        this.mExplain = mExplain;
    }

    public String getDistance() {
        return mDistance;
    }

    public void setDistance(String mDistance) {
        this.mDistance = mDistance;
    }

    public String getBusinessId() {
        return mBusinessId;
    }

    public void setBusinessId(String mBusinessId) {
        this.mBusinessId = mBusinessId;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getSupplyId() {
        return mSupplyId;
    }

    public void setSupplyId(String mSupplyId) {
        this.mSupplyId = mSupplyId;
    }

    public String getBusinessAddress() {
        return mBusinessAddress;
    }

    public void setBusinessAddress(String mBusinessAddress) {
        this.mBusinessAddress = mBusinessAddress;
    }

    public String getItemId() {
        return mItemId;
    }

    public void setItemId(String mItemId) {
        this.mItemId = mItemId;
    }
}
