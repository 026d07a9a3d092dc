/*
 * Shows the user's commodity rows in a pull-to-refresh list so one can be picked and returned to
 * the caller, and puts publishing a new commodity behind a chain of account checks. onCreate binds
 * the views, sets up the list and loads page 1. Pull-to-refresh starts again from page 1 and
 * load-more asks for the next page. Both go through initData, which keeps mChatOrderCodes,
 * loadSize and canLoadMore in step with the adapter. onResume refreshes the total field, which
 * checkPublishProduct compares with the deposit limit before it opens the next screen.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.go.chatlib.util.StatusBarUtil;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.models.ComItemCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.ScreenAdProductAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.widget.BugVipDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class ScreenAdProductActivity extends BaseActivity implements MyItemClickListener {
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView title;
    @BindView(R.id.circle_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.empty_bill_ll)
    LinearLayout emptyBillLl;
    /**
     * Static, so the page number is shared by every instance and outlives this activity.
     * onRefreshChatDate resets it to 1, onLoadMore raises it, and a failed load-more lowers it
     * again.
     */
    private static int PAGE = 1;
    private static int ROWS = 20;

    /**
     * Holds every row received since the last refresh, in adapter order. onItemClick indexes it by
     * adapter position, so it must hold the same rows as the adapter.
     */
    private ArrayList<CommodityItemInfo> mChatOrderCodes;

    private ScreenAdProductAdapter mFriendCircleAdapter;

    /**
     * Counts the rows received since the last refresh and is compared with the server's total to
     * set canLoadMore.
     */
    private int loadSize;
    private Context mContext = this;
    private LoadingProgress mLoadding;
    private boolean canLoadMore = true;
    /**
     * Holds the row count of the page fetched by getProductNum and is read by the deposit check in
     * checkPublishProduct. It stays 0 until a non-empty reply arrives.
     */
    private int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_product);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because the reply handler appends to the list that initView creates.
        onRefreshChatDate();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from another screen refreshes total before the next
        // deposit check.
        getProductNum();
    }

    private void initView() {
        mLoadding = new LoadingProgress(this);
        title.setText("选择商品推广");

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mChatOrderCodes = new ArrayList<>();
        mFriendCircleAdapter = new ScreenAdProductAdapter(this, 1);

        mFriendCircleAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mFriendCircleAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mFriendCircleAdapter);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setPinnedTime(500);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(1);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Clears an earlier setLoadComplete(true) so load-more works again once the list
                // is reloaded.
                mXRefreshView.setLoadComplete(false);
                onRefreshChatDate();

            }


            @Override
            public void onLoadMore(boolean isSilence) {
                // PAGE is raised before the request so initData asks for the next page, and
                // onFailure lowers it if the request fails.
                PAGE++;
                initData(false);

            }

            @Override
            public void onRelease(float direction) {
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });

    }

    /**
     * Only logs each share outcome under one tag and changes no state.
     */
    PlatformActionListener paListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.i("GennerateShare", "onComplete");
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
     * The binding class wires both ids to this method, and any other id falls through and does
     * nothing.
     */
    @OnClick({R.id.actionbar_tv_left, R.id.share_earn_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_tv_left:
                finish();
                break;
            case R.id.share_earn_change:
                checkPublishProduct();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the checks in a fixed order, and the first one that fails shows its dialog and stops:
     * login, identity authentication type, then membership or shop, then the profile flag, then
     * the deposit rule. Only when every check passes does it open ProductSortActivity through
     * isCheckLoginrealName.
     */
    private void checkPublishProduct() {
        if (!User.getUser().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        // An authentication type of 0 blocks publishing. Confirming the dialog opens
        // ValidateRealNameActivity and dismisses the dialog.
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
        } else {
            // If Constant.MEMBER_PAY_PROCESS is 1, a non-zero getVip() is required. Any other
            // value requires a non-zero getOpenShop() instead. Both branches return after showing
            // their dialog, so the later checks are skipped.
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


            // Reached only when the identity check and the membership or shop check have passed.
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

            } else {
                // Shows the deposit dialog only when total has reached the limit and the deposit
                // is missing or not positive. With a limit of "5": total 5 and deposit "0" shows
                // the dialog, while total 5 with deposit "12.5", or total 4, goes on to the
                // product screen. Integer.parseInt and Double.parseDouble throw
                // NumberFormatException on text that is not a number.
                if (total >= Integer.parseInt(Constant.DEPOSIT_LIMIT_NUM) && (StringUtil.isEmpty(User.getUser().getDeposit()) || Double.parseDouble(User.getUser().getDeposit()) <= 0)) {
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

                } else {
                    Intent intent = new Intent();
                    // Passes ProductSecondSortActivity.INTENT_TYPE_ADD under the "intent_type" key
                    // to the screen that is started.
                    intent.putExtra("intent_type", ProductSecondSortActivity.INTENT_TYPE_ADD);
                    isCheckLoginrealName(ProductSortActivity.class, true, intent);

                }
            }


        }


    }

    /**
     * Shows a progress dialog while Operatingjudgment runs, passing isCheckLogin through
     * unchanged. It starts cls with the given intent only when the listener reports onFinished,
     * and onFailed just hides the progress.
     */
    private void isCheckLoginrealName(final Class<?> cls, boolean isCheckLogin, final Intent intent) {
        final LoadingProgress progress = new LoadingProgress(this);
        progress.show();
        Operatingjudgment(this, isCheckLogin, new OnCheckListener() {
            @Override
            public void onFinished() {
                myStartActivity(cls, intent);
                progress.dismiss();
            }

            @Override
            public void onFailed() {
                progress.dismiss();
            }
        });

    }

    /**
     * setClass points the caller's intent at cls, so extras already put on it travel along. A null
     * intent starts nothing.
     */
    private void myStartActivity(Class<?> cls, Intent intent) {
        if (intent == null)
            return;
        startActivity(intent.setClass(this, cls));
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    /**
     * canLoadMore and PAGE are reset before asking for page 1; the list and loadSize are reset
     * when that page arrives.
     */
    public void onRefreshChatDate() {
        canLoadMore = true;
        PAGE = 1;
        initData(true);
    }

    @Override
    public void onItemClick(View view, int position) {

        Intent intent = new Intent();
        // The position indexes mChatOrderCodes, which mirrors the adapter. The picked row goes
        // back to the caller under "data" with result code 1, and this screen closes.
        intent.putExtra("data", mChatOrderCodes.get(position));
        setResult(1, intent);
        finish();
    }


    private void initData(final boolean isRefresh) {
        // Requests page PAGE with ROWS rows per page, and the reply drives both the list contents
        // and the load-more state.
        JDDataModel.commodity_mer_List(PAGE, ROWS, 1, new ResponseCallback<ComItemCode>() {
            @Override
            public void onSuccess(ComItemCode rsb) {

                ArrayList<CommodityItemInfo> chatOrderCodes = rsb.getRows();

                // The list gathers every page. A refresh reply empties it first, so
                // it stays in step with the adapter, which is replaced on refresh and appended to
                // otherwise. A null rows list makes addAll throw NullPointerException.
                if (isRefresh) {
                    mChatOrderCodes.clear();
                    loadSize = 0;
                }
                mChatOrderCodes.addAll(chatOrderCodes);
                // This local total is the server's count of all rows and hides the field of the
                // same name, which only getProductNum sets.
                int total = rsb.getTotal();
                loadSize = loadSize + chatOrderCodes.size();
                // Example with ROWS 20 and a server total of 45: pages of 20, 20 and 5 rows give
                // loadSize 20, 40 and 45, so canLoadMore is true, true, then false.
                canLoadMore = total > loadSize;

                if (isRefresh) {
                    mFriendCircleAdapter.updata(chatOrderCodes, canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mFriendCircleAdapter.addAll(chatOrderCodes, canLoadMore);
                    // stopLoadMore leaves load-more active. setLoadComplete(true) turns it off
                    // until the next pull-to-refresh calls setLoadComplete(false).
                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        mXRefreshView.setLoadComplete(true);
                    }
                }

                // Decides which of the list and the empty view is shown from the rows gathered
                // across all pages, not just this reply.
                if (mChatOrderCodes.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    emptyBillLl.setVisibility(View.GONE);

                } else {
                    mXRefreshView.setVisibility(View.GONE);
                    emptyBillLl.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String error) {

                // No toast for the authentication failure message
                if (!error.equals("身份验证失败")) {
                    ToastUtils.showToast(mContext, error);
                }
                // A failure hides the list and shows the empty view only when no rows are loaded.
                if (mChatOrderCodes.isEmpty()) {
                    mXRefreshView.setVisibility(View.GONE);
                    emptyBillLl.setVisibility(View.VISIBLE);
                }
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // Undoes the increment made in onLoadMore so the next load-more asks for the
                    // same page again.
                    PAGE--;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches page PAGE as it currently stands, not always page 1, and counts only that page's
     * rows, so total never exceeds ROWS. A null or empty rows list, or a failure, leaves total
     * unchanged.
     */
    private void getProductNum() {
        JDDataModel.commodity_mer_List(PAGE, ROWS, 1, new ResponseCallback<ComItemCode>() {
            @Override
            public void onSuccess(ComItemCode rsb) {
                if (rsb.getRows() != null && rsb.getRows().size() > 0) {
                    total = rsb.getRows().size();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

}
