/*
 * Holds one product listing as a set of flat fields plus an optional nested publisher record. An
 * instance is filled either from a server JSON object through the JSONObject constructor, or
 * rebuilt from a Parcel through CREATOR, which calls the Parcel constructor. writeToParcel and the
 * Parcel constructor form one binary format, so they must write and read the same fields, with the
 * same types, in the same order. Every missing JSON key falls back to a library default rather
 * than failing. Most getters and setters pass values straight through; getDistance and getType
 * shape or default what they return.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.model.parser.SecondUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品信息
 */
public class CommodityItemInfo implements Parcelable {

    /**
     * Filled from the "video" key. It is written into the parcel twice, as the first and the last
     * entry, and read back at both of those positions.
     */
    private String video;

    /**
     * Filled from the "id" key; an empty string when the key is absent.
     */
    private String mId;

    /**
     * 商家用户id
     */
    private String mBusinessId;

    /**
     * 商品标题
     */
    private String mTitle;

    /**
     * 卖点
     */
    private String mSellPoint;

    /**
     * 商品数量
     */
    private String mNum;

    /**
     * 商品条形码
     */
    private String mBarcode;

    /**
     * 商品图片
     */
    private String mImage;

    /**
     * 分类ID
     */
    private String mCid;

    /**
     * 商家地址
     */
    private String mBusinessAddress;

    /**
     * 状态
     */
    private int mStatus;

    /**
     * 创建时间
     */
    private String mCreated;

    /**
     * 更新时间
     */
    private String mUpdated;

    /**
     * 省ID
     */
    private String mProvinceid;

    /**
     * 市ID
     */
    private String mCityid;

    /**
     * 区县ID
     */
    private String mCuntyid;

    /**
     * 乡镇ID
     */
    private String mTownid;

    /**
     * 经度
     */
    private double mLon;

    /**
     * 纬度
     */
    private double mLat;

    /**
     * 电话
     */
    private String mPhone;

    /**
     * 截止时间
     */
    private String mDeadline;

    /**
     * 分类
     */
    private int mCategoryInfo;

    /**
     * qq
     */
    private String mQQ;

    /**
     * 规格
     */
    private String mSpecifications;

    /**
     * 批发价格
     */
    private double mBatchPrice;

    /**
     * 起批量
     */
    private String mBatchNum;

    /**
     * 批发单位
     */
    private String mBatchUnit;

    /**
     * 供应状态
     */
    private int mSupplyStatus;

    /**
     * 上架时间
     */
    private String mDateListing;

    /**
     * 商品编号
     */
    private String mProductNo;

    /**
     * 商品详情
     */
    private String mItemDesc;

    /**
     * 交易服务
     */
    private String mTradeServicec;

    /**
     * 物流服务
     */
    private String mLogisticsService;

    /**
     * 包装规格服务
     */
    private String mPackService;

    /**
     * 品质服务
     */
    private String mQualityService;

    /**
     * 分类名称
     */
    private String mCategoryName;

    /**
     * 距离
     */
    private double mDistance;

    /**
     * 发布昵称
     */
    private String mUsername;

    /**
     * 区间差价
     */
    private String mMinDifference;

    /**
     * 总销量
     */
    private int mToastSalesNum;

    /**
     * Publisher record parsed from the nested "user" object. It stays null when that key is
     * missing or is not a JSON object, so callers of getSecondUser must handle null.
     */
    private SecondUser mSecondUser;

    /**
     * 查看数量
     */
    private int seeNum;

    /**
     * 第几层
     */
    private String typeLayer;

    /**
     * 广告状态
     */
    private int adStatus;

    /**
     * 广告小时数量
     */
    private String adHourNums;

    /**
     * 置顶状态
     */
    private int topStatus;

    /**
     * Raw string from the "topDayNums" key, kept unparsed; empty when the key is absent.
     */
    private String topDayNums;

    /**
     * 运费模板
     */
    private String freightTemplateEnum;

    /**
     * 包邮状态
     */
    private boolean freeShippingStatus;

    /**
     * 置顶
     */
    private int top;

    /**
     * 广告
     */
    private int ad;

    /**
     * 实名认证
     */
    private int mIdentityAuthenticationType;

    /**
     * 企业认证
     */
    private int mBusinessLicenseType;

    /**
     * 会员类型
     */
    private int vip;

    /**
     * 广告剩余条数
     */
    private int adNumber;

    /**
     * 置顶剩余条数
     */
    private int topNumber;

    /**
     * 用户身份类型ID
     */
    private long userIdentityTypeId;
    /**
     * 用户身份类型名称
     */
    private String userIdentityTypeName;
    /**
     * 用户岗位类型名称
     */
    private String userPositionTypeName;

    /**
     * Integer from the "billing" key; 0 when the key is absent or not numeric.
     */
    private int billing;

    /**
     * Integer from the "deposit" key; 0 when the key is absent or not numeric.
     */
    private int deposit;

    /**
     * 热搜
     */
    private int hotSearch;

    /**
     * 类型，缺省为 "0"
     */
    private String type;

    /**
     * Leaves every field at its Java default: null strings, 0 numbers, false booleans and a null
     * type. getType still returns "0" for such an instance.
     */
    public CommodityItemInfo() {

    }

    /**
     * Maps the keys of one JSON product object onto fields. It never throws for a missing key:
     * optString gives "", optInt and optLong give 0, optDouble gives NaN and optBoolean gives
     * false. Several field names differ from their keys, for example mCuntyid comes from
     * "countyid", mTradeServicec from "tradeService" and mToastSalesNum from "totalSalesNum".
     */
    public CommodityItemInfo(JSONObject obj) {
        mId = obj.optString("id");
        mBusinessId = obj.optString("businessId");
        mTitle = obj.optString("title");
        mSellPoint = obj.optString("sellPoint");
        mNum = obj.optString("num");
        mBarcode = obj.optString("barcode");
        mImage = obj.optString("image");
        mCid = obj.optString("cid");
        mBusinessAddress = obj.optString("businessAddress");
        mBusinessAddress = obj.optString("businessAddress");
        mStatus = obj.optInt("status");
        mCreated = obj.optString("created");
        mUpdated = obj.optString("updated");
        mProvinceid = obj.optString("provinceid");
        mCityid = obj.optString("cityid");
        mCuntyid = obj.optString("countyid");
        mTownid = obj.optString("townid");
        // optDouble returns NaN, not 0, when the key is absent or not numeric, so a listing
        // without coordinates carries NaN in mLon and mLat.
        mLon = obj.optDouble("lon");
        mLat = obj.optDouble("lat");
        mPhone = obj.optString("phone");
        mDeadline = obj.optString("deadline");
        mCategoryInfo = obj.optInt("categoryInfo");
        mQQ = obj.optString("qq");
        mSpecifications = obj.optString("specifications");
        // As with the coordinates, a missing or non-numeric "batchPrice" yields NaN.
        mBatchPrice = obj.optDouble("batchPrice");
        mBatchNum = obj.optString("batchNum");
        mBatchUnit = obj.optString("batchUnit");
        mSupplyStatus = obj.optInt("supplyStatus");
        mDateListing = obj.optString("dateListing");
        mProductNo = obj.optString("productNo");
        mItemDesc = obj.optString("itemDesc");
        mTradeServicec = obj.optString("tradeService");
        mLogisticsService = obj.optString("logisticsService");
        mPackService = obj.optString("packService");
        mQualityService = obj.optString("qualityService");
        mCategoryName = obj.optString("categoryName");
        // A missing distance becomes NaN, and getDistance then formats it as "NaN".
        mDistance = obj.optDouble("distance");
        mUsername = obj.optString("username");
        mMinDifference = obj.optString("minDifference");
        mToastSalesNum = obj.optInt("totalSalesNum");
        freightTemplateEnum = obj.optString("freightTemplateEnum");
        // getJSONObject throws if "user" exists but is not an object, for example a JSON null or a
        // string. The catch only prints the trace and leaves mSecondUser null, so the rest of the
        // fields are still parsed.
        try {
            if (obj.has("user")) {
                JSONObject jsonObject = obj.getJSONObject("user");
                mSecondUser = new SecondUser(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        seeNum = obj.optInt("seeNum");

        typeLayer = obj.optString("typeLayer");

        adStatus = obj.optInt("adStatus");

        adHourNums = obj.optString("adHourNums");

        topStatus = obj.optInt("topStatus");

        topDayNums = obj.optString("topDayNums");

        freeShippingStatus = obj.optBoolean("freeShippingStatus");

        top = obj.optInt("top");

        ad = obj.optInt("ad");

        mIdentityAuthenticationType = obj.optInt("identityAuthenticationType");

        mBusinessLicenseType = obj.optInt("businessLicenseType");

        vip = obj.optInt("vip");

        // When the key is absent, the field keeps its initial 0, which matches what optInt alone
        // would give.
        if (obj.has("adNumber")) {
            adNumber = obj.optInt("adNumber");
        }

        if (obj.has("topNumber")) {
            topNumber = obj.optInt("topNumber");
        }

        userIdentityTypeId = obj.optLong("userIdentityTypeId");

        userIdentityTypeName = obj.optString("userIdentityTypeName");

        userPositionTypeName = obj.optString("userPositionTypeName");

        billing = obj.optInt("billing");

        deposit = obj.optInt("deposit");

        hotSearch = obj.optInt("hotSearch");

        video = obj.optString("video");

        // The type falls back to the string "0" only when the key is absent. A present key is read
        // with optString, so its value is kept as text.
        if (obj.has("type")){
            type = obj.optString("type");
        }else{
            type = "0";
        }
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read and corrupts the object.
     */
    protected CommodityItemInfo(Parcel in) {
        video = in.readString();
        mId = in.readString();
        mBusinessId = in.readString();
        mTitle = in.readString();
        mSellPoint = in.readString();
        mNum = in.readString();
        mBarcode = in.readString();
        mImage = in.readString();
        mCid = in.readString();
        mBusinessAddress = in.readString();
        mStatus = in.readInt();
        mCreated = in.readString();
        mUpdated = in.readString();
        mProvinceid = in.readString();
        mCityid = in.readString();
        mCuntyid = in.readString();
        mTownid = in.readString();
        mLon = in.readDouble();
        mLat = in.readDouble();
        mPhone = in.readString();
        mDeadline = in.readString();
        mCategoryInfo = in.readInt();
        mQQ = in.readString();
        mSpecifications = in.readString();
        mBatchPrice = in.readDouble();
        mBatchNum = in.readString();
        mBatchUnit = in.readString();
        mSupplyStatus = in.readInt();
        mDateListing = in.readString();
        mProductNo = in.readString();
        mItemDesc = in.readString();
        mTradeServicec = in.readString();
        mLogisticsService = in.readString();
        mPackService = in.readString();
        mQualityService = in.readString();
        mCategoryName = in.readString();
        mDistance = in.readDouble();
        mUsername = in.readString();
        mMinDifference = in.readString();
        mToastSalesNum = in.readInt();
        // Uses SecondUser's class loader to rebuild the nested object. It yields null when null
        // was written.
        mSecondUser = in.readParcelable(SecondUser.class.getClassLoader());
        seeNum = in.readInt();
        typeLayer = in.readString();
        adStatus = in.readInt();
        adHourNums = in.readString();
        topStatus = in.readInt();
        topDayNums = in.readString();
        freightTemplateEnum = in.readString();
        // The boolean travels as one byte: writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        freeShippingStatus = in.readByte() != 0;
        top = in.readInt();
        ad = in.readInt();
        mIdentityAuthenticationType = in.readInt();
        mBusinessLicenseType = in.readInt();
        vip = in.readInt();
        adNumber = in.readInt();
        topNumber = in.readInt();
        userIdentityTypeId = in.readLong();
        userIdentityTypeName = in.readString();
        userPositionTypeName = in.readString();
        billing = in.readInt();
        deposit = in.readInt();
        hotSearch = in.readInt();
        // Second read of video, matching its second write at the end of writeToParcel. Both
        // positions carry the same value.
        video = in.readString();
        type = in.readString();
    }

    /**
     * Defines the parcel layout that the Parcel constructor must mirror field by field. Strings,
     * ints, doubles and the long keep their own widths, so the type used for each field must also
     * match on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // video is written first here and again near the end, so the layout holds it twice.
        dest.writeString(video);
        dest.writeString(mId);
        dest.writeString(mBusinessId);
        dest.writeString(mTitle);
        dest.writeString(mSellPoint);
        dest.writeString(mNum);
        dest.writeString(mBarcode);
        dest.writeString(mImage);
        dest.writeString(mCid);
        dest.writeString(mBusinessAddress);
        dest.writeInt(mStatus);
        dest.writeString(mCreated);
        dest.writeString(mUpdated);
        dest.writeString(mProvinceid);
        dest.writeString(mCityid);
        dest.writeString(mCuntyid);
        dest.writeString(mTownid);
        dest.writeDouble(mLon);
        dest.writeDouble(mLat);
        dest.writeString(mPhone);
        dest.writeString(mDeadline);
        dest.writeInt(mCategoryInfo);
        dest.writeString(mQQ);
        dest.writeString(mSpecifications);
        dest.writeDouble(mBatchPrice);
        dest.writeString(mBatchNum);
        dest.writeString(mBatchUnit);
        dest.writeInt(mSupplyStatus);
        dest.writeString(mDateListing);
        dest.writeString(mProductNo);
        dest.writeString(mItemDesc);
        dest.writeString(mTradeServicec);
        dest.writeString(mLogisticsService);
        dest.writeString(mPackService);
        dest.writeString(mQualityService);
        dest.writeString(mCategoryName);
        dest.writeDouble(mDistance);
        dest.writeString(mUsername);
        dest.writeString(mMinDifference);
        dest.writeInt(mToastSalesNum);
        // Nests SecondUser with the same flags. A null mSecondUser is written as a null marker,
        // which the reader turns back into null.
        dest.writeParcelable(mSecondUser, flags);
        dest.writeInt(seeNum);
        dest.writeString(typeLayer);
        dest.writeInt(adStatus);
        dest.writeString(adHourNums);
        dest.writeInt(topStatus);
        dest.writeString(topDayNums);
        dest.writeString(freightTemplateEnum);
        // Parcel has no direct boolean writer here, so the flag is encoded as a byte, 1 or 0.
        dest.writeByte((byte) (freeShippingStatus ? 1 : 0));
        dest.writeInt(top);
        dest.writeInt(ad);
        dest.writeInt(mIdentityAuthenticationType);
        dest.writeInt(mBusinessLicenseType);
        dest.writeInt(vip);
        dest.writeInt(adNumber);
        dest.writeInt(topNumber);
        dest.writeLong(userIdentityTypeId);
        dest.writeString(userIdentityTypeName);
        dest.writeString(userPositionTypeName);
        dest.writeInt(billing);
        dest.writeInt(deposit);
        dest.writeInt(hotSearch);
        // Second write of video. The Parcel constructor reads it again at this same position to
        // keep the two sides aligned.
        dest.writeString(video);
        dest.writeString(type);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so the platform can rebuild instances, and arrays of them, from a
     * Parcel. createFromParcel hands off to the protected Parcel constructor.
     */
    public static final Creator<CommodityItemInfo> CREATOR = new Creator<CommodityItemInfo>() {
        @Override
        public CommodityItemInfo createFromParcel(Parcel in) {
            return new CommodityItemInfo(in);
        }

        @Override
        public CommodityItemInfo[] newArray(int size) {
            return new CommodityItemInfo[size];
        }
    };

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getBusinessId() {
        return mBusinessId;
    }

    public void setBusinessId(String businessId) {
        mBusinessId = businessId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSellPoint() {
        return mSellPoint;
    }

    public void setSellPoint(String sellPoint) {
        mSellPoint = sellPoint;
    }

    public String getNum() {
        return mNum;
    }

    public void setNum(String num) {
        mNum = num;
    }

    public String getBarcode() {
        return mBarcode;
    }

    public void setBarcode(String barcode) {
        mBarcode = barcode;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public String getCid() {
        return mCid;
    }

    public void setCid(String cid) {
        mCid = cid;
    }

    public String getBusinessAddress() {
        return mBusinessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        mBusinessAddress = businessAddress;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String created) {
        mCreated = created;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdated(String updated) {
        mUpdated = updated;
    }

    public String getProvinceid() {
        return mProvinceid;
    }

    public void setProvinceid(String provinceid) {
        mProvinceid = provinceid;
    }

    public String getCityid() {
        return mCityid;
    }

    public void setCityid(String cityid) {
        mCityid = cityid;
    }

    public String getCuntyid() {
        return mCuntyid;
    }

    public void setCuntyid(String cuntyid) {
        mCuntyid = cuntyid;
    }

    public String getTownid() {
        return mTownid;
    }

    public void setTownid(String townid) {
        mTownid = townid;
    }

    /**
     * Returns NaN when the object was parsed from JSON that lacked "lon". Check with Double.isNaN
     * before using it in any distance math.
     */
    public double  getLon() {
        return mLon;
    }

    public void setLon(double  lon) {
        mLon = lon;
    }

    public double getLat() {
        return mLat;
    }

    public void setLat(double lat) {
        mLat = lat;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getDeadline() {
        return mDeadline;
    }

    public void setDeadline(String deadline) {
        mDeadline = deadline;
    }

    public int getCategoryInfo() {
        return mCategoryInfo;
    }

    public void setCategoryInfo(int categoryinfo) {
        mCategoryInfo = categoryinfo;
    }

    public String getQQ() {
        return mQQ;
    }

    public void setQQ(String qQ) {
        mQQ = qQ;
    }

    public String getSpecifications() {
        return mSpecifications;
    }

    public void setSpecifications(String specifications) {
        mSpecifications = specifications;
    }

    /**
     * May be NaN after JSON parsing, for the same reason as the coordinates.
     */
    public double getBatchPrice() {
        return mBatchPrice;
    }

    public void setBatchPrice(double batchPrice) {
        mBatchPrice = batchPrice;
    }

    public String getBatchNum() {
        return mBatchNum;
    }

    public void setBatchNum(String batchNum) {
        mBatchNum = batchNum;
    }

    public String getBatchUnit() {
        return mBatchUnit;
    }

    public void setBatchUnit(String batchUnit) {
        mBatchUnit = batchUnit;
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

    public String getProductNo() {
        return mProductNo;
    }

    public void setProductNo(String productNo) {
        mProductNo = productNo;
    }

    public String getItemDesc() {
        return mItemDesc;
    }

    public void setItemDesc(String itemDesc) {
        mItemDesc = itemDesc;
    }

    public String getTradeServicec() {
        return mTradeServicec;
    }

    public void setTradeServicec(String tradeServicec) {
        mTradeServicec = tradeServicec;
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

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    /**
     * Formats the stored double to one decimal place with the default locale instead of returning
     * the number itself. For example, 12.34 gives "12.3" and 0.06 gives "0.1". A locale that uses
     * a comma separator gives "12,3", and a NaN distance gives "NaN".
     */
    public String getDistance() {
        return String.format("%.1f", mDistance);
    }

    /**
     * Takes the raw double, unlike the getter, which returns formatted text.
     */
    public void setDistance(double distance) {
        mDistance = distance;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getMinDifference() {
        return mMinDifference;
    }

    public void setMinDifference(String minDifference) {
        mMinDifference = minDifference;
    }

    /**
     * May return null; see the field mSecondUser.
     */
    public SecondUser getSecondUser() {
        return mSecondUser;
    }

    public void setSecondUser(SecondUser secondUser) {
        mSecondUser = secondUser;
    }

    /**
     * Value parsed from the "totalSalesNum" key; 0 when absent.
     */
    public int getmToastSalesNum() {
        return mToastSalesNum;
    }

    public void setmToastSalesNum(int mToastSalesNum) {
        this.mToastSalesNum = mToastSalesNum;
    }

    public int getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(int seeNum) {
        this.seeNum = seeNum;
    }

    public String getTypeLayer() {
        return typeLayer;
    }

    public void setTypeLayer(String typeLayer) {
        this.typeLayer = typeLayer;
    }

    public int getAdStatus() {
        return adStatus;
    }

    /**
     * Stays 0 when "adNumber" was absent from the JSON.
     */
    public int getAdNumber() {
        return adNumber;
    }

    public void setAdNumber(int adNumber) {
        this.adNumber = adNumber;
    }

    /**
     * Stays 0 when "topNumber" was absent from the JSON.
     */
    public int getTopNumber() {
        return topNumber;
    }

    public void setTopNumber(int topNumber) {
        this.topNumber = topNumber;
    }

    public void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }

    public String getAdHourNums() {
        return adHourNums;
    }

    public void setAdHourNums(String adHourNums) {
        this.adHourNums = adHourNums;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public String getTopDayNums() {
        return topDayNums;
    }

    public void setTopDayNums(String topDayNums) {
        this.topDayNums = topDayNums;
    }

    public String getFreightTemplateEnum() {
        return freightTemplateEnum;
    }

    public void setFreightTemplateEnum(String freightTemplateEnum) {
        this.freightTemplateEnum = freightTemplateEnum;
    }

    /**
     * False when "freeShippingStatus" is absent. optBoolean also accepts the strings "true" and
     * "false".
     */
    public boolean isFreeShippingStatus() {
        return freeShippingStatus;
    }

    public void setFreeShippingStatus(boolean freeShippingStatus) {
        this.freeShippingStatus = freeShippingStatus;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getAd() {
        return ad;
    }

    public void setAd(int ad) {
        this.ad = ad;
    }

    public int getmIdentityAuthenticationType() {
        return mIdentityAuthenticationType;
    }

    public void setmIdentityAuthenticationType(int mIdentityAuthenticationType) {
        this.mIdentityAuthenticationType = mIdentityAuthenticationType;
    }

    public int getmBusinessLicenseType() {
        return mBusinessLicenseType;
    }

    public void setmBusinessLicenseType(int mBusinessLicenseType) {
        this.mBusinessLicenseType = mBusinessLicenseType;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getUserIdentityTypeName() {
        return userIdentityTypeName;
    }

    public void setUserIdentityTypeName(String userIdentityTypeName) {
        this.userIdentityTypeName = userIdentityTypeName;
    }

    public int getBilling() {
        return billing;
    }

    public void setBilling(int billing) {
        this.billing = billing;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    /**
     * 0 when "userIdentityTypeId" is absent or not numeric.
     */
    public long getUserIdentityTypeId() {
        return userIdentityTypeId;
    }

    public void setUserIdentityTypeId(long userIdentityTypeId) {
        this.userIdentityTypeId = userIdentityTypeId;
    }

    public int getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(int hotSearch) {
        this.hotSearch = hotSearch;
    }

    public String getUserPositionTypeName() {
        return userPositionTypeName;
    }

    public void setUserPositionTypeName(String userPositionTypeName) {
        this.userPositionTypeName = userPositionTypeName;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Substitutes "0" for a null type. This covers objects built with the no-arg constructor and a
     * null passed to setType, so callers never receive null from here.
     */
    public String getType() {
        return type == null ? "0" : type;
    }

    /**
     * Stores null as given; the getter is what maps it to "0".
     */
    public void setType(String type) {
        this.type = type;
    }
}
