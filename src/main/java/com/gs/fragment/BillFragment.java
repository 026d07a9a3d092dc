/*
 * Shows a paged list of orders of one type, with pull-to-refresh and silent load-more through
 * XRefreshView. onResume and a pull both clear the load-complete flag and request page 1.
 * onLoadMore raises PAGE and requests that page. A successful response adds its rows to mOrderCode
 * and sets canLoadMore by comparing the server total with the rows held, then shows either the
 * list or the empty layout. mOrderCode keeps the rows in the order the adapter received them, so a
 * click position maps to an order ID that is passed to BillBuyDetailsActivity. getArgument must
 * run before the first request so that mDataType holds the chosen type.
 */
package com.gs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.BillCode;
import com.renvalor.model.models.OrderCode;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.activity.BillBuyDetailsActivity;
import com.gs.adapter.BillAdapter;
import com.gs.core.MyItemClickListener;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

/**
 * 描述：订单界面：我的所有的订单
 */

public class BillFragment extends Fragment implements MyItemClickListener {

    @BindView(R.id.buy_bill_recyclerview) RecyclerView mBuyBillRecyclerView;
    @BindView(R.id.xrefreshview) XRefreshView mXRefreshView;
    private BillAdapter mAdapter;
    @BindView(R.id.empty_bill_ll) LinearLayout emptyBillLl;
    ArrayList<OrderCode> mOrderCode;
    /**
     * PAGE belongs to this BillFragment instance. It is reset to 1 by a
     * successful refresh and increased by onLoadMore.
     */
    private int PAGE = 1;
    /**
     * Page size sent with every request. It is shared by every instance because it is static.
     */
    private static int ROWS = 20;
    private LinearLayoutManager mLayoutManager;
    /**
     * True while the server total is larger than the number of rows held in mOrderCode.
     */
    boolean canLoadMore;
    /**
     * Replaced with the newest instance on every getInstant call; nothing in this class reads it.
     */
    private static BillFragment n_fragment;
    private int mDataType; //标注要获取的类型

    /**
     * Stores the bill type under "type_key"; getArgument reads the same literal key.
     */
    public static Fragment getInstant(int billType) {
        n_fragment = new BillFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_key", billType);
        n_fragment.setArguments(bundle);
        return n_fragment;
    }

    /**
     * With no arguments, or no key, mDataType keeps its default of 0, and "0" is sent as the type.
     */
    private void getArgument() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("type_key")) {
            mDataType = bundle.getInt("type_key");
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fruit, container, false);
        ButterKnife.bind(this, v);
        getArgument();
        initView();
        myListener();
        return v;
    }

    @Override public void onResume() {
        super.onResume();
        // Clears the completed state that an earlier last page may have set, so load-more works
        // again after this refresh.
        mXRefreshView.setLoadComplete(false);
        onRefreshDate();
    }

    private void initView() {
        // Created here, before any request, because both callbacks read and change this list.
        mOrderCode = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mBuyBillRecyclerView.setLayoutManager(mLayoutManager);
        mBuyBillRecyclerView.setHasFixedSize(true);
        mBuyBillRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the refresh view and mode 0; BuyBillFragment passes 1 to the same
        // adapter.
        mAdapter = new BillAdapter(getActivity(), mXRefreshView, 0);
        mBuyBillRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
    }

    /**
     * Page 1 is requested. The list is cleared and PAGE reset on success, so the first page is not
     * appended to the old rows.
     */
    public void onRefreshDate() {
        initData(true);
    }

    private void initData(final boolean isRefresh) {
        // A refresh always asks for page 1 but leaves PAGE alone until success, so a failed
        // refresh keeps the current paging. mDataType is sent as a string.
        JDDataModel.billList(isRefresh ? 1 : PAGE, ROWS, mDataType + "", new ResponseCallback<BillCode>() {

            @Override public void onSuccess(BillCode billCode) {
                if (isRefresh) {
                    mOrderCode.clear();
                    PAGE = 1;
                }
                // Rows from every page are collected here, so mOrderCode.size() is the total
                // number of rows loaded.
                mOrderCode.addAll(billCode.getRows());
                int allCount = billCode.getTotal();
                // Example with total 45 and ROWS 20: after a refresh 45 > 20 is true; after page
                // 2, 45 > 40 is true; after page 3, 45 > 45 is false and loading stops.
                canLoadMore = allCount > mOrderCode.size();
                if (isRefresh) {
                    // Only the rows of this page reach the adapter: after a refresh they go to
                    // updata, after a load-more they go to addAll.
                    mAdapter.updata(billCode.getRows(), canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mAdapter.addAll(billCode.getRows(), canLoadMore);
                    // If no more rows remain, the view is marked complete rather than just
                    // stopped; onResume and onRefresh undo this with setLoadComplete(false).
                    if (canLoadMore) mXRefreshView.stopLoadMore();
                    else mXRefreshView.setLoadComplete(true);
                }
                // Visibility depends on all rows held, not on this page, so an empty later page
                // does not hide rows already shown.
                if (mOrderCode.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    emptyBillLl.setVisibility(View.GONE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                    emptyBillLl.setVisibility(View.VISIBLE);
                }
            }

            // On failure the empty layout is shown only when no rows are held, and the
            // XRefreshView visibility is left as it was.
            @Override public void onFailure(String msg) {
                ToastUtils.showToast(getActivity(), msg);
                if (mOrderCode.isEmpty()) emptyBillLl.setVisibility(View.VISIBLE);
                if (isRefresh) mXRefreshView.stopRefresh();
                else {
                    // Undoes the increase made in onLoadMore, so the next load-more asks for the
                    // same page again; for example, PAGE 3 fails, becomes 2, and the next scroll
                    // asks for 3.
                    PAGE = PAGE - 1;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

    /**
     * The position indexes mOrderCode, which holds the same rows in the same order as the adapter.
     * The detail screen receives the order ID under "order_id".
     */
    @Override public void onItemClick(View view, int position) {
        if (mOrderCode == null) return;
        String orderId = mOrderCode.get(position).getOrderId();
        Intent intent = new Intent(getActivity(), BillBuyDetailsActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }
   @Override
    public void onDestroy() {
        super.onDestroy();
       // The check covers a fragment that is destroyed before onCreateView created the adapter.
       if(mAdapter != null) mAdapter.dismissDialog();
    }
    private void myListener() {
        // A pull-down resets the completed state and refreshes. A load-more raises PAGE before the
        // request, because initData(false) sends PAGE as the page number.
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override public void onRefresh(boolean isPullDown) {
                mXRefreshView.setLoadComplete(false);
                onRefreshDate();
            }

            @Override public void onLoadMore(boolean isSilence) {
                PAGE = PAGE + 1;
                initData(false);
            }
        });
    }

}
