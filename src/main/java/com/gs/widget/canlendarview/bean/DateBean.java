/*
 * Holds one chosen day's numbers and the booking entry looked up for it. CalendarView creates one
 * for each new choice and passes it to its listener.
 */
package com.gs.widget.canlendarview.bean;

import com.renvalor.model.info.AdConfigInfo;

/**
 * One day cell of the calendar.
 */
public class DateBean {

    /**
     * Year, month (1-12) and day of month.
     */
    private int[] solar;
    /**
     * The day's booking entry, null when the server sent none for this day.
     */
    private AdConfigInfo adConfigInfo;

    public DateBean(int[] solar, AdConfigInfo adConfigInfo) {
        this.solar = solar;
        this.adConfigInfo = adConfigInfo;
    }

    public int[] getSolar() {
        return solar;
    }

    public AdConfigInfo getAdConfigInfo() {
        return adConfigInfo;
    }
}
