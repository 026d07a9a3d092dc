/*
 * Holds one configuration entry, a numeric id plus a key string and a value string, parsed from
 * JSON and passed between Android components as a Parcelable. The Parcel stores the fields in the
 * fixed order id, key, value, and the Parcel constructor reads them back in that order.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ConfigCode implements Parcelable
{
    protected int id;
    protected String domainKey;
    protected String domainValue;

    /**
     * The fields named domainKey and domainValue are filled from the JSON keys "configKey" and
     * "configValue". An absent id gives 0 and absent strings give "", so a response without these
     * keys still yields an object.
     */
    public ConfigCode(JSONObject rJsonObject)
    {
        id = rJsonObject.optInt("id");
        domainKey = rJsonObject.optString("configKey");
        domainValue = rJsonObject.optString("configValue");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.id);
        dest.writeString(this.domainKey);
        dest.writeString(this.domainValue);
    }

    protected ConfigCode(Parcel in)
    {
        this.id = in.readInt();
        this.domainKey = in.readString();
        this.domainValue = in.readString();
    }

    public static final Parcelable.Creator<ConfigCode> CREATOR = new Parcelable.Creator<ConfigCode>() {
        @Override
        public ConfigCode createFromParcel(Parcel source)
        {
            return new ConfigCode(source);
        }

        @Override
        public ConfigCode[] newArray(int size)
        {
            return new ConfigCode[size];
        }
    };

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getDomainKey()
    {
        return domainKey;
    }

    public void setDomainKey(String domainKey)
    {
        this.domainKey = domainKey;
    }

    public String getDomainValue()
    {
        return domainValue;
    }

    public void setDomainValue(String domainValue)
    {
        this.domainValue = domainValue;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

}
