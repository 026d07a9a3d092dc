/*
 * Holds one user's profile fields read from a JSON object and carries them across Android parcels.
 * The JSON constructor reads every field with opt getters, so a missing key gives 0 for numbers
 * and an empty string for text instead of an exception. writeToParcel and the Parcel constructor
 * must handle the fields in the same order and with the same types. That order is not the
 * declaration order, so a new field has to go at the same position in both methods.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class FriendUserDetail implements Parcelable {
    /**
     * The boxed Long and Integer fields are filled from optLong and optInt, so they are non-null
     * after JSON parsing. writeToParcel unboxes them, so a value given through their setters must
     * not be null either.
     */
    private Long userId;
    private Long cardId;
    private String username;
    private String nickName;
    private String image;
    private Integer userType;
    private Long userIdentityTypeId;
    private String userIdentityTypeName;
    private Integer identityAuthenticationType;
    private Integer businessLicenseType;
    private String strengthIntroduction;
    private String follow;
    private String distance;
    /**
     * These three are primitive ints, so they cannot hold null. A missing JSON key leaves them at
     * 0.
     */
    private int billing;
    private int deposit;
    private int vip;
    private String userPositionTypeName;

    /**
     * No opt call throws, so this constructor always completes. A response without "vip", for
     * example, gives vip == 0 rather than failing the parse.
     */
    public FriendUserDetail(JSONObject obj) {
        userId = obj.optLong("userId");
        cardId = obj.optLong("cardId");
        username = obj.optString("username");
        nickName = obj.optString("nickName");
        image = obj.optString("image");
        userType = obj.optInt("userType");
        userIdentityTypeId = obj.optLong("userIdentityTypeId");
        userIdentityTypeName = obj.optString("userIdentityTypeName");
        userPositionTypeName = obj.optString("userPositionTypeName");
        identityAuthenticationType = obj.optInt("identityAuthenticationType");
        businessLicenseType = obj.optInt("businessLicenseType");
        strengthIntroduction = obj.optString("strengthIntroduction");
        follow = obj.optString("follow");
        distance = obj.optString("distance");
        billing = obj.optInt("billing");
        deposit = obj.optInt("deposit");
        vip = obj.optInt("vip");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is userId, cardId, username, nickName, image, userType,
        // identityAuthenticationType, userIdentityTypeId, and then the remaining fields. A Parcel
        // is read by position with no field names, so the Parcel constructor must follow exactly
        // this sequence.
        dest.writeLong(userId);
        dest.writeLong(cardId);
        dest.writeString(username);
        dest.writeString(nickName);
        dest.writeString(image);
        dest.writeInt(userType);
        // identityAuthenticationType is written right after userType and ahead of
        // userIdentityTypeId. This differs from its place in the field list and in the JSON
        // constructor, and the reader mirrors it at the same step.
        dest.writeInt(identityAuthenticationType);
        dest.writeLong(userIdentityTypeId);
        dest.writeString(userIdentityTypeName);
        dest.writeString(userPositionTypeName);
        dest.writeInt(businessLicenseType);
        dest.writeString(strengthIntroduction);
        dest.writeString(follow);
        dest.writeString(distance);
        dest.writeInt(billing);
        dest.writeInt(deposit);
        dest.writeInt(vip);
    }

    /**
     * Reads the fields back in the same sequence that writeToParcel wrote them. Swapping any two
     * reads, or reading an int where a long was written, would shift every later value.
     */
    protected FriendUserDetail(Parcel in) {
        userId = in.readLong();
        cardId = in.readLong();
        username = in.readString();
        nickName = in.readString();
        image = in.readString();
        userType = in.readInt();
        identityAuthenticationType = in.readInt();
        userIdentityTypeId = in.readLong();
        userIdentityTypeName = in.readString();
        userPositionTypeName = in.readString();
        businessLicenseType = in.readInt();
        strengthIntroduction = in.readString();
        follow = in.readString();
        distance = in.readString();
        billing = in.readInt();
        deposit = in.readInt();
        vip = in.readInt();
    }

    /**
     * This is the static CREATOR required by Parcelable. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<FriendUserDetail> CREATOR = new Creator<FriendUserDetail>() {
        @Override
        public FriendUserDetail createFromParcel(Parcel in) {
            return new FriendUserDetail(in);
        }

        @Override
        public FriendUserDetail[] newArray(int size) {
            return new FriendUserDetail[size];
        }
    };

    /**
     * Returns the boxed value. After JSON or parcel construction it is never null.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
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

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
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

    public String getStrengthIntroduction() {
        return strengthIntroduction;
    }

    public void setStrengthIntroduction(String strengthIntroduction) {
        this.strengthIntroduction = strengthIntroduction;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getUserPositionTypeName() {
        return userPositionTypeName;
    }

    public void setUserPositionTypeName(String userPositionTypeName) {
        this.userPositionTypeName = userPositionTypeName;
    }
}
