/*
 * Holds one page of IntentBuyInfo rows plus a total count read from an object with "total" and
 * "rows" keys, and carries both across parcels. IntentBuyParser hands it the inner "data" object,
 * not the whole response.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntentBuyCode  implements Parcelable {
    protected ArrayList<IntentBuyInfo> mRows;
    protected int mTotal;
    public IntentBuyCode(JSONObject obj) {
        // optInt leaves the total at 0 when the key is missing. The total is read before the rows,
        // so it is kept even if "rows" makes getJSONArray throw. It is taken as given and not
        // compared with the number of rows.
        mTotal = obj.optInt("total");
        mRows = new ArrayList<IntentBuyInfo>();
        try {
            JSONArray data = obj.getJSONArray("rows");
            if(data!=null){
                int len = data.length();
                for (int i=0;i<len;i++){
                    JSONObject tmp = data.optJSONObject(i);
                    // Non-object entries are skipped, so a "rows" of [{...}, 7] gives one
                    // IntentBuyInfo while mTotal still holds whatever "total" said.
                    if(tmp!=null){
                        mRows.add(new IntentBuyInfo(tmp)) ;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    protected IntentBuyCode(Parcel in) {
        // Reads the list first and then the total, the same order writeToParcel uses.
        // MrsjPersonCode uses the reverse order, so code copied between the two must keep each
        // pair matched.
        mRows = in.createTypedArrayList(IntentBuyInfo.CREATOR);
        mTotal = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mRows);
        dest.writeInt(mTotal);
    }

    public static final Creator<IntentBuyCode> CREATOR = new Creator<IntentBuyCode>() {
        @Override
        public IntentBuyCode createFromParcel(Parcel in) {
            return new IntentBuyCode(in);
        }

        @Override
        public IntentBuyCode[] newArray(int size) {
            return new IntentBuyCode[size];
        }
    };

    public ArrayList<IntentBuyInfo> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<IntentBuyInfo> mRows) {
        this.mRows = mRows;
    }

    public int getmTotal() {
        return mTotal;
    }

    public void setmTotal(int mTotal) {
        this.mTotal = mTotal;
    }
}
