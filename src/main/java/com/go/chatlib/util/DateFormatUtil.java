/*
 * Labels a chat record time relative to the current day: the time is parsed, compared by year and
 * day of year with today and with yesterday, and formatted in one of four patterns.
 */
package com.go.chatlib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a chat record time ("yyyy-MM-dd HH:mm:ss") into the short label shown above a message.
 */
public class DateFormatUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Today gives "HH:mm", yesterday "昨天 HH:mm", an earlier day of this year "MM月dd日 HH:mm" and
     * any other day "yyyy年MM月dd日 HH:mm". For example, "2019-03-05 08:07:00" read in 2019 but
     * not on 5 or 6 March gives "03月05日 08:07".
     *
     * @throws ParseException when the time does not start with the "yyyy-MM-dd HH:mm:ss" form
     */
    public static String getDateFormat(String time) throws ParseException {
        // SimpleDateFormat keeps mutable parse state, so each call makes its own formatters and
        // none is shared.
        Date date = new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time);
        Calendar msg = Calendar.getInstance();
        msg.setTime(date);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls over the year, so a message from 31 December read on 1 January still
        // counts as yesterday.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        String hourMinute = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        if (sameDay(msg, today)) {
            return hourMinute;
        }
        if (sameDay(msg, yesterday)) {
            return "昨天 " + hourMinute;
        }
        // Only the year is compared here, so a later day of this year also takes this short form.
        if (msg.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
