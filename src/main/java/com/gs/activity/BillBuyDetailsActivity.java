/*
 * Shows a buyer's view of one order. onCreate reads the "order_id" extra and requests the details
 * through JDDataModel.billDetails; the success callback stores the response in mOrderDetailCode,
 * fills the text views, and chooses the express or driver delivery block. It also sets the bottom
 * button's text and listener from the order status. Every click handler reads mOrderDetailCode, so
 * apart from back they can only act after a successful response. Comma-separated image URL strings
 * go through setDeliceImgs into five-column grids, and tapping a grid item opens ViewPagerActivity
 * on that photo.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.renvalor.model.models.DeliveryVoucherCode;
import com.renvalor.model.models.OrderDetailCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.gs.adapter.EvaluePhotoAdapter;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.SpacesItemDecoration;
import com.gs.util.ToastUtils;
import com.gs.util.UILUtils;

import java.util.ArrayList;

public class BillBuyDetailsActivity extends BaseActivity
        implements View.OnClickListener,EvaluePhotoAdapter.EvalueItemClickListener{

    /**
     * The activity itself, kept as a field so the anonymous listeners and the response callback
     * can build intents and toasts without qualifying this.
     */
    private final  Context mContext = BillBuyDetailsActivity.this;
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.order_details)
    TextView mOrderDetails;
    @BindView(R.id.chat_btn)
    Button mChatBtn;
    @BindView(R.id.call_btn)
    Button mCallBtn;
    @BindView(R.id.order_creata_time)
    TextView mBOrderCreateTime;
    @BindView(R.id.buy_status_msg)
    TextView mStatusMsg;
    @BindView(R.id.buy_img)
    ImageView mBuyImg;
    @BindView(R.id.buy_title)
    TextView mBuyTitle;
    @BindView(R.id.buy_num)
    TextView mBuyNum;
    @BindView(R.id.buy_price)
    TextView mBuyPrice;
    @BindView(R.id.acount_price)
    TextView mBuyAcountPrice;
    @BindView(R.id.buy_address)
    TextView mBuyAddress;
    @BindView(R.id.buy_phone)
    TextView mBuyPhone;
    @BindView(R.id.buy_name)
    TextView mBuyName;
    @BindView(R.id.buyer_msg)
    TextView mBuyerMsg;
    /**
     * Holds the chat and call buttons; hidden for a successful trade (status 6) and for an order
     * closed with close status 2.
     */
    @BindView(R.id.call_chat_ll)
    LinearLayout mChatCHLL;
    @BindView(R.id.seller_state)
    TextView mSellerState;
    @BindView(R.id.seller_name)
    TextView mSellerName;
    @BindView(R.id.server_price)
    TextView mServerPrice;
    @BindView(R.id.incidental_price)
    TextView mIncidentalPrice;
    /**
     * One button serves every status. onSuccess hides it first, then statuses 2, 3, 4, 6 and
     * closed status 2 show it with their own text and listener.
     */
    @BindView(R.id.pay_btn)
    Button mPayBtn;

    @BindView(R.id.pay_date_lin)
    LinearLayout mPayDateLin;
    @BindView(R.id.pay_time)
    TextView mPayTime;
    /**
     * Whole bottom bar, hidden only when a closed order has close status 1.
     */
    @BindView(R.id.bill_b_bottom)
    LinearLayout mBillBottom;
    //物流
    @BindView(R.id.order_express_ll)
    LinearLayout mOrderExpressLl;
    @BindView(R.id.express_name_tv)
    TextView mExpressNameT;
    @BindView(R.id.express_no)
    TextView mExpressNoT;

    @BindView(R.id.copy_tv)
    TextView mConyTv;
    @BindView(R.id.order_copy_tv)
    TextView mOrderConyTv;

    /**
     * Driver block, shown instead of the express block when the delivery voucher's type is false.
     */
    @BindView(R.id.order_delivery_ll)
    LinearLayout mOrderDeliveryll;
    @BindView(R.id.driver_name_tv)
    TextView mDriverNameTv;
    @BindView(R.id.driver_phone)
    TextView mDriverPhoneTv;
    @BindView(R.id.driver_exterior)
    TextView mDriverExteriorTv;

    //配送配送单详情
    @BindView(R.id.delivery_details_lin)
    LinearLayout mDeliveryDetailsLin;
    @BindView(R.id.delivery_recycle)
    RecyclerView mDeliceryrecycle;
    @BindView(R.id.delicer_imgs_l)
    LinearLayout mDeliceImgsLL;

    /**
     * Grid of payment voucher images, filled by setDeliceImgs from the order's payment voucher
     * string.
     */
    @BindView(R.id.pay_voucher_recycle)
    RecyclerView mPayVoucherRecycle;
    @BindView(R.id.pay_voucher_ll)
    LinearLayout mPayVoucherLL;
    @BindView(R.id.incidental_desc)
    TextView mIncidentalDesc;

    /**
     * Rebuilt on every setDeliceImgs call, so after onSuccess it holds the list of the last call
     * (the delivery images when a voucher exists). Each adapter keeps the list built for its own
     * call.
     */
    private ArrayList img_url;
    /**
     * Intent.getStringExtra gives null when the extra is absent, and this value goes straight to
     * the request.
     */
    private String mOrderID;
    private LoadingProgress mLoading;
    /**
     * Sent as the "type" extra to OrderScheduleActivity. Nothing in this class assigns it a value
     * other than 0.
     */
    private int billType = 0;

    /**
     * Null until onSuccess runs. onClick refuses every action except back while it is null, and
     * onFailure leaves it null.
     */
    private OrderDetailCode mOrderDetailCode;

    /**
     * Binds the views before the request so the callback can fill them. getBillDetails runs before
     * initView, so mLoading is still null at the moment of its show check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_buy_details);
        ButterKnife.bind(this);
        mOrderID = getIntent().getStringExtra("order_id");
        getBillDetails(mOrderID);
        initView();
    }

    /**
     * Creates the loading dialog and sets the fixed title. It also shows or hides the configured
     * note next to the order number.
     */
    private void initView() {
        mLoading = new LoadingProgress(this);
        mTitle.setText("订单详情");

        // A non-empty sConfigValue is shown through returnRn inside full-width parentheses; an
        // empty one hides the view.
        if(!CalculateUtils.sConfigValue.isEmpty()){
            mOrderDetails.setVisibility(View.VISIBLE);
            mOrderDetails.setText("（"+ CalculateUtils.returnRn(CalculateUtils.sConfigValue)+"）");
        }else{
            mOrderDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Routes six ids to this method. product_into_ll has no bound field and is reachable only
     * through this annotation.
     */
    @OnClick({R.id.actionbar_img_left, R.id.product_into_ll,R.id.copy_tv ,R.id.order_copy_tv ,R.id.chat_btn,R.id.call_btn})
    @Override
    public void onClick(View v) {
        // Lets back work even before the details arrive; any other tap before a successful
        // response only shows a toast.
        if (v.getId() != R.id.actionbar_img_left && mOrderDetailCode == null) {
            ToastUtils.showToast(mContext, "未获取到订单信息！");
            return;
        }
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                BillBuyDetailsActivity.this.finish();
                break;

            // Opens the product page with the item id and the order's longitude and latitude.
            case R.id.product_into_ll:
                Intent into = new Intent(mContext, ProductDetailsActivity.class);
                into.putExtra("ProductID", mOrderDetailCode.getItemId());
                into.putExtra("lon",mOrderDetailCode.getmLon() );
                into.putExtra("lat",mOrderDetailCode.getmLat() );
                startActivity(into);
                break;

            // An order without a delivery voucher has no express number, so the copy is refused
            // here. A voucher with a null number is refused inside cotyContent.
            case R.id.copy_tv ://复制快递单号
                DeliveryVoucherCode mDeliveryVoucher = mOrderDetailCode.getOrderDeliveryVoucher();
                if (mDeliveryVoucher == null) {
                    ToastUtils.showToast(mContext, "复制失败");
                    return;
                }
                cotyContent(mDeliveryVoucher.getExpressNum());
                break;

            case R.id.order_copy_tv ://复制订单编号
                String orderNum = mOrderDetailCode.getOrderNum();
                if (orderNum == null) {
                    ToastUtils.showToast(mContext, "复制失败");
                    return;
                }
                cotyContent(orderNum);
                break;

            // Compares the seller id with the logged-in user's id; if they are equal, chat is
            // refused, because that is the user's own order.
            case R.id.chat_btn : //跳转至好友聊天界面
                if (mOrderDetailCode.getSellerId().equals(User.getUser().getUserId())) {
                    ToastUtils.showToast(mContext, "不能与自己聊天！");
                    return;
                }
                Intent intent = new Intent(mContext, ChatMainActivity.class);
                intent.putExtra("user_id", mOrderDetailCode.getSellerId());
                startActivity(intent);
                break;

            // A null seller phone makes the tap do nothing, with no toast.
            case R.id.call_btn ://呼叫电话
                if (mOrderDetailCode.getSellerPhone() == null) return;
                callPhone(mOrderDetailCode.getSellerPhone());
                break;
        }
    }

    /**
     * Copies text to the clipboard through IntentUtils.copyContent, which reports success as a
     * boolean; true shows the success toast and false the failure toast. Null input fails early
     * with the same failure toast.
     */
    private void cotyContent(String content){
        if(content== null){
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
     * Asynchronous request: the views are only filled once ResponseCallback.onSuccess fires, and
     * onFailure only dismisses the dialog and shows the error text.
     */
    private void getBillDetails(String orderID) {
        if (mLoading != null) mLoading.show();
        JDDataModel.billDetails(orderID, new ResponseCallback<OrderDetailCode>() {

            @Override
            public void onSuccess(final OrderDetailCode responseObject) {
                // Stored before the views are filled so the click handlers and status listeners
                // below can read it.
                mOrderDetailCode = responseObject;
                UILUtils.displayImage(responseObject.getShowImages(), mBuyImg, 5);
                // Dashes in the title become spaces, e.g. "Rice-Bulk" shows as "Rice Bulk".
                mBuyTitle.setText(responseObject.getTitle().replace("-", " "));
                mBuyNum.setText("×" + responseObject.getPriceNum());
                // Joins the price and unit, e.g. price 12 and unit kg give "12元/kg".
                mBuyPrice.setText(responseObject.getPrice() + "元/" + responseObject.getPriceUnit());
                mBuyAcountPrice.setText("实付(含杂费)：￥" + responseObject.getpAomunt());
                mBuyName.setText("收货人:" + responseObject.getBuyerName());
                mBuyPhone.setText(CalculateUtils.subStringPhone(responseObject.getBuyerPhone()));
                mBuyAddress.setText("收货地址：" + responseObject.getBuyerAddress());
                mBuyerMsg.setText(responseObject.getBuyerMsg());
                mOrderNum.setText("订单编号：" + responseObject.getOrderNum());
                mBOrderCreateTime.setText("订单创建时间：" + responseObject.getCreateTime());
                // Falls back to the masked seller phone when the name is null or the literal text
                // "null", which is how a missing value can arrive here.
                if ((responseObject.getSellerName() != null) &&
                        !(responseObject.getSellerName().equals("null"))) {
                    mSellerName.setText("卖家：" + responseObject.getSellerName());
                } else {
                    mSellerName.setText("卖家：" + CalculateUtils.subStringPhone(responseObject.getSellerPhone()));
                }

                mServerPrice.setText("平台服务费：" + responseObject.getBuyChargingPrice() + "元");
                mIncidentalPrice.setText("杂费：" + responseObject.getIncidentalPrice() + "元");
                mPayBtn.setVisibility(View.GONE);
                // The incidental-fee note is set only when present, with the same "null" text
                // check. setSelected(true) marks the view selected, which a TextView needs for
                // marquee scrolling.
                if ((responseObject.getDetailed() != null) &&
                        !(responseObject.getDetailed().equals("null"))) {
                    mIncidentalDesc.setText("(杂费说明：" + responseObject.getDetailed() + ")");
                    mIncidentalDesc.setSelected(true);
                }

                // Fills the payment voucher grid, or hides its container when there is no image
                // string.
                setDeliceImgs(responseObject.getPaymentVoucher(),mPayVoucherLL,mPayVoucherRecycle);

                // Shows the pay-time row only when the time is non-empty and not the text "null".
                if(!mOrderDetailCode.getPayTime().isEmpty()&&
                        !mOrderDetailCode.getPayTime().equals("null")){
                    mPayDateLin.setVisibility(View.VISIBLE);
                    mPayTime.setText(mOrderDetailCode.getPayTime());
                }else {
                    mPayDateLin.setVisibility(View.GONE);
                }

                DeliveryVoucherCode mDeliveryVoucher = mOrderDetailCode.getOrderDeliveryVoucher();

                // A voucher with type true shows courier name and tracking number. With type false
                // it shows driver name, phone, and plate plus appearance. Either way its images go
                // to the delivery grid.
                if (mDeliveryVoucher != null) {
                    mDeliveryDetailsLin.setVisibility(View.VISIBLE);
                    boolean type = mDeliveryVoucher.isType();

                    if (type) {
                        mOrderDeliveryll.setVisibility(View.GONE);
                        mOrderExpressLl.setVisibility(View.VISIBLE);
                        mExpressNameT.setText(mDeliveryVoucher.getExpressName());
                        mExpressNoT.setText(mDeliveryVoucher.getExpressNum());
                    } else {
                        mOrderDeliveryll.setVisibility(View.VISIBLE);
                        mOrderExpressLl.setVisibility(View.GONE);
                        mDriverNameTv.setText(mDeliveryVoucher.getName());
                        mDriverPhoneTv.setText(mDeliveryVoucher.getPhone());
                        // Plate and appearance are joined with three spaces, e.g. "A123   white
                        // van".
                        mDriverExteriorTv.setText(mDeliveryVoucher.getLicensePlateNumber() + "   " + mDeliveryVoucher.getPpearance());
                    }

                    setDeliceImgs(mDeliveryVoucher.getImgUrls(),mDeliceImgsLL,mDeliceryrecycle);

                } else {
                    mDeliveryDetailsLin.setVisibility(View.GONE);
                }

                // Shared by the status 2 and status 4 listeners and final so they can capture it.
                // Only one status branch runs per response, so at most one listener uses it.
                final Intent scheduleIntent = new Intent();
                // Status codes 1 to 7 each set the state label and message. Any other value leaves
                // both texts as laid out and the button hidden.
                switch (responseObject.getStatus()) {
                    case 1://等待确定
                        mSellerState.setText("待确认");
                        mStatusMsg.setText("等待买家确认收货订单");
                        break;
                    case 2://待付款
                        mSellerState.setText("待付款");
                        mStatusMsg.setText("卖家已确认订单，请尽快付款");
                        mPayBtn.setVisibility(View.VISIBLE);
                        mPayBtn.setText("去付款");
                        if (mOrderDetailCode == null) {
                            ToastUtils.showToast(mContext, "未获取到订单信息！");
                            return;
                        }
                        // Payment goes to OrderScheduleActivity with the order id and billType,
                        // then finishes this screen, so back from there does not return here.
                        mPayBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                scheduleIntent.setClass(mContext, OrderScheduleActivity.class);
                                scheduleIntent.putExtra("order_id", mOrderDetailCode.getOrderId());
                                scheduleIntent.putExtra("type", billType);
                                startActivity(scheduleIntent);
                                BillBuyDetailsActivity.this.finish();
                            }
                        });
                        break;
                    case 3://待发货
                        mSellerState.setText("待发货");
                        mStatusMsg.setText("您已付款，请等待卖家发货");
                        mPayBtn.setVisibility(View.VISIBLE);
                        mPayBtn.setText("申请退款");
                        // Refund passes the amount, dispute flag and item id. Unlike the schedule
                        // paths, this screen stays open underneath.
                        mPayBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, RefundActivity.class);
                                intent.putExtra("order_id",mOrderDetailCode.getOrderId());
                                intent.putExtra("amount",mOrderDetailCode.getpAomunt());
                                intent.putExtra("dispute",mOrderDetailCode.isDispute());
                                intent.putExtra("item_id",mOrderDetailCode.getItemId());
                                startActivity(intent);
                            }
                        });
                        break;
                    case 4://待收货
                        mSellerState.setText("待收货");
                        mStatusMsg.setText("卖家已发货,5天后将自动收货，中间遇到问题，可申请退款");
                        mPayBtn.setVisibility(View.VISIBLE);
                        mPayBtn.setText("收货/退款");
                        if (mOrderDetailCode == null) {
                            ToastUtils.showToast(mContext, "未获取到订单信息！");
                            return;
                        }
                        // Same as the pay path, but also passes the payment type so the schedule
                        // screen can handle receipt or refund.
                        mPayBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                scheduleIntent.setClass(mContext, OrderScheduleActivity.class);
                                scheduleIntent.putExtra("order_id", mOrderDetailCode.getOrderId());
                                scheduleIntent.putExtra("type", billType);
                                scheduleIntent.putExtra("payment_type", mOrderDetailCode.getPaymentType());
                                startActivity(scheduleIntent);
                                BillBuyDetailsActivity.this.finish();
                            }
                        });
                        break;
                    case 5://退款中
                        mSellerState.setText("退款中");
                        mStatusMsg.setText("退款中");
                        break;
                    case 6://交易成功
                        mSellerState.setText("交易成功");
                        mStatusMsg.setText("交易成功");
                        // Hides chat and call for a finished trade. An order already evaluated
                        // shows "已评价" with no listener set here; otherwise the button opens
                        // EvaluateActivity and finishes.
                        mChatCHLL.setVisibility(View.GONE);
                        mPayBtn.setVisibility(View.VISIBLE);
                        //判断是否已评价
                        if (mOrderDetailCode.isEvaluatel()) {
                            mPayBtn.setText("已评价");
                        }else {
                            mPayBtn.setText("去评价");
                            mPayBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent evaIntent = new Intent(mContext, EvaluateActivity.class);
                                    evaIntent.putExtra("order_id",mOrderDetailCode.getOrderId());
                                    evaIntent.putExtra("item_id",mOrderDetailCode.getItemId());
                                    evaIntent.putExtra("is_evaluatel",mOrderDetailCode.isEvaluatel());
                                    evaIntent.putExtra("product_no",mOrderDetailCode.getProductNo());
                                    mContext.startActivity(evaIntent);
                                    BillBuyDetailsActivity.this.finish();
                                }
                            });
                        }


                        break;
                    case 7://交易关闭
                        mSellerState.setText("交易关闭");
                        mStatusMsg.setText("交易关闭");
                        if (mOrderDetailCode.getOrderCancel() != null) {
                            BillBuyDetailsActivity.this.getResources().getStringArray(R.array.cancel_order_reasons);
                        }
                        // Close status 1 removes the whole bottom bar; 2 shows a button to view
                        // the refund. Any other value keeps the bar with the button hidden.
                        if (mOrderDetailCode.getCloseStatu() == 1) {
                            mBillBottom.setVisibility(View.GONE);
                        }else
                            if (mOrderDetailCode.getCloseStatu() == 2) {
                            mChatCHLL.setVisibility(View.GONE);
                            mPayBtn.setVisibility(View.VISIBLE);
                            mPayBtn.setText("查看退款单");
                            mPayBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, RefundActivity.class);
                                    intent.putExtra("order_id",mOrderDetailCode.getOrderId());
                                    intent.putExtra("dispute",mOrderDetailCode.isDispute());
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                        break;
                }

                // Closes the loading dialog after all views are filled.
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String code) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, code);
            }
        });
    }

    /**
     * Turns a comma-separated URL string into a five-column photo grid inside rcy and shows ll. A
     * null string, an empty one, or the text "null" hides ll instead.
     */
    private void setDeliceImgs(String s,LinearLayout ll,RecyclerView rcy){
        if(s!=null&&!s.isEmpty()&&!s.equals("null")){
            ll.setVisibility(View.VISIBLE);
            // The escaped comma is a plain comma in the regex. String.split drops trailing empty
            // pieces, so "a.jpg,b.jpg," gives two images.
            String[] my_img = s.split("\\,");
            img_url = new ArrayList<String>();
            for (int i = 0; i < my_img.length; i++) {
                img_url.add(my_img[i]);
            }
            // Each grid gets its own adapter with this activity as the item listener, so taps in
            // both grids arrive at onItemClick. The adapter's maximum is set to 5.
            EvaluePhotoAdapter mEvaluePhotoAdapter = new EvaluePhotoAdapter(mContext, img_url,0);
            mEvaluePhotoAdapter.setOnItemClickListener(this);
            SpacesItemDecoration spacesDecoration = new SpacesItemDecoration(2);
            mEvaluePhotoAdapter.setMAX(5);
            rcy.setLayoutManager(new StaggeredGridLayoutManager(5,
                    StaggeredGridLayoutManager.VERTICAL));
            rcy.setAdapter(mEvaluePhotoAdapter);
            rcy.addItemDecoration(spacesDecoration);

        }else {
            ll.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the full-screen viewer on the tapped position with the adapter's photo list; an empty
     * list does nothing.
     */
    @Override
    public void onItemClick(View view, int pos, int type, ArrayList<String> photoList) {
        if (!photoList.isEmpty()) {
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            intent.putStringArrayListExtra("photoList", photoList);
            intent.putExtra("img_position", pos);
            mContext.startActivity(intent);
        }
    }
}
