/*
 * Turns a child list reaching its end into onLoadMore calls, and startRefresh into onRefresh
 * calls. The flags mPullRefreshing, mPullLoading and mLoadComplete hold back further requests
 * until the owner clears them through stopRefresh, stopLoadMore or setLoadComplete. The list is
 * found by bindContentView, which runs again on inflate, on each added child and on attach. It
 * hooks a scroll listener onto a RecyclerView or an end-of-scroll Runnable onto an XScrollView.
 * Both paths end in checkLoadMore, which asks isContentAtEnd whether the last item, counting the
 * pre-load offset, is visible.
 */
package com.renvalor.xrefreshview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Refresh / load-more container holding a list (a RecyclerView or an XScrollView) as its child.
 * startRefresh asks the listener for a refresh; scrolling the list to its end (or to within the
 * pre-load count of it) asks for the next page while loading more is enabled. The owner reports
 * back with stopRefresh, stopLoadMore and setLoadComplete. There is no drag-to-pull header.
 */
public class XRefreshView extends LinearLayout {

    /**
     * With no listener, checkLoadMore never fires, and startRefresh falls back to a posted retry.
     */
    private SimpleXRefreshListener mListener;

    private boolean mPullRefreshEnable = true;
    /**
     * Either this or mSilenceLoadMore enables load-more. mSilenceLoadMore also becomes the
     * argument passed to onLoadMore.
     */
    private boolean mPullLoadEnable;
    private boolean mSilenceLoadMore;
    private boolean mMoveHeadWhenDisablePullRefresh = true;
    private boolean mMoveForHorizontal;
    private int mPinnedTime;
    private int mPreLoadCount;

    /**
     * Set by startRefresh and cleared by stopRefresh or by the posted fallback. While it is true,
     * load-more requests are held back.
     */
    private boolean mPullRefreshing;
    /**
     * Set just before onLoadMore is called. Until the owner calls stopLoadMore, or
     * setLoadComplete(true), no further page is requested.
     */
    private boolean mPullLoading;
    private boolean mLoadComplete;

    private View mContentView;

    /**
     * While the list moves down, every scroll step is checked; upward scrolls are ignored. The
     * idle check catches flings that stop at the end and lists that settle there without a
     * downward step.
     */
    private final RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkLoadMore();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkLoadMore();
            }
        }
    };

    /**
     * Kept as one instance so that bindContentView can hand the same Runnable to an XScrollView
     * and later detach it by passing null.
     */
    private final Runnable mScrollToEnd = new Runnable() {
        @Override
        public void run() {
            checkLoadMore();
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    /**
     * Loading more when the list reaches its end, with a footer in the original design.
     */
    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    /**
     * Loading more quietly, as soon as the list comes within the pre-load count of its end.
     */
    public void setSilenceLoadMore(boolean enable) {
        mSilenceLoadMore = enable;
    }

    public void setMoveHeadWhenDisablePullRefresh(boolean moveHead) {
        mMoveHeadWhenDisablePullRefresh = moveHead;
    }

    public void setMoveForHorizontal(boolean moveForHorizontal) {
        mMoveForHorizontal = moveForHorizontal;
    }

    /**
     * How long (ms) the header would stay after a refresh; kept for the callers' settings.
     */
    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = pinnedTime;
    }

    /**
     * How many items before the end the next page is asked for.
     */
    public void setPreLoadCount(int preLoadCount) {
        // A negative count is clamped to 0, so only the very last item triggers load-more.
        mPreLoadCount = Math.max(0, preLoadCount);
    }

    /**
     * Starts a refresh as if pulled down: the listener gets onRefresh(true). Nothing happens while
     * a refresh is already running or pull refresh is disabled. Without a listener yet, the call
     * is delivered once the current work on the UI thread is done.
     */
    public void startRefresh() {
        // When refresh is disabled, the call is dropped silently. While one is running, a second
        // call does nothing until stopRefresh.
        if (!mPullRefreshEnable || mPullRefreshing) {
            return;
        }
        // The flag is set before the callback, so a listener that calls stopRefresh synchronously
        // leaves it false.
        mPullRefreshing = true;
        if (mListener != null) {
            mListener.onRefresh(true);
            return;
        }
        // The posted retry runs after the current UI-thread message. If there is still no
        // listener, or stopRefresh came first, the flag ends false, so a later startRefresh can
        // run again.
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null && mPullRefreshing) {
                    mListener.onRefresh(true);
                } else {
                    mPullRefreshing = false;
                }
            }
        });
    }

    /**
     * Load-more is not rechecked here; the next scroll event or XScrollView callback does that.
     */
    public void stopRefresh() {
        mPullRefreshing = false;
    }

    public void stopLoadMore() {
        mPullLoading = false;
    }

    /**
     * true: every page is loaded, no more load-more until set back to false.
     */
    public void setLoadComplete(boolean complete) {
        // Passing false turns load-more back on but does not reset mPullLoading; stopLoadMore is
        // still needed if a load is pending.
        mLoadComplete = complete;
        if (complete) {
            mPullLoading = false;
        }
    }

    private void checkLoadMore() {
        // These early returns make sure a refresh and a page load never overlap and that each
        // end-of-list event asks at most once.
        if (mListener == null || mPullRefreshing || mPullLoading || mLoadComplete) {
            return;
        }
        if (!mPullLoadEnable && !mSilenceLoadMore) {
            return;
        }
        if (!isContentAtEnd()) {
            return;
        }
        // The flag is set before the callback, so scroll events caused by the listener itself
        // cannot start a second load.
        mPullLoading = true;
        // The argument is the silence setting, not the path that fired: with both modes enabled it
        // is always true.
        mListener.onLoadMore(mSilenceLoadMore);
    }

    private boolean isContentAtEnd() {
        if (mContentView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) mContentView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // An empty list or a missing layout manager never counts as the end, so an empty
            // adapter does not trigger load-more.
            if (layoutManager == null || layoutManager.getItemCount() == 0) {
                return false;
            }
            int lastVisible = -1;
            // GridLayoutManager extends LinearLayoutManager, so grids are handled here as well.
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // Each span ends at a different position, so the highest position across the spans
                // counts as the last visible item.
                int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
                for (int position : positions) {
                    lastVisible = Math.max(lastVisible, position);
                }
            }
            if (lastVisible >= 0) {
                // Example: with 20 items and a pre-load count of 3, the threshold is 16, so
                // load-more fires once item 16 is visible. With a count of 0, it fires only when
                // item 19 is visible.
                return lastVisible >= layoutManager.getItemCount() - 1 - mPreLoadCount;
            }
            // Other layout managers, or the case where no item is visible (-1), fall back to
            // whether the list can still scroll down.
            return !recyclerView.canScrollVertically(1);
        }
        // For an XScrollView, the end means it cannot scroll further down. With no content found,
        // the end is never reached.
        return mContentView != null && !mContentView.canScrollVertically(1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding runs at inflate, on every added child and on attach, so a list added later, or
        // nested inside another view, is still picked up.
        bindContentView();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        bindContentView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindContentView();
    }

    /**
     * Listens to the first RecyclerView or XScrollView found among the children.
     */
    private void bindContentView() {
        View content = findContent(this);
        // Returning early when the content has not changed keeps the scroll listener from being
        // added twice.
        if (content == mContentView) {
            return;
        }
        // The old content is unhooked before switching, so a replaced list stops calling
        // checkLoadMore.
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).removeOnScrollListener(mRecyclerScrollListener);
        } else if (mContentView instanceof XScrollView) {
            ((XScrollView) mContentView).setOnScrollToEnd(null);
        }
        mContentView = content;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(mRecyclerScrollListener);
        } else if (content instanceof XScrollView) {
            ((XScrollView) content).setOnScrollToEnd(mScrollToEnd);
        }
    }

    private static View findContent(ViewGroup group) {
        // All direct children are searched before any nested group, so a direct RecyclerView wins
        // over one nested in an earlier sibling. Deeper levels are then searched depth-first in
        // child order.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView || child instanceof XScrollView) {
                return child;
            }
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                View found = findContent((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Listener with empty callbacks; override the ones needed.
     */
    public static class SimpleXRefreshListener {

        /**
         * @param isPullDown true for a pull-down (or startRefresh) refresh
         */
        public void onRefresh(boolean isPullDown) {
        }

        /**
         * @param isSilence true when the page is loaded quietly, before the end is reached
         */
        public void onLoadMore(boolean isSilence) {
        }

        public void onRelease(float direction) {
        }

        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }
}
