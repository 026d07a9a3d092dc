/*
 * Holds one page of first-level comments: a total count and the FirstCommentContent rows parsed
 * from a response's data object. It travels between components as a Parcelable. The rows are
 * written with writeTypedList and rebuilt through FirstCommentContent.CREATOR, so each row's own
 * parcel format decides what survives.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一级评论列表
 */

public class FirstCommentCode implements Parcelable {

    protected int mTotal;
    protected ArrayList<FirstCommentContent> mRows;

    public FirstCommentCode(JSONObject object) {
        // total is stored as sent and is not derived from the row count, so it can differ from
        // mRows.size(), e.g. total 25 with a page of 10 rows.
        mTotal = object.optInt("total");
        // Created before parsing so mRows is an empty list, not null, even when rows cannot be
        // read.
        mRows = new ArrayList<FirstCommentContent>();

        try {
            JSONArray jsonArray = object.getJSONArray("rows");
            if (jsonArray != null) {
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    // optJSONObject yields null for entries that are not objects, and those are
                    // skipped: rows [{...}, 5, {...}] gives two entries.
                    JSONObject object2 = jsonArray.optJSONObject(i);
                    if (object2 != null) {
                        FirstCommentContent FirstCommentContent = new FirstCommentContent(object2);
                        mRows.add(FirstCommentContent);
                    }
                }
            }
        } catch (JSONException e) {
            // Reached when rows is missing or is not an array; mRows stays empty while mTotal
            // keeps its parsed value.
            e.printStackTrace();
        }
    }

    protected FirstCommentCode(Parcel in) {
        mTotal = in.readInt();
        mRows = in.createTypedArrayList(FirstCommentContent.CREATOR);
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

    public static final Creator<FirstCommentCode> CREATOR = new Creator<FirstCommentCode>() {
        @Override
        public FirstCommentCode createFromParcel(Parcel in) {
            return new FirstCommentCode(in);
        }

        @Override
        public FirstCommentCode[] newArray(int size) {
            return new FirstCommentCode[size];
        }
    };

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        this.mTotal = total;
    }

    public ArrayList<FirstCommentContent> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<FirstCommentContent> rows) {
        this.mRows = rows;
    }
}
