// Stand-in for the app's copy of material-calendarview (not served under this package): one day, wrapping the served library's CalendarDay.
package com.calendar.materialcalendarview;

import java.util.Date;

public final class CalendarDay {
	private final com.prolificinteractive.materialcalendarview.CalendarDay day;

	CalendarDay(com.prolificinteractive.materialcalendarview.CalendarDay day) {
		this.day = day;
	}

	/** The start of this day in the default time zone. */
	public Date getDate() {
		return day.getDate();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CalendarDay && day.equals(((CalendarDay) o).day);
	}

	@Override
	public int hashCode() {
		return day.hashCode();
	}

	@Override
	public String toString() {
		return day.toString();
	}
}
