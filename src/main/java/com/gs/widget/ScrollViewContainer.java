/*
 * Stacks two pages and places both children by hand in onLayout, shifted by mMoveLen.
 * dispatchTouchEvent drives that offset during a drag. A drag starts only when the visible page
 * cannot scroll further in the pull direction; the child then receives a cancel, and the container
 * moves the pages until release. On release, settle picks the target page and animates toward it
 * with posts on a main-thread Handler. While animating, touches go straight to the children, and
 * nothing happens until the first layout with two children sets mTopView and mBottomView.
 */
package com.gs.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Two pages stacked vertically, e.g. product summary above and details below, each normally a
 * ScrollView. Pulling up past the end of the top page slides the bottom page in; pulling down
 * at the start of the bottom page slides back. The listener hears when the bottom page comes in
 * (setTitleColorup) and when the top page comes back (setTitleColorDown).
 */
public class ScrollViewContainer extends RelativeLayout {

    /**
     * A release after dragging more than this part of the height changes the page.
     */
    private static final float SWITCH_FRACTION = 0.2f;
    /**
     * Each tick moves 8% of the height every 10 ms. Example: height 1000 moves 80 px per tick, so
     * a full slide takes about 13 ticks.
     */
    private static final int ANIMATION_STEP_MS = 10;
    private static final float ANIMATION_SPEED = 0.08f;

    /**
     * Bound to the main looper, so animation steps run on the UI thread alongside layout.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TitleColorChangeOnclk mTitleListener;

    private View mTopView;
    private View mBottomView;
    private int mHeight;
    /**
     * How far the pages are pushed up: 0 shows the top page, -mHeight the bottom page.
     */
    private float mMoveLen;
    private boolean mShowingBottom;
    private float mLastY;
    private boolean mDragging;
    private boolean mAnimating;

    public ScrollViewContainer(Context context) {
        this(context, null);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void SetTitleColorOnclickLister(TitleColorChangeOnclk listener) {
        mTitleListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() < 2) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        mTopView = getChildAt(0);
        mBottomView = getChildAt(1);
        // The top page's height, which is also how far the pages must move to bring the bottom
        // page fully in.
        mHeight = mTopView.getMeasuredHeight();
        int width = r - l;
        // Both pages shift by the same offset, so the bottom page's top edge always sits just
        // below the top page.
        int offset = (int) mMoveLen;
        mTopView.layout(0, offset, width, offset + mTopView.getMeasuredHeight());
        mBottomView.layout(0, offset + mTopView.getMeasuredHeight(),
                width, offset + mTopView.getMeasuredHeight() + mBottomView.getMeasuredHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Before the first layout, or while the slide animates, touches reach the children
        // unchanged.
        if (mTopView == null || mBottomView == null || mAnimating) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // canScrollVertically(1) returning false means the top page is already at its end.
                boolean pullUpAtTopEnd = !mShowingBottom && dy < 0 && !mTopView.canScrollVertically(1);
                boolean pullDownAtBottomStart = mShowingBottom && dy > 0 && !mBottomView.canScrollVertically(-1);
                // Once a drag has started, every move keeps moving the pages, even in the other
                // direction.
                if (mDragging || pullUpAtTopEnd || pullDownAtBottomStart) {
                    if (!mDragging) {
                        mDragging = true;
                        // The pages move from here on, so the child stops its own scrolling.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    // Clamped to [-mHeight, 0]. Example: with height 1000 and offset -990, a move
                    // of -30 stops at -1000.
                    mMoveLen = Math.max(-mHeight, Math.min(0, mMoveLen + dy));
                    // requestLayout reruns onLayout, which applies the new offset.
                    requestLayout();
                    // Consumed, so after the cancel the child sees nothing more of this gesture.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    settle();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * After a drag the pages slide to whichever page was pulled far enough.
     */
    private void settle() {
        boolean toBottom;
        if (mShowingBottom) {
            // From either page, a pull of more than 20% switches. Example: with height 1000, from
            // the bottom page a release above -800 returns to the top; from the top, a release
            // below -200 goes to the bottom.
            toBottom = mMoveLen < -mHeight * (1 - SWITCH_FRACTION);
        } else {
            toBottom = mMoveLen < -mHeight * SWITCH_FRACTION;
        }
        final float target = toBottom ? -mHeight : 0;
        // The listener hears only when the page actually changes, not after a drag that snaps
        // back.
        final boolean changed = toBottom != mShowingBottom;
        // Set before the slide ends; touches are ignored until mAnimating clears.
        mShowingBottom = toBottom;
        mAnimating = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // At least 1 px per tick, so even a tiny height finishes.
                float step = Math.max(1f, mHeight * ANIMATION_SPEED);
                // The last step snaps to the target instead of overshooting it.
                if (Math.abs(target - mMoveLen) <= step) {
                    mMoveLen = target;
                    mAnimating = false;
                    requestLayout();
                    if (changed && mTitleListener != null) {
                        if (mShowingBottom) {
                            mTitleListener.setTitleColorup();
                        } else {
                            mTitleListener.setTitleColorDown();
                        }
                    }
                    return;
                }
                mMoveLen += target > mMoveLen ? step : -step;
                requestLayout();
                // Reposts itself until the target is reached.
                mHandler.postDelayed(this, ANIMATION_STEP_MS);
            }
        });
    }

    public interface TitleColorChangeOnclk {
        void setTitleColorup();

        void setTitleColorDown();
    }
}
