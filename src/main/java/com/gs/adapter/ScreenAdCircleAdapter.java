/*
 * Feeds a RecyclerView with feed posts from which the user picks one: each post row shows its text
 * with a "全文/收起" toggle, time, location and a nine-image grid whose taps open the shared
 * ImageWatcher, and when loading more is off one footer row follows the posts. getItemViewType
 * picks the row kind, onCreateViewHolder builds the matching holder, and onBindViewHolder fills
 * post rows from mFriendCircleBeans, which setFriendCircleBeans, addFriendCircleBeans, addAll and
 * updata replace or extend. Tapping a row's top area or publish button passes the post's list
 * index to the hosting ScreenAdCirclectivity, so the context must be that activity. Inner
 * listeners for share, like, follow, avatar and delete call HttpDataModel and, on success, change
 * the post object in place and refresh every row.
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
import com.gs.activity.ScreenAdCirclectivity;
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

/**
 * Implements OnItemClickPopupMenuListener so that the popup opened by a long press on translated
 * text can report its choices back here; of the four callbacks, only copy and collection react,
 * with a toast.
 */
public class ScreenAdCircleAdapter extends RecyclerView.Adapter<ScreenAdCircleAdapter.BaseFriendCircleViewHolder> implements OnItemClickPopupMenuListener {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts as an empty list so getItemCount works before any data arrives. setFriendCircleBeans
     * swaps in the caller's list without copying it, while addAll, updata and delete change
     * whatever list is held, so a list passed in must be mutable.
     */
    private List<FriendCircleContentCode> mFriendCircleBeans = new ArrayList<>();
    private ImageWatcher mImageWatcher;
    //为 false 时在列表末尾显示 FooterView
    private boolean canLoadMore = true;
    /**
     * Shared by every NineImageAdapter built in onBindViewHolder: images are center-cropped and
     * fade in.
     */
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private int mAvatarSize;
    private ShareDialog mShareDialog;
    private int type;
    /**
     * Progress dialog shown while a follow or delete request is in flight and dismissed in both
     * callbacks.
     */
    private LoadingProgress mLoading;
    /**
     * Written by ShareClick just before the share dialog opens, so the dialog's actions can find
     * out which post was chosen.
     */
    FriendCircleContentCode selectedFriendCircleBean;//当前点击的对象

    public ScreenAdCircleAdapter(Context context, ImageWatcher v, int type) {
        this.mContext = context;
        this.mImageWatcher = v;
        mAvatarSize = Utils.dp2px(44);
        mLayoutInflater = LayoutInflater.from(context);
        mRequestOptions = new RequestOptions()
                .centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        this.type = type;
        mLoading = new LoadingProgress(context);
        //分享dialog
        mShareDialog = new ShareDialog(mContext);
        mShareDialog.setShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void wechatFriend() {
                mShareDialog.dismiss();
            }

            @Override
            public void wechatCircle() {
                mShareDialog.dismiss();
            }

            @Override
            public void saveImg() {

            }
        });

    }

    //设置朋友圈列表
    public void setFriendCircleBeans(List<FriendCircleContentCode> friendCircleBeans) {
        // Keeps the given reference as it is and rebinds every row; later adds and removals write
        // into this same list object.
        this.mFriendCircleBeans = friendCircleBeans;
        notifyDataSetChanged();
    }

    //加载更多完成,增加数据
    public void addFriendCircleBeans(List<FriendCircleContentCode> FriendCircleBeans) {
        // A null batch is ignored and nothing is notified.
        if (FriendCircleBeans != null) {
            if (mFriendCircleBeans == null) {
                mFriendCircleBeans = new ArrayList<>();
            }
            // The old size is where the new rows start: with 10 posts held and 5 added, rows 10 to
            // 14 are reported as inserted, so only they animate. A footer, if present, moves down
            // to 15.
            int positionStart = mFriendCircleBeans.size();
            mFriendCircleBeans.addAll(FriendCircleBeans);
            notifyItemRangeInserted(positionStart, FriendCircleBeans.size());
        }
    }

    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 is a post row and type 5 is the footer; both values come from getItemViewType.
        if (viewType == 1) {
            View view = mLayoutInflater.inflate(R.layout.item_screenad_circle, viewGroup, false);
            return new WordAndImagesViewHolder(view);
        } else if (viewType == 5) {
            // Inflating with a null parent drops the root's layout params, so full-width,
            // wrap-height params are set explicitly on the next line.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.footerview,
                    null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final BaseFriendCircleViewHolder weChatViewHolder, int position) {

        if (weChatViewHolder instanceof WordAndImagesViewHolder) {
            // Only a position that maps to a real post is bound; the footer position equals the
            // list size and is handled by the other branch.
            if (weChatViewHolder == null || mFriendCircleBeans == null || position >= mFriendCircleBeans.size()) {
                return;
            }

            // Captured as final so the image-click lambda below opens the images of the post bound
            // in this pass.
            final FriendCircleContentCode friendCircleBean = mFriendCircleBeans.get(position);
            makeUserBaseData(weChatViewHolder, friendCircleBean, position);


            //图片展示控制
            final WordAndImagesViewHolder wordAndImagesViewHolder = (WordAndImagesViewHolder) weChatViewHolder;
            // Reassigned on every bind, so a recycled holder never opens the images of the post it
            // showed before.
            wordAndImagesViewHolder.nineGridView.setOnImageClickListener((index, view) -> {
                mImageWatcher.show((ImageView) view, wordAndImagesViewHolder.nineGridView.getImageViews(), friendCircleBean.getImageUrls());
            });
            // A fresh grid adapter is made on each bind from this post's image URLs, with the
            // shared crop and fade options.
            wordAndImagesViewHolder.nineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions
                    , friendCircleBean.getImageUrls()));

        } else if (weChatViewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) weChatViewHolder;
            // The footer only ever shows the end-of-data text.
            footerViewHolder.mLoadstate_tv.setText(R.string.loadingEnd);
        }
    }


    /**
     * Fills the views that every post row shares; it is only called for post rows, because the
     * footer layout may not contain these views.
     */
    private void makeUserBaseData(final BaseFriendCircleViewHolder weChatViewHolder, final FriendCircleContentCode friendCircleBean, final int position) {
        weChatViewHolder.txtContent.setText(friendCircleBean.getContent());
        //全文显示状态
        setContentShowState(weChatViewHolder, friendCircleBean);
        //判断消息类型
        if (friendCircleBean.getMessageType() != null) {
            // Message type 1 hides the add-time row and any other type shows it; a null type
            // leaves whatever visibility the recycled holder had.
            if (friendCircleBean.getMessageType().intValue() == 1) {
                weChatViewHolder.ll_add_time.setVisibility(View.GONE);
            } else {
                weChatViewHolder.ll_add_time.setVisibility(View.VISIBLE);
            }
        }
        // The publish button and the top area both report this post to the host as the chosen one.
        weChatViewHolder.btn_publish.setOnClickListener(new ContentClick(friendCircleBean));
        weChatViewHolder.ll_top.setOnClickListener(new ContentClick(friendCircleBean));
        weChatViewHolder.txtPublishTime.setText(friendCircleBean.getCreated());
        // An empty address or the literal text "null" is shown as "未知" (unknown).
        if (StringUtil.isEmpty(friendCircleBean.getPositionAddress()) || friendCircleBean.getPositionAddress().equals("null")) {
            weChatViewHolder.txtLocation.setText("未知");
        } else {
            weChatViewHolder.txtLocation.setText(friendCircleBean.getPositionAddress());
        }

    }

    //关注
    private void focusUnFocurs(final FriendCircleContentCode friendCircleBean, final TextView tvFocurs) {
        if (mLoading != null) {
            mLoading.show();
        }
        // On success the local follow text is flipped without reading the server result: "true"
        // becomes "false" with a cancel toast; any other value, including null or empty, becomes
        // "true" with a follow toast. All rows are then rebound.
        HttpDataModel.focursAndUnFocurs(friendCircleBean.getUserId(), new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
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
            public void onFailure(String error) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                //判断是否有效令牌
                if (!error.equals("身份验证失败")) {
                    ToastUtils.showToast(mContext, error);
                }
            }
        });
    }


    private void setContentShowState(final BaseFriendCircleViewHolder weChatViewHolder, final FriendCircleContentCode friendCircleBean) {
        // The post decides whether the toggle appears; without it the full text is always shown.
        if (friendCircleBean.isShowCheckAll()) {//显示全文状态
            weChatViewHolder.txtState.setVisibility(View.VISIBLE);

            setTextState(weChatViewHolder, friendCircleBean.isExpanded());

            // The expanded flag is stored on the post object, not the holder, so a row that is
            // recycled and bound again returns to the same state through setTextState above.
            weChatViewHolder.txtState.setOnClickListener(view -> {
                if (friendCircleBean.isExpanded()) {
                    friendCircleBean.setExpanded(false);
                } else {
                    friendCircleBean.setExpanded(true);
                }
                setTextState(weChatViewHolder, friendCircleBean.isExpanded());
            });
        } else {
            weChatViewHolder.txtState.setVisibility(View.GONE);
            weChatViewHolder.txtContent.setMaxLines(Integer.MAX_VALUE);
        }
    }

    //全文或者收起显示状态
    private void setTextState(BaseFriendCircleViewHolder viewHolder, boolean isExpanded) {
        if (isExpanded) { //全文
            viewHolder.txtContent.setMaxLines(Integer.MAX_VALUE);
            viewHolder.txtState.setText("收起");
        } else { //收起
            // The collapsed view shows at most four lines.
            viewHolder.txtContent.setMaxLines(4);
            viewHolder.txtState.setText("全文");
        }
    }


    @Override
    public int getItemViewType(int position) {
        // While more can load, every row is a post. Otherwise the last position is the footer:
        // with 3 posts the count is 4, positions 0 to 2 return 1 and position 3 returns 5.
        if (canLoadMore) {
            return 1;
        } else if (position + 1 == getItemCount()) {
            return 5;
        }
        return 1;
    }

    //分享
    private class ShareClick implements View.OnClickListener {
        FriendCircleContentCode friendCircleBean;

        public ShareClick() {

        }

        public ShareClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View view) {
            // Remembers the post before the dialog opens, so the dialog's callbacks can look it up
            // through selectedFriendCircleBean.
            selectedFriendCircleBean = friendCircleBean;
            mShareDialog.show();
        }
    }

    //点赞
    private class PraiseClick implements View.OnClickListener {
        FriendCircleContentCode friendCircleBean;

        public PraiseClick() {

        }

        public PraiseClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View view) {
            //点赞与取消点赞
            HttpDataModel.praiseAndUnPraise(friendCircleBean.getId(), new ResponseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    //数据本地修改
                    if (!StringUtil.isEmpty(friendCircleBean.getLikeStatus()) && friendCircleBean.getLikeStatus().equals("true")) {
                        if (friendCircleBean.getLikeNum() != null && friendCircleBean.getLikeNum() > 0) {
                            friendCircleBean.setLikeNum(friendCircleBean.getLikeNum() - 1);
                        }
                        friendCircleBean.setLikeStatus("false");
                    } else if (!StringUtil.isEmpty(friendCircleBean.getLikeStatus()) && friendCircleBean.getLikeStatus().equals("false")) {
                        if (friendCircleBean.getLikeNum() != null && friendCircleBean.getLikeNum() >= 0) {
                            friendCircleBean.setLikeNum(friendCircleBean.getLikeNum() + 1);
                        }
                        friendCircleBean.setLikeStatus("true");
                    }
                    notifyDataSetChanged();
                }

                // A failed request changes nothing locally and shows no message.
                @Override
                public void onFailure(String error) {

                }
            });
        }
    }


    //关注与取消关注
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
        public void onClick(View view) {
            if (friendCircleBean.getMessageType() != null) {
                // For message type 1 the click opens a VIP page instead of following: members with
                // level 1 to 3 get VipDetailActivity, and everyone else gets VipImageActivity with
                // tier 1 preselected. Any other type toggles follow, and a null type does nothing.
                if (friendCircleBean.getMessageType().intValue() == 1) {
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

    //点击头像跳转到用户动态页
    private class headImgClick implements View.OnClickListener {
        FriendCircleContentCode friendCircleBean;

        public headImgClick() {

        }

        public headImgClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            // The user id is sent as a String built by concatenation, together with type 1, to the
            // user's dynamic page.
            intent.putExtra("type", 1);
            intent.putExtra("userId", friendCircleBean.getUserId() + "");
            mContext.startActivity(intent.setClass(mContext, MyDynamicActivity.class));
        }
    }

    //删除
    private class deleteClick implements View.OnClickListener {
        FriendCircleContentCode friendCircleBean;

        public deleteClick() {

        }

        public deleteClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View view) {

            if (mLoading != null) {
                mLoading.show();
            }
            HttpDataModel.deleteFriendMsg(friendCircleBean.getId(), new ResponseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (mLoading.isShowing() && mLoading != null) {
                        mLoading.dismiss();
                    }
                    // The post is removed by object match and not by position, so the removal is
                    // correct even if rows have shifted since the click was bound. All rows are
                    // then rebound.
                    mFriendCircleBeans.remove(friendCircleBean);
                    notifyDataSetChanged();
                    ToastUtils.showToast(mContext, "删除成功");
                }

                @Override
                public void onFailure(String error) {
                    if (mLoading.isShowing() && mLoading != null) {
                        mLoading.dismiss();
                    }
                    //判断是否有效令牌
                    if (!error.equals("身份验证失败")) {
                        ToastUtils.showToast(mContext, error);
                    }
                }
            });
        }
    }

    //选中推广的动态
    private class ContentClick implements View.OnClickListener {

        FriendCircleContentCode friendCircleBean;

        public ContentClick() {
        }

        public ContentClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            // The host picker returns the post at this row as its result and closes.
            ((ScreenAdCirclectivity) mContext).onItemClick(v, mFriendCircleBeans.indexOf(friendCircleBean));
        }
    }

    //复制提示
    @Override
    public void onItemClickCopy(int position) {
        // Shows the toast only; the position argument is not read.
        Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClickHideTranslation(final int position) {
    }

    @Override
    public void onItemClickTranslation(int position) {
    }

    //收藏提示
    @Override
    public void onItemClickCollection(int position) {

        Toast.makeText(mContext, "已收藏", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        // The extra slot exists only when loading more is off, and it matches the footer position
        // chosen in getItemViewType.
        return canLoadMore ? mFriendCircleBeans.size() : mFriendCircleBeans.size() + 1;
    }

    //添加数据
    public synchronized void addAll(List<FriendCircleContentCode> list, boolean canLoadMore) {
        // The flag is set before the notify below, so the rebind already counts or drops the
        // footer correctly.
        this.canLoadMore = canLoadMore;
        // A null list is treated as empty, so the call then only changes the flag and refreshes.
        if (list == null) {
            list = new ArrayList<>();
        }
        List<FriendCircleContentCode> friendCircleBeans = list;
        mFriendCircleBeans.addAll(friendCircleBeans);
        notifyDataSetChanged();
    }

    //更新数据
    public synchronized void updata(ArrayList<FriendCircleContentCode> list, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (list == null) {
            list = new ArrayList<>();
        }
        ArrayList<FriendCircleContentCode> friendCircleBeans = list;
        // The held list is cleared and refilled in place rather than replaced, so any list object
        // that setFriendCircleBeans put there keeps being used.
        mFriendCircleBeans.clear();
        mFriendCircleBeans.addAll(friendCircleBeans);
        notifyDataSetChanged();
    }

    //图片和文字
    class WordAndImagesViewHolder extends BaseFriendCircleViewHolder {
        /**
         * Views only found in the post layout; onBindViewHolder reaches them by casting the holder
         * to this type.
         */
        NineGridView nineGridView;
        TextView praiseConut, commentCount;
        LinearLayout layout_praise, layout_share, layout_comment;
        CheckBox likeStatus;

        public WordAndImagesViewHolder(View view) {
            super(view);
            nineGridView = (NineGridView) view.findViewById(R.id.nine_grid_view);
            praiseConut = (TextView) view.findViewById(R.id.praise_conut);
            commentCount = (TextView) view.findViewById(R.id.comment_count);
            layout_praise = (LinearLayout) view.findViewById(R.id.layout_praise);
            layout_share = (LinearLayout) view.findViewById(R.id.layout_share);
            layout_comment = (LinearLayout) view.findViewById(R.id.layout_comment);
            likeStatus = (CheckBox) view.findViewById(R.id.like_status);
        }
    }

    class FooterViewHolder extends BaseFriendCircleViewHolder {
        private final TextView mLoadstate_tv;

        public FooterViewHolder(View view) {
            super(view);
            mLoadstate_tv = (TextView) view.findViewById(R.id.loadstate_tv);
            // Keeps the footer holder out of the recycled pool, so it is never reused for a post
            // row.
            setIsRecyclable(false);
        }
    }

    /**
     * Looks up every view shared by post rows. An id that is missing from the inflated layout
     * leaves its field null, which is why the footer, built on this same class, never goes through
     * makeUserBaseData.
     */
    class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_top, ll_identity_type, ll_comment_praise;
        public TextView txtUserName, tv_personal_type, btn_identify;
        public TextView txtContent, txtPublishTime, txtLocation, txt_delete, txtState;
        public CircleImageView imgAvatar;
        public LinearLayout layoutTranslation;
        public TextView txtTranslationContent;
        public View divideLine;
        public ImageView translationTag;
        public TextView translationDesc, txt_focus, txt_vipad;
        public Button btn_publish;
        public LinearLayout ll_add_time;

        public BaseFriendCircleViewHolder(View view) {
            super(view);
            ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
            txtUserName = (TextView) view.findViewById(R.id.txt_user_name);

            txtContent = (TextView) view.findViewById(R.id.txt_content);
            btn_identify = view.findViewById(R.id.btn_identify);
            ll_identity_type = view.findViewById(R.id.ll_identity_type);
            ll_comment_praise = view.findViewById(R.id.ll_comment_praise);
            tv_personal_type = view.findViewById(R.id.tv_personal_type);

            imgAvatar = view.findViewById(R.id.img_avatar);
            txtPublishTime = view.findViewById(R.id.txt_publish_time);
            txtLocation = view.findViewById(R.id.txt_location);
            txt_delete = view.findViewById(R.id.txt_delete);
            txtState = view.findViewById(R.id.txt_state);
            txtTranslationContent = view.findViewById(R.id.txt_translation_content);
            layoutTranslation = view.findViewById(R.id.layout_translation);
            divideLine = view.findViewById(R.id.view_divide_line);
            translationTag = view.findViewById(R.id.img_translating);
            translationDesc = view.findViewById(R.id.txt_translation_desc);
            txt_focus = view.findViewById(R.id.txt_focus);
            txt_vipad = view.findViewById(R.id.txt_vipad);
            ll_add_time = view.findViewById(R.id.ll_add_time);
            btn_publish = view.findViewById(R.id.btn_publish);
        }

    }


    /**
     * 更新文本可见状态或内容
     *
     * @param position
     * @param viewHolder
     */
    private void updateTargetItemContent(final int position, final BaseFriendCircleViewHolder viewHolder, final TranslationState state, final SpannableStringBuilder stringBuilder, final boolean needAnimation) {
        // START hides the translation box, CENTER shows it with the "translating" tag and no text,
        // and any other state shows the translated text under a divider with a long-press menu.
        // Both visible states can play a fade animation.
        if (state == TranslationState.START)//隐藏翻译框
        {
            viewHolder.layoutTranslation.setVisibility(View.GONE);
        } else if (state == TranslationState.CENTER)//加载中
        {
            viewHolder.layoutTranslation.setVisibility(View.VISIBLE);
            viewHolder.divideLine.setVisibility(View.GONE);
            viewHolder.translationTag.setVisibility(View.VISIBLE);
            viewHolder.translationDesc.setText(R.string.translating);
            viewHolder.txtTranslationContent.setVisibility(View.GONE);
            Utils.startAlphaAnimation(viewHolder.translationDesc, needAnimation);

        } else //翻译成功
        {
            viewHolder.layoutTranslation.setVisibility(View.VISIBLE);
            viewHolder.divideLine.setVisibility(View.VISIBLE);
            viewHolder.translationTag.setVisibility(View.GONE);
            viewHolder.translationDesc.setText(R.string.translated);
            viewHolder.txtTranslationContent.setVisibility(View.VISIBLE);
            viewHolder.txtTranslationContent.setText(stringBuilder);

            Utils.startAlphaAnimation(viewHolder.txtTranslationContent, needAnimation);
            viewHolder.txtTranslationContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The popup gets this adapter as its listener and the END state, so copy and
                    // collection choices return to onItemClickCopy and onItemClickCollection with
                    // this row's position.
                    Utils.showPopupMenu(mContext, ScreenAdCircleAdapter.this, position, v, TranslationState.END);
                    return true;
                }
            });

        }
    }

}
