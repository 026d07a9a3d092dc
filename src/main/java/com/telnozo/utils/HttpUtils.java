/*
 * Opens an HTTP connection to a URL and returns its response stream; on any failure it prints the
 * stack trace and returns null.
 */
package com.telnozo.utils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

	public static InputStream getStreamFromURL(String url) {
		InputStream stream = null;
		try {
			URL urlUse = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) urlUse
					.openConnection();
			stream = conn.getInputStream();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return stream;
	}
}
