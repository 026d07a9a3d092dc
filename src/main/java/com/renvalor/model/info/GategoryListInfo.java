/*
 * Middle level of the category tree, built from one element of a parent's "list" array; it keeps
 * its own fields plus the GategoryListInfo2 entries from its nested "list". Parcelling writes the
 * children with writeList and reads them with readList, unlike the typed-list calls of the parent
 * level, so each child is stored together with its class name.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GategoryListInfo implements Parcelable {

    private String mId;

    private String mParentId;

    private String mName;
    private int mStatus;
    private int mSortOrder;
    private boolean mIsParent;
    private String mTypeLayer;
    private String mIconUrl;

    private ArrayList<GategoryListInfo2> list;

    /**
     * Missing keys become "", 0 or false through the opt getters, and the icon URL comes from the
     * key "icon".
     */
    public GategoryListInfo(JSONObject jsonObject) {
        // 需要  2 级 品类
        mId = jsonObject.optString("id");
        mParentId = jsonObject.optString("parentId");
        mName = jsonObject.optString("name");
        mStatus = jsonObject.optInt("status");
        mSortOrder = jsonObject.optInt("sortOrder");
        mIsParent = jsonObject.optBoolean("isParent");
        mTypeLayer = jsonObject.optString("typeLayer");
        mIconUrl = jsonObject.optString("icon");
        // Created up front so getList returns an empty list, not null, when there are no children.
        list = new ArrayList<>();

        // 需要解析第3层
        JSONArray jsonArray2 = jsonObject.optJSONArray("list");
        if (jsonArray2 != null) {
            int lenth = jsonArray2.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject object2 = jsonArray2.optJSONObject(i);

                // Non-object entries are skipped, so list can be shorter than the JSON array.
                if (object2 != null)
                    list.add(new GategoryListInfo2(object2));
            }
        }

    }

    /**
     * Writes the fields and the sub-category list in a fixed order that the Parcel constructor reads back, so both
     * sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mParentId);
        dest.writeString(this.mName);
        dest.writeInt(this.mStatus);
        dest.writeInt(this.mSortOrder);
        dest.writeByte(this.mIsParent ? (byte) 1 : (byte) 0);
        dest.writeString(this.mTypeLayer);
        dest.writeString(this.mIconUrl);
        // writeList stores each element through writeValue. Because GategoryListInfo2 is
        // Parcelable, its class name is written before its fields, which is why the reader needs
        // that class's loader.
        dest.writeList(this.list);
    }

    /**
     * Reads mId, mParentId, mName, mStatus, mSortOrder, the flag byte, mTypeLayer, mIconUrl and list,
     * in that order.
     */
    protected GategoryListInfo(Parcel in) {
        this.mId = in.readString();
        this.mParentId = in.readString();
        this.mName = in.readString();
        this.mStatus = in.readInt();
        this.mSortOrder = in.readInt();
        this.mIsParent = in.readByte() != 0;
        this.mTypeLayer = in.readString();
        this.mIconUrl = in.readString();
        // readList appends to the list it is given, so a fresh list must exist before the call.
        this.list = new ArrayList<>();
        in.readList(this.list, GategoryListInfo2.class.getClassLoader());
    }

    public static final Creator<GategoryListInfo> CREATOR = new Creator<GategoryListInfo>() {
        @Override
        public GategoryListInfo createFromParcel(Parcel source) {
            return new GategoryListInfo(source);
        }

        @Override
        public GategoryListInfo[] newArray(int size) {
            return new GategoryListInfo[size];
        }
    };

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getParentId() {
        return mParentId;
    }

    public void setParentId(String parentId) {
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

    /**
     * Returns the live list, so changes the caller makes affect this object and what it later
     * parcels.
     */
    public ArrayList<GategoryListInfo2> getList() {
        return list;
    }

    public void setList(ArrayList<GategoryListInfo2> list) {
        this.list = list;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
