/*
 * Shows the trade-password settings screen and keeps it in step with whether the user already has
 * a trade password. On every resume it shows a loading dialog and asks JDDataModel.isSetPassword.
 * The callback stores the answer in isSetPwd, switches set_pwd_tv between the forgot and set
 * captions, and hides the dialog. isSetPwd then gates the alter entry, while the retrieve entry
 * opens the create screen in either case. Until the first answer arrives isSetPwd is false, so
 * tapping alter only shows a toast.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

/**
 * 交易密码设置页面
 */

public class PaypwdSetActivity extends BaseActivity {
    /**
     * The title id comes from the chatlib R class and set_pwd_tv from the app's R class; both must
     * exist in activity_pay_pwd.
     */
    @BindView(R.id.actionbar_tv_title)
    TextView mActionTitletv;
    @BindView(com.renvalor.nc.R.id.set_pwd_tv)
    TextView mSetPwdTv;


    private Context mContext = this;

    /**
     * Last answer from the server; false before the first successful callback and left unchanged
     * when a request fails.
     */
    private boolean isSetPwd;


    LoadingProgress mLoadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_pay_pwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        mActionTitletv.setText("交易密码设置");

        // Built in onCreate, so it already exists when the first onResume query runs.
        mLoadding=new LoadingProgress(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queried on each resume so coming back from the create or alter screen refreshes both the
        // label and the alter gate.
        isSetPwd();

    }

    @OnClick({com.renvalor.nc.R.id.actionbar_tv_left, com.renvalor.nc.R.id.paypwd_alter_ll,
            com.renvalor.nc.R.id.paypwd_retrieve_ll})
    public void onClick(View view) {
        switch (view.getId()) {

            case com.renvalor.nc.R.id.actionbar_tv_left:
                finish();
                break;
            case com.renvalor.nc.R.id.paypwd_alter_ll:
                // Uses the cached answer; if the query is still pending or failed, the previous
                // value decides.
                if (isSetPwd) {
                    startActivity(new Intent(mContext, PayPwdAlterActivity.class));
                } else {
                    ToastUtils.showToast(mContext, "请先设置交易密码");
                }
                break;
            case com.renvalor.nc.R.id.paypwd_retrieve_ll:
                startActivity(new Intent(mContext, PayPwdCreateActivity.class));

                break;
        }
    }

        /**
     * 判断是否设置了交易密码
     */
    private void isSetPwd() {

        // The isShowing check avoids showing the dialog twice when a resume happens while an
        // earlier request is still pending.
        if (mLoadding != null && !mLoadding.isShowing()) {
            mLoadding.show();
        }

        JDDataModel.isSetPassword(new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                isSetPwd = data;

                if (isSetPwd){
                    mSetPwdTv.setText("忘记交易密码");
                }else {
                    mSetPwdTv.setText("设置交易密码");
                }

                Log.i("PaypwdSetActivity", "isSetPassword === " + String.valueOf(data));


                // The same dialog is dismissed on both success and failure so it never stays on
                // screen after a reply.
                if (mLoadding != null && mLoadding.isShowing()) {
                    mLoadding.dismiss();
                }

            }

            @Override
            public void onFailure(String errorMessage) {

                // On failure only the message is shown; the label and isSetPwd keep whatever they
                // held before.
                ToastUtils.showToast(mContext, errorMessage);

                if (mLoadding != null && mLoadding.isShowing()) {
                    mLoadding.dismiss();
                }
            }
        });
    }
}
