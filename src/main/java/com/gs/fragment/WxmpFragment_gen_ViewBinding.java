/*
 * Binds the dialog's submit button and text field to its fields, and sends clicks on submit and
 * close to the single onClick method, which tells them apart by view id. unbind clears the fields
 * and listeners and can run only once.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class WxmpFragment_gen_ViewBinding<T extends WxmpFragment_gen> implements Unbinder {
  protected T target;

  private View view2131690716;

  private View view2131690717;

  @UiThread
  public WxmpFragment_gen_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The submit view is both a field and a click source. It is found once, cast to TextView for
    // the field, and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view2131690716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ed_wx is only assigned; it gets no click listener.
    target.ed_wx = Utils.findRequiredViewAsType(source, R.id.ed_wx, "field 'ed_wx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131690717 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_pay = null;
    target.ed_wx = null;

    // Only the two clickable views need their listeners removed.
    view2131690716.setOnClickListener(null);
    view2131690716 = null;
    view2131690717.setOnClickListener(null);
    view2131690717 = null;

    this.target = null;
  }
}
