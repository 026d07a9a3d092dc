/*
 * Binds the sold-goods activity's back image and title. The back image's clicks go through a
 * debouncing listener to the activity's onClick, and unbind() reverses this once and throws if it
 * is called again.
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

public class SellBillManagerActivity_ViewBinding<T extends SellBillManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind() can detach the back image's click listener.
   */
  private View view2131689695;

  @UiThread
  public SellBillManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if actionbar_img_left is missing or is not an ImageView, so a broken
    // layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is looked up with the chat library's R id, matching the @BindView on mTitle.
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here instead of calling a method on the already-nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgBack = null;
    target.mTitle = null;

    view2131689695.setOnClickListener(null);
    view2131689695 = null;

    this.target = null;
  }
}
