/*
 * Runs a callback when a scroll reaches the bottom of the scroll range. Every scroll change
 * arrives in onScrollChanged, and when the view moved down and can no longer scroll further, the
 * Runnable set through setOnScrollToEnd runs.
 */
package com.renvalor.xrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView for use inside an XRefreshView: it tells the refresh view when it has been scrolled
 * to its end, so the next page can be loaded.
 */
public class XScrollView extends ScrollView {

    private Runnable mOnScrollToEnd;

    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setOnScrollToEnd(Runnable onScrollToEnd) {
        mOnScrollToEnd = onScrollToEnd;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only downward moves (t greater than oldt) count, so scrolling back up or purely
        // horizontal changes fire nothing. Each further downward step while at the end runs the
        // callback again.
        if (t > oldt && !canScrollVertically(1) && mOnScrollToEnd != null) {
            mOnScrollToEnd.run();
        }
    }
}
