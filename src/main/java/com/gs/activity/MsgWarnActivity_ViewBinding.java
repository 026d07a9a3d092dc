/*
 * Binds MsgWarnActivity's left action-bar text, title, RecyclerView, XRefreshView and empty-state
 * layout into its fields. Clicks on the left text go to the activity's onClick. Every lookup is
 * required and type-checked, so a layout missing one of these ids fails at bind time. unbind nulls
 * the five fields, detaches the single listener and clears the target.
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

public class MsgWarnActivity_ViewBinding<T extends MsgWarnActivity> implements Unbinder {
  protected T target;

  private View actionbarTvLeftView;

  @UiThread
  public MsgWarnActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is fetched once, cast, and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.actionbar_tv_left, "field 'mActionTitletv' and method 'onClick'");
    target.mActionTitletv = Utils.castView(view, R.id.actionbar_tv_left, "field 'mActionTitletv'", TextView.class);
    actionbarTvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mFuitRecyclerView = Utils.findRequiredViewAsType(source, R.id.fruit_recycler_view, "field 'mFuitRecyclerView'", RecyclerView.class);
    target.mFruitXRefreshView = Utils.findRequiredViewAsType(source, R.id.fruit_xrefreshview, "field 'mFruitXRefreshView'", XRefreshView.class);
    // The layout shown instead of the list when there is no data or a request fails.
    target.mEmptyLin = Utils.findRequiredViewAsType(source, R.id.date_empty_linearlaout, "field 'mEmptyLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionTitletv = null;
    target.mTitle = null;
    target.mFuitRecyclerView = null;
    target.mFruitXRefreshView = null;
    target.mEmptyLin = null;

    actionbarTvLeftView.setOnClickListener(null);
    actionbarTvLeftView = null;

    this.target = null;
  }
}
