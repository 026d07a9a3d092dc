/*
 * Keeps the coordinates of one location search result as a LocationInfo, built from the nested
 * "location" object of a JSON entry. writeToParcel emits a presence byte, followed by the two
 * doubles only when a location exists. The Parcel constructor reads the same layout back, so a
 * null location survives the round trip.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.model.info.LocationInfo;

import org.json.JSONObject;

/**
 * 位置检索结果中的一条, carrying its coordinates from "location": {"lat", "lng"}.
 */
public class LocationCode implements Parcelable {

    private LocationInfo mLocation;

    /**
     * Without a "location" object the location stays null.
     */
    public LocationCode(JSONObject jsonObject) {
        JSONObject location = jsonObject.optJSONObject("location");
        if (location != null) {
            mLocation = new LocationInfo();
            // optDouble gives NaN when "lat" or "lng" is missing or not numeric. A partial object
            // therefore yields a location with NaN coordinates rather than null.
            mLocation.setmLat(location.optDouble("lat"));
            mLocation.setmLng(location.optDouble("lng"));
        }
    }

    /**
     * One byte tells whether a location follows, then its latitude and longitude.
     */
    protected LocationCode(Parcel in) {
        if (in.readByte() != 0) {
            mLocation = new LocationInfo();
            mLocation.setmLat(in.readDouble());
            mLocation.setmLng(in.readDouble());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte must come first. Without it the reader could not tell whether two
        // doubles follow, and a null location would make it read past its data.
        dest.writeByte((byte) (mLocation != null ? 1 : 0));
        if (mLocation != null) {
            dest.writeDouble(mLocation.getmLat());
            dest.writeDouble(mLocation.getmLng());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocationCode> CREATOR = new Creator<LocationCode>() {
        @Override
        public LocationCode createFromParcel(Parcel in) {
            return new LocationCode(in);
        }

        @Override
        public LocationCode[] newArray(int size) {
            return new LocationCode[size];
        }
    };

    public LocationInfo getmLocation() {
        return mLocation;
    }
}
