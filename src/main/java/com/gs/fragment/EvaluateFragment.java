/*
 * Shows a paged list of evaluations for one product in a RecyclerView inside a pull-to-refresh
 * XRefreshView, with an empty-state layout used when no row has loaded. Callers create it through
 * getInstant. In onCreateView, getArgument reads those arguments, initView builds the list and
 * myListener hooks refresh and load-more. Every onResume and every pull restarts from page 1
 * through onRefreshDate, while load-more advances PAGE and calls initData again. The shared fields
 * PAGE, loadSize and canLoadMore decide which page is requested next and whether more remain.
 */
package com.gs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.EvaluateCode;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.EvaluateAdapter;
import com.gs.util.ToastUtils;

public class EvaluateFragment extends Fragment{

    public static final String TYPE_KEY = "type";
    public static final String PRODUCT_KEY = "product_id";

    @BindView(R.id.buy_bill_recyclerview) RecyclerView mBuyBillRecyclerView;
    @BindView(R.id.xrefreshview) XRefreshView mXRefreshView;
    @BindView(R.id.empty_bill_ll) LinearLayout emptyBillLl;

    /**
     * Page number sent with each request, starting at 1. Load-more increments it and a failed
     * load-more steps it back, so the next attempt asks for the same page again.
     */
    private int PAGE = 1;
    private static int ROWS = 20;

    private int mDataType;
    private EvaluateAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private String mProductID;
    /**
     * True while the server total exceeds loadSize; onLoadMore does nothing once it is false.
     */
    boolean canLoadMore;
    /**
     * Rows received since the last refresh, compared against the server total after each page.
     */
    private int loadSize;

    /**
     * Packs the data type and product id into the arguments Bundle, where getArgument reads them
     * back, including after the framework recreates the fragment.
     */
    public static Fragment getInstant(int intType,String productId) {

        EvaluateFragment fragment=new EvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY,intType);
        bundle.putString(PRODUCT_KEY,productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getArgument() {

        if (getArguments() != null) {

            // The product id is read only when the type key is present; without that key mDataType
            // stays 0 and mProductID stays null.
            if (getArguments().containsKey(TYPE_KEY)) {
                mDataType = getArguments().getInt(TYPE_KEY);
                mProductID = getArguments().getString(PRODUCT_KEY);
            }
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_fruit,container,false);
        ButterKnife.bind(this,view);

        getArgument();
        initView();
        myListener();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Undoes a setLoadComplete(true) left by an earlier load that reached the last row, then
        // reloads from page 1.
        mXRefreshView.setLoadComplete(false);
        onRefreshDate();
    }

    private void initView() {

        mLayoutManager = new LinearLayoutManager(getActivity());
        mBuyBillRecyclerView.setLayoutManager(mLayoutManager);
        mBuyBillRecyclerView.setHasFixedSize(true);
        mBuyBillRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new EvaluateAdapter(getActivity());
        mBuyBillRecyclerView.setAdapter(mAdapter);

        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
    }

    public void onRefreshDate() {

        loadSize = 0;
        canLoadMore = true;
        PAGE = 1;
        initData(true,mProductID);
    }

    private void initData(final boolean isRefresh,String productId) {

        JDDataModel.evaluateList(PAGE, ROWS,productId, mDataType,new ResponseCallback<EvaluateCode>() {
            @Override
            public void onSuccess(EvaluateCode response) {

                // Example: with total 45 and ROWS 20, loadSize is 20 after page 1 and 40 after
                // page 2, both below 45, so canLoadMore stays true. Page 3 brings loadSize to 45,
                // canLoadMore becomes false and the view is marked complete.
                int total =response.getTotal();
                loadSize = loadSize + response.getRows().size();
                canLoadMore = total > loadSize;

                if (isRefresh) {
                    mAdapter.updata(response.getRows(), canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mAdapter.addAll(response.getRows(), canLoadMore);

                    if (canLoadMore) {
                        Log.i("EvaluateFragmetn","stopLoadMore ====== ");
                        mXRefreshView.stopLoadMore();
                    } else {
                        Log.i("EvaluateFragmetn","setLoadComplete ====== ");
                        mXRefreshView.setLoadComplete(true);
                    }
                }

                // The empty layout replaces the list only when no row has arrived since the last
                // refresh.
                if (loadSize >0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    emptyBillLl.setVisibility(View.GONE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                    emptyBillLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String message) {

                ToastUtils.showToast(getActivity(),message);
                // Any failure makes the empty layout visible, while the list's visibility is left
                // as it was.
                emptyBillLl.setVisibility(View.VISIBLE);
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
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

                Log.i("EvaluateFragmetn","onRefresh ====== ");
                mXRefreshView.setLoadComplete(false);
                onRefreshDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                // The guard keeps PAGE from advancing once the total has been reached.
                if (canLoadMore) {
                    Log.i("EvaluateFragmetn","onLoadMore ====== ");
                    PAGE++;
                    initData(false,mProductID);
                }
            }

        });
    }
}
