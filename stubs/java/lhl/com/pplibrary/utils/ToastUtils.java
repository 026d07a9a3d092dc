// Stand-in for the photo-picker library (not served): a short toast.
package lhl.com.pplibrary.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
	private ToastUtils() {
	}

	public static void showToast(Context context, String text) {
		if (context != null) {
			Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
					text, Toast.LENGTH_SHORT).show();
		}
	}
}
