/*
 * Holds one history entry for an ad plan: operation type, changed hours, time, plan name and jump
 * type. It is read from a JSON object and parceled as six fields. A missing key defaults to 0 or
 * "" through the opt* reads, and ScreenAdHistoryListCode rebuilds lists of these through CREATOR.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ScreenAdHistoryContentCode implements Parcelable {
    //id:记录id
    private Long id;
    //operateType:	操作类型
    private Integer operateType;
    //changeHours:	更改小时
    private Integer changeHours;
    //created:	操作时间
    private String created;
    //planName:点亮方案
    private String planName;
    //jumpType:跳转类型
    private Integer jumpType;

    /**
     * No boxed field is null after this constructor, because optLong and optInt return 0 for a
     * missing or non-numeric key.
     */
    public ScreenAdHistoryContentCode(JSONObject data){
        this.id = data.optLong("id");
        this.operateType = data.optInt("operateType");
        this.changeHours = data.optInt("changeHours");
        this.created = data.optString("created");
        this.planName = data.optString("planName");
        this.jumpType = data.optInt("jumpType");

    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unboxes id, operateType, changeHours and jumpType, so a null set through a setter throws
     * NullPointerException here. The Parcel constructor reads the same six values in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.operateType);
        dest.writeInt(this.changeHours);
        dest.writeString(this.created);
        dest.writeString(this.planName);
        dest.writeInt(this.jumpType);
    }

    /**
     * The order is long, int, int, string, string, int, matching writeToParcel.
     */
    protected ScreenAdHistoryContentCode(Parcel in) {
        this.id = in.readLong();
        this.operateType = in.readInt();
        this.changeHours = in.readInt();
        this.created = in.readString();
        this.planName = in.readString();
        this.jumpType = in.readInt();
    }

    /**
     * createTypedArrayList in ScreenAdHistoryListCode uses this; newArray gives an array of nulls.
     */
    public static final Creator<ScreenAdHistoryContentCode> CREATOR = new Creator<ScreenAdHistoryContentCode>() {
        @Override
        public ScreenAdHistoryContentCode createFromParcel(Parcel source) {
            return new ScreenAdHistoryContentCode(source);
        }

        @Override
        public ScreenAdHistoryContentCode[] newArray(int size) {
            return new ScreenAdHistoryContentCode[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOperateType() {
        return operateType;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public Integer getChangeHours() {
        return changeHours;
    }

    public void setChangeHours(Integer changeHours) {
        this.changeHours = changeHours;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Integer getJumpType() {
        return jumpType;
    }

    public void setJumpType(Integer jumpType) {
        this.jumpType = jumpType;
    }
}
