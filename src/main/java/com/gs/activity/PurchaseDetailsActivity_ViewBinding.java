/*
 * Connects layout views to the fields of PurchaseDetailsActivity and routes clicks on the back
 * image and the finish button to the activity's onClick. The constructor looks up each required
 * view in the source view and writes it to the target's field. unbind reverses this: it nulls
 * every field, detaches both click listeners and clears the target, so it can run once per
 * binding.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class PurchaseDetailsActivity_ViewBinding<T extends PurchaseDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener set on the back image.
   */
  private View actionbarImgLeftClickView;

  /**
   * Kept so unbind can detach the listener set on the finish button.
   */
  private View finishBtnClickView;

  @UiThread
  public PurchaseDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view fails the lookup, and the message names both the field and the method it
    // serves.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    actionbarImgLeftClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before handing the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title view's id comes from the chat library's resource class, not the app's.
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPurchaseNo = Utils.findRequiredViewAsType(source, R.id.tv_purchase_no, "field 'mTvPurchaseNo'", TextView.class);
    target.mTvNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_num_unit, "field 'mTvNumUnit'", TextView.class);
    target.mTvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'mTvSpecifications'", TextView.class);
    target.mPriceInterval = Utils.findRequiredViewAsType(source, R.id.price_interval, "field 'mPriceInterval'", TextView.class);
    target.mOhterDec = Utils.findRequiredViewAsType(source, R.id.other_dec, "field 'mOhterDec'", TextView.class);
    target.mAttachRecyCle = Utils.findRequiredViewAsType(source, R.id.attach_recycle, "field 'mAttachRecyCle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'mFinishBtn' and method 'onClick'");
    target.mFinishBtn = Utils.castView(view, R.id.finish_btn, "field 'mFinishBtn'", Button.class);
    finishBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPurofferNum = Utils.findRequiredViewAsType(source, R.id.pur_offer_num, "field 'mPurofferNum'", Button.class);
    target.mNextIv = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'mNextIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.mTvTitle = null;
    target.mTvPurchaseNo = null;
    target.mTvNumUnit = null;
    target.mTvSpecifications = null;
    target.mPriceInterval = null;
    target.mOhterDec = null;
    target.mAttachRecyCle = null;
    target.mFinishBtn = null;
    target.mPurofferNum = null;
    target.mNextIv = null;

    // Removing the listeners drops the views' references to the activity.
    actionbarImgLeftClickView.setOnClickListener(null);
    actionbarImgLeftClickView = null;
    finishBtnClickView.setOnClickListener(null);
    finishBtnClickView = null;

    this.target = null;
  }
}
