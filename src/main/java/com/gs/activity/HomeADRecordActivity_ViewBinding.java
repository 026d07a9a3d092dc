/*
 * Binds HomeADRecordActivity's list, refresh container, empty-state layout and title fields from a
 * source view. It sends back-icon clicks to the activity's onClick through a debouncing listener.
 * unbind nulls those fields, removes the listener and clears the target, and it throws if called
 * again.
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

public class HomeADRecordActivity_ViewBinding<T extends HomeADRecordActivity> implements Unbinder {
  protected T target;

  /**
   * The back icon is kept only so unbind can remove its listener. It is not bound to any field.
   */
  private View backView;

  @UiThread
  public HomeADRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.record_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mCommEmptyLL = Utils.findRequiredViewAsType(source, R.id.date_empty_linearlaout, "field 'mCommEmptyLL'", LinearLayout.class);
    // The title's id comes from the chat library's resource class, not the app's, to match the
    // activity's annotation.
    target.title = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "method 'onClick'");
    backView = view;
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
    // A cleared target marks the bindings as already released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mXRefreshView = null;
    target.mCommEmptyLL = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
