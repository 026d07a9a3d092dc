/*
 * Binds the purchase offer list screen's views onto the target activity's fields and routes taps
 * on the left action bar image to the activity's onClick. unbind later undoes both. Each lookup in
 * the constructor is required, so the constructor must run after the activity's layout is in
 * place. unbind may be called only once.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;
import com.renvalor.recyclerview.swipetoloadlayout.SwipeToLoadLayout;

public class PurchaseOfferListActivity_ViewBinding<T extends PurchaseOfferListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View viewActionbarImgLeft;

  @UiThread
  public PurchaseOfferListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'title'", TextView.class);
    target.emptyBillLl = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.comm_empty, "field 'emptyBillLl'", LinearLayout.class);
    target._recyview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field '_recyview'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mOfferTitleTv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.offer_title_tv, "field 'mOfferTitleTv'", TextView.class);
    target.mPushNumTv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.push_num_tv, "field 'mPushNumTv'", TextView.class);
    target.mOfferSpeciTv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.offer_speci_tv, "field 'mOfferSpeciTv'", TextView.class);
    target.mOfferrNum = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.offer_num, "field 'mOfferrNum'", TextView.class);
    target.mOfferNo = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.offer_no_tv, "field 'mOfferNo'", TextView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    viewActionbarImgLeft = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a fast double tap calls onClick only once.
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
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.emptyBillLl = null;
    target._recyview = null;
    target.mSwipeToLoadLayout = null;
    target.mOfferTitleTv = null;
    target.mPushNumTv = null;
    target.mOfferSpeciTv = null;
    target.mOfferrNum = null;
    target.mOfferNo = null;

    // Removing the listener stops the inner class from keeping a reference to the activity through
    // the view.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;

    // Clearing target last is what lets the guard above detect a repeated unbind.
    this.target = null;
  }
}
