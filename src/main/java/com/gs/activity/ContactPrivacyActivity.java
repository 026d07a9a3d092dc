/*
 * Serves two settings screens chosen by the intent's "type" extra: 1 shows push notification
 * settings, any other value the privacy screen with allow-calls and smart-matching toggles.
 * initView sets the texts for the chosen screen, then for a logged-in user fills the checkboxes
 * from the cached User or, for calls, from a server query. Listeners attached afterwards send each
 * toggle to the server through JDDataModel, and a toggle without a logged-in user opens
 * LoginActivity instead. One checkbox, mCheckBox, is shared by both screens and means calls or
 * notifications depending on type.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.util.ToastUtils;

/**
 * 推送通知及隐私的设置页面
 */
public class ContactPrivacyActivity extends BaseActivity {
    /**
     * Defaults to 0 when the extra is missing, so the privacy screen is the fallback.
     */
    private int type; //1为推送通知设置 0为隐私设置

    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title) TextView actionbarTvTitle;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;//顶部提示
    @BindView(R.id.tv_allowed)
    TextView tv_allowed; //属性 允许给我打电话 推送通知设置
    @BindView(com.go.chatlib.R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.checkbox_advice)
    CheckBox checkbox_advice; //接收智能匹配 隐私使用
    @BindView(R.id.ll_advice)
    LinearLayout ll_advice;//智能匹配布局 推送通知无用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_privacy);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        actionbarImgLeft.setImageResource(com.go.chatlib.R.mipmap.ic_back);
        if (type == 1) {
            tv_head_title.setText("你可能会错过重要商机，点击开启消息通知");
            tv_allowed.setText("推送通知设置");
            actionbarTvTitle.setText("推送通知设置");
            ll_advice.setVisibility(View.GONE);
        } else {
            tv_head_title.setText("联系设置");
            tv_allowed.setText("允许给我打电话");
            actionbarTvTitle.setText("隐私设置");
            ll_advice.setVisibility(View.VISIBLE);
        }
        // Without a logged-in user the checkboxes keep their layout defaults and no server query
        // is made.
        if (User.getUser() != null && User.getUser().isLogin()) {

            if (type == 0) {
                isAllowCalls(User.getUser().getUserId()); // 该账号是否允许打电话给其他的用户
                // An intelligent type of 0 leaves matching unchecked; any other value checks it.
                if (User.getUser().getIntelligentType() == 0) {
                    checkbox_advice.setChecked(false);
                } else {
                    checkbox_advice.setChecked(true);
                }

            } else {
                if (User.getUser().getPushType() == 0) { //不接收通知
                    mCheckBox.setChecked(false);
                    tv_head_title.setTextColor(getResources().getColor(R.color.red));
                    tv_head_title.setText("你可能会错过重要商机，点击开启消息通知");
                } else {
                    mCheckBox.setChecked(true);
                    tv_head_title.setTextColor(getResources().getColor(R.color.color_808080));
                    tv_head_title.setText("有重要商机和行情消息时通知我");
                }
            }
        }

        // These listeners are attached after the synchronous setChecked calls above, so filling in
        // the cached values does not send updates.
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (User.getUser() != null && User.getUser().isLogin()) {
                if (isChecked) {
                    if (type == 0) {
                        // The calls toggle is inverted: checked sends 0 and unchecked sends 1,
                        // while the notify and advice toggles send 1 for checked.
                        setAllowCalls(0); // 设置允许打电话
                    } else {
                        setAllowNotify(1); //设置接收通知
                    }
                } else {
                    if (type == 0) {
                        setAllowCalls(1); // 设置不允许打电话
                    } else {
                        setAllowNotify(0); //设置拒绝通知
                    }
                }
            } else {
                // Toggling while logged out sends nothing and opens the login screen.
                startActivity(new Intent().setClass(ContactPrivacyActivity.this, LoginActivity.class));
            }
        });

        checkbox_advice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (User.getUser() != null && User.getUser().isLogin()) {
                if (isChecked) {
                    setAllowAdvice(1); // 设置接受智能建议的订阅
                } else {
                    setAllowAdvice(0); // 设置拒绝智能建议的订阅
                }
            } else {
                startActivity(new Intent().setClass(ContactPrivacyActivity.this, LoginActivity.class));
            }
        });
    }

    @OnClick({R.id.actionbar_img_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
        }
    }

    /**
     * 是否允许打电话
     *
     */
    private void isAllowCalls(String userId) {
        JDDataModel.isAllowCalls(userId, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The server answer overwrites whatever state the checkbox had when the screen
                // opened.
                mCheckBox.setChecked(aBoolean);
                Log.i("ContactPrivacyActivity","aBoolean === " + aBoolean);
            }

            // A failed query is ignored, leaving the checkbox at its layout default.
            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 允许打电话
     * @param isAllow
     */
    private void setAllowCalls(int isAllow) {
        // Success changes nothing on screen; on failure only a toast appears and the checkbox
        // keeps the state the user chose.
        JDDataModel.updateAllowCalls(isAllow, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(ContactPrivacyActivity.this, msg);
            }
        });
    }

    /**
     * 设置接收通知
     * @param type
     */
    private void setAllowNotify(final int type) {
        JDDataModel.updatePushType(type, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The header text and colour change only after the server accepts the new push
                // setting.
                if (type == 1) {
                    tv_head_title.setTextColor(getResources().getColor(R.color.color_808080));
                    tv_head_title.setText("有重要商机和行情消息时通知我");
                } else {
                    tv_head_title.setTextColor(getResources().getColor(R.color.red));
                    tv_head_title.setText("你可能会错过重要商机，点击开启消息通知");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(ContactPrivacyActivity.this, msg);
            }
        });
    }

    /**
     * 设置允许智能建议功能使用该账号
     * @param isAllow
     */
    private void setAllowAdvice(int isAllow) {
        JDDataModel.updateAdvice(isAllow, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(ContactPrivacyActivity.this, msg);
            }
        });

    }
}
