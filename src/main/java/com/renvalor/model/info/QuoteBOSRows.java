/*
 * Holds one supplier quote row: ids, seller name, price, address and price unit as strings, plus a
 * nullable Double distance. It is built from a JSON object or rebuilt from a Parcel. QuoteBOSInfo
 * creates and parcels lists of it through its constructor and CREATOR.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class QuoteBOSRows extends Object implements Parcelable {

    private String mDemandId;
    private String mSellerName;
    private String mBusinessId;
    /**
     * The price stays the raw JSON string; nothing here parses it as a number.
     */
    private String mPrice;
    private String mBusinessAddress;
    private String mPriceUnit;
    /**
     * Boxed so a null distance can be carried through the Parcel; from JSON it is never null.
     */
    private Double mDistance;


    public QuoteBOSRows(JSONObject jsonObject)
    {
        this.mDemandId=jsonObject.optString("demandId");
        this.mSellerName=jsonObject.optString("sellerName");
        this.mBusinessId=jsonObject.optString("businessId");
        this.mPrice=jsonObject.optString("price");
        this.mBusinessAddress=jsonObject.optString("businessAddress");
        // optDouble returns NaN when "distance" is missing or not numeric, so callers comparing or
        // formatting distances should expect NaN as well as real values.
        this.mDistance=jsonObject.optDouble("distance");
        // The JSON constructor reads priceUnit last, but the Parcel holds it sixth, before
        // distance; only the Parcel pair must agree on order.
        this.mPriceUnit=jsonObject.optString("priceUnit");
    }



    @Override
    public int describeContents() {
        return 0;
    }

    // mDistance is written after the six strings and may be null
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDemandId);
        dest.writeString(this.mSellerName);
        dest.writeString(this.mBusinessId);
        dest.writeString(this.mPrice);
        dest.writeString(this.mBusinessAddress);
        dest.writeString(this.mPriceUnit);
        // writeValue tags the value with its type before writing it, which is what lets a null
        // Double round-trip, where writeDouble would need a primitive.
        dest.writeValue(this.mDistance);
    }
    /**
     * Reads the six strings and then mDistance in the order writeToParcel writes them, so an
     * instance rebuilt from a Parcel returns the same distance as the one that was written.
     */
    protected QuoteBOSRows(Parcel in) {
        this.mDemandId = in.readString();
        this.mSellerName = in.readString();
        this.mBusinessId = in.readString();
        this.mPrice = in.readString();
        this.mBusinessAddress = in.readString();
        this.mPriceUnit = in.readString();
        // readValue returns Object, so the cast restores the Double; a null written above reads
        // back as null.
        this.mDistance = (Double) in.readValue(Double.class.getClassLoader());
    }
    public static final Parcelable.Creator<QuoteBOSRows> CREATOR =new Parcelable.Creator<QuoteBOSRows>()
    {
        @Override
        public QuoteBOSRows createFromParcel(Parcel source) {
            return new QuoteBOSRows(source);
        }

        @Override
        public QuoteBOSRows[] newArray(int size) {
            return new QuoteBOSRows[size];
        }
    };


    public String getDemandId() {
        return mDemandId;
    }

    public void setDemandId(String mDemandId) {
        this.mDemandId = mDemandId;
    }

    public String getSellerName() {
        return mSellerName;
    }

    public void setSellerName(String mSellerName) {
        this.mSellerName = mSellerName;
    }

    public String getBusinessId() {
        return mBusinessId;
    }

    public void setBusinessId(String mBusinessId) {
        this.mBusinessId = mBusinessId;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getBusinessAddress() {
        return mBusinessAddress;
    }

    public void setBusinessAddress(String mBusinessAddress) {
        this.mBusinessAddress = mBusinessAddress;
    }

    public Double getDistance() {
        return mDistance;
    }

    public void setDistance(Double mDistance) {
        this.mDistance = mDistance;
    }

    public String getPriceUnit() {
        return mPriceUnit;
    }

    public void setPriceUnit(String mPriceUnit) {
        this.mPriceUnit = mPriceUnit;
    }
}
