/*
 * A modal two-button dialog with a settable title, body text and button labels, all built from one
 * inflated layout in the constructor. show and dismiss re-dispatch themselves onto the main thread
 * when called from another thread, and dismiss uses the isDismissing flag so that repeat calls
 * before the window closes do nothing. Each button click first notifies its optional listener
 * (cancel or confirm) and then closes the dialog through doDismiss; the menu key also closes it.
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
import android.widget.TextView;

import com.go.chatlib.R;

public class BugVipDialog extends Dialog implements View.OnClickListener {


    private Context mContext;
    private View mReportView;
    private Button mDialogCancel;
    private Button mDialogComfirm;
    private VipListener vipListener;
    private CancelListener cancelListener;
    String rb_content = "0";
    /**
     * Set while a dismissal is in progress; doDismiss clears it once the window is closed, so a
     * later show and dismiss cycle is not blocked.
     */
    private boolean isDismissing;
    private TextView tv_content;
    private TextView title;


    public BugVipDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.mContext = context;
        initView();
    }

    private void initView() {

        // The setters below rely on the four views looked up here, so the layout must contain
        // title, tv_content, dialog_cancel and dialog_comfirm.
        View mReportView = View.inflate(mContext, com.renvalor.nc.R.layout.dialog_buyvip, null);
        this.mReportView = mReportView;
        title = (TextView) mReportView.findViewById(R.id.title);
        tv_content = (TextView) mReportView.findViewById(com.renvalor.nc.R.id.tv_content);
        mDialogCancel = (Button) mReportView.findViewById(com.renvalor.nc.R.id.dialog_cancel);
        mDialogCancel.setOnClickListener(this);
        mDialogComfirm = (Button) mReportView.findViewById(com.renvalor.nc.R.id.dialog_comfirm);
        mDialogComfirm.setOnClickListener(this);
        setContentView(mReportView);

    }

    public void show() {
        // Off the main thread the call is re-posted to the main looper and this invocation
        // returns, so super.show only runs on the UI thread.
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
            // Posting through the content view moves the call onto the UI thread, where the same
            // checks run again.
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

    public void setTitle(String tittle){
        title.setText(tittle);
    }
    public void setContent(String text){
        tv_content.setText(text);
    }
    public void setCancelText(String text){
        mDialogCancel.setText(text);
    }

    public void setConfirmText(String text){
        mDialogComfirm.setText(text);
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The menu key is consumed here and closes the dialog; every other key keeps the default
        // handling, such as back cancelling.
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
                if(cancelListener!=null){
                    cancelListener.onCancel();
                }
                // Button clicks call doDismiss directly, bypassing the isDismissing check, and the
                // listener runs before the window closes.
                doDismiss();
                break;
            case com.renvalor.nc.R.id.dialog_comfirm:
                if (vipListener != null) {
                    vipListener.onComfirm();
                }
                doDismiss();
                break;
        }
    }

    public void setVipListener(VipListener vipListener) {
        this.vipListener = vipListener;
    }

    public void setCancelListener(CancelListener listener){
        this.cancelListener=listener;
    }


    public interface VipListener {
        void onComfirm();
    }


    public interface CancelListener {
        void onCancel();
    }
}
