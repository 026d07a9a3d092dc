/*
 * Shows the user's agent account. onCreate builds the view, then requests the proxy info and the
 * team statistics from JDDataModel, and fills the header and amount fields as the callbacks
 * arrive. mProxyInfo is the shared state: it stays null until getMyProxyInfo succeeds, and
 * sharing, copying the invitation code and opening the details screen all check it first.
 * jumpType, read from the launching intent, decides whether leaving the screen reopens
 * MainActivity. Both requests share one LoadingProgress, which the first callback to finish
 * dismisses. The share dialog's callbacks send either a webpage share to WeChat or save the share
 * image in a background thread.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.go.chatlib.util.IntentUtils;
import com.go.chatlib.util.StatusBarUtil;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.MyProxyInfo;
import com.renvalor.model.models.TeamDataCode;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.gs.base.BaseActivity;
import com.gs.util.ImgUtils;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.util.UILUtils;
import com.gs.widget.CircleImageView;
import com.gs.widget.ProxyShareDialog;

import java.util.HashMap;

public class AgentActivity extends BaseActivity{
    @BindView(R.id.actionbar_tv_title)
    TextView title;

    @BindView(R.id.user_icon)
    CircleImageView userIcon;

    @BindView(R.id.proxy_name)
    TextView proxyName;
    @BindView(R.id.proxy_identity)
    TextView proxyIdentity;
    @BindView(R.id.invitation_code)
    TextView invitationCode;
    @BindView(R.id.apply_agent)
    Button applyAgent;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.agent_details_lin)
    LinearLayout agentDetailsLin;
    @BindView(R.id.data_percentage)
    TextView dataPercentage;
    @BindView(R.id.data_percentage_max)
    TextView dataPercentageMax;
    @BindView(R.id.data_teams)
    TextView dataTeams;
    @BindView(R.id.percentag_lin)
    LinearLayout percentagLin;
    @BindView(R.id.team_lin)
    LinearLayout teamLin;
    @BindView(R.id.share_btn_ll)
    LinearLayout mShareBtnLL;
    @BindView(R.id.proxy_default_tv)
    TextView mProxyDefaultTv;
    @BindView(R.id.wechat_amount)
    TextView mWechatAmount;
    @BindView(R.id.alipay_amount)
    TextView mAlipayAmount;
    @BindView(R.id.top_apply_ll)
    LinearLayout topApplyLl;

    /**
     * The activity itself, used as context for toasts, intents, clipboard and the share dialog.
     */
    private Context mContext = this;
    private ProxyShareDialog mShareDialog;
    /**
     * Stays 0 unless the intent carries "jumpType"; only the value 1 makes back navigation start
     * MainActivity.
     */
    private int jumpType;
    /**
     * Assigned only in the success callback of applyProxy.
     */
    private MyProxyInfo mProxyInfo;
    /**
     * Codes passed to shareWechat to choose the friends or moments platform.
     */
    private static final int WECHAT_FRIEND = 1;
    private static final int WECHAT_MOMENT = 2;

    /**
     * The share outcome is only logged; the user sees no message for success, error or cancel.
     */
    PlatformActionListener paListener =new PlatformActionListener() {

        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            Log.i("GennerateShare", "onError");
        }

        @Override
        public void onComplete(Platform arg0, int arg1,
                               HashMap<String, Object> arg2) {
            Log.i("GennerateShare", "onComplete");
        }

        @Override
        public void onCancel(Platform arg0, int arg1) {
            Log.i("GennerateShare", "onCancel");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent);
        ButterKnife.bind(this);
        initView();
        // Both requests start back to back; the second sees the loading dialog already showing and
        // does not show it again.
        applyProxy();
        getMydata();
    }

    private void initView(){
        mLoadding = new LoadingProgress(this);
        title.setText("我的代理");

        Intent intent = getIntent();
        if (intent != null){
            if (intent.hasExtra("jumpType")){
                // The default 1 applies only when the extra exists but is not an int; with no
                // extra at all jumpType keeps 0.
                jumpType = intent.getIntExtra("jumpType",1);
            }
        }
        mShareBtnLL.setVisibility(View.VISIBLE);
        // The details block opens the agent's own statistics, which need the loaded proxy info.
        agentDetailsLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProxyInfo == null) {
                    ToastUtils.showToast(mContext, "未获取到代理信息！");
                    return;
                }
                startActivity(new Intent(mContext, AgentDataActivity.class).putExtra("proxy_info", mProxyInfo));
            }
        });
        mProxyDefaultTv.setText(CalculateUtils.returnRn(Constant.PROXY_DETAIL_EXPLAIN));
        mShareDialog = new ProxyShareDialog(mContext);
        mShareDialog.setShareClickListener(new ProxyShareDialog.OnShareClickListener() {
            @Override
            public void wechatFriend() {
                Log.i("GenrateShare", "======分享朋友=====");
                shareWechat(WECHAT_FRIEND);
            }

            @Override
            public void wechatCircle() {
                Log.i("GenrateShare", "======分享朋友圈=====");
                shareWechat(WECHAT_MOMENT);
            }

            @Override
            public void saveImg(final String  imagUrl) {
                // Fetching and decoding run on a new thread, and the toast is posted back with
                // runOnUiThread because UI calls belong on the main thread.
                Runnable saveTask = new Runnable() {
                    @Override
                    public void run() {
                        boolean isSuccess = false;
                        try{
                            byte[] buffer = ImgUtils.getFile(imagUrl);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                            // Any exception, including from a null or undecodable buffer, skips
                            // this line and leaves isSuccess false, which reports failure.
                            isSuccess = ImgUtils.saveImage(mContext,bitmap);
                        }catch(Exception e){
                            Log.e("saveImage","保存图片到相册失败"+e.getMessage());
                        }
                        // Copied into a final local so the inner Runnable can capture it.
                        final boolean finalIsSuccess = isSuccess;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (finalIsSuccess){
                                    ToastUtils.showToast(mContext,"保存成功");
                                }else{
                                    ToastUtils.showToast(mContext,"保存失败");
                                }
                            }
                        });
                    }
                };
                new Thread(saveTask).start();
            }
        });
    }

    @OnClick({R.id.actionbar_back_iv,R.id.share_btn_ll,R.id.invitation_code,R.id.percentag_lin
            ,R.id.team_lin})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.actionbar_back_iv:
                Intent intent = new Intent();
                // With jumpType 1, MainActivity is started before this screen finishes; for any
                // other value the screen just finishes.
                if (jumpType == 1)
                startActivity(intent.setClass(mContext, MainActivity.class));
                finish();
                break;
            case R.id.share_btn_ll:
                // Sharing needs the title, content, URL and code from mProxyInfo, so the dialog
                // opens only after a successful load.
                if(mProxyInfo == null){
                    ToastUtils.showToast(mContext, "未获取到邀请数据！");
                    return;
                }
                mShareDialog.show();
                break;
            case R.id.invitation_code:
                // Does nothing, with no toast, when the info or a non-empty code is not available
                // yet.
                if (mProxyInfo == null || mProxyInfo.getInvitationCode() == null || mProxyInfo.getInvitationCode().isEmpty()){
                    return;
                }
                boolean b = IntentUtils.copyContent(mProxyInfo.getInvitationCode(),mContext);
                if (b){
                    ToastUtils.showToast(mContext,"复制成功！");
                }else{
                    ToastUtils.showToast(mContext,"复制失败！");
                }
                break;
            case R.id.percentag_lin:
                startActivity(new Intent().setClass(mContext, AgentRewardActivity.class));
                break;
            case R.id.team_lin:
                Intent intent2 = new Intent();
                intent2.putExtra("proxy_info",mProxyInfo);
                startActivity(intent2.setClass(mContext, AgentTeamActivity.class));
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this,null);
    }

    /**
     * Assigned in initView, which onCreate runs before applyProxy and getMydata.
     */
    private LoadingProgress mLoadding;
    private void applyProxy(){
        // Relies on initView having run, since isShowing() is evaluated before the null test; it
        // shows the dialog only if it is not already up.
        if (!mLoadding.isShowing() && mLoadding != null)
            mLoadding.show();
        JDDataModel.getMyProxyInfo(new ResponseCallback<MyProxyInfo>() {
            @Override
            public void onSuccess(MyProxyInfo object) {
                if (mLoadding != null && mLoadding.isShowing())
                    mLoadding.dismiss();
                // Stored before the UI is filled so the click handlers see the data as soon as the
                // header shows it.
                mProxyInfo = object;
                setUIDate(object);
            }

            @Override
            public void onFailure(String error) {
                // Shows the error text from the callback; mProxyInfo stays null, so the actions
                // that depend on it keep refusing.
                ToastUtils.showToast(AgentActivity.this, error);
                if (mLoadding != null && mLoadding.isShowing())
                    mLoadding.dismiss();
            }
        });
    }

    /**
     * The parameter shadows the field. The invitation line is set only when a code exists, e.g.
     * code AB12 gives "邀请码：AB12(点击复制)".
     */
    private void setUIDate(MyProxyInfo mProxyInfo){
        proxyName.setText(mProxyInfo.getUsername());
        proxyIdentity.setText(mProxyInfo.getIdentity());
        if (mProxyInfo.getInvitationCode() != null){
            invitationCode.setText("邀请码："+mProxyInfo.getInvitationCode()+"(点击复制)");
        }
        UILUtils.displayImage(mProxyInfo.getPortrait(),userIcon, 2);
    }

    /**
     * Builds a webpage share with the app logo as the image and the title and text from
     * mProxyInfo, then sends it to the chosen WeChat platform.
     */
    private void shareWechat(int type){
        Platform.ShareParams sp = new Platform.ShareParams();
        Bitmap bitmap =BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        sp.setImageData(bitmap);
        sp.setTitle(mProxyInfo.getTitle());
        sp.setText(mProxyInfo.getContent());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        StringBuffer url_sb = new StringBuffer();
        url_sb.append(mProxyInfo.getUrl());
        // Appends the query straight after the base URL, e.g. base "u" with proxyId 7 and code
        // AB12 gives "u?proxyId=7&invitationCode=AB12".
        url_sb.append("?proxyId=").append(mProxyInfo.getProxyId()).append("&invitationCode=").append(mProxyInfo.getInvitationCode());
        Log.i("AgentTeamActivity", "url_sb == " + url_sb.toString());
        sp.setUrl(url_sb.toString());
        Platform wechat = null;
        // Only the two constants are passed, from the dialog's friend and moments callbacks.
        if (type == WECHAT_FRIEND) {
            wechat = ShareSDK.getPlatform(Wechat.NAME);
        }else if (type == WECHAT_MOMENT){
            wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        }
        wechat.setPlatformActionListener(paListener); // 设置分享事件回调
        // 执行分享
        wechat.share(sp);
    }

    /**
     * Loads the team statistics shown in the amount and team-count fields.
     */
    private void getMydata(){
        if (!mLoadding.isShowing() && mLoadding != null)
            mLoadding.show();
        JDDataModel.proxyMyData(new ResponseCallback<TeamDataCode>() {
            @Override
            public void onSuccess(TeamDataCode object) {
                if (mLoadding != null && mLoadding.isShowing())
                    mLoadding.dismiss();
                // Each amount is shown with two decimals, e.g. 12.5 becomes "12.50", using the
                // device's default locale for the separator.
                dataPercentage.setText(String.format("%.2f",Double.valueOf(object.getSumAmount())));
                dataPercentageMax.setText(String.format("%.2f",Double.valueOf(object.getMaxAmount())));
                // The concatenation makes a String, so setText shows the number as text rather
                // than treating it as a resource id.
                dataTeams.setText(""+ object.getNum());
                mWechatAmount.setText(String.format("%.2f",Double.valueOf(object.getWxpayAmount())));
                mAlipayAmount.setText(String.format("%.2f",Double.valueOf(object.getAlipayAmount())));
            }

            @Override
            public void onFailure(String error) {
                // On failure only the loading dialog is closed; the statistics fields keep their
                // layout defaults and no message is shown.
                if (mLoadding != null && mLoadding.isShowing())
                    mLoadding.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts on the back key's down event, mirroring the toolbar back arrow. The method returns
        // false for every key, so none is reported as consumed.
        if(event.getKeyCode()== KeyEvent.KEYCODE_BACK && event.getAction()== KeyEvent.ACTION_DOWN) {
            if(keyCode == KeyEvent.KEYCODE_BACK){
                if (jumpType == 1)
                    startActivity(new Intent().setClass(mContext, MainActivity.class));
                finish();
            }
        }
        return false;
    }
}
