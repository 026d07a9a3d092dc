/*
 * Feeds a RecyclerView list of purchase requests, each row showing category, offer count,
 * specification, creation time and quantity with unit. A trailing footer row appears only when no
 * more pages can be loaded. The canLoadMore flag, set through addAll, updata or setCanloadMore,
 * drives both getAdapterItemCount and getItemViewType, so the row count and the footer's position
 * stay in step. addAll appends a page while updata replaces the list, and both then call
 * notifyDataSetChanged. Tapping a row goes to the listener set through setOnItemClickListener,
 * while tapping a nonzero offer count opens PurchaseOfferListActivity for that request.
 */
package com.gs.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalor.model.info.PurchasItemInfo;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.activity.PurchaseOfferListActivity;
import com.gs.core.MyItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购列表adapter
 */
public class PurchaseListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Backing list for item rows; onBindViewHolder indexes it directly by position, and footer
     * positions never read from it.
     */
    ArrayList<PurchasItemInfo> mPurchasInfos = new ArrayList<PurchasItemInfo>();
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1; //正在加载
    private MyItemClickListener mItemClickListener;
    /**
     * When true there is no footer row; when false one extra footer row follows the items and
     * shows the end-of-list text.
     */
    private boolean canLoadMore;

    public PurchaseListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Builds an item holder with no click listener, so rows created through this path ignore
        // row taps.
        return new ItemViewHolder(view, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType,
                                                      boolean isItem) {
        if (viewType == TYPE_ITEM) {
            // Item rows capture the listener from setOnItemClickListener at creation time, so
            // setting it later only affects rows created afterward.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase, null);
            return new ItemViewHolder(view, mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
            view.setLayoutParams(
                    new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        }
        // Any other view type yields no holder.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position,
                                 boolean isItem) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.mPurTitleTv.setText(mPurchasInfos.get(position).getCategoryName());
            int num = mPurchasInfos.get(position).getOfferNum();
            //根据报价人数设置按钮的文字与样式
            if (num == 0) {
                itemViewHolder.mPurOfferTv.setText("暂无报价");
                itemViewHolder.mPurOfferTv.setTextColor(mContext.getResources().getColor(R.color.color_808080));
            } else {
                itemViewHolder.mPurOfferTv.setText(num + "人报价");
                itemViewHolder.mPurOfferTv.setTextColor(mContext.getResources().getColor(R.color.color_f5930a));
                itemViewHolder.mPurOfferTv.setBackgroundResource(R.drawable.border_r19_pus);
                itemViewHolder.mPurOfferTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PurchaseOfferListActivity.class);
                        // The request id reaches PurchaseOfferListActivity under the "demand_id"
                        // extra.
                        intent.putExtra("demand_id", mPurchasInfos.get(position).getId());
                        mContext.startActivity(intent);
                    }
                });
            }

            //去掉规格中null
            String speciStr = mPurchasInfos.get(position).getSpecifications();
            // The literal text "null" coming from the data is shown as an empty specification.
            if (speciStr.equals("null")) {
                itemViewHolder.mPurSpeciTv.setText("");
            } else {
                itemViewHolder.mPurSpeciTv.setText(speciStr);
            }

            itemViewHolder.mPurDete.setText(mPurchasInfos.get(position).getCreateTime());

            // Quantity and unit are joined with no separator; for example, num 50 and unit "kg"
            // give "采购数量：50kg".
            itemViewHolder.mPurNum.setText("采购数量：" + mPurchasInfos.get(position).getNum() + mPurchasInfos
                    .get(position).getPriceUnit());

        } else if (holder instanceof FooterViewHolder) {
            // The footer text switches to the end-of-list string only when loading is finished;
            // otherwise the layout's own text stays.
            if (!canLoadMore) {
                FooterViewHolder footHolder = (FooterViewHolder) holder;
                footHolder.mLoadstate_tv.setText(R.string.loadingEnd);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Example: 5 items with canLoadMore false give 6 rows, the sixth being the footer.
        if (canLoadMore) {
            return mPurchasInfos.size();
        } else {
            return mPurchasInfos.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (canLoadMore) { //如果可以加载更多,那么就不显示尾部了
            return TYPE_ITEM;
        }
        // With no more to load, the last position counted by getItemCount() is treated as the
        // footer.
        if (position + 1 == getItemCount()) { //设置尾部
            return TYPE_FOOTER;
        } else { //设置内容
            return TYPE_ITEM;
        }
    }


    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public synchronized void addAll(List<PurchasItemInfo> commList,boolean canLoad){
        // The flag is set before notifyDataSetChanged so that the refreshed count and view types
        // already reflect it.
        canLoadMore=canLoad;
        List<PurchasItemInfo> commList1;
        // A null page is treated as empty, so only the flag change and the refresh take effect.
        if(null==commList){
            commList1=new ArrayList<PurchasItemInfo>();
        }else {
            commList1=commList;
        }
        mPurchasInfos.addAll(commList1);
        notifyDataSetChanged();
    }

    public synchronized void updata(List<PurchasItemInfo> commInfos,boolean canLoad){
        canLoadMore=canLoad;
        List<PurchasItemInfo> commInfos2;
        if(null==commInfos){
            commInfos2=new ArrayList<PurchasItemInfo>();
        }else {
            commInfos2=commInfos;
        }
        // Clearing first makes this a full replacement, unlike addAll, which appends.
        mPurchasInfos.clear();
        mPurchasInfos.addAll(commInfos2);
        notifyDataSetChanged();
    }

    /**
     * Changes only the footer state; the refresh then adds or removes the footer row.
     */
    public void setCanloadMore(boolean canLoad) {
        canLoadMore=canLoad;
        notifyDataSetChanged();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {

        private TextView mPurTitleTv;
        private TextView mPurOfferTv;
        private TextView mPurSpeciTv;
        private TextView mPurDete;
        private TextView mPurNum;

        private final MyItemClickListener mListener;

        public ItemViewHolder(View itemView, MyItemClickListener mListener) {
            super(itemView);
            mPurTitleTv = (TextView) itemView.findViewById(R.id.pur_title_tv);
            mPurOfferTv = (TextView) itemView.findViewById(R.id.pur_offer_tv);
            mPurSpeciTv = (TextView) itemView.findViewById(R.id.pur_speci_tv);
            mPurDete=(TextView)itemView.findViewById(R.id.pur_date_tv);
            mPurNum=(TextView)itemView.findViewById(R.id.pur_num_tv);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
            // Holders are marked non-recyclable, so each bound row keeps its own views and
            // listeners instead of being reused for another position.
            setIsRecyclable(false);
        }


        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's current adapter position through getPosition().
                mListener.onItemClick(v, this.getPosition());
            }
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        private final TextView mLoadstate_tv;

        public FooterViewHolder(View view) {
            super(view);
            mLoadstate_tv = (TextView) view.findViewById(R.id.loadstate_tv);
            setIsRecyclable(false);
        }
    }

}
