/*
 * Binds a pay screen's views to fields of T and sends clicks on the pay button, the three option
 * rows and the agreement text to target.onClick. The constructor looks up each view in source by
 * id and throws on a missing view or a wrong type. It keeps the five clickable views in its own
 * fields, and unbind() later clears T's fields and those listeners. A binding can be unbound only
 * once; a second call throws.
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

public class WxmpFragment_gen_pay_ViewBinding<T extends WxmpFragment_gen_pay> implements Unbinder {
  /**
   * The object whose fields are filled; it is set to null at the end of unbind(), which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are held here as well as on T, so unbind() can still remove their
   * listeners after T's fields are nulled.
   */
  private View viewTvPay;

  private View viewLlOne;

  private View viewLlTwo;

  private View viewLlZero;

  private View viewRegisterTvAgreenment;

  @UiThread
  public WxmpFragment_gen_pay_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when source has no view with that id or the view is not of the given
    // type; the quoted text names the field in that error.
    target.tv_zero_hour = Utils.findRequiredViewAsType(source, R.id.tv_zero_hour, "field 'tv_zero_hour'", TextView.class);
    target.tv_zero_price = Utils.findRequiredViewAsType(source, R.id.tv_zero_price, "field 'tv_zero_price'", TextView.class);
    target.tv_zero_old_price = Utils.findRequiredViewAsType(source, R.id.tv_zero_old_price, "field 'tv_zero_old_price'", TextView.class);
    target.tv_one_hour = Utils.findRequiredViewAsType(source, R.id.tv_one_hour, "field 'tv_one_hour'", TextView.class);
    target.tv_one_price = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tv_one_price'", TextView.class);
    target.tv_one_old_price = Utils.findRequiredViewAsType(source, R.id.tv_one_old_price, "field 'tv_one_old_price'", TextView.class);
    target.tv_two_hour = Utils.findRequiredViewAsType(source, R.id.tv_two_hour, "field 'tv_two_hour'", TextView.class);
    target.tv_two_price = Utils.findRequiredViewAsType(source, R.id.tv_two_price, "field 'tv_two_price'", TextView.class);
    target.tv_two_old_price = Utils.findRequiredViewAsType(source, R.id.tv_two_old_price, "field 'tv_two_old_price'", TextView.class);
    // The lookup and the cast are done in two steps because the same untyped view is needed again
    // to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    viewTvPay = view;
    // DebouncingOnClickListener passes a click on to doClick only when its debounce allows it, so
    // rapid repeated taps do not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_zj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tv_zj'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    // This checkbox id comes from com.go.chatlib's R class, not this app's R, so the layout must
    // use that library's id.
    target.mCheckbox = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    // All clickable views share target.onClick, so it has to tell them apart by the View it
    // receives.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'll_one' and method 'onClick'");
    target.ll_one = Utils.castView(view, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    viewLlOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'll_two' and method 'onClick'");
    target.ll_two = Utils.castView(view, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    viewLlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zero, "field 'll_zero' and method 'onClick'");
    target.ll_zero = Utils.castView(view, R.id.ll_zero, "field 'll_zero'", LinearLayout.class);
    viewLlZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The agreement text only gets a click listener and is never stored on T, so unbind() has no
    // field of T to clear for it.
    view = Utils.findRequiredView(source, R.id.register_tv_agreenment, "method 'onClick'");
    viewRegisterTvAgreenment = view;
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
    // A second unbind() ends up here, because the last step of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_zero_hour = null;
    target.tv_zero_price = null;
    target.tv_zero_old_price = null;
    target.tv_one_hour = null;
    target.tv_one_price = null;
    target.tv_one_old_price = null;
    target.tv_two_hour = null;
    target.tv_two_price = null;
    target.tv_two_old_price = null;
    target.tv_pay = null;
    target.tv_zj = null;
    target.tv_wx = null;
    target.mCheckbox = null;
    target.ll_one = null;
    target.ll_two = null;
    target.ll_zero = null;

    // Removing the listeners stops the views from holding target through the anonymous listener
    // classes.
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewLlOne.setOnClickListener(null);
    viewLlOne = null;
    viewLlTwo.setOnClickListener(null);
    viewLlTwo = null;
    viewLlZero.setOnClickListener(null);
    viewLlZero = null;
    viewRegisterTvAgreenment.setOnClickListener(null);
    viewRegisterTvAgreenment = null;

    this.target = null;
  }
}
