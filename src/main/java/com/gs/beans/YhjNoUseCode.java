/*
 * Same structure as YhjCode: a count and a YhjInfo list built from a JSON array of coupon objects,
 * made Parcelable so it can be put in an Intent or Bundle. Its Parcel constructor reads the count
 * and then the list, in the order writeToParcel writes them.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的优惠券 list
 */

public class YhjNoUseCode implements Parcelable {

    protected int mTotal;
    protected ArrayList<YhjInfo> mRows;

    public YhjNoUseCode(JSONArray arr) {
        // Length is taken before the null check, so callers must pass a non-null array. mTotal
        // counts every array slot, including those skipped below for not being objects.
        mTotal = arr.length();
        mRows = new ArrayList<>();
        if (arr != null) {
            try {
                int size = arr.length();
                for (int i = 0; i < size; i++) {
                    JSONObject obj = arr.optJSONObject(i);
                    // Non-object slots such as numbers or nested arrays are skipped, so
                    // mRows.size() can be less than mTotal.
                    if (obj != null) {
                        mRows.add(new YhjInfo(obj));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected YhjNoUseCode(Parcel in) {
        mTotal = in.readInt();
        mRows = in.createTypedArrayList(YhjInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTotal);
        dest.writeTypedList(mRows);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YhjNoUseCode> CREATOR = new Creator<YhjNoUseCode>() {
        @Override
        public YhjNoUseCode createFromParcel(Parcel in) {
            return new YhjNoUseCode(in);
        }

        @Override
        public YhjNoUseCode[] newArray(int size) {
            return new YhjNoUseCode[size];
        }
    };

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        this.mTotal = total;
    }

    public ArrayList<YhjInfo> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<YhjInfo> rows) {
        this.mRows = rows;
    }


}
