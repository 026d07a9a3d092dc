package com.gs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Shows the time left as "HH:mm:ss", with "N天" in front when a day or more is left, and counts
 * down once a second. Text size and colour come from android:textSize and android:textColor.
 */
public class CountdownView extends View {

    private static final long SECOND = 1000L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCountdownEndListener mOnCountdownEndListener;
    /**
     * Moment the countdown reaches zero, on the elapsedRealtime clock. 0 while nothing runs.
     */
    private long mEndTime;
    private String mText = format(0);

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            updateRemain();
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        mPaint.setTextSize(a.getDimension(0, defaultSize));
        mPaint.setColor(a.getColor(1, Color.parseColor("#FF5000")));
        a.recycle();
    }

    /**
     * Starts counting down from millis, replacing any countdown already running. A value of 0 or
     * less shows 00:00:00 and ends at once. For example, 90000 shows 00:01:30.
     */
    public void start(long millis) {
        removeCallbacks(mTick);
        if (millis <= 0) {
            mEndTime = 0;
            setRemain(0);
            notifyEnd();
            return;
        }
        mEndTime = SystemClock.elapsedRealtime() + millis;
        updateRemain();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mOnCountdownEndListener = listener;
    }

    private void updateRemain() {
        if (mEndTime == 0) {
            return;
        }
        long remain = mEndTime - SystemClock.elapsedRealtime();
        if (remain <= 0) {
            mEndTime = 0;
            setRemain(0);
            notifyEnd();
            return;
        }
        setRemain(remain);
        // The next tick lands when the shown second changes: 1500 ms left ticks again in 500 ms.
        long delay = remain % SECOND;
        postDelayed(mTick, delay == 0 ? SECOND : delay);
    }

    private void notifyEnd() {
        if (mOnCountdownEndListener != null) {
            mOnCountdownEndListener.onEnd(this);
        }
    }

    private void setRemain(long remain) {
        String text = format(remain);
        boolean widthChanged = text.length() != mText.length();
        mText = text;
        if (widthChanged) {
            requestLayout();
        }
        invalidate();
    }

    /**
     * Whole seconds are rounded up, so 1 ms left still shows 00:00:01.
     */
    private static String format(long millis) {
        long seconds = (millis + SECOND - 1) / SECOND;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String time = String.format("%02d:%02d:%02d", hours, minutes, secs);
        return days > 0 ? days + "天" + time : time;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A row scrolled back into view carries on from the real time left.
        if (mEndTime != 0) {
            removeCallbacks(mTick);
            updateRemain();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int width = (int) Math.ceil(mPaint.measureText(mText)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float baseline = getPaddingTop() + (contentHeight - textHeight) / 2 - fm.ascent;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + (contentWidth - mPaint.measureText(mText)) / 2;
        canvas.drawText(mText, x, baseline, mPaint);
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
