// Stand-in for the WeChat SDK (not served): answers "not installed"; a payment or share never reaches WeChat and never completes.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
	private static final String TAG = "WXAPIFactory";

	private WXAPIFactory() {
	}

	/**
	 * Both arguments are ignored; unlike the WeChat SDK, this handle never reaches an installed
	 * WeChat client.
	 */
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new NotInstalledApi();
	}

	/** No WeChat client is present: nothing registers, nothing is sent and no response is ever posted. */
	private static final class NotInstalledApi implements IWXAPI {
		@Override
		public boolean isWXAppInstalled() {
			return false;
		}

		@Override
		public boolean registerApp(String appId) {
			Log.w(TAG, "registerApp: WeChat is not installed");
			return false;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			Log.w(TAG, "sendReq " + (req == null ? null : req.getClass().getSimpleName()) + ": WeChat is not installed");
			return false;
		}
	}
}
