/*
 * Connects ValidateRealNameActivity to its layout. The constructor looks up the title and two
 * input views and assigns them to the activity's fields. It then attaches debouncing click
 * listeners to the back image and the apply button, both calling the activity's onClick. The two
 * clicked views are kept so unbind can detach their listeners, null every bound field and clear
 * the target, after which a second unbind throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class ValidateRealNameActivity_ViewBinding<T extends ValidateRealNameActivity> implements Unbinder {
  protected T target;

  private View view2131689695;

  private View view2131689831;

  @UiThread
  public ValidateRealNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backTv = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'backTv'", TextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_name, "field 'mNameEt'", EditText.class);
    target.mIdNoEt = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_idno, "field 'mIdNoEt'", EditText.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    view2131689695 = view;
    // DebouncingOnClickListener filters rapid repeat taps, which keeps a double tap on apply from
    // starting the recorder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.validate_real_btn_apply, "method 'onClick'");
    view2131689831 = view;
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
    // target is nulled at the end of this method, so a repeat call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.mNameEt = null;
    target.mIdNoEt = null;

    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689831.setOnClickListener(null);
    view2131689831 = null;

    this.target = null;
  }
}
