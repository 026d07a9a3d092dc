// Stand-in for the myhttputils library (not served): a multipart file upload over okhttp3 whose JSON answer is parsed with Gson.
package com.hdl.myhttputils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MyHttpUtils {
	/** The form field every uploaded file is sent under. */
	private static final String FILE_PART_NAME = "file";

	private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
			.connectTimeout(30, TimeUnit.SECONDS)
			.readTimeout(60, TimeUnit.SECONDS)
			.writeTimeout(60, TimeUnit.SECONDS)
			.build();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private String url;
	private final List<File> uploadFiles = new ArrayList<>();
	private Class<?> javaBean;

	public MyHttpUtils url(String url) {
		this.url = url;
		return this;
	}

	public MyHttpUtils addUploadFiles(List<File> files) {
		if (files != null) {
			uploadFiles.addAll(files);
		}
		return this;
	}

	/** The class the JSON answer is parsed into and handed to onSucess. */
	public MyHttpUtils setJavaBean(Class<?> javaBean) {
		this.javaBean = javaBean;
		return this;
	}

	/** POSTs all files in one multipart request; a missing file, an HTTP error or an unparsable body goes to onFailed. */
	public <T> void uploadFileMult(final CommCallback<T> callback) {
		if (TextUtils.isEmpty(url)) {
			fail(callback, "no url to upload to");
			return;
		}
		if (uploadFiles.isEmpty()) {
			fail(callback, "no files to upload");
			return;
		}
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
		for (File file : uploadFiles) {
			if (file == null || !file.isFile()) {
				fail(callback, "file not found: " + file);
				return;
			}
			String type = URLConnection.guessContentTypeFromName(file.getName());
			MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
			body.addFormDataPart(FILE_PART_NAME, file.getName(), RequestBody.create(mediaType, file));
		}
		final Request request;
		try {
			request = new Request.Builder().url(url).post(body.build()).build();
		} catch (IllegalArgumentException e) {
			fail(callback, "bad url: " + url);
			return;
		}
		final Class<?> beanClass = javaBean;
		CLIENT.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				fail(callback, String.valueOf(e.getMessage()));
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					String text = response.body() != null ? response.body().string() : "";
					if (!response.isSuccessful()) {
						fail(callback, "HTTP " + response.code() + " " + text);
						return;
					}
					@SuppressWarnings("unchecked")
					final T data = beanClass == null ? (T) text : (T) new Gson().fromJson(text, beanClass);
					if (data == null) {
						fail(callback, "empty response");
						return;
					}
					MAIN.post(new Runnable() {
						@Override
						public void run() {
							callback.onSucess(data);
						}
					});
				} catch (Exception e) {
					fail(callback, String.valueOf(e.getMessage()));
				} finally {
					response.close();
				}
			}
		});
	}

	private static void fail(final CommCallback<?> callback, final String error) {
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				callback.onFailed(error);
			}
		});
	}
}
