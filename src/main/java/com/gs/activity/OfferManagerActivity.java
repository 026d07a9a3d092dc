/*
 * Shows the "my offers" screen: a ViewPager of three OfferFragment pages, linked to a TabLayout
 * whose tab titles come from the R.array.offers string array. onCreate binds the views, sets the
 * title and then builds the pager. The only click it handles is on the back image, which closes
 * the screen.
 */
package com.gs.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.base.BaseFragmentPager;
import com.gs.fragment.OfferFragment;

import java.util.ArrayList;
import java.util.List;

public class OfferManagerActivity extends BaseActivity {

    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;

    @BindView(R.id.actionbar_tv_title)
    TextView mTitle;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * The order of this list is the page order, and the titles in mTitleNames are matched to the
     * pages by position.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private String mTitleNames[]; //页卡标题集合
    private BaseFragmentPager basepager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_manager);
        // Must run before initView, because initView writes to the bound mTitle.
        ButterKnife.bind(this);

        initView();
        initControls();

    }

    private void initView(){
        mTitle.setText("我的报价");
    }

    private void initControls() {

        mViewPager = (ViewPager)findViewById(R.id.investment_vp);
        mTabLayout = (TabLayout) findViewById(R.id.investment_tl);
        // Clearing the list keeps it at three pages if this method ever runs again on the same
        // instance.
        mFragmentList.clear();
        mTitleNames = getResources().getStringArray(R.array.offers);

        // The pages are built with arguments 0, 2 and 1 in that order, so the second tab shows
        // getInstant(2) and the third shows getInstant(1). The titles in R.array.offers must
        // follow this same order.
        mFragmentList.add(OfferFragment.getInstant(0));
        mFragmentList.add(OfferFragment.getInstant(2));
        mFragmentList.add(OfferFragment.getInstant(1));

        //适配器
        basepager = new BaseFragmentPager(getSupportFragmentManager(), mFragmentList, mTitleNames);
        mViewPager.setAdapter(basepager);
        mViewPager.setCurrentItem(0);
        // The limit equals the page count, 3, so every page stays alive and switching tabs never
        // rebuilds a fragment.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());//缓存的页面数
        // Tab labels are built from the adapter's page titles, so the adapter must be set before
        // this call.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.actionbar_img_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
        }
    }
}
