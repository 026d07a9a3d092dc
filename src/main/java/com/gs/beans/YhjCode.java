/*
 * Wraps a JSON array of coupon objects as a count plus a list of YhjInfo, and passes it between
 * Android components as a Parcelable. YhjParser builds it from a response's "data" array. The
 * Parcel constructor must mirror writeToParcel's order: the count, then the typed list.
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

public class YhjCode implements Parcelable {

    protected int mTotal;
    protected ArrayList<YhjInfo> mRows;

    public YhjCode(JSONArray arr) {
        // The array must be non-null, since its length is read before any check. The count
        // includes non-object entries, so [obj, 3, obj] gives a total of 3 but only 2 rows.
        mTotal = arr.length();
        mRows = new ArrayList<>();
        if (arr != null) {
            try {
                int size = arr.length();
                for (int i = 0; i < size; i++) {
                    JSONObject obj = arr.optJSONObject(i);
                    if (obj != null) {
                        mRows.add(new YhjInfo(obj));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected YhjCode(Parcel in) {
        mTotal = in.readInt();
        // Each entry is rebuilt through YhjInfo.CREATOR, which reads fields in the order
        // YhjInfo.writeToParcel wrote them.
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

    public static final Creator<YhjCode> CREATOR = new Creator<YhjCode>() {
        @Override
        public YhjCode createFromParcel(Parcel in) {
            return new YhjCode(in);
        }

        @Override
        public YhjCode[] newArray(int size) {
            return new YhjCode[size];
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
