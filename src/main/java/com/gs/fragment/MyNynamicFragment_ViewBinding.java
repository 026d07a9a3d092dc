/*
 * Connects MyNynamicFragment's @BindView fields to views in an inflated layout. The constructor
 * finds five views in source by id and assigns them to the target's fields; a missing view fails
 * with an error that names the field. unbind sets those fields and the stored target to null.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;

public class MyNynamicFragment_ViewBinding<T extends MyNynamicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyNynamicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRenvaLor_recyview = Utils.findRequiredViewAsType(source, R.id.circle_recycler_view, "field 'mRenvaLor_recyview'", RecyclerView.class);
    target.mEmptyLogin = Utils.findRequiredView(source, R.id.empty_login, "field 'mEmptyLogin'");
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn_login, "field 'mLoginBtn'", Button.class);
    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn_register, "field 'mRegisterBtn'", Button.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRenvaLor_recyview = null;
    target.mEmptyLogin = null;
    target.mLoginBtn = null;
    target.mRegisterBtn = null;
    target.mXRefreshView = null;

    this.target = null;
  }
}
