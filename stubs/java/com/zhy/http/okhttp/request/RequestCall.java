// Stand-in for the okhttputils library: one prepared request, run on okhttp's threads.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
	private final Request request;
	private long connTimeOut;

	public RequestCall(Request request) {
		this.request = request;
	}

	/** The app names the request's own url beside the connect timeout in milliseconds. */
	public RequestCall connTimeOut(String url, long ms) {
		this.connTimeOut = ms;
		return this;
	}

	/**
	 * A null callback here fails with a NullPointerException once the call completes, unlike
	 * okhttputils, which swaps in its do-nothing default callback.
	 */
	public void execute(final Callback callback) {
		OkHttpClient client = OkHttpUtils.getOkHttpClient();
		if (connTimeOut > 0) {
			client = client.newBuilder().connectTimeout(connTimeOut, TimeUnit.MILLISECONDS).build();
		}
		client.newCall(request).enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				deliverError(callback, call, e);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					if (!response.isSuccessful()) {
						deliverError(callback, call,
								new IOException("request failed , reponse's code is : " + response.code()));
						return;
					}
					final Object result = callback.parseNetworkResponse(response);
					OkHttpUtils.getDelivery().post(new Runnable() {
						@Override
						public void run() {
							callback.onResponse(result);
						}
					});
				} catch (Exception e) {
					deliverError(callback, call, e);
				} finally {
					response.close();
				}
			}
		});
	}

	private static void deliverError(final Callback callback, final Call call, final Exception e) {
		OkHttpUtils.getDelivery().post(new Runnable() {
			@Override
			public void run() {
				callback.onError(call, e);
			}
		});
	}
}
