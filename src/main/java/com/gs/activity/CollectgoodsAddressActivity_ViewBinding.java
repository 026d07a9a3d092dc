/*
 * Binds the address activity's title, swipe-to-load container and list into its fields. It sends
 * clicks on the back image and the add-address view to the activity's single onClick, which tells
 * them apart by view id. The constructor must run after the layout is inflated, because each
 * lookup requires its view to exist. unbind clears the fields, detaches both listeners and drops
 * the target, so a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;
import com.renvalor.recyclerview.swipetoloadlayout.SwipeToLoadLayout;

public class CollectgoodsAddressActivity_ViewBinding<T extends CollectgoodsAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener it set, since the activity holds no field for this
   * view.
   */
  private View actionbarImgLeftView;

  private View addAddressView;

  @UiThread
  public CollectgoodsAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mActionbarTitle'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    actionbarImgLeftView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.add_address, "method 'onClick'");
    addAddressView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarTitle = null;
    target.mSwipeToLoadLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners stops later clicks from reaching a target whose bound fields are
    // already null.
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;

    this.target = null;
  }
}
