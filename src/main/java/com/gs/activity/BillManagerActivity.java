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
import com.gs.fragment.BillFragment;

import java.util.ArrayList;
import java.util.List;

public class BillManagerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private BaseFragmentPager basepager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private String[] mTitleNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in it.
        // Binding must come before initControls, which writes to mTitle.
        setContentView(R.layout.activity_bill_manager);
        ButterKnife.bind(this);
        initControls();
        setClearUnreadNum();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initControls() {
        mTitle.setText("\u4e70\u5230\u7684\u5546\u54c1");
        mViewPager = (ViewPager) findViewById(R.id.investment_vp);
        mTabLayout = (TabLayout) findViewById(R.id.investment_tl);
        // The list is cleared so a repeated call does not add a second set of fragments.
        mFragmentList.clear();
        mTitleNames = getResources().getStringArray(R.array.bill_title_strings);

        mFragmentList.add(BillFragment.getInstant(0));
        mFragmentList.add(BillFragment.getInstant(2));
        mFragmentList.add(BillFragment.getInstant(4));
        mFragmentList.add(BillFragment.getInstant(6));
        basepager = new BaseFragmentPager(getSupportFragmentManager(), mFragmentList, mTitleNames);
        mViewPager.setAdapter(basepager);
        mViewPager.setCurrentItem(0);
        // The limit equals the page count (4), so every page stays alive while switching tabs and
        // none is recreated.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // This runs after setAdapter, so the tabs are built from this adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * This is both the View.OnClickListener implementation and the Butter Knife click target. Only
     * the back icon's id has an effect.
     */
    @OnClick(R.id.actionbar_img_left)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.actionbar_img_left) {
            finish();
        }
    }

    private void setClearUnreadNum() {
        JDDataModel.setClearUnreadNums(1, new ResponseCallback<UnreadNumCode>() {
            @Override
            public void onSuccess(UnreadNumCode data) {
                Log.i("BillManagerActivity", "dd getBuyersNum ==------ " + data.getBuyersNum());
                Log.i("BillManagerActivity", "dd getBuyersNum ==------ " + data.getSellerNum());
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
