/*
 * ButterKnife view binding for BZJPayActivity. The constructor finds each view in source, casts
 * it, stores it in the activity's fields, and wires nine click targets to target.onClick through
 * DebouncingOnClickListener. Views that carry a listener are also kept in private fields so unbind
 * can detach them. unbind reverses the constructor: it nulls the sixteen activity fields, removes
 * the nine listeners and drops target. A second call to unbind throws IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

/**
 * Generic over T, so a subclass of BZJPayActivity can use this same binding.
 */
public class BZJPayActivity_ViewBinding<T extends BZJPayActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; unbind uses a null value here to
   * detect a repeated call.
   */
  protected T target;

  /**
   * Each of these view fields exists only so unbind can remove that view's click listener.
   */
  private View actionbarImgLeftView;

  private View btnApplyView;

  private View llZeroView;

  private View llOneView;

  private View llTwoView;

  private View llThreeView;

  private View tvThreeHourView;

  private View registerTvAgreenmentView;

  private View tvZdView;

  /**
   * findRequiredView throws when an id is missing from the layout, and the description string
   * names the field or method in that error.
   */
  @UiThread
  public BZJPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    actionbarImgLeftView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until its posted reset
    // has run, then forwards the view to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept by this binding.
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
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'll_three' and method 'onClick'");
    target.ll_three = Utils.castView(view, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_zero_hour = Utils.findRequiredViewAsType(source, R.id.tv_zero_hour, "field 'tv_zero_hour'", TextView.class);
    target.tv_one_hour = Utils.findRequiredViewAsType(source, R.id.tv_one_hour, "field 'tv_one_hour'", TextView.class);
    target.tv_two_hour = Utils.findRequiredViewAsType(source, R.id.tv_two_hour, "field 'tv_two_hour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_three_hour, "field 'tv_three_hour' and method 'onClick'");
    // tv_three_hour is an EditText that also gets a click listener, so tapping it runs the
    // custom-tile case in onClick.
    target.tv_three_hour = Utils.castView(view, R.id.tv_three_hour, "field 'tv_three_hour'", EditText.class);
    tvThreeHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bzj_text = Utils.findRequiredViewAsType(source, R.id.bzj_text, "field 'bzj_text'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // register_tv_agreenment and tv_zd have no field in the activity; only their listeners are
    // wired, and the views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.register_tv_agreenment, "method 'onClick'");
    registerTvAgreenmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zd, "method 'onClick'");
    tvZdView = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every injected field, so the activity holds no view references after unbind.
    target.actionbarImgLeft = null;
    target.actionbarTvTitle = null;
    target.btnApply = null;
    target.aLipayRb = null;
    target.mWecharRb = null;
    target.now_price = null;
    target.ll_zero = null;
    target.ll_one = null;
    target.ll_two = null;
    target.ll_three = null;
    target.tv_zero_hour = null;
    target.tv_one_hour = null;
    target.tv_two_hour = null;
    target.tv_three_hour = null;
    target.bzj_text = null;
    target.checkBox = null;

    // Removing each listener breaks the link from the view back to target that the anonymous
    // listener held.
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    llZeroView.setOnClickListener(null);
    llZeroView = null;
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
    tvThreeHourView.setOnClickListener(null);
    tvThreeHourView = null;
    registerTvAgreenmentView.setOnClickListener(null);
    registerTvAgreenmentView = null;
    tvZdView.setOnClickListener(null);
    tvZdView = null;

    // Clearing target makes any later unbind call fail at the guard above.
    this.target = null;
  }
}
