/*
 * Binds the real-name page's views to fields of a RealNameActivity and sends clicks on the back
 * view to its onClick. The constructor looks up six views, stores them on the target and attaches
 * one debouncing listener, keeping that view so unbind can detach it later. unbind nulls the
 * target's fields, removes the listener and clears the target, so it can succeed only once.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
  protected T target;

  /**
   * The back view is the only one with a listener, so it is the only view kept here for unbind.
   */
  private View actionbarImgLeftView;

  @UiThread
  public RealNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mActionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'", TextView.class);
    // The view is found and then cast separately because it serves as the mRealNameLeft field and
    // also as the listener owner; either step throws, naming the field, if the id is missing or
    // the type does not match.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "field 'mRealNameLeft' and method 'onClick'");
    target.mRealNameLeft = Utils.castView(view, com.renvalor.nc.R.id.actionbar_img_left, "field 'mRealNameLeft'", ImageView.class);
    actionbarImgLeftView = view;
    // The debouncing listener drops rapid repeat taps, so finish is not reached several times from
    // one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNameTextView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.name_TextView, "field 'mNameTextView'", TextView.class);
    target.mRealNameTv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.real_name_tv_real_name, "field 'mRealNameTv'", TextView.class);
    target.mIdCardTextView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.IDCard_TextView, "field 'mIdCardTextView'", TextView.class);
    target.mIdentityNoTv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.real_name_tv_identity_no, "field 'mIdentityNoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after a successful unbind throws here, since the target was set to null
    // at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarTvTitle = null;
    target.mRealNameLeft = null;
    target.mNameTextView = null;
    target.mRealNameTv = null;
    target.mIdCardTextView = null;
    target.mIdentityNoTv = null;

    // Removing the listener releases its captured reference to the activity before this object
    // drops its own.
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;

    this.target = null;
  }
}
