/*
 * Holds one node of a market tree parsed from JSON. Each node keeps an id, a parent code, a market
 * code and name, and an isParent flag, with child nodes listed under "childrenList". Building from
 * the root object recurses into every child, so one constructor call yields the full tree.
 * Instances come only from JSON or from a Parcel, because there is no no-arg constructor. The
 * parcel form carries the five flat fields, and the children are not written.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketListInfo implements Parcelable {

    /**
     * id : 11
     * parentCode : 10
     * marketCode : 00000011
     * marketName : 种类
     * isParent : 0
     */

    private String id;
    private String parentCode;
    private String marketCode;
    private String marketName;
    private int isParent;
    /**
     * Created empty up front, so the recursive JSON constructor can append to it. An instance
     * rebuilt from a Parcel also gets an empty list rather than null.
     */
    private ArrayList<MarketListInfo> secondMarketList = new ArrayList<>();

    /**
     * Must read in the same sequence writeToParcel writes: three Strings, then the market name,
     * then the int flag. Swapping any two calls would shift every later value.
     */
    protected MarketListInfo(Parcel in) {
        id = in.readString();
        parentCode = in.readString();
        marketCode = in.readString();
        marketName = in.readString();
        isParent = in.readInt();
    }

    public MarketListInfo(JSONObject object) {
        id = object.optString("id");
        parentCode = object.optString("parentCode");
        marketCode = object.optString("marketCode");
        marketName = object.optString("marketName");
        isParent = object.optInt("isParent");
        // A missing or non-array "childrenList" leaves the list empty. Non-object entries are
        // dropped, so [obj, null, obj] gives two children.
        JSONArray jsArray = object.optJSONArray("childrenList");
        if (jsArray != null) {
            int length = jsArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsGoodsItem = jsArray.optJSONObject(i);
                if (jsGoodsItem != null) {
                    MarketListInfo opinionsListInfo = new MarketListInfo(jsGoodsItem);
                    secondMarketList.add(opinionsListInfo);
                }
            }
        }
    }

    public static final Creator<MarketListInfo> CREATOR = new Creator<MarketListInfo>() {
        @Override
        public MarketListInfo createFromParcel(Parcel in) {
            return new MarketListInfo(in);
        }

        @Override
        public MarketListInfo[] newArray(int size) {
            return new MarketListInfo[size];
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
        dest.writeString(marketCode);
        dest.writeString(marketName);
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

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public int getIsParent() {
        return isParent;
    }

    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }

    /**
     * Hands out the field itself, so edits made through it change this node.
     */
    public ArrayList<MarketListInfo> getSecondMarketList() {
        return secondMarketList;
    }

    /**
     * Replaces the list outright. Passing null makes the getter return null.
     */
    public void setSecondMarketList(ArrayList<MarketListInfo> secondMarketList) {
        this.secondMarketList = secondMarketList;
    }
}
