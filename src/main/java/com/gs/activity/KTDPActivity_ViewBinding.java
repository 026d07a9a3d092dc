/*
 * Wires a KTDPActivity instance to the views of an already inflated layout and later releases
 * them. The constructor looks up each view by resource id inside the source view and stores it in
 * the matching target field. For six of those views it also installs a click listener that
 * forwards to target.onClick, and keeps the view in a private field so unbind can detach that
 * listener. unbind may run once after construction: it clears the target fields, removes the
 * listeners and drops the target reference.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.gs.widget.CircleImageView;

/**
 * The type parameter lets any subclass of KTDPActivity reuse this binder while target keeps its
 * own type.
 */
public class KTDPActivity_ViewBinding<T extends KTDPActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the five view fields below exist
   * for the same reason for their own views.
   */
  private View view2131689695;

  private View view2131689849;

  private View view2131689853;

  private View view2131689857;

  private View view2131689825;

  private View view2131689769;

  /**
   * Any id missing from the layout makes findRequiredView throw, and a view of the wrong widget
   * class makes castView throw, so the layout must contain every id used here with matching types.
   */
  @UiThread
    public KTDPActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    view2131689695 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches target.onClick once; all six views share that one
    // onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id, and those for the checkbox and the user icon below, come from the com.go.chatlib
    // resource class rather than the app's own R, so the layout has to include views declared with
    // those ids.
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zero, "field 'll_zero' and method 'onClick'");
    target.ll_zero = Utils.castView(view, R.id.ll_zero, "field 'll_zero'", LinearLayout.class);
    view2131689849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'll_one' and method 'onClick'");
    target.ll_one = Utils.castView(view, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    view2131689853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'll_two' and method 'onClick'");
    target.ll_two = Utils.castView(view, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    view2131689857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_zero_hour = Utils.findRequiredViewAsType(source, R.id.tv_zero_hour, "field 'tv_zero_hour'", TextView.class);
    target.tv_zero_price = Utils.findRequiredViewAsType(source, R.id.tv_zero_price, "field 'tv_zero_price'", TextView.class);
    target.tv_zero_old_price = Utils.findRequiredViewAsType(source, R.id.tv_zero_old_price, "field 'tv_zero_old_price'", TextView.class);
    target.tv_one_hour = Utils.findRequiredViewAsType(source, R.id.tv_one_hour, "field 'tv_one_hour'", TextView.class);
    target.tv_one_price = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tv_one_price'", TextView.class);
    target.tv_one_old_price = Utils.findRequiredViewAsType(source, R.id.tv_one_old_price, "field 'tv_one_old_price'", TextView.class);
    target.tv_two_hour = Utils.findRequiredViewAsType(source, R.id.tv_two_hour, "field 'tv_two_hour'", TextView.class);
    target.tv_two_price = Utils.findRequiredViewAsType(source, R.id.tv_two_price, "field 'tv_two_price'", TextView.class);
    target.tv_two_old_price = Utils.findRequiredViewAsType(source, R.id.tv_two_old_price, "field 'tv_two_old_price'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.top_expire_day = Utils.findRequiredViewAsType(source, R.id.top_expire_day, "field 'top_expire_day'", LinearLayout.class);
    target.ll_agree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'll_agree'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_ad, "field 'btn_add_ad' and method 'onClick'");
    target.btn_add_ad = Utils.castView(view, R.id.btn_add_ad, "field 'btn_add_ad'", Button.class);
    view2131689825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.UserHeadIv = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.user_imgicon, "field 'UserHeadIv'", CircleImageView.class);
    target.vip_expire_day = Utils.findRequiredViewAsType(source, R.id.vip_expire_day, "field 'vip_expire_day'", TextView.class);
    // This view gets a click handler but no field in the target, so this private field is its only
    // stored reference, used by unbind to remove the listener.
    view = Utils.findRequiredView(source, R.id.register_tv_agreenment, "method 'onClick'");
    view2131689769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call leaves this.target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionbarImgLeft = null;
    target.actionbarTvTitle = null;
    target.ll_zero = null;
    target.ll_one = null;
    target.ll_two = null;
    target.tv_zero_hour = null;
    target.tv_zero_price = null;
    target.tv_zero_old_price = null;
    target.tv_one_hour = null;
    target.tv_one_price = null;
    target.tv_one_old_price = null;
    target.tv_two_hour = null;
    target.tv_two_price = null;
    target.tv_two_old_price = null;
    target.checkBox = null;
    target.top_expire_day = null;
    target.ll_agree = null;
    target.ll_price = null;
    target.btn_add_ad = null;
    target.UserHeadIv = null;
    target.vip_expire_day = null;

    // Each anonymous listener captures target, so clearing it breaks the reference from the view
    // back to the activity.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689849.setOnClickListener(null);
    view2131689849 = null;
    view2131689853.setOnClickListener(null);
    view2131689853 = null;
    view2131689857.setOnClickListener(null);
    view2131689857 = null;
    view2131689825.setOnClickListener(null);
    view2131689825 = null;
    view2131689769.setOnClickListener(null);
    view2131689769 = null;

    // Marks the binder as cleared so a repeated unbind fails fast on the null check instead of
    // calling setOnClickListener on the already nulled view fields.
    this.target = null;
  }
}
