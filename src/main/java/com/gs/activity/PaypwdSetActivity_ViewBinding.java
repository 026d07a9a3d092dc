/*
 * Binds PaypwdSetActivity's title and password-label text views and attaches debouncing click
 * listeners to the back, alter and retrieve views. All three forward to the one target.onClick,
 * which tells them apart by view id. The three clickable views are held here so unbind can remove
 * their listeners. unbind clears both fields and the target, and a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class PaypwdSetActivity_ViewBinding<T extends PaypwdSetActivity> implements Unbinder {
  protected T target;

  private View view2131689696;

  private View view2131690304;

  private View view2131690305;

  @UiThread
  public PaypwdSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Ids come from two R classes, chatlib for the title and the app for the label; a missing one
    // makes findRequiredViewAsType throw.
    target.mActionTitletv = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mActionTitletv'", TextView.class);
    target.mSetPwdTv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.set_pwd_tv, "field 'mSetPwdTv'", TextView.class);
    View view;
    // Only a method is bound to this view, so no target field receives it; this class keeps the
    // sole reference.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_tv_left, "method 'onClick'");
    view2131689696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.paypwd_alter_ll, "method 'onClick'");
    view2131690304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.paypwd_retrieve_ll, "method 'onClick'");
    view2131690305 = view;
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
    // A null target means unbind already ran, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionTitletv = null;
    target.mSetPwdTv = null;

    // Each listener is detached before its view reference is cleared, since the listener captures
    // the activity.
    view2131689696.setOnClickListener(null);
    view2131689696 = null;
    view2131690304.setOnClickListener(null);
    view2131690304 = null;
    view2131690305.setOnClickListener(null);
    view2131690305 = null;

    this.target = null;
  }
}
