/*
 * Shows one user's posts in a paged list with pull-to-refresh, taking the user id from the hosting
 * OtherMyDynamicActivity. onCreateView binds the views and sets up the RecyclerView, the image
 * viewer and the XRefreshView. It then calls onRefreshChatDate, which resets to page 1 and calls
 * initData. The XRefreshView load-more callback raises the static PAGE and calls initData(false).
 * initData merges each returned page into mChatOrderCodes and the adapter, and compares loadSize
 * with the server total to decide canLoadMore. An EventBus subscription, registered in onCreate
 * and removed in onDestroy, triggers the same refresh.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.RefreshCircleDetailMessage;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.activity.ChatMainActivity;
import com.gs.activity.LoginActivity;
import com.gs.activity.MainActivity;
import com.gs.activity.OtherMyDynamicActivity;
import com.gs.activity.RegisterActivity;
import com.gs.adapter.FriendCircleAdapter;
import com.gs.beans.FriendCircleCode;
import com.gs.beans.FriendCircleContentCode;
import com.gs.core.MyItemClickListener;
import com.gs.others.GlideSimpleTarget;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;
import com.gs.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherMyNynamicFragment extends Fragment implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader, MyItemClickListener {

    /**
     * PAGE and ROWS are static, so every instance of this class shares one current page number.
     * ROWS is the page size sent with each request.
     */
    private static int PAGE = 1;
    private static int ROWS = 20;
    private ImageWatcher mImageWatcher;
    private FriendCircleAdapter mFriendCircleAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Request code used when opening ChatMainActivity; onActivityResult does not branch on it.
     */
    private static final int REQUESTCODE_READMSG = 11;
    /**
     * Every row loaded since the last refresh, in server order; onItemClick indexes into it by
     * adapter position.
     */
    private ArrayList<FriendCircleContentCode> mChatOrderCodes;
    private boolean canLoadMore = true;
    /**
     * Counts rows received since the last refresh; initData compares it with the server total to
     * set canLoadMore.
     */
    private int loadSize;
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
    /**
     * Holds the instance that getInstant hands out. onDestroy clears it only if it still points at
     * the fragment being destroyed.
     */
    private static OtherMyNynamicFragment myNynamicFragment;
    public OtherMyNynamicFragment() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call until it is destroyed.
     */
    public static Fragment getInstant() {
        if (myNynamicFragment == null) {
            myNynamicFragment = new OtherMyNynamicFragment();
        }
        return myNynamicFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refresDate receives events for the
        // fragment's whole life, across view re-creation.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mynamic, container, false);
        // Binding must come before initView and myListener, because both use the bound fields
        // mXRefreshView, mLoginBtn and mRegisterBtn directly.
        ButterKnife.bind(this, view);
        initView(view);
        myListener();
        // Loads page 1 each time the view is created, so a recreated view starts from a fresh
        // list.
        onRefreshChatDate();
        return view;
    }

    private void initView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.circle_recycler_view);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image requests are paused while the list is dragged or flinging and resumed once
                // it settles, which keeps decode work away from scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 惯性滑动停止，恢复 Glide 加载图片
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    // 暂停 Glide 加载图片
                    Glide.with(getActivity()).pauseRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mImageWatcher = (ImageWatcher) view.findViewById(R.id.image_watcher);
        // This is looked up by the same id as mRenvaLor_recyview, so the settings made on
        // that field below apply to this view again.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator()); // 设置默认动画
        // One adapter instance is given to both setAdapter calls. The ImageWatcher is passed into
        // it, and the 2 is passed through unchanged.
        mFriendCircleAdapter = new FriendCircleAdapter(getActivity(), mImageWatcher, 2);
        recyclerView.setAdapter(mFriendCircleAdapter);

        // Offsets the viewer by the status bar height. The loader set below makes the viewer fetch
        // its images through this class's load method.
        mImageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(getActivity()));
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mImageWatcher.setOnPictureLongPressListener(this);
        mImageWatcher.setLoader(this);

        mChatOrderCodes = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRenvaLor_recyview.setLayoutManager(mLayoutManager);
        mRenvaLor_recyview.setHasFixedSize(true);
        mRenvaLor_recyview.setItemAnimator(new DefaultItemAnimator()); // 设置默认动画
        mRenvaLor_recyview.setAdapter(mFriendCircleAdapter);

        // The width is only known after layout, so the listener waits for the first pass with a
        // non-zero width, sets the cell size once and then removes itself.
        mRenvaLor_recyview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mRenvaLor_recyview.getWidth() > 0) {
                    // 宫格宽度 = ( recyclerView宽度 - 左右边距 - 头像宽度 - 头像右边距 - 图片间距 ) / 宫格列数
                    int containerWidth = (mRenvaLor_recyview.getWidth() - Utils.dp2px(10) * 2 - Utils.dp2px(44) - Utils.dp2px(12) - Utils.dp2px(2) * 2 * 3) / 3;
                    mFriendCircleAdapter.setMediaItemSize(containerWidth);
                    mRenvaLor_recyview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        mXRefreshView.setPullRefreshEnable(true); // 刷新
        mXRefreshView.setSilenceLoadMore(true); // 加载更多
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);//没有启动刷新时
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(1);

    }

    @Override
    public void onResume() {
        super.onResume();
        //登录状态标志 设置显示或隐藏
        if (User.getUser().isLogin()) {
            mEmptyLogin.setVisibility(View.GONE);
        } else {
            mEmptyLogin.setVisibility(View.VISIBLE);
        }
        // The root view must be focusable and hold focus, or its key listener never receives the
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // When the image viewer consumes back, a flag is set on MainActivity.
                        // Returning false still lets the key reach other handlers.
                        if (mImageWatcher.handleBackPressed()) {
                            MainActivity.isFramgmentClick = true;
                        }
                    }
                }
                return false;
            }

        });
    }

    /**
     * 刷新 list 信息
     */
    public void onRefreshChatDate() {
        // PAGE is reset before the fetch, so initData(true) starts at page 1; the list and
        // loadSize are reset when that page arrives.
        canLoadMore = true;
        PAGE = 1;
        initData(true);
    }

    @Override
    public void onItemClick(View view, int position) {
        // An empty list shows a login-failure toast instead of opening a chat. Otherwise the row's
        // user id is sent to ChatMainActivity as a string extra.
        if (mChatOrderCodes != null && !mChatOrderCodes.isEmpty()) {
            Intent intent = new Intent(getActivity(), ChatMainActivity.class);
            intent.putExtra("user_id", mChatOrderCodes.get(position).getUserId() + "");
            startActivityForResult(intent, REQUESTCODE_READMSG);
        } else {
            ToastUtils.showToast(getActivity(), "身份验证失败，请重新登录!");
        }
    }

    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {

    }

    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback lc) {
        // Glide decodes the URL to a Bitmap, and GlideSimpleTarget passes it on to the
        // ImageWatcher callback.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new GlideSimpleTarget(lc));
    }

    private void initData(final boolean isRefresh) {
        // Requires the host to be OtherMyDynamicActivity; any other host makes this cast throw
        // ClassCastException.
        String userId = ((OtherMyDynamicActivity) getActivity()).userId;
        // PAGE must already hold the page wanted: 1 for a refresh, or the value raised by
        // onLoadMore.
        HttpDataModel.friendCircleUserList(PAGE, ROWS,userId, new ResponseCallback<FriendCircleCode>() {
            @Override
            public void onSuccess(FriendCircleCode data) {
                ArrayList<FriendCircleContentCode> rows = data.getRows();
                for (FriendCircleContentCode bean : rows) {
                    // For type 1 posts with images, only the first entry of a comma-separated list
                    // is kept, so "a.jpg,b.jpg" becomes "a.jpg".
                    if (bean.getMessageType() != null && bean.getMessageType() == 1 && !StringUtil.isEmpty(bean.getMessageImage())) {
                        String messageImage = bean.getMessageImage();
                        bean.setMessageImage(messageImage.split(",")[0]);
                    }
                }
                if (isRefresh) {
                    mChatOrderCodes.clear();
                    loadSize = 0;
                }
                mChatOrderCodes.addAll(rows);
                int total = data.getTotal();
                loadSize = loadSize + rows.size();
                // Example with total 45 and ROWS 20: page 1 gives loadSize 20 and more to load,
                // page 2 gives 40 and still more, page 3 gives 45 so canLoadMore is false and
                // setLoadComplete(true) runs.
                canLoadMore = total > loadSize;
                if (isRefresh) {
                    // A refresh replaces the adapter contents. A load-more appends, then either
                    // stops the footer or marks loading complete once the total is reached.
                    mFriendCircleAdapter.updata(rows, canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mFriendCircleAdapter.addAll(rows, canLoadMore);
                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        //没有数据
                        mXRefreshView.setLoadComplete(true);
                    }
                }

                // When no rows are held, the whole refresh view is hidden, list included.
                if (mChatOrderCodes.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(String message) {
                // Only the matching indicator is stopped. The list and loadSize are left as they
                // were, and a failed load-more steps PAGE back.
                if (isRefresh) {
                    // 刷新完成
                    mXRefreshView.stopRefresh();
                } else {
                    // 停止加载更多
                    PAGE -= 1;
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
                // Clears the load-complete state set when the last page arrived, so load-more
                // works again after a refresh.
                mXRefreshView.setLoadComplete(false);
                // 如果是下拉刷新，就重新从第1页开始加载
                onRefreshChatDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // PAGE is raised before the request; onFailure steps it back, so a retry asks for
                // the same page.
                PAGE += 1;
                initData(false);

            }

            @Override
            public void onHeaderMove(double isVisible, int moveHeight) {

            }

            @Override
            public void onRelease(float direction) {

            }
        });

    }

    /**
     * 刷新数据
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresDate(RefreshCircleDetailMessage getBean) {
        // Only a message whose topic is exactly "refreshCircleDetail" triggers a reload; null or
        // empty topics are ignored.
        if (getBean != null && !StringUtil.isEmpty(getBean.getTopic())) {
            if (getBean.getTopic().equals("refreshCircleDetail")) {
                onRefreshChatDate();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (myNynamicFragment == this) {
            myNynamicFragment = null;
        }
    }

}
