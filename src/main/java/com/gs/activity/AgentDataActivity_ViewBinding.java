/*
 * Binds the fields of AgentDataActivity to views in its layout and sends clicks on the team row,
 * the reward row and the back icon to the activity's onClick. The R imported here is the chat
 * library's, so the app's own ids are written with the full com.renvalor.nc.R prefix. The
 * constructor needs every listed id to be present, or Utils throws. unbind() undoes the
 * constructor once; a second call throws IllegalStateException.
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

public class AgentDataActivity_ViewBinding<T extends AgentDataActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach their listeners.
   */
  private View viewTeamLin;

  private View viewPercentagLin;

  private View viewActionbarBackIv;

  @UiThread
  public AgentDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title id resolves through the chat library's R, while the ids that follow use the app's
    // R.
    target.mActionTitletv = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mActionTitletv'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.proxyName = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.proxy_name, "field 'proxyName'", TextView.class);
    target.proxyIdentity = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.proxy_identity, "field 'proxyIdentity'", TextView.class);
    target.dataPercentage = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.data_percentage, "field 'dataPercentage'", TextView.class);
    target.dataPercentageMax = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.data_percentage_max, "field 'dataPercentageMax'", TextView.class);
    target.dataTeams = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.data_teams, "field 'dataTeams'", TextView.class);
    // The team and reward rows are both stored and clickable, so they are found first and then
    // cast to LinearLayout.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.team_lin, "field 'teamLin' and method 'onClick'");
    target.teamLin = Utils.castView(view, com.renvalor.nc.R.id.team_lin, "field 'teamLin'", LinearLayout.class);
    viewTeamLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.percentag_lin, "field 'percentagLin' and method 'onClick'");
    target.percentagLin = Utils.castView(view, com.renvalor.nc.R.id.percentag_lin, "field 'percentagLin'", LinearLayout.class);
    viewPercentagLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWechatAmount = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.wechat_amount, "field 'mWechatAmount'", TextView.class);
    target.mAlipayAmount = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.alipay_amount, "field 'mAlipayAmount'", TextView.class);
    // The back icon gets only a listener and no field. Its id comes from the chat library's R
    // class.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_back_iv, "method 'onClick'");
    viewActionbarBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields become null after this, so it must not touch them after
    // unbinding.
    target.mActionTitletv = null;
    target.userIcon = null;
    target.proxyName = null;
    target.proxyIdentity = null;
    target.dataPercentage = null;
    target.dataPercentageMax = null;
    target.dataTeams = null;
    target.teamLin = null;
    target.percentagLin = null;
    target.mWechatAmount = null;
    target.mAlipayAmount = null;

    // The anonymous listeners capture target, so removing them drops the views' references to the
    // activity.
    viewTeamLin.setOnClickListener(null);
    viewTeamLin = null;
    viewPercentagLin.setOnClickListener(null);
    viewPercentagLin = null;
    viewActionbarBackIv.setOnClickListener(null);
    viewActionbarBackIv = null;
    this.target = null;
  }
}
