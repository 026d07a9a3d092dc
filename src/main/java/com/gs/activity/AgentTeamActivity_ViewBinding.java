/*
 * Binds AgentTeamActivity's views and click handlers for ButterKnife. The constructor finds the
 * title, empty text, swipe layout and list by id in source and stores them in the activity. It
 * then routes taps on the back button and the invitation button to the activity's onClick. unbind
 * clears the four fields, detaches both listeners and drops the target.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;
import com.renvalor.recyclerview.swipetoloadlayout.SwipeToLoadLayout;

public class AgentTeamActivity_ViewBinding<T extends AgentTeamActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View actionbarImgLeftView;

  private View btnInvitationView;

  @UiThread
  public AgentTeamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: findRequiredView throws when the id is not in source, and the
    // quoted text names the member in the error.
    view = Utils.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionTitle'");
    target.mActionTitle = Utils.castView(view, R.id.actionbar_tv_title, "field 'mActionTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.empty_tv, "field 'mEmptyTv'");
    target.mEmptyTv = Utils.castView(view, com.renvalor.nc.R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = Utils.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.swipe_target, "field 'mRecycView'");
    target.mRecycView = Utils.castView(view, R.id.swipe_target, "field 'mRecycView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    actionbarImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both buttons call the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.btn_invitation, "method 'onClick'");
    btnInvitationView = view;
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
    // Calling unbind twice fails here, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionTitle = null;
    target.mEmptyTv = null;
    target.mSwipeToLoadLayout = null;
    target.mRecycView = null;

    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    btnInvitationView.setOnClickListener(null);
    btnInvitationView = null;

    this.target = null;
  }
}
