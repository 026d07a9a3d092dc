/*
 * Holds one first-level comment parsed from a JSON row, plus client-side state for its replies: a
 * list of SecondCommentContent, a position and a reply page number. Only the eleven server fields
 * travel through the Parcel. After recreation from a Parcel, the reply list is a fresh empty list
 * from its field initializer, and position and secondCommentPage are 0.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 一级评论列表
 */

public class FirstCommentContent implements Parcelable {

    private Long id;//评论id
    private Long friendCircleMessageId;//朋友圈动态id
    private String content;//内容
    /**
     * Author of the comment, stored as a Long boxed from optLong.
     */
    private Long commentUserId;
    private String commentUserName;//评论用户名称
    private String commentNickName;//评论用户昵称
    private String commentImage;//评论用户头像
    private Integer likeCount;//点赞数
    private String likeStatus;//点赞状态
    /**
     * Reply count as sent by the server; it is not recomputed from secondCommentContents.
     */
    private Integer replyCount;
    /**
     * Creation time kept as the raw JSON string; no parsing happens here.
     */
    private String created;
    /**
     * Starts as an empty mutable list in every constructor, so callers can append replies without
     * a null check; setSecondCommentContents can replace it.
     */
    private List<SecondCommentContent> secondCommentContents = new ArrayList<>();
    /**
     * Not read from JSON or the Parcel; it stays 0 until setPosition is called.
     */
    private int position;
    private int secondCommentPage;//二级评论刷新页码

    /**
     * Reads in the exact order writeToParcel writes; a new parcelled field must go at the same
     * spot in both methods.
     */
    protected FirstCommentContent(Parcel in) {
        id = in.readLong();
        friendCircleMessageId = in.readLong();
        content = in.readString();
        commentUserId = in.readLong();
        commentUserName = in.readString();
        commentNickName = in.readString();
        commentImage = in.readString();
        likeCount = in.readInt();
        likeStatus = in.readString();
        replyCount = in.readInt();
        created = in.readString();
    }

    /**
     * Absent keys become 0 for numeric fields and an empty string for text fields, following the
     * org.json opt defaults. The reply list, position and page are left at their initial values.
     */
    public FirstCommentContent(JSONObject object) {
        this.id = object.optLong("id");
        this.friendCircleMessageId = object.optLong("friendCircleMessageId");
        this.content = object.optString("content");
        this.commentUserId = object.optLong("commentUserId");
        this.commentUserName = object.optString("commentUserName");
        this.commentNickName = object.optString("commentNickName");
        this.commentImage = object.optString("commentImage");
        this.likeCount = object.optInt("likeCount");
        this.likeStatus = object.optString("likeStatus");
        this.replyCount = object.optInt("replyCount");
        this.created = object.optString("created");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed Long and Integer fields are unboxed here, and the writes must mirror the read
        // order in the Parcel constructor.
        dest.writeLong(id);
        dest.writeLong(friendCircleMessageId);
        dest.writeString(content);
        dest.writeLong(commentUserId);
        dest.writeString(commentUserName);
        dest.writeString(commentNickName);
        dest.writeString(commentImage);
        dest.writeInt(likeCount);
        dest.writeString(likeStatus);
        dest.writeInt(replyCount);
        dest.writeString(created);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FirstCommentContent> CREATOR = new Creator<FirstCommentContent>() {
        @Override
        public FirstCommentContent createFromParcel(Parcel in) {
            return new FirstCommentContent(in);
        }

        @Override
        public FirstCommentContent[] newArray(int size) {
            return new FirstCommentContent[size];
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(Long commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getCommentNickName() {
        return commentNickName;
    }

    public void setCommentNickName(String commentNickName) {
        this.commentNickName = commentNickName;
    }

    public String getCommentImage() {
        return commentImage;
    }

    public void setCommentImage(String commentImage) {
        this.commentImage = commentImage;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * Returns the field itself rather than a copy, so a caller that changes the list changes this
     * comment's replies.
     */
    public List<SecondCommentContent> getSecondCommentContents() {
        return secondCommentContents;
    }

    public void setSecondCommentContents(List<SecondCommentContent> secondCommentContents) {
        this.secondCommentContents = secondCommentContents;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Stays 0 until setSecondCommentPage is called and is not carried through the Parcel.
     */
    public int getSecondCommentPage() {
        return secondCommentPage;
    }

    public void setSecondCommentPage(int secondCommentPage) {
        this.secondCommentPage = secondCommentPage;
    }
}
