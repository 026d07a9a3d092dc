/*
 * Static helpers for an Android activity's window: one makes an activity fullscreen with no title
 * bar, and the other returns the display metrics from the application context's resources.
 */
package com.telnozo.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * <ul>
 * 	<li>Android工具类
 * </ul>
 *
 */
public class AndroidUtil {
	/** 日志标识符 */
	private static final String TAG = AndroidUtil.class.getSimpleName();
	/** 是否输入日志 */
	private static final boolean LOGABLE = false;
	
	/** 设置全屏无状态栏 */
	public static void setFullNoTitleScreen(Activity activity) {
		activity.setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		// Window features must be requested before the activity's content view is set, so call
		// this helper early in onCreate.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	/** 获取屏幕像素信息 */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getApplicationContext().getResources().getDisplayMetrics();
	}

}
