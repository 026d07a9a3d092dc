/*
 * Holds the IdentifyContentCode entries read from the "data" array of a response and carries them
 * across parcels as a typed list, rebuilt with IdentifyContentCode.CREATOR.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentifyCode implements Parcelable {
    protected ArrayList<IdentifyContentCode> mRows;
    public IdentifyCode(JSONObject obj) {
        // The list is created first, so a missing or non-array "data", which makes getJSONArray
        // throw, leaves an empty list rather than null.
        mRows = new ArrayList<IdentifyContentCode>();
        try {
            JSONArray data = obj.getJSONArray("data");
            if(data!=null){
                int len = data.length();
                for (int i=0;i<len;i++){
                    JSONObject tmp = data.optJSONObject(i);
                    // optJSONObject returns null for non-object elements, and those are dropped:
                    // [{"id":1}, "x"] gives one row.
                    if(tmp!=null){
                        mRows.add(new IdentifyContentCode(tmp)) ;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    protected IdentifyCode(Parcel in) {
        // Reads back the list written by writeTypedList, creating each entry through the element
        // CREATOR.
        mRows = in.createTypedArrayList(IdentifyContentCode.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mRows);
    }

    public static final Creator<IdentifyCode> CREATOR = new Creator<IdentifyCode>() {
        @Override
        public IdentifyCode createFromParcel(Parcel in) {
            return new IdentifyCode(in);
        }

        @Override
        public IdentifyCode[] newArray(int size) {
            return new IdentifyCode[size];
        }
    };

    public ArrayList<IdentifyContentCode> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<IdentifyContentCode> mRows) {
        this.mRows = mRows;
    }
}
