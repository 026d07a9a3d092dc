/*
 * Parses a paged commodity listing response into CommodityItemInfo rows, together with the total
 * count, the page and the page count, and parcels the result as one object. Each row comes from
 * CommodityItemInfo's JSON constructor, and unparceling depends on CommodityItemInfo.CREATOR. The
 * field order in writeToParcel and in the Parcel constructor must stay identical.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.model.info.CommodityItemInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComItemCode implements Parcelable
{

    protected int mTotal;
    protected ArrayList<CommodityItemInfo> mRows;
    protected String mTotalPageNum;
    protected String mPage;

    /**
     * Page and page count are kept as the raw strings from optString, so an absent key yields "",
     * and callers that parse them as numbers must handle that. If the "rows" array is missing, the
     * exception is caught and the list stays empty while the paging fields stay set, because they
     * are read before the try block.
     */
    public ComItemCode(JSONObject rJsonObject)
    {
        mTotal = rJsonObject.optInt("total");
        mTotalPageNum=rJsonObject.optString("totalPageNum");
        mPage=rJsonObject.optString("page");
        mRows = new ArrayList<>();

        try
        {
            JSONArray itemList = rJsonObject.getJSONArray("rows");
            if (itemList != null)
            {
                int count = itemList.length();
                for (int i = 0; i < count; i++)
                {
                    JSONObject itemObject = itemList.optJSONObject(i);
                    if (itemObject != null)
                    {
                        CommodityItemInfo entity = new CommodityItemInfo(itemObject);
                        mRows.add(entity);
                    }
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public int getTotal()
    {
        return mTotal;
    }

    public void setTotal(int mTotal)
    {
        this.mTotal = mTotal;
    }

    public ArrayList<CommodityItemInfo> getRows()
    {
        return mRows;
    }

    public void setRows(ArrayList<CommodityItemInfo> mRows)
    {
        this.mRows = mRows;
    }

    public String getTotalPageNum() {
        return mTotalPageNum;
    }

    public void setTotalPageNum(String mTotalPageNum) {
        this.mTotalPageNum = mTotalPageNum;
    }

    public String getPage() {
        return mPage;
    }

    public void setPage(String mPage) {
        this.mPage = mPage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.mTotal);
        dest.writeTypedList(this.mRows);
        dest.writeString(this.mTotalPageNum);
        dest.writeString(this.mPage);
    }

    /**
     * Must read mTotal, the row list and the two paging strings in the sequence writeToParcel
     * wrote them. A list written with writeTypedList has to be read with createTypedArrayList at
     * the same position.
     */
    protected ComItemCode(Parcel in)
    {
        this.mTotal = in.readInt();
        this.mRows = in.createTypedArrayList(CommodityItemInfo.CREATOR);
        this.mTotalPageNum = in.readString();
        this.mPage = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<ComItemCode> CREATOR = new Creator<ComItemCode>()
    {
        @Override
        public ComItemCode createFromParcel(Parcel in)
        {
            return new ComItemCode(in);
        }

        @Override
        public ComItemCode[] newArray(int size)
        {
            return new ComItemCode[size];
        }
    };
}
