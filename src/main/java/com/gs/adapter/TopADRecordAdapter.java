/*
 * Shows order records (amount, order number, creation time and payment method) in a RecyclerView
 * built on BaseRecyclerAdapter, with a footer row after the records while canLoadMore is false.
 * Data comes in through addAll, which appends, or updata, which replaces; both store canLoadMore
 * before refreshing. getAdapterItemCount and getItemViewType read that flag, so the extra last
 * position becomes the footer. The class supplies the base class's three-argument create and bind
 * hooks plus getViewHolder. It also implements MyItemClickListener itself, and its onItemClick
 * opens ViewPagerActivity with the img_url list.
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

public class TopADRecordAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> implements MyItemClickListener {

    private Context mContext;
    /**
     * Backing records in display order; addAll appends to it and updata replaces it.
     */
    private ArrayList<HomeRecordInfo> mRecordInfos = new ArrayList<>();
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private boolean canLoadMore;
    LoadingProgress mLoading;
    /**
     * Image URLs passed to the viewer in onItemClick; the list starts empty, and while it is empty
     * a click does nothing.
     */
    ArrayList<String> img_url;

    public TopADRecordAdapter(Context context) {
        mContext = context;
        mLoading = new LoadingProgress(mContext);
        img_url = new ArrayList<>();
    }


    /**
     * Passed to item holders when they are created, so it must be set before rows are built.
     */
    private MyItemClickListener mItemClickListener;

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Holders made here get a null listener, so clicks on their rows are not reported.
        return new TopADRecordAdapter.ItemViewHolder(view, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_ad_records, null);
            return new ItemViewHolder(view, mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.footerview, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new TopADRecordAdapter.FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {

        if (holder instanceof ItemViewHolder) {
            TopADRecordAdapter.ItemViewHolder itemholder = (TopADRecordAdapter.ItemViewHolder) holder;
            // Every record shows the same fixed title text.
            itemholder.mRecordTitle.setText("分类置顶");
            // Appending an empty string turns the amount into its string form.
            itemholder.mRecordAmount.setText(mRecordInfos.get(position).getUseMoney() + "");
            itemholder.mOrderNo.setText("订单号：" + mRecordInfos.get(position).getOrderNum());
            itemholder.mRecordTime.setText("创建时间：" + mRecordInfos.get(position).getCreated());
            // Only codes 0 and 1 set a label; any other code leaves the view as inflated.
            switch (mRecordInfos.get(position).getPayType()) {
                case 0:
                    itemholder.adapterRecordState.setText("微信支付");
                    break;
                case 1:
                    itemholder.adapterRecordState.setText("支付宝支付");
                    break;
            }

        } else if (holder instanceof TopADRecordAdapter.FooterViewHolder) {
            // The end text is shown whether or not the list is empty.
            if (!canLoadMore) {
                ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loadingEnd);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Example: 4 records with canLoadMore false give 5 positions, the last one for the footer;
        // with true they give 4.
        return canLoadMore ? mRecordInfos.size() : (mRecordInfos.size() + 1);

    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;

    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View view) {
            super(view);
            mLoadstate_tv = (TextView) view.findViewById(R.id.loadstate_tv);
            setIsRecyclable(false);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final MyItemClickListener mListener;

        private TextView mRecordTitle;
        private TextView mRecordAmount;
        private TextView mRecordTime;
        private TextView mOrderNo;
        private TextView adapterRecordState;

        public ItemViewHolder(View view, MyItemClickListener listener) {
            super(view);
            mRecordTitle = (TextView) view.findViewById(R.id.adapter_record_title);
            mRecordAmount = (TextView) view.findViewById(R.id.record_amount);
            mOrderNo = (TextView) view.findViewById(R.id.order_no);
            mRecordTime = (TextView) view.findViewById(R.id.record_time);
            adapterRecordState = (TextView) view.findViewById(R.id.adapter_record_state);
            mListener = listener;
            view.setOnClickListener(this);
            // Non-recyclable, so a bound row is not returned to the pool and reused for another
            // record.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition supplies the holder's position at the time of the click.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (canLoadMore) {
            return TYPE_ITEM;
        } else {
            // Checks against getItemCount() from the base class rather than getAdapterItemCount();
            // the last position that count reports is typed as the footer.
            if (position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    /**
     * Appends, treating null as empty. canLoadMore is stored before notifyDataSetChanged so the
     * refreshed count includes or drops the footer.
     */
    public synchronized void addAll(List<HomeRecordInfo> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<>();
        }
        mRecordInfos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears the rows and refills them from the list, with null meaning empty, then redraws
     * everything.
     */
    public synchronized void updata(ArrayList<HomeRecordInfo> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<>();
        }
        mRecordInfos.clear();
        mRecordInfos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置是否可以加载更多
     */
    public void setCanloadMore(boolean canLoadMore) {
        // Changing the flag adds or removes the footer position, so the whole list is refreshed.
        this.canLoadMore = canLoadMore;
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the whole img_url list plus the clicked position, under the "photoList" and
        // "img_position" extras.
        if (!img_url.isEmpty()) {
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            intent.putStringArrayListExtra("photoList", img_url);
            intent.putExtra("img_position", position);
            mContext.startActivity(intent);
        }
    }
}
