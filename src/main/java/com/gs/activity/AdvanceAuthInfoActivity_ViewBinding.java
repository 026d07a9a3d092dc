/*
 * Connects the views of an inflated AdvanceAuthInfoActivity layout to that activity's fields and
 * sends clicks on ten of them to its one onClick(View) method. The constructor runs on the UI
 * thread with the activity and the layout's root view. It looks up every id, writes typed
 * references into the target and keeps each clicked view in a private field of its own. unbind()
 * undoes this by nulling the target's view fields, detaching each listener through the kept views
 * and finally dropping the target, so a binding can be released only once.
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

import com.go.chatlib.R;

/**
 * T is the activity being bound; every field assigned below and onClick(View) must be visible from
 * this package for the binding to compile.
 */
public class AdvanceAuthInfoActivity_ViewBinding<T extends AdvanceAuthInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the ten View fields here holds a view that was given a click listener, so unbind() can
   * remove it later. Three of them (ll_position, ll_shop_name, ll_wechat) exist only here, because
   * the target has no field for them.
   */
  private View mAboutLeftView;

  private View llIdentityfyView;

  private View llNicknameView;

  private View llStrengthView;

  private View llAddressView;

  private View btnSaveView;

  private View llRealnameView;

  private View llPositionView;

  private View llShopNameView;

  private View llWechatView;

  @UiThread
  public AdvanceAuthInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Any id missing from the inflated layout makes Butter Knife throw here. The quoted
    // description is what its error message names. This id and R.id.tv_wechat come from
    // com.go.chatlib.R, and the rest from com.renvalor.nc.R.
    target.mAbout_title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mAbout_title'", TextView.class);
    target.tv_identitfyname = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_identitfyname, "field 'tv_identitfyname'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_strhengtn = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_strhengtn, "field 'tv_strhengtn'", TextView.class);
    // Views that are both a field and a click source are fetched untyped first. findRequiredView
    // throws if the id is absent, castView then throws if the view is not an ImageView, and the
    // uncast view is kept for listener removal. The description names both the field and the
    // method, so the error points at either use.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "field 'mAbout_left' and method 'onClick'");
    target.mAbout_left = Utils.castView(view, com.renvalor.nc.R.id.actionbar_img_left, "field 'mAbout_left'", ImageView.class);
    mAboutLeftView = view;
    // Every listener forwards to the same target.onClick(View), which must tell the views apart by
    // id. The debouncing base class ignores a click that arrives before it has re-enabled itself
    // on a posted callback, so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_identityfy, "field 'll_identityfy' and method 'onClick'");
    target.ll_identityfy = Utils.castView(view, com.renvalor.nc.R.id.ll_identityfy, "field 'll_identityfy'", LinearLayout.class);
    llIdentityfyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_nickname, "field 'll_nickname' and method 'onClick'");
    target.ll_nickname = Utils.castView(view, com.renvalor.nc.R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_strength, "field 'll_strength' and method 'onClick'");
    target.ll_strength = Utils.castView(view, com.renvalor.nc.R.id.ll_strength, "field 'll_strength'", LinearLayout.class);
    llStrengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_address, "field 'll_address' and method 'onClick'");
    target.ll_address = Utils.castView(view, com.renvalor.nc.R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, com.renvalor.nc.R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_realname, "field 'll_realname' and method 'onClick'");
    target.ll_realname = Utils.castView(view, com.renvalor.nc.R.id.ll_realname, "field 'll_realname'", LinearLayout.class);
    llRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_position, ll_shop_name and ll_wechat are click sources only: nothing is written to the
    // target, so no cast is done and unbind() has no target field to null for them.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_position, "method 'onClick'");
    llPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_shop_name, "method 'onClick'");
    llShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_wechat, "method 'onClick'");
    llWechatView = view;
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
    // Reading target into a local and testing it makes a second unbind() throw
    // IllegalStateException instead of calling setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the fifteen fields assigned in the constructor are cleared; activity code that reads
    // them after unbind() gets null.
    target.mAbout_title = null;
    target.tv_identitfyname = null;
    target.tv_adress = null;
    target.tv_shop_name = null;
    target.tv_wechat = null;
    target.tv_position = null;
    target.tv_nickname = null;
    target.tv_strhengtn = null;
    target.mAbout_left = null;
    target.ll_identityfy = null;
    target.ll_nickname = null;
    target.ll_strength = null;
    target.ll_address = null;
    target.btn_save = null;
    target.ll_realname = null;

    // Removing the listeners matters because each anonymous listener captured target; with them
    // gone, the views no longer keep the activity reachable.
    mAboutLeftView.setOnClickListener(null);
    mAboutLeftView = null;
    llIdentityfyView.setOnClickListener(null);
    llIdentityfyView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llStrengthView.setOnClickListener(null);
    llStrengthView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llRealnameView.setOnClickListener(null);
    llRealnameView = null;
    llPositionView.setOnClickListener(null);
    llPositionView = null;
    llShopNameView.setOnClickListener(null);
    llShopNameView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;

    // Cleared last, since this null is what the check at the top reads to detect a repeated
    // unbind().
    this.target = null;
  }
}
