/*
 * Lists the quotes received for a purchase with a plain RecyclerView.Adapter, one row per
 * QuoteBOSRows, followed by a status footer when no more pages can load. updata replaces the rows,
 * addAll appends a page and setCanloadMore only toggles the footer, and each refreshes the whole
 * list. Rows show price, unit, seller name and an optional address, and taps go to the listener
 * captured when each row holder was created.
 */
package com.gs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalor.model.info.QuoteBOSRows;
import com.renvalor.nc.R;
import com.gs.core.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价后的报价列表
 */
public class OfferQuoteListAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before rows are created, since each ItemViewHolder keeps the listener it was
     * built with.
     */
    private MyItemClickListener mItemClickListener;
    private boolean canLoadMore;
    private ArrayList<QuoteBOSRows> quoteBOSRos;
    private static final int TYPE_ITEM = 0;  //有数据时，普通Item的view
    private static final int TYPE_FOOTER = 1;  //加载更多的view

    public OfferQuoteListAdapter() {
        quoteBOSRos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_baojia, null);
            return new ItemViewHolder(v, mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
            // 禁止listview上拉加载更多的时候，footview高度增高
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(v);
        }
        return null;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Fields are read from quoteBOSRos at the same position, valid because the footer only
        // ever takes the last position.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).mPurPrice.setText(quoteBOSRos.get(position).getPrice());
            ((ItemViewHolder) holder).mPurUnit.setText("元/" + quoteBOSRos.get(position).getPriceUnit());
            ((ItemViewHolder) holder).mPurPayerName.setText(quoteBOSRos.get(position).getSellerName());
            // The address line is hidden for null, empty or the literal text "null", and set
            // visible explicitly otherwise.
            String address = quoteBOSRos.get(position).getBusinessAddress();
            if (address == null || address.isEmpty() || address.equals("null")) {
                ((ItemViewHolder) holder).mAddressTv.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).mAddressTv.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).mAddressTv.setText(quoteBOSRos.get(position).getBusinessAddress());
            }

        } else if (holder instanceof FooterViewHolder) {
            // Footer text is set only when no more pages can load: the loading text with no rows,
            // the end text once any row exists.
            if (!canLoadMore) {
                if (quoteBOSRos.isEmpty()) {
                    //空列表
                    ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loading);
                } else {
                    ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loadingEnd);

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // This class counts its own positions: rows, plus one footer when canLoadMore is false.
        return canLoadMore ? quoteBOSRos.size() : quoteBOSRos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 rows and canLoadMore false the count is 4, so positions 0 to 2 are items and 3 is
        // the footer; with canLoadMore true every position is an item.
        return canLoadMore ? TYPE_ITEM : position + 1 != getItemCount() ? TYPE_ITEM : TYPE_FOOTER;
    }


    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mLoadstate_tv = (TextView) itemView.findViewById(R.id.loadstate_tv);
            // Footer holders are kept out of the recycling pool.
            setIsRecyclable(false);
        }
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final MyItemClickListener mListener;
        private TextView mPurPrice;
        private TextView mPurUnit;
        private TextView mPurPayerName;
        private TextView mAddressTv;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            mPurPrice = (TextView) itemView.findViewById(R.id.pur_price);
            mPurUnit = (TextView) itemView.findViewById(R.id.pur_unit);
            mPurPayerName = (TextView) itemView.findViewById(R.id.pur_payer_name);
            mAddressTv = (TextView) itemView.findViewById(R.id.address_tv);
            mAddressTv = (TextView) itemView.findViewById(R.id.pur_address);
            mListener = listener;
            itemView.setOnClickListener(this);
            // Row holders are kept out of the recycling pool as well.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            // Passes the clicked view and the holder's position to the listener; with no listener
            // set the tap does nothing.
            if (mListener != null) mListener.onItemClick(v, getPosition());
        }
    }

    /**
     * Appends a page; null adds nothing but still updates canLoadMore and refreshes.
     */
    public synchronized void addAll(ArrayList<QuoteBOSRows> items, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (items == null) {
            items = new ArrayList<QuoteBOSRows>();
        }
        quoteBOSRos.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces every row; null empties the list, leaving only the footer when canLoadMore is
     * false.
     */
    public synchronized void updata(List<QuoteBOSRows> items, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (items == null) {
            items = new ArrayList<QuoteBOSRows>();
        }
        quoteBOSRos.clear();
        quoteBOSRos.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Toggles the footer without changing the rows, then refreshes so the count and view types are
     * recomputed.
     */
    public void setCanloadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        notifyDataSetChanged();
    }

}
