/*
 * Lets the user pay for a hot-search plan by Alipay or WeChat Pay. onCreate binds views, and
 * initView reads the plan type, display price and optional coupon from the Intent and registers
 * with EventBus. The two radio buttons set mPayType, which pay() reads when the apply button is
 * tapped to choose payV2 or wechatPay. The WeChat path gets signed order fields from JDDataModel
 * and hands a PayReq to the WeChat SDK; the outcome arrives later as a BaseResp event in
 * refresADDate. The Alipay path builds a signed OkHttp form request inside a PayVipRepository
 * callback and lets Pay report success or failure.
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

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotSearchPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private Context mContext = this;
    /**
     * Starts as "aliPay", so pay() takes the Alipay path if neither radio button is touched; in
     * pay() only "aliPay" and "wxPay" lead to a payment, and the value is also sent to the server
     * as payType.
     */
    private String mPayType = "aliPay";
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    /**
     * Overwritten in initView by the "type" extra, which is null when that extra is absent; it is
     * sent as both payPriceType and rechargeType and as the plan argument of applyWechatPay.
     */
    private String type = "HOT_PRICE1";
    @BindView(R.id.btn_apply)
    Button btnApply;
    /**
     * Used only for the on-screen price; the server is told the plan through type, never this
     * amount.
     */
    private String selectedPrice = "666";
    /**
     * Zero means no coupon: payV2 then leaves out the userCouponId form field, while wechatPay
     * passes the value as it is.
     */
    private Long couponId = 0L;
    @BindView(R.id.alipay_rb)
    RadioButton aLipayRb;
    @BindView(R.id.wechar_rb)
    RadioButton mWecharRb;
    @BindView(R.id.now_price)
    TextView now_price;
    @BindView(R.id.now_hour)
    TextView now_hour;
    public LoadingProgress mLoadingUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotsearch_pay);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Registration is needed for refresADDate to receive WeChat results; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        mLoadingUtils = new LoadingProgress(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        selectedPrice = intent.getStringExtra("selectedPrice");
        // Without this check the field keeps its 0L default, so a missing coupon and a coupon id
        // of 0 are treated the same.
        if (intent.hasExtra("couponId")){
            couponId=intent.getLongExtra("couponId",0);
        }
        actionbarTvTitle.setText("开通热搜");
        // For example, "666" is shown as "666元".
        now_price.setText(selectedPrice + "元");
        myListener();
    }

    /**
     * The two listeners keep the radio buttons mutually exclusive by hand: checking one unchecks
     * the other and records its pay type. Unchecking a button leaves mPayType unchanged, so it
     * always names the last button checked.
     */
    private void myListener() {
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

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @OnClick({R.id.actionbar_img_left, R.id.btn_apply})
    public void onClick(View view) {
        // Only the back image and the apply button are wired to this method, by the bindings in
        // HotSearchPayActivity_ViewBinding.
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
     * 微信支付
     */
    private void wechatPay() {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        // The payment purpose is fixed to "HOT_SEARCH"; the server's answer supplies every PayReq
        // field below.
        JDDataModel.applyWechatPay(mPayType, type, "HOT_SEARCH", couponId, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo response) {
                final IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                // The app id comes from the server response and is registered before sendReq, so
                // the request goes out under the id it was signed for.
                api.registerApp(response.getAppid());
                PayReq request = new PayReq();
                request.appId = response.getAppid();
                request.partnerId = response.getPartnerid();
                request.prepayId = response.getPrepayid();
                request.nonceStr = response.getNoncestr();
                request.timeStamp = response.getTimestamp();
                request.packageValue = response.getPackageStr();
                request.sign = response.getSign();
                // sendReq only hands the request to the WeChat app, so the dialog is dismissed
                // right away rather than when payment ends.
                api.sendReq(request);
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }

            @Override
            public void onFailure(final String msg) {
                // A failed order request is only logged; the dialog is dismissed and the user sees
                // no message.
                Log.i("MrsjPayActivity", "msg== " + msg);
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }

        });
    }

    //微信支付完成返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(BaseResp baseResp) {
        // Only responses of type 5 are handled. errCode 0 pauses one second and then closes the
        // screen; any other code shows "支付失败" and the user stays here to retry.
        if (baseResp.getType() == 5) {
            if (baseResp.errCode == 0) {
                try {
                    Thread.sleep(1000);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                ToastUtils.showToast(mContext,"支付失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so that EventBus holds no reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ali支付
     */
    public void payV2(Pay.PayType payType) {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        // The repository is given the pay URL and current pay type; the order itself comes from
        // the getNetPayInfo callback set on it below.
        final PayVipRepository onCreateOrderInfoListener
                = new PayVipRepository(Constant.URLs.URL_PAY, mPayType);
        onCreateOrderInfoListener.setListener(new PayVipRepository.onListener() {
            @Override
            public PayInfo getNetPayInfo() {
                try {
                    String token = User.getUser().getToken();
                    String desStr = "";
                    String authStr = "";
                    String pubStr = EnCryUtils.getPubStr();
                    long timeStr = System.currentTimeMillis();
                    String nonceStr = EnCryUtils.getCharAndNumr(32);
                    // The token, millisecond timestamp and nonce are joined into one string, e.g.
                    // timestamp=123&nonce-str=abc&token=t1, and RSA-encrypted with the public key
                    // below.
                    String srcString = "timestamp=" + timeStr + "&nonce-str=" + nonceStr + "&token=" + token;
                    // If either encryption throws, the error is printed and its header goes out as
                    // an empty string instead of aborting the request.
                    try {
                        desStr = RSAUtils.encryptByPublicKey(pubStr, srcString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        authStr = RSAUtils.encryptByPublicKey(pubStr, EnCryUtils.pub3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    FormBody formBody;
                    // A null or zero coupon sends no userCouponId; a coupon of 42 sends
                    // userCouponId=42.
                    if (couponId != null && couponId != 0) {
                        formBody = new FormBody.Builder().add("token", User.getUser().getToken()).add("platform", "2")
                                .add("payType", mPayType).add("payPriceType", type).add("rechargeType", type)
                                .add("payPurpose", "HOT_SEARCH").add("userCouponId", couponId + "").build();
                    } else {
                        formBody = new FormBody.Builder().add("token", User.getUser().getToken()).add("platform", "2")
                                .add("payType", mPayType).add("payPriceType", type).add("rechargeType", type)
                                .add("payPurpose", "HOT_SEARCH").build();
                    }
                    // The timestamp and nonce headers repeat the values inside the encrypted
                    // Authorization string.
                    Request request = new Request.Builder().url(Constant.URLs.URL_PAY).addHeader("Authorization", desStr).addHeader("timestamp", timeStr + "")
                            .addHeader("nonce-str", nonceStr).addHeader("des-key", authStr).post(formBody).build();
                    Call call = mOkHttpClient.newCall(request);
                    // execute() blocks until the server answers, and the body is parsed straight
                    // into AlipayInfo.
                    okhttp3.Response response = call.execute();
                    final AlipayInfo jsonObject =
                            JSON.parseObject(response.body().string(), AlipayInfo.class);
                    // A status other than 200 shows the server's msg on the UI thread and returns
                    // null to the repository instead of order data.
                    if (jsonObject.getStatus() != 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                                    mLoadingUtils.dismiss();
                                }
                                ToastUtils.showToast(HotSearchPayActivity.this, jsonObject.getMsg());
                            }
                        });
                        return null;
                    } else {
                        return jsonObject;
                    }
                } catch (Exception e) {
                    // Any exception, such as a network error or an unparseable body, is only
                    // logged, and the callback returns null.
                    Log.i("getNetPayInfo", "getNetPayInfo== " + e.getMessage());
                }
                return null;
            }
        });

        // Pay drives the Alipay flow from the repository's order data and reports through the
        // listener below.
        Pay aliPay = new Pay.Builder(this, payType, onCreateOrderInfoListener).build();
        aliPay.into("", new Pay.Listener() {
            @Override
            public void paySuccess() {
                // On success the dialog is dismissed and the screen closes; on error the user
                // stays to try again.
                ToastUtils.showToast(HotSearchPayActivity.this, "支付成功！");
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
     * 支付方式
     */
    private void pay() {
        // Any mPayType other than the two known strings does nothing when the apply button is
        // tapped.
        if (mPayType.equals("aliPay")) {
            payV2(Pay.PayType.APIPAY);
        } else if (mPayType.equals("wxPay")) {
            wechatPay();
        }
    }
}
