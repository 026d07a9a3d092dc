/*
 * Shows a paged list of the logged-in user's circle posts and returns the tapped one to the
 * calling activity. onCreate binds views and calls initView, which sets up the RecyclerView,
 * adapter, ImageWatcher and pull-to-refresh, then loads page 1. Pull-down refreshes and load-more
 * requests both go through initData, which asks HttpDataModel.friendCircleUserList for ROWS rows.
 * Its callback keeps mChatOrderCodes, loadSize and the static PAGE in step with the adapter and
 * chooses whether the list or the empty view is visible. onItemClick puts the chosen row in the
 * result under "data" and finishes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.go.chatlib.util.StatusBarUtil;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.TopCircleAdapter;
import com.gs.base.BaseActivity;
import com.gs.beans.FriendCircleCode;
import com.gs.beans.FriendCircleContentCode;
import com.gs.core.MyItemClickListener;
import com.gs.others.GlideSimpleTarget;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;
import com.gs.utils.Utils;
import com.gs.widget.BugVipDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class TopCirclectivity extends BaseActivity implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader, MyItemClickListener {
    /**
     * The activity itself, used as the Context for dialogs, toasts and intents created inside
     * anonymous classes.
     */
    private Context mContext = this;
    @BindView(R.id.circle_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    private TopCircleAdapter mFriendCircleAdapter;
    /**
     * Every row loaded since the last successful refresh, in page order. onItemClick reads it by
     * position, which relies on initData adding the same rows here and to the adapter.
     */
    private ArrayList<FriendCircleContentCode> mChatOrderCodes;
    @BindView(R.id.empty_bill_ll)
    LinearLayout emptyBillLl;
    @BindView(R.id.share_earn_change)
    LinearLayout mShareEarnChang;
    /**
     * True while the server's total is larger than loadSize. It is passed to the adapter with each
     * batch.
     */
    private boolean canLoadMore = true;
    /**
     * PAGE is static, so every instance shares it and it outlives the activity. A successful
     * refresh resets it to 1.
     */
    private static int PAGE = 1;
    /**
     * Page size sent with every request.
     */
    private static int ROWS = 20;
    /**
     * Rows received since the last successful refresh. It is compared with the server total to set
     * canLoadMore.
     */
    private int loadSize;

    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView title;
    private ImageWatcher mImageWatcher; // 加载图片的地方
    private LoadingProgress mLoadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind needs setContentView first so the bound ids exist. initView must run
        // before the first load, because the load's callback uses the list and adapter that
        // initView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_circle);
        ButterKnife.bind(this);
        initView();
        onRefreshChatDate();
    }

    private void initView() {
        mLoadding = new LoadingProgress(this);

        title.setText("选择农友圈置顶");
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

        mImageWatcher = findViewById(R.id.image_watcher);
        // The status bar is made transparent in setStatusBar, so ImageWatcher is given its height
        // as an offset.
        mImageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(this));    // 如果是透明状态栏，你需要给ImageWatcher标记 一个偏移值，以修正点击ImageView查看的启动动画的Y轴起点的不正确
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);    // 配置error图标 如果不介意使用lib自带的图标，并不一定要调用这个API

        mImageWatcher.setOnPictureLongPressListener(this);    // 长按图片的回调，你可以显示一个保存按钮，用户点击后保存图片
        mImageWatcher.setLoader(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mChatOrderCodes = new ArrayList<>();
        // The activity is passed in as the MyItemClickListener that receives onItemClick.
        mFriendCircleAdapter = new TopCircleAdapter(this, mImageWatcher, 2);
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
                // Undoes setLoadComplete(true), which is set once the last page has arrived, so
                // loading more works again after the refresh.
                mXRefreshView.setLoadComplete(false);
                onRefreshChatDate();
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                // PAGE is advanced before the request. The failure path in initData steps it back.
                PAGE++;
                initData(false);
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }

            @Override
            public void onRelease(float direction) {
            }
        });
    }

    /*
     * 点击监听
     */
    @OnClick({2131689696, 2131689731})
    public void onClick(View view) {
        // The binding attaches this method only to actionbar_tv_left, which closes the screen, and
        // share_earn_change.
        switch (view.getId()) {
            case R.id.actionbar_tv_left:
                finish();
                break;
            case R.id.share_earn_change:
                // Not logged in opens LoginActivity. Logged in: WeixinCard 1 with a perfect
                // profile opens AddDynamicActivity. WeixinCard 0 offers WxmpActivity whatever the
                // profile. Any other case with an imperfect profile offers PersonalInfoActivity.
                // Any other WeixinCard value with a perfect profile does nothing.
                if (User.getUser().isLogin()) {

                    if (User.getUser().getWeixinCard() == 1 && User.getUser().isPerfect()) {
                        Intent intent = new Intent(mContext, AddDynamicActivity.class);
                        intent.putExtra("addcom_type", 1);
                        startActivity(intent);
                    } else if (User.getUser().getWeixinCard() == 0) {
                        BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                        bugVipDialog.setTitle("微信名片");
                        bugVipDialog.setContent("发布农友圈需要开通微信名片");
                        bugVipDialog.setCancelText("取消");
                        bugVipDialog.setConfirmText("去开通");
                        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                            @Override
                            public void onComfirm() {
                                // type is a static field of WxmpActivity, so the 0 set here stays
                                // in place for every later WxmpActivity until something changes
                                // it.
                                WxmpActivity.type = 0;
                                Intent intent = new Intent();
                                intent.setClass(mContext, WxmpActivity.class);
                                startActivity(intent);
                                bugVipDialog.doDismiss();
                            }
                        });
                        bugVipDialog.show();

                    } else if (!User.getUser().isPerfect()) {
                        BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                        bugVipDialog.setTitle("完善个人信息");
                        bugVipDialog.setContent("发布农友圈需要完善个人信息");
                        bugVipDialog.setCancelText("取消");
                        bugVipDialog.setConfirmText("去完善");
                        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                            @Override
                            public void onComfirm() {
                                Intent intent = new Intent();
                                intent.setClass(mContext, PersonalInfoActivity.class);
                                startActivity(intent);
                                bugVipDialog.doDismiss();
                            }
                        });
                        bugVipDialog.show();

                    }
                } else {
                    startActivity(new Intent().setClass(mContext, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        // Gives this screen a transparent status bar, which is why initView passes the status bar
        // height to ImageWatcher.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    // 下拉刷新的时候执行的方法
    public void onRefreshChatDate() {
        // Page 1 is requested. The local list, the counters and the adapter contents are reset
        // later, on success.
        initData(true);
    }

    @Override
    public void onItemClick(View view, int position) {// 把选中的条目传回上个界面

        // The result code is 1, not RESULT_OK, so the caller must check for 1. putExtra compiles
        // only because FriendCircleContentCode is Serializable or Parcelable.
        Intent intent = new Intent();
        intent.putExtra("data", mChatOrderCodes.get(position));
        setResult(1, intent);
        finish();
    }

    /*
     * 获取农友圈的信息
     */
    private void initData(final boolean isRefresh) {

        // Requests ROWS rows of page 1 on refresh, else of page PAGE, for the logged-in user's id.
        HttpDataModel.friendCircleUserList(isRefresh ? 1 : PAGE, ROWS, User.getUser().getUserId(), new ResponseCallback<FriendCircleCode>() {
            public void onSuccess(FriendCircleCode data) {
                ArrayList<FriendCircleContentCode> codes = data.getRows();
                // The reset happens only on success, so a failed refresh leaves the shown list,
                // loadSize and PAGE as they were.
                if (isRefresh) {
                    mChatOrderCodes.clear();
                    loadSize = 0;
                    PAGE = 1;
                }
                mChatOrderCodes.addAll(codes);
                // Example with a total of 45 and ROWS at 20: the refresh gives loadSize 20 and
                // canLoadMore is true. Page 2 brings it to 40, still true. Page 3 adds 5 rows, so
                // loadSize is 45, canLoadMore becomes false and loading is marked complete.
                int total = data.getTotal();
                loadSize += codes.size();
                canLoadMore = total > loadSize;
                if (isRefresh) {
                    // A refresh replaces the adapter's contents with this batch; a load-more
                    // appends the batch to them.
                    mFriendCircleAdapter.updata(codes, canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mFriendCircleAdapter.addAll(codes, canLoadMore);
                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        mXRefreshView.setLoadComplete(true);
                    }
                }
                // The choice uses the whole accumulated list, so an empty later page still leaves
                // the list visible.
                if (mChatOrderCodes.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                    emptyBillLl.setVisibility(View.GONE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                    emptyBillLl.setVisibility(View.VISIBLE);
                }

            }

            public void onFailure(String msg) {
                // An identity-check failure gets no toast. The empty view is shown only when no
                // rows have been loaded.
                if (!msg.equals("身份验证失败")) {
                    ToastUtils.showToast(mContext, msg);
                }
                if (mChatOrderCodes.isEmpty()) {
                    mXRefreshView.setVisibility(View.GONE);
                    emptyBillLl.setVisibility(View.VISIBLE);
                }
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // Undoes the increment from onLoadMore, so the next pull asks for the same
                    // page again. Example: with page 2 shown, a pull requests page 3, and on
                    // failure PAGE goes back to 2.
                    PAGE--;
                    mXRefreshView.stopLoadMore();
                }

            }
        });

    }

    /*
     * 界面返回的状态
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 长按图片的回调
     *
     * @param v             ImageWatcher 点击的控件
     * @param url           被点击 / 长按 的图片路径
     * @param pictureNumber 多张图片组成集合之后提供的一个编号，用于标记图片的排序
     */
    @Override
    public void onPictureLongPress(ImageView v, String url, int pictureNumber) {
    }

    /**
     * 把图片加载到 ImageWatcher 的回调
     */
    @Override
    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
        // Loads the url as a Bitmap with Glide. GlideSimpleTarget is built around lc, so the image
        // reaches ImageWatcher through that callback.
        Glide.with(context).asBitmap().load(url).into(new GlideSimpleTarget(lc));
    }

    /**
     * 分享结果的回调
     */
    PlatformActionListener paListener = new PlatformActionListener() {
        // Each share outcome is only logged under the GennerateShare tag.
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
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
}
