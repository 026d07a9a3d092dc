/*
 * Binds the ProductHallActivity layout's views to the activity's fields, sends clicks on three
 * views to its onClick, and undoes both in unbind. The constructor looks up each required view in
 * the source view. It stores six of them as typed fields on the target and keeps the three
 * clickable views so their listeners can be removed later. unbind is meant to run once after
 * construction: it nulls the target's fields, clears the listeners and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;
import com.renvalor.xrefreshview.XRefreshView;

public class ProductHallActivity_ViewBinding<T extends ProductHallActivity> implements Unbinder {
  protected T target;

  private View actionbarImgLeftView;

  private View searchNameLinView;

  private View searchAddressLinView;

  @UiThread
  public ProductHallActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mTitle is looked up with the chatlib R id and the other views with the nc R ids;
    // findRequiredViewAsType throws if the view is missing or has a different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mProducthallRecyclerview = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.producthall_recyclerview, "field 'mProducthallRecyclerview'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mCommEmptyLL = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.date_empty_linearlaout, "field 'mCommEmptyLL'", LinearLayout.class);
    target.searchName = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.search_name, "field 'searchName'", TextView.class);
    target.mSearchAddress = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.search_address, "field 'mSearchAddress'", TextView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    actionbarImgLeftView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onClick once; all three views share one handler, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.search_name_lin, "method 'onClick'");
    searchNameLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.search_address_lin, "method 'onClick'");
    searchAddressLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks an instance that is already unbound, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mProducthallRecyclerview = null;
    target.mXRefreshView = null;
    target.mCommEmptyLL = null;
    target.searchName = null;
    target.mSearchAddress = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures target.
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    searchNameLinView.setOnClickListener(null);
    searchNameLinView = null;
    searchAddressLinView.setOnClickListener(null);
    searchAddressLinView = null;

    this.target = null;
  }
}
