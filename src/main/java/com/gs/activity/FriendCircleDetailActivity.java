/*
 * Shows one post from a friend-circle feed: the author header, the text, a grid of images plus an
 * optional video cell, like and comment counters, a vertical list of first-level comments with
 * nested replies, and a horizontal list of likers. onCreate reads the post from the intent, binds
 * the views, fills the header through initView, creates both adapters in showSheetDialog and only
 * then fetches comments and likers through initData. Liking, commenting and replying call
 * HttpDataModel, patch the local lists and counters in place and set isChanged, which makes finish
 * post a FriendCircleUpdateEvent carrying the changed post. Sharing goes either to a WeChat
 * mini-program card, after a thumbnail is downloaded on a background thread, or to WeChat Moments
 * through ShareSDK.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvalor.core.Constant;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.FriendCircleUpdateEvent;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.StringUtil;
import com.gs.util.ToastUtils;
import com.gs.adapter.CommentDialogSingleAdapter;
import com.gs.adapter.PraiseContentAdapter;
import com.gs.base.BaseActivity;
import com.gs.beans.FirstCommentCode;
import com.gs.beans.FirstCommentContent;
import com.gs.beans.FriendCircleContentCode;
import com.gs.beans.PraiseContent;
import com.gs.beans.PraiseContentCode;
import com.gs.beans.SecondCommentCode;
import com.gs.beans.SecondCommentContent;
import com.gs.others.GlideSimpleTarget;
import com.gs.util.DateUtil;
import com.gs.util.LoadingProgress;
import com.gs.util.RecyclerViewUtil;
import com.gs.util.SoftKeyBoardListener;
import com.gs.utils.HttpDataModel;
import com.gs.utils.Utils;
import com.gs.widget.CircleImageView;
import com.gs.widget.ShareDialog;
import com.gs.widgets.InputTextMsgDialog;
import com.gs.widgets.VerticalCommentLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Besides the activity lifecycle, this class is the image source and long-press target for
 * ImageWatcher, the receiver of reply-level clicks from the comment rows (more, reply, like) and
 * the load-more listener of the comment adapter.
 */
public class FriendCircleDetailActivity extends BaseActivity implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader, VerticalCommentLayout.CommentItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mAbout_title;

    @BindView(R.id.image_watcher)
    ImageWatcher mImageWatcher;

    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.tv_personal_type)
    TextView tv_personal_type;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_identify)
    TextView tv_identify;
    @BindView(R.id.txt_publish_time)
    TextView txtPublishTime;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.txt_focus)
    TextView txt_focus;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.image_and_video_container)
    GridLayout imageAndVideoContainer;
    @BindView(R.id.txt_state)
    TextView txtState;
    @BindView(R.id.layout_praise)
    LinearLayout layout_praise;
    @BindView(R.id.layout_comment)
    LinearLayout layout_comment;
    @BindView(R.id.layout_share)
    LinearLayout layout_share;
    @BindView(R.id.like_status)
    CheckBox likeStatus;
    @BindView(R.id.comment_count)
    TextView commentCount;
    @BindView(R.id.dialog_bottomsheet_rv_lists)
    RecyclerView rv_dialog_lists;
    @BindView(R.id.list_prase)
    RecyclerView list_prase;
    @BindView(R.id.praise_conut)
    TextView praiseConut;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.like_img)
    ImageView like_img;

    /**
     * Modal progress indicator; the comment, reply and follow calls show it before the request and
     * dismiss it in both callbacks.
     */
    private LoadingProgress mLoading;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    /**
     * One RequestOptions instance is reused for the avatar and for every grid cell, so the
     * override set for the avatar is applied to this same object.
     */
    private RequestOptions mRequestOptions;
    /**
     * Avatar decode size in pixels, 44dp converted for the current screen density.
     */
    private int mAvatarSize;
    /**
     * Static, so it holds whatever value was last assigned anywhere in the process; only the value
     * 1 makes the follow button visible in initView.
     */
    public static int type;
    private Context mContext;
    private User user;
    private CommentDialogSingleAdapter bottomSheetAdapter;
    private PraiseContentAdapter praiseAdapter;
    private InputTextMsgDialog inputTextMsgDialog;
    private SoftKeyBoardListener mKeyBoardListener;

    private RecyclerViewUtil mRecyclerViewUtil;

    /**
     * Backing list of the comment adapter: it is passed to setNewData once and never reassigned,
     * so every change below mutates it in place and then calls notifyDataSetChanged.
     */
    private List<FirstCommentContent> firstCommentContents = new ArrayList<>();
    /**
     * Backing list of the liker adapter, managed the same way: cleared and refilled in place,
     * never replaced.
     */
    private ArrayList<PraiseContent> praiseContentArrayList = new ArrayList<>();
    public int secondLimit = 10000;

    private ShareDialog mShareDialog;
    private boolean isBootom;
    private float slideOffset = 0f;
    /**
     * Total comment count reported by the server, refreshed from every comment page that arrives.
     */
    private long totalCount = 30;
    /**
     * Page index for paged comment loading: initData resets it to 1 and loadMoreData increments it
     * before sending its request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Top of the comment row that opened the input dialog; the list scrolls by this amount when
     * the dialog opens and by its negative when the dialog reports dismiss.
     */
    private int offsetY;
    /**
     * The post being shown, read from the intent; comment and like counts are written back into
     * this object, and finish posts it to other screens when isChanged is set.
     */
    private FriendCircleContentCode friendCircleContentCode;
    /**
     * Set by any successful like, comment or reply; finish reads it to decide whether to broadcast
     * the update event.
     */
    private boolean isChanged = false;
    /**
     * Only the value 1 has an effect: leaving the screen then also starts MainActivity. It stays 0
     * when the intent carries no jumpType extra.
     */
    private int jumpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_circle_detail);
        ButterKnife.bind(this);
        mAbout_title.setText("详情");
        // If the extra is missing this is null, and initView and initData both dereference it.
        friendCircleContentCode = getIntent().getParcelableExtra("friendCircleContentCode");
        mLoading = new LoadingProgress(this);
        mContext = this;
        user = User.getUser();
        // Gives the image viewer the status bar height so its full-screen layout can account for
        // the translucent bar.
        mImageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(this));
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mImageWatcher.setOnPictureLongPressListener(this);
        mImageWatcher.setLoader(this);
        mAvatarSize = Utils.dp2px(44);
        mRequestOptions = new RequestOptions()
                .centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        mRecyclerViewUtil = new RecyclerViewUtil();
        // The order matters: initView needs the bound views, and showSheetDialog must create the
        // adapters before initData's callbacks, which only notify adapters that are non-null.
        initView(friendCircleContentCode);
        showSheetDialog();
        // Mode 0 replaces the comment list with a full fresh load.
        initData(friendCircleContentCode.getId(), 0);
    }


    /**
     * 控件初始化
     */

    private void initView(FriendCircleContentCode friendCircleBean) {
        // The jumpType extra is read only when present, otherwise the field keeps its default of
        // 0.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("jumpType")) {
                jumpType = intent.getIntExtra("jumpType", 1);
            }
        }
        txtContent.setText(friendCircleBean.getContent());
        txtState.setVisibility(View.GONE);
        mShareDialog = new ShareDialog(mContext);
        mShareDialog.setShareClickListener(new ShareDialog.OnShareClickListener() {

            @Override
            public void wechatFriend() {
                // The thumbnail is the first entry of the comma-separated image string; for
                // example "a.jpg,b.jpg" yields "a.jpg".
                shareWxMiniProgramFriendCircle("农友圈消息", friendCircleBean.getContent(), friendCircleBean.getId() + "", friendCircleBean.getMessageImage().split(",")[0]);
                mShareDialog.dismiss();
            }

            @Override
            public void wechatCircle() {
                // Reads the field, which onCreate passed in as friendCircleBean, so both share
                // calls describe the same post.
                shareWechat("农友圈消息", friendCircleContentCode.getContent(), friendCircleContentCode.getId() + "");
                mShareDialog.dismiss();
            }

            @Override
            public void saveImg() {

            }

        });
        txt_focus.setOnClickListener(new FcoursClick(friendCircleBean));
        // INVISIBLE rather than GONE keeps the follow button's space, so the header layout does
        // not shift.
        if (type == 1) {
            txt_focus.setVisibility(View.VISIBLE);
        } else {
            txt_focus.setVisibility(View.INVISIBLE);
        }
        //人员类型返回正常，则直接显示
        if (!StringUtil.isEmpty(friendCircleBean.getUserIdentityTypeName())) {
            tv_personal_type.setText(friendCircleBean.getUserIdentityTypeName());
        } else {
            tv_personal_type.setVisibility(View.GONE);
        }
        //营业执照
        if (friendCircleBean.getBusinessLicenseType() != null && friendCircleBean.getBusinessLicenseType() != 0) {
            tv_identify.setVisibility(View.VISIBLE);
        } else {
            tv_identify.setVisibility(View.GONE);
        }
        //岗位
        if (!StringUtil.isEmpty(friendCircleBean.getUserPositionTypeName()) && !friendCircleBean.getUserPositionTypeName().equals("null")) {
            tv_position.setVisibility(View.VISIBLE);
            tv_position.setText(friendCircleBean.getUserPositionTypeName());
        } else {
            tv_position.setVisibility(View.GONE);
        }
        txtUserName.setText(friendCircleBean.getUsername());
        // The avatar path is relative; it is prefixed with BASE_URL_IMG and decoded at the 44dp
        // square size.
        if (!StringUtil.isEmpty(friendCircleBean.getImage())) {
            String url = Constant.URLs.BASE_URL_IMG + friendCircleBean.getImage();
            Glide.with(mContext)
                    .load(url)
                    .apply(mRequestOptions
                            .override(mAvatarSize, mAvatarSize))
                    .transition(mDrawableTransitionOptions)
                    .into(imgAvatar);
        }

        // The avatar and the whole header row both open the author's dynamic page, passing the
        // user id as a string.
        imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.putExtra("userId", "" + friendCircleBean.getUserId());
                mContext.startActivity(intent.setClass(mContext, MyDynamicActivity.class));
            }
        });
        ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.putExtra("userId", "" + friendCircleBean.getUserId());
                mContext.startActivity(intent.setClass(mContext, MyDynamicActivity.class));
            }
        });
        txtPublishTime.setText(friendCircleBean.getCreated());
        // As with the position label, an empty address or the literal "null" falls back to the
        // unknown-location text.
        if (!StringUtil.isEmpty(friendCircleBean.getPositionAddress()) && !friendCircleBean.getPositionAddress().equals("null")) {
            txtLocation.setText(friendCircleBean.getPositionAddress());
        } else {
            txtLocation.setText("未知");
        }

        praiseConut.setText(friendCircleBean.getLikeNum() + "");
        commentCount.setText(friendCircleBean.getCommentNum() + "");
        // Like state arrives as a string; only the exact value "true" checks the box.
        if (!StringUtil.isEmpty(friendCircleBean.getLikeStatus()) && friendCircleBean.getLikeStatus().equals("true")) {
            likeStatus.setChecked(true);
        } else {
            likeStatus.setChecked(false);
        }
        // The praise row and the checkbox get separate PraiseClick instances, but both hold the
        // same post object, so the like state and count they toggle stay in step.
        layout_praise.setOnClickListener(new PraiseClick(friendCircleBean));
        layout_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.show();
            }
        });
        likeStatus.setOnClickListener(new PraiseClick(friendCircleBean));
        // The grid cell size depends on the container's measured width, so filling is deferred to
        // the first global layout; the listener removes itself after that first call, so the grid
        // is built once.
        imageAndVideoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                populateMediaGrid(friendCircleBean);
                imageAndVideoContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Builds one square ImageView per image URL and, when the post has a video, one extra cell
     * holding a preview and a centered play icon.
     */
    private void populateMediaGrid(FriendCircleContentCode friendCircleBean) {//填充九宫格图片和视频
        // 清空容器中的内容
        imageAndVideoContainer.removeAllViews();
        List<String> images = friendCircleBean.getImageUrls();
        String video = friendCircleBean.getVideo();
        // Width is 0 until the container has been measured, which is why this runs from the layout
        // listener rather than directly from initView.
        int containerWidth = imageAndVideoContainer.getWidth();
        // 如果容器宽度为0，说明尚未进行测量，需要等待
        if (containerWidth == 0) {
            return;
        }
        int padding = Utils.dp2px(2); // 图片之间的外边距
        int columnCount = imageAndVideoContainer.getColumnCount();
        // Each cell gets a margin of padding on every side, so the margins are subtracted before
        // dividing; for example a 1080px width, 6px padding and 3 columns give (1080 - 36) / 3 =
        // 348px, and 3 × (348 + 12) fills the 1080px exactly.
        int mediaSize = (containerWidth - padding * 2 * columnCount) / columnCount;
        // 创建图片的 ImageView 列表
        List<ImageView> imageViews = new ArrayList<>();
        // Image URLs from getImageUrls are loaded unchanged, while the video path below is
        // prefixed with BASE_URL_IMG.
        for (String image : images) {
            ImageView imageView = new ImageView(mContext);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = mediaSize;
            layoutParams.height = mediaSize;
            layoutParams.setMargins(padding, padding, padding, padding);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext)
                    .load(image)
                    .apply(mRequestOptions)
                    .into(imageView);
            imageViews.add(imageView);
        }
        // 将图片添加到 GridLayout 中
        for (ImageView imageView : imageViews) {
            // Every click passes the tapped view together with the full view and URL lists, so the
            // viewer can open at the tapped image and page through all of them.
            imageView.setOnClickListener(v -> mImageWatcher.show((ImageView) v, imageViews, images));
            imageAndVideoContainer.addView(imageView);
        }
        // 视频处理
        if (video != null && !video.isEmpty()) {
            FrameLayout videoFrame = new FrameLayout(mContext);
            GridLayout.LayoutParams videoParams = new GridLayout.LayoutParams();
            videoParams.width = mediaSize;
            videoParams.height = mediaSize;
            videoParams.setMargins(padding, padding, padding, padding);
            videoFrame.setLayoutParams(videoParams);

            // 设置视频的预览图片
            ImageView videoThumbnail = new ImageView(mContext);
            videoThumbnail.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            videoThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide is given the video URL itself as the source of the preview image.
            Glide.with(mContext)
                    .load(Constant.URLs.BASE_URL_IMG + video)
                    .apply(mRequestOptions)
                    .into(videoThumbnail);
            videoFrame.addView(videoThumbnail);


            // 添加一个播放按钮
            ImageView playButton = new ImageView(mContext);
            FrameLayout.LayoutParams playParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            playParams.gravity = android.view.Gravity.CENTER;
            playButton.setLayoutParams(playParams);
            playButton.setImageResource(R.mipmap.play_button);
            videoFrame.addView(playButton);

            // 设置点击事件用于播放视频
            videoFrame.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(Constant.URLs.BASE_URL_IMG + video), "video/*");
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mContext, "无法播放视频");
                }
            });
            imageAndVideoContainer.addView(videoFrame);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key first closes the image viewer if it is open; otherwise it closes
        // the screen on key down, following the same jumpType rule as the title bar button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // When the image viewer is open it consumes the back key and true is returned, so the
            // screen stays open.
            if (mImageWatcher.handleBackPressed()) {
                MainActivity.isFramgmentClick = true;
                return true;
            }

            if (jumpType == 1) {
                Intent intentNew = new Intent();
                startActivity(intentNew.setClass(mContext, MainActivity.class));
            }
            finish();
        }
        return false;
    }

    /**
     * 初始化评论列表
     *
     * @param i 0:初始化加载  1:将最新一条评论插入列表头部
     */

    private void initData(Long id, final int i) {
        // Resetting the page here keeps loadMoreData's next request at page 2 after a full reload.
        pageNum = 1;
        //评论列表
        HttpDataModel.friendCircleComment(1, 10000000, id, new ResponseCallback<FirstCommentCode>() {
            @Override
            public void onSuccess(FirstCommentCode firstCommentCode) {
                // The total is stored on every success, whichever mode was requested.
                totalCount = firstCommentCode.getTotal();
                if (i == 0) {
                    firstCommentContents.clear();
                    firstCommentContents.addAll(firstCommentCode.getRows());
                } else if (i == 1) {
                    // Mode 1 takes only row 0 of the fresh first page as the new comment, so it
                    // relies on that page listing the newest comment first.
                    firstCommentContents.add(0, firstCommentCode.getRows().get(0));
                }
                if (bottomSheetAdapter != null) bottomSheetAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(FriendCircleDetailActivity.this, errorMsg);
            }
        });
        //点赞列表
        HttpDataModel.friendCirclePraise(1, 20, id, new ResponseCallback<PraiseContentCode>() {
            @Override
            public void onSuccess(PraiseContentCode code) {
                praiseContentArrayList.clear();
                praiseContentArrayList.addAll(code.getRows());
                // The like icon is hidden when nobody has liked the post, keeping its space
                // because INVISIBLE is used.
                if (praiseContentArrayList == null || praiseContentArrayList.isEmpty()) {
                    like_img.setVisibility(View.INVISIBLE);
                } else {
                    like_img.setVisibility(View.VISIBLE);
                }
                if (praiseAdapter != null) praiseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(FriendCircleDetailActivity.this, errorMsg);
            }
        });
    }

    /**
     * 第一级评论加载更多
     */
    private void loadMoreData(Long id) {
        // The page number is advanced before the request and is not rolled back on failure, so a
        // failed page is skipped on the next call.
        pageNum = pageNum + 1;
        HttpDataModel.friendCircleComment(pageNum, pageSize, id, new ResponseCallback<FirstCommentCode>() {
            @Override
            public void onSuccess(FirstCommentCode firstCommentCode) {
                totalCount = firstCommentCode.getTotal();
                // Rows are appended after the existing ones, then load-more is marked complete so
                // the adapter can ask for another page.
                firstCommentContents.addAll(firstCommentCode.getRows());
                if (bottomSheetAdapter != null) bottomSheetAdapter.loadMoreComplete();
                if (bottomSheetAdapter != null) bottomSheetAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(FriendCircleDetailActivity.this, errorMsg);
            }
        });

    }

    /**
     * 获取二级评论
     */
    private void getSecondComment(List<FirstCommentContent> firstCommentContents) {
        // Sends one reply request per first-level comment; responses can arrive in any order, and
        // setSecondData matches each one back to its parent.
        for (FirstCommentContent commentContent : firstCommentContents) {
            HttpDataModel.SecondCircleComment( 1, 1000000, commentContent.getId(), new ResponseCallback<SecondCommentCode>() {
                @Override
                public void onSuccess(SecondCommentCode commentContent) {
                    setSecondData(commentContent);
                }

                @Override
                public void onFailure(String errorMsg) {
                    ToastUtils.showToast(FriendCircleDetailActivity.this, errorMsg);
                }
            });
        }

    }

    /**
     * 设置二级评论
     */
    private synchronized void setSecondData(SecondCommentCode commentContent) {
        if (commentContent == null || commentContent.getRows().isEmpty()) return;
        for (int i = 0; i < firstCommentContents.size(); i++) {
            // getId and getCommentId are compared with equals, so boxed ids with the same value
            // match.
            if (firstCommentContents.get(i).getId().equals(commentContent.getRows().get(0).getCommentId())) {
                firstCommentContents.get(i).setSecondCommentContents(commentContent.getRows());
                break;
            }

        }
        if (bottomSheetAdapter != null) bottomSheetAdapter.notifyDataSetChanged();
    }

    /**
     * 关注和取消关注
     */
    private void focusUnFocurs(Long userId) {
        // Follows the author; on success the button text changes to the followed state and a toast
        // confirms it.
        if (mLoading != null) mLoading.show();
        HttpDataModel.focursAndUnFocurs(userId, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();
                txt_focus.setText("已关注");
                ToastUtils.showToast(mContext, "关注成功");
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();
                // A failure whose message equals the identity-verification text is not shown as a
                // toast; any other error message is.
                if (!errorMsg.equals("身份验证失败")) {
                    ToastUtils.showToast(mContext, errorMsg);
                }
            }
        });
    }

    /**
     * 添加第一级评论
     */
    private void addFirstComment(String content) {
        if (mLoading != null) mLoading.show();
        HttpDataModel.addFirstComment(friendCircleContentCode.getId(), content, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();
                // A null comment count counts as 0, so the new count becomes 1; otherwise it is
                // incremented, for example 5 becomes 6. It is written both to the label and to the
                // post object sent out by finish.
                Integer num = friendCircleContentCode.getCommentNum() == null ? 1 : friendCircleContentCode.getCommentNum() + 1;
                commentCount.setText(num + "");
                friendCircleContentCode.setCommentNum(num);
                // Instead of building the comment locally, the first page is fetched again in mode
                // 1 and its newest row is inserted at the head of the list.
                initData(friendCircleContentCode.getId(), 1);
                ToastUtils.showToast(mContext, "评论成功");
                isChanged = true;
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();
                if (!errorMsg.equals("身份验证失败")) {
                    ToastUtils.showToast(mContext, errorMsg);
                }
            }
        });
    }

    /**
     * 添加第二级评论
     */
    private void addSecondComment(Long commentId, final int position, String content) {
        // Posts a reply under the first-level comment at position, which must be an index into
        // firstCommentContents, the same list the adapter shows.
        if (mLoading != null) mLoading.show();
        HttpDataModel.addSecondComment(commentId, content, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();
                // The reply shown is built locally from the current user instead of being fetched,
                // so it has no server id.
                SecondCommentContent secondCommentContent = new SecondCommentContent();
                secondCommentContent.setFromImage(Constant.URLs.BASE_URL_IMG + User.getUser().getImage());
                String name = User.getUser().getUsername();
                // An empty user name or the literal "null" is shown as the anonymous label.
                secondCommentContent.setFromUserName(StringUtil.isEmpty(name) || name.equals("null") ? "匿名" : name);
                // The reply is addressed to the author of the first-level comment, even when the
                // dialog was opened from another reply.
                secondCommentContent.setToUserName(firstCommentContents.get(position).getCommentUserName());
                secondCommentContent.setContent(content);
                secondCommentContent.setCreated(DateUtil.getDateTimeString(new Date()));
                // Same null-safe increment as the comment count: null becomes 1, otherwise the
                // count goes up by one.
                Integer num = firstCommentContents.get(position).getReplyCount() == null ? 1 : firstCommentContents.get(position).getReplyCount() + 1;
                firstCommentContents.get(position).setReplyCount(num);
                // The new reply goes to the top of the parent's reply list, which must already be
                // non-null at this point.
                firstCommentContents.get(position).getSecondCommentContents().add(0, secondCommentContent);
                if (bottomSheetAdapter != null) bottomSheetAdapter.notifyDataSetChanged();
                ToastUtils.showToast(mContext, "回复成功");
                isChanged = true;
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();
                if (!errorMsg.equals("身份验证失败")) {
                    ToastUtils.showToast(mContext, errorMsg);
                }
            }
        });
    }

    /**
     * Title-bar back button: with jumpType 1 it opens MainActivity before closing, the same rule
     * the back key follows.
     */
    @OnClick({R.id.actionbar_img_left})
    void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                if (jumpType == 1) {
                    Intent intentNew = new Intent();
                    startActivity(intentNew.setClass(mContext, MainActivity.class));
                }
                finish();
                break;
        }
    }

    /**
     * ImageWatcher asks for full images through this method; Glide decodes the URL as a bitmap and
     * GlideSimpleTarget relays the result to the viewer's callback.
     */
    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback lc) {
        Glide.with(context).asBitmap().load(url).into(new GlideSimpleTarget(lc));
    }

    /**
     * 长按图片
     */

    @Override
    public void onPictureLongPress(ImageView view, String url, int pos) {
    }

    /**
     * The image viewer gets the first chance to consume back; only when it declines does the
     * normal back handling close the screen.
     */
    @Override
    public void onBackPressed() {
        if (mImageWatcher.handleBackPressed()) {
            MainActivity.isFramgmentClick = true;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Click handler for the follow button; its behaviour depends on the post's message type.
     */
    private class FcoursClick implements View.OnClickListener {

        FriendCircleContentCode friendCircleBean;

        public FcoursClick() {
        }

        public FcoursClick(FriendCircleContentCode friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            // A post without a message type makes the button do nothing.
            if (friendCircleBean.getMessageType() == null) return;
            // For message type 1, users whose vip value is 1 to 3 are sent to VipDetailActivity,
            // and everyone else to VipImageActivity with tier 1 selected; for every other type the
            // author is followed.
            if (friendCircleBean.getMessageType() == 1) {
                Intent intent = new Intent();
                if (User.getUser().getVip() >= 1 && User.getUser().getVip() <= 3) {
                    mContext.startActivity(intent.setClass(mContext, VipDetailActivity.class));
                } else {
                    intent.putExtra("defaultSelectTier", 1);
                    mContext.startActivity(intent.setClass(mContext, VipImageActivity.class));
                }
            } else {
                focusUnFocurs(friendCircleBean.getUserId());
            }
        }
    }

    /**
     * Toggles the like on the server, then mirrors the change locally in the shared post object,
     * the checkbox and the counter.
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
                public void onSuccess(Boolean bool) {
                    // The local state flips only from an exact "true" or "false"; any other status
                    // leaves the state and count as they were, though isChanged is still set.
                    if (!StringUtil.isEmpty(friendCircleBean.getLikeStatus()) && friendCircleBean.getLikeStatus().equals("true")) {
                        // Unliking never lowers the count below zero; for example a count of 3
                        // with status "true" becomes 2 with status "false".
                        if (friendCircleBean.getLikeNum() != null && friendCircleBean.getLikeNum() > 0)
                            friendCircleBean.setLikeNum(friendCircleBean.getLikeNum() - 1);
                        friendCircleBean.setLikeStatus("false");
                        likeStatus.setChecked(false);
                    } else if (!StringUtil.isEmpty(friendCircleBean.getLikeStatus()) && friendCircleBean.getLikeStatus().equals("false")) {
                        // A null count is left null when liking, and the label then shows the text
                        // "null".
                        if (friendCircleBean.getLikeNum() != null && friendCircleBean.getLikeNum() >= 0)
                            friendCircleBean.setLikeNum(friendCircleBean.getLikeNum() + 1);
                        friendCircleBean.setLikeStatus("true");
                        likeStatus.setChecked(true);
                    }
                    praiseConut.setText(friendCircleBean.getLikeNum() + "");
                    isChanged = true;
                }

                @Override
                public void onFailure(String errorMsg) {

                }
            });

        }
    }

    /**
     * 初始化列表(评论列表和点点赞列表)
     */

    private void showSheetDialog() {
        // The bottom comment bar opens the input dialog with position -1, which addComment treats
        // as a new first-level comment.
        findViewById(R.id.rl_comment).setOnClickListener(v -> initInputTextMsgDialog(null, false, null, -1));
        bottomSheetAdapter = new CommentDialogSingleAdapter(this, this);
        bottomSheetAdapter.setNewData(firstCommentContents);
        rv_dialog_lists.setHasFixedSize(true);
        // Vertical scrolling is disabled for this list's layout manager, so the list never scrolls
        // on its own.
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_dialog_lists.setAdapter(bottomSheetAdapter);

        praiseAdapter = new PraiseContentAdapter(this);
        praiseAdapter.setNewData(praiseContentArrayList);
        list_prase.setHasFixedSize(true);
        // Likers are laid out in a single horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list_prase.setLayoutManager(linearLayoutManager);
        list_prase.setAdapter(praiseAdapter);
        initListener();
    }

    private void initListener() {
        // Only taps on a comment's rl_group area open the reply dialog; the like area on a
        // first-level comment has no action.
        bottomSheetAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FirstCommentContent firstComment = bottomSheetAdapter.getData().get(position);
            if (firstComment == null) return;
            if (view.getId() == R.id.ll_like) {
                // 点赞无操作
            } else if (view.getId() == R.id.rl_group) {
                // The parent of the tapped view is passed so the list can scroll by that row's top
                // offset while the dialog is open.
                initInputTextMsgDialog((View) view.getParent(), false, Constant.URLs.BASE_URL_IMG + firstComment.getCommentImage(), position);
            }
        });
    }

    /**
     * 初始化评论弹框
     */
    private void initInputTextMsgDialog(View view, boolean isReplay, String headImg, int position) {
        // The old dialog is always dismissed and dropped first, so a new one is built each time;
        // its send listener captures this call's isReplay, headImg and position, and rebuilding it
        // is what keeps the reply target current.
        dismissInputDialog();
        if (view != null) {
            // The row's top offset is remembered so the dismiss callback can scroll back by
            // exactly the same amount.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        // After dismissInputDialog this is always null, so this branch runs on every call.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    addComment(isReplay, headImg, position, msg);
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * 添加评论(点击事件或输入框弹出事件)
     */
    private void addComment(boolean isReplay, String headImg, int position, String msg) {
        // A position of 0 or more posts a reply under that first-level comment; -1 posts a new
        // first-level comment. For example, tapping row 2 replies under the comment whose id is
        // getData().get(2).getId().
        if (position >= 0) {
            addSecondComment(bottomSheetAdapter.getData().get(position).getId(), position, msg);
        } else {
            addFirstComment(msg);
        }
    }

    /**
     * 隐藏评论拉起框
     */
    private void dismissInputDialog() {
        // Dismisses the dialog if it is visible, cancels it and drops the reference, so the next
        // open builds a fresh dialog.
        if (null != inputTextMsgDialog) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * 显示评论拉起框
     */
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * 重新编号评论位置并刷新列表
     */
    private void sort() {
        // Stamps each first-level comment with its index and each reply with its parent index and
        // its own index; for example the third reply under the first comment gets position 0 and
        // child position 2. onLikeClick relies on these values to find the reply.
        int postionSize = firstCommentContents.size();
        for (int i = 0; i < postionSize; i++) {
            FirstCommentContent firstCommentContent = firstCommentContents.get(i);
            firstCommentContent.setPosition(i);
            List<SecondCommentContent> secondCommentList = firstCommentContent.getSecondCommentContents();
            if (secondCommentList == null || secondCommentList.isEmpty()) continue;
            int replySize = secondCommentList.size();
            for (int j = 0; j < replySize; j++) {
                SecondCommentContent secondCommentContent = secondCommentList.get(j);
                secondCommentContent.setPosition(i);
                secondCommentContent.setChildPosition(j);
            }
        }
        if (bottomSheetAdapter != null) bottomSheetAdapter.notifyDataSetChanged();
    }

    /**
     * Any exception raised while scrolling is logged and ignored.
     */
    public void scrollLocation(int offsetY) {
        try {
            rv_dialog_lists.smoothScrollBy(0, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private int getWindowHeight() {

        return getResources().getDisplayMetrics().heightPixels;

    }


    /**
     * Each first-level comment keeps its own reply page counter, advanced before the request;
     * going from page 1 to 2 with a page size of 20 asks for replies 21 to 40, which are appended
     * to that comment's existing list.
     */
    @Override
    public void onMoreClick(View parent, int pos) {
        FirstCommentContent commentContent = firstCommentContents.get(pos);
        commentContent.setSecondCommentPage(commentContent.getSecondCommentPage() + 1);
        HttpDataModel.SecondCircleComment( commentContent.getSecondCommentPage(), 20, commentContent.getId(), new ResponseCallback<SecondCommentCode>() {
            @Override
            public void onSuccess(SecondCommentCode code) {
                if (!code.getRows().isEmpty())
                    commentContent.getSecondCommentContents().addAll(code.getRows());
                if (bottomSheetAdapter != null) bottomSheetAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(FriendCircleDetailActivity.this, errorMsg);
            }
        });
    }

    /**
     * Tapping a reply opens the dialog in reply mode for the first-level comment at pp, so the new
     * reply is posted under that same first-level comment.
     */
    @Override
    public void onItemClick(View parent, SecondCommentContent commentContent, int pp) {
        initInputTextMsgDialog(parent, true, Constant.URLs.BASE_URL_IMG + commentContent.getFromImage(), pp);
    }

    /**
     * The reply's like is flipped locally only, with no server call; for example a count of 4 with
     * status "true" becomes 3 with status "false". The reply is found through the position and
     * child position that sort assigns, and only the parent row is refreshed.
     */
    @Override
    public void onLikeClick(View parent, SecondCommentContent commentContent, int pp) {
        commentContent.setLikeCount(commentContent.getLikeCount() + (commentContent.getLikeStatus().equals("true") ? -1 : 1));
        commentContent.setLikeStatus(commentContent.getLikeStatus().equals("true") ? "false" : "true");
        FirstCommentContent firstCommentContent = firstCommentContents.get(commentContent.getPosition());
        firstCommentContent.getSecondCommentContents().set(commentContent.getChildPosition(), commentContent);
        bottomSheetAdapter.notifyItemChanged(commentContent.getPosition());
    }


    /**
     * initData already fetches every comment in one page, so every load-more request is ended at
     * once.
     */
    @Override
    public void onLoadMoreRequested() {
        bottomSheetAdapter.loadMoreEnd(false);
    }


    /**
     * 微信小程序分享农友圈
     */
    private void shareWxMiniProgramFriendCircle(String shareType, String title, String fid, String imgUrl) {
        // Builds a WeChat mini-program card that points at the post's detail page; getThumb sends
        // it once a thumbnail has been downloaded.
        String path;
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://www.share-site.example/"; //低版本微信打开跳转地址
        Log.i("ProductDetails", "CalculateUtils.mMiniprogramType === " + CalculateUtils.mMiniprogramType);
        // CalculateUtils.mMiniprogramType picks the mini-program build: 0 is release, 1 is test
        // and 2 is preview, and any other value falls back to release.
        if (CalculateUtils.mMiniprogramType == 0) {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        } else if (CalculateUtils.mMiniprogramType == 1) {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_TEST;
        } else if (CalculateUtils.mMiniprogramType == 2) {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_PREVIEW;
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        }
        miniProgramObj.userName = CalculateUtils.ORIGINAL_ID;//农村项目原始id
        // The post id is appended as the query parameter of the mini-program path; for example fid
        // "57" ends the path with "?id=57".
        path = "/pages/nongyouquan/tieziDetail/tieziDetail?id=" + fid;
        miniProgramObj.path = path;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(miniProgramObj);
        // shareType is placed after a fixed prefix in the card title, and the post text becomes
        // the card description.
        wxMediaMessage.title = "您的朋友分享了" + shareType;
        wxMediaMessage.description = title;
        getThumb(wxMediaMessage, imgUrl);
    }

    /**
     * 获取缩略图并发送到微信
     */
    private void getThumb(final WXMediaMessage wxmsg, String iurl) {
        // onFinish runs on getImage's background thread, so the message is compressed and sent
        // from that thread.
        getImage(Constant.URLs.BASE_URL_IMG + iurl, new ProductDetailsActivity.HttpCallBackListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();//实例化字节数组输出流
                // The thumbnail is encoded as JPEG at quality 100, and the resulting bytes become
                // the card's thumbData.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);//压缩位图
                byte[] array = os.toByteArray();//创建分配字节数组
                byte[] imageData = array;//创建字节数组
                wxmsg.thumbData = imageData;//设置缩略图
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                //request请求的唯一标识符
                req.transaction = System.currentTimeMillis() + "";
                req.message = wxmsg;//待发送的消息对象
                // WXSceneSession sends the card to a chat, not to Moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // 调用api接口，发送数据到微信
                IWXAPI api = WXAPIFactory.createWXAPI(FriendCircleDetailActivity.this, "YOUR_WECHAT_APP_ID");
                api.sendReq(req);
            }


            @Override
            public void onError(Exception e) {
                // Errors also arrive on the background thread, so the toast is posted to the UI
                // thread.
                runOnUiThread(() -> com.gs.util.ToastUtils.showToast(FriendCircleDetailActivity.this, "分享失败！"));
            }
        });
    }


    /**
     * Downloads and decodes the image on a new thread, shrinks it with createBitmapThumbnail and
     * calls the listener on that same thread.
     */
    public void getImage(final String path, final ProductDetailsActivity.HttpCallBackListener listener) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(path);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();//连接会话
                    InputStream is = conn.getInputStream(); // 获得图片的数据流
                    Bitmap bmp = BitmapFactory.decodeStream(is);
                    // A response that does not decode to a bitmap is turned into an IOException,
                    // so it reaches onError like a network failure.
                    if (bmp == null) {
                        is.close();
                        throw new IOException("image decode failed");
                    }
                    // recycle is false, so the full-size source bitmap is not recycled here.
                    Bitmap createbmp = createBitmapThumbnail(bmp, false);
                    if (listener != null) {//回调onFinish()方法
                        listener.onFinish(createbmp);
                    }
                    is.close();
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                    e.printStackTrace();
                }

            }
        });//开启子线程执行耗时操作
        thread.start();
    }

    /**
     * 创建图片缩略图
     */
    public Bitmap createBitmapThumbnail(Bitmap bitmap, boolean recycle) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 设置想要的大小
        int newWidth = 300;
        int newHeight = 240;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, true);
        if (recycle) bitmap.recycle();
        return newBitmap;
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareWechat(String name, String describe, String fid) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.logo));// 设置分享的logo图片
        sp.setTitle(name);// 设置分享的主题
        sp.setText(describe);// 设置分享的内容
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(new StringBuffer().append(Constant.URLs.BASE_URL_IMG)
                .append("tieziDetail/" + "tiezi" + "friendCircleBean.html?id=")
                .append(fid).toString());
        Platform wechatMoment1 = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoment1.setPlatformActionListener(paListener);
        wechatMoment1.share(sp);
    }

    /**
     * Share result callbacks only log the outcome, plus a success toast when the share completes.
     */
    PlatformActionListener paListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            Log.i("GennerateShare", "onError");
        }

        @Override
        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> result) {
            Log.i("GennerateShare", "onComplete");
            ToastUtils.showToast(mContext, "分享成功");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Log.i("GennerateShare", "onCancel");
        }

    };

    /**
     * The adapter reference is cleared so that network callbacks arriving after destruction skip
     * their notify calls through the null checks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        if (mKeyBoardListener != null) {
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            mKeyBoardListener = null;
        }
        bottomSheetAdapter = null;
    }

    /**
     * Every exit path here goes through finish, so when a like, comment or reply succeeded, other
     * screens receive the updated post object with its new counts.
     */
    @Override
    public void finish() {
        if (isChanged) {
            //点赞或评论有变化时通知列表更新
            EventBus.getDefault().post(new FriendCircleUpdateEvent(friendCircleContentCode));
        }
        super.finish();
    }


}
