/*
 * Wraps a single image URL so it can travel in a Parcel; the only field, url, is written and read
 * back as one string.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VipImageCode implements Parcelable {

    public static final Creator<VipImageCode> CREATOR = new Creator<VipImageCode>() {
        @Override
        public VipImageCode createFromParcel(Parcel in) {
            return new VipImageCode(in);
        }

        @Override
        public VipImageCode[] newArray(int size) {
            return new VipImageCode[size];
        }
    };
    private String url;

    public VipImageCode(String url) {
        this.url = url;
    }

    /**
     * Reads the single string written by writeToParcel; a null url written by that method comes
     * back as null.
     */
    protected VipImageCode(Parcel in) {
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
