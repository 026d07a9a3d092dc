/*
 * Top level of a three-level category tree parsed from JSON. Each object's "list" array becomes
 * GategoryListInfo children, which in turn hold GategoryListInfo2 entries from their own "list".
 * The whole tree is Parcelable, with each level handing its children to the next level's
 * writeToParcel and CREATOR, so the parcel layouts of all three classes must stay in step.
 * Top-level ids are longs, while the lower levels keep ids as strings.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GategoryInfo implements Parcelable {

    // 外层 以下字段
    private long mId;
    private long mParentId;
    private String mName;
    private int mStatus;
    private int mSortOrder;
    private boolean mIsParent;
    private String mTypeLayer;
    private ArrayList<GategoryListInfo> mGategorys;


    /**
     * Scalar keys use the opt getters, so missing ones become 0, "" or false rather than failing.
     */
    public GategoryInfo(JSONObject jsonObject) {
        setId(jsonObject.optLong("id"));
        setParentId(jsonObject.optLong("parentId"));
        setName(jsonObject.optString("name"));
        setStatus(jsonObject.optInt("status"));
        setSortOrder(jsonObject.optInt("sortOrder"));
        setParent(jsonObject.optBoolean("isParent"));
        setTypeLayer(jsonObject.optString("typeLayer"));
        // Created before parsing so the list is non-null even when reading "list" fails.
        mGategorys = new ArrayList<>();
        try {
            // getJSONArray throws JSONException when "list" is missing or not an array. The catch
            // below then leaves mGategorys empty instead of aborting construction.
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (jsonArray != null) {
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    // Entries that are not objects are skipped: a list [{...}, 5, {...}] gives two
                    // children.
                    if (jsonObject1 != null) {
                        mGategorys.add(new GategoryListInfo(jsonObject1));
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mId);
        dest.writeLong(this.mParentId);
        dest.writeString(this.mName);
        dest.writeInt(this.mStatus);
        dest.writeInt(this.mSortOrder);
        dest.writeByte(this.mIsParent ? (byte) 1 : (byte) 0);
        dest.writeString(this.mTypeLayer);
        // writeTypedList writes the size and then each child's own fields, with no class name. It
        // pairs with createTypedArrayList and GategoryListInfo.CREATOR in the Parcel constructor,
        // and a null list written here reads back as null.
        dest.writeTypedList(this.mGategorys);
    }

    protected GategoryInfo(Parcel in) {
        this.mId = in.readLong();
        this.mParentId = in.readLong();
        this.mName = in.readString();
        this.mStatus = in.readInt();
        this.mSortOrder = in.readInt();
        this.mIsParent = in.readByte() != 0;
        this.mTypeLayer = in.readString();
        this.mGategorys = in.createTypedArrayList(GategoryListInfo.CREATOR);
    }

    public static final Creator<GategoryInfo> CREATOR = new Creator<GategoryInfo>() {
        @Override
        public GategoryInfo createFromParcel(Parcel source) {
            return new GategoryInfo(source);
        }

        @Override
        public GategoryInfo[] newArray(int size) {
            return new GategoryInfo[size];
        }
    };

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public long getParentId() {
        return mParentId;
    }

    public void setParentId(long parentId) {
        mParentId = parentId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getSortOrder() {
        return mSortOrder;
    }

    public void setSortOrder(int sortOrder) {
        mSortOrder = sortOrder;
    }

    public boolean isParent() {
        return mIsParent;
    }

    public void setParent(boolean parent) {
        mIsParent = parent;
    }

    public String getTypeLayer() {
        return mTypeLayer;
    }

    public void setTypeLayer(String typeLayer) {
        mTypeLayer = typeLayer;
    }

    public ArrayList<GategoryListInfo> getGategorys() {
        return mGategorys;
    }

    public void setGategorys(ArrayList<GategoryListInfo> gategorys) {
        mGategorys = gategorys;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
