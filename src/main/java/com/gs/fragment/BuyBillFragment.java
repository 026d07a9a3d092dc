/*
 * Shows a paged list of bought orders of one type, with pull-to-refresh and silent load-more
 * through XRefreshView. onResume and a pull both clear the load-complete flag and request page 1.
 * onLoadMore raises PAGE and requests the next page. A successful response adds its rows to
 * mOrderCode and to the running loadSize count, and sets canLoadMore when the server total is
 * still larger. A click position indexes mOrderCode and opens BillDetailsActivity with that order
 * ID. getArgument has to run before the first request, because mDataType is sent with every
 * request.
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
import com.gs.activity.BillDetailsActivity;
import com.gs.adapter.BillAdapter;
import com.gs.core.MyItemClickListener;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

public class BuyBillFragment extends Fragment implements MyItemClickListener {

    @BindView(R.id.buy_bill_recyclerview) RecyclerView mBuyBillRecyclerView;
    @BindView(R.id.xrefreshview) XRefreshView mXRefreshView;
    private BillAdapter mAdapter;
    @BindView(R.id.empty_bill_ll) LinearLayout emptyBillLl;
    ArrayList<OrderCode> mOrderCode;
    /**
     * Each BuyBillFragment instance keeps its own PAGE counter. It is reset by a
     * successful refresh and increased by onLoadMore.
     */
    private int PAGE = 1;
    /**
     * Page size for every request, shared across instances because it is static. With a total of
     * 25, pages hold 10, 10 and 5 rows.
     */
    private static int ROWS = 10;
    private LinearLayoutManager mLayoutManager;
    /**
     * Derived from loadSize after each successful response; it decides whether the adapter and
     * refresh view keep offering more rows.
     */
    boolean canLoadMore;
    /**
     * Running count of rows received since the last successful refresh. It tracks
     * mOrderCode.size(), but is kept separately.
     */
    private int loadSize;
    /**
     * Replaced by the newest instance on every getInstant call; nothing in this class reads it.
     */
    private static BuyBillFragment n_fragment;
    private int mDataType; //标注要获取的类型

    /**
     * Stores the bill type under "type_key", the key getArgument reads back.
     */
    public static Fragment getInstant(int billType) {
        n_fragment = new BuyBillFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_key", billType);
        n_fragment.setArguments(bundle);
        return n_fragment;
    }

      /**
       * With no arguments or no key, mDataType stays 0, and "0" is sent as the type.
       */
      private void getArgument() {
        Bundle bundle = getArguments();
        if(bundle != null )
          if(bundle.containsKey("type_key"))
        mDataType = bundle.getInt("type_key");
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
        // Clears the completed state left by an earlier last page, so load-more can run again
        // after this refresh.
        mXRefreshView.setLoadComplete(false);
        onRefreshBuyBill();
    }

    private void initView() {
        mOrderCode = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mBuyBillRecyclerView.setLayoutManager(mLayoutManager);
        mBuyBillRecyclerView.setHasFixedSize(true);
        mBuyBillRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets mode 1 here; BillFragment passes 0 to the same adapter class.
        mAdapter = new BillAdapter(getActivity(), mXRefreshView, 1);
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
     * Page 1 is requested. The count, list and PAGE are reset on success. loadSize must return to
     * 0, or canLoadMore would compare against rows from an earlier load.
     */
    public void onRefreshBuyBill() {
        initData(true);
    }

    private void initData(final boolean isRefresh) {
        // A refresh always requests page 1 without changing PAGE, which is reset only when the
        // response succeeds.
        JDDataModel.buyBillList(isRefresh ? 1 : PAGE, ROWS, mDataType + "", new ResponseCallback<BillCode>() {

            @Override public void onSuccess(BillCode billCode) {
                if (isRefresh) {
                    mOrderCode.clear();
                    loadSize = 0;
                    PAGE = 1;
                }
                mOrderCode.addAll(billCode.getRows());
                int allCount = billCode.getTotal();
                loadSize = loadSize + billCode.getRows().size();
                // Example with total 25: after a refresh loadSize is 10 and 25 > 10; after page 2
                // it is 20, still more; after page 3 it is 25, so canLoadMore becomes false.
                canLoadMore = allCount > loadSize;
                if (isRefresh) {
                    // Only this page's rows reach the adapter: updata after a refresh, addAll
                    // after a load-more, each with the new canLoadMore.
                    mAdapter.updata(billCode.getRows(), canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mAdapter.addAll(billCode.getRows(), canLoadMore);
                    // On the last page the view is marked complete instead of only stopping; the
                    // refresh paths reset this with setLoadComplete(false).
                    if (canLoadMore) mXRefreshView.stopLoadMore();
                    else mXRefreshView.setLoadComplete(true);
                }
                // Decided by all rows held, so a later empty page leaves earlier rows visible.
                if (mOrderCode.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    emptyBillLl.setVisibility(View.GONE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                    emptyBillLl.setVisibility(View.VISIBLE);
                }
            }

            // On failure the empty layout is shown only when no rows are held, and the
            // XRefreshView visibility is left unchanged.
            @Override public void onFailure(String msg) {
                ToastUtils.showToast(getActivity(), msg);
                if (mOrderCode.isEmpty()) emptyBillLl.setVisibility(View.VISIBLE);
                if (isRefresh) mXRefreshView.stopRefresh();
                else {
                    // Undoes the increase from onLoadMore so that a later scroll retries the same
                    // page; the guard keeps PAGE at 1 or higher.
                    if (PAGE > 1) PAGE = PAGE - 1;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

    /**
     * Positions line up with mOrderCode because a refresh clears it and a load-more appends in the
     * same order as the adapter. The order ID is passed under "order_id".
     */
    @Override public void onItemClick(View view, int position) {
        if (mOrderCode == null) return;
        String orderId = mOrderCode.get(position).getOrderId();
        Intent intent = new Intent(getActivity(), BillDetailsActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    private void myListener() {
        // A pull resets the completed state and reloads page 1. A load-more raises PAGE first,
        // because initData(false) sends PAGE as the page to fetch.
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override public void onRefresh(boolean isPullDown) {
                mXRefreshView.setLoadComplete(false);
                onRefreshBuyBill();
            }

            @Override public void onLoadMore(boolean isSilence) {
                PAGE = PAGE + 1;
                initData(false);
            }
        });
    }

}
