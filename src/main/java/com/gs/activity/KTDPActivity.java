/*
 * Shows the shop-opening purchase screen. If the current user already has an open shop, it shows
 * their avatar and expiry date and hides the tier list, agreement row and buy button; otherwise it
 * shows those and offers three price tiers read from Constant. Tapping a tier highlights it and
 * updates payPriceType, selectedPrice and the button label together. The buy button requires the
 * agreement checkbox, then starts KTDPPayActivity with the tier code and price as extras and
 * closes this screen.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.core.Constant;
import com.renvalor.model.parser.User;
import com.gs.base.BaseActivity;
import com.gs.util.ToastUtils;
import com.gs.util.UILUtils;
import com.gs.widget.CircleImageView;

public class KTDPActivity extends BaseActivity {
    @BindView(com.renvalor.nc.R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(com.renvalor.nc.R.id.btn_add_ad)
    Button btn_add_ad;
    @BindView(com.renvalor.nc.R.id.ll_zero)
    LinearLayout ll_zero;
    @BindView(com.renvalor.nc.R.id.ll_one)
    LinearLayout ll_one;
    @BindView(com.renvalor.nc.R.id.ll_two)
    LinearLayout ll_two;
    @BindView(com.renvalor.nc.R.id.tv_zero_price)
    TextView tv_zero_price;
    @BindView(com.renvalor.nc.R.id.tv_zero_hour)
    TextView tv_zero_hour;
    @BindView(com.renvalor.nc.R.id.tv_zero_old_price)
    TextView tv_zero_old_price;
    @BindView(com.renvalor.nc.R.id.tv_one_price)
    TextView tv_one_price;
    @BindView(com.renvalor.nc.R.id.tv_one_old_price)
    TextView tv_one_old_price;
    @BindView(com.renvalor.nc.R.id.tv_one_hour)
    TextView tv_one_hour;
    @BindView(com.renvalor.nc.R.id.tv_two_old_price)
    TextView tv_two_old_price;
    @BindView(com.renvalor.nc.R.id.tv_two_price)
    TextView tv_two_price;
    @BindView(com.renvalor.nc.R.id.tv_two_hour)
    TextView tv_two_hour;
    @BindView(com.renvalor.nc.R.id.ll_agree)
    LinearLayout ll_agree;
    @BindView(com.renvalor.nc.R.id.ll_price)
    LinearLayout ll_price;
    @BindView(com.renvalor.nc.R.id.top_expire_day)
    LinearLayout top_expire_day;
    @BindView(com.renvalor.nc.R.id.vip_expire_day)
    TextView vip_expire_day;
    @BindView(R.id.user_imgicon)
    CircleImageView UserHeadIv;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    /**
     * Set in initView and used for the agreement article and the pay intent; it is null until
     * initView runs.
     */
    private Context mContext;
    /**
     * payPriceType and selectedPrice must stay paired. Each tier click sets both, and goPay sends
     * them as "type" and "selectedPrice". The defaults match the first tier.
     */
    private String payPriceType = "STRENGTHE_PRICE1";
    private String selectedPrice = "0";
    private int jumpType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_ktdp);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        actionbarTvTitle.setText("开通店铺");

        //是否已开通店铺，1是
        if (User.getUser().getOpenShop() == 1) {
            UILUtils.displayImage(User.getUser().getImage(), UserHeadIv, 2);
            // Shows the stored expiry date followed by an expiry suffix. The text is set only in
            // this branch.
            vip_expire_day.setText(User.getUser().getOpenShopExpirationDate() + "到期");
            top_expire_day.setVisibility(View.VISIBLE);
            ll_agree.setVisibility(View.GONE);
            btn_add_ad.setVisibility(View.GONE);
            ll_price.setVisibility(View.GONE);

        } else {
            top_expire_day.setVisibility(View.GONE);
            ll_agree.setVisibility(View.VISIBLE);
            btn_add_ad.setVisibility(View.VISIBLE);
            ll_price.setVisibility(View.VISIBLE);

        }
        mContext = this;
        // Runs in both branches, so the first tier is preselected and the button label is set even
        // when the button is hidden. Example: if STRENGTHE_PRICE1 were "99", the label would read
        // "99元开通".
        selectedPrice = Constant.STRENGTHE_PRICE1;
        btn_add_ad.setText(selectedPrice + "元开通");
        // Each row shows a tier's current price and its original price from the paired Constant
        // entries (PRICE1 with ORIGINAL_PRICE1, and so on).
        tv_zero_price.setText("￥" + Constant.STRENGTHE_PRICE1 + "元");
        tv_zero_old_price.setText("原价" + Constant.STRENGTHE_ORIGINAL_PRICE1);
        tv_one_price.setText("￥" + Constant.STRENGTHE_PRICE2 + "元");
        tv_one_old_price.setText("原价" + Constant.STRENGTHE_ORIGINAL_PRICE2);
        tv_two_price.setText("￥" + Constant.STRENGTHE_PRICE3 + "元");
        tv_two_old_price.setText("原价" + Constant.STRENGTHE_ORIGINAL_PRICE3);
    }

    @OnClick({com.renvalor.nc.R.id.actionbar_img_left, com.renvalor.nc.R.id.register_tv_agreenment, com.renvalor.nc.R.id.btn_add_ad
            , com.renvalor.nc.R.id.ll_zero, com.renvalor.nc.R.id.ll_one, com.renvalor.nc.R.id.ll_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.renvalor.nc.R.id.actionbar_img_left:
                finish();
                break;
            case com.renvalor.nc.R.id.register_tv_agreenment:
                // Passes the article type constant and this context to getJDArticleType.
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_ADVANCEAUTHEN);
                break;
            case com.renvalor.nc.R.id.btn_add_ad:
                goPay();
                break;
            case com.renvalor.nc.R.id.ll_zero:
                // The tapped row gets shape_white_blue2 and the other two get shape_white, so
                // exactly one row is highlighted after any tier click.
                ll_zero.setBackground(getResources().getDrawable(R.drawable.shape_white_blue2));
                ll_one.setBackground(getResources().getDrawable(R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(R.drawable.shape_white));

                payPriceType = "STRENGTHE_PRICE1";
                selectedPrice = Constant.STRENGTHE_PRICE1;
                btn_add_ad.setText(selectedPrice + "元开通");
                break;
            case com.renvalor.nc.R.id.ll_one:
                ll_one.setBackground(getResources().getDrawable(R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(R.drawable.shape_white));
                ll_two.setBackground(getResources().getDrawable(R.drawable.shape_white));

                payPriceType = "STRENGTHE_PRICE2";
                selectedPrice = Constant.STRENGTHE_PRICE2;
                btn_add_ad.setText(selectedPrice + "元开通");
                break;
            case com.renvalor.nc.R.id.ll_two:
                ll_two.setBackground(getResources().getDrawable(R.drawable.shape_white_blue2));
                ll_zero.setBackground(getResources().getDrawable(R.drawable.shape_white));
                ll_one.setBackground(getResources().getDrawable(R.drawable.shape_white));

                payPriceType = "STRENGTHE_PRICE3";
                selectedPrice = Constant.STRENGTHE_PRICE3;
                btn_add_ad.setText(selectedPrice + "元开通");
                break;
        }

    }

    public void goPay() {
        // The agreement is checked first. If the box is unchecked, the user gets a toast and stays
        // on this screen.
        if(!checkBox.isChecked()){
            ToastUtils.showToast(this, "请阅读并同意《示例商城增值服务协议》");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("type", payPriceType);
        intent.putExtra("selectedPrice", selectedPrice);
        // The extras use the keys "type" and "selectedPrice". finish() removes this screen, so
        // leaving the pay screen does not return here.
        startActivity(intent.setClass(mContext, KTDPPayActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back-key press closes the activity. The method returns false for every key, including
        // back.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
        }
        return false;
    }
}
