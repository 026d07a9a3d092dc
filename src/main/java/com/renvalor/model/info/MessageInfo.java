/*
 * Carries one chat message between the JSON loader, Android parcels and the views, as a mutable
 * holder with a no-argument constructor for locally built messages. The JSON constructor fills
 * only the fields a record row carries, so sendState, uriType, uri, filepath, imageUrl and
 * outputFile keep their defaults. The parcel constructor and writeToParcel move every field, and
 * they must read and write in exactly the same order and types because a Parcel carries no field
 * names. Adding a field on one side only shifts every later read.
 */
package com.renvalor.model.info;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import org.json.JSONObject;

/**
 * 聊天消息. Built from a chat-record row, from an incoming socket message, or locally for a message
 * being sent (then imageUrl / filepath hold local paths and uri / outputFile the picked media).
 */
public class MessageInfo implements Parcelable {

    private String id;
    private int type;           // 1 收到的消息 (左), 2 发送的消息 (右)
    private String content;     // 文字, 或媒体的相对路径, 或链接 JSON
    private int contentType;    // 0 文字, 1 图片, 2 语音, 3 视频, 4 商品链接, 5 微信名片
    private String filepath;    // 本地语音/视频路径
    private String imageUrl;    // 本地图片路径
    private String voiceTime;   // 语音时长
    private int isread;         // 0 未读
    private String sendId;
    private String receiverId;
    private String senderName;
    private int sendState;      // 3 发送中, 4 发送失败, 5 发送成功
    private String time;
    private int timeInterval;   // 1 显示时间
    private int uriType;
    private Uri uri;
    private File outputFile;

    public MessageInfo() {
    }

    /**
     * A chat-record row. imageUrl and filepath are local paths and stay null, so the views load
     * the media from content. A missing or null "time" stays null, which hides the date header.
     */
    public MessageInfo(JSONObject jsonObject) {
        // optString and optInt do not throw on a missing key; an absent int reads as 0, so a row
        // without contentType is taken as text.
        id = jsonObject.optString("id");
        type = jsonObject.optInt("type");
        content = jsonObject.optString("content");
        contentType = jsonObject.optInt("contentType");
        voiceTime = jsonObject.optString("voiceTime");
        isread = jsonObject.optInt("isread");
        sendId = jsonObject.optString("sendId");
        receiverId = jsonObject.optString("receiverId");
        senderName = jsonObject.optString("senderName");
        // isNull is true both for an absent key and for a JSON null. Without this check, optString
        // would turn a JSON null into a non-null string, and the date header would show it.
        time = jsonObject.isNull("time") ? null : jsonObject.optString("time");
        timeInterval = jsonObject.optInt("timeInterval");
    }

    /**
     * Reads in the same order writeToParcel writes; the Uri is read with its class's own loader so
     * the framework type resolves.
     */
    protected MessageInfo(Parcel in) {
        id = in.readString();
        type = in.readInt();
        content = in.readString();
        contentType = in.readInt();
        filepath = in.readString();
        imageUrl = in.readString();
        voiceTime = in.readString();
        isread = in.readInt();
        sendId = in.readString();
        receiverId = in.readString();
        senderName = in.readString();
        sendState = in.readInt();
        time = in.readString();
        timeInterval = in.readInt();
        uriType = in.readInt();
        uri = in.readParcelable(Uri.class.getClassLoader());
        // A null path stands for no file, matching the writer, so a message without a recording or
        // video comes back with outputFile null.
        String outputPath = in.readString();
        outputFile = outputPath == null ? null : new File(outputPath);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeInt(contentType);
        dest.writeString(filepath);
        dest.writeString(imageUrl);
        dest.writeString(voiceTime);
        dest.writeInt(isread);
        dest.writeString(sendId);
        dest.writeString(receiverId);
        dest.writeString(senderName);
        dest.writeInt(sendState);
        dest.writeString(time);
        dest.writeInt(timeInterval);
        dest.writeInt(uriType);
        // writeParcelable records the Uri's class before its data, which is why the reader passes
        // a class loader; a null uri is written as a null marker and reads back as null.
        dest.writeParcelable(uri, flags);
        // The file travels as its path; null stays null.
        dest.writeString(outputFile == null ? null : outputFile.getAbsolutePath());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Required by the Parcelable contract: the framework calls createFromParcel to rebuild a
     * message and newArray to make typed arrays.
     */
    public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
        @Override
        public MessageInfo createFromParcel(Parcel in) {
            return new MessageInfo(in);
        }

        @Override
        public MessageInfo[] newArray(int size) {
            return new MessageInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getSendState() {
        return sendState;
    }

    /**
     * There is no range check, so any int is stored; the views rely on the 3, 4 and 5 values given
     * in the field comment.
     */
    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public int getUriType() {
        return uriType;
    }

    public void setUriType(int uriType) {
        this.uriType = uriType;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public File getOutputFile() {
        return outputFile;
    }

    /**
     * Only the absolute path survives parceling, so after a round trip this becomes a new File
     * built from that path.
     */
    public void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }
}
