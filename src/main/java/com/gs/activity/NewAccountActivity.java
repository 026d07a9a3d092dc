/*
 * Adds or edits a payment account, either Alipay or WeChat, and can delete an existing one.
 * onCreate reads the "intent_tpye" extra: 1 means edit, which loads a PayAmountInfo from the
 * intent and fills in the form, and anything else means add. Saving checks that the form is
 * filled, works out the default flag, and calls updateAccount. Deleting confirms in a JDDialog and
 * calls updateAccount with update type "2". updateAccount sends everything to
 * JDDataModel.updatePayAccount and closes the screen on success. mAccountType tracks the selected
 * radio button as "1" for Alipay or "0" for WeChat.
 */
package com.gs.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.PayAmountInfo;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.base.BaseActivity;
import com.gs.util.JDDialog;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

/**
 * 新增收款账号
 */
public class NewAccountActivity extends BaseActivity {


    /**
     * These fields are filled by the NewAccountActivity_ViewBinding that ButterKnife.bind creates
     * in onCreate, so they are non-null only between bind and unbind.
     */
    @BindView(R.id.actionbar_tv_title)
    TextView mActionbarTitle;
    @BindView(R.id.account_et)
    EditText mAccountEt;
    @BindView(R.id.pay_type_rg)
    RadioGroup mPayTypeRg;
    @BindView(R.id.alipay_rb)
    RadioButton mAlipayRb;
    @BindView(R.id.wechat_rb)
    RadioButton mWechatRb;
    @BindView(R.id.is_defauls_account)
    CheckBox mDefalusAccount;
    @BindView(R.id.payee_name)
    EditText mPayeetName;
    @BindView(R.id.delete_account)
    TextView mDeleteAccount;
    @BindView(R.id.set_default_tv)
    TextView mDefaultTv;

    /**
     * Account type code sent to the server: "1" for Alipay and "0" for WeChat, matching the radio
     * listener below; it starts as "1" before any radio change.
     */
    private String mAccountType = "1";
    private LoadingProgress mLoading;
    /**
     * Only set in edit mode (intentType 1); the delete path and the edit save path read it and
     * assume it is present.
     */
    private PayAmountInfo mPayAmountInfo;
    private int intentType = 0;
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_account);
        ButterKnife.bind(this);
        mLoading = new LoadingProgress(this);
        // The extra key is read exactly as spelled here, so the caller must use the same string;
        // any value other than 1 is treated as add mode.
        intentType = getIntent().getIntExtra("intent_tpye", 0);
        if (intentType == 1) {
            mActionbarTitle.setText("修改收款账号");
            mPayAmountInfo = getIntent().getParcelableExtra("intent_payamount_info");
            mAccountEt.setText(mPayAmountInfo.getPayAccount());
            // Compares against the literal text "null", which is how a missing payee name arrives
            // in this object, and shows a hint instead of that text.
            if (mPayAmountInfo.getPayeeName().equals("null")) {
                mPayeetName.setHint("(未设置收款名)");
            } else {
                mPayeetName.setText(mPayAmountInfo.getPayeeName());
            }
            // An account type of 0 selects WeChat and any other value selects Alipay, keeping
            // mAccountType in step with the checked button.
            if (mPayAmountInfo.getAccountType() == 0) {
                mWechatRb.setChecked(true);
                mAccountType = "0";
            } else {
                mAlipayRb.setChecked(true);
                mAccountType = "1";
            }

            // Type 1 marks the current default account: the checkbox is hidden because it is
            // already default, and addNewAccount then forces type "1".
            if (mPayAmountInfo.getType() == 1) {
                mDefalusAccount.setVisibility(View.GONE);
                mDefaultTv.setText("默认");
            } else {
                mDefaultTv.setText("设置为收款账号");
                mDefalusAccount.setVisibility(View.VISIBLE);
            }
            mDeleteAccount.setVisibility(View.VISIBLE);
        } else {
            mActionbarTitle.setText("新增收款账号");
            mDeleteAccount.setVisibility(View.GONE);
        }
        // Keeps mAccountType and the payee hint in sync with the radio group whenever the user
        // switches payment type.
        mPayTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.alipay_rb: {
                        mAccountType = "1";//支付宝
                        mPayeetName.setHint("请输入支付宝实名身份证姓名");
                    }
                    break;
                    case R.id.wechat_rb: {
                        mAccountType = "0";//微信
                        mPayeetName.setHint("请输入微信实名身份证姓名");
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.save_new_account, R.id.delete_account, R.id.actionbar_img_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_new_account://保存
                addNewAccount();
                break;
            case R.id.delete_account://删除
                // The delete button is visible only in edit mode, so mPayAmountInfo is set here;
                // the default account is refused before any dialog is shown.
                if (mPayAmountInfo.getType() == 1) {
                    ToastUtils.showToast(mContext, "默认账号不能删除!");
                    return;
                }

                final JDDialog mDilaog = new JDDialog(mContext);
                mDilaog.setMessage("确认删除该账号吗？").setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Validates the form fields even for a delete, because updateAccount sends
                        // the payee name and account along with the delete request.
                        String payeeName = mPayeetName.getText().toString().trim();
                        String account = mAccountEt.getText().toString().trim();
                        if (StringUtil.isEmpty(payeeName)) {
                            ToastUtils.showToast(mContext, getString(R.string.payee_hint));
                            return;
                        }
                        if (StringUtil.isEmpty(account)) {
                            ToastUtils.showToast(mContext, getString(R.string.account_hint));
                            return;
                        }
                        // Update type "2" marks a delete and is never produced by addNewAccount,
                        // which only sends "0" or "1"; the dialog closes right away while the
                        // request runs.
                        updateAccount(payeeName, mPayAmountInfo.getId(), User.getUser().getUserId(), account, mAccountType, "2", 0);
                        mDilaog.dismiss();
                    }
                }).setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDilaog.dismiss();
                    }
                }).show();
                break;
            case R.id.actionbar_img_left://返回
                finish();
        }
    }

    /**
     * Both fields are trimmed before the emptiness check, so input made only of spaces is rejected
     * with the matching hint.
     */
    private void addNewAccount() {
        String payeeName = mPayeetName.getText().toString().trim();
        String account = mAccountEt.getText().toString().trim();
        if (StringUtil.isEmpty(payeeName)) {
            ToastUtils.showToast(this, getString(R.string.payee_hint));
            return;
        }
        if (StringUtil.isEmpty(account)) {
            ToastUtils.showToast(this, getString(R.string.account_hint));
            return;
        }
        // type is "1" to make the account default and "0" for an ordinary one; for example,
        // editing a non-default account with the checkbox ticked gives "1", while adding with it
        // unticked gives "0".
        String type = "0";
        if (intentType == 1) {//修改收款账号
            if (mPayAmountInfo != null && mPayAmountInfo.getType() == 1) {//如果用户之前的是默认账号,把默认勾上，不能修改
                type = "1";
            } else if (mDefalusAccount.isChecked()) {//如果账号为非默认账号，默认勾选按钮勾上，修改默认账号
                type = "1";
            } else {//设置为用户的一个普通收款账号
                type = "0";
            }
        } else {//新增账号
            if (mDefalusAccount.isChecked())
                type = "1";
            else
                type = "0";
        }
        //修改页面传的0 同账号，传1新增账号
        if (intentType == 0) {
            // Add mode sends an empty id with accountOption 1, and edit mode sends the existing id
            // with accountOption 0, per the comment above.
            updateAccount(payeeName, "", User.getUser().getUserId(), account, mAccountType, type, 1);
        } else {
            updateAccount(payeeName, mPayAmountInfo.getId(), User.getUser().getUserId(), account, mAccountType, type, 0);
        }
    }


    /**
     * Shows the loading dialog if it is not already showing, then sends every value to the server
     * in one request; the response value itself is not checked.
     */
    private void updateAccount(String payeeName, String id, String userId, String payAccount, String accountType, String updateType, int accountOption) {
        if (mLoading != null && !mLoading.isShowing())
            mLoading.show();
        JDDataModel.updatePayAccount(payeeName, id, userId, payAccount, accountType, updateType, accountOption, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (mLoading != null && mLoading.isShowing())
                    mLoading.dismiss();
                // Any successful response closes the screen, whether it was an add, an edit or a
                // delete.
                finish();
            }

            @Override
            public void onFailure(String error) {
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
                ToastUtils.showToast(NewAccountActivity.this, error);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
