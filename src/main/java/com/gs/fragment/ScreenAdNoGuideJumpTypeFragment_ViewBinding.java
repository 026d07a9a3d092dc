/*
 * Wires the three option views of ScreenAdNoGuideJumpTypeFragment's layout to its @OnClick methods
 * and keeps them so unbind can remove their listeners. Each view is a required lookup, so a
 * missing id fails the binding.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class ScreenAdNoGuideJumpTypeFragment_ViewBinding<T extends ScreenAdNoGuideJumpTypeFragment> implements Unbinder {
  protected T target;

  private View takePhotoView;

  private View myPhotoalbumView;

  private View cancelView;

  @UiThread
  public ScreenAdNoGuideJumpTypeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.takephoto, "method 'TakePhoto'");
    takePhotoView = view;
    // The debouncing listener drops repeat taps that come before its reset, so each option fires
    // once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TakePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_Photoalbum, "method 'MyPhotoalbum'");
    myPhotoalbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyPhotoalbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'Cancel'");
    cancelView = view;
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
    // Throws if unbind runs twice, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener stops clicks on the old views from reaching the fragment.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    myPhotoalbumView.setOnClickListener(null);
    myPhotoalbumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
