/*
 * Callbacks the popup menu calls with the position of the item whose text was long-pressed, one
 * method per menu action.
 */
package com.gs.interfaces;

/**
 * The long-press menu of a circle post's text: copy, collect, translate or hide the translation.
 */
public interface OnItemClickPopupMenuListener {
    void onItemClickCopy(int position);

    void onItemClickTranslation(int position);

    void onItemClickHideTranslation(int position);

    void onItemClickCollection(int position);
}
