/*
 * Keeps the signed-in user as a cached static instance backed by JDStorage, and also acts as the
 * parser for login responses. parse and updateUser both read the "data" object into the GCUser
 * fields plus token and id. parse also replaces the cached instance, while updateUser saves the
 * change and posts it on EventBus. A non-empty token is what makes isLogin true, so logout clears
 * the token by parsing an empty object and then removes the stored user.
 */
package com.renvalor.model.parser;

import android.text.TextUtils;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.http.callback.Parser;
import com.renvalor.utils.JDStorage;
import com.telnozo.log.log;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class User extends GCUser implements Parser<User>, Serializable {
    private String token = "";
    private String userId = "";
    private static User mUser;


    /**
     * Loads from storage only on the first call, handing JDStorage a new blank User; later calls
     * return the cached one.
     */
    public static User getUser() {
        if (mUser == null)
            mUser = JDStorage.getInstance().getUser(new User());
        return mUser;
    }




    @Override
    public User parse(JSONObject jsonObject) {
        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
        // A missing "data" becomes an empty object, so every field resets to empty and token
        // becomes "", which logout relies on.
        if (jsonObject1 == null) jsonObject1 = new JSONObject();
        super.parse(jsonObject1);

        token = jsonObject1.optString("token");
        userId = jsonObject1.optString("id");
        // From here on, getUser returns this instance.
        mUser = this;

        JDStorage.getInstance().saveUser(this);
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public void updateUserInfo() {
        if (!isLogin()) return;
        JDDataModel.updateUseInfo(new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                updateUser(data);
            }

            @Override
            public void onFailure(String time) {
                log.e("failure: " + time);
                // 网络错误时保留登录状态
                if (!time.contains("网络") && !time.contains("network")) {
                    logout();
                }
            }
        });
    }

    private void updateUser(JSONObject response) {
        JSONObject jsonObject1 = response.optJSONObject("data");
        if (jsonObject1 == null) jsonObject1 = new JSONObject();
        super.parse(jsonObject1);

        token = jsonObject1.optString("token");
        userId = jsonObject1.optString("id");
        // Unlike parse, this does not reassign the cached instance; it only saves this object and
        // broadcasts it.
        update();
    }

    public void update() {
        JDStorage.getInstance().saveUser(this);
        EventBus.getDefault().post(this);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public synchronized void logout() {

        if (isLogin()) {
            // Parsing an empty object blanks token and id and saves that blank user before the
            // stored copy is cleared.
            parse(new JSONObject());

            JDStorage.getInstance().clearUser();
        }
        // This is posted even when already logged out, so listeners are always notified.
        EventBus.getDefault().post(this);
    }
}
