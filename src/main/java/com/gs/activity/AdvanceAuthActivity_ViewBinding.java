/*
 * Butter Knife binding for AdvanceAuthActivity. The constructor assigns the title, expiry row,
 * expiry text and avatar fields, and gives the back arrow and the apply button debouncing
 * listeners that both call the activity's onClick. unbind nulls the four fields, detaches both
 * listeners and clears target; a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;
import com.gs.widget.CircleImageView;

public class AdvanceAuthActivity_ViewBinding<T extends AdvanceAuthActivity> implements Unbinder {
  protected T target;

  private View actionbarImgLeftView;

  /**
   * Neither clickable view has a field on the activity, so these two fields are the binding's only
   * references for removing their listeners in unbind.
   */
  private View validateRealBtnApplyView;

  @UiThread
  public AdvanceAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // actionbar_tv_title and user_imgicon resolve through chatlib's R. The remaining ids resolve
    // through com.renvalor.nc.R.
    target.backTv = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'backTv'", TextView.class);
    target.top_expire_day = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.top_expire_day, "field 'top_expire_day'", LinearLayout.class);
    target.vip_expire_day = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.vip_expire_day, "field 'vip_expire_day'", TextView.class);
    target.UserHeadIv = Utils.findRequiredViewAsType(source, R.id.user_imgicon, "field 'UserHeadIv'", CircleImageView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    actionbarImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The apply button is bound by listener only; onClick decides which action runs based on the
    // certification state.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.validate_real_btn_apply, "method 'onClick'");
    validateRealBtnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so reaching here with null means unbind was
    // already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.top_expire_day = null;
    target.vip_expire_day = null;
    target.UserHeadIv = null;

    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    validateRealBtnApplyView.setOnClickListener(null);
    validateRealBtnApplyView = null;

    this.target = null;
  }
}
