/*
 * Holds the posts in mFriendCircleBeans and draws each through PostViewHolder, binding the author,
 * content, media grid and actions in turn; a footer row follows when canLoadMore is false. Click
 * handling lives in small inner listener classes, each bound to one post object. Those that call
 * the server (follow, like, delete) change that object or the list in place and then redraw all
 * rows. Follow and delete show a shared loading dialog until the server answers. The loading and
 * share dialogs are created once in the constructor and reused for every row.
 */
package com.gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.core.Constant;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.activity.FriendCircleDetailActivity;
import com.gs.activity.MyDynamicActivity;
import com.gs.activity.ProductDetailsActivity;
import com.gs.activity.VipDetailActivity;
import com.gs.activity.VipImageActivity;
import com.gs.beans.FriendCircleContentCode;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;
import com.gs.widget.CircleImageView;
import com.gs.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The circle feed (农友圈): one row per post with the author, labels, text, a grid of its images
 * and video, and like / comment / share actions. Type 1 is a public feed (follow button shown
 * for other people's posts); type 2 is a user's own page of posts, where the author may delete
 * a post. When canLoadMore is false a footer row follows the last post.
 * <p>
 * Row positions equal positions in the lists handed to updata/addAll, so a caller that keeps the
 * same list may call notifyItemChanged(index) after changing a post in place.
 */
public class FriendCircleAdapter extends RecyclerView.Adapter<FriendCircleAdapter.BaseFriendCircleViewHolder> {

    /**
     * TYPE_FOOTER is used only for the very last position, and only while canLoadMore is false.
     */
    private static final int TYPE_POST = 1;
    private static final int TYPE_FOOTER = 5;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ImageWatcher mImageWatcher;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    /**
     * Avatar size in pixels (44dp), passed to Glide's override so avatars are decoded no larger
     * than they are drawn.
     */
    private int mAvatarSize;
    /**
     * Fixed by the constructor; it decides the follow button, the delete button and the type
     * handed to the detail screen.
     */
    private int type;
    /**
     * Side of one image tile; 0 until the list knows its width, then a third of the grid width.
     */
    private int mMediaItemSize;
    /**
     * Starts true, so an empty adapter shows no footer until a page reports that nothing more
     * follows.
     */
    private boolean canLoadMore = true;
    /**
     * Post i is drawn at row i; when present, the footer sits at index size().
     */
    private List<FriendCircleContentCode> mFriendCircleBeans = new ArrayList<>();
    private LoadingProgress mLoading;
    private ShareDialog mShareDialog;

    public FriendCircleAdapter(Context context, ImageWatcher imageWatcher, int type) {
        mContext = context;
        mImageWatcher = imageWatcher;
        this.type = type;
        mLayoutInflater = LayoutInflater.from(context);
        // Computed after mContext is set, since dp reads the display density from it.
        mAvatarSize = dp(44);
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        mLoading = new LoadingProgress(context);
        // One share dialog serves every row. Only the two WeChat choices close it.
        mShareDialog = new ShareDialog(context);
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

    private int dp(float value) {
        // Rounds to the nearest pixel: for example, 2dp at density 1.5 gives 3.0 + 0.5, which
        // truncates to 3.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Tile side in pixels for the image grid, computed by the list once its width is known.
     */
    public void setMediaItemSize(int size) {
        mMediaItemSize = size;
        // Every grid already drawn must be laid out again with the new tile size, hence the full
        // redraw.
        notifyDataSetChanged();
    }

    /**
     * Appends a page. The flag is set first, so the footer appears in the same redraw. A null
     * list only updates the flag.
     */
    public synchronized void addAll(List<FriendCircleContentCode> friendCircleBeans, boolean isMore) {
        canLoadMore = isMore;
        if (friendCircleBeans != null) {
            mFriendCircleBeans.addAll(friendCircleBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the posts with the given page; null empties the list.
     */
    public synchronized void updata(List<FriendCircleContentCode> friendCircleBeans, boolean isMore) {
        canLoadMore = isMore;
        mFriendCircleBeans.clear();
        if (friendCircleBeans != null) {
            mFriendCircleBeans.addAll(friendCircleBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list, e.g. before a pull-down refresh reloads it. The footer flag is kept.
     */
    public synchronized void cleanData() {
        mFriendCircleBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 10 posts with canLoadMore false give 11 rows, posts at 0 to 9 and the footer at
        // 10.
        return canLoadMore ? mFriendCircleBeans.size() : mFriendCircleBeans.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (!canLoadMore && position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_POST;
    }

    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Inflating without a parent drops the layout's own width and height, so full width
            // and wrap height are set here.
            View footview = LayoutInflater.from(parent.getContext()).inflate(R.layout.footerview, null);
            footview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(footview);
        }
        return new PostViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_firend_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseFriendCircleViewHolder baseHolder, int position) {
        if (baseHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) baseHolder).mLoadstate_tv.setText(R.string.loadingEnd);
            return;
        }
        // A post row whose index is past the list binds nothing.
        if (position >= mFriendCircleBeans.size()) {
            return;
        }
        PostViewHolder holder = (PostViewHolder) baseHolder;
        FriendCircleContentCode bean = mFriendCircleBeans.get(position);
        bindAuthor(holder, bean);
        bindContent(holder, bean);
        populateMediaGrid(holder.mediaContainer, bean);
        bindActions(holder, bean);
    }

    private boolean isOwnPost(FriendCircleContentCode bean) {
        // The post's user id is compared as text with the signed-in id; a post without a user id
        // is never one's own.
        return bean.getUserId() != null && String.valueOf(bean.getUserId()).equals(User.getUser().getUserId());
    }

    private void bindAuthor(PostViewHolder holder, FriendCircleContentCode bean) {
        holder.txtUserName.setText(bean.getUsername());
        if (!StringUtil.isEmpty(bean.getImage())) {
            // The avatar path is relative and is prefixed with the image host; an empty path shows
            // the default head instead.
            Glide.with(mContext)
                    .load(Constant.URLs.BASE_URL_IMG + bean.getImage())
                    .apply(new RequestOptions().centerCrop().override(mAvatarSize, mAvatarSize))
                    .transition(mDrawableTransitionOptions)
                    .into(holder.imgAvatar);
        } else {
            holder.imgAvatar.setImageResource(R.mipmap.ic_head);
        }
        // Every bind sets fresh listeners, because a recycled holder may have shown another post.
        holder.imgAvatar.setOnClickListener(new HeadImgClick(bean));
        setLabel(holder.tvPersonalType, bean.getUserIdentityTypeName());
        setLabel(holder.tvPosition, bean.getUserPositionTypeName());
        holder.tvIdentify.setVisibility(bean.getBusinessLicenseType() != null && bean.getBusinessLicenseType() != 0
                ? View.VISIBLE : View.GONE);
        holder.txtPublishTime.setText(bean.getCreated());
        // The literal text "null" counts as no address, like an empty one.
        if (!StringUtil.isEmpty(bean.getPositionAddress()) && !bean.getPositionAddress().equals("null")) {
            holder.txtLocation.setText(bean.getPositionAddress());
        } else {
            holder.txtLocation.setText("未知");
        }

        // Member ads always show their label; otherwise the follow button appears on public
        // feeds for other people's posts only.
        boolean memberAd = bean.getMessageType() != null && bean.getMessageType() == 1;
        if (memberAd) {
            holder.txtFocus.setVisibility(View.VISIBLE);
            holder.txtFocus.setText("会员广告");
        } else if (type == 1 && !isOwnPost(bean)) {
            holder.txtFocus.setVisibility(View.VISIBLE);
            holder.txtFocus.setText("true".equals(bean.getFollow()) ? "已关注" : "+关注");
        } else {
            holder.txtFocus.setVisibility(View.GONE);
        }
        // The listener is set even when the view is hidden, which simply receives no taps.
        holder.txtFocus.setOnClickListener(new FocusClick(bean));

        if (type == 2 && isOwnPost(bean)) {
            holder.txtDelete.setVisibility(View.VISIBLE);
            holder.txtDelete.setOnClickListener(new DeleteClick(bean));
        } else {
            holder.txtDelete.setVisibility(View.GONE);
            // Cleared so that a recycled row cannot delete the post it showed earlier.
            holder.txtDelete.setOnClickListener(null);
        }
    }

    /**
     * Empty text and the literal "null" hide the label.
     */
    private void setLabel(TextView label, String text) {
        // E.g. null, "" and "null" all hide the label; "农户" would show it.
        if (!StringUtil.isEmpty(text) && !text.equals("null")) {
            label.setVisibility(View.VISIBLE);
            label.setText(text);
        } else {
            label.setVisibility(View.GONE);
        }
    }

    /**
     * Long posts start folded to 4 lines with a 全文 / 收起 toggle. The expanded flag lives on the
     * post, so it survives recycling.
     */
    private void bindContent(final PostViewHolder holder, final FriendCircleContentCode bean) {
        holder.txtContent.setText(bean.getContent());
        // Tapping the text and tapping anywhere else on the row both open the post.
        holder.txtContent.setOnClickListener(new ContentClick(bean));
        holder.itemView.setOnClickListener(new ContentClick(bean));
        if (bean.isShowCheckAll()) {
            holder.txtState.setVisibility(View.VISIBLE);
            setTextState(holder, bean.isExpanded());
            holder.txtState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored on the post, so rebinding this post later keeps its
                    // folded or expanded state.
                    bean.setExpanded(!bean.isExpanded());
                    setTextState(holder, bean.isExpanded());
                }
            });
        } else {
            holder.txtState.setVisibility(View.GONE);
            // Reset because a recycled holder may still carry the 4-line limit of an earlier post.
            holder.txtContent.setMaxLines(Integer.MAX_VALUE);
        }
    }

    private void setTextState(PostViewHolder holder, boolean isExpand) {
        if (isExpand) {
            holder.txtContent.setMaxLines(Integer.MAX_VALUE);
            holder.txtState.setText("收起");
        } else {
            holder.txtContent.setMaxLines(4);
            holder.txtState.setText("全文");
        }
    }

    /**
     * Fills the grid with one tile per image and, when the post has a video, a video tile with a
     * play sign, in the same way as the detail screen. Tapping an image opens the viewer on all
     * the post's images; tapping the video plays it in an outside player.
     */
    private void populateMediaGrid(GridLayout container, FriendCircleContentCode bean) {
        // Cleared on every bind, since a recycled holder still holds the previous post's tiles.
        container.removeAllViews();
        final List<String> images = bean.getImageUrls();
        final String video = bean.getVideo();
        boolean hasVideo = !StringUtil.isEmpty(video) && !video.equals("null");
        // With no images and no video the grid is hidden entirely.
        if (images.isEmpty() && !hasVideo) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        int margin = dp(2);
        int size = mMediaItemSize;
        // Example: a 1080px-wide screen at density 3 gives 88dp = 264px and tiles of (1080 − 264)
        // / 3 = 272px.
        if (size <= 0) {
            // Until the list reports its width, the tile follows the screen width minus the row's
            // side margins and avatar column (88dp in all).
            size = (mContext.getResources().getDisplayMetrics().widthPixels - dp(88)) / 3;
        }
        // All tiles are collected first, so any tile's click can pass the full list to the viewer,
        // which can then page through every image starting from the tapped one.
        final List<ImageView> imageViews = new ArrayList<>();
        for (String image : images) {
            ImageView imageView = new ImageView(mContext);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(margin, margin, margin, margin);
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Image strings are loaded as given, without the host prefix the video path gets.
            Glide.with(mContext).load(image).apply(mRequestOptions).transition(mDrawableTransitionOptions).into(imageView);
            imageViews.add(imageView);
        }
        for (ImageView imageView : imageViews) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mImageWatcher != null) {
                        // The tile list and the URL list are built in the same order, so index i
                        // of each refers to the same image.
                        mImageWatcher.show((ImageView) v, imageViews, images);
                    }
                }
            });
            container.addView(imageView);
        }
        if (hasVideo) {
            FrameLayout videoFrame = new FrameLayout(mContext);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(margin, margin, margin, margin);
            videoFrame.setLayoutParams(lp);
            ImageView thumbnail = new ImageView(mContext);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            videoFrame.addView(thumbnail, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The video path is joined to the image host, and the result serves both as the
            // thumbnail source and as the playback URL.
            final String videoUrl = Constant.URLs.BASE_URL_IMG + video;
            Glide.with(mContext).load(videoUrl).apply(mRequestOptions).into(thumbnail);
            ImageView play = new ImageView(mContext);
            play.setImageResource(R.mipmap.play_button);
            videoFrame.addView(play, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            videoFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When no installed app can play the video, startActivity throws; the toast
                    // reports it instead of crashing.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(videoUrl), "video/*");
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast(mContext, "无法播放视频");
                    }
                }
            });
            container.addView(videoFrame);
        }
    }

    private void bindActions(PostViewHolder holder, FriendCircleContentCode bean) {
        // Null counts are shown as 0.
        holder.praiseCount.setText(String.valueOf(bean.getLikeNum() == null ? 0 : bean.getLikeNum()));
        holder.commentCount.setText(String.valueOf(bean.getCommentNum() == null ? 0 : bean.getCommentNum()));
        // Only exactly "true" counts as liked.
        holder.likeStatus.setChecked("true".equals(bean.getLikeStatus()));
        // One listener serves both the row and the checkbox, so a tap on either toggles the same
        // like.
        PraiseClick praiseClick = new PraiseClick(bean);
        holder.layoutPraise.setOnClickListener(praiseClick);
        holder.likeStatus.setOnClickListener(praiseClick);
        holder.layoutComment.setOnClickListener(new ContentClick(bean));
        holder.layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same dialog opens for every row; no post is passed to it.
                mShareDialog.show();
            }
        });
    }

    private void showLoading() {
        // The isShowing checks avoid showing the dialog twice when requests overlap, and avoid
        // dismissing one that is not showing.
        if (mLoading != null && !mLoading.isShowing()) {
            mLoading.show();
        }
    }

    private void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {
        BaseFriendCircleViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FooterViewHolder extends BaseFriendCircleViewHolder {
        private final TextView mLoadstate_tv;

        FooterViewHolder(View footview) {
            super(footview);
            mLoadstate_tv = (TextView) footview.findViewById(R.id.loadstate_tv);
            // This holder is never reused for another position; a new footer holder is created
            // when needed.
            setIsRecyclable(false);
        }
    }

    class PostViewHolder extends BaseFriendCircleViewHolder {
        CircleImageView imgAvatar;
        TextView txtUserName, tvPersonalType, tvPosition, tvIdentify, txtFocus;
        TextView txtPublishTime, txtLocation, txtDelete, txtContent, txtState;
        GridLayout mediaContainer;
        LinearLayout layoutPraise, layoutComment, layoutShare;
        CheckBox likeStatus;
        TextView praiseCount, commentCount;

        PostViewHolder(View itemView) {
            super(itemView);
            imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            txtUserName = (TextView) itemView.findViewById(R.id.txt_user_name);
            tvPersonalType = (TextView) itemView.findViewById(R.id.tv_personal_type);
            tvPosition = (TextView) itemView.findViewById(R.id.tv_position);
            tvIdentify = (TextView) itemView.findViewById(R.id.tv_identify);
            txtFocus = (TextView) itemView.findViewById(R.id.txt_focus);
            txtPublishTime = (TextView) itemView.findViewById(R.id.txt_publish_time);
            txtLocation = (TextView) itemView.findViewById(R.id.txt_location);
            txtDelete = (TextView) itemView.findViewById(R.id.txt_delete);
            txtContent = (TextView) itemView.findViewById(R.id.txt_content);
            txtState = (TextView) itemView.findViewById(R.id.txt_state);
            mediaContainer = (GridLayout) itemView.findViewById(R.id.image_and_video_container);
            layoutPraise = (LinearLayout) itemView.findViewById(R.id.layout_praise);
            layoutComment = (LinearLayout) itemView.findViewById(R.id.layout_comment);
            layoutShare = (LinearLayout) itemView.findViewById(R.id.layout_share);
            likeStatus = (CheckBox) itemView.findViewById(R.id.like_status);
            praiseCount = (TextView) itemView.findViewById(R.id.praise_conut);
            commentCount = (TextView) itemView.findViewById(R.id.comment_count);
        }
    }

    /**
     * Opens the post. A member ad (message type 1) opens its product; any other post opens the
     * detail screen, which shows the follow button for public feeds only.
     */
    private class ContentClick implements View.OnClickListener {
        FriendCircleContentCode friendCircleBean;

        ContentClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            if (friendCircleBean.getMessageType() != null && friendCircleBean.getMessageType() == 1) {
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                // For a member ad, the post's own id is sent as the product id.
                intent.putExtra("ProductID", "" + friendCircleBean.getId());
                mContext.startActivity(intent);
                return;
            }
            // type is static on the detail screen and must be set before it starts.
            FriendCircleDetailActivity.type = (type == 1 && !isOwnPost(friendCircleBean)) ? 1 : 0;
            Intent intent = new Intent(mContext, FriendCircleDetailActivity.class);
            intent.putExtra("friendCircleContentCode", friendCircleBean);
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens the author's page of posts.
     */
    private class HeadImgClick implements View.OnClickListener {
        FriendCircleContentCode friendCircleBean;

        HeadImgClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("type", 1);
            // The author id is sent as text; a null id becomes the string "null".
            intent.putExtra("userId", "" + friendCircleBean.getUserId());
            mContext.startActivity(intent.setClass(mContext, MyDynamicActivity.class));
        }
    }

    /**
     * Member ads lead to the member pages; any other post toggles following its author. The
     * local follow flag flips only after the server agrees.
     */
    private class FocusClick implements View.OnClickListener {
        FriendCircleContentCode friendCircleBean;

        FocusClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            if (friendCircleBean.getMessageType() != null && friendCircleBean.getMessageType() == 1) {
                Intent intent = new Intent();
                // VIP levels 1 to 3 open the membership page; any other level opens the chooser
                // with tier 1 preselected.
                if (User.getUser().getVip() >= 1 && User.getUser().getVip() <= 3) {
                    mContext.startActivity(intent.setClass(mContext, VipDetailActivity.class));
                } else {
                    intent.putExtra("defaultSelectTier", 1);
                    mContext.startActivity(intent.setClass(mContext, VipImageActivity.class));
                }
                return;
            }
            // A post without an author id cannot be followed; the tap is ignored before the
            // loading dialog appears.
            if (friendCircleBean.getUserId() == null) {
                return;
            }
            showLoading();
            HttpDataModel.focursAndUnFocurs(friendCircleBean.getUserId(), new ResponseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    hideLoading();
                    // The new state comes from flipping the local flag; the Boolean the server
                    // returns is not read.
                    if ("true".equals(friendCircleBean.getFollow())) {
                        friendCircleBean.setFollow("false");
                        ToastUtils.showToast(mContext, "取消成功");
                    } else {
                        friendCircleBean.setFollow("true");
                        ToastUtils.showToast(mContext, "关注成功");
                    }
                    // Only this post's flag changed, but every row is redrawn; other posts by the
                    // same author keep their own flag.
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure(String message) {
                    hideLoading();
                    if (!"身份验证失败".equals(message)) {
                        ToastUtils.showToast(mContext, message);
                    }
                }
            });
        }
    }

    /**
     * Toggles the like after the server agrees. The count never goes below 0; a status other than
     * "true" or "false" changes nothing. A failure is ignored.
     */
    private class PraiseClick implements View.OnClickListener {
        FriendCircleContentCode friendCircleBean;

        PraiseClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            if (friendCircleBean.getId() == null) {
                return;
            }
            HttpDataModel.praiseAndUnPraise(friendCircleBean.getId(), new ResponseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    Integer likeNum = friendCircleBean.getLikeNum();
                    if ("true".equals(friendCircleBean.getLikeStatus())) {
                        // Example: a liked post with 5 likes becomes 4 and "false"; an unliked
                        // post with 0 becomes 1 and "true".
                        if (likeNum != null && likeNum > 0) {
                            friendCircleBean.setLikeNum(likeNum - 1);
                        }
                        friendCircleBean.setLikeStatus("false");
                    } else if ("false".equals(friendCircleBean.getLikeStatus())) {
                        // A null count stays null, although the status still flips.
                        if (likeNum != null && likeNum >= 0) {
                            friendCircleBean.setLikeNum(likeNum + 1);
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
     * Deletes the author's own post and drops it from the list.
     */
    private class DeleteClick implements View.OnClickListener {
        FriendCircleContentCode friendCircleBean;

        DeleteClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            if (friendCircleBean.getId() == null) {
                return;
            }
            showLoading();
            HttpDataModel.deleteFriendMsg(friendCircleBean.getId(), new ResponseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    hideLoading();
                    // List.remove(Object) drops the first post equal to this one, and the full
                    // redraw also moves the footer up.
                    mFriendCircleBeans.remove(friendCircleBean);
                    notifyDataSetChanged();
                    ToastUtils.showToast(mContext, "删除成功");
                }

                @Override
                public void onFailure(String message) {
                    hideLoading();
                    if (!"身份验证失败".equals(message)) {
                        ToastUtils.showToast(mContext, message);
                    }
                }
            });
        }
    }
}
