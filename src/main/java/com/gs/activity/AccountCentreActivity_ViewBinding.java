/*
 * Binds AccountCentreActivity's eye checkbox and balance TextView from its layout and routes
 * clicks on five views to target.onClick. The constructor does the lookups and attaches the
 * listeners; unbind clears the two fields, detaches every listener and then nulls the target, so
 * only one unbind is allowed.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class AccountCentreActivity_ViewBinding<T extends AccountCentreActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is stored here only so unbind can remove its listener.
   */
  private View view2131689700;

  private View view2131689718;

  private View view2131689720;

  private View view2131689719;

  private View view2131689717;

  @UiThread
  public AccountCentreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a CheckBox, naming the field in the error.
    target.mEyeCb = Utils.findRequiredViewAsType(source, R.id.eye_cb, "field 'mEyeCb'", CheckBox.class);
    target.mAccountBalanceTv = Utils.findRequiredViewAsType(source, R.id.account_balance_tv, "field 'mAccountBalanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_back_iv, "method 'onClick'");
    view2131689700 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the next screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_account_ll, "method 'onClick'");
    view2131689718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_record, "method 'onClick'");
    view2131689720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_pwd_ll, "method 'onClick'");
    view2131689719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The withdraw button gets a listener only; its checks are made in onClick.
    view = Utils.findRequiredView(source, R.id.cash_withd_btn, "method 'onClick'");
    view2131689717 = view;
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
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEyeCb = null;
    target.mAccountBalanceTv = null;

    // Detaching the listeners removes each view's path back to the activity through its anonymous
    // listener.
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689719.setOnClickListener(null);
    view2131689719 = null;
    view2131689717.setOnClickListener(null);
    view2131689717 = null;

    this.target = null;
  }
}
