/*
 * Runs the change-payment-password flow on a PayPassView keypad, collecting three finished entries
 * in order: the current password, the new one, and its confirmation. Each entry is appended to
 * keepPawList, and the list's size picks the next prompt through setExplainTitle. Once three or
 * more entries exist, the second entry is compared with the latest; a match sends the first two
 * entries to JDDataModel.alterPayPWD. Its callback either refreshes the user and closes, or
 * empties the list to restart from the current-password prompt. The forget action hands over to
 * PayPwdCreateActivity and closes this screen.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
 * 修改支付密码
 */
public class PayPwdAlterActivity extends BaseActivity {
    @BindView(R.id.pay_View)
    PayPassView mPayView;
    private Context mContext;
    /**
     * Finished entries in input order: index 0 is the current password, index 1 the new one, and
     * every later index a confirmation attempt.
     */
    private ArrayList<String> keepPawList;
    LoadingProgress mLoadingUtils;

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
        mPayView.setHintText("修改交易密码");
        mPayView.setPayExplainViewVisiable(true);
        mPayView.setPayExplainViewText("请输入您现在的交易密码");
        mPayView.setCloseImgView(com.go.chatlib.R.mipmap.ic_back);
        keepPawList = new ArrayList<>();
    }

    private void setMyListener() {
        mPayView.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                keepPawList.add(passContent);
                setExplainTitle(keepPawList.size());
                // The list is not cleared on a mismatch, so each later confirmation is checked
                // against index 1 again: entries "A","B","C" fail, then a fourth entry "B" (size
                // 4) matches get(1) and submits.
                if (keepPawList.size() >= 3) {//输入了旧密码和2次新密码
                    //两次新密码不一样,请重新输入
                    if (!keepPawList.get(1).equals(keepPawList.get(keepPawList.size() - 1))) {
                        setExplainTitle(0);
                    } else {//两次新密码一致,提交修改
                        alterPayPWD(keepPawList);
                    }
                }
            }

            @Override
            public void onPayClose() {
                PayPwdAlterActivity.this.finish();
            }

            @Override
            public void onPayForget() {
                Intent intent = new Intent(mContext, PayPwdCreateActivity.class);
                mContext.startActivity(intent);
                PayPwdAlterActivity.this.finish();
            }
        });
    }


    /**
     * 设置提示文字
     */
    private void setExplainTitle(int step) {
        // Steps 1 and 2 match the entry count after the current and new password, and both wipe
        // the keypad for the next entry; 0 signals a failed confirmation, and any other count,
        // such as 3, leaves the text and keypad as they are.
        switch (step) {
            case 0:
                mPayView.setPayExplainViewText("两次新密码不一样,请重新输入");
                mPayView.startExplainViewAnim();
                break;
            case 1:
                mPayView.setPayExplainViewText("请输入新的支付密码");
                mPayView.cleanAllTv();
                break;

            case 2:
                mPayView.setPayExplainViewText("请再次输入新的支付密码");
                mPayView.cleanAllTv();
                break;
        }
    }

    /**
     * 修改交易密码
     */
    private void alterPayPWD(ArrayList<String> keepPawList) {
        String old_pwd = keepPawList.get(0);
        String new_pwd = keepPawList.get(1);
        showLoding();
        JDDataModel.alterPayPWD(old_pwd, new_pwd, new ResponseCallback<Boolean>() {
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
                // Emptying the list makes the next entry count as the current password again,
                // which matches the reset prompt below.
                keepPawList.clear();
                mPayView.setPayExplainViewText("请输入您现在的交易密码");
                mPayView.cleanAllTv();
                if (errorMsg == null) return;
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
