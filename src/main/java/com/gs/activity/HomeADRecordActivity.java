/*
 * Shows the advertisement records for the item id passed in the intent, in a paged list that
 * supports pull to refresh. onCreate sets up the list, loads the first page and then installs the
 * refresh and load-more listeners. The paging state (PAGE, loadSize, canLoadMore, adRecords) is
 * shared by two paths. A refresh resets it and fetches page 1. A load-more increments PAGE first
 * and rolls it back if the request fails. Each successful response adds its rows and compares the
 * server's total with the rows loaded so far to decide whether more pages exist. It then shows
 * either the list or the empty view.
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
import com.renvalor.model.models.ADRecordCode;
import com.renvalor.model.models.HomeRecordInfo;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.HomeADRecordAdapter;
import com.gs.base.BaseActivity;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

public class HomeADRecordActivity extends BaseActivity {
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.date_empty_linearlaout)
    LinearLayout mCommEmptyLL;
    @BindView(R.id.record_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView title;
    private HomeADRecordAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private Context mContext = this;
    private ArrayList<HomeRecordInfo> adRecords;
    /**
     * Counts the rows received since the last refresh and is compared with the server total.
     */
    private int loadSize;
    private String mItemId;
    /**
     * PAGE is static, so every instance of this activity shares it. It starts at 1 and
     * onRefreshDate sets it back to 1. ROWS is the page size sent with each request.
     */
    private static int PAGE = 1;
    private static int ROWS = 20;
    private boolean canLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ad_record);
        ButterKnife.bind(this);
        initView();
        onRefreshDate();
        myListener();
    }

    private void initView() {
        adRecords = new ArrayList<>();
        title.setText("广告记录");
        mItemId = this.getIntent().getStringExtra("item_id");
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new HomeADRecordAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
    }

    @Override
    protected void onResume() {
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

    public void onRefreshDate() {
        // The accumulated rows and counters are cleared before page 1 is fetched again, so a
        // refresh does not add duplicates.
        adRecords.clear();
        loadSize = 0;
        canLoadMore = true;
        PAGE = 1;
        getHomeADRecord(true);
    }

    private void getHomeADRecord(final boolean isRefresh) {
        // The callback captures isRefresh, so the response knows whether to replace the adapter
        // contents or append to them.
        JDDataModel.getHomeADRecord(mItemId, PAGE, ROWS, new ResponseCallback<ADRecordCode>() {
            @Override
            public void onSuccess(ADRecordCode data) {
                adRecords.addAll(data.getmRows());
                int total = data.getmTotal();
                loadSize += data.getmRows().size();
                // With a total of 45 and pages of 20, the rows loaded go 20, 40, 45. More pages
                // are reported after the first two requests and none after the third.
                canLoadMore = total > loadSize;
                if (isRefresh) {
                    mAdapter.updata(data.getmRows(), canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mAdapter.addAll(data.getmRows(), canLoadMore);
                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        // Once every row is loaded, further load-more requests are stopped until a
                        // refresh clears this flag.
                        mXRefreshView.setLoadComplete(true);
                    }
                }
                // The choice between list and empty view uses all rows loaded so far, not just
                // this page, so an empty later page keeps the list visible.
                if (adRecords.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    mCommEmptyLL.setVisibility(View.GONE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                    mCommEmptyLL.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(mContext, msg);
                // A failure shows the empty view, but the list is not hidden, so rows already
                // loaded stay visible.
                mCommEmptyLL.setVisibility(View.VISIBLE);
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
                // This clears a previous end-of-data state so that load-more works again after the
                // refresh.
                mXRefreshView.setLoadComplete(false);
                onRefreshDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // PAGE is advanced before the request, because getHomeADRecord reads it when it
                // builds the request.
                PAGE++;
                getHomeADRecord(false);
            }
        });
    }
}
