/*
 * Shows one order's details and lets the user act on the order according to its status. onCreate
 * reads the order id, a type code and a payment type from the starting intent, then getBillDetails
 * fetches the order. Its callback stores the result in orderDC and mStatus, fills either the
 * dispute panel or the normal panel, and labels the two action buttons. onClick routes taps: for
 * status 2 the confirm button opens payment, and for status 4 it asks the user to confirm receipt.
 * The cancel button opens a reason dialog that leads to cancelBill, except for status 4, where its
 * listener is replaced so that it opens RefundActivity. collectOrder and cancelBill close the
 * screen when they succeed.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.DeliveryVoucherCode;
import com.renvalor.model.models.OrderDetailCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.util.JDDialog;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.util.UILUtils;
import com.gs.widget.ReasonDialog;

public class OrderScheduleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.buy_img)
    ImageView mBuyImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.pay_title)
    TextView mPayTitle;
    @BindView(R.id.pay_specifications)
    TextView mSpecification;
    @BindView(R.id.pay_address)
    TextView mPayAddress;
    @BindView(R.id.pay_price)
    TextView mPayPrice;
    @BindView(R.id.pay_num)
    TextView mPayNum;
    @BindView(R.id.pay_incidental_price)
    TextView mPayIncidentalPrice;
    @BindView(R.id.pay_amount)
    TextView mPayAmount;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.pay_cancel)
    Button mPayCancel;
    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.chat_iv)
    ImageView mChatIv;
    @BindView(com.go.chatlib.R.id.call_phone_iv)
    ImageView mCallPhoneIv;
    @BindView(R.id.refund_details_1)
    LinearLayout mRefundDetails1;
    @BindView(R.id.dis_amount)
    TextView mDisAmount;
    @BindView(R.id.dis_incidental)
    TextView mDisIncidental;
    @BindView(R.id.dis_address)
    TextView mDisAddress;
    @BindView(R.id.driver_ll)
    LinearLayout mDriverLL;
    @BindView(R.id.dis_driver_name)
    TextView mDisDriverName;
    @BindView(R.id.dis_car_number)
    TextView mDisCarNumber;
    @BindView(R.id.dis_car_appearance)
    TextView mDisCarAppearance;
    @BindView(R.id.logistics_ll)
    LinearLayout mLogisticsLL;
    @BindView(R.id.express_name)
    TextView mExpressName;
    @BindView(R.id.express_number)
    TextView mExpressNumber;
    @BindView(R.id.refund_details_2)
    LinearLayout mRefundDetails2;

    private Context mContext = this;
    private String mOrderID;
    private LoadingProgress mLoading;
    /**
     * Its listener is set again on every cancel tap, right after show, so each tap replaces the
     * previous listener.
     */
    ReasonDialog mReasonDialog;
    /**
     * Comes from the intent's "type" extra and is 0 when that extra is absent; it is only passed
     * on to billCancel.
     */
    private int mType;
    /**
     * Stays 0 until getBillDetails succeeds, so the confirm button does nothing before the details
     * load; only the values 2 and 4 lead to any action.
     */
    private int mStatus;
    /**
     * Null until a non-null detail result arrives. It is assigned before mStatus, so whenever
     * mStatus is 2 or 4, orderDC is set.
     */
    private OrderDetailCode orderDC;
    /**
     * Comes from the "payment_type" extra and is 0 when that extra is absent; it is sent to
     * confirmGoods when the user confirms receipt.
     */
    private int mPaymentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        mOrderID = getIntent().getStringExtra("order_id");
        mType = getIntent().getIntExtra("type", 0);
        mPaymentType = getIntent().getIntExtra("payment_type", 0);
        initView();
        // This is the only load of the order; nothing refreshes it while the screen stays open.
        getBillDetails(mOrderID);
    }

    private void initView() {
        mTitle.setText("订单详情");
        mLoading = new LoadingProgress(this);
        mReasonDialog = new ReasonDialog(mContext);
    }

    @Override
    @OnClick({R.id.actionbar_img_left, R.id.chat_iv, com.go.chatlib.R.id.call_phone_iv, R.id.pay_cancel,
            R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.chat_iv:
                // The tap is ignored until orderDC is set by a successful getBillDetails. Chatting is
                // refused when the seller is the current user.
                if (orderDC == null) {
                    return;
                }
                if (orderDC.getSellerId().equals(User.getUser().getUserId())) {
                    ToastUtils.showToast(mContext, "不能与自己聊天！");
                    return;
                }
                Intent intent = new Intent(mContext, ChatMainActivity.class);
                intent.putExtra("user_id", orderDC.getSellerId());
                startActivity(intent);

                break;
            case com.go.chatlib.R.id.call_phone_iv:
                // Does nothing until the order has loaded and carries a seller phone number.
                if (orderDC == null || orderDC.getSellerPhone() == null) {
                    return;
                }
                callPhone(orderDC.getSellerPhone());
                break;
            // Reached only while the @OnClick listener is still on this button; for status 4
            // orders myPayCancel replaces that listener.
            case R.id.pay_cancel:
                mReasonDialog.show();
                // The chosen reason and remark go straight to cancelBill, and the dialog closes
                // without waiting for the server's answer.
                mReasonDialog.setOnResonListener(new ReasonDialog.ReasonListener() {
                    @Override
                    public void onReason(String reason, String remake) {
                        cancelBill(mType, mOrderID, reason, remake);
                        mReasonDialog.doDismiss();
                    }

                });
                break;
            case R.id.confirm_btn:
                switch (mStatus) {
                    case 2:
                        //待付款
                        intent = new Intent(mContext, PayTypeActivity.class);
                        // Numeric fields are sent as text by concatenating them with an empty
                        // string, so a price of 12.5 arrives as "12.5".
                        intent.putExtra("order_amount", "" + orderDC.getpAomunt());
                        intent.putExtra("order_ordernum", "" + orderDC.getOrderNum());
                        intent.putExtra("order_title", orderDC.getTitle());
                        intent.putExtra("order_price", "" + orderDC.getPrice());
                        intent.putExtra("order_unit", orderDC.getPriceUnit());
                        intent.putExtra("order_IncidentalPrice", "" + orderDC.getIncidentalPrice());
                        intent.putExtra("order_orderID", orderDC.getOrderId());
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so leaving the
                        // payment screen does not return here.
                        finish();
                        break;
                    case 4:
                        //已发货
                        final JDDialog dialog = new JDDialog(this);
                        dialog.setMessage("是否确认收货？")
                                .setRightButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        collectOrder(mOrderID, mPaymentType);
                                        dialog.dismiss();
                                    }
                                })
                                .setLeftButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                }
                break;
        }
    }

    /**
     * 确认收货
     *
     * @param orderID
     */
    private void collectOrder(String orderID, int paymentType) {
        if (null != mLoading) {
            mLoading.show();
        }
        // Sends the order id together with the intent's payment type. On success it toasts and
        // closes the screen; on failure it shows the server's error text and keeps the screen
        // open.
        JDDataModel.confirmGoods(orderID, paymentType, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mLoading.isShowing() && null != mLoading) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, "确认收货成功！");
                finish();
            }

            @Override
            public void onFailure(String error) {
                if (mLoading.isShowing() && null != mLoading) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, error);
            }
        });
    }

    /**
     * 获取订单详情
     *
     * @param orderID
     */
    private void getBillDetails(String orderID) {
        if (null != mLoading) {
            mLoading.show();
        }
        JDDataModel.billDetails(orderID, new ResponseCallback<OrderDetailCode>() {

            @Override
            public void onSuccess(OrderDetailCode data) {
                // A null result counts as a failed load: a toast is shown and the screen closes
                // before any view is filled.
                if (null == data) {
                    ToastUtils.showToast(mContext, "获取订单失败，请重试");
                    finish();
                    return;
                }
                // Stored first so that the chat, call and confirm paths can use it from now on.
                orderDC = data;
                boolean dispute = data.isDispute();
                // A disputed order shows refund_details_2 with the amounts, the buyer address and
                // the delivery voucher, and hides the normal panel. Any other order shows
                // refund_details_1 with the goods and the seller.
                if (dispute) {
                    DeliveryVoucherCode voucher = data.getOrderDeliveryVoucher();
                    mRefundDetails2.setVisibility(View.VISIBLE);
                    mRefundDetails1.setVisibility(View.GONE);
                    mDisIncidental.setText(data.getIncidentalPrice() + "元");
                    mDisAmount.setText(data.getpAomunt() + "元");
                    mDisAddress.setText(data.getBuyerAddress());
                    // With no voucher, the driver row is hidden and the logistics row keeps its
                    // layout visibility.
                    if (null == voucher) {
                        mDriverLL.setVisibility(View.GONE);
                        mDriverLL.setVisibility(View.GONE);
                    } else {
                        // When isType is true, the voucher's express name and number fill the
                        // logistics row. When it is false, the driver's name, licence plate and
                        // car appearance fill the driver row. In both cases only the filled row is
                        // visible.
                        if (voucher.isType()) {
                            mDriverLL.setVisibility(View.GONE);
                            mLogisticsLL.setVisibility(View.VISIBLE);
                            mExpressName.setText(voucher.getExpressName());
                            mExpressNumber.setText(voucher.getExpressNum());
                        } else {
                            mDriverLL.setVisibility(View.VISIBLE);
                            mLogisticsLL.setVisibility(View.GONE);
                            mDisDriverName.setText(voucher.getName());
                            mDisCarNumber.setText(voucher.getLicensePlateNumber());
                            mDisCarAppearance.setText(voucher.getPpearance());
                        }
                    }
                } else {
                    mRefundDetails1.setVisibility(View.VISIBLE);
                    mRefundDetails2.setVisibility(View.GONE);
                    UILUtils.displayImage(data.getShowImages(), mBuyImg, 5);
                    mName.setText("卖家:" + data.getSellerName());
                    mPayTitle.setText(data.getTitle());
                    mSpecification.setText(data.getSpecifications());
                    mPayAddress.setText("供货地址:" + data.getBusinessAddress());
                    // Joins the price and the unit as price元/unit, so 12.5 and kg give "12.5元/kg";
                    // a count of 3 shows as "×3".
                    mPayPrice.setText(data.getPrice() + "元/" + data.getPriceUnit());
                    mPayNum.setText("×" + data.getPriceNum());
                    mPayIncidentalPrice.setText(data.getIncidentalPrice() + "元");
                    mPayAmount.setText(data.getpAomunt() + "元");
                }
                // Button labels are set only for statuses 2 and 4. Any other status keeps the
                // layout's labels, and the confirm button then does nothing.
                mStatus = data.getStatus();
                switch (mStatus) {
                    case 2:
                        //待付款
                        mPayCancel.setText("取消订单");
                        mConfirmBtn.setText("付款");
                        mImg.setImageResource(R.mipmap.pay);

                        break;
                    case 4:
                        //已发货
                        mConfirmBtn.setText("确认收货");
                        if (dispute) {
                            mPayCancel.setText("查看纠纷详情");
                        } else {
                            mPayCancel.setText("申请退款");
                        }
                        // Replaces the pay_cancel click listener, so for these orders that button
                        // opens RefundActivity instead of the cancel-reason dialog.
                        myPayCancel(dispute, data.getOrderId(), data.getpAomunt(), data.getItemId());
                        break;
                }
                if (mLoading.isShowing() && null != mLoading) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String error) {
                if (mLoading.isShowing() && null != mLoading) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, error);
            }
        });
    }

    /**
     * The values are captured when the details load. A tap passes the dispute flag, order id,
     * amount and item id to RefundActivity and closes this screen.
     */
    private void myPayCancel(final boolean dispute, final String orderID, final double productAmount, final String itemID) {
        mPayCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RefundActivity.class);
                intent.putExtra("dispute", dispute);
                intent.putExtra("order_id", orderID);
                intent.putExtra("amount", productAmount);
                intent.putExtra("item_id", itemID);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 取消订单
     *
     * @param type
     * @param orderID
     * @param reason
     * @param remake
     */
    private void cancelBill(int type, String orderID, String reason, final String remake) {

        if (null != mLoading) {
            mLoading.show();
        }
        // Sends the intent's type code with the order id, reason and remark. On success it toasts
        // and closes the screen; on failure it shows the server's error and leaves the screen
        // open.
        JDDataModel.billCancel(type, orderID, reason, remake, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mLoading.isShowing() && null != mLoading) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, "订单取消成功！");
                finish();
            }

            @Override
            public void onFailure(String error) {
                if (mLoading.isShowing() && null != mLoading) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, error);
            }
        });
    }
}
