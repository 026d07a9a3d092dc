/*
 * Holds one address entry, a numeric id and level plus a string code, parent id and name. It is
 * parsed from JSON and passed through a Parcel as five values in a fixed order.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AddressDetailsCode implements Parcelable {

    /**
     * mID is an int while mParentid is a String, so matching a parent to an entry's id needs a
     * conversion such as String.valueOf(mID).
     */
    protected int mID ;
    protected String mCode ;
    protected String mParentid ;
    protected String mName ;
    protected int mLevel ;

    /**
     * Reads int, string, string, string, int in the order writeToParcel writes them; changing one
     * side alone shifts the later fields.
     */
    protected AddressDetailsCode(Parcel in) {
        mID = in.readInt();
        mCode = in.readString();
        mParentid = in.readString();
        mName = in.readString();
        mLevel = in.readInt();
    }

    public int getID() {
        return mID;
    }

    public void setID(int ID) {
        mID = ID;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getParentid() {
        return mParentid;
    }

    public void setParentid(String parentid) {
        mParentid = parentid;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    /**
     * Missing keys give 0 for id and level and "" for the strings, so an id of 0 may mean the key
     * was absent.
     */
    public AddressDetailsCode(JSONObject jsonObject) {
        mID = jsonObject.optInt("id");
        mCode = jsonObject.optString("code");
        mParentid = jsonObject.optString("parentid");
        mName = jsonObject.optString("name");
        mLevel = jsonObject.optInt("level");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mID);
        dest.writeString(mCode);
        dest.writeString(mParentid);
        dest.writeString(mName);
        dest.writeInt(mLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressDetailsCode> CREATOR = new Creator<AddressDetailsCode>() {
        @Override
        public AddressDetailsCode createFromParcel(Parcel in) {
            return new AddressDetailsCode(in);
        }

        @Override
        public AddressDetailsCode[] newArray(int size) {
            return new AddressDetailsCode[size];
        }
    };

}
