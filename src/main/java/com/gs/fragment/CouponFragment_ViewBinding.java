package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;

/**
 * Binds CouponFragment's recycler view, refresh view and empty-state layout by id when
 * constructed, and throws if any view is missing or of another type. unbind sets those three
 * fields and its own target to null, and a second unbind throws IllegalStateException.
 */
public class CouponFragment_ViewBinding<T extends CouponFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CouponFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mBuyBillRecyclerView = Utils.findRequiredViewAsType(source, R.id.buy_bill_recyclerview, "field 'mBuyBillRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.emptyBillLl = Utils.findRequiredViewAsType(source, R.id.empty_bill_ll, "field 'emptyBillLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuyBillRecyclerView = null;
    target.mXRefreshView = null;
    target.emptyBillLl = null;
  }
}
