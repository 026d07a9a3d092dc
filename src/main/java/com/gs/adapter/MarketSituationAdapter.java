/*
 * Feeds a RecyclerView with market price records and, whenever canLoadMore is false, one trailing
 * footer row that shows the end-of-list text. Callers fill the list with addAll (append) or updata
 * (replace), and each call also sets canLoadMore, which getAdapterItemCount and getItemViewType
 * both read. onCreateViewHolder and onBindViewHolder then build and fill each row by its type.
 * Users whose VIP level is not 2 or 3 see a button instead of the price. Tapping that button or
 * the row background opens a dialog that leads to VipImageActivity.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvalor.model.info.MarkPrice;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.activity.VipImageActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.DateUtil;
import com.gs.widget.BugVipDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 市场行情
 */
public class MarketSituationAdapter extends
        BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Used to build the VIP dialog and to start VipImageActivity from the click handlers.
     */
    private Context mContext;
    /**
     * Each ItemViewHolder captures this when it is created, so a listener set later reaches only
     * holders created after that.
     */
    private MyItemClickListener mItemClickListener;
    /**
     * The view type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 0;// 普通Item View
    private static final int TYPE_FOOTER = 1;// 底部FootView

    /**
     * Backing list; onBindViewHolder indexes it directly by adapter position.
     */
    private ArrayList<MarkPrice> mMarkPrices;

    /**
     * When false the count includes one extra footer row. It starts false, so a new, empty adapter
     * reports a single footer row.
     */
    private boolean canLoadMore;

    public MarketSituationAdapter(Context context) {
        this.mContext = context;
        mMarkPrices = new ArrayList<MarkPrice>();
    }

    /**
     * The holder built here gets no item-click listener, so its onClick does nothing.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ItemViewHolder(view, null);
    }


    /**
     * Returns null for any view type other than the two constants.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType, boolean isItem) {
        if (viewType == TYPE_ITEM) {
            // With a null root, the layout_ attributes on the item layout's root are not applied.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mark_situation, null);
            return new ItemViewHolder(itemView, mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            View foot_view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.footerview, null);
            // The footer is also inflated without a parent, so it gets explicit full-width,
            // wrap-height params here.
            foot_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(foot_view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.mProductTitle.setText(mMarkPrices.get(position).getCRAFT_NAME());
            // PROMULGATE_DATE holds epoch milliseconds as a string, and Long.parseLong throws
            // NumberFormatException on non-numeric text. When the string is empty, the date view
            // keeps whatever text the layout gave it.
            if (!StringUtil.isEmpty(mMarkPrices.get(position).getPROMULGATE_DATE())) {
                Date date = new Date(Long.parseLong(mMarkPrices.get(position).getPROMULGATE_DATE()));
                viewHolder.mProductDate.setText(DateUtil.getStrDate(date));
            }
            viewHolder.mProductAddress.setText(mMarkPrices.get(position).getEUD_NAME());
            viewHolder.tv_price.setText(mMarkPrices.get(position).getAG_PRICE());
            viewHolder.tv_unit.setText(mMarkPrices.get(position).getC_UNIT());
            // Only VIP levels 2 and 3 see the price block. Every other level, including 0, sees
            // the call button instead.
            if(User.getUser().getVip()==2||User.getUser().getVip()==3){
                viewHolder.ll_price.setVisibility(View.VISIBLE);
                viewHolder.mProductCall.setVisibility(View.GONE);
            }else{
                viewHolder.ll_price.setVisibility(View.GONE);
                viewHolder.mProductCall.setVisibility(View.VISIBLE);
            }
            // The handler acts only for non-2/3 users. For levels 2 and 3 the button is hidden,
            // and a click would do nothing anyway.
            viewHolder.mProductCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (User.getUser().getVip() != 2 && User.getUser().getVip() != 3) {
                        /**
                         * 显示购买VIP
                         */
                        final BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                        bugVipDialog.setContent("开通黄金会员查看联系方式");
                        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                            @Override
                            public void onComfirm() {
                                // Tier 1 is passed as the default selection to VipImageActivity.
                                // The dialog is dismissed only after the activity start is
                                // requested.
                                Intent intent = new Intent();
                                intent.setClass(mContext, VipImageActivity.class);
                                intent.putExtra("defaultSelectTier", 1);
                                mContext.startActivity(intent);
                                bugVipDialog.doDismiss();
                            }
                        });
                        bugVipDialog.show();
                    }
                }
            });
            // The whole row background uses the same VIP gate as the call button, with a prompt
            // about today's price instead of contact details.
            viewHolder.ll_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (User.getUser().getVip() != 2 && User.getUser().getVip() != 3) {
                        /**
                         * 显示购买VIP
                         */
                        final BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                        bugVipDialog.setContent("开通黄金会员查看今日价格");
                        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                            @Override
                            public void onComfirm() {
                                Intent intent = new Intent();
                                intent.setClass(mContext, VipImageActivity.class);
                                intent.putExtra("defaultSelectTier", 1);
                                mContext.startActivity(intent);
                                bugVipDialog.doDismiss();
                            }
                        });
                        bugVipDialog.show();
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            // The footer exists only while canLoadMore is false, so this normally sets the
            // end-of-list text. Otherwise the layout's own text stays.
            if (!canLoadMore) {
                ((FooterViewHolder) holder).mLoadstate_tv
                        .setText(R.string.loadingEnd);
            }
        }
    }

    /**
     * Item view 的ViewHolder
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Captured from onCreateViewHolder, or null when the holder comes from getViewHolder.
         */
        private final MyItemClickListener mListener;
        private LinearLayout ll_bg;
        private TextView mProductTitle;
        private TextView mProductDate;
        private TextView mProductAddress;
        private TextView mProductUnit;
        private LinearLayout ll_price;
        private TextView tv_price;
        private TextView tv_unit;
        private Button mProductCall;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            ll_bg = (LinearLayout) itemView.findViewById(R.id.ll_bg);
            mProductTitle = (TextView) itemView.findViewById(R.id.product_title);
            mProductDate = (TextView) itemView.findViewById(R.id.product_date);
            mProductAddress = (TextView) itemView.findViewById(R.id.product_address);
            mProductUnit = (TextView) itemView.findViewById(R.id.product_unit);
            ll_price = (LinearLayout) itemView.findViewById(R.id.ll_price);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
            mProductCall = (Button) itemView.findViewById(R.id.product_call);

            this.mListener = listener;
            itemView.setOnClickListener(this);
            // Keeps the holder out of RecyclerView's recycled pool, so rows scrolled off are
            // discarded rather than reused with stale text or visibility.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition returns the holder's current position, which is passed to the
                // listener together with the clicked view.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Holds only the status text view of the footer layout.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        private final TextView mLoadstate_tv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mLoadstate_tv = (TextView) itemView
                    .findViewById(R.id.loadstate_tv);
            this.setIsRecyclable(false);
        }
    }


    /**
     * Example: with 3 records and canLoadMore false this returns 4, the fourth row being the
     * footer.
     */
    @Override
    public int getAdapterItemCount() {
        if (canLoadMore) {
            return mMarkPrices.size();
        } else {
            return mMarkPrices.size() + 1;
        }
    }

    /**
     * The footer is the last position as reported by the base class's getItemCount. If that count
     * is 4, position 3 is TYPE_FOOTER and positions 0 to 2 are items.
     */
    @Override
    public int getItemViewType(int position) {
        if (canLoadMore) {
            return TYPE_ITEM;
        } else {
            if (position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    /**
     * Call this before rows are created, since holders copy the listener at construction.
     */
    public void setOnItemClickListener(
            MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * 添加更多
     */
    public synchronized void addAll(List<MarkPrice> datas, boolean canLoadMore) {
        // The flag is stored before notifyDataSetChanged so the refreshed count and view types
        // already reflect it. A null list appends nothing.
        this.canLoadMore = canLoadMore;
        List<MarkPrice> tempDatas = new ArrayList<MarkPrice>();
        if (datas != null) {
            tempDatas = datas;
        }
        mMarkPrices.addAll(tempDatas);
        notifyDataSetChanged();
    }

    /**
     * 更新
     */
    public synchronized void updata(List<MarkPrice> datas, boolean canLoadMore) {
        // Clears and refills in one call. A null list leaves the adapter empty, and with
        // canLoadMore false it shows just the footer.
        this.canLoadMore = canLoadMore;
        List<MarkPrice> tempDatas = new ArrayList<MarkPrice>();
        if (datas != null) {
            tempDatas = datas;
        }
        mMarkPrices.clear();
        mMarkPrices.addAll(tempDatas);
        notifyDataSetChanged();
    }
}
