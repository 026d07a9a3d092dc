/*
 * Wires MyDynamicActivity's views to its fields and its clicks to its onClick method using
 * ButterKnife's Utils helpers. The constructor looks up each view by resource id under the given
 * root view and assigns it to a field on the target. For six views it also installs a debouncing
 * click listener that forwards to target.onClick. It keeps those six views in its own fields so
 * that unbind can later remove their listeners. unbind reverses the work once and then refuses a
 * second call.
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
import com.gs.widget.CircleImageView;

/**
 * Binds one MyDynamicActivity, or a subclass, to the views under a root view; the generic bound
 * lets a subclass binding reuse this constructor and unbind.
 */
public class MyDynamicActivity_ViewBinding<T extends MyDynamicActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these six View fields keeps a view that got a click listener, so unbind can detach it
   * without going back through the activity's fields.
   */
  private View actionbarImgLeftView;

  private View actionbarTvRightView;

  private View txtFocusView;

  private View txtTalkView;

  private View txtEditView;

  private View txtGoshopView;

  @UiThread
  public MyDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method in its message if
    // the id is absent; castView then checks the type separately, so a wrong widget type also
    // fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    actionbarImgLeftView = view;
    // Each click goes through ButterKnife's DebouncingOnClickListener, which ignores further
    // clicks until the first one has been dispatched, and then calls the activity's single
    // onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and type-checked in one call; a missing id or a wrong
    // class still throws at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_tv_right, "field 'mActionBarTvRight' and method 'onClick'");
    target.mActionBarTvRight = Utils.castView(view, R.id.actionbar_tv_right, "field 'mActionBarTvRight'", TextView.class);
    actionbarTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_focus, "field 'txt_focus' and method 'onClick'");
    target.txt_focus = Utils.castView(view, R.id.txt_focus, "field 'txt_focus'", TextView.class);
    txtFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_talk, "field 'txt_talk' and method 'onClick'");
    target.txt_talk = Utils.castView(view, R.id.txt_talk, "field 'txt_talk'", TextView.class);
    txtTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'txt_edit' and method 'onClick'");
    target.txt_edit = Utils.castView(view, R.id.txt_edit, "field 'txt_edit'", TextView.class);
    txtEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_goshop, "field 'txt_goshop' and method 'onClick'");
    target.txt_goshop = Utils.castView(view, R.id.txt_goshop, "field 'txt_goshop'", TextView.class);
    txtGoshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_line_shop = Utils.findRequiredViewAsType(source, R.id.tv_line_shop, "field 'tv_line_shop'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.tv_mjd = Utils.findRequiredViewAsType(source, R.id.tv_mjd, "field 'tv_mjd'", TextView.class);
    target.tv_bao = Utils.findRequiredViewAsType(source, R.id.tv_bao, "field 'tv_bao'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_personal_type = Utils.findRequiredViewAsType(source, R.id.tv_personal_type, "field 'tv_personal_type'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first so the null check and the clearing below act on one
    // reference.
    T target = this.target;
    // Guards against a second unbind: this.target is only set to null at the end of a successful
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.mActionBarTvRight = null;
    target.imgAvatar = null;
    target.txtUserName = null;
    target.txt_focus = null;
    target.txt_talk = null;
    target.txt_edit = null;
    target.txt_goshop = null;
    target.tv_line_shop = null;
    target.tv_line = null;
    target.txtContent = null;
    target.realName = null;
    target.companyTv = null;
    target.tv_mjd = null;
    target.tv_bao = null;
    target.tv_vip = null;
    target.tv_personal_type = null;
    target.tv_position = null;

    // Removes each listener before dropping the view reference, since the listener captures the
    // target and would otherwise keep the activity reachable from the view.
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    actionbarTvRightView.setOnClickListener(null);
    actionbarTvRightView = null;
    txtFocusView.setOnClickListener(null);
    txtFocusView = null;
    txtTalkView.setOnClickListener(null);
    txtTalkView = null;
    txtEditView.setOnClickListener(null);
    txtEditView = null;
    txtGoshopView.setOnClickListener(null);
    txtGoshopView = null;

    // Cleared last, so the guard above only trips once every field has been released.
    this.target = null;
  }
}
