/*
 * Binds an OfferUserDetailsActivity's text and image fields to the views found under a source
 * view. It attaches listeners to four views (the back image, the phone text, the chat button and
 * the collection area), and each listener calls target.onClick. The chat button and the collection
 * area have no field on the activity; they are looked up only to receive a listener. unbind nulls
 * the fields, removes all four listeners and clears target, so it must be called only once.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class OfferUserDetailsActivity_ViewBinding<T extends OfferUserDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is stored in its own field, so unbind can remove its listener without
   * going through the activity.
   */
  private View view2131689695;

  private View view2131689961;

  private View view2131689939;

  private View view2131690470;

  @UiThread
  public OfferUserDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mSellerName = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'mSellerName'", TextView.class);
    target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'mCategoryName'", TextView.class);
    target.mOfPrice = Utils.findRequiredViewAsType(source, R.id.of_price, "field 'mOfPrice'", TextView.class);
    target.mOfUnit = Utils.findRequiredViewAsType(source, R.id.of_unit, "field 'mOfUnit'", TextView.class);
    target.mOfDistance = Utils.findRequiredViewAsType(source, R.id.of_distance, "field 'mOfDistance'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTypeTv'", TextView.class);
    target.mPayTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'mPayTv'", TextView.class);
    // The phone text is both a field and a click target, so it is found raw, then cast, then
    // stored.
    view = Utils.findRequiredView(source, R.id.call_phone, "field 'mCallphoneTv' and method 'onClick'");
    target.mCallphoneTv = Utils.castView(view, R.id.call_phone, "field 'mCallphoneTv'", TextView.class);
    view2131689961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The chat button has a click handler but no field, so it is never cast or assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.chat_btn, "method 'onClick'");
    view2131689939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The collection area is bound the same way, for clicks only.
    view = Utils.findRequiredView(source, R.id.collection_ll, "method 'onClick'");
    view2131690470 = view;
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
    // Calling unbind again after the bindings were cleared throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only views that have activity fields are nulled here; the chat button and collection area
    // have none.
    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.mSellerName = null;
    target.mCategoryName = null;
    target.mOfPrice = null;
    target.mOfUnit = null;
    target.mOfDistance = null;
    target.mTypeTv = null;
    target.mPayTv = null;
    target.mCallphoneTv = null;

    // All four listeners are removed, including the two on views that have no activity field.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689961.setOnClickListener(null);
    view2131689961 = null;
    view2131689939.setOnClickListener(null);
    view2131689939 = null;
    view2131690470.setOnClickListener(null);
    view2131690470 = null;

    // Clearing target makes any later unbind throw.
    this.target = null;
  }
}
