/*
 * Connects a PaySuccessActivity to its layout. The constructor finds five TextViews and three
 * clickable views in the source view, stores the text views in the activity's fields, and sends
 * clicks on the other three to the activity's onClick. unbind undoes this: it clears those fields,
 * removes the click listeners and drops the target, and it can succeed only once per binding.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held in a field so that unbind can detach its listener later.
   */
  private View view2131689695;

  private View view2131689905;

  private View view2131690309;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.mPayAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'mPayAmount'", TextView.class);
    target.mPayOrderNo = Utils.findRequiredViewAsType(source, R.id.pay_order_no, "field 'mPayOrderNo'", TextView.class);
    target.mPayTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'mPayTitle'", TextView.class);
    target.mPayPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'mPayPrice'", TextView.class);
    target.mPayNum = Utils.findRequiredViewAsType(source, R.id.pay_num, "field 'mPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "method 'onClick'");
    view2131689695 = view;
    // All three clickable views share this listener shape and go to the same onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details, "method 'onClick'");
    view2131689905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_list, "method 'onClick'");
    view2131690309 = view;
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
    // A null target means the binding was already cleared, so a second unbind throws instead of
    // running on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPayAmount = null;
    target.mPayOrderNo = null;
    target.mPayTitle = null;
    target.mPayPrice = null;
    target.mPayNum = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689905.setOnClickListener(null);
    view2131689905 = null;
    view2131690309.setOnClickListener(null);
    view2131690309 = null;

    this.target = null;
  }
}
