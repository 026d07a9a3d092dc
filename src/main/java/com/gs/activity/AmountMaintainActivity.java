/*
 * Account maintenance screen that lists the user's sub-accounts and lets the user switch into one.
 * onResume puts the swipe layout into its refreshing state, and onRefresh waits 500 ms and calls
 * addressList. Its callback fills both the adapter and the local mAccountMaInfo copy, then stops
 * the spinner. Tapping a row asks for confirmation, then logs the current user out, stops push and
 * logs in as the tapped account, opening MainActivity on success.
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
import com.renvalor.model.info.AccountMaInfo;
import com.renvalor.model.parser.User;
import com.renvalor.recyclerview.swipetoloadlayout.OnRefreshListener;
import com.renvalor.recyclerview.swipetoloadlayout.SwipeToLoadLayout;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.StringUtil;
import com.gs.adapter.AmountMainAdapter;
import com.gs.adapter.PayAmountListAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.jpush.MyJPushInit;
import com.gs.util.JDDialog;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 账号维护
 */
public class AmountMaintainActivity extends BaseActivity implements MyItemClickListener, OnRefreshListener, PayAmountListAdapter.UptateItem {
    private AmountMainAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.actionbar_tv_title)
    TextView mActionbarTitle;
    private Context mContext = this;
    /**
     * Mirror of the list last given to the adapter, in the same order; onItemClick reads the
     * tapped row's phone from it by position.
     */
    private ArrayList<AccountMaInfo> mAccountMaInfo;
    /**
     * Loading overlay for the switch login, created in initView; login checks it for null before
     * showing or dismissing it.
     */
    public LoadingProgress mLoadingUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_payamount_ma);
        ButterKnife.bind(this);
        initView();
    }

    private static String getRsa(String content) {
        return CalculateUtils.getCharAndNumr(9) + content + CalculateUtils.getCharAndNumr(9);
    }

    private void initView() {
        mLoadingUtils = new LoadingProgress(mContext);
        mActionbarTitle.setText("账号维护");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new AmountMainAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Only pull-to-refresh is used and paging is off, so the whole list comes from a single
        // getSubUsers call.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mAccountMaInfo = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so the refresh state starts each time the screen comes back into
        // view, not only when it first opens.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    @OnClick({com.renvalor.nc.R.id.actionbar_img_left})
    public void onClick(View mView) {
        switch (mView.getId()) {
            case com.renvalor.nc.R.id.actionbar_img_left:
                finish();
                break;
        }
    }

    private void addressList() {
        JDDataModel.getSubUsers(new ResponseCallback<ArrayList<AccountMaInfo>>() {
            @Override
            public void onSuccess(ArrayList<AccountMaInfo> obj) {
                // The local copy is cleared and refilled along with the adapter update, so
                // positions passed to onItemClick match the rows on screen.
                mAccountMaInfo.clear();
                mAccountMaInfo.addAll(obj);
                mAdapter.updata(mContext, obj);
                mSwipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(mContext, error);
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
        // Posting through the layout delays the request by 500 ms and runs it on the UI thread.
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                addressList();
            }
        }, 500);
    }

    @Override
    public void onItemClick(View view, int postion) {
        JDDialog dialog = new JDDialog(this);
        // The switch happens only on the confirm button; the cancel button just closes the dialog.
        dialog.setMessage("确认要切换该用户吗？").setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current session is ended and push is stopped before the new login is sent;
                // postion selects the phone from mAccountMaInfo.
                User.getUser().logout();
                MyJPushInit.stopJPush(mContext);
                login(mAccountMaInfo.get(postion).getPhone());
                dialog.dismiss();
            }
        }).setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    private void login(String phone) {
        // An empty phone shows the enter-user-name message and returns before any request is made.
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showToast(this, getString(com.renvalor.nc.R.string.Login_enterUserName));
            return;
        }

        if (mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        // Logs in with the sub-account phone, a fixed password string and the sign from the
        // inherited getPhoneSign.
        JDDataModel.login(phone, "SUB_ACCOUNT_PASSWORD_PLACEHOLDER", getPhoneSign(), new ResponseCallback<User>() {

            @Override
            public void onSuccess(User user) {
                // The overlay is dismissed on both outcomes; the isShowing check keeps an overlay
                // that is already hidden from being dismissed again.
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
                ToastUtils.showToast(AmountMaintainActivity.this, "切换成功！");
                Set tags = new LinkedHashSet<>();
                tags.add(user.getPhone());
                tags.add(user.getUserId());
                // The push alias is the new user's phone turned into a string. MainActivity then
                // starts and this screen finishes, so back does not return to the account list.
                MyJPushInit.getInstance().registerPushAlias(getApplicationContext(), user.getPhone() + "");
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String obj) {
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
                ToastUtils.showToast(AmountMaintainActivity.this, obj);
            }

        });
    }

    @Override
    public void onUpdataAccount(int position, String phone) {

    }
}
