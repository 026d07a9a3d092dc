/*
 * Builds a numeric pay-password pad. The layout view_pay_pass supplies the title, explanation, six
 * digit boxes, close icon and forgot link, while the keypad rows are created in code inside its
 * keyboard container. Key taps go through onKey, which edits mPassword and repaints the boxes via
 * showPassword. Reaching six digits calls onPassFinish. Close and forgot taps reach this view's
 * onClick, which forwards them to the same OnPayClickListener. The digits live only in mPassword;
 * the boxes show dots, never the digits.
 */
package com.gs.widget.pwddialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvalor.nc.R;

/**
 * Six-digit pay password pad: a title, an explanation line, six boxes that show a dot per digit,
 * a "forgot password" link and a number keypad. When the sixth digit is typed the password is
 * handed to {@link OnPayClickListener#onPassFinish}; the boxes stay filled until
 * {@link #cleanAllTv()} or {@link #startExplainViewAnim()}.
 */
public class PayPassView extends RelativeLayout implements View.OnClickListener {

    private static final int PASS_LENGTH = 6;
    private static final String DOT = "●";
    private static final String KEY_DELETE = "删除";
    /**
     * Keypad labels in row order, three per row. The empty entry is the blank bottom-left key, and
     * KEY_DELETE is the bottom-right key.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};

    private ImageView mCloseIv;
    private TextView mTitleTv;
    private TextView mExplainTv;
    private TextView mForgetTv;
    private final TextView[] mPassTvs = new TextView[PASS_LENGTH];
    /**
     * The typed digits, never longer than PASS_LENGTH; the boxes only reflect its length.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private OnPayClickListener mListener;

    public PayPassView(Context context) {
        // The constructors chain down to the three-argument one, so the layout is inflated once
        // whichever constructor is used.
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view as root the layout is attached to it, so the lookups below search this
        // view's own children.
        View root = View.inflate(context, R.layout.view_pay_pass, this);
        mCloseIv = (ImageView) root.findViewById(R.id.iv_pay_close);
        mTitleTv = (TextView) root.findViewById(R.id.tv_pay_title);
        mExplainTv = (TextView) root.findViewById(R.id.tv_pay_explain);
        mForgetTv = (TextView) root.findViewById(R.id.tv_pay_forget);
        mPassTvs[0] = (TextView) root.findViewById(R.id.tv_pay_pass_1);
        mPassTvs[1] = (TextView) root.findViewById(R.id.tv_pay_pass_2);
        mPassTvs[2] = (TextView) root.findViewById(R.id.tv_pay_pass_3);
        mPassTvs[3] = (TextView) root.findViewById(R.id.tv_pay_pass_4);
        mPassTvs[4] = (TextView) root.findViewById(R.id.tv_pay_pass_5);
        mPassTvs[5] = (TextView) root.findViewById(R.id.tv_pay_pass_6);
        LinearLayout keyboard = (LinearLayout) root.findViewById(R.id.ll_pay_keyboard);
        mCloseIv.setOnClickListener(this);
        mForgetTv.setOnClickListener(this);
        buildKeyboard(keyboard);
    }

    /**
     * Four rows of three keys: 1-9, then an empty key, 0 and delete.
     */
    private void buildKeyboard(LinearLayout keyboard) {
        Context context = getContext();
        // 54dp converted to pixels for the current screen density.
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, getResources().getDisplayMetrics());
        keyboard.setOrientation(LinearLayout.VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 3; column++) {
                // row*3+column walks KEYS in order; row 3, column 2 is index 11, the delete key.
                final String key = KEYS[row * 3 + column];
                TextView keyTv = new TextView(context);
                keyTv.setText(key);
                keyTv.setGravity(Gravity.CENTER);
                keyTv.setTextColor(Color.parseColor("#333333"));
                keyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, KEY_DELETE.equals(key) ? 16 : 22);
                // The blank key gets its own background and no click listener, so taps on it do
                // nothing.
                keyTv.setBackgroundColor(key.isEmpty() ? Color.parseColor("#E0E0E0") : Color.WHITE);
                if (!key.isEmpty()) {
                    keyTv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, keyHeight, 1f);
                // 1-pixel margins leave thin gaps between the keys.
                lp.setMargins(1, 1, 1, 1);
                line.addView(keyTv, lp);
            }
            keyboard.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(String key) {
        if (KEY_DELETE.equals(key)) {
            // Delete on an empty password does nothing.
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
                showPassword();
            }
            return;
        }
        // Keys beyond the sixth digit are ignored until the boxes are cleared.
        if (mPassword.length() >= PASS_LENGTH) {
            return;
        }
        mPassword.append(key);
        showPassword();
        // Fires only on the step to exactly six digits. Deleting one digit and typing again fires
        // it a second time.
        if (mPassword.length() == PASS_LENGTH && mListener != null) {
            mListener.onPassFinish(mPassword.toString());
        }
    }

    private void showPassword() {
        for (int i = 0; i < PASS_LENGTH; i++) {
            // Box i shows a dot once more than i digits are typed. With 3 digits, boxes 0-2 show
            // dots and boxes 3-5 are empty.
            mPassTvs[i].setText(i < mPassword.length() ? DOT : "");
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, close and forgot taps are ignored.
        if (mListener == null) {
            return;
        }
        if (v.getId() == R.id.iv_pay_close) {
            mListener.onPayClose();
        } else if (v.getId() == R.id.tv_pay_forget) {
            mListener.onPayForget();
        }
    }

    /**
     * Clears the typed digits.
     */
    public void cleanAllTv() {
        mPassword.setLength(0);
        showPassword();
    }

    public void setCloseImgView(int resId) {
        mCloseIv.setImageResource(resId);
    }

    public void setForgetHide(boolean hide) {
        mForgetTv.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setHintText(String text) {
        mTitleTv.setText(text);
    }

    public void setPayExplainViewText(String text) {
        mExplainTv.setText(text);
    }

    public void setPayExplainViewVisiable(boolean visible) {
        mExplainTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shakes the explanation line to draw attention to it (e.g. a mismatch) and clears the
     * digits so the password can be typed again.
     */
    public void startExplainViewAnim() {
        TranslateAnimation shake = new TranslateAnimation(0, 20, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        mExplainTv.startAnimation(shake);
        // The digits are cleared right away, not when the animation ends.
        cleanAllTv();
    }

    public void setPayClickListener(OnPayClickListener listener) {
        mListener = listener;
    }

    public interface OnPayClickListener {
        void onPassFinish(String pwdStr);

        void onPayClose();

        void onPayForget();
    }
}
