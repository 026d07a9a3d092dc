/*
 * Lists home-page advertising purchase records in a RecyclerView, with an end-of-list footer row.
 * The canLoadMore flag is set by addAll, updata or setCanloadMore and drives both
 * getAdapterItemCount and getItemViewType. While more pages can load there is no footer; otherwise
 * one extra position at the end becomes the footer. The adapter also implements
 * MyItemClickListener itself and opens an image pager from img_url.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalor.model.models.HomeRecordInfo;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.activity.ViewPagerActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.LoadingProgress;

import java.util.ArrayList;
import java.util.List;

public class HomeADRecordAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> implements MyItemClickListener {
    private ArrayList<HomeRecordInfo> mRecordInfos = new ArrayList<>();
    private Context mContext;
    private boolean canLoadMore;

    /**
     * 两个个常量，0是普通的Item，底部，1是Footer布局。
     */
    private static final int TYPE_ITEM = 0;
    /**
     * TYPE_FOOTER is returned by getItemViewType only for the last position, and only while
     * canLoadMore is false.
     */
    private static final int TYPE_FOOTER = 1;
    /**
     * This starts empty, and onItemClick does nothing while it stays empty.
     */
    ArrayList<String> img_url;
    LoadingProgress mLoading;
    public HomeADRecordAdapter(Context context) {
        this.mContext = context;
        mLoading = new LoadingProgress(mContext);
        img_url = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Holders built here get a null listener, so their rows ignore clicks.
        return new ItemViewHolder(view,null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, boolean b) {
        View view;

        // i is treated as the view type from getItemViewType. Any type other than item or footer
        // yields a null holder.
        if (i == TYPE_ITEM) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ad_records,null);
            return new ItemViewHolder(view,mItemClickListener);
        } else if (i == TYPE_FOOTER) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.footerview,null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, boolean isItem) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder)viewHolder;
            itemViewHolder.mRecordTitle.setText("首页广告");
            itemViewHolder.mRecordAmount.setText("" + mRecordInfos.get(i).getUseMoney());
            itemViewHolder.mOrderNo.setText("订单号："+ mRecordInfos.get(i).getOrderNum());
            itemViewHolder.mRecordTime.setText("创建时间："+ mRecordInfos.get(i).getCreated());
            // Pay type 0 and 1 each get a label. Any other value leaves the state text as
            // inflated.
            switch (mRecordInfos.get(i).getPayType()) {
                case 0:
                    itemViewHolder.adapterRecordState.setText("微信支付");
                    break;
                case 1:
                    itemViewHolder.adapterRecordState.setText("支付宝支付");
                    break;
            }

        } else if (viewHolder instanceof FooterViewHolder) {
            // The footer exists only when canLoadMore is false, and it then shows the loadingEnd
            // text.
            if (!canLoadMore) {
                FooterViewHolder footerViewHolder = (FooterViewHolder)viewHolder;
                footerViewHolder.mLoadstate_tv.setText(R.string.loadingEnd);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // One extra slot is reserved for the footer when no more pages can load; 3 records with
        // canLoadMore false give a count of 4.
        return canLoadMore ? mRecordInfos.size() : mRecordInfos.size() + 1;
    }

    /**
     * 点击事件接口
     */
    private MyItemClickListener mItemClickListener;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        // 最后一个item设置为footerView,实现FooterHolder
        if (canLoadMore) {
            return TYPE_ITEM;
        } else if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mLoadstate_tv = (TextView)itemView.findViewById(R.id.loadstate_tv);
            setIsRecyclable(false);
        }
    }

    public synchronized void addAll(List<HomeRecordInfo> list, boolean canLoadMore) {
        // The flag is set before notifyDataSetChanged so the refreshed count and footer match the
        // new state. A null list counts as empty.
        this.canLoadMore = canLoadMore;
        if (list == null)
            list = new ArrayList<HomeRecordInfo>();
        mRecordInfos.addAll(list);
        notifyDataSetChanged();
    }
    public synchronized void updata(ArrayList<HomeRecordInfo> list, boolean canLoadMore) {
        // Same as addAll, except the existing records are dropped first.
        this.canLoadMore = canLoadMore;
        if (list == null)
            list = new ArrayList<HomeRecordInfo>();
        mRecordInfos.clear();
        mRecordInfos.addAll(list);
        notifyDataSetChanged();
    }

    public void setCanloadMore(boolean canloadMore) {
        // Adds or removes the footer row without changing the records.
        this.canLoadMore = canloadMore;
        notifyDataSetChanged();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mRecordTitle;
        private TextView mRecordAmount,mOrderNo,mRecordTime;
        private TextView adapterRecordState;
        private final MyItemClickListener mListener;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            mRecordTitle = (TextView)itemView.findViewById(R.id.adapter_record_title);
            mRecordAmount = (TextView) itemView.findViewById(R.id.record_amount);
            mOrderNo = (TextView) itemView.findViewById(R.id.order_no);
            mRecordTime = (TextView) itemView.findViewById(R.id.record_time);
            adapterRecordState = (TextView) itemView.findViewById(R.id.adapter_record_state);
            mListener = listener;
            itemView.setOnClickListener(this);

            // Keeps the holder out of RecyclerView's recycled pool.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!img_url.isEmpty()) {
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            intent.putStringArrayListExtra("photoList",img_url);
            intent.putExtra("img_position",position);
            mContext.startActivity(intent);
        }
    }
}
