/*
 * Wraps a paged list of OrderCode rows with a server total, built from JSON or a Parcel. Its
 * handling of the rows array matches ADRecordCode.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillCode implements Parcelable {
    protected int mTotal;
    protected ArrayList<OrderCode> mRows;

    /**
     * If "rows" is missing or not an array, getJSONArray throws and the caught exception leaves
     * mRows empty rather than null. Array elements that are not objects are skipped, and mTotal is
     * taken as sent, not counted.
     */
    public BillCode(JSONObject object) {
        mTotal = object.optInt("total");
        mRows = new ArrayList<OrderCode>();

        try {
            JSONArray rows = object.getJSONArray("rows");
            if (rows != null) {
                int len = rows.length();

                for (int i = 0; i < len; i++) {
                    JSONObject rowsObject = rows.optJSONObject(i);
                    if (rowsObject != null) {
                        OrderCode orderCode = new OrderCode(rowsObject);
                        mRows.add(orderCode);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the total and then the list through OrderCode.CREATOR, in the order writeToParcel
     * writes them.
     */
    protected BillCode(Parcel in) {
        mTotal = in.readInt();
        mRows = in.createTypedArrayList(OrderCode.CREATOR);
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

    public static final Creator<BillCode> CREATOR = new Creator<BillCode>() {
        @Override
        public BillCode createFromParcel(Parcel in) {
            return new BillCode(in);
        }

        @Override
        public BillCode[] newArray(int size) {
            return new BillCode[size];
        }
    };

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        mTotal = total;
    }

    public ArrayList<OrderCode> getRows() {
        return mRows;
    }

    /**
     * Accepts any list, including null; a null list is written by writeTypedList and read back as
     * null.
     */
    public void setRows(ArrayList<OrderCode> rows) {
        mRows = rows;
    }

}
