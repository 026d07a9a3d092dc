/*
 * Connects the ProductHallDetailsActivity layout to the activity's fields and forwards clicks on
 * the call button and the back image to its onClick. The constructor sets seven view fields on the
 * target and keeps the two clickable views. unbind reverses this once, clearing the fields, the
 * listeners and finally the target, so a second unbind throws IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class ProductHallDetailsActivity_ViewBinding<T extends ProductHallDetailsActivity> implements Unbinder {
  protected T target;

  private View callBtnView;

  private View actionbarImgLeftView;

  @UiThread
  public ProductHallDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.producthallTitle = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.producthall_title, "field 'producthallTitle'", TextView.class);
    target.producthallDate = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.producthall_date, "field 'producthallDate'", TextView.class);
    target.producthallDesc = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.producthall_desc, "field 'producthallDesc'", TextView.class);
    target.producthallAddress = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.producthall_address, "field 'producthallAddress'", TextView.class);
    target.producthallUnit = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.producthall_unit, "field 'producthallUnit'", TextView.class);
    // The call button is both a field and a click source, so it is found once as a plain View,
    // cast to Button for mCallBtn, and that same View keeps the listener.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.call_btn, "field 'mCallBtn' and method 'onClick'");
    target.mCallBtn = Utils.castView(view, com.renvalor.nc.R.id.call_btn, "field 'mCallBtn'", Button.class);
    callBtnView = view;
    // Clicks pass through a debouncing listener, so repeat taps that arrive before it re-enables
    // are dropped before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    actionbarImgLeftView = view;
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
    // Checking target first makes a repeated unbind fail fast instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionbarTvTitle = null;
    target.producthallTitle = null;
    target.producthallDate = null;
    target.producthallDesc = null;
    target.producthallAddress = null;
    target.producthallUnit = null;
    target.mCallBtn = null;

    // The listeners are removed from the stored views so those views stop referring to the
    // anonymous listeners that capture target.
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;

    this.target = null;
  }
}
