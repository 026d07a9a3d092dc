/*
 * Connects FreightActivity to its layout. The constructor finds the back icon, title and radio
 * group in the source view and assigns them to the activity's fields, and it forwards clicks on
 * the back icon and the commit button to the activity's onClick. unbind nulls those fields,
 * detaches both listeners and clears the target, so any later unbind throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class FreightActivity_ViewBinding<T extends FreightActivity> implements Unbinder {
  protected T target;

  private View viewActionbarImgLeft;

  private View viewSupplyCommitBtn;

  @UiThread
  public FreightActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click source, so one lookup serves both, and castView
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgLeft' and method 'onClick'");
    target.mActionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgLeft'", ImageView.class);
    viewActionbarImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title id comes from com.go.chatlib.R, while the other ids use the imported
    // com.renvalor.nc.R.
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mActionbarTitle'", TextView.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    // The commit button only needs a listener, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.supply_commit_btn, "method 'onClick'");
    viewSupplyCommitBtn = view;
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
    // If the target is already null, unbind has run before and the call fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgLeft = null;
    target.mActionbarTitle = null;
    target.mRadiogroup = null;

    // Both listeners are removed so that, after unbind, the views stop holding the activity
    // through them.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewSupplyCommitBtn.setOnClickListener(null);
    viewSupplyCommitBtn = null;

    this.target = null;
  }
}
