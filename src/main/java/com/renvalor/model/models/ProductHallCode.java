/*
 * Parses a paged supply listing into a total and a list of ProductHallInfo rows, and carries both
 * through a Parcel. The total is kept as the raw string from the JSON and is turned into an int
 * only when read through getmTotal.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.model.info.ProductHallInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项      目：RenvaLor.
 * <p>
 * 类描述: 供应列表
 */
public class ProductHallCode implements Parcelable {


    public static final Creator<ProductHallCode> CREATOR = new Creator<ProductHallCode>() {
        @Override
        public ProductHallCode createFromParcel(Parcel source) {
            return new ProductHallCode(source);
        }

        @Override
        public ProductHallCode[] newArray(int size) {
            return new ProductHallCode[size];
        }
    };

    protected String mTotal;
    protected ArrayList<ProductHallInfo> mRows;

    /**
     * getJSONArray throws JSONException when "rows" is missing or is not an array, and the catch
     * then leaves mRows as the empty list created above. Elements that are not objects give null
     * from optJSONObject and are skipped, so a five-element array with one string entry yields
     * four rows.
     */
    public ProductHallCode(JSONObject jsonObject) {
        this.mTotal = jsonObject.optString("total");
        this.mRows = new ArrayList<>();
        JSONArray rowsJsonArray;
        try {
            rowsJsonArray = jsonObject.getJSONArray("rows");
            if (rowsJsonArray != null) {
                int len = rowsJsonArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject itemJsonObject = rowsJsonArray.optJSONObject(i);
                    if (itemJsonObject != null) {
                        this.mRows.add(new ProductHallInfo(itemJsonObject));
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
        dest.writeString(this.mTotal);
        dest.writeTypedList(this.mRows);
    }

    /**
     * Reads mTotal and then mRows, the same order writeToParcel uses.
     */
    protected ProductHallCode(Parcel in) {
        this.mTotal = in.readString();
        this.mRows = in.createTypedArrayList(ProductHallInfo.CREATOR);
    }

    public int getmTotal() {
        // optString yields "" when "total" is absent
        return (mTotal==null||mTotal.isEmpty())?0:Integer.parseInt(mTotal);
    }

    public void setmTotal(String mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<ProductHallInfo> getmRows() {
        return mRows;
    }

    public void setmRows(ArrayList<ProductHallInfo> mRows) {
        this.mRows = mRows;
    }


}
