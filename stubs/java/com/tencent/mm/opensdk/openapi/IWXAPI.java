// Stand-in for the WeChat SDK (not served): the app's handle on the WeChat client.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean isWXAppInstalled();

	boolean registerApp(String appId);

	/** Returns whether the request was handed to the WeChat client. */
	boolean sendReq(BaseReq req);
}
