/*
 * Stateless static helpers over Android context APIs for the package name, version, directories
 * and connectivity. The file also fits an image size proportionally and scales and saves bitmaps
 * as JPEG. Everything the helpers need comes in as arguments, so they can be called in any order.
 */
package com.telnozo.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utility {

	private Utility() {
	}

	/** 应用的包名 */
	public static String getApplicationPakageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * 应用的版本名(versionName)，读不到时为""
	 */
	public static String getApplicationVersionName(Context context) {
		try {
			// Looks up the app's own package. A missing versionName maps to "" in the same way a
			// failed lookup does.
			String name = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** 应用内部缓存目录，如 /data/data/&lt;包名&gt;/cache */
	public static String getApplicationCacheDirectory(Context context) {
		return context.getCacheDir().getAbsolutePath();
	}

	/** 应用内部数据目录，如 /data/data/&lt;包名&gt; */
	public static String getApplicationDataDirectory(Context context) {
		return context.getApplicationInfo().dataDir;
	}

	/** 外部存储上的缓存目录：&lt;外部存储&gt;/cache */
	public static String getCacheDirectory() {
		// The path is built from the shared external storage root, not from the app's own
		// directories.
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/cache";
	}

	/** 是否有可用的网络连接 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null service from getSystemService counts as no network.
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network, info is null, which is reported as not connected.
		return info != null && info.isConnected();
	}

	/**
	 * 按原比例把 width x height 缩到 maxWidth x maxHeight 以内；已在范围内时不变。
	 * 例如 1440x1080 限 720x1080 得 720x540。
	 */
	public static Size getImageHeight(int width, int height, int maxWidth, int maxHeight) {
		Size size = new Size(width, height);
		// Zero or negative sizes come back unchanged, which also keeps the division below from
		// dividing by zero.
		if (width <= 0 || height <= 0) {
			return size;
		}
		// Taking the smaller ratio makes both limits hold. For example, 500x2000 within 1000x1000
		// gives min(2.0, 0.5) = 0.5, so the result is 250x1000.
		float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
		// A ratio of 1 or more leaves the size as it is, so images are only ever shrunk. Math.max
		// keeps thin images from rounding to 0: 3000x1 within 300x300 gives 300x1, not 300x0.
		if (scale < 1f) {
			size.width = Math.max(1, Math.round(width * scale));
			size.height = Math.max(1, Math.round(height * scale));
		}
		return size;
	}

	/** 图片宽高 */
	public static class Size {
		public int width;
		public int height;

		public Size(int width, int height) {
			this.width = width;
			this.height = height;
		}
	}

	public static class ImageUtil {
		/** 缩放为 width x height 的新图，原图不回收 */
		public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
			return Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
	}

	public static class FileUtils {
		/**
		 * 以 JPEG 写入 path，目录不存在时先创建。bitmap 为空或写入失败时只打印异常。
		 */
		public static void writeBitmap(Bitmap bitmap, String path) {
			if (bitmap == null || path == null) {
				return;
			}
			File file = new File(path);
			File dir = file.getParentFile();
			// The result of mkdirs is not checked. If the folder is still missing, opening the
			// stream throws FileNotFoundException, which the IOException catch prints.
			if (dir != null && !dir.exists()) {
				dir.mkdirs();
			}
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				// JPEG at quality 90. The JPEG format stores no alpha channel.
				bitmap.compress(CompressFormat.JPEG, 90, fos);
				fos.flush();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The stream is closed in finally, so it is released even when writing fails. fos
				// is still null when opening failed, so there is nothing to close.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
