/*
 * Shows a report dialog with three radio choices and a free-text field, and passes the chosen code
 * and the trimmed text to a listener when confirm is tapped. The radio listener set in initView()
 * keeps rb_content current, and onClick reads it at tap time. show() and dismiss() post themselves
 * to the main thread when called from another thread, and dismiss() runs doDismiss() behind a flag
 * that stops reentrant calls. Cancel and the menu key close the dialog; confirm leaves it open.
 */
package com.gs.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.go.chatlib.R;

/**
 * @描述: 举报弹窗
 */

public class ReportDialog extends Dialog implements View.OnClickListener {
    private boolean isDismissing;
    private View mReportView;

    private Context mContext;

    private MyRadioGroup mRadioGroup;
    private Button mDialogCancel;
    private Button mDialogComfirm;
    private EditText mOtherEt;
    /**
     * Code of the checked option, "0" to "2"; it is "0" before any change.
     */
    String rb_content = "0";

    public ReportDialog(Context context) {
        super(context, R.style.myDialogTheme);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, com.renvalor.nc.R.layout.dialog_report, null);
        mReportView = view;
        mDialogCancel = (Button) view.findViewById(com.renvalor.nc.R.id.dialog_cancel);
        mDialogCancel.setOnClickListener(this);
        mDialogComfirm = (Button) view.findViewById(com.renvalor.nc.R.id.dialog_comfirm);
        mDialogComfirm.setOnClickListener(this);
        // The layout's view with this id must be a MyRadioGroup, or the cast throws
        // ClassCastException.
        mRadioGroup = (MyRadioGroup) view.findViewById(com.renvalor.nc.R.id.refund_rg);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Unmatched ids, such as -1 when the check is cleared, keep the previous code:
                // checking refund_rb_3 and then clearing still yields "2".
                switch (checkedId) {
                    case com.renvalor.nc.R.id.refund_rb_1:
                        rb_content = "0";
                        break;
                    case com.renvalor.nc.R.id.refund_rb_2:
                        rb_content = "1";
                        break;
                    case com.renvalor.nc.R.id.refund_rb_3:
                        rb_content = "2";
                        break;
                }
            }
        });
        mOtherEt = (EditText) view.findViewById(com.renvalor.nc.R.id.et_other);
        setContentView(view);
    }

    @Override
    public void show() {
        // Off the main thread, the call is reposted to the main looper. The reposted call
        // runs on the main thread and reaches super.show().
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ReportDialog.this.show();
                }
            });
        } else {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The rerun executes on the main thread and so reaches the flag check below.
            mReportView.post(new Runnable() {
                @Override
                public void run() {
                    ReportDialog.this.dismiss();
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
     * super.dismiss() comes before the reset, so the flag stays true for its whole run; the cancel
     * button calls this directly, without the thread check or the flag test.
     */
    public void doDismiss() {
        super.dismiss();
        isDismissing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key closes the dialog and is consumed; every other key, back included, goes
            // to the default Dialog handling.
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
                if (onReportListener != null) {
                    // Both values are read at tap time; empty or blank text arrives as an empty
                    // string.
                    onReportListener.onReason(rb_content, mOtherEt.getText().toString().trim());
                }
                break;

        }
    }

    private ReportListener onReportListener;

    public void setOnReportListener(ReportListener onReportListener) {
        this.onReportListener = onReportListener;
    }

    public interface ReportListener {
        void onReason(String reason, String other);
    }
}
