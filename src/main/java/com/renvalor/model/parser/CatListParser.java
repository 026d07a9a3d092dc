/*
 * Holds one produce category as filled in by Gson through reflection. There are no setters and no
 * constructor, so the values are fixed once Gson has written them and callers only read them.
 */
package com.renvalor.model.parser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 农副产品品类, one element of ModeCodeCat's "data" list, filled by Gson. Keys the server leaves
 * out stay null, 0 or false.
 */
public class CatListParser {
    @SerializedName("id")
    @Expose
    private String mId;
    @SerializedName("parentId")
    @Expose
    private String mParentId;
    @SerializedName("name")
    @Expose
    private String mName;
    @SerializedName("status")
    @Expose
    private int mStatus;
    @SerializedName("sortOrder")
    @Expose
    private int mSortOrder;
    @SerializedName("isParent")
    @Expose
    private boolean mIsParent;
    @SerializedName("icon")
    @Expose
    private String mIcon;

    public String getId() {
        return mId;
    }

    public String getParentId() {
        return mParentId;
    }

    public String getName() {
        return mName;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getSortOrder() {
        return mSortOrder;
    }

    /**
     * The getter for mIsParent drops the "get" prefix.
     */
    public boolean isParent() {
        return mIsParent;
    }

    public String getIcon() {
        return mIcon;
    }
}
