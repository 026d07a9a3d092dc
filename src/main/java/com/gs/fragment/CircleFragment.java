/*
 * Builds a circle screen around a five-tab ViewPager and a pinned-message banner with a "grab top"
 * button. Only the first two tabs hold real content. Selecting any of the last three starts an
 * activity, or the login screen when signed out, and then snaps the pager back to the last content
 * tab. Each onResume requests the first five circle rows, keeps the first one whose messageType is
 * 0 in friendCircleData, and shows its text. A positive deadline hides the button behind a
 * countdown. When the countdown ends it brings the button back and requests the rows again, so
 * fetch, countdown and refetch can repeat.
 */
package com.gs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.activity.LoginActivity;
import com.gs.activity.MyDynamicActivity;
import com.gs.activity.ProductHallActivity;
import com.gs.activity.PurchaseActivity;
import com.gs.activity.TopCirclectivity;
import com.gs.activity.VipImageActivity;
import com.gs.base.BaseFragmentPager;
import com.gs.beans.FriendCircleCode;
import com.gs.beans.FriendCircleContentCode;
import com.gs.util.Infomation;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;
import com.gs.widget.BugVipDialog;
import com.gs.widget.CountdownView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 圈子的碎片
 */

public class CircleFragment extends Fragment {

    // 单例模式
    private static CircleFragment chat_fragment = null;
    @BindView(R.id.investment_vp)
    ViewPager mViewPager;
    @BindView(R.id.investment_tl)
    TabLayout mTabLayout;
    private Context mContext;
    private BaseFragmentPager basepager;
    private List<Fragment> mFragmentList;
    private String[] mTitleNames;
    @BindView(R.id.q_top)
    Button q_top;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.ll_qzd)
    LinearLayout ll_qzd;


    @BindView(R.id.refresh_countdown)
    CountdownView mRefreshCountDown;

    private FriendCircleContentCode friendCircleData;


    /**
     * Returns one shared instance: the first call creates it and every later call returns that
     * same object, with synchronized keeping two threads from each creating one.
     */
    public static synchronized Fragment newInstance() {
        if (chat_fragment == null) {
            chat_fragment = new CircleFragment();
        }
        return chat_fragment;
    }
    /**
     * Does nothing until onCreateView has bound mViewPager, so calling it before the view exists
     * is silently ignored.
     */
    public void setTabIndex(int  index) {
        if(mViewPager!=null) {
            mViewPager.setCurrentItem(index);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initControls();
        return view;
    }

    @Override
    public void onResume() {
        // Runs a fresh request on every resume with no paging cursor (0, 0) and no search key; it
        // is issued before super.onResume.
        initData(true, 0, 0,null);
        super.onResume();
    }

    private void initControls() {
        mFragmentList = new ArrayList<Fragment>();
        mFragmentList.clear();
        mFragmentList.add(NewInfoFragment.getInstant());
        mFragmentList.add(FoucusFragment.getInstant());
        // Tabs 2 to 4 get plain empty Fragments; onPageSelected moves the pager back before they
        // stay on screen, so they only exist to give the tabs a slot.
        mFragmentList.add(new Fragment());
        mFragmentList.add(new Fragment());
        mFragmentList.add(new Fragment());
        mTitleNames = new String[]{
                "最新", "关注", "发采购", "找买家","我的动态"};

        basepager = new BaseFragmentPager(getChildFragmentManager(), mFragmentList, mTitleNames);
        mViewPager.setAdapter(basepager);
        mViewPager.setCurrentItem(0);
        // Setting the limit to the title count (5) keeps every page alive instead of recreating
        // them on swipe.
        mViewPager.setOffscreenPageLimit(mTitleNames.length);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-selecting the first tab notifies NewInfoFragment; the instanceof test also
                // filters out a null return.
                if(0 == position) {
                    Fragment fragment = NewInfoFragment.getInstant();
                    if( fragment instanceof NewInfoFragment) {
                        ((NewInfoFragment)fragment).onTabSelected();
                    }
                }
                if(position == 2){
                    if (User.getUser().isLogin()) {
                        Intent intent = new Intent();
                        startActivity(intent.setClass(getActivity(), PurchaseActivity.class));
                    }else{
                        Intent intent = new Intent();
                        startActivity(intent.setClass(getActivity(),LoginActivity.class));
                    }
                }
                if(position == 3){
                    if (User.getUser().isLogin()) {
                        Intent intent = new Intent();
                        startActivity(intent.setClass(getActivity(), ProductHallActivity.class));
                    }else{
                        Intent intent = new Intent();
                        startActivity(intent.setClass(getActivity(),LoginActivity.class));
                    }

                }
                if(position == 4){
                    if (User.getUser().isLogin()) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 0);
                        startActivity(intent.setClass(getActivity(), MyDynamicActivity.class));
                    }else{
                        Intent intent = new Intent();
                        startActivity(intent.setClass(getActivity(),LoginActivity.class));
                    }
                }
                // Only content tabs 0 and 1 are remembered. Example: on tab 1 the user taps tab 3,
                // so ProductHallActivity (or LoginActivity) starts, previousPosition stays 1, the
                // pager returns to tab 1 and the banner is hidden.
                if (position == 0 || position ==1) {
                    previousPosition = position;
                }
                mViewPager.setCurrentItem(previousPosition);
                // The banner is visible only when the page the pager returns to is 0.
                if(previousPosition != 0) {
                    ll_qzd.setVisibility(View.GONE);
                } else {
                    ll_qzd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        q_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断 回两个and 两者之一 会员方式
                User user = User.getUser();
                // Only members with vip level 2 or 3 may grab the top slot; every other level gets
                // the upgrade dialog, whose confirm button opens VipImageActivity preselecting
                // tier 1.
                if( user.getVip() != 2 && user.getVip()!=3) {
                    BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                    bugVipDialog.setContent("开通黄金会员可参与抢置顶");
                    bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            Intent intent = new Intent();
                            intent.setClass(mContext,VipImageActivity.class);
                            intent.putExtra("defaultSelectTier",1);
                            startActivity(intent);
                            bugVipDialog.doDismiss();
                        }
                    });
                    bugVipDialog.show();
                } else {
                    // For members, the click does nothing until a row has been loaded and its grap
                    // flag is 1; only then does TopCirclectivity open.
                    if( CircleFragment.this.friendCircleData != null ) {
                        if( friendCircleData.getGrap().intValue() == 1) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, TopCirclectivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }


    /**
     * Both paging values and searchKey are passed straight to the request; isRefresh is not read
     * here.
     */
    private void initData(final boolean isRefresh, long upItemSortTime, long upId, final String searchKey) {
        String longitude = Infomation.p_Longitude + "";
        String latitude = Infomation.p_Latitude + "";
        // A coordinate whose string form is exactly "0.0" counts as no location, and then both
        // values are sent as empty strings, never just one of them.
        if(StringUtil.isEmpty(longitude) || StringUtil.isEmpty(latitude) || longitude.equals("0.0") || latitude.equals("0.0")){
            longitude = "";
            latitude = "";
        }
        // Always asks for page 1 with 5 rows, so the pinned entry has to be among those five rows.
        HttpDataModel.friendCircleNew(1, 5, longitude, latitude, upItemSortTime, upId,searchKey,  new ResponseCallback<FriendCircleCode>() {
            @Override
            public void onSuccess(FriendCircleCode result) {
                List<FriendCircleContentCode> list = result.getRows();
                if (list != null && list.size() > 0) {
                    for (FriendCircleContentCode code : list) {
                        // The first row with messageType 0 wins and rows with a null type are
                        // skipped; friendCircleData is not cleared first, so an entry from an
                        // earlier response stays if no new row matches.
                        if (code.getMessageType() != null && code.getMessageType() == 0) {
                            friendCircleData = code;
                            break;
                        }
                    }
                }

                // With no matching row now or earlier, a "no data" toast is shown and the banner
                // text and countdown are left unchanged.
                if (friendCircleData == null) {
                    ToastUtils.showToast(getActivity(), "暂无数据");
                    return;
                }

                tv_msg.setText(friendCircleData.getMsg());
                //显示倒计时
                if( friendCircleData.getGrap().intValue() == 0 &&
                        !StringUtil.isEmpty( friendCircleData.getDeadline() ) ){
                    String timeEnd = friendCircleData.getDeadline();
                    long timeSpace = Long.parseLong(timeEnd);
                    if( timeSpace >0 ) {
                        isCanClick = false;
                        dounTimeIsFinish(false);
                        getCountDownTime(timeSpace);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Every failure message is toasted except the exact authentication-failed text,
                // which is dropped.
                if(!errorMsg.equals("身份验证失败")) {
                    ToastUtils.showToast(getActivity(), errorMsg);
                }
            }
        });
    }
    private boolean isCanClick= true;
    /**
     * Hands the deadline value to CountdownView unchanged; when it ends, the listener restores the
     * button and triggers a new request through dounTimeIsFinish(true).
     */
    private void getCountDownTime(long timeSpace) {

        mRefreshCountDown.start(timeSpace);
        mRefreshCountDown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                isCanClick = true;
                dounTimeIsFinish(true);
            }
        });
    }

    /**
     * true shows the button, hides the countdown and requests fresh data, which may start another
     * countdown; false only swaps the visibility the other way.
     */
    private void dounTimeIsFinish(boolean isFinish) {
        if (isFinish){
            q_top.setVisibility(View.VISIBLE);
            mRefreshCountDown.setVisibility(View.GONE);
            initData(true, 0, 0,null);
        }else {
            q_top.setVisibility(View.GONE);
            mRefreshCountDown.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Last content tab (0 or 1) the pager returned to; it decides where tabs 2 to 4 bounce back to
     * and whether the banner shows.
     */
    private int previousPosition = 0; //初始为首页

    /**
     * Forwards tab selection to NewInfoFragment only when the pager is on its first page; before
     * the view is bound it does nothing.
     */
    public void onTabSelected(){
        if( mViewPager != null){
            if( mViewPager.getCurrentItem() == 0 ){
                Fragment fragment = NewInfoFragment.getInstant();
                if( fragment instanceof NewInfoFragment) {
                    ((NewInfoFragment)fragment).onTabSelected();
                }
            }
        }
    }

}
