/*
 * Shows the current agent's statistics. The name, identity and portrait come from a MyProxyInfo
 * passed in the launching intent, and the totals come from JDDataModel.proxyMyData. onCreate binds
 * the views before initView and getMydata run, because both write to bound fields. A
 * LoadingProgress dialog is shown while the request runs and dismissed in either callback.
 * Clicking the team row or the reward row opens AgentTeamActivity or AgentRewardActivity.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.util.StatusBarUtil;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.MyProxyInfo;
import com.renvalor.model.models.TeamDataCode;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.util.UILUtils;
import com.gs.widget.CircleImageView;

public class AgentDataActivity extends BaseActivity {
    /**
     * Captured when the activity is constructed and used as the context for starting other
     * screens.
     */
    private Context mContext = AgentDataActivity.this;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mActionTitletv;
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    @BindView(R.id.proxy_name)
    TextView proxyName;
    @BindView(R.id.proxy_identity)
    TextView proxyIdentity;
    @BindView(R.id.data_percentage)
    TextView dataPercentage;
    @BindView(R.id.data_percentage_max)
    TextView dataPercentageMax;
    @BindView(R.id.data_teams)
    TextView dataTeams;
    @BindView(R.id.team_lin)
    LinearLayout teamLin;
    @BindView(R.id.percentag_lin)
    LinearLayout percentagLin;
    /**
     * Created in initView, which runs before getMydata uses it.
     */
    public LoadingProgress mLoadingUtils;
    /**
     * Read from the "proxy_info" extra and passed on unchanged to the team screen.
     */
    private MyProxyInfo myProxyInfo;
    @BindView(R.id.wechat_amount)
    TextView mWechatAmount;
    @BindView(R.id.alipay_amount)
    TextView mAlipayAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_mydata);
        ButterKnife.bind(this);
        initView();
        getMydata();
    }

    private void initView() {
        mLoadingUtils = new LoadingProgress(this);
        mActionTitletv.setText("我的数据");
        // initView requires the launching intent to carry a "proxy_info" Parcelable, because the
        // next lines read from it directly.
        myProxyInfo = getIntent().getParcelableExtra("proxy_info");
        proxyName.setText(myProxyInfo.getUsername());
        proxyIdentity.setText(myProxyInfo.getIdentity());
        UILUtils.displayImage(myProxyInfo.getPortrait(), userIcon, 2);
    }

    /**
     * actionbar_back_iv has no field here; only its click is bound.
     */
    @OnClick({R.id.team_lin, R.id.percentag_lin, R.id.actionbar_back_iv})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.actionbar_back_iv:
                finish();
                break;
            case R.id.team_lin:
                intent = new Intent();
                // The team screen receives the same agent object, while the reward screen is
                // started with no extras.
                intent.putExtra("proxy_info", myProxyInfo);
                startActivity(intent.setClass(mContext, AgentTeamActivity.class));
                break;
            case R.id.percentag_lin:
                intent = new Intent();
                startActivity(intent.setClass(mContext, AgentRewardActivity.class));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    /**
     * 获取代理的统计数据并显示
     */
    private void getMydata() {
        if (!mLoadingUtils.isShowing() && mLoadingUtils != null) {
            mLoadingUtils.show();
        }
        // Each callback dismisses the dialog first, so it does not stay on screen after either
        // outcome.
        JDDataModel.proxyMyData(new ResponseCallback<TeamDataCode>() {
            @Override
            public void onSuccess(TeamDataCode teamDataCode) {
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
                // "%.2f" gives two decimals, so a value of 1234.5 shows as "1234.50". The amounts
                // must be floating-point or BigDecimal values, or String.format throws.
                dataPercentage.setText(String.format("%.2f", teamDataCode.getSumAmount()));
                dataPercentageMax.setText(String.format("%.2f", teamDataCode.getMaxAmount()));
                // Appending "" turns the count into text; an int passed straight to setText would
                // be read as a string resource id.
                dataTeams.setText(teamDataCode.getNum() + "");
                mWechatAmount.setText(String.format("%.2f", teamDataCode.getWxpayAmount()));
                mAlipayAmount.setText(String.format("%.2f", teamDataCode.getAlipayAmount()));
            }

            @Override
            public void onFailure(String error) {
                // The error text from the callback is shown in a toast as it is.
                ToastUtils.showToast(AgentDataActivity.this, error);
                if (mLoadingUtils != null&&mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();

                }
            }
        });
    }
}
