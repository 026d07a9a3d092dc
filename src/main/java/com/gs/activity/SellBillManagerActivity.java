/*
 * Shows the sold-goods screen as four tabbed pages. onCreate inflates the layout, binds the views
 * with ButterKnife, sets the title and builds the pager. It then asks the server to clear an
 * unread count. ButterKnife.bind must come before initView, because initView writes to the bound
 * mTitle.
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
import com.gs.fragment.BuyBillFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 卖出的商品
 */

public class SellBillManagerActivity extends BaseActivity {

  /**
   * The title id comes from the chat library's R class and not from the app's R, so the included
   * action bar layout must define it.
   */
  @BindView(com.go.chatlib.R.id.actionbar_tv_title) TextView mTitle;
  @BindView(R.id.actionbar_img_left) ImageView mActionbarImgBack;

  private ViewPager mViewPager;
  private TabLayout mTabLayout;
  /**
   * Holds the pages in tab order and is handed to BaseFragmentPager.
   */
  private List<Fragment> mFragmentList = new ArrayList<>();
  private String[] mTitleNames;
  private BaseFragmentPager basepager;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bill_manager);
    ButterKnife.bind(this);
    initView();
    initControls();
    setClearUnreadNum();
  }


  private void initView() {
    mTitle.setText("卖出的商品");
  }

  /** @param view butterknife OnClick  */
  @OnClick(R.id.actionbar_img_left) public void onClick(View view) {
    int viewId = view.getId();
    if (viewId == R.id.actionbar_img_left){
      finish();
    }
  }

  /**
   * 初始化控件
   */
  private void initControls() {
    mViewPager = (ViewPager) findViewById(R.id.investment_vp);
    mTabLayout = (TabLayout) findViewById(R.id.investment_tl);
    // Clearing first keeps a second call from adding four more fragments to the same list.
    mFragmentList.clear();
    mTitleNames = getResources().getStringArray(R.array.buy_bill_title_strings);
    // The four pages are created with the arguments 0, 1, 3 and 6, so tab position 2 holds
    // getInstant(3) and position 3 holds getInstant(6).
    mFragmentList.add(BuyBillFragment.getInstant(0));
    mFragmentList.add(BuyBillFragment.getInstant(1));
    mFragmentList.add(BuyBillFragment.getInstant(3));
    mFragmentList.add(BuyBillFragment.getInstant(6));
    // The title array is passed next to the fragment list, and the order of its entries should
    // match the order of the four fragments.
    basepager = new BaseFragmentPager(getSupportFragmentManager(), mFragmentList, mTitleNames);
    mViewPager.setAdapter(basepager);
    mViewPager.setCurrentItem(0);
    // The limit equals the list size, which is 4, so every page stays alive while the user swipes
    // between tabs.
    mViewPager.setOffscreenPageLimit(mFragmentList.size());
    // Runs after setAdapter so that the TabLayout builds its tabs from the adapter that is already
    // in place.
    mTabLayout.setupWithViewPager(mViewPager);
  }


  /**
   * 清空未读数量
   */
  private void setClearUnreadNum() {
    // The type argument 2 selects which unread count is cleared. The result is only logged, and a
    // failure is ignored without telling the user.
    JDDataModel.setClearUnreadNums(2, new ResponseCallback<UnreadNumCode>() {
      @Override public void onSuccess(UnreadNumCode data) {
        Log.i("SellBillManagerActivity", "getBuyersNum == " + data.getBuyersNum());
      }

      @Override public void onFailure(String msg) {
      }
    });
  }
}
