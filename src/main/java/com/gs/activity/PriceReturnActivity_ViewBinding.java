/*
 * Binds PriceReturnActivity's views and routes clicks on the back icon, the unit row and the
 * commit button to its onClick. The constructor keeps each clickable view in its own field so
 * unbind can later remove the listener it set. unbind then nulls the activity's fields and those
 * views.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class PriceReturnActivity_ViewBinding<T extends PriceReturnActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener. All three view fields are set together in
   * the constructor.
   */
  private View actionbarImgLeftView;

  private View unitLlView;

  private View commitBtnView;

  @UiThread
  public PriceReturnActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.actionbar_tv_title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbar_tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, com.renvalor.nc.R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    actionbarImgLeftView = view;
    // DebouncingOnClickListener drops repeated clicks made in quick succession, so a fast double
    // tap calls onClick once. clicked is the tapped view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTextUnit = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.unit_tv, "field 'mTextUnit'", TextView.class);
    target.mUnitAtLeast = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.unit_atLeast, "field 'mUnitAtLeast'", TextView.class);
    target.mPriceEt = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.price, "field 'mPriceEt'", EditText.class);
    target.mBatch = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.batch, "field 'mBatch'", TextView.class);
    // The unit row has no field on the activity. It is looked up only so the click handler can be
    // attached.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.unit_ll, "method 'onClick'");
    unitLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.commit_btn, "method 'onClick'");
    commitBtnView = view;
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

    target.actionbar_tv_title = null;
    target.mActionbarImgBack = null;
    target.mTextUnit = null;
    target.mUnitAtLeast = null;
    target.mPriceEt = null;
    target.mBatch = null;

    // Detaching removes the anonymous listeners, which hold the activity, so the views no longer
    // refer to it.
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    unitLlView.setOnClickListener(null);
    unitLlView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    this.target = null;
  }
}
