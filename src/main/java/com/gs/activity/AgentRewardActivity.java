/*
 * Shows a paged list of reward entries fetched through JDDataModel.getRewardTeams, with
 * pull-to-refresh and pull-up loading. onCreate binds the views, and initView wires the swipe
 * layout, the RecyclerView and the adapter. Requests are then made only from onRefresh, which
 * resets to page 1, and from onLoadMore, which moves to the next page. Both call getProxyList,
 * whose callback merges the page into mTeamRewardCodes, recomputes canLoadMore from the reported
 * total, and switches load-more, the empty text and the indicators. The page counter is static, so
 * every instance of the activity shares it.
 */
package com.gs.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.TeamRewardCode;
import com.renvalor.model.models.TeamRewardItemCode;
import com.renvalor.recyclerview.swipetoloadlayout.OnLoadMoreListener;
import com.renvalor.recyclerview.swipetoloadlayout.OnRefreshListener;
import com.renvalor.recyclerview.swipetoloadlayout.SwipeToLoadLayout;
import com.gs.adapter.TeamsRewardAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

/**
 * 下拉刷新，上拉加载更多
 */
public class AgentRewardActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, MyItemClickListener {
    @BindView(R.id.actionbar_tv_title)
    TextView mActionTitle;
    @BindView(com.renvalor.nc.R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecycView;
    private Context mContext = this;
    /**
     * Holds every entry received since the last refresh. Only its size is read, to decide whether
     * more pages remain.
     */
    private ArrayList<TeamRewardItemCode> mTeamRewardCodes;
    private TeamsRewardAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * False until the first successful response, so load-more starts disabled. onRefresh sets it
     * to true, and each page recomputes it.
     */
    private boolean canLoadMore;
    /**
     * Static, so the value outlives the activity instance; onRefresh puts it back to 1 before each
     * first-page request. ROWS is the page size sent with every request.
     */
    private static int PAGE = 1;
    private static int ROWS = 20;
    private View footerView; //加载更多的视图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_reward_agent);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({com.renvalor.nc.R.id.actionbar_img_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.renvalor.nc.R.id.actionbar_img_left:
                finish();
                break;
        }
    }

    private void initView() {
        mActionTitle.setText("抽成明细");
        mTeamRewardCodes = new ArrayList<TeamRewardItemCode>();
        // Inflated with the swipe layout as parent but not attached, so it takes that parent's
        // layout params and is added only through setLoadMoreFooterView.
        footerView = getLayoutInflater().inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false);
        if (footerView != null) {
            mSwipeToLoadLayout.setLoadMoreFooterView(footerView);
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mLayoutManager = new LinearLayoutManager(this);
        mRecycView.setLayoutManager(mLayoutManager);
        mRecycView.setHasFixedSize(true);
        mRecycView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new TeamsRewardAdapter(this);
        mRecycView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // canLoadMore is still false here, so load-more stays off until a response reports a total
        // larger than what has been received.
        if (canLoadMore) {
            mSwipeToLoadLayout.setLoadMoreEnabled(true);
        } else {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
        if (mAdapter != null) {
            mAdapter.setCanloadMore(canLoadMore);
        }
        // Turns on the refresh indicator; initView itself sends no request.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    private void getProxyList(final boolean isLoadMore) {
        // Only reachable from onLoadMore, because onRefresh sets canLoadMore to true before
        // calling. It clears a refresh indicator that may still be showing.
        if (!canLoadMore) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        JDDataModel.getRewardTeams(PAGE, ROWS, new ResponseCallback<TeamRewardCode>() {
            @Override
            public void onSuccess(TeamRewardCode teamRewardCode) {
                mTeamRewardCodes.addAll(teamRewardCode.getmTeamRewardCodes());
                int totalSize = teamRewardCode.getmTotal();
                // Example with ROWS 20 and a total of 45: after page 1 the list holds 20 and more
                // is possible, and after page 2 it holds 40. After page 3 it holds 45 and
                // load-more is switched off.
                canLoadMore = totalSize > mTeamRewardCodes.size();
                // A load-more page is appended through the adapter's addAll. A refresh page goes
                // to updata, and that branch also chooses between the empty text and the list.
                if (isLoadMore) {
                    mAdapter.addAll(teamRewardCode.getmTeamRewardCodes(), canLoadMore);
                    mSwipeToLoadLayout.setLoadingMore(false);
                } else {
                    mAdapter.updata(teamRewardCode.getmTeamRewardCodes(), canLoadMore);
                    mSwipeToLoadLayout.setRefreshing(false);
                    // The choice rests on the server total, not the page length, so an empty page
                    // with a non-zero total still shows the list.
                    if (totalSize == 0) {
                        mEmptyTv.setVisibility(View.VISIBLE);
                        mSwipeToLoadLayout.setVisibility(View.GONE);
                    } else {
                        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                        mEmptyTv.setVisibility(View.GONE);
                    }
                }
                if (canLoadMore) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(true);
                } else {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }

            @Override
            public void onFailure(String msg) {
                // The list stays shown and the empty text is left as it was. Only the toast
                // carries the message.
                if (isLoadMore) {
                    // Undoes the increment made in onLoadMore, so the next pull asks for the same
                    // page again.
                    PAGE--;
                    mSwipeToLoadLayout.setLoadingMore(false);
                } else {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                ToastUtils.showToast(mContext, msg);
            }
        });
    }


    @Override
    public void onLoadMore() {
        // Skipped while a refresh is running, so a load-more cannot move PAGE past the 1 that
        // onRefresh has just set.
        if (!mSwipeToLoadLayout.isRefreshing()) {
            PAGE++;
            getProxyList(true);
        }
    }

    @Override
    public void onRefresh() {
        // Clearing first means the size comparison in onSuccess counts only entries from this
        // refresh onward.
        mTeamRewardCodes.clear();
        canLoadMore = true;
        PAGE = 1;
        getProxyList(false);
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
