/*
 * Connects the fragment's bound view fields to views in the inflated layout and releases them
 * again. The constructor looks up each view by id and assigns it to the target; the required
 * lookups throw, naming the field, when a view is missing or has the wrong type. unbind nulls
 * every field and then the target itself.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;

public class NewInfoFragment_ViewBinding<T extends NewInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRenvaLor_recyview = Utils.findRequiredViewAsType(source, R.id.circle_recycler_view, "field 'mRenvaLor_recyview'", RecyclerView.class);
    target.mEmptyLogin = Utils.findRequiredView(source, R.id.empty_login, "field 'mEmptyLogin'");
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn_login, "field 'mLoginBtn'", Button.class);
    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn_register, "field 'mRegisterBtn'", Button.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mShareEarnChang = Utils.findRequiredViewAsType(source, R.id.share_earn_change, "field 'mShareEarnChang'", LinearLayout.class);
    target.btn_msg = Utils.findRequiredViewAsType(source, R.id.btn_msg, "field 'btn_msg'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRenvaLor_recyview = null;
    target.mEmptyLogin = null;
    target.mLoginBtn = null;
    target.mRegisterBtn = null;
    target.mXRefreshView = null;
    target.mShareEarnChang = null;
    target.btn_msg = null;

    this.target = null;
  }
}
