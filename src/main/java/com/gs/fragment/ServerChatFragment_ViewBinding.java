/*
 * Finds each view that the fragment declares with @BindView in the inflated layout and assigns it
 * to the matching field, then clears those fields on unbind. ButterKnife.bind in the fragment's
 * onCreateView reaches this constructor, so the fields are set before initView runs.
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

public class ServerChatFragment_ViewBinding<T extends ServerChatFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ServerChatFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field if its id is missing from the layout,
    // so a layout without one of these ids fails at bind time instead of leaving a null field.
    target.mRenvaLor_recyview = Utils.findRequiredViewAsType(source, R.id.chat_recycler_view, "field 'mRenvaLor_recyview'", RecyclerView.class);
    target.mEmptyLogin = Utils.findRequiredView(source, R.id.empty_login, "field 'mEmptyLogin'");
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn_login, "field 'mLoginBtn'", Button.class);
    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn_register, "field 'mRegisterBtn'", Button.class);
    target.mCommEmptyLL = Utils.findRequiredViewAsType(source, R.id.date_empty_linearlaout, "field 'mCommEmptyLL'", LinearLayout.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once: target is cleared at the end of the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null drops the fragment's references to the views of the destroyed
    // layout.
    target.mRenvaLor_recyview = null;
    target.mEmptyLogin = null;
    target.mLoginBtn = null;
    target.mRegisterBtn = null;
    target.mCommEmptyLL = null;
    target.mXRefreshView = null;

    this.target = null;
  }
}
