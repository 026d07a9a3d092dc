/*
 * Acts as the entry screen for account verification. onCreate inflates the layout, has ButterKnife
 * wire four clickable views to onClick, and prepares a loading dialog. Each resume asks the shared
 * User to refresh its info. onClick reads that User's real-name flag to decide where the real-name
 * and business-license entries lead, while the advanced-auth entry opens its screen and closes
 * this one.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

public class AuthenticationActivity extends BaseActivity {

     /**
      * The field initializer runs on construction, so this context is the activity itself; it is
      * used for toasts.
      */
     private Context mContext = this;
     /** loading**/
     public LoadingProgress mLoadingUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authen);
        ButterKnife.bind(this);
        initView();
    }

    @SuppressWarnings(value = "all")
    private void initView(){
        mLoadingUtils = new LoadingProgress(AuthenticationActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from any screen that onClick opened.
        User.getUser().updateUserInfo();
    }

    @OnClick({R.id.actionbar_img_left,R.id.real_name_identification,R.id.business_license,R.id.ll_advance_auth})
    public void onClick(View view){
        // One Intent is shared by all cases and is filled in only by the branches that start an
        // activity; the back arrow leaves it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                this.finish();
                break;
            case R.id.real_name_identification:
                // Users with real-name verification go to RealNameActivity, everyone else to
                // ValidateRealNameActivity.
                if (User.getUser().isVerifyReal()) {
                    intent.setClass(this, RealNameActivity.class);
                } else {
                    intent.setClass(this, ValidateRealNameActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.business_license:
                // The business-license screen opens only after real-name verification; otherwise a
                // toast is shown and nothing is started.
                if(User.getUser().isVerifyReal()) {
                    intent.setClass(this, BusinessLicenseActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtils.showToast(mContext,"请先实名认证");
                }
                break;
            case R.id.ll_advance_auth:
                intent.setClass(this, AdvanceAuthActivity.class);
                startActivity(intent);
                // Finishing here means backing out of AdvanceAuthActivity does not return to this
                // screen.
                finish();
                break;
        }
    }
}
