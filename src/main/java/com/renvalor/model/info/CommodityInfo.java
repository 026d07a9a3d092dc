/*
 * Holds one commodity listing as a plain mutable record: private fields, each paired with a getter
 * that returns the stored value and a setter that overwrites it. No method checks, converts or
 * copies anything, so whatever a caller sets, null included, is exactly what the next get returns.
 * No order of calls is required; a fresh instance has every String field null and every int field
 * 0 until set. The class does not override equals or hashCode, so two instances with the same mID
 * compare unequal and both stay in a HashSet.
 */
package com.renvalor.model.info;

public class CommodityInfo {
    private String mID;/**唯一标识*/
    private String mToken;/**令牌*/
    private String mBusinessId;/**uid*/
    private String mTitle;/**商品名称*/
    /**
     * Stock is kept as text, so callers must parse it before any arithmetic; comparing two stock
     * strings directly orders them by character, which puts "10" before "9".
     */
    private String mNum;/**库存*/
    private String mImage;
    private String mCid;/**商品分类*/
    private String mBusinessAddress; /**商家名称*/
    /**
     * An int that defaults to 0, so a zero here cannot be told apart from a status that was never
     * assigned; the same holds for mBatchNum, mSupplyStatus, mCategoryInfo and mPriceNum.
     */
    private int mStatus;/**状态*/
    private String mProvinceid;/**省份id*/
    /**
     * Longitude and latitude are strings, and their accessors keep the m in their names (getMlon,
     * getMlat, setMlon, setMlat), unlike every other property here.
     */
    private String mlon;/**经度*/
    private String mlat;/**纬度*/
    private String mPhone;
    private String mSpecifications;
    /**
     * Wholesale price is text while mBatchNum beside it is an int, so any arithmetic between the
     * two needs the price parsed first.
     */
    private String mBatchPrice;/**批发价格*/
    private int mBatchNum;
    private String mBatchUnit;
    /**
     * Stored verbatim with no number formatting, so "3.50" and "3.5" remain different strings even
     * though they parse to the same value.
     */
    private String mPrice;/**零售价*/
    private int mSupplyStatus;/**供应状态*/
    private String mItemDesc;/**单品简介*/
    private String mSellPoint;/**八字真言*/
    private String mBarcode;/**商品条形码号*/
    /**
     * Creation and update times are plain strings; nothing checks their format or that mUpdated is
     * not earlier than mCreated.
     */
    private String mCreated;/**商品上架时间*/
    private String mUpdated;/**商品最后更改时间*/
    private String mCityid;/**城市ID*/
    private String mCuntyid;/**县ID*/
    private String mTownid;/**镇ID*/
    private String mDeadline;/**详情到货时间*/
    private int mCategoryInfo;/**搜索商品分类等级*/
    private String mQQ;/**QQ号*/
    /**
     * Declared as int while the prices are strings; because an unset value reads as 0, a caller
     * that uses it as a divisor must guard against zero first.
     */
    private int mPriceNum;/**数量对应的价格*/
    private String mPriceUnit;/**价格对应的单位*/
    private String mTradeService;/**交易服务*/
    private String mLogisticsService;/**物流服务*/
    private String mPackService;/**包装服务*/
    private String mQualityService;/**质量服务*/
    private String mDateListing;/**上架时间*/
    private String mProductNo;/**货号*/

    /**
     * Returns null until setID is called, and setID itself accepts null, so callers cannot rely on
     * an identifier being present.
     */
    public String getID() {
        return mID;
    }

    public void setID(String ID) {
        this.mID = ID;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public String getBusinessId() {
        return mBusinessId;
    }

    public void setBusinessId(String businessId) {
        this.mBusinessId = businessId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getNum() {
        return mNum;
    }

    public void setNum(String num) {
        this.mNum = num;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        this.mImage = image;
    }

    public String getCid() {
        return mCid;
    }

    public void setCid(String cid) {
        this.mCid = cid;
    }

    public String getBusinessAddress() {
        return mBusinessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.mBusinessAddress = businessAddress;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public String getProvinceid() {
        return mProvinceid;
    }

    public void setProvinceid(String provinceid) {
        this.mProvinceid = provinceid;
    }

    public String getMlon() {
        return mlon;
    }

    public void setMlon(String mlon) {
        this.mlon = mlon;
    }

    public String getMlat() {
        return mlat;
    }

    public void setMlat(String mlat) {
        this.mlat = mlat;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public String getSpecifications() {
        return mSpecifications;
    }

    public void setSpecifications(String specifications) {
        this.mSpecifications = specifications;
    }

    public String getBatchPrice() {
        return mBatchPrice;
    }

    public void setBatchPrice(String batchPrice) {
        this.mBatchPrice = batchPrice;
    }

    public int getBatchNum() {
        return mBatchNum;
    }

    public void setBatchNum(int batchNum) {
        this.mBatchNum = batchNum;
    }

    public String getBatchUnit() {
        return mBatchUnit;
    }

    public void setBatchUnit(String batchUnit) {
        this.mBatchUnit = batchUnit;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        this.mPrice = price;
    }

    /**
     * Like the other int getters, this returns 0 both for a stored 0 and for a value that was
     * never set.
     */
    public int getSupplyStatus() {
        return mSupplyStatus;
    }

    public void setSupplyStatus(int supplyStatus) {
        this.mSupplyStatus = supplyStatus;
    }

    public String getItemDesc() {
        return mItemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.mItemDesc = itemDesc;
    }

    public String getSellPoint() {
        return mSellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.mSellPoint = sellPoint;
    }

    public String getBarcode() {
        return mBarcode;
    }

    public void setBarcode(String barcode) {
        this.mBarcode = barcode;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String created) {
        this.mCreated = created;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdated(String updated) {
        this.mUpdated = updated;
    }

    public String getCityid() {
        return mCityid;
    }

    public void setCityid(String cityid) {
        this.mCityid = cityid;
    }

    public String getCuntyid() {
        return mCuntyid;
    }

    public void setCuntyid(String cuntyid) {
        this.mCuntyid = cuntyid;
    }

    public String getTownid() {
        return mTownid;
    }

    public void setTownid(String townid) {
        this.mTownid = townid;
    }

    public String getDeadline() {
        return mDeadline;
    }

    public void setDeadline(String deadline) {
        this.mDeadline = deadline;
    }

    public int getCategoryInfo() {
        return mCategoryInfo;
    }

    public void setCategoryInfo(int categoryInfo) {
        this.mCategoryInfo = categoryInfo;
    }

    public String getQQ() {
        return mQQ;
    }

    public void setQQ(String QQ) {
        this.mQQ = QQ;
    }

    public int getPriceNum() {
        return mPriceNum;
    }

    public void setPriceNum(int priceNum) {
        this.mPriceNum = priceNum;
    }

    public String getPriceUnit() {
        return mPriceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.mPriceUnit = priceUnit;
    }

    public String getTradeService() {
        return mTradeService;
    }

    public void setTradeService(String tradeService) {
        this.mTradeService = tradeService;
    }

    public String getLogisticsService() {
        return mLogisticsService;
    }

    public void setLogisticsService(String logisticsService) {
        this.mLogisticsService = logisticsService;
    }

    public String getPackService() {
        return mPackService;
    }

    public void setPackService(String packService) {
        this.mPackService = packService;
    }

    public String getQualityService() {
        return mQualityService;
    }

    public void setQualityService(String qualityService) {
        this.mQualityService = qualityService;
    }

    public String getDateListing() {
        return mDateListing;
    }

    public void setDateListing(String dateListing) {
        this.mDateListing = dateListing;
    }

    /**
     * Returns null until setProductNo is called with a value.
     */
    public String getProductNo() {
        return mProductNo;
    }

    /**
     * Like every setter in this class, this replaces the value with no check, so an empty string
     * and null are each stored exactly as given.
     */
    public void setProductNo(String productNo) {
        this.mProductNo = productNo;
    }
}
