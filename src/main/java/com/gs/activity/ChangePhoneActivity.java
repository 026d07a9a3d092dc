/*
 * Changes the login phone number in two steps. A tap on the code button checks the number, fetches
 * a key, encrypts it with RSAEncrypt, requests an SMS code and starts a 60-second countdown once
 * the request succeeds. Commit checks the three fields and sends them to updatePhone; on success
 * it refreshes the cached user and closes. Every network step shows the shared loading dialog, and
 * each callback path dismisses it. The timer is built in onCreate, started only after a code is
 * sent, and cancelled in onDestroy.
 */
package com.gs.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ModeCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.RSAEncrypt;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

/**
 * 修改登录手机号 (账户与安全): the new number gets an SMS code (key first, then the code, as in
 * registration), and the current login password confirms the change. The new number is the login
 * name from then on.
 */
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Type sent with the SMS code request. The code goes to a number that has no account yet, as
     * for registration ("1").
     */
    private static final String CODE_TYPE_NEW_PHONE = "1";

    /**
     * The activity itself, used as the context for toasts inside the network callbacks.
     */
    private Context mContext = this;

    private EditText mPhoneEt;
    private EditText mVcodeEt;
    private Button mVcodeBtn;
    private EditText mPasswordEt;

    private LoadingProgress mLoadingUtils;
    /**
     * Built once in onCreate and started only from getVcode's success callback.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ImageView back = (ImageView) findViewById(R.id.actionbar_img_left);
        TextView title = (TextView) findViewById(R.id.actionbar_tv_title);
        TextView current = (TextView) findViewById(R.id.change_phone_tv_current);
        mPhoneEt = (EditText) findViewById(R.id.change_phone_et_mobile);
        mVcodeEt = (EditText) findViewById(R.id.change_phone_et_vcode);
        mVcodeBtn = (Button) findViewById(R.id.change_phone_btn_vcode);
        mPasswordEt = (EditText) findViewById(R.id.change_phone_et_password);
        Button commit = (Button) findViewById(R.id.change_phone_btn_commit);

        mLoadingUtils = new LoadingProgress(this);
        title.setText("修改登录手机号");
        current.setText("当前手机号：" + CalculateUtils.subStringPhone(User.getUser().getPhone()));
        back.setOnClickListener(this);
        mVcodeBtn.setOnClickListener(this);
        commit.setOnClickListener(this);

        // 60 s before another code can be requested, ticking once a second.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick disables the button again and shows the whole seconds left, then
                // register_codeText1; with 45000 ms left the text starts with 45.
                mVcodeBtn.setEnabled(false);
                mVcodeBtn.setBackgroundResource(R.color.color_cccccc);
                mVcodeBtn.setText(new StringBuffer().append(millisUntilFinished / 1000).append(getResources().getString(R.string.register_codeText1)));
            }

            @Override
            public void onFinish() {
                // The only place that enables the button again, after the full 60 s has passed.
                mVcodeBtn.setEnabled(true);
                mVcodeBtn.setBackgroundResource(R.color.color_primary);
                mVcodeBtn.setText(getResources().getString(R.string.btn_get_vcode));
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.change_phone_btn_vcode:
                // An empty number and a badly formed number get different toasts, and neither
                // sends a request.
                String phone = mPhoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.register_toast_text4));
                    return;
                }
                if (!CalculateUtils.isMobileNO(phone)) {
                    ToastUtils.showToast(mContext, getString(R.string.warning));
                    return;
                }
                // The dialog stays up through both requests; getVcode's callbacks dismiss it, or
                // the key request's failure callback does.
                showLoading();
                getEncryKey(phone);
                break;
            case R.id.change_phone_btn_commit:
                commit();
                break;
        }
    }

    private void commit() {
        final String phone = mPhoneEt.getText().toString();
        String vcode = mVcodeEt.getText().toString();
        String password = mPasswordEt.getText().toString();
        // The checks run in this order: number, code, password; the first failing one shows its
        // toast and stops the commit.
        if (!CalculateUtils.isMobileNO(phone)) {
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
        showLoading();
        // The arguments are in the order phone, password, code, which differs from the order of
        // the fields on screen.
        JDDataModel.updatePhone(phone, password, vcode, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                dismissLoading();
                // The toast is shown before the user refresh and the finish, so it still appears
                // after the activity closes.
                ToastUtils.showToast(mContext, "手机号修改成功");
                // The cached user still holds the old number; read it again.
                User.getUser().updateUserInfo();
                finish();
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
        JDDataModel.getEncryptionKey("0", new ResponseCallback<String>() {
            @Override
            public void onSuccess(String key) {
                // If encryption throws, the stack trace is printed and the key is passed on as
                // received, so the code request is sent either way.
                try {
                    key = RSAEncrypt.encryptByPrivateKey(key, "YOUR_RSA_PRIVATE_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // getVcode is called only from here, so every code request follows a new key
                // fetch.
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
        // The number goes with CODE_TYPE_NEW_PHONE, the encrypted key and the value of
        // getPhoneSign.
        JDDataModel.fetchRegiterCode(phone, CODE_TYPE_NEW_PHONE, encryValue, getPhoneSign(), new ResponseCallback<ModeCode>() {
            @Override
            public void onSuccess(ModeCode data) {
                // The countdown starts only after the server accepts the request, so after a
                // failure the button can be tapped again at once.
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
     * The isShowing check makes a second show call do nothing, for example after a second tap
     * while a request is still pending.
     */
    private void showLoading() {
        if (mLoadingUtils != null && !mLoadingUtils.isShowing()) {
            mLoadingUtils.show();
        }
    }

    private void dismissLoading() {
        // The isShowing check also makes repeat dismiss calls harmless, such as the one in
        // onDestroy after a callback has already dismissed.
        if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
            mLoadingUtils.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from changing the button after the activity is gone, and the
        // dialog is dismissed so it does not outlive the activity's window.
        if (timer != null) {
            timer.cancel();
        }
        dismissLoading();
        super.onDestroy();
    }
}
