/*
 * Connects a ScreenAdProductActivity to its views. The constructor fills the activity's title,
 * recyclerView, mXRefreshView and emptyBillLl fields from source, and hooks both the left
 * action-bar view and the share_earn_change view to the activity's single onClick, which tells
 * them apart by id. The two clickable views are kept in fields so unbind can remove their
 * listeners. unbind then clears every bound field and the target.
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
import com.renvalor.xrefreshview.XRefreshView;

public class ScreenAdProductActivity_ViewBinding<T extends ScreenAdProductActivity> implements Unbinder {
  protected T target;

  private View actionbarTvLeftView;

  private View shareEarnChangeView;

  @UiThread
  public ScreenAdProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.circle_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.emptyBillLl = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.empty_bill_ll, "field 'emptyBillLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_tv_left, "method 'onClick'");
    actionbarTvLeftView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.share_earn_change, "method 'onClick'");
    shareEarnChangeView = view;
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

    target.title = null;
    target.recyclerView = null;
    target.mXRefreshView = null;
    target.emptyBillLl = null;

    actionbarTvLeftView.setOnClickListener(null);
    actionbarTvLeftView = null;
    shareEarnChangeView.setOnClickListener(null);
    shareEarnChangeView = null;

    // Clearing target last lets the null check at the top of unbind catch a repeated call.
    this.target = null;
  }
}
