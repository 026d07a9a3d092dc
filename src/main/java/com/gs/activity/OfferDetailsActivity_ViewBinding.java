/*
 * Connects an OfferDetailsActivity's view fields to the views found under a source view, and sends
 * clicks on the back image and the offer button to the activity's onClick. The constructor does
 * all the lookups and attaches the listeners. unbind undoes this: it nulls the activity's fields,
 * removes both listeners and clears target. The constructor must run before unbind, and unbind may
 * run only once, because a second call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.gs.widget.CountdownView;

public class OfferDetailsActivity_ViewBinding<T extends OfferDetailsActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it back to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Keeps the back image view so unbind can still remove its listener after the activity's own
   * field has been nulled.
   */
  private View view2131689695;

  /**
   * Keeps the offer button view for the same reason, so its listener can be removed in unbind.
   */
  private View view2131690279;

  @UiThread
  public OfferDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in two steps, because the raw view is needed three times: for
    // the field, for the stored reference and for the listener. The quoted text names the field
    // and method in the library's error message if the id cannot be found.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    view2131689695 = view;
    // The debouncing listener filters rapid repeat clicks. Both listeners call the same
    // target.onClick, which has to tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views that only need a field reference are found and cast in one call.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mQuotePriEt = Utils.findRequiredViewAsType(source, R.id.quote_pri, "field 'mQuotePriEt'", EditText.class);
    target.mOfferOther = Utils.findRequiredViewAsType(source, R.id.offer_other, "field 'mOfferOther'", EditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id._radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mPullonRb = Utils.findRequiredViewAsType(source, R.id.pullon_rb, "field 'mPullonRb'", RadioButton.class);
    target.mPullOffRb = Utils.findRequiredViewAsType(source, R.id.pulloff_rb, "field 'mPullOffRb'", RadioButton.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'mCountDownView'", CountdownView.class);
    target.mPriceShowRl = Utils.findRequiredViewAsType(source, R.id.price_show_rl, "field 'mPriceShowRl'", RelativeLayout.class);
    target.mInputPriceLL = Utils.findRequiredViewAsType(source, R.id.input_price_ll, "field 'mInputPriceLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.offer_btn, "field 'mOfferBtn' and method 'onClick'");
    target.mOfferBtn = Utils.castView(view, R.id.offer_btn, "field 'mOfferBtn'", Button.class);
    view2131690279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.state, "field 'mStateTv'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'mUnitTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTypeTv'", TextView.class);
    target.mSpecificationsTv = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'mSpecificationsTv'", TextView.class);
    target.mNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_num_unit, "field 'mNumUnit'", TextView.class);
    target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'mCategoryName'", TextView.class);
    target.mAttachRecyCle = Utils.findRequiredViewAsType(source, R.id.attach_recycle, "field 'mAttachRecyCle'", RecyclerView.class);
    target.mNumUnit2 = Utils.findRequiredViewAsType(source, R.id.purchase_unit2, "field 'mNumUnit2'", TextView.class);
    target.mOtherDec = Utils.findRequiredViewAsType(source, R.id.other_dec, "field 'mOtherDec'", TextView.class);
    target.offerProRecycle = Utils.findRequiredViewAsType(source, R.id.offer_recycle, "field 'offerProRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails loudly here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field drops the activity's references to the view hierarchy.
    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.mQuotePriEt = null;
    target.mOfferOther = null;
    target.mRadioGroup = null;
    target.mPullonRb = null;
    target.mPullOffRb = null;
    target.mCountDownView = null;
    target.mPriceShowRl = null;
    target.mInputPriceLL = null;
    target.mOfferBtn = null;
    target.mStateTv = null;
    target.mUserName = null;
    target.mPrice = null;
    target.mUnitTv = null;
    target.mTypeTv = null;
    target.mSpecificationsTv = null;
    target.mNumUnit = null;
    target.mCategoryName = null;
    target.mAttachRecyCle = null;
    target.mNumUnit2 = null;
    target.mOtherDec = null;
    target.offerProRecycle = null;

    // The listeners are removed through the stored views, because the activity's fields were
    // already set to null above.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131690279.setOnClickListener(null);
    view2131690279 = null;

    this.target = null;
  }
}
