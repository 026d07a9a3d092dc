/*
 * Holds one chat conversation entry: a conversation user's id, name and avatar, the message
 * content and its type, an unread count, an online flag and the sender and receiver ids. The entry
 * is parsed from a JSON object and passed between Android components as a Parcelable. The JSON
 * constructor reads each field with opt methods, so missing keys become empty strings or 0 instead
 * of throwing. The Parcel constructor and writeToParcel share one fixed field order that CREATOR
 * relies on, and ChatUserCode builds lists of these entries from its rows array.
 */
package com.renvalor.model.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONObject;

public class ChatOrderCode implements Parcelable
{
    private String userId; //会话用户id
    private String userName; //会话用户名
    private String headPortrait; //会话用户头像
    private String content;  //消息内容
    private int contentType;   //消息类型
    private String totalRecords;  // 未读消息个数
    private String createdate; // 消息发送时间
    private int online;  //是否在线
    private int type;
    private String sendUserId; //当前用户id
    private String receiveUserId; //聊天对象id
    private int advancedCertification;

    /**
     * Missing string keys yield empty strings and missing int keys yield 0, so this constructor
     * leaves no string field null. The name is read from the lower-case key "username", not
     * "userName". A JSON null in a string key arrives from optString as the text "null", which
     * getTotalRecords accounts for.
     */
    public ChatOrderCode(JSONObject itemObject)
    {
        userId = itemObject.optString("userId");
        userName = itemObject.optString("username");
        headPortrait = itemObject.optString("headPortrait");
        content = itemObject.optString("content");
        contentType = itemObject.optInt("contentType");
        totalRecords = itemObject.optString("totalRecords");
        createdate = itemObject.optString("createdate");
        online = itemObject.optInt("online");
        type = itemObject.optInt("type");
        sendUserId = itemObject.optString("sendUserId");
        receiveUserId = itemObject.optString("receiveUserId");
        advancedCertification = itemObject.optInt("advancedCertification");
        // Both ids are logged at info level for every entry parsed, so a list of 20 rows writes 40
        // log lines.
        Log.i("MessageInfo ", "sendUserId2222 === " + sendUserId);
        Log.i("MessageInfo ", "User.getUser().receiveUserId()2222 === " + receiveUserId);

    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getHeadPortrait()
    {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait)
    {
        this.headPortrait = headPortrait;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public int getContentType()
    {
        return contentType;
    }

    public void setContentType(int contentType)
    {
        this.contentType = contentType;
    }

    /**
     * Returns "0" when the raw value is null or the text "null", and otherwise returns the stored
     * value unchanged. An absent key gives "" from optString, and that is returned as "" rather
     * than "0". Because writeToParcel stores the raw field, a "null" value survives parcelling and
     * is still mapped to "0" here.
     */
    public String getTotalRecords()
    {
        if(totalRecords == null)
        {
            return "0";
        }
        else if(totalRecords.equals("null"))
        {
            return "0";
        }
        return totalRecords;
    }

    public void setTotalRecords(String totalRecords)
    {
        this.totalRecords = totalRecords;
    }

    public String getCreatedate()
    {
        return createdate;
    }

    public void setCreatedate(String createdate)
    {
        this.createdate = createdate;
    }

    public int getOnline()
    {
        return online;
    }

    public void setOnline(int online)
    {
        this.online = online;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getSendUserId()
    {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId)
    {
        this.sendUserId = sendUserId;
    }

    public String getReceiveUserId()
    {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId)
    {
        this.receiveUserId = receiveUserId;
    }

    public int getAdvancedCertification()
    {
        return advancedCertification;
    }

    public void setAdvancedCertification(int advancedCertification)
    {
        this.advancedCertification = advancedCertification;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Strings and ints must sit at the same positions that the Parcel constructor reads them from
     * with readString and readInt. A mismatch at any position shifts every later value, for
     * example pushing contentType into totalRecords.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(headPortrait);
        dest.writeString(content);
        dest.writeInt(contentType);
        dest.writeString(totalRecords);
        dest.writeString(createdate);
        dest.writeInt(online);
        dest.writeInt(type);
        dest.writeString(sendUserId);
        dest.writeString(receiveUserId);
        dest.writeInt(advancedCertification);
    }

    protected ChatOrderCode(Parcel in)
    {
        userId = in.readString();
        userName = in.readString();
        headPortrait = in.readString();
        content = in.readString();
        contentType = in.readInt();
        totalRecords = in.readString();
        createdate = in.readString();
        online = in.readInt();
        type = in.readInt();
        sendUserId = in.readString();
        receiveUserId = in.readString();
        advancedCertification = in.readInt();
    }

    public static final Creator<ChatOrderCode> CREATOR = new Creator<ChatOrderCode>()
    {
        @Override
        public ChatOrderCode createFromParcel(Parcel in)
        {
            return new ChatOrderCode(in);
        }

        @Override
        public ChatOrderCode[] newArray(int size)
        {
            return new ChatOrderCode[size];
        }
    };
}
