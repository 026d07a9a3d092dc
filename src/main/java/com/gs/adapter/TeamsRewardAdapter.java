/*
 * Shows a list of team reward records in a RecyclerView, with an optional footer row below them.
 * Callers feed data through addAll, which appends, or updata, which replaces, and both also set
 * canLoadMore. getItemCount and getItemViewType read that flag: when it is false, one extra
 * position is added at the end and typed as the footer. onCreateViewHolder builds an item or
 * footer holder by that type, and onBindViewHolder fills it, turning numeric codes on each record
 * into fixed labels. Item clicks go to the listener given to setOnItemClickListener.
 */
package com.gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalor.model.models.TeamRewardItemCode;
import com.renvalor.nc.R;
import com.gs.core.MyItemClickListener;

import java.util.ArrayList;

/**
 * 团队奖励适配器
 */
public class TeamsRewardAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Backing list in display order; positions below its size map one to one to item rows, and
     * addAll and updata are the only writers here.
     */
    ArrayList<TeamRewardItemCode> mTeamRewardCodes = new ArrayList<>();
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * False means a footer row follows the items, and true means there is no footer. It defaults
     * to false, so a new adapter shows one footer row and no items.
     */
    private boolean canLoadMore;

    public TeamsRewardAdapter(Context context) {
        mContext = context;

    }


    /**
     * Read only when an item holder is created, so it must be set before rows are built; holders
     * created earlier keep the listener they were given.
     */
    private MyItemClickListener mItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_reward_team, parent, false);
            return new ItemViewHolder(view, mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.footerview, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new TeamsRewardAdapter.FooterViewHolder(view);
        }
        // Reached only for a view type other than the two constants, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemholder = (ItemViewHolder) holder;
            itemholder.rewardUserName.setText(mTeamRewardCodes.get(position).getConsumerUsername());
            // Each switch handles only the listed codes; any other value sets nothing and leaves
            // the label as the layout inflated it.
            switch (mTeamRewardCodes.get(position).getType()) {
                case 1:
                    itemholder.rewardType.setText("用户");
                    break;
                case 2:
                    itemholder.rewardType.setText("商家");
                    break;
            }
            switch (mTeamRewardCodes.get(position).getTransferWay()) {
                case 0:
                    itemholder.transferWay.setText("微信");
                    break;
                case 1:
                    itemholder.transferWay.setText("支付宝");
                    break;
            }
            switch (mTeamRewardCodes.get(position).getArrivalAccount()) {
                case 0:
                    itemholder.arrivalAccount.setText("未到账");
                    break;
                case 1:
                    itemholder.arrivalAccount.setText("到账");
                    break;
            }
            itemholder.createTime.setText(mTeamRewardCodes.get(position).getCreateTime());
            // The amount is joined to a currency sign by string concatenation.
            itemholder.drawnAmount.setText("￥" + mTeamRewardCodes.get(position).getAmount());

        } else if (holder instanceof FooterViewHolder) {
            // The footer shows the loading text while the list is empty and the end text once it
            // holds items; when canLoadMore is true, no footer position exists.
            if (!canLoadMore) {
                if (mTeamRewardCodes.isEmpty()) {
                    ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loading);
                } else {
                    ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loadingEnd);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 records with canLoadMore false give 6 rows, the last being the footer; with
        // true they give 5.
        return canLoadMore ? mTeamRewardCodes.size() : (mTeamRewardCodes.size() + 1);

    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;

    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View view) {
            super(view);
            mLoadstate_tv = (TextView) view.findViewById(R.id.loadstate_tv);
            // The footer holder is marked non-recyclable, so RecyclerView creates new ones rather
            // than reusing it.
            setIsRecyclable(false);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final MyItemClickListener mListener;

        private TextView rewardUserName;
        private TextView drawnAmount;
        private TextView rewardType;
        private TextView createTime;
        private TextView transferWay;
        private TextView arrivalAccount;

        public ItemViewHolder(View view, MyItemClickListener listener) {
            super(view);
            rewardUserName = (TextView) view.findViewById(R.id.reward_user_name);
            drawnAmount = (TextView) view.findViewById(R.id.drawn_amount);
            rewardType = (TextView) view.findViewById(R.id.reward_type);
            createTime = (TextView) view.findViewById(R.id.create_time);
            transferWay = (TextView) view.findViewById(R.id.transfer_way);
            arrivalAccount = (TextView) view.findViewById(R.id.arrival_account);
            mListener = listener;
            view.setOnClickListener(this);
            // Item holders are also non-recyclable, so a bound row is not handed back to the pool
            // and refilled with another record.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's current position to the listener.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (canLoadMore) {
            return TYPE_ITEM;
        } else {
            // Only the last position is the footer; with 3 records the count is 4, so position 3
            // gives 3 + 1 == 4 and returns TYPE_FOOTER.
            if (position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    /**
     * Appends to the existing rows; a null list counts as empty, so a null call only updates
     * canLoadMore and refreshes. The flag is set before notifyDataSetChanged so the recount sees
     * the new value.
     */
    public synchronized void addAll(ArrayList<TeamRewardItemCode> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<>();
        }
        mTeamRewardCodes.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with the given list, with null again meaning empty, then refreshes the
     * whole list.
     */
    public synchronized void updata(ArrayList<TeamRewardItemCode> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<>();
        }
        mTeamRewardCodes.clear();
        mTeamRewardCodes.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置是否可以加载更多
     */
    public void setCanloadMore(boolean canLoadMore) {
        // Turning the flag on or off adds or removes the footer position, which changes the count,
        // so the full refresh is needed.
        this.canLoadMore = canLoadMore;
        notifyDataSetChanged();
    }

}
