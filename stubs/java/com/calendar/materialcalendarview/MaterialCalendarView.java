// Stand-in for the app's copy of material-calendarview (not served under this package): the served calendar, with the listener of this package.
package com.calendar.materialcalendarview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

public class MaterialCalendarView extends com.prolificinteractive.materialcalendarview.MaterialCalendarView {

	public MaterialCalendarView(Context context) {
		super(context);
	}

	public MaterialCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnDateChangedListener(final OnDateSelectedListener listener) {
		if (listener == null) {
			super.setOnDateChangedListener((com.prolificinteractive.materialcalendarview.OnDateSelectedListener) null);
			return;
		}
		super.setOnDateChangedListener(new com.prolificinteractive.materialcalendarview.OnDateSelectedListener() {
			@Override
			public void onDateSelected(@NonNull com.prolificinteractive.materialcalendarview.MaterialCalendarView widget,
					@NonNull com.prolificinteractive.materialcalendarview.CalendarDay date, boolean selected) {
				listener.onDateSelected(MaterialCalendarView.this, new CalendarDay(date), selected);
			}
		});
	}
}
