/*
 * Holds one review: author, star rating, text, comma-separated image paths, creation time and
 * anonymity flag. It is filled from a JSON object or restored from a Parcel. writeToParcel and the
 * Parcel constructor keep the same order of four strings and two ints, so reviews can pass between
 * screens.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 一条商品评价
 */
public class EvaluateInfo implements Parcelable {

    private String username;
    private int star;               // 星级
    private String commentContent;
    private String image;           // 逗号分隔的图片相对路径
    private String created;
    private int anonymous;          // 0 显示用户名, 其它 匿名

    /**
     * Missing keys give "" and 0; a JSON null image arrives as the text "null".
     */
    public EvaluateInfo(JSONObject jsonObject) {
        username = jsonObject.optString("username");
        // A numeric string star such as "4" is coerced to 4. A missing or non-numeric value gives
        // 0.
        star = jsonObject.optInt("star");
        commentContent = jsonObject.optString("commentContent");
        // "".split(",") returns one empty element, so this text should be checked for "" and
        // "null" before it is split into paths.
        image = jsonObject.optString("image");
        created = jsonObject.optString("created");
        anonymous = jsonObject.optInt("anonymous");
    }

    /**
     * Reads in the exact order writeToParcel writes. star and anonymous are the ints in positions
     * two and six, and swapping any read would misassign every later field.
     */
    protected EvaluateInfo(Parcel in) {
        username = in.readString();
        star = in.readInt();
        commentContent = in.readString();
        image = in.readString();
        created = in.readString();
        anonymous = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeInt(star);
        dest.writeString(commentContent);
        dest.writeString(image);
        dest.writeString(created);
        dest.writeInt(anonymous);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EvaluateInfo> CREATOR = new Creator<EvaluateInfo>() {
        @Override
        public EvaluateInfo createFromParcel(Parcel in) {
            return new EvaluateInfo(in);
        }

        @Override
        public EvaluateInfo[] newArray(int size) {
            return new EvaluateInfo[size];
        }
    };

    public String getUsername() {
        return username;
    }

    public int getStar() {
        return star;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getImage() {
        return image;
    }

    public String getCreated() {
        return created;
    }

    public int getAnonymous() {
        return anonymous;
    }
}
