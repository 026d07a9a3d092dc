/*
 * Holds a full product-detail record parsed from one JSON object, together with a nested
 * BusinessInfo taken from its "business" object. The JSON constructor copies each flat key with
 * opt calls, which give "" or 0 for missing keys. It then tries to build the business part in a
 * separate step, so a missing "business" object leaves that reference null without stopping the
 * rest. writeToParcel and the Parcel constructor move every field in one fixed sequence. The
 * business part is nested with writeParcelable, and the boolean is stored as a byte.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsInfo implements Parcelable {

    /**
     * productId : 71
     * image : ppTU6IBYWb.
     * title : 美国2015春季第一波杜克西瓜 越冷越甜
     * supplyStatus : 1
     * dateListing : 2015年5月4日
     * businessAddress : 广东省 汕头市 龙湖区
     * batchPrice : 20.00
     * batchNum : 10
     * batchUnit : 只
     * price : 200.00
     * priceNum : 1
     * priceUnit : 只
     * tradeService : 一口价，不讲价 发货前全面检查，无坏果务必拍下 不买直接拍，拍下我就亏了
     * logisticsService : 15日内发货
     * packService : 打木箱包装
     * qualityService : 送货上门，如不满意当场退款
     * specifications : 1-2斤左右
     * itemDesc :
     * created : 2014年7月26日 14:33:14
     * productNo : WJ1409341232469249828
     * seeNum : 565
     * evaluationNum1 : 0
     * evaluationNum2 : 0
     * evaluationNum3 : 0
     * producTEtevaluationNum : 0
     * collect : 0
     * totalSalesNum : 0
     */

    private String mProductId;
    private String mImage;
    private String mTitle;
    private int mSupplyStatus;
    private String mDateListing;
    private String mBusinessAddress;
    /**
     * Prices are kept as Strings, and nothing in this class parses them as numbers.
     */
    private String mBatchPrice;
    private int mBatchNum;
    private String mBatchUnit;
    private String mPrice;
    private int mPriceNum;
    private String mPriceUnit;
    private String mTradeService;
    private String mLogisticsService;
    private String mPackService;
    private String mQualityService;
    private String mSpecifications;
    private String mItemDesc;
    private String mCreated;
    private String mProductNo;
    /**
     * The view count is stored as a String, while the three evaluation counts and the collect
     * value are ints.
     */
    private String mSeeNum;
    private int mEvaluationNum1;
    private int mEvaluationNum2;
    private int mEvaluationNum3;
    private int mpPoducTEtevaluationNum;
    private int mCollect;
    /**
     * The total sales count is kept as a String, unlike the int counters above it.
     */
    private String totalSalesNum;
    /**
     * Stays null when the JSON has no "business" object, and that null also survives a Parcel
     * round trip.
     */
    private BusinessInfo mBusinessInfo;
    private boolean freeShipping;//是否包邮
    private String mVideo;


    /**
     * Each opt call falls back to "" for strings and 0 for ints when a key is missing, so only the
     * business part can end up null.
     */
    public ProductDetailsInfo(JSONObject jsObject) {
        mProductId = jsObject.optString("productId");
        mImage = jsObject.optString("image");
        mTitle = jsObject.optString("title");
        mSupplyStatus = jsObject.optInt("supplyStatus");
        mDateListing = jsObject.optString("dateListing");
        mBusinessAddress = jsObject.optString("businessAddress");
        mBatchPrice = jsObject.optString("batchPrice");
        mBatchNum = jsObject.optInt("batchNum");
        mBatchUnit = jsObject.optString("batchUnit");
        mPrice = jsObject.optString("price");
        mPriceNum = jsObject.optInt("priceNum");
        mPriceUnit = jsObject.optString("batchUnit");
        mTradeService = jsObject.optString("tradeService");
        mLogisticsService = jsObject.optString("logisticsService");
        mPackService = jsObject.optString("packService");
        mQualityService = jsObject.optString("qualityService");
        mSpecifications = jsObject.optString("specifications");
        mItemDesc = jsObject.optString("itemDesc");
        mCreated = jsObject.optString("created");
        mProductNo = jsObject.optString("productNo");
        mSeeNum = jsObject.optString("seeNum");
        mEvaluationNum1 = jsObject.optInt("evaluationNum1");
        mEvaluationNum2 = jsObject.optInt("evaluationNum2");
        mEvaluationNum3 = jsObject.optInt("evaluationNum3");
        mpPoducTEtevaluationNum = jsObject.optInt("producTEtevaluationNum");
        mCollect = jsObject.optInt("collect");
        totalSalesNum = jsObject.optString("totalSalesNum");

        // getJSONObject throws JSONException when "business" is missing or is not an object.
        // Catching it here lets parsing go on, and the two keys read after this block are still
        // filled.
        try {
            JSONObject jsobject = jsObject.getJSONObject("business");
            mBusinessInfo = new BusinessInfo(jsobject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // optBoolean gives false when the key is missing, and it also accepts the strings "true"
        // and "false".
        freeShipping = jsObject.optBoolean("freeShipping");
        mVideo = jsObject.optString("video");
    }

    /**
     * Reads the values in writeToParcel's exact order, up to the video field. A new field must go
     * in the same position on both sides, or every value after it is misread.
     */
    protected ProductDetailsInfo(Parcel in) {
        mProductId = in.readString();
        mImage = in.readString();
        mTitle = in.readString();
        mSupplyStatus = in.readInt();
        mDateListing = in.readString();
        mBusinessAddress = in.readString();
        mBatchPrice = in.readString();
        mBatchNum = in.readInt();
        mBatchUnit = in.readString();
        mPrice = in.readString();
        mPriceNum = in.readInt();
        mPriceUnit = in.readString();
        mTradeService = in.readString();
        mLogisticsService = in.readString();
        mPackService = in.readString();
        mQualityService = in.readString();
        mSpecifications = in.readString();
        mItemDesc = in.readString();
        mCreated = in.readString();
        mProductNo = in.readString();
        mSeeNum = in.readString();
        mEvaluationNum1 = in.readInt();
        mEvaluationNum2 = in.readInt();
        mEvaluationNum3 = in.readInt();
        mpPoducTEtevaluationNum = in.readInt();
        mCollect = in.readInt();
        totalSalesNum = in.readString();
        // The BusinessInfo class loader lets the Parcel find that class's CREATOR. A null written
        // by writeParcelable reads back as null.
        mBusinessInfo = in.readParcelable(BusinessInfo.class.getClassLoader());
        // The boolean is written as the byte 1 or 0, and any non-zero byte reads back as true.
        freeShipping = in.readByte() != 0;
        mVideo = in.readString();
    }

    public static final Creator<ProductDetailsInfo> CREATOR = new Creator<ProductDetailsInfo>() {
        @Override
        public ProductDetailsInfo createFromParcel(Parcel in) {
            return new ProductDetailsInfo(in);
        }

        @Override
        public ProductDetailsInfo[] newArray(int size) {
            return new ProductDetailsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write pairs one-for-one with a read in the Parcel constructor, with Strings and ints
     * interleaved in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mProductId);
        dest.writeString(mImage);
        dest.writeString(mTitle);
        dest.writeInt(mSupplyStatus);
        dest.writeString(mDateListing);
        dest.writeString(mBusinessAddress);
        dest.writeString(mBatchPrice);
        dest.writeInt(mBatchNum);
        dest.writeString(mBatchUnit);
        dest.writeString(mPrice);
        dest.writeInt(mPriceNum);
        dest.writeString(mPriceUnit);
        dest.writeString(mTradeService);
        dest.writeString(mLogisticsService);
        dest.writeString(mPackService);
        dest.writeString(mQualityService);
        dest.writeString(mSpecifications);
        dest.writeString(mItemDesc);
        dest.writeString(mCreated);
        dest.writeString(mProductNo);
        dest.writeString(mSeeNum);
        dest.writeInt(mEvaluationNum1);
        dest.writeInt(mEvaluationNum2);
        dest.writeInt(mEvaluationNum3);
        dest.writeInt(mpPoducTEtevaluationNum);
        dest.writeInt(mCollect);
        dest.writeString(totalSalesNum);
        // The flags are passed on to BusinessInfo's own writeToParcel. A null business is written
        // as a null marker, which the read side turns back into null.
        dest.writeParcelable(mBusinessInfo, flags);
        // The boolean is encoded as 1 or 0 to match the readByte in the Parcel constructor.
        dest.writeByte((byte) (freeShipping ? 1 : 0));
        dest.writeString(mVideo);
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getSupplyStatus() {
        return mSupplyStatus;
    }

    public void setSupplyStatus(int supplyStatus) {
        mSupplyStatus = supplyStatus;
    }

    public String getDateListing() {
        return mDateListing;
    }

    public void setDateListing(String dateListing) {
        mDateListing = dateListing;
    }

    public String getBusinessAddress() {
        return mBusinessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        mBusinessAddress = businessAddress;
    }

    public String getBatchPrice() {
        return mBatchPrice;
    }

    public void setBatchPrice(String batchPrice) {
        mBatchPrice = batchPrice;
    }

    public int getBatchNum() {
        return mBatchNum;
    }

    public void setBatchNum(int batchNum) {
        mBatchNum = batchNum;
    }

    public String getBatchUnit() {
        return mBatchUnit;
    }

    public void setBatchUnit(String batchUnit) {
        mBatchUnit = batchUnit;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public int getPriceNum() {
        return mPriceNum;
    }

    public void setPriceNum(int priceNum) {
        mPriceNum = priceNum;
    }

    public String getPriceUnit() {
        return mPriceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        mPriceUnit = priceUnit;
    }

    public String getTradeService() {
        return mTradeService;
    }

    public void setTradeService(String tradeService) {
        mTradeService = tradeService;
    }

    public String getLogisticsService() {
        return mLogisticsService;
    }

    public void setLogisticsService(String logisticsService) {
        mLogisticsService = logisticsService;
    }

    public String getPackService() {
        return mPackService;
    }

    public void setPackService(String packService) {
        mPackService = packService;
    }

    public String getQualityService() {
        return mQualityService;
    }

    public void setQualityService(String qualityService) {
        mQualityService = qualityService;
    }

    public String getSpecifications() {
        return mSpecifications;
    }

    public void setSpecifications(String specifications) {
        mSpecifications = specifications;
    }

    public String getItemDesc() {
        return mItemDesc;
    }

    public void setItemDesc(String itemDesc) {
        mItemDesc = itemDesc;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String created) {
        mCreated = created;
    }

    public String getProductNo() {
        return mProductNo;
    }

    public void setProductNo(String productNo) {
        mProductNo = productNo;
    }

    public String getSeeNum() {
        return mSeeNum;
    }

    public void setSeeNum(String seeNum) {
        mSeeNum = seeNum;
    }

    public int getEvaluationNum1() {
        return mEvaluationNum1;
    }

    public void setEvaluationNum1(int evaluationNum1) {
        mEvaluationNum1 = evaluationNum1;
    }

    public int getEvaluationNum2() {
        return mEvaluationNum2;
    }

    public void setEvaluationNum2(int evaluationNum2) {
        mEvaluationNum2 = evaluationNum2;
    }

    public int getEvaluationNum3() {
        return mEvaluationNum3;
    }

    public void setEvaluationNum3(int evaluationNum3) {
        mEvaluationNum3 = evaluationNum3;
    }

    public int getMpPoducTEtevaluationNum() {
        return mpPoducTEtevaluationNum;
    }

    public void setMpPoducTEtevaluationNum(int mpPoducTEtevaluationNum) {
        this.mpPoducTEtevaluationNum = mpPoducTEtevaluationNum;
    }

    public int getCollect() {
        return mCollect;
    }

    public void setCollect(int collect) {
        mCollect = collect;
    }

    /**
     * May return null when the source JSON lacked a "business" object.
     */
    public BusinessInfo getBusinessInfo() {
        return mBusinessInfo;
    }

    public String getTotalSalesNum() {
        return totalSalesNum;
    }

    public void setTotalSalesNum(String totalSalesNum) {
        this.totalSalesNum = totalSalesNum;
    }

    /**
     * Accepts null, which then parcels and unparcels as null.
     */
    public void setBusinessInfo(BusinessInfo businessInfo) {
        mBusinessInfo = businessInfo;
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    /**
     * Returns "" when the JSON had no "video" key, and null only if it was set that way or read as
     * null from a Parcel.
     */
    public String getVideo() {
        return mVideo;
    }

    public void setVideo(String video) {
        mVideo = video;
    }
}
