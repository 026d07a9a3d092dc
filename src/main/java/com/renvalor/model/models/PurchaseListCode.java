/*
 * Represents one purchase request entry with its category, specification, request number, push
 * count and offer count, plus a nested QuoteBOSInfo built from the "quoteBOS" object. It is filled
 * from JSON or restored from a Parcel. The nested object travels inside the same Parcel as its own
 * Parcelable.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.model.info.QuoteBOSInfo;

import org.json.JSONObject;

/**
 *  项      目：RenvaLor.
 */

public class PurchaseListCode implements Parcelable {

    //分类名字
    private  String mCategoryName;
    //型号规格
    private  String mSpecifications;
    //主键申请单号
    private  String mPurchaseNo;
    //推送次数
    private  int mPushNo;
    //待报价供应数量
    private  int mOfferNum;

    protected QuoteBOSInfo mQuoteBOSInfos;

    /**
     * optJSONObject returns null when "quoteBOS" is missing or is not an object, and that value is
     * passed straight to the QuoteBOSInfo constructor.
     */
    public PurchaseListCode(JSONObject jsonObject) {
        this.mCategoryName=jsonObject.optString("categoryName");
        this.mSpecifications=jsonObject.optString("specifications");
        this.mPurchaseNo=jsonObject.optString("purchaseNo");
        // pushNo and offerNum default to 0 when absent, so a count of 0 cannot be told apart from
        // a missing count.
        this.mPushNo=jsonObject.optInt("pushNo");
        this.mOfferNum=jsonObject.optInt("offerNum");
        this.mQuoteBOSInfos = new QuoteBOSInfo(jsonObject.optJSONObject("quoteBOS"));
    }

    protected PurchaseListCode(Parcel in) {
        mCategoryName = in.readString();
        mSpecifications = in.readString();
        mPurchaseNo = in.readString();
        mPushNo = in.readInt();
        mOfferNum = in.readInt();
        // readParcelable needs a class loader that can find QuoteBOSInfo, so the loader of
        // QuoteBOSInfo itself is used. A null written by writeParcelable reads back as null.
        mQuoteBOSInfos = in.readParcelable(QuoteBOSInfo.class.getClassLoader());
    }

    public static final Creator<PurchaseListCode> CREATOR = new Creator<PurchaseListCode>() {
        @Override
        public PurchaseListCode createFromParcel(Parcel in) {
            return new PurchaseListCode(in);
        }

        @Override
        public PurchaseListCode[] newArray(int size) {
            return new PurchaseListCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCategoryName);
        dest.writeString(mSpecifications);
        dest.writeString(mPurchaseNo);
        dest.writeInt(mPushNo);
        dest.writeInt(mOfferNum);
        // Written last, after the five plain fields, to match the read order in the Parcel
        // constructor. The flags are passed through to the nested object's own writeToParcel.
        dest.writeParcelable(mQuoteBOSInfos, flags);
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

    public int getPushNo() {
        return mPushNo;
    }

    public void setPushNo(int mPushNo) {
        this.mPushNo = mPushNo;
    }

    public int getOfferNum() {
        return mOfferNum;
    }

    public void setOfferNum(int mOfferNum) {
        this.mOfferNum = mOfferNum;
    }

    public QuoteBOSInfo getQuoteBOSInfos() {
        return mQuoteBOSInfos;
    }

    public void setQuoteBOSInfos(QuoteBOSInfo mQuoteBOSInfos) {
        this.mQuoteBOSInfos = mQuoteBOSInfos;
    }
}
