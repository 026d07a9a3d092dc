/*
 * Binds the views of an AgenDetailsActivity layout to its fields and routes clicks on the back
 * arrow and the details block to the activity's onClick. Views that are clicked are kept in
 * private fields so unbind can remove their listeners. unbind clears the target's fields, then the
 * listeners, then target itself; a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class AgenDetailsActivity_ViewBinding<T extends AgenDetailsActivity> implements Unbinder {
  protected T target;

  private View actionbarImgLeftView;

  /**
   * Kept only for unbinding, because the details block has a click handler but no field on the
   * target.
   */
  private View agentDetailsLinView;

  @UiThread
  public AgenDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    actionbarImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The five form fields are looked up and cast without listeners; a missing id or wrong widget
    // type fails here during binding.
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.agentUsername = Utils.findRequiredViewAsType(source, R.id.agent_username, "field 'agentUsername'", EditText.class);
    target.agentPhone = Utils.findRequiredViewAsType(source, R.id.agent_phone, "field 'agentPhone'", EditText.class);
    target.agentUserid = Utils.findRequiredViewAsType(source, R.id.agent_userid, "field 'agentUserid'", EditText.class);
    target.agentEmail = Utils.findRequiredViewAsType(source, R.id.agent_email, "field 'agentEmail'", EditText.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    // Found without a cast since nothing on the target stores it; the error text names only the
    // method.
    view = Utils.findRequiredView(source, R.id.agent_details_lin, "method 'onClick'");
    agentDetailsLinView = view;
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
    // target is null after a completed unbind, so repeated calls fail here instead of
    // dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionbarImgLeft = null;
    target.actionbarTvTitle = null;
    target.agentUsername = null;
    target.agentPhone = null;
    target.agentUserid = null;
    target.agentEmail = null;
    target.btnApply = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    agentDetailsLinView.setOnClickListener(null);
    agentDetailsLinView = null;

    // Done last so the null check above marks this binding as used up.
    this.target = null;
  }
}
