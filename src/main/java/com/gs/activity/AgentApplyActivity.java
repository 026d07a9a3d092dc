/*
 * Runs the screen where a user applies to become an agent. The user picks a one, two or three year
 * price tier, fills in contact details, accepts the agreement and pays by Alipay or WeChat. On
 * creation the screen shows the three tier prices and fetches the first unused coupon.
 * setCouponPrice then decides whether that coupon applies to the chosen tier, setting useUhj and
 * lowering selectedPrice. The apply button validates the input and calls pay, which routes on
 * mPayType to payV2 or wechatPay; WeChat results return as EventBus events, so the activity
 * registers in initView and unregisters in onDestroy.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.alipay.sdk.app.EnvUtils;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.model.models.PaySwitchCode;
import com.renvalor.model.models.WebCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.EnCryUtils;
import com.renvalor.utils.RSAUtils;
import com.renvalor.utils.StringUtil;
import com.gs.base.BaseActivity;
import com.gs.beans.YhjCode;
import com.gs.beans.YhjInfo;
import com.gs.pay.alipay.AlipayInfo;
import com.gs.pay.alipay.Pay;
import com.gs.pay.alipay.PayInfo;
import com.gs.pay.alipay.PayProxyRepository;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The checked-change callback implemented here does nothing; the apply button reads the agreement
 * checkbox state directly instead.
 */
public class AgentApplyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    private Context mContext = this;
    public LoadingProgress mLoadingUtils;

    /**
     * Stays 0 unless the starting intent carries a jumpType extra; a value of 1 makes both back
     * paths open MainActivity before finishing.
     */
    private int jumpType;

    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.wechar_rb)
    RadioButton mWecharRb;
    @BindView(R.id.alipay_rb)
    RadioButton aLipayRb;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.member_money)
    TextView memberMoney;
    @BindView(R.id.one_year_money)
    TextView oneYearMoney;
    @BindView(R.id.two_year_money)
    TextView twoYearMoney;
    @BindView(R.id.three_year_money)
    TextView threeYearMoney;
    @BindView(R.id.agent_username)
    EditText agentUsername;
    @BindView(R.id.agent_userid)
    EditText agentUserid;
    @BindView(R.id.agent_phone)
    EditText agentPhone;
    @BindView(R.id.agent_email)
    EditText agentEmail;
    @BindView(R.id.proxy_checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.ll_one_year)
    LinearLayout ll_one_year;
    @BindView(R.id.ll_two_year)
    LinearLayout ll_two_year;
    @BindView(R.id.ll_three_year)
    LinearLayout ll_three_year;


    /**
     * Holds either "aliPay" or "wxPay" and is kept in step with the two radio buttons; pay
     * dispatches on it, and it is also sent to the server as the payment type.
     */
    private String mPayType = "aliPay";
    /**
     * Price of the chosen tier as a string; rewritten on each tier click and, when a coupon
     * applies, replaced by the discounted amount, which is what tv_zj shows.
     */
    private String selectedPrice = "0";
    /**
     * Tier name sent to the server; it defaults to the one-year tier, matching the initial
     * selectedPrice.
     */
    private String proxyPriceTypeEnum = "ONE_PROXY_PRICE";
    /**
     * One client is reused for every order request made in getNetPayInfo.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient();

    /**
     * When true, payV2 switches the Alipay SDK to its sandbox environment before paying; it is set
     * from the server's pay-switch reply.
     */
    private boolean isOpenSandBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_agent);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Registers with EventBus here so refresADDate can receive WeChat payment results; onDestroy
     * undoes the registration.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        mLoadingUtils = new LoadingProgress(this);
        actionbarTvTitle.setText("申请代理");
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("jumpType")) {
            jumpType = intent.getIntExtra("jumpType", 1);
        }

        mCheckbox.setOnCheckedChangeListener(this);
        mCheckbox.setChecked(false);

        memberMoney.setText("注：" + Constant.PROXY_DETAIL);

        //一年
        Double currOne = Double.parseDouble(Constant.ONE_PROXY_PRICE);
        // new BigDecimal(double) takes the exact binary value and setScale(2, HALF_UP) rounds it
        // to cents; for example a price string of "99.5" gives 99.50, whose doubleValue prints as
        // "99.5元".
        BigDecimal money1 = new BigDecimal(currOne);
        BigDecimal bigDecimal1 = money1.setScale(2, BigDecimal.ROUND_HALF_UP);
        oneYearMoney.setText(bigDecimal1.doubleValue() + "元");
        // Starts the selection on the one-year tier; the coupon fetch below compares this value
        // against the coupon's condition.
        selectedPrice = bigDecimal1.doubleValue() + "";

        //两年
        Double currTWO = Double.parseDouble(Constant.TWO_PROXY_PRICE);
        BigDecimal money2 = new BigDecimal(currTWO);
        BigDecimal bigDecimal2 = money2.setScale(2, BigDecimal.ROUND_HALF_UP);
        twoYearMoney.setText(bigDecimal2.doubleValue() + "元");

        //三年
        Double currThree = Double.parseDouble(Constant.THERE_PROXY_PRICE);
        BigDecimal money3 = new BigDecimal(currThree);
        BigDecimal bigDecimal3 = money3.setScale(2, BigDecimal.ROUND_HALF_UP);
        threeYearMoney.setText(bigDecimal3.doubleValue() + "元");

        myListener();

        // Asynchronous; until it returns, no coupon is applied because useUhj starts false.
        getNoUsedCouponList();
    }

    /**
     * The two radio buttons are wired to uncheck each other, so only one stays checked and
     * mPayType follows whichever was checked last.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.actionbar_img_left, R.id.proxy_tv_agreenment, R.id.btn_apply, R.id.proxy_tv_rule, R.id.ll_one_year, R.id.ll_two_year, R.id.ll_three_year, 2131689892})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                if (jumpType == 1) {
                    startActivity(new Intent().setClass(mContext, MainActivity.class));
                }
                this.finish();
                break;
            case R.id.proxy_tv_agreenment:
                getJDArticleType(this, Constant.GCArticleType.GC_ARTICLE_TYPE_AGENTAPPLY);
                break;
            case R.id.proxy_tv_rule:
                getJDArticleType(this, Constant.GCArticleType.GC_ARTICLE_TYPE_GETRULE);
                break;
            // Checks run in order and stop at the first failure with a toast; email is the only
            // field not checked for emptiness.
            case R.id.btn_apply:
                if (!mCheckbox.isChecked()) {
                    ToastUtils.showToast(this, "请阅读并同意《代理协议》");
                    return;
                }

                String mAgentUserName = agentUsername.getText().toString();
                String mAgentPhone = agentPhone.getText().toString();
                String mAgentUserId = agentUserid.getText().toString();
                String mAgentEmail = agentEmail.getText().toString();
                if (TextUtils.isEmpty(mAgentUserName)) {
                    ToastUtils.showToast(this, "请输入申请人姓名！");
                    return;
                }
                if (TextUtils.isEmpty(mAgentPhone)) {
                    ToastUtils.showToast(this, "请输入申请人电话！");
                    return;
                }
                if (TextUtils.isEmpty(mAgentUserId)) {
                    ToastUtils.showToast(this, "请输入申请人身份证！");
                    return;
                }
                pay(mAgentUserName, mAgentPhone, mAgentUserId, mAgentEmail);
                break;
            // Each tier row highlights itself and greys the other two, stores the raw Constant
            // price and tier name, then reapplies any fetched coupon through setCouponPrice.
            case R.id.ll_one_year:
                ll_one_year.setBackgroundColor(getResources().getColor(com.go.chatlib.R.color.green));
                ll_two_year.setBackgroundColor(getResources().getColor(com.go.chatlib.R.color.noselected));
                ll_three_year.setBackgroundColor(getResources().getColor(com.go.chatlib.R.color.noselected));

                selectedPrice = Constant.ONE_PROXY_PRICE;
                proxyPriceTypeEnum = "ONE_PROXY_PRICE";
                // Shown before setCouponPrice runs, which overwrites it when a coupon amount is
                // known.
                tv_zj.setText("￥"+selectedPrice);
                setCouponPrice();
                break;
            case R.id.ll_two_year:
                ll_two_year.setBackgroundColor(getResources().getColor(com.go.chatlib.R.color.green));
                ll_one_year.setBackgroundColor(getResources().getColor(com.go.chatlib.R.color.noselected));
                ll_three_year.setBackgroundColor(getResources().getColor(com.go.chatlib.R.color.noselected));

                proxyPriceTypeEnum = "TWO_PROXY_PRICE";
                selectedPrice = Constant.TWO_PROXY_PRICE;
                tv_zj.setText("￥"+selectedPrice);
                setCouponPrice();
                break;
            case R.id.ll_three_year:
                ll_three_year.setBackgroundColor(getResources().getColor(com.go.chatlib.R.color.green));
                ll_one_year.setBackgroundColor(getResources().getColor(com.go.chatlib.R.color.noselected));
                ll_two_year.setBackgroundColor(getResources().getColor(com.go.chatlib.R.color.noselected));

                proxyPriceTypeEnum = "THERE_PROXY_PRICE";
                selectedPrice = Constant.THERE_PROXY_PRICE;
                tv_zj.setText("￥"+selectedPrice);
                setCouponPrice();
                break;
        }
    }

    /**
     * Mirrors the action bar back button: on the back key's down event it finishes, first opening
     * MainActivity when jumpType is 1.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (jumpType == 1) {
                    startActivity(new Intent().setClass(mContext, MainActivity.class));
                }
                this.finish();
            }
        }
        return false;
    }

    /**
     * Asks the server for the pay switch and keeps only its sandbox flag; a failure is logged and
     * leaves isOpenSandBox as it was.
     */
    private void paySwitchPay() {
        JDDataModel.paySwitchPay(new ResponseCallback<PaySwitchCode>() {
            @Override
            public void onSuccess(PaySwitchCode paySwitchCode) {
                isOpenSandBox = paySwitchCode.isOpenSandbox();
            }

            @Override
            public void onFailure(String msg) {
                Log.i("PayTypeActivity", "msg== " + msg);
            }
        });
    }
    String couponAmount = null;//优惠金额
    String couponAmountCondition = null;//优惠金额使用条件
    /**
     * True only when setCouponPrice found the selected price at or above the coupon's condition;
     * both pay paths read it to decide whether to send the coupon.
     */
    private boolean useUhj = false;
    /**
     * Coupon id passed to applyProxyWechatPay; wechatPay resets it to 0 when the coupon does not
     * apply.
     */
    Long couponId = 0L;
    /**
     * Id of the fetched coupon, kept apart so couponId can be zeroed without losing it.
     */
    Long temCouponId = 0L;
    /**
     * Creates a WeChat order on the server, then hands the returned fields to the WeChat SDK as a
     * PayReq. The loading dialog closes once the request is sent, and the final result arrives
     * later in refresADDate.
     */
    private void wechatPay(final String username, final String phone, final String cardnum, final String mailbox) {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        if(!useUhj){
            couponId = 0L;
        }else{
            couponId = temCouponId;
        }
        JDDataModel.applyProxyWechatPay(cardnum, username, phone, mailbox, proxyPriceTypeEnum, mPayType,couponId,
                new ResponseCallback<WechatInfo>() {
                    @Override
                    public void onSuccess(WechatInfo wechatInfo) {
                        // The SDK is registered with the appid from the server reply, and that
                        // same id goes into the request.
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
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
                    public void onFailure(String msg) {
                        Log.i("PayTypeActivity", "msg== " + msg);
                        if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                            mLoadingUtils.dismiss();
                        }
                        ToastUtils.showToast(mContext, msg);
                    }
                });
    }

    /**
     * Receives each BaseResp posted to the default EventBus, on the main thread; only type 5 is
     * handled and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(BaseResp resp) {
        switch (resp.getType()) {
            // 5: WeChat pay response
            case 5:
                if (resp.errCode == 0) {
                    // On success it holds the main thread for one second, then closes the screen.
                    try {
                        Thread.sleep(1000);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(mContext, "支付失败");
                }
                break;
        }
    }

    /**
     * Submits the application through JDDataModel without starting a payment; on success it
     * dismisses the dialog, confirms and closes on the UI thread.
     */
    private void applyProxy(String contacts, String phone, String cardnum, String mailbox) {
        JDDataModel.applyProxy(contacts, phone, cardnum, mailbox, proxyPriceTypeEnum, mPayType,
                new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                                    mLoadingUtils.dismiss();
                                }
                                ToastUtils.showToast(AgentApplyActivity.this, "申请成功，正在审核！");
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                            mLoadingUtils.dismiss();
                        }
                        ToastUtils.showToast(AgentApplyActivity.this, msg);
                    }
                });
    }


    /**
     * Builds a PayProxyRepository whose listener fetches the Alipay order from the server, then
     * lets Pay run the payment and report back through paySuccess or payError.
     */
    public void payV2(final String contacts, final String phone, final String cardnum, final String mailbox, Pay.PayType payType) {
        if (isOpenSandBox) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        PayProxyRepository payProxyRepository = new PayProxyRepository(Constant.URLs.URL_PROXY_AGENCY, contacts, phone, cardnum, mailbox, proxyPriceTypeEnum, mPayType);

        payProxyRepository.setListener(new PayProxyRepository.onListener() {
            @Override
            public PayInfo getNetPayInfo() {
                // Sends a synchronous signed POST and returns the parsed AlipayInfo, or null when
                // the server status is not 200 or any step throws.
                try
                {
                    String pubStr = EnCryUtils.getPubStr();
                    String encryptedData = "";
                    long timestamp = System.currentTimeMillis();
                    String nonceStr = EnCryUtils.getCharAndNumr(32);
                    // The encrypted string joins the current time in milliseconds, a 32-character
                    // random nonce and the user's token; the same timestamp and nonce also go out
                    // as plain headers.
                    String data = "timestamp=" + timestamp + "&nonce-str=" + nonceStr + "&token=" + User.getUser().getToken();
                    try {
                        // If encryption throws, the exception is only printed and the
                        // Authorization header is sent as an empty string.
                        encryptedData = RSAUtils.encryptByPublicKey(pubStr, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String desKey = "";
                    try {
                        // EnCryUtils.pub3 is encrypted with the same public key and sent as the
                        // des-key header; a failure likewise leaves it empty.
                        desKey = RSAUtils.encryptByPublicKey(pubStr, EnCryUtils.pub3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    FormBody body;
                    // userCouponId is sent only while useUhj is true. It carries temCouponId,
                    // the id of the fetched coupon.
                    if(useUhj){
                        body = new FormBody.Builder().add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("contacts", contacts)
                                .add("phone", phone)
                                .add("cardnum", cardnum)
                                .add("mailbox", mailbox)
                                .add("payType", mPayType)
                                .add("proxyPriceTypeEnum", proxyPriceTypeEnum)
                                .add("userCouponId", temCouponId + "").build();
                    }else{
                        body = new FormBody.Builder().add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("contacts", contacts)
                                .add("phone", phone)
                                .add("cardnum", cardnum)
                                .add("mailbox", mailbox)
                                .add("payType", mPayType)
                                .add("proxyPriceTypeEnum", proxyPriceTypeEnum).build();
                    }


                    Request request = new Request.Builder()
                            .url(Constant.URLs.URL_PROXY_AGENCY)
                            .addHeader("Authorization", encryptedData)
                            .addHeader("timestamp", "" + timestamp)
                            .addHeader("nonce-str", nonceStr)
                            .addHeader("des-key", desKey)
                            .post(body)
                            .build();


                    // execute blocks the calling thread until the response arrives; a missing body
                    // or unparsable JSON throws, is caught below and yields null.
                    Response response = mOkHttpClient.newCall(request).execute();
                    final AlipayInfo alipayInfo = JSON.parseObject(response.body().string(), AlipayInfo.class);
                    // A non-200 status shows the server's message on the UI thread and returns
                    // null instead of order info.
                    if (alipayInfo.getStatus() != 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                                    mLoadingUtils.dismiss();
                                }
                                ToastUtils.showToast(AgentApplyActivity.this, alipayInfo.getMsg());
                            }
                        });
                        return null;
                    }
                    return alipayInfo;
                }catch (Exception e)
                {
                    Log.i("getNetPayInfo","getNetPayInfo== "+e.getMessage());
                }
                return null;
            }
        });

        // The empty first argument to into is passed as is; on success the listener toasts,
        // dismisses the dialog and closes the screen, while an error only toasts and dismisses.
        new Pay.Builder(this, payType, payProxyRepository).build().into("", new Pay.Listener() {
            @Override
            public void paySuccess() {
                ToastUtils.showToast(AgentApplyActivity.this, "申请成功，正在审核！");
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
     * Routes by mPayType; any other value does nothing.
     */
    private void pay(String contacts, String phone, String cardnum, String mailbox) {
        if (mPayType.equals("aliPay")) {
            payV2(contacts, phone, cardnum, mailbox, Pay.PayType.APIPAY);
        } else if (mPayType.equals("wxPay")) {
            wechatPay(contacts, phone, cardnum, mailbox);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Fetches articles of the given type and opens the first one's web URL, prefixed with
     * Constant.URLs.BASE_URL_IMG, in JDWebActivity; an empty list opens nothing, and a failure
     * shows its message.
     */
    @Override
    public void getJDArticleType(final Context context, Constant.GCArticleType articleType) {
        JDDataModel.fetchArticles(articleType, new ResponseCallback<List<WebCode>>() {
            @Override
            public void onSuccess(List<WebCode> webCodes) {

                if (webCodes.isEmpty()) {
                    return;
                }

                WebCode webCode = webCodes.get(0);
                Intent intent = new Intent(context, JDWebActivity.class);
                intent.putExtra("url", Constant.URLs.BASE_URL_IMG + webCode.getWebUrl());
                startActivity(intent);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(AgentApplyActivity.this, message);
            }
        });
    }

    /**
     * Does nothing until a coupon amount is known. For example, selectedPrice "300", condition
     * "200" and amount "50" give 300 ≥ 200, so useUhj becomes true and selectedPrice becomes
     * "250.00"; with "100" instead, 100 < 200 shows -￥0 and clears useUhj.
     */
    public void setCouponPrice(){
        if(!StringUtil.isEmpty(couponAmount)){
            Double yh = Double.parseDouble(selectedPrice);
            // couponAmountCondition is parsed whenever couponAmount is non-empty, so both must be
            // numeric strings or parseDouble throws.
            Double yhmax =Double.parseDouble(couponAmountCondition);
            if (yh < yhmax){
                tv_yh.setVisibility(View.VISIBLE);
                tv_yh.setText("-￥0");
                tv_yh2.setVisibility(View.GONE);
                //未使用优惠券
                useUhj = false;
            }else{
                useUhj = true;

                tv_yh.setVisibility(View.VISIBLE);
                tv_yh2.setVisibility(View.VISIBLE);

                tv_yh.setText("-￥"+couponAmount);
                tv_yh2.setText("已优惠"+couponAmount+"元");
                BigDecimal money1 = new BigDecimal(yh);
                BigDecimal bigDecimal1 = money1.setScale(2, BigDecimal.ROUND_HALF_UP);

                Double couponAmountValue = Double.parseDouble(couponAmount);
                BigDecimal couponBigDecimal = new BigDecimal(couponAmountValue);
                BigDecimal bigDecimal2 = couponBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

                // BigDecimal.toString keeps the two decimal places, so the result reads like
                // "250.00" rather than the shorter double form used in initView.
                BigDecimal currentPriceDecimal = bigDecimal1.subtract(bigDecimal2);
                selectedPrice= currentPriceDecimal.toString();
            }
            tv_zj.setText("￥"+selectedPrice);
        }

    }
    @BindView(R.id.tv_coupon_count)
    TextView tv_coupon_count;
    @BindView(R.id.ll_yh)
    LinearLayout ll_yh;
    @BindView(R.id.tv_yh)
    TextView tv_yh;
    @BindView(R.id.tv_yh2)
    TextView tv_yh2;
    @BindView(R.id.tv_zj)
    TextView tv_zj;
    /**
     * Requests unused coupons with arguments 1, 50 and 6 and takes only the first row, whose
     * amount, condition and id feed setCouponPrice and the pay paths. With no rows the total is
     * shown undiscounted and useUhj is cleared; a failure changes nothing.
     */
    private void getNoUsedCouponList(){
        HttpDataModel.noUsedYhjList(1, 50, 6, new ResponseCallback<YhjCode>() {
            @Override
            public void onSuccess(YhjCode yhjCode) {
                if(null!=yhjCode.getRows()&&yhjCode.getRows().size()>0){
                    // 获取优惠金额
                    YhjInfo yhjInfo = yhjCode.getRows().get(0);
                        couponAmount = yhjInfo.getCouponAmount();
                        couponAmountCondition = yhjInfo.getUseConditionsAmount();

                    // Both ids are set here; wechatPay may later zero couponId, while temCouponId
                    // keeps the value.
                    couponId = yhjInfo.getId();
                    temCouponId = yhjInfo.getId();

                    setCouponPrice();
                }else{
                    tv_zj.setText("￥"+selectedPrice);

                    tv_yh.setVisibility(View.VISIBLE);
                    tv_yh.setText("-￥0");
                    tv_yh2.setVisibility(View.GONE);
                    useUhj = false;
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

}
