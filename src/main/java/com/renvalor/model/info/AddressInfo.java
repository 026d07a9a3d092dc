/*
 * Models one delivery address record parsed from a JSONObject, holding the consignee, region ids,
 * address text and contact fields, and makes it Parcelable. Once built it has no setters, so its
 * values come only from the JSON constructor or from a Parcel. writeToParcel and the Parcel
 * constructor walk the fourteen fields in the same order, a long first and an int last, and must
 * stay aligned when fields change.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 收货地址信息的实体类
 */

public class AddressInfo implements Parcelable {

    /**
     * Kept as a long internally even though getId hands it out as a string.
     */
    private long mId;
    private String mUserId;
    private String mConsignee;   // 收货人姓名
    private String mProvinceid;  // 所在省 id
    private String mCityid;      // 所在市 id
    private String mTownid;      // 所在区 id
    private String mConsigneeaddress; // 收货人地址
    private String mFulladdress;      // 完整的地址
    private String mMobile;           // 收货人电话
    private String mPhone;
    private String mEmail;
    private String mAddressalias;
    private String mQQ;
    /**
     * Parsed with optInt, so a missing type reads as 0.
     */
    private int mType;



    /**
     * Each string field falls back to an empty string when its key is missing, and mId and mType
     * fall back to 0, so a sparse JSON object still yields a usable instance.
     */
    public AddressInfo(JSONObject obj){
        // optLong also accepts a numeric string, so an id sent as "42" is stored as 42.
        mId = obj.optLong("id");
        mUserId = obj.optString("userid");
        mConsignee = obj.optString("consignee");
        mProvinceid = obj.optString("provinceid");
        mCityid = obj.optString("cityid");
        mTownid = obj.optString("townid");
        mConsigneeaddress = obj.optString("consigneeaddress");
        mFulladdress = obj.optString("fulladdress");
        mMobile = obj.optString("mobile");
        mPhone = obj.optString("phone");
        mEmail = obj.optString("email");
        mAddressalias = obj.optString("addressalias");
        mQQ = obj.optString("qq");
        mType = obj.optInt("type");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout starts with a long and ends with an int, with twelve strings between; the
        // Parcel constructor must consume them in this exact order.
        dest.writeLong(this.mId);
        dest.writeString(this.mUserId);
        dest.writeString(this.mConsignee);
        dest.writeString(this.mProvinceid);
        dest.writeString(this.mCityid);
        dest.writeString(this.mTownid);
        dest.writeString(this.mConsigneeaddress);
        dest.writeString(this.mFulladdress);
        dest.writeString(this.mMobile);
        dest.writeString(this.mPhone);
        dest.writeString(this.mEmail);
        dest.writeString(this.mAddressalias);
        dest.writeString(this.mQQ);
        dest.writeInt(this.mType);
    }

    protected AddressInfo(Parcel in) {
        // readLong must pair with the writeLong above; reading the id with a different width would
        // shift every string that follows.
        this.mId = in.readLong();
        this.mUserId = in.readString();
        this.mConsignee = in.readString();
        this.mProvinceid = in.readString();
        this.mCityid = in.readString();
        this.mTownid = in.readString();
        this.mConsigneeaddress = in.readString();
        this.mFulladdress = in.readString();
        this.mMobile = in.readString();
        this.mPhone = in.readString();
        this.mEmail = in.readString();
        this.mAddressalias = in.readString();
        this.mQQ = in.readString();
        this.mType = in.readInt();
    }

    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel source) {
            return new AddressInfo(source);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    /**
     * Concatenating with an empty string gives the decimal form of the id, so an id of 42 returns
     * "42" and a missing id returns "0", never null.
     */
    public String getId() {
        return mId+"";
    }

    public String getUserId() {
        return mUserId;
    }

    public String getConsignee() {
        return mConsignee;
    }

    public String getProvinceid() {
        return mProvinceid;
    }

    public String getCityid() {
        return mCityid;
    }

    public String getTownid() {
        return mTownid;
    }

    public String getConsigneeaddress() {
        return mConsigneeaddress;
    }

    public String getFulladdress() {
        return mFulladdress;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getAddressalias() {
        return mAddressalias;
    }

    public String getQQ() {
        return mQQ;
    }

    /**
     * Returns the raw code from JSON, which is 0 whenever the key was absent.
     */
    public int getType() {
        return mType;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
