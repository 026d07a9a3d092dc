/*
 * Builds a list of MyFocursPersonInfo from the "data" array of the object it is given, and parcels
 * only that list, with no total. SearchPersonParser passes it the whole response object rather
 * than a nested "data" object.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchPersonCode implements Parcelable {

    protected ArrayList<MyFocursPersonInfo> mRows;


    public SearchPersonCode(JSONObject dateList){
        this.mRows = new ArrayList<>();
        try {
            JSONArray rows = null;
            // Here "data" must be an array. If it is missing or is an object, getJSONArray throws
            // and mRows stays empty.
            rows = dateList.getJSONArray("data");
            if(rows != null){
                int total = rows.length();
                for (int i = 0; i < total; i++) {
                    // Elements that are not objects are skipped, so the list size can be smaller
                    // than the array length.
                    JSONObject obj = rows.optJSONObject(i);
                    if(obj != null){
                        this.mRows.add(new MyFocursPersonInfo(obj));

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
        // This list is the only value parceled; the Parcel constructor reads it back with
        // MyFocursPersonInfo.CREATOR.
        dest.writeTypedList(this.mRows);
    }

    protected SearchPersonCode(Parcel in) {
        this.mRows = in.createTypedArrayList(MyFocursPersonInfo.CREATOR);
    }

    public static final Parcelable.Creator<SearchPersonCode> CREATOR = new Parcelable.Creator<SearchPersonCode>() {
        @Override
        public SearchPersonCode createFromParcel(Parcel source) {
            return new SearchPersonCode(source);
        }

        @Override
        public SearchPersonCode[] newArray(int size) {
            return new SearchPersonCode[size];
        }
    };

    public ArrayList<MyFocursPersonInfo> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<MyFocursPersonInfo> mRows) {
        this.mRows = mRows;
    }

}
