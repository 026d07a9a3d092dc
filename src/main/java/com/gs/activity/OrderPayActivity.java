/*
 * Shows a payment confirmation screen and holds two payment routes: Alipay through Pay, and
 * WeChat, where the server supplies prepay fields that are handed to the WeChat SDK. onCreate
 * binds the views, sets the title and loading indicator, then asks the server whether sandbox mode
 * is on. That answer arrives later through a callback and lands in isOpenSandBox, which payV2
 * reads before it starts. Both routes show the shared loading indicator and pass mPayType to the
 * server side.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.model.models.PaySwitchCode;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.pay.alipay.Pay;
import com.gs.pay.alipay.PayADRepository;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class OrderPayActivity extends BaseActivity {

    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.pay_amount_title)
    TextView mPayAmountTitle;
    @BindView(R.id.pay_amount)
    TextView mPayAmount;
    @BindView(R.id.pay_order_id)
    RadioButton mPayOrderID;
    @BindView(R.id.alipay_rb)
    RadioButton aLipayRb;
    @BindView(R.id.wechar_rb)
    RadioButton mWecharRb;
    @BindView(R.id.order_pay_btn)
    TextView mOrderpayBtn;

    private Context mContext = this;
    private LoadingProgress mLoadding;
    /**
     * Set only by the paySwitchPay response, and false until that response arrives, so a payV2
     * call made earlier runs without switching the Alipay SDK to its sandbox.
     */
    private boolean isOpenSandBox;
    /**
     * Nothing in this class reassigns it, so payV2 and wechatPay both send this same pay type
     * string.
     */
    private String mPayType = "aliPay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        initView();
        // Runs after initView has created the loader; its result only sets isOpenSandBox and
        // touches no views.
        paySwitchPay();
    }

    private void initView() {
        mTitle.setText("确认付款");
        mLoadding = new LoadingProgress(this);
    }

    @OnClick({R.id.actionbar_img_left, R.id.order_pay_btn})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
        }
    }

    /**
     * Rounds to two decimals, with halves going up. new BigDecimal(double) takes the exact binary
     * value, so only values that are exact in binary round as written: 0.125 becomes 0.13.
     */
    private double setDecimal(double val) {
        BigDecimal decimal = new BigDecimal(val);
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Divides val1 by val2 tenths: 50.0 with val2 5 gives 50.0 / 0.5 = 100.0. A val2 of 0 divides
     * by 0.0, which gives Infinity, or NaN when val1 is also 0.
     */
    private double calculationOriginal(double val1, int val2) {
        return val1 / (val2 / 10.0);
    }

    /**
     * Switches the Alipay SDK to its sandbox if the server asked for it, shows the loader, then
     * builds a Pay for payType around a PayADRepository. The repository holds the fixed URL,
     * payID, price, title and mPayType, and the Pay runs with an empty first argument. On success
     * it toasts, hides the loader and closes the screen. On failure it toasts and hides the loader
     * but keeps the screen open, so the user can try again.
     */
    public void payV2(String payID, String price, String title, final Pay.PayType payType) {
        if (isOpenSandBox) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }
        if (!mLoadding.isShowing() && null != mLoadding) {
            mLoadding.show();
        }
        new Pay.Builder(this, payType, new PayADRepository(Constant.URLs.URL_HOME_AD_AROUSE, payID, price, title, mPayType))
                .build().into("", new Pay.Listener() {
            @Override
            public void paySuccess() {
                ToastUtils.showToast(mContext, "支付成功");
                if (mLoadding.isShowing() && null != mLoadding) {
                    mLoadding.dismiss();
                }
                finish();
            }

            @Override
            public void payError() {
                ToastUtils.showToast(mContext, "支付失败");
                if (mLoadding.isShowing() && null != mLoadding) {
                    mLoadding.dismiss();
                }
            }
        });
    }

    /**
     * 获取服务器是否打开沙盒模式
     */
    private void paySwitchPay() {
        JDDataModel.paySwitchPay(new ResponseCallback<PaySwitchCode>() {
            @Override
            public void onSuccess(PaySwitchCode data) {
                isOpenSandBox = data.isOpenSandbox();
            }

            @Override
            public void onFailure(String error) {
                android.util.Log.i("PayTypeActivity", "msg== " + error);
            }
        });
    }

    /**
     * wechat pay
     *
     * @param orderNum
     * @param amount
     * @param title
     */
    private void wechatPay(String orderNum, String amount, String title) {
        if (!mLoadding.isShowing() && null != mLoadding) {
            mLoadding.show();
        }
        // Nothing is sent to WeChat until onSuccess receives the prepay data for this order
        // number, amount and title.
        JDDataModel.HomeADWechatPay(orderNum, amount, title, mPayType, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo data) {
                Log.i("HomeADSetActivity", "appId == " + data.getAppid());
                Log.i("HomeADSetActivity", "partnerId == " + data.getPartnerid());
                Log.i("HomeADSetActivity", "getPrepayid == " + data.getPrepayid());
                Log.i("HomeADSetActivity", "getNoncestr == " + data.getNoncestr());
                Log.i("HomeADSetActivity", "getTimestamp == " + data.getTimestamp());
                Log.i("HomeADSetActivity", "getPackageStr == " + data.getPackageStr());
                Log.i("HomeADSetActivity", "getSign == " + data.getSign());
                // Registers the server-supplied app id with the WeChat SDK, then copies each
                // prepay field one-to-one into a PayReq. sendReq hands the request to the WeChat
                // app, and the payment result does not come back through this callback.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                api.registerApp(data.getAppid());
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.packageValue = data.getPackageStr();
                req.sign = data.getSign();
                api.sendReq(req);
                if (!mLoadding.isShowing() && null != mLoadding) {
                    mLoadding.show();
                }
            }

            @Override
            public void onFailure(String error) {
                android.util.Log.i("PayTypeActivity", "msg== " + error);
                if (!mLoadding.isShowing() && null != mLoadding) {
                    mLoadding.show();
                }
            }
        });
    }
}
