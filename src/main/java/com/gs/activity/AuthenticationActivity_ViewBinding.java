/*
 * Binds AuthenticationActivity to its layout. The constructor finds four required views, keeps
 * each in its own field, and gives every one a debouncing listener that forwards the tapped view
 * to target.onClick, where the view id picks the action. unbind detaches those listeners, drops
 * the views and then the target, so it can succeed only once for each binding.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind treats null as already cleared.
   */
  protected T target;

  /**
   * Each view field exists only so that unbind can remove the listener it was given.
   */
  private View viewActionbarImgLeft;

  private View viewRealNameIdentification;

  private View viewBusinessLicense;

  private View viewAdvanceAuth;

  @UiThread
  public AuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming the bound method in its
    // message.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "method 'onClick'");
    viewActionbarImgLeft = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has just handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_identification, "method 'onClick'");
    viewRealNameIdentification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license, "method 'onClick'");
    viewBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advance_auth, "method 'onClick'");
    viewAdvanceAuth = view;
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
    T target = this.target;
    // A second call fails here, because the last step below already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener captures target, so every listener is cleared before its view field is
    // released.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewRealNameIdentification.setOnClickListener(null);
    viewRealNameIdentification = null;
    viewBusinessLicense.setOnClickListener(null);
    viewBusinessLicense = null;
    viewAdvanceAuth.setOnClickListener(null);
    viewAdvanceAuth = null;

    this.target = null;
  }
}
