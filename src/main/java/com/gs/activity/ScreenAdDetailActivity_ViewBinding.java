/*
 * Connects ScreenAdDetailActivity's annotated fields and its click method to views found under a
 * given root view. The constructor looks up each id as a required view and stores it in the
 * target's field. For the four clickable ids it also attaches a DebouncingOnClickListener that
 * forwards to target.onClick, and keeps the view in a private field. unbind reverses this by
 * clearing the target's fields, removing those listeners and dropping the target.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;
import com.renvalor.xrefreshview.XRefreshView;

public class ScreenAdDetailActivity_ViewBinding<T extends ScreenAdDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its listener; actionbar_back_iv has no matching field in the
   * activity.
   */
  private View viewActionbarBackIv;

  /**
   * These clickable views are also stored in the target's fields, but are held here too because
   * unbind nulls those fields before it removes the listeners.
   */
  private View viewGoBuyVip;

  private View viewActionbarTvRight;

  private View viewShareEarnChange;

  @UiThread
  public ScreenAdDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only title is looked up with the chat library's R class; every other id comes from
    // com.renvalor.nc.R.
    target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'title'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_hour, "field 'tv_hour'", TextView.class);
    // The description string appears in the error raised when the id is missing; this view backs
    // both a field and the click method.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.go_buy_vip, "field 'go_buy_vip' and method 'onClick'");
    target.go_buy_vip = Utils.castView(view, com.renvalor.nc.R.id.go_buy_vip, "field 'go_buy_vip'", Button.class);
    viewGoBuyVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_tv_right, "field 'actionbar_tv_right' and method 'onClick'");
    target.actionbar_tv_right = Utils.castView(view, com.renvalor.nc.R.id.actionbar_tv_right, "field 'actionbar_tv_right'", TextView.class);
    viewActionbarTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.circle_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.share_earn_change, "field 'mShareEarnChang' and method 'onClick'");
    target.mShareEarnChang = Utils.castView(view, com.renvalor.nc.R.id.share_earn_change, "field 'mShareEarnChang'", LinearLayout.class);
    viewShareEarnChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up for its click only, so no cast or field assignment follows.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_back_iv, "method 'onClick'");
    viewActionbarBackIv = view;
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
    // this.target is nulled at the end, so a second unbind throws here instead of failing on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tv_hour = null;
    target.go_buy_vip = null;
    target.actionbar_tv_right = null;
    target.recyclerView = null;
    target.mXRefreshView = null;
    target.mShareEarnChang = null;

    // Removing each listener stops the views from reaching the target through the forwarding
    // listeners after unbinding.
    viewGoBuyVip.setOnClickListener(null);
    viewGoBuyVip = null;
    viewActionbarTvRight.setOnClickListener(null);
    viewActionbarTvRight = null;
    viewShareEarnChange.setOnClickListener(null);
    viewShareEarnChange = null;
    viewActionbarBackIv.setOnClickListener(null);
    viewActionbarBackIv = null;

    this.target = null;
  }
}
