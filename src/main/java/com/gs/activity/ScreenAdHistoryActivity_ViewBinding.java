/*
 * Binds a ScreenAdHistoryActivity to its layout. The constructor finds the title text, the
 * recycler list and the refresh container by id, and stores them in the activity's fields. It also
 * sends clicks on the left action-bar view to the activity's onClick. That view is kept here so
 * unbind can detach its listener, and unbind may run only once after the constructor.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;
import com.renvalor.xrefreshview.XRefreshView;

public class ScreenAdHistoryActivity_ViewBinding<T extends ScreenAdHistoryActivity> implements Unbinder {
  protected T target;

  private View actionbarTvLeftView;

  @UiThread
  public ScreenAdHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.circle_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    // findRequiredView throws when source has no view with this id, so a layout without it fails
    // at bind time rather than on the first click.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_tv_left, "method 'onClick'");
    actionbarTvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.recyclerView = null;
    target.mXRefreshView = null;

    actionbarTvLeftView.setOnClickListener(null);
    actionbarTvLeftView = null;

    this.target = null;
  }
}
