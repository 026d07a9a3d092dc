/*
 * Connects the security center screen's views to its activity. The constructor looks up seventeen
 * views in the source hierarchy and stores six of them in the activity's fields. It attaches a
 * debouncing click listener to sixteen of them, and each listener forwards to the activity's
 * single onClick(View), which must tell them apart by view id. Each clickable view is also kept in
 * a private field so that unbind() can remove its listener later. unbind() may run once per
 * instance; a second call throws IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

/**
 * T is bounded by SecurityCenterActivity, so the same binding can fill the fields and call onClick
 * on any subclass of that activity.
 */
public class SecurityCenterActivity_ViewBinding<T extends SecurityCenterActivity> implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind(); a null value means the bindings have
   * already been cleared.
   */
  protected T target;

  /**
   * This field and the other fifteen View fields below hold each view that got a click listener,
   * so that unbind() can detach that listener and release the view.
   */
  private View view2131690450;

  private View view2131689695;

  private View view2131690437;

  private View view2131690449;

  private View view2131690442;

  private View view2131690436;

  private View view2131690441;

  private View view2131690433;

  private View view2131690445;

  private View view2131690446;

  private View view2131690447;

  private View view2131690448;

  private View view2131690439;

  private View view2131690440;

  private View view2131690443;

  private View view2131690444;

  @UiThread
  public SecurityCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only names the bound field and method, and it is used in the
    // exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.exit_bt, "field 'exitBt' and method 'onClick'");
    target.exitBt = Utils.castView(view, R.id.exit_bt, "field 'exitBt'", Button.class);
    view2131690450 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_center_ll_set_password, "field 'mSetPassword' and method 'onClick'");
    target.mSetPassword = Utils.castView(view, R.id.security_center_ll_set_password, "field 'mSetPassword'", LinearLayout.class);
    view2131690437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mHeaderCiv is only stored, with no listener; taps on the header area are handled by the
    // head_icon_linearlayout row bound further down.
    target.mHeaderCiv = Utils.findRequiredViewAsType(source, R.id.my_header_civ, "field 'mHeaderCiv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_aboutus, "field 'setAboutUs' and method 'onClick'");
    target.setAboutUs = Utils.castView(view, R.id.setting_aboutus, "field 'setAboutUs'", LinearLayout.class);
    view2131690449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_set_ll, "field 'mAccountSet' and method 'onClick'");
    target.mAccountSet = Utils.castView(view, R.id.account_set_ll, "field 'mAccountSet'", LinearLayout.class);
    view2131690442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound only for clicks, so the activity holds no field for them
    // and sees them only as the View argument of onClick.
    view = Utils.findRequiredView(source, R.id.update_login_phone, "method 'onClick'");
    view2131690436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_linear, "method 'onClick'");
    view2131690441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_icon_linearlayout, "method 'onClick'");
    view2131690433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_set_ll, "method 'onClick'");
    view2131690445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_privacy_set_ll, "method 'onClick'");
    view2131690446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_application_note, "method 'onClick'");
    view2131690447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_third_platform, "method 'onClick'");
    view2131690448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transaction_pwd_ll, "method 'onClick'");
    view2131690439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.superior_proxy_ll, "method 'onClick'");
    view2131690440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_privacy_set_ll, "method 'onClick'");
    view2131690443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push_set, "method 'onClick'");
    view2131690444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), which would otherwise dereference the view fields after
    // they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the six activity fields releases the views from the activity and makes any later
    // use of them there fail with a NullPointerException.
    target.exitBt = null;
    target.actionbarImgLeft = null;
    target.mSetPassword = null;
    target.mHeaderCiv = null;
    target.setAboutUs = null;
    target.mAccountSet = null;

    // Removes each listener before dropping the view reference, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    view2131690450.setOnClickListener(null);
    view2131690450 = null;
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131690437.setOnClickListener(null);
    view2131690437 = null;
    view2131690449.setOnClickListener(null);
    view2131690449 = null;
    view2131690442.setOnClickListener(null);
    view2131690442 = null;
    view2131690436.setOnClickListener(null);
    view2131690436 = null;
    view2131690441.setOnClickListener(null);
    view2131690441 = null;
    view2131690433.setOnClickListener(null);
    view2131690433 = null;
    view2131690445.setOnClickListener(null);
    view2131690445 = null;
    view2131690446.setOnClickListener(null);
    view2131690446 = null;
    view2131690447.setOnClickListener(null);
    view2131690447 = null;
    view2131690448.setOnClickListener(null);
    view2131690448 = null;
    view2131690439.setOnClickListener(null);
    view2131690439 = null;
    view2131690440.setOnClickListener(null);
    view2131690440 = null;
    view2131690443.setOnClickListener(null);
    view2131690443 = null;
    view2131690444.setOnClickListener(null);
    view2131690444 = null;

    // Clearing target last marks the binding as spent for the guard above.
    this.target = null;
  }
}
