/*
 * Bottom-docked dialog that inflates dialog_input_text_msg and wires both the send button and the
 * keyboard's send action to the same send path. send() checks the trimmed text, passes it to the
 * listener, clears the field and then calls the overridden dismiss(). Every way of closing goes
 * through that dismiss(), because Dialog's cancel ends in it. It hides the keyboard and tells the
 * listener once per actual close. show() focuses the field and asks for the keyboard one
 * message-loop turn later.
 */
package com.gs.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.renvalor.nc.R;
import com.gs.util.ToastUtils;

/**
 * Comment input bar docked above the soft keyboard: a text field and a send button. Sending
 * hands the trimmed text to the listener and closes the bar; the listener also hears every
 * close, so the caller can scroll its list back.
 */
public class InputTextMsgDialog extends Dialog {

    private Context mContext;
    private EditText mMessageEt;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        View view = View.inflate(context, R.layout.dialog_input_text_msg, null);
        mMessageEt = (EditText) view.findViewById(R.id.et_input_message);
        TextView sendTv = (TextView) view.findViewById(R.id.tv_send);
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        mMessageEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
        // The content view is set only after its listeners are wired.
        setContentView(view);
        setCanceledOnTouchOutside(true);
        // Bottom gravity with a full-width, wrap-content window keeps the bar along the lower
        // edge.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so a bottom-docked bar ends up
        // just above it. ALWAYS_VISIBLE asks for the keyboard whenever the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void send() {
        // Input that is only whitespace trims to empty and is refused with a toast. The dialog
        // stays open.
        String msg = mMessageEt.getText().toString().trim();
        if (msg.isEmpty()) {
            ToastUtils.showToast(mContext, "请输入评论内容");
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // Cleared before closing so the next show() starts with an empty field.
        mMessageEt.setText("");
        dismiss();
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void show() {
        super.show();
        mMessageEt.requestFocus();
        // Posted so the keyboard request runs after the window that was just shown is attached and
        // the field holds the focus. Called directly, it can arrive too early and be ignored.
        mMessageEt.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mMessageEt, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * Hides the keyboard and closes. The listener's dismiss() runs once per close, also when the
     * bar is closed by back, an outside touch or cancel().
     */
    @Override
    public void dismiss() {
        // Captured before super.dismiss(). A dismiss() on a dialog that is already closed then
        // hides the keyboard but does not notify the listener a second time.
        boolean wasShowing = isShowing();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Done before super.dismiss(), while the field still has a window token to hand to the
            // input method.
            imm.hideSoftInputFromWindow(mMessageEt.getWindowToken(), 0);
        }
        super.dismiss();
        if (wasShowing && mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }
}
