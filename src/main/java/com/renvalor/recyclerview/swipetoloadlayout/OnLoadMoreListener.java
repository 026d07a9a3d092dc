/*
 * SwipeToLoadLayout calls this once per load, until setLoadingMore(false).
 */
package com.renvalor.recyclerview.swipetoloadlayout;

/**
 * Told by SwipeToLoadLayout to load the next page.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
