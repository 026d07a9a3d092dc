/*
 * Flat Parcelable record of nine string fields read from JSON keys with the same uppercase names,
 * for example AG_PRICE from "AG_PRICE". The JSON constructor, the accessors, writeToParcel and the
 * Parcel constructor all touch the same nine fields, and the last two must keep one shared order.
 * The fields are protected, so subclasses can read and set them directly.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MarkPrice implements Parcelable {

    /**
     * Each field keeps the exact JSON key as its name, and the setters accept any string,
     * including null.
     */
    protected String AG_PRICE;
    protected String CRAFT_NAME;
    protected String C_UNIT;
    protected String GET_P_DATE;
    protected String CRAFT_INDEX;
    protected String PROMULGATE_DATE;
    protected String ID;
    protected String EUD_PIC;
    protected String EUD_NAME;

    /**
     * Uses optString for every key, so values are neither converted nor checked: a missing key
     * gives "" and a JSON number such as 3.5 becomes the text "3.5".
     */
    public MarkPrice(JSONObject jsonObject) {
        AG_PRICE = jsonObject.optString("AG_PRICE");
        CRAFT_NAME = jsonObject.optString("CRAFT_NAME");
        C_UNIT = jsonObject.optString("C_UNIT");
        GET_P_DATE = jsonObject.optString("GET_P_DATE");
        CRAFT_INDEX = jsonObject.optString("CRAFT_INDEX");
        PROMULGATE_DATE = jsonObject.optString("PROMULGATE_DATE");
        ID = jsonObject.optString("ID");
        EUD_PIC = jsonObject.optString("EUD_PIC");
        EUD_NAME = jsonObject.optString("EUD_NAME");
    }

    public String getAG_PRICE() {
        return AG_PRICE;
    }

    public void setAG_PRICE(String value) {
        this.AG_PRICE = value;
    }

    public String getCRAFT_NAME() {
        return CRAFT_NAME;
    }

    public void setCRAFT_NAME(String value) {
        this.CRAFT_NAME = value;
    }

    public String getC_UNIT() {
        return C_UNIT;
    }

    public void setC_UNIT(String value) {
        this.C_UNIT = value;
    }

    public String getGET_P_DATE() {
        return GET_P_DATE;
    }

    public void setGET_P_DATE(String value) {
        this.GET_P_DATE = value;
    }

    public String getCRAFT_INDEX() {
        return CRAFT_INDEX;
    }

    public void setCRAFT_INDEX(String value) {
        this.CRAFT_INDEX = value;
    }

    public String getPROMULGATE_DATE() {
        return PROMULGATE_DATE;
    }

    public void setPROMULGATE_DATE(String value) {
        this.PROMULGATE_DATE = value;
    }

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public String getEUD_PIC() {
        return EUD_PIC;
    }

    public void setEUD_PIC(String value) {
        this.EUD_PIC = value;
    }

    public String getEUD_NAME() {
        return EUD_NAME;
    }

    public void setEUD_NAME(String value) {
        this.EUD_NAME = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes AG_PRICE, CRAFT_NAME, C_UNIT, GET_P_DATE, CRAFT_INDEX, PROMULGATE_DATE, ID, EUD_PIC
     * and EUD_NAME in that order, the same as the JSON constructor, so the Parcel constructor can
     * read them back one by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AG_PRICE);
        dest.writeString(this.CRAFT_NAME);
        dest.writeString(this.C_UNIT);
        dest.writeString(this.GET_P_DATE);
        dest.writeString(this.CRAFT_INDEX);
        dest.writeString(this.PROMULGATE_DATE);
        dest.writeString(this.ID);
        dest.writeString(this.EUD_PIC);
        dest.writeString(this.EUD_NAME);
    }

    /**
     * All nine values are strings, so a wrong order would not fail but would silently swap fields.
     */
    protected MarkPrice(Parcel in) {
        this.AG_PRICE = in.readString();
        this.CRAFT_NAME = in.readString();
        this.C_UNIT = in.readString();
        this.GET_P_DATE = in.readString();
        this.CRAFT_INDEX = in.readString();
        this.PROMULGATE_DATE = in.readString();
        this.ID = in.readString();
        this.EUD_PIC = in.readString();
        this.EUD_NAME = in.readString();
    }

    /**
     * Lets Android rebuild single records, or arrays of them, from a parcel.
     */
    public static final Creator<MarkPrice> CREATOR = new Creator<MarkPrice>() {
        @Override
        public MarkPrice createFromParcel(Parcel source) {
            return new MarkPrice(source);
        }

        @Override
        public MarkPrice[] newArray(int size) {
            return new MarkPrice[size];
        }
    };
}
