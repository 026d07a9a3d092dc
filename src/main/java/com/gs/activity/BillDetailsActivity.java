/*
 * Shows the seller's view of one order, identified by the "order_id" intent extra, and offers the
 * actions its status allows. onCreate binds the views and reads the id, and onResume fetches the
 * order again each time the screen returns to the front. The success callback stores the order in
 * orderCode, fills every section and, by status code, sets the progress text and the handlers on
 * the two bottom buttons. The copy, chat and call handlers read orderCode, so before the first
 * successful fetch they only show a failure toast or do nothing. Comma-separated image strings
 * become five-column grids, and tapping an image opens a full-screen pager.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.util.IntentUtils;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.OrderCancelInfo;
import com.renvalor.model.models.DeliveryVoucherCode;
import com.renvalor.model.models.OrderDetailCode;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.gs.adapter.EvaluePhotoAdapter;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.SpacesItemDecoration;
import com.gs.util.ToastUtils;
import com.gs.widget.ReasonDialog;

import java.util.ArrayList;

/**
 * Serves as the click listener for the annotated views and as the photo adapter's item listener,
 * so taps on both views and images arrive here.
 */
public class BillDetailsActivity extends BaseActivity implements View.OnClickListener, EvaluePhotoAdapter.EvalueItemClickListener {


    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(R.id.buyer_name)
    TextView mBuyerName;
    @BindView(R.id.buyer_msg)
    TextView mBuyerMsg;
    @BindView(R.id.collect_name)
    TextView mCollectName;
    @BindView(R.id.collect_phone)
    TextView mCollerPhone;
    @BindView(R.id.collect_address)
    TextView mCollectAddress;
    @BindView(R.id.order_total)
    TextView mOrder_total;
    @BindView(R.id.agent_percentage)
    TextView mGentPercentage;
    @BindView(R.id.pay_server_cost)
    TextView mPayServerCost;
    @BindView(R.id.charging_cost)
    TextView mChargingCost;
    @BindView(R.id.order_price)
    TextView mOrderPrice;
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.order_no)
    TextView mOrderNo;
    @BindView(R.id.order_name)
    TextView mOrderName;
    @BindView(R.id.order_describe)
    TextView mOrderDescribe;
    @BindView(R.id.order_details)
    TextView mOrderDetails;
    @BindView(R.id.order_create)
    TextView mOrderCreate;
    @BindView(R.id.pro_speci_tv)
    TextView mProSpeciTv;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_press)
    Button mBtnPress;
    @BindView(R.id.chat_btn)
    Button mChatBtn;
    @BindView(R.id.b_ll)
    LinearLayout mBll;
    @BindView(R.id.pay_voucher_recycle)
    RecyclerView mPayVoucherRecycle;
    @BindView(R.id.pay_time)
    TextView mPayTime;
    @BindView(R.id.pay_date_lin)
    LinearLayout mPayDateLin;
    @BindView(R.id.delivery_recycle)
    RecyclerView mDeliceryrecycle;
    @BindView(R.id.delicer_imgs_l)
    LinearLayout mDeliceImgsLL;
    @BindView(R.id.pay_voucher_ll)
    LinearLayout mPayVoucherLL;
    @BindView(R.id.order_cancel)
    TextView mOrderCancel;
    @BindView(R.id.cancel_msg)
    TextView mCancelMsg;
    @BindView(R.id.order_delivery_ll)
    LinearLayout mOrderDeliveryll;
    @BindView(R.id.driver_name_tv)
    TextView mDriverNameTv;
    @BindView(R.id.driver_phone)
    TextView mDriverPhoneTv;
    @BindView(R.id.driver_exterior)
    TextView mDriverExteriorTv;
    @BindView(R.id.delivery_details_lin)
    LinearLayout mDeliveryDetailsLin;
    @BindView(R.id.order_express_ll)
    LinearLayout mOrderExpressLl;
    @BindView(R.id.express_name_tv)
    TextView mExpressNameT;
    @BindView(R.id.express_no)
    TextView mExpressNoT;
    @BindView(R.id.refund_ll)
    LinearLayout mRefundLL;
    @BindView(R.id.refund_amount)
    TextView mRefundAmount;
    @BindView(R.id.refund_date)
    TextView mRefundDate;
    @BindView(R.id.incidental_desc)
    TextView mIncidentalDesc;
    @BindView(R.id.incidental_price)
    TextView mIncidentalPrice;
    @BindView(R.id.bill_b_bottom)
    LinearLayout bottomLL;
    @BindView(R.id.copy_tv)
    TextView mConyTv;
    @BindView(R.id.order_copy_tv)
    TextView mOrderConyTv;
    /**
     * Created in initView, so it is set before the first fetch in onResume.
     */
    private LoadingProgress mLoading;
    /**
     * Null until a fetch succeeds, then replaced on each successful fetch; the click handlers
     * check it before use.
     */
    private OrderDetailCode orderCode;
    /**
     * Read once in onCreate, then reused for every refresh and passed to the ship and refund
     * screens.
     */
    String mOrderID;
    /**
     * Built once and reused for every cancel request; its listener is set again on each click.
     */
    private ReasonDialog mReasonDialog;
    /**
     * The activity itself, used as the context for intents, toasts and adapters.
     */
    private Context mContext = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details);
        // Must run before initView, which writes to the bound title and order-details views.
        ButterKnife.bind(this);
        mOrderID = getIntent().getStringExtra("order_id");
        // Does not load data; the first fetch happens in onResume, which follows onCreate.
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means the status and buttons are refreshed after
        // returning from the ship or refund screens.
        getBillDetails(mOrderID);
    }

    private void initView() {
        mLoading = new LoadingProgress(this);
        // Title text means "order details".
        mTitle.setText("订单详情");
        // A single dialog instance is kept so cancelOrderSeller can show it on every cancel click.
        mReasonDialog = new ReasonDialog(mContext);


        // CalculateUtils.sConfigValue is a shared static string; when non-empty it is passed
        // through returnRn and shown in full-width parentheses, otherwise the view is removed from
        // the layout.
        if (!CalculateUtils.sConfigValue.isEmpty()) {
            mOrderDetails.setVisibility(View.VISIBLE);
            mOrderDetails.setText("（" + CalculateUtils.returnRn(CalculateUtils.sConfigValue)+"）");
        } else {
            mOrderDetails.setVisibility(View.GONE);
        }
    }


    /**
     * ButterKnife routes clicks on these six ids to this method; any other id falls through the
     * switch without effect.
     */
    @OnClick({R.id.actionbar_img_left, R.id.chat_btn, R.id.copy_address_info, R.id.copy_tv, R.id.call_phone, R.id.order_copy_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.copy_tv:
                // The express number comes from the delivery voucher, so both the order and its
                // voucher must exist; otherwise a "copy failed" toast is shown.
                if (orderCode == null) {
                    ToastUtils.showToast(mContext, "复制失败");
                    return;
                }
                DeliveryVoucherCode code = orderCode.getOrderDeliveryVoucher();
                if (code == null) {
                    ToastUtils.showToast(mContext, "复制失败");
                    return;
                }
                cotyContent(code.getExpressNum());
                break;
            case R.id.order_copy_tv:

                if (orderCode == null) {
                    ToastUtils.showToast(mContext, "复制失败");
                    return;
                }
                // Copies the order number; a missing order or a null number gives the same failure
                // toast.
                String order = orderCode.getOrderNum();
                if (order == null) {
                    ToastUtils.showToast(mContext, "复制失败");
                    return;
                }
                cotyContent(order);
                break;
            case R.id.chat_btn:
                // With no order loaded the tap is ignored without a toast; otherwise the buyer id
                // is passed to the chat screen as "user_id".
                if (orderCode == null) {
                    return;
                }
                Intent chatIntent = new Intent(mContext, ChatMainActivity.class);
                chatIntent.putExtra("user_id", orderCode.getBuyerId());
                startActivity(chatIntent);
                break;
            case R.id.copy_address_info:
                if (orderCode == null) {
                    ToastUtils.showToast(mContext, "复制失败");
                    return;
                }
                // Rewrites the three recipient views from orderCode before copying, so they match
                // the copied text.
                mCollectName.setText("收件人：" + orderCode.getBuyerName());
                mCollerPhone.setText(orderCode.getBuyerPhone());
                mCollectAddress.setText("收货地址：" + orderCode.getBuyerAddress());
                // Joins name, phone and address with single spaces; string concatenation turns a
                // null field into the text "null".
                StringBuffer sb = new StringBuffer();
                sb.append(orderCode.getBuyerName() + " ");
                sb.append(orderCode.getBuyerPhone() + " ");
                sb.append(orderCode.getBuyerAddress());
                if (sb.toString().isEmpty()) {
                    ToastUtils.showToast(mContext, "复制失败");
                    return;
                }
                cotyContent(sb.toString());
                break;
            case R.id.call_phone:
                if (orderCode == null) {
                    return;
                }
                // Passes the buyer's phone to callPhone; a tap before the first successful fetch
                // does nothing.
                callPhone(orderCode.getBuyerPhone());
                break;
        }
    }

    /**
     * Shared by all three copy actions: a null argument fails at once, otherwise
     * IntentUtils.copyContent's boolean result decides between the success and failure toasts.
     */
    private void cotyContent(String content) {
        if (content == null) {
            ToastUtils.showToast(mContext, "复制失败！");
            return;
        }
        if (IntentUtils.copyContent(content, mContext)) {
            ToastUtils.showToast(mContext, "复制成功！");
        } else {
            ToastUtils.showToast(mContext, "复制失败！");
        }

    }


    /**
     * 获取订单详情
     */
    private void getBillDetails(String order_id) {
        // The loading dialog stays up until one of the two callbacks dismisses it.
        if (mLoading != null) {
            mLoading.show();
        }
        JDDataModel.seller_billDetails(
                order_id,
                new ResponseCallback<OrderDetailCode>() {
                    @Override
                    public void onSuccess(final OrderDetailCode data) {
                        // Stored before any view is filled, so the click handlers see the new
                        // order as soon as this callback runs.
                        orderCode = data;
                        if (mLoading.isShowing() && mLoading != null) {
                            mLoading.dismiss();
                        }
                        // The buyer name appears twice: in the buyer header and, with the
                        // recipient label, in the address block.
                        mBuyerName.setText(data.getBuyerName());
                        mCollectName.setText("收件人：" + data.getBuyerName());
                        mCollerPhone.setText(data.getBuyerPhone());
                        mCollectAddress.setText("收货地址：" + data.getBuyerAddress());
                        mBuyerMsg.setText(data.getBuyerMsg()); //买家留言

                        mOrderName.setText(data.getTitle());
                        mOrderDescribe.setText(data.getSpecifications());
                        // Quantity and unit are joined with no space, e.g. "10" and "kg" give
                        // "10kg".
                        mOrderNum.setText(data.getPriceNum() + data.getPriceUnit());
                        // Each amount below has the yuan suffix "元" appended to the value from the
                        // model.
                        mOrderPrice.setText(data.getPrice() + "元");

                        mIncidentalPrice.setText(data.getIncidentalPrice() + "元");
                        mOrder_total.setText(data.getpAomunt() + "元");
                        mPayServerCost.setText(data.getThirdChargingPrice() + "元");
                        mGentPercentage.setText(data.getSellChargingPrice() + "元");
                        mChargingCost.setText(data.getBuyChargingPrice() + "元");

                        // Labels mean "order number" and "order creation time".
                        mOrderNo.setText("订单编号：" + data.getOrderNum());
                        mOrderCreate.setText("订单创建时间：" + data.getCreateTime());

                        //判断是否有杂费说明
                        if (data.getDetailed() != null && !data.getDetailed().equals("null")) {
                            mIncidentalDesc.setText("(杂费说明：" + data.getDetailed() + ")");
                            // Puts the view in the selected state, which a TextView needs for
                            // marquee scrolling when its layout enables that.
                            mIncidentalDesc.setSelected(true);
                        }


                        //判断是否有交易凭证
                        setDeliceImgs(data.getPaymentVoucher(), mPayVoucherLL, mPayVoucherRecycle);

                        //判断是否有支付时间
                        if (!data.getPayTime().isEmpty() && !data.getPayTime().equals("null")) {
                            mPayDateLin.setVisibility(View.VISIBLE);
                            mPayTime.setText(data.getPayTime());
                        } else {
                            mPayDateLin.setVisibility(View.GONE);
                        }

                        //判断有否有物流信息
                        DeliveryVoucherCode codes = data.getOrderDeliveryVoucher();
                        if (codes != null) {
                            mDeliveryDetailsLin.setVisibility(View.VISIBLE);
                            // isType() true means a courier shipment, shown as company name and
                            // tracking number; false means own delivery, shown as driver name,
                            // phone and vehicle. The other block is hidden in each case.
                            if (codes.isType()) {
                                mOrderDeliveryll.setVisibility(View.GONE);
                                mOrderExpressLl.setVisibility(View.VISIBLE);
                                mExpressNameT.setText(codes.getExpressName());
                                mExpressNoT.setText(codes.getExpressNum());
                            } else {
                                mOrderDeliveryll.setVisibility(View.VISIBLE);
                                mOrderExpressLl.setVisibility(View.GONE);
                                mDriverNameTv.setText(codes.getName());
                                mDriverPhoneTv.setText(codes.getPhone());
                                // Plate number and vehicle appearance are separated by three
                                // spaces.
                                mDriverExteriorTv.setText(codes.getLicensePlateNumber() + "   " + codes.getPpearance());
                            }
                            // Delivery proof images use the same comma-split grid as the payment
                            // voucher.
                            setDeliceImgs(codes.getImgUrls(), mDeliceImgsLL, mDeliceryrecycle);


                        } else {
                            mDeliveryDetailsLin.setVisibility(View.GONE);
                        }

                        //判断有否有取消信息
                        OrderCancelInfo orderCancel = data.getOrderCancel();
                        if (orderCancel != null) {
                            mOrderCancel.setVisibility(View.VISIBLE);
                            mCancelMsg.setVisibility(View.VISIBLE);
                            StringBuffer sbBuffer = new StringBuffer();
                            // Reason codes 0 to 3 map to fixed texts: traded offline, out of stock
                            // and delisted, price or freight not agreed, and buyer no longer wants
                            // it. Any other code adds no reason text, so only the remark line
                            // remains.
                            switch (orderCancel.getReason()) {
                                case 0:
                                    sbBuffer.append("我们在线下交易了");
                                    break;
                                case 1:
                                    sbBuffer.append("没现货已下市");
                                    break;
                                case 2:
                                    sbBuffer.append("单价谈不拢运费太贵");
                                    break;
                                case 3:
                                    sbBuffer.append("买家不想买了");
                                    break;
                            }
                            // The free-text remark always follows on a new line, even when no
                            // reason text was added.
                            StringBuffer append = sbBuffer.append("\n备注：" + orderCancel.getOtherReason());
                            mCancelMsg.setText(append.toString());
                        } else {
                            mOrderCancel.setVisibility(View.GONE);
                            mCancelMsg.setVisibility(View.GONE);
                        }


                        // Status code drives the progress text and bottom buttons; a code outside
                        // 1 to 8 leaves them as they were.
                        switch (data.getStatus()) {
                            case 1://待确认
                                mProSpeciTv.setText("等待您确认订单");
                                mBtnCancel.setVisibility(View.VISIBLE);
                                mBtnPress.setVisibility(View.VISIBLE);
                                mBtnCancel.setText("取消订单");
                                mBtnPress.setText("接受订单");
                                // Cancelling goes through the reason dialog and then cancelBill,
                                // using the server's order id.
                                cancelOrderSeller(mBtnCancel, data.getOrderId());
                                mBtnPress.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Accepting opens IncidentalActivity with id, buyer phone,
                                        // price as a string and the seller charge, then finishes
                                        // this screen so back navigation does not return here.
                                        Intent intent = new Intent(mContext, IncidentalActivity.class);
                                        intent.putExtra("order_id", data.getOrderId());
                                        intent.putExtra("phone", data.getBuyerPhone());
                                        // Concatenating with an empty string makes the price a
                                        // String extra whatever type getPrice() returns.
                                        intent.putExtra("price", data.getPrice() + "");
                                        intent.putExtra("chargin_price", data.getSellChargingPrice());
                                        mContext.startActivity(intent);
                                        finish();
                                    }
                                });
                                break;
                            case 2://待付款
                                mProSpeciTv.setText("您已确认订单，等待买家付款");
                                mBtnCancel.setVisibility(View.GONE);
                                mBtnPress.setVisibility(View.GONE);
                                break;

                            case 3://交易中
                                mProSpeciTv.setText("买家已付款，请您尽快发货");
                                mBtnCancel.setVisibility(View.GONE);
                                mBtnPress.setVisibility(View.VISIBLE);
                                // Ship uses mOrderID from the launching intent rather than
                                // data.getOrderId(), and this screen stays open, so onResume
                                // refreshes it on return.
                                mBtnPress.setText("确认发货");
                                mBtnPress.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Log.i("BillAdapter", "======确认发货 ======= ");
                                        Intent intent = new Intent(mContext, DeliverActivity.class);
                                        intent.putExtra("order_id", mOrderID);
                                        mContext.startActivity(intent);
                                    }
                                });
                                break;

                            case 4://已发货
                                // Statuses 4, 6, 7 and 8 remove the whole bottom bar; nothing here
                                // makes it visible again, so it stays hidden for later refreshes
                                // of this activity.
                                bottomLL.setVisibility(View.GONE);
                                // Tells the seller the buyer will be marked as having received the
                                // goods automatically after five days.
                                mProSpeciTv.setText("您已发货，等待买家确认收货\n(如未手动收货，5天后将自动收货)");
                                break;
                            case 5: //退款中
                                mProSpeciTv.setText("退款中");
                                mBtnCancel.setVisibility(View.GONE);
                                mBtnPress.setVisibility(View.VISIBLE);
                                mBtnPress.setText("处理退款");
                                mBtnPress.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, HandleRefundActivity.class);
                                        // Opens the refund handler with intent_type 0 and the
                                        // intent's order id.
                                        intent.putExtra("intent_type", 0);
                                        intent.putExtra("order_id", mOrderID);
                                        mContext.startActivity(intent);
                                    }
                                });

                                break;
                            case 6://交易成功
                                mProSpeciTv.setText("交易成功");
                                bottomLL.setVisibility(View.GONE);
                                break;

                            case 7://已退款或交易关闭
                                // Close status 2 means refunded: the refund row shows amount and
                                // close time; any other value is shown only as a closed trade.
                                if (data.getCloseStatu() == 2) {
                                    mRefundLL.setVisibility(View.VISIBLE);
                                    mProSpeciTv.setText("已退款");
                                    mRefundAmount.setText(data.getRefundAmount() + "元");
                                    mRefundDate.setText("退款时间：" + data.getCloseTime());//退款时间
                                } else {
                                    mProSpeciTv.setText("交易关闭");
                                }
                                bottomLL.setVisibility(View.GONE);
                                break;
                            case 8:///交易关闭
                                mProSpeciTv.setText("交易关闭");
                                bottomLL.setVisibility(View.GONE);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the previously shown data and buttons are kept; only the
                        // message from the callback is shown.
                        if (mLoading.isShowing() && mLoading != null) {
                            mLoading.dismiss();
                        }
                        ToastUtils.showToast(mContext, msg);
                    }
                });
    }


    /**
     * 设置卖家取消订单按钮的点击事件
     */
    private void cancelOrderSeller(Button v, final String orderID) {

        // Each click shows the dialog and registers a fresh listener that captures this order id;
        // picking a reason cancels the order and then dismisses the dialog.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("BillAdapter", "======取消订单 ======= ");
                mReasonDialog.show();
                mReasonDialog.setOnResonListener(new ReasonDialog.ReasonListener() {
                    @Override
                    public void onReason(String typeContent, String reason_content) {
                        cancelBill(orderID, typeContent, reason_content);
                        mReasonDialog.doDismiss();
                    }
                });
            }
        });
    }

    /**
     * Sends the cancel request with the reason type and text from the dialog, passing 1 as the
     * first argument.
     */
    private void cancelBill(String order_id, String typeContent, String reason_content) {
        if (mLoading != null) {
            mLoading.show();
        }
        JDDataModel.billCancel(
                1,
                order_id,
                typeContent,
                reason_content,
                new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        // A successful cancel only shows a toast; the screen is not refetched, so
                        // the old status stays until the next resume.
                        if (mLoading.isShowing() && mLoading != null) {
                            mLoading.dismiss();
                        }
                        ToastUtils.showToast(mContext, "订单取消成功！");
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mLoading.isShowing() && mLoading != null) {
                            mLoading.dismiss();
                        }
                        ToastUtils.showToast(mContext, msg);
                    }
                });
    }


    /**
     * 判断是否需要展示凭证图片
     */
    private void setDeliceImgs(String MecPics, LinearLayout mrlChild, RecyclerView childRecycle) {
        // Accepts a comma-separated URL list; null, empty or the literal "null" hides the section
        // instead.
        if (MecPics != null && !MecPics.isEmpty() && !MecPics.equals("null")) {
            mrlChild.setVisibility(View.VISIBLE);
            ArrayList<String> imgList = new ArrayList<>();
            // The regex "\\," matches a literal comma, e.g. "a.jpg,b.jpg" gives two items;
            // String.split drops trailing empty strings.
            String[] split = MecPics.split("\\,");
            for (int i = 0; i < split.length; i++) {
                imgList.add(split[i]);
            }
            // Logs every parsed URL, one entry per image.
            for (int i = 0; i < imgList.size(); i++) {
                Log.i("Evaluate", "img_url === " + imgList.get(i));
            }

            // A new adapter is built on every refresh, replacing the grid's previous one.
            EvaluePhotoAdapter mEvaluePhotoAdapter = new EvaluePhotoAdapter(mContext, imgList, 0);
            // Image taps reach onItemClick below.
            mEvaluePhotoAdapter.setOnItemClickListener(this);
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2);
            mEvaluePhotoAdapter.setMAX(5);
            // Five columns with orientation 1, which is StaggeredGridLayoutManager.VERTICAL,
            // matching the adapter's maximum of five images.
            childRecycle.setLayoutManager(new StaggeredGridLayoutManager(5, 1));
            childRecycle.setAdapter(mEvaluePhotoAdapter);
            childRecycle.addItemDecoration(spacesItemDecoration);

        } else {
            mrlChild.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int ItemPosotione, int position, ArrayList<String> imgList) {
        // The whole list goes to the pager, and the tapped ItemPosotione index becomes its
        // starting image; an empty list opens nothing.
        if (!imgList.isEmpty()) {
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            intent.putStringArrayListExtra("photoList", imgList);
            intent.putExtra("img_position", ItemPosotione);
            mContext.startActivity(intent);

        }
    }
}
