/*
 * Shows a paged list of pin-to-top records for one item, identified by the "item_id" extra. Data
 * is fetched through JDDataModel.getTopADRecord in pages of ROWS rows. Pull-to-refresh restarts at
 * page 1 and replaces the adapter's contents, while load-more moves to the next page and appends.
 * adRecords, loadSize and canLoadMore build up across the pages. When no records have been loaded,
 * an empty layout replaces the list.
 */
package com.gs.activity;

import android.content.Context;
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
import com.renvalor.model.models.ADRecordCode;
import com.renvalor.model.models.HomeRecordInfo;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.TopADRecordAdapter;
import com.gs.base.BaseActivity;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

public class TopADRecordActivity extends BaseActivity{

    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView title;
    @BindView(R.id.record_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.date_empty_linearlaout)
    LinearLayout mCommEmptyLL;

    private LinearLayoutManager mLayoutManager;
    private TopADRecordAdapter mAdapter;
    private Context mContext = this;
    private String mItemId ;

    /**
     * PAGE is one-based and static, so its value is shared across instances. onRefreshDate resets
     * it to 1 before every first fetch.
     */
    boolean canLoadMore;
    private static int PAGE = 1;
    private static int ROWS = 20;
    private int loadSize;//加载的条数
    /**
     * This list mirrors everything loaded since the last refresh and is used only to decide
     * between the list and the empty layout.
     */
    private ArrayList<HomeRecordInfo> adRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ad_record);
        ButterKnife.bind(this);
        // initView must run first, because it creates adRecords and reads mItemId, and
        // onRefreshDate uses both.
        initView();
        onRefreshDate();
        myListener();
    }

    private void initView(){
        adRecords = new ArrayList<HomeRecordInfo>();

        title.setText("置顶记录");
        mItemId = getIntent().getStringExtra("item_id");
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new TopADRecordAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);//设置准静默加载时使用，如果开启，则不会出现“点击加载”的视图
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);//在不能下拉刷新的情况下,是否可以拖动头部（头部有更多的弹出高度）
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.actionbar_img_left)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.actionbar_img_left:
                finish();
              break;
        }
    }

    /**
     * Resets all paging state before requesting page 1, so a refresh never mixes in rows from
     * earlier pages.
     */
    public void onRefreshDate() {
        adRecords.clear();
        loadSize = 0;
        canLoadMore = true;
        PAGE = 1;
        getTopADRecord(true);
    }

    private void getTopADRecord(final boolean isRefresh){
        JDDataModel.getTopADRecord(mItemId,PAGE,ROWS, new ResponseCallback<ADRecordCode>() {
            @Override
            public void onSuccess(ADRecordCode adRecordCode) {
                adRecords.addAll(adRecordCode.getmRows());
                int total = adRecordCode.getmTotal();
                // The rows are counted against the server total. With a total of 45, the pages
                // bring 20, 20 and 5 rows, so loadSize becomes 20, 40 and then 45. canLoadMore is
                // true, true and then false.
                loadSize = loadSize + adRecordCode.getmRows().size();
                canLoadMore = (total > loadSize);
                // A refresh replaces the adapter's rows, and load-more appends them. When the last
                // page arrives, setLoadComplete(true) stops further load-more calls.
                if (isRefresh){
                    mAdapter.updata(adRecordCode.getmRows(), canLoadMore);
                    mXRefreshView.stopRefresh();
                }else {
                    mAdapter.addAll(adRecordCode.getmRows(), canLoadMore);
                    if (canLoadMore){
                        mXRefreshView.stopLoadMore();
                    }else {
                        mXRefreshView.setLoadComplete(true);
                    }
                }
                // Decides between the list and the empty layout from everything loaded since the
                // last refresh, not from this page alone.
                if (adRecords.size() > 0){
                   mXRefreshView.setVisibility(View.VISIBLE);
                   mCommEmptyLL.setVisibility(View.GONE);
                }else {
                   mXRefreshView.setVisibility(View.GONE);
                   mCommEmptyLL.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(mContext,message);
               mCommEmptyLL.setVisibility(View.VISIBLE);
                if (isRefresh){
                    mXRefreshView.stopRefresh();
                }else {
                    // onLoadMore has already advanced PAGE, so stepping it back makes the next
                    // load-more ask for the same page again.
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
                // Reopens load-more, which the last page may have closed, before paging starts
                // over.
                mXRefreshView.setLoadComplete(false);
                onRefreshDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page number advances before the request goes out, and onFailure undoes this
                // step if the request fails.
                PAGE++;
                getTopADRecord(false);
            }
        });
    }
}
