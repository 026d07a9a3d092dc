/*
 * Fills CashRecordActivity's four view fields by id and sends clicks on the back image to its
 * onClick. The back image view is kept so unbind can detach its listener. unbind clears the fields
 * and that listener; if called again after target is cleared, it throws IllegalStateException.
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

public class CashRecordActivity_ViewBinding<T extends CashRecordActivity> implements Unbinder {
  protected T target;

  private View viewActionbarImgLeft;

  @UiThread
  public CashRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBillRecyclerView = Utils.findRequiredViewAsType(source, R.id.bill_recycler_view, "field 'mBillRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mCommEmptyLL = Utils.findRequiredViewAsType(source, R.id.date_empty_linearlaout, "field 'mCommEmptyLL'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'title'", TextView.class);
    // The back image has no field in the activity, so only its click listener is bound here. Its
    // view is kept in viewActionbarImgLeft for unbind.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "method 'onClick'");
    viewActionbarImgLeft = view;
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

    target.mBillRecyclerView = null;
    target.mXRefreshView = null;
    target.mCommEmptyLL = null;
    target.title = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // listener that captures the activity.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;

    this.target = null;
  }
}
