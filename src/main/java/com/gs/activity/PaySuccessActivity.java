/*
 * Shows the result of a finished payment, read from a PaySuccessCode parcel in the launching
 * intent under "paySuccessCode", and lets the user move on. onCreate inflates the layout, binds
 * the views, reads the parcel and fills the text fields. onClick then closes the screen, opens the
 * bill list, or opens the bill details for the parcel's order id.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.model.models.PaySuccessCode;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;

/**
 * 支付成功界面
 */
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.pay_amount)
    TextView mPayAmount;
    @BindView(R.id.pay_order_no)
    TextView mPayOrderNo;
    @BindView(R.id.pay_title)
    TextView mPayTitle;
    @BindView(R.id.pay_price)
    TextView mPayPrice;
    @BindView(R.id.pay_num)
    TextView mPayNum;


    Context mContext = this;
    private PaySuccessCode mPaySuccessCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_s);
        ButterKnife.bind(this);
        // The parcel is kept in a field because onClick needs its order id later.
        mPaySuccessCode = getIntent().getParcelableExtra("paySuccessCode");
        initView(mPaySuccessCode);
    }

    private void initView(PaySuccessCode mPaySuccessCode) {
        mPayAmount.setText(mPaySuccessCode.getPayAmount()+"元");
        mPayOrderNo.setText(mPaySuccessCode.getOrderNum());
        mPayTitle.setText(mPaySuccessCode.getTitle());
        // Price and quantity both use the price unit, but only the price has a slash. For example,
        // price 30, quantity 2 and unit "kg" give "30/kg" and "2kg".
        mPayPrice.setText(mPaySuccessCode.getPrice()+"/"+mPaySuccessCode.getPriceUnit());
        mPayNum .setText(mPaySuccessCode.getPriceNum()+""+mPaySuccessCode.getPriceUnit());
    }

    /**
     * Every branch calls finish(), so pressing back on the bill list or details screen does not
     * return here.
     */
    @OnClick({R.id.actionbar_img_left, R.id.order_list, R.id.order_details})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.order_list:
                Intent orderListintent = new Intent(mContext,BillManagerActivity.class);
                startActivity(orderListintent);
                finish();
                break;
            case R.id.order_details:
                Intent intent = new Intent(mContext,BillBuyDetailsActivity.class);
                intent.putExtra("order_id",mPaySuccessCode.getOrderId());
                startActivity(intent);
                finish();
                break;

        }
    }

}
