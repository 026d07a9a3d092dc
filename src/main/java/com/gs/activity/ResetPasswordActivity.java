/*
 * Drives the password reset in two user steps. The code button validates the number, shows the
 * loading dialog and chains two server calls, getEncryKey then getVcode, and each failure path
 * dismisses the dialog; only a successful getVcode starts the timer that locks the button. The
 * commit button checks the number, code and password locally before calling resetPassword, whose
 * success returns to LoginActivity. The loading dialog and the timer are shared by all these paths
 * and released in onDestroy.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ModeCode;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.RSAEncrypt;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

/**
 * 忘记密码: the phone number gets an SMS code (same key-then-code flow as registration, with the
 * reset type), then the new password is set. LoginActivity finishes itself before opening this
 * screen, so both leaving and a successful reset go back to the login screen.
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Type sent with the SMS code request: "1" registers, "2" resets the password, "3" is the pay
     * password.
     */
    private static final String CODE_TYPE_RESET = "2";

    /**
     * Alias of the activity used inside the anonymous callbacks, where this would refer to the
     * callback object.
     */
    private Context mContext = this;

    private ImageView mBackIv;
    private TextView mTitleTv;
    private EditText mMobileEt;
    private EditText mVcodeEt;
    private Button mVcodeBtn;
    private EditText mPasswordEt;
    private CheckBox mEyeCb;
    private Button mCommitBtn;

    private LoadingProgress mLoadingUtils;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        initView();
    }

    private void initView() {
        mBackIv = (ImageView) findViewById(R.id.actionbar_img_left);
        mTitleTv = (TextView) findViewById(R.id.actionbar_tv_title);
        mMobileEt = (EditText) findViewById(R.id.reset_et_mobile);
        mVcodeEt = (EditText) findViewById(R.id.reset_et_vcode);
        mVcodeBtn = (Button) findViewById(R.id.reset_btn_vcode);
        mPasswordEt = (EditText) findViewById(R.id.reset_et_password);
        mEyeCb = (CheckBox) findViewById(R.id.reset_eye_cb);
        mCommitBtn = (Button) findViewById(R.id.reset_btn_commit);

        mLoadingUtils = new LoadingProgress(this);
        mBackIv.setImageResource(com.go.chatlib.R.mipmap.ic_back);
        mTitleTv.setText("忘记密码");

        mBackIv.setOnClickListener(this);
        mVcodeBtn.setOnClickListener(this);
        mCommitBtn.setOnClickListener(this);

        // 60 s before another code can be requested, ticking once a second.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled on every tick and enabled again only in onFinish, so it
                // stays locked for the whole countdown.
                mVcodeBtn.setEnabled(false);
                mVcodeBtn.setBackgroundResource(R.color.color_cccccc);
                mVcodeBtn.setText(new StringBuffer().append(millisUntilFinished / 1000).append(getResources().getString(R.string.register_codeText1)));
            }

            @Override
            public void onFinish() {
                mVcodeBtn.setEnabled(true);
                mVcodeBtn.setBackgroundResource(R.color.color_primary);
                mVcodeBtn.setText(getResources().getString(R.string.btn_get_vcode));
            }
        };

        mEyeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPasswordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // After each switch of input type the cursor is put back at the end of the text,
                // so typing continues after the last character.
                mPasswordEt.setSelection(mPasswordEt.getText().length());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                backToLogin();
                break;
            case R.id.reset_btn_vcode://获取密钥，再获取验证码
                String phone = mMobileEt.getText().toString();
                // The empty check comes first so an empty field gets its own message instead of
                // the invalid-number warning.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.register_toast_text4));
                    return;
                }
                if (!CalculateUtils.isMobileNO(phone)) {
                    ToastUtils.showToast(mContext, getString(R.string.warning));
                    return;
                }
                // The dialog stays up across both chained requests; whichever callback ends the
                // chain, success or failure, dismisses it.
                showLoading();
                getEncryKey(phone);
                break;
            case R.id.reset_btn_commit:
                commit();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: number format,
     * code present, password present, then the password mix; here the number gets only the
     * isMobileNO check, with no separate empty check.
     */
    private void commit() {
        String mobile = mMobileEt.getText().toString();
        String vcode = mVcodeEt.getText().toString();
        String password = mPasswordEt.getText().toString();
        if (!CalculateUtils.isMobileNO(mobile)) {
            ToastUtils.showToast(mContext, getString(R.string.warning));
            return;
        }
        if (TextUtils.isEmpty(vcode)) {
            ToastUtils.showToast(mContext, getString(R.string.register_toast_toast9));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.register_toast_text1));
            return;
        }
        // Same rule as registration: letters only or digits only is refused.
        if (CalculateUtils.check(password) || CalculateUtils.isNumeric(password)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.register_password_hit));
            return;
        }
        showLoading();
        // The screen is left only on success; on failure the entered values stay so the user can
        // correct them and retry.
        JDDataModel.resetPassword(mobile, password, vcode, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                dismissLoading();
                ToastUtils.showToast(mContext, "密码重置成功，请重新登录");
                backToLogin();
            }

            @Override
            public void onFailure(String errMsg) {
                dismissLoading();
                ToastUtils.showToast(mContext, errMsg);
            }
        });
    }

    //获取密钥
    private void getEncryKey(final String phone) {
        // First step of the code request: fetches a key from the server, encrypts it with
        // RSAEncrypt.encryptByPrivateKey and hands the result to getVcode; a failed fetch ends the
        // chain with a toast and closes the dialog.
        JDDataModel.getEncryptionKey("0", new ResponseCallback<String>() {
            @Override
            public void onSuccess(String key) {
                try {
                    key = RSAEncrypt.encryptByPrivateKey(key, "YOUR_RSA_PRIVATE_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getVcode(phone, key);
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtils.showToast(mContext, errMsg);
                dismissLoading();
            }
        });
    }

    //获取验证码
    private void getVcode(String phone, String encryValue) {
        // Sends the number, the reset type, the encrypted key and the value of getPhoneSign
        // together in one request.
        JDDataModel.fetchRegiterCode(phone, CODE_TYPE_RESET, encryValue, getPhoneSign(), new ResponseCallback<ModeCode>() {
            @Override
            public void onSuccess(ModeCode data) {
                // The countdown starts only once the server accepted the request.
                timer.start();
                dismissLoading();
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtils.showToast(mContext, errMsg);
                dismissLoading();
            }
        });
    }

    /**
     * The isShowing guards make repeated show or dismiss calls from the chained callbacks do
     * nothing instead of acting twice.
     */
    private void showLoading() {
        if (mLoadingUtils != null && !mLoadingUtils.isShowing()) {
            mLoadingUtils.show();
        }
    }

    private void dismissLoading() {
        if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
            mLoadingUtils.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        backToLogin();
    }

    private void backToLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick from touching the button after the activity is gone,
        // and dismissing the dialog keeps it from outliving its window.
        if (timer != null) {
            timer.cancel();
        }
        dismissLoading();
        super.onDestroy();
    }
}
