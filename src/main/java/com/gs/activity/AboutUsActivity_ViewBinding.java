/*
 * Binds AboutUsActivity's title and body TextViews from its layout and routes the back arrow's
 * click to target.onClick. The constructor does all the lookups; unbind clears both fields and the
 * listener, and a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back-arrow view so unbind can detach its listener.
   */
  private View view2131689695;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if either view is missing or is not a TextView, so a layout change that removes them
    // fails here rather than later.
    target.mAbout_title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mAbout_title'", TextView.class);
    target.mAboutUsTv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.about_us_tv, "field 'mAboutUsTv'", TextView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    view2131689695 = view;
    // The debouncing listener turns rapid repeated taps into a single onClick.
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
    // target is null only after an earlier unbind, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAbout_title = null;
    target.mAboutUsTv = null;

    view2131689695.setOnClickListener(null);
    view2131689695 = null;

    this.target = null;
  }
}
