/*
 * Carries eight text fields describing a product for a chat link card, and moves them between
 * Android components as a Parcelable. Instances are either created empty through the public
 * constructor and filled with setters, or rebuilt from a Parcel by CREATOR; there is no JSON
 * constructor here. The Parcel constructor and writeToParcel must handle the fields in the same
 * order, because a Parcel stores values by position, not by name.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatCommLinkCode implements Parcelable
{
    private String productId;
    private String images;
    private String title;
    private String batchPrice;// 价格
    private String batchUnit;
    private String totalSalesNum; // 已售数量
    private String distance;
    private String businessName; // 商家名称

    /**
     * Reads the eight strings back in exactly the order writeToParcel wrote them. Reordering a
     * field, or adding one on only one side, shifts every later value into the wrong field; for
     * example, title would receive the price.
     */
    protected ChatCommLinkCode(Parcel in) {
        productId = in.readString();
        images = in.readString();
        title = in.readString();
        batchPrice = in.readString();
        batchUnit = in.readString();
        totalSalesNum = in.readString();
        distance = in.readString();
        businessName = in.readString();
    }

    /**
     * Android finds this static field by its exact name CREATOR and uses it to rebuild instances
     * and arrays of this type when unparceling.
     */
    public static final Creator<ChatCommLinkCode> CREATOR = new Creator<ChatCommLinkCode>() {
        @Override
        public ChatCommLinkCode createFromParcel(Parcel in) {
            return new ChatCommLinkCode(in);
        }

        @Override
        public ChatCommLinkCode[] newArray(int size) {
            return new ChatCommLinkCode[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(productId);
        dest.writeString(images);
        dest.writeString(title);
        dest.writeString(batchPrice);
        dest.writeString(batchUnit);
        dest.writeString(totalSalesNum);
        dest.writeString(distance);
        dest.writeString(businessName);

    }


    /**
     * Leaves every field null, so callers fill the card through the setters. writeString accepts
     * null, and a null field reads back as null after parcelling.
     */
    public ChatCommLinkCode()
    {
    }

    public String getProductId()
    {
        return productId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public String getImages()
    {
        return images;
    }

    public void setImages(String images)
    {
        this.images = images;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getBatchPrice()
    {
        return batchPrice;
    }

    public void setBatchPrice(String batchPrice)
    {
        this.batchPrice = batchPrice;
    }

    public String getBatchUnit()
    {
        return batchUnit;
    }

    public void setBatchUnit(String batchUnit)
    {
        this.batchUnit = batchUnit;
    }

    public String getTotalSalesNum()
    {
        return totalSalesNum;
    }

    public void setTotalSalesNum(String totalSalesNum)
    {
        this.totalSalesNum = totalSalesNum;
    }

    public String getDistance()
    {
        return distance;
    }

    public void setDistance(String distance)
    {
        this.distance = distance;
    }

    public String getBusinessName()
    {
        return businessName;
    }

    public void setBusinessName(String businessName)
    {
        this.businessName = businessName;
    }

}
