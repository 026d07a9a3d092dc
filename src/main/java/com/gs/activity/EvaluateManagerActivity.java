/*
 * Shows a product's reviews as five tabs, each an EvaluateFragment for the product id taken from
 * the "product_id" extra. Tab titles come from the evaluate_level string array and are paired with
 * fragments by position. The fragments are created with the codes 0, 2, 3, 4, 1 in that order, so
 * the second tab uses code 2 and the last tab uses code 1. The offscreen limit equals the fragment
 * count, so every tab stays loaded while the user switches between them. The back image closes the
 * screen.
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
import com.gs.fragment.EvaluateFragment;

import java.util.ArrayList;
import java.util.List;

public class EvaluateManagerActivity extends BaseActivity {
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private String[] mTitleNames;
    private BaseFragmentPager basepager;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the layout that contains the investment_vp pager and the investment_tl tab strip.
        setContentView(R.layout.activity_bill_manager);
        ButterKnife.bind(this);
        initView();
        initControls();
    }

    private void initView() {
        mTitle.setText("货品评价");
    }

    private void initControls() {
        mViewPager = (ViewPager) findViewById(R.id.investment_vp);
        mTabLayout = (TabLayout) findViewById(R.id.investment_tl);

        // Clearing the list first keeps repeated setup from adding a second set of tabs.
        mFragmentList.clear();
        String goodsNo = getIntent().getStringExtra("product_id");
        mTitleNames = getResources().getStringArray(R.array.evaluate_level);
        mFragmentList.add(EvaluateFragment.getInstant(0, goodsNo));
        mFragmentList.add(EvaluateFragment.getInstant(2, goodsNo));
        mFragmentList.add(EvaluateFragment.getInstant(3, goodsNo));
        mFragmentList.add(EvaluateFragment.getInstant(4, goodsNo));
        mFragmentList.add(EvaluateFragment.getInstant(1, goodsNo));
        // The pager adapter needs as many titles in evaluate_level as there are fragments here.
        basepager = new BaseFragmentPager(getSupportFragmentManager(), mFragmentList, mTitleNames);
        mViewPager.setAdapter(basepager);
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // The tab strip takes its tabs and titles from the pager adapter, so the adapter must be
        // set first.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.actionbar_img_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
        }
    }
}
