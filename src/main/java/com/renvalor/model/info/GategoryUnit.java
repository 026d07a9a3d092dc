/*
 * Parcelable record built from one JSON object with six keys, kept mostly as strings. The JSON
 * constructor and the Parcel constructor fill the same fields, and writeToParcel emits them in the
 * order the Parcel constructor reads them.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class GategoryUnit implements Parcelable {
    private String mId;
    private String mCid;
    private String mUnitId;
    private int mStatus;
    private String mCreated;
    private String unitName;

    /**
     * Order is mId, mCid, mUnitId, mStatus, mCreated, unitName; keep it identical to the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mCid);
        dest.writeString(this.mUnitId);
        dest.writeInt(this.mStatus);
        dest.writeString(this.mCreated);
        dest.writeString(this.unitName);
    }

    /**
     * Missing keys give "" for strings and 0 for status. The "created" value is copied as text and
     * never parsed, so whatever format the JSON carries is kept unchanged.
     */
    public GategoryUnit(JSONObject object) {
        mId = object.optString("id");
        mCid = object.optString("cid");
        mUnitId = object.optString("unitId");
        mStatus = object.optInt("status");
        mCreated = object.optString("created");
        unitName = object.optString("unitName");
    }

    /**
     * Reads the sequence written by writeToParcel; a mismatch would shift every later field.
     */
    protected GategoryUnit(Parcel in) {
        this.mId = in.readString();
        this.mCid = in.readString();
        this.mUnitId = in.readString();
        this.mStatus = in.readInt();
        this.mCreated = in.readString();
        this.unitName = in.readString();
    }

    /**
     * Lets Android recreate single units, or arrays of them, from a parcel.
     */
    public static final Creator<GategoryUnit> CREATOR = new Creator<GategoryUnit>() {
        @Override
        public GategoryUnit createFromParcel(Parcel source) {
            return new GategoryUnit(source);
        }

        @Override
        public GategoryUnit[] newArray(int size) {
            return new GategoryUnit[size];
        }
    };

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmCid() {
        return mCid;
    }

    public void setmCid(String mCid) {
        this.mCid = mCid;
    }

    public String getmUnitId() {
        return mUnitId;
    }

    public void setmUnitId(String mUnitId) {
        this.mUnitId = mUnitId;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getmCreated() {
        return mCreated;
    }

    public void setmCreated(String mCreated) {
        this.mCreated = mCreated;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
