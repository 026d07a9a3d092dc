/*
 * Lets the user pay for the card with either Alipay or WeChat, using the price key, displayed
 * price, optional coupon id and optional code passed in the starting intent. The two radio buttons
 * keep mPayType in step with whichever one was checked last, and pay(), run from the apply button,
 * dispatches on it. payV2 builds a signed form request that PayVipRepository and Pay use to run
 * the Alipay flow, while wechatPay asks JDDataModel for order fields and hands a PayReq to the
 * WeChat SDK. A BaseResp posted on the default EventBus is handled by refresADDate while the
 * activity is registered, between initView and onDestroy. Both success paths end the same way:
 * they finish the activity, or first offer the profile dialog when WxmpActivity.type is 0.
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
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WxmpPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private Context mContext = this;
    /**
     * Must equal one of the two strings pay() compares against, since any other value makes the
     * apply button do nothing; it is also sent as payType in both requests.
     */
    private String mPayType = "aliPay"; // 默认为支付宝支付
    public LoadingProgress mLoadingUtils;
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * Sent as both payPriceType and rechargeType in the Alipay form, and as the second argument of
     * the WeChat request.
     */
    private String type= "CARD_PRICE1";
    private String selectedPrice = "666";
    private String wx = "";
    /**
     * Zero means no coupon: the Alipay form adds userCouponId only for a non-null, non-zero value.
     */
    private Long couponId = 0l;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxmp_pay);
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        // Pairs with the unregister in onDestroy; EventBus accepts the registration because
        // refresADDate carries @Subscribe.
        EventBus.getDefault().register(this);
        mLoadingUtils = new LoadingProgress(this);
        Intent intent = getIntent();
        // These two extras are read unconditionally, so the field initialisers are always
        // replaced; getStringExtra yields null when the intent lacks an extra.
        type = intent.getStringExtra("type");
        selectedPrice = intent.getStringExtra("selectedPrice");
        // The coupon and code extras are optional; without them couponId stays 0 and wx stays
        // empty, which decides the form shape in payV2.
        if(intent.hasExtra("couponId")){
            couponId = intent.getLongExtra("couponId", 0l);
        }
        if(intent.hasExtra("weixinCode")){
            wx = intent.getStringExtra("weixinCode");
        }
        actionbarTvTitle.setText("开通微信名片");
        now_price.setText(selectedPrice+"元");
        myListener();
    }

    private void myListener(){
        // When a button becomes checked, its listener records its pay type and unchecks the other
        // button, so the two stay mutually exclusive. The isChecked guard turns the callback fired
        // on the button being unchecked into a no-op.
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

    @OnClick({R.id.actionbar_img_left,R.id.btn_apply})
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
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    private void wechatPay(){
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        // The server call receives the pay type, the price key, the fixed purpose WECHAT_CARD, the
        // coupon id and the code. On success, each WechatInfo field is copied into the matching
        // PayReq field.
        JDDataModel.applyWechatPay_WXMP(mPayType, type, "WECHAT_CARD", couponId,wx, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo result) {
                // The returned app id is registered with the SDK before sendReq. The payment
                // outcome does not come back here; it arrives later as a BaseResp event.
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
                msgApi.registerApp(result.getAppid());
                PayReq req = new PayReq();

                req.appId = result.getAppid();
                req.partnerId = result.getPartnerid();
                req.prepayId = result.getPrepayid();
                req.nonceStr = result.getNoncestr();
                req.timeStamp = result.getTimestamp();
                req.packageValue = result.getPackageStr();
                req.sign = result.getSign();
                msgApi.sendReq(req);
                // The loading dialog closes as soon as the request is handed to WeChat, not when
                // the payment completes.
                if (mLoadingUtils != null && mLoadingUtils.isShowing()){
                    mLoadingUtils.dismiss();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i("MrsjPayActivity", "msg== " + errMsg);
                if (mLoadingUtils != null && mLoadingUtils.isShowing()){
                    mLoadingUtils.dismiss();
                }
            }
        });
    }

    /**
     * Runs on the main thread for each BaseResp posted on the default bus. Only type 5 is handled:
     * errCode 0 counts as success, and any other code shows the failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(BaseResp resp) {
        if(resp.getType()==5){
            if(resp.errCode == 0){
                try {
                    // Pauses one second before deciding how to leave; if this or any later step
                    // throws, the exception is printed and the activity stays open.
                    Thread.sleep(1000);
                    // When WxmpActivity.type is 0 and the profile is incomplete, a dialog offers
                    // to open PersonalInfoActivity: confirming starts it, dismisses the dialog and
                    // finishes, while cancelling only finishes. Every other case finishes at once.
                    if(WxmpActivity.type == 0){
                        if (!User.getUser().isPerfect()) {
                            BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                            bugVipDialog.setTitle("完善个人信息");
                            bugVipDialog.setContent("完善个人信息即可发布农友圈");
                            bugVipDialog.setCancelText("取消");
                            bugVipDialog.setConfirmText("去完善");
                            bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                                @Override
                                public void onComfirm() {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, PersonalInfoActivity.class);
                                    startActivity(intent);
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
                        }else {
                            finish();
                        }
                    }else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                ToastUtils.showToast(mContext,"支付失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops refresADDate from being called on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The parameter picks the payment kind for Pay.Builder. Because it shadows the price-key
     * field, the listener reaches that field as WxmpPayActivity.this.type.
     */
    public void payV2(final Pay.PayType type) {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        PayVipRepository.onListener listener = new PayVipRepository.onListener() {
            @Override
            public PayInfo getNetPayInfo() {
                try {
                    AlipayInfo payInfo;
                    String publicKey_8 = EnCryUtils.getPubStr();
                    String timeStamp = System.currentTimeMillis() + "";
                    String nonceStr = EnCryUtils.getCharAndNumr(32);
                    // The string timestamp=<ms>&nonce-str=<32 chars>&token=<user token> is
                    // RSA-encrypted with the public key and sent as the Authorization header. The
                    // same timestamp and nonce also go out in the clear as their own headers.
                    String sign = "timestamp=" + timeStamp + "&nonce-str=" + nonceStr + "&token=" + User.getUser().getToken();
                    String encryptdate = "";
                    try {
                        encryptdate = RSAUtils.encryptByPublicKey(publicKey_8, sign);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String desKey = "";
                    try {
                        desKey = RSAUtils.encryptByPublicKey(publicKey_8, EnCryUtils.pub3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    FormBody form ;
                    // Example: with couponId 0 (no coupon extra), the else branch omits
                    // userCouponId; with couponId 15, the form adds userCouponId=15. Both forms
                    // send platform 2 and purpose WECHAT_CARD.
                    if (couponId != null && (!couponId.equals(0l))) {
                        form = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", mPayType)
                                .add("payPriceType", WxmpPayActivity.this.type)
                                .add("rechargeType", WxmpPayActivity.this.type)
                                .add("payPurpose", "WECHAT_CARD")
                                .add("userCouponId",""+String.valueOf(couponId))
                                .add("weixinCode", wx)
                                .build();
                    } else {
                        form = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", mPayType)
                                .add("payPriceType", WxmpPayActivity.this.type)
                                .add("rechargeType", WxmpPayActivity.this.type)
                                .add("payPurpose", "WECHAT_CARD")
                                .add("weixinCode", wx)
                                .build();
                    }
                    Request request = new Request.Builder()
                            .url(Constant.URLs.URL_PAY)
                            .addHeader("Authorization", encryptdate)
                            .addHeader("timestamp", "" + timeStamp)
                            .addHeader("nonce-str", nonceStr)
                            .addHeader("des-key", desKey)
                            .post(form)
                            .build();
                    // execute() blocks the calling thread until the response arrives, and
                    // res.body() is read as a string before parsing.
                    Call call = mOkHttpClient.newCall(request);
                    Response res = call.execute();
                    String result = res.body().string();
                    payInfo = JSON.parseObject(result, AlipayInfo.class);
                    // A status other than 200 closes the loading dialog and shows the server
                    // message on the UI thread, then returns null instead of the parsed info.
                    if (payInfo.getStatus() != 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                                    mLoadingUtils.dismiss();
                                }
                                ToastUtils.showToast(WxmpPayActivity.this, payInfo.getMsg());
                            }
                        });
                        return null;
                    }
                    return payInfo;
                } catch (Exception e) {
                    Log.i("getNetPayInfo", "getNetPayInfo== " + e.getMessage());
                    return null;
                }
            }
        };
        // The repository gets the same pay URL and pay type as the form. The builder binds it to
        // this activity and the chosen PayType, and into starts the flow with the success and
        // error callbacks.
        PayVipRepository payV2Repository = new PayVipRepository(Constant.URLs.URL_PAY, mPayType);
        payV2Repository.setListener(listener);
        Pay.Builder builder = new Pay.Builder(this, type, payV2Repository);
        builder.build().into("", new Pay.Listener() {
            @Override
            public void paySuccess() {
                ToastUtils.showToast(WxmpPayActivity.this, "支付成功！");
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
                // Same exit choice as refresADDate, without the one-second pause.
                if (WxmpActivity.type == 0) {
                    if (!User.getUser().isPerfect()) {
                        BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                        bugVipDialog.setTitle("完善个人信息");
                        bugVipDialog.setContent("完善个人信息即可发布农友圈");
                        bugVipDialog.setCancelText("取消");
                        bugVipDialog.setConfirmText("去完善");
                        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                            @Override
                            public void onComfirm() {
                                Intent intent = new Intent();
                                intent.setClass(mContext, PersonalInfoActivity.class);
                                startActivity(intent);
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

    private void pay(){
        // Dispatches on mPayType as set by the radio buttons; no other value starts a payment.
        if (mPayType.equals("aliPay")) {
            payV2(Pay.PayType.APIPAY);
        } else if (mPayType.equals("wxPay")) {
            wechatPay();
        }
    }
}
