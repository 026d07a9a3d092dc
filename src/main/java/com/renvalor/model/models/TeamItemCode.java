/*
 * Holds one team member's id, name, avatar path, phone, user type, vip level and join time, parsed
 * from a JSON object or restored from a Parcel. writeToParcel and the Parcel constructor share one
 * order: four strings, two ints, then a string. This lets member lists be passed between Android
 * components.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 团队成员
 */
public class TeamItemCode implements Parcelable {

    private String userId;
    private String username;
    private String image;       // 头像 (相对路径)
    private String phone;
    /**
     * userType and vip are 0 when missing or non-numeric, so a real 0 cannot be told apart from an
     * absent value.
     */
    private int userType;
    private int vip;
    private String createTime;

    /**
     * jsonObject must be non-null. Missing string keys give "", and a JSON null gives the text
     * "null".
     */
    public TeamItemCode(JSONObject jsonObject) {
        userId = jsonObject.optString("userId");
        username = jsonObject.optString("username");
        image = jsonObject.optString("image");
        phone = jsonObject.optString("phone");
        userType = jsonObject.optInt("userType");
        vip = jsonObject.optInt("vip");
        createTime = jsonObject.optString("createTime");
    }

    /**
     * Reads in writeToParcel's exact order. The ints sit fifth and sixth, so moving createTime
     * before them would misread every value after phone.
     */
    protected TeamItemCode(Parcel in) {
        userId = in.readString();
        username = in.readString();
        image = in.readString();
        phone = in.readString();
        userType = in.readInt();
        vip = in.readInt();
        createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(image);
        dest.writeString(phone);
        dest.writeInt(userType);
        dest.writeInt(vip);
        dest.writeString(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeamItemCode> CREATOR = new Creator<TeamItemCode>() {
        @Override
        public TeamItemCode createFromParcel(Parcel in) {
            return new TeamItemCode(in);
        }

        @Override
        public TeamItemCode[] newArray(int size) {
            return new TeamItemCode[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getImage() {
        return image;
    }

    public String getPhone() {
        return phone;
    }

    public int getUserType() {
        return userType;
    }

    public int getVip() {
        return vip;
    }

    public String getCreateTime() {
        return createTime;
    }
}
