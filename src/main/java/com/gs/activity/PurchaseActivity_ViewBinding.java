/*
 * Connects PurchaseActivity's five bound view fields and its onClick method to views in the given
 * source view, and undoes that on unbind. The title id comes from the imported R class, while
 * every other id is qualified with the app package's R. The back image and the purchase button are
 * bound only for clicks and have no field on the activity. They are held here just so unbind can
 * remove their debouncing listeners.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class PurchaseActivity_ViewBinding<T extends PurchaseActivity> implements Unbinder {
  /**
   * Null after unbind, and the guard in unbind relies on that.
   */
  protected T target;

  /**
   * Holds the back image only so its listener can be detached later.
   */
  private View view2131689695;

  private View view2131690369;

  @UiThread
  public PurchaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A failed lookup reports the field named in the description string.
    target.title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'title'", TextView.class);
    target.mPurchaseVp = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.purchase_vp, "field 'mPurchaseVp'", ViewPager.class);
    target.mPullonsRB = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pullons_rb, "field 'mPullonsRB'", RadioButton.class);
    target.mPulloffsRB = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pulloffs_rb, "field 'mPulloffsRB'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id._radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    // Looked up untyped and never cast, because only the click forwarding to onClick needs it.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.purchase_btn, "method 'onClick'");
    view2131690369 = view;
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
    // Stops a repeated unbind before it touches the cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.mPurchaseVp = null;
    target.mPullonsRB = null;
    target.mPulloffsRB = null;
    target.mRadioGroup = null;

    // Removes each click listener before dropping the reference, so the views no longer point at
    // the activity.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131690369.setOnClickListener(null);
    view2131690369 = null;

    this.target = null;
  }
}
