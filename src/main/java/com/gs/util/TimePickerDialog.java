/*
 * Holds one date and time across repeated dialogs. The constructor seeds the fields from the
 * current calendar, each showDateAndTimePickerDialog call builds fresh picker views preset from
 * those fields, and only the confirm button writes back to them. A context that does not implement
 * the interface still gets a working dialog, but with no callbacks.
 */
package com.gs.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Date and time picker. The context passed in is the screen that implements
 * TimePickerDialogInterface; its positiveListener() runs after "确定" has stored the picked values,
 * negativeListener() after "取消". The getters give the last confirmed values (month 1-12, hour
 * 0-23); before any pick they give the moment the dialog was created.
 */
public class TimePickerDialog {

    public interface TimePickerDialogInterface {
        void positiveListener();

        void negativeListener();
    }

    private final Context mContext;
    private final TimePickerDialogInterface mInterface;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;

    public TimePickerDialog(Context context) {
        mContext = context;
        // Null here makes both button handlers skip their callback.
        mInterface = context instanceof TimePickerDialogInterface ? (TimePickerDialogInterface) context : null;
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so March is 2 and is stored as 3.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
    }

    /**
     * Opens the picker preset to the last confirmed values.
     */
    public void showDateAndTimePickerDialog() {
        final DatePicker datePicker = new DatePicker(mContext);
        // DatePicker also counts months from zero, so the stored 3 goes back in as 2.
        datePicker.updateDate(mYear, mMonth - 1, mDay);
        final TimePicker timePicker = new TimePicker(mContext);
        // The 24-hour view keeps the shown hour in the same 0-23 range as mHour.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(mHour);
        timePicker.setCurrentMinute(mMinute);

        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(timePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The date and time pickers stacked together can be taller than the dialog, and the scroll
        // view lets the user reach the time picker.
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.addView(content);

        new AlertDialog.Builder(mContext)
                .setTitle("选择时间")
                .setView(scrollView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing focus first applies a value still being typed into a picker
                        // field before it is read.
                        datePicker.clearFocus();
                        timePicker.clearFocus();
                        mYear = datePicker.getYear();
                        // Converted back from the picker's zero-based month to the stored 1-12
                        // form.
                        mMonth = datePicker.getMonth() + 1;
                        mDay = datePicker.getDayOfMonth();
                        mHour = timePicker.getCurrentHour();
                        mMinute = timePicker.getCurrentMinute();
                        // The fields are already stored when the callback runs, so
                        // positiveListener() can read the new values through the getters.
                        dialog.dismiss();
                        if (mInterface != null) {
                            mInterface.positiveListener();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling writes nothing, so the getters keep the previously confirmed
                        // values.
                        dialog.dismiss();
                        if (mInterface != null) {
                            mInterface.negativeListener();
                        }
                    }
                })
                .show();
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDay() {
        return mDay;
    }

    public int getHour() {
        return mHour;
    }

    public int getMinute() {
        return mMinute;
    }
}
