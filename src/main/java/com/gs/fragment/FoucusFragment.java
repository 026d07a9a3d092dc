/*
 * Feed of posts from followed users, shown in a RecyclerView with pull-to-refresh and load-more,
 * plus an image viewer, an emoji panel and a sign-in overlay for logged-out users. getInstant
 * keeps one static instance. onCreate registers that instance with EventBus, and onDestroy
 * unregisters it and clears the instance. onCreateView binds views, builds the list in initView,
 * which also requests the first page, and wires clicks in myListener. initData pages through
 * HttpDataModel.friendCircleFocurs and appends rows to mChatOrderCodes, whose indexes serve as
 * list positions for clicks and for updates from EventBus.
 */
package com.gs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.FriendCircleUpdateEvent;
import com.renvalor.model.info.RefreshCircleDetailMessage;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.activity.AddDynamicActivity;
import com.gs.activity.ChatMainActivity;
import com.gs.activity.LoginActivity;
import com.gs.activity.MainActivity;
import com.gs.activity.PersonalInfoActivity;
import com.gs.activity.RegisterActivity;
import com.gs.activity.WxmpActivity;
import com.gs.adapter.FriendCircleAdapter;
import com.gs.beans.FriendCircleCode;
import com.gs.beans.FriendCircleContentCode;
import com.gs.core.MyItemClickListener;
import com.gs.others.DataCenter;
import com.gs.others.GlideSimpleTarget;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;
import com.gs.utils.Utils;
import com.gs.widget.BugVipDialog;
import com.gs.widgets.EmojiPanelView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注界面
 */
public class FoucusFragment extends Fragment implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader, MyItemClickListener {

    @BindView(R.id.circle_recycler_view)
    RecyclerView mRenvaLor_recyview;

    /**
     * Rows received since the last refresh, in arrival order; onItemClick and onFriendCircleUpdate
     * look posts up here by position.
     */
    private ArrayList<FriendCircleContentCode> mChatOrderCodes;
    /**
     * Request code used when launching the chat screen; onActivityResult only passes results on to
     * the superclass.
     */
    private static final int REQUESTCODE_READMSG = 11;

    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;

    @BindView(R.id.share_earn_change)
    LinearLayout mShareEarnChang;

    @BindView(R.id.empty_btn_login)
    Button mLoginBtn;

    @BindView(R.id.empty_btn_register)
    Button mRegisterBtn;

    @BindView(R.id.empty_login)
    View mEmptyLogin;

    private FriendCircleAdapter mFriendCircleAdapter;

    private LinearLayoutManager mLayoutManager;

    private static FoucusFragment mChatFragment;
    /**
     * PAGE is static and so shared by every instance. Refresh resets it to 1, load-more increments
     * it and a failed load-more decrements it.
     */
    private static int PAGE = 1;
    private static int ROWS = 20;
    /**
     * Recomputed after each successful page as total > loadSize, and reset to true on refresh.
     */
    private boolean canLoadMore = true;
    private int loadSize;

    private ImageWatcher mImageWatcher;
    private EmojiPanelView mEmojiPanelView;
    private Disposable mDisposable;

    /**
     * Returns the same fragment object on every call after the first, until it is destroyed.
     */
    public static Fragment getInstant() {

        if (mChatFragment == null) {
            mChatFragment = new FoucusFragment();
        }
        return mChatFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_focurs, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        myListener();
        return view;
    }

    private void initView(View view) {

        mEmojiPanelView = view.findViewById(R.id.emoji_panel_view);
        mEmojiPanelView.initEmojiPanel(DataCenter.emojiDataSources);
        // This id is the same one bound to mRenvaLor_recyview, so both names refer to one
        // RecyclerView. The layout manager set below through the field replaces the one set here.
        RecyclerView circleRecyclerView = view.findViewById(R.id.circle_recycler_view);
        circleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Glide requests are paused while the list moves and resumed once scrolling settles
            // into SCROLL_STATE_IDLE.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mImageWatcher = view.findViewById(R.id.image_watcher);
        circleRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        circleRecyclerView.setHasFixedSize(true);
        circleRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives mImageWatcher, the viewer configured in the lines below.
        mFriendCircleAdapter = new FriendCircleAdapter(getActivity(),mImageWatcher,1);
        circleRecyclerView.setAdapter(mFriendCircleAdapter);
        // The viewer is offset by the status bar height and falls back to error_picture. This
        // fragment serves as both its long-press listener and its image loader through load().
        mImageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(getActivity()));
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mImageWatcher.setOnPictureLongPressListener(this);
        mImageWatcher.setLoader(this);

        mChatOrderCodes = new ArrayList<FriendCircleContentCode>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRenvaLor_recyview.setLayoutManager(mLayoutManager);
        mRenvaLor_recyview.setHasFixedSize(true);
        mRenvaLor_recyview.setItemAnimator(new DefaultItemAnimator());
        mRenvaLor_recyview.setAdapter(mFriendCircleAdapter);
        // Width is zero until the first layout pass, so the listener waits for a positive width,
        // sets the media size once and then removes itself.
        mRenvaLor_recyview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mRenvaLor_recyview.getWidth() > 0) {
                    // Subtracts 2×10dp, 44dp, 12dp and 3×2×2dp from the list width and splits the
                    // rest by three. Example: at 1080px width, if dp2px gives 3px per dp, this is
                    // (1080 - 60 - 132 - 36 - 36) / 3 = 272px.
                    int w = (mRenvaLor_recyview.getWidth()
                            - Utils.dp2px(10) * 2
                            - Utils.dp2px(44)
                            - Utils.dp2px(12)
                            - Utils.dp2px(2) * 2 * 3) / 3;
                    mFriendCircleAdapter.setMediaItemSize(w);
                    mRenvaLor_recyview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(1);

        // The first page is requested here, once per view creation; onResume does not reload.
        onRefreshChatDate();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Login state is rechecked on every resume, so coming back after signing in hides the
        // overlay.
        if (User.getUser().isLogin()) {
            mEmptyLogin.setVisibility(View.GONE);
        } else {
            mEmptyLogin.setVisibility(View.VISIBLE);
        }

        // The root view takes focus so that its key listener receives Back. The listener always
        // returns false, so the event is never consumed here, even when the image viewer handled
        // it and MainActivity.isFramgmentClick was set.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    //处理事件
                    if (mImageWatcher.handleBackPressed()) {
                        MainActivity.isFramgmentClick = true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * mChatOrderCodes is cleared when the first page arrives, because initData appends every page to it.
     */
    public void onRefreshChatDate() {

        canLoadMore = true;
        PAGE = 1;
        initData(true);
    }


    /**
     * Opens the chat screen for the poster at that position and passes the user id as a String. An
     * empty list shows a re-login toast instead.
     */
    @Override
    public void onItemClick(View view, int position) {

        if (mChatOrderCodes != null && !mChatOrderCodes.isEmpty()){
            Intent intent = new Intent(getActivity(), ChatMainActivity.class);
            intent.putExtra("user_id", mChatOrderCodes.get(position).getUserId()+"");
            startActivityForResult(intent, REQUESTCODE_READMSG);
        }else {
            ToastUtils.showToast(getActivity(),"身份验证失败，请重新登录!");
        }
    }

    @Override
    public void onPictureLongPress(ImageView pictureView, String url, int pos) {

    }

    /**
     * Viewer image loader: Glide loads the url as a Bitmap into a GlideSimpleTarget built around
     * the callback lc.
     */
    @Override
    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new GlideSimpleTarget(lc));
    }

    private void initData(final boolean isRefresh) {

        // Requests page PAGE of ROWS posts; both callbacks take the refresh or the load-more
        // branch chosen by isRefresh.
        HttpDataModel.friendCircleFocurs(PAGE, ROWS, new ResponseCallback<FriendCircleCode>() {
            @Override
            public void onSuccess(FriendCircleCode response) {

                Log.i("FoucusFragment","-getTotal------- " + response.getTotal());
                ArrayList<FriendCircleContentCode> friendCircleRows = response.getRows();
                // The rows are rewritten in place before they are stored or shown, so
                // mChatOrderCodes and the adapter both see the shortened image value.
                for (FriendCircleContentCode temp : friendCircleRows) {
                    if (temp.getMessageType() != null && temp.getMessageType() == 1) { //发布了图片，图片可能为多张，只取其中一张封面图
                        if (!StringUtil.isEmpty(temp.getMessageImage())) {//存在图片信息
                            String[] images = temp.getMessageImage().split(",");
                            temp.setMessageImage(images[0]);
                        }
                    }
                }
                // loadSize restarts here as well, so canLoadMore compares the total with rows
                // since this refresh. Example: with total 30 and ROWS 20, page 1 gives 20 < 30 and
                // more can load; page 2 gives 30 and the view is marked complete.
                if (isRefresh) {
                    mChatOrderCodes.clear();
                    loadSize = 0;
                }
                mChatOrderCodes.addAll(friendCircleRows);
                int total = response.getTotal();
                loadSize = loadSize + friendCircleRows.size();
                canLoadMore = total > loadSize;

                if (isRefresh) {
                    mFriendCircleAdapter.updata(friendCircleRows, canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mFriendCircleAdapter.addAll(friendCircleRows, canLoadMore);
                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        mXRefreshView.setLoadComplete(true);
                    }
                }

                // Unlike the evaluation list, no empty layout is shown here; the refresh view is
                // only hidden when mChatOrderCodes is empty.
                if (mChatOrderCodes.size() >0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String message) {
                // A failure whose message equals 身份验证失败 shows no toast; every other message is
                // shown.
                if (!message.equals("身份验证失败")) {
                    ToastUtils.showToast(getActivity(),message);
                }
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // A failed load-more steps PAGE back so the next attempt requests the same
                    // page again.
                    PAGE--;
                    mXRefreshView.stopLoadMore();
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void myListener() {

        mShareEarnChang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posting requires login, a WeixinCard value of 1 and a complete profile. A card
                // value of 0 offers WxmpActivity, even if the profile is incomplete. Any other
                // case with an incomplete profile offers PersonalInfoActivity. A card value other
                // than 0 or 1 with a complete profile does nothing.
                if (User.getUser().isLogin()) {        //已经登录

                    if (User.getUser().getWeixinCard() == 1 && User.getUser().isPerfect()) {         //已经开通微信名片

                        Intent intent = new Intent(getActivity(), AddDynamicActivity.class);
                        intent.putExtra("addcom_type", 1);
                        startActivity(intent);
                    } else if (User.getUser().getWeixinCard() == 0) {
                        final BugVipDialog bugVipDialog = new BugVipDialog(getActivity());
                        bugVipDialog.setTitle("微信名片");
                        bugVipDialog.setContent("发布农友圈需要开通微信名片");
                        bugVipDialog.setCancelText("取消");
                        bugVipDialog.setConfirmText("去开通");
                        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                            @Override
                            public void onComfirm() {
                                // The type reaches WxmpActivity through its static field rather
                                // than an Intent extra.
                                WxmpActivity.type = 0;
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), WxmpActivity.class);
                                startActivity(intent);
                                bugVipDialog.doDismiss();
                            }
                        });
                        bugVipDialog.show();
                    } else {

                        if (!User.getUser().isPerfect()) {
                            final BugVipDialog bugVipDialog = new BugVipDialog(getActivity());
                            bugVipDialog.setTitle("完善个人信息");
                            bugVipDialog.setContent("发布农友圈需要完善个人信息");
                            bugVipDialog.setCancelText("取消");
                            bugVipDialog.setConfirmText("去完善");
                            bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                                @Override
                                public void onComfirm() {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), PersonalInfoActivity.class);
                                    startActivity(intent);
                                    bugVipDialog.doDismiss();
                                }
                            });
                            bugVipDialog.show();
                        }
                    }
                } else {                              //跳转到登录页面
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
            }
        });

        mRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                getActivity().startActivity(intent);
            }
        });

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Clears load-complete so load-more works again, then reloads from page 1, the
                // same steps as the RefreshCircleDetailMessage handler.
                mXRefreshView.setLoadComplete(false);
                onRefreshChatDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                // Each load-more callback requests the next page, and initData appends it.
                PAGE++;
                initData(false);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

        });
    }

    /**
     * Only a message whose topic is exactly "refreshDynamic" triggers a reload; null messages and
     * other topics are ignored. ThreadMode.MAIN delivers it on the UI thread, where the views are
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresDate(RefreshCircleDetailMessage refreshCircleDetail){

        if (refreshCircleDetail != null && !StringUtil.isEmpty(refreshCircleDetail.getTopic()) && refreshCircleDetail.getTopic().equals("refreshDynamic")) {
            mXRefreshView.setLoadComplete(false);
            onRefreshChatDate();
        }
    }

    /**
     * 接收 FriendCircleUpdateEvent 事件。
     * 在当前列表找到被修改的动态，并更新它的显示。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendCircleUpdate(FriendCircleUpdateEvent event) {
        if (event == null || event.getUpdatedBean() == null) {
            return;
        }
        FriendCircleContentCode updatedBean = event.getUpdatedBean();
        if (mChatOrderCodes == null || mFriendCircleAdapter == null) {
            return;
        }
        int size = mChatOrderCodes.size();
        // Linear scan by id: only the first match is updated, and its index i is used as the
        // adapter position for notifyItemChanged. A post outside the loaded pages is ignored.
        for (int i = 0; i < size; i++) {
            FriendCircleContentCode currentBean = mChatOrderCodes.get(i);
            if (currentBean.getId() != null && currentBean.getId().equals(updatedBean.getId())) {
                // 只更新点赞和评论，其他的还是保持不变
                currentBean.setLikeNum(updatedBean.getLikeNum());
                currentBean.setLikeStatus(updatedBean.getLikeStatus());
                currentBean.setCommentNum(updatedBean.getCommentNum());
                mFriendCircleAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so both are tied to the fragment's life rather
        // than its view's.
        EventBus.getDefault().unregister(this);
        // Clears the static instance only if it is this one, so a newer instance from getInstant
        // is kept.
        if (mChatFragment == this) {
            mChatFragment = null;
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

    }
}
