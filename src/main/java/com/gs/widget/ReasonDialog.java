/*
 * Shows a dialog where the user picks one of four radio options and may type extra text, then
 * hands both to a listener when the go button is tapped. A checked-change listener keeps
 * rb_content in step with the selected radio, and onClick reads it together with the trimmed text
 * field at tap time. show() and dismiss() move to the main thread when called elsewhere, and
 * dismiss() goes through a reentrancy flag in doDismiss(). The stay button and the menu key close
 * the dialog.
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
 * @描述: 原因选择对话框
 */

public class ReasonDialog extends Dialog implements View.OnClickListener {
    private boolean isDismissing;
    private View mReasonView;

    private Context mContext;

    private RadioGroup mRadioGroup;
    private EditText mOtherEt;
    private Button mDialogReasonStay;
    private Button mDialogReasonGo;

    /**
     * Code of the selected reason, "0" to "3"; it stays "0" until the user checks another option.
     */
    String rb_content = "0";

    public ReasonDialog(Context context) {
        super(context, R.style.myDialogTheme);
        mContext = context;
        initView();
        // Must run after initView(), which assigns mRadioGroup; called first, it would throw a
        // NullPointerException.
        myListent();

    }

    private void initView() {
        View view = View.inflate(mContext, com.renvalor.nc.R.layout.dialog_reason, null);
        mReasonView = view;
        mDialogReasonStay = (Button) view.findViewById(com.renvalor.nc.R.id.dialog_reason_stay);
        mDialogReasonStay.setOnClickListener(this);
        mDialogReasonGo = (Button) view.findViewById(com.renvalor.nc.R.id.dialog_reason_go);
        mDialogReasonGo.setOnClickListener(this);
        mRadioGroup = (RadioGroup) view.findViewById(com.renvalor.nc.R.id.reason_radio_group);
        mOtherEt = (EditText) view.findViewById(com.renvalor.nc.R.id.et_other);
        setContentView(view);
    }

    private void myListent() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // An id outside the four cases, such as -1 when the group is cleared, leaves the
                // last code in place: checking radio_c and then clearing still gives "2".
                switch (checkedId) {
                    case com.renvalor.nc.R.id.radio_a:
                        rb_content = "0";
                        break;
                    case com.renvalor.nc.R.id.radio_b:
                        rb_content = "1";
                        break;
                    case com.renvalor.nc.R.id.radio_c:
                        rb_content = "2";
                        break;
                    case com.renvalor.nc.R.id.radio_d:
                        rb_content = "3";
                        break;
                }
            }
        });
    }

    @Override
    public void show() {
        // Off the main thread, the call is reposted to the main looper. The reposted call
        // runs on the main thread and takes the else branch.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ReasonDialog.this.show();
                }
            });
        } else {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mReasonView.post(new Runnable() {
                @Override
                public void run() {
                    ReasonDialog.this.dismiss();
                }
            });
        } else {
            // Blocks a dismiss() made from within super.dismiss(); the flag is reset as soon as
            // doDismiss() returns.
            if (isDismissing) {
                return;
            }
            isDismissing = true;
            doDismiss();
        }
    }

    public void doDismiss() {
        super.dismiss();
        isDismissing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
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
            case com.renvalor.nc.R.id.dialog_reason_stay:
                // Closes directly through doDismiss(), skipping the thread check and the flag
                // test; click callbacks already run on the main thread.
                doDismiss();
                break;
            case com.renvalor.nc.R.id.dialog_reason_go:
                if (onResonListener != null) {
                    // The text is trimmed, so blank input arrives as an empty string; the dialog
                    // stays open after this call.
                    onResonListener.onReason(rb_content, mOtherEt.getText().toString().trim());
                }
                break;

        }
    }

    private ReasonListener onResonListener;

    /**
     * Only one listener is kept; a later call replaces it, and null makes the go button do
     * nothing.
     */
    public void setOnResonListener(ReasonListener onResonListener) {
        this.onResonListener = onResonListener;
    }

    public interface ReasonListener {
        void onReason(String reason, String other);
    }
}
