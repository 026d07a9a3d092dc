/*
 * Shows a paged list of the user's coupons of one type, taken from the fragment arguments. Each
 * resume and each pull-down requests page 1. A pull-up first increments PAGE and then requests
 * that page. Each success adds the returned rows to mOrderCode and compares the server total with
 * the rows held to decide whether to allow more loading and whether to show the empty view. A
 * failed load-more moves PAGE back so the same page is asked for again.
 */
package com.gs.fragment;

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

import com.renvalor.core.ResponseCallback;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.CouponAdapter;
import com.gs.beans.YhjCode;
import com.gs.beans.YhjInfo;
import com.gs.core.MyItemClickListener;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;

import java.util.ArrayList;

/**
 *  我的优惠券列表显示界面
 *
 */
public class CouponFragment extends Fragment implements MyItemClickListener {

    /**
     * Each CouponFragment instance keeps its own PAGE. A successful refresh resets it to 1.
     */
    private int PAGE = 1;
    /**
     * Page size shared by all instances: every request asks for 20 rows.
     */
    private static int ROWS = 20;

    /**
     * Arguments key that carries the coupon type from getInstant to getArgument.
     */
    public static final String CCUPON_TYPE_KEY = "coupon_type_key";
    /**
     * Type used when no arguments or no type key are present.
     */
    private int mDataType = 1;
    private static CouponFragment n_fragment = null;
    /**
     * Creates a new fragment on every call with the type in its arguments; the static field keeps
     * only the most recently created one.
     */
    public static Fragment getInstant(int type){
        n_fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CCUPON_TYPE_KEY,type);
        n_fragment.setArguments(bundle);
        return n_fragment;
    }
    private void getArgument(){
        if( getArguments() != null ) {
            if( getArguments().containsKey(CCUPON_TYPE_KEY)) {
                int type = getArguments().getInt(CCUPON_TYPE_KEY);
                mDataType = type;
            }
        }
    }

    @BindView(R.id.buy_bill_recyclerview)
    RecyclerView mBuyBillRecyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.empty_bill_ll)
    LinearLayout emptyBillLl;

    boolean canLoadMore;
    /**
     * Every row loaded since the last successful refresh; its size is compared with the server
     * total and decides the empty view.
     */
    ArrayList<YhjInfo> mOrderCode;

    private LinearLayoutManager mLayoutManager;

    private CouponAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, view);
        // getArgument must run before initView, because the adapter receives mDataType when it is
        // constructed.
        getArgument();
        initView();
        myListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so returning to the screen drops any pages loaded
        // further down.
        onRefreshDate();
    }

    private void initView() {
        mOrderCode = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mBuyBillRecyclerView.setLayoutManager(mLayoutManager);
        mBuyBillRecyclerView.setHasFixedSize(true);
        mBuyBillRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CouponAdapter(getActivity(),mDataType);
        mBuyBillRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        //XRefreshView
        mXRefreshView.setPullRefreshEnable(true);//下拉刷新
        mXRefreshView.setSilenceLoadMore(true);//静默加载更多
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);//设置刷新回弹延时
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);//设置预加载条数

    }

    /**
     * Requests page 1. The accumulated rows and the page are reset on success, so the total
     * comparison starts from zero.
     */
    public void onRefreshDate(){
        // Clears a previous "all loaded" state so pull-up loading works again after the refresh.
        mXRefreshView.setLoadComplete(false);
        initData(true);
    }

    private void initData(final boolean isRefresh) {

        // A refresh always asks for page 1 whatever PAGE holds; only load-more uses PAGE.
        HttpDataModel.userCouponList(isRefresh ? 1 : PAGE, ROWS, mDataType,  new ResponseCallback<YhjCode>() {
            @Override
            public void onSuccess(YhjCode result) {
                if (isRefresh) {
                    mOrderCode.clear();
                    PAGE = 1;
                }
                mOrderCode.addAll(result.getRows());
                int total = result.getTotal();
                //是否加载更多
                canLoadMore = total > mOrderCode.size();

                if (isRefresh) {
                    // A refresh replaces the adapter contents with this page, and load-more
                    // appends to them; both pass canLoadMore along.
                    mAdapter.updata(result.getRows(), canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mAdapter.addAll(result.getRows(), canLoadMore);
                    if (canLoadMore) mXRefreshView.stopLoadMore();
                    else mXRefreshView.setLoadComplete(true);
                }
                if (mOrderCode.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    emptyBillLl.setVisibility(View.GONE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                    emptyBillLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(getActivity(),errorMsg);

                // On failure the empty view is shown only when no rows are held, and the list's
                // visibility is left as it was.
                if (mOrderCode.isEmpty()) emptyBillLl.setVisibility(View.VISIBLE);
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // Undoes the increment made in onLoadMore. Example: PAGE goes from 2 to 3, the
                    // request fails, and PAGE returns to 2, so the next pull-up asks for page 3
                    // again.
                    PAGE -= 1;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void myListener() {
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // 刷新逻辑
                mXRefreshView.setLoadComplete(false);
                onRefreshDate();
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // 加载更多逻辑
                PAGE += 1;
                initData(false);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
