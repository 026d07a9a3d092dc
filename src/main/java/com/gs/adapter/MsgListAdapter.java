/*
 * Shows notices grouped by the year and month of their creation time, one row per month with a
 * header and a stacked list of notice entries inside it. Callers pass the flat notice list in
 * either as a replacement or as an appended page. Either way the adapter keeps the flat list and
 * rebuilds the grouped sections from it, then redraws the whole list. Each section row inflates
 * one child view per notice at bind time and wires a click that opens that notice's content
 * screen. When canLoadmore is false a footer row follows the sections, showing either a loading or
 * an end message.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvalor.model.models.MsgSort;
import com.renvalor.model.models.NewsNoticeCode;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.gs.activity.MsgContentActivity;
import com.gs.core.MyItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MsgListAdapter extends RecyclerView.Adapter{

    /**
     * View type ids; the footer type is returned only for the last position when no more data can
     * be loaded.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private Context mContext;
    /**
     * Flat list of every notice received so far; the grouped sections are rebuilt from it on each
     * change.
     */
    ArrayList<NewsNoticeCode> mNewsNoticeCodes = new ArrayList<>();
    private MyItemClickListener mItemClickListener;
    /**
     * One entry per year-month group, in the order the groups first appear; row position n binds
     * entry n.
     */
    private ArrayList<MsgSort> mDSList = new ArrayList<>();
    /**
     * Parent captured in onCreateViewHolder and used to inflate child notice views during binding,
     * which comes after a holder has been created.
     */
    ViewGroup mViewGroup;
    /**
     * False appends one footer row after the sections.
     */
    private boolean canLoadmore;

    public MsgListAdapter(Context context){
        mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//在这里初始化布局view，相当于原来getView()
        mViewGroup = parent;
        if (viewType==TYPE_ITEM){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_time,parent,false);
            return new DateTitleViewHold(itemView,mItemClickListener);
        }else if (viewType==TYPE_FOOTER){
            // Inflating without a parent drops the layout root's size parameters, so full width
            // and wrapped height are set by hand.
            View footerview = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview,null);
            footerview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FootviewViewHold(footerview);
        }else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {//相当于getView中填充数据的操作
        if (viewHolder instanceof DateTitleViewHold){
            // Each section shows its month key as its header.
            final MsgSort order = mDSList.get(position);
            DateTitleViewHold myViewHolder = (DateTitleViewHold) viewHolder;
            myViewHolder.mMsgTimeTitle.setText(order.getKeyDate());
            final ArrayList<NewsNoticeCode> items = order.getNewNoticeCodes();
            if (items == null || items.isEmpty()){
                return;
            }
            //首先需要移除所有的view,如果不移除，notifydatachanged后，会相同的view多次添加到mItemView中
            myViewHolder.mItemView.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                //动态添加子条目LinearLayout
                View childView = LayoutInflater.from(mViewGroup.getContext()).inflate(R.layout.item_message,null);
                MyIteamViewHold childViewHolder = new MyIteamViewHold(childView);
                final NewsNoticeCode noticeCode = items.get(i);
                // Types 0, 1 and 2 label system, activity and earnings notices; other values keep
                // whatever label the layout gives.
                switch (noticeCode.getType()){
                    case 0:
                        childViewHolder.mMsgType.setText("系统消息");
                        break;
                    case 1:
                        childViewHolder.mMsgType.setText("活动消息");
                        break;
                    case 2:
                        childViewHolder.mMsgType.setText("收益消息");
                        break;
                }
                childViewHolder.mMsgData.setText(noticeCode.getCreated());
                childViewHolder.mMsgTitle.setText(noticeCode.getTitle());
                childViewHolder.mMsgContent.setText(CalculateUtils.deleteRn(noticeCode.getContent()));
                myViewHolder.mItemView.addView(childView);//mItemView是LinearLayout
                // The click captures this notice and passes it to the content screen under the key
                // msg_notices.
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, MsgContentActivity.class);
                        intent.putExtra("msg_notices",noticeCode);
                        mContext.startActivity(intent);
                    }
                });
            }
        }else if (viewHolder instanceof FootviewViewHold){
            // The footer exists only when canLoadmore is false; it shows the loading text while no
            // notices are held and the end text otherwise.
            if (!canLoadmore){
                if (mNewsNoticeCodes.isEmpty()){
                    ((FootviewViewHold) viewHolder).mLoadstate_tv.setText(R.string.loading);
                }else {
                    ((FootviewViewHold) viewHolder).mLoadstate_tv.setText(R.string.loadingEnd);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Sections plus one footer row when no more can be loaded: 4 month groups give 5 rows.
        int shopCartNum = 0;
        if (canLoadmore) {
            shopCartNum = mDSList.size();
        } else {
            shopCartNum = mDSList.size() + 1;
        }
        return shopCartNum;
    }

    @Override
    public int getItemViewType(int position) {
        if (canLoadmore) {
            return TYPE_ITEM;
        }
        // The last row, whose index equals the section count, is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    //首次加载数据或者整个数据集修改--调用该方法
    public synchronized void update(ArrayList<NewsNoticeCode> list, boolean canLoadmore){
        // Replaces the flat list with the given one (null means empty) and regroups it from
        // scratch.
        this.canLoadmore = canLoadmore;
        if (list == null) {
            list = new ArrayList<>();
        }
        mNewsNoticeCodes.clear();
        mNewsNoticeCodes.addAll(list);
        mDSList.clear();
        Map<String, ArrayList<NewsNoticeCode>> dataSort = dataSort(list);
        mDSList = getDSList(dataSort);
        notifyDataSetChanged();
    }

    //加载更多数据的时候--调用该方法
    public synchronized void addAll(ArrayList<NewsNoticeCode> newsNoticeCodes, boolean canLoadmore){
        // Appends to the flat list, then regroups everything held so far, so a month split across
        // two pages ends up as one section.
        this.canLoadmore = canLoadmore;
        if (newsNoticeCodes==null){
            newsNoticeCodes = new ArrayList<NewsNoticeCode>();
        }
        mNewsNoticeCodes.addAll(newsNoticeCodes);
        mDSList.clear();
        Map<String, ArrayList<NewsNoticeCode>> dataSort = dataSort(mNewsNoticeCodes);
        mDSList = getDSList(dataSort);
        notifyDataSetChanged();
    }

    /**
     * Builds each month key by splitting the creation string on dashes and joining the first two
     * parts: "YYYY-MM-DD ..." gives "YYYY年MM月". Items with the same key share one list in arrival
     * order.
     */
    private synchronized Map<String, ArrayList<NewsNoticeCode>> dataSort(ArrayList<NewsNoticeCode> list) {
        //k是分组条件，V是分组后的数据集合
        Map<String, ArrayList<NewsNoticeCode>> map = new LinkedHashMap<>();
        // LinkedHashMap keeps months in first-appearance order, so the sections follow the order
        // of the input list.
        for (int i = 0; i < list.size(); i++) {
            NewsNoticeCode noticeCode = list.get(i);
            String data = noticeCode.getCreated();
            // A missing creation time, or one shorter than 10 characters, ends grouping here: the
            // map built so far is returned, and this item and all later ones are left out.
            if (data==null||data.length()<10){
                return map;
            }
            String[] data1 = data.split("-");
            String keyData = data1[0]+"年"+data1[1]+"月";
            if (!map.containsKey(keyData)){
                ArrayList<NewsNoticeCode> newsNoticeCodes = new ArrayList<>();
                newsNoticeCodes.add(noticeCode);
                map.put(keyData, newsNoticeCodes);
            }else {
                ArrayList<NewsNoticeCode> newsNoticeCodes = map.get(keyData);
                newsNoticeCodes.add(noticeCode);
                map.put(keyData, newsNoticeCodes);
            }
        }
        return map;
    }

    //将Map<String, ArrayList<NewsNoticeCode>> 集合转化为 自己需要的集合
    private ArrayList<MsgSort> getDSList(Map<String, ArrayList<NewsNoticeCode>> map) {
        // Walks keys in map order, wrapping each month key and its notice list in a MsgSort; the
        // lists are the map's own objects, not copies.
        ArrayList<MsgSort> list = new ArrayList<>();
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            MsgSort orderSort = new MsgSort();
            String keyDate = (String) iterator.next();
            ArrayList<NewsNoticeCode> shopList = map.get(keyDate);
            orderSort.setKeyDate(keyDate);
            orderSort.setNewNoticeCodes(shopList);
            list.add(orderSort);
        }
        return list;
    }

    class FootviewViewHold extends RecyclerView.ViewHolder{
        private final TextView mLoadstate_tv;
        public FootviewViewHold(View view) {
            super(view);
            mLoadstate_tv = (TextView)view.findViewById(R.id.loadstate_tv);
        }
    }

    class DateTitleViewHold extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mMsgTimeTitle;
        private final LinearLayout mItemView;

        public DateTitleViewHold(View itemView, MyItemClickListener itemClickListener) {
            super(itemView);
            mMsgTimeTitle = (TextView) itemView.findViewById(R.id.msg_time_title);
            mItemView = (LinearLayout) itemView.findViewById(R.id.linear_item_view);
            itemView.setOnClickListener(this);
            // Section holders are not returned to the recycled pool for reuse.
            setIsRecyclable(false);
        }
        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Plain holder for one child notice view inside a section; it is not a RecyclerView holder and
     * is created anew for each child.
     */
    class MyIteamViewHold {
        public ImageView mMsgIco;
        public TextView mMsgType;
        public TextView mMsgData;
        public TextView mMsgTitle;
        public TextView mMsgContent;

        public MyIteamViewHold(View itemView) {
            mMsgIco = (ImageView) itemView.findViewById(R.id.msg_ico);
            mMsgType = (TextView) itemView.findViewById(R.id.msg_type);
            mMsgData = (TextView) itemView.findViewById(R.id.msg_date);
            mMsgTitle = (TextView) itemView.findViewById(R.id.msg_title);
            mMsgContent = (TextView) itemView.findViewById(R.id.msg_content);
        }
    }

    /**
     * Stores the listener that onCreateViewHolder hands to each section holder it creates.
     */
    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before truncation: 3dp at density
     * 1.5 is 4.5, plus 0.5 gives 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
