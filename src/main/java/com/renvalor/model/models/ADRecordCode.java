/*
 * Wraps a paged server result: a total count plus a list of HomeRecordInfo rows parsed from a JSON
 * array. Both values are passed through a Parcel in a fixed order.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ADRecordCode implements Parcelable {

    protected int mTotal;
    protected ArrayList<HomeRecordInfo> mRows;

    /**
     * mRows is created empty before parsing, so it is never null after this constructor. If "rows"
     * is missing or not an array, getJSONArray throws a JSONException, which is caught and logged.
     * Elements that are not objects are skipped, so [{..}, 3, {..}] yields two rows. mTotal comes
     * only from "total" and need not equal mRows.size().
     */
    public ADRecordCode(JSONObject object) {
        mTotal = object.optInt("total");
        mRows = new ArrayList<>();
        try {
            JSONArray rows = object.getJSONArray("rows");
            if (rows != null) {
                int len = rows.length();

                for (int i = 0; i < len; i++) {
                    JSONObject rowsObject = rows.optJSONObject(i);
                    if (rowsObject != null) {
                        HomeRecordInfo homeRecordInfo = new HomeRecordInfo(rowsObject);
                        mRows.add(homeRecordInfo);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads mTotal first and then the typed list, matching the order writeToParcel writes them.
     */
    protected ADRecordCode(Parcel in) {
        mTotal = in.readInt();
        mRows = in.createTypedArrayList(HomeRecordInfo.CREATOR);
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

    public static final Creator<ADRecordCode> CREATOR = new Creator<ADRecordCode>() {
        @Override
        public ADRecordCode createFromParcel(Parcel in) {
            return new ADRecordCode(in);
        }

        @Override
        public ADRecordCode[] newArray(int size) {
            return new ADRecordCode[size];
        }
    };

    public int getmTotal() {
        return mTotal;
    }

    public void setmTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<HomeRecordInfo> getmRows() {
        return mRows;
    }

    public void setmRows(ArrayList<HomeRecordInfo> mRows) {
        this.mRows = mRows;
    }
}
