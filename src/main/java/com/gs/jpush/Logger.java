/*
 * A static wrapper over android.util.Log; the public DEBUG flag can be flipped at run time, and
 * String.valueOf prints a null msg as "null".
 */
package com.gs.jpush;

import android.util.Log;

/**
 * Log output of the push module and the screens around it; off when DEBUG is false.
 */
public class Logger {

    public static boolean DEBUG = true;

    private Logger() {
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
