/*
 * Binds DeliverActivity's views for ButterKnife. The constructor fills twelve view fields by id
 * and type. It wires the back icon and commit button to the activity's onClick through debouncing
 * listeners. unbind nulls the fields, removes both listeners and drops the target, so it works
 * only once per binder.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class DeliverActivity_ViewBinding<T extends DeliverActivity> implements Unbinder {
  protected T target;

  /**
   * Back icon, held only so unbind can detach its listener.
   */
  private View view2131689695;

  /**
   * Commit button, held for the same reason.
   */
  private View view2131689788;

  @UiThread
  public DeliverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in the message, if the id is missing from the layout or
    // the view is not of the given class.
    target.mPrivateDelicerLL = Utils.findRequiredViewAsType(source, R.id.private_delicer, "field 'mPrivateDelicerLL'", LinearLayout.class);
    target.mThirdPartyDelicerLL = Utils.findRequiredViewAsType(source, R.id.third_party_delicer, "field 'mThirdPartyDelicerLL'", LinearLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.deliver_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioA = Utils.findRequiredViewAsType(source, R.id.radio_a, "field 'mRadioA'", RadioButton.class);
    target.mRadioB = Utils.findRequiredViewAsType(source, R.id.radio_b, "field 'mRadioB'", RadioButton.class);
    target.mDeliverRecycle = Utils.findRequiredViewAsType(source, R.id.deliver_recycle, "field 'mDeliverRecycle'", RecyclerView.class);
    target.mDriverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'mDriverName'", EditText.class);
    target.mDriverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'mDriverPhone'", EditText.class);
    target.mCarNo = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'mCarNo'", EditText.class);
    target.mCarExterior = Utils.findRequiredViewAsType(source, R.id.car_exterior, "field 'mCarExterior'", EditText.class);
    target.mLoginsticsComPany = Utils.findRequiredViewAsType(source, R.id.logistics_company, "field 'mLoginsticsComPany'", EditText.class);
    target.mLoginsticsNumber = Utils.findRequiredViewAsType(source, R.id.logistics_number, "field 'mLoginsticsNumber'", EditText.class);
    // Views bound only for clicks use findRequiredView, because the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "method 'onClick'");
    view2131689695 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then forwards the view to the
    // activity's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    view2131689788 = view;
    // Forwarding the commit button through the same debounce keeps a quick double tap from running
    // the commit twice.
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
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the activity from holding views after unbinding.
    target.mPrivateDelicerLL = null;
    target.mThirdPartyDelicerLL = null;
    target.mRadioGroup = null;
    target.mRadioA = null;
    target.mRadioB = null;
    target.mDeliverRecycle = null;
    target.mDriverName = null;
    target.mDriverPhone = null;
    target.mCarNo = null;
    target.mCarExterior = null;
    target.mLoginsticsComPany = null;
    target.mLoginsticsNumber = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689788.setOnClickListener(null);
    view2131689788 = null;

    this.target = null;
  }
}
