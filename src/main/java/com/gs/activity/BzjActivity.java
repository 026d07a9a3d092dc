/*
 * Deposit screen: shows the minimum deposit from Constant.DEPOSIT_PRICE1, opens the deposit
 * agreement article, and moves on to BZJPayActivity only once the agreement checkbox is ticked.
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

import com.renvalor.core.Constant;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.util.ToastUtils;

public class BzjActivity extends BaseActivity {
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    @BindView(com.go.chatlib.R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.tv_bzj_ye)
    TextView tv_bzj_ye;
    @BindView(R.id.btn_add_ad)
    LinearLayout btn_add_ad;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bzj);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        actionbarTvTitle.setText("保证金");
        // mContext is set here in onCreate, before any click handler can use it.
        mContext = this;
        tv_bzj_ye.setText("保证金余额至少" + Constant.DEPOSIT_PRICE1 + "元");
    }

    @OnClick({R.id.actionbar_img_left, R.id.register_tv_agreenment, R.id.btn_add_ad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.register_tv_agreenment:
                // Passes the agreement article type constant to getJDArticleType, which is
                // inherited from BaseActivity.
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_MJBZFUXY);
                break;
            case R.id.btn_add_ad:
                goPay();
                break;
        }
    }

    public void goPay() {
        // An unchecked box blocks payment with a toast. On success this screen finishes, so going
        // back from the pay screen does not return here.
        if (checkBox.isChecked()) {
            startActivity(new Intent().setClass(mContext, BZJPayActivity.class));
            finish();
        } else {
            ToastUtils.showToast(this, "请阅读并同意《趣批发增值服务协议》");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down finishes the activity. Every key, back included, returns false, and
        // super.onKeyDown is never called.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return false;
    }
}
