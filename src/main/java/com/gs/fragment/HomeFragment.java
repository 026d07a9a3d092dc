/*
 * onCreateView binds the views, then initControls, myListener and refreshAll, which starts four
 * independent requests: ads, notices, top categories and the first product page. Products go both
 * into mItemList, used for tap lookups, and into BuyDetailsAdapter, in the same order. Paging
 * state and the mSortType/mListGeneration pair are shared by the listeners and callbacks, and the
 * pair lets callbacks drop replies for an abandoned list. onResume and onPause run the banner and
 * reload the order badges. One @OnClick handler serves tiles and shortcuts, with login or
 * real-name checks before the order screens.
 */
package com.gs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.info.GategoryListInfo;
import com.renvalor.model.models.ADItemCode;
import com.renvalor.model.models.MsgListCode;
import com.renvalor.model.models.NewsNoticeCode;
import com.renvalor.model.models.SearchItemCode;
import com.renvalor.model.models.UnreadNumCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.XRefreshView;
import com.renvalor.xrefreshview.XScrollView;
import com.gs.activity.BillManagerActivity;
import com.gs.activity.FruitRegionActivity;
import com.gs.activity.JDWebActivity;
import com.gs.activity.KdbActivity;
import com.gs.activity.LoginActivity;
import com.gs.activity.MsgContentActivity;
import com.gs.activity.ProductDetailsActivity;
import com.gs.activity.ProductHallActivity;
import com.gs.activity.ProductSecondSortActivity;
import com.gs.activity.ProductSortActivity;
import com.gs.activity.PurchaseActivity;
import com.gs.activity.SearchActivity;
import com.gs.activity.SearchDetailsActivity;
import com.gs.activity.SellBillManagerActivity;
import com.gs.adapter.BuyDetailsAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.Infomation;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.util.UILUtils;
import com.gs.widget.banner.CBViewHolderCreator;
import com.gs.widget.banner.ConvenientBanner;
import com.gs.widget.banner.Holder;
import com.gs.widget.banner.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The Buy tab: the promoted-product banner, the notice ticker, category tiles, shortcuts to
 * purchasing, the buyers' hall and both order lists, and below them the recommended products,
 * sorted by the chosen tab and loaded page by page while scrolling.
 */
public class HomeFragment extends Fragment implements MyItemClickListener {

    @BindView(R.id.convenient_banner)
    ConvenientBanner<ADItemCode> mTome_banner;
    @BindView(R.id.home_search)
    RelativeLayout searchBtn;
    @BindView(R.id.comm_recycler)
    RecyclerView mCommRecycler;
    @BindView(R.id.date_empty_linearlaout)
    LinearLayout mEmptyLin;
    @BindView(R.id.marquee_view_ll)
    LinearLayout mMargueeViewLL;
    @BindView(R.id.viewFlipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.fruit_xrefreshview)
    XRefreshView mFruitXRefreshView;
    @BindView(R.id.home_tl)
    TabLayout mHomeTabLayout;
    @BindView(R.id.sell_unreadmsg_num)
    TextView mShellUnreadMsgNum;
    @BindView(R.id.tv_gth)
    TextView tv_gth;
    @BindView(R.id.buy_unreadmsg_num)
    TextView mBuyUnreadNum;
    @BindView(R.id.xscrollview)
    XScrollView mXscrollView;

    /**
     * Tab titles and the recommendProduct sort each stands for: 2 smart recommendation, 1 newest
     * first, 0 member sellers first.
     */
    private static final String[] SORT_TITLES = new String[]{"推荐", "最新", "会员"};
    /**
     * Indexed by tab position, so SORT_TITLES and SORT_TYPES must keep the same length and order.
     */
    private static final int[] SORT_TYPES = new int[]{2, 1, 0};
    /**
     * The home page's banner is the ad list without a category.
     */
    private static final String HOME_AD_CATEGORY = "0";
    /**
     * Parent id of the top-level categories, as ProductSortActivity asks for them.
     */
    private static final String TOP_CATEGORY_PARENT = "1";
    private static final int ROWS = 20;
    /**
     * Only this many of the newest notices reach the ticker.
     */
    private static final int NOTICE_ROWS = 5;

    private Context mContext;
    private View mRootView;
    private BuyDetailsAdapter mAdapter;
    /**
     * Every product received since the last refresh, in the adapter's order, so a row position
     * indexes it directly.
     */
    private ArrayList<CommodityItemInfo> mItemList = new ArrayList<>();
    private List<ADItemCode> mAdList = new ArrayList<>();
    private List<GategoryListInfo> mTopCategories = new ArrayList<>();
    private int mPage = 1;
    /**
     * Products received since the last reset; it is compared with the server's record count to
     * decide whether more pages exist.
     */
    private int mLoadSize;
    private boolean canLoadMore = true;
    private int mSortType = SORT_TYPES[0];
    /**
     * Raised by every list reset; a reply that carries an older value belongs to an abandoned list
     * and is ignored.
     */
    private int mListGeneration;
    /**
     * One creator is shared by every setPages call and builds a fresh AdHolder for each banner
     * page.
     */
    private final CBViewHolderCreator<AdHolder> mAdHolderCreator = new CBViewHolderCreator<AdHolder>() {
        @Override
        public AdHolder createHolder() {
            return new AdHolder();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come first because initControls and myListener use the bound views.
        ButterKnife.bind(this, mRootView);
        mContext = getActivity();
        initControls();
        myListener();
        refreshAll();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner turns every 4000 ms only while the page is resumed; onPause stops it.
        mTome_banner.startTurning(4000);
        // The badges are read again on every resume, so coming back from an order screen shows the
        // current counts.
        getUnreadNums();
    }

    @Override
    public void onPause() {
        super.onPause();
        mTome_banner.stopTurning();
    }

    private void initControls() {
        // The banner gets the shared mAdList; getAdvertisement later refills that same list and
        // calls setPages again.
        mTome_banner.setPages(mAdHolderCreator, mAdList);
        mTome_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A home ad promotes one product; the banner opens it.
                if (position < mAdList.size()) {
                    // Ads carry no location, so zero coordinates and an empty distance are passed
                    // along.
                    openProduct(mAdList.get(position).getItemId(), 0, 0, "");
                }
            }
        });

        // The tabs are added before myListener attaches the selection listener, so the automatic
        // selection of the first tab starts no extra load.
        for (String title : SORT_TITLES) {
            mHomeTabLayout.addTab(mHomeTabLayout.newTab().setText(title));
        }

        mCommRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The list scrolls with the whole page inside the XScrollView.
        mCommRecycler.setNestedScrollingEnabled(false);
        mAdapter = new BuyDetailsAdapter(mContext);
        mAdapter.setOnItemClickListener(this);
        mCommRecycler.setAdapter(mAdapter);

        mFruitXRefreshView.setPullRefreshEnable(true);
        mFruitXRefreshView.setSilenceLoadMore(true);
        mFruitXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mFruitXRefreshView.setPinnedTime(500);
        mFruitXRefreshView.setMoveForHorizontal(true);
        mFruitXRefreshView.setPreLoadCount(5);
    }

    private void myListener() {
        mHomeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Choosing the second tab (position 1) sets sort 1, newest first, and restarts the
                // list from page 1.
                mSortType = SORT_TYPES[tab.getPosition()];
                onRefreshList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mFruitXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull reloads the whole page, not only the product list.
                refreshAll();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is advanced before the request, so the reply is the next page.
                if (canLoadMore) {
                    mPage++;
                    getRecommend(false);
                } else {
                    mFruitXRefreshView.setLoadComplete(true);
                }
            }
        });
    }

    /**
     * Reloads everything on the page: banner, notices, the category list behind the tiles and the
     * first page of products.
     */
    private void refreshAll() {
        getAdvertisement();
        getNotices();
        getTopCategories();
        onRefreshList();
    }

    private void onRefreshList() {
        mFruitXRefreshView.setLoadComplete(false);
        // Any reply still on its way for the old list now carries a stale generation and is
        // dropped.
        mListGeneration++;
        // mItemList is emptied now, but the adapter keeps its old rows until the first page
        // replaces them through updata.
        mItemList.clear();
        mLoadSize = 0;
        mPage = 1;
        canLoadMore = true;
        getRecommend(true);
    }

    private void getRecommend(final boolean isRefresh) {
        // Both values are captured when the request starts, so the callback can tell whether its
        // list is still the current one.
        final int sortType = mSortType;
        final int generation = mListGeneration;
        JDDataModel.recommendProduct(mPage, ROWS, Infomation.p_Longitude, Infomation.p_Latitude, sortType,
                new ResponseCallback<SearchItemCode>() {
                    @Override
                    public void onSuccess(SearchItemCode data) {
                        if (mFruitXRefreshView == null) {
                            return;
                        }
                        // A reply for a tab that is no longer selected is dropped; the new tab
                        // has its own request running.
                        if (sortType != mSortType || generation != mListGeneration) {
                            return;
                        }
                        ArrayList<CommodityItemInfo> items = data.getItemList();
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        mItemList.addAll(items);
                        mLoadSize += items.size();
                        // With recordCount 50 and pages of 20, page 2 leaves mLoadSize at 40 and
                        // 50 > 40 allows one more page; page 3 brings it to 50 and load-more
                        // stops.
                        canLoadMore = data.getRecordCount() > mLoadSize;
                        if (isRefresh) {
                            // updata replaces the adapter's rows with the first page, and addAll
                            // appends, matching the append to mItemList above.
                            mAdapter.updata(items);
                            mFruitXRefreshView.stopRefresh();
                        } else {
                            mAdapter.addAll(items);
                            mFruitXRefreshView.stopLoadMore();
                        }
                        if (!canLoadMore) {
                            mFruitXRefreshView.setLoadComplete(true);
                        }
                        if (mItemList.isEmpty()) {
                            mCommRecycler.setVisibility(View.GONE);
                            mEmptyLin.setVisibility(View.VISIBLE);
                        } else {
                            mCommRecycler.setVisibility(View.VISIBLE);
                            mEmptyLin.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Only the generation is compared here; a tab change also raises it, so
                        // this check covers the sort as well.
                        if (mFruitXRefreshView == null || generation != mListGeneration) {
                            return;
                        }
                        if (!"身份验证失败".equals(error)) {
                            ToastUtils.showToast(mContext, error);
                        }
                        if (isRefresh) {
                            mFruitXRefreshView.stopRefresh();
                            if (mItemList.isEmpty()) {
                                mEmptyLin.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The failed page is asked for again by the next load-more.
                            mPage--;
                            mFruitXRefreshView.stopLoadMore();
                        }
                    }
                });
    }

    private void getAdvertisement() {
        JDDataModel.advertisement(HOME_AD_CATEGORY, new ResponseCallback<List<ADItemCode>>() {
            @Override
            public void onSuccess(List<ADItemCode> data) {
                if (mTome_banner == null) {
                    return;
                }
                // The list is cleared and refilled in place because the banner and its click
                // handler both hold it.
                mAdList.clear();
                if (data != null) {
                    mAdList.addAll(data);
                }
                // The banner keeps its place in the layout only while there is an ad to show.
                mTome_banner.setVisibility(mAdList.isEmpty() ? View.GONE : View.VISIBLE);
                mTome_banner.setPages(mAdHolderCreator, mAdList);
            }

            @Override
            public void onFailure(String error) {
                // A failure is only logged, and the banner keeps the ads it already had.
                Log.i("HomeFragment", "advertisement failure: " + error);
            }
        });
    }

    /**
     * The newest notices run through the ticker one title at a time; a tap opens the notice.
     */
    private void getNotices() {
        JDDataModel.requestMsgList(1, NOTICE_ROWS, new ResponseCallback<MsgListCode>() {
            @Override
            public void onSuccess(MsgListCode data) {
                if (mViewFlipper == null) {
                    return;
                }
                // The ticker is stopped and emptied first, so a refresh never stacks a second set
                // of notice views.
                mViewFlipper.stopFlipping();
                mViewFlipper.removeAllViews();
                ArrayList<NewsNoticeCode> notices = data == null ? null : data.getmNewsNoticeCodes();
                if (notices == null || notices.isEmpty()) {
                    mMargueeViewLL.setVisibility(View.GONE);
                    return;
                }
                mMargueeViewLL.setVisibility(View.VISIBLE);
                for (final NewsNoticeCode notice : notices) {
                    TextView textView = new TextView(mContext);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setText(notice.getTitle());
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MsgContentActivity.class);
                            // The notice object itself travels as an Intent extra, which the
                            // putExtra overload only accepts for a Parcelable or Serializable
                            // type.
                            intent.putExtra("msg_notices", notice);
                            startActivity(intent);
                        }
                    });
                    mViewFlipper.addView(textView);
                }
                // A single notice stays still; flipping needs at least two and changes every 3000
                // ms.
                if (notices.size() > 1) {
                    mViewFlipper.setFlipInterval(3000);
                    mViewFlipper.startFlipping();
                }
            }

            @Override
            public void onFailure(String error) {
                if (mMargueeViewLL != null) {
                    // On failure the ticker row is hidden instead of showing notices from an
                    // earlier load.
                    mMargueeViewLL.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The tiles name top-level categories; their ids come from the server's category list.
     */
    private void getTopCategories() {
        JDDataModel.getCategory(TOP_CATEGORY_PARENT, new ResponseCallback<ArrayList<GategoryListInfo>>() {
            @Override
            public void onSuccess(ArrayList<GategoryListInfo> data) {
                // No view is touched here, so the list is updated whatever state the fragment is
                // in; openCategory reads it when a tile is tapped.
                mTopCategories.clear();
                if (data != null) {
                    mTopCategories.addAll(data);
                }
            }

            @Override
            public void onFailure(String error) {
                Log.i("HomeFragment", "getCategory failure: " + error);
            }
        });
    }

    /**
     * Opens the category page for a tile. A name the category list does not hold (or a list not
     * loaded yet) still opens the page, which searches products by the name.
     */
    private void openCategory(String name) {
        // The name is matched exactly against the loaded list; the first match wins, and no match
        // leaves the id empty.
        String id = "";
        for (GategoryListInfo info : mTopCategories) {
            if (name.equals(info.getName())) {
                id = info.getId();
                break;
            }
        }
        Intent intent = new Intent(mContext, FruitRegionActivity.class);
        intent.putExtra("gategory_id", id);
        intent.putExtra("gategory_name", name);
        startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Adapter positions index mItemList directly because both are filled in the same order.
        if (position < 0 || position >= mItemList.size()) {
            return;
        }
        CommodityItemInfo item = mItemList.get(position);
        openProduct(item.getId(), item.getLon(), item.getLat(), item.getDistance());
    }

    private void openProduct(String productId, double lon, double lat, String distance) {
        // An ad or item without a product id opens nothing.
        if (StringUtil.isEmpty(productId)) {
            return;
        }
        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
        intent.putExtra("ProductID", productId);
        intent.putExtra("lon", lon);
        intent.putExtra("lat", lat);
        intent.putExtra("distance", distance);
        startActivity(intent);
    }

    @OnClick({R.id.home_search, R.id.tv_gth, R.id.my_purchase, R.id.product_hall_ll, R.id.home_fruits_rl,
            R.id.home_ly_rl, R.id.home_seafood_rl, R.id.home_vegetables_rl, R.id.home_tee_rl, R.id.home_more,
            R.id.home_zyc, R.id.home_zm, R.id.home_nj, R.id.home_nfcp, R.id.sell_bill_manager, R.id.my_bill_ll,
            R.id.operating_instructions_ll, R.id.product_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.my_purchase:
                // Login is checked first; when logged out, the login screen opens instead.
                isLogin(PurchaseActivity.class);
                break;
            case R.id.product_hall_ll:
                isLogin(ProductHallActivity.class);
                break;
            case R.id.home_fruits_rl:
                openCategory("水果");
                break;
            case R.id.home_ly_rl:
                openCategory("粮油");
                break;
            case R.id.home_seafood_rl:
                openCategory("水产");
                break;
            case R.id.home_vegetables_rl:
                openCategory("蔬菜");
                break;
            case R.id.home_tee_rl:
                openCategory("茶叶");
                break;
            case R.id.home_zyc:
                openCategory("中药材");
                break;
            case R.id.home_zm:
                openCategory("种苗");
                break;
            case R.id.home_nj:
                openCategory("农机");
                break;
            case R.id.home_nfcp:
                openCategory("农副产品");
                break;
            case R.id.home_more:
                Intent more = new Intent(mContext, ProductSortActivity.class);
                more.putExtra("intent_type", ProductSecondSortActivity.INTENT_TYPE_HOME_MORE);
                startActivity(more);
                break;
            case R.id.product_clean:
                // Type 2 lists clearance offers.
                Intent clean = new Intent(mContext, SearchDetailsActivity.class);
                clean.putExtra("type", 2);
                startActivity(clean);
                break;
            case R.id.my_bill_ll:
                // false means these orders need only a login; the seller list below also asks for
                // real-name verification.
                isCheckLoginrealName(BillManagerActivity.class, false);
                break;
            case R.id.tv_gth:
            case R.id.sell_bill_manager:
                if (User.getUser().isLogin()) {
                    String userType = User.getUser().getUserType();
                    // Sellers of userType "1" without 开单宝 (billing 0) are offered it instead of
                    // the sold-order list, as on the My tab.
                    if (!StringUtil.isEmpty(userType) && userType.equals("1") && User.getUser().getBilling() == 0) {
                        myStartActivity(KdbActivity.class);
                    } else {
                        isCheckLoginrealName(SellBillManagerActivity.class, true);
                    }
                } else {
                    myStartActivity(LoginActivity.class);
                }
                break;
            case R.id.operating_instructions_ll:
                Intent web = new Intent(mContext, JDWebActivity.class);
                // The instructions page is the Infomation path appended to the image host URL.
                web.putExtra("url", Constant.URLs.BASE_URL_IMG + Infomation.getInstance().OPERATING_URL_IMG);
                startActivity(web);
                break;
        }
    }

    /**
     * Order badges: buyersNum on the buyer's orders, sellerNum on the seller's. Logged out, both
     * are hidden.
     */
    private void getUnreadNums() {
        // When logged out no request is made; both badges are hidden and the 开单宝 hint follows the
        // stored user type.
        if (!User.getUser().isLogin()) {
            mBuyUnreadNum.setVisibility(View.GONE);
            mShellUnreadMsgNum.setVisibility(View.GONE);
            updateGthVisible();
            return;
        }
        JDDataModel.getUnreadNums(new ResponseCallback<UnreadNumCode>() {
            @Override
            public void onSuccess(UnreadNumCode data) {
                if (mBuyUnreadNum == null) {
                    return;
                }
                Log.i("Homefragment", "getBuyersNum == " + data.getBuyersNum());
                Log.i("Homefragment", "getSellerNum == " + data.getSellerNum());
                if (data.getBuyersNum() > 0) {
                    mBuyUnreadNum.setVisibility(View.VISIBLE);
                    // The count is shown as it comes, without the 99+ cap used in the chat list.
                    mBuyUnreadNum.setText(data.getBuyersNum() + "");
                } else {
                    mBuyUnreadNum.setVisibility(View.GONE);
                }
                if (data.getSellerNum() > 0) {
                    mShellUnreadMsgNum.setVisibility(View.VISIBLE);
                    mShellUnreadMsgNum.setText(data.getSellerNum() + "");
                } else {
                    mShellUnreadMsgNum.setVisibility(View.GONE);
                }
                // This runs after the seller badge is set, so for userType "1" without billing the
                // hint wins and the badge is hidden again.
                updateGthVisible();
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * userType "1" with billing 0 shows the 开单宝 hint and hides the seller badge, the rule of
     * the My tab.
     */
    private void updateGthVisible() {
        String userType = User.getUser().getUserType();
        if (!StringUtil.isEmpty(userType) && userType.equals("1") && User.getUser().getBilling() == 0) {
            tv_gth.setVisibility(View.VISIBLE);
            mShellUnreadMsgNum.setVisibility(View.GONE);
        } else {
            tv_gth.setVisibility(View.GONE);
        }
    }

    private void isLogin(Class<?> activity) {
        if (User.getUser().isLogin()) {
            myStartActivity(activity);
        } else {
            myStartActivity(LoginActivity.class);
        }
    }

    /**
     * The host is a BaseActivity; its check opens the login or real-name screen when needed.
     */
    private void isCheckLoginrealName(final Class<?> activity, boolean checkRealName) {
        // The cast throws if the host is any other activity.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        final LoadingProgress loading = new LoadingProgress(getActivity());
        loading.show();
        baseActivity.Operatingjudgment(getActivity(), checkRealName, new BaseActivity.OnCheckListener() {
            @Override
            public void onFinished() {
                // The progress dialog is dismissed in both outcomes; on success the screen is
                // started first.
                myStartActivity(activity);
                loading.dismiss();
            }

            @Override
            public void onFailed() {
                loading.dismiss();
            }
        });
    }

    private void myStartActivity(Class<?> activity) {
        startActivity(new Intent().setClass(getActivity(), activity));
    }

    /**
     * One banner page: the ad's picture, relative to the image host.
     */
    private static class AdHolder implements Holder<ADItemCode> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // Each holder owns one ImageView, and updateUI reuses it for whichever ad the banner
            // gives it.
            mImageView = new ImageView(context);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return mImageView;
        }

        @Override
        public void updateUI(Context context, int position, ADItemCode data) {
            UILUtils.displayImage(data.getItemAdImg(), mImageView, UILUtils.SHOW_1);
        }
    }
}
