/*
 * Offers a choice of the current month and the next three, grouped by calendar year, with three
 * ten-day slots per month: early, middle and late. getGapCount builds the groups from today's date
 * when the adapter is constructed. Each year group becomes one list row holding one inflated row
 * per month, and each month row has three buttons. Slots of the current month that have already
 * passed are disabled, and tapping a button reports the month number and slot to the registered
 * listener.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvalor.nc.R;
import com.gs.core.DateSort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateAdapter extends RecyclerView.Adapter {

    ViewGroup mViewGroup;
    ArrayList<DateSort> mDSList = new ArrayList<DateSort>();
    private Context mContext;

    public interface DayItemClickListener {
        /**
         * Receives the month as 1 to 12 and the slot as 0, 1 or 2; the year is not passed.
         */
        void onItem(int month,int daySlot);
    }
    private DayItemClickListener mDayItemClickListener;

    public void setDayItemListener(DayItemClickListener listener){
        mDayItemClickListener = listener;
    }

    /**
     * These tags match the day slots computed in getGapCount: 0 is days 1 to 10, 1 is days 11 to
     * 20, and 2 is the rest.
     */
    private static final int EARLY_TAG = 0;//早
    private static final int MIDDLE_TAG = 1;//中
    private static final int LAST_TAG = 2;//晚

    public DateAdapter(Context context) {
        // The list is built once here, so the months shown stay as they were at construction until
        // getGapCount runs again.
        mDSList = getGapCount();
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept so onBindViewHolder can inflate month rows; RecyclerView creates a holder before
        // binding it, so this is set in time.
        mViewGroup = parent;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_date, null);
        return new DateTitleViewHold(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DateSort dateSort = mDSList.get(position);
        DateTitleViewHold myViewHold = (DateTitleViewHold) holder;
        myViewHold.mRecord_type_data_tv.setText(mDSList.get(position).getYear()+"年");

        ArrayList<Integer> mlist = dateSort.getMonth();
        if (mlist == null||mlist.isEmpty()){
            return;
        }
        // The group row is refilled from scratch on each bind; without clearing, a reused row
        // would stack month rows from earlier binds.
        myViewHold.mItemView.removeAllViews();
        for (int j=0;j<mlist.size();j++){
            // Month rows are freshly inflated on each bind, so buttons disabled in one bind never
            // carry over to another.
            View view = LayoutInflater.from(mViewGroup.getContext()).inflate(R.layout.adapter_date_item, null);

            final MyIteamViewHold myIteamViewHold = new MyIteamViewHold(view);
            // Only the first month of the first group is the current month, and its passed slots
            // are greyed out. Day 15 gives slot 1, which disables early; day 25 gives slot 2,
            // which disables early and middle; slot 0 disables nothing.
            if (position == 0 && j ==0){//第一项第一个不能点
                if (dateSort.getDaySlot()==1){
                    myIteamViewHold.mEarlyBtn.setEnabled(false);
                    myIteamViewHold.mEarlyBtn.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                }else if (dateSort.getDaySlot()==2){
                    myIteamViewHold.mEarlyBtn.setEnabled(false);
                    myIteamViewHold.mMiddleBtn.setEnabled(false);

                    myIteamViewHold.mEarlyBtn.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                    myIteamViewHold.mMiddleBtn.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                }
            }
            // Copied into a final local so each button's listener keeps its own month.
            final int m = mlist.get(j);
            myIteamViewHold.mMonth.setText(m+"月");

            myIteamViewHold.mEarlyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDayItemClickListener!=null){
                        mDayItemClickListener.onItem(m,EARLY_TAG);
                    }
                }
            });
            myIteamViewHold.mMiddleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDayItemClickListener!=null){
                        mDayItemClickListener.onItem(m,MIDDLE_TAG);
                    }
                }
            });
            myIteamViewHold.mLastBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDayItemClickListener!=null){
                        mDayItemClickListener.onItem(m,LAST_TAG);
                    }
                }
            });
            myViewHold.mItemView.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return mDSList.size();
    }

    class DateTitleViewHold extends RecyclerView.ViewHolder {

        private final TextView mRecord_type_data_tv;
        private final LinearLayout mItemView;

        public DateTitleViewHold(View itemView) {
            super(itemView);
            mRecord_type_data_tv = (TextView) itemView.findViewById(R.id.adapter_date_tv);
            mItemView = (LinearLayout) itemView.findViewById(R.id.linear_item_view);
        }
    }

    class MyIteamViewHold {

        public final TextView mMonth;
        public final Button mEarlyBtn;
        public final Button mMiddleBtn;
        public final Button mLastBtn;

        public MyIteamViewHold(View view) {
            mMonth = (TextView) view.findViewById(R.id.adapter_month_tv);
            mEarlyBtn = (Button) view.findViewById(R.id.early_btn);
            mMiddleBtn = (Button) view.findViewById(R.id.middle_btn);
            mLastBtn = (Button) view.findViewById(R.id.last_btn);
        }
    }

    //获取从当前月份开始往后的4个月（按年分组）
    public ArrayList<DateSort> getGapCount() {
        // The shared field is reused as the result, so it is cleared first; the constructor
        // receives this same list back.
        mDSList.clear();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting the current time and parsing it back yields midnight of today.
        String c = simpleDateFormat.format(System.currentTimeMillis());

        Calendar mcalendar;
        Date mStartDate = null;
        try {
            mStartDate = simpleDateFormat.parse(c);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //当前日期信息
        mcalendar = Calendar.getInstance();
        mcalendar.setTime(mStartDate);

        int mCurrentYear = mcalendar.get(Calendar.YEAR);//获取年
        // Calendar months count from 0, so monCount adds one to give 1 to 12.
        int mCurrentMonth = mcalendar.get(Calendar.MONTH);//获取月
        int mCurrentDay = mcalendar.get(Calendar.DAY_OF_MONTH);//获取日
        int mCurrentDaySlot = 0;//日期 （早、中、晚）
        if (mCurrentDay<=10){
            mCurrentDaySlot = 0;
        }else if(10<mCurrentDay&&mCurrentDay<=20){
            mCurrentDaySlot = 1;
        }else {
            mCurrentDaySlot = 2;
        }
        int monCount = mCurrentMonth+1;

        // October to December run past the end of the year and split into two groups.
        if (monCount>9){//能组成两组
            // For months 10, 11 and 12 the remainder is 2, 1 and 0, so next year gets 1, 2 or 3
            // months and this year gets 3, 2 or 1. In November this year holds 11 and 12, and next
            // year holds 1 and 2.
            int mRemainder = 12%(monCount);//12对当前月取余
            DateSort dateSort = new DateSort();
            dateSort.setYear(mCurrentYear+"");
            dateSort.setDaySlot(mCurrentDaySlot);

            ArrayList<Integer> mCurrentMonthS = new ArrayList<Integer>();
            int mNextYearCount = 3 - mRemainder;
            int mMonth = 4 - mNextYearCount;
            for (int i=0;i<mMonth;i++){
                mCurrentMonthS.add(monCount+i);
            }
            dateSort.setMonth(mCurrentMonthS);
            mDSList.add(dateSort);

            // The next-year group is given no day slot; only the first group's first month is
            // checked for passed slots at bind.
            DateSort DateSort = new DateSort();
            DateSort.setYear((mCurrentYear+1)+"");
            ArrayList<Integer> mCurrentY = new ArrayList<Integer>();
            for (int i=0;i<mNextYearCount;i++){
                mCurrentY.add(1+i);
            }
            DateSort.setMonth(mCurrentY);
            mDSList.add(DateSort);
        }else {//为一组
            DateSort dateSort = new DateSort();
            dateSort.setYear(mCurrentYear+"");
            dateSort.setDaySlot(mCurrentDaySlot);

            ArrayList<Integer> mCurrentMonthS = new ArrayList<Integer>();

            for (int i=0;i<4;i++){
                mCurrentMonthS.add(monCount+i);
                dateSort.setMonth(mCurrentMonthS);
            }
            mDSList.add(dateSort);
        }
        return mDSList;
    }
}
