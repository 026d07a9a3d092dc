/*
 * Connects WhenPurchaseActivity to its layout. The title and earliest field are stored on the
 * activity. The back image, earliest field, latest field and next button all get debouncing
 * listeners that call onClick. unbind clears the stored fields, removes all four listeners and can
 * run only once.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class WhenPurchaseActivity_ViewBinding<T extends WhenPurchaseActivity> implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind throws.
   */
  protected T target;

  /**
   * All four clickable views are kept so that unbind can detach their listeners.
   */
  private View earliestPurchView;

  private View actionbarImgLeftView;

  private View latestPurchView;

  private View nextBtnView;

  @UiThread
  public WhenPurchaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title id comes from the chatlib R class imported at the top. The other ids use the fully
    // named com.renvalor.nc R class.
    target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'title'", TextView.class);
    // earliest_purch is both stored as mEarliestPurch and given a click listener, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.earliest_purch, "field 'mEarliestPurch' and method 'onClick'");
    target.mEarliestPurch = Utils.castView(view, com.renvalor.nc.R.id.earliest_purch, "field 'mEarliestPurch'", TextView.class);
    earliestPurchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back image, latest field and next button only get listeners. They are never stored on
    // the activity.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    actionbarImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.latest_purch, "method 'onClick'");
    latestPurchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.next_btn, "method 'onClick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.mEarliestPurch = null;

    // Removing each listener stops clicks on views that outlive the binding from reaching a
    // finished activity.
    earliestPurchView.setOnClickListener(null);
    earliestPurchView = null;
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    latestPurchView.setOnClickListener(null);
    latestPurchView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    this.target = null;
  }
}
