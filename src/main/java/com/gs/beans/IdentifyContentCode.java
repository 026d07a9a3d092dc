/*
 * Holds one entry of id, type name and status read from a JSON object. It writes the three values
 * to a parcel in a fixed order, and the Parcel constructor reads them back in that order.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class IdentifyContentCode implements Parcelable {
    private Long id;
    private String typename;
    private Integer status;

    public IdentifyContentCode(JSONObject obj) {
        // The opt getters never throw. A missing id or status becomes 0 and a missing typename
        // becomes an empty string, so the boxed fields are non-null after this constructor.
        id = obj.optLong("id");
        typename = obj.optString("typename");
        status = obj.optInt("status");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order long, string, int must match the Parcel constructor exactly. id and status are
        // unboxed here, so values given through the setters must not be null.
        dest.writeLong(id);
        dest.writeString(typename);
        dest.writeInt(status);
    }

    protected IdentifyContentCode(Parcel in) {
        id = in.readLong();
        typename = in.readString();
        status = in.readInt();
    }

    public static final Creator<IdentifyContentCode> CREATOR = new Creator<IdentifyContentCode>() {
        @Override
        public IdentifyContentCode createFromParcel(Parcel in) {
            return new IdentifyContentCode(in);
        }

        @Override
        public IdentifyContentCode[] newArray(int size) {
            return new IdentifyContentCode[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
