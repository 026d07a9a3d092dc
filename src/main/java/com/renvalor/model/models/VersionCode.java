/*
 * Describes one app version record taken from a JSON object and makes it Parcelable so it can be
 * passed between Android components. The JSON constructor and the Parcel pair fill the same eight
 * fields in one fixed order. Two getters transform what they return: getVersionNum parses the
 * stored text to an int, and getVersionDesc turns escaped line breaks into real ones, so callers
 * get values that differ from what the setters stored.
 */
package com.renvalor.model.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Describe:版本更新实体类
 */
public class VersionCode implements Parcelable {

    /**
     * Required Parcelable factory; it calls the Parcel constructor for each element.
     */
    public static final Creator<VersionCode> CREATOR = new Creator<VersionCode>() {
        @Override
        public VersionCode createFromParcel(Parcel in) {
            return new VersionCode(in);
        }

        @Override
        public VersionCode[] newArray(int size) {
            return new VersionCode[size];
        }
    };
    private Context mContext;
    /**
     * id : 版本ID
     * versionNum : 版本号
     * versionName : 版本名称
     * versionFilepath : 安装包路径
     * versionType : 版本类型
     * createTime : 创建时间
     * versionDesc : 版本描述
     * forceUpdate : 是否强制更新
     */

    private String id;
    private String versionNum;
    private String versionName;
    private String versionFilepath;
    private String versionType;
    private String createTime;
    private String versionDesc;
    /**
     * Read with optInt, so a missing or non-numeric forceUpdate becomes 0.
     */
    private int forceUpdate;

    public VersionCode(JSONObject jsonObject) {
        id = jsonObject.optString("id");
        versionNum = jsonObject.optString("versionNum");
        versionName = jsonObject.optString("versionName");
        versionFilepath = jsonObject.optString("versionFilepath");
        versionType = jsonObject.optString("versionType");
        createTime = jsonObject.optString("createTime");
        versionDesc = jsonObject.optString("versionDesc");
        // optInt also accepts numeric strings and truncates decimals, so "1" and 1.9 both give 1.
        forceUpdate = jsonObject.optInt("forceUpdate");
    }

    /**
     * Field order must match writeToParcel exactly: seven strings followed by one int.
     */
    protected VersionCode(Parcel in) {
        id = in.readString();
        versionNum = in.readString();
        versionName = in.readString();
        versionFilepath = in.readString();
        versionType = in.readString();
        createTime = in.readString();
        versionDesc = in.readString();
        forceUpdate = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(versionNum);
        dest.writeString(versionName);
        dest.writeString(versionFilepath);
        dest.writeString(versionType);
        dest.writeString(createTime);
        dest.writeString(versionDesc);
        dest.writeInt(forceUpdate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Parses the stored text each time it is called. "12" returns 12, but an empty value, which is
     * what the JSON constructor stores when versionNum is absent, or text such as "1.2" throws
     * NumberFormatException.
     */
    public int getVersionNum() {
        return Integer.parseInt(versionNum);
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getVersionFilepath() {
        return versionFilepath;
    }

    public void setVersionFilepath(String versionFilepath) {
        this.versionFilepath = versionFilepath;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVersionDesc() {
        // Replaces each two-character sequence backslash plus r or n with a real carriage return
        // or newline, so "a\\nb" becomes "a", a line break, then "b". The stored value is left
        // unchanged, and a null versionDesc throws NullPointerException.
        return versionDesc.replace("\\r", "\r").replace("\\n", "\n");
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
