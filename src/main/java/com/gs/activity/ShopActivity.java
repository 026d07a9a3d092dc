/*
 * Shows one seller's shop: a header filled from the BusinessInfo extra, then that seller's items
 * in a list loaded page by page, twenty rows at a time. onCreate binds the views and fills the
 * header, creates commList and the adapter, registers the load-more listener and fetches the first
 * page, in that order. PAGE, loadSize, canLoadMore and commList are shared between onRefresh, the
 * load-more listener and the request callbacks. commList receives the same items that are handed
 * to the adapter, so a tapped position indexes it directly when ProductDetailsActivity is opened.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.go.chatlib.util.StatusBarUtil;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.BusinessInfo;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.models.SearchItemCode;
import com.renvalor.model.parser.SecondUser;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.RSAEncrypt;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.FruitRegionAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.Infomation;
import com.gs.util.ToastUtils;
import com.gs.utils.Utils;
import com.gs.widget.CircleImageView;

import java.util.ArrayList;

public class ShopActivity extends BaseActivity implements MyItemClickListener {
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.fruit_xrefreshview)
    XRefreshView mFruitXRefreshView;  //刷新
    @BindView(com.go.chatlib.R.id.swipe_target)
    RecyclerView mSwipeTarget;
    private FruitRegionAdapter pAdapter;
    /**
     * The activity itself, used as the context for Glide, the adapter, toasts and intents.
     */
    private Context mContext = this;
    private ArrayList<CommodityItemInfo> commList;
    /**
     * Each ShopActivity instance keeps its own page. onRefresh resets it to 1.
     */
    private int PAGE = 1;
    @BindView(R.id.heand_id)
    CircleImageView mHeadId;
    @BindView(R.id.busi_username)
    TextView busiUsername;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.company_name)
    TextView companyNameTv;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.date_empty_linearlaout)
    LinearLayout mEmptyLin;
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_personal_type)
    TextView tv_personal_type;
    @BindView(R.id.tv_mjd)
    TextView tv_mjd;
    @BindView(R.id.tv_bao)
    TextView tv_bao;


    /**
     * Recomputed after each successful page as recordCount > loadSize, and it decides whether the
     * list is marked complete.
     */
    boolean canLoadMore;
    private BusinessInfo mBusinessInfo;
    private String mBusinessId;
    private String mAddressStr;
    /**
     * The page size sent with every request; it is static, so it is shared by all instances.
     */
    private static int ROWS = 20;
    private LinearLayoutManager mLayoutManager;
    /**
     * Running count of items received since the last onRefresh, compared with the server's
     * recordCount.
     */
    private int loadSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        getIntentData();
        initControls();
        myListener();
        onRefresh();
    }

    private void getIntentData() {
        // The caller must supply a BusinessInfo under "business_info", because the next line
        // dereferences it without a null check.
        mBusinessInfo = getIntent().getParcelableExtra("business_info");
        mBusinessId = mBusinessInfo.getId();
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_head);
        options.placeholder(R.mipmap.ic_head);
        // The avatar URL is the image base URL plus the seller's image path; the ic_head drawable
        // shows while loading and also when loading fails.
        Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG + mBusinessInfo.getImage()).apply(options).into(mHeadId);
        // Name fallback: shop name, then username, then the decrypted phone passed through
        // subStringPhone, then 未实名 if decryption throws. The literal text "null" counts as
        // missing, the same as a null value.
        if (mBusinessInfo.getShopName() != null && !mBusinessInfo.getShopName().equals("null")){
            busiUsername.setText(mBusinessInfo.getShopName());
        }else {
            if (mBusinessInfo.getUsername() != null && !mBusinessInfo.getUsername().equals("null")){
                busiUsername.setText(mBusinessInfo.getUsername());
            }else {
                try {
                    // Decrypts the stored phone with RSAEncrypt.decryptByPublicKey and the key
                    // string given here; any exception lands in the catch below.
                    String decodePhone=RSAEncrypt.decryptByPublicKey(mBusinessInfo.getPhone(),
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDj47fVjrJbIGdZPTxZIhEYpHqRbACxfijS/wdg/gZee8Jq5rBfUmKUcnhVBFkBJy8GYcAjiVrdlj3zJLnC3z/5mUswabNY+DLr+OHmYD0CRlZSH3eyppDurG37VTqBLn9KTGCaGJFcHQeNGdi/RvuPo6CdfcwSvU8J7uAK7F4BVQIDAQAB");
                    busiUsername.setText(CalculateUtils.subStringPhone(decodePhone));
                } catch (Exception e) {
                    e.printStackTrace();
                    busiUsername.setText("未实名");
                }
            }
        }
        // mAddressStr is set only here, and searchDate later checks whether it is empty to decide
        // whether to use an item's business address instead.
        if (!StringUtil.isEmpty(mBusinessInfo.getAddress())  && !mBusinessInfo.getAddress().equals("null")) {
            mAddressStr = mBusinessInfo.getAddress();
            mAddress.setText(mAddressStr);
        }

        if (mBusinessInfo.getUserIdentityTypeId() == 0) {
            realName.setVisibility(View.GONE);
        } else {
            realName.setVisibility(View.GONE);
        }
        // Only the values 0 and 1 change visibility; any other license type leaves the badge as
        // the layout defines it.
        if (mBusinessInfo.getBusinessLicenseType() == 0) {
            companyTv.setVisibility(View.GONE);
        } else if (mBusinessInfo.getBusinessLicenseType() == 1) {
            companyTv.setVisibility(View.VISIBLE);
        }
        // Same rule as the license badge: 0 hides the tag, 1 shows it, and other values leave it
        // unchanged.
        if (mBusinessInfo.getBilling() == 0) {
            tv_mjd.setVisibility(View.GONE);
        } else if (mBusinessInfo.getBilling() == 1) {
            tv_mjd.setVisibility(View.VISIBLE);
        }
        // Any deposit above zero shows the tag; zero or a negative value hides it.
        if (mBusinessInfo.getDeposit() > 0) {
            tv_bao.setVisibility(View.VISIBLE);
        } else {
            tv_bao.setVisibility(View.GONE);
        }
        Utils.setVipBadge(tv_vip, mBusinessInfo.getVip());
        // An empty name or the literal "null" hides the position label; otherwise the label is
        // shown with the name.
        if (!StringUtil.isEmpty(mBusinessInfo.getUserPositionTypeName()) && !mBusinessInfo.getUserPositionTypeName().equals("null")){
            tv_position.setVisibility(View.VISIBLE);
            tv_position.setText(mBusinessInfo.getUserPositionTypeName());
        }else {
            tv_position.setVisibility(View.GONE);
        }

        // This branch only sets the text, so the label's visibility comes from the layout unless
        // the name is missing, in which case it is hidden.
        if (!StringUtil.isEmpty(mBusinessInfo.getUserIdentityTypeName()) && !mBusinessInfo.getUserIdentityTypeName().equals("null")){
            tv_personal_type.setText(mBusinessInfo.getUserIdentityTypeName());
        }else {
            tv_personal_type.setVisibility(View.GONE);
        }
    }

    private void initControls() {
        commList = new ArrayList<>();
        mSwipeTarget.setHasFixedSize(true);
        // Pull-down refresh is off, so the only paging trigger is the silent load-more handled in
        // myListener.
        mFruitXRefreshView.setPullRefreshEnable(false);
        mFruitXRefreshView.setSilenceLoadMore(true); // 开启默认上拉加载更多
        mFruitXRefreshView.setMoveHeadWhenDisablePullRefresh(false); // 不满足下拉刷新的条件时，不移动Head
        // RecyclerView needs a layout manager before it can lay out any items; this one gives a
        // vertical list.
        mLayoutManager = new LinearLayoutManager(this);
        mSwipeTarget.setLayoutManager(mLayoutManager);
        pAdapter = new FruitRegionAdapter(mContext, true);
        mSwipeTarget.setAdapter(pAdapter);
        mFruitXRefreshView.setPinnedTime(500); //头部停留时间
        mFruitXRefreshView.setMoveForHorizontal(true);//允许content移动，false为禁止移动
        mFruitXRefreshView.setPreLoadCount(5); //预加载个数
        // Item taps reach onItemClick below, which indexes commList by the adapter position.
        pAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * @param view ButterKnife
     */
    @OnClick({R.id.actionbar_img_left})
    public void onClick(View view) {
        int currentId = view.getId();
        switch (currentId) {
            case R.id.actionbar_img_left:
                finish();
                break;
        }
    }

    /**
     * Resets all paging state before fetching page 1. It passes isRefresh = false, so the first
     * page goes through the load-more branch. If recordCount is 12 and 12 items come back,
     * loadSize becomes 12, canLoadMore becomes false and setLoadComplete(true) is called.
     */
    public void onRefresh() {
        commList.clear();
        loadSize = 0;
        canLoadMore = true;
        PAGE = 1;
        searchDate(false, mBusinessId);
    }

    @Override
    public void onItemClick(View view, int postion) {
        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
        intent.putExtra("ProductID", commList.get(postion).getId());
        intent.putExtra("lon",commList.get(postion).getLon());
        intent.putExtra("lat",commList.get(postion).getLat());
        intent.putExtra("distance",commList.get(postion).getDistance());
        Log.i("ShopActivity", "commList.get(postion).getId() == " + commList.get(postion).getId());
        startActivity(intent);
    }

    /**
     * Requests the page currently in PAGE, so callers must set PAGE before calling. The seller's
     * position comes from Infomation's stored longitude and latitude.
     */
    private void searchDate(final boolean isRefresh, String businessId) {
        JDDataModel.getBussinessConmm(PAGE, ROWS, Infomation.p_Longitude, Infomation.p_Latitude, businessId,
                new ResponseCallback<SearchItemCode>() {
                    @Override
                    public void onSuccess(SearchItemCode data) {
                        // Items are appended, never replaced; only onRefresh empties commList.
                        commList.addAll(data.getItemList());
                        int recordCount = data.getRecordCount();  //总数量
                        loadSize = loadSize + data.getItemList().size();   //已加载数量
                        Log.i("FriRegionActivity", "onSuccess  onSuccess ===" + loadSize);
                        // With recordCount 45, pages of 20, 20 and 5 items give loadSize 20, 40
                        // and 45, so canLoadMore is true, true and then false, and the last page
                        // triggers setLoadComplete.
                        canLoadMore = recordCount > loadSize;
                        if (!data.getItemList().isEmpty()) {
                            // The company name is taken from the first item's SecondUser, so a
                            // page with no items leaves the previous text unchanged.
                            SecondUser secondUser = ((CommodityItemInfo) data.getItemList().get(0)).getSecondUser();
                            if (secondUser != null) {
                                if (secondUser.getCompanyName() != null && !secondUser.getCompanyName().equals("null")){
                                    companyNameTv.setText(secondUser.getCompanyName());
                                }
                            }
                        }
                        // Uses the first item's business address only when the intent gave no
                        // usable address, so the intent's address is never overwritten.
                        if (StringUtil.isEmpty(mAddressStr) && data.getItemList().size() >= 1){
                            String businessAddress = ((CommodityItemInfo) data.getItemList().get(0)).getBusinessAddress();
                            if (!StringUtil.isEmpty(businessAddress) && !businessAddress.equals("null")){
                                mAddress.setText(businessAddress);
                            }
                        }
                        // With isRefresh true the adapter content is replaced through updata;
                        // otherwise the page is appended and the loader is stopped or marked
                        // complete.
                        if (isRefresh) {
                            pAdapter.updata(data.getItemList());
                            mFruitXRefreshView.stopRefresh();
                        } else {  // loadmore
                            pAdapter.addAll(data.getItemList());
                            if (canLoadMore) {
                                mFruitXRefreshView.stopLoadMore();
                            } else {
                                mFruitXRefreshView.setLoadComplete(true);//已经加载完全
                            }
                        }
                        // The empty placeholder is chosen from the total in commList, not from the
                        // size of this page.
                        if (commList.size() > 0) {
                            mSwipeTarget.setVisibility(View.VISIBLE);
                            mEmptyLin.setVisibility(View.GONE);
                        } else {
                            mSwipeTarget.setVisibility(View.GONE);
                            mEmptyLin.setVisibility(View.VISIBLE);
                        }
                    }


                    @Override
                    public void onFailure(String msg) {
                        Log.i("FriRegionActivity", "onFailure  onFailure");
                        // Every failure message is shown as a toast except 身份验证失败.
                        if (!msg.equals("身份验证失败")) {
                            ToastUtils.showToast(mContext, msg);
                        }
                        if (isRefresh) {
                            mFruitXRefreshView.stopRefresh();
                        } else {  // loadmore
                            // Steps PAGE back so that the next load-more asks for the same page
                            // again: if loading page 3 fails, PAGE returns to 2 and the next
                            // onLoadMore sets it to 3 again. PAGE never goes below 1.
                            if (PAGE > 1) {
                                PAGE = PAGE - 1;
                            }
                            mFruitXRefreshView.stopLoadMore();
                        }

                    }
                });
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent, with no view passed in to offset.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    private void myListener() {
        mFruitXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                Log.i("FruitRegionActivity", "isSilence === " + isSilence);
                // PAGE is advanced before the request; the failure callback steps it back.
                PAGE = PAGE + 1;
                searchDate(false, mBusinessId);
            }
        });
    }
}
