/*
 * Connects BusinessLicenseActivity to its layout. The constructor finds seven required views by id
 * and stores them in the activity's fields. It then routes clicks on three views (back arrow,
 * upload area and apply button) to the activity's single onClick. unbind reverses this by nulling
 * those fields, the listeners and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class BusinessLicenseActivity_ViewBinding<T extends BusinessLicenseActivity> implements Unbinder {
  protected T target;

  /**
   * The three clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131689695;

  private View view2131689965;

  private View view2131689861;

  @UiThread
  public BusinessLicenseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type. The description
    // string names the field or method in that error.
    target.backTv = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'backTv'", TextView.class);
    target.mCameraIv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.camera_front_ic, "field 'mCameraIv'", ImageView.class);
    target.mCameraTv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.camera_front_tv, "field 'mCameraTv'", TextView.class);
    target.mWaitAuthentiLL = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.wait_authentication_ll, "field 'mWaitAuthentiLL'", LinearLayout.class);
    target.mAlreadyAuthentLL = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.already_authentication_ll, "field 'mAlreadyAuthentLL'", LinearLayout.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.company_name, "field 'mCompanyNameTv'", TextView.class);
    target.mCompanyResisterNo = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.company_register_no, "field 'mCompanyResisterNo'", TextView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    view2131689695 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onClick, and
    // onClick itself tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.upload_idcar_side, "method 'onClick'");
    view2131689965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.btn_apply, "method 'onClick'");
    view2131689861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared last, so this check is what stops a second unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.mCameraIv = null;
    target.mCameraTv = null;
    target.mWaitAuthentiLL = null;
    target.mAlreadyAuthentLL = null;
    target.mCompanyNameTv = null;
    target.mCompanyResisterNo = null;

    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689965.setOnClickListener(null);
    view2131689965 = null;
    view2131689861.setOnClickListener(null);
    view2131689861 = null;

    this.target = null;
  }
}
