/*
 * Connects ProductGoKdbFragment to its layout. It looks up the annotated views by id, stores them
 * in the fragment's fields, and attaches click listeners to tv_pay, ll_zero, ll_one and iv_close
 * that all forward to the one onClick method. Each clicked view is also kept in a private field so
 * that unbind can detach its listener. iv_close is kept only there, never in the fragment.
 */
package com.gs.fragment;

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

public class ProductGoKdbFragment_ViewBinding<T extends ProductGoKdbFragment> implements Unbinder {
  protected T target;

  private View view2131690716;

  private View view2131689849;

  private View view2131689853;

  private View view2131690717;

  @UiThread
  public ProductGoKdbFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view2131690716 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly, so a
    // fast double tap is not passed to onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zero, "field 'll_zero' and method 'onClick'");
    target.ll_zero = Utils.castView(view, R.id.ll_zero, "field 'll_zero'", LinearLayout.class);
    view2131689849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'll_one' and method 'onClick'");
    target.ll_one = Utils.castView(view, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    view2131689853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.iv_select_2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'iv_select_2'", ImageView.class);
    // The message names only the method, because iv_close has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131690717 = view;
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
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_pay = null;
    target.ll_zero = null;
    target.ll_one = null;
    target.iv_select = null;
    target.iv_select_2 = null;

    // Listeners are removed from the stored views so they no longer point at the fragment after
    // unbinding.
    view2131690716.setOnClickListener(null);
    view2131690716 = null;
    view2131689849.setOnClickListener(null);
    view2131689849 = null;
    view2131689853.setOnClickListener(null);
    view2131689853 = null;
    view2131690717.setOnClickListener(null);
    view2131690717 = null;

    this.target = null;
  }
}
