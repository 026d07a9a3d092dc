/*
 * Flat Parcelable record built from one JSON object. The constructor copies five keys into fields
 * through the setters, and writeToParcel and the Parcel constructor move the same five fields in
 * the same order. Unlike the other category classes here, categoryId is kept as an int.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class GategoryCommInfo implements Parcelable {
    private String id;
    private int categoryId;
    private String recommendName;
    private String recommendSeasonal;
    private String iconUrl;

    /**
     * Order is id, categoryId, recommendName, recommendSeasonal, iconUrl. The Parcel constructor
     * reads exactly this sequence, so adding or reordering a field means changing both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.categoryId);
        dest.writeString(this.recommendName);
        dest.writeString(this.recommendSeasonal);
        dest.writeString(this.iconUrl);
    }


    /**
     * Missing keys do not throw: optString gives "" and optInt gives 0, so an empty object yields
     * id "" and categoryId 0. The icon URL is read from the key "icon", not "iconUrl".
     */
    public GategoryCommInfo(JSONObject jsonObject) {
        setId(jsonObject.optString("id"));
        setCategoryId(jsonObject.optInt("categoryId"));
        setRecommendName(jsonObject.optString("recommendName"));
        setRecommendSeasonal(jsonObject.optString("recommendSeasonal"));
        setIconUrl(jsonObject.optString("icon"));

    }

    protected GategoryCommInfo(Parcel in) {
        this.id = in.readString();
        this.categoryId = in.readInt();
        this.recommendName = in.readString();
        this.recommendSeasonal = in.readString();
        this.iconUrl = in.readString();
    }

    /**
     * Lets Android rebuild instances, or typed arrays of them, from a parcel.
     */
    public static final Creator<GategoryCommInfo> CREATOR = new Creator<GategoryCommInfo>() {
        @Override
        public GategoryCommInfo createFromParcel(Parcel source) {
            return new GategoryCommInfo(source);
        }

        @Override
        public GategoryCommInfo[] newArray(int size) {
            return new GategoryCommInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    public String getRecommendSeasonal() {
        return recommendSeasonal;
    }

    public void setRecommendSeasonal(String recommendSeasonal) {
        this.recommendSeasonal = recommendSeasonal;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
