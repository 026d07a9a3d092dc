/*
 * Connects WxmpActivity's annotated fields to views in the inflated layout and routes clicks on
 * the back image and the add button to its onClick. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it. unbind later clears those fields and the two
 * click listeners, so the target cannot be unbound twice.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.gs.widget.CircleImageView;

public class WxmpActivity_ViewBinding<T extends WxmpActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from exactly the view it was set on.
   */
  private View viewActionbarImgLeft;

  private View viewBtnAddAd;

  @UiThread
  public WxmpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mAbout_left' and method 'onClick'");
    target.mAbout_left = Utils.castView(view, R.id.actionbar_img_left, "field 'mAbout_left'", ImageView.class);
    viewActionbarImgLeft = view;
    // The debouncing wrapper drops a repeat click that arrives before the previous one has been
    // handled, then passes the view to the activity, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_ad, "field 'btn_add_ad' and method 'onClick'");
    target.btn_add_ad = Utils.castView(view, R.id.btn_add_ad, "field 'btn_add_ad'", Button.class);
    viewBtnAddAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.top_expire_day = Utils.findRequiredViewAsType(source, R.id.top_expire_day, "field 'top_expire_day'", LinearLayout.class);
    target.vip_expire_day = Utils.findRequiredViewAsType(source, R.id.vip_expire_day, "field 'vip_expire_day'", TextView.class);
    target.UserHeadIv = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.user_imgicon, "field 'UserHeadIv'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAbout_left = null;
    target.actionbarTvTitle = null;
    target.btn_add_ad = null;
    target.top_expire_day = null;
    target.vip_expire_day = null;
    target.UserHeadIv = null;

    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewBtnAddAd.setOnClickListener(null);
    viewBtnAddAd = null;

    this.target = null;
  }
}
