/*
 * Binds the back button, title, input field and commit button of ModifyScreenAdNameActivity to its
 * fields, and routes clicks on the back and commit buttons to target.onClick. The clickable views
 * are found once and stored, so unbind can detach their listeners, null the fields and drop the
 * target.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class ModifyScreenAdNameActivity_ViewBinding<T extends ModifyScreenAdNameActivity> implements Unbinder {
  protected T target;

  private View view2131689695;

  private View view2131689788;

  @UiThread
  public ModifyScreenAdNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single required lookup feeds both the field and the click listener. The cast throws,
    // naming the field, if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    view2131689695 = view;
    // The debouncing listener ignores a repeat click delivered before the previous one is handled,
    // so one tap returns one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.infoEt = Utils.findRequiredViewAsType(source, R.id.info_et, "field 'infoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", TextView.class);
    view2131689788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.infoEt = null;
    target.mCommitBtn = null;

    // The listeners are cleared first because each one holds the target activity.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689788.setOnClickListener(null);
    view2131689788 = null;

    this.target = null;
  }
}
