/*
 * Sets a new payment password after phone verification, using the code that PayPwdCreateActivity
 * passes in the "phone_vcode" extra. The PayPassView collects two entries, the new password and
 * its confirmation, appending each to keepPawList. The list size picks the prompt, and from two
 * entries on, the first entry is compared with the latest. A match sends the code and password to
 * JDDataModel.FindPayPWD, which refreshes the user and closes on success, or toasts the error on
 * failure. The forget link is hidden here and its callback only logs.
 */
package com.gs.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.widget.pwddialog.PayPassView;

import java.util.ArrayList;

/**
 * 设置支付密码
 */
public class PayPwdFindActivity extends BaseActivity {
    @BindView(R.id.pay_View)
    PayPassView mPayView;
    private Context mContext;
    private ArrayList<String> keepPawList;
    private LoadingProgress mLoadingUtils;
    private String mPhoneVCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypass);
        mContext = this;
        ButterKnife.bind(this);
        initView();
        setMyListener();
    }

    private void initView() {
        mLoadingUtils = new LoadingProgress(mContext);
        mPayView.setHintText("设置交易密码");
        mPayView.setPayExplainViewVisiable(true);
        mPayView.setPayExplainViewText("请设置新的交易密码");
        mPayView.setCloseImgView(com.go.chatlib.R.mipmap.ic_back);
        keepPawList = new ArrayList<>();
        // Null when the activity is started without the extra; it is sent to FindPayPWD as given.
        mPhoneVCode = getIntent().getStringExtra("phone_vcode");
    }

    private void setMyListener() {
        mPayView.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                keepPawList.add(passContent);
                setExplainTitle(keepPawList.size());
                // Nothing clears the list, whether after a mismatch or a failed request, so each
                // later entry is compared with index 0 again: "A","B" fail, then a third entry "A"
                // matches get(0) and submits.
                if (keepPawList.size() >= 2) {//输入了2次密码
                    //两次新密码不一样,请重新输入
                    if (!keepPawList.get(0).equals(keepPawList.get(keepPawList.size() - 1))) {
                        setExplainTitle(0);
                    } else {//两次密码一致,提交设置
                        alterPayPWD(mPhoneVCode, keepPawList.get(0));
                    }
                }
            }

            @Override
            public void onPayClose() {
                PayPwdFindActivity.this.finish();
            }

            @Override
            public void onPayForget() {
                Log.i("PayPwdMain", " ==== onPayForget ====");
            }
        });
        mPayView.setForgetHide(true);
    }


    /**
     * 设置提示文字
     */
    private void setExplainTitle(int step) {
        // Only counts 0 and 1 have prompts; the count of 2 reached on the confirming entry leaves
        // the text and keypad as they are.
        switch (step) {
            case 0:
                mPayView.setPayExplainViewText("两次新密码不一样,请重新输入");
                mPayView.startExplainViewAnim();
                break;
            case 1:
                mPayView.setPayExplainViewText("请再次输入新的交易密码");
                mPayView.cleanAllTv();
                break;
        }
    }


    /**
     * 修改交易密码
     */
    private void alterPayPWD(String encrptrty, String new_pwd) {
        // encrptrty carries the verification code, which is paired with the confirmed password.
        showLoding();
        JDDataModel.FindPayPWD(encrptrty, new_pwd, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                dismissLoding();
                ToastUtils.showToast(mContext, "修改成功！");
                User.getUser().updateUserInfo();
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissLoding();
                ToastUtils.showToast(mContext, errorMsg);
            }
        });
    }

    public void showLoding() {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
    }

    public void dismissLoding() {
        if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
            mLoadingUtils.dismiss();
        }
    }
}
