package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户账单 列表
 */

public class UserBillCode implements Parcelable {
    protected int mTotal;
    protected ArrayList<UserBillInfo> mRows;

    public UserBillCode(JSONObject pJson) {
        mTotal = pJson.optInt("total");

        mRows = new ArrayList<UserBillInfo>();

        try {
            JSONArray jsonArray = pJson.getJSONArray("rows");

            if (jsonArray != null) {
                int jsonLength = jsonArray.length();

                for (int i = 0; i < jsonLength; i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        mRows.add(new UserBillInfo(jsonObject));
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
        dest.writeInt(this.mTotal);
        dest.writeTypedList(this.mRows);
    }

    protected UserBillCode(Parcel in) {
        this.mTotal = in.readInt();
        this.mRows = in.createTypedArrayList(UserBillInfo.CREATOR);
    }

    public static final Creator<UserBillCode> CREATOR = new Creator<UserBillCode>() {
        @Override
        public UserBillCode createFromParcel(Parcel source) {
            return new UserBillCode(source);
        }

        @Override
        public UserBillCode[] newArray(int size) {
            return new UserBillCode[size];
        }
    };

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<UserBillInfo> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<UserBillInfo> mRows) {
        this.mRows = mRows;
    }
}
