/*
 * Connects EvaluateActivity's layout to its fields through ButterKnife and undoes that connection
 * again. The constructor looks up each required view by its id and casts it to the field's type; a
 * missing view or wrong type makes ButterKnife throw. The back image and the confirm button get
 * debounced click listeners that forward to target.onClick. Those two views are kept in fields so
 * that unbind can remove their listeners later. unbind clears every field and then the target, so
 * a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back image view so unbind can detach its click listener.
   */
  private View view2131689695;

  /**
   * Holds the confirm button view so unbind can detach its click listener.
   */
  private View view2131690148;

  @UiThread
  public EvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because this same view also gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    view2131689695 = view;
    // Rapid repeat clicks are dropped by the debouncing listener, which limits duplicate
    // submissions from the confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", RatingBar.class);
    target.mRatingTv = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'mRatingTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.evaluate_recycle, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_evaluate, "field 'mEvaluateBtn' and method 'onClick'");
    target.mEvaluateBtn = Utils.castView(view, R.id.confirm_evaluate, "field 'mEvaluateBtn'", Button.class);
    view2131690148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRvaContent = Utils.findRequiredViewAsType(source, R.id.rva_content, "field 'mRvaContent'", EditText.class);
    target.mAnonymousCb = Utils.findRequiredViewAsType(source, R.id.anonymous_cb, "field 'mAnonymousCb'", CheckBox.class);
    target.mCB1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'mCB1'", CheckBox.class);
    target.mCB2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'mCB2'", CheckBox.class);
    target.mCB3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'mCB3'", CheckBox.class);
    target.mCB4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'mCB4'", CheckBox.class);
    target.mCB5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'mCB5'", CheckBox.class);
    target.mCB6 = Utils.findRequiredViewAsType(source, R.id.cb_6, "field 'mCB6'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first call, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.mRatingBar = null;
    target.mRatingTv = null;
    target.mRecyclerView = null;
    target.mEvaluateBtn = null;
    target.mRvaContent = null;
    target.mAnonymousCb = null;
    target.mCB1 = null;
    target.mCB2 = null;
    target.mCB3 = null;
    target.mCB4 = null;
    target.mCB5 = null;
    target.mCB6 = null;

    // Listeners are removed before the view fields are cleared; otherwise the views would keep
    // references to the activity.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131690148.setOnClickListener(null);
    view2131690148 = null;

    this.target = null;
  }
}
