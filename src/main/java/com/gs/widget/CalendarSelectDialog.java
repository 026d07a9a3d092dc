/*
 * A bottom-anchored, full-width sheet that lets the user pick several days in a CalendarView
 * bounded by a PlanNeedCode's start and end days and capped at its needed count. Each check or
 * uncheck updates the selection state kept in savaViewMap, mSelectDates and mAdConfigInfos,
 * relabels the earliest and latest chosen cells, and recomputes the display string, the
 * comma-joined request string and the remaining-day counter. Nothing is reported until the commit
 * button is tapped, which hands those values to the SelectDatesListener and leaves the dialog
 * open. Showing and dismissing slide the root view, and the window closes only when the dismiss
 * animation ends.
 */
package com.gs.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvalor.model.info.AdConfigInfo;
import com.renvalor.model.models.PlanNeedCode;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.gs.util.TimeUtil;
import com.gs.widget.canlendarview.CalendarView;
import com.gs.widget.canlendarview.bean.DateBean;
import com.gs.widget.canlendarview.listener.OnMultiChooseListener;
import com.gs.widget.canlendarview.listener.OnPagerChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CalendarSelectDialog extends Dialog implements View.OnClickListener {
    private Animation mShowAnim;
    private Animation mDismissAnim;
    private boolean isDismissing;
    private View mRootView;
    private CalendarView calendarView;
    private TextView mTitleTx;
    private ImageView mLastMounthIv;
    private ImageView mNextMouthIv;
    private TextView mNeedDayTv;
    private Button mCommitBtn;
    private SelectDatesListener onSelectDatesListener;
    /**
     * Text built by TimeUtil from the calendar's chosen days; null until the first check or
     * uncheck.
     */
    private String mShowDateValues;
    /**
     * Comma-separated, zero-padded year-month-day list of the chosen days; null until the first
     * check or uncheck.
     */
    private String mRequestValues;
    /**
     * Maps each chosen day's unpadded year-month-day key to the cell view that was checked, so its
     * start or end label can be reset later.
     */
    private Map<String, View> savaViewMap;
    /**
     * Chosen days as year.month.day strings in the order they were checked; an uncheck removes the
     * first equal entry.
     */
    private ArrayList<String> mSelectDates;
    /**
     * The AdConfigInfo of each chosen day, added and removed alongside mSelectDates.
     */
    private ArrayList<AdConfigInfo> mAdConfigInfos;
    private int mSize = 0;
    private Context context;


    /**
     * Window placement is set before the content, and initView must precede initAnim and
     * initCalendarView because both use the inflated views.
     */
    public CalendarSelectDialog(@NonNull Context context, PlanNeedCode planNeedCode, List<String> dates) {
        super(context, R.style.ActionAddressDialog);
        this.context = context;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        initView(context);
        initAnim(context);
        initCalendarView(planNeedCode, dates);
    }


    private void initView(Context context) {
        savaViewMap = new HashMap<>();
        mSelectDates = new ArrayList<>();
        mAdConfigInfos = new ArrayList<>();
        View report = View.inflate(context, R.layout.dialog_calendar, null);
        mRootView = report;
        calendarView = (CalendarView) report.findViewById(R.id.calendar);
        mTitleTx = (TextView) report.findViewById(R.id.calendar_title);
        mLastMounthIv = (ImageView) report.findViewById(R.id.last_month_iv);
        mNextMouthIv = (ImageView) report.findViewById(R.id.next_month_iv);
        mNeedDayTv = (TextView) report.findViewById(R.id.need_day_tv);
        mCommitBtn = (Button) report.findViewById(R.id.commit_tv);
        mCommitBtn.setOnClickListener(this);
        mLastMounthIv.setOnClickListener(this);
        mNextMouthIv.setOnClickListener(this);
        // The cancel button id comes from the chat library's R class, while the other ids come
        // from the app's.
        View mCancelIv = report.findViewById(com.go.chatlib.R.id.cancel_btn);
        mCancelIv.setOnClickListener(this);
        setContentView(report);
    }

    private void initAnim(Context context) {
        Display mDisplay;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = wm.getDefaultDisplay();
        // The root has not been laid out yet, so getHeight returns 0 here and both animations run
        // between a full-screen-height offset and the view's resting position.
        int screenHeight = mDisplay.getHeight();
        float rootViewHeight = mRootView.getHeight();
        mShowAnim = new TranslateAnimation(0, 0, screenHeight, rootViewHeight);
        mShowAnim.setDuration(300);
        mDismissAnim = new TranslateAnimation(0, 0, rootViewHeight, screenHeight);
        // The real close happens in onAnimationEnd, so dismiss returns before the window is gone
        // and the window stays up for the 400 ms slide.
        mDismissAnim.setDuration(400);
        mDismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                doDismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    public void show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            return;
        }
        // The window is shown first so the root view is attached when the slide-in starts.
        super.show();
        mRootView.startAnimation(mShowAnim);
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mRootView.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        // A second dismiss during the slide-out is ignored; doDismiss clears the flag after the
        // window closes.
        if (isDismissing) {
            return;
        }
        isDismissing = true;
        mRootView.startAnimation(mDismissAnim);
    }

    private void doDismiss() {
        super.dismiss();
        isDismissing = false;
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.go.chatlib.R.id.cancel_btn:
                // Cancel slides the sheet out but does not notify the listener.
                dismiss();
                break;
            case R.id.last_month_iv:
                lastMonth();
                break;
            case R.id.next_month_iv:
                nextMonth();
                break;
            // Commit passes the latest computed strings and the live lists themselves and does not
            // close the dialog; before any selection the two strings are null and the lists empty.
            case R.id.commit_tv:
                if (onSelectDatesListener != null) {
                    onSelectDatesListener.onDates(mShowDateValues, mRequestValues, mSelectDates, mAdConfigInfos);
                }
                break;
        }
    }

    public void setOnDatesListener(SelectDatesListener onSelectDatesListener) {
        this.onSelectDatesListener = onSelectDatesListener;
    }

    /**
     * Converts the plan's start and end days into year.month form for the calendar's page range
     * and first page, and into year.month.day form for the selectable range, then caps choices at
     * getNeedNum. A day string with too few dash-separated parts makes these helpers return null.
     */
    private void initCalendarView(final PlanNeedCode planNeedCode, final List<String> dates) {
        final String start = returnYM(planNeedCode.getStartDay());
        final String end = returnYM(planNeedCode.getEndDay());
        final String pointStart = returnPoint(planNeedCode.getStartDay());
        final String pointEnd = returnPoint(planNeedCode.getEndDay());
        calendarView.setStartEndDate(start, end)
                .setDisableStartEndDate(pointStart, pointEnd)
                .setInitDate(start)
                .setAdConfigInfo(planNeedCode.getAdConfigInfos())
                .setMaxChooseDate(planNeedCode.getNeedNum())
                .init();
        // The counter starts at the full needed number and drops as days are chosen.
        mNeedDayTv.setText(planNeedCode.getNeedNum() + "");
        // The title joins the first two dash-separated parts of the start day with the year and
        // month characters; with fewer than three parts the layout's title text is kept.
        String[] split = planNeedCode.getStartDay().split("-");
        if (split.length > 2) {
            mTitleTx.setText(split[0] + "年" + (split[1]) + "月");
        }

        calendarView.setOnMultiChooseListener(new OnMultiChooseListener() {
            @Override
            public void onMultiChoose(View view, DateBean date, boolean isChecked) {
                // Keys use the raw solar numbers without padding, e.g. solar values {year, 3, 5}
                // give key year-3-5 and value year.3.5; the same day always yields the same key,
                // so an uncheck finds the view stored when it was checked.
                String key = date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2];
                String value = date.getSolar()[0] + "." + date.getSolar()[1] + "." + date.getSolar()[2];
                AdConfigInfo adConfigInfo = date.getAdConfigInfo();
                if (isChecked) {
                    savaViewMap.put(key, view);
                    mSelectDates.add(value);
                    mAdConfigInfos.add(adConfigInfo);
                } else {
                    // The cell is reset to its plain label before it is forgotten, because the
                    // relabeling loop below only visits days still chosen.
                    View view1 = savaViewMap.get(key);
                    setDefalutDay(view1);
                    savaViewMap.remove(key);
                    mSelectDates.remove(value);
                    mAdConfigInfos.remove(adConfigInfo);
                }
                // With one chosen day endDate is the empty string, which matches no key, so only
                // that day gets the start label; with more, the start and end picks get their
                // labels and every other chosen cell is reset, clearing labels left from an
                // earlier start or end. An empty map skips relabeling.
                if (!savaViewMap.isEmpty()) {
                    Log.i("CalendarSelectDialog", "最小日期 == " + getStartDateKey(savaViewMap));
                    String startDate = getStartDateKey(savaViewMap);
                    String endDate;
                    if (savaViewMap.size() == 1) {
                        endDate = "";
                    } else {
                        endDate = getEndDateKey(savaViewMap);
                    }
                    for (Map.Entry<String, View> entry : savaViewMap.entrySet()) {
                        String key1 = entry.getKey();
                        View value1 = entry.getValue();
                        if (key1.equals(startDate)) {
                            setStartDay(value1, 1);
                        } else if (key1.equals(endDate)) {
                            setStartDay(value1, 2);
                        } else {
                            setDefalutDay(value1);
                        }
                    }
                }
                // The strings and count are rebuilt from the calendar's own multi-selection, not
                // from the local lists. Each day is zero-padded, e.g. solar {year, 3, 5} becomes
                // year-03-05, and entries are joined by commas with no trailing separator.
                List<DateBean> multiDate = calendarView.getMultiDate();
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < multiDate.size(); i++) {
                    DateBean date1 = multiDate.get(i);
                    String s = returnZeroValue(date1.getSolar()[1]) + "/" + returnZeroValue(date1.getSolar()[2]);
                    String s1 = returnZeroValue(date1.getSolar()[0]) + "-" + returnZeroValue(date1.getSolar()[1]) + "-" + returnZeroValue(date1.getSolar()[2]);
                    if (i == 0) {
                        buffer.append(s1);
                    } else {
                        buffer.append(",");
                        buffer.append(s1);
                    }
                }
                String s = TimeUtil.dateTMoth(TimeUtil.TransformationDete(multiDate));
                mShowDateValues = s;
                mRequestValues = buffer.toString();
                mSize = multiDate.size();
                // Remaining count is the needed number minus the chosen count, e.g. need 5 with 2
                // chosen shows 3.
                mNeedDayTv.setText(planNeedCode.getNeedNum() - multiDate.size() + "");
            }
        });

        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // Page changes rewrite the title from the page's year and month numbers, unpadded.
                mTitleTx.setText(date[0] + "年" + date[1] + "月");
            }
        });

    }

    /**
     * Hides the lunar text and shows the start_end label, both in white; mode 1 writes the start
     * text, any other mode the end text.
     */
    private void setStartDay(View view1, int mode) {
        TextView text = (TextView) view1.findViewById(R.id.lunar_day);
        TextView start_end = (TextView) view1.findViewById(R.id.start_end);
        text.setTextColor(Color.WHITE);
        start_end.setTextColor(Color.WHITE);
        text.setVisibility(View.GONE);
        start_end.setVisibility(View.VISIBLE);
        if (mode == 1) {
            start_end.setText("开始");
        } else {
            start_end.setText("结束");
        }
    }

    /**
     * Restores the lunar text and hides start_end; the white text colour set by setStartDay is not
     * reset here.
     */
    private void setDefalutDay(View view1) {
        TextView text = (TextView) view1.findViewById(R.id.lunar_day);
        TextView start_end = (TextView) view1.findViewById(R.id.start_end);
        text.setVisibility(View.VISIBLE);
        start_end.setVisibility(View.GONE);
    }


    public void lastMonth() {
        calendarView.lastMonth();
    }

    public void nextMonth() {
        calendarView.nextMonth();
    }


    public interface SelectDatesListener {
        void onDates(String dates, String datesVAlues, List<String> selectDates, ArrayList<AdConfigInfo> adConfigInfos);
    }

    /**
     * Folds over the keys, keeping as the candidate whatever CalculateUtils.isDateOneBigger
     * returns for the current candidate and the next key; an empty map returns null. Its result is
     * used as the start-date key.
     */
    private String getStartDateKey(Map<String, View> map) {
        String starDate = null;
        Set<Map.Entry<String, View>> entries = map.entrySet();
        for (Map.Entry<String, View> entry : entries) {
            String key = entry.getKey();
            if (starDate == null) {
                starDate = key;
            } else {
                starDate = CalculateUtils.isDateOneBigger(starDate, key);
            }
        }
        return starDate;

    }

    /**
     * Same fold as getStartDateKey but through CalculateUtils.isDateSecondBigger; its result is
     * used as the end-date key.
     */
    private String getEndDateKey(Map<String, View> map) {
        String starDate = null;
        Set<Map.Entry<String, View>> entries = map.entrySet();
        for (Map.Entry<String, View> entry : entries) {
            String key = entry.getKey();
            if (starDate == null) {
                starDate = key;
            } else {
                starDate = CalculateUtils.isDateSecondBigger(starDate, key);
            }
        }
        return starDate;

    }


    /**
     * Pads single-digit values with one leading zero, e.g. 3 gives 03 while 12 stays 12.
     */
    private String returnZeroValue(int number) {
        int mo = number;
        if (mo < 10) {
            return "0" + mo;
        } else {
            return mo + "";
        }
    }

    /**
     * Rebuilds year-month-day as year.month.day with leading zeros dropped by parseInt, e.g.
     * Y-03-05 gives Y.3.5; fewer than three parts returns null, and a non-numeric month or day
     * throws NumberFormatException.
     */
    private String returnPoint(String value) {
        String[] split = value.split("-");
        if (split.length < 3) {
            return null;
        }
        String year = split[0];
        int mouth = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        StringBuffer sb = new StringBuffer();
        return sb.append(year).append(".").append(mouth).append(".").append(day).toString();
    }

    /**
     * Keeps year and month text as given, e.g. Y-03-05 gives Y.03, so zeros survive here unlike in
     * returnPoint; fewer than two parts returns null.
     */
    private String returnYM(String value) {
        String[] split = value.split("-");
        if (split.length < 2) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        return sb.append(split[0]).append(".").append(split[1]).toString();
    }


}
