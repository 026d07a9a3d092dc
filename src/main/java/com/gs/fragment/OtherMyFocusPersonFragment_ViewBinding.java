/*
 * Binds the three views that OtherMyFocusPersonFragment marks with @BindView by finding each id in
 * the inflated view and assigning it to the fragment's field, and sets those fields back to null
 * on unbind. The constructor must run before the fields are used, and unbind may run only once.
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

public class OtherMyFocusPersonFragment_ViewBinding<T extends OtherMyFocusPersonFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OtherMyFocusPersonFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type.
    target.mOfferRecyclerView = Utils.findRequiredViewAsType(source, R.id.buy_bill_recyclerview, "field 'mOfferRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.emptyBillLl = Utils.findRequiredViewAsType(source, R.id.empty_bill_ll, "field 'emptyBillLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOfferRecyclerView = null;
    target.mXRefreshView = null;
    target.emptyBillLl = null;

    this.target = null;
  }
}
