/*
 * Wires the six option views of ScreenAdJumpTypeFragment's layout to its @OnClick methods using
 * ButterKnife's debouncing listeners, and keeps each view so unbind can detach its listener. Every
 * view is looked up as required, so a layout missing any of the six ids throws while binding.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class ScreenAdJumpTypeFragment_ViewBinding<T extends ScreenAdJumpTypeFragment> implements Unbinder {
  protected T target;

  /**
   * The views are kept only so unbind can remove their click listeners.
   */
  private View takePhotoView;

  private View myPhotoalbumView;

  private View screenAdView;

  private View vipView;

  private View proxyView;

  private View cancelView;

  @UiThread
  public ScreenAdJumpTypeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.takephoto, "method 'TakePhoto'");
    takePhotoView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted reset runs,
    // so a quick double tap does not call the handler twice.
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
    view = Utils.findRequiredView(source, R.id.screen_ad, "method 'screenAd'");
    screenAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip, "method 'vip'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vip();
      }
    });
    view = Utils.findRequiredView(source, R.id.proxy, "method 'proxy'");
    proxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.proxy();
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
    // target is cleared first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners breaks the link from the views back to the fragment.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    myPhotoalbumView.setOnClickListener(null);
    myPhotoalbumView = null;
    screenAdView.setOnClickListener(null);
    screenAdView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    proxyView.setOnClickListener(null);
    proxyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
