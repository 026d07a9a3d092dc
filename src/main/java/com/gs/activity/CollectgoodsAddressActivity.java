/*
 * Shows the user's saved shipping addresses in a pull-to-refresh list, lets them add or delete
 * one, and in picker mode returns the tapped address to the caller. onResume and each successful
 * delete put the layout into refreshing, and onRefresh waits 500 ms before calling addressList,
 * which replaces mAddressInfo and the adapter's data and stops the spinner. Deleting sends
 * updateAddress with button type "2". mAddressInfo is the list that onDelete and onItemClick index
 * with adapter positions, so it must hold the same entries in the same order as the adapter.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.AddressInfo;
import com.renvalor.recyclerview.swipetoloadlayout.OnRefreshListener;
import com.renvalor.recyclerview.swipetoloadlayout.SwipeToLoadLayout;
import com.gs.adapter.AddressListAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

/**
 * Implements the adapter's item-click and delete callbacks and the layout's refresh callback, so
 * all three events arrive here.
 */
public class CollectgoodsAddressActivity extends BaseActivity implements MyItemClickListener, OnRefreshListener, AddressListAdapter.DeleteItemAddress {

    @BindView(R.id.actionbar_tv_title)
    TextView mActionbarTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private ArrayList<AddressInfo> mAddressInfo;
    private LinearLayoutManager mLayoutManager;
    private AddressListAdapter mAddressListAdapter;
    private int type;
    private LoadingProgress mLoading;
    /**
     * Field initializers run with this available, so the context is the activity itself.
     */
    private Context mContext = CollectgoodsAddressActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_cg_address);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing extra gives 0; only type 11 makes a tapped address return a result.
        type = getIntent().getIntExtra("type", 0);
        mActionbarTitle.setText("管理收货地址");
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // 创建线性布局
        mLayoutManager = new LinearLayoutManager(this);
        // 给RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(mLayoutManager);
        // 如果可以确定每个 Item 的高度是固定的,设置这个选项可以提高性能
        mRecyclerView.setHasFixedSize(true);
        // 创建适配器，并且设置
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAddressListAdapter = new AddressListAdapter();
        mRecyclerView.setAdapter(mAddressListAdapter);

        mAddressListAdapter.setOnItemClickListener(this);    //item点击事件监听
        mAddressListAdapter.setDeleteItemAddressListener(this);
        // 是否支持上拉加载
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        mAddressInfo = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Triggers a refresh each time the screen returns, for example from NewAddressActivity, so
        // a newly added address appears.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    @OnClick({com.renvalor.nc.R.id.actionbar_img_left, com.renvalor.nc.R.id.add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.renvalor.nc.R.id.actionbar_img_left:
                finish();
                break;
            case com.renvalor.nc.R.id.add_address:
                // Opens the add-address screen with a_type 0 passed in a Bundle.
                Intent intent = new Intent(mContext, NewAddressActivity.class);
                Bundle b = new Bundle();
                b.putInt("a_type", 0);
                intent.putExtras(b);
                mContext.startActivity(intent);
                break;
        }
    }

    private void addressList() {
        JDDataModel.addressList(new ResponseCallback<ArrayList<AddressInfo>>() {
            @Override
            public void onSuccess(ArrayList<AddressInfo> infos) {
                // clear then addAll keeps the same list object with new contents, so the indexes
                // used by onDelete and onItemClick follow the latest load.
                mAddressInfo.clear();
                mAddressInfo.addAll(infos);
                mAddressListAdapter.updata(mContext, infos);
                // The spinner is stopped on both success and failure, so the layout never stays
                // refreshing.
                mSwipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(mContext, message);
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // postDelayed runs addressList on the UI thread after 500 ms.
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                addressList();
            }
        }, 500);
    }

    /**
     * 删除地址
     *
     * @param position 地址在列表中的位置
     */
    @Override
    public void onDelete(int position) {
        // Reads the fields of the entry at the adapter position and sends them to delete with
        // button type "2".
        delete(mAddressInfo.get(position).getId(),
                mAddressInfo.get(position).getConsignee(),
                mAddressInfo.get(position).getMobile(),
                mAddressInfo.get(position).getFulladdress(),
                mAddressInfo.get(position).getConsigneeaddress(),
                "2");
    }

    /**
     * 删除
     */
    private void delete(String mailid, String consignee, String address, String brief,
                        String recipientstel, String buttonType) {
        if (mLoading != null) {
            if (!mLoading.isShowing())
                mLoading.show();
        }
        // The update request carries the address fields and the button type chosen by the caller.
        JDDataModel.updateAddress(mailid, consignee, address, brief,
                recipientstel, buttonType, new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (mLoading != null) {
                            if (!mLoading.isShowing())
                                mLoading.show();
                        }
                        ToastUtils.showToast(mContext, "删除成功");
                        // Sets the layout refreshing again so the list reloads without the removed
                        // address.
                        mSwipeToLoadLayout.setRefreshing(true);
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mLoading != null) {
                            if (mLoading.isShowing())
                                mLoading.dismiss();
                        }
                        ToastUtils.showToast(mContext, message);
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only picker mode returns; address_str joins the full address and the consignee address
        // with no separator, so "A" and "B" give "AB". In any other mode a tap does nothing.
        if (type == 11) {
            Intent intent = new Intent();
            intent.putExtra("address_id", mAddressInfo.get(position).getId());
            intent.putExtra("address_str", mAddressInfo.get(position).getFulladdress() +
                    mAddressInfo.get(position).getConsigneeaddress());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
