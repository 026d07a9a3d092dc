/*
 * Parses an agent info response: status and msg are stored for the getters, and the data object is
 * wrapped in a MyProxyInfo.
 */
package com.renvalor.model.parser;

import com.renvalor.http.callback.Parser;
import com.renvalor.model.info.MyProxyInfo;

import org.json.JSONObject;

public class ProxyParser implements Parser<MyProxyInfo> {


    private int mStatus;                    //返回码
    private String mMsg;

    /**
     * There is no getter for this field, so the parsed MyProxyInfo can only be obtained from the
     * value parse returns.
     */
    private MyProxyInfo proxyInfo;

    @Override
    public MyProxyInfo parse(JSONObject jsonObject) {
        mStatus = jsonObject.optInt("status");
        mMsg = jsonObject.optString("msg");
        // A missing or non-object data reaches the constructor as null.
        proxyInfo = new MyProxyInfo(jsonObject.optJSONObject("data"));

        return proxyInfo;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getmMsg() {
        return mMsg;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }
}
