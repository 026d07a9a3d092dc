/*
 * Shows a range of months in a ViewPager, one page per month, and lets the user toggle days into
 * an ordered list of chosen days. The chained setters only store parsed settings. init() turns
 * them into a page count, installs MonthAdapter and jumps to the first page to show, so it must
 * run after the setters and again after any later change. Each page comes from buildMonth, which
 * lays out a six-by-seven grid and hands every day cell to bindDay. bindDay uses isChoosable to
 * decide whether the cell gets a click handler, and clicks go to onDayClick, which edits
 * mMultiDate, repaints the cell and tells the listener.
 */
package com.gs.widget.canlendarview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.renvalor.model.info.AdConfigInfo;
import com.renvalor.nc.R;
import com.gs.util.ToastUtils;
import com.gs.widget.canlendarview.bean.DateBean;
import com.gs.widget.canlendarview.listener.OnMultiChooseListener;
import com.gs.widget.canlendarview.listener.OnPagerChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar, one month per page, in which several days can be chosen. Configure it with the
 * chained setters, then call {@link #init()}:
 * <pre>
 * calendarView.setStartEndDate("2019.03", "2019.05")     // months that can be paged to
 *         .setDisableStartEndDate("2019.3.5", "2019.5.1") // days that can be chosen
 *         .setInitDate("2019.03")
 *         .setAdConfigInfo(configs)                      // optional booking entry per day
 *         .setMaxChooseDate(7)
 *         .init();
 * </pre>
 * When booking entries are given, only days that have an entry with effectiveStatus true can be
 * chosen, and each day cell shows its discounted price.
 */
public class CalendarView extends ViewPager {

    /**
     * Column headers in grid order. The first entry is the Sunday column, which matches buildMonth
     * counting firstWeekDay from Calendar.SUNDAY.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_DISABLED = Color.parseColor("#CCCCCC");
    private static final int COLOR_CHOSEN_BG = Color.parseColor("#FA241D");

    /**
     * First and last month as {year, month}.
     */
    private int[] mStartMonth;
    private int[] mEndMonth;
    private int[] mInitMonth;
    /**
     * First and last choosable day as {year, month, day}; null means no bound.
     */
    private int[] mDisableStart;
    private int[] mDisableEnd;
    /**
     * Booking entries keyed by key(year, month, day), so zero-padded and unpadded input dates land
     * under the same key. A later entry for the same day replaces an earlier one.
     */
    private Map<String, AdConfigInfo> mConfigByDay = new HashMap<>();
    /**
     * True once a non-empty entry list was given. From then on a day without an effective entry
     * cannot be chosen, even inside the day bounds.
     */
    private boolean mHasConfig;
    private int mMaxChoose = Integer.MAX_VALUE;
    /**
     * Number of month pages. init computes it, and the adapter and the paging methods read it; it
     * stays 0 until init runs.
     */
    private int mCount;

    /**
     * The chosen days in the order they were chosen.
     */
    private final List<DateBean> mMultiDate = new ArrayList<>();
    private OnMultiChooseListener mOnMultiChooseListener;
    private OnPagerChangeListener mOnPagerChangeListener;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param startDate first month, "yyyy.MM"; null means the current month
     * @param endDate   last month, "yyyy.MM"; null means the first month
     */
    public CalendarView setStartEndDate(String startDate, String endDate) {
        // A text with fewer than two numbers parses to null, which init then treats the same as a
        // null argument.
        mStartMonth = parse(startDate, 2);
        mEndMonth = parse(endDate, 2);
        return this;
    }

    /**
     * @param startDate first choosable day, "yyyy.M.d"; null means no lower bound
     * @param endDate   last choosable day, "yyyy.M.d"; null means no upper bound
     */
    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        // A text with fewer than three numbers becomes null and so removes that bound.
        mDisableStart = parse(startDate, 3);
        mDisableEnd = parse(endDate, 3);
        return this;
    }

    /**
     * @param initDate month shown first, "yyyy.MM"
     */
    public CalendarView setInitDate(String initDate) {
        mInitMonth = parse(initDate, 2);
        return this;
    }

    /**
     * One entry per bookable day, its effectiveTime being the day ("yyyy-MM-dd"). Null or empty
     * leaves every day in range choosable.
     */
    public CalendarView setAdConfigInfo(List<AdConfigInfo> adConfigInfos) {
        // Clearing first makes each call replace the previous entries rather than add to them.
        mConfigByDay.clear();
        mHasConfig = adConfigInfos != null && !adConfigInfos.isEmpty();
        if (mHasConfig) {
            for (AdConfigInfo info : adConfigInfos) {
                // An entry whose time has fewer than three numbers is skipped. While mHasConfig is
                // true, that leaves its day unchoosable.
                int[] day = parse(info.getEffectiveTime(), 3);
                if (day != null) {
                    mConfigByDay.put(key(day[0], day[1], day[2]), info);
                }
            }
        }
        return this;
    }

    /**
     * At most this many days can be chosen; 0 or less means no limit.
     */
    public CalendarView setMaxChooseDate(int max) {
        mMaxChoose = max > 0 ? max : Integer.MAX_VALUE;
        return this;
    }

    /**
     * Builds the month pages from the settings and shows the initial month.
     */
    public void init() {
        Calendar now = Calendar.getInstance();
        // With no start month set, the current month is used; Calendar.MONTH is 0-based, hence the
        // +1.
        if (mStartMonth == null) {
            mStartMonth = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1};
        }
        // An end before the start collapses the range to one month, so mCount is always at least
        // 1. For 2019.03 to 2019.05 the indices are 24230 and 24232, giving mCount 3.
        if (mEndMonth == null || monthIndex(mEndMonth) < monthIndex(mStartMonth)) {
            mEndMonth = mStartMonth;
        }
        mCount = monthIndex(mEndMonth) - monthIndex(mStartMonth) + 1;
        // Choices from an earlier init are dropped, since the new range or entries may rule them
        // out.
        mMultiDate.clear();
        // Keeping every month page alive means paging does not destroy built pages, so their cells
        // keep the chosen look. It also lets onMeasure see all months as children.
        setOffscreenPageLimit(Math.max(1, mCount));
        setAdapter(new MonthAdapter());
        // Removes the listener of an earlier init so it does not fire twice. Note that it also
        // removes any page listener added from outside.
        clearOnPageChangeListeners();
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mOnPagerChangeListener != null) {
                    mOnPagerChangeListener.onPagerChanged(monthAt(position));
                }
            }
        });
        int initPage = 0;
        if (mInitMonth != null) {
            // The wanted month is clamped into the range. With a 2019.03 to 2019.05 range, an
            // initial month of 2019.07 gives 4, which is clamped to page 2.
            initPage = Math.max(0, Math.min(mCount - 1, monthIndex(mInitMonth) - monthIndex(mStartMonth)));
        }
        setCurrentItem(initPage, false);
    }

    public void lastMonth() {
        // Both paging methods stop at the first and last month instead of wrapping around.
        if (getCurrentItem() > 0) {
            setCurrentItem(getCurrentItem() - 1);
        }
    }

    public void nextMonth() {
        if (getCurrentItem() < mCount - 1) {
            setCurrentItem(getCurrentItem() + 1);
        }
    }

    /**
     * The chosen days, in the order they were chosen.
     */
    public List<DateBean> getMultiDate() {
        // Callers get a new list, so changing it does not change the view's choices; the DateBean
        // objects in it are shared.
        return new ArrayList<>(mMultiDate);
    }

    public void setOnMultiChooseListener(OnMultiChooseListener listener) {
        mOnMultiChooseListener = listener;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        mOnPagerChangeListener = listener;
    }

    /**
     * A ViewPager ignores wrap_content; here the height follows the tallest month page.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a non-exact height, such as wrap_content, triggers the extra measuring; an exact
        // height is passed straight on.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each page is measured again with no height limit, to find its natural height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // The tallest page becomes an exact height for the final pass. With no children the
            // height is 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static int monthIndex(int[] yearMonth) {
        // Counts months from year 0 so that months compare and subtract as plain ints; 2019.03
        // gives 2019*12+2 = 24230.
        return yearMonth[0] * 12 + yearMonth[1] - 1;
    }

    private int[] monthAt(int position) {
        int index = monthIndex(mStartMonth) + position;
        // Reverses monthIndex. Page 2 from 2019.03 is index 24232, giving 24232/12 = 2019 and
        // 24232%12+1 = 5.
        return new int[]{index / 12, index % 12 + 1};
    }

    private static String key(int year, int month, int day) {
        // Numbers are joined without padding, so input "2019-03-05" and a grid cell for 2019.3.5
        // both give "2019-3-5".
        return year + "-" + month + "-" + day;
    }

    private static int dayValue(int year, int month, int day) {
        // Packs a date into one int that sorts by date, e.g. 2019.3.5 gives 20190305. The order
        // holds because month*100+day stays below 10000.
        return year * 10000 + month * 100 + day;
    }

    /**
     * Reads the first parts numbers of a date such as "2019.03", "2019.3.5" or "2019-03-05";
     * null when the text has fewer numbers.
     */
    private static int[] parse(String text, int parts) {
        if (text == null) {
            return null;
        }
        // Splitting on every run of non-digits accepts ".", "-" or any other separator. A leading
        // separator yields an empty first piece, which is skipped below. Minus signs are dropped
        // too, so no number comes out negative.
        String[] pieces = text.trim().split("[^0-9]+");
        List<Integer> numbers = new ArrayList<>();
        for (String piece : pieces) {
            if (!piece.isEmpty()) {
                // A run of digits too large for an int makes parseInt throw NumberFormatException.
                numbers.add(Integer.parseInt(piece));
            }
        }
        // Numbers beyond parts are ignored, so "2019.3.5" read with two parts gives {2019, 3}.
        if (numbers.size() < parts) {
            return null;
        }
        int[] result = new int[parts];
        for (int i = 0; i < parts; i++) {
            result[i] = numbers.get(i);
        }
        return result;
    }

    private boolean isChoosable(int year, int month, int day) {
        int value = dayValue(year, month, day);
        // Both bounds are inclusive, so the boundary days themselves can be chosen.
        if (mDisableStart != null && value < dayValue(mDisableStart[0], mDisableStart[1], mDisableStart[2])) {
            return false;
        }
        if (mDisableEnd != null && value > dayValue(mDisableEnd[0], mDisableEnd[1], mDisableEnd[2])) {
            return false;
        }
        if (mHasConfig) {
            AdConfigInfo info = mConfigByDay.get(key(year, month, day));
            // When entries exist, a day can be chosen only if it has an entry whose effective
            // status is true.
            return info != null && info.isEffectiveStatus();
        }
        return true;
    }

    private int indexOfChosen(int year, int month, int day) {
        // Matches on the date numbers rather than on DateBean objects, because a new bean is made
        // for each choice.
        for (int i = 0; i < mMultiDate.size(); i++) {
            int[] solar = mMultiDate.get(i).getSolar();
            if (solar[0] == year && solar[1] == month && solar[2] == day) {
                return i;
            }
        }
        return -1;
    }

    private void onDayClick(View cell, int year, int month, int day) {
        int index = indexOfChosen(year, month, day);
        DateBean bean;
        boolean checked;
        // An already chosen day is un-chosen. This path skips the limit check, so un-choosing
        // works even at the limit.
        if (index >= 0) {
            bean = mMultiDate.remove(index);
            checked = false;
        } else {
            // At the limit a new choice is refused with a toast. Nothing changes, and the listener
            // is not called.
            if (mMultiDate.size() >= mMaxChoose) {
                ToastUtils.showToast(getContext(), "最多只能选择" + mMaxChoose + "天");
                return;
            }
            // The bean carries the day's entry, or null when no entries were given.
            bean = new DateBean(new int[]{year, month, day}, mConfigByDay.get(key(year, month, day)));
            mMultiDate.add(bean);
            checked = true;
        }
        showChosen(cell, checked);
        if (mOnMultiChooseListener != null) {
            // On un-choose the listener gets the removed bean, the same object it got when the day
            // was chosen.
            mOnMultiChooseListener.onMultiChoose(cell, bean, checked);
        }
    }

    private void showChosen(View cell, boolean chosen) {
        TextView solarDay = (TextView) cell.findViewById(R.id.solar_day);
        TextView lunarDay = (TextView) cell.findViewById(R.id.lunar_day);
        // Both looks are set explicitly, so this repaints correctly in either direction and on
        // freshly built cells.
        cell.setBackgroundColor(chosen ? COLOR_CHOSEN_BG : Color.TRANSPARENT);
        solarDay.setTextColor(chosen ? Color.WHITE : COLOR_NORMAL);
        lunarDay.setTextColor(chosen ? Color.WHITE : COLOR_NORMAL);
    }

    /**
     * Text under the day number: the day's discounted price, or "已满" for a day that has an
     * entry but is not available.
     */
    private String subText(int year, int month, int day) {
        AdConfigInfo info = mConfigByDay.get(key(year, month, day));
        if (info == null) {
            // There is no entry, and so no text, for every day when no entries were given.
            return "";
        }
        if (!info.isEffectiveStatus()) {
            return "已满";
        }
        double price = info.getDiscountPrice();
        if (Double.isNaN(price)) {
            return "";
        }
        // Whole prices drop the decimal part: 88.0 shows as ￥88 and 88.5 as ￥88.5.
        return price == Math.floor(price) ? "￥" + (long) price : "￥" + price;
    }

    private View buildMonth(int[] yearMonth) {
        Context context = getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(context);
        for (String name : WEEK_DAYS) {
            TextView week = new TextView(context);
            week.setText(name);
            week.setGravity(Gravity.CENTER);
            week.setTextColor(COLOR_NORMAL);
            // 8dp converted to pixels with the screen density.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            week.setPadding(0, padding, 0, padding);
            header.addView(week, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        page.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the year, the 0-based month and day 1 are
        // set.
        calendar.clear();
        calendar.set(yearMonth[0], yearMonth[1] - 1, 1);
        // 0 for Sunday through 6 for Saturday, which is the number of empty cells before day 1.
        int firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LayoutInflater inflater = LayoutInflater.from(context);

        // Six rows of seven cells cover every month; cells outside the month stay empty.
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                // March 2019 starts on a Friday, so firstWeekDay is 5, and row 0 column 5 gives
                // day 0*7+5-5+1 = 1. Six rows are needed because a month can reach 6+31 = 37
                // cells.
                final int day = row * 7 + column - firstWeekDay + 1;
                View cell;
                if (day < 1 || day > daysInMonth) {
                    // A Space takes its weighted share of width but draws nothing and has no click
                    // handler.
                    cell = new Space(context);
                } else {
                    cell = inflater.inflate(R.layout.item_calendar_day, line, false);
                    bindDay(cell, yearMonth[0], yearMonth[1], day);
                }
                line.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            page.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return page;
    }

    private void bindDay(View cell, final int year, final int month, final int day) {
        TextView solarDay = (TextView) cell.findViewById(R.id.solar_day);
        TextView lunarDay = (TextView) cell.findViewById(R.id.lunar_day);
        TextView startEnd = (TextView) cell.findViewById(R.id.start_end);
        solarDay.setText(String.valueOf(day));
        lunarDay.setText(subText(year, month, day));
        lunarDay.setVisibility(View.VISIBLE);
        // The start_end view is never filled here and is always hidden.
        startEnd.setVisibility(View.GONE);
        if (isChoosable(year, month, day)) {
            // A rebuilt page takes the chosen look from mMultiDate.
            showChosen(cell, indexOfChosen(year, month, day) >= 0);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(v, year, month, day);
                }
            });
        } else {
            solarDay.setTextColor(COLOR_DISABLED);
            lunarDay.setTextColor(COLOR_DISABLED);
            // A day that cannot be chosen has no click handler and is not clickable.
            cell.setOnClickListener(null);
            cell.setClickable(false);
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is built from scratch for its month, reading the current settings and the
            // chosen list.
            View page = buildMonth(monthAt(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object returned by instantiateItem.
            return view == object;
        }
    }
}
