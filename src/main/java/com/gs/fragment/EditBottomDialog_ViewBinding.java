/*
 * Finds the dialog's delete and cancel views and routes their clicks, through ButterKnife's
 * debouncing listener, to the dialog's Delete and Cancel methods. It keeps both views so that
 * unbind can remove their listeners and drop the references. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class EditBottomDialog_ViewBinding<T extends EditBottomDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the delete view.
   */
  private View view2131690607;

  /**
   * Kept only so unbind can detach the click listener from the cancel view.
   */
  private View view2131690608;

  @UiThread
  public EditBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delete, "method 'Delete'");
    view2131690607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Delete();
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners means a view clicked after unbinding no longer calls into the dialog.
    view2131690607.setOnClickListener(null);
    view2131690607 = null;
    view2131690608.setOnClickListener(null);
    view2131690608 = null;
  }
}
