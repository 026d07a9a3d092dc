/*
 * Binds BuyBillFragment's list, refresh view and empty layout by view ID, and clears them on
 * unbind.
 */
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

public class BuyBillFragment_ViewBinding<T extends BuyBillFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BuyBillFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is looked up by ID in the inflated layout and cast to the field's type; the quoted
    // field name appears in the error raised when the view is absent.
    target.mBuyBillRecyclerView = Utils.findRequiredViewAsType(source, R.id.buy_bill_recyclerview, "field 'mBuyBillRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.emptyBillLl = Utils.findRequiredViewAsType(source, R.id.empty_bill_ll, "field 'emptyBillLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first call sets target to null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.mBuyBillRecyclerView = null;
    target.mXRefreshView = null;
    target.emptyBillLl = null;

    this.target = null;
  }
}
