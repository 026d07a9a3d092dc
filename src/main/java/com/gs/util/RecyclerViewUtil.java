package com.gs.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Per-screen helper for list work that is posted to the main thread. destroy() drops whatever is
 * still pending, so nothing runs against a screen that is gone; call it from onDestroy.
 */
public class RecyclerViewUtil {

    private Handler mHandler;

    public RecyclerViewUtil() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
