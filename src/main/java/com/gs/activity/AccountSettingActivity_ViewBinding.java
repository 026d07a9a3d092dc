/*
 * Binds AccountSettingActivity's title, back arrow and cache size label from its layout and routes
 * clicks on four views to target.onClick. The constructor looks up every view and attaches the
 * listeners; unbind clears the three fields, detaches the listeners and nulls the target, so a
 * second unbind throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class AccountSettingActivity_ViewBinding<T extends AccountSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here so unbind can detach its listener.
   */
  private View view2131689695;

  private View view2131689724;

  private View view2131689722;

  private View view2131689725;

  @UiThread
  public AccountSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the title view is missing or is not a TextView.
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    // A single lookup gives both the actionbarImgLeft field and the click route, and castView
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, com.renvalor.nc.R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    view2131689695 = view;
    // The debouncing listener passes on only the first of several rapid taps, which adds to the
    // activity's own 3 second guard on clearing the cache.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHuanCun = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.huancun, "field 'mHuanCun'", TextView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.account_setting_ll_feedback, "method 'onClick'");
    view2131689724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.account_setting_ll_clear_cache, "method 'onClick'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.account_scancellation, "method 'onClick'");
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on any unbind after the first, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionbarTvTitle = null;
    target.actionbarImgLeft = null;
    target.mHuanCun = null;

    // Removing each listener stops the views from keeping the activity reachable through their
    // anonymous listeners.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689724.setOnClickListener(null);
    view2131689724 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;

    this.target = null;
  }
}
