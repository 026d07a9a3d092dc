/*
 * Wraps a single int "type" value read from JSON. It can be passed through a Parcel as that one
 * int.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MyFramChangeInfo implements Parcelable {


    /**
     * type : 0
     */

    private int type;

    public MyFramChangeInfo() {

    }

    /**
     * A missing "type" key, or one that is not numeric, gives 0, which is the same value the
     * no-arg constructor leaves.
     */
    public MyFramChangeInfo(JSONObject jsGoodsItem) {
        type = jsGoodsItem.optInt("type");
    }

    protected MyFramChangeInfo(Parcel in) {
        type = in.readInt();
    }

    public static final Creator<MyFramChangeInfo> CREATOR = new Creator<MyFramChangeInfo>() {
        @Override
        public MyFramChangeInfo createFromParcel(Parcel in) {
            return new MyFramChangeInfo(in);
        }

        @Override
        public MyFramChangeInfo[] newArray(int size) {
            return new MyFramChangeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the int, matching the single readInt in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
