/*
 * Leaf level of the category tree: one element of a GategoryListInfo's "list" array, stored as
 * flat fields and parcelled as the Parcelable value written by its parent's writeList. The fields
 * with the _2 suffix are exposed through getters and setters without the suffix, such as getId and
 * getName.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class GategoryListInfo2 implements Parcelable {
    private String mId_2;
    private String mParentId_2;

    private String categoryId;
    private String mName_2;
    private int mStatus_2;
    private int mSortOrder_2;
    private boolean mIsParent_2;
    private String mTypeLayer_2;

    /**
     * Every key is optional: strings default to "", ints to 0 and isParent to false. categoryId is
     * kept as a string here, so a JSON number such as 12 becomes "12".
     */
    public GategoryListInfo2(JSONObject object2) {

        mId_2 = object2.optString("id");
        mParentId_2 = object2.optString("parentId");
        categoryId = object2.optString("categoryId");
        mName_2 = object2.optString("name");
        mStatus_2 = object2.optInt("status");
        mSortOrder_2 = object2.optInt("sortOrder");
        mIsParent_2 = object2.optBoolean("isParent");
        mTypeLayer_2 = object2.optString("typeLayer");
    }

    /**
     * Fixed order: id, parentId, categoryId, name, status, sortOrder, the isParent byte,
     * typeLayer. The Parcel constructor must read the same sequence, or every later field is
     * shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId_2);
        dest.writeString(this.mParentId_2);
        dest.writeString(this.categoryId);
        dest.writeString(this.mName_2);
        dest.writeInt(this.mStatus_2);
        dest.writeInt(this.mSortOrder_2);
        dest.writeByte(this.mIsParent_2 ? (byte) 1 : (byte) 0);
        dest.writeString(this.mTypeLayer_2);
    }

    protected GategoryListInfo2(Parcel in) {
        this.mId_2 = in.readString();
        this.mParentId_2 = in.readString();
        this.categoryId = in.readString();
        this.mName_2 = in.readString();
        this.mStatus_2 = in.readInt();
        this.mSortOrder_2 = in.readInt();
        // Any nonzero byte counts as true, and writeToParcel only ever writes 0 or 1.
        this.mIsParent_2 = in.readByte() != 0;
        this.mTypeLayer_2 = in.readString();
    }

    /**
     * Used when the parent's readList rebuilds children through the class loader it passes, and by
     * any direct createFromParcel call.
     */
    public static final Creator<GategoryListInfo2> CREATOR = new Creator<GategoryListInfo2>() {
        @Override
        public GategoryListInfo2 createFromParcel(Parcel source) {
            return new GategoryListInfo2(source);
        }

        @Override
        public GategoryListInfo2[] newArray(int size) {
            return new GategoryListInfo2[size];
        }
    };

    public String getId() {
        return mId_2;
    }

    public void setId(String id) {
        mId_2 = id;
    }

    public String getParentId() {
        return mParentId_2;
    }

    public void setParentId(String parentId) {
        mParentId_2 = parentId;
    }

    public String getName() {
        return mName_2;
    }

    public void setName(String name) {
        mName_2 = name;
    }

    public int getStatus() {
        return mStatus_2;
    }

    public void setStatus(int status) {
        mStatus_2 = status;
    }

    public int getSortOrder() {
        return mSortOrder_2;
    }

    public void setSortOrder(int sortOrder) {
        mSortOrder_2 = sortOrder;
    }

    public boolean isParent() {
        return mIsParent_2;
    }

    public void setParent(boolean parent) {
        mIsParent_2 = parent;
    }

    public String getTypeLayer() {
        return mTypeLayer_2;
    }

    public void setTypeLayer(String typeLayer) {
        mTypeLayer_2 = typeLayer;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Delegates to Object, so the text is the class name and hash code, with no field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
