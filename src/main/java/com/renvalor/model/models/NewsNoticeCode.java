/*
 * Holds one notice's title, content, creation time and type, parsed from a JSON object or restored
 * from a Parcel. writeToParcel and the Parcel constructor move three strings and then one int in
 * the same order, so notice lists can be handed between Android components.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 消息通知
 */
public class NewsNoticeCode implements Parcelable {

    private String title;
    private String content;
    private String created;     // "yyyy-MM-dd HH:mm:ss", grouped by month in the list
    private int type;           // 0 系统消息, 1 活动消息, 2 收益消息

    /**
     * jsonObject must be non-null. Missing keys give "" and 0, and 0 reads as 系统消息 per the type
     * comment, so a notice without a type cannot be told apart from a system one.
     */
    public NewsNoticeCode(JSONObject jsonObject) {
        title = jsonObject.optString("title");
        content = jsonObject.optString("content");
        created = jsonObject.optString("created");
        type = jsonObject.optInt("type");
    }

    /**
     * Reads exactly in writeToParcel's order; type is the last value and is read as an int.
     */
    protected NewsNoticeCode(Parcel in) {
        title = in.readString();
        content = in.readString();
        created = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(created);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsNoticeCode> CREATOR = new Creator<NewsNoticeCode>() {
        @Override
        public NewsNoticeCode createFromParcel(Parcel in) {
            return new NewsNoticeCode(in);
        }

        @Override
        public NewsNoticeCode[] newArray(int size) {
            return new NewsNoticeCode[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }

    public int getType() {
        return type;
    }
}
