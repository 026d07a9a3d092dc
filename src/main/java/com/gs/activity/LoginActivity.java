/*
 * Login screen. It shows the title, ties an agreement checkbox to isCheck, and lets an eye
 * checkbox switch the password field between masked and visible text. When
 * Constant.isTestEnvironment() is true, a row of buttons appears that fill fixed credentials and
 * tick the agreement. onClick recreates the spinner, then routes clicks to the article pages, the
 * reset and register screens, or login(). login validates the fields and calls JDDataModel.login.
 * Its success callback registers a push alias, posts login events on EventBus, restarts the chat
 * service and closes the screen.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.go.chatlib.util.StatusBarUtil;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.EventbusInfo;
import com.renvalor.model.info.LoginSuccessInfo;
import com.renvalor.model.parser.User;
import com.renvalor.utils.StringUtil;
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

public class LoginActivity extends BaseActivity implements PopupWindow.OnDismissListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(com.renvalor.nc.R.id.eye_cb)
    CheckBox mEyeCb;
    private Context mContext = this;
    @BindView(com.renvalor.nc.R.id.ll_test_buttons)
    View mLlTestButtons;
    @BindView(com.renvalor.nc.R.id.login_et_password)
    EditText mPassword_edt;
    @BindView(com.renvalor.nc.R.id.login_et_username)
    EditText mUserName_edt;
    private LoadingProgress mLoading;
    @BindView(R.id.actionbar_tv_title)
    TextView view_title;
    @BindView(com.renvalor.nc.R.id.login_btn_reset_password)
    TextView mRestPassword;
    /**
     * Mirrors mCheckbox through onCheckedChanged, and login() refuses to proceed while it is
     * false.
     */
    private Boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_login);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        view_title.setText(com.renvalor.nc.R.string.login_title);
        mCheckbox.setOnCheckedChangeListener(this);
        // setChecked(false) fires no callback when the box is already unchecked, so isCheck is
        // also reset directly.
        mCheckbox.setChecked(false);
        isCheck = false;
        mEyeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isShow) {
                if (isShow) {
                    // The visible-password variation shows plain characters. The class-text plus
                    // password-variation pair masks them again.
                    mPassword_edt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mPassword_edt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        if (mLlTestButtons == null) {
            mLlTestButtons = findViewById(com.renvalor.nc.R.id.ll_test_buttons);
        }
        // The test row is shown only in the test environment. Elsewhere it is set to GONE so it
        // takes no layout space.
        boolean isDebug = Constant.isTestEnvironment();
        Log.i("LoginActivity", "isTestEnvironment = " + isDebug);
        if (mLlTestButtons != null) {
            mLlTestButtons.setVisibility(isDebug ? View.VISIBLE : View.GONE);
        }
        View btnTestQYM = findViewById(com.renvalor.nc.R.id.btn_test_qym);
        if (btnTestQYM != null) {
            // Fills the first test account and ticks the agreement. Ticking the box also sets
            // isCheck through onCheckedChanged, so login() can be pressed at once.
            btnTestQYM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUserName_edt.setText("13800000001");
                    mPassword_edt.setText("TEST_PASSWORD_1");
                    // setSelection with the text length puts the cursor at the end of the filled
                    // text.
                    mUserName_edt.setSelection(mUserName_edt.getText().length());
                    mPassword_edt.setSelection(mPassword_edt.getText().length());
                    mCheckbox.setChecked(true);
                }
            });
        }
        View btnTestXQE = findViewById(com.renvalor.nc.R.id.btn_test_xyq);
        if (btnTestXQE != null) {
            btnTestXQE.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUserName_edt.setText("13800000002");
                    mPassword_edt.setText("TEST_PASSWORD_2");
                    mUserName_edt.setSelection(mUserName_edt.getText().length());
                    mPassword_edt.setSelection(mPassword_edt.getText().length());
                    mCheckbox.setChecked(true);
                }
            });
        }
    }

    /**
     * Each listed id is dispatched by the switch below. mLoading is created anew on every click
     * before the switch runs, so login() always uses the instance made for the current click.
     */
    @OnClick({2131689695, 2131690207, 2131690209, 2131690205, 2131690208, 2131689769, 2131690210, 2131690201,
            2131690202})
    public void onClick(View view) {
        Intent intent = new Intent();
        mLoading = new LoadingProgress(this);
        switch (view.getId()) {
            case com.renvalor.nc.R.id.actionbar_img_left:
                finish();
                break;
            case com.renvalor.nc.R.id.privacy_tv_agreenment:   //隐私政策
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_USERPRICAVY);
                break;
            case com.renvalor.nc.R.id.register_tv_agreenment:   //用户协议
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_REGISTER);
                break;
            case com.renvalor.nc.R.id.btn_test_qym:
                mUserName_edt.setText("13800000001");
                mPassword_edt.setText("TEST_PASSWORD_1");
                mUserName_edt.setSelection(mUserName_edt.getText().length());
                mPassword_edt.setSelection(mPassword_edt.getText().length());
                mCheckbox.setChecked(true);
                break;
            case com.renvalor.nc.R.id.btn_test_xyq:
                mUserName_edt.setText("13800000002");
                mPassword_edt.setText("TEST_PASSWORD_2");
                mUserName_edt.setSelection(mUserName_edt.getText().length());
                mPassword_edt.setSelection(mPassword_edt.getText().length());
                mCheckbox.setChecked(true);
                break;
            case com.renvalor.nc.R.id.login_btn_reset_password:   //重置密码
                // The reset screen replaces this one. The register screen is started without
                // finish(), so Back returns here.
                startActivity(intent.setClass(this, ResetPasswordActivity.class));
                finish();
                break;
            case com.renvalor.nc.R.id.login_btn_register:   //注册
                startActivity(intent.setClass(this, RegisterActivity.class));
                break;
            case com.renvalor.nc.R.id.login_btn_login:   //登陆
                login();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Checks run in order: empty username, then empty password, then an unticked agreement. Each
     * failure shows its own toast and returns before the spinner appears, and both fields are
     * trimmed first.
     */
    private void login() {
        String userName = mUserName_edt.getText().toString().trim();
        String password = mPassword_edt.getText().toString().trim();
        if (StringUtil.isEmpty(userName)) {
            ToastUtils.showToast(this, getString(com.renvalor.nc.R.string.Login_enterUserName));
            return;
        }
        if (StringUtil.isEmpty(password)) {
            ToastUtils.showToast(this, getString(com.renvalor.nc.R.string.Login_enterPasswordPlease));
            return;
        }
        if (isCheck == false) {
            ToastUtils.showToast(this, "请阅读并同意《用户协议》");
            return;
        }
        if (mLoading != null) {
            mLoading.show();
        }
        getPhoneSign();

        JDDataModel.login(userName, password, getPhoneSign(),
                new ResponseCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        if (mLoading.isShowing() && mLoading != null) {
                            mLoading.dismiss();
                        }
                        ToastUtils.showToast(LoginActivity.this, "登录成功！");
                        // The IS_SHOW_NOTIFICAITON preference is set to false on every successful
                        // login.
                        SharedPreferencesManage.getInstance(mContext).putSPBoolean(SharedPreferencesManage.IS_SHOW_NOTIFICAITON, false);
                        Set sets = new LinkedHashSet();
                        sets.add(user.getPhone());
                        sets.add(user.getUserId());
                        // Push alias is the user's phone number as a string.
                        MyJPushInit.getInstance().registerPushAlias(getApplicationContext(),user.getPhone() + "");
                        changePushType(0);
                        // Subscribers receive EventbusInfo(true) and then a LoginSuccessInfo
                        // carrying the new token. The existing chat socket is closed before
                        // ChatWebsocketService is started.
                        EventBus.getDefault().post(new EventbusInfo(true));
                        EventBus.getDefault().post(new LoginSuccessInfo(user.getToken()));
                        ChatWebSocketClient.closeWebSocket();
                        startChatClientService();
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mLoading.isShowing() && mLoading != null) {
                            mLoading.dismiss();
                        }
                        // Shows the server's message unchanged and leaves the screen open for
                        // another attempt.
                        ToastUtils.showToast(LoginActivity.this, message);
                    }
                });
    }

    private void startChatClientService() {
        Intent intent = new Intent(mContext, ChatWebsocketService.class);
        startService(intent);
    }

    /**
     * Sends the push preference to the server. The callback calls finish() whether the request
     * succeeds or fails, so the result never keeps the screen open.
     */
    private void changePushType(final int needType) {
        JDDataModel.isNeedMsgPush(needType, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                Log.i("LoginActivity", "LoginActivity===改变推送类型成功========="+needType);
                finish();
            }

            @Override
            public void onFailure(String message) {
               finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent for this screen, passing null as the view argument.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    /**
     * Only mCheckbox registers this activity as its listener, because the eye checkbox has its
     * own, so b always reflects the agreement box.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        isCheck = b;
    }

}
