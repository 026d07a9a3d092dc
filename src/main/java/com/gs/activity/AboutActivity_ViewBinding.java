/*
 * Connects AboutActivity's fields and click handling to the views of its inflated layout. The
 * constructor looks up each required view, stores the typed ones in the activity's fields, and
 * attaches one listener to each of five views that forwards to target.onClick. unbind reverses all
 * of this and may run only once, because the target is null after the first call.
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

/**
 * Generic over subclasses of AboutActivity, so a subclass can reuse the same bindings.
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  /**
   * Kept until unbind; a null value means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener later.
   */
  private View view2131689695;

  private View view2131689710;

  private View view2131689711;

  private View view2131689713;

  private View view2131689714;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. The quoted text names the field in that error.
    target.mAbout_title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mAbout_title'", TextView.class);
    // One lookup serves both the field and the click listener. castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "field 'mAbout_left' and method 'onClick'");
    target.mAbout_left = Utils.castView(view, com.renvalor.nc.R.id.actionbar_img_left, "field 'mAbout_left'", ImageView.class);
    view2131689695 = view;
    // DebouncingOnClickListener lets through only the first of several rapid taps, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVersioncode = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.versionCode, "field 'mVersioncode'", TextView.class);
    target.mCostomPhone = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.costom_phone, "field 'mCostomPhone'", TextView.class);
    // These views get no field on the target, only a click listener.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.about_btn_our, "method 'onClick'");
    view2131689710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.about_btn_tel, "method 'onClick'");
    view2131689711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_ba, "method 'onClick'");
    view2131689713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.jiandai_agreement, "method 'onClick'");
    view2131689714 = view;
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
    // A second unbind lands here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the layout's views.
    target.mAbout_title = null;
    target.mAbout_left = null;
    target.mVersioncode = null;
    target.mCostomPhone = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689710.setOnClickListener(null);
    view2131689710 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689713.setOnClickListener(null);
    view2131689713 = null;
    view2131689714.setOnClickListener(null);
    view2131689714 = null;

    this.target = null;
  }
}
