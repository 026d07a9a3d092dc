// Stand-in for the okhttputils library: builds a form POST, multipart when files are added.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {
	private String url;
	private final Map<String, String> params = new LinkedHashMap<>();
	private final Map<String, String> headers = new LinkedHashMap<>();
	private final List<Object[]> files = new ArrayList<>();

	public PostFormBuilder url(String url) {
		this.url = url;
		return this;
	}

	public PostFormBuilder params(Map<String, String> params) {
		if (params != null) {
			this.params.putAll(params);
		}
		return this;
	}

	public PostFormBuilder headers(Map<String, String> headers) {
		if (headers != null) {
			this.headers.putAll(headers);
		}
		return this;
	}

	public PostFormBuilder addFile(String name, String filename, File file) {
		files.add(new Object[]{name, filename, file});
		return this;
	}

	public RequestCall build() {
		RequestBody body;
		if (files.isEmpty()) {
			FormBody.Builder form = new FormBody.Builder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				form.add(e.getKey(), e.getValue());
			}
			body = form.build();
		} else {
			MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
			for (Map.Entry<String, String> e : params.entrySet()) {
				multipart.addFormDataPart(e.getKey(), e.getValue());
			}
			for (Object[] f : files) {
				// Every file goes as application/octet-stream here, whereas okhttputils guesses
				// each part's content type from its filename.
				multipart.addFormDataPart((String) f[0], (String) f[1],
						RequestBody.create(MediaType.parse("application/octet-stream"), (File) f[2]));
			}
			body = multipart.build();
		}
		Headers.Builder head = new Headers.Builder();
		for (Map.Entry<String, String> e : headers.entrySet()) {
			head.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
		}
		return new RequestCall(new Request.Builder().url(url).headers(head.build()).post(body).build());
	}
}
