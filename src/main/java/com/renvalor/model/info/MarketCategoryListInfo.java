/*
 * Holds one node of a category tree read from JSON. Each node has an id, a parent code, a variety
 * code and name, and an isParent flag, and its children sit under "childrenList". The JSON
 * constructor fills the flat fields and then calls itself on each child object, so one call on the
 * root object builds the whole tree. The Parcelable methods copy only the five flat fields, in one
 * fixed order that writeToParcel and the Parcel constructor must share, and the child list is left
 * out of that form.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketCategoryListInfo implements Parcelable {

    /**
     * id : 33
     * parentCode : 32
     * varietyCode : 34
     * varietyName : 大姜
     * isParent : 0
     */

    private String id;
    private String parentCode;
    private String varietyCode;
    private String varietyName;
    private int isParent;
    /**
     * Starts as an empty list so the JSON constructor can add children to it directly. A node made
     * by the no-arg or Parcel constructor therefore returns an empty list, not null.
     */
    private ArrayList<MarketCategoryListInfo> secondCategoryList = new ArrayList<>();

    /**
     * Leaves every String field null and isParent at 0. On the JSON path a missing key gives an
     * empty string instead, so the two kinds of instance differ on absent data.
     */
    public MarketCategoryListInfo() {

    }

    /**
     * Reads the values in the exact order writeToParcel writes them. Nothing is read for children,
     * so secondCategoryList keeps its empty starting value.
     */
    protected MarketCategoryListInfo(Parcel in) {
        id = in.readString();
        parentCode = in.readString();
        varietyCode = in.readString();
        varietyName = in.readString();
        isParent = in.readInt();
    }

    public MarketCategoryListInfo(JSONObject object) {
        id = object.optString("id");
        parentCode = object.optString("parentCode");
        varietyCode = object.optString("varietyCode");
        varietyName = object.optString("varietyName");
        isParent = object.optInt("isParent");
        // optJSONArray returns null when the key is missing or holds something other than an
        // array, and the list then stays empty. Entries that are not objects are skipped: an array
        // of two objects and one number yields two children, each parsed by this same constructor,
        // so grandchildren are handled at any depth.
        JSONArray jsArray = object.optJSONArray("childrenList");
        if (jsArray != null) {
            int length = jsArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsGoodsItem = jsArray.optJSONObject(i);
                if (jsGoodsItem != null) {
                    MarketCategoryListInfo opinionsListInfo = new MarketCategoryListInfo(jsGoodsItem);
                    secondCategoryList.add(opinionsListInfo);
                }
            }
        }
    }

    public static final Creator<MarketCategoryListInfo> CREATOR = new Creator<MarketCategoryListInfo>() {
        @Override
        public MarketCategoryListInfo createFromParcel(Parcel in) {
            return new MarketCategoryListInfo(in);
        }

        @Override
        public MarketCategoryListInfo[] newArray(int size) {
            return new MarketCategoryListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(parentCode);
        dest.writeString(varietyCode);
        dest.writeString(varietyName);
        dest.writeInt(isParent);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getVarietyCode() {
        return varietyCode;
    }

    public void setVarietyCode(String varietyCode) {
        this.varietyCode = varietyCode;
    }

    public String getVarietyName() {
        return varietyName;
    }

    public void setVarietyName(String varietyName) {
        this.varietyName = varietyName;
    }

    public int getIsParent() {
        return isParent;
    }

    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }

    /**
     * Returns the live list, so a caller that adds or removes items changes this node's children.
     */
    public ArrayList<MarketCategoryListInfo> getSecondCategoryList() {
        return secondCategoryList;
    }

    public void setSecondCategoryList(ArrayList<MarketCategoryListInfo> secondCategoryList) {
        this.secondCategoryList = secondCategoryList;
    }
}
