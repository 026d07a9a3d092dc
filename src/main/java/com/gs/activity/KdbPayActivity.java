/*
 * Checkout screen for an "OPEN_ORDER" purchase. The launching Intent supplies the price plan code,
 * the displayed price and an optional coupon id, and two radio buttons choose between the "aliPay"
 * and "wxPay" methods. The apply button calls pay(), which reads mPayType and runs one of two
 * flows. payV2 builds a signed form POST inside a PayVipRepository callback and lets Pay drive the
 * payment, closing the screen on success. wechatPay asks JDDataModel for a prepaid order and hands
 * it to the WeChat SDK, whose result comes back as a BaseResp on EventBus. Both flows share
 * mPayType, type, couponId and the mLoadingUtils spinner.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.EnCryUtils;
import com.renvalor.utils.RSAUtils;
import com.gs.base.BaseActivity;
import com.gs.pay.alipay.AlipayInfo;
import com.gs.pay.alipay.Pay;
import com.gs.pay.alipay.PayInfo;
import com.gs.pay.alipay.PayVipRepository;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KdbPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private Context mContext = this;
    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.alipay_rb)
    RadioButton aLipayRb;
    @BindView(R.id.wechar_rb)
    RadioButton mWecharRb;
    @BindView(R.id.now_price)
    TextView now_price;
    @BindView(R.id.now_hour)
    TextView now_hour;
    public LoadingProgress mLoadingUtils;
    /**
     * Selected payment method, either "aliPay" or "wxPay". It starts as "aliPay" and only the
     * radio-button listeners change it. pay() reads it to pick the flow, and both flows also send
     * it to the server as the pay type.
     */
    private String mPayType = "aliPay";
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * Price plan code sent as both payPriceType and rechargeType. initView replaces this
     * initializer with the "type" extra, and getStringExtra returns null when the launching Intent
     * lacks that extra.
     */
    private String type = "ORDER_PRICE1";
    /**
     * Price text for display only. initView overwrites it from the "selectedPrice" extra and
     * appends the currency character, so "666" is shown as "666元".
     */
    private String selectedPrice = "666";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kdb_pay);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Coupon to apply, where 0 means none. It keeps 0 unless the Intent carries "couponId". payV2
     * adds userCouponId only for a non-zero value, while wechatPay always passes it on.
     */
    private Long couponId = 0L;

    private void initView() {
        // Registration is needed for refresADDate to receive BaseResp events, and onDestroy
        // removes it. A second initView call on the same instance would register twice, which
        // EventBus rejects.
        EventBus.getDefault().register(this);
        mLoadingUtils = new LoadingProgress(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        selectedPrice = intent.getStringExtra("selectedPrice");
        if (intent.hasExtra("couponId")){
            couponId = intent.getLongExtra("couponId", 0);
        }
        actionbarTvTitle.setText("开单宝");
        now_price.setText(selectedPrice + "元");
        myListener();
    }

    private void myListener() {
        // Each listener unchecks the other button when its own becomes checked, so after a user
        // selection only one method stays checked. The unchecked button's listener then runs with
        // isC false and changes nothing, so the two listeners do not call each other in a loop.
        aLipayRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isC) {
                Log.i("KdbPayActivity", "isChecked === " + isC);
                if (isC) {
                    mPayType = "aliPay";
                    mWecharRb.setChecked(false);
                }
            }
        });
        mWecharRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isC) {
                Log.i("KdbPayActivity", "isChecked22 === " + isC);
                if (isC) {
                    mPayType = "wxPay";
                    aLipayRb.setChecked(false);
                }
            }
        });
    }

    /**
     * Required by the implemented interface. The radio buttons use the anonymous listeners from
     * myListener, not this method.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    /**
     * The back arrow closes the screen. The apply button starts pay() with whatever method and
     * plan are current at the time of the click.
     */
    @OnClick({R.id.actionbar_img_left, R.id.btn_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.btn_apply:
                pay();
                break;
        }
    }

    /**
     * WeChat flow. The server creates the order from the method, plan, fixed purpose and coupon,
     * and returns the fields needed for an SDK PayReq. The spinner is hidden as soon as the
     * request is sent or the server call fails.
     */
    private void wechatPay() {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        JDDataModel.applyWechatPay(mPayType, type, "OPEN_ORDER",couponId, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo info) {
                // The API is created without an app id and then registered with the app id the
                // server returned, so the id always comes from the order response.
                final IWXAPI weChatApi = WXAPIFactory.createWXAPI(mContext, null);
                weChatApi.registerApp(info.getAppid());
                // Each PayReq field is copied unchanged from the server's WechatInfo, including
                // the sign value.
                PayReq request = new PayReq();
                request.appId = info.getAppid();
                request.partnerId = info.getPartnerid();
                request.prepayId = info.getPrepayid();
                request.nonceStr = info.getNoncestr();
                request.timeStamp = info.getTimestamp();
                request.packageValue = info.getPackageStr();
                request.sign = info.getSign();
                // sendReq only hands the request to the WeChat app. The outcome is handled by
                // refresADDate when a BaseResp is posted to EventBus, so the spinner is dismissed
                // here rather than on completion.
                weChatApi.sendReq(request);

                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i("KdbPayActivity", "msg== " + msg);
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }
        });
    }

    /**
     * Runs on the main thread for every BaseResp posted while this screen is registered, but acts
     * only on type 5. errCode 0 waits one second on the main thread and then closes the screen.
     * Any other code shows the failure toast and leaves the screen open so the user can retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(BaseResp resp) {
        // 5: WeChat pay response
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case 0: //成功
                    try {
                        Thread.sleep(1000);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default: //错误
                    ToastUtils.showToast(mContext, "支付失败");
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The weixin argument is the pay type handed to Pay.Builder, and pay() passes
     * Pay.PayType.APIPAY. The repository gets the pay URL and mPayType, and its listener supplies
     * the order data that Pay then uses.
     */
    public void payV2(final Pay.PayType weixin) {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        PayVipRepository repository = new PayVipRepository(Constant.URLs.URL_PAY, mPayType);
        repository.setListener(new PayVipRepository.onListener() {
            @Override
            public PayInfo getNetPayInfo() {
                try {
                    String enPupRSAKey = EnCryUtils.getPubStr();
                    long timestamp = System.currentTimeMillis();
                    String nonceStr = EnCryUtils.getCharAndNumr(32);
                    // Plain text that is RSA-encrypted into the Authorization header, shaped as
                    // timestamp=<millis>&nonce-str=<32 chars>&token=<user token>. The same
                    // timestamp and nonce are also sent unencrypted as headers.
                    String strData = "timestamp=" + timestamp + "&nonce-str=" + nonceStr + "&token=" + User.getUser().getToken();
                    String Authorization = "";
                    try {
                        // If encryption throws, the exception is printed and Authorization stays
                        // an empty string, so the request is still sent.
                        Authorization = RSAUtils.encryptByPublicKey(enPupRSAKey, strData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String desKey = "";
                    try {
                        // des-key header value: EnCryUtils.pub3 encrypted with the same public
                        // key. A failure here also leaves an empty string.
                        desKey = RSAUtils.encryptByPublicKey(enPupRSAKey, EnCryUtils.pub3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    FormBody.Builder builder = null;
                    // The two builders differ only in userCouponId. For example, couponId 15 adds
                    // userCouponId=15, while 0 or null omits the field.
                    if (couponId != null && couponId != 0) {
                        builder = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", String.valueOf(2))
                                .add("payType", mPayType)
                                .add("payPriceType", type)
                                .add("rechargeType", type)
                                .add("payPurpose", "OPEN_ORDER")
                                .add("userCouponId", couponId + "");
                    } else {
                        builder = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", String.valueOf(2))
                                .add("payType", mPayType)
                                .add("payPriceType", type)
                                .add("rechargeType", type)
                                .add("payPurpose", "OPEN_ORDER");

                    }
                    FormBody body = builder.build();
                    //创建一个请求对象
                    Request request = new Request.Builder()
                            .url(Constant.URLs.URL_PAY)
                            .addHeader("Authorization", Authorization)
                            .addHeader("timestamp", timestamp + "")
                            .addHeader("nonce-str", nonceStr)
                            .addHeader("des-key", desKey)
                            .post(body)
                            .build();
                    //发送请求获取响应
                    Response response = mOkHttpClient.newCall(request).execute();
                    // execute() blocks until the response arrives, and Android forbids network
                    // calls on the main thread. For that reason the UI work below is posted with
                    // runOnUiThread.
                    String str = response.body().string();
                    // fastjson maps the body onto AlipayInfo. A status other than 200 hides the
                    // spinner and toasts the server's msg before returning null.
                    final AlipayInfo jsonObject = JSON.parseObject(str, AlipayInfo.class);
                    if (jsonObject.getStatus() != 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                                    mLoadingUtils.dismiss();
                                }
                                ToastUtils.showToast(KdbPayActivity.this, jsonObject.getMsg());
                            }
                        });
                        return null;
                    }
                    return jsonObject;
                } catch (Exception e) {
                    Log.i("getNetPayInfo", "getNetPayInfo== " + e.getMessage());
                    return null;
                }
            }
        });
        // On success the listener shows a toast, hides the spinner and closes the screen. On error
        // it hides the spinner and keeps the screen open.
        new Pay.Builder(this, weixin, repository).build().into("", new Pay.Listener() {
            @Override
            public void paySuccess() {
                ToastUtils.showToast(KdbPayActivity.this, "支付成功！");
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
                finish();
            }

            @Override
            public void payError() {
                ToastUtils.showToast(mContext, "支付失败");
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }
        });
    }

    /**
     * Dispatches on mPayType. A value other than the two known strings starts no payment.
     */
    private void pay() {
        if (mPayType.equals("aliPay")) {
            payV2(Pay.PayType.APIPAY);
        } else if (mPayType.equals("wxPay")) {
            wechatPay();
        }
    }
}
