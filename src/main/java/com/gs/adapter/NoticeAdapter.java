/*
 * Shows notice messages grouped by year and month in a RecyclerView, with an optional status
 * footer after the groups. update and addAll store the raw NewsNoticeCode list, dataSort buckets
 * it by the year and month taken from each created string, and getDSList turns each bucket into a
 * MsgSort row. Each row binds to a DateTitleViewHold whose LinearLayout is refilled with one
 * inflated item_message view per notice. Tapping a notice opens MsgContentActivity with that
 * notice attached, and the canLoadmore flag, set on every update or addAll, decides whether a
 * footer row follows.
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
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.activity.MsgContentActivity;
import com.gs.core.MyItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class NoticeAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    private MyItemClickListener mItemClickListener;
    /**
     * Flat list of every notice received so far; addAll appends to it and regroups the whole list,
     * so mDSList is always rebuilt from here.
     */
    private ArrayList<NewsNoticeCode> mNewsNoticeCodes;
    /**
     * One MsgSort per year-month group, in the order dataSort first met each key; adapter
     * positions index into this list, not into mNewsNoticeCodes.
     */
    private ArrayList<MsgSort> mDSList;
    private Context mContext;
    /**
     * Parent captured in onCreateViewHolder and used in onBindViewHolder as the Context source for
     * inflating notice views, so binding relies on a holder having been created first.
     */
    private ViewGroup mViewGroup;
    private static final int TYPE_ITEM = 0;  //有数据时，普通Item的view
    private static final int TYPE_FOOTER = 1;  //加载更多的view
    /**
     * When true the adapter adds no footer row; when false one extra footer position follows the
     * groups.
     */
    private boolean canLoadmore;

    public NoticeAdapter(Context context){
        mNewsNoticeCodes = new ArrayList<>();
        mDSList = new ArrayList<>();
        mContext=context;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public IteamViewHold getViewHolder(View view) {
        return new IteamViewHold(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean useItem) {
        mViewGroup = parent;
        if (viewType == TYPE_ITEM) {
            //日期条目
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_time, parent, false);
            return new DateTitleViewHold(view,mItemClickListener);

        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
            // 禁止listview上拉加载更多的时候，footview高度增高
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FootviewViewHold(v);
        }
        // Any view type other than the two constants yields null.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, boolean useItem) {
        // Group rows read mDSList at the same position, which holds because the footer, when
        // present, comes after every group.
        if (holder instanceof DateTitleViewHold) {
            //加载动态内容
            final MsgSort dsItem = mDSList.get(position);
            ((DateTitleViewHold) holder).mMsgTimeTitle.setText(dsItem.getKeyDate());
            ArrayList<NewsNoticeCode> noticeItems=dsItem.getNewNoticeCodes();
            // A group with no notices sets only its title text and returns before its child
            // container is touched.
            if(noticeItems==null || noticeItems.isEmpty()){
                return;
            }
            ((DateTitleViewHold) holder).mItemView.removeAllViews();
            // Child views are cleared and rebuilt on each bind, one item_message view per notice,
            // so rebinding a non-empty group replaces its children instead of appending to them.
            for(int i=0;i<noticeItems.size();i++) {
                View view = LayoutInflater.from(mViewGroup.getContext()).inflate(R.layout.item_message, null);
                IteamViewHold viewHolder=new IteamViewHold(view);
                final NewsNoticeCode item=noticeItems.get(i);
                // Type codes 0, 1 and 2 pick a fixed label; any other code leaves the label as the
                // inflated layout supplies it.
                switch (item.getType()) {
                    case 0:
                        // 系统消息
                        viewHolder.mMsgType.setText("系统消息");
                        break;

                    case 1:
                        // 活动消息
                        viewHolder.mMsgType.setText("活动消息");
                        break;

                    case 2:
                        // 收益消息
                        viewHolder.mMsgType.setText("收益消息");
                        break;
                }
                viewHolder.mMsgData.setText(item.getCreated());
                viewHolder.mMsgTitle.setText(item.getTitle());
                // Only the content goes through CalculateUtils.deleteRn; title and created date
                // are shown as stored.
                viewHolder.mMsgContent.setText(CalculateUtils.deleteRn(item.getContent()));
                ((DateTitleViewHold) holder).mItemView.addView(view);
                // Each child view gets its own listener capturing its notice, so a tap opens the
                // detail screen for exactly that item.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext,MsgContentActivity.class);
                        // The whole NewsNoticeCode travels under the key "msg_notices", so it must
                        // be Serializable or Parcelable for this call to compile, and the
                        // receiving activity must read the same key.
                        intent.putExtra("msg_notices",item);
                        mContext.startActivity(intent);
                    }
                });
            }

        } else if (holder instanceof FootviewViewHold) {
            // Footer text is set only while no more pages can load: the loading text when no
            // notice has arrived yet, the end text otherwise.
            if(!canLoadmore) {
                if (mNewsNoticeCodes.isEmpty()) {
                    ((FootviewViewHold) holder).mLoadstate_tv.setText(R.string.loading);
                } else {
                    ((FootviewViewHold) holder).mLoadstate_tv.setText(R.string.loadingEnd);
                }
            }
        }
    }


    @Override
    public int getAdapterItemCount() {
        // Counts groups, not notices: three notices over two months give 2, or 3 when canLoadmore
        // is false and the footer is added.
        return canLoadmore?mDSList.size():mDSList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // With loading enabled every position is a group; otherwise only the last position
        // reported by getItemCount is the footer.
        return canLoadmore?TYPE_ITEM:position + 1 != getItemCount()?TYPE_ITEM:TYPE_FOOTER;
    }

    class FootviewViewHold extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FootviewViewHold(View itemView) {
            super(itemView);
            mLoadstate_tv = (TextView) itemView.findViewById(R.id.loadstate_tv);
        }
    }
    /**
     * Holder over one item_message view; onBindViewHolder builds these by hand for each notice in
     * a group, outside the RecyclerView pool.
     */
    public  class IteamViewHold extends RecyclerView.ViewHolder  {
        public  ImageView mMsgIco;
        public  TextView  mMsgType;
        public  TextView  mMsgData;
        public  TextView  mMsgTitle;
        public  TextView  mMsgContent;
        public IteamViewHold(View itemView) {
            super(itemView);
            mMsgIco=(ImageView)itemView.findViewById(R.id.msg_ico);
            mMsgType=(TextView)itemView.findViewById(R.id.msg_type);
            mMsgData=(TextView)itemView.findViewById(R.id.msg_date);
            mMsgTitle=(TextView)itemView.findViewById(R.id.msg_title);
            mMsgContent=(TextView)itemView.findViewById(R.id.msg_content);
        }

    }
    /**
     * 日期标题条目
     * */
    class DateTitleViewHold extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mMsgTimeTitle;
        private final LinearLayout mItemView;
        public DateTitleViewHold(View itemView,MyItemClickListener listener) {
            super(itemView);
            mMsgTimeTitle = (TextView) itemView.findViewById(R.id.msg_time_title);
            mItemView = (LinearLayout) itemView.findViewById(R.id.linear_item_view);
            itemView.setOnClickListener(this);
            // Group rows carry a varying number of inflated child views, so the holder is kept out
            // of the recycling pool.
            setIsRecyclable(false);
        }
        /**
         * Taps on the group row itself do nothing; notices are handled by the per-child listeners
         * set in onBindViewHolder.
         */
        @Override
        public void onClick(View view) {
        }
    }


    /**
     * Replaces the whole data set and regroups it; null is treated as an empty list, leaving no
     * groups and, with canLoadmore false, only a footer showing the loading text.
     */
    public synchronized void update(ArrayList<NewsNoticeCode> items,boolean canLoadmore) {
        this.canLoadmore=canLoadmore;
        if (items == null) {
            items = new ArrayList<NewsNoticeCode>();
        }
        mNewsNoticeCodes.clear();
        mNewsNoticeCodes.addAll(items);
        mDSList.clear();
        mDSList = getDSList(dataSort(items));
        notifyDataSetChanged();
    }
    /**
     * Appends a page and regroups the full list, so a month split across two pages ends up in one
     * group; null adds nothing but still updates canLoadmore and refreshes.
     */
    public synchronized void addAll(ArrayList<NewsNoticeCode> items,boolean canLoadmore) {
        this.canLoadmore=canLoadmore;
        if (items == null) {
            items = new ArrayList<NewsNoticeCode>();
        }
        mNewsNoticeCodes.addAll(items);

        mDSList.clear();
        mDSList=getDSList(dataSort(mNewsNoticeCodes));

        notifyDataSetChanged();
    }
    /**
     * Empties both lists but leaves canLoadmore as it was.
     */
    public void clearDate(){
        mNewsNoticeCodes.clear();
        mDSList.clear();
        notifyDataSetChanged();
    }


    /**
     * Converts dp to px with the screen density, rounding to nearest by adding 0.5 before
     * truncating: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 將消息按月分类
     *
     * @param list
     * @return sorts
     */
    private synchronized Map<String, ArrayList<NewsNoticeCode>> dataSort(ArrayList<NewsNoticeCode> list) {
        // 按年月分类
        Map<String, ArrayList<NewsNoticeCode>> sorts = new LinkedHashMap<>();

        // Keys join the first two dash-separated parts of created as year + "年" + month + "月", so
        // a value shaped Y-M-D gives "Y年M月"; LinkedHashMap keeps groups in first-seen order and
        // notices keep input order inside each group.
        for (int i = 0; i < list.size(); i++) {
            NewsNoticeCode item = list.get(i);
            String keyDate = item.getCreated();
            // A notice with a null created date ends the scan, so it and every notice after it are
            // left out of all groups.
            if (keyDate == null) {
                return sorts;
            }
            // created must contain at least one dash, because str[1] is read without a length
            // check.
            String[] str = keyDate.split("-");
            keyDate = str[0] + "年" + str[1] + "月";

            if (!sorts.containsKey(keyDate)) {
                ArrayList<NewsNoticeCode> items = new ArrayList<>();
                items.add(item);
                sorts.put(keyDate, items);
            } else {
                ArrayList<NewsNoticeCode> items = sorts.get(keyDate);
                items.add(item);
                sorts.put(keyDate, items);
            }
        }
        return sorts;
    }


    /**
     * Wraps each map entry in a MsgSort holding the key as its title date and the bucket list
     * itself, in the map's iteration order.
     */
    private ArrayList<MsgSort> getDSList(Map<String, ArrayList<NewsNoticeCode>> sort) {
        ArrayList<MsgSort> list = new ArrayList<>();
        Iterator<String> it = sort.keySet().iterator();

        while (it.hasNext()) {
            MsgSort title = new MsgSort();
            String key = it.next();
            ArrayList<NewsNoticeCode> d = sort.get(key);

            title.setKeyDate(key);
            title.setNewNoticeCodes(d);

            list.add(title);
        }

        return list;

    }
}
