/*
 * Parcelable message holding a refresh flag and an optional string id. The flag is set at
 * construction and the id afterwards through setmId, and both cross process or bundle boundaries
 * through writeToParcel and the Parcel constructor.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

public class EventbusInfo implements Parcelable {
    /**
     * 标记刷新，状态为true刷新数据
     */

    private boolean isFreash;

    private String mId;

    /**
     * Leaves mId null. A null id still parcels, since writeString and readString carry null
     * through.
     */
    public EventbusInfo(boolean isFreash) {
        this.isFreash = isFreash;

    }

    /**
     * Must read mId before the flag byte, mirroring the order in writeToParcel.
     */
    protected EventbusInfo(Parcel in) {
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

    public static final Creator<EventbusInfo> CREATOR = new Creator<EventbusInfo>() {
        @Override
        public EventbusInfo createFromParcel(Parcel in) {
            return new EventbusInfo(in);
        }

        @Override
        public EventbusInfo[] newArray(int size) {
            return new EventbusInfo[size];
        }
    };

    public boolean isFreash() {
        return isFreash;
    }

    public void setFreash(boolean freash) {
        isFreash = freash;
    }
}
