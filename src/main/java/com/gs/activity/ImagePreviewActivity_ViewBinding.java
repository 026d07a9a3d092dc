/*
 * Binds ImagePreviewActivity's title and image fields to a layout and routes clicks on the back
 * image to target.onClick. unbind clears them and throws if called a second time.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class ImagePreviewActivity_ViewBinding<T extends ImagePreviewActivity> implements Unbinder {
  protected T target;

  private View actionbarImgLeftView;

  @UiThread
  public ImagePreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // R here is com.go.chatlib.R, so the remaining ids are written with com.renvalor.nc.R in full.
    target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'title'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.iv_image, "field 'iv_image'", ImageView.class);
    // The back image has no field, only a click handler; the view is kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    actionbarImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.iv_image = null;

    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;

    this.target = null;
  }
}
