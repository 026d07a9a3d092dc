/*
 * Parses a page of supply and demand items into an int total, the page number and page count kept
 * as strings, and a list of PurchasItemInfo rows, and also carries them through a Parcel. Unlike
 * ProductHallCode, it reads the total with optInt, so a missing or unreadable total becomes 0
 * rather than an empty string.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.model.info.PurchasItemInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供求商品列表
 */
public class PurchaseItemCode implements Parcelable {


    protected int mTotal;
    protected ArrayList<PurchasItemInfo> mRows;

    protected String mTotalPageNum;
    protected String mPage;

    public PurchaseItemCode(JSONObject jsonObject) {
        this.mTotal = jsonObject.optInt("total");
        // optString turns a numeric value into its text, so "page": 3 is stored as "3". A missing
        // key gives "".
        this.mTotalPageNum = jsonObject.optString("totalPageNum");
        this.mPage = jsonObject.optString("page");
        this.mRows = new ArrayList<>();
        JSONArray rowsJsonArray;
        try {
            // If "rows" is absent or is not an array, the exception is caught and mRows stays
            // empty. The total and page values already read are kept.
            rowsJsonArray = jsonObject.getJSONArray("rows");
            if (rowsJsonArray != null) {
                int len = rowsJsonArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject itemJsonObject = rowsJsonArray.optJSONObject(i);
                    if (itemJsonObject != null) {
                        this.mRows.add(new PurchasItemInfo(itemJsonObject));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The field order here is int, list, string, string, matching writeToParcel, so both methods
     * must be changed together.
     */
    protected PurchaseItemCode(Parcel in) {
        this.mTotal = in.readInt();
        this.mRows = in.createTypedArrayList(PurchasItemInfo.CREATOR);
        this.mTotalPageNum = in.readString();
        this.mPage = in.readString();
    }

    public static final Creator<PurchaseItemCode> CREATOR = new Creator<PurchaseItemCode>() {
        @Override
        public PurchaseItemCode createFromParcel(Parcel source) {
            return new PurchaseItemCode(source);
        }

        @Override
        public PurchaseItemCode[] newArray(int size) {
            return new PurchaseItemCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mTotal);
        dest.writeTypedList(this.mRows);
        dest.writeString(this.mTotalPageNum);
        dest.writeString(this.mPage);
    }

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<PurchasItemInfo> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<PurchasItemInfo> mRows) {
        this.mRows = mRows;
    }

    public String getTotalPageNum() {
        return mTotalPageNum;
    }

    public void setTotalPageNum(String mTotalPageNum) {
        this.mTotalPageNum = mTotalPageNum;
    }

    public String getPage() {
        return mPage;
    }

    public void setPage(String mPage) {
        this.mPage = mPage;
    }
}
