/*
 * Generated ButterKnife binder that links JZSSActivity's annotated fields and its onClick handler
 * to views in the inflated layout. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the activity. For the six clickable ids it also attaches a
 * debounced listener that forwards to target.onClick. unbind reverses this: it nulls every view
 * field, detaches and drops the six listener views, and then clears target, so it can succeed only
 * once per binding.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;
import com.gs.widget.CircleImageView;

public class JZSSActivity_ViewBinding<T extends JZSSActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads null here as a sign that it has already
   * run.
   */
  protected T target;

  /**
   * Each clickable view is kept here so that unbind can still remove its listener after the
   * activity's own fields are cleared.
   */
  private View viewActionbarImgLeft;

  private View viewLlZero;

  private View viewLlOne;

  private View viewLlTwo;

  private View viewBtnAddAd;

  /**
   * register_tv_agreenment has no field on the activity, so this reference is the only handle
   * unbind has for removing its listener.
   */
  private View viewRegisterTvAgreenment;

  @UiThread
  public JZSSActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time rather than as a later null.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Clickable views are fetched untyped first because the same view must both fill the field and
    // receive the listener. The description names both uses, so a failed lookup reports which
    // binding needed it.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, com.renvalor.nc.R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    viewActionbarImgLeft = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts after the first
    // click has run, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view along so that onClick can tell the six sources apart by getId.
        target.onClick(clickedView);
      }
    });
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_zero, "field 'll_zero' and method 'onClick'");
    target.ll_zero = Utils.castView(view, com.renvalor.nc.R.id.ll_zero, "field 'll_zero'", LinearLayout.class);
    viewLlZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_one, "field 'll_one' and method 'onClick'");
    target.ll_one = Utils.castView(view, com.renvalor.nc.R.id.ll_one, "field 'll_one'", LinearLayout.class);
    viewLlOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_two, "field 'll_two' and method 'onClick'");
    target.ll_two = Utils.castView(view, com.renvalor.nc.R.id.ll_two, "field 'll_two'", LinearLayout.class);
    viewLlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_zero_hour = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_zero_hour, "field 'tv_zero_hour'", TextView.class);
    target.tv_zero_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_zero_price, "field 'tv_zero_price'", TextView.class);
    target.tv_zero_old_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_zero_old_price, "field 'tv_zero_old_price'", TextView.class);
    target.tv_one_hour = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_one_hour, "field 'tv_one_hour'", TextView.class);
    target.tv_one_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_one_price, "field 'tv_one_price'", TextView.class);
    target.tv_one_old_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_one_old_price, "field 'tv_one_old_price'", TextView.class);
    target.tv_two_hour = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_two_hour, "field 'tv_two_hour'", TextView.class);
    target.tv_two_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_two_price, "field 'tv_two_price'", TextView.class);
    target.tv_two_old_price = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_two_old_price, "field 'tv_two_old_price'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.top_expire_day = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.top_expire_day, "field 'top_expire_day'", LinearLayout.class);
    target.ll_agree = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ll_agree, "field 'll_agree'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.btn_add_ad, "field 'btn_add_ad' and method 'onClick'");
    target.btn_add_ad = Utils.castView(view, com.renvalor.nc.R.id.btn_add_ad, "field 'btn_add_ad'", Button.class);
    viewBtnAddAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.vip_expire_day = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.vip_expire_day, "field 'vip_expire_day'", TextView.class);
    target.UserHeadIv = Utils.findRequiredViewAsType(source, R.id.user_imgicon, "field 'UserHeadIv'", CircleImageView.class);
    // Bound only for its click; the view is never stored on the activity, only in
    // viewRegisterTvAgreenment.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.register_tv_agreenment, "method 'onClick'");
    viewRegisterTvAgreenment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of reaching listener fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields first leaves the activity holding no references to views from the
    // released layout.
    target.scrollView = null;
    target.actionbarImgLeft = null;
    target.actionbarTvTitle = null;
    target.ll_zero = null;
    target.ll_one = null;
    target.ll_two = null;
    target.tv_zero_hour = null;
    target.tv_zero_price = null;
    target.tv_zero_old_price = null;
    target.tv_one_hour = null;
    target.tv_one_price = null;
    target.tv_one_old_price = null;
    target.tv_two_hour = null;
    target.tv_two_price = null;
    target.tv_two_old_price = null;
    target.checkBox = null;
    target.top_expire_day = null;
    target.ll_agree = null;
    target.btn_add_ad = null;
    target.vip_expire_day = null;
    target.UserHeadIv = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous class that captured target.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewLlZero.setOnClickListener(null);
    viewLlZero = null;
    viewLlOne.setOnClickListener(null);
    viewLlOne = null;
    viewLlTwo.setOnClickListener(null);
    viewLlTwo = null;
    viewBtnAddAd.setOnClickListener(null);
    viewBtnAddAd = null;
    viewRegisterTvAgreenment.setOnClickListener(null);
    viewRegisterTvAgreenment = null;

    // Cleared last, so the null check above trips only after a full cleanup has completed.
    this.target = null;
  }
}
