/*
 * Wires the call and cancel views of a CallPhoneDialog's layout to its TakePhoto and Cancel
 * methods through debouncing click listeners, and unbind detaches them again. The constructor must
 * run on the UI thread with the inflated layout as source, and unbind may run only once.
 */
package com.gs.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class CallPhoneDialog_ViewBinding<T extends CallPhoneDialog> implements Unbinder {
  protected T target;

  private View view2131690713;

  private View view2131690608;

  @UiThread
  public CallPhoneDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the bound method in the
    // message.
    view = Utils.findRequiredView(source, R.id.call_phone_tv, "method 'TakePhoto'");
    view2131690713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TakePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'Cancel'");
    view2131690608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listeners and view references lets the dialog and its views be released after
    // unbind.
    view2131690713.setOnClickListener(null);
    view2131690713 = null;
    view2131690608.setOnClickListener(null);
    view2131690608 = null;

    this.target = null;
  }
}
