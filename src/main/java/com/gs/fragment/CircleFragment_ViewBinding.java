/*
 * Binds six CircleFragment fields to views from its layout: the pager and tabs, the q_top button,
 * tv_msg, ll_qzd and the CountdownView. Each lookup throws at bind time if its id is missing or
 * the view has another type, so a layout change fails at once instead of showing up later as a
 * null. unbind sets every field back to null and may run only once.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.gs.widget.CountdownView;

public class CircleFragment_ViewBinding<T extends CircleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CircleFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.investment_vp, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.investment_tl, "field 'mTabLayout'", TabLayout.class);
    target.q_top = Utils.findRequiredViewAsType(source, R.id.q_top, "field 'q_top'", Button.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.ll_qzd = Utils.findRequiredViewAsType(source, R.id.ll_qzd, "field 'll_qzd'", LinearLayout.class);
    target.mRefreshCountDown = Utils.findRequiredViewAsType(source, R.id.refresh_countdown, "field 'mRefreshCountDown'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTabLayout = null;
    target.q_top = null;
    target.tv_msg = null;
    target.ll_qzd = null;
    target.mRefreshCountDown = null;

    this.target = null;
  }
}
