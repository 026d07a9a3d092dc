/*
 * Shows a paged list of ScreenAdContentCode records as cards with an image, a status badge, a plan
 * name and hour counts, plus an end-of-list footer. updata replaces the records and addAll appends
 * them; both set canLoadMore. When canLoadMore is false, getItemCount adds one extra position, and
 * getItemViewType maps it to type 5, the footer. Each card's delete controls call
 * HttpDataModel.delScreenAd; on success the record is dropped, the rows are rebound and the
 * hosting ScreenAdDetailActivity is called. The preview controls open ImagePreviewActivity with
 * the record's image path.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renvalor.core.Constant;
import com.renvalor.core.ResponseCallback;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.activity.ImagePreviewActivity;
import com.gs.activity.ScreenAdDetailActivity;
import com.gs.beans.FriendCircleContentCode;
import com.gs.beans.ScreenAdContentCode;
import com.gs.interfaces.OnItemClickPopupMenuListener;
import com.gs.util.LoadingProgress;
import com.gs.utils.HttpDataModel;

import java.util.ArrayList;
import java.util.List;

public class AdFirstAdapter extends RecyclerView.Adapter<AdFirstAdapter.BaseFriendCircleViewHolder> implements OnItemClickPopupMenuListener {
    private List<ScreenAdContentCode> mFriendCircleBeans = new ArrayList<>();
    private ScreenAdDetailActivity mContext;
    private LayoutInflater mLayoutInflater;
    private int type;
    private LoadingProgress mLoading;
    private boolean canLoadMore = true;

    /**
     * The context must be a ScreenAdDetailActivity, or the cast throws ClassCastException. The
     * cast keeps the activity so that a successful delete can call its getRemainHours. One
     * LoadingProgress is created here and reused by every delete.
     */
    public AdFirstAdapter(Context mContext, int type) {
        this.mContext = (ScreenAdDetailActivity) mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.type = type;
        mLoading = new LoadingProgress(mContext);
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later addAll, updata and delete calls
     * change that same list.
     */
    public void setFriendCircleBeans(List<ScreenAdContentCode> friendCircleBeans) {
        mFriendCircleBeans = friendCircleBeans;
        this.notifyDataSetChanged();
    }

    public void addFriendCircleBeans(List<ScreenAdContentCode> friendCircleBeans) {
        if (friendCircleBeans != null) {
            if (mFriendCircleBeans == null)
                mFriendCircleBeans = new ArrayList<ScreenAdContentCode>();
            mFriendCircleBeans.addAll(friendCircleBeans);
            // The inserted range starts at the old size. Example: 5 records plus 3 new ones gives
            // size 8, so the range starts at 8 − 3 = 5 and covers 3 items.
            this.notifyItemRangeInserted(mFriendCircleBeans.size() - friendCircleBeans.size(), friendCircleBeans.size());
        }
    }

    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        BaseFriendCircleViewHolder holder;
        // type comes from getItemViewType: 1 for a record card and 5 for the footer. Any other
        // value yields a null holder.
        switch (type) {
            case 1:
   holder = new WordAndImagesViewHolder(mLayoutInflater.inflate(R.layout.ad_first_item, viewGroup, false));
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


    private void makeUserBaseData(final BaseFriendCircleViewHolder holder, final ScreenAdContentCode friendCircleBean, final int position) {


        // An empty image path clears any pending load and image on this recycled view, so the card
        // does not keep the previous record's picture.
        if (!StringUtil.isEmpty(friendCircleBean.getAdImg())) {
            String url = Constant.URLs.BASE_URL_IMG + friendCircleBean.getAdImg();
            Glide.with(mContext).load(url).into(holder.img_avatar);
        } else {
            Glide.with(mContext).clear(holder.img_avatar);
        }
        // Each known status sets the text, colour and badge together. A status other than 1, 3, 4,
        // 5 or 6 sets none of them, so the badge keeps whatever the recycled view last showed.
        if (friendCircleBean.getAdStatus()==1){//1: 待审核, 3: 审核失败, 4: 广告进行 , 5 待广告 6:广告结束
            holder.tv_status.setText("审核中");
            holder.tv_status.setTextColor(mContext.getResources().getColor(com.go.chatlib.R.color.color_f6c70f));
            holder.tv_status.setBackground(mContext.getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_yellow));
        }else if (friendCircleBean.getAdStatus()==3){
            holder.tv_status.setText("不通过");
            holder.tv_status.setTextColor(mContext.getResources().getColor(com.go.chatlib.R.color.color_EE3B3B));
            holder.tv_status.setBackground(mContext.getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_red));
        }else if (friendCircleBean.getAdStatus()==4){
            holder.tv_status.setText("广告中");
            holder.tv_status.setTextColor(mContext.getResources().getColor(com.go.chatlib.R.color.green));
            holder.tv_status.setBackground(mContext.getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_green2));
        }else if (friendCircleBean.getAdStatus()==5){
            holder.tv_status.setText("待广告");
            holder.tv_status.setTextColor(mContext.getResources().getColor(com.go.chatlib.R.color.color_f6c70f));
            holder.tv_status.setBackground(mContext.getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_yellow));
        }
        else if (friendCircleBean.getAdStatus()==6){
            holder.tv_status.setText("已结束");
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_6f));
            holder.tv_status.setBackground(mContext.getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_gray));
        }

            holder.tv_title.setText(friendCircleBean.getPlanName());
            // Concatenating with "" turns each count into a String, so setText shows it as text.
            holder.tv_has_hour.setText(""+friendCircleBean.getRemainHours());
            holder.tv_consume_hour.setText(""+friendCircleBean.getConsumeHours());
            holder.tv_total_hour.setText(""+friendCircleBean.getUserHours());

            // The layout area and the button in each pair get the same kind of handler, so either
            // one triggers the same delete or preview. New listeners are made on each bind, so
            // each one holds the record the card now shows.
            holder.ll_del.setOnClickListener(new PraiseClick(friendCircleBean));
            holder.ll_preview.setOnClickListener(new PreviewClick(friendCircleBean));
            holder.btn_del.setOnClickListener(new PraiseClick(friendCircleBean));
            holder.btn_preview.setOnClickListener(new PreviewClick(friendCircleBean));

    }


    @Override
    public int getItemViewType(int position) {
        // While more pages can load, every position is a card; otherwise the last position is the
        // footer. Example: 3 records with canLoadMore false give 4 items, and position 3 returns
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

    /**
     * Only shows a toast; the position is not read.
     */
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
    public synchronized void addAll(List<ScreenAdContentCode> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<ScreenAdContentCode>();
        }
        this.mFriendCircleBeans.addAll(list);
        notifyDataSetChanged();
    }
    FriendCircleContentCode  selectedFriendCircleBean;


    /**
     * Works like addAll but clears the records first. The new records are copied into the list the
     * adapter already holds.
     */
    public synchronized void updata(ArrayList<ScreenAdContentCode> adResponses, boolean canLoadMore) {

        this.canLoadMore = canLoadMore;
        if (adResponses == null) {
            adResponses = new ArrayList<ScreenAdContentCode>();
        }
        this.mFriendCircleBeans.clear();
        this.mFriendCircleBeans.addAll(adResponses);
        notifyDataSetChanged();
    }


    class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_avatar;
        public TextView tv_status;
        public TextView tv_title;
        public TextView tv_has_hour;
        public TextView tv_consume_hour;
        public TextView tv_total_hour;
        public LinearLayout ll_del;
        public LinearLayout ll_preview;
        public Button btn_del;
        public Button btn_preview;



        public BaseFriendCircleViewHolder(View view) {
            super(view);
            img_avatar = view.findViewById(R.id.img_avatar);
            tv_status = view.findViewById(R.id.tv_status);
            tv_title = view.findViewById(R.id.tv_title);
            tv_has_hour = view.findViewById(R.id.tv_has_hour);
            tv_consume_hour = view.findViewById(R.id.tv_consume_hour);
            tv_total_hour = view.findViewById(R.id.tv_total_hour);
            ll_del = view.findViewById(R.id.ll_del);
            ll_preview = view.findViewById(R.id.ll_preview);
            btn_del = view.findViewById(R.id.btn_del);
            btn_preview = view.findViewById(R.id.btn_preview);
        }
    }

    class FooterViewHolder extends BaseFriendCircleViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mLoadstate_tv = (TextView) itemView.findViewById(R.id.loadstate_tv);
            // Not recyclable, so RecyclerView never hands this footer view back for reuse as a
            // card.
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

        /**
         * Shows the loading dialog, then asks the server to delete the record by id. Both
         * callbacks dismiss the dialog.
         */
        @Override
        public void onClick(View v) {
            if (mLoading !=null)
            mLoading.show();

            HttpDataModel.delScreenAd(friendCircleBean.getId(), new ResponseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean value) {
                    if (mLoading.isShowing() && mLoading != null){
                        mLoading.dismiss();
                    }
                    Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
                    // Removes the record this listener was built with, not a position, so the
                    // right record goes even if rows have shifted since binding.
                    mFriendCircleBeans.remove(friendCircleBean);
                    notifyDataSetChanged();

                    // Calls back into the host activity held from the constructor, after the
                    // record has been removed and the rows rebound.
                    mContext.getRemainHours();
                }

                @Override
                public void onFailure(String message) {
                    if (mLoading.isShowing() && mLoading != null){
                        mLoading.dismiss();
                    }
                    Toast.makeText(mContext,"删除失败",Toast.LENGTH_SHORT).show();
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
            // Passes the raw image path under "imgUrl", without the BASE_URL_IMG prefix that the
            // card's own image load adds.
            Intent intent=new Intent();
            intent.putExtra("imgUrl",friendCircleBean.getAdImg());
            mContext.startActivity(intent.setClass(mContext, ImagePreviewActivity.class));
        }


    }

}
