/*
 * Binds five TopCirclectivity fields to views and sends clicks on share_earn_change and
 * actionbar_tv_left to the activity's onClick, undoing both in unbind. Both clickable views are
 * kept in private fields so that unbind can remove their debounced listeners. actionbar_tv_left is
 * kept only for that and gets no field on the target. unbind works once; after it clears target, a
 * second call throws IllegalStateException.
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

public class TopCirclectivity_ViewBinding<T extends TopCirclectivity> implements Unbinder {
  protected T target;

  private View shareEarnChangView;

  private View actionbarTvLeftView;

  @UiThread
  public TopCirclectivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title id comes from the imported com.go.chatlib.R, matching the activity's @BindView.
    // The other ids come from com.renvalor.nc.R.
    target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.circle_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.emptyBillLl = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.empty_bill_ll, "field 'emptyBillLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.share_earn_change, "field 'mShareEarnChang' and method 'onClick'");
    target.mShareEarnChang = Utils.castView(view, com.renvalor.nc.R.id.share_earn_change, "field 'mShareEarnChang'", LinearLayout.class);
    shareEarnChangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the id onClick checks in order to finish the activity. Only a listener is bound to
    // it.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.recyclerView = null;
    target.mXRefreshView = null;
    target.emptyBillLl = null;
    target.mShareEarnChang = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // listener that points back to the activity.
    shareEarnChangView.setOnClickListener(null);
    shareEarnChangView = null;
    actionbarTvLeftView.setOnClickListener(null);
    actionbarTvLeftView = null;

    this.target = null;
  }
}
