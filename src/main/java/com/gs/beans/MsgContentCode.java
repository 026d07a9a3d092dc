/*
 * Holds one message entry parsed from a JSON object and lets it move between Android components as
 * a Parcelable. The JSON constructor fills every field from the key of the same name.
 * writeToParcel and the Parcel constructor move the same twelve fields in one fixed order, so both
 * must change together when a field is added or reordered. The remaining methods are plain getters
 * and setters with no checks.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MsgContentCode implements Parcelable {
    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel; it only delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<MsgContentCode> CREATOR = new Creator<MsgContentCode>() {
        @Override
        public MsgContentCode createFromParcel(Parcel in) {
            return new MsgContentCode(in);
        }

        @Override
        public MsgContentCode[] newArray(int size) {
            return new MsgContentCode[size];
        }
    };
    /**
     * Boxed, but the JSON constructor always gives it a value, 0 when the key is missing, because
     * optLong returns a primitive.
     */
    private Long id;
    private Long friendCircleMessageId;
    private int topicType;
    private String fromUserName;
    private String fromUserProfile;
    private String toUserName;
    private String toUserProfile;
    private String commentContent;
    private String messageContent;
    private String messageImage;
    private String created;
    private String timeBefore;

    /**
     * Each key is read with an opt method, so a missing key never throws: numbers fall back to 0
     * and strings to an empty string. For example, {"id":5} yields id 5, topicType 0 and empty
     * names and texts.
     */
    public MsgContentCode(JSONObject jsonObject) {
        this.id = jsonObject.optLong("id");
        this.friendCircleMessageId= jsonObject.optLong("friendCircleMessageId");
        this.topicType=jsonObject.optInt("topicType");
        this.fromUserName=jsonObject.optString("fromUserName");
        this.fromUserProfile=jsonObject.optString("fromUserProfile");
        this.toUserName=jsonObject.optString("toUserName");
        this.toUserProfile=jsonObject.optString("toUserProfile");
        this.commentContent=jsonObject.optString("commentContent");
        this.messageContent=jsonObject.optString("messageContent");
        this.messageImage=jsonObject.optString("messageImage");
        this.created=jsonObject.optString("created");
        this.timeBefore=jsonObject.optString("timeBefore");
    }
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong unboxes id and friendCircleMessageId, so both must be non-null when this runs.
        // The order of these writes is the format that the Parcel constructor reads back.
        dest.writeLong(id);
        dest.writeLong(friendCircleMessageId);
        dest.writeInt(topicType);
        dest.writeString(fromUserName);
        dest.writeString(fromUserProfile);
        dest.writeString(toUserName);
        dest.writeString(toUserProfile);
        dest.writeString(commentContent);
        dest.writeString(messageContent);
        dest.writeString(messageImage);
        dest.writeString(created);
        dest.writeString(timeBefore);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: two longs, one int, then nine strings. Any
     * mismatch shifts every later field.
     */
    protected MsgContentCode(Parcel in) {
        id=in.readLong();
        friendCircleMessageId=in.readLong();
        topicType=in.readInt();
        fromUserName=in.readString();
        fromUserProfile=in.readString();
        toUserName=in.readString();
        toUserProfile=in.readString();
        commentContent=in.readString();
        messageContent=in.readString();
        messageImage=in.readString();
        created=in.readString();
        timeBefore=in.readString();
    }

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

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserProfile() {
        return fromUserProfile;
    }

    public void setFromUserProfile(String fromUserProfile) {
        this.fromUserProfile = fromUserProfile;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserProfile() {
        return toUserProfile;
    }

    public void setToUserProfile(String toUserProfile) {
        this.toUserProfile = toUserProfile;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageImage() {
        return messageImage;
    }

    public void setMessageImage(String messageImage) {
        this.messageImage = messageImage;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * Holds the text sent under timeBefore as it arrived; nothing here computes it from created.
     */
    public String getTimeBefore() {
        return timeBefore;
    }

    public void setTimeBefore(String timeBefore) {
        this.timeBefore = timeBefore;
    }
}
