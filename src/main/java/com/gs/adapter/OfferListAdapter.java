/*
 * Lists purchase requests in a RecyclerView, one row per PurchasItemInfo, with an optional status
 * footer after them. updata replaces the list, addAll appends a page, and both set canLoadMore,
 * which decides whether a footer follows and what it says. Each row shows category, quantity with
 * unit, specification, offer count and, when present, address. Row taps go to the listener given
 * to setOnItemClickListener.
 */
package com.gs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalor.model.info.PurchasItemInfo;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.core.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价列表
 */
public class OfferListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Must be set before rows are created, because onCreateViewHolder hands its current value to
     * each ItemViewHolder.
     */
    private MyItemClickListener mItemClickListener;
    private boolean canLoadMore;
    ArrayList<PurchasItemInfo> mPurchasInfos;

    private static final int TYPE_ITEM = 0;  //有数据时，普通Item的view
    private static final int TYPE_FOOTER = 1;  //加载更多的view

    public OfferListAdapter() {
        mPurchasInfos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Holders built through this hook get a null listener, so taps on them are ignored.
        return new ItemViewHolder(view, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean useItem) {
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, null);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean useItem) {
        // Every field is read from mPurchasInfos at the same position, valid because the footer,
        // when present, sits after the last item.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).mTitleTv.setText(mPurchasInfos.get(position).getCategoryName());
            ((ItemViewHolder) holder).mNumTv.setText(mPurchasInfos.get(position).getNum() + mPurchasInfos.get(position).getPriceUnit());
            ((ItemViewHolder) holder).mSpeciTv.setText("采购规格：" + mPurchasInfos.get(position).getSpecifications());
            String address = mPurchasInfos.get(position).getBusinessAddress();
            // The address line is hidden for null, empty or the literal text "null", and set
            // visible explicitly otherwise.
            if (address == null || address.isEmpty() || address.equals("null")) {
                ((ItemViewHolder) holder).mAddressTv.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).mAddressTv.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).mAddressTv.setText("采购地址：" + mPurchasInfos.get(position).getBusinessAddress());
            }
            ((ItemViewHolder) holder).mOfferNum.setText("已报价：" + mPurchasInfos.get(position).getOfferNum() + "人");

        } else if (holder instanceof FooterViewHolder) {
            // Footer text is set only when no more pages can load: the loading text with an empty
            // list, the end text once any item is loaded.
            if (!canLoadMore) {
                if (mPurchasInfos.isEmpty()) {
                    //空列表
                    ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loading);
                } else {
                    ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loadingEnd);

                }
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Two items with canLoadMore false give 3 positions here, the last being the footer.
        return canLoadMore ? mPurchasInfos.size() : mPurchasInfos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With loading enabled every position is an item; otherwise only the last position
        // reported by getItemCount is the footer.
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
            // Footer holders are marked not recyclable, so RecyclerView does not return them to
            // its pool.
            setIsRecyclable(false);
        }
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final MyItemClickListener mListener;
        private TextView mTitleTv;
        private TextView mNumTv;
        private TextView mSpeciTv;
        private TextView mAddressTv;
        private TextView mOfferNum;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.title_tv);
            mNumTv = (TextView) itemView.findViewById(R.id.num_tv);
            mSpeciTv = (TextView) itemView.findViewById(R.id.speci_tv);
            mAddressTv = (TextView) itemView.findViewById(R.id.address_tv);
            mOfferNum = (TextView) itemView.findViewById(R.id.offer_num);
            mListener = listener;
            itemView.setOnClickListener(this);
            // Item rows are likewise kept out of the recycling pool.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            // Passes the clicked view and the holder's adapter position to the listener; with a
            // null listener the tap does nothing.
            if (mListener != null) mListener.onItemClick(v, getPosition());
        }
    }

    /**
     * Appends a page to the existing rows; null adds nothing but still updates canLoadMore and
     * refreshes.
     */
    public synchronized void addAll(List<PurchasItemInfo> items, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (items == null) {
            items = new ArrayList<>();
        }
        mPurchasInfos.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces every row; null empties the list, leaving only the footer when canLoadMore is
     * false.
     */
    public synchronized void updata(List<PurchasItemInfo> items, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (items == null) {
            items = new ArrayList<>();
        }
        mPurchasInfos.clear();
        mPurchasInfos.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Toggles the footer without touching data: setting false after the last page adds the
     * end-of-list footer row.
     */
    public void setCanloadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        notifyDataSetChanged();
    }

}
