// Stand-in for the Alipay SDK (not served): the Alipay client is not installed, so every payment comes back cancelled ("6001"), never paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
	private static final String TAG = "PayTask";
	private static final String STATUS_CANCELLED = "6001";

	/**
	 * The activity is ignored here. The SDK opens its payment screen from it.
	 */
	public PayTask(Activity activity) {
	}

	/**
	 * Would open Alipay for the signed order and block until it answers; here no payment can happen, so
	 * the answer is the one for a payment the user did not finish.
	 */
	public Map<String, String> payV2(String orderInfo, boolean showLoading) {
		Log.w(TAG, "payV2: Alipay is not installed");
		Map<String, String> result = new HashMap<>();
		result.put("resultStatus", STATUS_CANCELLED);
		result.put("result", "");
		result.put("memo", "Alipay is not installed");
		return result;
	}
}
