/*
 * Shows a paged list of nearby people in a RecyclerView inside an XRefreshView, with a login and
 * register overlay for users who are not logged in. onCreateView binds the views, builds the list
 * and adapter, installs the listeners and starts the first load. Pull-to-refresh resets paging
 * through onRefreshDate(), while load-more advances PAGE and calls initData(false). The request
 * callback appends rows to purchasInfos, updates loadSize and compares it with the server's total
 * to decide whether more pages remain. PAGE and the instance kept by getInstant() are static, so
 * every instance shares them.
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
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.activity.LoginActivity;
import com.gs.activity.RegisterActivity;
import com.gs.adapter.FocusPersonAdapter;
import com.gs.beans.MyFocursPersonInfo;
import com.gs.beans.NearByPersonCode;
import com.gs.core.MyItemClickListener;
import com.gs.util.Infomation;
import com.gs.utils.HttpDataModel;

import java.util.ArrayList;

/**
 * 附近
 */

public class NearbyFragment extends Fragment implements MyItemClickListener {

    @BindView(R.id.buy_bill_recyclerview)
    RecyclerView mOfferRecyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.empty_btn_register)
    Button mRegisterBtn;
    @BindView(R.id.empty_btn_login)
    Button mLoginBtn;
    @BindView(R.id.empty_login)
    View mEmptyLogin;

    private LinearLayoutManager mLayoutManager;
    private FocusPersonAdapter mAdapter;

    private ArrayList<MyFocursPersonInfo> purchasInfos;

    /**
     * Filled by getInstant() on its first call and returned unchanged on every later call.
     */
    private static NearbyFragment n_fragment;
    /**
     * Static, so its value outlives any single instance. onRefreshDate() sets it back to 1, and
     * onLoadMore adds one before each request.
     */
    private static int PAGE = 1;//默认第一页
    private static int ROWS = 20;
    /**
     * Running count of rows received since the last refresh; compared with the server total to set
     * canLoadMore.
     */
    private int loadSize;
    boolean canLoadMore;


    public static Fragment getInstant() {
        if (n_fragment == null) {
            n_fragment = new NearbyFragment();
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
        // The order matters. ButterKnife must fill the view fields before initView() uses them,
        // and initView() must create purchasInfos and mAdapter before onRefreshDate() clears the
        // list and the request callback writes to both.
        View v = inflater.inflate(R.layout.fragment_nearby, container, false);
        ButterKnife.bind(this, v);
        initView();
        myListener();
        onRefreshDate();
        return v;
    }

    @Override
    public void onResume() {
        // Checked on every resume, so the overlay goes away once the user comes back logged in
        // from an activity started by the overlay's buttons.
        if (User.getUser().isLogin()) {
            mEmptyLogin.setVisibility(View.GONE);
        } else {
            mEmptyLogin.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    private void initView() {
        purchasInfos = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mOfferRecyclerView.setLayoutManager(mLayoutManager);
        mOfferRecyclerView.setHasFixedSize(true);
        mOfferRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new FocusPersonAdapter(this.getActivity(), 1);
        mOfferRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
    }

    public void onRefreshDate() {
        // Resets all paging state, then requests page 1 with isRefresh true, which makes the
        // callback replace the adapter's rows instead of appending to them.
        purchasInfos.clear();
        loadSize = 0;
        canLoadMore = true;
        PAGE = 1;
        initData(true);
    }

    private void initData(final boolean isRefresh) {
        //当前的经纬度，无位置信息时传空
        String longitude = Infomation.p_Longitude + "";
        String latitude = Infomation.p_Latitude + "";
        // A coordinate that prints as "0.0" is treated as no position, and then both values are
        // sent as empty strings. For example, longitude 0.0 with latitude 31.2 sends two empty
        // values.
        if (StringUtil.isEmpty(longitude)
                || StringUtil.isEmpty(latitude)
                || longitude.equals("0.0")
                || latitude.equals("0.0")) {
            longitude = "";
            latitude = "";
        }
        HttpDataModel.nearbyPersonList(PAGE, ROWS, longitude, latitude, new ResponseCallback<NearByPersonCode>() {
            @Override
            public void onSuccess(NearByPersonCode model) {
                // Paging example with ROWS 20 and a total of 45: loadSize goes 20, 40, 45, so
                // canLoadMore is true, true, false. On the third request, a load-more, the
                // callback calls setLoadComplete(true) instead of stopLoadMore().
                purchasInfos.addAll(model.getRows());
                int total = model.getTotal();
                loadSize = loadSize + model.getRows().size();
                canLoadMore = total > loadSize;

                if (isRefresh) {
                    // A refresh passes the page to updata and a load-more passes it to addAll,
                    // each together with canLoadMore.
                    mAdapter.updata(model.getRows(), canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mAdapter.addAll(model.getRows(), canLoadMore);
                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        mXRefreshView.setLoadComplete(true);
                    }
                }

                // Visibility follows the accumulated list rather than this page, so an empty later
                // page keeps earlier rows on screen, while an empty first page hides the refresh
                // view.
                if (purchasInfos.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(String msg) {
                // Only the refresh or load-more animation is stopped; purchasInfos, loadSize and
                // canLoadMore keep their earlier values.
                if (isRefresh)
                    mXRefreshView.stopRefresh();
                else {
                    // The page was not received, so the next load-more asks for it again.
                    PAGE--;
                    mXRefreshView.stopLoadMore();
                }

            }
        });
    }

    @Override
    public void onItemClick(View view, int postion) {
        if (purchasInfos == null) {
            return;
        }
    }

    private void myListener() {
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(loginIntent);
            }
        });
        mRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loginIntent = new Intent(getActivity(), RegisterActivity.class);
                getActivity().startActivity(loginIntent);
            }
        });

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Undoes any setLoadComplete(true) left by reaching the last page, since a refresh
                // starts paging over from page 1.
                mXRefreshView.setLoadComplete(false); //防止底部disable
                onRefreshDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // PAGE is advanced before the request is sent, and the failure path in initData
                // steps it back.
                PAGE++;
                initData(false);
            }

        });
    }
}
