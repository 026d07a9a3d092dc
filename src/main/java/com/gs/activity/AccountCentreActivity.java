/*
 * Runs the account centre screen. It shows the balance, which can be masked with an eye checkbox
 * whose state is stored in SharedPreferences, and it links to the payout account, trade password
 * and bill record screens. Each onResume asks JDDataModel again for both the balance and the
 * payout account list, and the callbacks store the results in mBalance and payAmounts. The
 * withdraw button reads both values and passes them to CashWithdrawaActivity only when a balance
 * string is present and at least one account is loaded.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.util.StatusBarUtil;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.PayAmountInfo;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.util.SharedPreferencesManage;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

/**
 * 账户中心
 */
public class AccountCentreActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate; used by initView and setShowDate.
     */
    @BindView(R.id.eye_cb)
    CheckBox mEyeCb;
    @BindView(R.id.account_balance_tv)
    TextView mAccountBalanceTv;

    /**
     * Set when the activity is constructed; refers to this activity itself.
     */
    private Context mContext = AccountCentreActivity.this;
    /**
     * Whether the balance is shown unmasked. It is read from preferences, defaulting to true when
     * no value is stored.
     */
    private boolean isShowDate;// 是否展示钱数
    /**
     * Starts as "0" and is replaced by the string the balance request returns. Because it is never
     * null or empty at first, the withdraw guard passes before that request finishes.
     */
    private String mBalance="0";// 账户余额

    /**
     * Payout accounts from the last successful list request. Created once in initView and then
     * refilled in place.
     */
    private ArrayList<PayAmountInfo> payAmounts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Created in onCreate, which runs before the first onResume, so getPayAccounts always
        // finds the list.
        payAmounts=new ArrayList<>();
        // 获取眼睛 保存的状态
        isShowDate = SharedPreferencesManage.getInstance(mContext).getSPBoolean(SharedPreferencesManage.WJR_MONEY_ISSHOW, true);
        // The checkbox is restored before its listener is attached, so restoring it does not
        // trigger a preference write.
        mEyeCb.setChecked(isShowDate);
        mEyeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Updates the shown balance at once and stores the new choice, so the next visit
                // opens with the same state.
                setShowDate(b);
                SharedPreferencesManage.getInstance(mContext).putSPBoolean(SharedPreferencesManage.WJR_MONEY_ISSHOW, b);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
       // Both requests run on every resume, so values changed on the withdrawal or account screens
       // appear when the user returns here.
       getbalance();
       getPayAccounts();

    }

    private static final boolean IS_CHECK_N =false;


    @Override
    protected void setStatusBar() {
            // Replaces the base class's status bar handling with a transparent bar.
            StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick(
            {R.id.actionbar_back_iv,//返回
                    R.id.pay_account_ll,//收款账户
                    R.id.cash_withd_btn,//提取现金,
                    R.id.bill_record,
                    R.id.trade_pwd_ll,}//设置交易密码
    )
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back_iv:    //返回
                finish();
                break;
            case R.id.pay_account_ll:   // 收款账户
                Intent intent = new Intent(mContext, PayAmountActivity.class);
                startActivity(intent);
                break;
            case R.id.cash_withd_btn://提取现金
                if (mBalance == null || mBalance.isEmpty()) {
                    ToastUtils.showToast(mContext, "未获取到余额");
                    return;
                }
                // The list stays empty until getPayAccounts succeeds, so a tap right after opening
                // the screen shows this prompt.
                if(payAmounts.isEmpty()){
                    ToastUtils.showToast(mContext, "您还未添加收款账号，请添加一个收款账户");
                    return;
                }

                Intent intent2 = new Intent();
                intent2.putExtra("account_balance", mBalance);
                // This resolves to the Serializable overload of putExtra, so every PayAmountInfo
                // must be serializable when the intent is marshalled.
                intent2.putExtra("account_payamounts",payAmounts);
                intent2.setClass(mContext, CashWithdrawaActivity.class);
                startActivity(intent2);
                break;
            case R.id.trade_pwd_ll://设置交易密码
                startActivity(new Intent(mContext,PaypwdSetActivity.class));
                break;
            case R.id.bill_record:
                startActivity(new Intent(mContext, UserBillActivity.class));
                break;
        }
    }



    /**
     * 获取余额
     */
    private void getbalance() {
        JDDataModel.getBalance(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String balance) {
                // Reads the flag again because the user may have toggled the eye while the request
                // was pending.
                isShowDate = SharedPreferencesManage.getInstance(mContext).getSPBoolean(SharedPreferencesManage.WJR_MONEY_ISSHOW, true);
                mBalance = balance;
                Log.i("AccountCentreActivity", "获取余额 === " + mBalance);
                setShowDate(isShowDate);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(mContext, msg);
                Log.i("AccountCentreActivity", "余额 === " + msg);
            }
        });
    }

    /**
     * 设置是否显示
     * @param isShow
     */
    private void setShowDate(boolean isShow){
        // When hidden, the default_text string resource replaces the amount; mBalance itself is
        // left unchanged.
        if(isShow){
            mAccountBalanceTv.setText(mBalance);
        }else {
            mAccountBalanceTv.setText(R.string.default_text);
        }
    }

    private void getPayAccounts() {
        JDDataModel.payAccountList(new ResponseCallback<ArrayList<PayAmountInfo>>() {
            @Override
            public void onSuccess(ArrayList<PayAmountInfo> infos) {
                // Clearing before addAll replaces the contents, so repeated resumes do not add the
                // same accounts twice.
                payAmounts.clear();
                payAmounts.addAll(infos);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
}
