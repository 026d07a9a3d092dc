/*
 * Searches users by a typed keyword for a logged-in user and shows the matches in a
 * pull-to-refresh list, with an empty-state panel when a search returns no rows or fails. onCreate
 * binds the views, initView sets up the list and the refresh widget, and myListener wires the
 * login, register and refresh callbacks. The search button and the keyboard search action both
 * trim the text into searchContent and call onRefreshData, which resets paging and calls initData.
 * initData sends the request, and its callback fills purchasInfos and the adapter. onResume shows
 * the login panel whenever the user is not logged in.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.FocusPersonAdapter;
import com.gs.base.BaseActivity;
import com.gs.beans.MyFocursPersonInfo;
import com.gs.beans.SearchPersonCode;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;

import java.util.ArrayList;

public class SearchPersonActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.actionbar_img_left)
    ImageView mAbout_left;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mAbout_title;
    @BindView(R.id.buy_bill_recyclerview)
    RecyclerView mOfferRecyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.empty_bill_ll)
    LinearLayout emptyBillLl;
    private LoadingProgress mLoading;
    private LinearLayoutManager mLayoutManager;
    private FocusPersonAdapter mAdapter;
    private ArrayList<MyFocursPersonInfo> purchasInfos;
    /**
     * Static, so one value is shared by every instance of this activity and outlives a finished
     * one; onRefreshData sets it back to 1 and onLoadMore raises it by one before each request.
     */
    private static int PAGE = 1;
    /**
     * Sent as the row count of every search request, including load-more requests.
     */
    private static int ROWS = 10000000;
    /**
     * Set to true by onRefreshData and back to false after each successful response.
     */
    boolean canLoadMore;
    private int loadSize;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.search_content)
    EditText search_content;
    /**
     * The trimmed query last accepted by the button or the keyboard action; initData sends this
     * stored value, so a load-more request reuses it even if the field text has changed since.
     */
    private String searchContent;
    @BindView(R.id.empty_login)
    View mEmptyLogin;
    @BindView(R.id.empty_btn_login)
    Button mLoginBtn;
    @BindView(R.id.empty_btn_register)
    Button mRegisterBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_seach_person);
        ButterKnife.bind(this);

        initView();
        myListener();
    }

    @Override
    public void onResume() {
        // Checked on every resume, so the login panel also updates when the user comes back from
        // the login or register screens opened from this panel.
        if (User.getUser().isLogin()) {
            mEmptyLogin.setVisibility(View.GONE);
        } else {
            mEmptyLogin.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    @OnClick({R.id.actionbar_img_left, R.id.search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回键点击事件
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.search_btn:
                //判断是否为登录状态
                if (User.getUser().isLogin()) {
                    // Trimming makes a query of only spaces count as empty, which is rejected with
                    // a toast before any request is sent.
                    searchContent = search_content.getText().toString().trim();
                    if (StringUtil.isEmpty(searchContent)) {
                        ToastUtils.showToast(this, "搜索内容为空");
                        return;
                    } else {
                        onRefreshData();
                    }
                } else {
                    ToastUtils.showToast(this, "请先登录.");
                }
                break;
        }
    }

    private void initView() {
        mLoading = new LoadingProgress(this);
        mAbout_left.setImageResource(com.go.chatlib.R.mipmap.ic_back);
        mAbout_title.setText("搜索");
        search_content.setOnEditorActionListener(this);
        purchasInfos = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new FocusPersonAdapter(this, 2);
        mOfferRecyclerView.setLayoutManager(mLayoutManager);
        mOfferRecyclerView.setHasFixedSize(true);
        mOfferRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mOfferRecyclerView.setAdapter(mAdapter);
        //设置是否可以下拉刷新
        mXRefreshView.setPullRefreshEnable(true);
        //设置静默加载模式
        mXRefreshView.setSilenceLoadMore(true);
        //设置上拉加载是否可用
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        //设置刷新完成后头部停留的时间
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        //设置静默加载时提前加载的item个数
        mXRefreshView.setPreLoadCount(1);
    }

    //下拉刷新的时候调用的方法--获取网络数据
    public void onRefreshData() {
        // Resets local paging state so the next response starts the list from page 1; e.g. after
        // two load-more calls PAGE is 3, and this sets it back to 1 and empties the collected
        // rows.
        purchasInfos.clear();
        loadSize = 0;
        canLoadMore = true;
        PAGE = 1;
        initData(true);
    }

    /**
     * isRefresh tells the failure path which widget state to end: the pull-down header for a
     * refresh, or the load-more footer plus the page rollback for a load-more.
     */
    private void initData(final boolean isRefresh) {
        if (null != mLoading) {
            mLoading.show();
        }
        HttpDataModel.searchUserList(PAGE, ROWS, searchContent, new ResponseCallback<SearchPersonCode>() {
            @Override
            public void onSuccess(SearchPersonCode code) {
                if (mLoading.isShowing() && null != mLoading) mLoading.dismiss();
                // purchasInfos holds every row received since the last refresh, and its size
                // decides between the list and the empty panel; the adapter receives only this
                // response's rows, with the flag true.
                purchasInfos.addAll(code.getRows());
                mAdapter.updata(code.getRows(), true);
                // Called on every success, including responses to load-more requests, because this
                // path does not check isRefresh.
                mXRefreshView.stopRefresh();
                canLoadMore = false;
                // E.g. a search that returns 0 rows hides the list and shows emptyBillLl; one that
                // returns 3 rows shows the list and hides the panel.
                if (purchasInfos.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    emptyBillLl.setVisibility(View.GONE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                    emptyBillLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String message) {
                if (mLoading.isShowing() && null != mLoading) mLoading.dismiss();

                // The empty panel is shown on any failure, while the list's visibility is left as
                // it was.
                emptyBillLl.setVisibility(View.VISIBLE);

                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // Undoes the increment made in onLoadMore so the next load-more asks for the
                    // same page again; e.g. a failed request for page 2 puts PAGE back to 1.
                    PAGE--;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

    /**
     * 监听事件
     */
    private void myListener() {
        //跳转登录界面
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen; the login panel is hidden again in onResume once the
                // user is logged in.
                Intent intent = new Intent(SearchPersonActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        //跳转注册界面
        mRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchPersonActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });
        //刷新
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Clears the widget's load-complete state before refetching from page 1, so
                // load-more can fire again for the new result set.
                mXRefreshView.setLoadComplete(false);
                onRefreshData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is advanced before the request is sent; initData's failure path steps
                // it back.
                PAGE++;
                initData(false);
            }
        });
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is handled; every other action skips to the final return
        // without doing anything.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                //判断是否为登录状态
                if (User.getUser().isLogin()) {
                    searchContent = search_content.getText().toString().trim();
                    // Same checks as the search button: a blank query shows a toast and returns
                    // early, and a logged-out user gets a login prompt instead of a request.
                    if (StringUtil.isEmpty(searchContent)) {
                        ToastUtils.showToast(this, "搜索内容为空");
                        return false;
                    } else {
                        onRefreshData();
                    }
                } else {
                    ToastUtils.showToast(this, "请先登录.");
                }
                break;
        }
        // Returning false leaves the action unconsumed, so the system's default handling for it
        // still runs.
        return false;
    }
}
