/*
 * On creation it requests this month's totals and the first page of bills as two independent
 * calls. A pull-down refresh repeats both; a load-more first increments page and then asks for
 * that page. Each bill response updates loadSize and canLoadMore from the server total, hands the
 * page to the adapter (replace on refresh, append on load-more), and then picks the list or the
 * empty view from mBills. Failures toast the server message unless it is the
 * authentication-failure text, and a failed load-more steps page back so the same page is asked
 * again.
 */
package com.gs.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.UserBillCode;
import com.renvalor.model.models.UserBillInfo;
import com.renvalor.model.models.UserMonthBillCode;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.UserBillAdapter;
import com.gs.base.BaseActivity;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

/**
 * 我的账单: this month's income and spending on top, then the user's bills page by page with
 * pull-to-refresh and load-more. Opened from My, the account centre and the deposit payment page.
 */
public class UserBillActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept as a field so the network callbacks can pass it to toasts.
     */
    private Context mContext = this;

    private ImageView mBackIv;
    private TextView mTitleTv;
    private TextView mIncomeTv;
    private TextView mExpenditureTv;
    private RecyclerView mBillRecyclerView;
    private XRefreshView mXRefreshView;
    private LinearLayout mCommEmptyLL;

    private UserBillAdapter mAdapter;
    /** Every row loaded since the last refresh; only decides between the list and the empty view. */
    private ArrayList<UserBillInfo> mBills;

    /**
     * Example with total 45 and 20 rows per page: loadSize goes 20, 40, 45, and canLoadMore goes
     * true, true, false.
     */
    private int loadSize; // 已经加载的条数
    private boolean canLoadMore; // 是否可以加载
    /**
     * 1-based number of the last page requested; onLoadMore raises it before asking, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent with every request and used in the loadSize arithmetic.
     */
    private static final int ROWS = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_bill_list);
        initView();
        myListener();
        // The two calls may answer in either order; each touches only its own views.
        getMonthBill();
        onRefreshDate();
    }

    private void initView() {
        mBackIv = (ImageView) findViewById(R.id.actionbar_img_left);
        mTitleTv = (TextView) findViewById(R.id.actionbar_tv_title);
        mIncomeTv = (TextView) findViewById(R.id.month_income_tv);
        mExpenditureTv = (TextView) findViewById(R.id.month_expenditure_tv);
        mBillRecyclerView = (RecyclerView) findViewById(R.id.bill_recycler_view);
        mXRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        mCommEmptyLL = (LinearLayout) findViewById(R.id.date_empty_linearlaout);

        mTitleTv.setText("我的账单");
        mBackIv.setOnClickListener(this);
        mBills = new ArrayList<>();

        mBillRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBillRecyclerView.setHasFixedSize(true);
        mBillRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new UserBillAdapter(this);
        mBillRecyclerView.setAdapter(mAdapter);

        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_img_left) {
            finish();
        }
    }

    //月收支
    private void getMonthBill() {
        JDDataModel.getUserCome(new ResponseCallback<UserMonthBillCode>() {
            @Override
            public void onSuccess(UserMonthBillCode code) {
                if (code == null) {
                    return;
                }
                mIncomeTv.setText(formatAmount(code.getIncome()));
                mExpenditureTv.setText(formatAmount(code.getExpenditure()));
            }

            @Override
            public void onFailure(String errorMes) {
                // The authentication-failure text is kept silent; every other error is shown as
                // received.
                if (!"身份验证失败".equals(errorMes)) {
                    ToastUtils.showToast(mContext, errorMes);
                }
            }
        });
    }

    /** A missing amount arrives as NaN and shows as 0.00. */
    private String formatAmount(double amount) {
        if (Double.isNaN(amount)) {
            amount = 0;
        }
        // Always two decimals, e.g. 12.5 becomes "12.50" (formatted in the default locale).
        return String.format("%.2f", amount);
    }

    private void onRefreshDate() {
        getUserBills(true);
    }

    //账单列表
    private void getUserBills(final boolean isRefresh) {
        // A refresh always asks for page 1, whatever page holds; a load-more uses the page that
        // onLoadMore has already incremented.
        JDDataModel.getUserBill(isRefresh ? 1 : page, ROWS, new ResponseCallback<UserBillCode>() {
            @Override
            public void onSuccess(UserBillCode code) {
                // A null response counts as an empty page with total 0, which ends load-more.
                ArrayList<UserBillInfo> rows = code == null ? new ArrayList<UserBillInfo>() : code.getRows();
                int total = code == null ? 0 : code.getTotal();
                // The counters reset only when a refresh succeeds, so a failed refresh leaves the
                // old rows and counters in place.
                if (isRefresh) {
                    mBills.clear();
                    loadSize = 0;
                    canLoadMore = true;
                    page = 1;
                }
                mBills.addAll(rows);
                loadSize = loadSize + rows.size();
                // Load-more stays on while the server reports more rows than have arrived; a short
                // page with an unchanged total keeps it on.
                canLoadMore = total > loadSize;

                if (isRefresh) {
                    // The adapter gets only the new page each time; mBills keeps the running list,
                    // which only decides between the list and the empty view.
                    mAdapter.updata(rows, canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mAdapter.addAll(rows, canLoadMore);
                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        // After the last page the footer is marked complete; onRefresh clears this
                        // flag again.
                        mXRefreshView.setLoadComplete(true);
                    }
                }

                if (mBills.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    mCommEmptyLL.setVisibility(View.GONE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                    mCommEmptyLL.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errorMes) {
                if (!"身份验证失败".equals(errorMes)) {
                    ToastUtils.showToast(mContext, errorMes);
                }
                // The empty view appears only when nothing has loaded; rows already shown stay
                // visible after a failed page.
                if (mBills.isEmpty()) {
                    mCommEmptyLL.setVisibility(View.VISIBLE);
                }
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // The failed page is asked again by the next load-more.
                    page--;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

    private void myListener() {
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Re-enables load-more, which the last page turned off with setLoadComplete(true).
                mXRefreshView.setLoadComplete(false);
                getMonthBill();
                onRefreshDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Raised before the request; getUserBills' failure path undoes it.
                page++;
                getUserBills(false);
            }
        });
    }
}
