// Stand-in for the JPush SDK (not served): push is not available here, so every call does nothing.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
	private JPushInterface() {
	}

	public static void setDebugMode(boolean debug) {
	}

	/**
	 * Does nothing here, where the SDK would start its push service.
	 */
	public static void init(Context context) {
	}

	/** Would clear this device's tags; sequence tells the asynchronous answer apart (none comes here). */
	public static void cleanTags(Context context, int sequence) {
	}

	public static void resumePush(Context context) {
	}

	/** Would tie this device to alias; sequence tells the asynchronous answer apart (none comes here). */
	public static void setAlias(Context context, int sequence, String alias) {
	}
}
