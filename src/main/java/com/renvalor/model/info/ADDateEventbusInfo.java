/*
 * Pairs a date string with a list of AdConfigInfo entries and makes the pair Parcelable so it can
 * be passed between Android components. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: the string first, then the typed list, which is rebuilt element by
 * element through AdConfigInfo.CREATOR.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ADDateEventbusInfo implements Parcelable {
    private String mDate;

    /**
     * May be null when nothing has been set; the null survives a parcel round trip.
     */
    private List<AdConfigInfo> adConfigInfos;

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public List<AdConfigInfo> getAdConfigInfos() {
        return adConfigInfos;
    }

    public void setAdConfigInfos(List<AdConfigInfo> adConfigInfos) {
        this.adConfigInfos = adConfigInfos;
    }

    public ADDateEventbusInfo() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDate);
        // writeTypedList delegates to each element's writeToParcel, so changing AdConfigInfo's
        // parcel layout changes this one too.
        dest.writeTypedList(this.adConfigInfos);
    }

    protected ADDateEventbusInfo(Parcel in) {
        this.mDate = in.readString();
        // Must mirror the write order exactly; reading the list before the string would misalign
        // every value that follows.
        this.adConfigInfos = in.createTypedArrayList(AdConfigInfo.CREATOR);
    }

    public static final Creator<ADDateEventbusInfo> CREATOR = new Creator<ADDateEventbusInfo>() {
        @Override
        public ADDateEventbusInfo createFromParcel(Parcel source) {
            return new ADDateEventbusInfo(source);
        }

        @Override
        public ADDateEventbusInfo[] newArray(int size) {
            return new ADDateEventbusInfo[size];
        }
    };
}
