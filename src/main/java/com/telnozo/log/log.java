/*
 * Static wrappers over Log.e and Log.i with one fixed tag. String.valueOf turns a null message
 * into the text "null".
 */
package com.telnozo.log;

import android.util.Log;

/**
 * Short-hand logging used by the request layer: every message goes to android.util.Log under one
 * tag, so a single logcat filter shows them all.
 */
public class log {

    private static final String TAG = "telnozo";

    /**
     * The private constructor leaves only the static methods in use.
     */
    private log() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
