/*
 * Checks connectivity through a shared ConnectivityManager, downloads a URL into the Download
 * folder of external storage while driving an optional ProgressDialog, and launches the package
 * installer for a downloaded APK. The singleton is needed only for checkNetwork. The download and
 * install helpers are static, and the File returned by getFileFromServer is what installApk
 * expects.
 */
package com.telnozo.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtil {
	private static NetworkUtil networdUtil = null;
	private ConnectivityManager manager;
	private NetworkInfo info;

	private NetworkUtil(Context c) {
		manager = (ConnectivityManager) c
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * Uses double-checked creation: the first caller's Context supplies the ConnectivityManager,
	 * and Contexts passed later are ignored.
	 */
	public static NetworkUtil getInstance(Context c) {
		if (networdUtil == null) {
			synchronized (NetworkUtil.class) {
				if (networdUtil == null) {
					networdUtil = new NetworkUtil(c);
				}
			}
		}
		return networdUtil;
	}

	public boolean checkNetwork() {
		// Refreshes info on every call, so the stored value reflects only the latest check.
		info = manager.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			return true;
		}
		return false;
	}

	public static File getFileFromServer(String path, ProgressDialog pd,
			String fileName) throws Exception {
		// Returns null without touching the network when external storage is not mounted.
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			// 如果相等的话，表示sd卡存在 并且是可用的
			HttpURLConnection conn = (HttpURLConnection) new URL(path)
					.openConnection();
			// 5 * 1000 ms sets a five-second limit on connecting.
			conn.setConnectTimeout(5 * 1000);
			// The progress maximum comes from the Content-Length header, which HttpURLConnection
			// reports as -1 when the header is absent.
			if (null != pd) {
				// 设置ProgressDialog的最大进度为文件长度
				pd.setMax(conn.getContentLength());
			}
			InputStream is = conn.getInputStream();
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/Download", fileName);
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			// Any existing file with the same name is deleted and recreated, so every download
			// starts from an empty file.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			BufferedInputStream bis = new BufferedInputStream(is);
			byte[] buffer = new byte[1024];
			int len;
			int total = 0;
			// Progress is the running byte count; for example, after three full 1024-byte reads it
			// is 3072, which is measured against the maximum set from the content length.
			while ((len = bis.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				total += len;
				// 获取当前下载量
				if (null != pd) {
					// 把当前进度值设置下载的长度
					pd.setProgress(total);
				}
			}
			fos.flush();
			fos.close();
			bis.close();
			is.close();
			return file;
		} else {
			return null;
		}

	}

	/**
	 * 安装apk
	 * 
	 * @param file
	 *            apk文件
	 */
	public static void installApk(File file, Context context) {
		Intent intent = new Intent();
		// 执行动作
		intent.setAction(Intent.ACTION_VIEW);
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
