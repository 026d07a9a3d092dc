/*
 * Parses a JSON page of "total" and "rows" into a count and a list of NewsNoticeCode objects, then
 * carries both through Parcels.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgListCode implements Parcelable {
    /**
     * The list is created first, so it is non-null even if the "rows" lookup throws. That
     * JSONException is logged and the list stays empty while mTotal keeps its parsed value, or 0
     * if the key is absent. Array entries that are not JSON objects are dropped.
     */
    public MsgListCode(JSONObject jsonObject) {
        mNewsNoticeCodes = new ArrayList<>();
        mTotal = jsonObject.optInt("total");
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("rows");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject jobj = jsonArray.optJSONObject(i);
                    if (jobj != null) {
                        mNewsNoticeCodes.add(new NewsNoticeCode(jobj));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matches writeToParcel: the int total first, then the typed list through
     * NewsNoticeCode.CREATOR.
     */
    protected MsgListCode(Parcel in) {
        mTotal = in.readInt();
        mNewsNoticeCodes = in.createTypedArrayList(NewsNoticeCode.CREATOR);
    }

    public static final Creator<MsgListCode> CREATOR = new Creator<MsgListCode>() {
        @Override
        public MsgListCode createFromParcel(Parcel in) {
            return new MsgListCode(in);
        }

        @Override
        public MsgListCode[] newArray(int size) {
            return new MsgListCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mTotal);
        parcel.writeTypedList(mNewsNoticeCodes);
    }

    private int mTotal;
    private ArrayList<NewsNoticeCode> mNewsNoticeCodes;

    public int getmTotal() {
        return mTotal;
    }

    public void setmTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<NewsNoticeCode> getmNewsNoticeCodes() {
        return mNewsNoticeCodes;
    }

    public void setmNewsNoticeCodes(ArrayList<NewsNoticeCode> mNewsNoticeCodes) {
        this.mNewsNoticeCodes = mNewsNoticeCodes;
    }

}
