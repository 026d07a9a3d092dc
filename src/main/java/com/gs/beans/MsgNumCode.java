/*
 * Wraps a single integer count so it can be passed between Android components as a Parcelable; its
 * only field is written and read as one int.
 */
package com.gs.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgNumCode implements Parcelable {
    public static final Creator<MsgNumCode> CREATOR = new Creator<MsgNumCode>() {
        @Override
        public MsgNumCode createFromParcel(Parcel in) {
            return new MsgNumCode(in);
        }

        @Override
        public MsgNumCode[] newArray(int size) {
            return new MsgNumCode[size];
        }
    };
    /**
     * When built by MsgNumParser, this carries the value of the response's data key.
     */
    protected int num;


    public MsgNumCode(int num) {
        this.num=num;

    }

    protected MsgNumCode(Parcel in) {
        num=in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
