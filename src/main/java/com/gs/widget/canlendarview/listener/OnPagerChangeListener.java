package com.gs.widget.canlendarview.listener;

/**
 * The calendar moved to another month.
 */
public interface OnPagerChangeListener {
    /**
     * @param date year and month (1-12) of the month now shown
     */
    void onPagerChanged(int[] date);
}
