/*
 * Models a user account record parsed from a JSONObject, covering identity, contact, type codes,
 * account flags and shop details, and makes it Parcelable for passing between Android components.
 * The JSON constructor, writeToParcel and the Parcel constructor each walk the same thirty-two
 * fields in the same order, so adding or moving a field means editing all three together. The
 * remaining methods are plain accessors, apart from getImage, which replaces a null image with an
 * empty string, and getReceiverName, which chooses a display name from the username or the phone.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class BusinessInfo implements Parcelable {
	/**
	 * The one id field, exposed through both getId/setId and getmId/setmId.
	 */
	private String mId;
	private String mUsername;
	private String mPassword;
	private String mPhone;
	private String mEmail;
	private String mCreated;
	private String mUpdated;
	private String mSalt;
	private int mUserType;
	private int mType;
	private String mImage;
	private String mTypeName;
	private int mIdentityAuthenticationType;
	private int mBusinessLicenseType;
	/**
	 * An int parsed with optInt, so a missing or non-numeric value reads as 0.
	 */
	private int vip;
	private String mUseradress;
	private String mCardnum;
	private String mVisitTime;
	private String mValidateCode;
	private String mPhoneValidateCode;
	private String mCredentialsSalt;
	private String mToken;
	/**
	 * The only long field; it is parsed with optLong and parceled with writeLong/readLong, and all
	 * three must keep that width.
	 */
	private long userIdentityTypeId;
	private String userIdentityTypeName;
	private int billing;
	private int deposit;
	private int weixinCard;
	private String shopName;
	private String address;
	private String weixinCode;
	private String nickname;
	private String userPositionTypeName;
	
	/**
	 * Every string field falls back to an empty string when its key is missing and becomes the
	 * text "null" when the JSON value is null; the int and long fields fall back to 0, so the
	 * constructor never throws on missing keys.
	 */
	public BusinessInfo(JSONObject obj){
		
		mId = obj.optString("id");
		mUsername = obj.optString("username");
		mPassword = obj.optString("password");
		mPhone = obj.optString("phone");
		mEmail = obj.optString("email");
        mCreated = obj.optString("created");
        mUpdated = obj.optString("updated");
        mSalt = obj.optString("salt");
		mUserType = obj.optInt("userType");
        mType = obj.optInt("type");
        mImage = obj.optString("image");
        mTypeName = obj.optString("typeName");
        mIdentityAuthenticationType=obj.optInt("identityAuthenticationType");
        mBusinessLicenseType=obj.optInt("businessLicenseType");
        vip=obj.optInt("vip");
        // The JSON key is useradress, spelled the same as the field, and it must match the
        // incoming key exactly for the value to be read.
        mUseradress=obj.optString("useradress");
        mCardnum=obj.optString("cardnum");
        mVisitTime=obj.optString("visitTime");
        mValidateCode=obj.optString("validateCode");
        mPhoneValidateCode=obj.optString("phoneValidateCode");
        mCredentialsSalt=obj.optString("credentialsSalt");
        mToken=obj.optString("token");
        userIdentityTypeId=obj.optLong("userIdentityTypeId");
        userIdentityTypeName=obj.optString("userIdentityTypeName");
        billing=obj.optInt("billing");
        deposit=obj.optInt("deposit");
        weixinCard=obj.optInt("weixinCard");
        shopName=obj.optString("shopName");
        address=obj.optString("address");
        weixinCode=obj.optString("weixinCode");
        nickname=obj.optString("nickname");
        userPositionTypeName=obj.optString("userPositionTypeName");
        
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		 // The order here is the wire layout; the Parcel constructor reads the same thirty-two
		 // values in the same order and types.
		 dest.writeString(this.mId);
        dest.writeString(this.mUsername);
        dest.writeString(this.mPassword);
        dest.writeString(this.mPhone);
        dest.writeString(this.mEmail);
        dest.writeString(this.mCreated);
        dest.writeString(this.mUpdated);
        dest.writeString(this.mSalt);
        dest.writeInt(this.mUserType);
        dest.writeInt(this.mType);
        dest.writeString(this.mImage);
        dest.writeString(this.mTypeName);
        dest.writeInt(this.mIdentityAuthenticationType);
        dest.writeInt(this.mBusinessLicenseType);
        dest.writeInt(this.vip);
        dest.writeString(this.mUseradress);
        dest.writeString(this.mCardnum);
        dest.writeString(this.mVisitTime);
        dest.writeString(this.mValidateCode);
        dest.writeString(this.mPhoneValidateCode);
        dest.writeString(this.mCredentialsSalt);
        dest.writeString(this.mToken);
        // This long sits between two strings, so swapping it for writeInt without changing
        // readLong below would misalign every later field.
        dest.writeLong(this.userIdentityTypeId);
        dest.writeString(this.userIdentityTypeName);
        dest.writeInt(this.billing);
        dest.writeInt(this.deposit);
        dest.writeInt(this.weixinCard);
        dest.writeString(this.shopName);
        dest.writeString(this.address);
        dest.writeString(this.weixinCode);
        dest.writeString(this.nickname);
        dest.writeString(this.userPositionTypeName);

	}
	
	 /**
	  * Reads in exactly the order writeToParcel writes; an inserted or reordered line here shifts
	  * every value after it into the wrong field.
	  */
	 protected BusinessInfo(Parcel in) {
		 
        this.mId = in.readString();
        this.mUsername = in.readString();
        this.mPassword = in.readString();
        this.mPhone = in.readString();
        this.mEmail = in.readString();
        this.mCreated = in.readString();
        this.mUpdated = in.readString();
        this.mSalt = in.readString();
        this.mUserType = in.readInt();
        this.mType = in.readInt();
        this.mImage = in.readString();
        this.mTypeName = in.readString();
        this.mIdentityAuthenticationType=in.readInt();
        this.mBusinessLicenseType=in.readInt();
        this.vip=in.readInt();
        this.mUseradress=in.readString();
        this.mCardnum=in.readString();
        this.mVisitTime=in.readString();
        this.mValidateCode=in.readString();
        this.mPhoneValidateCode=in.readString();
        this.mCredentialsSalt=in.readString();
        this.mToken=in.readString();
        this.userIdentityTypeId=in.readLong();
        this.userIdentityTypeName=in.readString();
        this.billing=in.readInt();
        this.deposit=in.readInt();
        this.weixinCard=in.readInt();
        this.shopName=in.readString();
        this.address=in.readString();
        this.weixinCode=in.readString();
        this.nickname=in.readString();
        this.userPositionTypeName=in.readString();
    }

    public static final Creator<BusinessInfo> CREATOR = new Creator<BusinessInfo>() {
        @Override
        public BusinessInfo createFromParcel(Parcel in) {
            return new BusinessInfo(in);
        }

        @Override
        public BusinessInfo[] newArray(int size) {
            return new BusinessInfo[size];
        }
    };
	
    @Override
	public int describeContents() {
		return 0;
	}
    
    /**
     * Returns the same field as getmId; either accessor pair can be used, and both see the other's
     * changes.
     */
    public String getId() {
		return mId;
	}

	public void setId(String id) {
		this.mId = id;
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

	public String getPhone() {
		return mPhone;
	}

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

	public String getSalt() {
		return mSalt;
	}

	public void setSalt(String salt) {
		this.mSalt = salt;
	}

	public int getUserType() {
		return mUserType;
	}

	public void setUserType(int userType) {
		this.mUserType = userType;
	}

	public int getType() {
		return mType;
	}

	public void setType(int type) {
		this.mType = type;
	}

	/**
	 * Lazily swaps a null image for an empty string and stores it, so later calls and a later
	 * writeToParcel also see the empty string; null can arise only through setImage(null) or a
	 * Parcel.
	 */
	public String getImage() {
		if(mImage==null){
			mImage="";
		}
		return mImage;
	}

	public void setImage(String image) {
		this.mImage=image;
	}

	public String getTypeName() {
		return mTypeName;
	}

	public void setTypeName(String typeName) {
		this.mTypeName = typeName;
	}

	public int getIdentityAuthenticationType() {
		return mIdentityAuthenticationType;
	}

	public void setIdentityAuthenticationType(int identityAuthenticationType) {
		this.mIdentityAuthenticationType = identityAuthenticationType;
	}

	public int getBusinessLicenseType() {
		return mBusinessLicenseType;
	}

	public void setBusinessLicenseType(int businessLicenseType) {
		this.mBusinessLicenseType = businessLicenseType;
	}

	public int getVip() {
		return vip;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public String getUseradress() {
		return mUseradress;
	}

	public void setUseradress(String useradress) {
		this.mUseradress = useradress;
	}

	public String getCardnum() {
		return mCardnum;
	}

	public void setCardnum(String cardnum) {
		this.mCardnum = cardnum;
	}

	public String getVisitTime() {
		return mVisitTime;
	}

	public void setVisitTime(String visitTime) {
		this.mVisitTime = visitTime;
	}

	public String getValidateCode() {
		return mValidateCode;
	}

	public void setValidateCode(String validateCode) {
		this.mValidateCode = validateCode;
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

	public String getToken() {
		return mToken;
	}

	public void setToken(String token) {
		this.mToken = token;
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
	 * Duplicate of getId over the same mId field.
	 */
	public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}
	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	
	/**
	 * Returns the username unless it is null, empty or the literal text "null", which optString
	 * produces for a JSON null; otherwise it falls back to the phone. For example, a username of
	 * "null" returns the phone, and the result can still be an empty string when the phone was
	 * missing too.
	 */
	public String getReceiverName(){
		// getUsername is called several times, but it is a plain read, so all the checks see the
		// same value.
		if(this.getUsername()!=null&&!this.getUsername().isEmpty()&&!this.getUsername().equals("null")){
			return this.getUsername();
		}
		return this.getPhone();
	}
	
	public long getUserIdentityTypeId() {
		return userIdentityTypeId;
	}

	public void setUserIdentityTypeId(long userIdentityTypeId) {
		this.userIdentityTypeId = userIdentityTypeId;
	}
	public String getWeixinCode() {
		return weixinCode;
	}

	public void setWeixinCode(String weixinCode) {
		this.weixinCode = weixinCode;
	}
	
	public int getWeixinCard() {
		return weixinCard;
	}

	public void setWeixinCard(int weixinCard) {
		this.weixinCard = weixinCard;
	}
	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUserPositionTypeName() {
		return userPositionTypeName;
	}

	public void setUserPositionTypeName(String userPositionTypeName) {
		this.userPositionTypeName = userPositionTypeName;
	}
}
