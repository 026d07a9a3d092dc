/*
 * Lets the user pick one payout account and returns it to the calling activity. It reuses
 * PayAmountActivity's layout and adapter, but hides the add button and registers no refresh or
 * rename callbacks. The list is fetched through JDDataModel.payAccountList on every onResume and
 * mirrored into mPayAmountInfo. A row tap puts that record into the result under payamount_code
 * with RESULT_OK and finishes.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.PayAmountInfo;
import com.renvalor.nc.R;
import com.renvalor.recyclerview.swipetoloadlayout.SwipeToLoadLayout;
import com.gs.adapter.PayAmountListAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

public class PayAmountForResultActivity extends BaseActivity implements MyItemClickListener {

    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mActionbarTitle;
    @BindView(com.go.chatlib.R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(com.go.chatlib.R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.add_account)
    Button mAddAccount;
    @BindView(R.id.empty_bill_ll)
    LinearLayout emptyBillLl;
    private Context mContext = this;
    private PayAmountListAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;
    /**
     * Mirror of the last fetched list, indexed by the adapter position in onItemClick.
     */
    private ArrayList<PayAmountInfo> mPayAmountInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payamount);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mActionbarTitle.setText("收款账号");
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new PayAmountListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mPayAmountInfo = new ArrayList<>();
        // The add button comes with the shared layout; hiding it keeps this screen selection-only.
        mAddAccount.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        addressList();
    }

    @OnClick({R.id.actionbar_img_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                // Finishing without setResult gives the caller RESULT_CANCELED and no
                // payamount_code extra.
                finish();
                break;
        }
    }

    private void addressList() {
        JDDataModel.payAccountList(new ResponseCallback<ArrayList<PayAmountInfo>>() {
            @Override
            public void onSuccess(ArrayList<PayAmountInfo> payAmountInfos) {
                Log.i("PayAmountActivity", " payInfo ========" + payAmountInfos.size());

                // Clear-then-add keeps this list in step with the adapter, so a shorter response
                // removes stale rows instead of leaving them reachable by position.
                mPayAmountInfo.clear();
                mPayAmountInfo.addAll(payAmountInfos);
                mAdapter.updata(mContext, payAmountInfos);
                mSwipeToLoadLayout.setRefreshing(false);
                // With zero accounts the empty placeholder replaces the list, so nothing can be
                // picked.
                if (payAmountInfos.size() > 0) {
                    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                    emptyBillLl.setVisibility(View.GONE);
                } else {
                    emptyBillLl.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                }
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
    public void onItemClick(View view, int position) {
        // setResult must come before finish() for the result to reach the caller. The extra
        // requires PayAmountInfo to be Serializable or Parcelable.
        Intent mIntent = new Intent();
        mIntent.putExtra("payamount_code", mPayAmountInfo.get(position));
        setResult(RESULT_OK, mIntent);
        finish();
    }

}
