/*
 * Shows a paged list of interested buyers fetched by HttpDataModel.IntentBuyList, with
 * pull-to-refresh and silent load-more. onRefreshData clears the collected rows, the loaded count
 * and the page number, then loads page 1, and the adapter contents are replaced. onLoadMore
 * advances PAGE and appends the next page. After each reply, canLoadMore is set to whether the
 * server total exceeds the rows loaded so far, and passed to the adapter. An empty-state layout
 * replaces the list whenever no rows are held.
 */
package com.gs.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.ResponseCallback;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.IntentBuyAdapter;
import com.gs.base.BaseActivity;
import com.gs.beans.IntentBuyCode;
import com.gs.beans.IntentBuyInfo;
import com.gs.util.LoadingProgress;
import com.gs.utils.HttpDataModel;

import java.util.ArrayList;

/**
 * Describe:   意向买家
 */

public class IntentBuyActivity extends BaseActivity {

    @BindView(R.id.buy_bill_recyclerview)
    RecyclerView mOfferRecyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.actionbar_img_left)
    ImageView mAbout_left;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mAbout_title;
    @BindView(R.id.empty_bill_ll)
    LinearLayout emptyBillLl;

    private IntentBuyAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private String searchContent;
    /**
     * Collects every row loaded since the last refresh and decides whether the empty view is
     * shown; the adapter receives each page separately.
     */
    private ArrayList<IntentBuyInfo> purchasInfos;
    /**
     * PAGE is static, so it belongs to the class rather than to one screen; onRefreshData resets
     * it to 1 before each first load.
     */
    private static int PAGE = 1;
    private static int ROWS = 20;
    /**
     * Running count of rows received since the last refresh, compared with the server total.
     */
    private int loadSize;

    boolean canLoadMore;
    private LoadingProgress mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intent_buy);
        ButterKnife.bind(this);
        initView();
        myListener();
        // The listener is installed before the first load so pull gestures work as soon as data
        // arrives.
        onRefreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.actionbar_img_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
        }
    }

    private void initView() {
        mLoading = new LoadingProgress(this);
        mAbout_left.setImageResource(com.go.chatlib.R.mipmap.ic_back);
        mAbout_title.setText("意向买家");
        purchasInfos = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new IntentBuyAdapter(this, 2);
        mOfferRecyclerView.setLayoutManager(mLayoutManager);// 布局管理器
        mOfferRecyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能
        mOfferRecyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行不加也行
        mOfferRecyclerView.setAdapter(mAdapter);
        mXRefreshView.setPullRefreshEnable(true);// 设置下拉刷新是否可用
        mXRefreshView.setSilenceLoadMore(true);// 设置静默加载模式
        mXRefreshView.setPullLoadEnable(true);// 设置上拉加载是否可用
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);// 设置禁用下拉刷新时是否移动头部
        mXRefreshView.setPinnedTime(500);// 设置刷新完成以后headerview固定的时间
        mXRefreshView.setMoveForHorizontal(true);// 设置是否可以水平滑动
        mXRefreshView.setPreLoadCount(1);// 设置提前刷新
    }

    public void onRefreshData() {
        // The list, count, flag and page are reset before initData(true), so the refresh reply
        // starts counting from zero.
        purchasInfos.clear();
        loadSize = 0;
        canLoadMore = true;
        PAGE = 1;
        initData(true);
    }

    /**
     * isRefresh picks between replacing the adapter contents and appending to them, and decides
     * which XRefreshView state to end.
     */
    private void initData(final boolean isRefresh) {
        if (mLoading != null) {
            mLoading.show();// 显示加载动画
        }
        HttpDataModel.IntentBuyList(PAGE, ROWS, new ResponseCallback<IntentBuyCode>() {
            @Override
            public void onSuccess(IntentBuyCode intentBuyCode) {
                if (mLoading != null && mLoading.isShowing()) {
                    mLoading.dismiss();// 关闭加载动画
                }
                ArrayList<IntentBuyInfo> intentBuyInfos = intentBuyCode.getRows();
                purchasInfos.addAll(intentBuyInfos);
                int total = intentBuyCode.getmTotal();
                loadSize = loadSize + intentBuyInfos.size();
                // For example, with a total of 45 and 20 rows per page, after page 1 loadSize is
                // 20 and more can load; after page 3 it is 45, so canLoadMore becomes false.
                canLoadMore = total > loadSize;
                if (isRefresh) {
                    mAdapter.updata(intentBuyInfos, canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mAdapter.addAll(intentBuyInfos, canLoadMore);
                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        // setLoadComplete(true) marks the end of the data so no further load-more
                        // fires; onRefresh resets it with setLoadComplete(false).
                        mXRefreshView.setLoadComplete(true);
                    }
                }
                if (purchasInfos.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    emptyBillLl.setVisibility(View.GONE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                    emptyBillLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                // A failure hides the list and shows the empty view only when no rows are loaded.
                if (purchasInfos.isEmpty()) {
                    mXRefreshView.setVisibility(View.GONE);
                    emptyBillLl.setVisibility(View.VISIBLE);
                }
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // This undoes the increment made in onLoadMore, so the next load-more asks for
                    // the same page again.
                    PAGE--;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

    private void myListener() {
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Load-more is re-enabled before reloading, since it may have been marked
                // complete.
                mXRefreshView.setLoadComplete(false);
                onRefreshData();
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
}
