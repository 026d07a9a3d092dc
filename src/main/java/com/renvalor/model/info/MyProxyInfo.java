/*
 * Carries an agent's profile (id, name, identity, invitation code, portrait) together with the
 * title, content and url of its share link. Each field is set once, from a JSON object or from a
 * Parcel, and after that is only read through getters. writeToParcel, the Parcel constructor and
 * CREATOR let instances pass between Android components, and all three must agree on one fixed
 * order for the eight strings.
 */
package com.renvalor.model.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 我的代理信息 and the texts of the agent share link.
 */
public class MyProxyInfo implements Parcelable {

    private String proxyId;
    private String username;
    private String identity;        // 代理身份
    private String invitationCode;  // 邀请码
    private String portrait;        // 头像
    private String title;           // 分享标题
    private String content;         // 分享内容
    private String url;             // 分享链接

    /**
     * A null object (absent "data") leaves every field null. Missing keys become "".
     */
    public MyProxyInfo(JSONObject jsonObject) {
        // After this early return the getters yield null rather than "", so code that reads them
        // must check for both.
        if (jsonObject == null) {
            return;
        }
        proxyId = jsonObject.optString("proxyId");
        username = jsonObject.optString("username");
        identity = jsonObject.optString("identity");
        invitationCode = jsonObject.optString("invitationCode");
        portrait = jsonObject.optString("portrait");
        title = jsonObject.optString("title");
        content = jsonObject.optString("content");
        url = jsonObject.optString("url");
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them. Moving one read, for
     * example title before portrait, would put each value into the neighbouring field.
     */
    protected MyProxyInfo(Parcel in) {
        proxyId = in.readString();
        username = in.readString();
        identity = in.readString();
        invitationCode = in.readString();
        portrait = in.readString();
        title = in.readString();
        content = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and read back as null, so a copy made from an
        // absent object is still all-null after crossing a Parcel.
        dest.writeString(proxyId);
        dest.writeString(username);
        dest.writeString(identity);
        dest.writeString(invitationCode);
        dest.writeString(portrait);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its name when unmarshalling. createFromParcel hands the stream
     * to the Parcel constructor, and newArray only allocates.
     */
    public static final Creator<MyProxyInfo> CREATOR = new Creator<MyProxyInfo>() {
        @Override
        public MyProxyInfo createFromParcel(Parcel in) {
            return new MyProxyInfo(in);
        }

        @Override
        public MyProxyInfo[] newArray(int size) {
            return new MyProxyInfo[size];
        }
    };

    public String getProxyId() {
        return proxyId;
    }

    public String getUsername() {
        return username;
    }

    public String getIdentity() {
        return identity;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
