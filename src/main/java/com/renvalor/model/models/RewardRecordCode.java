package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包记录 提现记录  列表  接口
 */

public class RewardRecordCode implements Parcelable {
    private int total;
    private ArrayList<RewardCode> rewardCodes;

    public RewardRecordCode(JSONObject pJson) {

        total = pJson.optInt("total");

        rewardCodes = new ArrayList<>();

        try {
            JSONArray jsonArray = pJson.getJSONArray("rows");

            if (jsonArray != null) {
                int jsonLength = jsonArray.length();

                for (int i = 0; i < jsonLength; i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        rewardCodes.add(new RewardCode(jsonObject));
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
        dest.writeInt(this.total);
        dest.writeTypedList(this.rewardCodes);
    }

    protected RewardRecordCode(Parcel in) {
        this.total = in.readInt();
        this.rewardCodes = in.createTypedArrayList(RewardCode.CREATOR);
    }

    public static final Creator<RewardRecordCode> CREATOR = new Creator<RewardRecordCode>() {
        @Override
        public RewardRecordCode createFromParcel(Parcel source) {
            return new RewardRecordCode(source);
        }

        @Override
        public RewardRecordCode[] newArray(int size) {
            return new RewardRecordCode[size];
        }
    };

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<RewardCode> getRewardCodes() {
        return rewardCodes;
    }

    public void setRewardCodes(ArrayList<RewardCode> rewardCodes) {
        this.rewardCodes = rewardCodes;
    }
}
