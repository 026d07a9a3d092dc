/*
 * Shows a paged list of bill records in a RecyclerView, with an optional footer row at the end
 * that marks the end of the data. Callers feed pages through addAll, which appends, or updata,
 * which replaces. Both also set the shared canLoadMore flag, and that flag drives the row count
 * and getItemViewType. While more pages can load there is no footer; once loading is done, one
 * extra footer row is added. onCreateViewHolder picks the item or footer layout by view type, and
 * onBindViewHolder fills item rows from mUserBillInfos and labels the footer as finished.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalor.model.models.UserBillInfo;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.activity.ViewPagerActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.LoadingProgress;

import java.util.ArrayList;
import java.util.List;

public class UserBillAdapter  extends BaseRecyclerAdapter<ViewHolder> implements MyItemClickListener {

    /**
     * Listener handed to each item holder built in onCreateViewHolder; set it before rows are
     * created, because holders keep the value they were built with.
     */
    private MyItemClickListener mItemClickListener;
    private Context mContext;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * When true, more pages are expected and no footer row is counted; when false, the list gets
     * one footer row at its end. It defaults to false, so an empty adapter shows only the footer.
     */
    private boolean canLoadMore;
    ArrayList<UserBillInfo> mUserBillInfos = new ArrayList<UserBillInfo>();
    LoadingProgress mLoading;
    /**
     * Photo URLs passed to the gallery screen by onItemClick; the list starts empty, and while it
     * is empty onItemClick does nothing.
     */
    ArrayList<String> img_url;

    public UserBillAdapter(Context context) {
        this.mContext = context;
        mLoading = new LoadingProgress(mContext);
        img_url = new ArrayList<>();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here get no click listener, so taps on them are ignored.
        return new ItemViewHolder(view, null);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view;
        // Any view type other than TYPE_ITEM and TYPE_FOOTER yields null.
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_user_bills, null);
            return new ItemViewHolder(view, mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.footerview, null);
            // Inflating with a null parent drops the layout's root parameters, so the footer is
            // given full width and content height explicitly.
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        } else
            return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder view, final int position,
                                 boolean isItem) {

        if (view instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) view;
            holder.mRecordTitle.setText(mUserBillInfos.get(position).getTitle());
            // Concatenating an empty string turns whatever getPayAmount returns into text.
            holder.mRecordAmount.setText(mUserBillInfos.get(position).getPayAmount()+"");
            holder.mOrderNo.setText("订单号："+mUserBillInfos.get(position).getOrderNo());
            holder.mRecordTime.setText("交易时间："+mUserBillInfos.get(position).getTradingTime());
            // The type string is parsed as an integer and mapped to a fixed label. Codes outside 0
            // to 12 leave the label as inflated, and a non-numeric type makes parseInt throw
            // NumberFormatException.
            switch (Integer.parseInt(mUserBillInfos.get(position).getType())){
                case 0:
                    holder. adapterRecordState.setText("购物");
                    break;
                case 1:
                    holder. adapterRecordState.setText("退款");
                    break;
                case 2:
                    holder. adapterRecordState.setText("确认付款");
                    break;
                case 3:
                    holder. adapterRecordState.setText("转账");
                    break;
                case 4:
                    holder. adapterRecordState.setText("退款转账");
                    break;
                case 5:
                    holder. adapterRecordState.setText("购买积分");
                    break;
                case 6:
                    holder. adapterRecordState.setText("出售积分");
                    break;
                case 7:
                    holder. adapterRecordState.setText("代理抽成");
                    break;
                case 8:
                    holder. adapterRecordState.setText("开通会员");
                    break;
                case 9:
                    holder. adapterRecordState.setText("商品置顶");
                    break;
                case 10:
                    holder. adapterRecordState.setText("商品广告");
                    break;
                case 11:
                    holder. adapterRecordState.setText("其他");
                    break;
                case 12:
                    holder. adapterRecordState.setText("代理费");
                    break;

            }
        } else if (view instanceof FooterViewHolder) {
            // Footer rows exist only while canLoadMore is false, so this sets the end-of-list text
            // whenever a footer is bound.
            if (!canLoadMore) {
                FooterViewHolder vh = (FooterViewHolder) view;
                vh.mLoadstate_tv.setText(R.string.loadingEnd);
            }
        }

    }

    @Override
    public int getAdapterItemCount() {
        // When loading is finished, one slot beyond the data is reserved for the footer; for
        // example, 3 bills give 4 with canLoadMore false and 3 with it true.
        return canLoadMore ? mUserBillInfos.size() : mUserBillInfos.size() + 1;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Caches the five text views of a bill row and forwards taps on the row to the listener,
     * together with the holder's position.
     */
    private class ItemViewHolder extends ViewHolder implements OnClickListener {
        private final MyItemClickListener mListener;
        private TextView mRecordTitle;
        private TextView mRecordAmount;
        private TextView mOrderNo;
        private TextView mRecordTime;
        private TextView adapterRecordState;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            mRecordTitle = (TextView) itemView.findViewById(R.id.adapter_record_title);
            mRecordAmount = (TextView) itemView.findViewById(R.id.record_amount);
            mOrderNo = (TextView) itemView.findViewById(R.id.order_no);
            mRecordTime = (TextView) itemView.findViewById(R.id.record_time);
            adapterRecordState = (TextView) itemView.findViewById(R.id.adapter_record_state);
             this.mListener = listener;
            itemView.setOnClickListener(this);
            // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
            // position.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }

    }


    @Override
    public int getItemViewType(int position) {
        if (canLoadMore) {
            return TYPE_ITEM;
        }

        // With canLoadMore false, the last position reported by getItemCount is the footer and
        // every earlier position is a bill.
        if ((position + 1) == getItemCount())
            return TYPE_FOOTER;
        else
            return TYPE_ITEM;
    }

    /**
     * 添加分页查询，数据
     */
    public synchronized void addAll(List<UserBillInfo> entities,
                                    boolean canLoadMore) {
        // The flag is set before the list changes and before the refresh, so the next count and
        // view-type queries see matching data.
        this.canLoadMore = canLoadMore;
        // A null page is treated as empty, so the call still updates the flag and refreshes.
        entities = null == entities ? new ArrayList<UserBillInfo>() : entities;
        this.mUserBillInfos.addAll(entities);
        this.notifyDataSetChanged();
    }

    /**
     * 下拉刷新数据
     */
    public synchronized void updata(ArrayList<UserBillInfo> entities,
                                    boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        entities = null == entities ? new ArrayList<UserBillInfo>() : entities;
        // Clearing first makes this a replacement rather than an append, as pull-to-refresh needs.
        this.mUserBillInfos.clear();
        this.mUserBillInfos.addAll(entities);
        this.notifyDataSetChanged();
    }

    /**
     * 设置是否需要开启加载更多
     */
    public void setCanloadMore(boolean canLoadMore) {
        // Changing the flag adds or removes the footer row, so the whole list is rebound.
        this.canLoadMore = canLoadMore;
        this.notifyDataSetChanged();
    }

    /**
     * 尾布局适配器
     *
     */
    class FooterViewHolder extends ViewHolder {

        private final TextView mLoadstate_tv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mLoadstate_tv = (TextView) itemView
                    .findViewById(R.id.loadstate_tv);
            setIsRecyclable(false);
        }

    }

    @Override
    public void onItemClick(View view, int postion) {
        // Opens the image pager at the tapped index with the full URL list, but only when at least
        // one URL is present.
        if (!img_url.isEmpty()){
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            intent.putStringArrayListExtra("photoList", img_url);
            intent.putExtra("img_position", postion);
            mContext.startActivity(intent);
        }
    }
}
