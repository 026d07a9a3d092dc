/*
 * RadioButton that draws a red dot over its normal drawing while the tip flag is on. setTipOn
 * redraws only when the flag changes. onDraw places the dot at the right edge of a top compound
 * drawable, or at the button's top-right corner when there is none.
 */
package com.gs.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Tab RadioButton that can show a small red dot at the top right of its icon (unread content).
 */
public class TipRadioButton extends RadioButton {

    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius, 4 dp in pixels; it also insets the dot from the edges.
     */
    private final float mTipRadius;
    private boolean mTipOn;

    public TipRadioButton(Context context) {
        this(context, null);
    }

    public TipRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public TipRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTipPaint.setColor(Color.RED);
        mTipRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public boolean isTipOn() {
        return mTipOn;
    }

    public void setTipOn(boolean tipOn) {
        if (mTipOn != tipOn) {
            mTipOn = tipOn;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mTipOn) {
            return;
        }
        float cx;
        // The dot's top touches the top padding edge.
        float cy = getPaddingTop() + mTipRadius;
        Drawable top = getCompoundDrawables()[1];
        if (top != null) {
            // A top drawable is centred horizontally, so half its bounds width past the view's
            // centre is its right edge. For a 200 px wide button with a 48 px icon, cx = 100 + 24
            // = 124.
            cx = getWidth() / 2f + top.getBounds().width() / 2f;
        } else {
            // Without a top icon, the dot sits inside the right padding, one radius in from it.
            cx = getWidth() - getPaddingRight() - mTipRadius;
        }
        canvas.drawCircle(cx, cy, mTipRadius, mTipPaint);
    }
}
