/*
 * Connects OtherMyNynamicFragment to its five @BindView views by looking each one up by id in the
 * inflated layout and writing it into the fragment's field. unbind sets those fields back to null
 * so the fragment stops holding the views.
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

public class OtherMyNynamicFragment_ViewBinding<T extends OtherMyNynamicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OtherMyNynamicFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming the field if the id is absent, so the layout
    // must contain every one of these views.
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
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRenvaLor_recyview = null;
    target.mEmptyLogin = null;
    target.mLoginBtn = null;
    target.mRegisterBtn = null;
    target.mXRefreshView = null;

    this.target = null;
  }
}
