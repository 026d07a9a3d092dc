/*
 * Holds one purchase-request record of fourteen string fields plus a numeric user id, built from a
 * JSON object and carried between Android components as a Parcelable. The JSON constructor copies
 * each field from the key of the same name. writeToParcel and the Parcel constructor move the
 * fields in one shared fixed order, which CREATOR relies on to rebuild instances. The fields are
 * protected and non-final, so subclasses and the setters can change any of them after
 * construction.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 求购对象
 */
public class ProductHallInfo implements Parcelable {

    protected String id;
    protected String title;
    protected String cid;
    protected String varieties;
    protected String saleStartDay;
    protected String saleEndDay;
    protected String purchaseAddress;
    protected String userName;
    protected String phone;
    protected String qq;
    protected String purchaseUnit;
    protected String specifications;
    protected String created;
    protected String purchaseDesc;
    /**
     * Boxed Long, but the JSON constructor always stores a value from optLong, so an instance
     * built from JSON never holds null here; only setUserId can make it null.
     */
    protected Long userId;

    /**
     * Missing keys do not throw: optString gives an empty string and optLong gives 0, and a value
     * of another JSON type is converted, so a number 12 under "title" becomes "12".
     */
    public ProductHallInfo(JSONObject object)
    {
        this.id=object.optString("id");
        this.title=object.optString("title");
        this.cid=object.optString("cid");
        this.varieties=object.optString("varieties");
        this.saleStartDay=object.optString("saleStartDay");
        this.saleEndDay=object.optString("saleEndDay");
        this.purchaseAddress=object.optString("purchaseAddress");
        this.userName=object.optString("userName");
        this.phone=object.optString("phone");
        this.qq=object.optString("qq");
        this.purchaseUnit=object.optString("purchaseUnit");
        this.specifications=object.optString("specifications");
        this.created=object.optString("created");
        this.purchaseDesc=object.optString("purchaseDesc");
        // optLong also coerces a numeric string, so "userId":"42" yields 42, while a non-numeric
        // string yields 0.
        this.userId=object.optLong("userId");
    }



    /**
     * Returns 0 because the object writes no file descriptors into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them. Parcel data carries
     * no field names, so reordering, adding or removing a write here without the same change there
     * shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.cid);
        dest.writeString(this.varieties);
        dest.writeString(this.saleStartDay);
        dest.writeString(this.saleEndDay);
        dest.writeString(this.purchaseAddress);
        dest.writeString(this.userName);
        dest.writeString(this.phone);
        dest.writeString(this.qq);
        dest.writeString(this.purchaseUnit);
        dest.writeString(this.specifications);
        dest.writeString(this.created);
        dest.writeString(this.purchaseDesc);
        // writeLong takes a primitive, so userId is unboxed here and must not be null when the
        // object is parcelled.
        dest.writeLong(this.userId);
    }

    /**
     * Reads the values back in writeToParcel's order, id first and userId last; null strings
     * written by writeString come back as null.
     */
    protected ProductHallInfo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.cid = in.readString();
        this.varieties = in.readString();
        this.saleStartDay = in.readString();
        this.saleEndDay = in.readString();
        this.purchaseAddress = in.readString();
        this.userName = in.readString();
        this.phone = in.readString();
        this.qq = in.readString();
        this.purchaseUnit = in.readString();
        this.specifications = in.readString();
        this.created = in.readString();
        this.purchaseDesc = in.readString();
        this.userId = in.readLong();
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel and newArray to allocate
     * typed arrays, for example when a list of these objects is read.
     */
    public static final Parcelable.Creator<ProductHallInfo> CREATOR = new Parcelable.Creator<ProductHallInfo>() {
        @Override
        public ProductHallInfo createFromParcel(Parcel source) {
            return new ProductHallInfo(source);
        }

        @Override
        public ProductHallInfo[] newArray(int size) {
            return new ProductHallInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getSaleStartDay() {
        return saleStartDay;
    }

    public void setSaleStartDay(String saleStartDay) {
        this.saleStartDay = saleStartDay;
    }

    public String getSaleEndDay() {
        return saleEndDay;
    }

    public void setSaleEndDay(String saleEndDay) {
        this.saleEndDay = saleEndDay;
    }

    public String getPurchaseAddress() {
        return purchaseAddress;
    }

    public void setPurchaseAddress(String purchaseAddress) {
        this.purchaseAddress = purchaseAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getPurchaseDesc() {
        return purchaseDesc;
    }

    public void setPurchaseDesc(String purchaseDesc) {
        this.purchaseDesc = purchaseDesc;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
