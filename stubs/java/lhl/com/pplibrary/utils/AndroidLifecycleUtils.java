// Stand-in for the photo-picker library (not served): whether an image may still be loaded for a context.
package lhl.com.pplibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class AndroidLifecycleUtils {
	private AndroidLifecycleUtils() {
	}

	/** False for no context or for an activity that is finishing or destroyed. */
	public static boolean canLoadImage(Context context) {
		if (context == null) {
			return false;
		}
		Context c = context;
		while (c instanceof ContextWrapper && !(c instanceof Activity)) {
			c = ((ContextWrapper) c).getBaseContext();
		}
		if (c instanceof Activity) {
			Activity activity = (Activity) c;
			return !activity.isFinishing() && !activity.isDestroyed();
		}
		return true;
	}
}
