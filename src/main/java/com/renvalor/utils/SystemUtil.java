/*
 * Reads fixed device build constants from android.os.Build on each call, without caching or
 * formatting.
 */
package com.renvalor.utils;

import android.os.Build;

/**
 * Device facts sent with every request.
 */
public class SystemUtil {

    private SystemUtil() {
    }

    /** 系统版本号，如 "10" */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** 手机厂商(品牌) */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
