/*
 * Binds a list of FriendCircleContentCode posts to a RecyclerView, showing each as a row with
 * author, avatar, time, text and a nine-image grid, plus an optional end footer. The posts live in
 * mFriendCircleBeans, which setFriendCircleBeans, addFriendCircleBeans, addAll and updata replace
 * or extend. The canLoadMore flag, set by addAll and updata, decides whether getItemCount and
 * getItemViewType add a footer row after the last post. Binding attaches click listeners that
 * capture the bound bean: the focus label opens membership screens or sends a follow request
 * through HttpDataModel, and the content text opens product details or shows a toast. Each post's
 * expanded or collapsed text state is stored on the bean, so it survives view recycling.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.core.Constant;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.util.ToastUtils;
import com.gs.activity.ProductDetailsActivity;
import com.gs.activity.VipDetailActivity;
import com.gs.activity.VipImageActivity;
import com.gs.beans.FriendCircleContentCode;
import com.gs.enums.TranslationState;
import com.gs.interfaces.OnItemClickPopupMenuListener;
import com.gs.util.LoadingProgress;
import com.gs.utils.HttpDataModel;
import com.gs.utils.Utils;
import com.gs.widgets.NineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 通用的动态的适配器
 */
public class NewInfoAdapter extends RecyclerView.Adapter<NewInfoAdapter.BaseFriendCircleViewHolder> implements OnItemClickPopupMenuListener {

    /**
     * Used for inflation, Glide requests, toasts and starting activities, so it must be able to
     * start activities.
     */
    private Context mContext;

    private LayoutInflater mLayoutInflater;

    /**
     * Receives image clicks from each grid and is given the clicked view, every view in that grid
     * and the post's URLs.
     */
    private ImageWatcher mImageWatcher;

    /**
     * Shared center-crop options; avatar loads clone this object before adding a size override so
     * the shared instance stays unchanged.
     */
    private RequestOptions mRequestOptions;

    private DrawableTransitionOptions mDrawableTransitionOptions;

    private List<FriendCircleContentCode> mFriendCircleBeans = new ArrayList<>();

    /**
     * Avatar edge length in pixels, converted once from 44dp and used for both width and height of
     * the Glide override.
     */
    private int mAvatarSize;

    /**
     * When false, one footer row is counted after the last post and typed as 5; when true, every
     * row is a post.
     */
    private boolean canLoadMore = true;

    /**
     * Progress dialog shown for the length of a follow request and dismissed in both of its
     * callbacks.
     */
    private LoadingProgress mLoading;


    public NewInfoAdapter(Context context, ImageWatcher imageWatcher) {
        mContext = context;
        mImageWatcher = imageWatcher;

        mAvatarSize = Utils.dp2px(44f);
        mLayoutInflater = LayoutInflater.from(context);
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        mLoading = new LoadingProgress(mContext);
    }


    /**
     * Stores the given list itself rather than a copy, so later addAll and updata calls change the
     * caller's list as well.
     */
    public void setFriendCircleBeans(List<FriendCircleContentCode> friendCircleBeans) {
        this.mFriendCircleBeans = friendCircleBeans;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addFriendCircleBeans(List<FriendCircleContentCode> friendCircleBeans) {
        // A null argument does nothing and sends no notification; a null backing list is replaced
        // with an empty one first.
        if (friendCircleBeans != null) {
            if (this.mFriendCircleBeans == null) {
                this.mFriendCircleBeans = new ArrayList<>();
            }
            this.mFriendCircleBeans.addAll(friendCircleBeans);
            // The insert start is the old size, taken after the add: with 10 posts and 5 added,
            // size becomes 15, so the range starts at 10 and covers 5 rows.
            notifyItemRangeInserted(this.mFriendCircleBeans.size() - friendCircleBeans.size(), friendCircleBeans.size());
        }
    }


    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseFriendCircleViewHolder viewHolder = null;

        View view = null;


        // Only view types 1 (post row) and 5 (footer) are mapped here, matching the two values
        // getItemViewType returns.
        switch (viewType) {

            case 1:
                viewHolder = new WordAndImagesViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_firend_circle_newinfo, parent, false));
                break;
            case 5:
                // The footer is inflated without a parent, so explicit layout params are set to
                // make it fill the width and wrap its height.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new FooterViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseFriendCircleViewHolder holder, int position) {
        if (holder instanceof WordAndImagesViewHolder) {
            // The bounds check skips binding for any position past the last post.
            if (holder != null && mFriendCircleBeans != null && position < mFriendCircleBeans.size()) {
                FriendCircleContentCode code = mFriendCircleBeans.get(position);
                makeUserBaseData(holder,code,position);
                final WordAndImagesViewHolder holders = (WordAndImagesViewHolder) holder;
                // The lambda captures this row's bean, so a recycled holder gets a fresh listener
                // pointing at its current data on every bind.
                holders.nineGridView.setOnImageClickListener((index, view) -> mImageWatcher.show((ImageView) view, holders.nineGridView.getImageViews(), code.getImageUrls()));
                holders.nineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, code.getImageUrls()));
                // Unlike makeUserBaseData, this branch also covers a null message type and shows
                // the follow label in that case.
                if(code.getMessageType() != null && code.getMessageType().intValue() == 1){
                    holders.txt_focus.setText("会员广告");
                }else {
                    holders.txt_focus.setText("+关注");
                }
            }
        }
        else if(holder instanceof FooterViewHolder){
            FooterViewHolder footerViewHolder = (FooterViewHolder)holder;
            // The footer always shows the end-of-list text; no other loading state is set here.
            footerViewHolder.mLoadstate_tv.setText(R.string.loadingEnd);
        }
    }

    /**
     * Fills the shared header and text views of a post row and sets the expand toggle and both
     * click listeners for the current bean.
     */
    private void makeUserBaseData(BaseFriendCircleViewHolder holder, FriendCircleContentCode code, int position){
        holder.txtContent.setText(code.getContent());
        setContentShowState(holder,code);
        if(code.getMessageType() != null){
            if(code.getMessageType().intValue() == 1){
                holder.txt_focus.setText("会员广告");
            }else {
                holder.txt_focus.setText("+关注");
            }
        }


        holder.txtContent.setOnClickListener(new ContentClick(code));

        holder.txt_focus.setOnClickListener(new FcoursClick(code));

        holder.txtUserName.setText(code.getUsername());

        // With no image path the pending Glide load is cleared and the drawable set to null, so a
        // recycled row does not show the previous author's avatar.
        if (!StringUtil.isEmpty(code.getImage())){
            // The avatar URL is the image base URL from Constant followed by the bean's relative
            // image path.
            String url = Constant.URLs.BASE_URL_IMG + code.getImage();
            Glide.with(mContext)
                    .load(url)
                    .apply(mRequestOptions.clone().override(mAvatarSize, mAvatarSize))
                    .transition(mDrawableTransitionOptions)
                    .into(holder.imgAvatar);
        } else {
            Glide.with(mContext).clear(holder.imgAvatar);
            holder.imgAvatar.setImageDrawable(null);
        }

        holder.txtPublishTime.setText(code.getCreated());
        holder.txtLocation.setOnClickListener(v -> Toast.makeText(mContext, "You Click Location", Toast.LENGTH_SHORT).show());
    }

    /**
     * 关注/取消关注
     * @param CollectionTypeId
     */
    private void focusUnFocurs(Long CollectionTypeId){
        // The follow request runs through HttpDataModel with a callback; the dialog stays visible
        // until onSuccess or onFailure runs.
        if(mLoading != null){
            mLoading.show();
        }
        HttpDataModel.focursAndUnFocurs(CollectionTypeId, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if(mLoading.isShowing() && mLoading != null){
                    mLoading.dismiss();
                }
                // A success toast is shown whatever Boolean the callback delivers.
                ToastUtils.showToast(mContext,"关注成功");
            }

            @Override
            public void onFailure(String errorMessage) {
                if(mLoading.isShowing() && mLoading != null){
                    mLoading.dismiss();
                }
                // Failures with exactly this message get no toast; any other message is shown to
                // the user as it was received.
                if(!errorMessage.equals("身份验证失败")) {
                    ToastUtils.showToast(mContext, errorMessage);
                }
            }
        });
    }
    @Override
    public int getItemViewType(int position) {
        // With canLoadMore true every position is a post row; otherwise only the last position,
        // the footer slot, returns type 5.
        if(canLoadMore){
            return 1;
        }else{
            if ((position + 1) == getItemCount()) {
                return 5;
            } else {
                return 1;
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 8 posts this returns 8 while more can load and 9 otherwise, and the ninth position
        // is the footer.
        return canLoadMore ? mFriendCircleBeans.size() : mFriendCircleBeans.size() + 1;
    }

    @Override
    public void onItemClickTranslation(int position) {
    }

    @Override
    public void onItemClickCopy(int position) {
        Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClickCollection(int position) {
        Toast.makeText(mContext, "已收藏", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClickHideTranslation(int position) {

    }

    /**
     * Looks up every shared row view by id once, at creation, so binding can set them without
     * further searches.
     */
    static class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {
        // 用户名
        public TextView txtUserName;
        //关注
        public TextView txt_focus;
        // 用户头像
        public ImageView imgAvatar;
        // 发布时间
        public TextView txtPublishTime;
        //地址
        public TextView txtLocation;
        // 内容
        public TextView txtContent;
        // 扩大成全文
        public TextView txtState;
        // 翻译内容
        public TextView txtTranslationContent;
        // 翻译布局
        public LinearLayout layoutTranslation;
        // 分界线
        public View divideLine;
        // 翻译图片
        public ImageView translationTag;
        // 翻译描述
        public TextView translationDesc;

        public BaseFriendCircleViewHolder(View itemView) {
            super(itemView);
            txtUserName = (TextView) itemView.findViewById(R.id.txt_user_name);
            imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
            txtPublishTime = (TextView) itemView.findViewById(R.id.txt_publish_time);
            txtLocation = (TextView) itemView.findViewById(R.id.txt_location);
            txtContent = (TextView) itemView.findViewById(R.id.txt_content);
            txt_focus = (TextView) itemView.findViewById(R.id.txt_focus);
            txtState = (TextView) itemView.findViewById(R.id.txt_state);
            txtTranslationContent = (TextView) itemView.findViewById(R.id.txt_translation_content);
            layoutTranslation = (LinearLayout) itemView.findViewById(R.id.layout_translation);
            divideLine = itemView.findViewById(R.id.view_divide_line);
            translationTag = (ImageView) itemView.findViewById(R.id.img_translating);
            translationDesc = (TextView) itemView.findViewById(R.id.txt_translation_desc);
        }
    }

    /**
     * Adds no views of its own to the shared row holder.
     */
    static class OnlyWordViewHolder extends BaseFriendCircleViewHolder {

        public OnlyWordViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds a reference to the link layout on top of the shared row views.
     */
    static class WordAndUrlViewHolder extends BaseFriendCircleViewHolder {

        LinearLayout layoutUrl;

        public WordAndUrlViewHolder(View itemView) {
            super(itemView);
            layoutUrl = (LinearLayout) itemView.findViewById(R.id.layout_url);
        }
    }

    /**
     * Adds the nine-image grid, which onBindViewHolder fills with a new NineImageAdapter on every
     * bind.
     */
    class WordAndImagesViewHolder extends BaseFriendCircleViewHolder {

        NineGridView nineGridView;

        public WordAndImagesViewHolder(View itemView) {
            super(itemView);
            nineGridView = (NineGridView) itemView.findViewById(R.id.nine_grid_view);
        }
    }

    /**
     * Shows one of three translation states: START hides the block, CENTER shows the translating
     * tag and animates its label, and any other state shows the result with a divider and a
     * long-press menu.
     */
    private void updateTargetItemContent(final int position, BaseFriendCircleViewHolder viewHolder, TranslationState state, SpannableStringBuilder result, boolean isExpand) {
        if (state == TranslationState.START) {
            viewHolder.layoutTranslation.setVisibility(View.GONE);
        } else if (state == TranslationState.CENTER) {
            viewHolder.layoutTranslation.setVisibility(View.VISIBLE);
            viewHolder.divideLine.setVisibility(View.GONE);
            viewHolder.translationTag.setVisibility(View.VISIBLE);
            viewHolder.translationDesc.setText(R.string.translating);
            viewHolder.txtTranslationContent.setVisibility(View.GONE);
            Utils.startAlphaAnimation(viewHolder.translationDesc, isExpand);
        } else {
            viewHolder.layoutTranslation.setVisibility(View.VISIBLE);
            viewHolder.divideLine.setVisibility(View.VISIBLE);
            viewHolder.translationTag.setVisibility(View.GONE);
            viewHolder.translationDesc.setText(R.string.translated);
            viewHolder.txtTranslationContent.setVisibility(View.VISIBLE);
            viewHolder.txtTranslationContent.setText(result);
            Utils.startAlphaAnimation(viewHolder.txtTranslationContent, isExpand);
            // 翻译后的长按
            viewHolder.txtTranslationContent.setOnLongClickListener(v -> {
                Utils.showPopupMenu(mContext, NewInfoAdapter.this, position, v, TranslationState.END);
                return true;
            });
        }
    }


    /**
     * 设置内容是否显示'全文'按钮
     *
     * @param holder
     * @param friendCircleBean
     */
    private void setContentShowState(BaseFriendCircleViewHolder holder, FriendCircleContentCode friendCircleBean) {
        // When the bean allows a full-text toggle, the button shows and the text is clamped or
        // opened according to the bean's stored flag.
        if (friendCircleBean.isShowCheckAll()) {
            // 显示'全文'布局
            holder.txtState.setVisibility(View.VISIBLE);
            // 判断是否已经扩展全文
            setTextState(holder, friendCircleBean.isExpanded());
            // The click flips the flag on the bean and not on the holder, so a row bound later
            // from that bean restores the same state.
            holder.txtState.setOnClickListener(v -> {
                if (friendCircleBean.isExpanded()) {
                    friendCircleBean.setExpanded(false);
                } else {
                    friendCircleBean.setExpanded(true);
                }
                setTextState(holder, friendCircleBean.isExpanded());
            });
        } else {
            holder.txtState.setVisibility(View.GONE);
            // A recycled holder may still be limited to 4 lines from an earlier post, so the limit
            // is removed when no toggle is shown.
            holder.txtContent.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * 根据是否需要展开全文设置扩张内容
     *
     * @param holder
     * @param isExpand
     */
    private void setTextState(final BaseFriendCircleViewHolder holder, boolean isExpand) {
        if (isExpand) {
            holder.txtContent.setMaxLines(Integer.MAX_VALUE);
            holder.txtState.setText("收起");
        } else {
            // Collapsed text is limited to 4 lines and the button offers the full text; expanded
            // text has no limit and offers to collapse.
            holder.txtContent.setMaxLines(4);
            holder.txtState.setText("全文");
        }
    }


    public synchronized void addAll(List<FriendCircleContentCode> list, boolean status) {
        // The flag is set before notifying so the refreshed count and view types already include
        // or drop the footer; a null list counts as empty.
        this.canLoadMore = status;
        if (list == null) {
            list = new ArrayList<>();
        }
        mFriendCircleBeans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces all posts with the given ones and sets the footer flag; a null list leaves the
     * adapter empty and still notifies.
     */
    public synchronized void updata(ArrayList<FriendCircleContentCode> list, boolean status) {
        this.canLoadMore = status;
        if (list == null) {
            list = new ArrayList<>();
        }
        mFriendCircleBeans.clear();
        mFriendCircleBeans.addAll(list);
        notifyDataSetChanged();
    }

    class FooterViewHolder extends BaseFriendCircleViewHolder {

        private final TextView mLoadstate_tv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mLoadstate_tv = (TextView) itemView.findViewById(R.id.loadstate_tv);

            // Marked non-recyclable, so the footer holder is not put back into the pool for reuse.
            setIsRecyclable(false);
        }
    }

    /**
     * 关注/取消关注点击
     */
    private class  FcoursClick implements View.OnClickListener{
        FriendCircleContentCode friendCircleBean;

        public FcoursClick(){

        }

        public FcoursClick(FriendCircleContentCode friendCircleBean){
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View view) {
            // A null message type makes the click do nothing; type 1 is a membership ad and any
            // other value sends a follow request for the post's user ID.
            if(friendCircleBean.getMessageType() != null){
                if(friendCircleBean.getMessageType().intValue() == 1){//会员广告
                    Intent intent = new Intent();
                    // Users whose VIP level is 1 to 3 go to the membership detail screen; everyone
                    // else goes to the membership image screen with tier 1 preselected.
                    if(User.getUser().getVip() >= 1 && User.getUser().getVip() <= 3){
                        mContext.startActivity(intent.setClass(mContext, VipDetailActivity.class));
                    }else{
                        intent.putExtra("defaultSelectTier",1);
                        mContext.startActivity(intent.setClass(mContext, VipImageActivity.class));
                    }
                }else {
                    focusUnFocurs(friendCircleBean.getUserId());
                }
            }
        }
    }

    private class ContentClick implements View.OnClickListener{
        FriendCircleContentCode friendCircleBean;

        public ContentClick(){

        }

        public ContentClick(FriendCircleContentCode friendCircleBean){
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View view) {
            // For membership ads the product ID is passed as a string built from the bean's ID;
            // other non-null types only show a toast.
            if(friendCircleBean.getMessageType() != null){
                if(friendCircleBean.getMessageType().intValue() == 1){//会员广告
                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                    intent.putExtra("ProductID","" + friendCircleBean.getId());
                    mContext.startActivity(intent);
                }else {
                    ToastUtils.showToast(mContext, "点击内容.");
                }
            }
        }
    }
}
