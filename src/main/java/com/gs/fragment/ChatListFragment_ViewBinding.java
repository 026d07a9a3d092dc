/*
 * Binds ChatListFragment's tab layout, view pager and search bar to their views, and sends clicks
 * on the two icons iv_tongzhi and iv_kefu to target.onViewClicked. The clickable views are kept in
 * fields so unbind can remove their listeners. unbind clears every reference and throws if it is
 * called a second time.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class ChatListFragment_ViewBinding<T extends ChatListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewIvTongzhi;

  private View viewIvKefu;

  @UiThread
  public ChatListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.investment_tl, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.investment_vp, "field 'mViewPager'", ViewPager.class);
    target.home_search = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'home_search'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tongzhi, "method 'onViewClicked'");
    viewIvTongzhi = view;
    // The debouncing listener ignores a click that arrives while another one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onViewClicked'");
    viewIvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.home_search = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // fragment cannot call back into it.
    viewIvTongzhi.setOnClickListener(null);
    viewIvTongzhi = null;
    viewIvKefu.setOnClickListener(null);
    viewIvKefu = null;

    this.target = null;
  }
}
