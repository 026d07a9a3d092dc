/*
 * Collects position entries from the data array of the object it is given and carries them as a
 * Parcelable. PositionParser passes in the whole response, so data is read at the top level. The
 * Parcel form is a single typed list, rebuilt with PositionContentCode.CREATOR.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PositionCode implements Parcelable {
    public static final Creator<PositionCode> CREATOR = new Creator<PositionCode>() {
        @Override
        public PositionCode createFromParcel(Parcel in) {
            return new PositionCode(in);
        }

        @Override
        public PositionCode[] newArray(int size) {
            return new PositionCode[size];
        }
    };
    protected ArrayList<PositionContentCode> mRows;

    public PositionCode(JSONObject jsonObject) {
        // Set first, so the list is empty rather than null when data is missing.
        mRows = new ArrayList<PositionContentCode>();
        try {
            // Throws when data is absent or not an array, which leaves the list empty.
            JSONArray arrays = jsonObject.getJSONArray("data");
            if (arrays != null) {
                int length = arrays.length();
                for (int i = 0; i < length; i++) {
                    // Elements that are not objects return null here and are dropped.
                    JSONObject contentObj = arrays.optJSONObject(i);
                    if (contentObj != null) {
                        PositionContentCode picContent = new PositionContentCode(contentObj);
                        mRows.add(picContent);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected PositionCode(Parcel in) {
        // Mirrors writeToParcel, which writes only the list.
        mRows = in.createTypedArrayList(PositionContentCode.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mRows);
    }
    public ArrayList<PositionContentCode> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<PositionContentCode> mRows) {
        this.mRows = mRows;
    }

}
