/*
 * Connects FeedbackActivity to its layout. The constructor looks up each required id in the source
 * view, stores the widgets in the activity's fields, and routes clicks on the back icon, phone
 * label and submit button to the activity's single onClick. unbind reverses all of this and can
 * run only once; after that, the target is null and a second call throws.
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

import com.go.chatlib.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  /**
   * Holds the activity until unbind, where null marks the bindings as cleared.
   */
  protected T target;

  private View viewActionbarImgLeft;

  private View viewFeedbackBtnSubmit;

  private View viewCostomPhone;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This id comes from the imported com.go.chatlib.R. The other ids are qualified with
    // com.renvalor.nc.R.
    target.mFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mFeedbackTitle'", TextView.class);
    // findRequiredView throws, naming the quoted field and method, if the id is absent from the
    // source view, so every id here must exist in the inflated layout.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "field 'mFeedBackLeft' and method 'onClick'");
    target.mFeedBackLeft = Utils.castView(view, com.renvalor.nc.R.id.actionbar_img_left, "field 'mFeedBackLeft'", ImageView.class);
    // This view is kept only so that unbind can detach its listener later.
    viewActionbarImgLeft = view;
    // Each listener forwards the clicked view itself, which lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mContent_edt = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.feedback_et_content, "field 'mContent_edt'", EditText.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.costom_phone, "field 'mCostomPhone' and method 'onClick'");
    target.mCostomPhone = Utils.castView(view, com.renvalor.nc.R.id.costom_phone, "field 'mCostomPhone'", TextView.class);
    viewCostomPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The submit button has no field in the activity, so it is looked up only to attach its
    // listener.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.feedback_btn_submit, "method 'onClick'");
    viewFeedbackBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFeedbackTitle = null;
    target.mFeedBackLeft = null;
    target.mContent_edt = null;
    target.mCostomPhone = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity through them.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewCostomPhone.setOnClickListener(null);
    viewCostomPhone = null;
    viewFeedbackBtnSubmit.setOnClickListener(null);
    viewFeedbackBtnSubmit = null;

    this.target = null;
  }
}
