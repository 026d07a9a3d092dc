/*
 * The constructor resolves each required view from source into the activity's fields, and
 * ButterKnife's Utils throws when an id is missing or the view has the wrong type. The three
 * clickable views are also kept in private fields so unbind can detach their listeners later.
 * unbind reverses everything: it nulls the target's fields, removes the listeners, then drops the
 * target, and a second call throws IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

/**
 * Binds eight views and routes three clicks to target.onClick. The title id comes from the
 * imported com.go.chatlib.R and the rest from com.renvalor.nc.R, the same ids used by the
 * activity's annotations.
 */
public class PayPwdCreateActivity_ViewBinding<T extends PayPwdCreateActivity> implements Unbinder {
  protected T target;

  private View getvcodeBtnView;

  private View nextBtnView;

  private View backView;

  @UiThread
  public PayPwdCreateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mActionTitletv = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mActionTitletv'", TextView.class);
    target.actionbarTvRight = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.actionbar_tv_right, "field 'actionbarTvRight'", TextView.class);
    target.alterTradePwdPhone = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.alter_trade_pwd_phone, "field 'alterTradePwdPhone'", EditText.class);
    target.phoneNumLl = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.phone_num_ll, "field 'phoneNumLl'", LinearLayout.class);
    target.alterTradePwdVcodeEt = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.alter_trade_pwd_vcode_et, "field 'alterTradePwdVcodeEt'", EditText.class);
    // The view is looked up as a plain View first because the same view also receives a listener;
    // castView then checks that it is a Button before it is stored in the field.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.alter_trade_pwd_getvcode_btn, "field 'alterTradePwdGetvcodeBtn' and method 'onClick'");
    target.alterTradePwdGetvcodeBtn = Utils.castView(view, com.renvalor.nc.R.id.alter_trade_pwd_getvcode_btn, "field 'alterTradePwdGetvcodeBtn'", Button.class);
    getvcodeBtnView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to target.onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verificationLl = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.verification_ll, "field 'verificationLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.alt_trade_pwd_next_btn, "field 'altTradePwdNextBtn' and method 'onClick'");
    target.altTradePwdNextBtn = Utils.castView(view, com.renvalor.nc.R.id.alt_trade_pwd_next_btn, "field 'altTradePwdNextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back arrow has no field in the activity, so only its click listener and saved reference
    // are set up.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    backView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionTitletv = null;
    target.actionbarTvRight = null;
    target.alterTradePwdPhone = null;
    target.phoneNumLl = null;
    target.alterTradePwdVcodeEt = null;
    target.alterTradePwdGetvcodeBtn = null;
    target.verificationLl = null;
    target.altTradePwdNextBtn = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // target, after unbinding.
    getvcodeBtnView.setOnClickListener(null);
    getvcodeBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Clearing target last makes a repeat unbind hit the IllegalStateException check above.
    this.target = null;
  }
}
