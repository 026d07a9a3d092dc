/*
 * Collects the strings of a JSON "data" array into a list and carries that list across Parcels.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImgeUrl  implements Parcelable {

    /**
     * A missing or non-array "data" leaves mURLs empty rather than null. Each element is cast to
     * String, so a numeric element raises ClassCastException, which the JSONException handler does
     * not catch.
     */
    public ImgeUrl(JSONObject jsonObject) {
        mURLs  = new ArrayList<>();

        try {

            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                for(int i = 0;i<jsonArray.length();i++){
                    String url = (String) jsonArray.get(i);

                    mURLs.add(url);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the list that writeStringList wrote; the two calls must stay paired.
     */
    protected ImgeUrl(Parcel in) {
        mURLs = in.createStringArrayList();
    }

    public static final Creator<ImgeUrl> CREATOR = new Creator<ImgeUrl>() {
        @Override
        public ImgeUrl createFromParcel(Parcel in) {
            return new ImgeUrl(in);
        }

        @Override
        public ImgeUrl[] newArray(int size) {
            return new ImgeUrl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(mURLs);
    }

    protected ArrayList<String> mURLs;

    public ArrayList<String> getURLs() {
        return mURLs;
    }

    /**
     * Replaces the list reference, so passing null makes getURLs return null.
     */
    public void setURLs(ArrayList<String> URLs) {
        mURLs = URLs;
    }


}
