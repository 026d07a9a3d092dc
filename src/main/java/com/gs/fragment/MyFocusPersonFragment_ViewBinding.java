/*
 * Connects MyFocusPersonFragment's three annotated view fields to views found by id in the
 * inflated layout, and clears them again on unbind.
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

public class MyFocusPersonFragment_ViewBinding<T extends MyFocusPersonFragment> implements Unbinder {
	protected T target;

	@UiThread
	public MyFocusPersonFragment_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, naming
		// the field in its message.
		target.mOfferRecyclerView = Utils.findRequiredViewAsType(source, R.id.buy_bill_recyclerview, "field 'mOfferRecyclerView'", RecyclerView.class);
		target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
		target.emptyBillLl = Utils.findRequiredViewAsType(source, R.id.empty_bill_ll, "field 'emptyBillLl'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// unbind may run only once, because target is nulled at the end and a second call throws
		// here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mOfferRecyclerView = null;
		target.mXRefreshView = null;
		target.emptyBillLl = null;

		this.target = null;
	}
}
