/*
 * Shows one data type's list of the user's own goods, with the type passed in through the argument
 * bundle, and lets the user preview, edit, share, advertise, batch-refresh and publish items. Each
 * page of rows from JDDataModel.commodity_mer_List is added to commList and to the adapter in
 * step, so row positions from adapter callbacks index into commList. onSaleRefresh resets PAGE and
 * reloads page one, and the refresh view's load-more callback advances PAGE. The count listener
 * gets a total per data type from each list load, and again from refreshTotal after an edit screen
 * returns. Publishing runs a chain of account checks, and batch refresh drives a countdown that
 * gates its button through isCanClick.
 */
package com.gs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.info.EventbusInfo;
import com.renvalor.model.models.ComItemCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.activity.ADDatilsActivity;
import com.gs.activity.AddcommodityActivity;
import com.gs.activity.AgentApplyActivity;
import com.gs.activity.BzjActivity;
import com.gs.activity.CommonWeb2Activity;
import com.gs.activity.HomeADActivity;
import com.gs.activity.HomeADSetActivity;
import com.gs.activity.KTDPActivity;
import com.gs.activity.LoginActivity;
import com.gs.activity.PersonalInfoActivity;
import com.gs.activity.ProductDetailsActivity;
import com.gs.activity.ProductSecondSortActivity;
import com.gs.activity.ProductSortActivity;
import com.gs.activity.RegisterActivity;
import com.gs.activity.TopADSetActivity;
import com.gs.activity.ValidateRealNameActivity;
import com.gs.activity.VipImageActivity;
import com.gs.adapter.MyProductAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.widget.BugVipDialog;
import com.gs.widget.BugVipFreshDialog;
import com.gs.widget.CountdownView;
import com.gs.widget.ShareDialog;
import com.gs.widget.TomorowComeDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MyItemClickListener so the adapter can hand row taps to onItemClick.
 */
public class SaleManagerFragment extends Fragment implements MyItemClickListener {
    /**
     * The bound views below are set by ButterKnife.bind in onCreateView and are null before it
     * runs, which is why setUserVisibleHint checks mXRefreshView first.
     */
    @BindView(R.id.sale_recycler_view)
    RecyclerView mCommRecyclerView;
    @BindView(R.id.sale_empty_ll)
    LinearLayout mCommEmptyLL;
    @BindView(R.id.empty_btn_login)
    Button mLoginBtn;
    @BindView(R.id.empty_btn_register)
    Button mRegisterBtn;
    @BindView(R.id.empty_login)
    View mEmptyLogin;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.publish_btn)
    Button mPublishBtn;
    @BindView(R.id.publish_hint)
    TextView mPublishHint;
    @BindView(R.id.batch_refresh)
    LinearLayout mBatchRefresh;
    /**
     * Shown with a running countdown while a batch-refresh wait is in force, hidden once it ends
     * (see dounTimeIsFinish).
     */
    @BindView(R.id.refresh_countdown)
    CountdownView mRefreshCountDown;
    /**
     * Holds the server's msg text from the last batch-refresh reply, or is cleared when that text
     * is empty.
     */
    @BindView(R.id.no_times)
    TextView no_times;

    /**
     * Holds the batch-refresh controls, made visible only for data type 1 when the list has rows.
     */
    @BindView(R.id.batch_refresh_lin)
    LinearLayout mBatchRefreshLin;

    private LinearLayoutManager mLayoutManager;
    /**
     * Must hold exactly the rows given to pAdapter, in the same order, because every adapter
     * callback looks up its row here by position.
     */
    private ArrayList<CommodityItemInfo> commList;

    public static final String TYPE_KEY = "type_key";
    private View mRootView;
    private Context mContext;
    /**
     * Holds only the most recent instance made by getInstant; each call replaces it.
     */
    private static SaleManagerFragment s_fragment = null;

    /**
     * Set after each successful load to whether the server total exceeds the rows held, and read
     * by onLoadMore to decide whether to request another page.
     */
    boolean canLoadMore;
    private MyProductAdapter pAdapter;

    /**
     * Stays 0 when no argument is given. Value 1 turns on the batch-refresh bar, the publish
     * button on an empty list and the startup batch-refresh query.
     */
    private int mDataType;

    /**
     * PAGE belongs to each instance, so each data type keeps its own page counter. ROWS is
     * static and shared.
     */
    private int PAGE = 1;
    /**
     * Page size for every list request, so page n covers rows (n-1)*20+1 to n*20.
     */
    private static int ROWS = 20;
    private ShareDialog mShareDialog;
    /**
     * The row last picked for share or compare; the share dialog's buttons read it, and a share
     * tap before any pick shows a toast instead.
     */
    private CommodityItemInfo mCommodityitem;
    /**
     * False while a batch-refresh wait is running, so taps on the batch-refresh bar are ignored
     * until the countdown ends or a request fails.
     */
    private boolean isCanClick = true;
    /**
     * Created in onAttach and reused by every batchRefresh call.
     */
    private LoadingProgress mLoadding;

    /**
     * Builds a new fragment carrying the data type under TYPE_KEY, which getArgument reads back in
     * onCreateView.
     */
    public static Fragment getInstant(int type) {
        s_fragment = new SaleManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        s_fragment.setArguments(bundle);
        return s_fragment;
    }

    /**
     * Leaves mDataType unchanged, so it stays 0, when the arguments or the key are missing.
     */
    private void getArgument() {
        if (getArguments() != null && getArguments().containsKey(TYPE_KEY)) {
            mDataType = getArguments().getInt(TYPE_KEY);
        }
    }

    /**
     * Creates the loading dialog here so that batchRefresh, first called from onCreateView,
     * already has it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mLoadding = new LoadingProgress(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: views must be bound before initControls uses them, and mDataType
        // must be read before initControls, because its first onSaleRefresh call sends mDataType.
        // myListener creates the share dialog that the adapter's share callback later shows.
        mRootView = inflater.inflate(R.layout.fragment_sale_manager, container, false);
        ButterKnife.bind(this, mRootView);
        mContext = getActivity();
        getArgument();
        initControls();
        myListener();
        // For type 1, a query with "0" fetches the current deadline and msg so the countdown state
        // is right on entry; the dialogs and success toast in batchRefresh only respond to "1".
        if (mDataType == 1) {
            batchRefresh("0");
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the login overlay follows the current login state, and refreshes
        // total, which the deposit check in checkPublishProduct reads.
        if (User.getUser().isLogin()) {
            mEmptyLogin.setVisibility(View.GONE);
        } else {
            mEmptyLogin.setVisibility(View.VISIBLE);
        }
        getProductNum();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("SaleManagerFragment", "onPause ======== ");
    }

    private void initControls() {
        commList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        mCommRecyclerView.setLayoutManager(mLayoutManager);
        mCommRecyclerView.setHasFixedSize(true);
        mCommRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter's click callbacks report positions that are resolved against commList, so
        // the list and adapter are filled together in initData.
        pAdapter = new MyProductAdapter(getActivity(), 1);
        pAdapter.setOnItemClickListener(this);
        mCommRecyclerView.setAdapter(pAdapter);

        mXRefreshView.setPullRefreshEnable(true);
        //设置是否可以在静默加载时到达最底部自动加载更多
        mXRefreshView.setSilenceLoadMore(true);
        //是否禁止在不能刷新时，滑动inRecyclerView时，将头部移出屏幕
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        //设置固定刷新时间
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        //设置预加载数量
        mXRefreshView.setPreLoadCount(5);

        // Starts the first page-one load as soon as the list is set up.
        onSaleRefresh();

        // Every callback below turns an adapter position into a row through commList.get, so it
        // relies on the two staying in step.
        pAdapter.setSaleListener(new MyProductAdapter.SaleOnItemListener() {
            @Override
            public void onShareClick(View view, int position) {
                // The row is stored before the dialog opens, because the dialog's buttons read
                // mCommodityitem rather than a position.
                mCommodityitem = commList.get(position);
                mShareDialog.show();
            }

            @Override
            public void onPreviewClick(View view, int position) {
                // Opens the detail screen in preview mode with the row's id, coordinates and
                // distance; with an empty list it shows a toast instead.
                if (commList != null && !commList.isEmpty()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ProductDetailsActivity.class);
                    intent.putExtra("ProductID", commList.get(position).getId());
                    intent.putExtra("lon", commList.get(position).getLon());
                    intent.putExtra("lat", commList.get(position).getLat());
                    intent.putExtra("distance", commList.get(position).getDistance());
                    intent.putExtra("gotype", "preview");
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(getContext(), "暂时无法预览");
                }
            }

            @Override
            public void onCompareClick(View view, int position, int first, int second, int third) {
                // Stores the row, but the page opened is the same market quotation page for every
                // row.
                mCommodityitem = commList.get(position);
                CommonWeb2Activity.start(mContext, Constant.MARKET_QUOTATION, "市场行情");
            }

            @Override
            public void onHomeADClick(View view, int position, int adType, int location, int adNumber) {
                Log.i("SaleManagerFramgnet", "adType == " + adType);
                CommodityItemInfo item = commList.get(position);
                // Location 0 with VIP level 2 or 3 opens a setup screen chosen by adType (1 for
                // home, 2 for top), and any other adType does nothing. Lower levels go to
                // HomeADActivity with the type and number. Locations 1 and 2 open the ad details
                // screen, and any other location does nothing.
                if (location == 0) {
                    Intent intent = new Intent();
                    if (User.getUser().getVip() == 2 || User.getUser().getVip() == 3) {
                        if (adType == 1) {//首页广告
                            intent.setClass(getActivity(), HomeADSetActivity.class);
                            intent.putExtra("ad_number", adNumber);
                            intent.putExtra("commodity_info", item);
                            startActivity(intent);
                        } else if (adType == 2) {//顶部广告
                            intent.setClass(getActivity(), TopADSetActivity.class);
                            intent.putExtra("ad_number", adNumber);
                            intent.putExtra("commodity_info", item);
                            startActivity(intent);
                        }
                    } else {
                        intent.setClass(getActivity(), HomeADActivity.class);
                        intent.putExtra("commodity_info", item);
                        intent.putExtra("ad_type", adType);
                        intent.putExtra("ad_number", adNumber);
                        startActivity(intent);
                    }
                } else if (location == 1 || location == 2) {
                    Intent intent = new Intent(getContext(), ADDatilsActivity.class);
                    intent.putExtra("ad_type", adType);
                    intent.putExtra("commodity_info", item);
                    startActivity(intent);
                }
            }

            @Override
            public void onEditClick(View view, int position) {
                CommodityItemInfo item = commList.get(position);
                Intent intent = new Intent(getActivity(), AddcommodityActivity.class);
                intent.putExtra("addcom_type", 2);
                intent.putExtra("addcom_data", item);
                // The result returns to onActivityResult under ALTE_REQUESTCODE, where it triggers
                // a recount and a reload.
                startActivityForResult(intent, ALTE_REQUESTCODE);
            }
        });
    }

    /**
     * Loads page PAGE for mDataType and either replaces (isRefresh) or extends the list. Example
     * with total 45: page 1 gives 20 rows and canLoadMore true, page 2 gives 40 and true, and page
     * 3 gives 45 and false, so load more is marked complete.
     */
    private void initData(final boolean isRefresh) {
        JDDataModel.commodity_mer_List(PAGE, ROWS, mDataType, new ResponseCallback<ComItemCode>() {
            @Override
            public void onSuccess(ComItemCode data) {
                // The list is cleared only once the reply arrives, so taps during the request
                // still match the rows on screen.
                if (isRefresh) commList.clear();
                commList.addAll(data.getRows());
                Log.i("SaleManagerFragmetn", "commList.size ==== " + commList.size());

                int total = data.getTotal();
                // Reports the server total, not the rows held, so a tab count can show rows that
                // are not loaded yet.
                if (dataLengthListener != null)
                    dataLengthListener.itemSize(mDataType, total);
                canLoadMore = total > commList.size();

                // commList is cleared and refilled on refresh but only extended on load more, so
                // the adapter gets the same page through updata or addAll to stay aligned.
                if (isRefresh) {
                    pAdapter.updata(data.getRows(), canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    pAdapter.addAll(data.getRows(), canLoadMore);
                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        mXRefreshView.setLoadComplete(true);
                    }
                }
                // With rows, the list is shown and the batch-refresh bar appears only for type 1.
                // With none, the empty layout shows either a publish prompt for type 1 or a plain
                // no-data text.
                if (commList.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    mCommEmptyLL.setVisibility(View.GONE);
                    if (mDataType == 1) mBatchRefreshLin.setVisibility(View.VISIBLE);
                    else mBatchRefreshLin.setVisibility(View.GONE);

                } else {
                    mBatchRefreshLin.setVisibility(View.GONE);
                    mXRefreshView.setVisibility(View.GONE);
                    mCommEmptyLL.setVisibility(View.VISIBLE);
                    if (mDataType == 1) {
                        mPublishBtn.setVisibility(View.VISIBLE);
                        mPublishHint.setText("您还没有自己的商品，赶紧去发布吧");
                    } else {
                        mPublishBtn.setVisibility(View.GONE);
                        mPublishHint.setText("未找到相关数据");
                    }
                }
            }

            @Override
            public void onFailure(String err) {
                Log.i("SaleManagerFragmetn", "onFailure ==== ");
                mCommEmptyLL.setVisibility(View.VISIBLE);
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // Undoes the PAGE++ made in onLoadMore so the next load-more asks for the same
                    // page again; a failed refresh leaves PAGE at 1.
                    PAGE--;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

    /**
     * Every reload must reset PAGE before the request; the list is cleared when page 1 arrives,
     * so taps keep matching the rows shown until then. setLoadComplete(false) turns
     * load more back on after an earlier end of data.
     */
    public void onSaleRefresh() {
        mXRefreshView.setLoadComplete(false);
        canLoadMore = true;
        PAGE = 1;
        initData(true);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A plain row tap opens the editor in mode 2 with the row, the same as the edit button.
        CommodityItemInfo item = commList.get(position);
        Intent intent = new Intent(getActivity(), AddcommodityActivity.class);
        intent.putExtra("addcom_type", 2);
        intent.putExtra("addcom_data", item);
        startActivityForResult(intent, ALTE_REQUESTCODE);
    }

    /**
     * Wires the empty-state buttons, the refresh view's callbacks, the batch-refresh bar and the
     * share dialog; onCreateView calls it once.
     */
    private void myListener() {

        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                myStartActivity(intent, LoginActivity.class);
            }
        });

        mRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                myStartActivity(intent, RegisterActivity.class);
            }
        });

        mPublishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPublishProduct();
            }
        });

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                onSaleRefresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Once canLoadMore is false, scrolling to the bottom only marks loading complete
                // and sends no request.
                if (canLoadMore) {
                    PAGE++;
                    initData(false);
                } else {
                    mXRefreshView.setLoadComplete(true);
                }
            }
        });
        mBatchRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCanClick) return;
                // Only a user whose getmProxy() is 1 can run a real batch refresh ("1"); anyone
                // else gets a dialog leading to AgentApplyActivity.
                if (User.getUser().getmProxy() != 1) {
                    BugVipDialog bugVipDialog = new BugVipDialog(getActivity());
                    bugVipDialog.setTitle("申请代理");
                    bugVipDialog.setContent("请申请代理解除刷新限制");
                    bugVipDialog.setCancelText("取消");
                    bugVipDialog.setConfirmText("去申请");
                    bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            Intent intent = new Intent();
                            startActivity(intent.setClass(getActivity(),
                                    AgentApplyActivity.class));
                        }
                    });
                    bugVipDialog.show();
                } else {
                    batchRefresh("1");
                }
            }
        });
        // Created here and shown from onShareClick in initControls, which is only reachable after
        // onCreateView has called both.
        mShareDialog = new ShareDialog(getActivity());
        mShareDialog.setShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void wechatFriend() {
                if (mCommodityitem == null) {
                    ToastUtils.showToast(getContext(), "暂时无法分享");
                    return;
                }
                // The image field holds comma-separated paths, and only the first one becomes the
                // mini program thumbnail.
                String[] image = mCommodityitem.getImage().split(",");
                // Distance is sent as an empty string, so the shared path ends with "distance=".
                shareWxMiniProgram(mCommodityitem.getTitle(), mCommodityitem.getItemDesc(), mCommodityitem.getId(), "", image[0]);
                mShareDialog.dismiss();
            }

            @Override
            public void wechatCircle() {
                Log.i("ProductDetials", "======分享朋友圈=====");
                if (mCommodityitem == null) {
                    ToastUtils.showToast(getContext(), "暂时无法分享");
                    return;
                }
                shareWechat(mCommodityitem.getTitle(), mCommodityitem.getItemDesc(), mCommodityitem.getId(), "");
                mShareDialog.dismiss();
            }

            @Override
            public void saveImg() {
            }
        });
    }

    /**
     * Receives (data type, server total) from initData and refreshTotal; it may stay null, and
     * both callers check for that.
     */
    OnDataLengthListener dataLengthListener;

    public void setDataLengthListener(OnDataLengthListener dataLengthListener) {
        this.dataLengthListener = dataLengthListener;
    }

    public interface OnDataLengthListener {
        void itemSize(int dataType, int size);
    }

    /**
     * Does nothing on a null intent; otherwise it points the intent at the class and starts it.
     * The overload below does the same with its arguments swapped.
     */
    private void myStartActivity(Intent intent, Class<?> class1) {
        if (intent == null) {
            return;
        }
        startActivity(intent.setClass(getActivity(), class1));
    }

    /**
     * The pager can call this before onCreateView, when the views are still null, so the null
     * check skips that case. A logged-in user gets the same reset as onSaleRefresh, plus a visible
     * refresh header.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mXRefreshView != null) {
            if (User.getUser().isLogin()) {
                mEmptyLogin.setVisibility(View.GONE);
                mXRefreshView.startRefresh();
                mXRefreshView.setLoadComplete(false);
                canLoadMore = true;
                PAGE = 1;
                initData(true);
            } else {
                mEmptyLogin.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit, both type 1 and type 2 counts are fetched again, because an
        // edit can move an item between those lists, and the current list reloads from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == ALTE_REQUESTCODE) {
            int type = data.getIntExtra("alter_type", 0);
            Log.i("SaleManagerFramgnet", "---------------" + mDataType);
            refreshTotal(1);
            refreshTotal(2);
            onSaleRefresh();
        }
    }

    /**
     * Request code shared by the row tap and the edit button, and checked in onActivityResult.
     */
    private static final int ALTE_REQUESTCODE = 1;

    /**
     * Only the total from the reply is used; the rows are ignored. The request reuses this
     * instance's current PAGE.
     */
    private void refreshTotal(final int type) {
        Log.i("测试列表", "commodity_mer_List" + type);
        JDDataModel.commodity_mer_List(PAGE, ROWS, type, new ResponseCallback<ComItemCode>() {
            @Override
            public void onSuccess(ComItemCode data) {
                int total = data.getTotal();
                if (dataLengthListener != null) dataLengthListener.itemSize(type, total);
            }

            @Override
            public void onFailure(String err) {

            }
        });
    }

    /**
     * Registers for EventBus events on each attach, and onDetach unregisters it, so each attach
     * has exactly one registration.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Clearing the flag on the shared event object means any subscriber
     * that gets the same object after this one sees it as already handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDate(EventbusInfo eventbusInfo) {
        if (eventbusInfo.isFreash()) {
            eventbusInfo.setFreash(false);
            onSaleRefresh();
        }
    }

    //发布商品
    void checkPublishProduct() {
        if (!User.getUser().isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        if (User.getUser().getIdentityAuthenticationType() == 0) {
            final BugVipDialog bugVipDialog = new BugVipDialog(mContext);
            bugVipDialog.setTitle("实名认证");
            bugVipDialog.setContent("发布商品需要实名认证");
            bugVipDialog.setCancelText("取消");
            bugVipDialog.setConfirmText("去认证");
            bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                @Override
                public void onComfirm() {
                    Intent intent = new Intent(mContext, ValidateRealNameActivity.class);
                    startActivity(intent);
                    bugVipDialog.doDismiss();
                }
            });
            bugVipDialog.show();
            return;
        } else {//是否需要开通会员
            if (Constant.MEMBER_PAY_PROCESS == 1) {
                if (User.getUser().getVip() == 0) {
                    final BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                    bugVipDialog.setTitle("开通会员");
                    bugVipDialog.setContent("发布商品需要开通会员");
                    bugVipDialog.setCancelText("取消");
                    bugVipDialog.setConfirmText("去开通");
                    bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            Intent intent = new Intent(mContext, VipImageActivity.class);
                            startActivity(intent);
                            bugVipDialog.doDismiss();
                        }
                    });
                    bugVipDialog.show();
                    return;
                }
            } else {
                if (User.getUser().getOpenShop() == 0) {
                    final BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                    bugVipDialog.setTitle("开通店铺");
                    bugVipDialog.setContent("发布商品需要开通店铺");
                    bugVipDialog.setCancelText("取消");
                    bugVipDialog.setConfirmText("去开通");
                    bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            Intent intent = new Intent(mContext, KTDPActivity.class);
                            startActivity(intent);
                            bugVipDialog.doDismiss();
                        }
                    });
                    bugVipDialog.show();
                    return;
                }
            }
            if (!User.getUser().isPerfect()) {
                final BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                bugVipDialog.setTitle("完善个人信息");
                bugVipDialog.setContent("发布商品需要完善个人信息");
                bugVipDialog.setCancelText("取消");
                bugVipDialog.setConfirmText("去完善");
                bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                    @Override
                    public void onComfirm() {
                        Intent intent = new Intent(mContext, PersonalInfoActivity.class);
                        startActivity(intent);
                        bugVipDialog.doDismiss();
                    }
                });
                bugVipDialog.show();
                return;
            }
            // total is the row count from the last getProductNum reply, so it is 0 until that
            // reply arrives and never more than ROWS. A deposit that is empty or not above zero
            // counts as none. Example: with a limit of "10", total 12 and deposit "0", the deposit
            // dialog opens.
            if (total >= Integer.parseInt(Constant.DEPOSIT_LIMIT_NUM) && (StringUtil.isEmpty(User.getUser().getDeposit()) || (Double.parseDouble(User.getUser().getDeposit()) <= 0))) {
                final BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                bugVipDialog.setTitle("保证金");
                bugVipDialog.setContent("发布商品达到上限，请缴纳保证金");
                bugVipDialog.setCancelText("取消");
                bugVipDialog.setConfirmText("去充值");
                bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                    @Override
                    public void onComfirm() {
                        Intent intent = new Intent(mContext, BzjActivity.class);
                        startActivity(intent);
                        bugVipDialog.doDismiss();
                    }
                });
                bugVipDialog.show();
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("intent_type",
                ProductSecondSortActivity.INTENT_TYPE_ADD);
        isCheckLoginrealName(ProductSortActivity.class, true, intent);
    }

    /**
     * Assumes the host activity is a BaseActivity. A loading dialog stays up while
     * Operatingjudgment decides, and the target screen opens only on onFinished; both outcomes
     * dismiss the dialog.
     */
    private void isCheckLoginrealName(final Class<?> clazz, boolean check,
                                      final Intent intent) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        final LoadingProgress loadingProgress = new LoadingProgress(getActivity());
        loadingProgress.show();
        baseActivity.Operatingjudgment(getActivity(), check, new BaseActivity.OnCheckListener() {

            @Override
            public void onFinished() {
                myStartActivity(clazz, intent);
                loadingProgress.dismiss();
            }

            @Override
            public void onFailed() {
                loadingProgress.dismiss();
            }
        });
    }

    private void myStartActivity(Class<?> class1, Intent intent) {
        if (intent == null) {
            return;
        }
        startActivity(intent.setClass(getActivity(), class1));
    }

    /**
     * mEnd "1" performs a refresh and "0" only reads the state. The reply's deadline, remainTimes
     * and msg drive the countdown, the no_times text and the dialogs, and the list then reloads
     * from page 1.
     */
    private void batchRefresh(String mEnd) {
        if (!mLoadding.isShowing() && mLoadding != null)
            mLoadding.show();
        JDDataModel.requstBatchRefresh(mEnd, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = JSON.parseObject(data);
                    String deadline = object.getString("deadline");
                    int remainTimes = object.getIntValue("remainTimes");
                    String msg = object.getString("msg");
                    if (!StringUtil.isEmpty(msg))
                        no_times.setText(msg);
                    else
                        no_times.setText("");
                    // If deadline is missing or not a number, parseLong throws and the catch logs
                    // it, so neither the countdown nor the list reload happens; the finally still
                    // closes the loading dialog.
                    long longTime = Long.parseLong(deadline);
                    // A positive deadline means a wait is in force: the bar is locked and greyed,
                    // and the countdown runs until its end listener unlocks it. Otherwise the bar
                    // unlocks at once.
                    if (longTime > 0) {
                        isCanClick = false;
                        dounTimeIsFinish(false);
                        getCountDownTime(longTime);
                    } else {
                        isCanClick = true;
                        dounTimeIsFinish(true);
                        // remainTimes -1 on a real refresh means no refreshes are left. VIP levels
                        // 2 and 3 get a come-back-tomorrow dialog, and other users are offered
                        // membership with tier 1 preselected.
                        if (mEnd.equals("1") && remainTimes == -1) {
                            User user = User.getUser();
                            if (user.getVip() == 2 || user.getVip() == 3) {
                                final TomorowComeDialog comeDialog = new TomorowComeDialog(getActivity());
                                comeDialog.show();
                            } else {
                                final BugVipFreshDialog bugVipDialog = new BugVipFreshDialog(getActivity());
                                bugVipDialog.setVipListener(new BugVipFreshDialog.VipListener() {
                                    @Override
                                    public void onComfirm() {
                                        Intent intent = new Intent();
                                        intent.setClass(getActivity(), VipImageActivity.class);
                                        intent.putExtra("defaultSelectTier", 1);
                                        startActivity(intent);
                                        bugVipDialog.doDismiss();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                bugVipDialog.show();
                            }
                        }
                    }
                    onSaleRefresh();
                    if (mLoadding != null && mLoadding.isShowing())
                        mLoadding.dismiss();
                    // The success toast needs both a real run and a non-negative remainTimes, so
                    // the "0" query made on entry never shows it.
                    if (mEnd.equals("1") && remainTimes >= 0)
                        ToastUtils.showToast(getContext(), "批量刷新成功！");

                } catch (Exception e) {
                    Log.i("batchRefresh", "" + e.getMessage());
                } finally {
                    if (mLoadding != null && mLoadding.isShowing())
                        mLoadding.dismiss();
                }
            }

            @Override
            public void onFailure(String err) {
                // A failed request unlocks the bar, so a network error cannot leave it locked.
                isCanClick = true;
                if (mLoadding != null && mLoadding.isShowing())
                    mLoadding.dismiss();
            }
        });
    }

    //刷新时间
    private void getCountDownTime(long endTime) {
        mRefreshCountDown.start(endTime);
        mRefreshCountDown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                isCanClick = true;
                dounTimeIsFinish(true);
            }
        });
    }

    //倒计时结束判断
    private void dounTimeIsFinish(boolean isFinish) {
        if (isFinish) {
            mBatchRefresh.setBackgroundResource(com.go.chatlib.R.drawable.btn_primary_19);
            mRefreshCountDown.setVisibility(View.GONE);
        } else {
            mBatchRefresh.setBackgroundResource(R.drawable.img_yuanjiao_dbdbdb);
            mRefreshCountDown.setVisibility(View.VISIBLE);
        }
    }

    //分享小程序
    private void shareWxMiniProgram(String title, String description, String pid, String distance, String imagurl) {
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "https://www.shop.example/"; // 兼容低版本的网页链接

        Log.i("ProductDetails", "CalculateUtils.mMiniprogramType === " + CalculateUtils.mMiniprogramType);
        if (CalculateUtils.mMiniprogramType == 0) {
            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        } else if (CalculateUtils.mMiniprogramType == 1) {
            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_TEST;// 正式版:0，测试版:1，体验版:2

        } else if (CalculateUtils.mMiniprogramType == 2) {
            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2

        } else {
            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        }

        miniProgramObject.userName = CalculateUtils.ORIGINAL_ID;     // 小程序原始id
        miniProgramObject.path = "/pages/subPages/detail/detail?pid=" + pid + "&distance=" + distance;            //小程序页面路径;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = "您的朋友分享了" + title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc
        getThumb(msg, imagurl);
    }

    /**
     * 发送给微信好友
     */
    private void getThumb(final WXMediaMessage msg, String url) {
        Log.i("ProductDetailsActivity", "url === " + url);
        getImage((Constant.URLs.BASE_URL_IMG + url), new ProductDetailsActivity.HttpCallBackListener() {
            @Override
            public void onFinish(final Bitmap bitmap) {
                Log.e("ProductDetails", "onFinish === " + bitmap);
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                byte[] result = output.toByteArray();
                msg.thumbData = result;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction tag.
                req.transaction = System.currentTimeMillis() + "";
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                iwxapi.sendReq(req);
            }

            @Override
            public void onError(Exception e) {
                Log.e("ProductDetails", "on Error === " + e.toString());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(getActivity(), "分享失败！");
                    }
                });
            }

        });
    }

    /**
     * Each call starts a new thread, and the listener's callbacks run on that thread. Any
     * exception reaches onError.
     */
    public void getImage(final String path, final ProductDetailsActivity.HttpCallBackListener listener) {
        new Thread(new Runnable() {
            protected URL url;
            private HttpURLConnection con;
            private InputStream in;
            private Bitmap bitmap;

            @Override
            public void run() {
                try {
                    url = null;

                    // A malformed path is only printed here, leaving url null, so openConnection
                    // then throws and the outer catch passes that to onError.
                    try {
                        url = new URL(path);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    con = (HttpURLConnection) url.openConnection();
                    con.setDoInput(true);
                    con.connect();
                    in = con.getInputStream();
                    // If the stream is not a decodable image, bitmap is null and
                    // createBitmapThumbnail throws, which also ends in onError.
                    bitmap = BitmapFactory.decodeStream(in);
                    Bitmap thumbnail = createBitmapThumbnail(bitmap, false);
                    if (listener != null) {
                        listener.onFinish(thumbnail);
                    }
                    // The stream is closed only after the listener has returned, and not at all
                    // when an exception skips this line.
                    in.close();
                } catch (Exception e) {
                    if (listener != null)
                        listener.onError(e);
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Scales each axis separately to exactly 300 by 240, so the aspect ratio is not kept. Example:
     * 600 by 400 gets factors 0.5 and 0.6, giving 300 by 240. The source is recycled only when
     * needRecycle is true.
     */
    public Bitmap createBitmapThumbnail(Bitmap bitMap, boolean needRecycle) {
        int THUMB_WIDTH = 300;
        int THUMB_HEIGHT = 240;
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) THUMB_WIDTH / width, (float) THUMB_HEIGHT / height);
        Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
        if (needRecycle) {
            bitMap.recycle();
        }
        return newBitMap;
    }

    /**
     * 发送给朋友圈
     */
    private void shareWechat(String title, String info, String pid, String distance) {
        Platform.ShareParams sp = new Platform.ShareParams();
        Bitmap mBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo);
        sp.setImageData(mBitmap);
        sp.setTitle(title);//分享标题
        sp.setText(info);//分享文本
        sp.setShareType(4);
        StringBuffer url_sb = new StringBuffer();
        url_sb
                .append(Constant.URLs.BASE_URL_IMG)
                .append("qpf_detail/detail.html?pid=")
                .append(pid)
                .append("&distance=")
                .append(distance);

        Log.i("ProductDD", "url_sb.toString() == " + url_sb.toString());
        sp.setUrl(url_sb.toString());


        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.setPlatformActionListener(paListener);
        wechat.share(sp);
    }

    /**
     * Only a completed share shows a toast; errors and cancels are only logged.
     */
    PlatformActionListener paListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.i("GennerateShare", "onComplete");
            ToastUtils.showToast(getContext(), "分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.i("GennerateShare", "onError");

        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.i("GennerateShare", "onCancel");

        }
    };

    /**
     * Requests type 1 at this instance's current PAGE and stores how many rows came back, not the
     * server total. An empty or missing rows list leaves the previous value.
     */
    private void getProductNum() {
        JDDataModel.commodity_mer_List(PAGE, ROWS, 1, new ResponseCallback<ComItemCode>() {
            @Override
            public void onSuccess(ComItemCode data) {
                if (data.getRows() != null && data.getRows().size() > 0) {
                    total = data.getRows().size();
                }
            }

            @Override
            public void onFailure(String err) {
            }
        });
    }

    /**
     * The publish check compares this against the deposit limit; it is written only by
     * getProductNum.
     */
    private int total = 0;

}
