/*
 * Binds the back image and the title text of an OfferManagerActivity, and sends back-image clicks
 * to the activity's onClick. unbind nulls both fields and removes the listener. A second unbind
 * throws because target has already been cleared.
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

import com.renvalor.nc.R;

public class OfferManagerActivity_ViewBinding<T extends OfferManagerActivity> implements Unbinder {
  protected T target;

  /**
   * The stored back image view lets unbind remove its listener after the activity's field has been
   * nulled.
   */
  private View view2131689695;

  @UiThread
  public OfferManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    // The raw view is found first and then cast, so the same instance can also get the listener.
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgBack = null;
    target.mTitle = null;

    view2131689695.setOnClickListener(null);
    view2131689695 = null;

    this.target = null;
  }
}
