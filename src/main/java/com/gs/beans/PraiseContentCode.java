/*
 * Turns a paged JSON object holding "total" and a "rows" array into a list of PraiseContent. It
 * parcels the count followed by a typed list. PraiseContentListParser builds it from the
 * response's "data" object.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PraiseContentCode implements Parcelable {

    /**
     * Taken as-is from "total"; it is not checked against the number of parsed rows.
     */
    protected int mTotal;
    protected ArrayList<PraiseContent> mRows;

    public PraiseContentCode(JSONObject content) {
        this.mTotal = content.optInt("total");
        this.mRows = new ArrayList<>();
        try {
            JSONArray rows = null;
            // getJSONArray throws when "rows" is missing or is not an array; the catch then leaves
            // mRows as the empty list created above.
            rows = content.getJSONArray("rows");
            if (rows != null) {
                int total = rows.length();
                for (int i = 0; i < total; i++) {
                    // Elements that are not JSON objects come back null and are skipped, so rows
                    // [{...}, 5, {...}] gives two entries.
                    JSONObject obj = rows.optJSONObject(i);
                    if (obj != null) {
                        this.mRows.add(new PraiseContent(obj));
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
        // writeTypedList writes the size and then each element through
        // PraiseContent.writeToParcel. The Parcel constructor reads it back with
        // PraiseContent.CREATOR, after reading mTotal first.
        dest.writeTypedList(this.mRows);
    }

    protected PraiseContentCode(Parcel in) {
        this.mTotal = in.readInt();
        this.mRows = in.createTypedArrayList(PraiseContent.CREATOR);
    }

    public static final Parcelable.Creator<PraiseContentCode> CREATOR = new Parcelable.Creator<PraiseContentCode>() {
        @Override
        public PraiseContentCode createFromParcel(Parcel source) {
            return new PraiseContentCode(source);
        }

        @Override
        public PraiseContentCode[] newArray(int size) {
            return new PraiseContentCode[size];
        }
    };

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<PraiseContent> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<PraiseContent> mRows) {
        this.mRows = mRows;
    }
}
