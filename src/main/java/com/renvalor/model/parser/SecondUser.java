/*
 * Holds one user's account record, filled either from a server JSON object or rebuilt from an
 * Android Parcel, and passed between components as a Parcelable. The JSON constructor uses
 * optString and optInt, so a missing key gives an empty string or 0 instead of throwing.
 * writeToParcel and the Parcel constructor must handle the same fields in exactly the same order
 * and with the same types, so a new field has to be added at the same position in both. Two
 * derived views sit on top of the raw fields: isVerifyReal tests the authentication type, and
 * getSenderName falls back to a processed phone number when the username is blank.
 */
package com.renvalor.model.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.utils.CalculateUtils;

import org.json.JSONObject;

public class SecondUser implements Parcelable {

    private String mUsername;//用户名,

    private String mPassword;//密码,

    /**
     * The empty default never survives construction, because both constructors assign this field,
     * and the Parcel one can set it to null.
     */
    private String mPhone = "";//": "手机号",

    private String mEmail;//": "电邮",

    private String mCreated;//": "创建时间",

    private String mUpdated;//": "更新时间",

    /**
     * Filled from the JSON key "salt".
     */
    private String mStalt;//": "盐",

    private String mUserType;//": 用户类型",

    private String mTypeName;//类型名称

    /**
     * Only the value 1 means authenticated in isVerifyReal, and a missing JSON key leaves it 0.
     */
    private int mIdentityAuthenticationType;//认证类型

    private String mCardnum;//": "身份证号",

    private String mImage;//": "头像",

    /**
     * Filled from the JSON key "validateCode".
     */
    private String mValidatCode;

    private String mPhoneValidateCode;

    private String mCredentialsSalt;

    private int mBusinessLicenseType;//营业执照状态
    /**
     * Read from JSON "vip" and set to 0 when that key is missing; in the Parcel it sits between
     * mBusinessLicenseType and mCompanyName.
     */
    private int vip;
    private String mCompanyName;//公司名称

    private String mRegNum;//":"企业注册号"

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel, or every
     * later field shifts; for example, swapping two readString calls would silently swap phone and
     * email.
     */
    protected SecondUser(Parcel in) {
        mUsername = in.readString();
        mPassword = in.readString();
        mPhone = in.readString();
        mEmail = in.readString();
        mCreated = in.readString();
        mUpdated = in.readString();
        mStalt = in.readString();
        mUserType = in.readString();
        mTypeName = in.readString();
        mIdentityAuthenticationType = in.readInt();
        mCardnum = in.readString();
        mImage = in.readString();
        mValidatCode = in.readString();
        mPhoneValidateCode = in.readString();
        mCredentialsSalt = in.readString();
        mBusinessLicenseType = in.readInt();
        vip = in.readInt();
        mCompanyName = in.readString();
        mRegNum = in.readString();
    }

    /**
     * optString turns a JSON null into the text "null", which is why getSenderName checks for that
     * string as well as for empty.
     */
    public SecondUser(JSONObject jsonObject) {

        mUsername = jsonObject.optString("username");
        mPassword = jsonObject.optString("password");
        mPhone = jsonObject.optString("phone");
        mEmail = jsonObject.optString("email");
        mCreated = jsonObject.optString("created");
        mUpdated = jsonObject.optString("updated");
        mStalt = jsonObject.optString("salt");
        mUserType = jsonObject.optString("userType");
        mTypeName = jsonObject.optString("typeName");
        mIdentityAuthenticationType = jsonObject.optInt("identityAuthenticationType");
        mCardnum = jsonObject.optString("cardnum");
        mImage = jsonObject.optString("image");
        mValidatCode = jsonObject.optString("validateCode");
        mPhoneValidateCode = jsonObject.optString("phoneValidateCode");
        mCredentialsSalt = jsonObject.optString("credentialsSalt");
        mBusinessLicenseType = jsonObject.optInt("businessLicenseType");
        vip = jsonObject.optInt("vip");
        mCompanyName = jsonObject.optString("companyName");
        mRegNum = jsonObject.optString("regNum");
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String mUsername) {
        this.mUsername = mUsername;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String mCreated) {
        this.mCreated = mCreated;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdated(String mUpdated) {
        this.mUpdated = mUpdated;
    }

    public String getStalt() {
        return mStalt;
    }

    public void setStalt(String mStalt) {
        this.mStalt = mStalt;
    }

    public String getUserType() {
        return mUserType;
    }

    public void setUserType(String mUserType) {
        this.mUserType = mUserType;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public void setTypeName(String mTypeName) {
        this.mTypeName = mTypeName;
    }

    public int getIdentityAuthenticationType() {
        return mIdentityAuthenticationType;
    }

    public void setIdentityAuthenticationType(int mIdentityAuthenticationType) {
        this.mIdentityAuthenticationType = mIdentityAuthenticationType;
    }

    public String getCardnum() {
        return mCardnum;
    }

    public void setCardnum(String mCardnum) {
        this.mCardnum = mCardnum;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String mImage) {
        this.mImage = mImage;
    }

    public String getValidatCode() {
        return mValidatCode;
    }

    public void setValidatCode(String mValidatCode) {
        this.mValidatCode = mValidatCode;
    }

    public String getPhoneValidateCode() {
        return mPhoneValidateCode;
    }

    public void setPhoneValidateCode(String mPhoneValidateCode) {
        this.mPhoneValidateCode = mPhoneValidateCode;
    }

    public String getCredentialsSalt() {
        return mCredentialsSalt;
    }

    public void setCredentialsSalt(String mCredentialsSalt) {
        this.mCredentialsSalt = mCredentialsSalt;
    }

    /**
     * 是否实名认证
     *
     * @return true认证 false未认证
     */
    public boolean isVerifyReal() {
        // Any number other than 1, including the 0 that a missing key produces, returns false.
        return mIdentityAuthenticationType == 1;
    }

    /**
     * 拿到发件人的姓名
     * 如果用户名不存在，以处理后的手机号代替
     */
    public String getSenderName() {
        // Java null covers values set through setUsername or read from a Parcel, and "null" covers
        // a JSON null; for example, an empty username returns CalculateUtils.subStringPhone(phone)
        // instead.
        if (getUsername() == null || getUsername().isEmpty() || getUsername().equals("null")) {
            return CalculateUtils.subStringPhone(getPhone());
        }
        return mUsername;
    }

    public int getBusinessLicenseType() {
        return mBusinessLicenseType;
    }

    public void setBusinessLicenseType(int mBusinessLicenseType) {
        this.mBusinessLicenseType = mBusinessLicenseType;
    }


    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String mCompanyName) {
        this.mCompanyName = mCompanyName;
    }

    public String getRegNum() {
        return mRegNum;
    }

    public void setRegNum(String mRegNum) {
        this.mRegNum = mRegNum;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the contract read back by the Parcel constructor, with the three
        // ints at positions 10, 16 and 17.
        parcel.writeString(mUsername);
        parcel.writeString(mPassword);
        parcel.writeString(mPhone);
        parcel.writeString(mEmail);
        parcel.writeString(mCreated);
        parcel.writeString(mUpdated);
        parcel.writeString(mStalt);
        parcel.writeString(mUserType);
        parcel.writeString(mTypeName);
        parcel.writeInt(mIdentityAuthenticationType);
        parcel.writeString(mCardnum);
        parcel.writeString(mImage);
        parcel.writeString(mValidatCode);
        parcel.writeString(mPhoneValidateCode);
        parcel.writeString(mCredentialsSalt);
        parcel.writeInt(mBusinessLicenseType);
        parcel.writeInt(vip);
        parcel.writeString(mCompanyName);
        parcel.writeString(mRegNum);
    }

    /**
     * Used by the Parcelable mechanism to recreate single instances and arrays of this type.
     */
    public static final Creator<SecondUser> CREATOR = new Creator<SecondUser>() {
        @Override
        public SecondUser createFromParcel(Parcel in) {
            return new SecondUser(in);
        }

        @Override
        public SecondUser[] newArray(int size) {
            return new SecondUser[size];
        }
    };
}
