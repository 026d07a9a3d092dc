/*
 * Shows a paged list of market prices that can be filtered by product category and by market, with
 * XRefreshView handling pull-to-refresh and silent load-more. A refresh resets the paging state
 * and has searchDate load page one. Load-more advances PAGE and asks for the next page, and both
 * paths pass the current category and market filter fields. searchDate normalizes the filters,
 * calls JDDataModel.listMarketPrice, and in its callback collects rows, compares the loaded count
 * with the server total, and switches between the list and the empty view. Picking a category in
 * CategorySortActivity or a market in MarketThreeDialog stores the new filter and starts a
 * refresh.
 */
package com.gs.activity;

import android.app.Activity;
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
import com.renvalor.model.info.MarkPrice;
import com.renvalor.model.models.MarkPriceCode;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.MarketSituationAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.widget.MarketThreeDialog;

import java.util.ArrayList;

/**
 * 市场行情
 *
 */
public class MarkSituationActivity extends BaseActivity implements MyItemClickListener {
    private Context mContext = MarkSituationActivity.this;
    //标题
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    //搜索 名称
    @BindView(R.id.search_name)
    TextView searchName;
    //搜索 地址
    @BindView(R.id.search_address)
    TextView mSearchAddress;
    @BindView(R.id.producthall_recyclerview)
    RecyclerView mProducthallRecyclerview;
    @BindView(R.id.date_empty_linearlaout)
    LinearLayout mCommEmptyLL;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    MarketSituationAdapter pAdapter;
    //分类
    private String cId = "";
    //地址
    private String mAddressStr = "";

    /**
     * Category filter sent with each request. Both values start empty, which means no category
     * filter, and are set from the launching intent or from the category picker.
     */
    private String varifyCode = "";
    private String  varifyName= "";

    /**
     * Market filter set by the address dialog; searchDate may blank either value in the copy it
     * sends.
     */
    private String marketCode = "";
    private String  marketName= "";

    /* ==================================================================================
     * 上拉加载更多，下拉刷新
     * =================================================================================*/
    LinearLayoutManager mLayoutManager;
    //每页分页
    private static int PAGE = 1;
    private static int ROWS = 20;
    //已加载数据
    private int loadSize;
    //是否可以加载更多
    private boolean canLoadMore;
    //数据集
    private ArrayList<MarkPrice> mProductHallInfos;

    //地址选择Dialog
    private MarketThreeDialog mAddressThreeDialog;

    /* ==================================================================================
     * 选择分类
     * =================================================================================*/
    //选择分类请求码
    private static final int SEARCH_NAME_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_situation);
        ButterKnife.bind(this);
        initControls();
        myListener();
    }

    /*初始化控件*/
    private void initControls() {
        // Collects every row loaded since the last refresh; only its size is read, to choose
        // between the list and the empty view.
        mProductHallInfos = new ArrayList<>();

        mTitle.setText("市场行情");
        mLayoutManager = new LinearLayoutManager(this);
        mProducthallRecyclerview.setLayoutManager(mLayoutManager);
        mProducthallRecyclerview.setHasFixedSize(true);
        mProducthallRecyclerview.setItemAnimator(new DefaultItemAnimator());

        // The adapter reports item clicks to this activity through onItemClick.
        pAdapter = new MarketSituationAdapter(mContext);
        mProducthallRecyclerview.setAdapter(pAdapter);
        pAdapter.setOnItemClickListener(this);

        mXRefreshView.setPullRefreshEnable(true);//可以下拉刷新
        mXRefreshView.setSilenceLoadMore(true);//可以上拉加载更多
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);

        // When the activity is launched with an item_cid extra, the category filter and its label
        // start with that category; cId and varifyCode get the same value.
        Intent intent=getIntent();
        if(intent!=null&&intent.hasExtra("item_cid")){
            cId=intent.getStringExtra("item_cid");
            varifyCode=intent.getStringExtra("item_cid");
            varifyName=intent.getStringExtra("item_name");
            searchName.setText(intent.getStringExtra("item_name"));
        }


        //联网加载数据
        mXRefreshView.startRefresh();
        mXRefreshView.startRefresh();
        mXRefreshView.startRefresh();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.actionbar_img_left, R.id.search_name_lin, R.id.search_address_lin})
    public void onClick(View view) {
        Intent _Intent;
        switch (view.getId()) {
            case R.id.actionbar_img_left://返回
                finish();
                break;
            case R.id.search_name_lin://搜索
                _Intent = new Intent(mContext, CategorySortActivity.class);
                // Opens the category picker in home-purchase mode; the chosen category comes back
                // under SEARCH_NAME_REQUEST.
                _Intent.putExtra("intent_type", ProductSecondSortActivity.INTENT_TYPE_HOME_PURCHASE);
                startActivityForResult(_Intent, SEARCH_NAME_REQUEST);
                break;
            case R.id.search_address_lin://地址
                // The dialog is created once and reused, but its listener is replaced on every
                // click.
                if (mAddressThreeDialog == null) {
                    mAddressThreeDialog = new MarketThreeDialog(mContext);
                }
                mAddressThreeDialog.setOnAddressListener(new MarketThreeDialog.SelectAddressStrListener() {
                    @Override
                    public void onAddress(String addrStr, String code, String name) {
                        mAddressStr = marketName;
                        marketCode=code;
                        marketName=name;
                        mXRefreshView.startRefresh();
                        mSearchAddress.setText(addrStr);
                    }
                });
                mAddressThreeDialog.show();
                break;
            default:
                break;
        }
    }

    /* ================================================================
     * 获取搜索Date,并且显示
     * ============================================================= */
    private void searchDate(final boolean isRefresh,String marketCode,String marketName,String varifyCode,String varifyName) {

        /*过滤字段*/
        if(!StringUtil.isEmpty(varifyCode)&&varifyCode.equals("001")){
            // A category code of "001" clears both category values, so the request carries no
            // category filter. These assignments change only the parameters, so the activity's
            // fields keep the picked values for later requests.
            varifyCode="";
            varifyName="";
        }

        // The market follows the same rule: a code of "001" clears both its code and its name.
        if(!StringUtil.isEmpty(marketCode)&&marketCode.equals("001")){
            marketCode="";
            marketName="";
        }

        // A market name that does not start with "全" is sent by name only: for example, code "A1"
        // with name "Central" goes out as code "" and name "Central".
        if(!StringUtil.isEmpty(marketName)&&!marketName.startsWith("全")){
            marketCode="";
        }

        // A name starting with "全部批发市场" passed the check above and so keeps its code; clearing the
        // name here makes that choice filter by code alone.
        if(!StringUtil.isEmpty(marketName)&&marketName.startsWith("全部批发市场")){
            marketName="";
        }

        //联网加载市场行情
        JDDataModel.listMarketPrice(PAGE, marketCode,  marketName,varifyCode,varifyName,
                new ResponseCallback<MarkPriceCode>() {
                    @Override
                    public void onSuccess(MarkPriceCode data) {
                        // Rows are appended on both refresh and load-more; for a refresh,
                        // onRefreshDate has already emptied the list.
                        MarkSituationActivity.this.mProductHallInfos.addAll(data.getmRows());
                        int totalSize = data.getmTotal();
                        // loadSize counts rows across pages and is compared with the server total.
                        // With a total of 45 and 20 rows per response, the three pages bring it to
                        // 20, 40 and 45, so canLoadMore becomes true, true, then false.
                        MarkSituationActivity.this.loadSize = loadSize + data.getmRows().size();
                        MarkSituationActivity.this.canLoadMore = totalSize > loadSize;
                        //刷新
                        if (isRefresh) {
                            // A refresh replaces the adapter contents and a load-more appends to
                            // them; both calls pass canLoadMore along with the rows.
                            pAdapter.updata(data.getmRows(), canLoadMore);
                            mXRefreshView.stopRefresh();
                        } else {
                            pAdapter.addAll(data.getmRows(), canLoadMore);
                            if (MarkSituationActivity.this.canLoadMore) {
                                mXRefreshView.stopLoadMore();
                            } else {
                                // Once the total is reached the view is marked load-complete;
                                // onRefresh clears that mark before the next reload.
                                mXRefreshView.setLoadComplete(true);
                            }
                        }

                        // Visibility follows the whole collected list, not just this page, so an
                        // empty later page still leaves the list shown.
                        if (MarkSituationActivity.this.mProductHallInfos.size() > 0) {
                            mXRefreshView.setVisibility(View.VISIBLE);
                            mCommEmptyLL.setVisibility(View.GONE);
                        } else {
                            mXRefreshView.setVisibility(View.GONE);
                            mCommEmptyLL.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // A failure shows the empty view but does not hide the list.
                        mCommEmptyLL.setVisibility(View.VISIBLE);
                        if (isRefresh) {
                            mXRefreshView.stopRefresh();
                        } else {
                            // Only a failed load-more rolls PAGE back; a failed refresh leaves it
                            // at 1.
                            PAGE--;
                            mXRefreshView.stopLoadMore();
                        }
                    }
                });
    }


    /* ==================================================================================
     * 监听
     * =================================================================================*/
    private void myListener() {
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Clears any earlier load-complete state, so load-more works again after the list
                // is reloaded.
                mXRefreshView.setLoadComplete(false);
                onRefreshDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // PAGE advances before the request, and a failed request rolls it back.
                PAGE++;
                searchDate(false,marketCode,marketName,varifyCode,varifyName);
            }
        });
    }


    /**
     * 刷新Date
     */
    public void onRefreshDate() {
        //清空集合，设置为第一页
        mProductHallInfos.clear();
        // loadSize is reset together with the list, so the count compared with the server total
        // starts again from zero for the new results.
        loadSize = 0;
        //可以加载更多
        canLoadMore = true;
        // PAGE is static, so the page number outlives any single instance of this activity; every
        // refresh sets it back to 1.
        PAGE = 1;
        searchDate(true,marketCode,marketName,varifyCode,varifyName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A pick that is cancelled or fails leaves the filter unchanged; a RESULT_OK result must
        // carry data holding item_cid and item_name.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case SEARCH_NAME_REQUEST:
                // cId and varifyCode both get the picked id, but only varifyCode and varifyName
                // are sent in requests.
                cId = data.getStringExtra("item_cid");
                //分类
                varifyCode=data.getStringExtra("item_cid");
                varifyName=data.getStringExtra("item_name");
                searchName.setText(data.getStringExtra("item_name"));
                // Starts the refresh path, which reloads from page one with the new category.
                mXRefreshView.startRefresh();
                break;
        }
    }

    /**
     * Item clicks from the adapter are accepted here but have no effect.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
