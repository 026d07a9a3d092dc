/*
 * Feeds a RecyclerView with circle posts, each showing its text, a nine-image grid, publish time
 * and location, and lets the user pin or delete a post through server calls. Posts arrive through
 * setFriendCircleBeans, addFriendCircleBeans, addAll or updata. The last two also set canLoadMore,
 * which decides whether a footer row closes the list. Binding attaches click handlers that keep a
 * reference to the bound post. Their network callbacks hide the shared loading dialog, change the
 * list or the post, and refresh the adapter. A successful pin finishes the host activity, so the
 * context must be a TopCirclectivity.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.util.ToastUtils;
import com.gs.activity.MyDynamicActivity;
import com.gs.activity.TopCirclectivity;
import com.gs.activity.VipDetailActivity;
import com.gs.activity.VipImageActivity;
import com.gs.beans.FriendCircleContentCode;
import com.gs.enums.TranslationState;
import com.gs.interfaces.OnItemClickPopupMenuListener;
import com.gs.util.LoadingProgress;
import com.gs.utils.HttpDataModel;
import com.gs.utils.Utils;
import com.gs.widget.CircleImageView;
import com.gs.widget.ShareDialog;
import com.gs.widgets.NineGridView;

import java.util.ArrayList;
import java.util.List;

public class TopCircleAdapter extends RecyclerView.Adapter<TopCircleAdapter.BaseFriendCircleViewHolder> implements OnItemClickPopupMenuListener {
    private LayoutInflater mLayoutInflater;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private Context mContext;
    private int mAvatarSize;
    /**
     * Starts true, so there is no footer until addAll or updata passes false. When false,
     * getItemCount reports one extra row, and that last row gets view type 5, the footer.
     */
    private boolean canLoadMore = true;
    private ImageWatcher mImageWatcher;
    /**
     * All binding, deletion and item counts read this list. It must not be null when getItemCount
     * runs, because size() is called on it unguarded.
     */
    private List<FriendCircleContentCode> mFriendCircleBeans = new ArrayList<>();
    /**
     * Set by ShareClick to the post whose share button was tapped, just before the share dialog
     * opens.
     */
    FriendCircleContentCode selectedFriendCircleBean;
    private int type;
    /**
     * A single dialog shared by every network action: each action shows it before its request, and
     * each callback dismisses it.
     */
    private LoadingProgress mLoading;
    private ShareDialog mShareDialog;

    /**
     * Keeps the caller's list object itself rather than a copy. Later deletions and appends
     * therefore change that caller's list too.
     */
    public void setFriendCircleBeans(List<FriendCircleContentCode> friendCircleBeans) {
        mFriendCircleBeans = friendCircleBeans;
        notifyDataSetChanged();
    }

    /**
     * The inserted range starts at the new size minus the added count. For example, with 10 posts,
     * adding 5 makes the size 15, and rows 10 to 14 are reported as inserted. A null argument is
     * ignored.
     */
    public void addFriendCircleBeans(List<FriendCircleContentCode> friendCircleBeans) {
        if (friendCircleBeans != null) {
            if (mFriendCircleBeans == null)
                mFriendCircleBeans = new ArrayList<>();
            mFriendCircleBeans.addAll(friendCircleBeans);
            notifyItemRangeInserted(mFriendCircleBeans.size() - friendCircleBeans.size(), friendCircleBeans.size());
        }
    }

    public TopCircleAdapter(Context context, ImageWatcher imageWatcher, int type) {
        mContext = context;
        mImageWatcher = imageWatcher;
        // Converts 44dp to pixels once, so every bind can reuse the avatar size.
        mAvatarSize = Utils.dp2px(44.0F);
        mLayoutInflater = LayoutInflater.from(context);
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        this.type = type;
        mLoading = new LoadingProgress(context);
        mShareDialog = new ShareDialog(context);
        // Both share targets only close the dialog. The save-image option does nothing.
        mShareDialog.setShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void wechatCircle() {
                mShareDialog.dismiss();
            }

            @Override
            public void wechatFriend() {
                mShareDialog.dismiss();
            }

            @Override
            public void saveImg() {

            }
        });
    }

    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a post row and type 5 is the footer, matching the values getItemViewType
        // returns.
        if (viewType == 1) {
            return new WordAndImagesViewHolder(mLayoutInflater.inflate(R.layout.item_top_circle, parent, false));
        }
        if (viewType == 5) {
            // Inflated without a parent, so the layout params are set by hand to make the footer
            // span the full width.
            View footview = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
            footview.setLayoutParams(new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            FooterViewHolder footerViewHolder = new FooterViewHolder(footview);
            return footerViewHolder;
        }
        return null;
    }

    class FooterViewHolder extends TopCircleAdapter.BaseFriendCircleViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View footview) {
            super(footview);
            mLoadstate_tv = (TextView) footview.findViewById(R.id.loadstate_tv);
            setIsRecyclable(false); // 不复用

        }
    }

    @Override
    public void onBindViewHolder(BaseFriendCircleViewHolder baseHolder, int position) {
        if (baseHolder instanceof WordAndImagesViewHolder) {
            // Guards against the footer position and against a list that shrank, so get() is only
            // called with an index inside the list.
            if (baseHolder != null && mFriendCircleBeans != null && position < mFriendCircleBeans.size()) {
                FriendCircleContentCode friendCircleBean = mFriendCircleBeans.get(position);
                makeUserBaseData(baseHolder, friendCircleBean, position);

                //图片点击事件
                final WordAndImagesViewHolder holder = (WordAndImagesViewHolder) baseHolder;
                // A tap on any grid image opens the watcher with every image view of this grid and
                // this post's URL list. That lets the viewer page through all of the post's
                // images.
                holder.nineGridView.setOnImageClickListener((position1, view) -> mImageWatcher.show((ImageView) view, holder.nineGridView.getImageViews(), friendCircleBean.getImageUrls()));
                // A new grid adapter is built on every bind, so a recycled holder never keeps the
                // previous post's images.
                holder.nineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, friendCircleBean.getImageUrls()));
            }
        } else if (baseHolder instanceof FooterViewHolder) {
            TopCircleAdapter.FooterViewHolder holder = (TopCircleAdapter.FooterViewHolder) baseHolder;
            // The footer only ever shows the load-end text, because it exists only when
            // canLoadMore is false.
            holder.mLoadstate_tv.setText(R.string.loadingEnd);
        }
    }

    /**
     * Fills the text fields shared by every post row and attaches the pin and delete handlers for
     * this post.
     */
    private void makeUserBaseData(TopCircleAdapter.BaseFriendCircleViewHolder holder, FriendCircleContentCode friendCircleBean, int position) {
        holder.txtContent.setText(friendCircleBean.getContent());
        setContentShowState(holder, friendCircleBean);
        // When messageType is null, the visibility is left untouched, so a recycled row keeps
        // whatever the previous post set.
        if (friendCircleBean.getMessageType() != null) {
            if (friendCircleBean.getMessageType() == 1) {
                holder.ll_add_time.setVisibility(View.GONE);
            } else {
                holder.ll_add_time.setVisibility(View.VISIBLE);
            }
        }
        // The publish button and the top area both pin this post through addTop.
        holder.btn_publish.setOnClickListener(new ContentClick(friendCircleBean));
        holder.ll_top.setOnClickListener(new ContentClick(friendCircleBean));
        holder.txt_delete.setOnClickListener(new deleteClick(friendCircleBean));
        holder.txtPublishTime.setText(friendCircleBean.getCreated());
        // Both an empty address and the literal text "null" show the unknown-location label "未知".
        if (!StringUtil.isEmpty(friendCircleBean.getPositionAddress()) && !friendCircleBean.getPositionAddress().equals("null")) {
            holder.txtLocation.setText(friendCircleBean.getPositionAddress());
        } else {
            holder.txtLocation.setText("未知");
        }
    }

    /**
     * Sends a follow/unfollow request for the post's author, then flips the local follow flag. A
     * value of "true" becomes "false"; any other value, including null, becomes "true". The change
     * shows up through a full refresh.
     */
    private void focusUnFocurs(FriendCircleContentCode friendCircleBean, TextView tvFocurs) {
        if (mLoading != null) {
            mLoading.show();
        }
        HttpDataModel.focursAndUnFocurs(friendCircleBean.getUserId(), new ResponseCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean code) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                if (!StringUtil.isEmpty(friendCircleBean.getFollow()) && friendCircleBean.getFollow().equals("true")) {
                    friendCircleBean.setFollow("false");
                    notifyDataSetChanged();
                    ToastUtils.showToast(mContext, "取消成功");
                } else {
                    friendCircleBean.setFollow("true");
                    notifyDataSetChanged();
                    ToastUtils.showToast(mContext, "关注成功");
                }
            }

            @Override
            public void onFailure(String message) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                // Failure toasts are skipped only for the authentication-failure message. The
                // message must not be null, because equals is called on it.
                if (!message.equals("身份验证失败")) {
                    ToastUtils.showToast(mContext, message);
                }
            }
        });
    }

    //置顶
    private void addTop(FriendCircleContentCode friendCircleBean) {
        if (mLoading != null) {
            mLoading.show();
        }
        HttpDataModel.addTop(friendCircleBean.getId(), new ResponseCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean code) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, "置顶成功");
                ((TopCirclectivity) mContext).finish();
            }

            @Override
            public void onFailure(String message) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                if (!message.equals("身份验证失败")) {
                    ToastUtils.showToast(mContext, message);
                }
            }
        });
    }

    /**
     * Shows the expand/collapse toggle only for posts flagged as long. The expanded state is
     * stored on the post itself, so it survives scrolling and rebinding.
     */
    private void setContentShowState(TopCircleAdapter.BaseFriendCircleViewHolder holder, FriendCircleContentCode friendCircleBean) {
        if (friendCircleBean.isShowCheckAll()) {
            holder.txtState.setVisibility(View.VISIBLE);
            setTextState(holder, friendCircleBean.isExpanded());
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
            // Resets the line limit, because a recycled holder may still carry the collapsed
            // four-line limit from a long post.
            holder.txtContent.setMaxLines(Integer.MAX_VALUE);
        }
    }

    private void setTextState(TopCircleAdapter.BaseFriendCircleViewHolder holder, boolean isExpand) {
        if (isExpand) {
            holder.txtContent.setMaxLines(Integer.MAX_VALUE);
            holder.txtState.setText("收起");
        } else {
            // A collapsed post shows four lines, and the toggle label switches to the full-text
            // prompt.
            holder.txtContent.setMaxLines(4);
            holder.txtState.setText("全文");
        }
    }

    /**
     * For example, with 3 posts and canLoadMore false, the count is 4. Position 3 then gets the
     * footer type 5, and positions 0 to 2 get type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (canLoadMore)
            return 1;
        else
            return ((position + 1 == getItemCount()) ? 5 : 1);
    }

    /**
     * Only shows the copied toast; no copying happens in this method.
     */
    @Override
    public void onItemClickCopy(int position) {
        Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClickTranslation(int position) {
        // No operation
    }

    @Override
    public void onItemClickHideTranslation(int position) {
        // No operation
    }

    /**
     * Only shows the collected toast, without storing anything.
     */
    @Override
    public void onItemClickCollection(int position) {
        Toast.makeText(mContext, "已收藏", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        return canLoadMore ? mFriendCircleBeans.size() : mFriendCircleBeans.size() + 1;
    }

    /**
     * Every holder, including the footer, runs all of these lookups. Any id missing from the
     * inflated layout leaves its field null, because findViewById returns null.
     */
    class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_top;
        public TextView txtUserName;
        public TextView txtContent;
        public TextView btn_identify;
        public LinearLayout ll_identity_type, ll_comment_praise;
        public TextView tv_personal_type;
        public CircleImageView imgAvatar;
        public TextView txtPublishTime, txtLocation, txt_delete;
        public TextView txtState;
        public TextView txtTranslationContent;
        public LinearLayout layoutTranslation;
        public View divideLine;
        public ImageView translationTag;
        public TextView translationDesc, txt_focus, txt_vipad;
        public LinearLayout ll_add_time;
        public Button btn_publish;

        public BaseFriendCircleViewHolder(View itemView) {
            super(itemView);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            txtUserName = (TextView) itemView.findViewById(R.id.txt_user_name);
            txtContent = (TextView) itemView.findViewById(R.id.txt_content);
            btn_identify = (TextView) itemView.findViewById(R.id.btn_identify);
            ll_identity_type = (LinearLayout) itemView.findViewById(R.id.ll_identity_type);
            ll_comment_praise = (LinearLayout) itemView.findViewById(R.id.ll_comment_praise);
            tv_personal_type = (TextView) itemView.findViewById(R.id.tv_personal_type);
            imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            txtPublishTime = (TextView) itemView.findViewById(R.id.txt_publish_time);
            txtLocation = (TextView) itemView.findViewById(R.id.txt_location);
            txt_delete = (TextView) itemView.findViewById(R.id.txt_delete);
            txtState = (TextView) itemView.findViewById(R.id.txt_state);
            txtTranslationContent = (TextView) itemView.findViewById(R.id.txt_translation_content);
            layoutTranslation = (LinearLayout) itemView.findViewById(R.id.layout_translation);
            divideLine = itemView.findViewById(R.id.view_divide_line);
            translationTag = (ImageView) itemView.findViewById(R.id.img_translating);
            translationDesc = (TextView) itemView.findViewById(R.id.txt_translation_desc);
            txt_focus = (TextView) itemView.findViewById(R.id.txt_focus);
            txt_vipad = (TextView) itemView.findViewById(R.id.txt_vipad);
            ll_add_time = (LinearLayout) itemView.findViewById(R.id.ll_add_time);
            btn_publish = (Button) itemView.findViewById(R.id.btn_publish);
        }
    }

    /**
     * Adds the image grid, the praise and comment counts, and the like checkbox to the shared post
     * fields.
     */
    class WordAndImagesViewHolder extends BaseFriendCircleViewHolder {
        NineGridView nineGridView;
        TextView praiseConut, commentCount;
        LinearLayout layout_praise, layout_share, layout_comment;
        CheckBox likeStatus;

        public WordAndImagesViewHolder(View itemView) {
            super(itemView);
            nineGridView = (NineGridView) itemView.findViewById(R.id.nine_grid_view);
            praiseConut = (TextView) itemView.findViewById(R.id.praise_conut);
            commentCount = (TextView) itemView.findViewById(R.id.comment_count);
            layout_praise = (LinearLayout) itemView.findViewById(R.id.layout_praise);
            layout_share = (LinearLayout) itemView.findViewById(R.id.layout_share);
            layout_comment = (LinearLayout) itemView.findViewById(R.id.layout_comment);
            likeStatus = (CheckBox) itemView.findViewById(R.id.like_status);
        }
    }

    /**
     * Appends the posts and sets the footer flag, treating null as an empty page. It then redraws
     * everything, because the footer row may appear or disappear.
     */
    public synchronized void addAll(List<FriendCircleContentCode> friendCircleBeans, boolean isMore) {
        canLoadMore = isMore;
        if (friendCircleBeans == null) friendCircleBeans = new ArrayList<FriendCircleContentCode>();
        mFriendCircleBeans.addAll(friendCircleBeans);
        notifyDataSetChanged();
    }

    /**
     * Clears the list and refills it in place, so the adapter keeps the same list object and any
     * caller holding it sees the new contents.
     */
    public synchronized void updata(ArrayList<FriendCircleContentCode> friendCircleBeans, boolean isMore) {
        canLoadMore = isMore;
        if (friendCircleBeans == null) friendCircleBeans = new ArrayList<FriendCircleContentCode>();
        mFriendCircleBeans.clear();
        mFriendCircleBeans.addAll(friendCircleBeans);
        notifyDataSetChanged();
    }

    /**
     * START hides the translation block. CENTER shows the in-progress label with the spinner tag.
     * Any other state shows the translated text and makes a long press open the popup menu, with
     * this adapter as its listener and END as the state.
     */
    private void updateTargetItemContent(int tIndex,  TopCircleAdapter.BaseFriendCircleViewHolder holder, TranslationState translationState,
                                         SpannableStringBuilder spannableStringBuilder, boolean isAnim) {
        if (translationState == TranslationState.START) {
            holder.layoutTranslation.setVisibility(View.GONE);
        } else if (translationState == TranslationState.CENTER) {
            holder.layoutTranslation.setVisibility(View.VISIBLE);
            holder.divideLine.setVisibility(View.GONE);
            holder.translationTag.setVisibility(View.VISIBLE);
            holder.translationDesc.setText(R.string.translating);
            holder.txtTranslationContent.setVisibility(View.GONE);
            Utils.startAlphaAnimation(holder.translationDesc, isAnim);

        } else {
            holder.layoutTranslation.setVisibility(View.VISIBLE);
            holder.divideLine.setVisibility(View.VISIBLE);
            holder.translationTag.setVisibility(View.GONE);
            holder.translationDesc.setText(R.string.translated);
            holder.txtTranslationContent.setVisibility(View.VISIBLE);
            holder.txtTranslationContent.setText(spannableStringBuilder);
            Utils.startAlphaAnimation(holder.txtTranslationContent, isAnim);
            holder.txtTranslationContent.setOnLongClickListener(v -> {
                Utils.showPopupMenu(mContext, TopCircleAdapter.this, tIndex, v, TranslationState.END);
                return true;
            });
        }
    }

    /**
     * Toggles a post's like on the server, then mirrors the change locally. For example, with
     * status "true" and count 3, the count becomes 2 and the status "false". Any other status
     * leaves the post unchanged but still refreshes.
     */
    private class PraiseClick implements View.OnClickListener {

        FriendCircleContentCode friendCircleBean;

        public PraiseClick() {
        }

        public PraiseClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            HttpDataModel.praiseAndUnPraise(friendCircleBean.getId(), new ResponseCallback<Boolean>() {

                @Override
                public void onSuccess(Boolean code) {
                    if (!StringUtil.isEmpty(friendCircleBean.getLikeStatus()) && friendCircleBean.getLikeStatus().equals("true")) {
                        if (friendCircleBean.getLikeNum() != null) {
                            // The count is only lowered while it is above zero, so it never goes
                            // negative.
                            if (friendCircleBean.getLikeNum() > 0) {
                                friendCircleBean.setLikeNum(friendCircleBean.getLikeNum() - 1);
                            }
                        }
                        friendCircleBean.setLikeStatus("false");
                    } else if (!StringUtil.isEmpty(friendCircleBean.getLikeStatus()) && friendCircleBean.getLikeStatus().equals("false")) {
                        if (friendCircleBean.getLikeNum() != null) {
                            if (friendCircleBean.getLikeNum() >= 0) {
                                friendCircleBean.setLikeNum(friendCircleBean.getLikeNum() + 1);
                            }
                        }
                        friendCircleBean.setLikeStatus("true");
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure(String message) {

                }
            });
        }
    }

    /**
     * Records which post is being shared, so the share dialog's actions can refer to it.
     */
    private class ShareClick implements View.OnClickListener {

        FriendCircleContentCode friendCircleBean;

        public ShareClick() {
        }

        public ShareClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            selectedFriendCircleBean = friendCircleBean;
            mShareDialog.show();
        }
    }

    /**
     * For a messageType of 1, it opens VIP details when the user's vip level is 1 to 3. Otherwise
     * it opens the VIP image screen with tier 1 preselected. Every other non-null type triggers a
     * follow toggle, and a null type does nothing.
     */
    private class FcoursClick implements View.OnClickListener {

        FriendCircleContentCode friendCircleBean;
        TextView tvFocurs;

        public FcoursClick() {
        }

        public FcoursClick(FriendCircleContentCode friendCircleBean, TextView tvFocurs) {
            this.friendCircleBean = friendCircleBean;
            this.tvFocurs = tvFocurs;
        }

        @Override
        public void onClick(View v) {
            if (friendCircleBean.getMessageType() != null) {
                if (friendCircleBean.getMessageType() == 1) {
                    Intent intent = new Intent();
                    if (User.getUser().getVip() >= 1 && User.getUser().getVip() <= 3) {
                        mContext.startActivity(intent.setClass(mContext, VipDetailActivity.class));
                    } else {
                        intent.putExtra("defaultSelectTier", 1);
                        mContext.startActivity(intent.setClass(mContext, VipImageActivity.class));
                    }
                } else {
                    focusUnFocurs(friendCircleBean, tvFocurs);
                }
            }
        }
    }

    /**
     * Opens the author's dynamic screen with type 1. The user id is passed as a string, built by
     * concatenation with an empty string.
     */
    private class headImgClick implements View.OnClickListener {

        FriendCircleContentCode friendCircleBean;

        public headImgClick() {
        }

        public headImgClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.putExtra("userId", "" + friendCircleBean.getUserId());
            mContext.startActivity(intent.setClass(mContext, MyDynamicActivity.class));
        }
    }

    /**
     * Deletes the post on the server. Only on success is it removed from the local list.
     */
    private class deleteClick implements View.OnClickListener {

        FriendCircleContentCode friendCircleBean;

        public deleteClick() {
        }

        public deleteClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            if (mLoading != null) {
                mLoading.show();
            }
            HttpDataModel.deleteFriendMsg(friendCircleBean.getId(), new ResponseCallback<Boolean>() {

                @Override
                public void onSuccess(Boolean code) {
                    if (mLoading.isShowing() && mLoading != null) {
                        mLoading.dismiss();
                    }
                    // Removes the first element equal to this post. A full refresh follows, since
                    // the removed row's position is not tracked here.
                    mFriendCircleBeans.remove(friendCircleBean);
                    notifyDataSetChanged();
                    ToastUtils.showToast(mContext, "删除成功");
                }

                @Override
                public void onFailure(String message) {
                    if (mLoading.isShowing() && mLoading != null) {
                        mLoading.dismiss();
                    }
                    if (!message.equals("身份验证失败")) {
                        ToastUtils.showToast(mContext, message);
                    }
                }
            });
        }
    }

    /**
     * Any tap on the bound area pins this post through addTop.
     */
    private class ContentClick implements View.OnClickListener {

        FriendCircleContentCode friendCircleBean;

        public ContentClick() {
        }

        public ContentClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            addTop(friendCircleBean);
        }
    }

}
