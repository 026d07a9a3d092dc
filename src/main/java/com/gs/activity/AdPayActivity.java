/*
 * Takes payment for a timed ad slot. It reads the ad type, hours and price from the launching
 * Intent and shows them. Two radio buttons choose Alipay or WeChat, tracked in mPayType. The apply
 * button calls pay(), which sends Alipay to payV2 and WeChat to wechatPay. Alipay runs through Pay
 * with a PayVipRepository whose listener makes a signed OkHttp POST; WeChat gets prepay fields
 * from JDDataModel, hands them to the WeChat SDK and learns the result later as an EventBus
 * BaseResp. Both success paths end in getRemainHours(), which may open ScreenAdDetailActivity and
 * then finishes this screen.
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
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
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
    private Context mContext = this;
    /**
     * Either "aliPay" or "wxPay", set only here and by the radio listeners; pay() branches on it
     * and both request paths send it as the pay type.
     */
    private String mPayType = "aliPay";
    public LoadingProgress mLoadingUtils;
    /**
     * Used only by the Alipay listener's synchronous call.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * These three defaults are replaced in initView by getStringExtra, which yields null for a
     * missing extra, and concatenation then renders it as "null" in the labels.
     */
    private String type = "ZERO";
    private String selectedHour = "72";
    private String selectedPrice = "666";
    @BindView(R.id.now_price)
    TextView now_price;
    @BindView(R.id.now_hour)
    TextView now_hour;
    /**
     * Zero means no coupon: the Alipay form leaves out userCouponId for 0, while wechatPay passes
     * the value on unchanged.
     */
    private Long couponId = 0l;
    private String payPriceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_pay);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Needed for refresADDate to receive BaseResp events; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        mLoadingUtils = new LoadingProgress(this);
        type = getIntent().getStringExtra("type");
        selectedHour = getIntent().getStringExtra("selectedHour");
        selectedPrice = getIntent().getStringExtra("selectedPrice");
        actionbarTvTitle.setText("开屏广告");
        now_price.setText(selectedPrice + "元");
        now_hour.setText("开屏广告" + selectedHour + "小时");
        myListener();
        Intent intent = getIntent();
        // Without the extra, couponId keeps its initial 0.
        if (intent.hasExtra("couponId")) {
            couponId = intent.getLongExtra("couponId", 0);
        }
    }

    /**
     * Each listener unchecks the other button only when its own becomes checked, so mPayType
     * follows the last checked button; an uncheck alone leaves mPayType as it was.
     */
    private void myListener() {
        aLipayRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i("HomeADSetActivity", "isChecked === " + b);
                if (b) {
                    mPayType = "aliPay";
                    mWecharRb.setChecked(false);
                }
            }
        });


        mWecharRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i("HomeADSetActivity", "isChecked22 === " + b);
                if (b) {
                    mPayType = "wxPay";
                    aLipayRb.setChecked(false);
                }

            }
        });
    }

    /**
     * Bound through the generated binding class; the back icon closes the screen and the apply
     * button starts payment.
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
     * Empty; the radio buttons use the anonymous listeners set in myListener instead.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    /**
     * The loader stays up until the order fields are handed to the WeChat app or the backend call
     * fails; the payment outcome is not known here and arrives through refresADDate.
     */
    private void wechatPay() {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null)
            mLoadingUtils.show();
        JDDataModel.applyAdWechatPay(mPayType, type, couponId, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo wechatInfo) {
                IWXAPI iwxapi2;
                // The API is created without an app id and then registered with the app id
                // returned by the backend.
                iwxapi2 = WXAPIFactory.createWXAPI(mContext, null); //初始化微信api
                iwxapi2.registerApp(wechatInfo.getAppid()); //注册appid
                PayReq request = new PayReq(); //调用微信的sdk类
                request.appId = wechatInfo.getAppid();
                request.partnerId = wechatInfo.getPartnerid();
                request.prepayId = wechatInfo.getPrepayid();
                request.nonceStr = wechatInfo.getNoncestr();
                request.timeStamp = wechatInfo.getTimestamp();
                request.packageValue = wechatInfo.getPackageStr();
                request.sign = wechatInfo.getSign();
                // Only launches the WeChat payment; its result comes back later as a BaseResp
                // event.
                iwxapi2.sendReq(request);
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }

            }

            @Override
            public void onFailure(String msg) {
                Log.i("PayVipActivity", "msg== " + msg);
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }

            }
        });
    }

    /**
     * Delivered on the main thread; only events whose getType() is 5 are handled, errCode 0 waits
     * one second and then queries remaining hours, and any other code shows a failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(BaseResp baseResp) {
        if (baseResp.getType() == 5) {
            switch (baseResp.errCode) {
                case 0: {
                    try {
                        Thread.sleep(1000);
                        getRemainHours();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default: {
                    ToastUtils.showToast(mContext, "支付失败");
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The parameter type is the Pay method and shadows the type field, so the listener refers to
     * AdPayActivity.this.type for the recharge type.
     */
    public void payV2(Pay.PayType type) {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null)
            mLoadingUtils.show();
        PayVipRepository payVipRepository = new PayVipRepository(Constant.URLs.URL_APPLY_AD, mPayType);
        payVipRepository.setListener(new PayVipRepository.onListener() {
            @Override
            public PayInfo getNetPayInfo() {
                try {
                    String str = EnCryUtils.getPubStr();
                    long timestamp = System.currentTimeMillis();
                    String privateKey = EnCryUtils.getCharAndNumr(32);
                    // Signed payload, e.g. "timestamp=123&nonce-str=<32 characters>&token=abc";
                    // the same timestamp and nonce are also sent as plain headers.
                    String tempStr = "timestamp=" + timestamp + "&nonce-str=" + privateKey + "&token=" + User.getUser().getToken();
                    String authString = "";
                    try {
                        // If encryption throws, the header is sent as an empty string and the
                        // request still goes out.
                        authString = RSAUtils.encryptByPublicKey(str, tempStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String desKey = "";
                    try {
                        // The des-key header carries EnCryUtils.pub3 encrypted with the same
                        // public key string.
                        desKey = RSAUtils.encryptByPublicKey(str, EnCryUtils.pub3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    FormBody.Builder builder;
                    Request request;
                    // The two branches differ only in userCouponId, added when a coupon is
                    // present.
                    if (couponId != 0 && couponId != null) {
                        builder = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", mPayType)
                                .add("rechargeType", AdPayActivity.this.type)
                                .add("userCouponId", couponId + "");
                    } else {
                        builder = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", mPayType)
                                .add("rechargeType", AdPayActivity.this.type);
                    }
                    RequestBody body = builder.build();
                    request = new Request.Builder()
                            .url(Constant.URLs.URL_APPLY_AD)
                            .addHeader("Authorization", authString)
                            .addHeader("timestamp", timestamp + "")
                            .addHeader("nonce-str", privateKey)
                            .addHeader("des-key", desKey)
                            .post(body)
                            .build();
                    Call call = mOkHttpClient.newCall(request);
                    Response response = call.execute();
                    // The returned AlipayInfo is used directly as the PayInfo; its status and msg
                    // decide success or the error toast.
                    final AlipayInfo jsonObject = JSON.parseObject(response.body().string(), AlipayInfo.class);
                    if (jsonObject.getStatus() != 200) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadingUtils != null && mLoadingUtils.isShowing())
                                    mLoadingUtils.dismiss();
                                ToastUtils.showToast(AdPayActivity.this, jsonObject.getMsg());
                            }
                        });
                        return null;
                    } else {
                        return jsonObject;
                    }
                } catch (Exception e) {
                    // Exceptions are logged and swallowed, falling through to return null.
                    Log.i("getNetPayInfo", "getNetPayInfo== " + e.getMessage());
                }
                return null;
            }
        });
        Pay pay = new Pay.Builder(this, type, payVipRepository).build();
        // Starts the payment; success toasts, hides the loader and refreshes remaining hours, and
        // error toasts and hides the loader without leaving the screen.
        pay.into("", new Pay.Listener() {
            @Override
            public void paySuccess() {
                ToastUtils.showToast(AdPayActivity.this, "支付成功！");
                if (mLoadingUtils != null && mLoadingUtils.isShowing())
                    mLoadingUtils.dismiss();
                getRemainHours();
            }

            @Override
            public void payError() {
                ToastUtils.showToast(mContext, "支付失败");
                if (mLoadingUtils != null && mLoadingUtils.isShowing())
                    mLoadingUtils.dismiss();
            }
        });
    }

    /**
     * On success with hours above 0, e.g. 72, opens ScreenAdDetailActivity with "hour"=72; with 0
     * it only closes. Success and failure both finish this activity.
     */
    private void getRemainHours() {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null)
            mLoadingUtils.show();
        JDDataModel.getRemainHours(new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (mLoadingUtils != null && mLoadingUtils.isShowing())
                    mLoadingUtils.dismiss();
                if (integer > 0) {
                    Intent intent = new Intent(AdPayActivity.this, ScreenAdDetailActivity.class);
                    intent.putExtra("hour", integer);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing ScreenAdDetailActivity on the
                    // back stack and removes the activities above it instead of stacking a new
                    // copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onFailure(String msg) {
                if (mLoadingUtils != null && mLoadingUtils.isShowing())
                    mLoadingUtils.dismiss();
                finish();
            }
        });
    }

    /**
     * mPayType only ever holds one of these two values, so one branch always runs.
     */
    private void pay() {
        if (mPayType.equals("aliPay")) {
            payV2(Pay.PayType.APIPAY);
        } else if (mPayType.equals("wxPay")) {
            wechatPay();
        }
    }

}
