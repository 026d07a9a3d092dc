/*
 * Shows the user's payout accounts in a pull-to-refresh list and lets the user add, open or rename
 * one. The list is fetched through JDDataModel.payAccountList on every onResume and after each
 * pull. The result is copied into mPayAmountInfo so that positions reported by the adapter index
 * the same records. Adding goes through the inherited Operatingjudgment check before
 * NewAccountActivity opens with intent_tpye 0; tapping a row opens it with intent_tpye 1 and that
 * record. Renames arrive through the adapter's UptateItem callback and are sent through
 * JDDataModel.updatePayAccount.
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
import com.renvalor.recyclerview.swipetoloadlayout.OnRefreshListener;
import com.renvalor.recyclerview.swipetoloadlayout.SwipeToLoadLayout;
import com.gs.adapter.PayAmountListAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

public class PayAmountActivity extends BaseActivity implements MyItemClickListener, OnRefreshListener, PayAmountListAdapter.UptateItem {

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
    /**
     * Set to this at construction and used as the Context for the adapter, intents and toasts,
     * including inside anonymous callbacks where this would mean the callback object.
     */
    private Context mContext = this;
    private PayAmountListAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;
    /**
     * Local copy of the last successful fetch. onItemClick and onUpdataAccount index it with
     * adapter positions, so it must hold the same order as the data given to the adapter.
     */
    private ArrayList<PayAmountInfo> mPayAmountInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payamount);
        // Binding must come after setContentView and before initView, which dereferences the bound
        // views.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mActionbarTitle.setText("收款账号");

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new PayAmountListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setDeleteItemListener(this);

        // Only pull-to-refresh is used; payAccountList takes no page argument, so there is nothing
        // more to load.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        mPayAmountInfo = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the list on return from
        // NewAccountActivity, where an account may have been added or edited.
        addressList();
    }

    @OnClick({R.id.actionbar_img_left, R.id.add_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.add_account: {
                // The add screen opens only from onFinished. onFailed does nothing, so a failed
                // check leaves the user on this list.
                Operatingjudgment(mContext, false, new OnCheckListener() {
                    @Override
                    public void onFinished() {
                        Intent intent = new Intent(mContext, NewAccountActivity.class);
                        intent.putExtra("intent_tpye", 0);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
                break;
        }
    }

    private void addressList() {
        JDDataModel.payAccountList(new ResponseCallback<ArrayList<PayAmountInfo>>() {
            @Override
            public void onSuccess(ArrayList<PayAmountInfo> payAmountInfos) {
                Log.i("PayAmountActivity", " payInfo ========" + payAmountInfos.size());

                // Clear-then-add keeps the same list instance and drops stale rows. For example, 3
                // accounts before and 1 now leaves one entry, not three.
                mPayAmountInfo.clear();
                mPayAmountInfo.addAll(payAmountInfos);
                mAdapter.updata(mContext, payAmountInfos);
                mSwipeToLoadLayout.setRefreshing(false);
                // An empty result hides the list and shows the empty placeholder, and a non-empty
                // one reverses that. Both views are set on every response so the screen cannot
                // keep an earlier state.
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
                // A failure keeps the previous rows and only stops the refresh indicator.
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
        // The reload is posted 500 ms later on the layout's handler, and either callback of
        // addressList stops the indicator.
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                addressList();
            }
        }, 500);
    }


    private void updateAccount(String id, String userID, String accountCode, String payAccount, String accountType, String accountName) {
        // On success this only switches the layout into its refreshing state and calls no reload
        // itself. A failure shows the message and closes the whole screen.
        JDDataModel.updatePayAccount( id, userID, accountCode, payAccount, accountType, accountName, 0, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Log.i("PayAmountActivity", "========");
                mSwipeToLoadLayout.setRefreshing(true);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(mContext, message);
                finish();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(mContext, NewAccountActivity.class);
        intent.putExtra("intent_tpye", 1);
        // position must lie within mPayAmountInfo, which is filled only by a successful fetch.
        // PayAmountInfo goes into the extra as a Serializable or Parcelable object.
        intent.putExtra("intent_payamount_info", mPayAmountInfo.get(position));
        startActivity(intent);
    }

    @Override
    public void onUpdataAccount(int position, String name) {
        // Builds the request from the cached record at position plus the new name;
        // getAccountType() becomes a String by concatenation with "".
        updateAccount("", mPayAmountInfo.get(position).getId(), mPayAmountInfo.get(position).getUserId(),
                mPayAmountInfo.get(position).getPayAccount(), mPayAmountInfo.get(position).getAccountType() + "", name);
    }
}
