package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

/**
 * Binds only the title bar: the back icon as a field and click target, and the title text. Either
 * lookup throws IllegalStateException if the layout lacks the id.
 */
public class BillManagerActivity_ViewBinding<T extends BillManagerActivity> implements Unbinder {
  protected T target;

  private View actionbarImgLeftView;

  @UiThread
  public BillManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    actionbarImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws, so unbinding must happen exactly once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgBack = null;
    target.mTitle = null;

    // Removing the listener stops the view from holding the activity through it.
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;

    this.target = null;
  }
}
