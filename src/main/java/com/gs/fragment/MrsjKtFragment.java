/*
 * Bottom dialog for choosing one of three daily-price plans, applying the user's first unused
 * coupon and starting payment. onCreateView inflates and binds the layout. initView then fills the
 * price labels from Constant and requests the coupon list. When that request returns, the first
 * coupon's amount, minimum-spend condition and id are kept in fields, and setCouponPrice
 * recomputes the total shown in tv_zj. Tapping a plan resets selectedPrice to that plan's price
 * and reruns the coupon check. Tapping pay, once the agreement box is ticked, passes plan type,
 * final price and coupon id to MrsjPayActivity.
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
import com.gs.activity.MrsjPayActivity;
import com.gs.base.BaseDialogFragment;
import com.gs.beans.YhjCode;
import com.gs.beans.YhjInfo;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;

import java.math.BigDecimal;

/**
 * getContentViewId and isBottom below answer the layout and placement queries of
 * BaseDialogFragment.
 */
public class MrsjKtFragment extends BaseDialogFragment {


    @BindView(R.id.tv_pay)
    TextView tv_pay;

    @BindView(com.go.chatlib.R.id.checkbox)
    CheckBox mCheckbox;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_mrsjkt, container, false);
        // Binding must come before initView, which writes to the bound TextViews.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @BindView(R.id.tv_zj)
    TextView tv_zj;


    @BindView(R.id.ll_zero)
    LinearLayout ll_zero;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;

    @BindView(R.id.tv_zero_hour)
    TextView tv_zero_hour;

    @BindView(R.id.tv_zero_price)
    TextView tv_zero_price;

    @BindView(R.id.tv_zero_old_price)
    TextView tv_zero_old_price;


    @BindView(R.id.tv_one_hour)
    TextView tv_one_hour;

    @BindView(R.id.tv_one_price)
    TextView tv_one_price;

    @BindView(R.id.tv_one_old_price)
    TextView tv_one_old_price;


    @BindView(R.id.tv_two_hour)
    TextView tv_two_hour;

    @BindView(R.id.tv_two_price)
    TextView tv_two_price;

    @BindView(R.id.tv_two_old_price)
    TextView tv_two_old_price;

    @BindView(R.id.tv_yh)
    TextView tv_yh;
    @BindView(R.id.tv_yh2)
    TextView tv_yh2;
    @BindView(R.id.tv_coupon_count)
    TextView tv_coupon_count;

    /**
     * These defaults match the first plan (ll_zero), which initView also selects. onClick always
     * overwrites type and price together.
     */
    private String payPriceType="DAY_PRICE1";
    private String payPurpose="DAY_OPPORTUNITY";
    /**
     * Holds the price as a decimal string, later parsed with Double.parseDouble. After a coupon
     * applies it holds the discounted total, not the plan price.
     */
    private String selectedPrice="0";

    private void initView() {
        // Labels join Constant values without formatting: a value "9.9" shows as "￥9.9元", and each
        // old-price label is "原价" (original price) followed by its constant.
        selectedPrice=Constant.DAY_PRICE1;
        tv_zj.setText("￥"+ Constant.DAY_PRICE1 +"元");
        tv_zero_price.setText("￥"+ Constant.DAY_PRICE1 +"元");
        tv_zero_old_price.setText("原价"+ Constant.DAY_ORIGINAL_PRICE1);
        tv_one_price.setText("￥"+ Constant.DAY_PRICE2 +"元");
        tv_one_old_price.setText("原价"+ Constant.DAY_ORIGINAL_PRICE2);
        tv_two_price.setText("￥"+ Constant.DAY_PRICE3 +"元");
        tv_two_old_price.setText("原价"+ Constant.DAY_ORIGINAL_PRICE3);

        // The stored intent is passed on, but updateView only triggers the coupon request.
        updateView(data);
    }

    /**
     * Filled from the first coupon returned by getNoUsedCouponList. While couponAmount is null or
     * empty, setCouponPrice does nothing.
     */
    String couponAmount=null;
    String couponAmountCondition=null;
    /**
     * Stays 0 until a coupon loads; the pay case sends it only when useUhj is true.
     */
    Long couponId=0l;
    Intent data=null;

    /**
     * Must be called before onCreateView for the intent to reach updateView.
     */
    public void setCouponData(Intent intent){
        data=intent;
    }


    /**
     * Ignores its argument; each call sends a new request whose callback updates the labels later.
     */
    public void updateView(Intent data) {

        getNoUsedCouponList();

    }


    @OnClick({R.id.ll_zero, R.id.ll_one, R.id.ll_two, R.id.tv_pay,R.id.ll_yh,R.id.register_tv_agreenment})
    public void onClick(View v) {
        // Each plan case highlights its own row and sets the other two to plain white. It also
        // resets selectedPrice to the undiscounted plan price before setCouponPrice runs, so a
        // discount is never subtracted twice.
        switch (v.getId()) {
            case R.id.ll_zero:
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                payPriceType="DAY_PRICE1";
                selectedPrice= Constant.DAY_PRICE1;
                tv_zj.setText("￥" + selectedPrice);
                setCouponPrice();
                break;
            case R.id.ll_one:
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                payPriceType="DAY_PRICE2";
                selectedPrice= Constant.DAY_PRICE2;
                tv_zj.setText("￥" + selectedPrice);
                setCouponPrice();
                break;
            case R.id.ll_two:
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                payPriceType="DAY_PRICE3";
                selectedPrice= Constant.DAY_PRICE3;
                tv_zj.setText("￥" + selectedPrice);
                setCouponPrice();
                break;
            case R.id.register_tv_agreenment:
                // lister must have been set through setOnclickLister before this tap.
                lister.goWebUrl();
                break;
            case R.id.tv_pay:

                // Payment is blocked until the agreement checkbox is ticked; the toast asks the
                // user to read and agree to the service agreement.
                if (!mCheckbox.isChecked()) {
                    ToastUtils.showToast(getActivity(), "请阅读并同意《示例平台增值服务协议》");
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("type",payPriceType);
                intent.putExtra("selectedPrice",selectedPrice);
                // When the coupon's spending condition isn't met, 0 is sent, so the payment screen
                // sees no coupon even if one was loaded.
                if (useUhj){
                    intent.putExtra("couponId",couponId);
                }else {
                    intent.putExtra("couponId",0l);
                }
                startActivity(intent.setClass(getActivity(), MrsjPayActivity.class));
                // Finishes the host activity, not just this dialog, after launching payment.
                getActivity().finish();
                break;

        }
    }


    /**
     * Uses the same checkbox check as the pay case, but then opens the agreement through lister
     * and dismisses the dialog.
     */
    void tv_pay() {
        if (!mCheckbox.isChecked()) {
            ToastUtils.showToast(getActivity(), "请阅读并同意《示例平台增值服务协议》");
            return;
        }
        lister.goWebUrl();
        dismiss();
    }
    private MyOnclickLister lister;
    public void setOnclickLister(MyOnclickLister lister){
        this.lister=lister;
    }
    /**
     * The host implements this to open the agreement page; the fragment only forwards the tap.
     */
    public interface MyOnclickLister {
        void goWebUrl();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dialog_mrsjkt;
    }

    @Override
    protected boolean isBottom() {
        return true;
    }

    /**
     * True only while the loaded coupon's condition is met by the current plan price; read by the
     * pay case.
     */
    private boolean useUhj=false;
    public void setCouponPrice(){
        // Does nothing until a coupon amount has loaded.
        if (!StringUtil.isEmpty(couponAmount)){
            Double price=Double.parseDouble(selectedPrice);
            Double couponAmountPrice=Double.parseDouble(couponAmountCondition);
            // Example: plan price "30" with condition "50" gives 30 < 50, so there is no discount,
            // tv_yh shows "-￥0" and selectedPrice stays "30".
            if (price<couponAmountPrice){
                useUhj=false;
                tv_yh.setVisibility(View.VISIBLE);
                tv_yh.setText("-￥"+"0");
                tv_yh2.setVisibility(View.GONE);
            }else{
                useUhj=true;
                tv_yh.setVisibility(View.VISIBLE);
                tv_yh2.setVisibility(View.VISIBLE);
                tv_yh.setText("-￥"+couponAmount);
                tv_yh2.setText("已优惠"+couponAmount+"元");
                //计算总价格.
                BigDecimal bigDecimal=new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP);
                Double ca=Double.parseDouble(couponAmount);
                BigDecimal bigDecimal2=new BigDecimal(ca).setScale(2,BigDecimal.ROUND_HALF_UP);
                // Example: price 30, coupon "5", condition "20". Both values are scaled to two
                // places with half-up rounding, so 30.00 - 5.00 makes selectedPrice "25.00", and
                // tv_yh2 reads "已优惠5元" (5 yuan off).
                selectedPrice=bigDecimal.subtract(bigDecimal2).toString();
            }
            tv_zj.setText("￥" + selectedPrice);
        }
    }

    private void getNoUsedCouponList(){
        // Asks for unused coupons with arguments 1, 50 and 3; the callback runs later, after
        // initView has returned.
        HttpDataModel.noUsedYhjList(1, 50, 3, new ResponseCallback<YhjCode>() {
            @Override
            public void onSuccess(YhjCode yhjCode) {
                // A null or empty row list counts as having no coupon.
                if (yhjCode.getRows() != null && yhjCode.getRows().size() > 0){
                    // Only the first coupon is used; any others returned are ignored.
                    YhjInfo yhjInfo=yhjCode.getRows().get(0);
                    couponAmount=yhjInfo.getCouponAmount();
                    couponAmountCondition=yhjInfo.getUseConditionsAmount();
                    couponId=yhjInfo.getId();//记录优惠券id
                    setCouponPrice();
                }else {
                    //没有可用优惠券的时候
                    useUhj=false;
                    // With no coupon the total is the plan price unchanged and the discount label
                    // reads zero.
                    tv_zj.setText("￥" + selectedPrice);
                    tv_yh.setVisibility(View.VISIBLE);
                    tv_yh.setText("-￥0");
                    tv_yh2.setVisibility(View.GONE);
                }
            }

            // On failure nothing changes: any earlier coupon values and the labels set by initView
            // stay as they were.
            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

}
