/*
 * Shows the order-opening membership purchase screen, with three price tiers from Constant, an
 * optional coupon discount and pay buttons that hand the choice to KdbPayActivity. onCreate binds
 * views through ButterKnife, and then initView fills the tiers. initView also shows either the
 * expiry banner or the enrolment block, depending on the user's billing flag, and requests unused
 * coupons. A tier click sets payPriceType and selectedPrice, then setCouponPrice re-applies the
 * first fetched coupon if that tier meets its threshold. couponAmount, couponAmountCondition,
 * couponId and useUhj are coupon state that the async callback writes and goPay reads.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.core.Constant;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.utils.StringUtil;
import com.gs.base.BaseActivity;
import com.gs.beans.YhjCode;
import com.gs.beans.YhjInfo;
import com.gs.util.ToastUtils;
import com.gs.util.UILUtils;
import com.gs.utils.HttpDataModel;
import com.gs.widget.CircleImageView;

import java.math.BigDecimal;

public class KdbActivity extends BaseActivity {


    @BindView(com.renvalor.nc.R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    /**
     * Title, checkbox and avatar ids come from com.go.chatlib.R and the rest from
     * com.renvalor.nc.R; every id must exist in activity_kdb or binding fails.
     */
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;

    /**
     * The three tier cards; onClick highlights the chosen one with shape_white_blue2 and resets
     * the other two to shape_white.
     */
    @BindView(com.renvalor.nc.R.id.ll_zero)
    LinearLayout ll_zero;
    @BindView(com.renvalor.nc.R.id.ll_one)
    LinearLayout ll_one;
    @BindView(com.renvalor.nc.R.id.ll_two)
    LinearLayout ll_two;

    @BindView(com.renvalor.nc.R.id.tv_zero_hour)
    TextView tv_zero_hour;
    @BindView(com.renvalor.nc.R.id.tv_zero_price)
    TextView tv_zero_price;
    @BindView(com.renvalor.nc.R.id.tv_zero_old_price)
    TextView tv_zero_old_price;

    @BindView(com.renvalor.nc.R.id.tv_one_hour)
    TextView tv_one_hour;
    @BindView(com.renvalor.nc.R.id.tv_one_price)
    TextView tv_one_price;
    @BindView(com.renvalor.nc.R.id.tv_one_old_price)
    TextView tv_one_old_price;

    @BindView(com.renvalor.nc.R.id.tv_two_hour)
    TextView tv_two_hour;
    @BindView(com.renvalor.nc.R.id.tv_two_price)
    TextView tv_two_price;
    @BindView(com.renvalor.nc.R.id.tv_two_old_price)
    TextView tv_two_old_price;

    /**
     * Total shown to the user, written first with the tier price and rewritten with the discounted
     * price when a coupon applies.
     */
    @BindView(com.renvalor.nc.R.id.tv_zj)
    TextView tv_zj;

    /**
     * Three pay buttons, all of which lead to goPay with the current selection.
     */
    @BindView(com.renvalor.nc.R.id.ljkt_1)
    TextView ljkt_1;
    @BindView(com.renvalor.nc.R.id.ljkt_2)
    TextView ljkt_2;
    @BindView(com.renvalor.nc.R.id.ljkt_3)
    TextView ljkt_3;

    /**
     * tv_yh shows the discount as "-￥0" or "-￥amount"; tv_yh2 carries the saved-amount note and is
     * visible only when the coupon applies.
     */
    @BindView(com.renvalor.nc.R.id.tv_yh)
    TextView tv_yh;
    @BindView(com.renvalor.nc.R.id.tv_yh2)
    TextView tv_yh2;

    @BindView(com.renvalor.nc.R.id.tv_coupon_count)
    TextView tv_coupon_count;
    @BindView(com.renvalor.nc.R.id.ll_yh)
    LinearLayout ll_yh;

    /**
     * Shown only when the billing flag is not 1, while top_expire_day and vip_expire_day are shown
     * only when it is.
     */
    @BindView(com.renvalor.nc.R.id.ll_wkt)
    LinearLayout ll_wkt;
    @BindView(R.id.checkbox)
    CheckBox checkBox;


    @BindView(com.renvalor.nc.R.id.top_expire_day)
    LinearLayout top_expire_day;
    @BindView(com.renvalor.nc.R.id.vip_expire_day)
    TextView vip_expire_day;


    @BindView(R.id.user_imgicon)
    CircleImageView UserHeadIv;

    private Context mContext;
    /**
     * Tier key passed to the pay screen as extra "type"; it starts at tier 1 to match the default
     * selection made in initView.
     */
    private String payPriceType = "ORDER_PRICE1";
    /**
     * Price string for the chosen tier, possibly reduced by the coupon; setCouponPrice parses it
     * as a double, so it must stay numeric.
     */
    private String selectedPrice = "0";
    private int jumpType;

    /**
     * Amount, minimum order and id of the first unused coupon, filled by getNoUsedCouponList;
     * while couponAmount is null, setCouponPrice does nothing.
     */
    String couponAmount = null;
    String couponAmountCondition = null;
    Long couponId = 0l;
    /**
     * True only while the current tier meets the coupon's threshold; goPay sends couponId only
     * then and 0 otherwise.
     */
    private boolean useUhj = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_kdb);
        // Must run before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {


        //设置左上方APP标题
        actionbarTvTitle.setText("开单宝-权益中心");
        // Billing flag 1 shows the expiry date and avatar and hides the enrolment block; any other
        // value does the reverse.
        if (User.getUser().getBilling() == 1) {
            vip_expire_day.setText(User.getUser().getOpenOrderExpirationDate() + "到期");
            top_expire_day.setVisibility(View.VISIBLE);
            UILUtils.displayImage(User.getUser().getImage(), UserHeadIv, 2);
            ll_wkt.setVisibility(View.GONE);
        } else {
            top_expire_day.setVisibility(View.GONE);
            ll_wkt.setVisibility(View.VISIBLE);
        }
        mContext = this;


        // Defaults to tier 1 so the total and payPriceType agree before any click.
        selectedPrice = Constant.ORDER_PRICE1;
        tv_zj.setText("￥" + Constant.ORDER_PRICE1 + "元");

        tv_zero_price.setText("￥" + Constant.ORDER_PRICE1 + "元");
        tv_zero_old_price.setText("原价" + Constant.ORDER_ORIGINAL_PRICE1);

        tv_one_price.setText("￥" + Constant.ORDER_PRICE2 + "元");
        tv_one_old_price.setText("原价" + Constant.ORDER_ORIGINAL_PRICE2);

        tv_two_price.setText("￥" + Constant.ORDER_PRICE3 + "元");
        tv_two_old_price.setText("原价" + Constant.ORDER_ORIGINAL_PRICE3);

        //获取未使用的优惠卷列表
        getNoUsedCouponList();
    }


    @OnClick({com.renvalor.nc.R.id.actionbar_img_left, com.renvalor.nc.R.id.register_tv_agreenment, com.renvalor.nc.R.id.ll_zero, com.renvalor.nc.R.id.ll_one, com.renvalor.nc.R.id.ll_two, com.renvalor.nc.R.id.ljkt_1, com.renvalor.nc.R.id.ljkt_2, com.renvalor.nc.R.id.ljkt_3, com.renvalor.nc.R.id.ll_yh})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.renvalor.nc.R.id.ll_zero:
                ll_zero.setBackground(getResources().getDrawable(R.drawable.shape_white_blue2));
                ll_one.setBackground(getResources().getDrawable(R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(R.drawable.shape_white));
                payPriceType = "ORDER_PRICE1";
                // Resets to the raw tier price before setCouponPrice, so an earlier discount is
                // not subtracted a second time.
                selectedPrice = Constant.ORDER_PRICE1;
                tv_zj.setText("￥" + selectedPrice);
                setCouponPrice();
                break;
            case com.renvalor.nc.R.id.ll_one:
                ll_one.setBackground(getResources().getDrawable(R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(R.drawable.shape_white));
                payPriceType = "ORDER_PRICE2";
                selectedPrice = Constant.ORDER_PRICE2;
                tv_zj.setText("￥" + selectedPrice);
                setCouponPrice();
                break;
            case com.renvalor.nc.R.id.ll_two:
                ll_two.setBackground(getResources().getDrawable(R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(R.drawable.shape_white));
                ll_one.setBackground(getResources().getDrawable(R.drawable.shape_white));
                payPriceType = "ORDER_PRICE3";
                selectedPrice = Constant.ORDER_PRICE3;
                tv_zj.setText("￥" + selectedPrice);
                setCouponPrice();
                break;
            case com.renvalor.nc.R.id.ljkt_1:
                goPay();
                break;
            case com.renvalor.nc.R.id.ljkt_2:
                goPay();
                break;
            case com.renvalor.nc.R.id.ljkt_3:
                goPay();
                break;
            case com.renvalor.nc.R.id.actionbar_img_left:
                finish();

                break;
            case com.renvalor.nc.R.id.register_tv_agreenment:
                // Opens the agreement article through the base-class helper, using the
                // advanced-authentication article type.
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_ADVANCEAUTHEN);
                break;

        }
    }

    /**
     * Blocks payment until the agreement checkbox is ticked, then starts KdbPayActivity with tier,
     * final price and coupon id. It finishes this screen so back does not return to it.
     */
    public void goPay() {
        if (!checkBox.isChecked()) {
            ToastUtils.showToast(this, "请阅读并同意《趣批发增值服务协议》");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("type", payPriceType);
        intent.putExtra("selectedPrice", selectedPrice);
        // couponId can be set even when the tier is below the threshold, so useUhj decides whether
        // it is sent.
        if (useUhj) {
            intent.putExtra("couponId", couponId);
        } else {
            intent.putExtra("couponId", 0L);
        }
        startActivity(intent.setClass(mContext, KdbPayActivity.class));
        finish();
    }


    /**
     * On the back key's down event the screen is finished; the method returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**
         * 监听返回
         */
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }


    /**
     * Applies the loaded coupon to selectedPrice. Below the threshold, useUhj is cleared and the
     * discount shows as -￥0; at or above it, the amount is subtracted. Example: price 99,
     * condition 50 and coupon 10 give "89.00", while price 30 keeps "30" and shows -￥0.
     */
    public void setCouponPrice() {
        if (!StringUtil.isEmpty(couponAmount)) {
            Double price = Double.parseDouble(selectedPrice);
            Double condition = Double.parseDouble(couponAmountCondition);
            if (price < condition) {
                useUhj = false;
                tv_yh.setVisibility(View.VISIBLE);
                tv_yh.setText("-￥0");
                tv_yh2.setVisibility(View.GONE);
            } else {
                useUhj = true;
                tv_yh.setVisibility(View.VISIBLE);
                tv_yh2.setVisibility(View.VISIBLE);
                tv_yh.setText("-￥" + couponAmount);
                tv_yh2.setText("已优惠" + couponAmount + "元");
                // Both operands are rounded half-up to two decimals before subtracting, so the
                // result string has scale 2, such as 99.00 - 10.00 = "89.00".
                selectedPrice = (new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).subtract(new BigDecimal(Double.parseDouble(couponAmount)).setScale(2, BigDecimal.ROUND_HALF_UP))).toString();
            }
            tv_zj.setText("￥" + selectedPrice);
        }

    }

    /**
     * 未使用优惠卷列表
     */
    private void getNoUsedCouponList() {
        // Requests page 1 with up to 50 rows; the callback runs later, after initView has already
        // shown the undiscounted default total.
        HttpDataModel.noUsedYhjList(1, 50, 2, new ResponseCallback<YhjCode>() {
            @Override
            public void onSuccess(YhjCode yhjcode) {
                if (yhjcode.getRows() != null && yhjcode.getRows().size() > 0) {
                    // Only the first coupon is kept, and any later rows are ignored.
                    YhjInfo yhjInfo = yhjcode.getRows().get(0);
                    couponAmount = yhjInfo.getCouponAmount();
                    couponAmountCondition = yhjInfo.getUseConditionsAmount();
                    couponId = yhjInfo.getId();
                    setCouponPrice();
                } else {
                    // With no coupons, the total shows the undiscounted price and the discount
                    // line reads -￥0.
                    useUhj = false;
                    tv_zj.setText("￥" + selectedPrice);
                    tv_yh.setVisibility(View.VISIBLE);
                    tv_yh.setText("-￥0");
                    tv_yh2.setVisibility(View.GONE);
                }
            }

            // A failure leaves couponAmount null and useUhj false, so no discount is ever applied
            // and the default total stays.
            @Override
            public void onFailure(String msg) {

            }
        });


    }


}
