/*
 * Holds six bill-related strings that are set and read only through the accessor pairs. Neither
 * constructor assigns any field, writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a fresh instance, and one recreated from a Parcel, has every field null until a
 * setter runs.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class BillInfo implements Parcelable {
    private String mBillBusinessName;
    private String mBillstate;
    private String mBillTitle;
    private String mBillAddress;
    private String mBillSpeci;
    private String mBillNum;



    /**
     * The JSON argument is not read, so every field stays null after construction.
     */
    public BillInfo(JSONObject obj){

    }

    public BillInfo(){

    }

    public String getBillBusinessName() {
        return mBillBusinessName;
    }

    public void setBillBusinessName(String billBusinessName) {
        this.mBillBusinessName = billBusinessName;
    }

    public String getBillstate() {
        return mBillstate;
    }

    public void setBillstate(String Billstate) {
        this.mBillstate = Billstate;
    }

    /**
     * Reads and writes the field mBillTitle; the accessor names are spelled Titel, and callers
     * must use that spelling.
     */
    public String getBillTitel() {
        return mBillTitle;
    }

    public void setBillTitel(String billTitel) {
        this.mBillTitle = billTitel;
    }

    public String getBillAddress() {
        return mBillAddress;
    }

    public void setBillAddress(String billAddress) {
        this.mBillAddress = billAddress;
    }

    public String getBillSpeci() {
        return mBillSpeci;
    }

    public void setBillSpeci(String billSpeci) {
        this.mBillSpeci = billSpeci;
    }

    public String getBillNum() {
        return mBillNum;
    }

    public void setBillNum(String billNum) {
        this.mBillNum = billNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so parceling carries none of the six values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Reads nothing from the Parcel, which matches the empty writeToParcel above and leaves every
     * field null.
     */
    protected BillInfo(Parcel in) {

    }

    public static final Creator<BillInfo> CREATOR = new Creator<BillInfo>() {
        @Override
        public BillInfo createFromParcel(Parcel source) {
            return new BillInfo(source);
        }

        @Override
        public BillInfo[] newArray(int size) {
            return new BillInfo[size];
        }
    };
}
