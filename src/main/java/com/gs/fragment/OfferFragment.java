/*
 * Shows a paged, pull-to-refresh list of quote items of one data type and opens a detail screen
 * for the tapped item. getInstant puts the type in the arguments. onCreateView binds the views,
 * reads the type, sets up the list, requests page 1 and attaches the refresh listener, and
 * onResume requests page 1 again. initData is the single request path: a refresh asks for page 1
 * and replaces the rows, and a load-more asks for PAGE and appends them. Both update the adapter,
 * the refresh view's state and the empty placeholder, while purchasInfos keeps the same rows so a
 * click can find its item by position.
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
import com.renvalor.model.info.PurchasItemInfo;
import com.renvalor.model.models.PurchaseItemCode;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.activity.OfferDetailsActivity;
import com.gs.adapter.OfferListAdapter;
import com.gs.core.MyItemClickListener;
import com.gs.util.SharedPreferencesManage;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

public class OfferFragment extends Fragment implements MyItemClickListener {
    /**
     * Holds the last fragment made by getInstant; each call replaces it with a new one.
     */
    private static OfferFragment n_fragment;
    @BindView(R.id.buy_bill_recyclerview)
    RecyclerView mOfferRecyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.empty_bill_ll)
    LinearLayout emptyBillLl;
    private LinearLayoutManager mLayoutManager;
    private OfferListAdapter mAdapter;
    /**
     * Each instance keeps its own page counter, and a refresh resets it to 1.
     */
    private int PAGE = 1;
    /**
     * Page size sent with every request.
     */
    private static int ROWS = 20;
    /**
     * Rows received since the last successful refresh, in the order the adapter shows them;
     * onItemClick indexes it by adapter position.
     */
    private ArrayList<PurchasItemInfo> purchasInfos;
    /**
     * List type sent to the server as a string; it stays 0 when no type argument was given, and
     * only type 0 stores its total in shared preferences.
     */
    private int mDataType;
    /**
     * True while the server total is larger than the number of rows received so far.
     */
    boolean canLoadMore;
    /**
     * Rows received since the last successful refresh, compared with the server total.
     */
    private int loadSize;

    /**
     * The type goes into the arguments bundle, which the framework keeps when it re-creates the
     * fragment.
     */
    public static Fragment getInstant(int type) {
        n_fragment = new OfferFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_key", type);
        n_fragment.setArguments(bundle);
        return n_fragment;
    }

    /**
     * Leaves mDataType unchanged when there are no arguments or no "type_key" entry.
     */
    private void getArgument() {
        if (getArguments() != null && getArguments().containsKey("type_key")) {
            mDataType = getArguments().getInt("type_key");
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initView and myListener, which use the bound views; initView
        // must also run before onRefreshDate so that purchasInfos and mAdapter exist when the
        // reply arrives.
        View view = inflater.inflate(R.layout.fragment_fruit, container, false);
        ButterKnife.bind(this, view);
        getArgument();
        initView();
        onRefreshDate();
        myListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a finished-loading state left by an earlier load, so load-more works again after
        // this reload.
        mXRefreshView.setLoadComplete(false);
        onRefreshDate();
    }

    /**
     *@方法描述：初始化RecyclerView
     */
    private void initView(){
        purchasInfos=new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mOfferRecyclerView.setLayoutManager(mLayoutManager);//给RecyclerView设置布局管理器，目前系统为我们提供了三种，我用的是线性布局管理器。
        mOfferRecyclerView.setHasFixedSize(true);
        mOfferRecyclerView.setItemAnimator(new DefaultItemAnimator());//给RecyclerView设置动画效果
        mAdapter=new OfferListAdapter();
        mOfferRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);

        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
    }

    /**
     * 刷新
     */
    public void onRefreshDate() {
        // Requests page 1. The paging state is reset on success, so the result replaces the list
        // and restarts the count against the total.
        initData(true);
    }

    /**
     * @方法说明：用于http请求
     * @方法名： initData()
     */
    private void initData(final boolean isRefresh) {
        // A refresh always asks for page 1 whatever PAGE holds; a load-more asks for PAGE, which
        // onLoadMore has already advanced. Type 0, for example, is sent as "0".
        JDDataModel.myQuoteList(isRefresh ? 1 : PAGE, ROWS, mDataType + "", new ResponseCallback<PurchaseItemCode>() {
            @Override
            public void onSuccess(PurchaseItemCode data) {
                // The reset happens on success, not before the request, so a failed refresh leaves
                // the current rows on screen.
                if(isRefresh){
                    purchasInfos.clear();
                    loadSize=0;
                    PAGE=1;
                }
                purchasInfos.addAll(data.getRows());
                if(mDataType==0){
                    SharedPreferencesManage.getInstance(getActivity()).putSPInt("offermanager_sp",data.getTotal());
                }
                final int total=data.getTotal();
                loadSize+=data.getRows().size();
                // Example with a total of 45 and 20 rows per page: loadSize is 20 after page 1 and
                // 40 after page 2, so paging stays on; after page 3 it is 45, canLoadMore turns
                // false and the view is marked complete.
                canLoadMore=total>loadSize;
                if(isRefresh){
                    // updata replaces the adapter's rows to match the cleared purchasInfos, while
                    // addAll below appends, so both lists keep the same order.
                    mAdapter.updata(data.getRows(),canLoadMore);
                    mXRefreshView.stopRefresh();
                }else {
                    mAdapter.addAll(data.getRows(),canLoadMore);
                    if(canLoadMore){
                        mXRefreshView.stopLoadMore();
                    }else {
                        mXRefreshView.setLoadComplete(true);
                    }
                }
                // Shows the list when any rows exist; otherwise it hides the list and shows the
                // empty placeholder.
                if(purchasInfos.size()>0){
                    mXRefreshView.setVisibility(View.VISIBLE);
                    emptyBillLl.setVisibility(View.GONE);
                }else {
                    mXRefreshView.setVisibility(View.GONE);
                    emptyBillLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(getActivity(),errorMsg);
                // The empty view shows only when no rows are listed.
                if(purchasInfos.isEmpty()){
                    emptyBillLl.setVisibility(View.VISIBLE);
                }
                if(isRefresh){
                    mXRefreshView.stopRefresh();
                }else {
                    // Undoes the increment made in onLoadMore so the next load-more asks for the
                    // same page again, e.g. PAGE 3 falls back to 2.
                    PAGE-=1;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {
        // purchasInfos is created in initView, so it is null only before onCreateView has run.
        if (purchasInfos == null)
            return;

        PurchasItemInfo purchasInfo=purchasInfos.get(position);
        Intent intent = new Intent(getActivity(), OfferDetailsActivity.class);
        // Passes tag 2, the list type and the tapped row to the detail screen.
        intent.putExtra("offer_tag",2);
        intent.putExtra("data_type",mDataType);
        intent.putExtra("purchas_info",purchasInfo);
        startActivity(intent);
    }

    private void myListener(){
        // A pull-down clears the complete state and reloads page 1; reaching the end advances PAGE
        // and then requests it.
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                mXRefreshView.setLoadComplete(false);
                onRefreshDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                PAGE+=1;
                initData(false);
            }
        });
    }
}
