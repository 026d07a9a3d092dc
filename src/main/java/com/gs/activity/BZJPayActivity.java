/*
 * Lets the user choose a deposit amount and pay it through Alipay or WeChat Pay. Tapping one of
 * four tiles, or the custom-amount box, highlights that tile and sets payPriceType and
 * selectedPrice. The radio buttons set mPayType. The apply button runs pay(), which requires the
 * agreement checkbox, lets a typed amount override the chosen tile, then branches to payV2 for
 * Alipay or wechatPay for WeChat. Alipay results return through Pay.Listener, while WeChat results
 * arrive later as a BaseResp event on EventBus, so the activity registers in initView and
 * unregisters in onDestroy.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.renvalor.utils.StringUtil;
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

/**
 * 保证金缴纳页面
 */
public class BZJPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Views are injected by ButterKnife.bind in onCreate; they are null before that call and after
     * the binding is unbound.
     */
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
    @BindView(R.id.ll_zero)
    LinearLayout ll_zero;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    @BindView(R.id.tv_zero_hour)
    TextView tv_zero_hour;
    @BindView(R.id.tv_one_hour)
    TextView tv_one_hour;
    @BindView(R.id.tv_two_hour)
    TextView tv_two_hour;
    /**
     * Holds the custom deposit amount the user types. pay() reads it, and tapping it selects the
     * custom tile.
     */
    @BindView(R.id.tv_three_hour)
    EditText tv_three_hour;
    @BindView(R.id.bzj_text)
    TextView bzj_text;
    @BindView(com.go.chatlib.R.id.checkbox)
    CheckBox checkBox;


    /**
     * Used inside the anonymous callbacks below, where this would refer to the callback object
     * rather than the activity.
     */
    private Context mContext = this;
    /**
     * Only "aliPay" or "wxPay" are ever assigned. pay() dispatches on this value, and both request
     * paths send it to the server. It starts as "aliPay", so Alipay is used until the WeChat
     * button is checked.
     */
    private String mPayType = "aliPay";
    /**
     * 加载时展示的dialog
     */
    public LoadingProgress mLoadingUtils;
    /**
     * One client, reused for the blocking pay-info request built in payV2.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * Starts at 0 and is not reassigned in this class, so payV2 builds the form without
     * userCouponId.
     */
    private Long couponId = 0L;
    private String payPriceType = "DEPOSIT_PRICE1"; // 默认选择的保证金类型
    /**
     * Sent as depositOtherPrice. If the user taps no tile and types nothing, the request goes out
     * with payPriceType DEPOSIT_PRICE1 and depositOtherPrice "0".
     */
    private String selectedPrice = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bzj_pay);
        // Binding must happen before initView, which writes text into the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Required for refresADDate to receive the WeChat result; it is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        mLoadingUtils = new LoadingProgress(this);
        actionbarTvTitle.setText("保证金");
        // Shows the user's current deposit from the User singleton, with the yuan suffix appended.
        now_price.setText(User.getUser().getDeposit() + "元");
        tv_zero_hour.setText(Constant.DEPOSIT_PRICE1 + "元");
        tv_one_hour.setText(Constant.DEPOSIT_PRICE2 + "元");
        tv_two_hour.setText(Constant.DEPOSIT_PRICE3 + "元");
        bzj_text.setText(Constant.DEPOSIT_EXPLAIN);
        myListener();
    }

    private void myListener() {
        // The two radio buttons are kept mutually exclusive by hand: checking one records its pay
        // type and unchecks the other. The resulting uncheck callback does nothing, because
        // isChecked is then false.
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mPayType = "wxPay";
                    aLipayRb.setChecked(false);
                }
            }
        });
    }

    /**
     * One handler serves all nine bound click targets. Each tile case gives its own layout
     * shape_white_blue2, resets the other three to shape_white, and records the price type.
     */
    @OnClick({R.id.actionbar_img_left, R.id.register_tv_agreenment, R.id.ll_zero, R.id.ll_one, R.id.ll_two, R.id.btn_apply, R.id.tv_zd, R.id.ll_three, R.id.tv_three_hour})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;

            case R.id.register_tv_agreenment:
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_MJBZFUXY);
                break;

            case R.id.ll_zero:
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_three.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));

                // Tile 0 pairs payPriceType DEPOSIT_PRICE1 with SCREENING_PRICE1. Tiles 1 and 2
                // follow the same pattern with indexes 2 and 3.
                payPriceType = "DEPOSIT_PRICE1";

                // 筛选套餐的价格
                selectedPrice = com.renvalor.core.Constant.SCREENING_PRICE1;
                break;

            case R.id.ll_one:
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_three.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                payPriceType = "DEPOSIT_PRICE2";
                // 筛选套餐的价格
                selectedPrice = com.renvalor.core.Constant.SCREENING_PRICE2;
                break;

            case R.id.ll_two:
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_three.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                payPriceType = "DEPOSIT_PRICE3";
                // 筛选套餐的价格
                selectedPrice = com.renvalor.core.Constant.SCREENING_PRICE3;
                break;

            case R.id.ll_three:
                ll_three.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                // The custom tile changes only payPriceType. selectedPrice keeps its previous
                // value until pay() copies non-empty edit-box text into it.
                payPriceType = "DEPOSIT_OTHER_PRICE";
                break;

            case R.id.btn_apply:
                pay();
                break;

            case R.id.tv_zd:
                // Opens the bill screen when the user is logged in, otherwise the login screen.
                isLogin(UserBillActivity.class);
                break;

            // Tapping the amount box selects the custom tile exactly as ll_three does.
            case R.id.tv_three_hour:
                ll_three.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                payPriceType = "DEPOSIT_OTHER_PRICE";
                break;
        }
    }


    /**
     * 微信支付
     */
    private void wechatPay() {
        // The loading dialog stays up while the order request is pending; both callbacks below
        // dismiss it.
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }

        // Requests a WeChat prepay order with the same pay type, price type, DEPOSIT purpose,
        // coupon id and amount that the Alipay path posts.
        JDDataModel.applyWechatPay_BZJ(mPayType, payPriceType, "DEPOSIT", couponId, selectedPrice, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo wechatInfo) {
                //微信支付
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                // Registers the app id returned by the server before sending. Every PayReq field
                // below is copied unchanged from the server's WechatInfo.
                api.registerApp(wechatInfo.getAppid());

                PayReq request = new PayReq();

                request.appId = wechatInfo.getAppid();

                request.partnerId = wechatInfo.getPartnerid();

                request.prepayId = wechatInfo.getPrepayid();

                request.nonceStr = wechatInfo.getNoncestr();

                request.timeStamp = wechatInfo.getTimestamp();

                request.packageValue = wechatInfo.getPackageStr();

                request.sign = wechatInfo.getSign();

                // sendReq only hands the request to the WeChat app. The payment outcome is not
                // returned here; it comes back later as a BaseResp handled by refresADDate.
                api.sendReq(request);
                if (mLoadingUtils != null) {
                    if (mLoadingUtils.isShowing()) {
                        mLoadingUtils.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the message is only logged and the dialog dismissed; the user sees no
                // toast.
                Log.i("KdbPayActivity", "msg== " + msg);
                if (mLoadingUtils != null) {
                    if (mLoadingUtils.isShowing()) {
                        mLoadingUtils.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(BaseResp resp) {

        // 5: WeChat pay response type
        if (resp.getType() == 5) {

            // errCode 0 counts as success: the page waits 1000 ms, then closes. Any nonzero code
            // shows the failure toast and keeps the page open.
            if (resp.errCode == 0) {
                // 微信支付成功
                try {
                    Thread.sleep(1000);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // 微信支付失败
                ToastUtils.showToast(mContext, "支付失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that initView registered, so no BaseResp is delivered to this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付
     */
    public void payV2(Pay.PayType type) {
        // The dialog is dismissed on a non-200 status, on paySuccess and on payError.
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        // The repository receives the pay URL and pay type, and its listener supplies the order
        // info on request.
        PayVipRepository repository = new PayVipRepository(com.renvalor.core.Constant.URLs.URL_PAY, mPayType);
        repository.setListener(new PayVipRepository.onListener() {
            @Override
            public PayInfo getNetPayInfo() {
                try {
                    String pubKey = EnCryUtils.getPubStr();
                    // The timestamp (in ms), a 32-character nonce and the user token are joined
                    // into c. For a timestamp of 1000, c starts "timestamp=1000&nonce-str=". c is
                    // then RSA-encrypted with the public key to form the Authorization header.
                    long timestamp = System.currentTimeMillis();
                    String nonceStr = EnCryUtils.getCharAndNumr(32);
                    String c = "timestamp=" + timestamp + "&nonce-str=" + nonceStr + "&token=" + User.getUser().getToken();
                    // If encryption throws, the stack trace is printed and Authorization is sent
                    // as an empty string; the request still goes ahead.
                    String authorization = "";
                    try {
                        authorization = RSAUtils.encryptByPublicKey(pubKey, c);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String des_key = "";
                    try {
                        // The des-key header is EnCryUtils.pub3 encrypted with the same public
                        // key, and it falls back to an empty string in the same way.
                        des_key = RSAUtils.encryptByPublicKey(pubKey, EnCryUtils.pub3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    FormBody body;
                    // Both forms carry the same fields except userCouponId, which is added only
                    // when couponId is non-null and nonzero. payPriceType is sent twice, as
                    // payPriceType and as rechargeType.
                    if (couponId != null && couponId != 0) {
                        body = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", mPayType)
                                .add("payPriceType", payPriceType)
                                .add("rechargeType", payPriceType)
                                .add("payPurpose", "DEPOSIT")
                                .add("userCouponId", "" + String.valueOf(couponId))
                                .add("depositOtherPrice", selectedPrice)
                                .build();
                    } else {
                        body = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", mPayType)
                                .add("payPriceType", payPriceType)
                                .add("rechargeType", payPriceType)
                                .add("payPurpose", "DEPOSIT")
                                .add("depositOtherPrice", selectedPrice)
                                .build();
                    }
                    // The headers repeat, in clear text, the same timestamp and nonce that were
                    // encrypted into Authorization.
                    Request request = new Request.Builder()
                            .url(com.renvalor.core.Constant.URLs.URL_PAY)
                            .addHeader("Authorization", authorization)
                            .addHeader("timestamp", "" + timestamp)
                            .addHeader("nonce-str", nonceStr)
                            .addHeader("des-key", des_key)
                            .post(body)
                            .build();
                    // execute() blocks until the response arrives. The error toast below is
                    // therefore posted through runOnUiThread so it reaches the UI thread.
                    Response response = mOkHttpClient.newCall(request).execute();
                    final String responseString = response.body().string();
                    final AlipayInfo jsonObject = JSON.parseObject(responseString, AlipayInfo.class);
                    // Any status other than 200 toasts the server message and returns null. An
                    // exception while building, sending or parsing is logged and also ends in
                    // null.
                    if (jsonObject.getStatus() != 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadingUtils != null) {
                                    if (mLoadingUtils.isShowing()) {
                                        mLoadingUtils.dismiss();
                                    }
                                }
                                ToastUtils.showToast(BZJPayActivity.this, jsonObject.getMsg());
                            }
                        });
                        return null;
                    }
                    return jsonObject;
                } catch (Exception e) {
                    Log.i("getNetPayInfo", "getNetPayInfo== " + e.getMessage());
                }
                return null;
            }
        });

        // The built Pay starts the payment through into, with an empty first argument and a
        // listener that receives the result.
        Pay pay = new Pay.Builder(this, type, repository)
                .build();

        pay.into("", new Pay.Listener() {
            @Override
            public void paySuccess() {
                // On success, shows a toast, dismisses the dialog and closes the page.
                ToastUtils.showToast(BZJPayActivity.this, "支付成功！");
                if (mLoadingUtils != null) {
                    if (mLoadingUtils.isShowing()) {
                        mLoadingUtils.dismiss();
                    }
                }
                finish();
            }

            @Override
            public void payError() {
                // On error, shows a toast and dismisses the dialog, leaving the page open for
                // another attempt.
                ToastUtils.showToast(mContext, "支付失败");
                if (mLoadingUtils != null) {
                    if (mLoadingUtils.isShowing()) {
                        mLoadingUtils.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 支付
     */
    private void pay() {
        // Nothing is requested until the agreement checkbox is checked; until then only a toast is
        // shown.
        if (!checkBox.isChecked()) {
            ToastUtils.showToast(this, "请阅读并同意《买家保障服务协议》");
            return;
        }

        // A non-empty trimmed amount overrides any tile choice. For example, typing 50 after
        // tapping tile 0 sends payPriceType DEPOSIT_OTHER_PRICE and depositOtherPrice "50".
        String otherPrice = tv_three_hour.getText().toString().trim();
        if (!StringUtil.isEmpty(otherPrice)) {
            selectedPrice = "" + otherPrice;
            payPriceType = "DEPOSIT_OTHER_PRICE";
        }
        // Alipay goes through payV2 and its Pay.Listener. WeChat goes through wechatPay and the
        // EventBus callback.
        if (mPayType.equals("aliPay")) {
            payV2(Pay.PayType.APIPAY);
        } else if (mPayType.equals("wxPay")) {
            wechatPay();
        }
    }

    /**
     * Routes to clazz only for a logged-in user; anyone else is sent to LoginActivity.
     */
    private void isLogin(Class<?> clazz) {
        if (User.getUser().isLogin()) {
            myStartActivity(clazz);
        } else {
            myStartActivity(LoginActivity.class);
        }
    }

    private void myStartActivity(Class<?> clazz) {
        startActivity(new Intent().setClass(mContext, clazz));
    }

    /**
     * Left empty; the radio buttons use the anonymous listeners installed in myListener.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

}
