/*
 * Fills MsgContentActivity's four text fields and attaches a click handler to the left action-bar
 * text. That handler has no field on the activity, so this class holds the only reference to its
 * view. unbind nulls the fields, detaches the listener and then clears the target, so a second
 * call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class MsgContentActivity_ViewBinding<T extends MsgContentActivity> implements Unbinder {
  protected T target;

  private View actionbarTvLeftView;

  @UiThread
  public MsgContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mActionTitletv = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mActionTitletv'", TextView.class);
    target.mMsgTitle = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.msg_title, "field 'mMsgTitle'", TextView.class);
    target.mMsgData = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.msg_data, "field 'mMsgData'", TextView.class);
    target.mMsgContent = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.msg_content, "field 'mMsgContent'", TextView.class);
    // Only the method is bound for this id, so the view is stored just in actionbarTvLeftView,
    // where unbind can find it later.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_tv_left, "method 'onClick'");
    actionbarTvLeftView = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionTitletv = null;
    target.mMsgTitle = null;
    target.mMsgData = null;
    target.mMsgContent = null;

    actionbarTvLeftView.setOnClickListener(null);
    actionbarTvLeftView = null;

    this.target = null;
  }
}
