/*
 * A two-button dialog from a fixed layout whose buttons report to one listener with separate
 * confirm and cancel callbacks. show and dismiss move themselves to the main thread when called
 * from elsewhere, and the isDismissing flag turns overlapping dismiss calls into no-ops until
 * doDismiss completes. Cancel closes the dialog before notifying the listener, while confirm only
 * notifies it and leaves the dialog open, so the caller has to dismiss it.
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

public class BugVipFreshDialog extends Dialog implements View.OnClickListener {


    private Context mContext;
    private View mReportView;
    private Button mDialogCancel;
    private Button mDialogComfirm;
    private VipListener vipListener;
    String rb_content = "0";
    /**
     * True between dismiss starting and doDismiss finishing; doDismiss resets it so the dialog can
     * be shown and dismissed again.
     */
    private boolean isDismissing;


    public BugVipFreshDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View mReportView = View.inflate(mContext, com.renvalor.nc.R.layout.dialog_vip_fresh, null);
        this.mReportView = mReportView;
        mDialogCancel = (Button) mReportView.findViewById(com.renvalor.nc.R.id.dialog_cancel);
        mDialogCancel.setOnClickListener(this);
        mDialogComfirm = (Button) mReportView.findViewById(com.renvalor.nc.R.id.dialog_comfirm);
        mDialogComfirm.setOnClickListener(this);
        setContentView(mReportView);
    }

    public void show() {
        // From a background thread the call is posted to the main looper and returns at once; the
        // posted run repeats the check and then shows.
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

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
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
        isDismissing = true;
        doDismiss();
    }

    public void doDismiss() {
        super.dismiss();
        isDismissing = false;
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The menu key is consumed and closes the dialog through the guarded dismiss path; other
        // keys use the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.renvalor.nc.R.id.dialog_cancel:
                // The window closes first, so onCancel runs after the dialog is gone.
                doDismiss();
                if (vipListener != null) {
                    vipListener.onCancel();
                }
                break;
            case com.renvalor.nc.R.id.dialog_comfirm:
                // Confirm does not dismiss; the listener decides whether to close the dialog.
                if (vipListener != null) {
                    vipListener.onComfirm();
                }
                break;
        }
    }

    public void setVipListener(VipListener vipListener) {
        this.vipListener = vipListener;
    }


    public interface VipListener {
        void onComfirm();

        void onCancel();
    }
}
