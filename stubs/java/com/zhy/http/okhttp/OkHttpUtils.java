// Stand-in for the okhttputils library (not served in the registry): the app's HTTP transport, over okhttp3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
	private static final OkHttpClient CLIENT = new OkHttpClient();
	private static Handler mainHandler;

	public static PostFormBuilder post() {
		return new PostFormBuilder();
	}

	public static OkHttpClient getOkHttpClient() {
		return CLIENT;
	}

	/** Results reach the callbacks on the main thread, as the app's screens expect. */
	public static synchronized Handler getDelivery() {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		return mainHandler;
	}
}
