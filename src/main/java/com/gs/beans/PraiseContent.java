/*
 * Holds one like record read from a JSON object and carries it between Android components as a
 * Parcelable. The JSON constructor fills every field with opt* reads, so an absent key becomes 0
 * for a number and an empty string for text rather than failing. writeToParcel and the Parcel
 * constructor must keep the same field order and types. PraiseContentCode uses CREATOR, through
 * Parcel.createTypedArrayList, to rebuild each row.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class PraiseContent implements Parcelable {

    // id Long 点赞记录ID
    private Long id;
    // friendCircleMessageId Long 朋友圈消息ID
    private Long friendCircleMessageId;
    // fromUid Long 点赞人的ID
    private Long fromUid;
    // fromUidName String 点赞人昵称
    private String fromUidName;
    // fromUidImage String 点赞人头像地址
    private String fromUidImage;
    // toUid Long 被点赞人ID
    private Long toUid;
    // likeTime String 点赞时间
    private String likeTime;
    // readStatus Int 已读状态
    private int readStatus;
    // created String
    private String created;

    /**
     * A missing or non-numeric key yields 0 from optLong or optInt, and a missing text key yields
     * "" from optString. So an empty object {} gives id 0, fromUidName "" and readStatus 0, and no
     * Long field is null right after this constructor.
     */
    public PraiseContent(JSONObject content) {
        this.id = content.optLong("id");
        this.friendCircleMessageId = content.optLong("friendCircleMessageId");
        this.fromUid = content.optLong("fromUid");
        this.fromUidName = content.optString("fromUidName");
        this.fromUidImage = content.optString("fromUidImage");
        this.toUid = content.optLong("toUid");
        this.likeTime = content.optString("likeTime");
        this.readStatus = content.optInt("readStatus");
        this.created = content.optString("created");

    }

    /**
     * writeLong unboxes each Long, so a null set through a setter throws NullPointerException
     * here. The nine values are read back by position, so adding or reordering a field means
     * changing the Parcel constructor in exactly the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.friendCircleMessageId);
        dest.writeLong(this.fromUid);
        dest.writeString(this.fromUidName);
        dest.writeString(this.fromUidImage);
        dest.writeLong(this.toUid);
        dest.writeString(this.likeTime);
        dest.writeInt(this.readStatus);
        dest.writeString(this.created);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel wrote: three longs, two strings, a long, a string,
     * an int and a string.
     */
    protected PraiseContent(Parcel in) {
        this.id = in.readLong();
        this.friendCircleMessageId = in.readLong();
        this.fromUid = in.readLong();
        this.fromUidName = in.readString();
        this.fromUidImage = in.readString();
        this.toUid = in.readLong();
        this.likeTime = in.readString();
        this.readStatus = in.readInt();
        this.created = in.readString();
    }

    /**
     * Parcel.createTypedArrayList uses this to rebuild rows; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<PraiseContent> CREATOR = new Parcelable.Creator<PraiseContent>() {
        @Override
        public PraiseContent createFromParcel(Parcel source) {
            return new PraiseContent(source);
        }

        @Override
        public PraiseContent[] newArray(int size) {
            return new PraiseContent[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFriendCircleMessageId() {
        return friendCircleMessageId;
    }

    public void setFriendCircleMessageId(Long friendCircleMessageId) {
        this.friendCircleMessageId = friendCircleMessageId;
    }

    public Long getFromUid() {
        return fromUid;
    }

    public void setFromUid(Long fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromUidName() {
        return fromUidName;
    }

    public void setFromUidName(String fromUidName) {
        this.fromUidName = fromUidName;
    }

    public String getFromUidImage() {
        return fromUidImage;
    }

    public void setFromUidImage(String fromUidImage) {
        this.fromUidImage = fromUidImage;
    }

    public Long getToUid() {
        return toUid;
    }

    public void setToUid(Long toUid) {
        this.toUid = toUid;
    }

    public String getLikeTime() {
        return likeTime;
    }

    public void setLikeTime(String likeTime) {
        this.likeTime = likeTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
