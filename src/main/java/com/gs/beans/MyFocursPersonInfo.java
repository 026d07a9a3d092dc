/*
 * Describes one user record parsed from a JSON object and carried between Android components as a
 * Parcelable. It is the row type for both MyFocursPersonCode and NearByPersonCode, so a change
 * here affects both lists. The JSON constructor, writeToParcel and the Parcel constructor each
 * handle the same fifteen fields. The two Parcel methods must keep the same order and the same
 * types.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MyFocursPersonInfo implements Parcelable {


    /**
     * createTypedArrayList in the two list classes uses this to rebuild each row.
     */
    public static final Creator<MyFocursPersonInfo> CREATOR = new Creator<MyFocursPersonInfo>() {
        @Override
        public MyFocursPersonInfo createFromParcel(Parcel in) {
            return new MyFocursPersonInfo(in);
        }

        @Override
        public MyFocursPersonInfo[] newArray(int size) {
            return new MyFocursPersonInfo[size];
        }
    };
    /**
     * The boxed number fields, such as userId and cardId, always get a value from the JSON
     * constructor, because optLong and optInt return primitives that default to 0.
     */
    private Long userId;
    private String username;
    private String nickName;
    private String image;
    private Integer userIdentityTypeId;
    private String userIdentityTypeName;
    private Integer identityAuthenticationType;
    private Integer businessLicenseType;
    /**
     * follow and distance are kept as text exactly as received; nothing here parses them.
     */
    private String follow;
    private Long cardId;
    private String distance;
    private int advancedCertification;
    private String userPositionTypeName;
    private String searchContent;
    private String created;

    /**
     * Because every lookup uses an opt method, a missing key never throws. For example,
     * {"userId":7,"nickName":"a"} gives userId 7, nickName a, 0 for every other number and an
     * empty string for every other string.
     */
    public MyFocursPersonInfo(JSONObject jsonObject) {
        this.userId = jsonObject.optLong("userId");
        this.username = jsonObject.optString("username");
        this.nickName = jsonObject.optString("nickName");
        this.image = jsonObject.optString("image");
        this.userIdentityTypeId = jsonObject.optInt("userIdentityTypeId");
        this.userIdentityTypeName = jsonObject.optString("userIdentityTypeName");
        this.identityAuthenticationType = jsonObject.optInt("identityAuthenticationType");
        this.businessLicenseType = jsonObject.optInt("businessLicenseType");
        this.follow = jsonObject.optString("follow");
        this.cardId = jsonObject.optLong("cardId");
        this.distance = jsonObject.optString("distance");
        this.advancedCertification = jsonObject.optInt("advancedCertification");
        this.userPositionTypeName = jsonObject.optString("userPositionTypeName");
        this.searchContent = jsonObject.optString("searchContent");
        this.created = jsonObject.optString("created");
    }
    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong and writeInt unbox the Long and Integer fields, so each must be non-null when
        // this runs.
        dest.writeLong(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.nickName);
        dest.writeString(this.image);
        dest.writeInt(this.userIdentityTypeId);
        dest.writeString(this.userIdentityTypeName);
        dest.writeInt(this.identityAuthenticationType);
        dest.writeInt(this.businessLicenseType);
        dest.writeString(this.follow);
        dest.writeLong(this.cardId);
        dest.writeString(this.distance);
        dest.writeInt(this.advancedCertification);
        dest.writeString(this.userPositionTypeName);
        dest.writeString(this.searchContent);
        dest.writeString(this.created);
    }

    /**
     * Reads the same sequence writeToParcel wrote: long, three strings, int, string, two ints,
     * string, long, string, int, three strings. Any change on one side must be made on the other.
     */
    protected MyFocursPersonInfo(Parcel in) {
        userId = in.readLong();
        username = in.readString();
        nickName = in.readString();
        image = in.readString();
        userIdentityTypeId = in.readInt();
        userIdentityTypeName = in.readString();
        identityAuthenticationType = in.readInt();
        businessLicenseType = in.readInt();
        follow = in.readString();
        cardId = in.readLong();
        distance = in.readString();
        advancedCertification = in.readInt();
        userPositionTypeName = in.readString();
        searchContent = in.readString();
        created = in.readString();
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
    public Integer getUserIdentityTypeId() {
        return userIdentityTypeId;
    }

    public void setUserIdentityTypeId(Integer userIdentityTypeId) {
        this.userIdentityTypeId = userIdentityTypeId;
    }

    public String getUserIdentityTypeName() {
        return userIdentityTypeName;
    }

    public void setUserIdentityTypeName(String userIdentityTypeName) {
        this.userIdentityTypeName = userIdentityTypeName;
    }

    public Integer getIdentityAuthenticationType() {
        return identityAuthenticationType;
    }

    public void setIdentityAuthenticationType(Integer identityAuthenticationType) {
        this.identityAuthenticationType = identityAuthenticationType;
    }

    public Integer getBusinessLicenseType() {
        return businessLicenseType;
    }

    public void setBusinessLicenseType(Integer businessLicenseType) {
        this.businessLicenseType = businessLicenseType;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Unlike the other number fields, advancedCertification is a primitive int, so it can never be
     * null.
     */
    public int getAdvancedCertification() {
        return advancedCertification;
    }

    public void setAdvancedCertification(int advancedCertification) {
        this.advancedCertification = advancedCertification;
    }

    public String getUserPositionTypeName() {
        return userPositionTypeName;
    }

    public void setUserPositionTypeName(String userPositionTypeName) {
        this.userPositionTypeName = userPositionTypeName;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
