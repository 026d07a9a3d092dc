/*
 * Runs the paid advanced-certification screen. The user picks one of three price tiers and either
 * Alipay or WeChat, and must tick the agreement checkbox before btn_apply does anything. Tier and
 * payment choice live in proxyPriceTypeEnum and mPayType, and both payment paths send them to the
 * server. Alipay goes through payV2, where PayVipRepository calls back into getNetPayInfo for a
 * signed OkHttp POST and Pay reports success or failure. WeChat goes through wechatPay, which gets
 * order data from JDDataModel, hands a PayReq to the WeChat app and learns the result later from
 * an EventBus BaseResp in refresADDate; this is why the activity registers in initView and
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
import com.renvalor.model.models.WebCode;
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

import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 高级认证支付
 */
public class AdvancePayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Sent as payPriceType by both payment paths. The tier rows overwrite it on click, so paying
     * without touching them charges the first tier.
     */
    private String proxyPriceTypeEnum = "CERTIFICATION_PRICE1"; //  0:CERTIFICATION_PRICE1         1:CERTIFICATION_PRICE2          2:CERTIFICATION_PRICE3
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    @BindView(R.id.tv_zero_price)
    TextView tv_zero_price;
    @BindView(R.id.tv_zero_old_price)
    TextView tv_zero_old_price;
    @BindView(R.id.tv_zero_hour)
    TextView tv_zero_hour;

    @BindView(R.id.tv_one_price)
    TextView tv_one_price;
    @BindView(R.id.tv_one_old_price)
    TextView tv_one_old_price;
    @BindView(R.id.tv_one_hour)
    TextView tv_one_hour;

    @BindView(R.id.tv_two_price)
    TextView tv_two_price;
    @BindView(R.id.tv_two_old_price)
    TextView tv_two_old_price;
    @BindView(R.id.tv_two_hour)
    TextView tv_two_hour;

    @BindView(R.id.ll_zero)
    LinearLayout ll_zero;

    @BindView(R.id.ll_one)
    LinearLayout ll_one;

    @BindView(R.id.ll_two)
    LinearLayout ll_two;

    @BindView(R.id.alipay_rb)
    RadioButton aLipayRb;

    @BindView(R.id.wechar_rb)
    RadioButton mWecharRb;

    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(com.go.chatlib.R.id.checkbox)
    CheckBox mCheckbox;


    private Context mContext = this;
    /**
     * mLoading covers the agreement article fetch, and mLoadingUtils covers both payment flows, so
     * each can be dismissed without closing the other.
     */
    private LoadingProgress mLoading;
    public LoadingProgress mLoadingUtils;


    /**
     * Either "aliPay" or "wxPay": pay() switches on it, and both flows send it to the server as
     * the pay type. It starts as "aliPay", so without touching the radios the Alipay path runs.
     */
    private String mPayType = "aliPay"; //支付类型
    /**
     * call.execute() in getNetPayInfo is synchronous on this client, and Android refuses network
     * I/O on the main thread, so that method only works when Pay calls it off the UI thread.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * Mirrors the agreement checkbox through onCheckedChanged; pay() refuses to start while it is
     * false.
     */
    private Boolean isCheck = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initView,
        // since initView writes to the bound views at once.
        setContentView(R.layout.activity_advance_pay);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Registration here is matched by unregister in onDestroy; without it, the WeChat result
        // posted as a BaseResp would never reach refresADDate.
        EventBus.getDefault().register(this);
        mLoading = new LoadingProgress(this);
        mLoadingUtils = new LoadingProgress(this);
        actionbarTvTitle.setText("高级认证");
        // Rows zero, one and two show CERTIFICATION_PRICE1, 2 and 3 and their original prices;
        // onClick later records the same names as the tier string.
        tv_zero_price.setText("￥" + Constant.CERTIFICATION_PRICE1);
        tv_zero_old_price.setText("原价" + Constant.CERTIFICATION_ORIGINAL_PRICE1);

        tv_one_price.setText("￥" + Constant.CERTIFICATION_PRICE2);
        tv_one_old_price.setText("原价" + Constant.CERTIFICATION_ORIGINAL_PRICE2);

        tv_two_price.setText("￥" + Constant.CERTIFICATION_PRICE3);
        tv_two_old_price.setText("原价" + Constant.CERTIFICATION_ORIGINAL_PRICE3);
        mCheckbox.setOnCheckedChangeListener(this);
        mCheckbox.setChecked(false);
        myListener();
    }


    private void myListener() {
        // The two radio buttons keep each other exclusive by hand: checking one unchecks the
        // other. That uncheck fires the other listener with false, which changes nothing, so
        // mPayType ends up as the tapped option.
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


    //绑定点击事件
    @OnClick({R.id.actionbar_img_left, R.id.register_tv_agreenment, R.id.ll_zero, R.id.ll_one, R.id.ll_two, R.id.btn_apply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.register_tv_agreenment:
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_ADVANCEAUTHEN);
                break;
            case R.id.ll_zero:
                // Selecting a tier gives its row the shape_white_blue2 background, resets the
                // other two to shape_white, and then stores the tier name used as payPriceType.
                // For example, tapping ll_one stores CERTIFICATION_PRICE2.
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));

                proxyPriceTypeEnum = "CERTIFICATION_PRICE1";

                break;
            case R.id.ll_one:
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                proxyPriceTypeEnum = "CERTIFICATION_PRICE2";

                break;
            case R.id.ll_two:
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));

                proxyPriceTypeEnum = "CERTIFICATION_PRICE3";

                break;
            case R.id.btn_apply:
                pay();
                break;
        }
    }


    @Override
    public void getJDArticleType(final Context context, Constant.GCArticleType articleType) {
        if (!mLoading.isShowing() && mLoading != null) {
            mLoading.show();
        }
        JDDataModel.fetchArticles(articleType, new ResponseCallback<List<WebCode>>() {
            @Override
            public void onSuccess(List<WebCode> data) {
                if (mLoading != null && mLoading.isShowing()) {
                    mLoading.dismiss();
                }
                // An empty list just ends the fetch with the dialog gone and no page opened.
                if (data.isEmpty()) return;

                final WebCode webCode = data.get(0);
                // startActivity is posted with runOnUiThread, so it runs on the main thread
                // whichever thread delivers onSuccess.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("BaseActivity", "url === " + Constant.URLs.BASE_URL_IMG + webCode.getWebUrl());
                        Intent intent = new Intent(context, JDWebActivity.class);
                        intent.putExtra("url", Constant.URLs.BASE_URL_IMG + webCode.getWebUrl());
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onFailure(String msg) {
                if (mLoading != null && mLoading.isShowing()) {
                    mLoading.dismiss();
                }
            }
        });
    }


    /**
     * Asks the server, through applyAdvanceWechatPay, to create an ADVANCED_CERTIFICATION order
     * for the chosen tier, then starts WeChat with the returned order data. The outcome is not
     * known here: it arrives later as a BaseResp in refresADDate.
     */
    private void wechatPay() {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        JDDataModel.applyAdvanceWechatPay(mPayType, "ADVANCED_CERTIFICATION", proxyPriceTypeEnum, null, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo wechatInfo) {
                // The API object is created without an app id and then registered with the one the
                // server returned, which is also the appId put in the request.
                final IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                api.registerApp(wechatInfo.getAppid());

                PayReq req = new PayReq();
                //应用ID
                req.appId = wechatInfo.getAppid();
                //商户号
                req.partnerId = wechatInfo.getPartnerid();
                //预支付订单
                req.prepayId = wechatInfo.getPrepayid();
                //随机串，防重发
                req.nonceStr = wechatInfo.getNoncestr();
                //时间戳，防重发
                req.timeStamp = wechatInfo.getTimestamp();
                //商家根据财付通文档填写的数据和签名
                req.packageValue = wechatInfo.getPackageStr();
                //商家根据微信开放平台文档对数据做的签名
                req.sign = wechatInfo.getSign();
                //调起微信支付
                api.sendReq(req);
                // The dialog is closed as soon as the request is handed to WeChat, before any
                // payment outcome exists.
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }


            }

            @Override
            public void onFailure(String msg) {
                // On failure the message only goes to the log and the dialog closes; the user sees
                // no toast.
                Log.i("PayVipActivity", "msg== " + msg);
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }
        });
    }

    /**微信支付回调订阅*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(BaseResp resp) {
        Log.i("TopADSetActivitys", "wxpay errCode ==== " + resp.errCode);
        Log.i("TopADSetActivitys", "wxpay getType() ==== " + resp.getType());

        //支付结果
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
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
        // Matches the register in initView, so a BaseResp posted after the screen is gone is not
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Starts the Alipay path. The repository is given the advance-pay URL and pay type, its
     * listener supplies the order through getNetPayInfo, and Pay runs the payment and reports back
     * through paySuccess or payError.
     */
    public void payV2(Pay.PayType type) {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        PayVipRepository repository = new PayVipRepository(Constant.URLs.URL_ADVANCE_PAY, mPayType);
        repository.setListener(new PayVipRepository.onListener() {

            /**构造请求参数*/
            @Override
            public PayInfo getNetPayInfo() {
                try {
                    // The Authorization header is "timestamp=<millis>&nonce-str=<32 random
                    // chars>&token=<user token>" encrypted with the RSA public key from
                    // getPubStr(). The same timestamp and nonce also go out as plain headers, so
                    // both must come from these single locals.
                    String pub = EnCryUtils.getPubStr();

                    long timeMillis = System.currentTimeMillis();
                    String emulationCharAndNumr = EnCryUtils.getCharAndNumr(32);
                    String authrization_head = "timestamp=" + timeMillis + "&" + "nonce-str=" + emulationCharAndNumr + "&" + "token=" + User.getUser().getToken();
                    // If either encryption throws, the trace is printed and that header is sent as
                    // an empty string; the request still goes out.
                    String authorization = "";
                    String des_key = "";
                    try {
                        authorization = RSAUtils.encryptByPublicKey(pub, authrization_head);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // des-key carries EnCryUtils.pub3 encrypted with the same public key.
                        des_key = RSAUtils.encryptByPublicKey(pub, EnCryUtils.pub3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Besides tier and pay type, the body resends the user's profile fields from
                    // User.getUser(). Appending "" turns each into text, so a null field is sent
                    // as the string "null".
                    RequestBody formBody = new FormBody.Builder()
                            .add("token", User.getUser().getToken())
                            .add("platform", "2")
                            .add("payType", mPayType)
                            .add("payPurpose", "ADVANCED_CERTIFICATION")
                            .add("payPriceType", proxyPriceTypeEnum)
                            .add("userIdentityTypeId", User.getUser().getUserIdentityTypeId() + "")
                            .add("nickname", User.getUser().getNickname() + "")
                            .add("address", User.getUser().getAddress() + "")
                            .add("shopName", User.getUser().getShopName() + "")
                            .add("weixinCode", User.getUser().getWeixinCode() + "")
                            .add("userPositionTypeId", User.getUser().getUserPositionTypeId() + "")
                            .add("strengthIntroduction", User.getUser().getStrengthIntroduction() + "")
                            .build();
                    Request request = new Request.Builder()
                            .url(Constant.URLs.URL_ADVANCE_PAY)
                            .addHeader("Authorization", authorization)
                            .addHeader("timestamp", timeMillis + "")
                            .addHeader("nonce-str", emulationCharAndNumr)
                            .addHeader("des-key", des_key)
                            .post(formBody)
                            .build();
                    Call call = mOkHttpClient.newCall(request);
                    Response response = call.execute();
                    // Status 200 returns the parsed AlipayInfo to Pay. Any other status closes the
                    // dialog, shows the server's msg on the UI thread and returns null. A network,
                    // parse or null-body exception is only logged and also yields null.
                    final AlipayInfo jsonObject = JSON.parseObject(response.body().string(), AlipayInfo.class);
                    if (jsonObject.getStatus() == 200) {
                        return jsonObject;
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                                    mLoadingUtils.dismiss();
                                }
                                ToastUtils.showToast(AdvancePayActivity.this, jsonObject.getMsg());

                            }
                        });
                        return null;
                    }
                } catch (Exception e) {
                    Log.i("getNetPayInfo", "getNetPayInfo== " + e.getMessage());
                    return null;
                }


            }
        });

        // paySuccess toasts, closes the dialog and finishes the screen; payError toasts and closes
        // the dialog but leaves the screen open for another try.
        new Pay.Builder(this, type, repository)
                .build()
                .into("", new Pay.Listener() {
                    @Override
                    public void paySuccess() {
                        ToastUtils.showToast(AdvancePayActivity.this, "支付成功！");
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


    /** 立即支付点击逻辑 */
    private void pay() {
        // Nothing starts until the agreement checkbox is ticked. After that, mPayType picks the
        // path; a value other than the two the radios set starts nothing.
        if (!isCheck) {
            ToastUtils.showToast(this, "请阅读并同意《示例平台增值服务协议》");
            return;
        }
        if (mPayType.equals("aliPay")) {
            payV2(Pay.PayType.APIPAY);

        } else if (mPayType.equals("wxPay")) {
            wechatPay();
        }

    }


    /**
     * Only mCheckbox uses the activity as its listener, since the radio buttons got their own
     * anonymous listeners in myListener(), so this tracks only the agreement.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        isCheck = isChecked;
    }


}
