/*
 * A dialog whose layout offers a cancel button, which closes it. show and dismiss first hand
 * themselves to the main thread when called from another one. dismiss uses an isDismissing guard,
 * but it closes the window immediately rather than after an animation.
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

public class TomorowComeDialog extends Dialog implements View.OnClickListener {
    /**
     * Set only for the short span between the guard check in dismiss and the end of doDismiss.
     */
    private boolean isDismissing;
    private Context mContext;
    private View mReportView;
    private Button mDialogCancel;
    private Button mDialogComfirm;

    public TomorowComeDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Layout and ids come from com.renvalor.nc, while the theme comes from
        // com.go.chatlib.
        View view = View.inflate(mContext, com.renvalor.nc.R.layout.dialog_tomorow_come, null);
        mReportView = view;

        mDialogCancel = (Button) view.findViewById(com.renvalor.nc.R.id.dialog_cancel);
        mDialogCancel.setOnClickListener(this);

        setContentView(view);
    }

    @Override
    public void show() {
        // Off the main thread, the call reposts itself to the main looper and returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Retries on the UI thread through the root view's message queue.
            mReportView.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        if (isDismissing) {
            return;
        }
        // doDismiss runs synchronously, so the flag is cleared again before this call returns.
        isDismissing = true;
        doDismiss();
    }

    public void doDismiss() {
        super.dismiss();
        isDismissing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The menu key closes the dialog and is consumed; every other key gets the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel closes through doDismiss directly, without the thread check or guard in
            // dismiss.
            case com.renvalor.nc.R.id.dialog_cancel:
                doDismiss();
                break;
            default:
                break;
        }
    }
}
