/*
 * Holds the MsgContentCode rows read from the "data" array of a JSON response and carries them
 * across Android parcels. The JSON constructor fills the list. writeToParcel and the Parcel
 * constructor copy it as a typed list, so both rely on MsgContentCode.CREATOR.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendMsgListCode implements Parcelable {
    protected ArrayList<MsgContentCode> mRows;
    public FriendMsgListCode(JSONObject obj) {
        // The list is created before parsing, so it is empty rather than null when getJSONArray
        // throws because "data" is missing or is not an array.
        mRows = new ArrayList<MsgContentCode>();
        try {
            JSONArray data = obj.getJSONArray("data");
            if(data!=null){
                int len = data.length();
                for (int i=0;i<len;i++){
                    JSONObject tmp = data.optJSONObject(i);
                    // optJSONObject returns null for an element that is not an object, and such
                    // elements are skipped: [{...}, 5, {...}] yields two rows.
                    if(tmp!=null){
                        mRows.add(new MsgContentCode(tmp)) ;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    protected FriendMsgListCode(Parcel in) {
        // Rebuilds the list that writeTypedList wrote, using the element CREATOR for each entry.
        mRows = in.createTypedArrayList(MsgContentCode.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mRows);
    }

    public static final Creator<FriendMsgListCode> CREATOR = new Creator<FriendMsgListCode>() {
        @Override
        public FriendMsgListCode createFromParcel(Parcel in) {
            return new FriendMsgListCode(in);
        }

        @Override
        public FriendMsgListCode[] newArray(int size) {
            return new FriendMsgListCode[size];
        }
    };

    public ArrayList<MsgContentCode> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<MsgContentCode> mRows) {
        this.mRows = mRows;
    }
}
