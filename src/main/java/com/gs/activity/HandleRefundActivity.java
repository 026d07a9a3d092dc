/*
 * Shows one order's refund request and lets the user accept or reject it. onCreate reads order_id
 * and intent_type from the intent, initView shows the bottom button bar only when intent_type is
 * 0, and getRefundDetails fills in the order number, amount, time and reason and stores
 * paymentType. Both buttons go through comfirmRefund, which asks for confirmation in a JDDialog
 * and then sends disposeRefund with the stored paymentType. Success closes the screen. A loading
 * indicator covers each request.
 */
package com.gs.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.OrderRefundsDetailCode;
import com.renvalor.model.models.RefundCode;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.util.JDDialog;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

public class HandleRefundActivity extends BaseActivity implements View.OnClickListener{

    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(R.id.bill_b_bottom)
    LinearLayout mBillBottom;
    @BindView(R.id.details_refund_num)
    TextView mDRNum;
    @BindView(R.id.details_refund_price)
    TextView mDRPrice;
    @BindView(R.id.details_refund_time)
    TextView mDRTime;
    @BindView(R.id.details_refund_reason)
    TextView mDRReason;
    private Context mContext;
    private String mOrderID;
    /**
     * Set only by a successful getRefundDetails and passed unchanged to disposeRefund. Until then
     * it is the 0 set in the constructor.
     */
    private int paymentType;
    /**
     * 0, which is also the default when the extra is absent, shows the accept and reject buttons.
     * Any other value hides them, leaving the screen read-only.
     */
    private int mIntentType;
    private LoadingProgress mLoading;
    /**
     * The activity keeps itself as its context so the response callbacks can show toasts.
     */
    public HandleRefundActivity(){
        this.mContext = this;
        this.paymentType = 0;
        this.mIntentType = 0;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_handle_refund);
        ButterKnife.bind(this);
        this.mOrderID = this.getIntent().getStringExtra("order_id");
        mIntentType = this.getIntent().getIntExtra("intent_type",0) ;
        this.initView();
        this.getRefundDetails(this.mOrderID);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        mLoading = new LoadingProgress(this);
        mTitle.setText("退款详情");
       if (mIntentType == 0){
           mBillBottom.setVisibility(View.VISIBLE);
       }else{
           mBillBottom.setVisibility(View.GONE);
       }
    }


    @OnClick({R.id.actionbar_img_left,R.id.btn_cancel,R.id.btn_press})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.btn_cancel:
                // The flag selects the decision: false rejects the refund and true agrees to it.
                // It picks both the dialog text and the request argument.
                this.comfirmRefund(this.mOrderID, false);
                break;
            case R.id.btn_press:
                this.comfirmRefund(this.mOrderID, true);
                break;
            default:break;
        }
    }

    private void getRefundDetails(String oID) {
       if (mLoading != null){
           mLoading.show();
       }
        JDDataModel.refundDetails(oID, new ResponseCallback<RefundCode>() {
            @Override
            public void onSuccess(RefundCode data) {
                paymentType = data.getPaymentType();
                OrderRefundsDetailCode code = data.getOrderRefundsDetailCode();
                mDRNum.setText(data.getOrderNum());
                // Prefixes the amount with the currency sign.
                mDRPrice.setText("￥" + code.getRefundAmount());
                mDRTime.setText(code.getCreateTime());
                String[] resssonArry = getResources().getStringArray(R.array.refund_reason);
                // The reason code is used directly as an index into the refund_reason string
                // array, so it must lie within that array's range. The free-text reason follows on
                // a second line.
                mDRReason.setText(resssonArry[code.getRefundsReasons()] + "\n其他：" +code.getOtherReasons());
                if (mLoading.isShowing() && mLoading != null){
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mLoading.isShowing() && mLoading != null){
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext,msg);
            }
        });
    }

    private void comfirmRefund(final String oID, final boolean flag) {
        // Defaults to the rejection prompt and switches to the agreement prompt when flag is true.
        String message = "您确认要拒绝退款吗？";
        if (flag) {
            message = "您确认同意退款吗？";
        }
        final JDDialog dialog = new JDDialog(this);
        dialog.setMessage(message)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the request starts, so the only progress shown
                        // is the loading indicator.
                        dialog.dismiss();
                        if (mLoading != null){
                            mLoading.show();
                        }
                        // Sends the order id, the accept or reject flag and the payment type from
                        // the details response.
                        JDDataModel.disposeRefund(oID, flag, paymentType, new ResponseCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean data) {
                                ToastUtils.showToast(mContext,"处理成功！");
                                if (mLoading.isShowing() && mLoading != null){
                                    mLoading.dismiss();
                                }
                                // On success the screen closes. On failure it stays open so the
                                // user can press a button again.
                                finish();
                            }

                            @Override
                            public void onFailure(String msg) {
                                if (mLoading.isShowing() && mLoading != null){
                                    mLoading.dismiss();
                                }
                                ToastUtils.showToast(mContext,msg);
                            }
                        });
                    }
                })
                .setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
