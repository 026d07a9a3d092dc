/*
 * Builds request parameters pre-filled with the user's token and with device and app descriptors,
 * so every request created through generateParams carries the same identifying fields.
 */
package com.renvalor.http;

import android.util.Log;

import com.renvalor.core.BaseApplication;
import com.renvalor.model.parser.User;
import com.renvalor.utils.SystemUtil;
import com.telnozo.utils.Utility;

import java.util.Map;

public class JDRequestParams extends RequestParams {
	@Override
	public Map<String, String> getParams() {
		return super.getParams();
	}

	/**
	 * The token key is added only while the user is logged in; otherwise it is absent from the
	 * map.
	 */
	public static JDRequestParams generateParams() {
		JDRequestParams params = new JDRequestParams();
		User user = User.getUser();

		if (user.isLogin()) {
			Log.i("JDDataModel", "getToken === " + user.getToken());
			params.put("token", user.getToken());
		}
		// The value is "android" followed directly by the OS version with no separator.
		StringBuffer systemVersion = new StringBuffer();
		systemVersion.append("android");
		systemVersion.append(SystemUtil.getSystemVersion());
		params.put("deviceBrand", SystemUtil.getDeviceBrand());
		params.put("deviceModel", SystemUtil.getSystemModel());
		params.put("systemVersion", systemVersion.toString());
		params.put("platform", "2");
		params.put("appVersionName", Utility.getApplicationVersionName(BaseApplication.getInstance()));
		return params;
	}

}
