/*
 * Binds CommonWeb2Activity's back image, title and frame container into its fields and forwards
 * back-image clicks to its onClick. The back image is looked up once and then serves as both a
 * typed field and the click target. unbind nulls the three fields, detaches the listener and drops
 * the target, so a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class CommonWeb2Activity_ViewBinding<T extends CommonWeb2Activity> implements Unbinder {
  protected T target;

  private View actionbarImgLeftView;

  @UiThread
  public CommonWeb2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    // castView checks that the view already found is an ImageView instead of searching again.
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    actionbarImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionbarImgLeft = null;
    target.actionbarTvTitle = null;
    target.flLayout = null;

    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;

    this.target = null;
  }
}
