/*
 * Callback that reports the position of a clicked item to the listener.
 */
package com.gs.widget.banner;

public interface OnItemClickListener {
    void onItemClick(int position);
}
