/*
 * Parcelable holder for a year string, a list of month integers and an int day slot, so it can
 * travel through Android Parcels. writeToParcel and the Parcel constructor must keep the same
 * field order (string, list, int), because a Parcel is read back by position. Reordering either
 * side would shift every later value.
 */
package com.gs.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DateSort implements Parcelable {
    private String mYear;
    private ArrayList<Integer> mMonth;
    private int mDaySlot;

    public String getYear() {
        return mYear;
    }

    public void setYear(String mYear) {
        this.mYear = mYear;
    }

    public ArrayList<Integer> getMonth() {
        return mMonth;
    }

    public void setMonth(ArrayList<Integer> mMonth) {
        this.mMonth = mMonth;
    }

    public int getDaySlot() {
        return mDaySlot;
    }

    public void setDaySlot(int mDaySlot) {
        this.mDaySlot = mDaySlot;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mYear);
        dest.writeList(this.mMonth);
        dest.writeInt(this.mDaySlot);
    }

    public DateSort() {
    }

    public DateSort(Parcel in) {
        this.mYear = in.readString();
        // writeList stores the boxed values, and the Integer class loader lets readArrayList
        // rebuild them.
        this.mMonth = in.readArrayList(Integer.class.getClassLoader());
        this.mDaySlot = in.readInt();
    }

    /**
     * The framework looks up this static CREATOR to rebuild DateSort instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<DateSort> CREATOR = new Parcelable.Creator<DateSort>() {
        @Override
        public DateSort createFromParcel(Parcel source) {
            return new DateSort(source);
        }

        @Override
        public DateSort[] newArray(int size) {
            return new DateSort[size];
        }
    };
}
