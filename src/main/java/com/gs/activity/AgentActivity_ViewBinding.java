/*
 * Binds views from a source hierarchy into an AgentActivity's fields, and sends clicks on five of
 * those views to the activity's single onClick method. The constructor looks up each required view
 * by id, casts it to the field's type and stores it in the target. For each clickable view, it
 * also keeps the uncast view in a private field so that unbind can detach the listener. Call
 * unbind once after construction: it nulls the target's view fields, removes the listeners and
 * clears target, and a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;
import com.gs.widget.CircleImageView;

public class AgentActivity_ViewBinding<T extends AgentActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, and unbind checks that null to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; target.invitationCode refers to the
   * same view but is cleared separately.
   */
  private View invitationCodeView;

  private View shareBtnLlView;

  private View teamLinView;

  private View percentagLinView;

  /**
   * The back view has no field in the target, so this is the only reference through which its
   * listener can be removed.
   */
  private View actionbarBackIvView;

  @UiThread
  public AgentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same object both goes into the target field and
    // receives the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // it names the quoted field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'title'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.proxyName = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.proxy_name, "field 'proxyName'", TextView.class);
    target.proxyIdentity = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.proxy_identity, "field 'proxyIdentity'", TextView.class);
    target.headRl = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    target.applyAgent = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.apply_agent, "field 'applyAgent'", Button.class);
    target.topApplyLl = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.top_apply_ll, "field 'topApplyLl'", LinearLayout.class);
    // Find and cast are split so the uncast view can be kept for cleanup; the message names both
    // the field and onClick, because both depend on this view.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.invitation_code, "field 'invitationCode' and method 'onClick'");
    target.invitationCode = Utils.castView(view, com.renvalor.nc.R.id.invitation_code, "field 'invitationCode'", TextView.class);
    invitationCodeView = view;
    // Every clickable view forwards to the same target.onClick, so that method has to tell the
    // views apart by the View it receives; the debouncing listener suppresses rapid repeat clicks
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.agentDetailsLin = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.agent_details_lin, "field 'agentDetailsLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.share_btn_ll, "field 'mShareBtnLL' and method 'onClick'");
    target.mShareBtnLL = Utils.castView(view, com.renvalor.nc.R.id.share_btn_ll, "field 'mShareBtnLL'", LinearLayout.class);
    shareBtnLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dataPercentage = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.data_percentage, "field 'dataPercentage'", TextView.class);
    target.dataPercentageMax = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.data_percentage_max, "field 'dataPercentageMax'", TextView.class);
    target.dataTeams = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.data_teams, "field 'dataTeams'", TextView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.team_lin, "field 'teamLin' and method 'onClick'");
    target.teamLin = Utils.castView(view, com.renvalor.nc.R.id.team_lin, "field 'teamLin'", LinearLayout.class);
    teamLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.percentag_lin, "field 'percentagLin' and method 'onClick'");
    target.percentagLin = Utils.castView(view, com.renvalor.nc.R.id.percentag_lin, "field 'percentagLin'", LinearLayout.class);
    percentagLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWechatAmount = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.wechat_amount, "field 'mWechatAmount'", TextView.class);
    target.mAlipayAmount = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.alipay_amount, "field 'mAlipayAmount'", TextView.class);
    target.mProxyDefaultTv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.proxy_default_tv, "field 'mProxyDefaultTv'", TextView.class);
    // Only the method is bound here, so no target field is assigned for this view.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_back_iv, "method 'onClick'");
    actionbarBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it, or these fields and listeners stay in place.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the cleared target cannot be cleaned again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references keeps the activity from holding views after unbinding.
    target.title = null;
    target.userIcon = null;
    target.proxyName = null;
    target.proxyIdentity = null;
    target.headRl = null;
    target.applyAgent = null;
    target.topApplyLl = null;
    target.invitationCode = null;
    target.agentDetailsLin = null;
    target.mShareBtnLL = null;
    target.dataPercentage = null;
    target.dataPercentageMax = null;
    target.dataTeams = null;
    target.teamLin = null;
    target.percentagLin = null;
    target.mWechatAmount = null;
    target.mAlipayAmount = null;
    target.mProxyDefaultTv = null;

    // The anonymous listeners capture target, so removing them cuts the link from the views back
    // to the activity.
    invitationCodeView.setOnClickListener(null);
    invitationCodeView = null;
    shareBtnLlView.setOnClickListener(null);
    shareBtnLlView = null;
    teamLinView.setOnClickListener(null);
    teamLinView = null;
    percentagLinView.setOnClickListener(null);
    percentagLinView = null;
    actionbarBackIvView.setOnClickListener(null);
    actionbarBackIvView = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
