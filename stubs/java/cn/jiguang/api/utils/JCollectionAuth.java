// Stand-in for the JPush core SDK (not served): the privacy consent switch; nothing is collected here either way.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
	private JCollectionAuth() {
	}

	/**
	 * Does nothing here, while the SDK records whether it may collect data.
	 */
	public static void setAuth(Context context, boolean auth) {
	}
}
