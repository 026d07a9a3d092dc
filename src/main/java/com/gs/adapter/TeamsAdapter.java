/*
 * Shows team members (TeamItemCode records) in a RecyclerView, with an optional footer row at the
 * end. addAll appends to the list and updata replaces it. Both set canLoadMore, which decides
 * whether getItemCount adds a footer slot and whether getItemViewType marks the last position as
 * the footer. Each item row shows the name, VIP badge, a role label derived from user type, phone,
 * creation time and avatar, and its talk area opens ChatMainActivity for that member.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.core.Constant;
import com.renvalor.model.models.TeamItemCode;
import com.renvalor.nc.R;
import com.gs.activity.ChatMainActivity;
import com.gs.core.MyItemClickListener;
import com.gs.utils.Utils;

import java.util.ArrayList;

public class TeamsAdapter extends RecyclerView.Adapter {
    /**
     * Checked in onCreateViewHolder; any other type makes it return null.
     */
    private static final int TYPE_ITEM = 0x0;
    private static final int TYPE_FOOTER = 0x1;
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    private boolean canLoadMore;
    /**
     * The row at position p shows mTeamCodes.get(p), and the footer, when present, sits at index
     * mTeamCodes.size().
     */
    private ArrayList<TeamItemCode> mTeamCodes = new ArrayList<>();

    public TeamsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Inflates with the parent but without attaching, so the XML layout params apply. The footer's
     * params are then replaced with full width and wrapped height.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View foodsLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team, parent, false);
            return new ItemViewHolder(foodsLayout, mItemClickListener);
        } else if (viewType == TYPE_FOOTER) {
            View foodsLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, parent, false);
            foodsLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(foodsLayout);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder mHolder = ((ItemViewHolder) holder);
            mHolder.teamUserName.setText(mTeamCodes.get(position).getUsername());
            Utils.setVipBadge(mHolder.tv_vip,mTeamCodes.get(position).getVip());
            // The talk handler captures the record itself, not the position.
            mHolder.ll_talk.setOnClickListener(new TalkClick(mTeamCodes.get(position)));
            // Types 1 and 2 both read "商家" and 0 reads "用户"; any other value keeps the inflated
            // label text.
            switch (mTeamCodes.get(position).getUserType()) {
                case 0:
                    mHolder.teamLevelTitle.setText("用户");
                    break;
                case 1:
                    mHolder.teamLevelTitle.setText("商家");
                    break;
                case 2:
                    mHolder.teamLevelTitle.setText("商家");
                    break;
            }

            mHolder.teamPhone.setText(mTeamCodes.get(position).getPhone());
            mHolder.teamTime.setText(mTeamCodes.get(position).getCreateTime());

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(R.mipmap.logo);

            // Uses the application context for the image load. The logo appears only when the load
            // fails, and no placeholder is set.
            Glide.with(mContext.getApplicationContext()).load(Constant.URLs.BASE_URL_IMG + mTeamCodes.get(position).getImage()).apply(requestOptions).into(mHolder.teamHeadIv);

        } else if (holder instanceof FooterViewHolder) {
            // With an empty list the footer shows the loading text, otherwise the loading-end
            // text. For example, no members and canLoadMore false give a count of 1, and position
            // 0 becomes this footer.
            if (!canLoadMore) {
                if (mTeamCodes.isEmpty())
                    ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loading);
                else
                    ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loadingEnd);

            }
        }

    }

    /**
     * Opens a chat with the captured member by passing its user id under "user_id".
     */
    private class TalkClick implements View.OnClickListener {
        TeamItemCode teamItemCode;

        public TalkClick() {
        }

        public TalkClick(TeamItemCode teamItemCode) {
            this.teamItemCode = teamItemCode;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, ChatMainActivity.class);
            intent.putExtra("user_id", teamItemCode.getUserId());
            mContext.startActivity(intent);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView teamHeadIv;
        private TextView teamUserName, teamVipLevel, teamLevelTitle, teamPhone, teamTime,tv_vip;
        private final MyItemClickListener mListener;
        private LinearLayout ll_talk;

        public ItemViewHolder(View view, MyItemClickListener listener) {
            super(view);
            teamHeadIv = (ImageView) view.findViewById(R.id.team_head_iv);
            teamUserName = (TextView) view.findViewById(R.id.team_user_name);
            tv_vip = (TextView) view.findViewById(R.id.tv_vip);
            teamVipLevel = (TextView) view.findViewById(R.id.team_vip_level);
            teamLevelTitle = (TextView) view.findViewById(R.id.team_level_title);
            teamPhone = (TextView) view.findViewById(R.id.team_phone);
            teamTime = (TextView) view.findViewById(R.id.team_time);
            ll_talk = (LinearLayout) view.findViewById(R.id.ll_talk);
            mListener = listener;
            view.setOnClickListener(this);
            // Keeps RecyclerView from reusing this holder for another position, so each bind
            // starts from the views as inflated.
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
     * With 10 members, this returns 10 while more can load, or 11 when the footer is added.
     */
    @Override
    public int getItemCount() {
        if (canLoadMore) {
            return mTeamCodes.size();
        } else {
            return mTeamCodes.size() + 1;
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Only the position equal to getItemCount() minus one becomes the footer, and only when no
     * more can load.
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
     * Appends, treating null as empty. The flag is set first so the refresh counts the footer
     * correctly.
     */
    public synchronized void addAll(ArrayList<TeamItemCode> mTeamCode, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (mTeamCode == null) {
            mTeamCode = new ArrayList<>();
        }
        mTeamCodes.addAll(mTeamCode);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the list, with the same null and flag handling as addAll.
     */
    public synchronized void updata(ArrayList<TeamItemCode> mTeamCode, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (mTeamCode == null) {
            mTeamCode = new ArrayList<>();
        }
        mTeamCodes.clear();
        mTeamCodes.addAll(mTeamCode);
        notifyDataSetChanged();
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View view) {
            super(view);
            mLoadstate_tv = (TextView) view.findViewById(R.id.loadstate_tv);
            setIsRecyclable(false);
        }
    }

    /**
     * Toggles the footer slot and redraws every row.
     */
    public void setCanloadMore(boolean canloadMore) {
        this.canLoadMore = canloadMore;
        notifyDataSetChanged();
    }

}
