/*
 * Fills NearbyFragment's five @BindView fields from the inflated layout and sets them back to null
 * in unbind(). It attaches no listeners; the fragment sets its own in myListener().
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

public class NearbyFragment_ViewBinding<T extends NearbyFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent or the view has another class. mEmptyLogin uses the
   * untyped lookup because its field is a plain View.
   */
  @UiThread
  public NearbyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mOfferRecyclerView = Utils.findRequiredViewAsType(source, R.id.buy_bill_recyclerview, "field 'mOfferRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mEmptyLogin = Utils.findRequiredView(source, R.id.empty_login, "field 'mEmptyLogin'");
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn_login, "field 'mLoginBtn'", Button.class);
    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn_register, "field 'mRegisterBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOfferRecyclerView = null;
    target.mXRefreshView = null;
    target.mEmptyLogin = null;
    target.mLoginBtn = null;
    target.mRegisterBtn = null;

    this.target = null;
  }
}
