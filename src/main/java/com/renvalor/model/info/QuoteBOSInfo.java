/*
 * Holds a quote-supplier list page: a total count string and the parsed rows, each a QuoteBOSRows,
 * and parcels both for passing between components.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报价供应商列表Bean
 */
public class QuoteBOSInfo extends Object implements Parcelable {

    private String mTotal;
    protected ArrayList<QuoteBOSRows> mRows;


    public QuoteBOSInfo(JSONObject jsonObject)
    {
        mTotal =jsonObject.optString("total");
        mRows =new ArrayList<>();
        try
        {
            // getJSONArray throws when "rows" is missing or not an array; the catch below then
            // leaves mRows empty rather than null.
            JSONArray jsonArray=jsonObject.getJSONArray("rows");
            if (jsonArray!=null)
            {
                int length =jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject subObject =jsonArray.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so mRows can be shorter than
                    // the array.
                    if (subObject!=null)
                    {
                        mRows.add(new QuoteBOSRows(subObject));
                    }
                }
            }
        }catch (JSONException e)
        {
            e.printStackTrace();
        }

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTotal);
        // writeTypedList delegates each row to QuoteBOSRows.writeToParcel, and
        // createTypedArrayList rebuilds them with QuoteBOSRows.CREATOR.
        dest.writeTypedList(mRows);
    }
    protected QuoteBOSInfo(Parcel in) {
        this.mTotal = in.readString();
        this.mRows = in.createTypedArrayList(QuoteBOSRows.CREATOR);
    }
    public static final Parcelable.Creator<QuoteBOSInfo> CREATOR =new Parcelable.Creator<QuoteBOSInfo>()
    {
        @Override
        public QuoteBOSInfo createFromParcel(Parcel source) {
            return new QuoteBOSInfo(source);
        }

        @Override
        public QuoteBOSInfo[] newArray(int size) {
            return new QuoteBOSInfo[size];
        }
    };


    /**
     * Parses the stored string on each call. If total was absent from the JSON or is not a plain
     * integer such as "12", parseInt throws NumberFormatException.
     */
    public int getTotal() {
        return Integer.parseInt(mTotal);
    }

    public void setTotal(String mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<QuoteBOSRows> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<QuoteBOSRows> mRows) {
        this.mRows = mRows;
    }
}
