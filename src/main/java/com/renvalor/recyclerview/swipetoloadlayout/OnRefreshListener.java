/*
 * Fires once per refresh, again only after setRefreshing(false).
 */
package com.renvalor.recyclerview.swipetoloadlayout;

/**
 * Told by SwipeToLoadLayout to reload the list from the start.
 */
public interface OnRefreshListener {
    void onRefresh();
}
