/*
 * Takes a screening purchase, read from the starting intent's extras type, selectedPrice and
 * optional couponId, and pays for it by Alipay or WeChat Pay. Two radio buttons keep mPayType at
 * "aliPay" or "wxPay", and the apply button goes through pay() to payV2 or wechatPay. payV2 builds
 * a signed form POST with OkHttp inside a PayVipRepository listener and hands the parsed reply to
 * Pay. wechatPay asks JDDataModel for a prepay order and passes it to the WeChat SDK, whose result
 * comes back as a BaseResp over EventBus. A shared LoadingProgress is shown while a request runs
 * and is dismissed in the success and failure callbacks.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JZSSPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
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
    private Context mContext = this;
    /**
     * Holds "aliPay" or "wxPay" and is changed only by the radio listeners. It is also sent to the
     * server as payType, so pay() compares against these exact strings.
     */
    private String mPayType = "aliPay";
    public LoadingProgress mLoadingUtils;
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * Price tier code. payV2 sends it as both payPriceType and rechargeType, and wechatPay passes
     * it as the second argument to applyWechatPay. initView overwrites it with the "type" extra.
     */
    private String type = "SCREENING_PRICE1";
    /**
     * Only displayed, in now_price with a yuan suffix. No request sends it, so the amount charged
     * is chosen by type on the server side of the request.
     */
    private String selectedPrice = "666";
    /**
     * 0 means no coupon: payV2 adds userCouponId only when this is non-null and non-zero.
     */
    private Long couponId = 0l;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jzss_pay);
        ButterKnife.bind(this);
        initView();

    }


    private void initView() {
        // Balanced by the unregister in onDestroy; refresADDate receives WeChat results only while
        // the activity is registered.
        EventBus.getDefault().register(this);
        mLoadingUtils = new LoadingProgress(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        selectedPrice = intent.getStringExtra("selectedPrice");
        // Read only when present, so couponId keeps 0 otherwise; getLongExtra's default of 0 also
        // ends in the no-coupon case.
        if (intent.hasExtra("couponId")) {
            couponId = intent.getLongExtra("couponId", 0);
        }
        actionbarTvTitle.setText("开通搜索");
        now_price.setText(selectedPrice + "元");

        myListener();
    }

    private void myListener() {
        // The two buttons are made exclusive by hand. Checking one unchecks the other, whose
        // listener then runs with isChecked false and changes nothing, so mPayType follows
        // whichever button was checked last.
        aLipayRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPayType = "aliPay";
                    mWecharRb.setChecked(false);
                }
            }
        });

        mWecharRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPayType = "wxPay";
                    aLipayRb.setChecked(false);
                }
            }
        });

    }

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
        //显示加载progress
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        // pay() calls this only when mPayType is "wxPay", so that value, the tier, the fixed
        // purpose "ACCURATE_SCREENING" and the coupon id make up the order request.
        JDDataModel.applyWechatPay(mPayType, type, "ACCURATE_SCREENING", couponId, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo wechatInfo) {
                IWXAPI api;
                // Every PayReq field is copied one to one from the server reply. sendReq hands the
                // request to the WeChat app and returns before payment completes, so dismissing
                // the loader here does not mean the user has paid; the outcome arrives later in
                // refresADDate.
                api = WXAPIFactory.createWXAPI(mContext, null);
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
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }

            @Override
            public void onFailure(String message) {
                // A failed order request only logs and hides the loader; the user sees no toast on
                // this path.
                Log.i("KdbPayActivity", "msg== " + message);
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(BaseResp baseResp) {

        // 5: WeChat pay response
        if (baseResp.getType() == 5) {
            int resultCode = baseResp.errCode;
            if (resultCode == 0) {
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
        EventBus.getDefault().unregister(this);
    }

    public void payV2(Pay.PayType payType) {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        // The repository gets the pay URL and mPayType. The order request itself is made in
        // getNetPayInfo below, which Pay reaches through this repository.
        PayVipRepository repository = new PayVipRepository(Constant.URLs.URL_PAY, mPayType);
        repository.setListener(new PayVipRepository.onListener() {
            @Override
            public PayInfo getNetPayInfo() {
                // Both headers start empty and each encryption is caught on its own, so if either
                // one fails the request is still sent with an empty Authorization or des-key
                // header.
                String authorization = "";
                String des_key = "";
                try {
                    String pubStr = EnCryUtils.getPubStr();
                    long timestamp = System.currentTimeMillis();
                    String nonce_str = EnCryUtils.getCharAndNumr(32);
                    // Example: timestamp 1234, a 32-character nonce N and token t1 give
                    // "timestamp=1234&nonce-str=N&token=t1". The same timestamp and nonce are also
                    // sent as plain headers below.
                    String signSource = "timestamp=" + timestamp + "&nonce-str=" + nonce_str + "&token=" + User.getUser().getToken();
                    try {
                        authorization = RSAUtils.encryptByPublicKey(pubStr, signSource);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    try {
                        // The des-key header is the fixed value EnCryUtils.pub3, encrypted with
                        // the same public key as the signature.
                        des_key = RSAUtils.encryptByPublicKey(pubStr, EnCryUtils.pub3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    FormBody formBody = null;
                    // The two bodies differ only in userCouponId. For example, couponId 42 adds
                    // userCouponId=42, while couponId 0 leaves the field out.
                    if (couponId != null && couponId != 0) {
                        formBody = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", mPayType)
                                .add("payPriceType", type)
                                .add("rechargeType", type)
                                .add("payPurpose", "ACCURATE_SCREENING")
                                .add("userCouponId",couponId+"")
                                .build();
                    } else {
                        formBody = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", mPayType)
                                .add("payPriceType", type)
                                .add("rechargeType", type)
                                .add("payPurpose", "ACCURATE_SCREENING")
                                .build();
                    }

                    Request request = new Request.Builder()
                            .url(Constant.URLs.URL_PAY)
                            .addHeader("Authorization", authorization)
                            .addHeader("timestamp", timestamp + "")
                            .addHeader("nonce-str", nonce_str)
                            .addHeader("des-key", des_key)
                            .post(formBody)
                            .build();
                    Call call = mOkHttpClient.newCall(request);
                    // execute() is synchronous and blocks the calling thread until the reply
                    // arrives. A network error throws into the outer catch, which returns null.
                    Response response = call.execute();
                    String result = response.body().string();
                    // The body is parsed into AlipayInfo, which is returned as the PayInfo. Any
                    // status other than 200 shows the server's msg and returns null. The toast is
                    // posted through runOnUiThread so it reaches the UI thread whichever thread
                    // calls this method.
                    final AlipayInfo jsonObject = JSON.parseObject(result, AlipayInfo.class);
                    if (jsonObject.getStatus() != 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                                    mLoadingUtils.dismiss();
                                }
                                ToastUtils.showToast(JZSSPayActivity.this, jsonObject.getMsg());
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
        // Pay is built from this activity, the chosen channel and the repository, and is started
        // with an empty string. Success toasts, hides the loader and closes the screen; an error
        // toasts and keeps the screen open.
        new Pay.Builder(this, payType, repository).build().into("", new Pay.Listener() {
            @Override
            public void paySuccess() {
                ToastUtils.showToast(JZSSPayActivity.this, "支付成功！");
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

    private void pay() {
        // Any other value does nothing, but the listeners only ever set these two.
        if (mPayType.equals("aliPay")) {
            payV2(Pay.PayType.APIPAY);

        } else if (mPayType.equals("wxPay")) {
            wechatPay();

        }
    }

    /**
     * Left empty: the listeners that update mPayType are the anonymous ones set in myListener.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
