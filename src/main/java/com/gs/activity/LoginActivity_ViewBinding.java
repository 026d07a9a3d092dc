/*
 * Wires LoginActivity's views to its fields and sends clicks on nine views to the activity's
 * single onClick(View) method. The constructor needs the inflated layout in source, because every
 * Utils.findRequiredView lookup throws when an id is absent or the view has a different type. Each
 * clickable view is also kept in a private field so that unbind can later remove its listener.
 * unbind then nulls the target's fields and the stored target, so a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value means the bindings are
   * already released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener and drop the reference; the other private
   * View fields, including viewSecondTest, serve the same purpose.
   */
  private View viewResetPassword;

  private View viewActionbarLeft;

  private View viewLogin;

  private View viewShowUserName;

  private View viewRegister;

  private View viewRegisterAgreement;

  private View viewPrivacyAgreement;

  private View viewFirstTest;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mUserName_edt = Utils.findRequiredViewAsType(source, R.id.login_et_username, "field 'mUserName_edt'", EditText.class);
    target.mPassword_edt = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'mPassword_edt'", EditText.class);
    // The title id comes from the chat library's R class rather than the app's, so the action bar
    // from that library must be part of source.
    target.view_title = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'view_title'", TextView.class);
    // This view is both the mRestPassword field and a click source, so it is looked up once with
    // findRequiredView and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.login_btn_reset_password, "field 'mRestPassword' and method 'onClick'");
    target.mRestPassword = Utils.castView(view, R.id.login_btn_reset_password, "field 'mRestPassword'", TextView.class);
    viewResetPassword = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a fast double tap reaches onClick once; all nine listeners forward the raw view,
    // so onClick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are bound as fields only and get no listener, so unbind just nulls them.
    target.mEyeCb = Utils.findRequiredViewAsType(source, R.id.eye_cb, "field 'mEyeCb'", CheckBox.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mLlTestButtons = Utils.findRequiredView(source, R.id.ll_test_buttons, "field 'mLlTestButtons'");
    // From here on the views are click sources only, and the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "method 'onClick'");
    viewActionbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_iv_show_user_name, "method 'onClick'");
    viewShowUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_agreenment, "method 'onClick'");
    viewRegisterAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_tv_agreenment, "method 'onClick'");
    viewPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_qym, "method 'onClick'");
    viewFirstTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_xyq, "method 'onClick'");
    viewSecondTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  private View viewSecondTest;

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mUserName_edt = null;
    target.mPassword_edt = null;
    target.view_title = null;
    target.mRestPassword = null;
    target.mEyeCb = null;
    target.mCheckbox = null;
    target.mLlTestButtons = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // anonymous listeners that capture target.
    viewResetPassword.setOnClickListener(null);
    viewResetPassword = null;
    viewActionbarLeft.setOnClickListener(null);
    viewActionbarLeft = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewShowUserName.setOnClickListener(null);
    viewShowUserName = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewRegisterAgreement.setOnClickListener(null);
    viewRegisterAgreement = null;
    viewPrivacyAgreement.setOnClickListener(null);
    viewPrivacyAgreement = null;
    viewFirstTest.setOnClickListener(null);
    viewFirstTest = null;
    viewSecondTest.setOnClickListener(null);
    viewSecondTest = null;

    // Cleared last, so the null check above can mark the binding as released.
    this.target = null;
  }
}
