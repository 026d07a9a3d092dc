/*
 * Connects VipDetailActivity's annotated fields and click handler to the views in a given source
 * view. The constructor looks each view up by id, casts it to the field's type and stores it on
 * the target. The back arrow also gets a debounced listener that forwards the click to
 * target.onClick. unbind reverses this: it nulls the fields, detaches the listener and drops the
 * target, so a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.gs.widget.CircleImageView;

public class VipDetailActivity_ViewBinding<T extends VipDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the back arrow's click listener.
   */
  private View view2131689695;

  @UiThread
  public VipDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source; the quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two ids come from the chat library's R, matching the R used for them in
    // VipDetailActivity.
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.UserHeadIv = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.user_imgicon, "field 'UserHeadIv'", CircleImageView.class);
    target.vip_expire_day = Utils.findRequiredViewAsType(source, R.id.vip_expire_day, "field 'vip_expire_day'", TextView.class);
    target.vip_top = Utils.findRequiredViewAsType(source, R.id.vip_top, "field 'vip_top'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_hot_search = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'll_hot_search'", LinearLayout.class);
    target.ll_daily_opportunity = Utils.findRequiredViewAsType(source, R.id.ll_daily_opportunity, "field 'll_daily_opportunity'", LinearLayout.class);
    target.ll_accurate_push = Utils.findRequiredViewAsType(source, R.id.ll_accurate_push, "field 'll_accurate_push'", LinearLayout.class);
    target.ll_exclusive_promotion = Utils.findRequiredViewAsType(source, R.id.ll_exclusive_promotion, "field 'll_exclusive_promotion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping references to the views after unbinding.
    target.actionbarImgLeft = null;
    target.actionbarTvTitle = null;
    target.UserHeadIv = null;
    target.vip_expire_day = null;
    target.vip_top = null;
    target.tv_vip = null;
    target.ll_top = null;
    target.ll_hot_search = null;
    target.ll_daily_opportunity = null;
    target.ll_accurate_push = null;
    target.ll_exclusive_promotion = null;

    view2131689695.setOnClickListener(null);
    view2131689695 = null;

    // Cleared last, so any later unbind call hits the guard above.
    this.target = null;
  }
}
