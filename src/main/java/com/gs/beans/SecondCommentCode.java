/*
 * Builds a comment list from a JSON object with a "total" count and a "rows" array, and carries it
 * between Android components as a Parcelable. SecondCommentListParser calls the JSON constructor.
 * The Parcel constructor must read fields in writeToParcel's order: the count first, then the
 * typed list.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondCommentCode implements Parcelable {

    /**
     * Count as the server reports it, or 0 when "total" is missing or not a number. It is never
     * checked against mRows, so it can differ from mRows.size().
     */
    protected int mTotal;
    protected ArrayList<SecondCommentContent> mRows;

    public SecondCommentCode(JSONObject obj) {
        mTotal = obj.optInt("total");
        // Created before parsing, so a missing or non-array "rows" value, which throws below,
        // leaves an empty list rather than null.
        mRows = new ArrayList<>();
        try {
            JSONArray arr = obj.getJSONArray("rows");
            if (arr != null) {
                int length = arr.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jobj = arr.optJSONObject(i);
                    // optJSONObject gives null for entries that are not objects, so those are
                    // dropped; rows [obj, "x", obj] give two entries.
                    if (jobj != null) {
                        mRows.add(new SecondCommentContent(jobj));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected SecondCommentCode(Parcel in) {
        mTotal = in.readInt();
        mRows = in.createTypedArrayList(SecondCommentContent.CREATOR);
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

    public static final Creator<SecondCommentCode> CREATOR = new Creator<SecondCommentCode>() {
        @Override
        public SecondCommentCode createFromParcel(Parcel in) {
            return new SecondCommentCode(in);
        }

        @Override
        public SecondCommentCode[] newArray(int size) {
            return new SecondCommentCode[size];
        }
    };

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        this.mTotal = total;
    }

    public ArrayList<SecondCommentContent> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<SecondCommentContent> rows) {
        this.mRows = rows;
    }

}
