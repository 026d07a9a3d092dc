/*
 * Plain holder that pairs a date key string with a list of NewsNoticeCode entries. It does no
 * parsing or Parcel work, and its fields stay null until set.
 */
package com.renvalor.model.models;

import java.util.ArrayList;

public class MsgSort {
    public String getKeyDate() {
        return mKeyDate;
    }

    public void setKeyDate(String mKeyDate) {
        this.mKeyDate = mKeyDate;
    }

    public ArrayList<NewsNoticeCode> getNewNoticeCodes() {
        return mNewNoticeCodes;
    }

    public void setNewNoticeCodes(ArrayList<NewsNoticeCode> mNewNoticeCodes) {
        this.mNewNoticeCodes = mNewNoticeCodes;
    }

    private String mKeyDate;
    private ArrayList<NewsNoticeCode> mNewNoticeCodes;
}
