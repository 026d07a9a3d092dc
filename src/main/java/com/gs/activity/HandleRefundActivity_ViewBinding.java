/*
 * Connects HandleRefundActivity's layout to its fields and click handlers through Butter Knife.
 * The constructor finds each required view, assigns it to the target's fields, and attaches
 * debouncing listeners to the back, cancel and press views, all forwarding to target.onClick. The
 * back arrow is both a bound field and a click source, so it is found once and then cast. unbind
 * clears every field, detaches the three listeners and drops the target. Calling it again throws
 * IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class HandleRefundActivity_ViewBinding<T extends HandleRefundActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove the listeners it set.
   */
  private View viewActionbarImgLeft;

  private View viewBtnCancel;

  private View viewBtnPress;

  @UiThread
  public HandleRefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. The description names both uses
    // for Butter Knife's error message.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    // castView checks the found view against ImageView before assigning it to the field.
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    viewActionbarImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mDRNum = Utils.findRequiredViewAsType(source, R.id.details_refund_num, "field 'mDRNum'", TextView.class);
    target.mDRPrice = Utils.findRequiredViewAsType(source, R.id.details_refund_price, "field 'mDRPrice'", TextView.class);
    target.mDRReason = Utils.findRequiredViewAsType(source, R.id.details_refund_reason, "field 'mDRReason'", TextView.class);
    target.mDRTime = Utils.findRequiredViewAsType(source, R.id.details_refund_time, "field 'mDRTime'", TextView.class);
    target.mBillBottom = Utils.findRequiredViewAsType(source, R.id.bill_b_bottom, "field 'mBillBottom'", LinearLayout.class);
    // The cancel and press buttons have no fields and are bound only for clicks, which onClick
    // maps to reject and accept.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_press, "method 'onClick'");
    viewBtnPress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second call fails instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.mDRNum = null;
    target.mDRPrice = null;
    target.mDRReason = null;
    target.mDRTime = null;
    target.mBillBottom = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnPress.setOnClickListener(null);
    viewBtnPress = null;

    this.target = null;
  }
}
