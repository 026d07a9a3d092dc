/*
 * Guards both touch entry points of ViewPager the same way. Normal events pass straight to
 * ViewPager, so paging and drag state stay its own, and only the event that throws is swallowed.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable pages. A pinch that lifts one finger can leave the pager with a pointer
 * index it no longer knows, which makes ViewPager throw IllegalArgumentException; such an event
 * is dropped instead of crashing the screen.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false reports the event as not intercepted, so the child page keeps
            // getting the rest of the gesture.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False here means the event was not consumed; the next event goes through ViewPager
            // again as usual.
            return false;
        }
    }
}
