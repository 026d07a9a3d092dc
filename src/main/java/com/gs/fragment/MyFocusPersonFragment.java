/*
 * Shows a paged list of followed people inside a pull-to-refresh view, fetching pages of ROWS
 * items from HttpDataModel for the host activity's userId. onCreateView binds the views, sets up
 * the list and the refresh view, registers the refresh listener and requests page 1. A pull-down
 * resets paging and reloads from page 1, and a load-more advances PAGE and appends the next page.
 * Each response updates purchasInfos and loadSize, which decide whether more pages remain and
 * whether the list or the empty layout is shown.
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
import com.gs.activity.MyDynamicActivity;
import com.gs.adapter.FocusPersonAdapter;
import com.gs.beans.MyFocursPersonCode;
import com.gs.beans.MyFocursPersonInfo;
import com.gs.core.MyItemClickListener;
import com.gs.utils.HttpDataModel;

import java.util.ArrayList;

/**
 * 我关注的人
 */
public class MyFocusPersonFragment extends Fragment implements MyItemClickListener{

  /**
   * Held in a static field, so getInstant hands out the same fragment on every call after the
   * first, until it is destroyed.
   */
  private static MyFocusPersonFragment n_fragment;

  @BindView(R.id.buy_bill_recyclerview)
  RecyclerView mOfferRecyclerView;
  @BindView(R.id.xrefreshview)
  XRefreshView mXRefreshView;
  @BindView(R.id.empty_bill_ll)
  LinearLayout emptyBillLl;

  private FocusPersonAdapter mAdapter;
  /**
   * PAGE is static, so one page counter is shared by every instance of this fragment; ROWS is the
   * page size sent with each request.
   */
  private static int PAGE = 1, ROWS = 20;

  private ArrayList<MyFocursPersonInfo> purchasInfos;
  private LinearLayoutManager mLayoutManager;
  /**
   * Running count of rows received since the last refresh, compared against the server's total to
   * decide canLoadMore.
   */
  private int loadSize;
  boolean canLoadMore;


  public static Fragment getInstant() {
    if (n_fragment == null) {
      n_fragment = new MyFocusPersonFragment();
    }
    return n_fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_myfocuspersion, container, false);
    // Views must be bound before initView and myListener touch them, and initView must create
    // purchasInfos before onRefreshDate clears it.
    ButterKnife.bind(this, view);
    initView();
    myListener();
    onRefreshDate();
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (n_fragment == this) {
      n_fragment = null;
    }
  }

  private void initView() {
    purchasInfos = new ArrayList<>();

    mLayoutManager = new LinearLayoutManager(getActivity());
    mOfferRecyclerView.setLayoutManager(mLayoutManager);
    mOfferRecyclerView.setHasFixedSize(true);
    mOfferRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mAdapter = new FocusPersonAdapter(getActivity(), 0);
    mOfferRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(this);

    mXRefreshView.setPullRefreshEnable(true);
    mXRefreshView.setSilenceLoadMore(true);
    mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
    mXRefreshView.setMoveForHorizontal(true);
    mXRefreshView.setPreLoadCount(5);

  }

  /**
   * Resets all paging state to page 1 and fetches again as a refresh, so the adapter's contents
   * are replaced instead of appended to.
   */
  public void onRefreshDate() {
    purchasInfos.clear();
    loadSize = 0;
    canLoadMore = true;
    PAGE = 1;
    initData(true);
  }

  private void initData( final boolean isRefresh) {
    // The host activity must be MyDynamicActivity, or this cast throws ClassCastException.
    String userId = ((MyDynamicActivity)getActivity()).userId;

    HttpDataModel.myFocursPersonList(PAGE, ROWS, userId, new ResponseCallback<MyFocursPersonCode>() {
      @Override
      public void onSuccess(MyFocursPersonCode data) {
        purchasInfos.addAll(data.getRows());
        int total = data.getTotal();
        loadSize = loadSize + data.getRows().size();
        // Example: with a total of 45 and pages of 20, loadSize goes 20, 40, 45, so canLoadMore is
        // true, true, false.
        canLoadMore = (total > loadSize);

        if (isRefresh) {
          mAdapter.updata(data.getRows(), canLoadMore);
          mXRefreshView.stopRefresh();
        } else {
          mAdapter.addAll(data.getRows(), canLoadMore);
          if (canLoadMore) {
            mXRefreshView.stopLoadMore();
          } else {
            // Last page reached: loading is marked complete so no further load-more starts until
            // onRefresh clears it.
            mXRefreshView.setLoadComplete(true);
          }
        }
        // Visibility follows the accumulated list, not the latest page, so an empty later page
        // still leaves earlier rows visible.
        if (purchasInfos.size() > 0) {
          mXRefreshView.setVisibility(View.VISIBLE);
          emptyBillLl.setVisibility(View.GONE);
        } else {
          mXRefreshView.setVisibility(View.GONE);
          emptyBillLl.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onFailure(String errorMessage) {
        emptyBillLl.setVisibility(View.VISIBLE);
        if (isRefresh) {
          mXRefreshView.stopRefresh();
        } else {
          // Undoes the increment made in onLoadMore, so the next load-more requests the same page
          // again.
          PAGE--;
          mXRefreshView.stopLoadMore();
        }
      }
    });
  }

  @Override
  public void onItemClick(View view, int position) {
    if (purchasInfos == null) {
      return;
    }
  }

  private void myListener() {
    mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

      @Override
      public void onRefresh(boolean isPullDown) {
        // Clears any earlier load-complete state so paging can resume after the reload.
        mXRefreshView.setLoadComplete(false);
        onRefreshDate();

      }

      @Override
      public void onLoadMore(boolean isSilence) {
        PAGE++;
        initData(false);
      }

    });
  }


}
