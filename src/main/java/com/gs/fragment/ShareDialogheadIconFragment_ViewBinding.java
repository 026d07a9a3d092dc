/*
 * Connects the dialog's three buttons to its TakePhoto, MyPhotoalbum and Cancel methods, and
 * disconnects them on unbind. The constructor keeps each button in a field so that unbind can
 * remove exactly the listeners it set. target is cleared last, so a second unbind throws.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class ShareDialogheadIconFragment_ViewBinding<T extends ShareDialogheadIconFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the take-photo button's listener.
   */
  private View view2131690714;

  private View view2131690715;

  private View view2131690608;

  @UiThread
  public ShareDialogheadIconFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.takephoto, "method 'TakePhoto'");
    view2131690714 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the next main-thread
    // frame, so a fast double tap calls TakePhoto only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TakePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_Photoalbum, "method 'MyPhotoalbum'");
    view2131690715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyPhotoalbum();
      }
    });
    // The cancel button leads to Cancel, which also notifies the listener before dismissing the
    // dialog.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'Cancel'");
    view2131690608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its field is cleared, so the views no longer hold callbacks
    // into the target.
    view2131690714.setOnClickListener(null);
    view2131690714 = null;
    view2131690715.setOnClickListener(null);
    view2131690715 = null;
    view2131690608.setOnClickListener(null);
    view2131690608 = null;

    this.target = null;
  }
}
