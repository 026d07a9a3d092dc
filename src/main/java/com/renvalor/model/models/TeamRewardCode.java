package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的团队 收益
 */

public class TeamRewardCode implements Parcelable {

    private int mTotal;
    private ArrayList<TeamRewardItemCode> mTeamRewardCodes;

    public TeamRewardCode(JSONObject pJson) {
        mTotal = pJson.optInt("total");

        mTeamRewardCodes = new ArrayList<TeamRewardItemCode>();

        try {
            JSONArray jsonArray = pJson.getJSONArray("rows");

            if (jsonArray != null) {
                int jsonLength = jsonArray.length();

                for (int i = 0; i < jsonLength; i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        mTeamRewardCodes.add(new TeamRewardItemCode(jsonObject));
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
        dest.writeTypedList(this.mTeamRewardCodes);
    }

    protected TeamRewardCode(Parcel in) {
        this.mTotal = in.readInt();
        this.mTeamRewardCodes = in.createTypedArrayList(TeamRewardItemCode.CREATOR);
    }

    public static final Parcelable.Creator<TeamRewardCode> CREATOR = new Parcelable.Creator<TeamRewardCode>() {
        @Override
        public TeamRewardCode createFromParcel(Parcel source) {
            return new TeamRewardCode(source);
        }

        @Override
        public TeamRewardCode[] newArray(int size) {
            return new TeamRewardCode[size];
        }
    };

    public int getmTotal() {
        return mTotal;
    }

    public void setmTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public ArrayList<TeamRewardItemCode> getmTeamRewardCodes() {
        return mTeamRewardCodes;
    }

    public void setmTeamRewardCodes(ArrayList<TeamRewardItemCode> mTeamRewardCodes) {
        this.mTeamRewardCodes = mTeamRewardCodes;
    }
}
