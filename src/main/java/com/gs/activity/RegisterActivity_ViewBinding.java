/*
 * Wires RegisterActivity's views from a layout root. The constructor looks up each required view
 * by id, stores it into the activity's fields, and attaches debouncing click listeners that all
 * forward to the single target.onClick, which tells the views apart by id. The five clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind may run only once after construction: it clears the activity's fields and the listeners,
 * then drops the target, so a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

/**
 * Generic over the activity type, so a subclass of RegisterActivity can be bound by the same code;
 * it stays usable until unbind is called.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind; a null value here is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * These view fields exist only so unbind can remove the click listeners; nothing else reads
   * them.
   */
  private View viewActionbarImgLeft;

  private View viewRegisterBtnVcode;

  private View viewRegisterTvAgreenment;

  private View viewPrivacyTvAgreenment;

  private View viewRegisterBtnRegister;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent under source, so a
    // layout missing any of these views stops binding at that view instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'left' and method 'onClick'");
    target.left = Utils.castView(view, R.id.actionbar_img_left, "field 'left'", ImageView.class);
    viewActionbarImgLeft = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a double
    // tap on back, get-code or register reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title and checkbox ids come from the chatlib module's R, unlike the other ids, but the
    // views must still be inside the same source layout.
    target.title = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'title'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.register_et_mobile, "field 'mobile'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.register_et_password, "field 'mPassword'", EditText.class);
    target.mVcode = Utils.findRequiredViewAsType(source, R.id.register_et_vcode, "field 'mVcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn_vcode, "field 'mVcode_btn' and method 'onClick'");
    target.mVcode_btn = Utils.castView(view, R.id.register_btn_vcode, "field 'mVcode_btn'", Button.class);
    viewRegisterBtnVcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInvitationCodeEt = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'mInvitationCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_agreenment, "field 'mRegisterAgreementTv' and method 'onClick'");
    target.mRegisterAgreementTv = Utils.castView(view, R.id.register_tv_agreenment, "field 'mRegisterAgreementTv'", TextView.class);
    viewRegisterTvAgreenment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEyeCb = Utils.findRequiredViewAsType(source, R.id.eye_cb, "field 'mEyeCb'", CheckBox.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    // Only a listener is attached here; RegisterActivity has no field for this view or the
    // register button, so the references kept in this object are all that unbind has.
    view = Utils.findRequiredView(source, R.id.privacy_tv_agreenment, "method 'onClick'");
    viewPrivacyTvAgreenment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_register, "method 'onClick'");
    viewRegisterBtnRegister = view;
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
    // A second unbind finds the target already cleared and throws instead of failing on the null
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields lets the views be collected even if the activity object
    // outlives its layout.
    target.left = null;
    target.title = null;
    target.mobile = null;
    target.mPassword = null;
    target.mVcode = null;
    target.mVcode_btn = null;
    target.mInvitationCodeEt = null;
    target.mRegisterAgreementTv = null;
    target.mEyeCb = null;
    target.mCheckbox = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the target and would keep it reachable through the views.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewRegisterBtnVcode.setOnClickListener(null);
    viewRegisterBtnVcode = null;
    viewRegisterTvAgreenment.setOnClickListener(null);
    viewRegisterTvAgreenment = null;
    viewPrivacyTvAgreenment.setOnClickListener(null);
    viewPrivacyTvAgreenment = null;
    viewRegisterBtnRegister.setOnClickListener(null);
    viewRegisterBtnRegister = null;

    this.target = null;
  }
}
