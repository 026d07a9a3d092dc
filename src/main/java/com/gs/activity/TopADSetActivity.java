/*
 * Screen for buying or redeeming a "top" promotion slot for one commodity passed in through the
 * launching Intent. The user picks dates in a calendar dialog filled from the server's ad-config
 * list, and the picked dates set mSelectDates and the displayed prices. The pay button then
 * validates the choice and sends it down one of three paths: free redemption while adNumber is
 * positive, Alipay through Pay.Builder, or WeChat through a PayReq. Every success path posts
 * EventbusInfo(true) and finishes the screen. The activity is registered on the EventBus from
 * initView until onDestroy so that refresADDate can receive WeChat responses.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.AdConfigInfo;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.info.EventbusInfo;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.model.models.PaySwitchCode;
import com.renvalor.model.models.PlanNeedCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.gs.base.BaseActivity;
import com.gs.pay.alipay.Pay;
import com.gs.pay.alipay.PayTopRepository;
import com.gs.util.DateUtil;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.widget.CalendarSelectDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopADSetActivity extends BaseActivity {


    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.actionbar_tv_right)
    TextView mActionBarTvRight;
    @BindView(com.go.chatlib.R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.commodity_name)
    TextView mConmodityName;
    @BindView(R.id.commodity_price)
    TextView mConmodityPrice;
    @BindView(R.id.ad_discount)
    TextView mADDiscount;
    @BindView(R.id.ad_discount_price)
    TextView mAdDisPrice;
    @BindView(R.id.select_date_tv)
    TextView mSelectDateTv;
    @BindView(R.id.min_hour)
    TextView min_hour;
    @BindView(R.id.last_times)
    TextView last_times;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.alipay_rb)
    RadioButton aLipayRb;//支付宝
    @BindView(R.id.wechar_rb)
    RadioButton mWecharRb;//微信
    @BindView(R.id.original_price)
    TextView mOriginalPrice;
    @BindView(R.id.select_hour)
    TextView select_hour;
    @BindView(R.id.pay_btn)
    Button mPayBtn;
    @BindView(R.id.select_top_date)
    LinearLayout mSelectRl;
    /**
     * Kept as a field so the anonymous callbacks below can show toasts and build intents without
     * qualifying the outer instance.
     */
    private Context mContext = TopADSetActivity.this;
    private CommodityItemInfo commodityItemInfo;
    /**
     * Holds either "aliPay" or "wxPay", as set by the radio listeners. It picks the paid branch in
     * onClick and is also sent to the server with each order.
     */
    private String mPayType = "aliPay";
    /**
     * Comma-separated list of the dates chosen in the calendar dialog. An empty value means
     * nothing is chosen, and the pay button refuses to continue until this is non-empty.
     */
    private String mSelectDates = "";
    /**
     * Read from the "ad_number" extra and never changed here. Any value above zero switches the
     * whole screen, including the pay path, into free mode.
     */
    private int adNumber;//广告免费次数
    /**
     * Stays false until the paySwitchPay callback arrives, so a payment started before that reply
     * uses the default environment.
     */
    private boolean isOpenSandBox;//是否开启沙箱
    private LoadingProgress mLoadding;
    private Map<String, List<AdConfigInfo>> mDateMap;
    //CAT_TOP=置顶商品
    private final static String DFFE_TYPE = "CAT_TOP";
    private StringBuffer adHourNumsSb;//字符串拼接



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_ad_seting);
        // Must run before initView, because initView writes to the bound views.
        ButterKnife.bind(this);
        initView();
        // Starts the sandbox-flag request asynchronously; the call returns before the flag is
        // known.
        paySwitchPay();
        myListener();

    }

    /**
     * 初始化
     */
    private void initView() {
        mTitle.setText("置顶推广");
        mActionBarTvRight.setVisibility(View.VISIBLE);
        mActionBarTvRight.setText("置顶记录");
        mLoadding = new LoadingProgress(TopADSetActivity.this);
        // Members with VIP level 2 or 3 are shown no minimum-days note, and the pay button
        // likewise skips the minimum-days check for them.
        if (User.getUser().getVip() == 2 || User.getUser().getVip() == 3) {
            min_hour.setVisibility(View.INVISIBLE);
        } else {
            min_hour.setVisibility(View.VISIBLE);
            min_hour.setText("注 " + Constant.ONCE_TOP_COUNT + "天起");
        }
        adHourNumsSb = new StringBuffer();
        mADDiscount.setText(CalculateUtils.sTOp_DISCOUNT + "折");
        mDateMap = new HashMap<>();
        //捕捉支付成功的回调
        EventBus.getDefault().register(this);
        //获取商品信息
        Intent intent = getIntent();
        commodityItemInfo = intent.getParcelableExtra("commodity_info");
        // Without a commodity, the name, price and free-count setup below is skipped. The pay
        // button and the record link check for this case separately.
        if (commodityItemInfo == null) {
            return;
        }
        mConmodityName.setText("商品名称：" + commodityItemInfo.getTitle().replace("-", " "));
        // If the unit already contains the per-unit currency marker, it is appended as is.
        // Otherwise the marker is inserted, so price 5 with unit "斤" becomes "5元/斤".
        if (commodityItemInfo.getBatchUnit().contains("元/")) {
            mConmodityPrice.setText("商品价格：" + commodityItemInfo.getBatchPrice() + commodityItemInfo.getBatchUnit());
        } else {
            mConmodityPrice.setText("商品价格：" + commodityItemInfo.getBatchPrice() + "元/" + commodityItemInfo.getBatchUnit());
        }

        Intent mintent = getIntent();
        adNumber = mintent.getIntExtra("ad_number", 0);
        // Paid mode shows the discount label and the payment-method panel. Free mode hides both,
        // shows the remaining count and fixes the displayed price at 0.00.
        if (adNumber <= 0) {
            mADDiscount.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.VISIBLE);
            mPayBtn.setText("立即支付");
            last_times.setVisibility(View.GONE);
        } else {
            //免费次数
            mPayBtn.setText(Html.fromHtml("置顶<font color = \"#EE3B3B\">(免费)</font>"));
            last_times.setVisibility(View.VISIBLE);
            last_times.setText("剩余免费次数： " + adNumber + "次");
            mAdDisPrice.setText("0.00元");
            mADDiscount.setVisibility(View.INVISIBLE);
            ll_pay.setVisibility(View.GONE);
        }
    }

    /**
     * 事件监听
     */
    private void myListener() {
        // The two radio buttons are kept mutually exclusive by hand: checking one unchecks the
        // other. Only a check, never an uncheck, changes mPayType.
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


    @OnClick({R.id.actionbar_img_left, R.id.actionbar_tv_right, R.id.select_top_date, R.id.register_tv_agreenment, R.id.pay_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.actionbar_tv_right:
                if (commodityItemInfo == null) {
                    ToastUtils.showToast(mContext, "未获取商品信息");
                    break;
                }
                Intent recodeIntent = new Intent(mContext, TopADRecordActivity.class);
                recodeIntent.putExtra("item_id", commodityItemInfo.getId());
                startActivity(recodeIntent);
                break;
            case R.id.select_top_date:
                //日历选择dialog
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date currDate = new Date(System.currentTimeMillis());
                String currDateStr = formatter.format(currDate);
                getTopAdEffecivenum(DateUtil.returnYM(currDateStr));
                // Blocks repeated taps while the ad-config request runs; both callbacks in
                // getTopAdEffecivenum make it clickable again.
                mSelectRl.setClickable(false);
                break;
            case R.id.register_tv_agreenment:
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_ADVANCEAUTHEN);
                break;
            case R.id.pay_btn:
                // The checks run in a fixed order: agreement ticked, commodity present, item id
                // non-empty, at least one date, minimum day count. Only then is the free or paid
                // path chosen.
                if (!checkBox.isChecked()) {
                    ToastUtils.showToast(this, "请阅读并同意《趣批发增值服务协议》");
                } else {
                    if (commodityItemInfo == null) {
                        ToastUtils.showToast(mContext, "未获取商品信息");
                        return;
                    }
                    String mItemID = commodityItemInfo.getId();
                    if (mItemID == null || mItemID.isEmpty()) {
                        ToastUtils.showToast(mContext, "未获取商品信息");
                        return;
                    }
                    if (mSelectDates == null) {
                        ToastUtils.showToast(mContext, "请至少选择一段广告时间");
                        return;
                    }
                    if (mSelectDates.isEmpty()) {
                        ToastUtils.showToast(mContext, "请至少选择一段广告时间");
                        return;
                    }
                    if (User.getUser().getVip() != 2 && User.getUser().getVip() != 3) {
                        // Counts the chosen days by splitting on commas, so three dates give 3.
                        // This count is compared with Constant.ONCE_TOP_COUNT, and the empty case
                        // was already rejected above.
                        int days_num = mSelectDates.split(",").length;
                        if (Constant.ONCE_TOP_COUNT > days_num) {
                            ToastUtils.showToast(mContext, "必须满" + Constant.ONCE_TOP_COUNT + "天");
                            return;
                        }
                    }
                    // The free path is taken whenever free uses remain, whatever payment method is
                    // selected.
                    if (adNumber > 0) {
                        //免费置顶接口
                        topFree(mItemID, mSelectDates);
                    } else {
                        //收费置顶
                        if (mPayType.equals("aliPay")) {//支付宝支付
                            payV2(mItemID, mSelectDates, Pay.PayType.APIPAY);
                        } else if (mPayType.equals("wxPay")) { //微信支付
                            wechatPay(mItemID, mSelectDates);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Rounds to two decimals for display, so 3.5 becomes "3.50"; the default locale decides the
     * decimal separator.
     */
    private String setDecimal(double disCountPrice) {
        return String.format("%.2f", Double.valueOf(disCountPrice));
    }

    /**
     * 统一支付流程
     */
    public void payV2(String itemId, String mSelectdaays, final Pay.PayType aliType) {
        // The Alipay SDK environment is switched only toward sandbox here; nothing in this screen
        // switches it back.
        if (isOpenSandBox) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }
        if (!mLoadding.isShowing() && mLoadding != null) {
            mLoadding.show();
        }

        // PayTopRepository carries the order URL, item, dates and pay type. The listener's success
        // branch broadcasts EventbusInfo(true) and closes the screen, while failure only toasts
        // and hides the loading dialog.
        new Pay.Builder(this, aliType, new PayTopRepository(Constant.URLs.URL_TOP_AD, itemId, mSelectdaays, mPayType))
                .build()
                .into("", new Pay.Listener() {
                    @Override
                    public void paySuccess() {
                        ToastUtils.showToast(mContext, "支付成功");
                        if (mLoadding.isShowing() && mLoadding != null) {
                            mLoadding.dismiss();
                        }
                        EventBus.getDefault().post(new EventbusInfo(true));
                        finish();
                    }

                    @Override
                    public void payError() {
                        ToastUtils.showToast(mContext, "支付失败");
                        if (mLoadding.isShowing() && mLoadding != null) {
                            mLoadding.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 沙箱环境支付标志
     */
    private void paySwitchPay() {
        JDDataModel.paySwitchPay(new ResponseCallback<PaySwitchCode>() {
            @Override
            public void onSuccess(PaySwitchCode paySwitchCode) {
                // The callback stores the server's sandbox switch for later use by payV2.
                isOpenSandBox = paySwitchCode.isOpenSandbox();
            }

            @Override
            public void onFailure(String msg) {
                Log.i("PayTypeActivity", "msg== " + msg);
            }
        });
    }

    /**
     * 微信支付
     *
     * @param itemId
     * @param mSelectDates
     */
    private void wechatPay(String itemId, String mSelectDates) {
        if (!mLoadding.isShowing() && mLoadding != null) {
            mLoadding.show();
        }
        // The server returns the signed WeChat order. Its fields are copied one to one into a
        // PayReq and handed to the WeChat client through sendReq.
        JDDataModel.TOPADWechatPay(itemId, mSelectDates, mPayType, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo wechatInfo) {
                final IWXAPI apI = WXAPIFactory.createWXAPI(mContext, null);
                apI.registerApp(wechatInfo.getAppid());
                PayReq req = new PayReq();
                req.appId = wechatInfo.getAppid();
                req.partnerId = wechatInfo.getPartnerid();
                req.prepayId = wechatInfo.getPrepayid();
                req.nonceStr = wechatInfo.getNoncestr();
                req.timeStamp = wechatInfo.getTimestamp();
                req.packageValue = wechatInfo.getPackageStr();
                req.sign = wechatInfo.getSign();
                // Sending the request does not report the payment result. That outcome arrives
                // later through refresADDate when a BaseResp is posted on the EventBus, so the
                // loading dialog is dismissed right away.
                apI.sendReq(req);
                if (mLoadding.isShowing() && mLoadding != null) {
                    mLoadding.dismiss();
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i("PayTypeActivity", "msg== " + msg);
                if (mLoadding.isShowing() && mLoadding != null) {
                    mLoadding.dismiss();
                }
            }
        });
    }

    /**
     * 免费置顶
     *
     * @param itemId
     * @param mSelectDates
     */
    private void topFree(String itemId, String mSelectDates) {
        if (!mLoadding.isShowing() && mLoadding != null) {
            mLoadding.show();
        }
        // Free redemption uses the same order request as WeChat payment, with the current
        // mPayType. Only the toast and finish on success differ from the paid flow.
        JDDataModel.TOPADWechatPay(itemId, mSelectDates, mPayType, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo s) {
                ToastUtils.showToast(mContext, "免费置顶成功");
                if (mLoadding.isShowing() && mLoadding != null) {
                    mLoadding.dismiss();
                }
                EventBus.getDefault().post(new EventbusInfo(true));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                Log.i("PayTypeActivity", "msg== " + msg);
                // The server's failure message is shown to the user as is.
                ToastUtils.showToast(mContext, msg);
                if (mLoadding.isShowing() && mLoadding != null) {
                    mLoadding.dismiss();
                }
            }
        });
    }

    //获取Adconfig的信息
    private void getTopAdEffecivenum(String returnYM) {
        if (!mLoadding.isShowing() && mLoadding != null) {
            mLoadding.show();
        }
        JDDataModel.getAdEffecivenum(returnYM, DFFE_TYPE, new ResponseCallback<ArrayList<AdConfigInfo>>() {
            @Override
            public void onSuccess(ArrayList<AdConfigInfo> adConfigInfos) {
                mSelectRl.setClickable(true);
                // Fewer than two config entries is treated as a fully booked calendar. There must
                // be at least two, because the first and last entries give the start and end of
                // the selectable range.
                if (adConfigInfos.size() < 2) {
                    ToastUtils.showToast(TopADSetActivity.this, "广告日期已排满,请联系客服");
                    return;
                }
                // The most days that can be picked comes from the CalculateUtils.sMaxTopDayNum
                // string parsed as an integer.
                int maxTopDays = Integer.parseInt(CalculateUtils.sMaxTopDayNum);
                String startTime = adConfigInfos.get(0).getEffectiveTime();
                String endTime = adConfigInfos.get(adConfigInfos.size() - 1).getEffectiveTime();
                PlanNeedCode needCode = new PlanNeedCode();
                needCode.setStartDay(startTime);
                needCode.setEndDay(endTime);
                needCode.setNeedNum(maxTopDays);
                needCode.setAdConfigInfos(adConfigInfos);
                final CalendarSelectDialog mCalendarSelectDialog = new CalendarSelectDialog(mContext, needCode, null);
                mCalendarSelectDialog.setOnDatesListener(new CalendarSelectDialog.SelectDatesListener() {
                    @Override
                    public void onDates(String select_time, String select_dates, List<String> days, ArrayList<AdConfigInfo> listdata) {
                        // Stores the dialog's comma-separated date list, which the pay button
                        // later validates and sends.
                        mSelectDates = select_dates;
                        Log.i("TopADSetActivity", "select_dates == " + select_dates);
                        double mMaxDisCountPrice = 0;
                        double mInitdiscountPrice = 0;
                        if (listdata.size() > 0) {
                            // For each chosen day, the discounted price is summed as the amount to
                            // pay. The matching original price is rebuilt by calculationOriginal
                            // and summed for the crossed-out label.
                            for (int i = 0; i < listdata.size(); i++) {
                                mMaxDisCountPrice = mMaxDisCountPrice + listdata.get(i).getDiscountPrice();
                                mInitdiscountPrice += calculationOriginal(listdata.get(i).getDiscountPrice(), listdata.get(i).getDiscount());
                            }
                        }
                        mCalendarSelectDialog.dismiss();//取消弹出框
                        // A null select_time means nothing was picked, so the label is cleared and
                        // the count shows 0 days.
                        if (select_time != null) {
                            mSelectDateTv.setText(select_time);
                            select_hour.setText("(已选择" + days.size() + "天)");
                        } else {
                            mSelectDateTv.setText("");
                            select_hour.setText("(已选择0天)");
                        }
                        //原价
                        String mInitDisPrice = "原价" + setDecimal(mInitdiscountPrice);
                        SpannableString spannableString = new SpannableString(mInitDisPrice);
                        StrikethroughSpan span = new StrikethroughSpan();
                        // The strikethrough spans the whole string, including the "原价" prefix.
                        spannableString.setSpan(span, 0, mInitDisPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mOriginalPrice.setText(spannableString);
                        // In free mode, the button and price keep the free labels set in initView.
                        if (adNumber <= 0) {
                            //实际价格
                            mPayBtn.setText("立即支付￥" + setDecimal(mMaxDisCountPrice));
                            mAdDisPrice.setText(setDecimal(mMaxDisCountPrice) + "元");
                        }
                        //折扣
                        if (mInitdiscountPrice == 0) {
                            mADDiscount.setText(CalculateUtils.sAD_DISCOUNT + "折");
                        } else {
                            // The discount is computed as paid over original, times ten. For
                            // example, 16 paid against 20 original gives 0.8 × 10 = 8.0, shown as
                            // "8.0折".
                            mADDiscount.setText(mMaxDisCountPrice / mInitdiscountPrice * 10 + "折");
                        }
                    }
                });
                if (mLoadding.isShowing() && mLoadding != null) {
                    mLoadding.dismiss();
                }
                mCalendarSelectDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                mSelectRl.setClickable(true);
                ToastUtils.showToast(TopADSetActivity.this, msg);
                if (mLoadding.isShowing() && mLoadding != null) {
                    mLoadding.dismiss();
                }
                // Clears any earlier date choice after a failed fetch, so the pay button requires
                // a new selection.
                mSelectDates = "";
            }
        });
    }

    /**
     * 接口传过来的是折后价格,需要进行计算原始价格
     */
    private double calculationOriginal(double discountPrice, int discount) {
        double mCalculationOriginal = 0;
        double beishu = discount / 10.0;
        mCalculationOriginal = discountPrice / beishu;
        return mCalculationOriginal;
    }

    /**
     * Runs on the main thread because it shows toasts and may finish the activity; it receives
     * every BaseResp posted while the screen is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(BaseResp resp) {
        //0--成功展示成功页面  -1错误   -2用户取消
        Log.i("TopADSetActivitys", "wxpay errCode ==== " + resp.errCode);
        Log.i("TopADSetActivitys", "wxpay getType() ==== " + resp.getType());
        // Only responses whose type is 5 are handled. An errCode of 0 counts as success and
        // follows the same broadcast-and-finish path as Alipay success; any other code shows a
        // failure toast.
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                EventBus.getDefault().post(new EventbusInfo(true));
                finish();
            } else {
                ToastUtils.showToast(mContext, "支付失败");
            }
        }
    }

}
