/*
 * Shows the user's team as a paged list with pull-to-refresh and pull-up loading, and lets the
 * user share an invitation link to WeChat. Paging follows the same path as the reward list:
 * onRefresh resets to page 1 and onLoadMore advances the static page counter. getProxyList's
 * callback then feeds JDDataModel.getTeams results to the adapter and updates the load-more and
 * empty states. The invitation data comes from the launching intent. The invite button opens a
 * ShareDialog whose WeChat callbacks call shareWechat, which builds a web-page share from that
 * data and hands it to ShareSDK.
 */
package com.gs.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.go.chatlib.R;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.MyProxyInfo;
import com.renvalor.model.models.TeamCode;
import com.renvalor.model.models.TeamItemCode;
import com.renvalor.recyclerview.swipetoloadlayout.OnLoadMoreListener;
import com.renvalor.recyclerview.swipetoloadlayout.OnRefreshListener;
import com.renvalor.recyclerview.swipetoloadlayout.SwipeToLoadLayout;
import com.gs.adapter.TeamsAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.ToastUtils;
import com.gs.widget.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 下拉刷新，上拉加载更多
 */
public class AgentTeamActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, MyItemClickListener {
    @BindView(R.id.actionbar_tv_title)
    TextView mActionTitle;
    @BindView(com.renvalor.nc.R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecycView;
    private Context mContext = this;
    /**
     * Holds every member received since the last refresh; paging decisions use loadSize instead of
     * its size.
     */
    private ArrayList<TeamItemCode> mTeamCodes;
    private TeamsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean canLoadMore;
    private static int PAGE = 1;
    private static int ROWS = 20;
    private View footerView; //加载更多的视图
    /**
     * onRefresh resets it to 0 and each page adds its length, so it counts the members received in
     * the current refresh cycle.
     */
    private int loadSize;//已加载的条数
    private ShareDialog mShareDialog;
    /**
     * Taken from the intent extra "proxy_info". It is null when the extra is absent, and then the
     * invite button only shows a toast.
     */
    private MyProxyInfo myProxyInfo;
    private static final int WECHAT_FRIEND = 1;  //微信好友分享
    private static final int WECHAT_MOMENT = 2;   //微信朋友圈分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_team_agent);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({com.renvalor.nc.R.id.actionbar_img_left, com.renvalor.nc.R.id.btn_invitation})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.renvalor.nc.R.id.actionbar_img_left:
                finish();
                break;
            case com.renvalor.nc.R.id.btn_invitation:
                // This check keeps shareWechat from reading a null myProxyInfo, since the dialog
                // is the only path to it.
                if (myProxyInfo == null) {
                    ToastUtils.showToast(mContext, "未获取到邀请数据！");
                    return;
                }
                // The save option is hidden, leaving only the two WeChat entries; saveImg does
                // nothing.
                mShareDialog.setSaveViewIsVisiable(false);
                mShareDialog.show();
                break;
        }
    }

    private void initView() {
        mActionTitle.setText("我的团队");
        mTeamCodes = new ArrayList<TeamItemCode>();
        myProxyInfo = getIntent().getParcelableExtra("proxy_info");
        footerView = getLayoutInflater().inflate(R.layout.layout_classic_footer, mSwipeToLoadLayout, false);
        if (footerView != null) {
            mSwipeToLoadLayout.setLoadMoreFooterView(footerView);
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mLayoutManager = new LinearLayoutManager(this);
        mRecycView.setLayoutManager(mLayoutManager);
        mRecycView.setHasFixedSize(true);
        mRecycView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new TeamsAdapter(this);
        mRecycView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        if (canLoadMore) {
            mSwipeToLoadLayout.setLoadMoreEnabled(true);
        } else {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
        if (mAdapter != null) {
            mAdapter.setCanloadMore(canLoadMore);
        }
        // Turns on the refresh indicator; no request is sent from initView itself.
        mSwipeToLoadLayout.setRefreshing(true);



        // Created once per activity and reused for every invite tap. Each callback passes its own
        // type constant to shareWechat.
        mShareDialog = new ShareDialog(mContext);
        mShareDialog.setShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void wechatFriend() {
                Log.i("GenrateShare", "======分享朋友=====");
                shareWechat(WECHAT_FRIEND);
            }

            @Override
            public void wechatCircle() {
                Log.i("GenrateShare", "======分享朋友圈=====");
                shareWechat(WECHAT_MOMENT);
            }

            @Override
            public void saveImg() {

            }
        });
    }

    private void getProxyList(final boolean isLoadMore) {
        // Only reachable from onLoadMore, because onRefresh sets canLoadMore to true first. It
        // clears any refresh indicator still showing.
        if (!canLoadMore) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        JDDataModel.getTeams(PAGE, ROWS, new ResponseCallback<TeamCode>() {
            @Override
            public void onSuccess(TeamCode teamCode) {
                mTeamCodes.addAll(teamCode.getTeamCodes());
                int totalSize = teamCode.getTotal();
                loadSize += teamCode.getTeamCodes().size();
                // Example with ROWS 20 and a total of 30: page 1 brings loadSize to 20 and
                // load-more stays on. Page 2 brings it to 30 and load-more is switched off.
                canLoadMore = totalSize > loadSize;
                if (isLoadMore) {
                    mAdapter.addAll(teamCode.getTeamCodes(), canLoadMore);
                    mSwipeToLoadLayout.setLoadingMore(false);
                } else {
                    mAdapter.updata(teamCode.getTeamCodes(), canLoadMore);
                    mSwipeToLoadLayout.setRefreshing(false);
                    // The empty text depends on the server total, so a zero-length page with a
                    // non-zero total still shows the list.
                    if (totalSize == 0) {
                        mEmptyTv.setVisibility(View.VISIBLE);
                        mSwipeToLoadLayout.setVisibility(View.GONE);
                    } else {
                        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                        mEmptyTv.setVisibility(View.GONE);
                    }
                }
                if (canLoadMore) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(true);
                } else {
                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }

            @Override
            public void onFailure(String msg) {
                // The list stays shown and the empty text is left as it was. Only the toast carries
                // the message.
                if (isLoadMore) {
                    // Rolls back the increment from onLoadMore, so the next pull retries the same
                    // page.
                    PAGE--;
                    mSwipeToLoadLayout.setLoadingMore(false);
                } else {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                // Makes the swipe layout visible again on every failure, including after an empty
                // result hid it, while the empty text keeps its state.
                mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    /**
     * Receives the ShareSDK result of each share and only logs which outcome occurred.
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

    /*
     * 微信分享
     * @param type 微信分类：好友 分圈
     */

    private void shareWechat(int type) {
        //创建Platform.ShareParams对象，并为这个对象设置分享的属性
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // The app logo is decoded again on every share and sent as the share's image.
        Bitmap logoBT = BitmapFactory.decodeResource(getResources(), com.renvalor.nc.R.mipmap.logo);
        shareParams.setImageData(logoBT);
        shareParams.setTitle(myProxyInfo.getTitle());
        shareParams.setText(myProxyInfo.getContent());
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        // Example: with URL U, proxy id 7 and invitation code ABC, the shared link is
        // U?proxyId=7&invitationCode=ABC. The values are appended as they are, without encoding.
        StringBuffer url_sb = new StringBuffer();
        url_sb.append(myProxyInfo.getUrl());
        url_sb.append("?proxyId=");
        url_sb.append(myProxyInfo.getProxyId());
        url_sb.append("&invitationCode=");
        url_sb.append(myProxyInfo.getInvitationCode());
        Log.i("AgentTeamActivity","url_sb == "+url_sb.toString());
        shareParams.setUrl(url_sb.toString());
        Platform wechat = null;
        // WECHAT_FRIEND selects the WeChat chat platform, and WECHAT_MOMENT selects Moments.
        if (type == WECHAT_FRIEND) {
            wechat = ShareSDK.getPlatform(Wechat.NAME);
        } else if (type == WECHAT_MOMENT) {
            wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        }
        // Set before share so that the outcome of this share reaches paListener.
        wechat.setPlatformActionListener(paListener);
        wechat.share(shareParams);
    }


    @Override
    public void onLoadMore() {
        // Ignored while a refresh runs, so PAGE is not moved past the 1 that onRefresh just set.
        if (!mSwipeToLoadLayout.isRefreshing()) {
            PAGE++;
            getProxyList(true);
        }
    }

    @Override
    public void onRefresh() {
        // The list and loadSize are both reset, so canLoadMore is computed from this refresh
        // alone.
        mTeamCodes.clear();
        loadSize = 0;
        canLoadMore = true;
        PAGE = 1;
        getProxyList(false);
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
