/*
 * Connects ConfirmPurchaseActivity's title field and back button to views in its layout and later
 * disconnects them. The constructor looks up both required views and forwards back-button clicks
 * to target.onClick through a debouncing listener. unbind nulls the field, removes the listener
 * and drops the target, and throws if it has already run.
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

public class ConfirmPurchaseActivity_ViewBinding<T extends ConfirmPurchaseActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept only so unbind can remove its click listener.
   */
  private View view2131689695;

  @UiThread
  public ConfirmPurchaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the view is missing or of a different type,
    // instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    view2131689695 = view;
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
    // Guards against a second unbind, which would otherwise act on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    view2131689695.setOnClickListener(null);
    view2131689695 = null;

    this.target = null;
  }
}
