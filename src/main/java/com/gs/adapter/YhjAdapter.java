/*
 * Shows a paged list of coupons in a RecyclerView, with a footer row at the end once no more pages
 * are expected. addAll appends a page and updata replaces the list; both set the canLoadMore flag
 * that governs the row count and getItemViewType. Each item row shows the coupon's name and
 * amounts, plus a running countdown for coupons flagged as near term. Tapping the top area or the
 * focus text of a row goes through headImgClick. It sends a logged-out user to the login screen
 * and otherwise opens one of six screens chosen by coupon type, passing the coupon's amount and
 * id.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class YhjAdapter extends BaseRecyclerAdapter<ViewHolder> {
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    /**
     * False by default, which adds a footer slot at the end of the list; true removes that slot
     * while more pages are expected.
     */
    private boolean canLoadMore;
    ArrayList<YhjInfo> mPurchasInfos;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private LoadingProgress mLoading;

    int nearby = 0;//是否是附近的商机

    public YhjAdapter(Context context, int nearby) {
        this.mContext = context;
        mLoading = new LoadingProgress(mContext);
        mPurchasInfos = new ArrayList<>();
        this.nearby = nearby;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ItemViewHolder(view, null);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType,
                                            boolean isItem) {
        View view;
        if (viewType == TYPE_ITEM) {
            // Item rows are inflated against the parent without being attached, so the layout's
            // own root parameters are kept.
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_yhj, parent, false);
            return new ItemViewHolder(view, mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            // The footer is inflated without a parent, so its width and height are set explicitly
            // below.
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.footerview, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        } else
            return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder view, int position, boolean isItem) {
        if (view instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) view;
            // Every value for the row comes from the coupon at the same position in mPurchasInfos.
            holder.txt_user_name.setText(mPurchasInfos.get(position).getCouponName());

            // The countdown group shows only when nearTerm is the exact string "true"; any other
            // value hides the group.
            if (!StringUtil.isEmpty(mPurchasInfos.get(position).getNearTerm()) && mPurchasInfos.get(position).getNearTerm().equals("true")){
                holder.tv_kdq.setVisibility(View.VISIBLE);
                holder.tv_js.setVisibility(View.VISIBLE);
                holder.mRefreshCountDown.setVisibility(View.VISIBLE);
                // A null or non-positive distance hides the group again, so a countdown is never
                // started at zero or below.
                if (mPurchasInfos.get(position).getExpirationDistance() != null&&mPurchasInfos.get(position).getExpirationDistance()>0){
                    // The distance is multiplied by 1000 before start; for example, 90 becomes
                    // 90000.
                    holder.mRefreshCountDown.start((mPurchasInfos.get(position).getExpirationDistance())*1000);
                }else {
                    holder.tv_kdq.setVisibility(View.GONE);
                    holder.tv_js.setVisibility(View.GONE);
                    holder.mRefreshCountDown.setVisibility(View.GONE);
                }
            }else {
                holder.tv_js.setVisibility(View.GONE);
                holder.tv_kdq.setVisibility(View.GONE);
                holder.mRefreshCountDown.setVisibility(View.GONE);
            }
            // tv_distance receives the coupon amount, not a distance.
            holder.tv_distance.setText(mPurchasInfos.get(position).getCouponAmount());
            // Builds the condition label from the required spend and the discount; with a
            // use-condition amount of 100 and a coupon amount of 10 it reads 满100减10.
            holder.tv_yhj_info.setText("满"+mPurchasInfos.get(position).getUseConditionsAmount()+"减"+mPurchasInfos.get(position).getCouponAmount());
            // Each bind makes a new listener that captures this row's coupon, so both clickable
            // areas of the row open the same screen for the same coupon.
            holder.ll_top.setOnClickListener(new headImgClick(mPurchasInfos.get(position)));
            holder.txt_focus.setOnClickListener(new headImgClick(mPurchasInfos.get(position)));
        } else if (view instanceof FooterViewHolder) {
            // The footer's content is hidden only when loading is finished and there is data; with
            // an empty list it stays visible.
            if (!canLoadMore && !mPurchasInfos.isEmpty()) {
                FooterViewHolder vh = (FooterViewHolder) view;
                vh.footer_llView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // For example, 5 coupons give 5 while canLoadMore is true and 6 once it is false, with the
        // last slot being the footer.
        if (canLoadMore) {
            return mPurchasInfos.size();
        }
        return mPurchasInfos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (canLoadMore) {
            return TYPE_ITEM;
        }
        // The footer is the final position reported by getItemCount; every earlier position is a
        // coupon.
        if ((position + 1) == getItemCount())
            return TYPE_FOOTER;
        else
            return TYPE_ITEM;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Holds the views of a coupon row and forwards taps on the whole row to the listener, together
     * with the holder's position.
     */
    private class ItemViewHolder extends ViewHolder implements OnClickListener {
        private ImageView img_avatar;
        private TextView txt_user_name;
        private TextView tv_kdq;
        private TextView icon_v;
        private TextView txt_focus;
        private TextView tv_js;
        private final MyItemClickListener mListener;
        private TextView tv_distance;
        private TextView tv_yhj_info;
        private CountdownView mRefreshCountDown;
        private TextView tv_personal_type;
        private TextView tv_identify;
        private LinearLayout ll_top;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            img_avatar = (ImageView) itemView.findViewById(R.id.img_avatar);
            txt_user_name = (TextView) itemView.findViewById(R.id.txt_user_name);
            tv_kdq = (TextView) itemView.findViewById(R.id.tv_kdq);
            icon_v = (TextView) itemView.findViewById(R.id.v_icon);
            txt_focus = (TextView) itemView.findViewById(R.id.txt_focus);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_yhj_info = (TextView) itemView.findViewById(R.id.tv_yhj_info);
            mRefreshCountDown = (CountdownView) itemView.findViewById(R.id.refresh_countdown);
            tv_personal_type = (TextView) itemView.findViewById(R.id.tv_personal_type);
            tv_identify = (TextView) itemView.findViewById(R.id.tv_identify);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            tv_js = (TextView) itemView.findViewById(R.id.tv_js);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            // Not recyclable, so RecyclerView does not hand this holder, with its running
            // countdown, to another position.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }

    }

    /**
     * 添加分页查询，数据
     */
    public synchronized void addAll(List<YhjInfo> entities, boolean canLoadMore) {
        // The flag is set before the data change and the refresh, so the count and view type agree
        // on the next layout.
        this.canLoadMore = canLoadMore;
        // A null page counts as empty; the flag still updates and the list still refreshes.
        entities = null == entities ? new ArrayList<YhjInfo>() : entities;
        this.mPurchasInfos.addAll(entities);
        this.notifyDataSetChanged();
    }

    /**
     * 下拉刷新数据
     */
    public synchronized void updata(List<YhjInfo> entities, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        entities = null == entities ? new ArrayList<YhjInfo>() : entities;
        // Clearing first turns this into a full replacement, as pull-to-refresh needs.
        this.mPurchasInfos.clear();
        this.mPurchasInfos.addAll(entities);
        this.notifyDataSetChanged();
    }

    public void setCanloadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        // Toggling the flag adds or removes the footer slot, so the whole list is rebound.
        this.notifyDataSetChanged();
    }

    /**
     * 尾布局适配器
     */
    class FooterViewHolder extends ViewHolder {

        private final TextView mLoadstate_tv;
        /**
         * The footer's content container, which onBindViewHolder hides when the list has ended
         * with data in it.
         */
        private final LinearLayout footer_llView;

        public FooterViewHolder(View itemView) {
            super(itemView);

            mLoadstate_tv = (TextView) itemView
                    .findViewById(R.id.loadstate_tv);
            footer_llView = (LinearLayout) itemView.findViewById(R.id.footer_llView);
            setIsRecyclable(false);
        }

    }

    /**
     * Click handler bound to one coupon; the same code path serves both clickable areas of a row.
     */
    private class headImgClick implements OnClickListener{

        YhjInfo yhjInfo;
        public headImgClick(){

        }
        public headImgClick(YhjInfo yhjInfo) {
            this.yhjInfo = yhjInfo;
        }

        @Override
        public void onClick(View view) {

            // Login is checked at tap time, not at bind time, so a user who logs in later gets the
            // coupon screen on the next tap without a rebind.
            if (!User.getUser().isLogin()) {
                Intent intent = new Intent();
                mContext.startActivity(intent.setClass(mContext, LoginActivity.class));
            } else {
                // A null coupon type, or any value other than 1 to 6, does nothing.
                if (yhjInfo.getCouponType() != null) {
                    if (yhjInfo.getCouponType() == 1) {
                        Intent intent = new Intent();
                        // Every branch passes the same two extras, couponAmount and couponId, and
                        // differs only in the target activity.
                        intent.putExtra("couponAmount", yhjInfo.getCouponAmount());
                        intent.putExtra("couponId",yhjInfo.getUserCouponId());
                        mContext.startActivity(intent.setClass(mContext, VipImageActivity.class));
                    } else if (yhjInfo.getCouponType() == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("couponAmount", yhjInfo.getCouponAmount());
                        intent.putExtra("couponId",yhjInfo.getUserCouponId());
                        mContext.startActivity(intent.setClass(mContext, KdbActivity.class));
                    } else if (yhjInfo.getCouponType() == 3) {
                        Intent intent = new Intent();
                        intent.putExtra("couponAmount", yhjInfo.getCouponAmount());
                        intent.putExtra("couponId",yhjInfo.getUserCouponId());
                        mContext.startActivity(intent.setClass(mContext, MrsjAddActivity.class));
                    } else if (yhjInfo.getCouponType() == 4) {
                        Intent intent = new Intent();
                        intent.putExtra("couponAmount", yhjInfo.getCouponAmount());
                        intent.putExtra("couponId",yhjInfo.getUserCouponId());
                        mContext.startActivity(intent.setClass(mContext, AdActivity.class));
                    } else if (yhjInfo.getCouponType() == 5) {
                        Intent intent = new Intent();
                        intent.putExtra("couponAmount", yhjInfo.getCouponAmount());
                        intent.putExtra("couponId",yhjInfo.getUserCouponId());
                        mContext.startActivity(intent.setClass(mContext, HotSearchActivity.class));
                    } else if (yhjInfo.getCouponType() == 6) {
                        Intent intent = new Intent();
                        intent.putExtra("couponAmount", yhjInfo.getCouponAmount());
                        intent.putExtra("couponId",yhjInfo.getUserCouponId());
                        mContext.startActivity(intent.setClass(mContext, AgentImageActivity.class));
                    }
                }
            }
        }
    }

}
