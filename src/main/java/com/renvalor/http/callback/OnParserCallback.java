/*
 * Connects OkHttpUtils responses to a ResponseCallback listener through a pluggable Parser.
 * parseNetworkResponse runs first: it parses the body as JSON and either returns a parsed value or
 * records errorMessage. onResponse then reads that field to choose between success and failure, so
 * the two calls share state through errorMessage. onError turns transport errors into listener
 * failures.
 */
package com.renvalor.http.callback;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.renvalor.core.BaseApplication;
import com.renvalor.core.ResponseCallback;
import com.renvalor.utils.StringUtil;
import com.zhy.http.okhttp.callback.Callback;
import com.telnozo.log.log;
import com.telnozo.utils.Utility;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OnParserCallback<T> extends Callback<T> {
	protected Parser<T> mParser;
	protected ResponseCallback<T> mListener;
	protected boolean shouldUpdateUser = false;
	/**
	 * Set by parseNetworkResponse and read by onResponse; null means the response counts as
	 * success.
	 */
	protected String errorMessage;

	public OnParserCallback(Parser<T> parser, ResponseCallback<T> listener) {
		this.mParser = parser;
		setListener(listener);
	}

	public OnParserCallback(Parser<T> parser, ResponseCallback<T> listener,
							boolean shouldUpdateUser) {
		this.mParser = parser;
		this.shouldUpdateUser = shouldUpdateUser;
		setListener(listener);
	}

	/**
	 * The parser is created through its no-argument constructor. If that fails, the stack trace is
	 * printed and the listener is never set, so no callback reaches a listener.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public OnParserCallback(Class<? extends Parser<T>> clazz,
			ResponseCallback<T> listener) {
		try {
			this.mParser = clazz.newInstance();
			setListener(listener);
		} catch (InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public OnParserCallback(Class<? extends Parser<T>> clazz,
							ResponseCallback<T> listener, boolean shouldUpdateUser) {
		try {
			this.mParser = clazz.newInstance();
			this.shouldUpdateUser = shouldUpdateUser;
			setListener(listener);
		} catch (InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns this so the call can be chained after construction.
	 */
	public OnParserCallback setListener(ResponseCallback<T> listener) {
		mListener = listener;
		return this;
	}

	@Override
	public T parseNetworkResponse(Response response) throws Exception {
		T t = null;
		String string = response.body().string();
		Request request = response.request();
		// host stays empty when the request has no URL, so the host-specific branch below cannot
		// match.
		String host = "";
		if (request != null) {
			if (request.url() != null) {
				HttpUrl httpUrl = request.url();
				if (httpUrl != null) {
					host = httpUrl.host();
				}
			}
		}
		Log.i("OnParseCallback", " parseNetworkResponse=== ");
		log.e("原始数据response: " + string);
		// Resets the field so a failure from an earlier response on this instance does not carry
		// over.
		errorMessage = null;
		try {
			JSONObject jsonObj = new JSONObject(string);
			// For that host, status 0 is success and the body goes straight to the parser. Any
			// other status than 200, including a missing one read as 0, becomes a failure with the
			// "msg" text. For example, {status:500} with no msg sets errorMessage to "", which
			// still reports failure.
			if (jsonObj.optInt("status") == 0 && host.contains("nc.mofcom.gov.cn") ) {
				return mParser.parse(jsonObj);
			} else if (jsonObj.optInt("status") != 200) {
				errorMessage = jsonObj.optString("msg");
			} else if (mParser != null) {
				t = mParser.parse(jsonObj);
			}
		} catch (JSONException e) {
			// A body that is not a JSON object becomes a failure carrying the exception's message.
			e.printStackTrace();
			errorMessage = e.getLocalizedMessage();
		}

		return t;
	}

	/**
	 * Classifies by the first character only: 1 for '{', 2 for '[', and 0 for an empty string or
	 * anything else, e.g. " {" with a leading space gives 0.
	 */
	public static int getJSONType(String jsonStr) {
		if (TextUtils.isEmpty(jsonStr)) {
			return 0;
		}
		char firstChar = jsonStr.substring(0, 1).toCharArray()[0];
		if (firstChar == '{') {
			return 1;
		} else if (firstChar == '[') {
			return 2;
		} else {
			return 0;
		}
	}

	@Override
	public void onError(Call call, Exception e) {
		Log.i("OnParseCallback", " onError=== " + e.getMessage());
		// Errors whose message contains 404 are reported to the listener with an empty message.
		if (!StringUtil.isEmpty(e.getMessage()) && e.getMessage().contains("404")) {
			// 404 errors are reported to the listener without a message
			if (mListener != null)
				mListener.onFailure("");
		} else if (mListener != null) {
			// While the network is connected the listener gets an empty string; only without
			// connectivity does it receive the network warning.
			String message = "";
			if (!Utility.isNetworkConnected(BaseApplication.getInstance()))
				message = "网络异常,请稍后再试";

			mListener.onFailure(message);

		}
	}

	@Override
	public void onResponse(T response) {
		Log.i("OnParseCallback", " ==onResponse===");
		if (mListener != null) {
			// Success may carry a null result when parsing produced nothing without recording an
			// error.
			if (errorMessage == null) {
				mListener.onSuccess(response);
			} else {
				mListener.onFailure(errorMessage);
			}
		}
	}

}
