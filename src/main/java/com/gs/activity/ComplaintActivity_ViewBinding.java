/*
 * Connects ComplaintActivity's annotated fields and click handler to views in its layout and later
 * disconnects them. The constructor looks up each required view, stores it in the matching target
 * field, and gives the back button and the commit button debouncing click listeners that both
 * forward to target.onClick. unbind nulls the fields, removes both listeners and drops the target,
 * so it can run only once.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class ComplaintActivity_ViewBinding<T extends ComplaintActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept so unbind can remove its listener.
   */
  private View view2131689695;

  /**
   * Commit button view, kept so unbind can remove its listener.
   */
  private View view2131689788;

  @UiThread
  public ComplaintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mFeedbackTitle'", TextView.class);
    target.mComplaintContent = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.complaint_content, "field 'mComplaintContent'", EditText.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id._recycle, "field 'mRecycleView'", RecyclerView.class);
    target.mContentLenth = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.complaint_content_lenth, "field 'mContentLenth'", TextView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    view2131689695 = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables, which
    // limits double taps on the same button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.commit_btn, "method 'onClick'");
    view2131689788 = view;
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
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFeedbackTitle = null;
    target.mComplaintContent = null;
    target.mRecycleView = null;
    target.mContentLenth = null;

    // Listeners are cleared before the view references are dropped, since the views are needed to
    // reach them.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689788.setOnClickListener(null);
    view2131689788 = null;

    this.target = null;
  }
}
