/*
 * Parses a paged response, made of a total count and a rows array, into a list of ChatOrderCode
 * entries and parcels the result as one object. Each row is built through ChatOrderCode's JSON
 * constructor. The Parcel path depends on ChatOrderCode.CREATOR to rebuild the same list.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatUserCode implements Parcelable
{
    protected int mTotal;
    protected ArrayList<ChatOrderCode> mRows;

    /**
     * If "rows" is missing or is not an array, getJSONArray throws; the exception is caught and
     * mRows stays empty. Elements that are not objects are skipped, so mRows can be shorter than
     * the array and need not equal mTotal, for example total 35 with 10 rows on this page.
     */
    public ChatUserCode(JSONObject rJsonObject)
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
                        ChatOrderCode entity = new ChatOrderCode(itemObject);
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

    public ArrayList<ChatOrderCode> getRows()
    {
        return mRows;
    }

    public void setRows(ArrayList<ChatOrderCode> mRows)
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
        // The int must precede the typed list on both sides, because createTypedArrayList reads
        // the list from the position where writeTypedList put it.
        dest.writeTypedList(this.mRows);
    }

    protected ChatUserCode(Parcel in)
    {
        this.mTotal = in.readInt();
        this.mRows = in.createTypedArrayList(ChatOrderCode.CREATOR);
    }

    public static final Creator<ChatUserCode> CREATOR = new Creator<ChatUserCode>()
    {
        @Override
        public ChatUserCode createFromParcel(Parcel in)
        {
            return new ChatUserCode(in);
        }

        @Override
        public ChatUserCode[] newArray(int size)
        {
            return new ChatUserCode[size];
        }
    };

}
