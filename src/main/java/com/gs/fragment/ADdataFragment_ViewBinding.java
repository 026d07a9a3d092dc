/*
 * Binds ADdataFragment's recycler view from its layout when this object is built and clears the
 * field in unbind. unbind may run only once, because target is null afterwards.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class ADdataFragment_ViewBinding<T extends ADdataFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ADdataFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view has another type, naming the field in
    // the message.
    target.mRecycerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycerView = null;

    this.target = null;
  }
}
