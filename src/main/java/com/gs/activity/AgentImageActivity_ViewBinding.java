/*
 * Binds the back icon, the title and the introduction image of AgentImageActivity, and sends
 * clicks on the icon and the image to its onClick. The constructor requires all three ids in the
 * layout. unbind() clears the fields and both listeners once and throws IllegalStateException if
 * it is called again.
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

import com.renvalor.nc.R;

public class AgentImageActivity_ViewBinding<T extends AgentImageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the listeners from these views.
   */
  private View viewActionbarImgLeft;

  private View viewProxyImage;

  @UiThread
  public AgentImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    viewActionbarImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title id comes from the chat library's R class, not the app's.
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    // The image is both a field and a click target; a tap on it opens the application screen
    // through onClick.
    view = Utils.findRequiredView(source, R.id.proxy_image, "field 'proxyImage' and method 'onClick'");
    target.proxyImage = Utils.castView(view, R.id.proxy_image, "field 'proxyImage'", ImageView.class);
    viewProxyImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionbarImgLeft = null;
    target.actionbarTvTitle = null;
    target.proxyImage = null;

    // The listeners capture target, so they are removed to stop the views from referring back to
    // the activity.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewProxyImage.setOnClickListener(null);
    viewProxyImage = null;
    this.target = null;
  }
}
