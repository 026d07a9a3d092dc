/*
 * Two flags drive the layout, one for refreshing and one for loading more. Each is set by a true
 * call or by reaching the list's end, and stays set until the caller passes false. While a flag is
 * set, the matching listener is not called again, so the caller must end each refresh and each
 * page load. The scroll listener sits on the first RecyclerView found by a depth-first search of
 * the children. That search reruns after inflation, on every added child and on attach, so a list
 * added later still gets bound.
 */
package com.renvalor.recyclerview.swipetoloadlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Refresh / load-more container around a list. setRefreshing(true) asks the OnRefreshListener for
 * a refresh; scrolling the list (the first RecyclerView inside) to its end, or
 * setLoadingMore(true), asks the OnLoadMoreListener for the next page while loading more is
 * enabled. An optional footer view is shown at the bottom while a page is loading. There is no
 * drag-to-pull header, and no child needs a special id.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    /**
     * On by default. Turning it off during a load also ends the load and hides the footer.
     */
    private boolean mLoadMoreEnabled = true;
    /**
     * Blocks automatic load-more while set. setLoadingMore(true) itself does not check it, so an
     * explicit call can still start a load during a refresh.
     */
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private View mFooterView;
    private RecyclerView mTargetView;

    /**
     * The idle check catches a list that stopped right at its end. onScrolled only checks downward
     * movement (dy > 0), so scrolling up never starts a load.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkLoadMore(recyclerView);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkLoadMore(recyclerView);
            }
        }
    };

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
        if (!enable && mLoadingMore) {
            setLoadingMore(false);
        }
    }

    /**
     * The view shown at the bottom while the next page loads.
     */
    public void setLoadMoreFooterView(View footerView) {
        // Passing the current footer again does nothing, so it is not removed and re-added.
        if (mFooterView == footerView) {
            return;
        }
        // The old footer is removed only while this layout is still its parent.
        if (mFooterView != null && mFooterView.getParent() == this) {
            removeView(mFooterView);
        }
        mFooterView = footerView;
        if (footerView != null) {
            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so the footer is first taken out of any other ViewGroup.
            if (footerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            // Visibility follows the current load state, so a footer set in the middle of a load
            // shows at once.
            footerView.setVisibility(mLoadingMore ? VISIBLE : GONE);
            addView(footerView, lp);
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * true starts a refresh and tells the OnRefreshListener (once per refresh); false ends it.
     * Without a listener yet, the call is delivered once the current work on the UI thread is
     * done.
     */
    public void setRefreshing(boolean refreshing) {
        // false only clears the flag; no listener is called.
        if (!refreshing) {
            mRefreshing = false;
            return;
        }
        // A repeated true is ignored, which keeps onRefresh to one call per refresh.
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
            return;
        }
        // Covers setRefreshing(true) being called before setOnRefreshListener in the same UI pass.
        // If there is still no listener when the post runs, or a false arrived in between, the
        // flag is cleared so a later true can fire again.
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null && mRefreshing) {
                    mRefreshListener.onRefresh();
                } else {
                    mRefreshing = false;
                }
            }
        });
    }

    /**
     * true starts loading the next page (when loading more is enabled) and tells the
     * OnLoadMoreListener; false ends it.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (!loadingMore) {
            mLoadingMore = false;
            if (mFooterView != null) {
                mFooterView.setVisibility(GONE);
            }
            return;
        }
        // Ignored while already loading or while disabled, so onLoadMore cannot fire twice for one
        // page.
        if (mLoadingMore || !mLoadMoreEnabled) {
            return;
        }
        mLoadingMore = true;
        if (mFooterView != null) {
            mFooterView.setVisibility(VISIBLE);
        }
        // With no listener the flag still stays true and the footer stays visible until
        // setLoadingMore(false).
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Starts a load only when nothing is running and the list cannot scroll further down. An empty
     * adapter is skipped so a list that has nothing to scroll does not page at once. Example: if 8
     * items fill only half the screen, canScrollVertically(1) is false, so the load starts when a
     * scroll comes to rest.
     */
    private void checkLoadMore(RecyclerView recyclerView) {
        if (mRefreshing || mLoadingMore || !mLoadMoreEnabled || mLoadMoreListener == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        if (!recyclerView.canScrollVertically(1)) {
            setLoadingMore(true);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindTarget();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        bindTarget();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindTarget();
    }

    private void bindTarget() {
        RecyclerView target = findRecyclerView(this);
        // Called from three hooks. The identity check makes repeats cost nothing and keeps the
        // listener from being added twice to the same list.
        if (target == mTargetView) {
            return;
        }
        // Detaching from the old list keeps the listener on at most one RecyclerView.
        if (mTargetView != null) {
            mTargetView.removeOnScrollListener(mScrollListener);
        }
        mTargetView = target;
        if (target != null) {
            target.addOnScrollListener(mScrollListener);
        }
    }

    /**
     * Depth-first search in child order, where the first match wins. The footer is skipped, so a
     * RecyclerView inside it is never bound.
     */
    private RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child == mFooterView) {
                continue;
            }
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
