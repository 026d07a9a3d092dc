/*
 * Shows a paged list of ScreenAdHistoryContentCode records as rows with a plan name, changed
 * hours, jump type, operation type and creation time, plus an end-of-list footer. updata replaces
 * the records and addAll appends them; both set canLoadMore. When canLoadMore is false,
 * getItemCount adds one position, and getItemViewType maps it to type 5, the footer. Bound rows
 * get no click listeners, and numeric codes are turned into fixed labels while binding.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renvalor.core.ResponseCallback;
import com.renvalor.nc.R;
import com.gs.activity.ImagePreviewActivity;
import com.gs.beans.ScreenAdContentCode;
import com.gs.beans.ScreenAdHistoryContentCode;
import com.gs.interfaces.OnItemClickPopupMenuListener;
import com.gs.util.LoadingProgress;
import com.gs.utils.HttpDataModel;

import java.util.ArrayList;
import java.util.List;

public class AdHistoryAdapter extends RecyclerView.Adapter<AdHistoryAdapter.BaseFriendCircleViewHolder> implements OnItemClickPopupMenuListener {
    private List<ScreenAdHistoryContentCode> mFriendCircleBeans = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int type;
    private LoadingProgress mLoading;
    private boolean canLoadMore = true;

    /**
     * Any Context works here, since the context is only used for inflation, toasts and starting
     * activities, and is not cast.
     */
    public AdHistoryAdapter(Context mContext, int type) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.type = type;
        mLoading = new LoadingProgress(mContext);
    }

    /**
     * Keeps the caller's list object, not a copy, so later appends and updata calls change that
     * same list.
     */
    public void setFriendCircleBeans(List<ScreenAdHistoryContentCode> friendCircleBeans) {
        mFriendCircleBeans = friendCircleBeans;
        this.notifyDataSetChanged();
    }

    public void addFriendCircleBeans(List<ScreenAdHistoryContentCode> friendCircleBeans) {
        if (friendCircleBeans != null) {
            if (mFriendCircleBeans == null)
                mFriendCircleBeans = new ArrayList<ScreenAdHistoryContentCode>();
            // start is read before adding, so the notified range is exact. Example: 5 records plus
            // 3 new ones gives start 5 and count 8 − 5 = 3.
            int start = mFriendCircleBeans.size();
            mFriendCircleBeans.addAll(friendCircleBeans);
            this.notifyItemRangeInserted(start, mFriendCircleBeans.size() - start);
        }
    }

    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        BaseFriendCircleViewHolder holder;
        // type comes from getItemViewType: 1 for a record row and 5 for the footer. Any other
        // value yields a null holder.
        switch (type) {
            case 1:
   holder = new WordAndImagesViewHolder(mLayoutInflater.inflate(R.layout.ad_history_item, viewGroup, false));
                break;

            case 5:
                // Inflating with a null parent drops the layout root's layout params. Full-width,
                // wrap-content params are therefore set explicitly.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.footerview, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new FooterViewHolder(view);
                break;
            default:
                holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseFriendCircleViewHolder holder, int position) {
        if (holder instanceof WordAndImagesViewHolder) {
            // The bounds check leaves a position at or beyond the record count unbound instead of
            // throwing IndexOutOfBoundsException.
            if (holder != null && mFriendCircleBeans != null && position < mFriendCircleBeans.size())
                makeUserBaseData(holder, mFriendCircleBeans.get(position), position);
        } else if (holder instanceof FooterViewHolder) {
                ((FooterViewHolder) holder).mLoadstate_tv.setText(R.string.loadingEnd);
        }
    }


    private void makeUserBaseData(final BaseFriendCircleViewHolder holder, final ScreenAdHistoryContentCode friendCircleBean, final int position) {

            holder.tv_title.setText(friendCircleBean.getPlanName());
            // The hour count is shown after a fixed label prefix.
            holder.tv_hour.setText("小时数: "+friendCircleBean.getChangeHours());
        // Jump types 1 to 5 map to fixed labels. Any other value leaves the text the recycled view
        // last showed.
        if (friendCircleBean.getJumpType()==1){
            holder.tv_jump_type.setText("商品");
        }else if (friendCircleBean.getJumpType()==2){
            holder.tv_jump_type.setText("农友圈");
        }else if (friendCircleBean.getJumpType()==3){
            holder.tv_jump_type.setText("开屏广告");
        }else if (friendCircleBean.getJumpType()==4){
            holder.tv_jump_type.setText("会员");
        }
        else if (friendCircleBean.getJumpType()==5){
            holder.tv_jump_type.setText("代理");
        }
        // Operation types 0 to 2 map to labels. Other values likewise leave the previous text in
        // place.
        if (friendCircleBean.getOperateType()==0){
            holder.tv_consume_type.setText("补偿");
        }else if (friendCircleBean.getOperateType()==1){
            holder.tv_consume_type.setText("消耗");
        }
        else if (friendCircleBean.getOperateType()==2){
            holder.tv_consume_type.setText("删除补偿");
        }
            holder.tv_created.setText(friendCircleBean.getCreated());



    }


    @Override
    public int getItemViewType(int position) {
        // While more pages can load, every position is a row; otherwise the last position is the
        // footer. Example: 4 records with canLoadMore false give 5 items, and position 4 returns
        // 5.
        if (canLoadMore) {
            return 1;
        }  else {
            if (position + 1 == getItemCount()) {
                return 5;
            } else {
                return 1;
            }
        }
    }

    @Override
    public void onItemClickCopy(int position) {
        Toast.makeText(mContext,"已复制",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClickHideTranslation(int position) {

    }

    @Override
    public void onItemClickTranslation(int position) {

    }

    @Override
    public void onItemClickCollection(int position) {
        Toast.makeText(mContext,"已收藏",Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        // The extra position is the footer, which keeps this count in step with getItemViewType.
        return canLoadMore ? mFriendCircleBeans.size() : mFriendCircleBeans.size() + 1;

    }


    /**
     * Appends to the current list. A null list adds nothing, but canLoadMore is still updated and
     * every row is rebound, which adds or removes the footer.
     */
    public synchronized void addAll(List<ScreenAdHistoryContentCode> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<ScreenAdHistoryContentCode>();
        }
        this.mFriendCircleBeans.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Works like addAll but clears the records first. The new records are copied into the list the
     * adapter already holds.
     */
    public synchronized void updata(ArrayList<ScreenAdHistoryContentCode> adResponses, boolean canLoadMore) {

        this.canLoadMore = canLoadMore;
        if (adResponses == null) {
            adResponses = new ArrayList<ScreenAdHistoryContentCode>();
        }
        this.mFriendCircleBeans.clear();
        this.mFriendCircleBeans.addAll(adResponses);
        notifyDataSetChanged();
    }


    class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_hour;
        public TextView tv_jump_type;
        public TextView tv_consume_type;
        public TextView tv_created;



        public BaseFriendCircleViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_hour = view.findViewById(R.id.tv_hour);
            tv_jump_type = view.findViewById(R.id.tv_jump_type);
            tv_consume_type = view.findViewById(R.id.tv_consume_type);
            tv_created = view.findViewById(R.id.tv_created);
        }
    }

    class FooterViewHolder extends BaseFriendCircleViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mLoadstate_tv = (TextView) itemView.findViewById(R.id.loadstate_tv);
            // Not recyclable, so RecyclerView never hands this footer view back for reuse as a
            // row.
            setIsRecyclable(false);

        }
    }


    class WordAndImagesViewHolder extends BaseFriendCircleViewHolder {
        public WordAndImagesViewHolder(View view) {
            super(view);
        }
    }

    private class PraiseClick implements View.OnClickListener {
        ScreenAdContentCode friendCircleBean;

        public PraiseClick(){

        }
        public PraiseClick(ScreenAdContentCode friendCircleBean){
            this.friendCircleBean=friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            // Deletes by id. On success it only rebinds and toasts, without editing the list, and
            // a failure shows nothing.
            HttpDataModel.delScreenAd(friendCircleBean.getId(), new ResponseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean value) {
                    notifyDataSetChanged();
                    Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(String message) {


                }
            });
        }
    }
    private class PreviewClick implements View.OnClickListener {
        ScreenAdContentCode friendCircleBean;

        public PreviewClick(){

        }
        public PreviewClick(ScreenAdContentCode friendCircleBean){
            this.friendCircleBean=friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            Intent intent=new Intent();
            // Passes the record's raw image path under "imgUrl", the key that the other adapter's
            // preview also uses.
            intent.putExtra("imgUrl",friendCircleBean.getAdImg());
            mContext.startActivity(intent.setClass(mContext, ImagePreviewActivity.class));
        }


    }

}
