/*
 * Holds one page of friend-circle posts: the server total and a list of FriendCircleContentCode
 * rows, parsed from a response's data object and passed between components as a Parcelable. The
 * rows are parcelled with writeTypedList and rebuilt through FriendCircleContentCode.CREATOR.
 * Per-row view state that FriendCircleContentCode does not parcel is therefore lost along the way.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友圈列表
 */

public class FriendCircleCode implements Parcelable {

    protected int mTotal;
    protected ArrayList<FriendCircleContentCode> mRows;

    public FriendCircleCode(JSONObject object) {
        // total is stored as sent and does not depend on how many rows parse.
        mTotal = object.optInt("total");
        // Created before parsing so an unreadable rows key still leaves an empty list rather than
        // null.
        mRows = new ArrayList<FriendCircleContentCode>();

        try {
            JSONArray jsonArray = object.getJSONArray("rows");
            if (jsonArray != null) {
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    // Non-object entries give null from optJSONObject and are dropped, so three
                    // entries of which one is a number produce two rows.
                    JSONObject object2 = jsonArray.optJSONObject(i);
                    if (object2 != null) {
                        FriendCircleContentCode resultCode = new FriendCircleContentCode(object2);
                        mRows.add(resultCode);
                    }
                }
            }
        } catch (JSONException e) {
            // Reached when rows is missing or is not an array; mRows stays empty and mTotal keeps
            // the parsed total.
            e.printStackTrace();
        }
    }

    /**
     * Reads total and then the rows, the same order writeToParcel uses.
     */
    protected FriendCircleCode(Parcel in) {
        mTotal = in.readInt();
        mRows = in.createTypedArrayList(FriendCircleContentCode.CREATOR);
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

    public static final Creator<FriendCircleCode> CREATOR = new Creator<FriendCircleCode>() {
        @Override
        public FriendCircleCode createFromParcel(Parcel in) {
            return new FriendCircleCode(in);
        }

        @Override
        public FriendCircleCode[] newArray(int size) {
            return new FriendCircleCode[size];
        }
    };

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        this.mTotal = total;
    }

    public ArrayList<FriendCircleContentCode> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<FriendCircleContentCode> rows) {
        this.mRows = rows;
    }
}
