/*
 * Carries one topic string, filled from JSON, a setter or a Parcel, so it can be passed between
 * Android components.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class RefreshCircleDetailMessage implements Parcelable {
    /**
     * Leaves topic null, whereas the JSON constructor stores an empty string when "topic" is
     * missing.
     */
    public RefreshCircleDetailMessage(){
    }
    public RefreshCircleDetailMessage(JSONObject json) {
        topic = json.optString("topic");
    }

    private String topic;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The single string written here is the only value the Parcel constructor reads back; null
     * survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topic);

    }

    protected RefreshCircleDetailMessage(Parcel in) {
        this.topic = in.readString();
    }

    public static final Creator<RefreshCircleDetailMessage> CREATOR = new Creator<RefreshCircleDetailMessage>() {
        @Override
        public RefreshCircleDetailMessage createFromParcel(Parcel source) {
            return new RefreshCircleDetailMessage(source);
        }

        @Override
        public RefreshCircleDetailMessage[] newArray(int size) {
            return new RefreshCircleDetailMessage[size];
        }
    };
}
