/*
 * Binds EvaluateManagerActivity's back image and title fields through ButterKnife. The back image
 * also gets a debounced click listener that forwards to target.onClick. A missing view or wrong
 * type throws during binding. unbind clears both fields, removes the listener and then releases
 * the target, so a second call throws IllegalStateException.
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

public class EvaluateManagerActivity_ViewBinding<T extends EvaluateManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the back image's click listener.
   */
  private View view2131689695;

  @UiThread
  public EvaluateManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgBack = null;
    target.mTitle = null;

    // The listener is removed before the field is cleared so the view no longer refers to the
    // activity.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;

    this.target = null;
  }
}
