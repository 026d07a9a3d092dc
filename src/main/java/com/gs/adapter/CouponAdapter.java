/*
 * Shows a user's coupons in a list whose rows take one of three looks, chosen once by the billType
 * given to the constructor: 1 for usable coupons with a tap-through and an optional expiry
 * countdown, 2 for used ones and 3 for expired ones. Callers feed rows through addAll, which
 * appends a page, or updata, which replaces them all, and both also record whether more pages may
 * follow. That flag decides whether a footer slot reporting the end of the list exists, so
 * getAdapterItemCount and getItemViewType must agree on it. Tapping a usable coupon leads to login
 * when signed out, and otherwise to a screen picked by the coupon's type.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.activity.AdActivity;
import com.gs.activity.AgentImageActivity;
import com.gs.activity.HotSearchActivity;
import com.gs.activity.KdbActivity;
import com.gs.activity.LoginActivity;
import com.gs.activity.MrsjAddActivity;
import com.gs.activity.VipImageActivity;
import com.gs.beans.YhjInfo;
import com.gs.core.MyItemClickListener;
import com.gs.util.LoadingProgress;
import com.gs.widget.CountdownView;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private final static int TYPE_ITEM = 0;
    private final static int TYPE_FOOTER = 1;
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    LoadingProgress mLoading;
    /**
     * When false the adapter reserves one extra slot after the coupons for the footer; when true
     * there is no footer slot at all.
     */
    private boolean canLoadMore;
    /**
     * Row look for the whole adapter: 1 usable, 2 used, 3 expired; any other value leaves item
     * rows unbound.
     */
    private int billType = 1;
    /**
     * Rows in display order; the item row at position n reads element n.
     */
    private ArrayList<YhjInfo> mOrders = new ArrayList<YhjInfo>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Items and the footer are told apart by getItemViewType; any other view type yields null.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, null);
            // The click listener is captured when the holder is built, so setOnItemClickListener
            // must run before rows are created for row taps to reach it.
            return new ItemViewHolder(view, mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
            // Inflating without a parent leaves the view with no layout parameters, so the footer
            // is given full width and content height explicitly.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        }
        return null;
    }

    public CouponAdapter(Context context, int billType) {
        this.mContext = context;
        this.billType = billType;
        mLoading = new LoadingProgress(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        if (holder instanceof ItemViewHolder) {
            // Usable coupons show the active panel and hide the panel used for used or expired
            // coupons.
            if (billType == 1) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.ll_activite.setVisibility(View.VISIBLE);
                itemViewHolder.ll_invaid.setVisibility(View.GONE);

                itemViewHolder.tv_price.setText(mOrders.get(position).getCouponAmount());
                itemViewHolder.tv_type_name.setText(mOrders.get(position).getCouponName());
                // Builds the rule text with the threshold first and the amount taken off second,
                // so a threshold of 100 and an amount of 20 reads 满100减20.
                itemViewHolder.tv_mj.setText("满" + mOrders.get(position).getUseConditionsAmount() + "减" + mOrders.get(position).getCouponAmount());
                // Both the panel and its use button open the same coupon-specific destination;
                // each bind makes a new listener that carries the coupon at this position.
                itemViewHolder.ll_activite.setOnClickListener(new headImgClick(mOrders.get(position)));
                itemViewHolder.tv_ljsy.setOnClickListener(new headImgClick(mOrders.get(position)));

                // The near-term flag arrives as a string, and only the exact text "true" counts;
                // null or empty means no countdown.
                if (!StringUtil.isEmpty(mOrders.get(position).getNearTerm()) && mOrders.get(position).getNearTerm().equals("true")) {
                    itemViewHolder.mRefreshCountDown.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_kdq.setVisibility(View.GONE);
                    itemViewHolder.tv_js.setVisibility(View.VISIBLE);
                    // The expiration distance is in seconds and the countdown takes milliseconds,
                    // so 3600 left becomes 3,600,000 ms, one hour. A null or non-positive distance
                    // hides the countdown and its labels, as if the coupon were not near term.
                    if (mOrders.get(position).getExpirationDistance() != null && mOrders.get(position).getExpirationDistance() > 0L) {
                        itemViewHolder.mRefreshCountDown.start(mOrders.get(position).getExpirationDistance() * 1000L);
                    } else {
                        itemViewHolder.mRefreshCountDown.setVisibility(View.GONE);
                        itemViewHolder.tv_kdq.setVisibility(View.GONE);
                        itemViewHolder.tv_js.setVisibility(View.GONE);
                    }
                } else {
                    itemViewHolder.mRefreshCountDown.setVisibility(View.GONE);
                    itemViewHolder.tv_kdq.setVisibility(View.GONE);
                    itemViewHolder.tv_js.setVisibility(View.GONE);
                }
            } else if (billType == 2) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.ll_activite.setVisibility(View.GONE);
                itemViewHolder.ll_invaid.setVisibility(View.VISIBLE);

                itemViewHolder.tv_invaid_price.setText(mOrders.get(position).getCouponAmount());
                itemViewHolder.tv_invaid_name.setText(mOrders.get(position).getCouponName());
                itemViewHolder.tv_invaid_mj.setText("满" + mOrders.get(position).getUseConditionsAmount() + "减" + mOrders.get(position).getCouponAmount());
                itemViewHolder.tv_invalid_ljsy.setText("已使用");
            } else if (billType == 3) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.ll_activite.setVisibility(View.GONE);
                itemViewHolder.ll_invaid.setVisibility(View.VISIBLE);

                itemViewHolder.tv_invaid_price.setText(mOrders.get(position).getCouponAmount());
                itemViewHolder.tv_invaid_name.setText(mOrders.get(position).getCouponName());
                itemViewHolder.tv_invaid_mj.setText("满" + mOrders.get(position).getUseConditionsAmount() + "减" + mOrders.get(position).getCouponAmount());
                itemViewHolder.tv_invalid_ljsy.setText("已过期");
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The footer slot only exists when no more pages are expected, so in practice this
            // sets the end-of-list text whenever a footer is bound.
            if (!canLoadMore) {
                footerViewHolder.mLoadstate_tv.setText(R.string.loadingEnd);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // With 5 coupons this gives 5 slots while more pages may come, and 6 once the last page is
        // in, the sixth being the footer.
        return canLoadMore ? mOrders.size() : mOrders.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Holders made through this path get no item listener, so taps on their whole row report
        // nothing.
        return new ItemViewHolder(view, null);
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mLoadstate_tv = (TextView) itemView.findViewById(R.id.loadstate_tv);
            // RecyclerView will not reuse this holder for another position.
            setIsRecyclable(false);
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // While more pages are pending there is no footer slot, so every position is a coupon.
        if (canLoadMore) {
            return TYPE_ITEM;
        }
        // Otherwise the last position, as counted by getItemCount, is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final MyItemClickListener mListener;
        private LinearLayout ll_activite,ll_invaid;
        private TextView tv_price, tv_type_name, tv_mj, tv_ljsy,tv_invaid_price, tv_invaid_name, tv_invaid_mj, tv_invalid_ljsy;
        private CountdownView mRefreshCountDown;
        private TextView tv_kdq, tv_js;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            ll_activite = (LinearLayout) itemView.findViewById(R.id.ll_activite);
            ll_invaid = (LinearLayout) itemView.findViewById(R.id.ll_invaid);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_type_name = (TextView) itemView.findViewById(R.id.tv_type_name);
            tv_mj = (TextView) itemView.findViewById(R.id.tv_mj);
            tv_ljsy = (TextView) itemView.findViewById(R.id.tv_ljsy);
            mRefreshCountDown = (CountdownView) itemView.findViewById(R.id.refresh_countdown);

            tv_invaid_price = (TextView) itemView.findViewById(R.id.tv_invaid_price);
            tv_invaid_name = (TextView) itemView.findViewById(R.id.tv_invaid_name);
            tv_invaid_mj = (TextView) itemView.findViewById(R.id.tv_invaid_mj);
            tv_invalid_ljsy = (TextView) itemView.findViewById(R.id.tv_invalid_ljsy);

            tv_kdq = (TextView) itemView.findViewById(R.id.tv_kdq);
            tv_js = (TextView) itemView.findViewById(R.id.tv_js);

            mListener = listener;
            // The whole row reports taps to the listener with its position; taps on the active
            // panel and use button go to headImgClick instead.
            itemView.setOnClickListener(this);
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Appends a page; a null list adds nothing but still updates the footer flag and redraws. It
     * is synchronized with updata, so the two never interleave on the list.
     */
    public synchronized void addAll(List<YhjInfo> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<YhjInfo>();
        }
        this.mOrders.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces every row with the given list, and null empties the adapter. The flag is set before
     * the redraw, so counts and view types see the new value.
     */
    public synchronized void updata(ArrayList<YhjInfo> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<YhjInfo>();
        }
        this.mOrders.clear();
        this.mOrders.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Changing the flag adds or removes the footer slot, so a full redraw follows.
     */
    public void setCanloadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        notifyDataSetChanged();
    }

    /**
     * Tap handler for usable coupons that opens the screen matching the coupon's type, passing its
     * amount and user coupon id.
     */
    private class headImgClick implements View.OnClickListener {

        YhjInfo yhjInfo;

        public headImgClick() {
        }

        public headImgClick(YhjInfo yhjInfo) {
            this.yhjInfo = yhjInfo;
        }

        @Override
        public void onClick(View v) {
            // Signed-out users go to login whatever the coupon.
            if (!User.getUser().isLogin()) {
                Intent intent = new Intent();
                mContext.startActivity(intent.setClass(mContext, LoginActivity.class));
            } else if (yhjInfo.getCouponType() != null) {
                if (yhjInfo.getCouponType().intValue() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("couponAmount", yhjInfo.getCouponAmount());
                    // The extra named couponId carries the user coupon id from the row.
                    intent.putExtra("couponId", yhjInfo.getUserCouponId());
                    mContext.startActivity(intent.setClass(mContext, VipImageActivity.class));
                } else if (yhjInfo.getCouponType().intValue() == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("couponAmount", yhjInfo.getCouponAmount());
                    intent.putExtra("couponId", yhjInfo.getUserCouponId());
                    mContext.startActivity(intent.setClass(mContext, KdbActivity.class));
                } else if (yhjInfo.getCouponType().intValue() == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("couponAmount", yhjInfo.getCouponAmount());
                    intent.putExtra("couponId", yhjInfo.getUserCouponId());
                    mContext.startActivity(intent.setClass(mContext, MrsjAddActivity.class));
                } else if (yhjInfo.getCouponType().intValue() == 4) {
                    Intent intent = new Intent();
                    intent.putExtra("couponAmount", yhjInfo.getCouponAmount());
                    intent.putExtra("couponId", yhjInfo.getUserCouponId());
                    mContext.startActivity(intent.setClass(mContext, AdActivity.class));
                } else if (yhjInfo.getCouponType().intValue() == 5) {
                    Intent intent = new Intent();
                    intent.putExtra("couponAmount", yhjInfo.getCouponAmount());
                    intent.putExtra("couponId", yhjInfo.getUserCouponId());
                    mContext.startActivity(intent.setClass(mContext, HotSearchActivity.class));
                } else if (yhjInfo.getCouponType().intValue() == 6) {
                    Intent intent = new Intent();
                    intent.putExtra("couponAmount", yhjInfo.getCouponAmount());
                    intent.putExtra("couponId", yhjInfo.getUserCouponId());
                    mContext.startActivity(intent.setClass(mContext, AgentImageActivity.class));
                }
            }
        }
    }

}
