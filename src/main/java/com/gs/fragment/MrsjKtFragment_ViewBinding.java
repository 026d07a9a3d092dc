/*
 * Attaches a MrsjKtFragment's annotated view fields and its onClick handler to an inflated dialog
 * layout, then detaches them on request. The constructor resolves each required id under source,
 * stores typed views on the target and gives six views a debounced listener that calls
 * target.onClick, where the fragment switches on the view id. Those six views are remembered
 * privately so unbind can clear their listeners along with every target field.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

/**
 * The MrsjKtFragment bound lets the constructor write the fragment's package-visible fields and
 * call its onClick directly.
 */
public class MrsjKtFragment_ViewBinding<T extends MrsjKtFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  protected T target;

  private View tvPayView;

  private View llZeroView;

  private View llOneView;

  private View llTwoView;

  /**
   * ll_yh and register_tv_agreenment are never stored on the fragment, so these fields are the
   * only way unbind can reach them.
   */
  private View llYhView;

  private View registerTvAgreenmentView;

  @UiThread
  public MrsjKtFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text only feeds the error message for a missing or mistyped view.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    // The debounced listener drops a click that arrives before the previous one has been
    // dispatched, so a rapid double tap on pay cannot launch payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one step, with no listener.
    target.tv_zj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tv_zj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zero, "field 'll_zero' and method 'onClick'");
    target.ll_zero = Utils.castView(view, R.id.ll_zero, "field 'll_zero'", LinearLayout.class);
    llZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'll_one' and method 'onClick'");
    target.ll_one = Utils.castView(view, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'll_two' and method 'onClick'");
    target.ll_two = Utils.castView(view, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_zero_hour = Utils.findRequiredViewAsType(source, R.id.tv_zero_hour, "field 'tv_zero_hour'", TextView.class);
    target.tv_zero_price = Utils.findRequiredViewAsType(source, R.id.tv_zero_price, "field 'tv_zero_price'", TextView.class);
    target.tv_zero_old_price = Utils.findRequiredViewAsType(source, R.id.tv_zero_old_price, "field 'tv_zero_old_price'", TextView.class);
    target.tv_one_hour = Utils.findRequiredViewAsType(source, R.id.tv_one_hour, "field 'tv_one_hour'", TextView.class);
    target.tv_one_price = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tv_one_price'", TextView.class);
    target.tv_one_old_price = Utils.findRequiredViewAsType(source, R.id.tv_one_old_price, "field 'tv_one_old_price'", TextView.class);
    target.tv_two_hour = Utils.findRequiredViewAsType(source, R.id.tv_two_hour, "field 'tv_two_hour'", TextView.class);
    target.tv_two_price = Utils.findRequiredViewAsType(source, R.id.tv_two_price, "field 'tv_two_price'", TextView.class);
    target.tv_two_old_price = Utils.findRequiredViewAsType(source, R.id.tv_two_old_price, "field 'tv_two_old_price'", TextView.class);
    // The checkbox id belongs to com.go.chatlib's resources, matching the fragment's @BindView
    // declaration.
    target.mCheckbox = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.tv_yh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tv_yh'", TextView.class);
    target.tv_yh2 = Utils.findRequiredViewAsType(source, R.id.tv_yh2, "field 'tv_yh2'", TextView.class);
    target.tv_coupon_count = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tv_coupon_count'", TextView.class);
    // Bound for its click only, so no cast to a view type is made.
    view = Utils.findRequiredView(source, R.id.ll_yh, "method 'onClick'");
    llYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_agreenment, "method 'onClick'");
    registerTvAgreenmentView = view;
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
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_pay = null;
    target.tv_zj = null;
    target.ll_zero = null;
    target.ll_one = null;
    target.ll_two = null;
    target.tv_zero_hour = null;
    target.tv_zero_price = null;
    target.tv_zero_old_price = null;
    target.tv_one_hour = null;
    target.tv_one_price = null;
    target.tv_one_old_price = null;
    target.tv_two_hour = null;
    target.tv_two_price = null;
    target.tv_two_old_price = null;
    target.mCheckbox = null;
    target.tv_yh = null;
    target.tv_yh2 = null;
    target.tv_coupon_count = null;

    // Clearing each listener stops these views from keeping the fragment alive through the
    // anonymous listener after the binding is gone.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llZeroView.setOnClickListener(null);
    llZeroView = null;
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    llYhView.setOnClickListener(null);
    llYhView = null;
    registerTvAgreenmentView.setOnClickListener(null);
    registerTvAgreenmentView = null;

    // Nulling target last is what makes the check at the top fail on a second call.
    this.target = null;
  }
}
