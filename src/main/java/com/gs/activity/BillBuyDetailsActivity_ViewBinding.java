/*
 * Binds the order-detail screen's views to fields of a BillBuyDetailsActivity and later releases
 * them. The constructor looks up each view by resource id in a root view, casts it, and stores it
 * in a field of the activity. It gives six clickable views a debouncing listener that forwards
 * every click to the activity's single onClick method. unbind reverses this: it nulls the activity
 * fields, detaches the six listeners and clears its own state. Lookups happen only once, in the
 * constructor, and unbind may run only once after that.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

/**
 * The type parameter lets a subclass of BillBuyDetailsActivity reuse this binder, since every
 * field it writes is declared on that base type.
 */
public class BillBuyDetailsActivity_ViewBinding<T extends BillBuyDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on a null value here to detect that the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Each listener-bearing view is also kept in a private field so unbind can detach its listener
   * even after the matching activity field has been set to null.
   */
  private View viewActionbarImgLeft;

  private View viewCallBtn;

  private View viewChatBtn;

  private View viewCopyTv;

  private View viewOrderCopyTv;

  private View viewProductIntoLl;

  /**
   * Runs on the UI thread against the inflated layout root; if any id is missing or any view has
   * the wrong class, construction throws and the remaining fields stay unassigned.
   */
  @UiThread
  public BillBuyDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredView throws when the id is absent from source, and the message names both the
    // field and the onClick binding that needed it.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    // castView throws if the view found is not an ImageView, so a layout change to another widget
    // class fails at bind time rather than at first use.
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    viewActionbarImgLeft = view;
    // The debouncing listener ignores a second click that arrives before the first one's dispatch
    // has finished, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so onClick must tell the sources apart by v's
        // id.
        target.onClick(v);
      }
    });
    // The title view id comes from the chat library's resources
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    // findRequiredViewAsType combines the required lookup and the checked cast used on the two
    // lines above for the back button.
    target.mStatusMsg = Utils.findRequiredViewAsType(source, R.id.buy_status_msg, "field 'mStatusMsg'", TextView.class);
    target.mBuyImg = Utils.findRequiredViewAsType(source, R.id.buy_img, "field 'mBuyImg'", ImageView.class);
    target.mBuyTitle = Utils.findRequiredViewAsType(source, R.id.buy_title, "field 'mBuyTitle'", TextView.class);
    target.mBuyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'mBuyNum'", TextView.class);
    target.mBuyPrice = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'mBuyPrice'", TextView.class);
    target.mBuyAcountPrice = Utils.findRequiredViewAsType(source, R.id.acount_price, "field 'mBuyAcountPrice'", TextView.class);
    target.mBuyName = Utils.findRequiredViewAsType(source, R.id.buy_name, "field 'mBuyName'", TextView.class);
    target.mBuyPhone = Utils.findRequiredViewAsType(source, R.id.buy_phone, "field 'mBuyPhone'", TextView.class);
    target.mBuyAddress = Utils.findRequiredViewAsType(source, R.id.buy_address, "field 'mBuyAddress'", TextView.class);
    target.mBuyerMsg = Utils.findRequiredViewAsType(source, R.id.buyer_msg, "field 'mBuyerMsg'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mBOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_creata_time, "field 'mBOrderCreateTime'", TextView.class);
    target.mSellerName = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'mSellerName'", TextView.class);
    target.mSellerState = Utils.findRequiredViewAsType(source, R.id.seller_state, "field 'mSellerState'", TextView.class);
    target.mIncidentalPrice = Utils.findRequiredViewAsType(source, R.id.incidental_price, "field 'mIncidentalPrice'", TextView.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", Button.class);
    target.mBillBottom = Utils.findRequiredViewAsType(source, R.id.bill_b_bottom, "field 'mBillBottom'", LinearLayout.class);
    // The call and chat buttons are bound as fields and also get listeners; the enclosing
    // mChatCHLL layout below is bound only as a field.
    view = Utils.findRequiredView(source, R.id.call_btn, "field 'mCallBtn' and method 'onClick'");
    target.mCallBtn = Utils.castView(view, R.id.call_btn, "field 'mCallBtn'", Button.class);
    viewCallBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_btn, "field 'mChatBtn' and method 'onClick'");
    target.mChatBtn = Utils.castView(view, R.id.chat_btn, "field 'mChatBtn'", Button.class);
    viewChatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mChatCHLL = Utils.findRequiredViewAsType(source, R.id.call_chat_ll, "field 'mChatCHLL'", LinearLayout.class);
    target.mOrderDeliveryll = Utils.findRequiredViewAsType(source, R.id.order_delivery_ll, "field 'mOrderDeliveryll'", LinearLayout.class);
    target.mOrderExpressLl = Utils.findRequiredViewAsType(source, R.id.order_express_ll, "field 'mOrderExpressLl'", LinearLayout.class);
    target.mDriverNameTv = Utils.findRequiredViewAsType(source, R.id.driver_name_tv, "field 'mDriverNameTv'", TextView.class);
    target.mDriverPhoneTv = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'mDriverPhoneTv'", TextView.class);
    target.mDriverExteriorTv = Utils.findRequiredViewAsType(source, R.id.driver_exterior, "field 'mDriverExteriorTv'", TextView.class);
    target.mExpressNameT = Utils.findRequiredViewAsType(source, R.id.express_name_tv, "field 'mExpressNameT'", TextView.class);
    target.mExpressNoT = Utils.findRequiredViewAsType(source, R.id.express_no, "field 'mExpressNoT'", TextView.class);
    // Both RecyclerViews are only located here; their adapters and layout managers are not set in
    // this class.
    target.mDeliceryrecycle = Utils.findRequiredViewAsType(source, R.id.delivery_recycle, "field 'mDeliceryrecycle'", RecyclerView.class);
    target.mDeliceImgsLL = Utils.findRequiredViewAsType(source, R.id.delicer_imgs_l, "field 'mDeliceImgsLL'", LinearLayout.class);
    target.mPayVoucherRecycle = Utils.findRequiredViewAsType(source, R.id.pay_voucher_recycle, "field 'mPayVoucherRecycle'", RecyclerView.class);
    target.mPayVoucherLL = Utils.findRequiredViewAsType(source, R.id.pay_voucher_ll, "field 'mPayVoucherLL'", LinearLayout.class);
    target.mServerPrice = Utils.findRequiredViewAsType(source, R.id.server_price, "field 'mServerPrice'", TextView.class);
    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'mPayTime'", TextView.class);
    target.mPayDateLin = Utils.findRequiredViewAsType(source, R.id.pay_date_lin, "field 'mPayDateLin'", LinearLayout.class);
    target.mDeliveryDetailsLin = Utils.findRequiredViewAsType(source, R.id.delivery_details_lin, "field 'mDeliveryDetailsLin'", LinearLayout.class);
    target.mIncidentalDesc = Utils.findRequiredViewAsType(source, R.id.incidental_desc, "field 'mIncidentalDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'mConyTv' and method 'onClick'");
    target.mConyTv = Utils.castView(view, R.id.copy_tv, "field 'mConyTv'", TextView.class);
    viewCopyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_copy_tv, "field 'mOrderConyTv' and method 'onClick'");
    target.mOrderConyTv = Utils.castView(view, R.id.order_copy_tv, "field 'mOrderConyTv'", TextView.class);
    viewOrderCopyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOrderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'mOrderDetails'", TextView.class);
    // This layout gets a click listener but no activity field, so the description passed to the
    // lookup mentions only the method.
    view = Utils.findRequiredView(source, R.id.product_into_ll, "method 'onClick'");
    viewProductIntoLl = view;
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
    // Checked before anything else, so a second unbind fails with a clear message instead of a
    // NullPointerException on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field keeps the activity from holding views after unbind; afterwards any of
    // them is null if the activity still uses it.
    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.mStatusMsg = null;
    target.mBuyImg = null;
    target.mBuyTitle = null;
    target.mBuyNum = null;
    target.mBuyPrice = null;
    target.mBuyAcountPrice = null;
    target.mBuyName = null;
    target.mBuyPhone = null;
    target.mBuyAddress = null;
    target.mBuyerMsg = null;
    target.mOrderNum = null;
    target.mBOrderCreateTime = null;
    target.mSellerName = null;
    target.mSellerState = null;
    target.mIncidentalPrice = null;
    target.mPayBtn = null;
    target.mBillBottom = null;
    target.mCallBtn = null;
    target.mChatBtn = null;
    target.mChatCHLL = null;
    target.mOrderDeliveryll = null;
    target.mOrderExpressLl = null;
    target.mDriverNameTv = null;
    target.mDriverPhoneTv = null;
    target.mDriverExteriorTv = null;
    target.mExpressNameT = null;
    target.mExpressNoT = null;
    target.mDeliceryrecycle = null;
    target.mDeliceImgsLL = null;
    target.mPayVoucherRecycle = null;
    target.mPayVoucherLL = null;
    target.mServerPrice = null;
    target.mPayTime = null;
    target.mPayDateLin = null;
    target.mDeliveryDetailsLin = null;
    target.mIncidentalDesc = null;
    target.mConyTv = null;
    target.mOrderConyTv = null;
    target.mOrderDetails = null;

    // Each anonymous listener captures target, so clearing it keeps a surviving view from still
    // referencing the activity; the view field is dropped right after.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewCallBtn.setOnClickListener(null);
    viewCallBtn = null;
    viewChatBtn.setOnClickListener(null);
    viewChatBtn = null;
    viewCopyTv.setOnClickListener(null);
    viewCopyTv = null;
    viewOrderCopyTv.setOnClickListener(null);
    viewOrderCopyTv = null;
    viewProductIntoLl.setOnClickListener(null);
    viewProductIntoLl = null;

    // Cleared last, after all listeners are gone; this null is what makes a repeated unbind throw.
    this.target = null;
  }
}
