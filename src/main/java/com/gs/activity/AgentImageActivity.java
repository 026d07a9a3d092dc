/*
 * Shows a single introduction image for the agent application. Tapping the image opens
 * AgentApplyActivity, passing on any coupon id and amount received from the caller, and closes
 * this screen. jumpType records where the screen was opened from: when it is 1, leaving through
 * the back icon or the back key first starts MainActivity. initView reads both extras once, from
 * onCreate.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.util.Utils;
import com.renvalor.core.Constant;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;

public class AgentImageActivity extends BaseActivity {

    /**
     * These stay null and 0 when the caller passes no "couponAmount" extra, and are forwarded with
     * those values.
     */
    String couponAmount = null;
    Long couponId = 0L;

    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.proxy_image)
    ImageView proxyImage;
    private Context mContext;
    /**
     * Stays 0 when the intent has no "jumpType" extra, so the exit paths then only finish this
     * screen.
     */
    private int jumpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_image);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        actionbarTvTitle.setText("申请代理");
        mContext = this;
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("jumpType")) {
            jumpType = intent.getIntExtra("jumpType", 1);//判断是从哪个界面跳转过来的，通过type判断
        }
        // The image URL is BASE_URL_IMG joined with PROXY_INTRODUCE_IMG.
        Utils.displayImage(Constant.URLs.BASE_URL_IMG + Constant.PROXY_INTRODUCE_IMG, proxyImage, 1);
        Intent intent1 = getIntent();
        if (intent1 != null && intent1.hasExtra("couponAmount")) {
            couponAmount = intent1.getStringExtra("couponAmount");
            // couponId is read only when couponAmount is present; otherwise it keeps its default
            // of 0.
            couponId = intent1.getLongExtra("couponId", 0);
        }
    }

    @OnClick({R.id.actionbar_img_left, R.id.proxy_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                Intent intent = new Intent();
                // With jumpType 1, MainActivity is started before this screen finishes; any other
                // value just closes the screen.
                if (jumpType == 1) {
                    startActivity(intent.setClass(mContext, MainActivity.class));
                }
                finish();
                break;
            case R.id.proxy_image:
                intent = new Intent();
                intent.putExtra("couponId", couponId);
                intent.putExtra("couponAmount", couponAmount);
                // The coupon extras are put on the intent even when they are null or 0.
                startActivity(intent.setClass(this, AgentApplyActivity.class));
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled on its press and follows the same path as the back icon; the
        // method returns false for every key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Intent intent = new Intent();
                if (jumpType == 1) {
                    startActivity(intent.setClass(mContext, MainActivity.class));
                }
                finish();
            }
        }
        return false;
    }
}
