/*
 * Connects PurchaseFragment's five @BindView fields to views in the inflated layout and clears
 * them again on unbind. ButterKnife's findRequiredViewAsType throws if an id is missing or the
 * view has another type, so the layout must contain all five views.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;

public class PurchaseFragment_ViewBinding<T extends PurchaseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PurchaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each description string is used only in the error message when the lookup fails.
    target.mSaleRecyclerView = Utils.findRequiredViewAsType(source, R.id.sale_recycler_view, "field 'mSaleRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mCommEmptyLL = Utils.findRequiredViewAsType(source, R.id.sale_empty_ll, "field 'mCommEmptyLL'", LinearLayout.class);
    target.mPublishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'mPublishBtn'", Button.class);
    target.mPublishHint = Utils.findRequiredViewAsType(source, R.id.publish_hint, "field 'mPublishHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target first means a second unbind call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaleRecyclerView = null;
    target.mXRefreshView = null;
    target.mCommEmptyLL = null;
    target.mPublishBtn = null;
    target.mPublishHint = null;
  }
}
