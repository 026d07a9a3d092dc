/*
 * Shows a paged list of quotes for the demand id from the "demand_id" extra, with pull-to-refresh
 * and load-more. onResume puts the layout into its refreshing state; onRefresh resets the paging
 * counters and requests page 1, and onLoadMore advances PAGE and appends. Each success updates the
 * header, mQuoteBosRows, loadSize and canLoadMore, then enables or disables load-more. A failed
 * load-more steps PAGE back so the same page is asked for again. Tapping a row opens
 * OfferUserDetailsActivity for that quote.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.QuoteBOSInfo;
import com.renvalor.model.info.QuoteBOSRows;
import com.renvalor.model.models.PurchaseListCode;
import com.renvalor.recyclerview.swipetoloadlayout.OnLoadMoreListener;
import com.renvalor.recyclerview.swipetoloadlayout.OnRefreshListener;
import com.renvalor.recyclerview.swipetoloadlayout.SwipeToLoadLayout;
import com.gs.adapter.OfferQuoteListAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

/**
 * 采购报价列表
 */
public class PurchaseOfferListActivity extends BaseActivity implements OnRefreshListener
        , OnLoadMoreListener, MyItemClickListener {

    /**
     * Static, so its value is shared across instances; a 1-based page index reset in onRefresh,
     * raised in onLoadMore and lowered after a failed load-more.
     */
    private static int PAGE = 1;
    /**
     * Rows requested per page.
     */
    private static int ROWS = 20;
    @BindView(R.id.actionbar_tv_title)
    TextView title;
    @BindView(com.renvalor.nc.R.id.offer_title_tv)
    TextView mOfferTitleTv;
    @BindView(com.renvalor.nc.R.id.push_num_tv)
    TextView mPushNumTv;
    @BindView(com.renvalor.nc.R.id.offer_num)
    TextView mOfferrNum;
    @BindView(com.renvalor.nc.R.id.offer_speci_tv)
    TextView mOfferSpeciTv;
    @BindView(com.renvalor.nc.R.id.offer_no_tv)
    TextView mOfferNo;
    @BindView(R.id.swipe_target)
    RecyclerView _recyview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(com.renvalor.nc.R.id.comm_empty)
    LinearLayout emptyBillLl;

    private View footerView;

    /**
     * False at creation, so initControls disables load-more until a response reports more rows.
     */
    private boolean canLoadMore;

    private LayoutInflater inflater;

    private LinearLayoutManager mLayoutManager;
    private OfferQuoteListAdapter mAdapter;
    private ArrayList<QuoteBOSRows> mQuoteBosRows;

    private String mDemandId;
    /**
     * Rows received since the last refresh, compared against the server's total.
     */
    private int loadSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_purchase_offer_list);
        ButterKnife.bind(this);
        initControls();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSwipeToLoadLayout.setRefreshing(true);
    }

    private void initControls() {

        title.setText("采购报价");
        mDemandId = getIntent().getStringExtra("demand_id");
        inflater = LayoutInflater.from(this);
        // Inflated against the layout for its layout parameters but not attached here; the layout
        // takes it as its load-more footer.
        footerView = inflater.inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false);

        if (footerView != null) {
            mSwipeToLoadLayout.setLoadMoreFooterView(footerView);
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mLayoutManager = new LinearLayoutManager(this);
        _recyview.setLayoutManager(mLayoutManager);
        _recyview.setHasFixedSize(true);
        _recyview.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new OfferQuoteListAdapter();
        _recyview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // canLoadMore is still false at this point, so load-more starts disabled.
        if (canLoadMore) {
            mSwipeToLoadLayout.setLoadMoreEnabled(true);
        } else {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }

        if (mAdapter != null) {
            mAdapter.setCanloadMore(canLoadMore);
        }
    }

    @OnClick(com.renvalor.nc.R.id.actionbar_img_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case com.renvalor.nc.R.id.actionbar_img_left:
                this.finish();
                break;
        }
    }

    /**
     * 获取采购报价列表详情
     */
    private void initData(final boolean isLoadMore) {

        // When no further page is expected the refreshing indicator is cleared before the request
        // is sent.
        if (!canLoadMore) {
            mSwipeToLoadLayout.setRefreshing(false);
        }

        // The id is concatenated with an empty string, so a null id is sent as the text "null".
        JDDataModel.myPurchaseQuoteList(PAGE, ROWS, "" + mDemandId, new ResponseCallback<PurchaseListCode>() {
            @Override
            public void onSuccess(PurchaseListCode data) {

                mOfferTitleTv.setText(data.getCategoryName());
                // The push number is shown with a "d" appended.
                mPushNumTv.setText(data.getPushNo() + "d");
                mOfferSpeciTv.setText("规格：" + data.getSpecifications());
                mOfferrNum.setText(data.getOfferNum() + "个报价");
                mOfferNo.setText("采购编号：" + data.getPurchaseNo());

                QuoteBOSInfo mQuoteBosInfos = data.getQuoteBOSInfos();
                // A refresh replaces this field and load-more appends to it, so it holds every row
                // shown in the list.
                ArrayList<QuoteBOSRows> pageRows = mQuoteBosInfos.getRows();
                if (isLoadMore && mQuoteBosRows != null) {
                    mQuoteBosRows.addAll(pageRows);
                } else {
                    mQuoteBosRows = new ArrayList<>(pageRows);
                }
                // With a total of 45 and 20 rows per page, loadSize goes 20, then 40, then 45, and
                // canLoadMore turns false on the third page.
                int totalRows = mQuoteBosInfos.getTotal();
                loadSize = loadSize + pageRows.size();
                canLoadMore = totalRows > loadSize;

                // Load-more appends the page to the adapter, while a refresh replaces its
                // contents.
                if (isLoadMore) {
                    mAdapter.addAll(pageRows, canLoadMore);
                    mSwipeToLoadLayout.setLoadingMore(false);
                } else {
                    mAdapter.updata(pageRows, canLoadMore);
                    mSwipeToLoadLayout.setRefreshing(false);

                    // The empty view is chosen only on refresh; a load-more never hides the list.
                    if (mQuoteBosRows.size() > 0) {
                        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                        emptyBillLl.setVisibility(View.GONE);
                    } else { //判断是否数据为空
                        emptyBillLl.setVisibility(View.VISIBLE);
                        mSwipeToLoadLayout.setVisibility(View.GONE);
                    }
                }

                if (canLoadMore) {//判断是否能加载更多
                    mSwipeToLoadLayout.setLoadMoreEnabled(true);
                } else {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(PurchaseOfferListActivity.this, error);

                // A failure swaps the list for the empty view only when no rows have been loaded.
                if (mQuoteBosRows == null || mQuoteBosRows.isEmpty()) {
                    emptyBillLl.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                }
                // Undoes the increment from onLoadMore so the next attempt requests the same page.
                if (isLoadMore) {
                    PAGE = PAGE - 1;
                    mSwipeToLoadLayout.setLoadingMore(false);
                } else {
                    mSwipeToLoadLayout.setRefreshing(false);
                }

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Ignored while a refresh is running; PAGE is raised before the request.
        if (!mSwipeToLoadLayout.isRefreshing()) {
            PAGE = PAGE + 1;
            initData(true);
        }
    }

    @Override
    public void onRefresh() {
        // Clears the counters so the next success counts rows from page 1 again.
        loadSize = 0;
        canLoadMore = true;
        PAGE = 1;
        initData(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps are ignored until at least one row has loaded.
        if (mQuoteBosRows == null || mQuoteBosRows.isEmpty()) {
            return;

        } else {
            Intent intent = new Intent(this, OfferUserDetailsActivity.class);
            // position indexes mQuoteBosRows, which holds every row loaded since the last refresh.
            intent.putExtra("demand_id", mQuoteBosRows.get(position).getDemandId());
            intent.putExtra("business_id",  mQuoteBosRows.get(position).getBusinessId());
            startActivity(intent);
        }
    }
}
