/*
 * Parses a JSON page of "total" and "rows" into an int count and a list of MessageInfo objects,
 * and moves both across Parcels in a fixed order.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.model.info.MessageInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessgeCode implements Parcelable {
    /**
     * optInt gives 0 when "total" is missing. A missing "rows" key makes getJSONArray throw; the
     * exception is logged and the list stays empty, so mTotal can be nonzero while mRows is empty.
     * Rows that are not JSON objects are skipped, and the count is never checked against the list
     * size.
     */
    public MessgeCode(JSONObject jsonObject) {
        mTotal = jsonObject.optInt("total");
        mRows = new ArrayList<>();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("rows");
            if(jsonArray!=null){
                int len = jsonArray.length();
                for (int i=0;i<len;i++){
                    JSONObject jobj = jsonArray.optJSONObject(i);
                    if(jobj!=null){
                        mRows.add(new MessageInfo(jobj));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the int before the list, matching writeToParcel; MessageInfo.CREATOR rebuilds each
     * row.
     */
    protected MessgeCode(Parcel in) {
        mTotal = in.readInt();
        mRows = in.createTypedArrayList(MessageInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mTotal);
        parcel.writeTypedList(mRows);
    }

    public static final Creator<MessgeCode> CREATOR = new Creator<MessgeCode>() {
        @Override
        public MessgeCode createFromParcel(Parcel in) {
            return new MessgeCode(in);
        }

        @Override
        public MessgeCode[] newArray(int size) {
            return new MessgeCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected int mTotal;
    protected ArrayList<MessageInfo> mRows;

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        mTotal = total;
    }

    public ArrayList<MessageInfo> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<MessageInfo> rows) {
        mRows = rows;
    }



}
