/*
 * Asks the server to send a verification code to a phone number, then passes the typed code on to
 * PayPwdFindActivity. Pressing the code button validates the number, shows a loading dialog and
 * calls getEncryKey, whose fetched value is RSA-encrypted and handed to getvcode for the code
 * request; each failure callback toasts the server message and hides the dialog. A successful
 * request starts a 60-second countdown that keeps the button disabled. The next button only checks
 * that a code was typed before forwarding it under the "phone_vcode" extra and closing.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ModeCode;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.RSAEncrypt;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

public class PayPwdCreateActivity extends BaseActivity {
    private Context mContext;
    private LoadingProgress mLoadingUtils;
    private CountDownTimer timer;
    private int step;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mActionTitletv;

    @BindView(R.id.actionbar_tv_right)
    TextView actionbarTvRight;


    @BindView(R.id.alter_trade_pwd_phone)
    EditText alterTradePwdPhone;

    @BindView(R.id.phone_num_ll)
    LinearLayout phoneNumLl;


    @BindView(R.id.alter_trade_pwd_vcode_et)
    EditText alterTradePwdVcodeEt;

    /**
     * One handler serves the back arrow, the code button and the next button, told apart by view
     * id.
     */
    @OnClick({R.id.actionbar_img_left, R.id.alter_trade_pwd_getvcode_btn, R.id.alt_trade_pwd_next_btn})
    public void onClick(View v) {
        String phone;
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.alter_trade_pwd_getvcode_btn:
                phone = alterTradePwdPhone.getText().toString();
                // An empty field and a number rejected by CalculateUtils.isMobileNO get separate
                // toasts, and neither reaches the network.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.register_toast_text4));
                } else if (!CalculateUtils.isMobileNO(phone)) {
                    ToastUtils.showToast(this, getString(R.string.warning));

                } else {
                    if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
                        mLoadingUtils.show();
                    }
                    getEncryKey();
                }
                break;

            case R.id.alt_trade_pwd_next_btn:
                String vcodeStr = alterTradePwdVcodeEt.getText().toString();
                if (vcodeStr.isEmpty()) {
                    ToastUtils.showToast(mContext, "请输入验证码");
                    return;
                }
                // The code is not checked here; PayPwdFindActivity sends it along with the new
                // password.
                Intent setPayIntent = new Intent(mContext, PayPwdFindActivity.class);
                setPayIntent.putExtra("phone_vcode", vcodeStr);
                startActivity(setPayIntent);
                finish();
                break;
        }

    }
    @BindView(R.id.verification_ll)
    LinearLayout verificationLl;

    @BindView(R.id.alter_trade_pwd_getvcode_btn)
    Button alterTradePwdGetvcodeBtn;
    @BindView(R.id.alt_trade_pwd_next_btn)
    Button altTradePwdNextBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pay_pwd);
        mContext = this;
        ButterKnife.bind(this);
        initView();

    }


    private void initView() {
        mActionTitletv.setText("设置交易密码");
        mLoadingUtils = new LoadingProgress(mContext);
        step = 1;
        // Counts down 60000 ms in 1000 ms ticks, and each tick shows the whole seconds left: for
        // example, 42500 ms gives 42 followed by the register_codeText1 string. onFinish restores
        // the enabled button, its primary colour and its label. Nothing starts the timer until
        // getvcode succeeds.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                alterTradePwdGetvcodeBtn.setEnabled(false);
                alterTradePwdGetvcodeBtn.setBackgroundResource(R.color.color_cccccc);
                alterTradePwdGetvcodeBtn.setText(new StringBuffer().append(millisUntilFinished / 1000)
                        .append(getResources().getString(R.string.register_codeText1)));
            }

            @Override
            public void onFinish() {
                alterTradePwdGetvcodeBtn.setEnabled(true);
                alterTradePwdGetvcodeBtn.setBackgroundResource(R.color.color_primary);
                alterTradePwdGetvcodeBtn.setText(getResources().getString(R.string.btn_get_vcode));
            }
        };


    }


    private void getvcode(String encrptrty) {
        // Reads the phone field again at request time rather than reusing the value checked in
        // onClick.
        JDDataModel.fetchRegiterCode(alterTradePwdPhone.getText().toString(), "3", encrptrty, getPhoneSign(), new ResponseCallback<ModeCode>() {
            @Override
            public void onSuccess(ModeCode data) {
                // The countdown starts only on success, so a failed request leaves the button
                // usable for an immediate retry.
                timer.start();//获取验证码成功
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(mContext, errorMsg);
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }
        });
    }


    /**
     * First step of the code request: it fetches a key value and chains into getvcode only from
     * its success callback.
     */
    private void getEncryKey() {
        JDDataModel.getEncryptionKey("0", new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // If encryption throws, the trace is printed and data still holds the fetched
                // value, which is then passed to getvcode unchanged.
                try {
                    data = RSAEncrypt.encryptByPrivateKey(data, "YOUR_RSA_PRIVATE_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getvcode(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(mContext, errorMsg);
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }
        });
    }

}
