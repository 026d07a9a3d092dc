// Stand-in for the ImageWatcher library (not served): a full-screen overlay that shows the tapped picture through the app's Loader; fling for the next or previous one, tap or back to close.
package ch.ielse.view.imagewatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

	/** Loads the full picture for a url and reports through the callback. */
	public interface Loader {
		void load(Context context, String url, LoadCallback lc);
	}

	public interface LoadCallback {
		void onResourceReady(Bitmap resource);

		void onLoadStarted(Drawable placeholder);

		void onLoadFailed(Drawable errorDrawable);
	}

	public interface OnPictureLongPressListener {
		void onPictureLongPress(ImageView v, String url, int pos);
	}

	private final ImageView picture;
	private final List<String> urls = new ArrayList<>();
	private Loader loader;
	private OnPictureLongPressListener longPressListener;
	private int errorImageRes;
	private int position;
	/** Bumped on every load, so an answer for a picture no longer shown is dropped. */
	private int loadToken;

	public ImageWatcher(Context context) {
		this(context, null);
	}

	public ImageWatcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		picture = new ImageView(context);
		picture.setBackgroundColor(Color.BLACK);
		picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
		picture.setVisibility(GONE);
		addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Only tap, long press and horizontal fling are read here. The library also pinch-zooms,
		// double-tap zooms and drags the picture down to close it, and this view does none of
		// these.
		final GestureDetector gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				hide();
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				if (longPressListener != null && position < urls.size()) {
					longPressListener.onPictureLongPress(picture, urls.get(position), position);
				}
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (Math.abs(velocityX) <= Math.abs(velocityY)) {
					return false;
				}
				int next = position + (velocityX < 0 ? 1 : -1);
				if (next >= 0 && next < urls.size()) {
					showAt(next);
				}
				return true;
			}
		});
		picture.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestures.onTouchEvent(event);
			}
		});
	}

	/** With a translucent status bar the picture is kept below it. */
	public void setTranslucentStatus(int statusBarHeight) {
		picture.setPadding(0, statusBarHeight, 0, 0);
	}

	public void setErrorImageRes(@DrawableRes int resId) {
		this.errorImageRes = resId;
	}

	public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
		this.longPressListener = listener;
	}

	public void setLoader(Loader loader) {
		this.loader = loader;
	}

	/**
	 * Shows the picture of the tapped view; imageGroup and urls run in parallel, so the tapped view's
	 * place in imageGroup picks its url.
	 */
	public void show(ImageView clicked, List<ImageView> imageGroup, List<String> urlList) {
		if (urlList == null || urlList.isEmpty()) {
			return;
		}
		urls.clear();
		urls.addAll(urlList);
		int index = imageGroup == null ? -1 : imageGroup.indexOf(clicked);
		// The picture appears at once, without the library's opening animation from the tapped
		// thumbnail.
		showAt(index >= 0 && index < urls.size() ? index : 0);
		setVisibility(VISIBLE);
		picture.setVisibility(VISIBLE);
		bringToFront();
	}

	/** Closes the overlay; returns whether it was showing (and so took the back press). */
	public boolean handleBackPressed() {
		if (picture.getVisibility() == VISIBLE) {
			hide();
			return true;
		}
		return false;
	}

	private void hide() {
		loadToken++;
		picture.setVisibility(GONE);
		picture.setImageDrawable(null);
	}

	private void showAt(int index) {
		position = index;
		final int token = ++loadToken;
		picture.setImageDrawable(null);
		if (loader == null) {
			return;
		}
		loader.load(getContext(), urls.get(index), new LoadCallback() {
			@Override
			public void onResourceReady(Bitmap resource) {
				if (token == loadToken) {
					picture.setImageBitmap(resource);
				}
			}

			@Override
			public void onLoadStarted(Drawable placeholder) {
				if (token == loadToken) {
					picture.setImageDrawable(placeholder);
				}
			}

			@Override
			public void onLoadFailed(Drawable errorDrawable) {
				if (token == loadToken) {
					if (errorImageRes != 0) {
						picture.setImageResource(errorImageRes);
					} else {
						picture.setImageDrawable(errorDrawable);
					}
				}
			}
		});
	}
}
