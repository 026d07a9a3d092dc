package com.gs.util;

import com.gs.widget.canlendarview.bean.DateBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Time transformation tool class
 * Provides methods for converting between relative time formats,
 * handling date string conversions, formatting dates,
 * sorting dates, and adjusting date components.
 */
public class TimeUtil {

    //Years in milliseconds
    private static final long year = 31L * 24 * 60 * 60 * 1000 * 12;
    //Months in milliseconds
    private static final long month = 31 * 24 * 60 * 60 * 1000L;
    //Days in milliseconds
    private static final long day = 24 * 60 * 60 * 1000L;
    //Hours in milliseconds
    private static final long hour = 60 * 60 * 1000L;
    //Minutes in milliseconds
    private static final long minute = 60 * 1000L;

    /**
     * Converts a given date string into a relative time format
     * (e.g. "1 year ago", "2 months ago", etc.).
     *
     * @param dateStr Date string in the format "yyyy-MM-dd HH:mm:ss"
     * @return A string representing the relative time difference
     * (e.g., "1 year ago", "2 days ago") or null if parsing fails
     * or the time is invalid.
     */
    public static String getTimeFormatText(String dateStr) {
        // A null or unparseable string is caught here and leads to a null return, not an
        // exception.
        Date date = null;
        try {
            date = ConverToDate(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) {
            return null;
        }
        // A date in the future gives a negative diff, which passes no threshold and takes the
        // final branch.
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        // Comparisons are strict and the division truncates, so a diff of exactly one unit falls
        // to the next smaller unit, and 25 hours (90,000,000 ms) gives 1 day.
        if (diff > year) {
            r = (diff / year);
            return r + "\u5e74\u524d";
        }
        if (diff > month) {
            r = (diff / month);
            return r + "\u4e2a\u6708\u524d";
        }
        if (diff > day) {
            r = (diff / day);
            return r + "\u5929\u524d";
        }
        if (diff > hour) {
            r = (diff / hour);
            return r + "\u4e2a\u5c0f\u65f6\u524d";
        }
        if (diff > minute) {
            r = (diff / minute);
            return r + "\u5206\u949f\u524d";
        }
        return "\u521a\u521a";
    }

    /**
     * Converts a date string in "yyyy-MM-dd HH:mm:ss" format into a
     * Date object using SimpleDateFormat.
     *
     * @param dateStr The date string to convert.
     * @return The converted Date object.
     * @throws Exception If parsing the date string fails.
     */
    public static Date ConverToDate(String dateStr) throws Exception {
        // A new formatter on each call, because SimpleDateFormat keeps mutable state and must not
        // be shared across threads. Text after the seconds field is ignored by parse.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.parse(dateStr);
    }

    /**
     * Transforms a list of date beans into a list of formatted date
     * strings in "yyyy-MM-dd" format, after converting and ensuring
     * single-digit values are padded with zeros.
     *
     * @param dataBeans List of DateBean objects containing solar dates.
     * @return A sorted list of transformed date strings.
     */
    public static List<String> TransformationDete(List<DateBean> dataBeans) {
        final List<String> list = new ArrayList<>();
        // Each bean must return an array of at least three ints from getSolar(), or indexing
        // throws.
        for (int i = 0; i < dataBeans.size(); i++) {
            DateBean dateBean = dataBeans.get(i);
            String str = returnZeroValue(dateBean.getSolar()[0]) + "-" + returnZeroValue(dateBean.getSolar()[1]) + "-" + returnZeroValue(dateBean.getSolar()[2]);
            list.add(str);
        }
        // Duplicate dates collapse to one entry during sorting.
        return sortDeteDesc(list);
    }

    /**
     * Formats a list of dates into a string where dates are
     * joined with a Chinese comma and formatted as "yyyy/MM/dd",
     * iterating the list from its last element to its first.
     *
     * @param list List of date strings in "yyyy-MM-dd" format.
     * @return A single string with dates formatted and joined
     * with commas.
     */
    public static String dateTMoth(List<String> list) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            // Reads from the end, so a list sorted latest-first comes out earliest-first.
            String dateStr = list.get(list.size() - 1 - i);
            String[] date = dateStr.split("-");
            // A malformed entry stops the loop; entries already joined are kept and the rest are
            // dropped.
            if (date.length < 3) {
                break;
            }
            String str = date[0] + "/" + date[1] + "/" + date[2];
            // The separator goes before every entry but the first, so no trailing comma is left.
            if (0 == i) {
                //First data append
                stringBuffer.append(str);
            } else {
                //The rest of the number append plus comma
                stringBuffer.append("，");
                stringBuffer.append(str);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Sorts a list of date strings in descending order (latest date first).
     * The sorting is based on milliseconds of the parsed date.
     *
     * @param dataList List of date strings in "yyyy-MM-dd" format.
     * @return A sorted list of date strings in descending order.
     */
    public static List<String> sortDeteDesc(List<String> dataList) {
        List<String> list = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Keyed by epoch millis, so entries come out ascending and equal dates overwrite each
        // other; the last string for a date wins.
        Map<Long, String> tempMap = new TreeMap<>();
        try {
            // On the first parse failure the loop ends, and only the dates parsed before it are
            // returned.
            for (int i = 0; i < dataList.size(); i++) {
                String dateStr = dataList.get(i);
                tempMap.put(simpleDateFormat.parse(dateStr).getTime(), dateStr);
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        list.addAll(tempMap.values());
        // Reverses the ascending map order to latest-first.
        Collections.reverse(list);

        return list;
    }

    /**
     * Pads a single-digit integer with a preceding zero and
     * returns it as a string.
     *
     * @param num The integer to format.
     * @return The number as a string, padded with a leading zero
     * if it is below 10.
     */
    public static String returnZeroValue(int num) {
        // Only values below 10 are padded, so 7 gives "07" and 12 stays "12".
        if (num < 10) {
            return "0" + num;
        }
        return String.valueOf(num);
    }
}
