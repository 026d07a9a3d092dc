/*
 * Mutable holder pairing a date key string with the RewardCode list grouped under it. The setters
 * store the given references as they are, and the getters return those same references.
 */
package com.gs.core;

import com.renvalor.model.models.RewardCode;

import java.util.ArrayList;

public class DateCashSort {
    private String mKeyDate;
    private ArrayList<RewardCode> mRewardCodes;

    public String getKeyDate() {
        return mKeyDate;
    }

    public void setKeyDate(String mKeyDate) {
        this.mKeyDate = mKeyDate;
    }

    public ArrayList<RewardCode> getRewardCodes() {
        return mRewardCodes;
    }

    public void setRewardCodes(ArrayList<RewardCode> mRewardCodes) {
        this.mRewardCodes = mRewardCodes;
    }
}
