package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.model.info.CommodityItemInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品 搜索
 */

public class SearchItemCode implements Parcelable {

	protected int mRecordCount;
	protected int mPageCount;
	protected int mCurPage;
	protected ArrayList<CommodityItemInfo> mItemList;

	public SearchItemCode(JSONObject pJson) {
		mRecordCount = pJson.optInt("recordCount");
		mPageCount = pJson.optInt("pageCount");
		mCurPage = pJson.optInt("curPage");

		mItemList = new ArrayList<CommodityItemInfo>();

		try {
			JSONArray jsonArray = pJson.getJSONArray("itemList");

			if (jsonArray != null) {
				int jsonLength = jsonArray.length();

				for (int i = 0; i < jsonLength; i++) {
					JSONObject jsonObject = jsonArray.optJSONObject(i);
					if (jsonObject != null) {
						mItemList.add(new CommodityItemInfo(jsonObject));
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
		dest.writeInt(this.mRecordCount);
		dest.writeInt(this.mPageCount);
		dest.writeInt(this.mCurPage);
		dest.writeTypedList(this.mItemList);
	}

	protected SearchItemCode(Parcel in) {
		this.mRecordCount = in.readInt();
		this.mPageCount = in.readInt();
		this.mCurPage = in.readInt();
		this.mItemList = in.createTypedArrayList(CommodityItemInfo.CREATOR);
	}

	public static final Creator<SearchItemCode> CREATOR = new Creator<SearchItemCode>() {
		@Override
		public SearchItemCode createFromParcel(Parcel source) {
			return new SearchItemCode(source);
		}

		@Override
		public SearchItemCode[] newArray(int size) {
			return new SearchItemCode[size];
		}
	};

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
