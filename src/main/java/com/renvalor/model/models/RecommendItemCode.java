/*
 * Parses a recommendation page into a record count, a page count, the current page and a list of
 * CommodityItemInfo entries, and carries them through a Parcel. The item array is read from the
 * "list" key rather than "rows" as in the other list models here. The three counters come from
 * optInt, so each is 0 when missing.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.model.info.CommodityItemInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 项      目：RenvaLor.
 *
 * 类描述:
 * 推荐列表数据模型
 */
public class RecommendItemCode implements Parcelable {

    protected int mRecordCount;
    protected int mPageCount;
    protected int mCurPage;
    protected ArrayList<CommodityItemInfo> mItemList;

    /**
     * The counters are read before the list, so they keep their values even when reading "list"
     * fails.
     */
    public RecommendItemCode(JSONObject jsonObject){
        this.mRecordCount = jsonObject.optInt("recordCount");
        this.mPageCount = jsonObject.optInt("pageCount");
        this.mCurPage = jsonObject.optInt("curPage");
        this.mItemList = new ArrayList<>();
        JSONArray rowsJsonArray;
        try {
            // getJSONArray throws when "list" is absent or holds a value that is not an array. The
            // exception is printed and mItemList stays an empty list rather than null.
            rowsJsonArray = jsonObject.getJSONArray("list");
            if(rowsJsonArray != null){
                int len = rowsJsonArray.length();
                for (int i=0;i<len;i++){
                    // Only object elements become CommodityItemInfo. A null or scalar entry yields
                    // null here and is dropped, so mItemList can be shorter than the JSON array.
                    JSONObject itemJsonObject = rowsJsonArray.optJSONObject(i);
                    if(itemJsonObject != null){
                        this.mItemList.add(new CommodityItemInfo(itemJsonObject));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads three ints and then the typed list, in the same order writeToParcel uses.
     */
    protected RecommendItemCode(Parcel in) {
        this.mRecordCount = in.readInt();
        this.mPageCount = in.readInt();
        this.mCurPage = in.readInt();
        this.mItemList = in.createTypedArrayList(CommodityItemInfo.CREATOR);
    }

    public static final Creator<RecommendItemCode> CREATOR = new Creator<RecommendItemCode>() {
        @Override
        public RecommendItemCode createFromParcel(Parcel source) {
            return new RecommendItemCode(source);
        }

        @Override
        public RecommendItemCode[] newArray(int size) {
            return new RecommendItemCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mRecordCount);
        dest.writeInt(this.mPageCount);
        dest.writeInt(this.mCurPage);
        dest.writeTypedList(this.mItemList);
    }

    public int getRecordCount() {
        return mRecordCount;
    }

    public void setRecordCount(int mRecordCount) {
        this.mRecordCount = mRecordCount;
    }

    public int getPageCount() {
        return mPageCount;
    }

    public void setPageCount(int mPageCount) {
        this.mPageCount = mPageCount;
    }

    public int getCurPage() {
        return mCurPage;
    }

    public void setCurPage(int mCurPage) {
        this.mCurPage = mCurPage;
    }

    public ArrayList<CommodityItemInfo> getItemList() {
        return mItemList;
    }

    public void setItemList(ArrayList<CommodityItemInfo> mItemList) {
        this.mItemList = mItemList;
    }
}
