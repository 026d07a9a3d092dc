/*
 * Holds one dynamic post: its text, media references, optional location and two integer settings.
 * An instance is filled either from a JSON object, where each missing key falls back to a library
 * default, or from a Parcel through CREATOR. writeToParcel and the Parcel constructor share one
 * field order, which both must keep.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 动态类信息
 */
public class DynamicItemInfo implements Parcelable {

    /**
     * 动态id
     */
    private String id;

    /**
     * 动态内容
     */
    private String content;

    /**
     * 图片
     */
    private String image;

    /**
     * 视频
     */
    private String video;

    /**
     * 是否使用定位
     */
    private int isPosition;

    /**
     * 经度
     */
    private double  lon;

    /**
     * 纬度
     */
    private double  lat;

    /**
     * 定位地址
     */
    private String positionAddress;

    /**
     * 平台
     */
    private int platform;

    /**
     * 允许回复
     */
    private int allowCalls;

    /**
     * Leaves strings null and numbers at 0, unlike the JSON constructor, which gives "" and NaN
     * for missing values.
     */
    public DynamicItemInfo() {

    }

    /**
     * Maps keys of the same names onto fields. Missing strings become "", missing ints 0, and
     * missing lon or lat NaN.
     */
    public DynamicItemInfo(JSONObject obj) {
        id = obj.optString("id");
        content = obj.optString("content");
        image = obj.optString("image");
        video = obj.optString("video");
        isPosition = obj.optInt("isPosition");
        lon = obj.optDouble("lon");
        lat = obj.optDouble("lat");
        positionAddress = obj.optString("positionAddress");
        platform = obj.optInt("platform");
        allowCalls = obj.optInt("allowCalls");
    }

    /**
     * Reads in the same order and with the same types that writeToParcel writes. Changing one side
     * alone shifts every later field.
     */
    protected DynamicItemInfo(Parcel in) {
        id = in.readString();
        content = in.readString();
        image = in.readString();
        video = in.readString();
        isPosition = in.readInt();
        lon = in.readDouble();
        lat = in.readDouble();
        positionAddress = in.readString();
        platform = in.readInt();
        allowCalls = in.readInt();
    }

    /**
     * Defines the parcel layout: four strings, an int, two doubles, a string and two ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
        dest.writeString(image);
        dest.writeString(video);
        dest.writeInt(isPosition);
        dest.writeDouble(lon);
        dest.writeDouble(lat);
        dest.writeString(positionAddress);
        dest.writeInt(platform);
        dest.writeInt(allowCalls);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<DynamicItemInfo> CREATOR = new Creator<DynamicItemInfo>() {
        @Override
        public DynamicItemInfo createFromParcel(Parcel in) {
            return new DynamicItemInfo(in);
        }

        @Override
        public DynamicItemInfo[] newArray(int size) {
            return new DynamicItemInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getIsPosition() {
        return isPosition;
    }

    public void setIsPosition(int isPosition) {
        this.isPosition = isPosition;
    }

    /**
     * May be NaN when the source JSON lacked "lon", whatever isPosition holds.
     */
    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getAllowCalls() {
        return allowCalls;
    }

    public void setAllowCalls(int allowCalls) {
        this.allowCalls = allowCalls;
    }
}
