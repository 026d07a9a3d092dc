/*
 * Binds SearchProxyActivity's views by ID and sends back and search clicks to its onClick. The
 * back icon and search button views are kept so unbind can detach their listeners. The search
 * button only gets a listener and is never assigned to a field, because the activity declares no
 * field for it.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class SearchProxyActivity_ViewBinding<T extends SearchProxyActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and a second unbind then throws.
   */
  protected T target;

  private View backView;

  private View searchBtnView;

  @UiThread
  public SearchProxyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id._left, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id._left, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id._title, "field 'mTitleTv'", TextView.class);
    target.mBillRecyclerView = Utils.findRequiredViewAsType(source, R.id.bill_recycler_view, "field 'mBillRecyclerView'", RecyclerView.class);
    // The description names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views of the released layout.
    target.mBack = null;
    target.mSearchContent = null;
    target.mTitleTv = null;
    target.mBillRecyclerView = null;

    // Removing the listeners stops these views from holding callbacks that point at target.
    backView.setOnClickListener(null);
    backView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;

    this.target = null;
  }
}
