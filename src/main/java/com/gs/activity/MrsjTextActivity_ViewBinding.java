/*
 * Binds MrsjTextActivity's back image, title, text field and commit view, and sends clicks on the
 * back image and the commit view to the activity's onClick. Each lookup is required and
 * type-checked, so a layout without one of these ids fails at bind time. unbind reverses this in a
 * fixed order: first the fields are nulled, then the two kept views lose their listeners, then the
 * target is dropped.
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

public class MrsjTextActivity_ViewBinding<T extends MrsjTextActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener after the matching activity field is cleared.
   */
  private View actionbarImgLeftView;

  private View commitBtnView;

  @UiThread
  public MrsjTextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    actionbarImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is resolved through the chat library's R class, unlike the other ids in this
    // class.
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.infoEt = Utils.findRequiredViewAsType(source, R.id.info_et, "field 'infoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", TextView.class);
    commitBtnView = view;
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
    // A null target means unbind already ran, so it throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.infoEt = null;
    target.mCommitBtn = null;

    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    this.target = null;
  }
}
