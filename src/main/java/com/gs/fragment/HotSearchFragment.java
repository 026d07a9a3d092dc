/*
 * Bottom dialog that offers three hot-search price tiers, shows the total after applying the
 * user's first unused coupon, and starts the payment screen for the chosen tier. onCreateView
 * binds the views and calls initView, which fills the tier prices from Constant, selects tier one
 * and requests coupons. The server callback stores the coupon and calls setCouponPrice. A tier
 * click resets selectedPrice to that tier's base price and applies the coupon again, and the pay
 * click puts payPriceType, selectedPrice and the coupon id into an Intent. setOnclickLister must
 * be called before the agreement text is tapped, because lister is used directly.
 */
package com.gs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.Constant;
import com.renvalor.core.ResponseCallback;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.activity.HotSearchPayActivity;
import com.gs.base.BaseDialogFragment;
import com.gs.beans.YhjCode;
import com.gs.beans.YhjInfo;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HotSearchFragment extends BaseDialogFragment {
    @BindView(R.id.ll_zero)
    LinearLayout ll_zero;
    @BindView(R.id.tv_zero_price)
    TextView tv_zero_price;
    @BindView(R.id.tv_zero_old_price)
    TextView tv_zero_old_price;
    @BindView(R.id.tv_zero_hour)
    TextView tv_zero_hour;

    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.tv_one_price)
    TextView tv_one_price;
    @BindView(R.id.tv_one_old_price)
    TextView tv_one_old_price;
    @BindView(R.id.tv_one_hour)
    TextView tv_one_hour;

    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.tv_two_price)
    TextView tv_two_price;
    @BindView(R.id.tv_two_old_price)
    TextView tv_two_old_price;
    @BindView(R.id.tv_two_hour)
    TextView tv_two_hour;
    @BindView(R.id.tv_zj)
    TextView tv_zj;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(com.go.chatlib.R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.tv_yh)
    TextView tv_yh;
    @BindView(R.id.tv_yh2)
    TextView tv_yh2;

    private MyOnclickLister lister;
    /**
     * Starts on the first tier to match what initView selects; it is sent as the "type" extra on
     * payment.
     */
    private String payPriceType = "HOT_PRICE1";
    /**
     * Holds the displayed payable amount as a string. After setCouponPrice it may already have the
     * coupon subtracted, so it is not always a tier's base price.
     */
    private String selectedPrice = "0";
    /**
     * Stays null until the coupon request succeeds with at least one row. While couponAmount is
     * empty, setCouponPrice changes nothing.
     */
    String couponAmount = null;
    String couponAmountCondition = null;
    Long couponId = 0l;
    Intent data = null;
    /**
     * True only when the selected tier's base price reaches the coupon's threshold. On payment it
     * decides between sending couponId and sending 0.
     */
    private boolean useUhj = false;
    @BindView(R.id.tv_coupon_count)
    TextView tv_coupon_count;

    @Override
    protected boolean isBottom() {
        return true;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_dialog_hotsearch, container, false);
        // Binding must come before initView, because initView writes to the bound TextViews.
        ButterKnife.bind(this, layoutView);
        initView();
        return layoutView;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dialog_hotsearch;
    }

    private void initView() {
        selectedPrice = Constant.HOT_PRICE1;
        tv_zj.setText("￥" + Constant.HOT_PRICE1 + "元");

        tv_zero_price.setText("￥" + Constant.HOT_PRICE1 + "元");
        tv_zero_old_price.setText("原价" + Constant.HOT_ORIGINAL_PRICE1);

        tv_one_price.setText("￥" + Constant.HOT_PRICE2 + "元");
        tv_one_old_price.setText("原价" + Constant.HOT_ORIGINAL_PRICE2);

        tv_two_price.setText("￥" + Constant.HOT_PRICE3 + "元");
        tv_two_old_price.setText("原价" + Constant.HOT_ORIGINAL_PRICE3);
        // The coupon request is asynchronous, so the total first shows the undiscounted tier-one
        // price and may change when the response arrives.
        updateView(data);
    }


    /**
     * The stored Intent is only handed to updateView, which ignores its argument.
     */
    public void setCouponData(Intent data) {
        this.data = data;
    }

    public void updateView(Intent data) {
        getNoUsedCouponList();
    }

    @OnClick({R.id.register_tv_agreenment, R.id.ll_zero, R.id.ll_one, R.id.ll_two, R.id.tv_pay, R.id.close_payla})
    public void onClick(View v) {
        // This local shadows the field data; only the pay branch fills it.
        Intent data = null;
        switch (v.getId()) {
            case R.id.register_tv_agreenment:
                lister.goWebUrl();
                break;
            case R.id.ll_zero:
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                payPriceType = "HOT_PRICE1";
                // Resetting to the base price before setCouponPrice makes sure the coupon is
                // subtracted once from the tier price and not from an already discounted total.
                // For example, with a 5 coupon, tier 30 shows 25.00 again after reselection, not
                // 20.00.
                selectedPrice = Constant.HOT_PRICE1;
                tv_zj.setText("￥" + selectedPrice);
                setCouponPrice();
                break;
            case R.id.ll_one:
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                payPriceType = "HOT_PRICE2";
                selectedPrice = Constant.HOT_PRICE2;
                tv_zj.setText("￥" + selectedPrice);
                setCouponPrice();
                break;
            case R.id.ll_two:
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                payPriceType = "HOT_PRICE3";
                selectedPrice = Constant.HOT_PRICE3;
                tv_zj.setText("￥" + selectedPrice);
                setCouponPrice();

                break;
            case R.id.tv_pay:// 支付
                // The agreement checkbox gates payment; without it the dialog stays open and
                // nothing is sent.
                if (!mCheckbox.isChecked()) {
                    ToastUtils.showToast(getActivity(), "请阅读并同意《示例平台增值服务协议》");
                    return;
                }
                data = new Intent();
                data.putExtra("type", payPriceType);
                data.putExtra("selectedPrice", selectedPrice);
                if (useUhj) {
                    //使用优惠劵
                    data.putExtra("couponId", couponId);
                } else {
                    //不使用优惠劵
                    data.putExtra("couponId", 0l);
                }
                // The payment screen takes over, and the host activity is finished rather than
                // only this dialog being dismissed.
                startActivity(data.setClass(getActivity(), HotSearchPayActivity.class));
                getActivity().finish();
                break;
            case R.id.close_payla:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the same agreement check as the pay case, then hands off to the listener and closes the
     * dialog instead of starting payment.
     */
    void tv_pay() {
        if (!mCheckbox.isChecked()) {
            ToastUtils.showToast(getActivity(), "请阅读并同意《示例平台增值服务协议》");
            return;
        }
        lister.goWebUrl();
        dismiss();
    }


    public void setOnclickLister(MyOnclickLister lister) {
        this.lister = lister;
    }

    /**
     * Implemented by the host; goWebUrl is called when the agreement text is tapped.
     */
    public interface MyOnclickLister {
        void goWebUrl();
    }

    /**
     * Applies the stored coupon to selectedPrice, which must be the tier's base price when this is
     * called. Example: price "30", threshold "20", amount "5". Since 30 ≥ 20, useUhj becomes true,
     * both labels show 5, and selectedPrice becomes "25.00". With price "10", 10 < 20, so the
     * discount shows as 0, the second label hides, useUhj is false and selectedPrice stays "10".
     */
    public void setCouponPrice() {
        if (!StringUtil.isEmpty(couponAmount)) {
            // 使用优惠券
            Double selectedPriceValue = Double.parseDouble(selectedPrice);
            Double manNumberValue = Double.parseDouble(couponAmountCondition);
            if (selectedPriceValue < manNumberValue) {
                tv_yh.setVisibility(View.VISIBLE);
                tv_yh.setText("-￥0");
                tv_yh2.setVisibility(View.GONE);
                useUhj = false;

            } else {
                useUhj = true;
                tv_yh.setVisibility(View.VISIBLE);
                tv_yh2.setVisibility(View.VISIBLE);
                tv_yh.setText("-￥" + couponAmount);
                tv_yh2.setText("已优惠" + couponAmount + "元");
                // setScale(2, HALF_UP) gives both operands two decimals, so the stored total
                // always has two decimals, such as "25.00".
                BigDecimal biPrice = new BigDecimal(selectedPriceValue).setScale(2, RoundingMode.HALF_UP);
                Double jianjienValue = Double.parseDouble(couponAmount);

                BigDecimal biYh = new BigDecimal(jianjienValue).setScale(2, RoundingMode.HALF_UP);
                selectedPrice = biPrice.subtract(biYh).toString();
            }
            // Runs for both branches, so the total always reflects the latest check against the
            // threshold.
            tv_zj.setText("￥" + selectedPrice);

        }
    }


    /**
     * 获取未使用的优惠券，并套用第一张
     */
    private void getNoUsedCouponList() {
        // Requests the list of unused coupons and uses only the first row, if there is one.
        HttpDataModel.noUsedYhjList(1, 50, 5, new ResponseCallback<YhjCode>() {
            @Override
            public void onSuccess(YhjCode yhjInfoYhjCode) {
                if (yhjInfoYhjCode.getRows() != null && yhjInfoYhjCode.getRows().size() > 0 ) {
                    // Only the first coupon is applied, even if it does not meet the threshold and
                    // a later one would.
                    YhjInfo yhjInfo = yhjInfoYhjCode.getRows().get(0);
                    couponAmount = yhjInfo.getCouponAmount();
                    couponAmountCondition = yhjInfo.getUseConditionsAmount();
                    couponId = yhjInfo.getId();
                    setCouponPrice();
                } else {
                    // With no coupons, the discount is shown as 0 and payment sends couponId 0,
                    // while the current selectedPrice stays as it is.
                    useUhj = false;
                    tv_zj.setText("￥" + selectedPrice);
                    tv_yh.setVisibility(View.VISIBLE);
                    tv_yh.setText("-￥0");
                    tv_yh2.setVisibility(View.GONE);
                }
            }

            // On failure the total and the coupon state are left as they were, so the undiscounted
            // price stays on screen.
            @Override
            public void onFailure(String message) {

            }

        });
    }
}
