/*
 * Shows a paged product search list with a query box, a sort radio group, an address picker and a
 * filter dialog, and reloads the list whenever any of these change. Filter, sort and address
 * choices are kept in fields of the activity. Each listener updates those fields and then calls
 * startRefresh on the refresh view. Its onRefresh resets to page 1 and calls searchDate, while
 * onLoadMore advances the page and calls searchDate for the next slice. searchDate sends every
 * current field to the data model, and its callback either replaces or appends to mItemList and
 * the adapter, then settles the refresh and empty-state views. onCreate must bind views before
 * initControls and reset the filters with refreshDate before the first refresh starts.
 */
package com.gs.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.models.SearchItemCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.FruitRegionAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.Infomation;
import com.gs.util.ToastUtils;
import com.gs.widget.AddressThreeDialog;
import com.gs.widget.SearchtDialog;

import java.util.ArrayList;

/**
 * Implements MyItemClickListener so the adapter can report taps, which open the product details
 * for the tapped item.
 */
public class SearchDetailsActivity extends BaseActivity implements MyItemClickListener {
    private static final String TAG = "SearchDetailsActivity";
    @BindView(R.id.back_iv)
    ImageView mBack;
    @BindView(R.id.date_empty_linearlaout)
    LinearLayout mEmptyLin;
    @BindView(R.id.search_tv)
    EditText mSearchTv;
    @BindView(R.id.fruit_recycler_view)
    RecyclerView mFuitRecyclerView;
    @BindView(R.id.search_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.fruit_xrefreshview)
    XRefreshView mFruitXRefreshView;
    @BindView(R.id.screen_ll)
    LinearLayout mSearchLL;
    @BindView(R.id.screen_info)
    TextView mSearchInfo;
    @BindView(R.id.address_ll)
    LinearLayout mAddressLL;
    @BindView(R.id.address_info)
    TextView mAddressInfo;

    private Context mContext = this;
    private LinearLayoutManager mLayoutManager;
    /**
     * Running count of items received since the last refresh, compared with the server's record
     * count to decide whether more pages remain.
     */
    private int loadSize;
    /**
     * Only read after onSuccess recomputes it, to choose between stopLoadMore and setLoadComplete.
     */
    private boolean canLoadMore;
    /**
     * The activity's own copy of every loaded item in display order. onItemClick indexes it by
     * adapter position, so it must clear and grow in step with the adapter.
     */
    private ArrayList<CommodityItemInfo> mItemList;
    private FruitRegionAdapter mBuyAdapter;
    /**
     * Static, so the page number is shared by all instances of this activity. It is 1-based, reset
     * to 1 on refresh and incremented before each load-more request.
     */
    private static int PAGE = 1;
    /**
     * Page size sent as rows with every request.
     */
    private static int ROWS = 20;
    private String mSearchContext = "";
    private String mCID = "";
    /**
     * Sort key sent as sortName; the radio group switches it among item_top, item_updated, billing
     * and hot_search.
     */
    private String mSortName = "item_top";
    SearchtDialog mSearchtDialog;
    private AddressThreeDialog mAddressThreeDialog;
    private String mBottomPrice = "";
    private String mHighestPrice = "";
    private String mBottomNum = "";
    private String mHighestNum = "";
    private String mDistance = "";
    private String mAddress = "";
    /**
     * Filter flags as the dialog returns them; zero means the filter is off, and they are sent to
     * the request unchanged.
     */
    private int mRealName = 0;
    private int mEnterPrice = 0;
    private long mUserIdentityTypeId = 0;
    private long mUserPositionTypeId = 0;
    private int mVip = 0;
    /**
     * Null means off. When on, these hold the string the request is given: "1" for free shipping
     * and "0" for supply status (see onReason).
     */
    private String mFreeShipping = null;
    private String mSupplyStatus = null;
    private String mUserIdentityTypeName = "";
    private String mUserPositionTypeName = "";
    /**
     * Read from the "type" extra; a value of 2 switches the adapter to clearance mode.
     */
    private int mType=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_search);
        ButterKnife.bind(this);
        initControls();
        myListener();
        // refreshDate resets all filters and labels before startRefresh triggers onRefresh, which
        // issues the first page-1 request.
        refreshDate();
        mFruitXRefreshView.startRefresh();

    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void initControls() {
        mItemList = new ArrayList<>();
        // Missing extras become empty strings, so neither the request nor the search box receives
        // null.
        mSearchContext = getIntent().getStringExtra("search_content");
        if (mSearchContext == null) {
            mSearchContext = "";
        }
        mCID = getIntent().getStringExtra("cid");
        if (mCID == null) {
            mCID = "";
        }

        mType=getIntent().getIntExtra("type",0);

        mSearchTv.setText(mSearchContext);


        mFuitRecyclerView.setHasFixedSize(true);// 设置固定大小
        mFruitXRefreshView.setPullRefreshEnable(true);
        // Load-more runs silently without a footer prompt, and setPreLoadCount below sets how
        // early before the end of the list it fires.
        mFruitXRefreshView.setSilenceLoadMore(true);
        mFruitXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mLayoutManager = new LinearLayoutManager(this);
        mFuitRecyclerView.setLayoutManager(mLayoutManager);

        mBuyAdapter = new FruitRegionAdapter(mContext, true);
        mBuyAdapter.setFromClearance(mType==2);
        mFuitRecyclerView.setAdapter(mBuyAdapter);

        mFruitXRefreshView.setPinnedTime(500);
        mFruitXRefreshView.setMoveForHorizontal(true);
        mFruitXRefreshView.setPreLoadCount(5);

        // Taps come back to onItemClick with the adapter position.
        mBuyAdapter.setOnItemClickListener(this);

        mSearchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed: the trimmed text becomes the
                // query, the keyboard is hidden, and a refresh reruns the search from page 1.
                // Other actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchContext = mSearchTv.getText().toString().trim();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(mSearchTv.getWindowToken(), 0);
                    }
                    mFruitXRefreshView.startRefresh();
                    return true;
                }
                return false;
            }
        });

    }

    private void myListener() {
        // One dialog instance is created here and reused by the screen_ll click, which first loads
        // it with the current filter state.
        mSearchtDialog = new SearchtDialog(mContext);
        mSearchtDialog.setOnReportListener(new SearchtDialog.ReportListener() {
            @Override
            public void onReason(int rb_content, String bottomPrice, String highestPrice, String bottomNum, String highestNum,
                                 int realName, int enterPrice, int vip,
                                 long userIdentityTypeId, String userIdentityTypeName, long userPositionTypeId, String userPositionTypeName,
                                 int freeShipping, int supplyStatus) {
                Log.i("SearchDetails", "rb_content === " + rb_content);
                // Every dialog value is copied into the fields first, so the refresh at the end of
                // this callback sends them.
                mRealName=realName;
                mEnterPrice=enterPrice;
                mVip=vip;
                mUserIdentityTypeId=userIdentityTypeId;
                mUserIdentityTypeName=userIdentityTypeName;
                mUserPositionTypeId = userPositionTypeId;
                mUserPositionTypeName = userPositionTypeName;
                // The dialog's int flags become the request's nullable strings: freeShipping 1
                // becomes "1" and supplyStatus 1 becomes "0"; any other value becomes null.
                mFreeShipping=freeShipping==1?"1":null;
                mSupplyStatus=supplyStatus==1?"0":null;

                // rb_content counts hundreds of distance units. A value of 0 means no distance
                // filter (empty string), and 3 becomes "300".
                if (rb_content == 0) {
                    mDistance = "";

                } else {
                    mDistance = "" + rb_content * 100;
                }
                mBottomPrice = bottomPrice;
                mHighestPrice = highestPrice;

                mBottomNum=bottomNum;
                mHighestNum=highestNum;

                // The label joins the price range, quantity range and distance in that order. For
                // example, prices 5 and 10 with distance 3 give "5-10(元)3百公里". With nothing set,
                // it shows "不限".
                StringBuffer sb = new StringBuffer();
                if (!bottomPrice.isEmpty() && !highestPrice.isEmpty()) {
                    sb.append(bottomPrice + "-" + highestPrice + "(元)");
                }
                if (!bottomNum.isEmpty() && !highestNum.isEmpty()){
                    sb.append(bottomNum + "-" + highestNum);
                }
                if (rb_content != 0) {
                    sb.append(rb_content + "百公里");
                }
                Log.i("SearchDetails", "sb.toString() === " + sb.toString());
                if (sb.toString().isEmpty()) {
                    mSearchInfo.setText("不限");
                } else {
                    mSearchInfo.setText(sb.toString());
                }
                // These checks overwrite the label instead of appending, so only one flag is
                // named: the first non-zero among realName, enterPrice, vip, freeShipping and
                // supplyStatus. A set identity type and then a set position type override all of
                // that. vip 1, 2 and 3 each get their own label, and any other non-zero vip gets a
                // general one.
                if (realName!=0){
                    mSearchInfo.setText("视频看货");
                }else if (enterPrice!=0){
                    mSearchInfo.setText("企业认证");
                }else if (vip!=0){
                    if (vip==1){
                        mSearchInfo.setText("普通会员");
                    }else if (vip==2){
                        mSearchInfo.setText("黄金会员");
                    }else if (vip==3){
                        mSearchInfo.setText("钻石会员");
                    }else {
                        mSearchInfo.setText("会员认证");
                    }
                }else if (freeShipping!=0){
                    mSearchInfo.setText("包邮");
                }else if (supplyStatus!=0){
                    mSearchInfo.setText("现在有货");
                }
                if (userIdentityTypeId!=0){
                    mSearchInfo.setText(userIdentityTypeName+"");
                }
                if (userPositionTypeId!=0){
                    mSearchInfo.setText(userPositionTypeName+"");
                }

                // Closing the dialog and starting a refresh makes the new filters take effect from
                // page 1.
                mSearchtDialog.doDismiss();
                mFruitXRefreshView.startRefresh();
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each radio id maps to a sort key. An unmatched id keeps the previous key but
                // still refreshes.
                switch (checkedId) {
                    case R.id.r1:

                        mSortName = "item_top";
                        break;
                    case R.id.r2:

                        mSortName = "item_updated";
                        break;
                    case R.id.r3:

                        mSortName = "billing";
                        break;
                    case R.id.r4:

                        mSortName = "hot_search";
                        break;
                }
                mFruitXRefreshView.startRefresh();
            }
        });
        mFruitXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                Log.i(TAG, " ==== onRefresh   ==== ");
                // Returning to page 1 and clearing the load-complete state lets load-more work
                // again after a list that had been fully loaded.
                PAGE = 1;
                mFruitXRefreshView.setLoadComplete(false);
                onSearchRefresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is advanced before the request, because searchDate reads the static
                // PAGE rather than taking a page argument.
                PAGE++;
                Log.i(TAG, " ==== onLoadMore   ==== ");
                // isRefresh false makes the callback append this page instead of replacing the
                // list.
                searchDate(false, mCID, mSearchContext, mSortName, mBottomPrice, mHighestPrice, mBottomNum, mHighestNum,mDistance, mAddress, mRealName, mEnterPrice, mVip,
                        mUserIdentityTypeId,mUserPositionTypeId, mFreeShipping, mSupplyStatus,mType);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.back_iv, R.id.address_ll, R.id.screen_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.address_ll:
                // The address dialog is created lazily once and reused, while its listener is set
                // again on every open.
                if (mAddressThreeDialog == null) {
                    mAddressThreeDialog = new AddressThreeDialog(mContext);
                }
                mAddressThreeDialog.setOnAddressListener(new AddressThreeDialog.SelectAddressStrListener() {
                    @Override
                    public void onAddress(String address) {
                        Log.i("SearchDetails", "address == " + address);
                        // "全部" clears the address filter and shows the nationwide label. Any other
                        // value is shown as is and sent as businessAddress.
                        if (address.equals("全部")) {
                            mAddress = "";
                            mAddressInfo.setText("全国");
                        } else {
                            mAddressInfo.setText(address);
                            mAddress = address;
                        }
                        // Choosing an address also clears the distance, price and quantity ranges,
                        // but leaves the flag filters and the filter label as they were.
                        mDistance = "";
                        mBottomPrice = "";
                        mHighestPrice = "";
                        mBottomNum = "";
                        mHighestNum = "";
                        mFruitXRefreshView.startRefresh();

                    }
                });
                mAddressThreeDialog.show();

                break;
            case R.id.screen_ll:
                // The nullable string flags are turned back into the dialog's 0/1 ints, so the
                // dialog opens showing the filters currently in effect.
                int c=0;
                int s=0;
                if (mFreeShipping!=null){
                    c=1;
                }else {
                    c=0;
                }

                if (mSupplyStatus!=null){
                    s=1;
                }else {
                    s=0;
                }
                mSearchtDialog.setFilterState(mBottomPrice, mHighestPrice, mBottomNum, mHighestNum,
                        mRealName, mEnterPrice, mVip,c,s,mUserIdentityTypeId,mUserIdentityTypeName,mUserPositionTypeId,
                        mUserPositionTypeName);
                mSearchtDialog.show();
                break;
        }

    }


    /**
     * The counters reset before requesting page 1 as a refresh, so the response replaces the list
     * and the adapter contents.
     */
    public void onSearchRefresh() {
        // canLoadMore is set to true here and recomputed from the response once it arrives.
        canLoadMore = true;
        PAGE = 1;
        searchDate(true, mCID, mSearchContext, mSortName, mBottomPrice, mHighestPrice, mBottomNum, mHighestNum,mDistance, mAddress, mRealName, mEnterPrice, mVip,
                mUserIdentityTypeId,mUserPositionTypeId, mFreeShipping, mSupplyStatus,mType);
    }

    /**
     * Restores every filter to its default (no flags or ranges, sort by item_top, whole country)
     * and resets both labels. It does not start a search itself.
     */
    private void refreshDate() {
        mSortName = "item_top";
        mDistance = "";
        mBottomPrice = "";
        mHighestPrice = "";
        mBottomNum = "";
        mHighestNum = "";
        mRealName = 0;
        mEnterPrice = 0;
        mVip = 0;
        mFreeShipping = null;
        mSupplyStatus = null;
        mUserIdentityTypeId = 0;
        mUserIdentityTypeName = "";
        mUserPositionTypeId = 0;
        mUserPositionTypeName ="";
        mAddress = "";
        mAddressInfo.setText("全国");
        mSearchInfo.setText("不限");
    }


    @Override
    public void onItemClick(View v, int position) {
        // position indexes mItemList, which relies on it holding the same items in the same order
        // as the adapter.
        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
        intent.putExtra("ProductID", mItemList.get(position).getId());
        intent.putExtra("lon", mItemList.get(position).getLon());
        intent.putExtra("lat", mItemList.get(position).getLat());
        intent.putExtra("distance", mItemList.get(position).getDistance());
        startActivity(intent);
    }

    /**
     * PAGE and ROWS come from the fields rather than the arguments. isRefresh decides in the
     * callback whether the response replaces or extends the list.
     */
    private void searchDate(final boolean isRefresh, String cid, String queryString, String sortName, String bottomPrice, String highestPrice,
                            String bottomNum, String highestNum, String distance, String businessAddress,
                            int realName, int enterPrice, int vip, long userIdentityTypeID,long userPositionTypeId,
                            String freeShipping, String supplyStatus,int type) {

        // A user who is not logged in sends an empty user id.
        String userId = "";
        if (User.getUser().isLogin()) {
            userId = User.getUser().getUserId();
        }

        Log.i(TAG, "searchProduct Request Params: cid=" + cid + ", page=" + PAGE + ", rows=" + ROWS + ", queryString=" + queryString +
                ", sortName=" + sortName + ", bottomPrice=" + bottomPrice + ", highestPrice=" + highestPrice +
                ", bottomNum=" + bottomNum + ", highestNum=" + highestNum+ ", distance=" + distance + ", businessAddress=" + businessAddress +
                ", userID=" + userId + ", realName=" + realName + ", enterPrice=" + enterPrice+", vip="+vip+", userIdentityTypeId="+userIdentityTypeID+
                ", userPositionTypeId="+userPositionTypeId + ", freeShipping=" + freeShipping + ", supplyStatus=" + supplyStatus+", type="+type);


        // The coordinates are read from the shared Infomation fields at the moment the request is
        // made.
        JDDataModel.searchProduct(cid, PAGE, ROWS, queryString, sortName, Infomation.p_Longitude, Infomation.p_Latitude, bottomPrice, highestPrice,
                bottomNum, highestNum, distance, businessAddress, userId,
                realName, enterPrice, vip, userIdentityTypeID,userPositionTypeId, freeShipping, supplyStatus,type, new ResponseCallback<SearchItemCode>() {
                    @Override
                    public void onSuccess(SearchItemCode data) {
                        Log.i(TAG, "searchProduct Response: total=" + data.getRecordCount() +
                                ", size=" + (data.getItemList() != null ? data.getItemList().size() : 0));

                        // 打印每一个商品的内容
                        if (data.getItemList() != null) {
                            for (int i = 0; i < data.getItemList().size(); i++) {
                                CommodityItemInfo item = data.getItemList().get(i);
                                Log.i(TAG, "searchProduct Item[" + i + "]: id=" + item.getId() + 
                                        ", title=" + item.getTitle() + ", price=" + item.getBatchPrice() +
                                        item.getBatchUnit() );
                            }
                        }

                        Log.i(TAG, "total  ==== " + data.getRecordCount());

                        // A null item list is treated as an empty page. The list is copied into a
                        // new ArrayList before it is stored.
                        ArrayList<CommodityItemInfo> itemList = data.getItemList() != null
                                ? new ArrayList<CommodityItemInfo>(data.getItemList()) : new ArrayList<CommodityItemInfo>();
                        if (isRefresh) {
                            mItemList.clear();
                            loadSize = 0;
                        }
                        mItemList.addAll(itemList);
                        // With a total of 45 and 20 rows: after page 1 loadSize is 20, and after
                        // page 2 it is 40, both below 45, so load-more stays on. Page 3 brings 5
                        // more, loadSize reaches 45, canLoadMore turns false, and the view is
                        // marked load-complete.
                        int total = data.getRecordCount();
                        loadSize = loadSize + itemList.size();
                        canLoadMore = total > loadSize;
                        if (isRefresh) {
                            // On refresh the adapter receives only the new page through updata. On
                            // load-more it appends the page with addAll.
                            mBuyAdapter.updata(itemList);
                            mFruitXRefreshView.stopRefresh();
                        } else {
                            mBuyAdapter.addAll(itemList);
                            if (canLoadMore) {
                                mFruitXRefreshView.stopLoadMore();
                            }else {
                                mFruitXRefreshView.setLoadComplete(true);
                            }
                        }
                        // The empty-state layout replaces the refresh view when no items have
                        // loaded at all.
                        if (mItemList.size() > 0) {
                            mFruitXRefreshView.setVisibility(View.VISIBLE);
                            mEmptyLin.setVisibility(View.GONE);
                        } else {
                            mFruitXRefreshView.setVisibility(View.GONE);
                            mEmptyLin.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showToast(mContext, error);
                        // On failure the matching indicator stops, and a failed load-more gives its
                        // page back so the next load-more asks for it again.
                        if (isRefresh) {
                            mFruitXRefreshView.stopRefresh();
                        } else {
                            PAGE--;
                            mFruitXRefreshView.stopLoadMore();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
