/*
 * Registration screen, where the user enters a mobile number, password, verification code and an
 * optional invitation code, and must tick the agreement checkbox. Requesting a code validates the
 * number and then chains three server calls: fetch an encryption key, RSA-encrypt it, then request
 * the code with the result, with a 60-second button countdown once that succeeds. Registering
 * validates the form and calls the register endpoint; on success it logs in with the same
 * credentials. Login then saves the push alias, posts a login event, restarts the chat websocket
 * service, opens MainActivity and closes this screen. One loading dialog is shown before each
 * chain and dismissed at its last step or on any failure.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.EventbusInfo;
import com.renvalor.model.models.ModeCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.RSAEncrypt;
import com.gs.base.BaseActivity;
import com.gs.jpush.MyJPushInit;
import com.gs.util.LoadingProgress;
import com.gs.util.SharedPreferencesManage;
import com.gs.util.ToastUtils;
import com.gs.websocket.ChatWebSocketClient;
import com.gs.websocket.ChatWebsocketService;

import java.util.LinkedHashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统注册
 */
public class RegisterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * This activity itself, used as the Context inside callbacks where this would mean the
     * anonymous callback.
     */
    private Context mContext = this;

    @BindView(R.id.actionbar_img_left)
    ImageView left;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView title;
    @BindView(R.id.register_et_mobile)
    EditText mobile;
    @BindView(R.id.register_et_password)
    EditText mPassword;
    @BindView(R.id.register_et_vcode)
    EditText mVcode;
    @BindView(R.id.register_btn_vcode)
    Button mVcode_btn;
    @BindView(R.id.invitation_code)
    EditText mInvitationCodeEt;//邀请码
    @BindView(R.id.register_tv_agreenment)
    TextView mRegisterAgreementTv;//注册协议
    @BindView(R.id.eye_cb)
    CheckBox mEyeCb;//"显示、隐藏"切换密码按钮
    @BindView(com.go.chatlib.R.id.checkbox)
    CheckBox mCheckbox;//协议选项框
    /**
     * A single dialog shared by the code-request chain and the register-then-login chain; each
     * chain's final callback or any failure callback dismisses it.
     */
    public LoadingProgress mLoadingUtils;
    private CountDownTimer mtime;
    /**
     * Created once in inieview and started only when a code request succeeds, so failed requests
     * leave the button usable.
     */
    private CountDownTimer timer;
    /**
     * Mirrors the agreement checkbox via onCheckedChanged; the register button refuses to proceed
     * while it is false.
     */
    private Boolean isCheck = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before inieview, which dereferences the bound views.
        ButterKnife.bind(this);//初始化ButterKnife
        inieview();

    }

    private void inieview() {
        mLoadingUtils = new LoadingProgress(this);
        left.setImageResource(com.go.chatlib.R.mipmap.ic_back);
        title.setText(R.string.register_title);

        mCheckbox.setOnCheckedChangeListener(this);
        // setChecked only calls the listener when the state actually changes, so isCheck is also
        // reset directly below to guarantee it starts false.
        mCheckbox.setChecked(false);
        isCheck = false;
        //初始化倒计时
        timer = new CountDownTimer(1 * 60000, 1000) {
            //每隔一秒回调一次onTick()方法

            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps the button disabled for the whole countdown. The label is whole seconds
                // left, rounded down by integer division, followed by a suffix string: for example
                // 42700 ms left shows 42.
                mVcode_btn.setEnabled(false);
                mVcode_btn.setBackgroundResource(R.color.color_cccccc);
                mVcode_btn.setText(new StringBuffer().append(millisUntilFinished / 1000).append(getResources().getString(R.string.register_codeText1)));
            }

            // 计时完毕时触发
            @Override
            public void onFinish() {
                // Restores the button's colour and label so another code can be requested.
                mVcode_btn.setEnabled(true);
                mVcode_btn.setBackgroundResource(R.color.color_primary);
                mVcode_btn.setText(getResources().getString(R.string.btn_get_vcode));
            }
        };

        mEyeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again with the text
                // class plus the password variation.
                if (isChecked) {
                    mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @OnClick({R.id.actionbar_img_left, R.id.register_tv_agreenment, R.id.privacy_tv_agreenment, R.id.register_btn_vcode, R.id.register_btn_register})
    public void onClick(View v) {
        // One handler serves all five IDs listed in the annotation; any other ID falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.actionbar_img_left://页面关闭，返回
                finish();
                break;
            case R.id.register_tv_agreenment://协议页面
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_REGISTER);
                break;
            case R.id.privacy_tv_agreenment://用户隐私协议页面
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_USERPRICAVY);
                break;

            case R.id.register_btn_vcode://获取密钥，并获取验证码
                String phone = mobile.getText().toString();
                // The empty check comes before the format check so each case gets its own message.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(RegisterActivity.this, getResources().getString(R.string.register_toast_text4));
                    return;
                }
                if (!CalculateUtils.isMobileNO(phone)) {
                    ToastUtils.showToast(RegisterActivity.this, getString(R.string.warning));
                    return;
                }
                // The dialog stays up until a failure in getEncryKey or getvcode, or success in
                // getvcode, dismisses it.
                if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
                    mLoadingUtils.show();
                }

                getEncryKey();
                break;

            case R.id.register_btn_register://勾选协议注册
                // The agreement check runs before any field validation, so an unticked box is
                // reported first even if the form is empty.
                if (!isCheck) {
                    ToastUtils.showToast(RegisterActivity.this, "请阅读并同意《用户协议》");
                    return;
                }
                String mobile1 = mobile.getText().toString();
                String vcode = mVcode.getText().toString();
                String password = mPassword.getText().toString();
                String mInvitationCode = mInvitationCodeEt.getText().toString();

                if (!CalculateUtils.isMobileNO(mobile1)) {
                    ToastUtils.showToast(RegisterActivity.this, getString(R.string.warning));
                    return;
                }
                if (TextUtils.isEmpty(vcode)) {
                    ToastUtils.showToast(RegisterActivity.this, getString(R.string.register_toast_toast9));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(RegisterActivity.this, getResources().getString(R.string.register_toast_text1));
                    return;
                }

                // The password is rejected when CalculateUtils.check reports true for it or when
                // it consists only of digits.
                if (CalculateUtils.check(password) || CalculateUtils.isNumeric(password)) {
                    ToastUtils.showToast(RegisterActivity.this, getResources().getString(R.string.register_password_hit));
                    return;
                }

                // The invitation code is passed unvalidated, so an empty one is allowed.
                register(mobile1, password, vcode, mInvitationCode);
                break;
        }
    }

    //注册
    private void register(final String mobile, final String password, String code, String mInvitationCode) {

        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        // The server's Boolean result is not inspected, so reaching onSuccess counts as
        // registered. The dialog is not dismissed here because login continues the same chain and
        // dismisses it.
        JDDataModel.register(mobile, password, code, mInvitationCode, getPhoneSign(), new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Hops to the UI thread before showing the toast and starting login.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(RegisterActivity.this, "恭喜，注册成功！");
                        login(mobile, password);
                    }
                });
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtils.showToast(RegisterActivity.this, errMsg);
                if (mLoadingUtils != null && mLoadingUtils.isShowing())
                    mLoadingUtils.dismiss();
            }
        });
    }

    //获取验证码
    private void getvcode(String code) {

        // Reads the mobile field again at request time rather than reusing the number validated in
        // onClick; code is the encrypted key from getEncryKey.
        JDDataModel.fetchRegiterCode(mobile.getText().toString(), "1", code, getPhoneSign(), new ResponseCallback<ModeCode>() {
            @Override
            public void onSuccess(ModeCode data) {
                // The countdown starts only here, after the server accepts the request.
                timer.start();
                if (mLoadingUtils != null && mLoadingUtils.isShowing())
                    mLoadingUtils.dismiss();
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtils.showToast(RegisterActivity.this, errMsg);
                if (mLoadingUtils != null && mLoadingUtils.isShowing())
                    mLoadingUtils.dismiss();
            }
        });

    }

    //获取密钥
    private void getEncryKey() {

        // The key returned by the server is encrypted before use. If encryption throws, key still
        // holds the raw server value and the code request proceeds with it.
        JDDataModel.getEncryptionKey("0", new ResponseCallback<String>() {
            @Override
            public void onSuccess(String key) {
                try {
                    key = RSAEncrypt.encryptByPrivateKey(key, "YOUR_RSA_PRIVATE_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getvcode(key);
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtils.showToast(RegisterActivity.this, errMsg);
                if (mLoadingUtils != null && mLoadingUtils.isShowing())
                    mLoadingUtils.dismiss();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The only place isCheck follows the agreement checkbox after initialisation.
        isCheck = isChecked;

    }

    private void login(String phone, final String password) {
        Log.i("LoginActivity", "getPhoneSign(） ===== " + getPhoneSign());
        JDDataModel.login(phone, password, getPhoneSign(), new ResponseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // Closes the dialog opened in register, ending that chain.
                if (mLoadingUtils != null && mLoadingUtils.isShowing())
                    mLoadingUtils.dismiss();

                //清空保存的“是否为通知列表”软件内通知，则变成非列表内的通知
                SharedPreferencesManage.getInstance(mContext).putSPBoolean(SharedPreferencesManage.IS_SHOW_NOTIFICAITON, false);

                // 保存用户JPush信息
                Set<String> aliasSet = new LinkedHashSet<>();
                aliasSet.add(user.getPhone());
                aliasSet.add(user.getUserId());

                // The phone number is the alias registered for push and also the value stored
                // under jpush_pending_alias; the string concatenation turns a null phone into the
                // text null.
                MyJPushInit.getInstance().registerPushAlias(getApplicationContext(), "" + user.getPhone());
                SharedPreferencesManage.getInstance(getApplicationContext()).putSPString("jpush_pending_alias", "" + user.getPhone());
                // Posts an EventbusInfo built with true to the default bus, so any registered
                // subscribers react to the login.
                EventBus.getDefault().post(new EventbusInfo(true));
                // Sent without waiting for its result, and its failure callback calls finish again
                // on a screen that is already closing.
                changePushType(0);
                // Closes the existing chat socket before starting the service, so the chat
                // connection is re-established under the new login.
                ChatWebSocketClient.closeWebSocket();
                startChatClientService();
                Intent mIntent = new Intent(mContext, MainActivity.class);
                startActivity(mIntent);
                // Finishing after starting MainActivity removes this screen from the back stack.
                finish();
            }

            @Override
            public void onFailure(String errMsg) {
                if (mLoadingUtils != null && mLoadingUtils.isShowing())
                    mLoadingUtils.dismiss();
                ToastUtils.showToast(mContext, errMsg);
            }
        });
    }

    //切换推送类型，失败时关闭页面
    private void changePushType(int needMsgPush) {
        // Success is ignored; only a failure has an effect, closing the page.
        JDDataModel.isNeedMsgPush(needMsgPush, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {

            }

            @Override
            public void onFailure(String errMsg) {
                finish();
            }
        });
    }


    // start the service
    private void startChatClientService() {
        // Started with the application-level startService on each login; this screen keeps no
        // handle to the service.
        startService(new Intent(mContext, ChatWebsocketService.class));
    }
}
