/*
 * Binds HomeADActivity's annotated view fields to views found in a source view. It also sends
 * clicks on the release button and the back icon to the activity's onClick through debouncing
 * listeners. The constructor does every lookup and fails if a required id is missing or has the
 * wrong type. unbind undoes this by nulling the target's fields, removing the listeners and
 * clearing the target, so a second unbind throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class HomeADActivity_ViewBinding<T extends HomeADActivity> implements Unbinder {
  protected T target;

  /**
   * The bound views are kept only so unbind can remove their click listeners later.
   */
  private View adReleaseBtnView;

  private View actionbarBackView;

  @UiThread
  public HomeADActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMinDiscountTv = Utils.findRequiredViewAsType(source, R.id.min_discount_tv, "field 'mMinDiscountTv'", TextView.class);
    target.mHomeAdExplain = Utils.findRequiredViewAsType(source, R.id.home_ad_explain, "field 'mHomeAdExplain'", TextView.class);
    target.mADBackground = Utils.findRequiredViewAsType(source, R.id.ad_background, "field 'mADBackground'", ImageView.class);
    target.mHomeBannerRela = Utils.findRequiredViewAsType(source, R.id.home_baner_rl, "field 'mHomeBannerRela'", RelativeLayout.class);
    target.mTopBannerRela = Utils.findRequiredViewAsType(source, R.id.top_baner_rl, "field 'mTopBannerRela'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, and the view is cast to Button only
    // for the field.
    view = Utils.findRequiredView(source, R.id.ad_release_btn, "field 'adReleaseBtn' and method 'onClick'");
    target.adReleaseBtn = Utils.castView(view, R.id.ad_release_btn, "field 'adReleaseBtn'", Button.class);
    adReleaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbar_back_iv, "method 'onClick'");
    actionbarBackView = view;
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
    // Once the target has been cleared, a second call to unbind fails here instead of
    // dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMinDiscountTv = null;
    target.mHomeAdExplain = null;
    target.mADBackground = null;
    target.mHomeBannerRela = null;
    target.mTopBannerRela = null;
    target.adReleaseBtn = null;

    // Removing the listeners stops the views from still holding the activity through their
    // anonymous listeners.
    adReleaseBtnView.setOnClickListener(null);
    adReleaseBtnView = null;
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;

    this.target = null;
  }
}
