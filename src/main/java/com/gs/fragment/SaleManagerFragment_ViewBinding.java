/*
 * Connects SaleManagerFragment's twelve view fields to views in its inflated layout and nulls them
 * all on unbind. Five of the ids also appear in PurchaseFragment's binding, so both screens expect
 * those views in their layouts. ButterKnife's required lookups throw if any id is missing or the
 * view has the wrong type.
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
import com.gs.widget.CountdownView;

public class SaleManagerFragment_ViewBinding<T extends SaleManagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SaleManagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCommRecyclerView = Utils.findRequiredViewAsType(source, R.id.sale_recycler_view, "field 'mCommRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mCommEmptyLL = Utils.findRequiredViewAsType(source, R.id.sale_empty_ll, "field 'mCommEmptyLL'", LinearLayout.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn_login, "field 'mLoginBtn'", Button.class);
    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn_register, "field 'mRegisterBtn'", Button.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mEmptyLogin = Utils.findRequiredView(source, R.id.empty_login, "field 'mEmptyLogin'");
    target.mPublishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'mPublishBtn'", Button.class);
    target.mPublishHint = Utils.findRequiredViewAsType(source, R.id.publish_hint, "field 'mPublishHint'", TextView.class);
    target.mBatchRefreshLin = Utils.findRequiredViewAsType(source, R.id.batch_refresh_lin, "field 'mBatchRefreshLin'", LinearLayout.class);
    target.no_times = Utils.findRequiredViewAsType(source, R.id.no_times, "field 'no_times'", TextView.class);
    target.mBatchRefresh = Utils.findRequiredViewAsType(source, R.id.batch_refresh, "field 'mBatchRefresh'", LinearLayout.class);
    // CountdownView is the app's own widget class, so the view under this id must be of that class
    // or a subclass of it.
    target.mRefreshCountDown = Utils.findRequiredViewAsType(source, R.id.refresh_countdown, "field 'mRefreshCountDown'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.mCommRecyclerView = null;
    target.mXRefreshView = null;
    target.mCommEmptyLL = null;
    target.mLoginBtn = null;
    target.mRegisterBtn = null;
    target.mEmptyLogin = null;
    target.mPublishBtn = null;
    target.mPublishHint = null;
    target.mBatchRefreshLin = null;
    target.no_times = null;
    target.mBatchRefresh = null;
    target.mRefreshCountDown = null;
  }
}
