/*
 * Shows a paged, pull-to-refresh list of the people followed by the user whose id the host
 * activity holds. onCreate registers for event-bus messages and onDestroy unregisters.
 * onCreateView binds the views, sets up the list and listener, and loads page 1. A pull-down or a
 * message with the topic "refreshCircleDetail" clears the rows and paging state before initData
 * requests page 1, and a load-more requests the next PAGE and appends it. initData then updates
 * the adapter, the refresh view's state and the empty placeholder from the reply.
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
import com.renvalor.model.info.RefreshCircleDetailMessage;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.activity.OtherMyDynamicActivity;
import com.gs.adapter.OtherFocusPersonAdapter;
import com.gs.beans.MyFocursPersonCode;
import com.gs.beans.MyFocursPersonInfo;
import com.gs.core.MyItemClickListener;
import com.gs.utils.HttpDataModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类描述: 我的关注人类
 */
public class OtherMyFocusPersonFragment extends Fragment implements MyItemClickListener {
    /**
     * One shared instance; after the first call, getInstant returns the same object until it is
     * destroyed.
     */
    private static OtherMyFocusPersonFragment n_fragment;
    @BindView(R.id.buy_bill_recyclerview)
    RecyclerView mOfferRecyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.empty_bill_ll)
    LinearLayout emptyBillLl;
    private LinearLayoutManager mLayoutManager;
    private OtherFocusPersonAdapter mAdapter;
    /**
     * Static, so every instance of this class shares one page counter.
     */
    private static int PAGE = 1;
    private static int ROWS = 20;
    /**
     * Rows received since the last refresh; it is cleared before the refresh request, not after
     * its reply.
     */
    private ArrayList<MyFocursPersonInfo> purchasInfos;
    boolean canLoadMore;
    /**
     * Rows counted since the last refresh, compared with the server total to set canLoadMore.
     */
    private int loadSize;

    public static Fragment getInstant() {
        if (null == n_fragment) {
            n_fragment = new OtherMyFocusPersonFragment();
        }

        return n_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so refresDate can be called for the
        // fragment object's whole lifetime.
        EventBus.getDefault().register(this);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myfocuspersion, container, false);
        ButterKnife.bind(this, view);
        initView();
        myListener();
        // initView must run before this call, because onRefreshDate clears purchasInfos, which
        // initView creates.
        onRefreshDate();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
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
        mAdapter=new OtherFocusPersonAdapter(getActivity(),1);
        mOfferRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);

        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
    }

    /**
     * 刷新
     */
    public void onRefreshDate() {
        // Clearing before the request leaves the list empty until the reply arrives; if the
        // refresh fails, it stays empty and the placeholder shows.
        purchasInfos.clear();
        loadSize=0;
        canLoadMore=true;
        PAGE=1;
        initData(true);
    }

    /**
     * @方法说明：用于http请求
     * @方法名： initData()
     */
    private void initData(final boolean isRefresh) {
        // Casts the host activity, so this fragment works only inside OtherMyDynamicActivity; the
        // user id is read again for every request.
        String userId=((OtherMyDynamicActivity)getActivity()).userId;
        HttpDataModel.myFocursPersonList(PAGE, ROWS,userId, new ResponseCallback<MyFocursPersonCode>() {
            @Override
            public void onSuccess(MyFocursPersonCode data) {
                purchasInfos.addAll(data.getRows());

                final int total=data.getTotal();
                loadSize+=data.getRows().size();
                // Example with a total of 30 and 20 rows per page: loadSize is 20 and then 30, so
                // load-more stays on after page 1 and stops after page 2.
                canLoadMore=total>loadSize;
                if(isRefresh){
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
                // Shown on every failure, even when rows are already listed.
                emptyBillLl.setVisibility(View.VISIBLE);
                if(isRefresh){
                    mXRefreshView.stopRefresh();
                }else {
                    // Undoes the increment from onLoadMore so the failed page is requested again
                    // next time.
                    PAGE-=1;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {
        if (purchasInfos == null)
            return;
    }

    private void myListener(){
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                mXRefreshView.setLoadComplete(false);
                onRefreshDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Advances the shared PAGE before the request; onFailure steps it back.
                PAGE+=1;
                initData(false);
            }
        });
    }

    /**
     *
     * 功能描述：收到刷新消息后刷新列表
     *
     * @param topic
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresDate(RefreshCircleDetailMessage topic) {
        // Only a message with the topic "refreshCircleDetail" reloads the list. It is delivered on
        // the main thread, so it can touch the views directly.
        if (topic == null)
            return;

        if (!StringUtil.isEmpty(topic.getTopic()) && topic.getTopic().equals("refreshCircleDetail")) {
            // 刷新当前页面
            onRefreshDate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Clears the shared reference only while it still points to this fragment, so the next
        // getInstant call builds a new one.
        if (n_fragment == this) {
            n_fragment = null;
        }
    }
}
