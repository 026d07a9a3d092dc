/*
 * Connects a KTDPPayActivity to its inflated layout. The constructor finds each required view by
 * id and stores it in the activity's field, and it routes clicks on the back and apply views
 * through a debouncing listener to target.onClick. unbind reverses this exactly once: it clears
 * the fields and listeners, and a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class KTDPPayActivity_ViewBinding<T extends KTDPPayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener; the next field serves the apply button
   * the same way.
   */
  private View view2131689695;

  private View view2131689861;

  @UiThread
    public KTDPPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title id comes from the com.go.chatlib resource class. The radio buttons and price texts
    // below only get fields here, because the activity sets its own listeners on the radio buttons
    // in myListener.
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    view2131689861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.aLipayRb = Utils.findRequiredViewAsType(source, R.id.alipay_rb, "field 'aLipayRb'", RadioButton.class);
    target.mWecharRb = Utils.findRequiredViewAsType(source, R.id.wechar_rb, "field 'mWecharRb'", RadioButton.class);
    target.now_price = Utils.findRequiredViewAsType(source, R.id.now_price, "field 'now_price'", TextView.class);
    target.now_hour = Utils.findRequiredViewAsType(source, R.id.now_hour, "field 'now_hour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionbarImgLeft = null;
    target.actionbarTvTitle = null;
    target.btnApply = null;
    target.aLipayRb = null;
    target.mWecharRb = null;
    target.now_price = null;
    target.now_hour = null;

    // Detaching each listener drops its captured reference to target, so these views no longer
    // keep the activity reachable.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689861.setOnClickListener(null);
    view2131689861 = null;

    this.target = null;
  }
}
