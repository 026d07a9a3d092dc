/*
 * Holds a user profile that parse fills from a server JSON object and that moves between Android
 * components as a Parcelable. parse copies each key with optString, optInt or optLong, so a
 * missing key becomes "", 0 or 0L. It reads seven expiration dates from a nested
 * payItemExpirationDate object. The Parcel constructor and writeToParcel move the same fields in
 * the same sequence, and CREATOR sends unparcelling through that constructor. A few accessors
 * interpret raw values: getPhone decrypts the stored phone unless it is already 11 characters,
 * getSenderName falls back to that phone, and isSetPwd, isPerfect and isVerifyReal turn strings or
 * codes into booleans.
 */
package com.renvalor.model.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.RSAEncrypt;
import com.renvalor.utils.StringUtil;

import org.json.JSONObject;

/**
 * Most fields take the name of their JSON key, but some do not: mStalt is read from "salt" and
 * mValidatCode from "validateCode".
 */
public class GCUser implements Parcelable {
    
    private String mUsername;
    private String mPassword;
    /**
     * Starts empty rather than null, because getPhone reads its length first. An instance made
     * with the no-argument constructor therefore has a value to measure before parse or setPhone
     * runs.
     */
    private String mPhone = "";
    private String mEmail;
    private String mCreated;
    private String mUpdated;
    private String mStalt;
    private String mUserType;
    private int  vip;
    private int  vipType;
    private String  vipExpirationDate;
    private String mTypeName;
    private int mType;
    private int mIdentityAuthenticationType;
    private String mCardnum;
    private String mImage;
    private String mValidatCode;
    private String mPhoneValidateCode;
    private String mCredentialsSalt;
    private int mBusinessLicenseType;
    private String mCompanyName;
    private String mRegNum;
    private int mProxy;
    /**
     * isSetPwd treats null, "" and the text "null" in this field as no password.
     */
    private String traderPassword;
    private String perfect;
    //个人信息是否完善

    private String nickname;
    //昵称
    private Long userIdentityTypeId;
    //身份编号

    private Long cardId;
    /**
     * The Parcel constructor reads this last and writeToParcel writes it last, while parse takes
     * it between cardId and nickname. Only the two parcel methods have to agree on its position.
     */
    private int pushType;
    private String userIdentityTypeName;
    //身份名称
    private String strengthIntroduction;
    //优势介绍
    private int intelligentType;
    //智农档案
    private Long userPositionTypeId;
    //岗位编号
    private String userPositionTypeName;
    //岗位名称
    private String address;
    //店铺地址
    private String shopName;
    //店铺名称
    private String weixinCode;
    //微信号
    private int billing;
    //开单赠月会员
    private int dailyBusiness;
    //日常经营券
    private int weixinCard;
    //微信名片
    private int hotSearch;
    //热搜置顶
    private int openShop;
    //农货店
    private int advancedCertification;
    //高级认证
    private int accurateSelection;
    //精准选客
    private String openShopExpirationDate;
    //农货店到期时间
    private String wechatCardExpirationDate;
    //微信名片到期时间
    private String openOrderExpirationDate;
    //开单赠月会员到期时间
    private String advancedExpirationDate;
    //高级认证到期时间
    private String dailyBusinessExpirationDate;
    //日常经营券到期时间
    private String hotSearchExpirationDate;
    //热搜置顶到期时间
    private String accurateSelectionExpirationDate;
    //精准选客到期时间
    private String deposit;
    //是否收取保证金

    public String getTraderPassword() {
        return traderPassword;
    }

    /**
     * Returns true only for a non-empty value other than the text "null". Android's optString
     * gives "" for a missing key and "null" for a JSON null, so both server forms of "no password"
     * read as false. Example: "" gives false, "null" gives false, "abc" gives true.
     */
    public boolean isSetPwd() {
        return traderPassword != null && !traderPassword.equals("null")&& !traderPassword.isEmpty();
    }

    public void setTraderPassword(String traderPassword) {
        this.traderPassword = traderPassword;
    }

    /**
     * Leaves every field at its Java default except mPhone. Callers fill the object through parse
     * or the setters.
     */
    public GCUser() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel stores no
     * field names. The three Long ids come back boxed from the longs that were written, so an id
     * that was null before parcelling arrives as 0, not null.
     */
    protected GCUser(Parcel in) {
        mUsername = in.readString();
        mPassword = in.readString();
        mPhone= in.readString();
        mEmail = in.readString();
        mCreated = in.readString();
        mUpdated = in.readString();
        mStalt = in.readString();
        mUserType = in.readString();
        // mType is read before mTypeName, the reverse of their declaration order, to match
        // writeToParcel.
        mType = in.readInt();
        mTypeName = in.readString();
        mIdentityAuthenticationType = in.readInt();
        mCardnum = in.readString();
        mImage = in.readString();
        mValidatCode = in.readString();
        mPhoneValidateCode = in.readString();
        mCredentialsSalt = in.readString();
        mBusinessLicenseType = in.readInt();
        mCompanyName = in.readString();
        mRegNum = in.readString();
        mProxy = in.readInt();
        vip = in.readInt();
        vipType = in.readInt();
        vipExpirationDate = in.readString();
        traderPassword = in.readString();
        perfect = in.readString();//个人信息是否完善
        cardId = in.readLong();
        nickname = in.readString();//昵称
        userIdentityTypeId = in.readLong();//身份编号
        userIdentityTypeName = in.readString();//身份名称
        strengthIntroduction = in.readString();//优势介绍
        intelligentType = in.readInt();//智农档案
        userPositionTypeId = in.readLong();//岗位编号
        userPositionTypeName = in.readString();//岗位名称
        address = in.readString();//店铺地址
        shopName = in.readString();//店铺名称
        weixinCode = in.readString();//微信号
        billing = in.readInt();//开单赠月会员
        dailyBusiness = in.readInt();//日常经营券
        weixinCard = in.readInt();//微信名片
        hotSearch = in.readInt();//热搜置顶
        openShop = in.readInt();//农货店
        advancedCertification = in.readInt();//高级认证
        accurateSelection = in.readInt();//精准选客
        openShopExpirationDate = in.readString();//农货店到期时间
        wechatCardExpirationDate = in.readString();//微信名片到期时间
        openOrderExpirationDate = in.readString();//开单赠月会员到期时间
        advancedExpirationDate = in.readString();//高级认证到期时间
        dailyBusinessExpirationDate = in.readString();//日常经营券到期时间
        hotSearchExpirationDate = in.readString();//热搜置顶到期时间
        accurateSelectionExpirationDate = in.readString();//精准选客到期时间
        deposit = in.readString();//是否收取保证金
        pushType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must follow the read order of GCUser(Parcel)
        dest.writeString(mUsername);
        dest.writeString(mPassword);
        dest.writeString(mPhone);
        dest.writeString(mEmail);
        dest.writeString(mCreated);
        dest.writeString(mUpdated);
        dest.writeString(mStalt);
        dest.writeString(mUserType);
        dest.writeInt(mType);
        dest.writeString(mTypeName);
        dest.writeInt(mIdentityAuthenticationType);
        dest.writeString(mCardnum);
        dest.writeString(mImage);
        dest.writeString(mValidatCode);
        dest.writeString(mPhoneValidateCode);
        dest.writeString(mCredentialsSalt);
        dest.writeInt(mBusinessLicenseType);
        dest.writeString(mCompanyName);
        dest.writeString(mRegNum);
        dest.writeInt(mProxy);
        dest.writeInt(vip);
        dest.writeInt(vipType);
        dest.writeString(vipExpirationDate);
        dest.writeString(traderPassword);
        dest.writeString(perfect);
        // writeLong takes a primitive, so cardId, userIdentityTypeId and userPositionTypeId are
        // written as 0 when null, the same value optLong gives for a missing key.
        dest.writeLong(cardId == null ? 0L : cardId);
        dest.writeString(nickname);
        dest.writeLong(userIdentityTypeId == null ? 0L : userIdentityTypeId);
        dest.writeString(userIdentityTypeName);
        dest.writeString(strengthIntroduction);
        dest.writeInt(intelligentType);
        dest.writeLong(userPositionTypeId == null ? 0L : userPositionTypeId);
        dest.writeString(userPositionTypeName);
        dest.writeString(address);
        dest.writeString(shopName);
        dest.writeString(weixinCode);
        dest.writeInt(billing);
        dest.writeInt(dailyBusiness);
        dest.writeInt(weixinCard);
        dest.writeInt(hotSearch);
        dest.writeInt(openShop);
        dest.writeInt(advancedCertification);
        dest.writeInt(accurateSelection);
        dest.writeString(openShopExpirationDate);
        dest.writeString(wechatCardExpirationDate);
        dest.writeString(openOrderExpirationDate);
        dest.writeString(advancedExpirationDate);
        dest.writeString(dailyBusinessExpirationDate);
        dest.writeString(hotSearchExpirationDate);
        dest.writeString(accurateSelectionExpirationDate);
        dest.writeString(deposit);
        dest.writeInt(pushType);
    }

    /**
     * Returns 0 to report that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by its name to rebuild GCUser objects and arrays of them.
     * createFromParcel hands the parcel to the Parcel constructor.
     */
    public static final Creator<GCUser> CREATOR = new Creator<GCUser>() {
        @Override
        public GCUser createFromParcel(Parcel in) {
            return new GCUser(in);
        }

        @Override
        public GCUser[] newArray(int size) {
            return new GCUser[size];
        }
    };

    /**
     * Overwrites the fields of this instance from one user JSON object and returns this, so the
     * call can be chained after new GCUser(). Scalar keys use opt accessors, so a missing key
     * gives "" for strings, 0 for ints and 0L for the Long ids; those ids are therefore never null
     * after parsing. Android's optString also turns a JSON null into the text "null", which is why
     * several checks below test for that string.
     */
    public GCUser parse(JSONObject object) {
        mUsername = object.optString("username");
        mPassword = object.optString("password");
        mPhone = object.optString("phone");
        mEmail = object.optString("email");
        mCreated = object.optString("created");
        mUpdated = object.optString("updated");
        mStalt = object.optString("salt");
        mUserType = object.optString("userType");
        mTypeName = object.optString("typeName");
        mType = object.optInt("type");
        mIdentityAuthenticationType = object.optInt("identityAuthenticationType");
        mCardnum = object.optString("cardnum");
        mImage = object.optString("image");
        mValidatCode = object.optString("validateCode");
        mPhoneValidateCode = object.optString("phoneValidateCode");
        mCredentialsSalt = object.optString("credentialsSalt");
        mBusinessLicenseType = object.optInt("businessLicenseType");
        mCompanyName= object.optString("companyName");
        mRegNum = object.optString("regNum");
        mProxy = object.optInt("proxy");
        traderPassword = object.optString("traderPassword");
        vip = object.optInt("vip");
        vipType = object.optInt("vipType");
        vipExpirationDate = object.optString("vipExpirationDate");
        perfect = object.optString("perfect");
        // optLong returns a primitive long, which autoboxes into the Long field, so an absent
        // cardId is stored as 0.
        cardId =object.optLong("cardId");
        pushType =object.optInt("pushType");
        nickname = object.optString("nickname");
        userIdentityTypeId = object.optLong("userIdentityTypeId");
        userIdentityTypeName = object.optString("userIdentityTypeName");
        strengthIntroduction = object.optString("strengthIntroduction");
        intelligentType = object.optInt("intelligentType");
        userPositionTypeId = object.optLong("userPositionTypeId");
        userPositionTypeName = object.optString("userPositionTypeName");
        address = object.optString("address");
        shopName = object.optString("shopName");
        weixinCode = object.optString("weixinCode");
        billing = object.optInt("billing");
        dailyBusiness = object.optInt("dailyBusiness");
        weixinCard = object.optInt("weixinCard");
        hotSearch = object.optInt("hotSearch");
        openShop = object.optInt("openShop");
        advancedCertification = object.optInt("advancedCertification");
        accurateSelection = object.optInt("accurateSelection");
        // getJSONObject throws instead of returning null when payItemExpirationDate is absent or
        // is not an object. The exception is caught and printed. Only this branch assigns the
        // seven expiration dates, so after a failure they keep the values they held before the
        // call, which is null on a fresh instance.
        try{
            JSONObject payObj = object.getJSONObject("payItemExpirationDate");
            if(payObj != null){
                // Each date inside the nested object uses optString, so a date key missing there
                // becomes "".
                openShopExpirationDate = payObj.optString("openShopExpirationDate");
                wechatCardExpirationDate = payObj.optString("wechatCardExpirationDate");
                openOrderExpirationDate = payObj.optString("openOrderExpirationDate");
                advancedExpirationDate= payObj.optString("advancedExpirationDate");
                dailyBusinessExpirationDate= payObj.optString("dailyBusinessExpirationDate");
                hotSearchExpirationDate= payObj.optString("hotSearchExpirationDate");
                accurateSelectionExpirationDate= payObj.optString("accurateSelectionExpirationDate");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Sits after the try block, so deposit is still parsed when the nested date object is
        // missing.
        deposit = object.optString("deposit");
        // Returning the same instance lets a caller write new GCUser().parse(json).
        return this;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        this.mUsername = username;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }
    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
    public String getVipExpirationDate() {
        return vipExpirationDate;
    }

    public void setVipExpirationDate(String vipExpirationDate) {
        this.vipExpirationDate = vipExpirationDate;
    }
    /**
     * An 11-character value is treated as a plain phone number and returned unchanged. Any other
     * length is treated as ciphertext and passed to RSAEncrypt.decryptByPublicKey with the key
     * written inline below. Example: an 11-character value comes back as is, while a 12-character
     * value or "" goes to decryption. mPhone must not be null, because its length is read before
     * anything else.
     */
    public String getPhone() {
        if(mPhone.length() == 11){
            return mPhone;
        }else{
            String value = null;
            try {
                value = RSAEncrypt.decryptByPublicKey(mPhone,"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDj47fVjrJbIGdZPTxZIhEYpHqRbACxfijS/wdg/gZee8Jq5rBfUmKUcnhVBFkBJy8GYcAjiVrdlj3zJLnC3z/5mUswabNY+DLr+OHmYD0CRlZSH3eyppDurG37VTqBLn9KTGCaGJFcHQeNGdi/RvuPo6CdfcwSvU8J7uAK7F4BVQIDAQAB");
            } catch (Exception e) {
                e.printStackTrace();
                // Falls back to "" so a failed decryption never leaves this method as an
                // exception.
                value = "";
            }
            return value;

        }
    }

    /**
     * Stores the value as given. getPhone later decides from its length alone whether the value
     * needs decrypting.
     */
    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        this.mEmail = email;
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

    public String getStalt() {
        return mStalt;
    }

    public void setStalt(String stalt) {
        this.mStalt = stalt;
    }

    public String getUserType() {
        return mUserType;
    }

    public void setUserType(String userType) {
        this.mUserType = userType;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public void setTypeName(String typeName) {
        this.mTypeName = typeName;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public int getIdentityAuthenticationType() {
        return mIdentityAuthenticationType;
    }

    /**
     * Despite the parameter's name, this sets mIdentityAuthenticationType, the field isVerifyReal
     * reads. mType changes only through setmType.
     */
    public void setIdentityAuthenticationType(int mType) {
        this.mIdentityAuthenticationType = mType;
    }

    public String getCardnum() {
        return mCardnum;
    }

    public void setCardnum(String cardnum) {
        this.mCardnum = cardnum;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        this.mImage = image;
    }

    public String getValidatCode() {
        return mValidatCode;
    }

    public void setValidatCode(String validatCode) {
        this.mValidatCode = validatCode;
    }

    public String getPhoneValidateCode() {
        return mPhoneValidateCode;
    }

    public void setPhoneValidateCode(String phoneValidateCode) {
        this.mPhoneValidateCode = phoneValidateCode;
    }

    public String getCredentialsSalt() {
        return mCredentialsSalt;
    }

    public void setCredentialsSalt(String credentialsSalt) {
        this.mCredentialsSalt = credentialsSalt;
    }

    /**
     * True only when mIdentityAuthenticationType is exactly 1. Any other code, including the 0
     * that optInt gives for a missing key, reads as false.
     */
    public boolean isVerifyReal(){
        return mIdentityAuthenticationType == 1;
    }

    /**
     * Returns the username unless it is null, empty or the text "null", the form a JSON null takes
     * after optString. In those cases it passes the phone from getPhone, decrypted when its length
     * requires it, to CalculateUtils.subStringPhone. Example: a username of "null" with an
     * 11-character phone sends that phone unchanged to subStringPhone.
     */
    public String getSenderName(){
        if(getUsername() == null || getUsername().isEmpty() || getUsername().equals("null")){
            return CalculateUtils.subStringPhone(getPhone());
        }else{
            return getUsername();
        }
    }

    public int getBusinessLicenseType() {
        return mBusinessLicenseType;
    }

    public void setBusinessLicenseType(int businessLicenseType) {
        this.mBusinessLicenseType = businessLicenseType;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        this.mCompanyName = companyName;
    }

    public String getRegNum() {
        return mRegNum;
    }

    public void setRegNum(String regNum) {
        this.mRegNum = regNum;
    }

    public int getmProxy() {
        return mProxy;
    }

    public void setmProxy(int mProxy) {
        this.mProxy = mProxy;
    }
    /**
     * 获取个人信息是否完善
     * @return
     */
    public String getPerfect(){
        return perfect;
    }
    /**
     * Accepts only the text "true" in any letter case. Example: "TRUE" gives true, while null, "",
     * "1" or "false" give false.
     */
    public boolean isPerfect() {
        if(StringUtil.isEmpty(perfect) || !"true".equalsIgnoreCase(perfect)) {
            return false;
        }else {
            return true;
        }
    }

    /**
     * 设置是否完善个人资料
     * @param perfect
     */
    public void setPerfect(String perfect) {
        this.perfect = perfect;
    }

    /**
     * Null only on a new instance or after setCardId(null). parse and the Parcel constructor both
     * store a primitive long here.
     */
    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Long getUserIdentityTypeId() {
        return userIdentityTypeId;
    }

    public void setUserIdentityTypeId(Long userIdentityTypeId) {
        this.userIdentityTypeId = userIdentityTypeId;
    }

    public String getUserIdentityTypeName() {
        return userIdentityTypeName;
    }

    public void setUserIdentityTypeName(String userIdentityTypeName) {
        this.userIdentityTypeName = userIdentityTypeName;
    }

    public String getStrengthIntroduction() {
        return strengthIntroduction;
    }

    public void setStrengthIntroduction(String strengthIntroduction) {
        this.strengthIntroduction = strengthIntroduction;
    }

    public int getIntelligentType() {
        return intelligentType;
    }

    public void setIntelligentType(int intelligentType) {
        this.intelligentType = intelligentType;
    }

    public Long getUserPositionTypeId() {
        return userPositionTypeId;
    }

    public void setUserPositionTypeId(Long userPositionTypeId) {
        this.userPositionTypeId = userPositionTypeId;
    }

    public String getUserPositionTypeName() {
        return userPositionTypeName;
    }

    public void setUserPositionTypeName(String userPositionTypeName) {
        this.userPositionTypeName = userPositionTypeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getWeixinCode() {
        return weixinCode;
    }

    public void setWeixinCode(String weixinCode) {
        this.weixinCode = weixinCode;
    }

    /**
     * Reads the same field as getUsername, and setmUsername writes the same field as setUsername.
     */
    public String getmUsername() {
        return mUsername;
    }

    public void setmUsername(String mUsername) {
        this.mUsername = mUsername;
    }

    /**
     * The paid-item flags billing through accurateSelection come from optInt, so each is 0 when
     * its key is absent. Each flag has an expiration date string that only the
     * payItemExpirationDate branch of parse fills.
     */
    public int getBilling() {
        return billing;
    }

    public void setBilling(int billing) {
        this.billing = billing;
    }

    public int getDailyBusiness() {
        return dailyBusiness;
    }

    public void setDailyBusiness(int dailyBusiness) {
        this.dailyBusiness = dailyBusiness;
    }

    public int getWeixinCard() {
        return weixinCard;
    }

    public void setWeixinCard(int weixinCard) {
        this.weixinCard = weixinCard;
    }

    public int getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(int hotSearch) {
        this.hotSearch = hotSearch;
    }

    public int getOpenShop() {
        return openShop;
    }

    public void setOpenShop(int openShop) {
        this.openShop = openShop;
    }

    /**
     * Stays null on a fresh instance until a parse finds payItemExpirationDate, and is "" if that
     * object lacks the key. The other six expiration getters behave the same way.
     */
    public String getOpenShopExpirationDate() {
        return openShopExpirationDate;
    }

    public void setOpenShopExpirationDate(String openShopExpirationDate) {
        this.openShopExpirationDate = openShopExpirationDate;
    }

    public String getWechatCardExpirationDate() {
        return wechatCardExpirationDate;
    }

    public void setWechatCardExpirationDate(String wechatCardExpirationDate) {
        this.wechatCardExpirationDate = wechatCardExpirationDate;
    }

    public String getOpenOrderExpirationDate() {
        return openOrderExpirationDate;
    }

    public void setOpenOrderExpirationDate(String openOrderExpirationDate) {
        this.openOrderExpirationDate = openOrderExpirationDate;
    }

    public String getAdvancedExpirationDate() {
        return advancedExpirationDate;
    }

    public void setAdvancedExpirationDate(String advancedExpirationDate) {
        this.advancedExpirationDate = advancedExpirationDate;
    }

    public String getDailyBusinessExpirationDate() {
        return dailyBusinessExpirationDate;
    }

    public void setDailyBusinessExpirationDate(String dailyBusinessExpirationDate) {
        this.dailyBusinessExpirationDate = dailyBusinessExpirationDate;
    }

    public String getHotSearchExpirationDate() {
        return hotSearchExpirationDate;
    }

    public void setHotSearchExpirationDate(String hotSearchExpirationDate) {
        this.hotSearchExpirationDate = hotSearchExpirationDate;
    }

    public String getAccurateSelectionExpirationDate() {
        return accurateSelectionExpirationDate;
    }

    public void setAccurateSelectionExpirationDate(String accurateSelectionExpirationDate) {
        this.accurateSelectionExpirationDate = accurateSelectionExpirationDate;
    }
    public int getAdvancedCertification() {
        return advancedCertification;
    }

    public void setAdvancedCertification(int advancedCertification) {
        this.advancedCertification = advancedCertification;
    }

    public int getAccurateSelection() {
        return accurateSelection;
    }

    public void setAccurateSelection(int accurateSelection) {
        this.accurateSelection = accurateSelection;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }
}
