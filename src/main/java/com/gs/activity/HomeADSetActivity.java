/*
 * Lets a user pick home-page ad hours for one commodity and then pay for them or spend a free ad
 * credit. onCreate binds views, registers on EventBus, builds three date tabs backed by
 * ADdataFragment pages, fills commodity details and image choices from the intent extras, and asks
 * the server whether the Alipay sandbox is on. Each ADDateEventbusInfo replaces one date's chosen
 * slots in mDateMap, and the hours string and all price labels are then rebuilt from every date.
 * The pay button checks agreement, commodity, image and hours, then takes the free, Alipay or
 * WeChat path. A success posts EventbusInfo(true) and finishes.
 */
package com.gs.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.ADDateEventbusInfo;
import com.renvalor.model.info.AdConfigInfo;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.info.EventbusInfo;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.model.models.PaySwitchCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.gs.adapter.AdImgAdapter;
import com.gs.adapter.HomeViewPagerAdapter;
import com.gs.base.BaseActivity;
import com.gs.fragment.ADdataFragment;
import com.gs.pay.alipay.Pay;
import com.gs.pay.alipay.PayADRepository;
import com.gs.util.DateUtil;
import com.gs.util.LoadingProgress;
import com.gs.util.SpacesItemDecoration;
import com.gs.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lhl.com.pplibrary.entity.Photo;
import lhl.com.pplibrary.event.OnItemCheckListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself the date RadioGroup listener, so a checked date button moves the
 * ViewPager, while the pager's own listener checks the matching button in return.
 */
public class HomeADSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.actionbar_tv_right)
    TextView mActionBarTvRight;
    @BindView(R.id.ad_discount)
    TextView mADDiscount;
    @BindView(R.id.bottom_hint_tv)
    TextView mBottomHintTv;
    @BindView(R.id.commodity_name)
    TextView mConmodityName;
    @BindView(R.id.commodity_price)
    TextView mConmodityPrice;
    @BindView(R.id.original_price)
    TextView mOriginalPrice;
    @BindView(R.id.ad_discount_price)
    TextView mAdDisPrice;
    @BindView(R.id.min_hour)
    TextView min_hour;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.date_1_rb)
    RadioButton mData01Rb;
    @BindView(R.id.date_2_rb)
    RadioButton mData02Rb;
    @BindView(R.id.date_3_rb)
    RadioButton mData03Rb;
    @BindView(R.id.ad_data_vp)
    ViewPager mViewPager;
    @BindView(R.id.img_recyclerview)
    RecyclerView mImgRecyclerView;
    @BindView(R.id.ad_radiogroup)
    RadioGroup mAdRadioGroup;
    /**
     * Shows how many slots are selected across all three dates, recomputed in refresADDate.
     */
    @BindView(R.id.select_hour)
    TextView select_hour;//选中个数的小时
    @BindView(R.id.pay_btn)
    Button mPayBtn;
    /**
     * Visible only when the intent brought a positive ad_number, meaning free ad credits are left.
     */
    @BindView(R.id.last_times)
    TextView last_times;//剩余打广告的次数
    @BindView(R.id.alipay_rb)
    RadioButton aLipayRb;
    @BindView(R.id.wechar_rb)
    RadioButton mWecharRb;
    /**
     * Agreement checkbox; the pay button refuses to go on until it is checked.
     */
    @BindView(R.id.checkbox) CheckBox checkBox;
    private List<Fragment> fragments;
    private HomeViewPagerAdapter basepager;
    private AdImgAdapter mAdImgAdapter;
    /**
     * Image URLs split from the commodity's comma-separated image field. It is allocated in
     * initView and filled in initRecycview, so initView must run first.
     */
    private ArrayList<String> mOnlineList;
    private LoadingProgress mLoadding;
    private CommodityItemInfo commodityItemInfo;
    private Context mContext = this;
    /**
     * Free ad credits from the "ad_number" extra, defaulting to 0. Any value above zero switches
     * the screen to free mode: no price, no payment choice, and adFree on submit.
     */
    private int adNumber;

    /**
     * Path of the most recently checked photo; each check overwrites it, so only one image is
     * sent.
     */
    private String adUrl;//广告图片的url
    /**
     * Rebuilt on every date event as "date effectiveTime," entries, always ending in a trailing
     * comma that onClick strips before sending.
     */
    private StringBuffer adHourNumsSb;//广告时段
    /**
     * Keyed by date string; each key holds the latest full slot list that date's fragment
     * reported, so a later event for the same date replaces rather than adds to it.
     */
    private Map<String, List<AdConfigInfo>> mDateMap;//广告时段
    /**
     * Message id the delayed task sends so HindeHander hides the bottom hint.
     */
    public static final int STARTTASK = 1;
    private final HindeHander mHander = new HindeHander(this);
    /**
     * Either "aliPay" or "wxPay", set by the two payment buttons; it is also passed to the server
     * in both payment requests and in adFree.
     */
    private String mPayType = "aliPay";
    /**
     * Stays false until the paySwitchPay callback arrives, so a payment started before then runs
     * without the sandbox setting.
     */
    private boolean isOpenSandBox;//是否打开沙箱测试环境

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_seting);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; EventBus picks which of the two
        // refresADDate handlers gets an event by its parameter type.
        EventBus.getDefault().register(this);
        initView();
        initRecycview();
        paySwitchPay();//检测是否开启沙箱测试
    }

    /**
     * Reads the commodity from the "commodity_info" extra and fills the name, price and image
     * grid. It also wires the image and payment-type listeners.
     */
    private void initRecycview() {
        commodityItemInfo = getIntent().getParcelableExtra("commodity_info");
        // Without a commodity nothing below runs: no images, no image or payment-type listeners.
        // The record link and the pay button then only show a toast.
        if (commodityItemInfo == null) return;
        mConmodityName.setText("商品名称：" + commodityItemInfo.getTitle().replace("-", " "));
        // Adds the "元/" separator only when the unit lacks it, so a unit already holding "元/" is
        // not doubled.
        if (commodityItemInfo.getBatchUnit().contains("元/")) {
            mConmodityPrice.setText("商品价格：" + commodityItemInfo.getBatchPrice() + commodityItemInfo.getBatchUnit());
        } else {
            mConmodityPrice.setText("商品价格：" + commodityItemInfo.getBatchPrice() + "元/" + commodityItemInfo.getBatchUnit());
        }
        // The regex "\\," matches a plain comma. A single URL with no comma still gives one
        // element.
        String[] images = commodityItemInfo.getImage().split("\\,");
        for (int i = 0; i < images.length; i++) {
            mOnlineList.add(images[i]);
        }
        mAdImgAdapter = getPhotoAdapter(mOnlineList);
        SpacesItemDecoration decoration = new SpacesItemDecoration(2);
        mImgRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mImgRecyclerView.setAdapter(mAdImgAdapter);
        mImgRecyclerView.addItemDecoration(decoration);

        mAdImgAdapter.setOnItemCheckListener(new OnItemCheckListener() {
            @Override
            public boolean onItemCheck(int position, Photo item, int selectedItemCount) {
                Log.i("HomeADSetActivity", "selectedItemCount  " + selectedItemCount);
                adUrl = item.getPath();
                // Returning true lets the adapter accept the check; adUrl keeps only the last path
                // checked.
                return true;
            }
        });
        // The two payment buttons uncheck each other by hand, so exactly one chosen type ends up
        // in mPayType.
        aLipayRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.i("HomeADSetActivity", "isChecked === " + isChecked);
                if (isChecked) {
                    mPayType = "aliPay";
                    mWecharRb.setChecked(false);
                }
            }
        });
        mWecharRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.i("HomeADSetActivity", "isChecked22 === " + isChecked);
                if (isChecked) {
                    mPayType = "wxPay";
                    aLipayRb.setChecked(false);
                }
            }
        });
    }

    private AdImgAdapter getPhotoAdapter(ArrayList<String> onlineList) {
        return new AdImgAdapter(this, onlineList);
    }

    /**
     * Sets up the header, VIP hint, shared state, the three date pages and the free or paid
     * layout, then starts the 5 second hint timer.
     */
    private void initView() {
        mTitle.setText("首页广告");
        mActionBarTvRight.setVisibility(View.VISIBLE);
        mActionBarTvRight.setText("广告记录");
        mLoadding = new LoadingProgress(this);
        // VIP levels 2 and 3 have no minimum hour count; onClick skips the same minimum check for
        // them.
        if (User.getUser().getVip() == 2 || User.getUser().getVip() == 3) {
            min_hour.setVisibility(View.GONE);
        } else {
            min_hour.setVisibility(View.VISIBLE);
            min_hour.setText("注 " + Constant.ONCE_AD_COUNT + "个小时起");
        }
        // Created before any fragment exists, so refresADDate always has a buffer and a map to
        // write into.
        adHourNumsSb = new StringBuffer();
        mADDiscount.setText(CalculateUtils.sAD_DISCOUNT + "折");
        mDateMap = new HashMap<>();
        mOnlineList = new ArrayList<>();
        mAdRadioGroup.setOnCheckedChangeListener(this);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        fragments = new ArrayList<>();
        fragments.clear();
        // Builds pages for the dates at offsets 1, 2 and 3 from DateUtil.addDay. The button text
        // and the fragment argument use the same formatted string, so tab i and page i show one
        // date.
        for (int i = 0; i < 3; i++) {
            Date date = new Date();
            String afterDate = formatter.format(DateUtil.addDay(date, i + 1));
            if (i == 0) {
                mData01Rb.setText(afterDate);
            } else if (i == 1) {
                mData02Rb.setText(afterDate);
            } else if (i == 2) {
                mData03Rb.setText(afterDate);
            }
            fragments.add(ADdataFragment.getInstant(afterDate));
        }
        basepager = new HomeViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(basepager);
        mViewPager.setCurrentItem(0);
        // 保持所有子界面Fragment
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button also fires onCheckedChanged, which sets the current item to
                // the page already shown, so the two listeners do not loop.
                if (position == 0) {
                    mData01Rb.setChecked(true);
                    mData02Rb.setChecked(false);
                    mData03Rb.setChecked(false);
                } else if (position == 1) {
                    mData02Rb.setChecked(true);
                    mData01Rb.setChecked(false);
                    mData03Rb.setChecked(false);
                } else if (position == 2) {
                    mData03Rb.setChecked(true);
                    mData01Rb.setChecked(false);
                    mData02Rb.setChecked(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        adNumber = this.getIntent().getIntExtra("ad_number", 0);
        // Paid mode shows the discount and payment choice. Free mode shows the remaining credit
        // count, a 0.00 price and hides payment, and refresADDate leaves those price labels alone.
        if (adNumber <= 0) {
            mADDiscount.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.VISIBLE);
            mPayBtn.setText("立即支付");
            last_times.setVisibility(View.GONE);
        } else {
            mPayBtn.setText(Html.fromHtml("打广告<font color = \"#EE3B3B\">(免费)</font>"));
            last_times.setVisibility(View.VISIBLE);
            last_times.setText("剩余免费次数： " + adNumber + "次");
            mAdDisPrice.setText("0.00元");
            mADDiscount.setVisibility(View.INVISIBLE);
            ll_pay.setVisibility(View.GONE);
        }
        // Shows the bottom hint and hides it again after 5000 ms through HindeHander.
        startTask(STARTTASK, 5000);
    }

    @OnClick({ R.id.actionbar_img_left, R.id.actionbar_tv_right, R.id.pay_btn, R.id.register_tv_agreenment })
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
                Intent intent = new Intent(mContext, HomeADRecordActivity.class);
                intent.putExtra("item_id", commodityItemInfo.getId());
                startActivity(intent);
                break;
            // Checks run in order: agreement box, commodity, its id, an image, then selected
            // hours. The first one that fails shows a toast and stops the payment.
            case R.id.pay_btn://付款
                if (!checkBox.isChecked()) {
                    ToastUtils.showToast(this, "请阅读并同意《示例平台增值服务协议》");
                    return;
                }
                if (commodityItemInfo == null) {
                    ToastUtils.showToast(mContext, "未获取商品信息");
                    return;
                }
                String itemId = commodityItemInfo.getId();
                if (itemId == null || itemId.isEmpty()) {
                    ToastUtils.showToast(mContext, "未获取商品信息");
                    return;
                }
                if (adUrl == null || adUrl.isEmpty()) {
                    ToastUtils.showToast(mContext, "请选择广告图片");
                    return;
                }
                // This emptiness check must come first, because substring(0, length - 1) on an
                // empty buffer would throw.
                if (adHourNumsSb.toString().isEmpty()) {
                    ToastUtils.showToast(mContext, "请至少选择一段广告时间");
                    return;
                }
                // Drops the trailing comma: a buffer of "d 1,d 2," becomes "d 1,d 2".
                String ad_hours = adHourNumsSb.toString().substring(0, adHourNumsSb.toString().length() - 1);
                if (ad_hours == null || ad_hours.isEmpty()) {
                    ToastUtils.showToast(mContext, "请至少选择一段广告时间");
                    return;
                }
                if (User.getUser().getVip() != 2 && User.getUser().getVip() != 3) {
                    String[] adHours = ad_hours.split(",");
                    // Counts slots by splitting on commas. With two hours selected and a minimum
                    // of three, the toast shows and nothing is sent.
                    if (Constant.ONCE_AD_COUNT > adHours.length) {
                        ToastUtils.showToast(mContext, "必须满" + Constant.ONCE_AD_COUNT + "小时");
                        return;
                    }
                }
                Log.i("HomeADSetActivity", "item_id == " + itemId);
                Log.i("HomeADSetActivity", "adUrl == " + adUrl);
                Log.i("HomeADSetActivity", "ad_hours == " + ad_hours);
                // Free credits win over the chosen payment type, so no payment is started while
                // adNumber is above zero.
                if (adNumber > 0) {
                    adFree(itemId, adUrl, ad_hours);
                    return;
                }
                if (mPayType.equals("aliPay")) {
                    payV2(itemId, adUrl, ad_hours, Pay.PayType.APIPAY);
                } else if (mPayType.equals("wxPay")) {
                    wechatPay(itemId, adUrl, ad_hours);
                }
                break;
            case R.id.register_tv_agreenment:
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_ADVANCEAUTHEN);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.date_1_rb:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.date_2_rb:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.date_3_rb:
                mViewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(ADDateEventbusInfo adDateEventbusInfo) {
        mDateMap.put(adDateEventbusInfo.getmDate(), adDateEventbusInfo.getAdConfigInfos());
        Iterator iterator = mDateMap.entrySet().iterator();
        // Cleared before the loop so the string reflects only the current map, not earlier events.
        adHourNumsSb.delete(0, adHourNumsSb.length());
        double discount_total = 0;
        double original_price_total = 0;
        int selectedNums = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String mapKey = (String) entry.getKey();
            List<AdConfigInfo> list = (List<AdConfigInfo>) entry.getValue();
            selectedNums += list.size();
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    discount_total += list.get(i).getDiscountPrice();//折扣后的价格
                    original_price_total += calculationOriginal(list.get(i).getDiscountPrice(), list.get(i).getDiscount());
                    adHourNumsSb.append(mapKey).append(" ").append(list.get(i).getEffectiveTime()).append(",");
                }
            }
        }
        select_hour.setText("(已选择" + selectedNums + "个小时)");

        String oPrice = "原价" + setDecimal(original_price_total);
        SpannableString spannableString = new SpannableString(oPrice);
        StrikethroughSpan span = new StrikethroughSpan();
        spannableString.setSpan(span, 0, oPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mOriginalPrice.setText(spannableString);
        // In free mode the 0.00 price set in initView is kept and the button keeps its free label.
        if (adNumber <= 0) {
            mAdDisPrice.setText(setDecimal(discount_total) + "元");
            mPayBtn.setText("立即支付￥" + setDecimal(discount_total));
        }
        // With no slots selected the original total is 0, so the default discount is shown instead
        // of dividing by zero.
        if (original_price_total == 0) {
            mADDiscount.setText(CalculateUtils.sAD_DISCOUNT + "折");
        } else {
            // The ratio is not rounded; 8.0 / 10.0 * 10 prints as 8.0折.
            mADDiscount.setText(discount_total / original_price_total * 10 + "折");
        }
    }

    /**
     * Recovers the undiscounted price from a price and a discount given in tenths: 9.0 with
     * discount 9 gives 9.0 / 0.9 = 10.0.
     */
    private double calculationOriginal(double discount_total, int discount) {
        return discount_total / ((double) discount / 10);
    }

    /**
     * Formats to two decimals with the default locale, e.g. 10.0 becomes "10.00".
     */
    private String setDecimal(double original_price_total) {
        return String.format("%.2f", original_price_total);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付宝支付业务示例
     */
    public void payV2(String itemId, String adImage, String adConfigs, final Pay.PayType payType) {
        // The sandbox is set only when the server reported it open; the flag comes from
        // paySwitchPay.
        if (isOpenSandBox)//打开沙箱
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        if (!mLoadding.isShowing() && mLoadding != null)
            mLoadding.show();
        //订单描述暂定为""
        final Pay pa = new Pay.Builder(HomeADSetActivity.this, payType,
                new PayADRepository(Constant.URLs.URL_HOME_AD_AROUSE, itemId, adImage, adConfigs, mPayType)).build();
        // The empty string is the order description. Success closes the loader, posts
        // EventbusInfo(true) and finishes; failure only shows a toast and closes the loader.
        pa.into("", new Pay.Listener() {
            @Override
            public void paySuccess() {
                ToastUtils.showToast(mContext, "支付成功");
                if (mLoadding.isShowing() && mLoadding != null)
                    mLoadding.dismiss();
                EventBus.getDefault().post(new EventbusInfo(true));
                finish();
            }

            @Override
            public void payError() {
                ToastUtils.showToast(mContext, "支付失败");
                if (mLoadding.isShowing() && mLoadding != null)
                    mLoadding.dismiss();
            }
        });
    }

    /**
     * Fetches the payment switch asynchronously at startup; on failure isOpenSandBox simply stays
     * false.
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

    /**
     * 微信支付
     */
    private void wechatPay(String commodity_id, String ad_image, String ad_configs) {
        if (!mLoadding.isShowing() && mLoadding != null)
            mLoadding.show();
        JDDataModel.HomeADWechatPay(commodity_id, ad_image, ad_configs, mPayType, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo wechatInfo) {
                Log.i("HomeADSetActivity", "appId == " + wechatInfo.getAppid());
                Log.i("HomeADSetActivity", "partnerId == " + wechatInfo.getPartnerid());
                Log.i("HomeADSetActivity", "getPrepayid == " + wechatInfo.getPrepayid());
                Log.i("HomeADSetActivity", "getNoncestr == " + wechatInfo.getNoncestr());
                Log.i("HomeADSetActivity", "getTimestamp == " + wechatInfo.getTimestamp());
                Log.i("HomeADSetActivity", "getPackageStr == " + wechatInfo.getPackageStr());
                Log.i("HomeADSetActivity", "getSign == " + wechatInfo.getSign());
                IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
                msgApi.registerApp(wechatInfo.getAppid());
                PayReq request = new PayReq();
                request.appId = wechatInfo.getAppid();
                request.partnerId = wechatInfo.getPartnerid();
                request.prepayId = wechatInfo.getPrepayid();
                request.nonceStr = wechatInfo.getNoncestr();
                request.timeStamp = wechatInfo.getTimestamp();
                request.packageValue = wechatInfo.getPackageStr();
                request.sign = wechatInfo.getSign();
                msgApi.sendReq(request);
                // The loader closes once the request is handed to the SDK, before any payment
                // result is known.
                if (mLoadding.isShowing() && mLoadding != null)
                    mLoadding.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                Log.i("PayTypeActivity", "msg== " + msg);
                if (mLoadding.isShowing() && mLoadding != null)
                    mLoadding.dismiss();
            }
        });
    }

    /**
     * 免费打广告
     */
    private void adFree(String commodity_id, String ad_image, String ad_configs) {
        if (!mLoadding.isShowing() && mLoadding != null)
            mLoadding.show();
        JDDataModel.HomeADWechatPay(commodity_id, ad_image, ad_configs, mPayType, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo wechatInfo) {
                ToastUtils.showToast(mContext, "免费打广告成功");
                if (mLoadding.isShowing() && mLoadding != null)
                    mLoadding.dismiss();
                EventBus.getDefault().post(new EventbusInfo(true));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                Log.i("PayTypeActivity", "msg== " + msg);
                ToastUtils.showToast(mContext, msg);
                if (mLoadding.isShowing() && mLoadding != null)
                    mLoadding.dismiss();
            }
        });
    }

    /**
     * 停留5秒底部提示语自动消失
     */
    private void startTask(final int taskId, long delay) {
        mBottomHintTv.setVisibility(View.VISIBLE);
        mHander.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = taskId;
                mHander.sendMessage(message);
            }
        }, delay);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public class HindeHander extends Handler {
        private final WeakReference<HomeADSetActivity> mHelperService;

        public HindeHander(HomeADSetActivity mHelperService) {
            this.mHelperService = new WeakReference<HomeADSetActivity>(mHelperService);
        }

        @Override
        @SuppressLint("NewApi")
        public void handleMessage(Message msg) {
            HomeADSetActivity mHelper = mHelperService.get();
            if (mHelper == null)
                return;
            switch (msg.what) {
                case STARTTASK:
                    // Only STARTTASK is acted on, and it hides the bottom hint; any other message
                    // id is ignored.
                    mBottomHintTv.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(BaseResp event) {
        if (event.getType() == 5) {
            switch (event.errCode) {
                case 0:
                    EventBus.getDefault().post(new EventbusInfo(true));
                    finish();
                    break;
                default:
                    ToastUtils.showToast(mContext, "支付失败");
                    break;
            }
        }
    }
}
