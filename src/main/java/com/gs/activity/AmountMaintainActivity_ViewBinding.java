/*
 * Binds an AmountMaintainActivity to its inflated layout. The constructor looks up the title text,
 * the swipe-to-load container and the recycler view into the target's fields, and routes taps on
 * the left action-bar image to target.onClick. unbind reverses all of it and may run only once per
 * binding.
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

public class AmountMaintainActivity_ViewBinding<T extends AmountMaintainActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind, where null is how a repeat call is
   * detected.
   */
  protected T target;

  private View viewActionbarImgLeft;

  @UiThread
  public AmountMaintainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mActionbarTitle'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    // This id comes from the com.renvalor.nc resource class rather than the chatlib one used
    // above. A missing view makes the lookup throw, using the description string in the message.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    viewActionbarImgLeft = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarTitle = null;
    target.mSwipeToLoadLayout = null;
    target.mRecyclerView = null;

    // The anonymous listener captures target, so it is detached before the view reference is
    // dropped.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;

    this.target = null;
  }
}
