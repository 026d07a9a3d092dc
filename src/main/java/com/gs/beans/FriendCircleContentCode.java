/*
 * Holds one friend-circle post: twenty-nine server fields read from a JSON row, two view flags
 * kept only in memory, and a helper that turns the comma-separated image paths into full URLs. The
 * JSON constructor, writeToParcel and the Parcel constructor each handle the same twenty-nine
 * fields in the same order, so a new field must be added to all three at matching positions. The
 * two flags, isExpanded and isShowCheckAll, are neither parsed nor parcelled and start as false.
 * isShowCheckAll is refreshed only as a side effect of getContent or by its setter.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvalor.core.Constant;
import com.renvalor.utils.StringUtil;
import com.gs.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 朋友圈列表
 */
public class FriendCircleContentCode implements Parcelable {

    /**
     * Boxed from optLong, so it is 0 rather than null when the key is missing.
     */
    private Long id;//朋友圈动态id
    private Long userId;//发布用户id
    private String username;//用户名称
    private String image;//用户头像
    /**
     * userType and the other Integer fields are boxed from optInt, so a missing key reads as 0
     * rather than null.
     */
    private Integer userType;//用户等级（1：乡约创始人，2：小乡约，3：大乡约）
    private Integer businessLicenseType;//乡约认证审核状态（3：未审核，1：审核通过，2：审核拒绝，4:未提交审核资料）
    private Integer userIdentityTypeId;//身份类型id
    private String userIdentityTypeName;//身份类型名称
    private String userPositionTypeName;//靠谱类型
    private String content;//内容
    /**
     * Comma-separated relative image paths; getImageUrls splits them and adds the image base URL.
     */
    private String messageImage;//消息图片
    /**
     * Longitude and latitude are kept as strings exactly as sent and are not converted to numbers
     * here.
     */
    private String lon;//经度
    private String lat;//纬度
    private String positionAddress;//地址
    private String created;//创建时间
    /**
     * Kept as the raw string from the server; this class does not map it to a boolean.
     */
    private String follow;//是否关注
    private Integer likeNum;//点赞数
    private String likeStatus;//点赞状态
    private Integer commentNum;//评论数
    /**
     * Stored as the raw int code; nothing in this class branches on it.
     */
    private Integer messageType;//帖子类型 1：活动，2：拼车，3：劳资，4：专家求助，5：资源分享，6：特产分享
    private Integer top;//置顶
    private Integer grap;//加精
    /**
     * Stored as sent; no date parsing or comparison happens in this class.
     */
    private String deadline;//截止日期
    private String msg;//匹配活动乡约
    private String weixinCode;//我/活动微信号
    private String video;//时长
    /**
     * Primitive int, unlike the Integer fields above, so it defaults to 0 both when the key is
     * absent and when the field is never set.
     */
    private int billing;//收费 0：免费, 1：付费
    private int deposit;//保证金
    private int vip;//通道 0：默认免费 ,1：小乡约收费,2:大乡约免费

    /**
     * View state for expanding long text. It is not read from JSON or parcelled, so it resets to
     * false when the object is recreated from a Parcel.
     */
    private boolean isExpanded;
    /**
     * Holds the result of Utils.calculateShowCheckAllText and is written only by getContent and
     * setShowCheckAll.
     */
    private boolean isShowCheckAll;

    /**
     * Absent keys fall back to the org.json opt defaults: 0 for numeric fields and an empty string
     * for text. No server field is left null after this constructor runs.
     */
    public FriendCircleContentCode(JSONObject object) {
        this.id = object.optLong("id");
        this.userId = object.optLong("userId");
        this.username = object.optString("username");
        this.image = object.optString("image");
        this.userType = object.optInt("userType");
        this.businessLicenseType = object.optInt("businessLicenseType");
        this.userIdentityTypeId = object.optInt("userIdentityTypeId");
        this.userIdentityTypeName = object.optString("userIdentityTypeName");
        this.userPositionTypeName = object.optString("userPositionTypeName");
        this.content = object.optString("content");
        this.messageImage = object.optString("messageImage");
        this.lon = object.optString("lon");
        this.lat = object.optString("lat");
        this.positionAddress = object.optString("positionAddress");
        this.created = object.optString("created");
        this.follow = object.optString("follow");
        this.likeNum = object.optInt("likeNum");
        this.likeStatus = object.optString("likeStatus");
        this.commentNum = object.optInt("commentNum");
        this.messageType = object.optInt("messageType");
        this.top = object.optInt("top");
        this.grap = object.optInt("grap");
        this.deadline = object.optString("deadline");
        this.msg = object.optString("msg");
        this.weixinCode = object.optString("weixinCode");
        this.video = object.optString("video");
        this.billing = object.optInt("billing");
        this.deposit = object.optInt("deposit");
        this.vip = object.optInt("vip");

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed Long and Integer fields are unboxed on write, and the order here must match the
        // Parcel constructor field for field.
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeString(username);
        dest.writeString(image);
        dest.writeInt(userType);
        dest.writeInt(businessLicenseType);
        dest.writeInt(userIdentityTypeId);
        dest.writeString(userIdentityTypeName);
        dest.writeString(userPositionTypeName);
        dest.writeString(content);
        dest.writeString(messageImage);
        dest.writeString(lon);
        dest.writeString(lat);
        dest.writeString(positionAddress);
        dest.writeString(created);
        dest.writeString(follow);
        dest.writeInt(likeNum);
        dest.writeString(likeStatus);
        dest.writeInt(commentNum);
        dest.writeInt(messageType);
        dest.writeInt(top);
        dest.writeInt(grap);
        dest.writeString(deadline);
        dest.writeString(msg);
        dest.writeString(weixinCode);
        dest.writeString(video);
        dest.writeInt(billing);
        dest.writeInt(deposit);
        dest.writeInt(vip);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Restores only the twenty-nine server fields; isExpanded and isShowCheckAll come back false.
     */
    protected FriendCircleContentCode(Parcel in) {
        id = in.readLong();
        userId = in.readLong();
        username = in.readString();
        image = in.readString();
        userType = in.readInt();
        businessLicenseType = in.readInt();
        userIdentityTypeId = in.readInt();
        userIdentityTypeName = in.readString();
        userPositionTypeName = in.readString();
        content = in.readString();
        messageImage = in.readString();
        lon = in.readString();
        lat = in.readString();
        positionAddress = in.readString();
        created = in.readString();
        follow = in.readString();
        likeNum = in.readInt();
        likeStatus = in.readString();
        commentNum = in.readInt();
        messageType = in.readInt();
        top = in.readInt();
        grap = in.readInt();
        deadline = in.readString();
        msg = in.readString();
        weixinCode = in.readString();
        video = in.readString();
        billing = in.readInt();
        deposit = in.readInt();
        vip = in.readInt();
    }

    public static final Creator<FriendCircleContentCode> CREATOR = new Creator<FriendCircleContentCode>() {
        @Override
        public FriendCircleContentCode createFromParcel(Parcel in) {
            return new FriendCircleContentCode(in);
        }

        @Override
        public FriendCircleContentCode[] newArray(int size) {
            return new FriendCircleContentCode[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Integer getBusinessLicenseType() {
        return businessLicenseType;
    }

    public void setBusinessLicenseType(Integer businessLicenseType) {
        this.businessLicenseType = businessLicenseType;
    }

    public Integer getUserIdentityTypeId() {
        return userIdentityTypeId;
    }

    public void setUserIdentityTypeId(Integer userIdentityTypeId) {
        this.userIdentityTypeId = userIdentityTypeId;
    }

    public String getUserIdentityTypeName() {
        return userIdentityTypeName;
    }

    public void setUserIdentityTypeName(String userIdentityTypeName) {
        this.userIdentityTypeName = userIdentityTypeName;
    }

    /**
     * Besides returning the text, this recomputes isShowCheckAll from it. Callers that need
     * isShowCheckAll should call getContent first, because the flag keeps its old value until
     * then.
     */
    public String getContent() {
        isShowCheckAll = Utils.calculateShowCheckAllText(content);
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the value from the last getContent or setShowCheckAll call, or false if neither has
     * run.
     */
    public boolean isShowCheckAll() {
        return isShowCheckAll;
    }

    public String getMessageImage() {
        return messageImage;
    }

    public void setMessageImage(String messageImage) {
        this.messageImage = messageImage;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    /**
     * Changed only through setExpanded; it is false on every new or unparcelled instance.
     */
    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Sets the flag directly; the next getContent call recomputes it and replaces this value.
     */
    public void setShowCheckAll(boolean showCheckAll) {
        isShowCheckAll = showCheckAll;
    }

    public Integer getTop() {
        return top;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public Integer getGrap() {
        return grap;
    }

    public void setGrap(Integer grap) {
        this.grap = grap;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserPositionTypeName() {
        return userPositionTypeName;
    }

    public void setUserPositionTypeName(String userPositionTypeName) {
        this.userPositionTypeName = userPositionTypeName;
    }

    public String getWeixinCode() {
        return weixinCode;
    }

    public void setWeixinCode(String weixinCode) {
        this.weixinCode = weixinCode;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getBilling() {
        return billing;
    }

    public void setBilling(int billing) {
        this.billing = billing;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Builds a new list on each call by splitting messageImage on commas and putting
     * Constant.URLs.BASE_URL_IMG in front of each piece. For example, a.jpg,b.jpg gives two URLs
     * ending in a.jpg and b.jpg.
     */
    public List<String> getImageUrls() {
        List<String> images = new ArrayList<>();
        // When StringUtil.isEmpty reports the image string as empty, the still-empty list is
        // returned and no split happens.
        if (StringUtil.isEmpty(getMessageImage())) {
            return images;
        }
        // String.split drops trailing empty pieces, so a.jpg followed by a comma yields one URL.
        // An empty piece in the middle, as in a.jpg,,b.jpg, yields an entry that is the base
        // prefix alone.
        String[] imagesArray = getMessageImage().split(",");
        for (int i = 0; i < imagesArray.length; i++) {
            images.add(Constant.URLs.BASE_URL_IMG + imagesArray[i]);
        }
        return images;
    }

}
