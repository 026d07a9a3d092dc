/*
 * Shows the user's coupons on three swipeable tabs. onCreate inflates the layout, binds the title
 * and back-icon views with ButterKnife, then calls initControls. initControls builds three
 * CouponFragment pages from the arguments 1, 2 and 3 and pairs them with tab titles from a string
 * array inside a BaseFragmentPager. It then links the TabLayout to the ViewPager, and the back
 * icon closes the screen. setClearUnreadNum sends a request through JDDataModel and only logs the
 * two counts it gets back.
 */
package com.gs.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.UnreadNumCode;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.base.BaseFragmentPager;
import com.gs.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements View.OnClickListener{

    //标题控件
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;

    //标题返回键布局
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;

    //ViewPage控件
    private ViewPager mViewPager;

    //TabLayout控件
    private TabLayout mTabLayout;

    /**
     * Pages in tab order, one per entry in mTitleNames. Both are handed to BaseFragmentPager,
     * which shows the fragment and title at the same index on each tab.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();

    /**
     * Tab captions, read from R.array.my_coupon_strings each time initControls runs.
     */
    private String[] mTitleNames;

    /**
     * Adapter holding the fragment list and titles. It is kept as a field once set on the
     * ViewPager.
     */
    private BaseFragmentPager basepager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_manager);
        // Must follow setContentView so the bound views exist, and must precede initControls,
        // which writes to mTitle.
        ButterKnife.bind(this);
        initControls();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 页面控件初始化
     */
    private void initControls() {
        //设置标题栏信息
        mTitle.setText("我的代金劵");

        //获取控件
        mViewPager = (ViewPager)findViewById(R.id.investment_vp);
        mTabLayout = (TabLayout)findViewById(R.id.investment_tl);
        // Emptied first so a repeated initControls call does not append a second set of three
        // pages.
        mFragmentList.clear();
        //获取TabLayout标签
        mTitleNames = getResources().getStringArray(R.array.my_coupon_strings);
        //创建Fragment链表
        mFragmentList.add(CouponFragment.getInstant(1));
        // Page 2 of 3; the argument passed to getInstant is what makes each page's fragment
        // different.
        mFragmentList.add(CouponFragment.getInstant(2));
        mFragmentList.add(CouponFragment.getInstant(3));
        //创建适配器
        basepager = new BaseFragmentPager(getSupportFragmentManager(), mFragmentList, mTitleNames);
        //ViewPage设置适配器
        mViewPager.setAdapter(basepager);
        //设置当前页面
        mViewPager.setCurrentItem(0);
        //设置缓存条数
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        //TabLayout绑定ViewPage
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    @OnClick({R.id.actionbar_img_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
        }
    }


    private void setClearUnreadNum(){
        // Sends 1 to setClearUnreadNums. On success both returned counts are only written to the
        // log; a failure is silently ignored.
        JDDataModel.setClearUnreadNums(1, new ResponseCallback<UnreadNumCode>() {
            @Override
            public void onSuccess(UnreadNumCode data) {
                Log.i("CouponActivity","dd getBuyersNum ==------ "+data.getBuyersNum());
                Log.i("CouponActivity","dd getBuyersNum ==------ "+data.getSellerNum());
            }
            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
