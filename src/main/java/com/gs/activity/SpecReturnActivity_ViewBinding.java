/*
 * Connects SpecReturnActivity's fields to its layout views and sends clicks on the back arrow and
 * the commit button to its onClick. Two views are both stored and clickable, so each is found
 * once, cast into the activity's field and kept here as well. Keeping them here lets unbind detach
 * the listeners. unbind nulls the four fields, removes both listeners and clears target, and it
 * fails if it is called a second time.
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

public class SpecReturnActivity_ViewBinding<T extends SpecReturnActivity> implements Unbinder {
  protected T target;

  private View actionbarImgLeftView;

  private View commitBtnView;

  @UiThread
  public SpecReturnActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click. findRequiredView fetches the view, and
    // castView then checks that it is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    actionbarImgLeftView = view;
    // Both buttons forward to the same target.onClick, which tells them apart by view id, and the
    // debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.infoEt = Utils.findRequiredViewAsType(source, R.id.info_et, "field 'infoEt'", EditText.class);
    target.mExampleTv = Utils.findRequiredViewAsType(source, R.id.example_tv, "field 'mExampleTv'", TextView.class);
    // The same view variable is reused. The back arrow's view is already saved in
    // actionbarImgLeftView, so overwriting the variable loses nothing.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", TextView.class);
    commitBtnView = view;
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
    // target is null only after an earlier unbind, so this rejects a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgBack = null;
    target.infoEt = null;
    target.mExampleTv = null;
    target.mCommitBtn = null;

    // Detaching the listeners removes the anonymous classes' hold on target before the reference
    // to each view is dropped.
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    this.target = null;
  }
}
