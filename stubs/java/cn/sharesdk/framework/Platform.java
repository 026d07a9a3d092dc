// Stand-in for ShareSDK (not served): a share target whose client is not installed, so share() always reports onError.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class Platform {
	public static final int SHARE_WEBPAGE = 4;

	private static final int ACTION_SHARE = 9;

	private final String name;
	private PlatformActionListener listener;

	protected Platform(String name) {
		this.name = name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** The client app is missing here: the listener (if any) gets onError on the main thread, never onComplete. */
	public void share(ShareParams params) {
		final PlatformActionListener l = listener;
		if (l == null) {
			return;
		}
		final Throwable error = new IllegalStateException("WechatClientNotExistException: the " + name + " client is not installed");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onError(Platform.this, ACTION_SHARE, error);
			}
		});
	}

	/**
	 * The values are only stored here; nothing reads them, since share() never sends anything.
	 */
	public static class ShareParams {
		private String title;
		private String text;
		private String url;
		private Bitmap imageData;
		private int shareType;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setImageData(Bitmap imageData) {
			this.imageData = imageData;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}
	}
}
