/*
 * Shows a centred indeterminate ProgressBar in a window with a transparent background. The layout
 * is built in code in onCreate, which runs when the dialog is first shown.
 */
package com.gs.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading dialog: a spinner over a dimmed screen. Touching outside does not close it; the back
 * key does.
 */
public class LoadingProgress extends Dialog {

    public LoadingProgress(Context context) {
        super(context);
        // This must happen before any content is set, and content is set only in onCreate, so the
        // constructor is the place for it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(getContext());
        ProgressBar progressBar = new ProgressBar(getContext());
        root.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Removes the default dialog frame, so only the spinner shows over the dimmed screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
