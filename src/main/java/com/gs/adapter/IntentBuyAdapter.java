/*
 * Shows purchase-intent posts in a RecyclerView, one row per IntentBuyInfo plus a trailing footer
 * when no more pages can load. addAll appends and updata replaces the list; both set canLoadMore,
 * which getAdapterItemCount and getItemViewType use to size the list and place the footer.
 * onBindViewHolder fills each row with the poster's name, identity, license and position labels,
 * avatar and search content. It also attaches an FcoursClick that checks login and membership
 * level before chatting. The nearby value passed to the constructor picks which dynamic-page
 * activity headImgClick opens.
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

import com.bumptech.glide.Glide;
import com.renvalor.core.Constant;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.recyclerview.BaseRecyclerAdapter;
import com.gs.activity.ChatMainActivity;
import com.gs.activity.LoginActivity;
import com.gs.activity.MyDynamicActivity;
import com.gs.activity.OtherMyDynamicActivity;
import com.gs.activity.VipImageActivity;
import com.gs.beans.IntentBuyInfo;
import com.gs.core.MyItemClickListener;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.widget.BugVipDialog;
import com.gs.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向求购Adapter
 */
public class IntentBuyAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    // 底部的FooterView
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 0;
    /**
     * A nonzero value makes headImgClick open MyDynamicActivity; zero makes it open
     * OtherMyDynamicActivity.
     */
    int nearby = 0;
    private Context mContext;
    private LoadingProgress mLoading;
    private boolean canLoadMore;// 是否还能加载更多数据
    private MyItemClickListener mItemClickListener;
    /**
     * Backing list of posts; adapter positions index directly into it.
     */
    ArrayList<IntentBuyInfo> mPurchasInfos;

    public IntentBuyAdapter(Context context, int nearby) {
        mContext = context;
        mLoading = new LoadingProgress(context);
        mPurchasInfos = new ArrayList();

        this.nearby = nearby;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Holders built here get a null listener, so their onClick does nothing.
        return new ItemViewHolder(view, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        if (viewType == TYPE_ITEM) {
            // Inflated against the parent without attaching, so the layout's own root layout
            // parameters are kept.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intent_buy, parent, false);
            return new ItemViewHolder(v, mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
            // The footer is inflated with a null root, so its full-width, wrap-height size is set
            // here explicitly.
            footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(footer);//加载更多的view
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, boolean isItem) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).txt_user_name.setText(mPurchasInfos.get(position).getUsername());

            // An empty identity name hides the label with GONE, so the row closes up around it.
            if (!StringUtil.isEmpty(mPurchasInfos.get(position).getUserIdentityTypeName())) {
                ((ItemViewHolder) holder).tv_personal_type.setText(mPurchasInfos.get(position).getUserIdentityTypeName());
            } else {
                ((ItemViewHolder) holder).tv_personal_type.setVisibility(View.GONE);
            }
            // A null or zero license type hides the badge with INVISIBLE, which keeps its space in
            // the row; any other value shows it.
            if (mPurchasInfos.get(position).getBusinessLicenseType() == null || mPurchasInfos.get(position).getBusinessLicenseType() == 0) {
                ((ItemViewHolder) holder).tv_identify.setVisibility(View.INVISIBLE);
            } else {
                ((ItemViewHolder) holder).tv_identify.setVisibility(View.VISIBLE);
            }
            // The literal text "null" also counts as missing, so a position name of "null" hides
            // the label instead of showing that word.
            if (StringUtil.isEmpty(mPurchasInfos.get(position).getUserPositionTypeName()) || mPurchasInfos.get(position).getUserPositionTypeName().equals("null")) {
                ((ItemViewHolder) holder).tv_position.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).tv_position.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tv_position.setText(mPurchasInfos.get(position).getUserPositionTypeName());
            }

            // With no image path the avatar shows the layout's placeholder.
            if (!StringUtil.isEmpty(mPurchasInfos.get(position).getImage()))
                Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG + mPurchasInfos.get(position).getImage()).into(((ItemViewHolder) holder).img_avatar);
            else {
                // Clearing cancels any pending Glide load for this view, so that load cannot later
                // replace the placeholder set next.
                Glide.with(mContext).clear(((ItemViewHolder) holder).img_avatar);
                ((ItemViewHolder) holder).img_avatar.setImageResource(R.drawable.ic_placeholder);
            }

            //点击头像区域、发信、用户名都进入聊天
            FcoursClick fcoursClick = new FcoursClick(mPurchasInfos.get(position));
            ((ItemViewHolder) holder).ll_top.setOnClickListener(fcoursClick);
            ((ItemViewHolder) holder).txt_focus.setOnClickListener(fcoursClick);
            ((ItemViewHolder) holder).txt_user_name.setOnClickListener(fcoursClick);

            ((ItemViewHolder) holder).tv_distance.setText(mPurchasInfos.get(position).getSearchContent());

        } else if (holder instanceof FooterViewHolder) {
            // The end-of-list text is set only when loading is finished and at least one post
            // exists. With an empty list and canLoadMore false, the count is 1 and position 0 is
            // the footer, which keeps the layout's own text.
            if (!canLoadMore && !mPurchasInfos.isEmpty()) {
                ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loadingEnd);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // No footer slot is counted while more can load; otherwise one is added, e.g. 5 posts and
        // canLoadMore false give 6.
        if (canLoadMore) {
            return mPurchasInfos.size();
        } else {
            return mPurchasInfos.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (canLoadMore) {
            return TYPE_ITEM;
        } else {
            // Only the last slot is the footer: with getItemCount() equal to 6, position 5 is
            // TYPE_FOOTER.
            if (position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }
    }


    // 设置点击事件
    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        // Set this before rows are created, since each ItemViewHolder captures the listener
        // current at creation.
        this.mItemClickListener = itemClickListener;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final MyItemClickListener mListener;
        private CircleImageView img_avatar;
        private TextView txt_user_name;
        private TextView txt_focus, tv_distance, tv_personal_type, tv_identify, tv_position;
        private LinearLayout ll_top;

        public ItemViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            img_avatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            txt_user_name = (TextView) itemView.findViewById(R.id.txt_user_name);
            txt_focus = (TextView) itemView.findViewById(R.id.txt_focus);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_personal_type = (TextView) itemView.findViewById(R.id.tv_personal_type);
            tv_identify = (TextView) itemView.findViewById(R.id.tv_identify);
            tv_position = (TextView) itemView.findViewById(R.id.tv_position);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            mListener = listener;
            itemView.setOnClickListener(this);
            // Marked non-recyclable, so RecyclerView does not put this holder in its pool for
            // reuse at another position.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Reports the holder's current position, which onBindViewHolder uses as the post
                // index.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View footerView) {
            super(footerView);
            mLoadstate_tv = (TextView) footerView.findViewById(R.id.loadstate_tv);
            setIsRecyclable(false);
        }
    }


    public synchronized void addAll(List<IntentBuyInfo> product, boolean canLoadMore) {
        // A null list is treated as empty, so the flag and the footer are still refreshed.
        this.canLoadMore = canLoadMore;
        if (product == null) {
            product = new ArrayList();
        }
        this.mPurchasInfos.addAll(product);
        this.notifyDataSetChanged();
    }

    public synchronized void updata(List<IntentBuyInfo> product, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (product == null) {
            product = new ArrayList();
        }
        // The old posts are cleared first, so the list holds exactly the new ones.
        this.mPurchasInfos.clear();
        this.mPurchasInfos.addAll(product);
        this.notifyDataSetChanged();
    }


    public void setCanloadMore(boolean b) {
        this.canLoadMore = b;
        // The refresh is needed because the flag changes the item count and the footer slot.
        notifyDataSetChanged();
    }

    private class headImgClick implements View.OnClickListener {
        IntentBuyInfo myFocursPersonInfo;

        public headImgClick() {

        }

        public headImgClick(IntentBuyInfo info) {
            this.myFocursPersonInfo = info;
        }

        @Override
        public void onClick(final View view) {
            // Both branches send type 1 and the poster's user id as a string; only the target
            // activity differs.
            if (nearby != 0) {
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.putExtra("userId", myFocursPersonInfo.getUserId() + "");
                mContext.startActivity(intent.setClass(mContext, MyDynamicActivity.class));
            } else {
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.putExtra("userId", myFocursPersonInfo.getUserId() + "");
                mContext.startActivity(intent.setClass(mContext, OtherMyDynamicActivity.class));
            }
        }
    }

    /**
     * Click handler for the avatar area, message button and user name. Each bind creates one that
     * holds that row's IntentBuyInfo. On click it checks login, then membership level, then
     * self-chat, and only then opens the chat screen.
     */
    private class FcoursClick implements View.OnClickListener {
        IntentBuyInfo myFocursPersonInfo;

        public FcoursClick() {

        }

        public FcoursClick(IntentBuyInfo info) {
            this.myFocursPersonInfo = info;
        }

        @Override
        public void onClick(final View view) {
            // A user who is not logged in is sent to LoginActivity and nothing else happens.
            if (!User.getUser().isLogin()) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            } else {
                final User user = User.getUser();
                // Only VIP levels 2 and 3 go on to chat; any other level, e.g. 0 or 1, gets the
                // upgrade dialog instead.
                if (user.getVip() != 2 && user.getVip() != 3) {
                    final BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                    bugVipDialog.setContent("开通黄金会员查看联系方式");
                    bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            Intent intent = new Intent();
                            intent.setClass(mContext, VipImageActivity.class);
                            // Confirming the dialog opens the membership page with tier 1
                            // preselected and then dismisses the dialog.
                            intent.putExtra("defaultSelectTier", 1);
                            mContext.startActivity(intent);
                            bugVipDialog.doDismiss();
                        }
                    });
                    bugVipDialog.show();
                } else {
                    // Ids are compared as strings because the post's id is joined with "" before
                    // equals; a match shows a toast and stops.
                    if ((myFocursPersonInfo.getUserId() + "").equals(User.getUser().getUserId())) {
                        ToastUtils.showToast(mContext, "不能与自己聊天！");
                        return;
                    }
                    Intent intent = new Intent(mContext, ChatMainActivity.class);
                    // The chat screen receives the poster's id as a string extra.
                    intent.putExtra("user_id", myFocursPersonInfo.getUserId() + "");
                    mContext.startActivity(intent);
                }
            }

        }
    }
}
