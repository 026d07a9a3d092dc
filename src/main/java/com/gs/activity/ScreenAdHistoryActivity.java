/*
 * Shows a paged ad history list fetched with HttpDataModel.getAdHistoryList, using the same
 * refresh and load-more scheme as the detail screen. onRefreshChatDate resets PAGE, loadSize,
 * canLoadMore and the row list before asking for page one. Load-more advances PAGE, and initData
 * either replaces or appends the adapter's rows. Unlike the detail screen, the list loads once in
 * onCreate and then only on pull-down, not on every resume. The paging fields are declared below
 * the view setup, but their initialisers run before onCreate, so they are ready when initView
 * runs.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.go.chatlib.util.StatusBarUtil;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.TeamDataCode;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.AdHistoryAdapter;
import com.gs.base.BaseActivity;
import com.gs.beans.ScreenAdHistoryContentCode;
import com.gs.beans.ScreenAdHistoryListCode;
import com.gs.core.MyItemClickListener;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Item clicks reported through MyItemClickListener are ignored by the empty onItemClick.
 */
public class ScreenAdHistoryActivity extends BaseActivity implements MyItemClickListener {

    @BindView(com.go.chatlib.R.id.actionbar_tv_title) TextView title;
    @BindView(R.id.xrefreshview) XRefreshView mXRefreshView;
    @BindView(R.id.circle_recycler_view) RecyclerView recyclerView;
    private Context mContext = this;
    private LoadingProgress mLoadding;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_history);
        ButterKnife.bind(this);
        // initView must run first because it creates mChatOrderCodes, which onRefreshChatDate
        // clears.
        initView();
        onRefreshChatDate();
    }

    private void initView() {
        mLoadding = new LoadingProgress(this);
        title.setText("开屏历史记录");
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
        mFriendCircleAdapter = new AdHistoryAdapter(this,1);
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
        // Pull-down clears the load-complete state set when the last page arrived, then reloads
        // from page one. Load-more increments PAGE before initData reads it.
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
    }

    @Override
    public void onItemClick(View view, int position) {

    }
    /**
     * Only the left action-bar item is bound here, and it closes the screen.
     */
    @OnClick({R.id.actionbar_tv_left})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.actionbar_tv_left:
            finish();
            break;
        default:
                break;
        }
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
     * True while the server total exceeds the rows received since the last refresh; decides how
     * the footer is stopped after a load-more.
     */
    private boolean canLoadMore = true;

    /**
     * Static, so it is shared by every instance of this activity but is separate from
     * ScreenAdDetailActivity's PAGE. It is reset to 1 on refresh, incremented on load-more and
     * decremented when a load-more fails.
     */
    private static int PAGE = 1;
    private static int ROWS = 20;

    /**
     * Rows received since the last refresh, compared with the server total.
     */
    private int loadSize;
    private ArrayList<ScreenAdHistoryContentCode> mChatOrderCodes;
    private AdHistoryAdapter mFriendCircleAdapter;

    /**
     * Shows the loading dialog unless it is already visible, calls JDDataModel.proxyMyData, and
     * only dismisses the dialog when either callback runs; the data is not used.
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
     * Clears the row list and paging counters before requesting page one, so the counts in
     * initData start from zero.
     */
    public void onRefreshChatDate() {
        mChatOrderCodes.clear();
        loadSize = 0;
        canLoadMore = true;
        PAGE = 1;
        initData(true);
    }

    /**
     * Requests the page in PAGE with ROWS rows. A refresh replaces the adapter's rows and stops
     * the header. A load-more appends the rows, then stops the footer or marks the list complete.
     */
    private void initData(final boolean isRefresh) {
        HttpDataModel.getAdHistoryList(PAGE, ROWS, new ResponseCallback<ScreenAdHistoryListCode>() {
            @Override
            public void onSuccess(ScreenAdHistoryListCode data) {
                ArrayList<ScreenAdHistoryContentCode> rows = data.getRows();
                mChatOrderCodes.addAll(rows);
                int total = data.getTotal();
                loadSize += rows.size();
                // Example: a total of exactly 20 gives loadSize 20 after the first page, so
                // canLoadMore is false at once and no further page is expected.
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
                // Hides the refresh view entirely when the history is empty.
                if (mChatOrderCodes.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {
                // Toasts every error except one message, matched by exact text.
                if (!error.equals("身份验证失败")) {
                    ToastUtils.showToast(mContext, error);
                }
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // Rolls back the load-more increment so the same page is requested on the next
                    // attempt.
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

}
