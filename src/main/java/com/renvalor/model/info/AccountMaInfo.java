/*
 * Builds an account summary (id, phone, username, image and an unread count) from a JSONObject and
 * makes it Parcelable. Values enter through the JSON constructor or the setters and leave through
 * the getters or writeToParcel. The Parcel constructor reads the five fields in exactly the order
 * writeToParcel writes them, so any new field must be added at the same position in both.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AccountMaInfo implements Parcelable {
    private String mId;
    private String phone;
    private String username;
    private String image;
    private int unReadTotal;

    /**
     * optString yields an empty string for a missing key and the text "null" for a JSON null,
     * while optInt yields 0 for a missing or non-numeric unReadTotal, so the constructor never
     * throws on partial JSON.
     */
    public AccountMaInfo(JSONObject obj){
        mId = obj.optString("id");
        phone = obj.optString("phone");
        username = obj.optString("username");
        image = obj.optString("image");
        // The JSON key is unReadTotal, matching the field name; a number sent as a string such as
        // "3" is still converted to 3 by optInt.
        unReadTotal = obj.optInt("unReadTotal");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (four strings, then an int) is the wire layout the Parcel
        // constructor below depends on.
        dest.writeString(this.mId);
        dest.writeString(this.phone);
        dest.writeString(this.username);
        dest.writeString(this.image);
        dest.writeInt(this.unReadTotal);
    }

    /**
     * Reads back in write order; reading the int before the strings would assign the wrong bytes
     * to every later field.
     */
    protected AccountMaInfo(Parcel in) {
        this.mId = in.readString();
        this.phone = in.readString();
        this.username = in.readString();
        this.image = in.readString();
        this.unReadTotal = in.readInt();
    }

    public static final Creator<AccountMaInfo> CREATOR = new Creator<AccountMaInfo>() {
        @Override
        public AccountMaInfo createFromParcel(Parcel source) {
            return new AccountMaInfo(source);
        }

        @Override
        public AccountMaInfo[] newArray(int size) {
            return new AccountMaInfo[size];
        }
    };

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public int getUnReadTotal() {
        return unReadTotal;
    }

    public void setUnReadTotal(int unReadTotal) {
        this.unReadTotal = unReadTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
