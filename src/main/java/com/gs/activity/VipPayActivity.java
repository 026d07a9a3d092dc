/*
 * Runs a VIP purchase screen. The launching Intent supplies the price tier, an optional coupon,
 * the VIP type and a price to display. Two radio buttons pick the "aliPay" or "wxPay" pay type,
 * and the apply button goes through pay() to one of two flows. The "wxPay" flow gets signed order
 * fields from JDDataModel and hands them to the WeChat SDK, and its result comes back later as a
 * BaseResp event on EventBus. The "aliPay" flow posts a signed form inside a PayVipRepository
 * callback and lets Pay run the payment. Both flows read the fields that initView fills, and both
 * share one loading dialog.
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

/**
 * The activity is declared as a checked-change listener, but the radio buttons get their own
 * anonymous listeners in myListener.
 */
public class VipPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.btn_apply)
    Button btnApply;
    /**
     * Captured when the activity is constructed, and used where an inner callback needs a Context,
     * such as the WeChat API factory and the toasts.
     */
    private Context mContext = this;
    @BindView(R.id.alipay_rb)
    RadioButton aLipayRb;
    @BindView(R.id.wechar_rb)
    RadioButton mWecharRb;
    @BindView(R.id.now_price)
    TextView now_price;
    //aliPay  wxPay
    private String mPayType = "aliPay";
    /**
     * One client per activity. getNetPayInfo runs a blocking call on it, so that call waits for
     * the whole response.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * Zero means no coupon. It stays zero unless the Intent has a "couponId" extra, and a non-zero
     * value adds a userCouponId field to the form.
     */
    private Long couponId = 0L;
    /**
     * Sent as "vipType" in both flows, and stays 0 when the Intent carries no such extra.
     */
    private int vipType = 0;
    /**
     * Read with no default, so it is whatever the caller put in "payPriceType". It is passed
     * unchanged to both flows.
     */
    private String payPriceType;


    /**
     * Created in initView. Each flow shows it at its start, and each callback dismisses it only if
     * it is still showing.
     */
    public LoadingProgress mLoadingUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_pay);
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind, because it writes to the bound title and price
        // views.
        initView();
    }

    private void initView() {
        // Subscribes refresADDate to BaseResp events. onDestroy undoes this, so results arriving
        // after the screen is gone are not delivered here.
        EventBus.getDefault().register(this);
        mLoadingUtils = new LoadingProgress(this);
        actionbarTvTitle.setText("申请会员");
        myListener();
        //处理选中的会员价格类型
        Intent intent = getIntent();
        payPriceType = intent.getStringExtra("payPriceType");

        // The hasExtra checks keep the field defaults when an extra is absent, instead of relying
        // on the getter's fallback.
        if (intent.hasExtra("couponId")) {
            couponId = intent.getLongExtra("couponId", 0L);
        }
        if (intent.hasExtra("vipType")) {
            vipType = intent.getIntExtra("vipType", 0);
        }

        // The price shown is display only. Neither request sends it, so the server decides what is
        // charged from payPriceType, the coupon and vipType.
        now_price.setText(intent.getStringExtra("selectedPrice"));


    }

    /**
     * Makes the two radio buttons behave as exclusive. Checking one sets mPayType and unchecks the
     * other. The other's listener then fires with isChecked false and does nothing, so mPayType
     * always follows the last button checked. Example: tapping the WeChat button sets "wxPay" and
     * clears the Alipay button.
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
     * Called by the generated binding for the back image and the apply button.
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
     * Asks the server for a WeChat order for the current selection. On success it copies the
     * returned fields into a PayReq and sends it to the WeChat app. The dialog is closed right
     * after sending, because the payment outcome comes later through refresADDate. On failure the
     * message is only logged.
     */
    private void wechatPay() {

        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        JDDataModel.applyVipWechatPay(mPayType, payPriceType, couponId, vipType, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo data) {
                // Each response creates a new API instance and registers the appid from that
                // response before sending.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                api.registerApp(data.getAppid());

                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.packageValue = data.getPackageStr();
                req.sign = data.getSign();
                api.sendReq(req);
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
     * EventBus delivers this on the main thread. Only responses whose getType() is 5 are acted on.
     * An errCode of 0 closes the screen after a one-second pause, and any other errCode shows a
     * failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(BaseResp baseResp) {

        Log.i("TopADSetActivitys", "wxpay errCode ==== " + baseResp.errCode);
        Log.i("TopADSetActivitys", "wxpay getType() ==== " + baseResp.getType());
        if (baseResp.getType() == 5) {
            if (baseResp.errCode == 0) {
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
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The payType argument goes only to Pay.Builder, while the repository and the form both use
     * mPayType. getNetPayInfo returns the parsed order on success and null on any failure. A
     * non-200 status also dismisses the dialog and shows the server's message on the UI thread.
     */
    public void payV2(Pay.PayType payType) {

        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        PayVipRepository payVipRepository = new PayVipRepository(Constant.URLs.URL_APPLY_VIP, mPayType);
        payVipRepository.setListener(new PayVipRepository.onListener() {
            @Override
            public PayInfo getNetPayInfo() {
                try {

                    // The Authorization value joins the timestamp, a 32-character nonce and the
                    // user token as "timestamp=...&nonce-str=...&token=...". It is then
                    // RSA-encrypted with the public key. The timestamp and nonce are also sent in
                    // plain headers.
                    String pub1 = EnCryUtils.getPubStr();
                    long timestamp = System.currentTimeMillis();
                    String nonceStr = EnCryUtils.getCharAndNumr(32);
                    //获取 Autorization 和 des_key
                    String Authorization = "timestamp=" + timestamp + "&nonce-str=" + nonceStr + "&token=" +
                            User.getUser().getToken();
                    try {
                        Authorization = RSAUtils.encryptByPublicKey(pub1, Authorization);
                    }catch (Exception e){
                        e.printStackTrace();
                        Authorization = "";
                    }
                    String des_key = "";
                    try {
                        // des-key carries EnCryUtils.pub3 encrypted with the same public key. It
                        // falls back to empty on failure, in the same way as Authorization.
                        des_key = RSAUtils.encryptByPublicKey(pub1, EnCryUtils.pub3);
                    }catch (Exception e){
                        e.printStackTrace();
                        des_key = "";
                    }

                    FormBody body = null;
                    // The two forms differ only in userCouponId. For example, couponId 42 adds
                    // userCouponId=42, while 0 leaves the field out. Both forms send platform "2".
                    if (couponId != 0 && couponId != null) {

                        body = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", mPayType)
                                .add("payPriceType", payPriceType)
                                .add("userCouponId", ""+String.valueOf(couponId))
                                .add("vipType", ""+vipType)
                                .build();
                    } else {
                        body = new FormBody.Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", mPayType)
                                .add("payPriceType", payPriceType)
                                .add("vipType", ""+vipType)
                                .build();


                    }
                    Request request = new Request.Builder()
                            .url(Constant.URLs.URL_APPLY_VIP)
                            .addHeader("Authorization", Authorization)
                            .addHeader("timestamp", timestamp + "")
                            .addHeader("nonce-str", nonceStr)
                            .addHeader("des-key", des_key)
                            .post(body)
                            .build();
                    // execute() blocks until the response arrives. The body is then read as one
                    // string and parsed by fastjson into AlipayInfo.
                    Response response = mOkHttpClient.newCall(request).execute();
                    String resultStr = response.body().string();
                    final AlipayInfo jsonObject = com.alibaba.fastjson.JSON.parseObject(resultStr, AlipayInfo.class);
                    // Any status other than 200 is treated as failure. The toast and dismiss are
                    // posted with runOnUiThread because this code may not be on the main thread.
                    if (jsonObject.getStatus() != 200) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                                    mLoadingUtils.dismiss();
                                }
                                ToastUtils.showToast(VipPayActivity.this, jsonObject.getMsg());
                            }
                        });

                        return null;
                    } else {
                        return jsonObject;
                    }
                } catch (Exception e) {
                    // Network, parse or null-body exceptions all end up here. They are logged and
                    // return null, and the dialog is not dismissed in this path.
                    Log.i("getNetPayInfo", "getNetPayInfo== " + e.getMessage());
                    return null;
                }
            }
        });

        // Pay uses the repository's getNetPayInfo to get the order, then reports the result to
        // this listener.
        new Pay.Builder(this, payType, payVipRepository).build().into("", new Pay.Listener() {
            @Override
            public void paySuccess() {
                ToastUtils.showToast(VipPayActivity.this, "申请成功！");
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }

                // Marks the local user as VIP before refreshing user info, so screens reading User
                // see the new state at once.
                User.getUser().setVip(1);
                User.getUser().updateUserInfo();

                Intent intent = new Intent(VipPayActivity.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity and removes the
                // activities above it. home_index 1 selects the tab to show.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("home_index", 1);
                startActivity(intent);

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

    //支付的总入口
    private void pay() {
        // Dispatches on the selected pay type. Any value other than "aliPay" or "wxPay" makes the
        // button do nothing.
        if (mPayType.equals("aliPay")) {
            payV2(Pay.PayType.APIPAY);
        } else if (mPayType.equals("wxPay")) {
            wechatPay();
        }
    }

    /**
     * Empty. Selection changes are handled by the listeners set in myListener.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
