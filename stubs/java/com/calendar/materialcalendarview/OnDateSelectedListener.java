// Stand-in for the app's copy of material-calendarview (not served under this package): told when a day is selected or unselected.
package com.calendar.materialcalendarview;

import android.support.annotation.NonNull;

public interface OnDateSelectedListener {
	void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
