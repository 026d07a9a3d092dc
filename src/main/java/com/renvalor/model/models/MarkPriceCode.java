/*
 * Turns a paged JSON response into a count string and a list of MarkPrice rows, and carries both
 * across Parcels. The count stays a string until getmTotal parses it.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.model.info.MarkPrice;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarkPriceCode implements Parcelable {
    /**
     * "totalCount" is read as text, so a numeric 25 becomes "25". If "result" is missing or not an
     * array, getJSONArray throws, the handler logs it, and mRows stays empty. Array elements that
     * are not objects are skipped.
     */
    public MarkPriceCode(JSONObject jsonObject) {
        mTotal = jsonObject.optString("totalCount");
        mRows = new ArrayList<>();
        try {

            JSONArray jsonArray = jsonObject.getJSONArray("result");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject jobj = jsonArray.optJSONObject(i);
                    if (jobj != null) {
                        mRows.add(new MarkPrice(jobj));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the count before the rows, and the Parcel constructor reads them in that same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mTotal);
        parcel.writeTypedList(mRows);
    }

    protected MarkPriceCode(Parcel in) {
        mTotal = in.readString();
        mRows = in.createTypedArrayList(MarkPrice.CREATOR);
    }

    public static final Creator<MarkPriceCode> CREATOR = new Creator<MarkPriceCode>() {
        @Override
        public MarkPriceCode createFromParcel(Parcel in) {
            return new MarkPriceCode(in);
        }

        @Override
        public MarkPriceCode[] newArray(int size) {
            return new MarkPriceCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected String mTotal;
    protected ArrayList<MarkPrice> mRows;

    /**
     * For example, mTotal "25" returns 25. Non-numeric text makes Integer.parseInt throw
     * NumberFormatException to the caller.
     */
    public int getmTotal() {
        // optString yields "" when the key is missing
        if(mTotal == null || mTotal.isEmpty()){
            return 0;
        }else {
            return Integer.parseInt(mTotal);
        }


    }

    public void setmTotal(String mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<MarkPrice> getmRows() {
        return mRows;
    }

    public void setmRows(ArrayList<MarkPrice> mRows) {
        this.mRows = mRows;
    }





}
