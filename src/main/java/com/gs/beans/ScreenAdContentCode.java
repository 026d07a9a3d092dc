/*
 * Holds one ad plan record read from a JSON object: image, jump target, hour counters, times, and
 * audit and ad status. It moves between Android components as a Parcelable. The JSON constructor
 * uses opt* reads, so each number defaults to 0 and each text to "" when its key is missing, and
 * the boxed fields are non-null right after construction. writeToParcel and the Parcel constructor
 * share a fixed order of sixteen fields, and ScreenAdListCode rebuilds lists of these through
 * CREATOR.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ScreenAdContentCode implements Parcelable {
    //id:方案id
    private Long id;
    //planName:	方案名称
    private String planName;
    //adImg:广告图片
    private String adImg;
    //jumpType:	跳转类型
    private Integer jumpType;
    //jumpId:	跳转ID
    private Long jumpId;
    //userHours:	点亮用户时长，单位h
    private Integer userHours;
    //remainHours:剩余小时
    private Integer remainHours;
    //trumpetHours:喇叭点亮时长，单位h
    private Integer trumpetHours;
    //consumeHours:喇叭消耗时长，单位h
    private Integer consumeHours;
    //startTime:开始时间
    private String startTime;
    //endTime:	结束时间
    private String endTime;
    //auditStatus:审核状态
    private Integer auditStatus;
    //adStatus:广告状态值
    private int adStatus;
    //auditTime:审核时间
    private String auditTime;
    //created:	创建时间
    private String created;
    //updated:	修改时间
    private String updated;

    /**
     * optInt and optLong return primitives that are autoboxed into the Integer and Long fields. A
     * key holding text that is not a number, such as "jumpType":"abc", also yields 0.
     */
    public ScreenAdContentCode(JSONObject data){

        this.id = data.optLong("id");
        this.planName = data.optString("planName");
        this.adImg = data.optString("adImg");
        this.jumpType = data.optInt("jumpType");
        this.jumpId = data.optLong("jumpId");
        // The hour counts pass through optInt, which turns a fractional JSON number such as 2.5
        // into 2.
        this.userHours = data.optInt("userHours");
        this.remainHours = data.optInt("remainHours");
        this.trumpetHours = data.optInt("trumpetHours");
        this.consumeHours = data.optInt("consumeHours");
        this.startTime = data.optString("startTime");
        this.endTime = data.optString("endTime");
        this.auditStatus = data.optInt("auditStatus");
        this.adStatus = data.optInt("adStatus");
        this.auditTime = data.optString("auditTime");
        this.created = data.optString("created");
        this.updated = data.optString("updated");


    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeInt and writeLong unbox every Integer and Long, so a null passed to any setter makes
     * this throw NullPointerException. The order here is the format that the Parcel constructor
     * reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.planName);
        dest.writeString(this.adImg);
        dest.writeInt(this.jumpType);
        dest.writeLong(this.jumpId);
        dest.writeInt(this.userHours);
        dest.writeInt(this.remainHours);
        dest.writeInt(this.trumpetHours);
        dest.writeInt(this.consumeHours);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.auditStatus);
        dest.writeInt(this.adStatus);
        dest.writeString(this.auditTime);
        dest.writeString(this.created);
        dest.writeString(this.updated);
    }

    /**
     * Reads back the sixteen values in the same order and types that writeToParcel used. A
     * mismatch would shift every later value into the wrong field.
     */
    protected ScreenAdContentCode(Parcel in) {
        this.id = in.readLong();
        this.planName = in.readString();
        this.adImg = in.readString();
        this.jumpType = in.readInt();
        this.jumpId = in.readLong();
        this.userHours = in.readInt();
        this.remainHours = in.readInt();
        this.trumpetHours = in.readInt();
        this.consumeHours = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.auditStatus = in.readInt();
        this.adStatus = in.readInt();
        this.auditTime = in.readString();
        this.created = in.readString();
        this.updated = in.readString();
    }

    /**
     * ScreenAdListCode passes this to createTypedArrayList to rebuild each row; newArray returns
     * an array of nulls.
     */
    public static final Creator<ScreenAdContentCode> CREATOR = new Creator<ScreenAdContentCode>() {
        @Override
        public ScreenAdContentCode createFromParcel(Parcel source) {
            return new ScreenAdContentCode(source);
        }

        @Override
        public ScreenAdContentCode[] newArray(int size) {
            return new ScreenAdContentCode[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public Integer getJumpType() {
        return jumpType;
    }

    public void setJumpType(Integer jumpType) {
        this.jumpType = jumpType;
    }

    public Long getJumpId() {
        return jumpId;
    }

    public void setJumpId(Long jumpId) {
        this.jumpId = jumpId;
    }

    public Integer getUserHours() {
        return userHours;
    }

    public void setUserHours(Integer userHours) {
        this.userHours = userHours;
    }

    public Integer getRemainHours() {
        return remainHours;
    }

    public void setRemainHours(Integer remainHours) {
        this.remainHours = remainHours;
    }

    public Integer getTrumpetHours() {
        return trumpetHours;
    }

    public void setTrumpetHours(Integer trumpetHours) {
        this.trumpetHours = trumpetHours;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    /**
     * adStatus is a primitive int, unlike auditStatus, so it cannot be null and writing it to the
     * parcel involves no unboxing.
     */
    public int getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }

    /**
     * consumeHours is parceled between trumpetHours and startTime, not at the end where its
     * accessors sit.
     */
    public Integer getConsumeHours() {
        return consumeHours;
    }

    public void setConsumeHours(Integer consumeHours) {
        this.consumeHours = consumeHours;
    }
}
