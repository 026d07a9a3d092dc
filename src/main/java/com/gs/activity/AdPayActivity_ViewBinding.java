/*
 * Wires AdPayActivity's views and clicks for ButterKnife. The constructor finds each required view
 * by id under source, casts it and assigns it to the target's fields. It gives the back icon and
 * the apply button debounced listeners that forward to target.onClick. Those two views are kept so
 * unbind() can detach their listeners; unbind() then nulls every bound field and target, and a
 * second call throws IllegalStateException.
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

public class AdPayActivity_ViewBinding<T extends AdPayActivity> implements Unbinder {
  protected T target;

  private View viewActionbarImgLeft;

  private View viewBtnApply;

  @UiThread
  public AdPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    viewActionbarImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The title id is resolved from the com.go.chatlib R class, not the app's own.
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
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

    // Detaching the listeners stops the views keeping a reference to the target through the
    // forwarding listeners.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;

    this.target = null;
  }
}
