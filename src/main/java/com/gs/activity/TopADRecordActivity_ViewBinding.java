/*
 * Binds TopADRecordActivity's list, refresh container, empty layout and title to views under
 * source, and routes back-arrow taps to the activity's onClick. The back arrow is kept only here,
 * so that unbind can detach its listener. unbind then nulls the four fields and clears target, and
 * it throws if target is already null.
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

import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;

public class TopADRecordActivity_ViewBinding<T extends TopADRecordActivity> implements Unbinder {
  protected T target;

  private View actionbarImgLeftView;

  @UiThread
  public TopADRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view has the wrong
    // class, and the quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.record_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mCommEmptyLL = Utils.findRequiredViewAsType(source, R.id.date_empty_linearlaout, "field 'mCommEmptyLL'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'title'", TextView.class);
    View view;
    // This view is bound only for its click, so it is never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "method 'onClick'");
    actionbarImgLeftView = view;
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
    // Running unbind a second time is rejected, because the first run cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mXRefreshView = null;
    target.mCommEmptyLL = null;
    target.title = null;

    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;

    this.target = null;
  }
}
