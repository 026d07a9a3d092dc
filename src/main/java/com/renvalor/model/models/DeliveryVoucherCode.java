/*
 * Holds a delivery record for an order, with driver and vehicle details, courier name, waybill
 * number, creation time and an image field, parsed from JSON and passed between Android components
 * as a Parcelable. The JSON constructor reads every key with opt methods, so missing keys leave
 * empty strings or false. The Parcel constructor and writeToParcel share a fixed order of eleven
 * strings and one byte, and CREATOR relies on that order to rebuild instances.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONObject;

/**
 * 配送单凭条
 */
public class DeliveryVoucherCode implements Parcelable
{
    private String id;
    /**
     * Read with optBoolean, so a missing key, or a value that is neither a boolean nor the text
     * "true" or "false", becomes false.
     */
    private boolean type;
    private String name; // 司机姓名
    private String phone; // 联系电话
    private String licensePlateNumber; // 车牌号
    private String ppearance; // 车辆外观
    private String expressName; // 快递公司
    private String expressNum; // 运单号
    private String orderId;
    private String createTime;
    private String changeId;
    /**
     * Filled from the JSON key "img" as a single string without any splitting; its getter and
     * setter drop the m prefix.
     */
    private String mImgUrls;

    public DeliveryVoucherCode(JSONObject rJsonObject)
    {
        // Logs the whole incoming JSON object at info level each time a voucher is parsed,
        // including the name and phone values.
        Log.i("DeliveryVouncher", "json === " + rJsonObject.toString());
        id = rJsonObject.optString("id");
        type = rJsonObject.optBoolean("type");
        name = rJsonObject.optString("name");
        phone = rJsonObject.optString("phone");
        licensePlateNumber = rJsonObject.optString("licensePlateNumber");
        ppearance = rJsonObject.optString("ppearance");
        expressName = rJsonObject.optString("expressName");
        expressNum = rJsonObject.optString("expressNum");
        orderId = rJsonObject.optString("orderId");
        createTime = rJsonObject.optString("createTime");
        changeId = rJsonObject.optString("changeId");
        mImgUrls = rJsonObject.optString("img");
    }

    protected DeliveryVoucherCode(Parcel in)
    {
        id = in.readString();
        // The flag travels as a byte, which writeToParcel writes as 1 or 0; any non-zero byte is
        // read back as true.
        type = in.readByte() != 0;
        name = in.readString();
        phone = in.readString();
        licensePlateNumber = in.readString();
        ppearance = in.readString();
        expressName = in.readString();
        expressNum = in.readString();
        orderId = in.readString();
        createTime = in.readString();
        changeId = in.readString();
        mImgUrls = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each value goes to the position the Parcel constructor reads it from. The boolean sits
        // second as a single byte, so moving it, or writing it with writeInt, would misalign every
        // string after it.
        dest.writeString(id);
        dest.writeByte((byte) (type ? 1 : 0));
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(licensePlateNumber);
        dest.writeString(ppearance);
        dest.writeString(expressName);
        dest.writeString(expressNum);
        dest.writeString(orderId);
        dest.writeString(createTime);
        dest.writeString(changeId);
        dest.writeString(mImgUrls);
    }

    public static final Creator<DeliveryVoucherCode> CREATOR = new Creator<DeliveryVoucherCode>()
    {
        @Override
        public DeliveryVoucherCode createFromParcel(Parcel in)
        {
            return new DeliveryVoucherCode(in);
        }

        @Override
        public DeliveryVoucherCode[] newArray(int size)
        {
            return new DeliveryVoucherCode[size];
        }
    };

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public boolean isType()
    {
        return type;
    }

    public void setType(boolean type)
    {
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getLicensePlateNumber()
    {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber)
    {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getPpearance()
    {
        return ppearance;
    }

    public void setPpearance(String ppearance)
    {
        this.ppearance = ppearance;
    }

    public String getExpressName()
    {
        return expressName;
    }

    public void setExpressName(String expressName)
    {
        this.expressName = expressName;
    }

    public String getExpressNum()
    {
        return expressNum;
    }

    public void setExpressNum(String expressNum)
    {
        this.expressNum = expressNum;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public String getChangeId()
    {
        return changeId;
    }

    public void setChangeId(String changeId)
    {
        this.changeId = changeId;
    }

    public String getImgUrls()
    {
        return mImgUrls;
    }

    public void setImgUrls(String mImgUrls)
    {
        this.mImgUrls = mImgUrls;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

}
