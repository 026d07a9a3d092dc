/*
 * Takes payment for the BUSINESS_STRENGTHE purpose through either Alipay or WeChat Pay. The price
 * tier, the displayed price and an optional coupon id arrive as intent extras; two radio buttons
 * set mPayType, and the apply button routes to payV2 for Alipay or to wechatPay for WeChat. The
 * Alipay flow goes through PayVipRepository and Pay, which obtain the order from getNetPayInfo and
 * report back through Pay.Listener. The WeChat order is requested through JDDataModel, and its
 * result arrives later as an EventBus BaseResp handled by refresADDate. After a successful payment
 * both paths either offer to open PersonalInfoActivity or close the screen.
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
import com.gs.widget.BugVipDialog;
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

public class KTDPPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.now_price)
    TextView now_price;
    @BindView(R.id.now_hour)
    TextView now_hour;
    @BindView(R.id.wechar_rb)
    RadioButton mWecharRb;
    @BindView(R.id.alipay_rb)
    RadioButton aLipayRb;
    /**
     * Just this activity; callbacks use it to build dialogs, intents and toasts.
     */
    private Context mContext = this;
    /**
     * Starts as "aliPay", which pay() sends down the Alipay branch; it is also sent to the server
     * as payType in both flows.
     */
    private String mPayType = "aliPay";
    /**
     * One client, reused for every order request that getNetPayInfo builds.
     */
    private OkHttpClient mOkHttpClient =new OkHttpClient();;
    public LoadingProgress mLoadingUtils;
    /**
     * Both values are overwritten in initView with the "type" and "selectedPrice" extras, whether
     * or not the intent carries them.
     */
    private String type = "STRENGTHE_PRICE1";
    private String selectedPrice = "666";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ktdp_pay);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Zero means no coupon: payV2 adds userCouponId to the form only when this is non-null and
     * non-zero. The extra is read only if present, so the value stays 0 when it is missing.
     */
    private Long couponId = (long)0;
    private void initView() {
        // Registration happens before any payment can start, so a WeChat result can always reach
        // refresADDate; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mLoadingUtils = new LoadingProgress(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        selectedPrice = intent.getStringExtra("selectedPrice");
        if(intent.hasExtra("couponId")) {
            couponId = intent.getLongExtra("couponId", 0L);
        }
            actionbarTvTitle.setText("开通店铺");
        // Example: a selectedPrice of "666" is shown as "666元".
        now_price.setText(selectedPrice + "元");
        myListener();
    }

    private void myListener() {
        // Each listener unchecks the other button when its own becomes checked, so the two act as
        // one exclusive choice and mPayType follows the last checked. Unchecking fires the other
        // listener with false, which the if (b) guard ignores, so the listeners do not call each
        // other in a loop.
        aLipayRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mPayType = "aliPay";
                    mWecharRb.setChecked(false);
                }
            }
        });
        mWecharRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mPayType = "wxPay";
                    aLipayRb.setChecked(false);
                }
            }
        });
    }


    /**
     * Bound through ButterKnife to the back and apply views; back simply closes the screen.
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
     * Asks the server, through JDDataModel.applyWechatPay, for a WeChat prepay order for the
     * current tier, purpose and coupon, then hands that order to the WeChat app. The loading
     * dialog closes once the request is sent or fails; the payment outcome comes back separately
     * through refresADDate.
     */
    private void wechatPay() {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        JDDataModel.applyWechatPay(mPayType, type,
                "BUSINESS_STRENGTHE", couponId,
                new ResponseCallback<WechatInfo>() {
                    @Override
                    public void onSuccess(WechatInfo searchResult) {
                        // Registers the app id returned by the server before sending, then copies
                        // each order field into PayReq unchanged, because sign was computed by the
                        // server over the other values.
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
                        msgApi.registerApp(searchResult.getAppid());
                        PayReq request = new PayReq();
                        request.appId = searchResult.getAppid();
                        request.partnerId = searchResult.getPartnerid();
                        request.prepayId = searchResult.getPrepayid();
                        request.nonceStr = searchResult.getNoncestr();
                        request.timeStamp = searchResult.getTimestamp();
                        request.packageValue = searchResult.getPackageStr();
                        request.sign = searchResult.getSign();
                        msgApi.sendReq(request);
                        if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                            mLoadingUtils.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        // The failure is only logged; no message is shown to the user here.
                        Log.i("KdbPayActivity", "msg== " + error);
                        if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                            mLoadingUtils.dismiss();
                        }
                    }
                });
    }

    /**
     * Receives WeChat responses posted on EventBus and runs on the main thread. Only responses of
     * type 5 are handled: errCode 0 counts as success, and any other code shows a failure toast
     * and leaves the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(BaseResp resp) {
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                try {
                    // Pauses one second before reading the user state.
                    Thread.sleep(1000);
                    //支付成功
                    if (!User.getUser().isPerfect()) {
                        final BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                        bugVipDialog.setTitle("完善个人信息");
                        bugVipDialog.setContent("完善个人信息即可发布商品");
                        bugVipDialog.setCancelText("取消");
                        bugVipDialog.setConfirmText("去完善");
                        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                            @Override
                            public void onComfirm() {
                                Intent perfectPersonalInfoIntent = new Intent();
                                perfectPersonalInfoIntent.setClass(mContext, PersonalInfoActivity.class);
                                startActivity(perfectPersonalInfoIntent);
                                bugVipDialog.doDismiss();
                                finish();
                            }

                        });
                        bugVipDialog.setCancelListener(new BugVipDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
                        bugVipDialog.show();
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showToast(mContext, "支付失败");
            }
        }
    }

    /**
     * Unregisters after super.onDestroy so a destroyed activity no longer receives WeChat
     * responses.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Alipay path: builds a PayVipRepository whose listener fetches the order, then lets Pay run
     * the payment and report paySuccess or payError. pay passes Pay.PayType.APIPAY here.
     */
    public void payV2(Pay.PayType payType) {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        PayVipRepository userRepository = new PayVipRepository(Constant.URLs.URL_PAY, mPayType);
        userRepository.setListener(new PayVipRepository.onListener() {
            @Override
            public PayInfo getNetPayInfo() {
                try {
                    String auth = "";
                    String desStr = "";
                    String pubStr = EnCryUtils.getPubStr();
                    long timestamp = System.currentTimeMillis();
                    String none = EnCryUtils.getCharAndNumr(32);
                    // The signed text has the form "timestamp=<millis>&nonce-str=<32 random
                    // chars>&token=<user token>", and the same timestamp and nonce are also sent
                    // as headers next to it.
                    String needTemp = "timestamp=" + timestamp + "&nonce-str=" + none + "&token=" + User.getUser().getToken();
                    try {
                        // If encryption throws, the error is printed and auth stays "", so the
                        // request still goes out with an empty Authorization header; des-key
                        // behaves the same way below.
                        auth = RSAUtils.encryptByPublicKey(pubStr, needTemp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        desStr = RSAUtils.encryptByPublicKey(pubStr, EnCryUtils.pub3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RequestBody formBody = null;
                    // The two bodies differ only in userCouponId; payPriceType and rechargeType
                    // both carry the tier from the intent, and platform is always "2".
                    if (couponId != null && couponId != 0) {
                        formBody = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", mPayType)
                                .add("payPriceType", type)
                                .add("rechargeType", type)
                                .add("payPurpose", "BUSINESS_STRENGTHE")
                                .add("userCouponId", "" + String.valueOf(couponId))
                                .build();
                    } else {
                        formBody = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", mPayType)
                                .add("payPriceType", type)
                                .add("rechargeType", type)
                                .add("payPurpose", "BUSINESS_STRENGTHE")
                                .build();
                    }
                    Request request = new Request.Builder()
                            .url(Constant.URLs.URL_PAY)
                            .addHeader("Authorization", auth)
                            .addHeader("timestamp", timestamp + "")
                            .addHeader("nonce-str", none)
                            .addHeader("des-key", desStr)
                            .post(formBody)
                            .build();
                    Call call = mOkHttpClient.newCall(request);
                    Response response = call.execute();
                    String info = response.body().string();
                    final AlipayInfo jsonObject = JSON.parseObject(info, AlipayInfo.class);
                    // jsonObject is final so the Runnable below can read its msg.
                    if (jsonObject.getStatus() == 200) {
                        return jsonObject;
                    }
                    // Dialog and toast work is posted with runOnUiThread because this method may
                    // run on a background thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                                mLoadingUtils.dismiss();
                            }
                            ToastUtils.showToast(KTDPPayActivity.this, jsonObject.getMsg());

                        }
                    });
                } catch (Exception e) {
                    Log.i("getNetPayInfo", "getNetPayInfo== " + e.getMessage());
                }
                return null;
            }
        });

        new Pay.Builder(this, payType, userRepository).build().into("", new Pay.Listener() {
            @Override
            public void paySuccess() {
                ToastUtils.showToast(KTDPPayActivity.this, "支付成功！");
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
                if (!User.getUser().isPerfect()) {
                    final BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                    bugVipDialog.setTitle("完善个人信息");
                    bugVipDialog.setContent("完善个人信息即可发布商品");
                    bugVipDialog.setCancelText("取消");
                    bugVipDialog.setConfirmText("去完善");
                    bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            Intent perfectPersonalInfoIntent = new Intent();
                            perfectPersonalInfoIntent.setClass(mContext, PersonalInfoActivity.class);
                            startActivity(perfectPersonalInfoIntent);
                            bugVipDialog.doDismiss();
                            finish();
                        }

                    });
                    bugVipDialog.setCancelListener(new BugVipDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });
                    bugVipDialog.show();
                } else {
                    finish();
                }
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
     * An mPayType other than "aliPay" or "wxPay" starts no payment.
     */
    private void pay() {
        if (mPayType.equals("aliPay")) {
            payV2(Pay.PayType.APIPAY);
        } else if (mPayType.equals("wxPay")) {
            wechatPay();
        }
    }
    /**
     * Required by the implemented interface; the radio buttons use the separate listeners set in
     * myListener instead.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
