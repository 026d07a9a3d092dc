/*
 * Binds CollectionActivity's title, list, refresh container and empty placeholder into its
 * annotated fields. It forwards back-image clicks to the activity's onClick. Each lookup requires
 * the view to exist in the inflated layout. unbind clears all four fields, removes the click
 * listener and drops the target, so calling it twice throws.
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

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back image gets a listener, so it is the only view kept for unbind.
   */
  private View actionbarImgLeftView;

  @UiThread
  public CollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mCommRecyclerView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.sale_recycler_view, "field 'mCommRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mCommEmptyLL = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.date_empty_linearlaout, "field 'mCommEmptyLL'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    actionbarImgLeftView = view;
    // Debounced, so a quick double tap forwards a single click, which here finishes the activity
    // once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mCommRecyclerView = null;
    target.mXRefreshView = null;
    target.mCommEmptyLL = null;

    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;

    this.target = null;
  }
}
