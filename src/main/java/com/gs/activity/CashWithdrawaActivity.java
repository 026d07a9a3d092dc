/*
 * Shows a withdrawal screen that moves the account balance to a chosen payout account and submits
 * the request through JDDataModel. The balance string and the list of payout accounts come from
 * the launching Intent, and onCreate fills the views from the default account before it fetches
 * the daily limits for the note line. A withdrawal runs as a chain of asynchronous callbacks: the
 * pay button checks the amount, isSetPwd checks that a payment password exists, getEncryKey
 * fetches and encrypts a key, payDialog collects the password, and cashWithdrawa sends the
 * request. mPayAccountId is the shared state: initView and the account picker write it, and the
 * request reads it.
 */
package com.gs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.PayAmountInfo;
import com.renvalor.model.models.ConfigCode;
import com.renvalor.nc.R;
import com.renvalor.utils.RSAEncrypt;
import com.gs.base.BaseActivity;
import com.gs.util.JDDialog;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.widget.pwddialog.PayPassView;
import com.gs.widget.pwddialog.PayPwdDialog;

import java.util.ArrayList;

public class CashWithdrawaActivity extends BaseActivity {
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mActionTitletv;
    @BindView(R.id.actionbar_tv_right)
    TextView mActionBarRightTv;
    @BindView(R.id.bank_ico)
    ImageView mBankIco;
    @BindView(R.id.bank_name)
    TextView mBankName;
    @BindView(R.id.bank_explan)
    TextView mBankExplan;
    @BindView(R.id.pay_title)
    TextView mPayTitle;
    @BindView(R.id.pay_amount)
    EditText mPayAmount;
    @BindView(R.id.pay_btn)
    Button mPayBtn;
    @BindView(R.id.available_balance)
    TextView mAvailableBalance;
    @BindView(R.id.full_cash_withdrawa)
    TextView mFullCashWithdrawa;
    /**
     * Payout accounts passed by the caller under account_payamounts. getDefaultAccount indexes
     * this list, so it must hold at least one entry.
     */
    private ArrayList<PayAmountInfo> payAmounts;
    private PayPwdDialog mPayPwdDialog;
    /**
     * Id of the payout account the withdrawal goes to. initView sets it from the default account,
     * and onActivityResult replaces it when the picker returns.
     */
    private String mPayAccountId;
    private LoadingProgress mLoadingUtils;
    private Context mContext = this;
    /**
     * Available balance as the raw Intent string. It is shown in the label, copied into the amount
     * field by the full-withdrawal link and parsed as the upper bound for the amount.
     */
    private String cashWithAmount;
    /**
     * Request code that ties the account picker's result back to onActivityResult.
     */
    private static final int BANKCARD_REQUEST = 101;
    private PayAmountInfo payAmountInfo;
    /**
     * Limits read from the server config. They are used only to build the note in mPayTitle.
     */
    private String balanceDayWithdrawalNum, balanceWithdrawalsMaxAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawa);
        ButterKnife.bind(this);
        initView();
        getConfigInfo();
    }

    private void initView() {
        mLoadingUtils = new LoadingProgress(mContext);
        // Read before getDefaultAccount below, which depends on this list.
        payAmounts = getIntent().getParcelableArrayListExtra("account_payamounts");

        mLoadingUtils = new LoadingProgress(this);
        mActionTitletv.setText("提现");
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("提现记录");
        cashWithAmount = getIntent().getStringExtra("account_balance");
        mAvailableBalance.setText("可用余额：" + cashWithAmount + "元");
        mFullCashWithdrawa.setText("全部提现");
        mPayAmount.setHint("请输入提现金额");
        /**
         * 默认显示default账户
         */
        PayAmountInfo payAmountbean = getDefaultAccount();
        // The selected account starts as the default one. The icon below is chosen by
        // getAccountType, while getDefaultAccount picks the default by getType.
        mPayAccountId = payAmountbean.getId();
        switch (payAmountbean.getAccountType()) {
            case 0:
                //微信
                mBankIco.setBackgroundResource(R.mipmap.wechat_icon);
                break;
            case 1:
                //支付宝
                mBankIco.setBackgroundResource(R.mipmap.ali_icon);
                break;
            default:
                break;
        }
        mBankName.setText(payAmountbean.getPayeeName());
        mBankExplan.setText(payAmountbean.getPayAccount());
    }

    /**
     * One handler serves the five views wired in the generated binding, and only the pay button
     * goes on to a network call.
     */
    @OnClick({R.id.actionbar_img_left, R.id.default_bank_card, R.id.actionbar_tv_right, R.id.full_cash_withdrawa, R.id.pay_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.default_bank_card:
                // The picker's chosen account comes back through onActivityResult under
                // BANKCARD_REQUEST.
                startActivityForResult(new Intent(mContext, PayAmountForResultActivity.class), BANKCARD_REQUEST);
                break;
            case R.id.full_cash_withdrawa:
                // Fills the field with the exact balance string, so the parsed amount equals the
                // balance and passes the upper-bound check.
                mPayAmount.setText(cashWithAmount);
                break;
            case R.id.actionbar_tv_right:
                Intent intent = new Intent();
                intent.setClass(mContext, CashRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.pay_btn:
                // Checks run in this order: empty text, unparsable text, zero, then more than the
                // balance. With a balance of "120.5", the input "50" passes every check and calls
                // isSetPwd. The input "0.00" parses to 0 and is rejected, and "abc" fails to parse
                // and shows the enter-amount prompt.
                String payAmount = mPayAmount.getText().toString();
                if (TextUtils.isEmpty(payAmount)) {
                    ToastUtils.showToast(mContext, "请输入提现金额");
                    return;
                }
                double PayMount;
                try {
                    PayMount = Double.parseDouble(payAmount);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(mContext, "请输入提现金额");
                    return;
                }
                if (PayMount == 0) {
                    ToastUtils.showToast(mContext, "提现金额不能小于0元");
                    return;
                }
                if (PayMount > Double.parseDouble(cashWithAmount)) {
                    ToastUtils.showToast(mContext, "提现金额不能大于可用余额");
                    return;
                } else {
                    isSetPwd();
                }
                break;
        }
    }

    /**
     * One dialog instance is reused across attempts, but its listener is set again on each call so
     * that onPassFinish uses the latest encrypted key. The amount is read from the field again
     * when the password is finished, not taken from the value checked earlier.
     */
    private void payDialog(final String encryValue) {
        if (mPayPwdDialog == null) {
            mPayPwdDialog = new PayPwdDialog(mContext);
        }
        mPayPwdDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String pwdStr) {
                String payAmount = mPayAmount.getText().toString();
                cashWithdrawa(mPayAccountId, payAmount, pwdStr, encryValue);
            }

            @Override
            public void onPayClose() {
                mPayPwdDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Opens the forgot-password screen and closes the dialog. The withdrawal chain
                // does not continue from here.
                startActivity(new Intent(mContext, PayPwdCreateActivity.class));
                mPayPwdDialog.dismiss();
            }
        });
        mPayPwdDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves the current account and its labels unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case BANKCARD_REQUEST:
                    // The picker returns the chosen PayAmountInfo under payamount_code. The id,
                    // labels and icon are then updated the same way initView does for the default
                    // account.
                    payAmountInfo = data.getParcelableExtra("payamount_code");
                    mPayAccountId = payAmountInfo.getId();
                    Log.i("CashWithDraw",  "payamount_code === " + payAmountInfo.getPayeeName());
                    mBankName.setText(payAmountInfo.getPayeeName());
                    mBankExplan.setText(payAmountInfo.getPayAccount());
                    switch (payAmountInfo.getAccountType()) {
                        case 0:
                            //微信
                            mBankIco.setBackgroundResource(R.mipmap.wechat_icon);
                            break;
                        case 1:
                            //支付宝
                            mBankIco.setBackgroundResource(R.mipmap.ali_icon);
                            break;
                        default:
                            break;

                    }
                    break;
            }
        }
    }

    /**
     * 提现
     *
     * @param payAccountId
     * @param payAmount
     * @param password
     */
    private void cashWithdrawa(String payAccountId, String payAmount, String password, String encryValue) {
        // Shows the spinner while the request runs. On success the screen finishes. On failure the
        // password dialog is closed, so the user starts again from the pay button, and a null
        // error shows no toast.
        showLoding();
        JDDataModel.requestWithdrawalsApply(payAccountId, payAmount, password, encryValue, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                ToastUtils.showToast(mContext, "操作成功!");
                dismissLoding();
                finish();
            }

            @Override
            public void onFailure(String error) {
                dismissLoding();
                if (mPayPwdDialog != null && mPayPwdDialog.isShowing()) {
                    mPayPwdDialog.dismiss();
                }
                if (error == null) {
                    return;
                }
                ToastUtils.showToast(mContext, error);
            }
        });
    }

    /**
     * Returns the first account whose getType is 1 and falls back to the first entry. An empty
     * list throws from get(0), because the size check guards only the loop.
     */
    private PayAmountInfo getDefaultAccount() {
        if (payAmounts.size() > 0) {
            for (int i = 0; i < payAmounts.size(); i++) {
                PayAmountInfo payAmountbean = payAmounts.get(i);
                if (payAmountbean.getType() == 1) {
                    return payAmountbean;
                }
            }
        }
        return payAmounts.get(0);
    }

    private void getConfigInfo() {
        // A failure is ignored, so the note keeps its layout text.
        JDDataModel.getConfig(new ResponseCallback<ArrayList<ConfigCode>>() {
            @Override
            public void onSuccess(ArrayList<ConfigCode> codeList) {
                if (codeList.isEmpty()) {
                    return;
                }
                // Scans every entry, so when a key repeats, the last value wins.
                for (int i = 0; i < codeList.size(); i++) {
                    ConfigCode config = codeList.get(i);
                    if (config.getDomainKey().equals("BALANCE_DAY_WITHDRAWAL_NUM")) {
                        balanceDayWithdrawalNum = config.getDomainValue();
                    }
                    if (config.getDomainKey().equals("BALANCE_WITHDRAWALS_MAX_AMOUNT")) {
                        balanceWithdrawalsMaxAmount = config.getDomainValue();
                    }
                }
                mPayTitle.setText("注:日限" + balanceDayWithdrawalNum
                        + "笔，单笔最高限额" + balanceWithdrawalsMaxAmount + "元");
            }

            @Override
            public void onFailure(String error) {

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

    /**
     * Shows the spinner and asks the server whether a payment password exists. True continues to
     * getEncryKey, and false offers the password-setup screen. The spinner is dismissed when
     * either callback runs.
     */
    private void isSetPwd() {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        JDDataModel.isSetPassword(new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data) {
                    getEncryKey();
                } else {
                    final JDDialog dialog = new JDDialog(mContext);
                    dialog.setMessage("您还未设置支付密码，请前往设置！")
                            .setRightButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(mContext, PaypwdSetActivity.class));
                                    dialog.dismiss();
                                }
                            })
                            .setLeftButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(mContext, error);
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }
        });
    }

    private void getEncryKey() {
        // The fetched value is encrypted with the private key, and the result goes to payDialog.
        // If encryption throws, the stack trace is printed and the fetched value reaches the
        // dialog unchanged.
        JDDataModel.getEncryptionKey("4", new ResponseCallback<String>() {
            @Override
            public void onSuccess(String EncrykeyModuLus) {
                try {
                    //私钥加密
                    String privateKey = "YOUR_RSA_PRIVATE_KEY";
                    EncrykeyModuLus = RSAEncrypt.encryptByPrivateKey(EncrykeyModuLus, privateKey);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                payDialog(EncrykeyModuLus);
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(mContext, "== " + error);
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
            }
        });
    }
}
