/*
 * Connects ContactPrivacyActivity's seven annotated fields and its back-button handler to views in
 * the layout and later disconnects them. The constructor looks up each required view, stores it in
 * the matching field, and forwards back-button clicks to target.onClick through a debouncing
 * listener. unbind nulls every field, removes the listener and drops the target, and throws if
 * called again. Field ids come from two resource classes, the chatlib R imported here and the
 * fully qualified com.renvalor.nc.R.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class ContactPrivacyActivity_ViewBinding<T extends ContactPrivacyActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept so unbind can remove its click listener.
   */
  private View view2131689695;

  @UiThread
  public ContactPrivacyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.tv_head_title = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    target.tv_allowed = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_allowed, "field 'tv_allowed'", TextView.class);
    // The back button is looked up once and used both as the actionbarImgLeft field and as the
    // click target.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    // castView checks that the found view really is an ImageView before assigning it to the field.
    target.actionbarImgLeft = Utils.castView(view, com.renvalor.nc.R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox and title are resolved through the imported chatlib R, the other views through
    // com.renvalor.nc.R.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.checkbox_advice = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.checkbox_advice, "field 'checkbox_advice'", CheckBox.class);
    target.ll_advice = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ll_advice, "field 'll_advice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than acting on a target that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionbarTvTitle = null;
    target.tv_head_title = null;
    target.tv_allowed = null;
    target.actionbarImgLeft = null;
    target.mCheckBox = null;
    target.checkbox_advice = null;
    target.ll_advice = null;

    view2131689695.setOnClickListener(null);
    view2131689695 = null;

    this.target = null;
  }
}
