/*
 * Builds its layout from R.layout.dialog_jd in the constructor and keeps the five views it
 * changes, so every setter can be called before or after show(). Both buttons start with one
 * shared dismiss listener; the button setters swap in the caller's listener only when it is not
 * null.
 */
package com.gs.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.renvalor.nc.R;

/**
 * 通用确认对话框: a title, a message and a left and a right button. The setters return the dialog so
 * calls can be chained and closed with show(). A button without its own listener just closes the
 * dialog; a listener given to setLeftButton/setRightButton replaces that, so it has to call
 * dismiss() itself.
 */
public class JDDialog extends Dialog {

    private TextView mTitleTv;
    private TextView mMessageTv;
    private TextView mLeftBtn;
    private TextView mRightBtn;
    private View mBtnLine;

    public JDDialog(Context context) {
        super(context, R.style.myDialogTheme);
        // Inflated without a parent; setContentView() below attaches it to the dialog window.
        View view = View.inflate(context, R.layout.dialog_jd, null);
        mTitleTv = (TextView) view.findViewById(R.id.jd_dialog_title);
        mMessageTv = (TextView) view.findViewById(R.id.jd_dialog_message);
        mLeftBtn = (TextView) view.findViewById(R.id.jd_dialog_left_btn);
        mRightBtn = (TextView) view.findViewById(R.id.jd_dialog_right_btn);
        mBtnLine = view.findViewById(R.id.jd_dialog_btn_line);
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mLeftBtn.setOnClickListener(dismissListener);
        mRightBtn.setOnClickListener(dismissListener);
        setContentView(view);
        // Touches outside do not close the dialog, but the back key still cancels it, since
        // cancelable stays at Dialog's default.
        setCanceledOnTouchOutside(false);
    }

    public JDDialog setMessage(String message) {
        mMessageTv.setText(message);
        return this;
    }

    /**
     * The title (提示) color, as a color string such as "#f5930a".
     */
    public JDDialog setTitleColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot read, e.g. "f5930a"
        // without the "#".
        mTitleTv.setTextColor(Color.parseColor(color));
        return this;
    }

    public JDDialog setMessaeTextBold(boolean bold) {
        // A null typeface combined with a style keeps the default font family and only changes the
        // weight.
        mMessageTv.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    public JDDialog setLeftButton(String text, View.OnClickListener listener) {
        mLeftBtn.setText(text);
        // With a null listener the button keeps whatever listener it already had, either the
        // dismiss one or an earlier caller's.
        if (listener != null) {
            mLeftBtn.setOnClickListener(listener);
        }
        return this;
    }

    public JDDialog setRightButton(String text, View.OnClickListener listener) {
        mRightBtn.setText(text);
        if (listener != null) {
            mRightBtn.setOnClickListener(listener);
        }
        return this;
    }

    public JDDialog setLeftButtonTextColor(String color) {
        mLeftBtn.setTextColor(Color.parseColor(color));
        return this;
    }

    public JDDialog setRightButtonTextColor(String color) {
        mRightBtn.setTextColor(Color.parseColor(color));
        return this;
    }

    /**
     * Hides the left button and its divider, leaving the right button alone across the bottom.
     */
    public JDDialog setLeftBtnGone() {
        // mBtnLine is the divider between the buttons; hiding only the button would leave the
        // divider visible.
        mLeftBtn.setVisibility(View.GONE);
        mBtnLine.setVisibility(View.GONE);
        return this;
    }
}
