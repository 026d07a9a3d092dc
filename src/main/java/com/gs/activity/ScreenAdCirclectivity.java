/*
 * Shows the signed-in user's friend-circle posts in a pull-to-refresh, paged list and hands the
 * tapped post back to the caller with result code 1. onCreate binds the views, initView wires the
 * RecyclerView, ImageWatcher and XRefreshView, and onRefreshChatDate loads page 1. Pulling down
 * repeats that refresh, while load-more advances PAGE and calls initData(false). initData requests
 * PAGE with ROWS rows and appends them to mChatOrderCodes. It sets canLoadMore by comparing the
 * server total with loadSize, which counts the rows received since the last refresh. The
 * share_earn_change button checks login, WeChat card and profile state before it opens the post
 * editor or a prompt dialog.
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
import com.gs.adapter.ScreenAdCircleAdapter;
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

/**
 * Lists the user's own friend-circle posts so one can be picked for promotion;
 * the chosen item is returned to the caller as the "data" extra.
 */
public class ScreenAdCirclectivity extends BaseActivity implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader,MyItemClickListener {
    private Context mContext = this;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView title;
    @BindView(R.id.circle_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.empty_bill_ll)
    LinearLayout emptyBillLl;
    @BindView(R.id.share_earn_change)
    LinearLayout mShareEarnChang;
    /**
     * Rows are appended in the same order they are handed to the adapter, so onItemClick can use
     * the adapter position as an index here; a successful refresh clears the list.
     */
    private ArrayList<FriendCircleContentCode> mChatOrderCodes;
    /**
     * Static, so one page counter is shared by every instance of this activity. onRefreshChatDate
     * resets it to 1, load-more increments it, and a failed load-more decrements it again.
     */
    private static int PAGE = 1;
    /**
     * Number of rows requested per page.
     */
    private static int ROWS = 20;
    private ScreenAdCircleAdapter mFriendCircleAdapter;
    private ImageWatcher mImageWatcher;
    /**
     * True while the server total exceeds loadSize. It is passed to the adapter and decides
     * whether a load-more ends normally or is marked complete.
     */
    private boolean canLoadMore = true;
    /**
     * Rows received since the last successful refresh. With total 45 and ROWS 20, pages 1 and 2
     * bring loadSize to 40, and 45 > 40 keeps canLoadMore true. Page 3 adds 5, and 45 > 45 turns
     * it false.
     */
    private int loadSize;
    private LoadingProgress mLoadding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_circle);
        ButterKnife.bind(this);
        initView();
        // The first load must follow initView, because its callback uses the adapter and
        // mXRefreshView that are set up there.
        onRefreshChatDate();
    }
 /**
  * Uses fields filled by ButterKnife.bind, so it must run after binding.
  */
 private void initView(){
     mLoadding = new LoadingProgress(ScreenAdCirclectivity.this);
     title.setText("选择农友圈推广");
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

     // The ImageWatcher is looked up by hand and configured before it is passed to the adapter.
     // This activity acts as both its long-press listener and its loader, so every picture it
     // shows goes through load().
     mImageWatcher =(ImageWatcher)findViewById(R.id.image_watcher);
     mImageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(this));
     mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
     mImageWatcher.setOnPictureLongPressListener(this);
     mImageWatcher.setLoader(this);

     recyclerView.setLayoutManager(new LinearLayoutManager(this));
     recyclerView.setHasFixedSize(true);
     recyclerView.setItemAnimator(new DefaultItemAnimator());
     mChatOrderCodes = new ArrayList<>();

     mFriendCircleAdapter= new ScreenAdCircleAdapter(this,mImageWatcher,2);
     recyclerView.setAdapter(mFriendCircleAdapter);
     recyclerView.setLayoutManager(new LinearLayoutManager(this));
     recyclerView.setHasFixedSize(true);
     recyclerView.setItemAnimator(new DefaultItemAnimator());
     recyclerView.setAdapter(mFriendCircleAdapter);

     mXRefreshView.setPullRefreshEnable(true);
     mXRefreshView.setSilenceLoadMore(true);//静默加载模式不显示滚动到底部
     mXRefreshView.setPullLoadEnable(true);
     mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);

     // 设置固定时间
     mXRefreshView.setPinnedTime(500);
     mXRefreshView.setMoveForHorizontal(true);

     mXRefreshView.setPreLoadCount(1);
     mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

         @Override
         public void onRefresh(boolean isPullDown) {
             // Clears the load-complete flag set when the last page arrived, so load-more can fire
             // again after the refresh.
             mXRefreshView.setLoadComplete(false);
             onRefreshChatDate();
         }

         @Override
         public void onLoadMore(boolean isSilence) {
             // The page is advanced before the request, and onFailure's PAGE-- rolls it back so
             // the next attempt asks for the same page.
             PAGE = PAGE + 1;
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
     * One handler serves both the back view and the share_earn_change view, and the binding class
     * routes their clicks here.
     */
    @OnClick({R.id.actionbar_tv_left,R.id.share_earn_change})
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.actionbar_tv_left:
                finish();
                break;
            case R.id.share_earn_change:
                // A logged-out user is sent to LoginActivity. Otherwise, weixinCard 1 with a
                // complete profile opens AddDynamicActivity with addcom_type 1. weixinCard 0
                // offers WxmpActivity, and any other incomplete profile offers
                // PersonalInfoActivity. A complete profile with another weixinCard value does
                // nothing.
                if(User.getUser().isLogin()){
                    if(User.getUser().getWeixinCard()==1&&User.getUser().isPerfect()){
                        Intent intent=new Intent(mContext, AddDynamicActivity.class);
                        intent.putExtra("addcom_type", 1);
                        startActivity(intent);
                    }else if(User.getUser().getWeixinCard()==0){
                        final BugVipDialog bugVipDialog =new BugVipDialog(mContext);
                        bugVipDialog.setTitle("微信名片");
                        bugVipDialog.setContent("发布农友圈需要开通微信名片");
                        bugVipDialog.setCancelText("取消");
                        bugVipDialog.setConfirmText("去开通");
                        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                            @Override
                            public void onComfirm() {
                                // The static type is set before the start, so the value is in
                                // place when WxmpActivity opens.
                                WxmpActivity.type=0;
                                Intent intent=new Intent();
                                intent.setClass(mContext, WxmpActivity.class);
                                startActivity(intent);
                                bugVipDialog.doDismiss();
                            }
                        });
                        bugVipDialog.show();
                    }else if(!User.getUser().isPerfect()){
                        final BugVipDialog bugVipDialog =new BugVipDialog(mContext);
                        bugVipDialog.setTitle("完善个人信息");
                        bugVipDialog.setContent("发布农友圈需要完善个人信息");
                        bugVipDialog.setCancelText("取消");
                        bugVipDialog.setConfirmText("去完善");
                        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                            @Override
                            public void onComfirm() {
                                Intent intent=new Intent();
                                intent.setClass(mContext, PersonalInfoActivity.class);
                                startActivity(intent);
                                bugVipDialog.doDismiss();
                            }
                        });
                        bugVipDialog.show();
                    }
                }else{
                    startActivity(new Intent().setClass(mContext, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }
    public void onRefreshChatDate() {
        // Resets paging so the refresh reloads from page 1; the rows and count are replaced when
        // that page arrives.
        canLoadMore = true;
        PAGE = 1;
        initData(true);
    }

    /**
     * Returns result code 1 rather than RESULT_OK, so a caller must test for 1. The position is
     * valid because mChatOrderCodes holds the same rows as the adapter, in the same order.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent=new Intent();
        intent.putExtra("data",mChatOrderCodes.get(position));
        setResult(1, intent);
        finish();
    }

    /**
     * isRefresh picks between replacing the list and appending to it, and decides which
     * XRefreshView state is ended when the response arrives.
     */
    private void initData(final boolean isRefresh) {
        HttpDataModel.friendCircleUserList(PAGE,ROWS,User.getUser().getUserId(),new ResponseCallback<FriendCircleCode>() {
            @Override
            public void onSuccess(FriendCircleCode data) {
                ArrayList<FriendCircleContentCode> healthTreasures=data.getRows();
                // Old rows are cleared only on success, so they stay on screen if a refresh fails.
                if (isRefresh) {
                    mChatOrderCodes.clear();
                    loadSize = 0;
                }
                mChatOrderCodes.addAll(healthTreasures);
                int total=data.getTotal();
                loadSize = loadSize + healthTreasures.size();
                canLoadMore = total > loadSize;
                if (isRefresh) {
                    // A refresh gives the page to updata and a load-more gives it to addAll, each
                    // with canLoadMore.
                    mFriendCircleAdapter.updata(healthTreasures, canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {

                    mFriendCircleAdapter.addAll(healthTreasures, canLoadMore);
                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        // When nothing more is left, the view is marked load-complete instead of
                        // stopped. onRefresh clears that flag again.
                        mXRefreshView.setLoadComplete(true);
                    }
                }
                // Visibility follows the accumulated rows, so an empty first page shows the empty
                // view instead of the list.
                if(mChatOrderCodes.size()>0){
                    mXRefreshView.setVisibility(View.VISIBLE);
                    emptyBillLl.setVisibility(View.GONE);
                }else{
                    mXRefreshView.setVisibility(View.GONE);
                    emptyBillLl.setVisibility(View.VISIBLE);
                }

             }

            @Override

            public void onFailure(String message) {
                // An authentication-failure message gets no toast, but the empty-list handling
                // below still applies.
                if(!message.equals("身份验证失败")){
                    ToastUtils.showToast(mContext,message);
                }
                // A failure swaps the list for the empty view only when no rows have been loaded.
                if(mChatOrderCodes.size()==0){
                    mXRefreshView.setVisibility(View.GONE);
                    emptyBillLl.setVisibility(View.VISIBLE);
                }
                if (isRefresh) {
                    mXRefreshView.stopRefresh();
                } else {
                    // Undoes the increment made in onLoadMore, so PAGE again names the last page
                    // that loaded.
                    PAGE--;
                    mXRefreshView.stopLoadMore();
                }

            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onPictureLongPress(ImageView pictureView, String pictureUrl, int pos) {

    }

    /**
     * Glide decodes the URL as a bitmap, and GlideSimpleTarget forwards the result to
     * ImageWatcher's callback.
     */
    @Override
    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
        Glide.with(context).asBitmap().load(url).into(new GlideSimpleTarget(lc));
    }

    /**
     * Each share outcome is only logged under the GennerateShare tag, and nothing else is done.
     */
    PlatformActionListener paListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
            Log.i("GennerateShare","onComplete");
        }

        @Override
        public void onError(Platform plat, int action, Throwable throwable) {
            Log.i("GennerateShare","onError");
        }

        @Override
        public void onCancel(Platform plat, int action) {
            Log.i("GennerateShare","onCancel");
        }
    };
}
