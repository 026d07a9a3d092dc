/*
 * Detects single taps on a RecyclerView. onInterceptTouchEvent feeds every touch event the list
 * sees into a GestureDetector, and when an event completes a tap it reports the child under the
 * finger and that child's adapter position. onTouchEvent and onRequestDisallowInterceptTouchEvent
 * are empty because this listener never claims the gesture.
 */
package com.gs.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Item taps for a RecyclerView without touching its adapter: a single tap on a child reports the
 * child and its adapter position. Touches are only watched, never consumed, so the items' own
 * clicks still work.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes GestureDetector.onTouchEvent return true for the up event
                // that ends a tap, which is how a tap is told apart from a scroll or a long press.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        boolean singleTap = mGestureDetector.onTouchEvent(e);
        // The lookup runs for every event, but its result is only used when the event completed a
        // tap.
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        if (singleTap && childView != null && mListener != null) {
            int position = view.getChildAdapterPosition(childView);
            // A child that is being removed, or whose data changed since layout, has NO_POSITION
            // and is skipped.
            if (position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(childView, position);
            }
        }
        // Returning false leaves the gesture with the RecyclerView and its children.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
