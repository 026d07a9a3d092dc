/*
 * Shows one category's products: a grid of recommended subcategories on top and a paged product
 * list below that silently loads further pages as the user scrolls. onCreate binds the views, then
 * initView reads the category id and name from the launching intent, requests the subcategory grid
 * and sets up both lists. myListener wires grid taps and load-more, and onRefreshDate resets
 * paging and fetches page one. Every page result from getCommodityRecommend is appended to both
 * mItemList and the adapter, so list positions index mItemList. Grid taps and the subcategory
 * picker's result both end in intentSearch, which opens search results.
 */
package com.gs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.util.StatusBarUtil;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.info.GategoryCommInfo;
import com.renvalor.model.models.SearchItemCode;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.FruitRegionAdapter;
import com.gs.adapter.RecommTopPhotoAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.core.RecyclerItemClickListener;
import com.gs.util.Infomation;
import com.gs.util.SpacesItemDecoration;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

public class FruitRegionActivity extends BaseActivity implements MyItemClickListener {

    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.recommend_top_recyc)
    RecyclerView mRecommendTopRecyc;
    @BindView(R.id.fruit_recycler_view)
    RecyclerView mFuitRecyclerView;
    @BindView(R.id.fruit_xrefreshview)
    XRefreshView mFruitXRefreshView;
    @BindView(R.id.date_empty_linearlaout)
    LinearLayout mEmptyLin;
    private Context mContext;
    /**
     * Every product loaded since the last reset, in display order. It mirrors the adapter's
     * contents and is what onItemClick indexes and what the empty-view check counts.
     */
    private ArrayList<CommodityItemInfo> mItemList;
    /**
     * One-based page number sent with the next product request. It is static, so it belongs to the
     * class rather than to each screen, and onRefreshDate puts it back to 1.
     */
    private static int PAGE = 1;
    /**
     * Page size sent with every product request.
     */
    private static int ROWS = 20;
    /**
     * Running count of items received since the last reset, compared with the server's record
     * count to decide whether another page exists.
     */
    private int loadSize;
    String gatetroyID;
    String gatetroyName;
    boolean canLoadMore;
    FruitRegionAdapter mBuyAdapter;

    RecommTopPhotoAdapter topAdater;
    LinearLayoutManager mLayoutManager;
    /**
     * Request code
     */
    private static final int  REQUESTCODE_SEARCH = 1;
    /**
     * Replaced wholesale by the recommendation response and indexed by grid position when a
     * non-picker cell is tapped.
     */
    ArrayList<GategoryCommInfo> mGategoryInfos;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_fruit);
        ButterKnife.bind(this);
        initView();
        myListener();
        onRefreshDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView(){
        mGategoryInfos = new ArrayList<>();
        mContext = this;
        mItemList = new ArrayList<>();
        // Both extras come from the launching intent. The name, not the id, is what the product
        // query filters on.
        gatetroyID = getIntent().getStringExtra("gategory_id");
        gatetroyName = getIntent().getStringExtra("gategory_name");
        mTitle.setText(gatetroyName);
        getLargeRecommend(gatetroyID);
        topAdater = new RecommTopPhotoAdapter(this);
        SpacesItemDecoration decoration=new SpacesItemDecoration(2);
        // Five-column vertical grid for the subcategory cells.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL);
        mRecommendTopRecyc.setLayoutManager(gridLayoutManager);
        mRecommendTopRecyc.setAdapter(topAdater);
        mRecommendTopRecyc.addItemDecoration(decoration);
        mFuitRecyclerView.setHasFixedSize(true);
        // Pull-down refresh is off, so the only list gesture is load-more, which fires silently
        // near the bottom.
        mFruitXRefreshView.setPullRefreshEnable(false);
        mFruitXRefreshView.setSilenceLoadMore(true);//设置为静默自动加载更多
        mFruitXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mLayoutManager = new LinearLayoutManager(this);
        mFuitRecyclerView.setLayoutManager(mLayoutManager);
        mBuyAdapter = new FruitRegionAdapter(mContext, false);
        mFuitRecyclerView.setAdapter(mBuyAdapter);
        mFruitXRefreshView.setPinnedTime(500);
        mFruitXRefreshView.setMoveForHorizontal(true);
        mFruitXRefreshView.setPreLoadCount(5);
        mBuyAdapter.setOnItemClickListener(this);
    }

    private void myListener(){
        mRecommendTopRecyc.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // View type 1 is the cell that opens the full subcategory picker. Its choice comes
                // back through onActivityResult under REQUESTCODE_SEARCH. Any other position
                // indexes mGategoryInfos directly, so grid positions must line up with that list.
                if (topAdater.getItemViewType(position) == 1) {
                    Intent intent = new Intent(mContext, ProductSecondSortActivity.class);
                    intent.putExtra("i_type",ProductSecondSortActivity.INTENT_TYPE_RESULT);
                    intent.putExtra("gategory_id",gatetroyID);
                    intent.putExtra("gategory_name",gatetroyName);
                    startActivityForResult(intent, REQUESTCODE_SEARCH);
                } else {
                    String gName = mGategoryInfos.get(position).getRecommendName();
                    // Concatenating with an empty string turns the numeric category id into the
                    // string extra intentSearch expects.
                    String gId = ""+mGategoryInfos.get(position).getCategoryId();
                    intentSearch(gName,gId);
                }
            }
        }));

        mFruitXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                Log.i("FruitRegionActivity","isSilence === " + isSilence);
                // The page is advanced before the request. onFailure steps it back, so a failed
                // page is asked for again on the next load-more.
                ++PAGE;
                getCommodityRecommend( false, gatetroyName);
            }
        });
    }

    /**
     * Clears both the backing list and the adapter and resets the counters before fetching page
     * one, so the refresh result replaces rather than appends.
     */
    public void onRefreshDate(){
        mItemList.clear();
        mBuyAdapter.clearDate();
        loadSize = 0;
        PAGE = 1;
        canLoadMore = true;
        getCommodityRecommend(true,gatetroyName);
    }
    @Override
    public void onItemClick(View view, int postion) {
        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
        // The position is used on mItemList, which is valid only because every page is appended to
        // it and to the adapter in the same order.
        intent.putExtra("ProductID", mItemList.get(postion).getId());
        intent.putExtra("lon",mItemList.get(postion).getLon());
        intent.putExtra("lat",mItemList.get(postion).getLat());
        intent.putExtra("distance",mItemList.get(postion).getDistance());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so data is only read when the picker returned RESULT_OK
        // with item_value and item_cid.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case REQUESTCODE_SEARCH:
                    intentSearch(data.getStringExtra("item_value"),data.getStringExtra("item_cid"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The back arrow closes the screen, and the search bar opens the general search screen rather
     * than a category search.
     */
    @OnClick({R.id.actionbar_img_left,R.id.search_tv})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.search_tv:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
        }
    }


    /**
     * 二级推荐标题
     * @param status
     */
    private void getLargeRecommend(String status){
        // On failure the grid keeps whatever it showed before, which is empty on first load.
        JDDataModel.getRecommendByCatId(status, new ResponseCallback<ArrayList<GategoryCommInfo>>() {
            @Override
            public void onSuccess(ArrayList<GategoryCommInfo> infos) {
                Log.i("FruitRegionA","infos size " + infos.size());
                mGategoryInfos = infos;
                topAdater.updata(infos);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
    /*搜索商品详情*/
    private void intentSearch(String content,String cid){
            Intent i = new Intent(mContext, SearchDetailsActivity.class);
            i.putExtra("search_content", content);
            i.putExtra("cid", cid);
            startActivity(i);
    }

    /*获取商品*/
    private void getCommodityRecommend(final boolean isRefresh,String C_name){
        // Sends the current PAGE and ROWS with the stored location and the category name.
        // isRefresh only decides how the adapter and the refresh view are updated.
        JDDataModel.getProductConmm(PAGE, ROWS, Infomation.p_Longitude, Infomation.p_Latitude, C_name, new ResponseCallback<SearchItemCode>() {
            @Override
            public void onSuccess(SearchItemCode data) {
                mItemList.addAll(data.getItemList());
                int recordCount = data.getRecordCount();
                // For example, with a record count of 45 and pages of 20, loadSize goes 20, 40,
                // 45, and canLoadMore turns false only after the third page.
                loadSize = loadSize + data.getItemList().size();
                Log.i("FriRegionActivity","onSuccess  onSuccess ===" + loadSize);
                canLoadMore = recordCount > loadSize;
                // A refresh replaces the adapter's contents. A load-more appends, then either
                // re-arms loading or marks the list complete when no records remain.
                if (isRefresh){
                    mBuyAdapter.updata(data.getItemList());
                    mFruitXRefreshView.stopRefresh();
                }else{
                    mBuyAdapter.addAll(data.getItemList());
                    if (canLoadMore){
                        mFruitXRefreshView.stopLoadMore();
                    }else{
                        mFruitXRefreshView.setLoadComplete(true);
                    }
                }
                // The empty view is chosen from the accumulated list, so an empty later page never
                // hides items already shown.
                if (mItemList.size() > 0){
                    mFuitRecyclerView.setVisibility(View.VISIBLE);
                    mEmptyLin.setVisibility(View.GONE);
                }else{
                    mFuitRecyclerView.setVisibility(View.GONE);
                    mEmptyLin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i("FriRegionActivity","onFailure  onFailure");
                ToastUtils.showToast(mContext,msg);
                // A failure stops the indicator, and a failed load-more steps the page back so
                // the same page is requested again. Loaded items stay as they are.
                if (isRefresh){
                    mFruitXRefreshView.stopRefresh();
                }else{
                    --PAGE;
                    mFruitXRefreshView.stopLoadMore();
                }
            }
        });}

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this,null);
    }
}
