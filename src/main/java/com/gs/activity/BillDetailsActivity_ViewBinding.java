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
 * Binds the bill details layout's views into the target's fields and sends clicks from six views
 * to target.onClick. After unbind has run, this instance cannot be reused; a new binding is
 * needed.
 */
public class BillDetailsActivity_ViewBinding<T extends BillDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Views that get a click listener are also kept here, so unbind can remove their listeners after
   * the target's fields are nulled.
   */
  private View actionbarImgLeftView;

  private View chatBtnView;

  private View copyTvView;

  private View orderCopyTvView;

  private View callPhoneView;

  private View copyAddressInfoView;

  /**
   * Every lookup is required. If the layout lacks an id, or a view's type differs from the
   * field's, Butter Knife throws IllegalStateException naming the quoted field or method, so the
   * layout and these fields must change together.
   */
  @UiThread
  public BillDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The find and the cast are separate steps here so the same View can be stored in the field
    // and also given a click listener.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    actionbarImgLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap fires onClick once. All six listeners call the same onClick,
    // which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title id comes from com.go.chatlib.R, not the app's R, so the title bar in this layout
    // must supply that id.
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mProSpeciTv = Utils.findRequiredViewAsType(source, R.id.pro_speci_tv, "field 'mProSpeciTv'", TextView.class);
    target.mBuyerName = Utils.findRequiredViewAsType(source, R.id.buyer_name, "field 'mBuyerName'", TextView.class);
    target.mCollectName = Utils.findRequiredViewAsType(source, R.id.collect_name, "field 'mCollectName'", TextView.class);
    target.mCollerPhone = Utils.findRequiredViewAsType(source, R.id.collect_phone, "field 'mCollerPhone'", TextView.class);
    target.mCollectAddress = Utils.findRequiredViewAsType(source, R.id.collect_address, "field 'mCollectAddress'", TextView.class);
    target.mBuyerMsg = Utils.findRequiredViewAsType(source, R.id.buyer_msg, "field 'mBuyerMsg'", TextView.class);
    target.mOrderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'mOrderName'", TextView.class);
    target.mOrderDescribe = Utils.findRequiredViewAsType(source, R.id.order_describe, "field 'mOrderDescribe'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mOrderPrice'", TextView.class);
    target.mIncidentalPrice = Utils.findRequiredViewAsType(source, R.id.incidental_price, "field 'mIncidentalPrice'", TextView.class);
    target.mOrder_total = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'mOrder_total'", TextView.class);
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'mOrderNo'", TextView.class);
    target.mOrderCreate = Utils.findRequiredViewAsType(source, R.id.order_create, "field 'mOrderCreate'", TextView.class);
    target.mPayServerCost = Utils.findRequiredViewAsType(source, R.id.pay_server_cost, "field 'mPayServerCost'", TextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    target.mBtnPress = Utils.findRequiredViewAsType(source, R.id.btn_press, "field 'mBtnPress'", Button.class);
    target.bottomLL = Utils.findRequiredViewAsType(source, R.id.bill_b_bottom, "field 'bottomLL'", LinearLayout.class);
    target.mBll = Utils.findRequiredViewAsType(source, R.id.b_ll, "field 'mBll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_btn, "field 'mChatBtn' and method 'onClick'");
    target.mChatBtn = Utils.castView(view, R.id.chat_btn, "field 'mChatBtn'", Button.class);
    chatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGentPercentage = Utils.findRequiredViewAsType(source, R.id.agent_percentage, "field 'mGentPercentage'", TextView.class);
    target.mChargingCost = Utils.findRequiredViewAsType(source, R.id.charging_cost, "field 'mChargingCost'", TextView.class);
    target.mPayVoucherLL = Utils.findRequiredViewAsType(source, R.id.pay_voucher_ll, "field 'mPayVoucherLL'", LinearLayout.class);
    target.mDeliceryrecycle = Utils.findRequiredViewAsType(source, R.id.delivery_recycle, "field 'mDeliceryrecycle'", RecyclerView.class);
    target.mDeliceImgsLL = Utils.findRequiredViewAsType(source, R.id.delicer_imgs_l, "field 'mDeliceImgsLL'", LinearLayout.class);
    target.mPayVoucherRecycle = Utils.findRequiredViewAsType(source, R.id.pay_voucher_recycle, "field 'mPayVoucherRecycle'", RecyclerView.class);
    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'mPayTime'", TextView.class);
    target.mPayDateLin = Utils.findRequiredViewAsType(source, R.id.pay_date_lin, "field 'mPayDateLin'", LinearLayout.class);
    target.mDeliveryDetailsLin = Utils.findRequiredViewAsType(source, R.id.delivery_details_lin, "field 'mDeliveryDetailsLin'", LinearLayout.class);
    target.mOrderDeliveryll = Utils.findRequiredViewAsType(source, R.id.order_delivery_ll, "field 'mOrderDeliveryll'", LinearLayout.class);
    target.mOrderExpressLl = Utils.findRequiredViewAsType(source, R.id.order_express_ll, "field 'mOrderExpressLl'", LinearLayout.class);
    target.mExpressNameT = Utils.findRequiredViewAsType(source, R.id.express_name_tv, "field 'mExpressNameT'", TextView.class);
    target.mExpressNoT = Utils.findRequiredViewAsType(source, R.id.express_no, "field 'mExpressNoT'", TextView.class);
    target.mDriverNameTv = Utils.findRequiredViewAsType(source, R.id.driver_name_tv, "field 'mDriverNameTv'", TextView.class);
    target.mDriverPhoneTv = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'mDriverPhoneTv'", TextView.class);
    target.mDriverExteriorTv = Utils.findRequiredViewAsType(source, R.id.driver_exterior, "field 'mDriverExteriorTv'", TextView.class);
    target.mIncidentalDesc = Utils.findRequiredViewAsType(source, R.id.incidental_desc, "field 'mIncidentalDesc'", TextView.class);
    target.mRefundAmount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'mRefundAmount'", TextView.class);
    target.mRefundDate = Utils.findRequiredViewAsType(source, R.id.refund_date, "field 'mRefundDate'", TextView.class);
    target.mRefundLL = Utils.findRequiredViewAsType(source, R.id.refund_ll, "field 'mRefundLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'mConyTv' and method 'onClick'");
    target.mConyTv = Utils.castView(view, R.id.copy_tv, "field 'mConyTv'", TextView.class);
    copyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_copy_tv, "field 'mOrderConyTv' and method 'onClick'");
    target.mOrderConyTv = Utils.castView(view, R.id.order_copy_tv, "field 'mOrderConyTv'", TextView.class);
    orderCopyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOrderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'mOrderDetails'", TextView.class);
    target.mOrderCancel = Utils.findRequiredViewAsType(source, R.id.order_cancel, "field 'mOrderCancel'", TextView.class);
    target.mCancelMsg = Utils.findRequiredViewAsType(source, R.id.cancel_msg, "field 'mCancelMsg'", TextView.class);
    // call_phone and copy_address_info only get a click listener. The target has no field for
    // them, so only this binding holds a reference to them.
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onClick'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_address_info, "method 'onClick'");
    copyAddressInfoView = view;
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
    // The target is read once into a local. A second unbind finds it null and throws, so callers
    // must unbind exactly once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding the view tree after unbinding. Any later
    // read of these fields gets null.
    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.mProSpeciTv = null;
    target.mBuyerName = null;
    target.mCollectName = null;
    target.mCollerPhone = null;
    target.mCollectAddress = null;
    target.mBuyerMsg = null;
    target.mOrderName = null;
    target.mOrderDescribe = null;
    target.mOrderNum = null;
    target.mOrderPrice = null;
    target.mIncidentalPrice = null;
    target.mOrder_total = null;
    target.mOrderNo = null;
    target.mOrderCreate = null;
    target.mPayServerCost = null;
    target.mBtnCancel = null;
    target.mBtnPress = null;
    target.bottomLL = null;
    target.mBll = null;
    target.mChatBtn = null;
    target.mGentPercentage = null;
    target.mChargingCost = null;
    target.mPayVoucherLL = null;
    target.mDeliceryrecycle = null;
    target.mDeliceImgsLL = null;
    target.mPayVoucherRecycle = null;
    target.mPayTime = null;
    target.mPayDateLin = null;
    target.mDeliveryDetailsLin = null;
    target.mOrderDeliveryll = null;
    target.mOrderExpressLl = null;
    target.mExpressNameT = null;
    target.mExpressNoT = null;
    target.mDriverNameTv = null;
    target.mDriverPhoneTv = null;
    target.mDriverExteriorTv = null;
    target.mIncidentalDesc = null;
    target.mRefundAmount = null;
    target.mRefundDate = null;
    target.mRefundLL = null;
    target.mConyTv = null;
    target.mOrderConyTv = null;
    target.mOrderDetails = null;
    target.mOrderCancel = null;
    target.mCancelMsg = null;

    // Each anonymous listener references the target, so removing it breaks the link from the view
    // back to the activity.
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    chatBtnView.setOnClickListener(null);
    chatBtnView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
    orderCopyTvView.setOnClickListener(null);
    orderCopyTvView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    copyAddressInfoView.setOnClickListener(null);
    copyAddressInfoView = null;

    // This is cleared last, so from here on any further unbind call throws.
    this.target = null;
  }
}
