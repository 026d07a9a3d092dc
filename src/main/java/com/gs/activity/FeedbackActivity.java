/*
 * Collects free-text feedback, sends it through JDDataModel.Feedback, and offers to dial the
 * customer phone number from CalculateUtils.coustomPhone. onCreate binds the views, then initView
 * fills the labels and prepares the loading indicator and the call dialog. One onClick handles the
 * back icon, the phone label and the submit button, and submit runs only when text is present. On
 * success the callback clears the text and closes the screen; on failure it shows the error and
 * stays open. Both outcomes hide the loading indicator.
 */
package com.gs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.widget.CallPhoneDialog;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseActivity{

    @BindView(R.id.feedback_et_content)
    EditText mContent_edt;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mFeedbackTitle;
    @BindView(R.id.actionbar_img_left)
    ImageView mFeedBackLeft;
    @BindView(R.id.costom_phone)
    TextView mCostomPhone;
    private CallPhoneDialog mCallPhoneDialog;
    LoadingProgress mLoadding;
    /**
     * Sent as the feedback type of every submission, followed by three empty string arguments.
     */
    private static final String FEEDBACKTYPE = "0"; //反馈类型
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come before initView, because initView writes to the bound views, which
        // stay null until ButterKnife assigns them.
        ButterKnife.bind(this);
        this.initView();
    }

    private void initView() {
        mCostomPhone.setText("客服电话："+CalculateUtils.coustomPhone);
        mLoadding = new LoadingProgress(this);
        mFeedbackTitle.setText(R.string.about_feedback);
        mFeedBackLeft.setImageResource(com.go.chatlib.R.mipmap.ic_back);
        // One dialog instance is reused for each tap on the phone label, and both of its buttons
        // dismiss it.
        mCallPhoneDialog = new CallPhoneDialog();
        mCallPhoneDialog.setOnclickLister(new CallPhoneDialog.MyOnclickLister() {
            @Override
            public void TakePhone() {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Uri uri = Uri.parse("tel:"+CalculateUtils.coustomPhone);
                Intent intent=new Intent(Intent.ACTION_DIAL,uri);
                startActivity(intent);
                mCallPhoneDialog.dismiss();
            }

            @Override
            public void Cancel() {

                mCallPhoneDialog.dismiss();
            }
        });

    }

    @OnClick({R.id.actionbar_img_left,R.id.costom_phone,R.id.feedback_btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.costom_phone:
                mCallPhoneDialog.show(getSupportFragmentManager(),"callphone_dilaog");
                break;
            case R.id.feedback_btn_submit:
                // Only an empty string is rejected here, so text made only of spaces still passes
                // and is submitted.
                if (TextUtils.isEmpty(mContent_edt.getText().toString())){
                    ToastUtils.showToast(this,"请输入反馈内容");
                    return;
                }
                submit();
                break;

        }
    }

    private void submit() {
        if (!mLoadding.isShowing()&&mLoadding!=null){
            mLoadding.show();
        }
        JDDataModel.Feedback(mContent_edt.getText().toString(),FEEDBACKTYPE,"","","",new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                ToastUtils.showToast(FeedbackActivity.this,"提交成功，感谢您的建议！");
                // The Boolean passed to onSuccess is not read. Any success response counts, and
                // the text is cleared before the screen closes.
                mContent_edt.setText("");
                if (mLoadding!=null&&mLoadding.isShowing()){
                    mLoadding.dismiss();
                }
                // Because finish runs only on success, a failed request leaves the typed text in
                // place for another try.
                finish();
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtils.showToast(FeedbackActivity.this,errMsg);
                if (mLoadding!=null&&mLoadding.isShowing()){
                    mLoadding.dismiss();
                }

            }
        });
    }
}
