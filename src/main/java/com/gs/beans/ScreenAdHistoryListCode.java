/*
 * Builds a list of ScreenAdHistoryContentCode from a paged JSON object holding "total" and "rows".
 * It parcels the count followed by a typed list. ScreenAdHistoryListParser creates it from the
 * response's "data" object.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenAdHistoryListCode implements Parcelable {
    protected int mTotal;
    protected ArrayList<ScreenAdHistoryContentCode> mRows;

    public ScreenAdHistoryListCode(JSONObject dateList){
        // Copied from "total", or 0 when absent. It may differ from mRows.size(), which counts
        // only the rows parsed here.
        this.mTotal = dateList.optInt("total");
        this.mRows = new ArrayList<>();
        try {
            JSONArray rows = null;
            // Throws when "rows" is missing or is not an array; the catch below then leaves mRows
            // empty but non-null.
            rows = dateList.getJSONArray("rows");
            if(rows != null){
                int total = rows.length();
                for (int i = 0; i < total; i++) {
                    // Elements that are not objects return null and are dropped, so the list can
                    // be shorter than the JSON array.
                    JSONObject obj = rows.optJSONObject(i);
                    if(obj != null){
                        this.mRows.add(new ScreenAdHistoryContentCode(obj));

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
        // Paired with createTypedArrayList in the Parcel constructor, which reads mTotal first and
        // then rebuilds each element with ScreenAdHistoryContentCode.CREATOR.
        dest.writeTypedList(this.mRows);
    }

    protected ScreenAdHistoryListCode(Parcel in) {
        this.mTotal = in.readInt();
        this.mRows = in.createTypedArrayList(ScreenAdHistoryContentCode.CREATOR);
    }

    public static final Parcelable.Creator<ScreenAdHistoryListCode> CREATOR = new Parcelable.Creator<ScreenAdHistoryListCode>() {
        @Override
        public ScreenAdHistoryListCode createFromParcel(Parcel source) {
            return new ScreenAdHistoryListCode(source);
        }

        @Override
        public ScreenAdHistoryListCode[] newArray(int size) {
            return new ScreenAdHistoryListCode[size];
        }
    };

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<ScreenAdHistoryContentCode> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<ScreenAdHistoryContentCode> mRows) {
        this.mRows = mRows;
    }
}
