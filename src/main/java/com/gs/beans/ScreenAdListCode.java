/*
 * Builds a list of ScreenAdContentCode from a paged JSON object holding "total" and "rows". It
 * parcels the count and then a typed list, which is rebuilt with ScreenAdContentCode.CREATOR.
 * ScreenAdListParser creates it from a response's "data" object.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenAdListCode implements Parcelable {
    protected int mTotal;
    protected ArrayList<ScreenAdContentCode> mRows;
    public ScreenAdListCode(JSONObject dateList){
        // Stored as given, defaulting to 0; it is not derived from the rows array.
        this.mTotal = dateList.optInt("total");
        this.mRows = new ArrayList<>();
        try {
            JSONArray rows = null;
            // A missing or non-array "rows" throws JSONException, which is caught below, so mRows
            // stays an empty list rather than null.
            rows = dateList.getJSONArray("rows");
            if(rows != null){
                int total = rows.length();
                for (int i = 0; i < total; i++) {
                    // Only JSON object elements are kept; for rows [{...}, null, {...}] mRows ends
                    // with two entries.
                    JSONObject obj = rows.optJSONObject(i);
                    if(obj != null){
                        this.mRows.add(new ScreenAdContentCode(obj));

                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mTotal);
        dest.writeTypedList(this.mRows);
    }

    /**
     * Reads mTotal before the list because writeToParcel wrote it first.
     */
    protected ScreenAdListCode(Parcel in) {
        this.mTotal = in.readInt();
        this.mRows = in.createTypedArrayList(ScreenAdContentCode.CREATOR);
    }

    public static final Creator<ScreenAdListCode> CREATOR = new Creator<ScreenAdListCode>() {
        @Override
        public ScreenAdListCode createFromParcel(Parcel source) {
            return new ScreenAdListCode(source);
        }

        @Override
        public ScreenAdListCode[] newArray(int size) {
            return new ScreenAdListCode[size];
        }
    };

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<ScreenAdContentCode> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<ScreenAdContentCode> mRows) {
        this.mRows = mRows;
    }
}
