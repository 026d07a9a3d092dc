/*
 * Parses a paged list of reviews, made of a total count and a rows array, into EvaluateInfo
 * entries and parcels the result as one object. Rows are built through EvaluateInfo's JSON
 * constructor, and unparceling depends on EvaluateInfo.CREATOR.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论、评价
 */
public class EvaluateCode implements Parcelable
{

    protected int mTotal;
    protected ArrayList<EvaluateInfo> mRows;

    /**
     * If "rows" is absent or is not an array, the JSONException is caught and printed, mRows stays
     * empty and mTotal keeps its parsed value. Non-object elements are skipped, so mRows.size()
     * may be below both the array length and mTotal.
     */
    public EvaluateCode(JSONObject rJsonObject)
    {
        mTotal = rJsonObject.optInt("total");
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
                        EvaluateInfo entity = new EvaluateInfo(itemObject);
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

    public ArrayList<EvaluateInfo> getRows()
    {
        return mRows;
    }

    public void setRows(ArrayList<EvaluateInfo> mRows)
    {
        this.mRows = mRows;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.mTotal);
        dest.writeTypedList(this.mRows);
    }

    /**
     * Reads the total before the list, matching writeToParcel. A null list set through
     * setRows(null) is written as a negative count and comes back here as null rather than as an
     * empty list.
     */
    protected EvaluateCode(Parcel in)
    {
        this.mTotal = in.readInt();
        this.mRows = in.createTypedArrayList(EvaluateInfo.CREATOR);
    }

    public static final Creator<EvaluateCode> CREATOR = new Creator<EvaluateCode>()
    {
        @Override
        public EvaluateCode createFromParcel(Parcel in)
        {
            return new EvaluateCode(in);
        }

        @Override
        public EvaluateCode[] newArray(int size)
        {
            return new EvaluateCode[size];
        }
    };

}
