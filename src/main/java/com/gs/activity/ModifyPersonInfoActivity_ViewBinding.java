/*
 * Binds the back button, title, input field and commit button of ModifyPersonInfoActivity to its
 * fields, and sends clicks on the back and commit buttons to target.onClick. The two clickable
 * views are looked up once, cast into their fields and kept. unbind later removes their listeners
 * before it clears the fields and the target.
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

public class ModifyPersonInfoActivity_ViewBinding<T extends ModifyPersonInfoActivity> implements Unbinder {
  protected T target;

  private View view2131689695;

  private View view2131689788;

  @UiThread
  public ModifyPersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The cast step throws if the view is not
    // an ImageView, and the error names the field.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    view2131689695 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap on commit starts one save.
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
    // A second unbind throws, so the caller must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.infoEt = null;
    target.mCommitBtn = null;

    // The listeners capture the target, so they are removed before the stored view references are
    // dropped.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689788.setOnClickListener(null);
    view2131689788 = null;

    this.target = null;
  }
}
