/*
 * Shows a three-tier price picker for a splash-screen ad slot, applies the user's first unused
 * coupon, and hands the chosen tier to AdPayActivity. initView fills each tier's labels from
 * Constant and starts the coupon request, whose reply stores the coupon fields and calls
 * setCouponPrice. Tapping a tier resets selectedHour, selectedPrice and proxyPriceTypeEnum to that
 * tier's base values, then calls setCouponPrice again, which may lower selectedPrice and sets
 * useUhj. The pay button reads these shared fields, so they hold whatever the last tier tap and
 * coupon result left.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.Constant;
import com.renvalor.core.ResponseCallback;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.base.BaseActivity;
import com.gs.beans.YhjCode;
import com.gs.beans.YhjInfo;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;

import java.math.BigDecimal;

public class AdActivity extends BaseActivity {
    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;

    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView actionbarTvTitle;

    @BindView(R.id.tv_zero_hour)
    TextView tv_zero_hour;

    @BindView(R.id.tv_zero_price)
    TextView tv_zero_price;

    @BindView(R.id.tv_zero_old_price)
    TextView tv_zero_old_price;

    @BindView(R.id.tv_zero_avg_price)
    TextView tv_zero_avg_price;

    @BindView(R.id.tv_one_hour)
    TextView tv_one_hour;

    @BindView(R.id.tv_one_price)
    TextView tv_one_price;

    @BindView(R.id.tv_one_old_price)
    TextView tv_one_old_price;

    @BindView(R.id.tv_one_avg_price)
    TextView tv_one_avg_price;

    @BindView(R.id.tv_two_hour)
    TextView tv_two_hour;

    @BindView(R.id.tv_two_price)
    TextView tv_two_price;

    @BindView(R.id.tv_two_old_price)
    TextView tv_two_old_price;

    @BindView(R.id.tv_two_avg_price)
    TextView tv_two_avg_price;

    @BindView(R.id.market_info)
    TextView market_info;

    @BindView(R.id.ll_zero)
    LinearLayout ll_zero;

    @BindView(R.id.ll_one)
    LinearLayout ll_one;

    @BindView(R.id.ll_two)
    LinearLayout ll_two;

    @BindView(R.id.tv_zj)
    TextView tv_zj;

    @BindView(R.id.tv_yh)
    TextView tv_yh;

    @BindView(R.id.tv_yh2)
    TextView tv_yh2;

    @BindView(R.id.tv_coupon_count)
    TextView tv_coupon_count;

    @BindView(R.id.ll_yh)
    LinearLayout ll_yh;

    @BindView(R.id.vip_price)
    Button vip_price;

    @BindView(com.go.chatlib.R.id.checkbox)
    CheckBox checkBox;

    @BindView(com.go.chatlib.R.id.scrollView)
    ScrollView scrollView;

    /**
     * Filled from the first coupon in the server reply. While couponAmount stays null,
     * setCouponPrice changes nothing.
     */
    String couponAmount = null;
    String couponAmountCondition = null;
    Long couponId = 0L;

    /**
     * Tier key sent to the payment screen as the "type" extra; it starts on ZERO to match the
     * default selectedHour and selectedPrice.
     */
    private String proxyPriceTypeEnum = "ZERO";
    private String selectedHour = Constant.AD_ZERO_HOUR;
    /**
     * Price sent to payment. setCouponPrice may replace it with the discounted amount, and each
     * tier tap restores the base price first.
     */
    private String selectedPrice = Constant.AD_ZERO_PRICE;
    /**
     * When 1, leaving this screen by the back arrow or the back key opens MainActivity before
     * finishing.
     */
    private int jumpType = 0;
    /**
     * True only after setCouponPrice found the selected price at or above the coupon's minimum; it
     * decides whether couponId or 0 goes to payment.
     */
    private boolean useUhj = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        actionbarTvTitle.setText("开屏广告");
        Intent intent = getIntent();
        // Without the extra, jumpType keeps 0. The fallback of 1 is never used, because the extra
        // is already known to exist.
        if (intent != null && intent.hasExtra("jumpType")) {
            jumpType = intent.getIntExtra("jumpType", 1);
        }

        tv_zero_hour.setText(Constant.AD_ZERO_HOUR + "小时");
        tv_zero_price.setText("￥" + Constant.AD_ZERO_PRICE + "元");
        tv_zero_old_price.setText("原价" + Constant.AD_ZERO_OLD_PRICE);
        tv_zero_avg_price.setText("超长霸屏,海量曝光\n" + Constant.AD_ZERO_AVG_PRICE + "元每小时");

        tv_one_hour.setText(Constant.AD_ONE_HOUR + "小时");
        tv_one_price.setText("￥" + Constant.AD_ONE_PRICE + "元");
        tv_one_old_price.setText("原价" + Constant.AD_ONE_OLD_PRICE);
        tv_one_avg_price.setText("超长霸屏,海量曝光\n" + Constant.AD_ONE_AVG_PRICE + "元每小时");


        tv_two_hour.setText(Constant.AD_TWO_HOUR + "小时");
        tv_two_price.setText("￥" + Constant.AD_TWO_PRICE + "元");
        tv_two_old_price.setText("原价" + Constant.AD_TWO_OLD_PRICE);
        tv_two_avg_price.setText("超长霸屏,海量曝光\n" + Constant.AD_TWO_AVG_PRICE + "元每小时");

        // The button label starts on the ZERO tier, matching the field defaults.
        vip_price.setText("立即推广 (" + Constant.AD_ZERO_PRICE + "元/" + Constant.AD_ZERO_HOUR + "小时)");

        // After every layout pass, a scroll to the bottom of the page is posted. Posting puts it
        // on the message queue, so it runs after the current layout has finished.
        ViewTreeObserver viewTreeObserver = scrollView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        });
        // 加载未使用的优惠券
        getNoUsedCouponList();
    }

    @OnClick({
            R.id.actionbar_img_left,
            R.id.vip_price,
            R.id.ll_zero,
            R.id.ll_one,
            R.id.ll_two,

            R.id.ll_yh,
            R.id.register_tv_agreenment
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                // jumpType 1 reopens MainActivity before this screen closes; otherwise finish just
                // returns to whatever launched it.
                if(jumpType == 1){
                    startActivity(new Intent().setClass(this, MainActivity.class));
                }
                finish();
                break;
            case R.id.register_tv_agreenment:
                // Inherited helper, called with the advance-authentication article type.
                getJDArticleType(AdActivity.this, Constant.GCArticleType.GC_ARTICLE_TYPE_ADVANCEAUTHEN);
                break;
            case R.id.ll_zero:
                // Highlights the tapped tier and resets the other two, so only one card shows the
                // selected drawable.
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                proxyPriceTypeEnum = "ZERO";
                // Reset to the tier's base price before setCouponPrice runs, so the discount
                // applies to the undiscounted amount. For example, tapping ONE after ZERO puts
                // selectedPrice back to AD_ONE_PRICE.
                selectedHour = Constant.AD_ZERO_HOUR;
                selectedPrice = Constant.AD_ZERO_PRICE;
                // Shows the base total first; setCouponPrice overwrites it when a coupon has been
                // loaded.
                tv_zj.setText("￥"+selectedPrice);
                vip_price.setText("立即推广 (" + selectedPrice + "元/" + selectedHour + "小时)");
                // 计算优惠券
                setCouponPrice();
                break;
            case R.id.ll_one:
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                proxyPriceTypeEnum = "ONE";
                selectedHour = Constant.AD_ONE_HOUR;
                selectedPrice = Constant.AD_ONE_PRICE;
                tv_zj.setText("￥"+selectedPrice);
                vip_price.setText("立即推广 (" + selectedPrice + "元/" + selectedHour + "小时)");
                setCouponPrice();
                break;
            case R.id.ll_two:
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                proxyPriceTypeEnum = "TWO";
                selectedHour = Constant.AD_TWO_HOUR;
                selectedPrice = Constant.AD_TWO_PRICE;
                tv_zj.setText("￥"+selectedPrice);
                vip_price.setText("立即推广 (" + selectedPrice + "元/" + selectedHour + "小时)");
                setCouponPrice();
                break;
            case R.id.vip_price:
                // Payment requires the agreement checkbox. Without it, a toast asks the user to
                // accept and nothing else happens.
                if (!checkBox.isChecked()) {
                    ToastUtils.showToast(AdActivity.this, "请阅读并同意《示例商城增值服务协议》");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("type", proxyPriceTypeEnum);
                intent.putExtra("selectedHour", selectedHour);
                // When a coupon applied, selectedPrice is already the discounted value here.
                intent.putExtra("selectedPrice", selectedPrice);

                // The coupon id is sent only when useUhj is true; 0L means no coupon.
                if(useUhj){
                    intent.putExtra("couponId", couponId);
                }else{
                    intent.putExtra("couponId", 0L);
                }

                startActivity(intent.setClass(AdActivity.this, AdPayActivity.class));
                // Finishing removes this screen, so coming back from payment does not land here.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts on the back key only on ACTION_DOWN, using the same jumpType rule as the back
        // arrow. It returns false for every key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if(jumpType == 1){
                    startActivity(new Intent().setClass(this, MainActivity.class));
                }
                finish();
            }
        }
        return false;
    }

    /**
     *  设置优惠券价格
     */
    public void setCouponPrice(){
        // Returns at once until a coupon has been loaded. Otherwise it compares the current
        // selectedPrice with the coupon's minimum spend. Below the minimum, it shows -￥0 and
        // clears useUhj. At or above it, it subtracts the coupon amount at two decimal places.
        // Example: price 100, minimum 50, amount 10 gives 100.00 − 10.00 = "90.00"; price 30 with
        // minimum 50 stays 30.
        if (!StringUtil.isEmpty(couponAmount)){
            Double prices = Double.parseDouble(selectedPrice);
            Double amount = Double.parseDouble(couponAmountCondition);
            if (prices < amount){
                tv_yh.setVisibility(View.VISIBLE);
                tv_yh.setText("-￥0");
                tv_yh2.setVisibility(View.GONE);
                useUhj = false;
            }else {
                tv_yh.setVisibility(View.VISIBLE);
                tv_yh2.setVisibility(View.VISIBLE);
                tv_yh.setText("-￥" + couponAmount);
                tv_yh2.setText("已优惠" + couponAmount + "元");
                // new BigDecimal(double) carries the exact binary value, so setScale(2, HALF_UP)
                // rounds it to cents first; for example, 0.1 becomes 0.10.
                BigDecimal selectedPriceBigD = new BigDecimal(prices).setScale(2, BigDecimal.ROUND_HALF_UP);
                Double yhd = Double.parseDouble(couponAmount);
                BigDecimal yhdBigD = new BigDecimal(yhd).setScale(2, BigDecimal.ROUND_HALF_UP);
                // Overwrites selectedPrice with the discounted value that the pay button later
                // sends. The two-decimal scale shows in the text, e.g. "90.00".
                selectedPrice = selectedPriceBigD.subtract(yhdBigD).toString();
                useUhj = true;
            }
            tv_zj.setText("￥"+selectedPrice);
            vip_price.setText("立即推广 (" + selectedPrice + "元/" + selectedHour + "小时)");
        }
    }

    private void getNoUsedCouponList() {
        // Only the first row of the reply is used.
        HttpDataModel.noUsedYhjList(1, 50, 4, new ResponseCallback<YhjCode>() {
            @Override
            public void onSuccess(YhjCode response) {
                // A null or empty list shows a zero discount and the undiscounted total, and
                // leaves useUhj false.
                if (response.getRows() != null && response.getRows().size() > 0) {
                    YhjInfo yhjInfo = response.getRows().get(0);
                    couponAmount = yhjInfo.getCouponAmount();
                    couponAmountCondition = yhjInfo.getUseConditionsAmount();
                    couponId = yhjInfo.getId();
                    // The reply can arrive after the user has already picked a tier, so this
                    // discounts whichever tier is selected now.
                    setCouponPrice();
                }else {
                    useUhj = false;
                    tv_zj.setText("￥"+selectedPrice);
                    tv_yh.setVisibility(View.VISIBLE);
                    tv_yh.setText("-￥0");
                    tv_yh2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String e) {

            }
        });
    }

}
