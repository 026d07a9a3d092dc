/*
 * Binds the views of a TopADSetActivity to its fields, routes clicks on five views to the
 * activity's onClick, and undoes both in unbind. The constructor looks up each view by id under
 * source, and the ButterKnife Utils lookups throw if a required view is missing or has the wrong
 * type. Each clickable view is also kept in a private field so that unbind can detach its
 * listener. unbind works once: it clears target, and a later call throws IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class TopADSetActivity_ViewBinding<T extends TopADSetActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The kept click views are never read after construction except in unbind, where each one's
   * listener is removed.
   */
  private View actionbarTvRightView;

  private View payBtnView;

  private View selectTopDateView;

  private View actionbarImgLeftView;

  private View registerTvAgreenmentView;

  @UiThread
  public TopADSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title and the checkbox use ids from the imported com.go.chatlib.R. Every other id is
    // qualified with com.renvalor.nc.R.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mConmodityName = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.commodity_name, "field 'mConmodityName'", TextView.class);
    target.mConmodityPrice = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.commodity_price, "field 'mConmodityPrice'", TextView.class);
    target.aLipayRb = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.alipay_rb, "field 'aLipayRb'", RadioButton.class);
    target.mWecharRb = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.wechar_rb, "field 'mWecharRb'", RadioButton.class);
    target.mAdDisPrice = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ad_discount_price, "field 'mAdDisPrice'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.original_price, "field 'mOriginalPrice'", TextView.class);
    target.mADDiscount = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ad_discount, "field 'mADDiscount'", TextView.class);
    // A view that is both a field and a click target is first fetched untyped so it can be kept
    // for unbind, then cast for the field. The description string names both members, so an error
    // message shows which of them needed the view.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_tv_right, "field 'mActionBarTvRight' and method 'onClick'");
    target.mActionBarTvRight = Utils.castView(view, com.renvalor.nc.R.id.actionbar_tv_right, "field 'mActionBarTvRight'", TextView.class);
    actionbarTvRightView = view;
    // DebouncingOnClickListener ignores a second click that arrives before its posted re-enable
    // has run, so a quick double tap, for example on the pay button, calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.pay_btn, "field 'mPayBtn' and method 'onClick'");
    target.mPayBtn = Utils.castView(view, com.renvalor.nc.R.id.pay_btn, "field 'mPayBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSelectDateTv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.select_date_tv, "field 'mSelectDateTv'", TextView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.select_top_date, "field 'mSelectRl' and method 'onClick'");
    target.mSelectRl = Utils.castView(view, com.renvalor.nc.R.id.select_top_date, "field 'mSelectRl'", LinearLayout.class);
    selectTopDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.last_times = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.last_times, "field 'last_times'", TextView.class);
    target.select_hour = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.select_hour, "field 'select_hour'", TextView.class);
    target.min_hour = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.min_hour, "field 'min_hour'", TextView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // This view and register_tv_agreenment only get a listener; no field on the target is set for
    // them, and the private field exists just so unbind can detach it.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    actionbarImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.register_tv_agreenment, "method 'onClick'");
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
    // The order is: first null every target field the constructor set, then for each kept view
    // remove the listener before dropping the reference, so the views stop holding the anonymous
    // listeners that point back to the target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mConmodityName = null;
    target.mConmodityPrice = null;
    target.aLipayRb = null;
    target.mWecharRb = null;
    target.mAdDisPrice = null;
    target.mOriginalPrice = null;
    target.mADDiscount = null;
    target.mActionBarTvRight = null;
    target.mPayBtn = null;
    target.mSelectDateTv = null;
    target.mSelectRl = null;
    target.last_times = null;
    target.select_hour = null;
    target.min_hour = null;
    target.ll_pay = null;
    target.checkBox = null;

    actionbarTvRightView.setOnClickListener(null);
    actionbarTvRightView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    selectTopDateView.setOnClickListener(null);
    selectTopDateView = null;
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    registerTvAgreenmentView.setOnClickListener(null);
    registerTvAgreenmentView = null;

    // Cleared last. The null makes any further call fail at the check above.
    this.target = null;
  }
}
