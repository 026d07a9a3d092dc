/*
 * Holds one user's summary fields plus a search text read from a JSON object, and carries them
 * across Android parcels. The JSON constructor uses opt getters, so missing keys give 0 or an
 * empty string instead of an exception.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class IntentBuyInfo  implements Parcelable {
    private Long userId;
    private String username;
    private String image;
    private String userIdentityTypeName;
    private String userPositionTypeName;
    private Integer  businessLicenseType;
    private String searchContent;

    public IntentBuyInfo(JSONObject obj) {
        // userId and businessLicenseType are boxed but filled from optLong and optInt, so they are
        // non-null here. writeToParcel unboxes both, so values passed to their setters must not be
        // null.
        userId = obj.optLong("userId");
        username = obj.optString("username");
        image = obj.optString("image");
        userIdentityTypeName = obj.optString("userIdentityTypeName");
        userPositionTypeName = obj.optString("userPositionTypeName");
        businessLicenseType = obj.optInt("businessLicenseType");
        searchContent = obj.optString("searchContent");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is long, four strings, int, string. The Parcel constructor reads the same
        // sequence, and any added field must go at the same place in both methods.
        dest.writeLong(userId);
        dest.writeString(username);
        dest.writeString(image);
        dest.writeString(userIdentityTypeName);
        dest.writeString(userPositionTypeName);
        dest.writeInt(businessLicenseType);
        dest.writeString(searchContent);
    }

    /**
     * Rebuilds an entry by reading the parcel by position. It is reached through CREATOR,
     * including when IntentBuyCode restores its list with createTypedArrayList.
     */
    protected IntentBuyInfo(Parcel in) {
        userId = in.readLong();
        username = in.readString();
        image = in.readString();
        userIdentityTypeName = in.readString();
        userPositionTypeName = in.readString();
        businessLicenseType = in.readInt();
        searchContent = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the given size.
     */
    public static final Creator<IntentBuyInfo> CREATOR = new Creator<IntentBuyInfo>() {
        @Override
        public IntentBuyInfo createFromParcel(Parcel in) {
            return new IntentBuyInfo(in);
        }

        @Override
        public IntentBuyInfo[] newArray(int size) {
            return new IntentBuyInfo[size];
        }
    };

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUserIdentityTypeName() {
        return userIdentityTypeName;
    }

    public void setUserIdentityTypeName(String userIdentityTypeName) {
        this.userIdentityTypeName = userIdentityTypeName;
    }

    public Integer getBusinessLicenseType() {
        return businessLicenseType;
    }

    public void setBusinessLicenseType(Integer businessLicenseType) {
        this.businessLicenseType = businessLicenseType;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getUserPositionTypeName() {
        return userPositionTypeName;
    }

    public void setUserPositionTypeName(String userPositionTypeName) {
        this.userPositionTypeName = userPositionTypeName;
    }
}
