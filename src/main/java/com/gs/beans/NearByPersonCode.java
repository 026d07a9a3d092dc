/*
 * Builds a list of nearby person entries from a JSON object with recordCount and itemList keys and
 * makes the result Parcelable. Each row is a MyFocursPersonInfo. The layout matches
 * MyFocursPersonCode, but the keys differ. In a Parcel the count is written first, followed by a
 * typed list.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearByPersonCode implements Parcelable {
    public static final Creator<NearByPersonCode> CREATOR = new Creator<NearByPersonCode>() {
        @Override
        public NearByPersonCode createFromParcel(Parcel in) {
            return new NearByPersonCode(in);
        }

        @Override
        public NearByPersonCode[] newArray(int size) {
            return new NearByPersonCode[size];
        }
    };
    protected int mTotal;
    protected ArrayList<MyFocursPersonInfo> mRows;

    public NearByPersonCode(JSONObject jsonObject) {
        // The count comes from recordCount, not from the list length, so getTotal can differ from
        // getRows().size().
        mTotal = jsonObject.optInt("recordCount");
        // Built before the try, so the list is empty rather than null when itemList is missing.
        mRows = new ArrayList<MyFocursPersonInfo>();
        try {
            // Throws if itemList is absent or not an array; the loop is then skipped.
            JSONArray arrays = jsonObject.getJSONArray("itemList");
            if (arrays != null) {
                int length = arrays.length();
                for (int i = 0; i < length; i++) {
                    // Non-object elements are skipped, so an array of three entries that include
                    // one number yields two rows.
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

    protected NearByPersonCode(Parcel in) {
        mTotal = in.readInt();
        // Reads in the order writeToParcel wrote: the count first, then the list through the row
        // CREATOR.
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
