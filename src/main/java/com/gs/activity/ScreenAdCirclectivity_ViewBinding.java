/*
 * Connects ScreenAdCirclectivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id and stores it on the target. It also wraps onClick
 * in a debouncing listener for the back view and the share_earn_change view. unbind nulls those
 * fields and removes the listeners, and can succeed only once.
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

public class ScreenAdCirclectivity_ViewBinding<T extends ScreenAdCirclectivity> implements Unbinder {
  protected T target;

  /**
   * Both views that get listeners are kept, so unbind can detach them.
   */
  private View actionbarTvLeftView;

  private View shareEarnChangeView;

  @UiThread
  public ScreenAdCirclectivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title id comes from com.go.chatlib.R imported here. The other ids are qualified with
    // com.renvalor.nc.R, and both must match the activity's annotations.
    target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.circle_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.emptyBillLl = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.empty_bill_ll, "field 'emptyBillLl'", LinearLayout.class);
    // This view both fills mShareEarnChang and receives the click listener, so it is fetched once
    // as a View and then cast.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.share_earn_change, "field 'mShareEarnChang' and method 'onClick'");
    target.mShareEarnChang = Utils.castView(view, com.renvalor.nc.R.id.share_earn_change, "field 'mShareEarnChang'", LinearLayout.class);
    shareEarnChangeView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_tv_left, "method 'onClick'");
    actionbarTvLeftView = view;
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
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.recyclerView = null;
    target.mXRefreshView = null;
    target.emptyBillLl = null;
    target.mShareEarnChang = null;

    shareEarnChangeView.setOnClickListener(null);
    shareEarnChangeView = null;
    actionbarTvLeftView.setOnClickListener(null);
    actionbarTvLeftView = null;

    this.target = null;
  }
}
