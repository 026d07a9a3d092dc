/*
 * Holds a location search result built from JSON: a status code, a message, a total count and the
 * list of LocationCode entries. It also implements Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order
 * (status, msg, total, locations); changing one without the other corrupts every field read after
 * the change.
 */
package com.renvalor.model.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.model.models.LocationCode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 位置
 */

public class PositionParser implements Parcelable{
    private int mStatus;                    //返回码
    private String mMsg;                    //辅助信息
    protected int mTotal;                   // 总数
    protected ArrayList<LocationCode> mLocations;         // 位置列表
    public PositionParser(JSONObject jo) {
        mStatus = jo.optInt("status");
        // This response carries its text under message, not msg as in the other parsers.
        mMsg = jo.optString("message");
        // total is read on its own and is not checked against the number of parsed entries.
        mTotal = jo.optInt("total");
        mLocations = new ArrayList<LocationCode>();
        try {
            // Throws when results is missing or not an array. The catch then leaves mLocations as
            // an empty list, while status, message and total are already set.
            JSONArray jArray = jo.getJSONArray("results");
            if (jArray != null) {
                    int len = jArray.length();
                    for (int i = 0; i < len; i++) {
                        // Non-object array entries are skipped, so mLocations can be shorter than
                        // the array.
                        JSONObject ssjo = jArray.optJSONObject(i);
                        if (ssjo != null) {
                            mLocations.add(new LocationCode(ssjo));
                        }
                    }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mStatus);
        dest.writeString(this.mMsg);
        dest.writeInt(this.mTotal);
        // The list is written with writeTypedList, so it must be read back with a matching
        // typed-list call using LocationCode.CREATOR.
        dest.writeTypedList(this.mLocations);
    }

    protected PositionParser(Parcel in) {
        this.mStatus = in.readInt();
        this.mMsg = in.readString();
        this.mTotal = in.readInt();
        // Read order mirrors writeToParcel exactly.
        this.mLocations = in.createTypedArrayList(LocationCode.CREATOR);
    }

    public static final Parcelable.Creator<PositionParser> CREATOR = new Parcelable.Creator<PositionParser>() {
        @Override
        public PositionParser createFromParcel(Parcel source) {
            return new PositionParser(source);
        }

        @Override
        public PositionParser[] newArray(int size) {
            return new PositionParser[size];
        }
    };

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getmMsg() {
        return mMsg;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public int getmTotal() {
        return mTotal;
    }

    public void setmTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<LocationCode> getmLocations() {
        return mLocations;
    }

    public void setmLocations(ArrayList<LocationCode> mLocations) {
        this.mLocations = mLocations;
    }
}
