/*
 * Holds one reply to a first-level comment. It is either read from a JSON object of a server reply
 * or built locally after sending, and it is passed between screens as a Parcelable. writeToParcel
 * and the Parcel constructor move the same eleven fields in the same order, including the
 * screen-set position and childPosition, so a reply sent to another screen still knows where it
 * sits. The setters let the screen fill in a locally sent reply and update its likes.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 二级评论 (回复)
 */
public class SecondCommentContent implements Parcelable {

    private long id;
    private long commentId;         // 所属一级评论id
    private String fromUserName;    // 回复者名称
    private String fromImage;       // 回复者头像
    private String toUserName;      // 被回复者名称
    private String content;
    private String created;
    private int likeCount;
    /**
     * The initializer runs for every constructor, but the JSON and Parcel constructors overwrite
     * it, so only the no-argument constructor keeps "false".
     */
    private String likeStatus = "false";    // "true" / "false"
    /**
     * Index of the parent first-level comment and of this reply in its list. Set by the screen
     * only; the JSON constructor leaves them 0.
     */
    private int position;
    private int childPosition;

    /**
     * A reply built locally after sending; it starts not liked.
     */
    public SecondCommentContent() {
    }

    /**
     * Missing keys give 0 and ""; a missing likeStatus gives "".
     */
    public SecondCommentContent(JSONObject object) {
        // The opt getters do not throw on a missing key, so a partial object still builds; on
        // Android a JSON null value comes back from optString as the text "null".
        id = object.optLong("id");
        commentId = object.optLong("commentId");
        fromUserName = object.optString("fromUserName");
        fromImage = object.optString("fromImage");
        toUserName = object.optString("toUserName");
        content = object.optString("content");
        created = object.optString("created");
        likeCount = object.optInt("likeCount");
        likeStatus = object.optString("likeStatus");
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. A new field must go at the
     * same place in both methods, or every later field is read shifted.
     */
    protected SecondCommentContent(Parcel in) {
        id = in.readLong();
        commentId = in.readLong();
        fromUserName = in.readString();
        fromImage = in.readString();
        toUserName = in.readString();
        content = in.readString();
        created = in.readString();
        likeCount = in.readInt();
        likeStatus = in.readString();
        position = in.readInt();
        childPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(commentId);
        dest.writeString(fromUserName);
        dest.writeString(fromImage);
        dest.writeString(toUserName);
        dest.writeString(content);
        dest.writeString(created);
        dest.writeInt(likeCount);
        dest.writeString(likeStatus);
        // position and childPosition travel too, so the receiving screen can find the reply in its
        // lists without a search.
        dest.writeInt(position);
        dest.writeInt(childPosition);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Rebuilds replies when they are read back from a Parcel, for example from an Intent extra;
     * newArray serves arrays of them.
     */
    public static final Creator<SecondCommentContent> CREATOR = new Creator<SecondCommentContent>() {
        @Override
        public SecondCommentContent createFromParcel(Parcel in) {
            return new SecondCommentContent(in);
        }

        @Override
        public SecondCommentContent[] newArray(int size) {
            return new SecondCommentContent[size];
        }
    };

    public long getId() {
        return id;
    }

    public long getCommentId() {
        return commentId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromImage() {
        return fromImage;
    }

    public void setFromImage(String fromImage) {
        this.fromImage = fromImage;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }
}
