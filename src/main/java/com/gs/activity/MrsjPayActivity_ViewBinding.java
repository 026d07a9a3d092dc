/*
 * Binds the MrsjPayActivity layout's views into the activity's fields and sends clicks on the back
 * image and the apply button to the activity's onClick. The constructor runs on the UI thread
 * against an already inflated view tree. Each lookup is required, so a missing id or a wrong view
 * type throws at bind time instead of leaving a null field. unbind clears the target fields, then
 * detaches the two listeners it kept, then drops the target so that a second unbind throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class MrsjPayActivity_ViewBinding<T extends MrsjPayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, since the activity field pointing at the
   * same view is nulled first.
   */
  private View actionbarImgLeftView;

  private View btnApplyView;

  @UiThread
  public MrsjPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    actionbarImgLeftView = view;
    // The debouncing listener ignores a further click until the first has been handled, so a quick
    // double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title id comes from com.go.chatlib.R rather than the imported app R, so the title view
    // is looked up by that library's resource id.
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aLipayRb = Utils.findRequiredViewAsType(source, R.id.alipay_rb, "field 'aLipayRb'", RadioButton.class);
    target.mWecharRb = Utils.findRequiredViewAsType(source, R.id.wechar_rb, "field 'mWecharRb'", RadioButton.class);
    target.now_price = Utils.findRequiredViewAsType(source, R.id.now_price, "field 'now_price'", TextView.class);
    target.now_hour = Utils.findRequiredViewAsType(source, R.id.now_hour, "field 'now_hour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared, which makes unbind usable exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionbarImgLeft = null;
    target.actionbarTvTitle = null;
    target.btnApply = null;
    target.aLipayRb = null;
    target.mWecharRb = null;
    target.now_price = null;
    target.now_hour = null;

    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;

    this.target = null;
  }
}
