/*
 * Shows a short toast with the custom_toast layout near the bottom of the screen. One static toast
 * is shared by all calls: each new call cancels the one still on screen before showing its own, so
 * quick calls replace rather than queue. The resource-id overload looks up the string and
 * delegates, and a null context does nothing.
 */
package com.gs.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.go.chatlib.R;

public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Holds the last toast shown, so the next call can cancel it.
     */
    private static Toast toast;

    public static void showToast(Context context, int msgId) {
        if (context != null) {
            showToast(context, context.getResources().getString(msgId));
        }
    }

    public static void showToast(Context context, String content) {
        if (context != null) {
            if (toast != null) {
                toast.cancel();
            }
            toast = new Toast(context);
            View view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
            TextView textV_toast = (TextView) view.findViewById(R.id.textV_toast);
            textV_toast.setText(content);
            toast.setView(view);
            // The y offset of 60 is in pixels above the bottom edge.
            toast.setGravity(Gravity.BOTTOM, 0, 60);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
