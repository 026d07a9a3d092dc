/*
 * Holds one position entry with an id, a name and a status. It is built from a JSON object and
 * passed between Android components as a Parcelable.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class PositionContentCode implements Parcelable {
    public static final Creator<PositionContentCode> CREATOR = new Creator<PositionContentCode>() {
        @Override
        public PositionContentCode createFromParcel(Parcel in) {
            return new PositionContentCode(in);
        }

        @Override
        public PositionContentCode[] newArray(int size) {
            return new PositionContentCode[size];
        }
    };
    private Long id;
    private String positionName;
    private Integer status;

    /**
     * Missing keys fall back to 0 for id and status and to an empty string for positionName, so
     * {"id":3} gives id 3, an empty name and status 0.
     */
    public PositionContentCode(JSONObject jsonObject) {
        this.id = jsonObject.optLong("id");
        this.positionName = jsonObject.optString("positionName");
        this.status = jsonObject.optInt("status");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order long, string, int must match the Parcel constructor. id and status are unboxed
        // here, so both must be non-null.
        dest.writeLong(id);
        dest.writeString(positionName);
        dest.writeInt(status);
    }

    protected PositionContentCode(Parcel in) {
        id = in.readLong();
        positionName=in.readString();
        status=in.readInt();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
