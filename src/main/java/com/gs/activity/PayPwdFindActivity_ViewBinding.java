/*
 * Fills PayPwdFindActivity's mPayView from the pay_View id in the given root view; unbind clears
 * it and the stored target, so calling unbind twice throws IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.gs.widget.pwddialog.PayPassView;

public class PayPwdFindActivity_ViewBinding<T extends PayPwdFindActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayPwdFindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPayView = Utils.findRequiredViewAsType(source, R.id.pay_View, "field 'mPayView'", PayPassView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPayView = null;

    this.target = null;
  }
}
