/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. onCreate
 * binds the views, sets up the list, loads the first page and only then installs the refresh
 * listener. Each page is fetched by getUserBills using PAGE and ROWS. On success the records are
 * appended to mRewardCode, loadSize grows, and canLoadMore is set by comparing loadSize with the
 * total the server reports. A pull-down resets this state through onRefreshDate; a load-more
 * increments PAGE first, and a failed request rolls that increment back.
 */
package com.gs.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.RewardCode;
import com.renvalor.model.models.RewardRecordCode;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.CashRecordAdapter;
import com.gs.base.BaseActivity;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

public class CashRecordActivity extends BaseActivity{
    @BindView(R.id.actionbar_tv_title)
    TextView title;
    // 显示提现记录
    @BindView(R.id.bill_recycler_view)
    RecyclerView mBillRecyclerView;
    // 数据为空信息提示
    @BindView(R.id.date_empty_linearlaout)
    LinearLayout mCommEmptyLL;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    private LinearLayoutManager mLayoutManager;
    private CashRecordAdapter mAdapter;
    private Context mContext = this;

    ArrayList<RewardCode> mRewardCode;

    private int loadSize; // 已经加载的条数
    boolean canLoadMore; // 是否可以加载
    /**
     * PAGE and ROWS are static, so they are shared by every instance and outlive the activity.
     * onRefreshDate sets PAGE back to 1 so that each fresh load starts at the first page.
     */
    private static int PAGE = 1;
    private static int ROWS = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_bills);
        ButterKnife.bind(this);
        initView();
        onRefreshDate();
        myListener();
    }


    private void initView() {
        mRewardCode = new ArrayList<>();
        title.setText("提现记录");
        mLayoutManager = new LinearLayoutManager(this);
        mBillRecyclerView.setLayoutManager(mLayoutManager);
        mBillRecyclerView.setHasFixedSize(true);
        mBillRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CashRecordAdapter();
        mBillRecyclerView.setAdapter(mAdapter);
        // 设置刷新风格
        mXRefreshView.setPullRefreshEnable(true); // 是否启用下拉刷新
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
    }

    @OnClick({R.id.actionbar_img_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            default:
                break;
        }
    }

    public void onRefreshDate() {
        // The list and the counters are reset before the request, so canLoadMore after a refresh
        // depends only on the first page that comes back.
        mRewardCode.clear();
        loadSize = 0;
        canLoadMore = true;
        PAGE = 1;
        getUserBills(true);
    }

    //查询提现记录
    private void getUserBills(final boolean isRefresh) {
        JDDataModel.getCashRecord(PAGE, ROWS, new ResponseCallback<RewardRecordCode>() {
            @Override
            public void onSuccess(RewardRecordCode rewardRecordCodeDto) {
                mRewardCode.addAll(rewardRecordCodeDto.getRewardCodes());
                int total = rewardRecordCodeDto.getTotal();// 可以加载的总条数
                loadSize = loadSize + rewardRecordCodeDto.getRewardCodes().size();
                // 判断是否加载完毕
                canLoadMore = total > loadSize ? true : false;

                // A refresh replaces the adapter's contents, while a load-more appends to them.
                // Each path ends the matching refresh or load animation.
                if (isRefresh) {
                    // 需要刷新
                    mAdapter.update(rewardRecordCodeDto.getRewardCodes(), canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    // 加载更多
                    mAdapter.addAll(rewardRecordCodeDto.getRewardCodes(), canLoadMore);
                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        // Marks the list as fully loaded once the last page arrives. onRefresh
                        // clears this flag before reloading.
                        mXRefreshView.setLoadComplete(true);
                    }
                }

                // 数据为空时显示数据为空
                if (mRewardCode.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    mCommEmptyLL.setVisibility(View.GONE);

                } else {
                    mXRefreshView.setVisibility(View.GONE);
                    mCommEmptyLL.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errorMes) {
                ToastUtils.showToast(mContext, errorMes);
                mCommEmptyLL.setVisibility(View.VISIBLE);
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // Undoes the PAGE increment made in onLoadMore, so the next load-more requests
                    // the same page again. mRewardCode and loadSize are unchanged on failure.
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
                mXRefreshView.setLoadComplete(false);
                onRefreshDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // PAGE is advanced before the fetch. If the request fails, onFailure steps it
                // back.
                PAGE++;
                getUserBills(false);

            }
        });
    }
}
