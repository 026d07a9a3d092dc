/*
 * Binds JZSSPayActivity's views and click handling. The constructor finds each required view in
 * source and casts it into the matching field on the target. The back image and apply button get
 * debouncing listeners that forward to target.onClick. unbind reverses this by clearing the fields
 * and both listeners, so the binding no longer holds the activity.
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

public class JZSSPayActivity_ViewBinding<T extends JZSSPayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener; the same applies to btnApplyView.
   */
  private View actionbarImgLeftView;

  private View btnApplyView;

  @UiThread
  public JZSSPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    actionbarImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title id comes from the chatlib R class, while the other ids in this constructor come
    // from the app's own R.
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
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
    // target is nulled at the end of the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionbarImgLeft = null;
    target.actionbarTvTitle = null;
    target.btnApply = null;
    target.aLipayRb = null;
    target.mWecharRb = null;
    target.now_price = null;
    target.now_hour = null;

    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;

    this.target = null;
  }
}
