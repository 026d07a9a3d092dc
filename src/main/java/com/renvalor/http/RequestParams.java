/*
 * Holds the form fields, headers and upload files for one request. Each map is created on the
 * first put, so the getters return null until something is added. Every put method returns this
 * for chaining and ignores empty keys.
 */
package com.renvalor.http;

import android.text.TextUtils;

import java.io.File;
import java.net.CookieHandler;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
	protected Map<String, String> params = null;
	protected Map<String, String> headers = null;
	/**
	 * The insertion order of files is kept, so parts are added in the order they were put.
	 */
	protected LinkedHashMap<String, File> files = null;
	protected CookieHandler cookieHandler = null;

	public RequestParams() {
		super();
	}

	/**
	 * The given map is stored by reference, so later puts change the caller's map.
	 */
	public RequestParams(Map<String, String> params) {
		super();
		this.params = params;
	}

	public RequestParams(Map<String, String> params,
			LinkedHashMap<String, File> files) {
		this(params);
		this.files = files;
	}

	public RequestParams(Map<String, String> params,
			LinkedHashMap<String, File> files, Map<String, String> headers) {
		this(params, files);
		this.headers = headers;
	}

	public RequestParams put(String key, String value) {
		if (TextUtils.isEmpty(key)) {
			return this;
		}

		if (params == null) {
			params = new HashMap<>();
		}

		// A null value removes the key, so put("token", null) clears a token that was set earlier.
		if (value == null) {
			params.remove(key);
		} else {
			params.put(key, value);
		}
		return this;
	}

	public RequestParams put(String key, File file) {
		// Missing files are rejected here, and RequestClient checks existence again when sending.
		if (TextUtils.isEmpty(key) || file == null || !file.exists()) {
			return this;
		}
		if (files == null) {
			files = new LinkedHashMap<>();
		}
		files.put(key, file);
		return this;
	}
	
	public RequestParams addHeader(String key, String value) {
		if (TextUtils.isEmpty(key)) {
			return this;
		}

		if (headers == null) {
			headers = new HashMap<>();
		}

		// Unlike put, a null header value is stored as an empty string instead of removing the
		// header.
		if(value == null){
			value = "";
		}
		
		headers.put(key, value);
		return this;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public Map<String, File> getFiles() {
		return files;
	}
	
	public Map<String, String> getHeaders() {
		return headers;
	}

	/**
	 * Returns false both when no file was ever put and when the map exists but is empty.
	 */
	public boolean containsFile() {
		return files != null && !files.isEmpty();
	}

	@Override
	public String toString() {
		return "RequestParams{" + "params=" + getParams() + ", headers="
				+ headers + ", files=" + files + '}';
	}

}
