/*
 * Connects an OrderScheduleActivity instance to the views of its inflated layout and later
 * disconnects it. The constructor looks up each view by id under the given root, casts it to the
 * field's type and stores it in the activity. Five clickable views also get a debounced listener
 * that forwards to the activity's onClick(View), and they are kept in this object's fields.
 * unbind() reverses all of that: it nulls the activity's view fields, detaches the five listeners
 * and clears target, so it can succeed only once per construction.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class OrderScheduleActivity_ViewBinding<T extends OrderScheduleActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and reset to null by unbind(), which
   * uses the null value to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener from the back image; the other four View
   * fields below serve the same purpose for their views.
   */
  private View mActionbarImgLeftView;

  private View mPayCancelView;

  private View mConfirmBtnView;

  private View mChatIvView;

  private View mCallPhoneIvView;

  /**
   * Must run on the main thread, with source already containing every listed id. A missing id or a
   * view of the wrong class makes the Utils lookup throw, and the quoted text names the field in
   * that error message.
   */
  @UiThread
  public OrderScheduleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are first fetched as a plain View so the same object can be cast into the
    // activity field, remembered for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    mActionbarImgLeftView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after the
    // current one, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title and the call-phone icon further down are looked up with the chat library's R
    // class, so the layout must contain that library's views under those ids.
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mPayTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'mPayTitle'", TextView.class);
    target.mSpecification = Utils.findRequiredViewAsType(source, R.id.pay_specifications, "field 'mSpecification'", TextView.class);
    target.mPayAddress = Utils.findRequiredViewAsType(source, R.id.pay_address, "field 'mPayAddress'", TextView.class);
    target.mPayPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'mPayPrice'", TextView.class);
    target.mPayNum = Utils.findRequiredViewAsType(source, R.id.pay_num, "field 'mPayNum'", TextView.class);
    target.mPayIncidentalPrice = Utils.findRequiredViewAsType(source, R.id.pay_incidental_price, "field 'mPayIncidentalPrice'", TextView.class);
    target.mPayAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'mPayAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_cancel, "field 'mPayCancel' and method 'onClick'");
    target.mPayCancel = Utils.castView(view, R.id.pay_cancel, "field 'mPayCancel'", Button.class);
    mPayCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    mConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mBuyImg = Utils.findRequiredViewAsType(source, R.id.buy_img, "field 'mBuyImg'", ImageView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    // Container layouts are bound as LinearLayout; a different view class under these ids fails
    // the cast and stops construction.
    target.mRefundDetails1 = Utils.findRequiredViewAsType(source, R.id.refund_details_1, "field 'mRefundDetails1'", LinearLayout.class);
    target.mRefundDetails2 = Utils.findRequiredViewAsType(source, R.id.refund_details_2, "field 'mRefundDetails2'", LinearLayout.class);
    target.mDriverLL = Utils.findRequiredViewAsType(source, R.id.driver_ll, "field 'mDriverLL'", LinearLayout.class);
    target.mLogisticsLL = Utils.findRequiredViewAsType(source, R.id.logistics_ll, "field 'mLogisticsLL'", LinearLayout.class);
    target.mDisIncidental = Utils.findRequiredViewAsType(source, R.id.dis_incidental, "field 'mDisIncidental'", TextView.class);
    target.mDisAmount = Utils.findRequiredViewAsType(source, R.id.dis_amount, "field 'mDisAmount'", TextView.class);
    target.mDisAddress = Utils.findRequiredViewAsType(source, R.id.dis_address, "field 'mDisAddress'", TextView.class);
    target.mDisDriverName = Utils.findRequiredViewAsType(source, R.id.dis_driver_name, "field 'mDisDriverName'", TextView.class);
    target.mDisCarNumber = Utils.findRequiredViewAsType(source, R.id.dis_car_number, "field 'mDisCarNumber'", TextView.class);
    target.mDisCarAppearance = Utils.findRequiredViewAsType(source, R.id.dis_car_appearance, "field 'mDisCarAppearance'", TextView.class);
    target.mExpressName = Utils.findRequiredViewAsType(source, R.id.express_name, "field 'mExpressName'", TextView.class);
    target.mExpressNumber = Utils.findRequiredViewAsType(source, R.id.express_number, "field 'mExpressNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_iv, "field 'mChatIv' and method 'onClick'");
    target.mChatIv = Utils.castView(view, R.id.chat_iv, "field 'mChatIv'", ImageView.class);
    mChatIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.go.chatlib.R.id.call_phone_iv, "field 'mCallPhoneIv' and method 'onClick'");
    target.mCallPhoneIv = Utils.castView(view, com.go.chatlib.R.id.call_phone_iv, "field 'mCallPhoneIv'", ImageView.class);
    mCallPhoneIvView = view;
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
    // Calling unbind() a second time throws here, before the view fields below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be released while the activity object lives on.
    // Any later use of these fields in the activity then hits null.
    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.mPayTitle = null;
    target.mSpecification = null;
    target.mPayAddress = null;
    target.mPayPrice = null;
    target.mPayNum = null;
    target.mPayIncidentalPrice = null;
    target.mPayAmount = null;
    target.mPayCancel = null;
    target.mConfirmBtn = null;
    target.mName = null;
    target.mBuyImg = null;
    target.mImg = null;
    target.mRefundDetails1 = null;
    target.mRefundDetails2 = null;
    target.mDriverLL = null;
    target.mLogisticsLL = null;
    target.mDisIncidental = null;
    target.mDisAmount = null;
    target.mDisAddress = null;
    target.mDisDriverName = null;
    target.mDisCarNumber = null;
    target.mDisCarAppearance = null;
    target.mExpressName = null;
    target.mExpressNumber = null;
    target.mChatIv = null;
    target.mCallPhoneIv = null;

    // Listeners are removed before the fields are dropped, so the views no longer hold the
    // anonymous listeners that reference target.
    mActionbarImgLeftView.setOnClickListener(null);
    mActionbarImgLeftView = null;
    mPayCancelView.setOnClickListener(null);
    mPayCancelView = null;
    mConfirmBtnView.setOnClickListener(null);
    mConfirmBtnView = null;
    mChatIvView.setOnClickListener(null);
    mChatIvView = null;
    mCallPhoneIvView.setOnClickListener(null);
    mCallPhoneIvView = null;

    // Cleared last, so the guard at the top of unbind() rejects any further call.
    this.target = null;
  }
}
