/*
 * A bottom dialog where the user picks one of three price tiers and, after ticking the agreement
 * checkbox, opens the payment screen with the chosen tier. initView shows the three prices with
 * their original prices and selects the first tier. onClick changes the highlighted tier and
 * updates payPriceType, selectedPrice and the total label together. Paying sends the tier, price,
 * coupon id and the weixin code given through setData to the payment activity, then finishes the
 * host activity.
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
import com.renvalor.nc.R;
import com.gs.activity.WxmpPayActivity;
import com.gs.base.BaseDialogFragment;
import com.gs.util.ToastUtils;

public class WxmpFragment_gen_pay extends BaseDialogFragment {

    private MyOnclickLister lister;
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
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_zj)
    TextView tv_zj;
    @BindView(R.id.tv_wx)
    TextView tv_wx;

    /**
     * This checkbox id comes from another module's R class, unlike the other views here.
     */
    @BindView(com.go.chatlib.R.id.checkbox)
    CheckBox mCheckbox;

    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_zero)
    LinearLayout ll_zero;


    /**
     * The weixin code set through setData; it starts empty and is sent along with the payment.
     */
    String wx = "";
    /**
     * payPriceType and selectedPrice are always changed together, and after initView they name the
     * same tier. Both start on the first tier.
     */
    private String payPriceType = "CARD_PRICE1";
    private String selectedPrice = "0";
    //当前使用优惠卷的数额
    String couponAmount = null;
    //当前使用优惠卷的id
    Long couponId = 0L;
    Intent data = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_wxmp_gen_pay, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        //默认选中第一档价格
        selectedPrice = Constant.CARD_PRICE1;
        // The total starts at the first tier's price, which matches the selectedPrice set just
        // above.
        tv_zj.setText("￥" + Constant.CARD_PRICE1 + "元");
        tv_zero_price.setText("￥" + Constant.CARD_PRICE1 + "元");
        tv_zero_old_price.setText("原价" + Constant.CARD_ORIGINAL_PRICE1);
        tv_one_price.setText("￥" + Constant.CARD_PRICE2 + "元");
        tv_one_old_price.setText("原价" + Constant.CARD_ORIGINAL_PRICE2);
        tv_two_price.setText("￥" + Constant.CARD_PRICE3 + "元");
        tv_two_old_price.setText("原价" + Constant.CARD_ORIGINAL_PRICE3);

        // wx is read only here, so a setData call made after the view is created does not update
        // this label.
        tv_wx.setText(wx);

    }


    @OnClick({R.id.ll_zero, R.id.ll_one, R.id.ll_two, R.id.register_tv_agreenment, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            // The agreement link is passed to the listener, so setOnclickLister must be called
            // before it is tapped.
            case R.id.register_tv_agreenment:
                lister.goWebUrl();
                break;
            // Each tier case highlights its own row with shape_white_blue2 and resets the other
            // two rows to shape_white. It then stores the tier name and price and rewrites the
            // total. For example, tapping ll_one sets payPriceType to "CARD_PRICE2" and
            // selectedPrice to Constant.CARD_PRICE2.
            case R.id.ll_zero:
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                payPriceType = "CARD_PRICE1";

                selectedPrice = Constant.CARD_PRICE1;
                tv_zj.setText("￥" + selectedPrice);

                break;
            case R.id.ll_one:
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                payPriceType = "CARD_PRICE2";

                selectedPrice = Constant.CARD_PRICE2;
                tv_zj.setText("￥" + selectedPrice);
                break;
            case R.id.ll_two:
                ll_two.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                ll_one.setBackground(getResources().getDrawable(com.go.chatlib.R.drawable.shape_white));
                payPriceType = "CARD_PRICE3";

                selectedPrice = Constant.CARD_PRICE3;
                tv_zj.setText("￥" + selectedPrice);
                break;
            case R.id.tv_pay:
                // If the checkbox is not ticked, a toast asks the user to read and accept the
                // service agreement, and nothing else happens.
                if (!mCheckbox.isChecked()) {
                    ToastUtils.showToast(getActivity(), "请阅读并同意《示例平台增值服务协议》");
                    return;
                }

                // This local Intent hides the data field of the same name.
                Intent data = new Intent();
                data.putExtra("type", payPriceType);

                data.putExtra("selectedPrice", selectedPrice);
                // couponId is put as a Long extra, so the receiving screen must read it as a long.
                data.putExtra("couponId", couponId);

                data.putExtra("weixinCode", wx);
                startActivity(data.setClass(getActivity(), WxmpPayActivity.class));
                // The host activity is finished right after the payment screen starts, so going
                // back from payment does not return to it.
                getActivity().finish();
                break;
        }

    }

    /**
     * Must be called before the view is created for the code to show in tv_wx. The value is also
     * sent as "weixinCode" when paying.
     */
    public void setData(String s) {
        this.wx = s;
    }

    void tv_pay() {
        if (!mCheckbox.isChecked()) {
            ToastUtils.showToast(getActivity(), "请阅读并同意《示例平台增值服务协议》");
            return;
        }
        lister.goWebUrl();
        dismiss();

    }

    public void setOnclickLister(MyOnclickLister s) {
        this.lister = s;
    }

    public interface MyOnclickLister {
        void goWebUrl();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dialog_wxmp_gen_pay;
    }

    @Override
    protected boolean isBottom() {
        return true;
    }
}
