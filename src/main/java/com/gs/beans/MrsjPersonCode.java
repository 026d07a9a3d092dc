/*
 * Holds a page of MyFocursPersonInfo rows and a total read from an object with "total" and "rows"
 * keys, and carries both across parcels with the total written first.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MrsjPersonCode implements Parcelable {
    protected ArrayList<MyFocursPersonInfo> mRows;
    protected int mTotal;

    public MrsjPersonCode(JSONObject obj) {
        mTotal = obj.optInt("total");
        mRows= new ArrayList<>();
        try{
            // optJSONArray returns null instead of throwing when "rows" is missing or is not an
            // array, so the null check is what leaves the list empty in that case.
            JSONArray tmpArr= obj.optJSONArray("rows");
            if(tmpArr!=null){
                int len = tmpArr.length();
                for(int i=0;i<len;i++){
                    JSONObject tmp= tmpArr.optJSONObject(i);
                    // Non-object elements are skipped: rows of [{...}, null, {...}] give two
                    // entries, while mTotal keeps the value read from "total".
                    if(tmp!=null){
                        mRows.add(new MyFocursPersonInfo(tmp));
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Reads the total before the list, mirroring writeToParcel. This is the reverse of
     * IntentBuyCode's order, so code copied between the two must be adjusted.
     */
    protected MrsjPersonCode(Parcel in) {
        mTotal = in.readInt();
        mRows = in.createTypedArrayList(MyFocursPersonInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTotal);
        dest.writeTypedList(mRows);
    }

    public static final Creator<MrsjPersonCode> CREATOR = new Creator<MrsjPersonCode>() {
        @Override
        public MrsjPersonCode createFromParcel(Parcel in) {
            return new MrsjPersonCode(in);
        }

        @Override
        public MrsjPersonCode[] newArray(int size) {
            return new MrsjPersonCode[size];
        }
    };

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<MyFocursPersonInfo> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<MyFocursPersonInfo> mRows) {
        this.mRows = mRows;
    }
}
