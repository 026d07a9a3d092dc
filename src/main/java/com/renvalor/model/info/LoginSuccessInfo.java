/*
 * Parcelable message carrying an id given at construction and a refresh flag that starts false and
 * only changes through setFreash. Both travel through a parcel as a string followed by one byte.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginSuccessInfo implements Parcelable {

    /**
     * 标记刷新，状态为true刷新数据
     */
    private boolean isFreash;

    /**
     * 登录成功发送的id
     */
    private String mId;

    /**
     * Sets only the id; isFreash keeps its default false.
     */
    public LoginSuccessInfo(String id) {

        this.mId = id;

    }

    /**
     * Reads in the order writeToParcel writes: the id, then the flag byte, where any nonzero byte
     * means true.
     */
    protected LoginSuccessInfo(Parcel in) {
        mId = in.readString();
        isFreash = in.readByte() != 0;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeByte((byte) (isFreash ? 1 : 0));
    }

    public static final Creator<LoginSuccessInfo> CREATOR = new Creator<LoginSuccessInfo>() {
        @Override
        public LoginSuccessInfo createFromParcel(Parcel in) {
            return new LoginSuccessInfo(in);
        }

        @Override
        public LoginSuccessInfo[] newArray(int size) {
            return new LoginSuccessInfo[size];
        }
    };

    public boolean isFreash() {
        return isFreash;
    }

    public void setFreash(boolean freash) {
        isFreash = freash;
    }
}
