package com.gs.widget.canlendarview.listener;

import android.view.View;

import com.gs.widget.canlendarview.bean.DateBean;

/**
 * A day was chosen or un-chosen in multiple-choice mode.
 */
public interface OnMultiChooseListener {
    /**
     * @param view      the day cell
     * @param date      the day
     * @param isChecked true when chosen, false when un-chosen
     */
    void onMultiChoose(View view, DateBean date, boolean isChecked);
}
