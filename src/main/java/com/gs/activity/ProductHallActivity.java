/*
 * Shows a paged list of purchase requests fetched with JDDataModel.getPurchaseUser, filtered by a
 * category ID returned from ProductSortActivity and by an address picked in AddressThreeDialog.
 * XRefreshView drives the loading: a refresh resets to page 1 and replaces the rows, and load-more
 * advances the page and appends to them. Rows are kept in mProductHallInfos alongside the adapter,
 * and a tap on a row opens its details. The page number is static, so it is shared by every
 * instance of this activity.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.ProductHallInfo;
import com.renvalor.model.models.ProductHallCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.ProductHallAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.ToastUtils;
import com.gs.widget.AddressThreeDialog;

import java.util.ArrayList;

/**
 * 采购大厅活动
 */
public class ProductHallActivity extends BaseActivity implements MyItemClickListener {

    /**
     * This title ID comes from the chat library's R class, not the app's.
     */
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.search_name)
    TextView searchName;
    @BindView(R.id.search_address)
    TextView mSearchAddress;
    @BindView(R.id.producthall_recyclerview)
    RecyclerView mProducthallRecyclerview;
    @BindView(R.id.date_empty_linearlaout)
    LinearLayout mCommEmptyLL;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    private Context mContext;
    ProductHallAdapter pAdapter;
    private ArrayList<ProductHallInfo> mProductHallInfos;
    LinearLayoutManager mLayoutManager;
    private AddressThreeDialog mAddressThreeDialog;
    /**
     * Static, so it outlives this instance and is shared with any other instance. Each refresh
     * sets it back to 1.
     */
    private static int PAGE = 1;
    private static int ROWS = 20;
    /**
     * Rows received since the last refresh, compared with the server's total to decide whether
     * more pages exist.
     */
    private int loadSize;
    private boolean canLoadMore;
    private String cId = "";//标签ID
    private String mAddressStr= "";//地址
    private static final int SEARCH_NAME_REQUEST = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_producthall);
        // Must come before initControls, which uses the bound views.
        ButterKnife.bind(this);
        initControls();
        myListener();
    }

    private void initControls() {
        mProductHallInfos = new ArrayList<>();
        mTitle.setText("采购大厅");
        mLayoutManager = new LinearLayoutManager(this);
        mProducthallRecyclerview.setLayoutManager(mLayoutManager);
        mProducthallRecyclerview.setHasFixedSize(true);
        //添加动画
        mProducthallRecyclerview.setItemAnimator(new DefaultItemAnimator());
        pAdapter = new ProductHallAdapter(mContext);
        mProducthallRecyclerview.setAdapter(pAdapter);
        // Row taps come back to onItemClick below.
        pAdapter.setOnItemClickListener(this);

        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
        // Starts the first load through the refresh path, so the list begins at page 1.
        mXRefreshView.startRefresh();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, before the base class's onResume.
        User.getUser().updateUserInfo();
        super.onResume();
    }

    @OnClick({R.id.actionbar_img_left, R.id.search_name_lin, R.id.search_address_lin
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.search_name_lin:
                Intent intent = new Intent(mContext, ProductSortActivity.class);
                // The chosen category comes back in onActivityResult under SEARCH_NAME_REQUEST.
                intent.putExtra("intent_type",ProductSecondSortActivity.INTENT_TYPE_HOME_PURCHASE);
                startActivityForResult(intent, SEARCH_NAME_REQUEST);
                break;
            case R.id.search_address_lin:
                // The dialog is created once and reused, but its listener is replaced on every
                // open.
                if (mAddressThreeDialog==null){
                    mAddressThreeDialog = new AddressThreeDialog(mContext);
                }
                mAddressThreeDialog.setOnAddressListener(new AddressThreeDialog.SelectAddressStrListener() {
                    @Override
                    public void onAddress(String address) {
                        // Stored before the refresh so that the refresh request carries the new
                        // address.
                        mAddressStr=address;
                        mXRefreshView.startRefresh();
                        mSearchAddress.setText(address);
                    }
                });
                mAddressThreeDialog.show();
                break;
        }

    }

    //RecyclerView的点击监听函数
    @Override
    public void onItemClick(View view, int position) {
        //获取点击项的数据
        Intent intent = new Intent(mContext, ProductHallDetailsActivity.class);
        // Position indexes mProductHallInfos, which stays in the same order as the adapter because
        // both receive the same rows in the same order.
        intent.putExtra("product_hall_info", mProductHallInfos.get(position));
        startActivity(intent);

    }


    /**
     * Requests page PAGE with ROWS rows. isRefresh decides whether the reply replaces the current
     * rows or is appended to them.
     */
    private void searchDate(final boolean isRefresh,String cId,String addressStr) {

        JDDataModel.getPurchaseUser(PAGE,ROWS,cId,addressStr, new ResponseCallback<ProductHallCode>() {
            @Override
            public void onSuccess(ProductHallCode data) {

                // Clearing happens when the reply arrives, not when the request is sent, so the
                // old rows stay on screen until new ones come in.
                if (isRefresh) {
                    mProductHallInfos.clear();
                    loadSize = 0;
                }
                mProductHallInfos.addAll(data.getmRows());
                int mTotal = data.getmTotal();
                loadSize += data.getmRows().size();
                // Example: with a total of 45 and 20 rows per page, loadSize grows 20, 40, 45
                // across three pages, so canLoadMore goes true, true, false.
                canLoadMore = mTotal > loadSize;//判断是否可以加载更多

                if (isRefresh) {
                    pAdapter.updata(data.getmRows(), canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    pAdapter.addAll(data.getmRows(), canLoadMore);
                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        // Marks the list as complete so no more pages are requested; onRefresh
                        // clears this flag.
                        mXRefreshView.setLoadComplete(true);
                    }
                }


                // Chooses between the list and the empty layout based on all accumulated rows, not
                // just this page.
                if (mProductHallInfos.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    mCommEmptyLL.setVisibility(View.GONE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                    mCommEmptyLL.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(mContext,msg);
                mCommEmptyLL.setVisibility(View.VISIBLE);
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again.
                    PAGE--;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }



    private void myListener() {

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Re-enables load-more in case a previous run had reached the end.
                mXRefreshView.setLoadComplete(false);
                onRefreshDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is advanced before the request; onFailure moves it back.
                PAGE++; //页码自增
                searchDate(false, cId,mAddressStr);
            }
        });
    }

    //刷新依赖参数
    public void onRefreshDate() {
        // The page is reset before the request; the rows and the count are reset when its reply
        // arrives, so the callback counts from zero.
        canLoadMore = true;
        PAGE = 1;
        searchDate(true, cId,mAddressStr);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the filter unchanged. On RESULT_OK, data is read without
        // a null check.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SEARCH_NAME_REQUEST:
                cId = data.getStringExtra("item_cid");//返回结果
                searchName.setText(data.getStringExtra("item_name"));
                // Reloads from page 1 with the new category ID.
                mXRefreshView.startRefresh();
                break;
        }
    }
}
