/*
 * Builds a list of person entries from a JSON object that has a total count and a rows array, and
 * makes the pair Parcelable. Each row object becomes a MyFocursPersonInfo. In a Parcel the count
 * is written first, then the list as a typed list rebuilt with that class's CREATOR.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFocursPersonCode implements Parcelable {
    public static final Creator<MyFocursPersonCode> CREATOR = new Creator<MyFocursPersonCode>() {
        @Override
        public MyFocursPersonCode createFromParcel(Parcel in) {
            return new MyFocursPersonCode(in);
        }

        @Override
        public MyFocursPersonCode[] newArray(int size) {
            return new MyFocursPersonCode[size];
        }
    };
    /**
     * Taken straight from the total key, not from the list size, so it can differ from
     * mRows.size().
     */
    protected int mTotal;
    protected ArrayList<MyFocursPersonInfo> mRows;

    public MyFocursPersonCode(JSONObject jsonObject) {
        mTotal = jsonObject.optInt("total");
        // Created before the try, so after JSON construction the list is empty rather than null
        // even when rows is missing.
        mRows = new ArrayList<MyFocursPersonInfo>();
        try {
            // Throws if rows is absent or not an array; the loop is then skipped and the list
            // stays empty.
            JSONArray arrays = jsonObject.getJSONArray("rows");
            if (arrays != null) {
                int length = arrays.length();
                for (int i = 0; i < length; i++) {
                    // Elements that are not objects give null here and are skipped, so [{...}, 3,
                    // {...}] yields two entries.
                    JSONObject contentObj = arrays.optJSONObject(i);
                    if (contentObj != null) {
                        MyFocursPersonInfo picContent = new MyFocursPersonInfo(contentObj);
                        mRows.add(picContent);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected MyFocursPersonCode(Parcel in) {
        mTotal = in.readInt();
        // Must mirror writeToParcel: the int first, then the typed list.
        mRows = in.createTypedArrayList(MyFocursPersonInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTotal);
        dest.writeTypedList(mRows);
    }

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<MyFocursPersonInfo> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<MyFocursPersonInfo> mRows) {
        this.mRows = mRows;
    }
}
