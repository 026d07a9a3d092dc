package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamCode implements Parcelable {
    private int mTotal;
    private ArrayList<TeamItemCode> mTeamCodes;

    public TeamCode(JSONObject pJson) {

        mTotal = pJson.optInt("total");

        mTeamCodes = new ArrayList<TeamItemCode>();

        try {
            JSONArray jsonArray = pJson.getJSONArray("rows");

            if (jsonArray != null) {
                int jsonLength = jsonArray.length();

                for (int i = 0; i < jsonLength; i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        mTeamCodes.add(new TeamItemCode(jsonObject));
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
        dest.writeTypedList(this.mTeamCodes);
    }

    protected TeamCode(Parcel in) {
        this.mTotal = in.readInt();
        this.mTeamCodes = in.createTypedArrayList(TeamItemCode.CREATOR);
    }

    public static final Creator<TeamCode> CREATOR = new Creator<TeamCode>() {
        @Override
        public TeamCode createFromParcel(Parcel source) {
            return new TeamCode(source);
        }

        @Override
        public TeamCode[] newArray(int size) {
            return new TeamCode[size];
        }
    };

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<TeamItemCode> getTeamCodes() {
        return mTeamCodes;
    }

    public void setTeamCodes(ArrayList<TeamItemCode> mTeamCodes) {
        this.mTeamCodes = mTeamCodes;
    }
}
