/*
 * Wires SupplyTimeReturnActivity's six fields to views in the inflated layout, and sends taps on
 * the back arrow and the commit button to the activity's onClick. Views from two resource classes
 * are used: the title and the list ids belong to the chat library, and the rest belong to the app.
 * The two clickable views are also kept in fields here so that unbind can detach their listeners
 * before it clears everything.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class SupplyTimeReturnActivity_ViewBinding<T extends SupplyTimeReturnActivity> implements Unbinder {
  protected T target;

  private View actionbarImgLeftView;

  private View supplyCommitBtnView;

  @UiThread
  public SupplyTimeReturnActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the listener. castView checks the type separately so
    // that a wrong view type is reported against the field name.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgLeft' and method 'onClick'");
    target.mActionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgLeft'", ImageView.class);
    actionbarImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both of these use the chat library's ids, matching the ids that the activity's annotations
    // name.
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mActionbarTitle'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.swipe_target, "field 'mRecycleView'", RecyclerView.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    target.mDayLinear = Utils.findRequiredViewAsType(source, R.id.day_linear, "field 'mDayLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.supply_commit_btn, "field 'mSupplyCommitBtn' and method 'onClick'");
    target.mSupplyCommitBtn = Utils.castView(view, R.id.supply_commit_btn, "field 'mSupplyCommitBtn'", Button.class);
    supplyCommitBtnView = view;
    // This is the same debounced listener that the back arrow uses. The activity's switch on view
    // id decides what the tap does.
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
    // target is set to null at the end of the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgLeft = null;
    target.mActionbarTitle = null;
    target.mRecycleView = null;
    target.mRadiogroup = null;
    target.mDayLinear = null;
    target.mSupplyCommitBtn = null;

    // Detaching a listener releases the anonymous class that captured target, so a view that
    // outlives the activity does not keep it reachable.
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    supplyCommitBtnView.setOnClickListener(null);
    supplyCommitBtnView = null;

    this.target = null;
  }
}
