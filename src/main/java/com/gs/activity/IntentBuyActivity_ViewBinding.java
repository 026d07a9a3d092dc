/*
 * Binds IntentBuyActivity's views in the constructor and releases them in unbind. Each required
 * view is looked up in the source view, cast to its field type and stored on the target. The left
 * action-bar image also gets a debounced click listener that forwards to target.onClick. The
 * constructor must run on the UI thread before the target reads these fields. unbind nulls every
 * field and the listener, and a second unbind throws because target is null by then.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;

public class IntentBuyActivity_ViewBinding<T extends IntentBuyActivity> implements Unbinder {
  protected T target;

  private View viewActionbarImgLeft;

  @UiThread
  public IntentBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mOfferRecyclerView = Utils.findRequiredViewAsType(source, R.id.buy_bill_recyclerview, "field 'mOfferRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mAbout_left' and method 'onClick'");
    target.mAbout_left = Utils.castView(view, R.id.actionbar_img_left, "field 'mAbout_left'", ImageView.class);
    // The view is kept here so that unbind can detach its click listener after the target's field
    // has been nulled.
    viewActionbarImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title id comes from the chat library's R, so the layout must hold a view with that id or
    // the lookup throws.
    target.mAbout_title = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mAbout_title'", TextView.class);
    target.emptyBillLl = Utils.findRequiredViewAsType(source, R.id.empty_bill_ll, "field 'emptyBillLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails loudly instead of silently touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOfferRecyclerView = null;
    target.mXRefreshView = null;
    target.mAbout_left = null;
    target.mAbout_title = null;
    target.emptyBillLl = null;

    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;

    this.target = null;
  }
}
