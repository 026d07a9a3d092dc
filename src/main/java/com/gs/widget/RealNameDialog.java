/*
 * Shows a two-button confirmation dialog built from an inflated layout and reports the confirm tap
 * through one settable listener. show() and dismiss() can be called from any thread: both move to
 * the main thread before acting, and dismiss() then goes through doDismiss(), behind a flag that
 * stops reentrant dismissal. The cancel button and the menu key close the dialog, while the
 * confirm button only notifies the listener and does not close it.
 */
package com.gs.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.go.chatlib.R;

/**
 * @描述: 实名对话框
 */

public class RealNameDialog extends Dialog implements View.OnClickListener {
    /**
     * True only while super.dismiss() is running on the main thread, so a dismiss() call made from
     * inside it returns at once.
     */
    private boolean isDismissing;
    private View mReportView;

    private Context mContext;

    private Button mDialogCancel;
    private Button mDialogComfirm;
    String rb_content = "0";

    public RealNameDialog(Context context) {
        super(context, R.style.myDialogTheme);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, com.renvalor.nc.R.layout.dialog_realname, null);
        mReportView = view;
        mDialogCancel = (Button) view.findViewById(com.renvalor.nc.R.id.dialog_cancel);
        mDialogCancel.setOnClickListener(this);
        mDialogComfirm = (Button) view.findViewById(com.renvalor.nc.R.id.dialog_comfirm);
        mDialogComfirm.setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void show() {
        // Off the main thread, the call is reposted to the main looper. The reposted call
        // runs on the main thread, so it takes the else branch.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    RealNameDialog.this.show();
                }
            });
        } else {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Reposted through the content view rather than a new Handler; the rerun happens on
            // the main thread and reaches the guarded branch.
            mReportView.post(new Runnable() {
                @Override
                public void run() {
                    RealNameDialog.this.dismiss();
                }
            });
        } else {
            if (isDismissing) {
                return;
            }
            isDismissing = true;
            doDismiss();
        }
    }

    /**
     * Resets the flag after super.dismiss() returns, so each later dismiss() works again; called
     * directly, it skips the thread check and the flag test.
     */
    public void doDismiss() {
        super.dismiss();
        isDismissing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The menu key closes the dialog and is consumed; every other key, back included, goes to
        // the default Dialog handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.renvalor.nc.R.id.dialog_cancel:
                doDismiss();
                break;
            case com.renvalor.nc.R.id.dialog_comfirm:
                // The dialog stays open after confirm; with no listener set, the tap does nothing.
                if (onRealNameListener != null) {
                    onRealNameListener.onComfirm();
                }
                break;

        }
    }

    private RealNameListener onRealNameListener;

    public void setOnRealListener(RealNameListener onRealNameListener) {
        this.onRealNameListener = onRealNameListener;
    }

    public interface RealNameListener {
        void onComfirm();
    }
}
