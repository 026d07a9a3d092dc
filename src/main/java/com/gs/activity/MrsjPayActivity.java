/*
 * Checkout screen that buys the "DAY_OPPORTUNITY" purpose through either Alipay or WeChat Pay.
 * initView reads the price type, display price and optional coupon id from the launching Intent
 * and wires two radio buttons that set mPayType. Pressing the apply button routes through pay(),
 * which sends Alipay to payV2 and WeChat Pay to wechatPay. payV2 builds an encrypted, signed form
 * POST that a PayVipRepository listener runs synchronously. wechatPay obtains WeChat order
 * parameters from JDDataModel and hands a PayReq to the WeChat SDK; that SDK's result comes back
 * later as a BaseResp event on EventBus. Registration happens in initView and is undone in
 * onDestroy.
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
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnCheckedChangeListener at class level, but the radio buttons get their own anonymous
 * listeners in myListener.
 */
public class MrsjPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView actionbarTvTitle;

    @BindView(R.id.now_price)
    TextView now_price;
    @BindView(R.id.now_hour)
    TextView now_hour;

    @BindView(R.id.alipay_rb)
    RadioButton aLipayRb;
    @BindView(R.id.wechar_rb)
    RadioButton mWecharRb;
    @BindView(R.id.btn_apply)
    Button btnApply;
    /**
     * Activity context captured for toasts and for creating the WeChat API inside callbacks.
     */
    private Context mContext = this;

    /**
     * Must hold exactly "aliPay" or "wxPay", because pay() compares against those strings and is
     * sent as the payType form field.
     */
    private String mPayType = "aliPay";
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    public LoadingProgress mLoadingUtils;
    /**
     * Default is replaced in initView; getStringExtra returns null when the Intent has no "type"
     * extra.
     */
    private String type = "DAY_PRICE1";
    private String selectedPrice = "666";
    /**
     * Zero means no coupon: payV2 omits userCouponId when the id is null or 0.
     */
    private Long couponId = 0l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mrsj_pay);
        // Binding must precede initView, which writes text into the bound TextViews and attaches
        // listeners to the bound radio buttons.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Registered here so refresADDate can receive the WeChat pay result; onDestroy performs
        // the matching unregister.
        EventBus.getDefault().register(this);
        mLoadingUtils = new LoadingProgress(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        selectedPrice = intent.getStringExtra("selectedPrice");
        // Without the extra, couponId keeps its default of 0, which the request code treats as no
        // coupon.
        if (intent.hasExtra("couponId")) {
            couponId = intent.getLongExtra("couponId", 0l);
        }
        actionbarTvTitle.setText("开通每日商机");
        // The price is shown exactly as passed plus the yuan suffix, e.g. selectedPrice "30"
        // displays "30元".
        now_price.setText(selectedPrice + "元");
        myListener();
    }

    /**
     * Keeps the two radio buttons mutually exclusive by hand: checking one unchecks the other.
     * Only the checked event changes mPayType, so the uncheck it causes does not overwrite the
     * choice.
     */
    private void myListener() {
        aLipayRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i("HomeADSetActivity", "isChecked === " + isChecked);
                if (isChecked) {
                    mPayType = "aliPay";
                    mWecharRb.setChecked(false);
                }
            }
        });
        mWecharRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i("HomeADSetActivity", "isChecked22 === " + isChecked);
                if (isChecked) {
                    mPayType = "wxPay";
                    aLipayRb.setChecked(false);
                }
            }
        });
    }


    /**
     * Shared handler for the back arrow, which closes the screen, and the apply button, which
     * starts payment.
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

    private void wechatPay() {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        // Passes the current pay type, price type and coupon id; "DAY_OPPORTUNITY" is the same
        // purpose string payV2 sends.
        JDDataModel.applyWechatPay(mPayType, type, "DAY_OPPORTUNITY", couponId, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo wechatInfo) {
                // Copies each field of the server's WechatInfo into a PayReq and registers the
                // returned app id before sending, so the SDK request matches the server-side
                // order.
                final IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                api.registerApp(wechatInfo.getAppid());
                PayReq req = new PayReq();
                req.appId = wechatInfo.getAppid();
                req.partnerId = wechatInfo.getPartnerid();
                req.prepayId = wechatInfo.getPrepayid();
                req.nonceStr = wechatInfo.getNoncestr();
                req.timeStamp = wechatInfo.getTimestamp();
                req.packageValue = wechatInfo.getPackageStr();
                req.sign = wechatInfo.getSign();
                api.sendReq(req);
                // The loading dialog is dismissed once the request is handed to WeChat; the actual
                // outcome arrives later through refresADDate.
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }

            @Override
            public void onFailure(String throwable) {
                Log.i("MrsjPayActivity", "msg== " + throwable);
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * EventBus delivers this on the main thread; only responses whose type is the WeChat pay
     * command are handled, so other BaseResp events pass through silently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(BaseResp bar) {
        if (bar.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 is the WeChat SDK success code; any other value, including user cancel,
            // shows the failure toast and keeps the screen open.
            if (bar.errCode == 0) {
                try {
                    Thread.sleep(1000);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                ToastUtils.showToast(mContext, "支付失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the finished activity stops receiving pay
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付宝支付业务
     *
     */
    public void payV2(Pay.PayType type) {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        // The repository receives the pay URL and current pay type; the network call it needs is
        // supplied by the listener below.
        PayVipRepository payRepository = new PayVipRepository(Constant.URLs.URL_PAY, mPayType);
        payRepository.setListener(new PayVipRepository.onListener() {
            @Override
            public PayInfo getNetPayInfo() {
                try {
                    String pub3 = EnCryUtils.getPubStr();
                    long currentTimeMillis = System.currentTimeMillis();
                    String nonceStr = EnCryUtils.getCharAndNumr(32);
                    // The timestamp, 32-character nonce and user token are joined in query-string
                    // form and RSA-encrypted into the Authorization header value.
                    String beformd5 = "timestamp=" + currentTimeMillis + "&nonce-str=" + nonceStr + "&token=" + User.getUser().getToken();
                    // If encryption throws, the header is sent with this empty value rather than
                    // aborting the request.
                    String dataString = "";
                    try {
                        dataString = RSAUtils.encryptByPublicKey(pub3, beformd5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String secrtyKey = "";
                    try {
                        secrtyKey = RSAUtils.encryptByPublicKey(pub3, EnCryUtils.pub3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    FormBody formBody = null;
                    // A non-null, non-zero coupon adds userCouponId, e.g. couponId 57 sends "57";
                    // otherwise the form is the same. Both payPriceType and rechargeType carry the
                    // same type value.
                    if (couponId != null && couponId != 0) {
                        formBody = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", mPayType)
                                .add("payPriceType", MrsjPayActivity.this.type)
                                .add("rechargeType", MrsjPayActivity.this.type)
                                .add("payPurpose", "DAY_OPPORTUNITY")
                                .add("userCouponId", "" + String.valueOf(couponId))
                                .build();
                    } else {
                        formBody = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", mPayType)
                                .add("payPriceType", MrsjPayActivity.this.type)
                                .add("rechargeType", MrsjPayActivity.this.type)
                                .add("payPurpose", "DAY_OPPORTUNITY")
                                .build();
                    }

                    // The timestamp and nonce-str headers repeat the exact values encrypted into
                    // Authorization, so both are taken from the same local variables.
                    final Request request = new Request.Builder()
                            .url(Constant.URLs.URL_PAY)
                            .addHeader("Authorization", dataString)
                            .addHeader("timestamp", "" + currentTimeMillis)
                            .addHeader("nonce-str", nonceStr)
                            .addHeader("des-key", secrtyKey)
                            .post(formBody)
                            .build();
                    final Call call = mOkHttpClient.newCall(request);
                    Response response = call.execute();
                    String string = response.body().string();
                    final AlipayInfo jsonObject = JSON.parseObject(string, AlipayInfo.class);
                    // Any status other than 200 dismisses the loader and toasts the server message
                    // on the UI thread, and returns null so no payment starts.
                    if (jsonObject.getStatus() != 200) {
                        MrsjPayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                                    mLoadingUtils.dismiss();
                                }
                                ToastUtils.showToast(MrsjPayActivity.this, jsonObject.getMsg());
                            }
                        });
                        return null;
                    }
                    return jsonObject;
                } catch (Exception te) {
                    Log.i("getNetPayInfo", "getNetPayInfo== " + te.getMessage());
                    return null;
                }
            }
        });

        // Starts the Alipay flow with this repository; on success the screen closes, while on
        // error the loader is dismissed and the screen stays open for another attempt.
        new Pay.Builder(this, type, payRepository)
                .build()
                .into("", new Pay.Listener() {
                    @Override
                    public void paySuccess() {
                        ToastUtils.showToast(MrsjPayActivity.this, "支付成功！");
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
     * Dispatches on the selected pay type; any other value of mPayType leaves the button press
     * with no effect.
     */
    private void pay() {
        if (mPayType.equals("aliPay")) {
            payV2(Pay.PayType.APIPAY);
        } else if (mPayType.equals("wxPay")) {
            wechatPay();
        }
    }
}
