/*
 * Models an advertisement record as fifteen string fields. A record can be built three ways: from
 * a JSON object with snake_case keys, read back from an Android Parcel, or left empty by the
 * no-argument constructor. All fields are exposed through getters, and setAdId is the only setter.
 * The Parcel write and read methods must list the fields in the same order, because Parcel stores
 * values by position and not by name.
 */
package com.gs.widget.banner;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class JDAd implements Parcelable {
  /**
   * All fields start as null. The JSON constructor replaces each one with a string, and the Parcel
   * constructor restores them in write order.
   */
  protected   String  photoId     ,
        adId              ,
        createAdmin       ,
        orderBy           ,
        adPositionCode    ,
        title             ,
        updateAdmin       ,
        photoUrl          ,
        remark            ,
        isDelete          ,
        linkUrl           ,
        openType          ,
        createTime        ,
        updateTime        ,
        content;

    /**
     * Leaves every field null until it is filled, for example through setAdId.
     */
    public JDAd() {
    }

    /**
     * Each optString call returns an empty string when its key is absent, so a sparse or empty
     * JSON object still yields a record with no missing-key exception. Unrelated keys in the
     * object are ignored.
     */
    public JDAd(JSONObject jsonObject) {
        photoId         = jsonObject.optString("photo_id");
        createAdmin     = jsonObject.optString("create_admin");
        orderBy         = jsonObject.optString("order_by");
        adPositionCode  = jsonObject.optString("ad_position_code");
        title           = jsonObject.optString("title");
        updateAdmin     = jsonObject.optString("update_admin");
        photoUrl        = jsonObject.optString("photo_url");
        remark          = jsonObject.optString("remark");
        isDelete        = jsonObject.optString("is_delete");
        linkUrl         = jsonObject.optString("link_url");
        openType        = jsonObject.optString("open_type");
        adId            = jsonObject.optString("ad_id");
        createTime      = jsonObject.optString("create_time");
        updateTime      = jsonObject.optString("update_time");
        content         = jsonObject.optString("content");
    }

    public String getAdId() {
        return adId;
    }

    public String getAdPositionCode() {
        return adPositionCode;
    }

    public String getContent() {
        return content;
    }

    public String getCreateAdmin() {
        return createAdmin;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getOpenType() {
        return openType;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateAdmin() {
        return updateAdmin;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    @Override
    public String toString() {
        // Prints adId first, ahead of the field order used for parceling. A field left null by the
        // no-argument constructor prints as 'null'.
        return "JDAd{" +
                "adId='" + adId + '\'' +
                ", photoId='" + photoId + '\'' +
                ", createAdmin='" + createAdmin + '\'' +
                ", orderBy='" + orderBy + '\'' +
                ", adPositionCode='" + adPositionCode + '\'' +
                ", title='" + title + '\'' +
                ", updateAdmin='" + updateAdmin + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", remark='" + remark + '\'' +
                ", isDelete='" + isDelete + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", openType='" + openType + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero declares that the parceled content holds no file descriptors.
        return 0;
    }

    /**
     * The sequence runs photoId, createAdmin, orderBy, adPositionCode, title, updateAdmin,
     * photoUrl, remark, isDelete, linkUrl, openType, adId, createTime, updateTime, content. Adding
     * a field means inserting it at the same spot here and in the Parcel constructor. A mismatch
     * would shift every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photoId);
        dest.writeString(this.createAdmin);
        dest.writeString(this.orderBy);
        dest.writeString(this.adPositionCode);
        dest.writeString(this.title);
        dest.writeString(this.updateAdmin);
        dest.writeString(this.photoUrl);
        dest.writeString(this.remark);
        dest.writeString(this.isDelete);
        dest.writeString(this.linkUrl);
        dest.writeString(this.openType);
        dest.writeString(this.adId);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.content);
    }

    /**
     * Reads strings back in exactly the order writeToParcel wrote them. For example, the twelfth
     * string read becomes adId because it was the twelfth written.
     */
    protected JDAd(Parcel in) {
        this.photoId = in.readString();
        this.createAdmin = in.readString();
        this.orderBy = in.readString();
        this.adPositionCode = in.readString();
        this.title = in.readString();
        this.updateAdmin = in.readString();
        this.photoUrl = in.readString();
        this.remark = in.readString();
        this.isDelete = in.readString();
        this.linkUrl = in.readString();
        this.openType = in.readString();
        this.adId = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.content = in.readString();
    }

    /**
     * The Android Parcelable mechanism looks up this static CREATOR to rebuild instances and typed
     * arrays. newArray only allocates a sized array of null slots.
     */
    public static final Creator<JDAd> CREATOR = new Creator<JDAd>() {
        @Override
        public JDAd createFromParcel(Parcel source) {
            return new JDAd(source);
        }

        @Override
        public JDAd[] newArray(int size) {
            return new JDAd[size];
        }
    };

    /**
     * The only mutator, which lets callers assign or override the ad id after construction.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }
}
