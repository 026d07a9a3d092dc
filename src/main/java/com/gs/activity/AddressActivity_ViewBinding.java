/*
 * Butter Knife binding for AddressActivity. The constructor finds the address text, the back arrow
 * and the title, and routes back-arrow clicks through a debouncing listener to the activity's
 * onClick. unbind nulls the three fields and detaches that listener, and throws if it runs twice.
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

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back arrow's listener after the activity's own field for it has
   * been nulled.
   */
  private View actionbarImgLeftView;

  @UiThread
  public AddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgLeft' and method 'onClick'");
    target.mActionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgLeft'", ImageView.class);
    actionbarImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This title id comes from com.go.chatlib.R, unlike the other two ids.
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mActionbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAddress = null;
    target.mActionbarImgLeft = null;
    target.mActionbarTitle = null;

    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;

    this.target = null;
  }
}
