/*
 * Wires the agent-application screen's views into the fields of AgentApplyActivity and sends
 * clicks on eight views to the activity's single onClick(View). The constructor looks up each view
 * by id under the given root, casts it to the type of its field, and stores it. Each clickable
 * view is also kept in a private field so that unbind() can later detach its listener. unbind()
 * reverses the constructor once: it clears the target's fields and the listeners, then nulls
 * target, so a second call throws IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class AgentApplyActivity_ViewBinding<T extends AgentApplyActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * These clickable views are held only so unbind() can remove their listeners; the agreement and
   * rule text views near the end have no matching field in the activity.
   */
  private View viewActionbarImgLeft;

  private View viewBtnApply;

  private View viewLlOneYear;

  private View viewLlTwoYear;

  private View viewLlThreeYear;

  private View viewLlYh;

  private View viewProxyTvAgreenment;

  private View viewProxyTvRule;

  /**
   * Runs on the UI thread. If any listed id is missing, or a view has the wrong type, Utils throws
   * with the quoted description, so the layout must contain every id used here.
   */
  @UiThread
  public AgentApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that need both a field and a listener are found first and then cast; field-only views
    // use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    viewActionbarImgLeft = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All bound views share this one handler; the activity tells them apart by p0.getId().
        target.onClick(p0);
      }
    });
    // The title id comes from the chat library's R class, not the app's.
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.agentUsername = Utils.findRequiredViewAsType(source, R.id.agent_username, "field 'agentUsername'", EditText.class);
    target.agentPhone = Utils.findRequiredViewAsType(source, R.id.agent_phone, "field 'agentPhone'", EditText.class);
    target.agentUserid = Utils.findRequiredViewAsType(source, R.id.agent_userid, "field 'agentUserid'", EditText.class);
    target.agentEmail = Utils.findRequiredViewAsType(source, R.id.agent_email, "field 'agentEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.proxy_checkbox, "field 'mCheckbox'", CheckBox.class);
    // The one-, two- and three-year rows all call the same onClick, which picks the period from
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_one_year, "field 'll_one_year' and method 'onClick'");
    target.ll_one_year = Utils.castView(view, R.id.ll_one_year, "field 'll_one_year'", LinearLayout.class);
    viewLlOneYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two_year, "field 'll_two_year' and method 'onClick'");
    target.ll_two_year = Utils.castView(view, R.id.ll_two_year, "field 'll_two_year'", LinearLayout.class);
    viewLlTwoYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three_year, "field 'll_three_year' and method 'onClick'");
    target.ll_three_year = Utils.castView(view, R.id.ll_three_year, "field 'll_three_year'", LinearLayout.class);
    viewLlThreeYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two payment radio buttons get fields only and no listener.
    target.aLipayRb = Utils.findRequiredViewAsType(source, R.id.alipay_rb, "field 'aLipayRb'", RadioButton.class);
    target.mWecharRb = Utils.findRequiredViewAsType(source, R.id.wechar_rb, "field 'mWecharRb'", RadioButton.class);
    target.memberMoney = Utils.findRequiredViewAsType(source, R.id.member_money, "field 'memberMoney'", TextView.class);
    target.oneYearMoney = Utils.findRequiredViewAsType(source, R.id.one_year_money, "field 'oneYearMoney'", TextView.class);
    target.twoYearMoney = Utils.findRequiredViewAsType(source, R.id.two_year_money, "field 'twoYearMoney'", TextView.class);
    target.threeYearMoney = Utils.findRequiredViewAsType(source, R.id.three_year_money, "field 'threeYearMoney'", TextView.class);
    target.tv_zj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tv_zj'", TextView.class);
    target.tv_yh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tv_yh'", TextView.class);
    target.tv_yh2 = Utils.findRequiredViewAsType(source, R.id.tv_yh2, "field 'tv_yh2'", TextView.class);
    target.tv_coupon_count = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tv_coupon_count'", TextView.class);
    // The ll_yh row is both stored and clickable, like the year rows above.
    view = Utils.findRequiredView(source, R.id.ll_yh, "field 'll_yh' and method 'onClick'");
    target.ll_yh = Utils.castView(view, R.id.ll_yh, "field 'll_yh'", LinearLayout.class);
    viewLlYh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here; the view is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.proxy_tv_agreenment, "method 'onClick'");
    viewProxyTvAgreenment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proxy_tv_rule, "method 'onClick'");
    viewProxyTvRule = view;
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
    // A null target means unbind() already ran, so a repeat call fails instead of touching views
    // that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any later use of these fields in the activity throws
    // NullPointerException.
    target.actionbarImgLeft = null;
    target.actionbarTvTitle = null;
    target.agentUsername = null;
    target.agentPhone = null;
    target.agentUserid = null;
    target.agentEmail = null;
    target.btnApply = null;
    target.mCheckbox = null;
    target.ll_one_year = null;
    target.ll_two_year = null;
    target.ll_three_year = null;
    target.aLipayRb = null;
    target.mWecharRb = null;
    target.memberMoney = null;
    target.oneYearMoney = null;
    target.twoYearMoney = null;
    target.threeYearMoney = null;
    target.tv_zj = null;
    target.tv_yh = null;
    target.tv_yh2 = null;
    target.tv_coupon_count = null;
    target.ll_yh = null;

    // Each anonymous listener captures target, so leaving the listeners on the views would keep
    // the activity reachable from them.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
    viewLlOneYear.setOnClickListener(null);
    viewLlOneYear = null;
    viewLlTwoYear.setOnClickListener(null);
    viewLlTwoYear = null;
    viewLlThreeYear.setOnClickListener(null);
    viewLlThreeYear = null;
    viewLlYh.setOnClickListener(null);
    viewLlYh = null;
    viewProxyTvAgreenment.setOnClickListener(null);
    viewProxyTvAgreenment = null;
    viewProxyTvRule.setOnClickListener(null);
    viewProxyTvRule = null;
    this.target = null;
  }
}
