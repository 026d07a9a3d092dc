/*
 * Binds the views of a personal-info screen to fields of the target activity and wires nine
 * clickable views so that every tap reaches the activity's single onClick method. The constructor
 * looks up each view in source, stores it on the target or on this object, and attaches a
 * debouncing listener. unbind later reverses that work. The constructor must run before the
 * activity touches any bound field. unbind may be called only once, since it clears target and
 * throws on a second call.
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

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  /**
   * Activity receiving the bound views; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Each of these view fields keeps one clickable view so that unbind can detach its listener,
   * including the three views that have no field on the target.
   */
  private View viewActionbarImgLeft;

  private View viewLlIdentityfy;

  private View viewLlNickname;

  private View viewLlStrength;

  private View viewLlAddress;

  private View viewBtnSave;

  private View viewLlPosition;

  private View viewLlShopName;

  private View viewLlWechat;

  /**
   * Every lookup is required: if source lacks an id, or a view has another type, the library
   * throws IllegalStateException quoting the field or method text, so the layout must already be
   * inflated into source.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAbout_title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mAbout_title'", TextView.class);
    target.tv_identitfyname = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_identitfyname, "field 'tv_identitfyname'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_strhengtn = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_strhengtn, "field 'tv_strhengtn'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same view can be
    // assigned to a target field and also kept here for its listener.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "field 'mAbout_left' and method 'onClick'");
    target.mAbout_left = Utils.castView(view, com.renvalor.nc.R.id.actionbar_img_left, "field 'mAbout_left'", ImageView.class);
    viewActionbarImgLeft = view;
    // The debouncing listener ignores a click that arrives while a previous debounced click is
    // still pending, so a quick double tap calls onClick once; all nine listeners forward to the
    // same onClick, which must tell views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_identityfy, "field 'll_identityfy' and method 'onClick'");
    target.ll_identityfy = Utils.castView(view, com.renvalor.nc.R.id.ll_identityfy, "field 'll_identityfy'", LinearLayout.class);
    viewLlIdentityfy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_nickname, "field 'll_nickname' and method 'onClick'");
    target.ll_nickname = Utils.castView(view, com.renvalor.nc.R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    viewLlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_strength, "field 'll_strength' and method 'onClick'");
    target.ll_strength = Utils.castView(view, com.renvalor.nc.R.id.ll_strength, "field 'll_strength'", LinearLayout.class);
    viewLlStrength = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_address, "field 'll_address' and method 'onClick'");
    target.ll_address = Utils.castView(view, com.renvalor.nc.R.id.ll_address, "field 'll_address'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, com.renvalor.nc.R.id.btn_save, "field 'btn_save'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The position, shop name and wechat rows get only a click handler; the target holds no field
    // for them, so the field set here is the only reference unbind uses to unwire them.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_position, "method 'onClick'");
    viewLlPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_shop_name, "method 'onClick'");
    viewLlShopName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_wechat, "method 'onClick'");
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Any call after the first throws, because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the activity from reaching these views after unbinding.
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

    // Each listener captures target, so removing it drops the view's hold on the activity; these
    // fields are non-null here because the constructor either set all of them or threw.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewLlIdentityfy.setOnClickListener(null);
    viewLlIdentityfy = null;
    viewLlNickname.setOnClickListener(null);
    viewLlNickname = null;
    viewLlStrength.setOnClickListener(null);
    viewLlStrength = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewLlPosition.setOnClickListener(null);
    viewLlPosition = null;
    viewLlShopName.setOnClickListener(null);
    viewLlShopName = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;

    // Cleared last, so a repeated call is caught by the null check at the top.
    this.target = null;
  }
}
