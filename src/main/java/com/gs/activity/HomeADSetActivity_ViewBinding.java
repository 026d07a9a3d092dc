/*
 * Wires a HomeADSetActivity to the views of an inflated layout. The constructor looks up each
 * required view by resource ID and stores it in a field of the target. For four views it also
 * installs a click listener that forwards to target.onClick. unbind reverses this by clearing
 * every target field and detaching those listeners, and it can succeed only once per binding. The
 * IDs come from two resource classes, so the layout passed as source must contain views from both
 * sets.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class HomeADSetActivity_ViewBinding<T extends HomeADSetActivity> implements Unbinder {
  /**
   * The activity whose fields get filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Each clickable view is also kept in its own field like this one, apart from the target's
   * fields, so that unbind can remove its listener even when the target has no field for that
   * view.
   */
  private View actionBarTvRightView;

  private View payBtnView;

  private View actionBarImgLeftView;

  private View registerTvAgreenmentView;

  /**
   * This must run on the main thread. Each required lookup throws if the ID is absent from source
   * or the view has another type, so a layout missing any of these views fails here instead of
   * leaving a null field.
   */
  @UiThread
  public HomeADSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a target field and a listener.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ad_data_vp, "field 'mViewPager'", ViewPager.class);
    target.mAdRadioGroup = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ad_radiogroup, "field 'mAdRadioGroup'", RadioGroup.class);
    target.mData01Rb = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.date_1_rb, "field 'mData01Rb'", RadioButton.class);
    target.mData02Rb = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.date_2_rb, "field 'mData02Rb'", RadioButton.class);
    target.mData03Rb = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.date_3_rb, "field 'mData03Rb'", RadioButton.class);
    target.mImgRecyclerView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.img_recyclerview, "field 'mImgRecyclerView'", RecyclerView.class);
    target.mConmodityName = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.commodity_name, "field 'mConmodityName'", TextView.class);
    target.mConmodityPrice = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.commodity_price, "field 'mConmodityPrice'", TextView.class);
    target.aLipayRb = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.alipay_rb, "field 'aLipayRb'", RadioButton.class);
    target.mWecharRb = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.wechar_rb, "field 'mWecharRb'", RadioButton.class);
    target.mAdDisPrice = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ad_discount_price, "field 'mAdDisPrice'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.original_price, "field 'mOriginalPrice'", TextView.class);
    target.mADDiscount = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ad_discount, "field 'mADDiscount'", TextView.class);
    // The view is fetched as a plain View first, so the same instance can get the listener and be
    // remembered for unbind. The description string names both the field and the method, and it
    // appears in the error message when the view is missing.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_tv_right, "field 'mActionBarTvRight' and method 'onClick'");
    target.mActionBarTvRight = Utils.castView(view, com.renvalor.nc.R.id.actionbar_tv_right, "field 'mActionBarTvRight'", TextView.class);
    actionBarTvRightView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap reaches onClick
    // once. All four listeners call the same onClick, which must tell the sources apart from the
    // view it receives.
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
    target.mBottomHintTv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.bottom_hint_tv, "field 'mBottomHintTv'", TextView.class);
    target.last_times = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.last_times, "field 'last_times'", TextView.class);
    target.select_hour = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.select_hour, "field 'select_hour'", TextView.class);
    target.min_hour = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.min_hour, "field 'min_hour'", TextView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // This view and the agreement view below get a listener but no field on the target. The
    // reference saved here is the only handle unbind has to detach the listener.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    actionBarImgLeftView = view;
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

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version, so these bindings
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first call this.target is null, so a second unbind throws here instead of reaching
    // the listener views, which have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references into the view tree.
    target.mTitle = null;
    target.mViewPager = null;
    target.mAdRadioGroup = null;
    target.mData01Rb = null;
    target.mData02Rb = null;
    target.mData03Rb = null;
    target.mImgRecyclerView = null;
    target.mConmodityName = null;
    target.mConmodityPrice = null;
    target.aLipayRb = null;
    target.mWecharRb = null;
    target.mAdDisPrice = null;
    target.mOriginalPrice = null;
    target.mADDiscount = null;
    target.mActionBarTvRight = null;
    target.mPayBtn = null;
    target.mBottomHintTv = null;
    target.last_times = null;
    target.select_hour = null;
    target.min_hour = null;
    target.ll_pay = null;
    target.checkBox = null;

    // Each anonymous listener captures target. Detaching them keeps the views from holding the
    // activity reachable after unbinding.
    actionBarTvRightView.setOnClickListener(null);
    actionBarTvRightView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    actionBarImgLeftView.setOnClickListener(null);
    actionBarImgLeftView = null;
    registerTvAgreenmentView.setOnClickListener(null);
    registerTvAgreenmentView = null;

    // This is cleared last and is the marker the guard at the top checks.
    this.target = null;
  }
}
