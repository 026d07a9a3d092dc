/*
 * Looks up the home fragment's views in a source view tree and stores twelve of them in the
 * fragment's fields. It also attaches debounced click listeners to eighteen views, and every one
 * of those listeners forwards to the fragment's single onClick(View). Each clickable view is also
 * kept in a private field of this binding so that unbind can detach its listener. The constructor
 * runs on the UI thread and must finish before the fragment reads its fields; unbind then clears
 * fields and listeners and may run only once.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.renvalor.xrefreshview.XScrollView;
import com.gs.widget.banner.ConvenientBanner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it was
   * already called.
   */
  protected T target;

  /**
   * This field and the other private View fields exist only so that unbind can remove the click
   * listeners it attached. For most of these views the fragment holds no reference of its own.
   */
  private View viewHomeSearch;

  private View viewTvGth;

  private View viewMyPurchase;

  private View viewProductHallLl;

  private View viewHomeFruitsRl;

  private View viewHomeLyRl;

  private View viewHomeSeafoodRl;

  private View viewHomeVegetablesRl;

  private View viewHomeTeeRl;

  private View viewHomeMore;

  private View viewHomeZyc;

  private View viewHomeZm;

  private View viewHomeNj;

  private View viewHomeNfcp;

  private View viewSellBillManager;

  private View viewMyBillLl;

  private View viewOperatingInstructionsLl;

  private View viewProductClean;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every view that gets a listener; the view is copied into its own
    // private field before the next lookup overwrites it.
    View view;
    target.mTome_banner = Utils.findRequiredViewAsType(source, R.id.convenient_banner, "field 'mTome_banner'", ConvenientBanner.class);
    // home_search has two roles: it becomes the fragment's searchBtn field and it also forwards
    // clicks. So it is found once and then cast, not looked up twice.
    view = Utils.findRequiredView(source, R.id.home_search, "field 'searchBtn' and method 'onClick'");
    // castView checks the view already found against RelativeLayout and fails with the quoted
    // field text if the layout uses another type.
    target.searchBtn = Utils.castView(view, R.id.home_search, "field 'searchBtn'", RelativeLayout.class);
    viewHomeSearch = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been dispatched. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so the fragment has to branch on v.getId()
        // to tell these eighteen views apart.
        target.onClick(v);
      }
    });
    target.mCommRecycler = Utils.findRequiredViewAsType(source, R.id.comm_recycler, "field 'mCommRecycler'", RecyclerView.class);
    target.mEmptyLin = Utils.findRequiredViewAsType(source, R.id.date_empty_linearlaout, "field 'mEmptyLin'", LinearLayout.class);
    target.mMargueeViewLL = Utils.findRequiredViewAsType(source, R.id.marquee_view_ll, "field 'mMargueeViewLL'", LinearLayout.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mFruitXRefreshView = Utils.findRequiredViewAsType(source, R.id.fruit_xrefreshview, "field 'mFruitXRefreshView'", XRefreshView.class);
    target.mHomeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tl, "field 'mHomeTabLayout'", TabLayout.class);
    target.mShellUnreadMsgNum = Utils.findRequiredViewAsType(source, R.id.sell_unreadmsg_num, "field 'mShellUnreadMsgNum'", TextView.class);
    // tv_gth follows the same pattern as home_search: it is cast into a fragment field and also
    // wired to onClick.
    view = Utils.findRequiredView(source, R.id.tv_gth, "field 'tv_gth' and method 'onClick'");
    target.tv_gth = Utils.castView(view, R.id.tv_gth, "field 'tv_gth'", TextView.class);
    viewTvGth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBuyUnreadNum = Utils.findRequiredViewAsType(source, R.id.buy_unreadmsg_num, "field 'mBuyUnreadNum'", TextView.class);
    target.mXscrollView = Utils.findRequiredViewAsType(source, R.id.xscrollview, "field 'mXscrollView'", XScrollView.class);
    // From here to the end of the constructor, views are bound only for clicks. They are not
    // written to fragment fields, so the fragment sees them only as the v argument of onClick.
    view = Utils.findRequiredView(source, R.id.my_purchase, "method 'onClick'");
    viewMyPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_hall_ll, "method 'onClick'");
    viewProductHallLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_fruits_rl, "method 'onClick'");
    viewHomeFruitsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ly_rl, "method 'onClick'");
    viewHomeLyRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_seafood_rl, "method 'onClick'");
    viewHomeSeafoodRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_vegetables_rl, "method 'onClick'");
    viewHomeVegetablesRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tee_rl, "method 'onClick'");
    viewHomeTeeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_more, "method 'onClick'");
    viewHomeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_zyc, "method 'onClick'");
    viewHomeZyc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_zm, "method 'onClick'");
    viewHomeZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_nj, "method 'onClick'");
    viewHomeNj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_nfcp, "method 'onClick'");
    viewHomeNfcp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_bill_manager, "method 'onClick'");
    viewSellBillManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bill_ll, "method 'onClick'");
    viewMyBillLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.operating_instructions_ll, "method 'onClick'");
    viewOperatingInstructionsLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last listener. Any clickable view added later needs its own field here and a
    // matching removal in unbind, or its listener will keep holding the fragment.
    view = Utils.findRequiredView(source, R.id.product_clean, "method 'onClick'");
    viewProductClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run once, after the fragment's view is destroyed. It clears every field the constructor
   * set and removes every listener it attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the old view tree be collected while the fragment object lives on.
    // Fragment code that reads these fields after unbind gets null.
    target.mTome_banner = null;
    target.searchBtn = null;
    target.mCommRecycler = null;
    target.mEmptyLin = null;
    target.mMargueeViewLL = null;
    target.mViewFlipper = null;
    target.mFruitXRefreshView = null;
    target.mHomeTabLayout = null;
    target.mShellUnreadMsgNum = null;
    target.tv_gth = null;
    target.mBuyUnreadNum = null;
    target.mXscrollView = null;

    // Each anonymous listener holds target, so a listener left on a view would keep the fragment
    // reachable from that view. Every listener is therefore removed before its view reference is
    // dropped.
    viewHomeSearch.setOnClickListener(null);
    viewHomeSearch = null;
    viewTvGth.setOnClickListener(null);
    viewTvGth = null;
    viewMyPurchase.setOnClickListener(null);
    viewMyPurchase = null;
    viewProductHallLl.setOnClickListener(null);
    viewProductHallLl = null;
    viewHomeFruitsRl.setOnClickListener(null);
    viewHomeFruitsRl = null;
    viewHomeLyRl.setOnClickListener(null);
    viewHomeLyRl = null;
    viewHomeSeafoodRl.setOnClickListener(null);
    viewHomeSeafoodRl = null;
    viewHomeVegetablesRl.setOnClickListener(null);
    viewHomeVegetablesRl = null;
    viewHomeTeeRl.setOnClickListener(null);
    viewHomeTeeRl = null;
    viewHomeMore.setOnClickListener(null);
    viewHomeMore = null;
    viewHomeZyc.setOnClickListener(null);
    viewHomeZyc = null;
    viewHomeZm.setOnClickListener(null);
    viewHomeZm = null;
    viewHomeNj.setOnClickListener(null);
    viewHomeNj = null;
    viewHomeNfcp.setOnClickListener(null);
    viewHomeNfcp = null;
    viewSellBillManager.setOnClickListener(null);
    viewSellBillManager = null;
    viewMyBillLl.setOnClickListener(null);
    viewMyBillLl = null;
    viewOperatingInstructionsLl.setOnClickListener(null);
    viewOperatingInstructionsLl = null;
    viewProductClean.setOnClickListener(null);
    viewProductClean = null;

    // Dropped last, so that the null check at the top of unbind rejects any later call.
    this.target = null;
  }
}
