/*
 * Connects VipImageActivity's view fields and its single onClick handler to the views in a given
 * source view. The constructor looks up each view by id, casts it to the field's declared type and
 * assigns it on the target. Six of the views also get a debounced listener that passes the clicked
 * view to target.onClick, so that one method must tell them apart by view id. unbind nulls the
 * fields, detaches the six listeners and drops the target, after which a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class VipImageActivity_ViewBinding<T extends VipImageActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks a binding that has been released.
   */
  protected T target;

  /**
   * The six View fields below are kept only so unbind can remove each click listener it installed.
   */
  private View view2131689695;

  private View view2131690486;
  private View view2131690491;
  private View view2131690496;

  private View btnOpenVipView;
  private View tvProtocolLinkView;

  @UiThread
  public VipImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the quoted description,
    // naming the field and the method it feeds, goes into that error message.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    view2131689695 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before calling
    // doClick, which forwards the tapped view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the chat library's R, while the rest of the ids here use the app's R.
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    // Each tier row is clickable as a whole, while its badge, opened label, name and tip are bound
    // without listeners, so a tap on the row reaches onClick with the row view as the argument.
    view = Utils.findRequiredView(source, R.id.rl_tier_0, "field 'rlTier0' and method 'onClick'");
    target.rlTier0 = Utils.castView(view, R.id.rl_tier_0, "field 'rlTier0'", RelativeLayout.class);
    view2131690486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTier0Badge = Utils.findRequiredViewAsType(source, R.id.iv_tier0_badge, "field 'ivTier0Badge'", ImageView.class);
    target.tvTier0Opened = Utils.findRequiredViewAsType(source, R.id.tv_tier0_opened, "field 'tvTier0Opened'", TextView.class);
    target.tvTier0Name = Utils.findRequiredViewAsType(source, R.id.tv_tier0_name, "field 'tvTier0Name'", TextView.class);
    target.tvTier0Tip = Utils.findRequiredViewAsType(source, R.id.tv_tier0_tip, "field 'tvTier0Tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tier_1, "field 'rlTier1' and method 'onClick'");
    target.rlTier1 = Utils.castView(view, R.id.rl_tier_1, "field 'rlTier1'", RelativeLayout.class);
    view2131690491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTier1Badge = Utils.findRequiredViewAsType(source, R.id.iv_tier1_badge, "field 'ivTier1Badge'", ImageView.class);
    target.tvTier1Opened = Utils.findRequiredViewAsType(source, R.id.tv_tier1_opened, "field 'tvTier1Opened'", TextView.class);
    target.tvTier1Name = Utils.findRequiredViewAsType(source, R.id.tv_tier1_name, "field 'tvTier1Name'", TextView.class);
    target.tvTier1Tip = Utils.findRequiredViewAsType(source, R.id.tv_tier1_tip, "field 'tvTier1Tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tier_2, "field 'rlTier2' and method 'onClick'");
    target.rlTier2 = Utils.castView(view, R.id.rl_tier_2, "field 'rlTier2'", RelativeLayout.class);
    view2131690496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTier2Badge = Utils.findRequiredViewAsType(source, R.id.iv_tier2_badge, "field 'ivTier2Badge'", ImageView.class);
    target.tvTier2Opened = Utils.findRequiredViewAsType(source, R.id.tv_tier2_opened, "field 'tvTier2Opened'", TextView.class);
    target.tvTier2Name = Utils.findRequiredViewAsType(source, R.id.tv_tier2_name, "field 'tvTier2Name'", TextView.class);
    target.tvTier2Tip = Utils.findRequiredViewAsType(source, R.id.tv_tier2_tip, "field 'tvTier2Tip'", TextView.class);
    // The commit title, tier description and expiry texts are bound as plain fields with no click
    // handling.
    target.tvCommitTitle = Utils.findRequiredViewAsType(source, R.id.tv_commit_title, "field 'tvCommitTitle'", TextView.class);
    target.tvTierDesc = Utils.findRequiredViewAsType(source, R.id.tv_tier_desc, "field 'tvTierDesc'", TextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
    // The open button's view is held in its own field, alongside the numbered ones, and released
    // the same way in unbind.
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onClick'");
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", Button.class);
    btnOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    // The checkbox gets no click binding here, unlike the protocol link beside it.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // The protocol link is the sixth clickable view and is routed to the same onClick as the
    // others.
    view = Utils.findRequiredView(source, R.id.tv_protocol_link, "field 'tvProtocolLink' and method 'onClick'");
    target.tvProtocolLink = Utils.castView(view, R.id.tv_protocol_link, "field 'tvProtocolLink'", TextView.class);
    tvProtocolLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ribbon text and the two containers are bound last and have no listeners.
    target.tvPrivilegeRibbon = Utils.findRequiredViewAsType(source, R.id.tv_privilege_ribbon, "field 'tvPrivilegeRibbon'", TextView.class);
    target.llPrivilegesList = Utils.findRequiredViewAsType(source, R.id.ll_privileges_list, "field 'llPrivilegesList'", LinearLayout.class);
    target.llVipFeedbackCases = Utils.findRequiredViewAsType(source, R.id.ll_vip_feedback_cases, "field 'llVipFeedbackCases'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from keeping references to the views once
    // unbound.
    target.actionbarImgLeft = null;
    target.actionbarTvTitle = null;
    target.tvServiceTitle = null;
    target.rlTier0 = null;
    target.ivTier0Badge = null;
    target.tvTier0Opened = null;
    target.tvTier0Name = null;
    target.tvTier0Tip = null;
    target.rlTier1 = null;
    target.ivTier1Badge = null;
    target.tvTier1Opened = null;
    target.tvTier1Name = null;
    target.tvTier1Tip = null;
    target.rlTier2 = null;
    target.ivTier2Badge = null;
    target.tvTier2Opened = null;
    target.tvTier2Name = null;
    target.tvTier2Tip = null;
    target.tvCommitTitle = null;
    target.tvTierDesc = null;
    target.tvExpireDate = null;
    target.btnOpenVip = null;
    target.llProtocol = null;
    target.cbAgree = null;
    target.tvProtocolLink = null;
    target.tvPrivilegeRibbon = null;
    target.llPrivilegesList = null;
    target.llVipFeedbackCases = null;

    // Listeners are removed through the separately held views, which still hold their references
    // even though the target's fields were just nulled.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131690486.setOnClickListener(null);
    view2131690486 = null;
    view2131690491.setOnClickListener(null);
    view2131690491 = null;
    view2131690496.setOnClickListener(null);
    view2131690496 = null;
    btnOpenVipView.setOnClickListener(null);
    btnOpenVipView = null;
    tvProtocolLinkView.setOnClickListener(null);
    tvProtocolLinkView = null;

    // Cleared last, so any later unbind call hits the guard at the top.
    this.target = null;
  }
}
