/*
 * Purchase screen that shows two PurchaseFragment pages in a ViewPager, switched by a two-button
 * radio group. The two controls are kept in step both ways: checking a button moves the pager, and
 * swiping the pager checks the matching button. The action-bar back image finishes the screen, and
 * the purchase button opens PurchaseProcedureActivity. The title text is set again on every
 * resume.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.util.StatusBarUtil;
import com.renvalor.model.info.PurchasItemInfo;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.base.BaseFragmentPager;
import com.gs.fragment.PurchaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the radio group's change listener in initControls.
 */
public class PurchaseActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id._radiogroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.pullons_rb)
    RadioButton mPullonsRB;
    @BindView(R.id.pulloffs_rb)
    RadioButton mPulloffsRB;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView title;
    @BindView(R.id.purchase_vp)
    ViewPager mPurchaseVp;
    private Context mContext = this;
    private String[] titles;
    private List<Fragment> mPurchaseFragments;
    private BaseFragmentPager basepager;
    private int mDataType;
    boolean canLoadMore;
    private ArrayList<PurchasItemInfo> commList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        ButterKnife.bind(this);
        initControls();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on each resume rather than once, so the shared action-bar title shows this text
        // whenever the screen comes back.
        title.setText("我要采购");
    }

    private void initControls() {
        mDataType = 0;
        commList = new ArrayList<PurchasItemInfo>();
        mPurchaseFragments = new ArrayList<>();
        mPurchaseFragments.clear();
        // Pages 0 and 1 must stay in this order, because onCheckedChanged and onPageSelected map
        // them to the two radio buttons by index.
        mPurchaseFragments.add(PurchaseFragment.getInstant(0));
        mPurchaseFragments.add(PurchaseFragment.getInstant(1));
        // Page titles come from the purchase_type string array and are passed to the pager adapter
        // along with the fragments.
        titles = getResources().getStringArray(R.array.purchase_type);
        mRadioGroup.setOnCheckedChangeListener(this);

        basepager = new BaseFragmentPager(getSupportFragmentManager(), mPurchaseFragments, titles);
        mPurchaseVp.setAdapter(basepager);
        //设置当前页
        mPurchaseVp.setCurrentItem(0);
        //设置缓存页数
        mPurchaseVp.setOffscreenPageLimit(mPurchaseFragments.size());
        mPurchaseVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Checking a button here also fires onCheckedChanged, which sets the pager to the
                // page already showing. Positions other than 0 and 1 change nothing.
                if(i==0){
                    mPullonsRB.setChecked(true);
                    mPulloffsRB.setChecked(false);
                }else if (i ==1){
                    mPulloffsRB.setChecked(true);
                    mPullonsRB.setChecked(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Radio ids other than the two page buttons are ignored.
        switch (checkedId) {
            case R.id.pullons_rb:
                mPurchaseVp.setCurrentItem(0);
                break;
            case R.id.pulloffs_rb:
                mPurchaseVp.setCurrentItem(1);
                break;
        }
    }

    @OnClick({R.id.actionbar_img_left, R.id.purchase_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.purchase_btn:
                startActivity(new Intent(this, PurchaseProcedureActivity.class));
                break;
        }
    }
    @Override
    protected void setStatusBar(){
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);

    }
}
