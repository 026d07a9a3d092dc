/*
 * Shows a paged list of screen-ad entries fetched with HttpDataModel.getUserScreenList, along with
 * a remaining-hours count from JDDataModel.getRemainHours, and links to the history, add and
 * purchase screens. The hours value first comes from the launching intent. On every onResume it is
 * fetched again and the list is reset to page one, so returning from another screen shows fresh
 * data. Pull-down refresh and load-more both go through initData, which shares PAGE, loadSize,
 * canLoadMore and mChatOrderCodes with onRefreshChatDate. An EventBus subscription is registered
 * in initView and removed in onDestroy, and while it is active a MyFramChangeInfo event closes the
 * screen.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.go.chatlib.util.StatusBarUtil;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.MyFramChangeInfo;
import com.renvalor.model.info.MyProxyInfo;
import com.renvalor.model.models.TeamDataCode;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.AdFirstAdapter;
import com.gs.base.BaseActivity;
import com.gs.beans.ScreenAdContentCode;
import com.gs.beans.ScreenAdListCode;
import com.gs.core.MyItemClickListener;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MyItemClickListener with an empty onItemClick, so item clicks reported through that
 * interface do nothing here.
 */
public class ScreenAdDetailActivity extends BaseActivity implements MyItemClickListener{

    @BindView(R.id.actionbar_tv_right) TextView actionbar_tv_right;
    @BindView(R.id.tv_hour) TextView tv_hour;
    @BindView(R.id.go_buy_vip) Button go_buy_vip;
    @BindView(R.id.share_earn_change) LinearLayout mShareEarnChang;
    @BindView(R.id.xrefreshview) XRefreshView mXRefreshView;
    @BindView(R.id.circle_recycler_view) RecyclerView recyclerView;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title) TextView title;
    /**
     * True while the server's reported total exceeds the rows received since the last refresh. It
     * is passed to the adapter with each batch and decides whether load-more is stopped or the
     * list is marked complete.
     */
    private boolean canLoadMore = true;
    private Context mContext = this;
    /**
     * Current page number, starting at 1. It is static, so every instance of this activity shares
     * it. onRefreshChatDate resets it to 1, onLoadMore increments it, and a failed load-more
     * decrements it.
     */
    private static int PAGE = 1;
    /**
     * Page size sent with each request, so page 3 covers rows 41 to 60.
     */
    private static int ROWS = 20;
    private LoadingProgress mLoadding;
    /**
     * Running count of rows received since the last refresh, compared with the server total to set
     * canLoadMore.
     */
    private int loadSize;
    /**
     * Every row received since the last refresh; its size decides whether the refresh view is
     * shown or hidden.
     */
    private ArrayList<ScreenAdContentCode> mChatOrderCodes;
    private AdFirstAdapter mFriendCircleAdapter;
    private MyProxyInfo mProxyInfo;
    /**
     * Share callback that only writes a log line, under one tag, for completion, error or cancel.
     */
    PlatformActionListener paListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
            Log.i("GennerateShare","onComplete");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.i("GennerateShare","onError");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.i("GennerateShare","onCancel");
        }
    };

    /**
     * Set from the intent extra "hour" (0 when absent) and shown in tv_hour. Later network results
     * write to the text view directly without updating this field.
     */
    private int remainHours;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_detail);
        // The layout must be set before binding, and binding must happen before initView touches
        // title, tv_hour and the list views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        // Both fetches run on every resume, including the first one after onCreate, so the initial
        // list load happens here rather than in onCreate.
        getRemainHours();
        onRefreshChatDate();
        super.onResume();
    }

    private void initView() {
        mLoadding = new LoadingProgress(this);
        title.setText("开屏广告");
        remainHours = getIntent().getIntExtra("hour",0);
        tv_hour.setText(""+remainHours);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mChatOrderCodes = new ArrayList<>();
        mFriendCircleAdapter = new AdFirstAdapter(this,1);
        recyclerView.setAdapter(mFriendCircleAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mFriendCircleAdapter);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(1);
        // Pull-down clears any earlier load-complete state before reloading page one. Load-more
        // advances PAGE first because initData reads the static PAGE when it builds the request.
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                mXRefreshView.setLoadComplete(false);
                onRefreshChatDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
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
        // Paired with the unregister call in onDestroy, so refresADDate receives events only while
        // this instance exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Handles the four ids listed here; each one either opens another screen or closes this one.
     */
    @OnClick({R.id.actionbar_tv_right,R.id.actionbar_back_iv,R.id.share_earn_change,R.id.go_buy_vip})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.actionbar_tv_right:
            myStartActivity(ScreenAdHistoryActivity.class);
            break;
        case R.id.actionbar_back_iv:
            finish();
            break;
        case R.id.share_earn_change:
            myStartActivity(ScreenAdAddActivity.class);
            break;
        case R.id.go_buy_vip:
            myStartActivity(AdActivity.class);
            break;
        default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Fetches the remaining hours and writes them straight to tv_hour; on failure the previously
     * shown value stays.
     */
    public void getRemainHours() {
        JDDataModel.getRemainHours(new com.renvalor.core.ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer t) {
                tv_hour.setText(""+t);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Starts the given activity with an explicit intent that carries no extras.
     */
    private void myStartActivity(Class<?> toActivity) {
        startActivity(new Intent().setClass(mContext, toActivity));
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    /**
     * Shows the loading dialog unless it is already visible, then fetches MyProxyInfo and
     * dismisses the dialog on both outcomes. On success the result is kept in mProxyInfo and
     * passed to setUIDate; on failure the error text is toasted.
     */
    private void applyProxy() {
        if (!mLoadding.isShowing() && mLoadding != null) {
            mLoadding.show();
        }
        JDDataModel.getMyProxyInfo(new ResponseCallback<MyProxyInfo>() {
            @Override
            public void onSuccess(MyProxyInfo proxyCode) {
                if (mLoadding != null && mLoadding.isShowing()) {
                    mLoadding.dismiss();
                }
                mProxyInfo = proxyCode;
                setUIDate(proxyCode);
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(ScreenAdDetailActivity.this, error);
                if (mLoadding != null && mLoadding.isShowing()) {
                    mLoadding.dismiss();
                }
            }
        });
    }

    /**
     * Uses the same loading-dialog pattern for JDDataModel.proxyMyData, but the response is
     * neither stored nor shown; both callbacks only dismiss the dialog.
     */
    private void getMydata() {
        if (!mLoadding.isShowing() && mLoadding != null) {
            mLoadding.show();
        }
        JDDataModel.proxyMyData(new ResponseCallback<TeamDataCode>() {
            @Override
            public void onSuccess(TeamDataCode data) {
                if (mLoadding != null && mLoadding.isShowing()) {
                    mLoadding.dismiss();
                }
            }

            @Override
            public void onFailure(String error) {
                if (mLoadding != null && mLoadding.isShowing()) {
                    mLoadding.dismiss();
                }
            }
        });
    }

    /**
     * Resets all paging state and requests page one as a refresh. The row list is cleared at once,
     * before the response arrives, while the adapter keeps showing its old rows until updata
     * replaces them.
     */
    public void onRefreshChatDate() {
        mChatOrderCodes.clear();
        loadSize = 0;
        canLoadMore = true;
        PAGE = 1;
        initData(true);
    }

    /**
     * Makes the same two calls onResume makes, for callers outside the lifecycle.
     */
    public void refresh() {
        getRemainHours();
        onRefreshChatDate();
    }

    /**
     * Requests the page held in PAGE with ROWS rows. With isRefresh true, the adapter's contents
     * are replaced and the pull header is stopped. Otherwise rows are appended, and the footer is
     * either stopped or, once the total is reached, switched to its load-complete state.
     */
    private void initData(final boolean isRefresh) {
        HttpDataModel.getUserScreenList(PAGE, ROWS, new ResponseCallback<ScreenAdListCode>() {
            @Override
            public void onSuccess(ScreenAdListCode data) {
                ArrayList<ScreenAdContentCode> rows = data.getRows();
                mChatOrderCodes.addAll(rows);
                int total = data.getTotal();
                loadSize += rows.size();
                // Example: a total of 45 with 20-row pages gives loadSize 20, 40, then 45, so
                // canLoadMore goes true, true, false, and the third request marks the list
                // complete.
                canLoadMore = total > loadSize;
                if (isRefresh) {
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
                // Hides the whole refresh view when no rows have arrived since the last refresh.
                if (mChatOrderCodes.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {
                // Every error is toasted except one message, which is matched by exact text.
                if (!error.equals("身份验证失败")) {
                    ToastUtils.showToast(mContext, error);
                }
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // Undoes the increment made in onLoadMore, so the next load-more asks for the
                    // same page again.
                    PAGE--;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

    private void setUIDate(MyProxyInfo proxyCode) {
    }

    /**
     * Runs on the main thread for each MyFramChangeInfo event posted while registered and closes
     * this screen without reading the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(MyFramChangeInfo info){
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
