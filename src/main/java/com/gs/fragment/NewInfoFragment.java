/*
 * Shows a paged feed of friend-circle posts in a pull-to-refresh list, with a full-screen image
 * viewer, a new-message banner, a login prompt for signed-out users and a publish button gated on
 * account state. onResume, the pull-down gesture and EventBus events reset the filters and call
 * onRefreshChatDate. That method throttles to one request per 500 ms, resets paging and hands off
 * to initData; pull-up advances PAGE and calls initData directly. initData feeds the same rows to
 * mChatOrderCodes and the adapter, which must stay in step because item updates and clicks use
 * positions in mChatOrderCodes. The fragment registers on EventBus in onCreate and unregisters in
 * onDestroy.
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
import com.gs.activity.NewMsgActivity;
import com.gs.activity.PersonalInfoActivity;
import com.gs.activity.RegisterActivity;
import com.gs.activity.WxmpActivity;
import com.gs.adapter.FriendCircleAdapter;
import com.gs.beans.FriendCircleCode;
import com.gs.beans.FriendCircleContentCode;
import com.gs.beans.MsgNumCode;
import com.gs.core.MyItemClickListener;
import com.gs.jpush.Logger;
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
 * 首页 农友圈 fragment
 */

public class NewInfoFragment extends Fragment implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader, MyItemClickListener {
    /**
     * Static, so the page number is shared by every instance; it is 1-based, set back to 1 by each
     * refresh, raised before each load-more and lowered again when that load fails.
     */
    private static int PAGE = 1;
    /**
     * Page size sent with every request; with a full page, loadSize grows by this much per
     * successful load.
     */
    private static int ROWS = 20;
    @BindView(R.id.circle_recycler_view)
    RecyclerView mRenvaLor_recyview;

    @BindView(R.id.empty_login)
    View mEmptyLogin;
    @BindView(R.id.empty_btn_login)
    Button mLoginBtn;
    @BindView(R.id.empty_btn_register)
    Button mRegisterBtn;

    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Running count of rows received since the last refresh, compared with the server total to
     * decide canLoadMore.
     */
    private int loadSize;
    private FriendCircleAdapter mFriendCircleAdapter;
    /**
     * The fragment's own copy of the loaded rows in display order; onItemClick and
     * onFriendCircleUpdate index into it, so it must keep the same order as the adapter.
     */
    private ArrayList<FriendCircleContentCode> mChatOrderCodes;
    private Context mContext;
    private EmojiPanelView mEmojiPanelView;
    private ImageWatcher mImageWatcher;
    private Disposable mDisposable;
    @BindView(R.id.share_earn_change)
    LinearLayout mShareEarnChang;

    /**
     * Cached instance handed out by getInstant and cleared in onDestroy.
     */
    private static NewInfoFragment mChatFragment;
    /**
     * Filter values sent with every page request; 0, 0 and "" are the unfiltered values that each
     * reset in this class restores.
     */
    private long userIdentityTypeId = 0;
    private long userPositionTypeId = 0;

    private String positionAddress = "";
    /**
     * Static one-shot flag: when it is true at onResume, that resume skips the reload and sets it
     * back to false, so the current list is kept.
     */
    public static boolean isFromDetail = false;
    /**
     * Returns the cached instance, creating it on the first call; once onDestroy clears the cache,
     * the next call builds a new fragment.
     */
    public static Fragment getInstant() {
        if (mChatFragment == null) {
            mChatFragment = new NewInfoFragment();
        }
        return mChatFragment;
    }
    public NewInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onTabSelected treats a null context as "not created yet" and does nothing.
        mContext = getActivity();
        // Pairs with the unregister in onDestroy; both @Subscribe methods below run on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_newinfo, container, false);
        // Must run before initView and myListener, since both read the bound fields.
        ButterKnife.bind(this, view);

        initView(view);
        myListener();//执行监听
        return view;
    }
    @BindView(R.id.btn_msg)
    Button btn_msg;
    /**
     * Shows btn_msg with the unread count (3 gives "3条新消息") or hides it when the count is 0 or
     * less. Failures are shown as a toast, except the authentication-failure message, which stays
     * silent.
     */
    private void getMgeNum() {
        HttpDataModel.getMsgNum(new ResponseCallback<MsgNumCode>() {
            @Override
            public void onSuccess(MsgNumCode code) {
                if (code.getNum() > 0) {
                    btn_msg.setVisibility(View.VISIBLE);
                    btn_msg.setText(code.getNum() + "条新消息");
                } else {
                    btn_msg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String e) {
                if (!e.equals("身份验证失败")) {
                    ToastUtils.showToast(getActivity(), e);
                }

            }
        });
    }
    private void initView(View view) {
        // emoji
        mEmojiPanelView = (EmojiPanelView) view.findViewById(R.id.emoji_panel_view);
        mEmojiPanelView.initEmojiPanel(DataCenter.emojiDataSources);
        // recycler
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.circle_recycler_view);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide loads are paused while the list is dragged or settling and resumed once it
                // is idle, so images are not fetched for rows that are only flying past.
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
        mImageWatcher = (ImageWatcher) view.findViewById(R.id.image_watcher);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mFriendCircleAdapter = new FriendCircleAdapter(getActivity(), mImageWatcher,1);
        recyclerView.setAdapter(mFriendCircleAdapter);

        mRenvaLor_recyview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mRenvaLor_recyview.getWidth() > 0) {
                    // Cell size for a three-column media grid: the list width minus fixed margins,
                    // the avatar column and the gaps, split three ways. If dp2px(1) returns 3 and
                    // the width is 1080, this gives (1080 - 60 - 132 - 36 - 36) / 3 = 272.
                    int width = (mRenvaLor_recyview.getWidth() - Utils.dp2px(10) * 2 - Utils.dp2px(44) - Utils.dp2px(12) - Utils.dp2px(2) * 2 * 3) / 3;
                    mFriendCircleAdapter.setMediaItemSize(width);
                    // Widths of 0 before the first layout are skipped; removing the listener after
                    // the first positive width means the size is computed once.
                    mRenvaLor_recyview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // 添加沉浸式适配
        mImageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(getActivity()));
        // 配置error图标
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        // 长按图片的回调
        mImageWatcher.setOnPictureLongPressListener(this);
        // Loader对象需要传递给ImageWatcher
        mImageWatcher.setLoader(this);

        // Starts empty; initData fills it on the first successful response.
        mChatOrderCodes = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRenvaLor_recyview.setLayoutManager(mLayoutManager);
        mRenvaLor_recyview.setHasFixedSize(true);
        mRenvaLor_recyview.setItemAnimator(new DefaultItemAnimator());
        mRenvaLor_recyview.setAdapter(mFriendCircleAdapter);

        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(1);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume drops any filter back to the unfiltered values before deciding whether to
        // reload.
        userIdentityTypeId = 0;
        userPositionTypeId = 0;
        positionAddress = "";
        if (!isFromDetail) {
            isFirstLoad = false;
            // Clears an earlier end-of-list state so pull-up loading works again after the reload.
            mXRefreshView.setLoadComplete(false);
            onRefreshChatDate(userIdentityTypeId, userPositionTypeId, positionAddress);
        } else {
            isFromDetail = false;
        }
        getMgeNum();
        if (User.getUser().isLogin()) {
            mEmptyLogin.setVisibility(View.GONE);
        } else {
            mEmptyLogin.setVisibility(View.VISIBLE);
        }
        // The root view must be focused to receive key events for the back-key listener below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // When ImageWatcher consumes back (closing an open picture), the flag on
                // MainActivity is set. Returning false leaves the event unconsumed, so it still
                // reaches other handlers.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mImageWatcher.handleBackPressed()) {
                        MainActivity.isFramgmentClick = true;  // 返回键被 ImageWatcher 拦截
                    }
                }
                return false;
            }
        });
    }

    // 记录刷新时间，避免快速刷新
    private long lastRefreshTime = 0;

    /**
     * Calls less than 500 ms after the previous accepted one are dropped: with one accepted at
     * 1000 ms, a call at 1300 ms returns, but one at 1600 ms goes through. Accepted calls store
     * the filters in the fields so later load-more requests reuse them.
     */
    public void onRefreshChatDate(long userIdentityTypeId, long userPositionTypeId, String positionAddress) {

        // 判断时间间隔，避免快速刷新
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRefreshTime < 500) {
            return; // 如果刷新间隔小于500ms，直接返回
        }
        lastRefreshTime = currentTime;
        // A refresh restarts from page 1; the list and count are reset when that page arrives, so
        // canLoadMore is recomputed from scratch.
        canLoadMore = true;
        PAGE = 1;
        this.userIdentityTypeId = userIdentityTypeId;
        this.userPositionTypeId = userPositionTypeId;
        this.positionAddress = positionAddress;
        initData(true, userIdentityTypeId, userPositionTypeId, positionAddress);

    }

    @Override
    public void onItemClick(View view, int position) {//recyclerview的item点击事件
        // An empty list shows a re-login toast instead of indexing into it.
        if (mChatOrderCodes == null || mChatOrderCodes.isEmpty()) {
            ToastUtils.showToast(getActivity(), "身份验证失败，请重新登录!");
        } else {
            Intent intent = new Intent(getActivity(), ChatMainActivity.class);
            // The poster's id is passed as a string extra.
            intent.putExtra("user_id", mChatOrderCodes.get(position).getUserId() + "");
            startActivityForResult(intent, REQUESTCODE_READMSG);
        }
    }

    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {
    }

    @Override
    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
        // Loads the url as a bitmap through Glide and reports the result to the viewer's callback
        // through GlideSimpleTarget.
        Glide.with(context).asBitmap()
                .load(url)
                .into(new GlideSimpleTarget(lc));
    }

    private boolean canLoadMore = true;
    private static final int REQUESTCODE_READMSG = 11;
    private boolean isFirstLoad = true;

    /**
     * Requests page PAGE with the given filters; is_refresh true replaces the list and false
     * appends to it. An address of "全部" (all) is sent as an empty string; only the local parameter
     * changes, not the stored field.
     */
    public void initData(final boolean is_refresh, long userIdentityTypeId,
                         long userPositionTypeId, String positionAddress) {
        if (positionAddress.equals("全部")) {
            positionAddress = "";
        }
        Logger.i("测试",positionAddress);
        HttpDataModel.friendCircleNew(PAGE, ROWS, "", "", userIdentityTypeId,
                userPositionTypeId, positionAddress, new ResponseCallback<FriendCircleCode>() {
                    @Override
                    public void onSuccess(FriendCircleCode mMessageCodes) {

                        ArrayList<FriendCircleContentCode> rows = mMessageCodes.getRows();
                        for (FriendCircleContentCode row : rows) {
                            // For message type 1 only the first of a comma-separated image list is
                            // kept, so "a.jpg,b.jpg" becomes "a.jpg".
                            if (row.getMessageType() != null && row.getMessageType() == 1) {
                                if (!StringUtil.isEmpty(row.getMessageImage())) {
                                    String[] split = row.getMessageImage().split(",");
                                    row.setMessageImage(split[0]);
                                }

                            }
                        }
                        if (is_refresh) {
                            mChatOrderCodes.clear();
                            loadSize = 0;
                        }
                        mChatOrderCodes.addAll(rows);

                        // With a total of 45 and ROWS 20, loadSize goes 20, 40, 45 over three
                        // pages; canLoadMore is true after the first two and false after the
                        // third, which ends load-more through setLoadComplete(true).
                        int total = mMessageCodes.getTotal();
                        loadSize = loadSize + rows.size();
                        canLoadMore = total > loadSize;
                        if (is_refresh) {
                            mFriendCircleAdapter.updata(rows, canLoadMore);
                            mXRefreshView.stopRefresh();
                        } else {
                            mFriendCircleAdapter.addAll(rows, canLoadMore);
                            if (canLoadMore) {
                                mXRefreshView.stopLoadMore();
                            } else {
                                mXRefreshView.setLoadComplete(true);
                            }
                        }
                        // With no rows the whole refresh view is hidden.
                        if (mChatOrderCodes.size() > 0) {
                            mXRefreshView.setVisibility(View.VISIBLE);
                        } else {
                            mXRefreshView.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onFailure(String e) {
                        if (!e.equals("身份验证失败")) {
                            ToastUtils.showToast(getActivity(), e);
                        }
                        if (is_refresh) {
                            mXRefreshView.stopRefresh();
                        } else {
                            // Undoes the increment from onLoadMore so the next pull-up asks for
                            // the same page again.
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


    /**
     * Wires the message banner, the login and register buttons, the publish button and the refresh
     * gestures.
     */
    private void myListener() {

        btn_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), NewMsgActivity.class);
                startActivity(intent);
            }
        });
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
            }
        });
       

        mShareEarnChang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing needs login, weixinCard equal to 1 and a complete profile. A
                // weixinCard of 0 offers to open the card first; otherwise an incomplete profile
                // offers to complete it. A logged-in user whose profile is complete but whose
                // weixinCard is neither 0 nor 1 gets no response.
                if (User.getUser().isLogin()) {
                    if (User.getUser().getWeixinCard()==1&&User.getUser().isPerfect()) {
                        Intent  intent =  new Intent( mContext,AddDynamicActivity.class);
                        intent.putExtra("addcom_type",1);
                        startActivity(intent);
                    }else if(User.getUser().getWeixinCard()==0){
                        final BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                        bugVipDialog.setTitle("微信名片");
                        bugVipDialog.setContent("发布农友圈需要开通微信名片");
                        bugVipDialog.setCancelText("取消");
                        bugVipDialog.setConfirmText("去开通");
                        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                            @Override
                            public void onComfirm() {
                                // WxmpActivity reads this static type, so it is set before the
                                // activity starts.
                                WxmpActivity.type = 0;
                                Intent intent=new Intent();
                                intent.setClass(mContext,WxmpActivity.class);
                                startActivity(intent);
                                bugVipDialog.doDismiss();
                            }
                        });
                        bugVipDialog.show();
                    }else if(!User.getUser().isPerfect()){
                         final BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                        bugVipDialog.setTitle("完善个人信息");
                        bugVipDialog.setContent("发布农友圈需要完善个人信息");
                        bugVipDialog.setCancelText("取消");
                        bugVipDialog.setConfirmText("去完善");
                        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                            @Override
                            public void onComfirm() {
                                Intent intent=new Intent();
                                intent.setClass(mContext,PersonalInfoActivity.class);
                                startActivity(intent);
                                bugVipDialog.doDismiss();
                            }
                        });
                        bugVipDialog.show();
                    }
                } else {
                    Intent   intent  = new Intent();
                    startActivity(intent.setClass(mContext,LoginActivity.class));
                }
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
                //刷新
                if (System.currentTimeMillis() - lastRefreshTime < 500) {
                    mXRefreshView.stopRefresh();
                    return;
                }
                mXRefreshView.setLoadComplete(false);
                userIdentityTypeId = 0;
                userPositionTypeId = 0;
                positionAddress = "";
                // A pull within 500 ms of the last refresh stops above and keeps the current rows.
                mFriendCircleAdapter.cleanData();
                onRefreshChatDate(userIdentityTypeId, userPositionTypeId, positionAddress);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                //加载更多
                PAGE++;
                initData(false, userIdentityTypeId, userPositionTypeId, positionAddress);

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRelease(float direction) {

            }
        });


    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresDate(RefreshCircleDetailMessage refreshCircleDetailMessage) {
        if (refreshCircleDetailMessage != null) {
            if (StringUtil.isEmpty(refreshCircleDetailMessage.getTopic())) {
                return;
            }
            if (refreshCircleDetailMessage.getTopic().equals("refreshDynamic")) {
                mXRefreshView.setLoadComplete(false);
                userIdentityTypeId = 0;
                userPositionTypeId = 0;
                positionAddress = "";
                onRefreshChatDate(userIdentityTypeId, userPositionTypeId, positionAddress);
            }
        }
    }

    // 处理条目更新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendCircleUpdate(FriendCircleUpdateEvent event) {
        // Finds the row with the same id and copies only the like count, like status and comment
        // count from the event.
        if (event != null && event.getUpdatedBean() != null) {
            FriendCircleContentCode updatedBean = event.getUpdatedBean();
            // 在列表中查找对应的对象并更新
            if (mChatOrderCodes != null && mFriendCircleAdapter != null) {
                for (int i = 0; i < mChatOrderCodes.size(); i++) {
                    FriendCircleContentCode item = mChatOrderCodes.get(i);
                    if (item.getId() != null && item.getId().equals(updatedBean.getId())) {
                        // 更新该对象的字段
                        item.setLikeNum(updatedBean.getLikeNum());
                        item.setLikeStatus(updatedBean.getLikeStatus());
                        item.setCommentNum(updatedBean.getCommentNum());
                        // 通知适配器数据已更新
                        mFriendCircleAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    // 按当前筛选条件刷新数据
    public void onTabSelected() {
        // Refreshes with the current filters once onCreate has run; the 500 ms throttle still
        // applies.
        if (mContext != null) {
            onRefreshChatDate(userIdentityTypeId, userPositionTypeId, positionAddress);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // The cache is cleared only when it holds this instance, so destroying a different
        // instance leaves it intact.
        if (mChatFragment == this) {
            mChatFragment = null;
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

}
