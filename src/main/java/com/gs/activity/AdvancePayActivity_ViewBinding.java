/*
 * Connects the views of an inflated AdvancePayActivity layout to that activity's fields and sends
 * clicks on six views to its single onClick(View). The constructor finds each view by id under
 * source and casts it to the field's widget type. For every clickable view it also keeps the View
 * in a private field, so unbind can detach the listener later. unbind releases everything and may
 * run only once per binding: a second call throws because target is already null. Subclasses
 * overriding unbind must call super because of @CallSuper.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class AdvancePayActivity_ViewBinding<T extends AdvancePayActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards is the marker that the bindings were cleared.
   */
  protected T target;

  /**
   * Same object as target.actionbarImgLeft, kept here only so unbind can remove its listener after
   * the target field is nulled.
   */
  private View actionbarImgLeftView;

  private View llZeroView;

  private View llOneView;

  private View llTwoView;

  private View btnApplyView;

  private View registerTvAgreenmentView;

  @UiThread
  public AdvancePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    actionbarImgLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a fast double tap reaches onClick once; the listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    // The three option rows ll_zero, ll_one and ll_two all call the same target.onClick, which
    // must tell them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are only looked up and cast; findRequiredViewAsType fails if the
    // id is missing or the view is not of the given class.
    target.aLipayRb = Utils.findRequiredViewAsType(source, R.id.alipay_rb, "field 'aLipayRb'", RadioButton.class);
    target.mWecharRb = Utils.findRequiredViewAsType(source, R.id.wechar_rb, "field 'mWecharRb'", RadioButton.class);
    target.tv_zero_hour = Utils.findRequiredViewAsType(source, R.id.tv_zero_hour, "field 'tv_zero_hour'", TextView.class);
    target.tv_zero_price = Utils.findRequiredViewAsType(source, R.id.tv_zero_price, "field 'tv_zero_price'", TextView.class);
    target.tv_zero_old_price = Utils.findRequiredViewAsType(source, R.id.tv_zero_old_price, "field 'tv_zero_old_price'", TextView.class);
    target.tv_one_hour = Utils.findRequiredViewAsType(source, R.id.tv_one_hour, "field 'tv_one_hour'", TextView.class);
    target.tv_one_price = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tv_one_price'", TextView.class);
    target.tv_one_old_price = Utils.findRequiredViewAsType(source, R.id.tv_one_old_price, "field 'tv_one_old_price'", TextView.class);
    target.tv_two_hour = Utils.findRequiredViewAsType(source, R.id.tv_two_hour, "field 'tv_two_hour'", TextView.class);
    target.tv_two_price = Utils.findRequiredViewAsType(source, R.id.tv_two_price, "field 'tv_two_price'", TextView.class);
    target.tv_two_old_price = Utils.findRequiredViewAsType(source, R.id.tv_two_old_price, "field 'tv_two_old_price'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    // The agreement text has a handler but no target field, so it is only found and kept for
    // unbinding, never cast.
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
    // Guards against a second unbind, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the target's view references lets the view hierarchy be released once the activity
    // no longer uses it.
    target.actionbarImgLeft = null;
    target.actionbarTvTitle = null;
    target.ll_zero = null;
    target.ll_one = null;
    target.ll_two = null;
    target.btnApply = null;
    target.aLipayRb = null;
    target.mWecharRb = null;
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

    // Each anonymous listener holds target, so clearing it breaks the link from the views back to
    // the activity.
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    llZeroView.setOnClickListener(null);
    llZeroView = null;
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    registerTvAgreenmentView.setOnClickListener(null);
    registerTvAgreenmentView = null;

    // Cleared last so the null check at the top rejects any later call.
    this.target = null;
  }
}
