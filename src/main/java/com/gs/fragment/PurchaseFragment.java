/*
 * Shows a paged list of purchase items for one data type, loaded through
 * JDDataModel.purchase_list, with pull-to-refresh and load-more driven by XRefreshView. getInstant
 * stores the type in the fragment arguments, and onCreateView binds views, reads that type,
 * configures the list and attaches the refresh listener. Each onResume and each pull-down reloads
 * page 1, while load-more asks for the next page. The shared callback in initData keeps
 * mPurchaseItemInfos, loadSize and canLoadMore in step with the adapter and switches between the
 * list and the empty layout. PAGE is advanced before a load-more request and stepped back if that
 * request fails.
 */
package com.gs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.PurchasItemInfo;
import com.renvalor.model.models.PurchaseItemCode;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.activity.PurchaseDetailsActivity;
import com.gs.adapter.PurchaseListAdapter;
import com.gs.core.MyItemClickListener;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

/**
 * 采购页面
 */
public class PurchaseFragment extends Fragment implements MyItemClickListener {

    /**
     * Bundle key that getInstant writes the type under and getArgument reads it back from.
     */
    public static final String TYPE_KEY = "type_key";
    @BindView(R.id.sale_recycler_view)
    RecyclerView mSaleRecyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.sale_empty_ll)
    LinearLayout mCommEmptyLL;
    @BindView(R.id.publish_btn)
    Button mPublishBtn;
    @BindView(R.id.publish_hint)
    TextView mPublishHint;
    /**
     * Sent to purchase_list and passed on to the details screen; it stays 0 when the arguments
     * lack TYPE_KEY.
     */
    private int mDataType;
    private LinearLayoutManager mLayoutManager;
    private PurchaseListAdapter purAdapter;
    /**
     * Rows received since the last refresh, compared with the server total: with total 45 and ROWS
     * 20, pages give 20, 40 and 45, so canLoadMore is true, true and then false.
     */
    private int loadSize;
    /**
     * Starts false for the adapter in initControls, is set true before each refresh, and is
     * recomputed from total versus loadSize on every success.
     */
    boolean canLoadMore = false;
    /**
     * Each instance of this fragment keeps its own page counter; ROWS is shared.
     */
    private int PAGE = 1;
    private static int ROWS = 20;
    private ArrayList<PurchasItemInfo> mPurchaseItemInfos;

    /**
     * Keeping the type in the arguments rather than a field means getArgument can find it again
     * when the framework recreates the fragment.
     */
    public static Fragment getInstant(int type) {
        PurchaseFragment pf = new PurchaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        pf.setArguments(bundle);
        return pf;
    }

    /**
     * Leaves mDataType unchanged when there are no arguments or the key is absent.
     */
    private void getArgument() {
        if (getArguments() != null) {
            if (getArguments().containsKey(TYPE_KEY)) {
                mDataType = getArguments().getInt(TYPE_KEY);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sale_manager, container, false);
        // Binding has to happen before initControls and myListener, which use the bound view
        // fields.
        ButterKnife.bind(this, v);
        getArgument();
        initControls();
        myListener();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen, for example back from the details activity, refetches page
        // 1.
        onRefreshPurchase();
    }

    private void initControls() {
        // This screen never shows the publish button; the empty layout only shows the hint text.
        mPublishBtn.setVisibility(View.GONE);

        mPurchaseItemInfos = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mSaleRecyclerView.setLayoutManager(mLayoutManager);
        mSaleRecyclerView.setHasFixedSize(true);
        mSaleRecyclerView.setItemAnimator(new DefaultItemAnimator());
        purAdapter = new PurchaseListAdapter(getActivity());
        purAdapter.setOnItemClickListener(this);
        mSaleRecyclerView.setAdapter(purAdapter);

        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
        // The adapter is told there is nothing more to load until the first response sets
        // canLoadMore.
        if (purAdapter != null) purAdapter.setCanloadMore(canLoadMore);
    }

    private void initData(final boolean isRefresh) {
        Log.i("PurchaseFragment", "mDataType  ======= " + mDataType);
        // The request uses whatever PAGE holds at call time; isRefresh is captured so the callback
        // knows whether to replace or append.
        JDDataModel.purchase_list(PAGE, ROWS, mDataType, new ResponseCallback<PurchaseItemCode>() {
            @Override
            public void onSuccess(PurchaseItemCode code) {
                if (isRefresh) {
                    mPurchaseItemInfos.clear();
                    loadSize = 0;
                }
                // mPurchaseItemInfos is the list that onItemClick indexes, so it must grow and
                // reset exactly as the adapter does.
                mPurchaseItemInfos.addAll(code.getRows());
                int total = code.getTotal();
                loadSize += code.getRows().size();
                canLoadMore = (total > loadSize);
                if (isRefresh) {
                    // A refresh replaces the adapter contents with this page, while load-more
                    // appends to them.
                    purAdapter.updata(code.getRows(), canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    purAdapter.addAll(code.getRows(), canLoadMore);
                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        // Marks the end of the data; onRefresh and onRefreshPurchase clear this
                        // flag so paging can start again.
                        mXRefreshView.setLoadComplete(true);
                    }
                }
                // The decision uses the accumulated list, so an empty later page does not hide
                // rows that are already shown.
                if (mPurchaseItemInfos.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    mCommEmptyLL.setVisibility(View.GONE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                    mPublishHint.setText("您还没发布采购，赶紧去发布吧");
                    mCommEmptyLL.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(getActivity(), message);
                // The empty layout is made visible on every failure, whatever the list already
                // holds.
                mCommEmptyLL.setVisibility(View.VISIBLE);
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // Undoes the increment made in onLoadMore, so the next load-more asks for the
                    // same page again.
                    PAGE--;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter and indexes mPurchaseItemInfos, which holds the same
        // rows in the same order.
        if (mPurchaseItemInfos.isEmpty()) return;
        Intent intent = new Intent(getActivity(), PurchaseDetailsActivity.class);
        // Sends the item's id, the screen's type and the item's offer count as extras under these
        // keys.
        intent.putExtra("memand_id", mPurchaseItemInfos.get(position).getId());
        intent.putExtra("data_type", mDataType);
        intent.putExtra("offer_num", mPurchaseItemInfos.get(position).getOfferNum());
        startActivity(intent);
    }

    private void myListener() {
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                PAGE = 1;
                mXRefreshView.setLoadComplete(false);
                onRefreshPurchase();
            }

            @Override
            public void onLoadMore(boolean isSilent) {
                // Advances the page before the request; onFailure decrements it again if the
                // request fails.
                PAGE++;
                initData(false);
            }
        });
    }

    /**
     * Public, so other code can force a reload from page 1.
     */
    public void onRefreshPurchase() {
        // The list and loadSize are reset when page 1 arrives, because onSuccess appends to them.
        canLoadMore = true;
        PAGE = 1;
        mXRefreshView.setLoadComplete(false);
        initData(true);
    }
}
