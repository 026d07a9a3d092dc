/*
 * Static helpers that format java.util.Date values as strings with fixed or caller-given patterns,
 * parse strings back into dates, and measure differences in hours, days, weeks and months. They
 * also shift dates by calendar fields and return the bounds of the current day and month. Every
 * method builds its own SimpleDateFormat or Calendar on each call, so no formatter or calendar is
 * shared between calls, and all results follow the JVM default time zone. Some methods build on
 * others: the previous-year, previous-month, previous-week and yesterday helpers format through
 * getDateString, compare_date formats through getStrDate and then reparses, and format relies on
 * isEmpty to choose a default pattern. Most of the formatters and parsers return null for null or
 * empty input and swallow formatting or parsing failures.
 */
package com.gs.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/**
	 * Parses two sample times and prints the whole hours between the second one and the current
	 * clock. Any exception, including a parse failure, is caught and ignored.
	 */
	public void main(String[] agrs) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date now = sdf.parse("2018-04-07 11:30:24");
			// When parsing, "HH" accepts a one-digit hour, so "6:05:40" is read as 06:05:40.
			Date date = sdf.parse("2018-04-07 6:05:40");
			long l = now.getTime() - date.getTime();
			long day = l / 1000 / 3600;

			System.out.println(getNowMinDifference(date));

		} catch (Exception e) {
		}

	}

	/**
	 * Returns the whole hours from date up to now, truncated toward zero and followed by "小时". For
	 * a gap of 5:24:44, 19484 s / 3600 gives "5小时". A future date gives a negative count. A null
	 * date throws inside the try, so the result is "0小时".
	 */
	public static String getNowMinDifference(Date date) {
		Date now = new Date();
		long day = 0;
		try {
			long l = now.getTime() - date.getTime();
			day = l / 1000 / 3600;
		} catch (Exception e) {
		}
		return day + "小时";
	}
	/**
	 * Returns the hours from date1 to date2, signed and truncated the same way. Passing the later
	 * date first gives a negative number, and a null argument leaves the count at 0.
	 */
	public static String getDifferenceHour(Date date1,Date date2) {
		long hour = 0;
		try {
			long l = date2.getTime() - date1.getTime();
			hour = l / 1000 / 3600;
		} catch (Exception e) {
		}
		return hour + "小时";
	}

	/**
	 * Same hour count as getNowMinDifference, but returned as a Long without the suffix. On any
	 * failure the stack trace is printed and 0 is returned.
	 */
	public static Long getNowMinDifferenceNum(Date date) {
		Long chaohour = 0l;
		Date nowData = new Date();
		try {
			Long noray = nowData.getTime();
			Long endDay = date.getTime();
			Long chao = (noray - endDay);
			chaohour = (chao / 1000) / 3600;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return chaohour;
	}
	
	/**
	 * Splits a second count into hours, minutes and seconds, each padded to two digits. Hours do
	 * not wrap at 24: 3725 gives "01:02:05" and 90000 gives "25:00:00".
	 */
	public static String convertSeconds(int seconds) {
        int h = seconds / 3600;
        int m = (seconds % 3600) / 60;
        int s = seconds % 60;
 
        return String.format("%02d:%02d:%02d", h, m, s);
    }

	/**
	 * 获取current date 串
	 */
	public final static String getDateString(Date date) {
		SimpleDateFormat dfDateTime = new SimpleDateFormat("yyyy-MM-dd");

		return dfDateTime.format(date);
	}

	public final static String getDateStr(Date date) {
		SimpleDateFormat dfDateTime = new SimpleDateFormat("yyyyMMdd");

		return dfDateTime.format(date);
	}
	
	/**
	 * 获取current datetime 串
	 */
	public final static String getDateTimeString(Date date) {
		SimpleDateFormat dfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		return dfDateTime.format(date);
	}

	/**
	 * 获取now datetime 串
	 */
	public final static String getNowDateTimeString() {
		Date date = new Date();
		SimpleDateFormat dfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		return dfDateTime.format(date);
	}

	/**
	 * 获取now Date 串
	 */
	public final static String getNowDateString() {
		Date date = new Date();
		SimpleDateFormat dfDateTime = new SimpleDateFormat("yyyy-MM-dd");

		return dfDateTime.format(date);
	}

	/**
	 * 获取当前时间前一年的日期串
	 */
	public final static String getLastYearString(Date date) {
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTime(date);
		// Calendar.add keeps the day inside the target month, so the 29th of February minus one
		// year becomes the 28th.
		cal.add(java.util.Calendar.YEAR, -1);
		return DateUtil.getDateString(cal.getTime());
	}

	/**
	 * 获取当前时间前一月的日期串
	 */
	public final static String getLastMonthString(Date date) {
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTime(date);
		// Day clamping applies here too: the 31st of March minus one month lands on the last day
		// of February.
		cal.add(java.util.Calendar.MONTH, -1);
		return DateUtil.getDateString(cal.getTime());
	}

	/**
	 * 获取当前时间前一周的日期串
	 */
	public final static String getLastWeekString(Date date) {
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTime(date);
		// Subtracts 168 hours, which is seven 24-hour days. The time of day is then dropped
		// because getDateString keeps only the date.
		cal.add(java.util.Calendar.HOUR, -168);
		return DateUtil.getDateString(cal.getTime());
	}

	/**
	 * 获取昨天的日期串
	 */
	public final static String getYesterdayString(Date date) {
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTime(date);
		// Goes back 24 hours and keeps only the date part.
		cal.add(java.util.Calendar.HOUR, -24);
		return DateUtil.getDateString(cal.getTime());
	}

	/**
	 * 获取当前时间的日期串 返回 20020706 型结果
	 */
	public final static String getNoLineNowDateString() {
		Date date = new Date();
		SimpleDateFormat dfDateTime = new SimpleDateFormat("yyyyMMdd");

		return dfDateTime.format(date);
	}

	/**
	 * 获取当前时间的时间戳
	 */
	public final static String getNowTimeStamp() {
		Date date = new Date();
		// Fields are separated by underscores and end with three millisecond digits.
		SimpleDateFormat dfDateTime = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS");

		return dfDateTime.format(date);
	}

	/**
	 * 获取当前时间戳 String 出力 name
	 */
	public final static String getTimeMillis() {
		Date date = new Date();
		// Produces 17 digits: 4 for the year, 2 each for month, day, hour, minute and second, and
		// 3 for milliseconds.
		SimpleDateFormat dfDateTime = new SimpleDateFormat("yyyyMMddHHmmssSSS");

		return dfDateTime.format(date);
	}

	/**
	 * 获取当前时间戳 参照
	 */
	public final static Timestamp getThisTimestamp() {
		Date date = new Date();
		Timestamp time = new Timestamp(date.getTime());

		return time;
	}

	/**
	 * 获取当前时间串，精确到毫秒
	 */
	public final static String getTimeMillis2() {
		Date date = new Date();
		SimpleDateFormat dfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

		return dfDateTime.format(date);
	}

	/**
	 * Maps today's weekday to 0 for Sunday through 6 for Saturday by matching the full Chinese day
	 * name. A name that matches none of the branches also yields 0.
	 */
	public static int getWeek() {
		String week = "";
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		// Formatting to yyyy-MM-dd and parsing back strips the time of day before the day name is
		// taken.
		String today = df.format(c.getTime());
		try {
			Date datet = df.parse(today);
			df = new SimpleDateFormat("EEEE", Locale.CHINA);
			week = df.format(datet);
		} catch (Exception e) {
		}
		int day = 0;
		if (week.equals("星期日")) {
			day = 0;
		} else if (week.equals("星期一")) {
			day = 1;
		} else if (week.equals("星期二")) {
			day = 2;
		} else if (week.equals("星期三")) {
			day = 3;
		} else if (week.equals("星期四")) {
			day = 4;
		} else if (week.equals("星期五")) {
			day = 5;
		} else if (week.equals("星期六")) {
			day = 6;
		}
		return day;
	}

	public static String getWeekCH() {
		String week = "";
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String today = df.format(c.getTime());
		try {
			Date datet = df.parse(today);
			// No locale is passed, so the returned day name follows the JVM default locale rather
			// than the Chinese names matched in getWeek.
			df = new SimpleDateFormat("EEEE");
			week = df.format(datet);
		} catch (Exception e) {
		}
		return week;
	}

	/**
	 * 按照指定的格式，返回日期字符串
	 */
	public static String formatDate(Date date, String format) {
		// The pattern is compiled before the null check, so an invalid pattern throws
		// IllegalArgumentException even when date is null. A failure during formatting is
		// swallowed and the result is null.
		SimpleDateFormat sf = new SimpleDateFormat(format);
		String result = null;
		if (date != null) {
			try {
				result = sf.format(date);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * 由str类型的日期变成Date型日期
	 */
	public static Date getDate(String strDate) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date myDate = null;
		if (strDate != null && strDate.length() > 0) {
			try {
				// parse reads from the start of the string and ignores trailing text, so input
				// such as "yyyy-MM-dd HH:mm" yields midnight of that day. Unparseable input leaves
				// null.
				myDate = format.parse(strDate);
			} catch (ParseException pe) {
			}
		}
		return myDate;
	}

	public static Date getAllDate(String strDate) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (strDate != null && strDate.length() > 0) {
			try {
				// Seconds are required here. A string without them fails to parse, and the method
				// returns null.
				return  format.parse(strDate);
			} catch (ParseException pe) {
			}
		}
		return null;
	}

	public static Date getDateMM(String strDate) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date myDate = null;
		if (strDate != null && strDate.length() > 0) {
			try {
				// Minute precision: seconds and milliseconds of the result are zero. Unparseable
				// input gives null.
				myDate = format.parse(strDate);
			} catch (ParseException pe) {
			}
		}
		return myDate;
	}
	public static Date getDateHH(String strDate) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
		Date myDate = null;
		if (strDate != null && strDate.length() > 0) {
			try {
				// Hour precision: minutes and below are zero.
				myDate = format.parse(strDate);
			} catch (ParseException pe) {
			}
		}
		return myDate;
	}

	public static String getStringAlldate(java.util.Date date) {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String result = null;
		if (date != null) {
			try {
				result = sf.format(date);
			} catch (Exception e) {
			}
		}
		return result;
	}

	public static String getStrDate(java.util.Date date) {
		// Delegates with a date-only pattern, so a null date gives null.
		return getStrDate(date, "yyyy-MM-dd");
	}

	/**
	 * 按照指定的格式，返回日期字符串
	 */
	public static String getStrDate(java.util.Date date, String dateFormat) {
		SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
		String result = null;
		if (date != null) {
			try {
				result = sf.format(date);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Description: 获取日期对应的年份
	 * 
	 * @param date
	 *            日期对象
	 * @return String 年份字符串
	 */
	public static String getYear(java.util.Date date) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy");
		String result = null;
		if (date != null) {
			try {
				result = df.format(date);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Description: 获取日期对应的季度
	 * 
	 * @param date
	 *            日期对象
	 * @return String 季度字符串
	 */
	public static String getQuarter(java.util.Date date) {
		SimpleDateFormat df = new SimpleDateFormat("MM");
		String result = null;
		if (date != null) {
			try {
				// The two-digit month is turned back into 1 to 12 before it is divided by 3.
				int month = Integer.valueOf(df.format(date)).intValue();
				double quarter_month = (double) month / (double) 3;
				// Months 1 to 3 give at most 1.0 and map to "1". Month 4 gives 1.33 and maps to
				// "2". Month 12 gives exactly 4.0 and maps to "4".
				if (quarter_month <= 1)
					result = "1";
				else if (quarter_month <= 2)
					result = "2";
				else if (quarter_month <= 3)
					result = "3";
				else if (quarter_month <= 4)
					result = "4";
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Description: 获取日期对应的月份
	 * 
	 * @param date
	 *            日期对象
	 * @return String 月份字符串
	 */
	public static String getMonth(java.util.Date date) {
		SimpleDateFormat df = new SimpleDateFormat("MM");
		String result = null;
		if (date != null) {
			try {
				result = df.format(date);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Description: 获取日期对应的天数
	 * 
	 * @param date
	 *            日期对象
	 * @return String 天数字符串
	 */
	public static String getDay(java.util.Date date) {
		SimpleDateFormat df = new SimpleDateFormat("dd");
		String result = null;
		if (date != null) {
			try {
				result = df.format(date);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Description: 获取日期对应的小时
	 * 
	 * @param date
	 *            日期对象
	 * @return String 小时字符串
	 */
	public static String getHour(java.util.Date date) {
		SimpleDateFormat df = new SimpleDateFormat("HH");
		String result = null;
		if (date != null) {
			try {
				result = df.format(date);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Description: 获取日期在当年的周数
	 * 
	 * @param date
	 *            日期对象
	 * @return String 周数
	 */
	public static String getWeek(java.util.Date date) {
		// "ww" is the week of the year as two digits. How weeks are numbered depends on the
		// default locale's first weekday and minimal days in the first week.
		SimpleDateFormat df = new SimpleDateFormat("ww");
		String result = null;
		if (date != null) {
			try {
				result = df.format(date);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Description: 获取日期在当年的天数
	 * 
	 * @param date
	 *            日期对象
	 * @return String 天数
	 */
	public static String getDayOfYear(java.util.Date date) {
		String result = null;
		if (date != null) {
			try {
				Calendar calendar = Calendar.getInstance();
				java.util.Calendar.getInstance();
				calendar.clear();
				calendar.setTime(date);
				// DAY_OF_YEAR is 1-based, so the first of January gives "1".
				int day = calendar.get(java.util.Calendar.DAY_OF_YEAR);
				result = String.valueOf(day);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Description: 获取日期对应的年月
	 * 
	 * @param date
	 *            日期对象
	 * @return String 年月字符串
	 */
	public static String getYearMonth(java.util.Date date) {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
		String result = null;
		if (date != null) {
			try {
				result = df.format(date);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Description: 获取日期对应的年月
	 * 
	 * @param date
	 *            日期对象
	 * @return String 年月字符串
	 */
	public static String getYM(java.util.Date date) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
		String result = null;
		if (date != null) {
			try {
				result = df.format(date);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Description: 由str类型的日期(YM)变成Date型日期
	 * 
	 * @param strDate
	 *            日期字符串
	 * @return Date 日期对象
	 */
	public static Date getDateYM(String strDate) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
		Date myDate = null;
		if (strDate != null && strDate.length() > 0) {
			try {
				// The result is midnight on day 1 of the parsed month.
				Long l = format.parse(strDate).getTime();
				myDate = new Date(l);
			} catch (ParseException pe) {
			}
		}
		return myDate;
	}

	/**
	 * 计算两个日期之间相差的月数
	 */
	public static int getMonths(Date date1, Date date2) {
		// Counts complete months between two dates in either order; null for either date gives 0.
		// One is subtracted when the later date's day-of-month is earlier than the earlier date's.
		int iMonth = 0;
		int flag = 0;
		if (date1 == null || date2 == null) {
			return iMonth;
		}
		try {
			Calendar objCalendarDate1 = Calendar.getInstance();
			objCalendarDate1.setTime(date1);

			Calendar objCalendarDate2 = Calendar.getInstance();
			objCalendarDate2.setTime(date2);

			// Both calendars come from getInstance with the same settings, so equality here means
			// the same instant and returns 0.
			if (objCalendarDate2.equals(objCalendarDate1))
				return 0;
			// Swapping makes objCalendarDate2 always the later date, so the count is never
			// negative.
			if (objCalendarDate1.after(objCalendarDate2)) {
				Calendar temp = objCalendarDate1;
				objCalendarDate1 = objCalendarDate2;
				objCalendarDate2 = temp;
			}
			// For example, from the 31st of one month to the 15th of the next, the target day is
			// not yet reached, so flag becomes 1.
			if (objCalendarDate2.get(Calendar.DAY_OF_MONTH) < objCalendarDate1.get(Calendar.DAY_OF_MONTH))
				flag = 1;

			// Worked example: from the 20th of November to the 10th of February the next year, the
			// result is (1*12 + 1 - 1) - 10 = 2 months.
			if (objCalendarDate2.get(Calendar.YEAR) > objCalendarDate1.get(Calendar.YEAR))
				iMonth = ((objCalendarDate2.get(Calendar.YEAR) - objCalendarDate1.get(Calendar.YEAR)) * 12
						+ objCalendarDate2.get(Calendar.MONTH) - flag) - objCalendarDate1.get(Calendar.MONTH);
			else
				iMonth = objCalendarDate2.get(Calendar.MONTH) - objCalendarDate1.get(Calendar.MONTH) - flag;
			return iMonth;
		} catch (Exception e) {
			e.printStackTrace();

			return iMonth;
		}
	}

	/**
	 * 计算两个日期之间相差的天数
	 *
	 * @param date1
	 *            开始日期
	 * @param date2
	 *            结束日期
	 */
	public static int days(Date date1, Date date2) {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		String s_date1, s_date2;
		int int_date1Year, date1Month, date1Day;
		int int_date2Year, date2Month, date2Day;
		int betweenDays;
		long day;
		// Only the calendar date of each argument is kept, by formatting to yyyyMMdd and slicing
		// out the year, month and day.
		s_date1 = df.format(date1);
		s_date2 = df.format(date2);
		int_date1Year = Integer.parseInt(s_date1.substring(0, 4));
		date1Month = Integer.parseInt(s_date1.substring(4, 6));
		date1Day = Integer.parseInt(s_date1.substring(6, 8));
		int_date2Year = Integer.parseInt(s_date2.substring(0, 4));
		date2Month = Integer.parseInt(s_date2.substring(4, 6));
		date2Day = Integer.parseInt(s_date2.substring(6, 8));
		Calendar cal1 = Calendar.getInstance();
		// Only year, month and date are set, so both calendars keep the current time of day from
		// getInstance. Their difference therefore reflects whole days.
		cal1.set(Calendar.YEAR, int_date1Year);
		cal1.set(Calendar.MONTH, date1Month - 1);
		cal1.set(Calendar.DATE, date1Day);
		Calendar cal2 = Calendar.getInstance();
		cal2.set(Calendar.YEAR, int_date2Year);
		cal2.set(Calendar.MONTH, date2Month - 1);
		cal2.set(Calendar.DATE, date2Day);
		// The absolute difference is taken, so the order of the arguments does not matter.
		day = (cal1.getTimeInMillis() > cal2.getTimeInMillis()) ? (cal1.getTimeInMillis() - cal2.getTimeInMillis())
				: (cal2.getTimeInMillis() - cal1.getTimeInMillis());
		// Divides by 86,400,000 ms per day and truncates. For example, the 1st and the 4th of a
		// month give 3.
		betweenDays = (int) (day / (1000 * 60 * 60 * 24));
		return betweenDays;
	}

	/**
	 * 计算两个日期之间相差的天数
	 *
	 * @param date1
	 *            开始日期
	 * @param date2
	 *            结束日期
	 */
	public static int differentDaysByMillisecond(Date date1, Date date2) {
		// Signed and truncated toward zero: 36 hours gives 1, and a date2 earlier than date1 gives
		// a negative count.
		int days = (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
		return days;
	}

	/**
	 * 计算两个日期之间相差的周数
	 *
	 * @param date1
	 *            开始日期
	 * @param date2
	 *            结束日期
	 */
	public static int weeks(Date date1, Date date2) {
		long oneday = 24 * 60 * 60 * 1000;
		long ts1;
		long ts2;
		int week = 0;
		ts1 = date1.getTime();
		ts2 = date2.getTime();
		// Whole weeks of absolute difference.
		week = (int) (Math.abs(ts1 - ts2) / oneday / 7);
		// In both branches the result equals the floor value. For example, 10 days gives 10/7 = 1
		// with remainder 3, and then 1 + 1 - 1 = 1.
		if (Math.abs(ts1 - ts2) / oneday % 7 != 0) {
			week = (int) ((Math.abs(ts1 - ts2) / oneday / 7) + 1);
			week = week - 1;
		} else {
			week = (int) (Math.abs(ts1 - ts2) / oneday / 7);
		}
		return week;
	}

	/**
	 * 指定日期为周几
	 *
	 * @param date
	 *            指定日期
	 */
	public static int dayForWeek(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which differs from the 0 to 6
		// range of getWeek().
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * 获取指定日期的天
	 *
	 * @param date
	 *            指定日期
	 */
	public static int dayForMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * compare two dates,dt1 > dt2 return 1;dt1 = dt2 return 0;dt1 <dt2 return
	 * -1;
	 */
	public static int compare_date(Date date1, Date date2) {
		// Compares by day only: both dates are formatted to yyyy-MM-dd and parsed back, so two
		// times on the same day return 0. Any failure prints the stack trace and returns 0, the
		// same as equal.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String sDate1 = getStrDate(date1);
		String sDate2 = getStrDate(date2);
		try {
			Date dt1 = df.parse(sDate1);
			Date dt2 = df.parse(sDate2);
			if (dt1.getTime() > dt2.getTime()) {
				return 1;
			} else if (dt1.getTime() < dt2.getTime()) {
				return -1;
			} else {
				return 0;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			return 0;
		}
	}

	/**
	 * compare two dates,dt1 > dt2 return 1;dt1 = dt2 return 0;dt1 <dt2 return
	 * -1;
	 */
	public static int compare_date(Date date1, Date date2, String parten) {
		// The pattern sets the precision. "yyyy-MM", for example, compares only year and month.
		// Any failure also returns 0.
		DateFormat df = new SimpleDateFormat(parten);
		String sDate1 = getStrDate(date1, parten);
		String sDate2 = getStrDate(date2, parten);
		try {
			Date dt1 = df.parse(sDate1);
			Date dt2 = df.parse(sDate2);
			if (dt1.getTime() > dt2.getTime()) {
				return 1;
			} else if (dt1.getTime() < dt2.getTime()) {
				return -1;
			} else {
				return 0;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			return 0;
		}
	}

	/**
	 * 对时间加上天数
	 */
	public static Date addDay(Date date, int field) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// A negative field moves the date back, and month and year boundaries roll over: adding 1
		// to the 31st of a month gives the 1st of the next.
		calendar.add(Calendar.DATE, field);
		return calendar.getTime();
	}

	/**
	 * 对时间加上小时
	 */
	public static Date addHour(Date date, int field) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Moves by whole hours, and a negative value moves back. For example, 30 hours forward
		// from 22:00 gives 04:00 two days later.
		calendar.add(Calendar.HOUR, field);
		return calendar.getTime();
	}

	/**
	 * 获取当前时间的第一个时刻 0点时刻
	 *
	 * @return date
	 */
	public static Date getStartTime() {
		Calendar now = Calendar.getInstance();
		// Sets today to 00:00:00.000 in the default time zone.
		now.set(Calendar.HOUR_OF_DAY, now.getActualMinimum(Calendar.HOUR_OF_DAY));
		now.set(Calendar.MINUTE, now.getActualMinimum(Calendar.MINUTE));
		now.set(Calendar.SECOND, now.getActualMinimum(Calendar.SECOND));
		now.set(Calendar.MILLISECOND, now.getActualMinimum(Calendar.MILLISECOND));
		return now.getTime();
	}

	/**
	 * 获取当前时间的最有一个时刻 24点时刻
	 */
	public static Date getEndTime() {
		Calendar now = Calendar.getInstance();
		// Sets today to 23:59:59.999.
		now.set(Calendar.HOUR_OF_DAY, now.getActualMaximum(Calendar.HOUR_OF_DAY));
		now.set(Calendar.MINUTE, now.getActualMaximum(Calendar.MINUTE));
		now.set(Calendar.SECOND, now.getActualMaximum(Calendar.SECOND));
		now.set(Calendar.MILLISECOND, now.getActualMaximum(Calendar.MILLISECOND));
		return now.getTime();
	}

	/**
	 * 获取当天的时间 的每月 第一天
	 */
	public static Date getStartDay() {
		Calendar now = Calendar.getInstance();
		// Moves to day 1 of the current month and then to its first instant.
		now.set(Calendar.DAY_OF_MONTH, now.getActualMinimum(Calendar.DATE));
		now.set(Calendar.HOUR_OF_DAY, now.getActualMinimum(Calendar.HOUR_OF_DAY));
		now.set(Calendar.MINUTE, now.getActualMinimum(Calendar.MINUTE));
		now.set(Calendar.SECOND, now.getActualMinimum(Calendar.SECOND));
		now.set(Calendar.MILLISECOND, now.getActualMinimum(Calendar.MILLISECOND));
		return now.getTime();
	}

	/**
	 * 获取当天的时间 的每月 最后一天最后时刻
	 */
	public static Date getEndDay() {
		Calendar now = Calendar.getInstance();
		// The last day comes from the current month, so a 30-day month gives the 30th at
		// 23:59:59.999.
		now.set(Calendar.DAY_OF_MONTH, now.getActualMaximum(Calendar.DATE));
		now.set(Calendar.HOUR_OF_DAY, now.getActualMaximum(Calendar.HOUR_OF_DAY));
		now.set(Calendar.MINUTE, now.getActualMaximum(Calendar.MINUTE));
		now.set(Calendar.SECOND, now.getActualMaximum(Calendar.SECOND));
		now.set(Calendar.MILLISECOND, now.getActualMaximum(Calendar.MILLISECOND));
		return now.getTime();
	}

	/**
	 * 日期转化为字符串 如果，传入的date不为java.util.Date对象，则抛出运行时异常："要转化的对象必须是日期型对象！"
	 *
	 * @param object
	 *            要转化为字符串的日期对象
	 * @param format
	 *            日期对象的格式
	 * @return 说明：如果，要转化的日期对象为空，则返回null
	 * @throws RuntimeException
	 */
	public static String format(Object object, String format) {
		// Returns null when object is null. A null or blank format falls back to "yyyy-MM-dd
		// HH:mm:ss".
		if (object == null)
			return null;

		SimpleDateFormat sdf;
		try {
			if (isEmpty(format))
				format = "yyyy-MM-dd HH:mm:ss";
			sdf = new SimpleDateFormat(format);
		} catch (RuntimeException exception) {
			// Pattern errors are rethrown with a message, and the original exception is not
			// attached.
			throw new RuntimeException("字符串格式错误！");
		}

		String dateString;
		try {
			// Format.format accepts a Date, or a Number read as epoch milliseconds. Any other type
			// throws, and the exception is replaced by the message below.
			dateString = sdf.format(object);
		} catch (RuntimeException exception) {
			throw new RuntimeException("要转化的对象必须是日期型对象！");
		}

		return dateString;
	}

	/**
	 * 判断对象是否为空
	 *
	 * @param object
	 *            要判断的对象
	 * @return 如果为空，则返回true；否则，返回false
	 */
	public static boolean isEmpty(Object object) {
		// Relies on toString(), so a string made only of whitespace counts as empty.
		if (object == null || object.toString().trim().length() == 0)
			return true;
		else
			return false;
	}

	/**
	 * 对date加上月份数
	 */
	public static Date addMonth(Date date, Integer addNum) {
		Calendar ca = Calendar.getInstance();
		ca.setTime(date);
		// Calendar clamps the day: the 31st of January plus one month gives the last day of
		// February. A null addNum fails when it is unboxed.
		ca.add(Calendar.MONTH, addNum);
		return ca.getTime();
	}


	public static String returnYM(String time) {
		// Keeps only the first two dash-separated parts, so "yyyy-MM-dd" input becomes "yyyy-MM".
		// Input without a dash returns null, and time must not be null.
		String[] strarr = time.split("-");
		if (strarr.length<2) {
			return null;
		}else {
			return strarr[0]+"-"+strarr[1];
		}

	}

	public static String getDateListing(Date orderDate) {
		// Always returns an empty string, whatever orderDate is.
		return "";
	}
}
