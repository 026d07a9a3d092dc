/*
 * Shows the user's card screen: the header reflects whether the current User has the card enabled,
 * and the add button opens the first dialog fragment. Both dialog fragments are created once in
 * initView and call back into this activity through their MyOnclickLister interfaces. goWebUrl1
 * closes the first dialog, hands the received URL string to the second dialog and shows it, while
 * goWebUrl asks getJDArticleType for an article type. The static type field is read by
 * WxmpPayActivity after a payment to decide whether to offer the profile-completion dialog.
 */
package com.gs.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.core.Constant;
import com.renvalor.model.parser.User;
import com.gs.base.BaseActivity;
import com.gs.fragment.WxmpFragment_gen;
import com.gs.fragment.WxmpFragment_gen_pay;
import com.gs.util.LoadingProgress;
import com.gs.util.UILUtils;
import com.gs.widget.CircleImageView;

public class WxmpActivity extends BaseActivity implements WxmpFragment_gen.MyOnclickLister, WxmpFragment_gen_pay.MyOnclickLister {
    private Context mContext;
    private WxmpFragment_gen wxmpFragment_gen;
    private WxmpFragment_gen_pay wxmpFragment_gen_pay;
    public LoadingProgress mLoadingUtils;
    /**
     * Shared with WxmpPayActivity, which only offers the profile prompt after payment when this is
     * 0; it starts at 1, and nothing in this class changes it.
     */
    public static int type = 1;
    @BindView(com.renvalor.nc.R.id.actionbar_img_left)
    ImageView mAbout_left;
    @BindView(R.id.user_imgicon)
    CircleImageView UserHeadIv;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(com.renvalor.nc.R.id.btn_add_ad)
    Button btn_add_ad;
    @BindView(com.renvalor.nc.R.id.top_expire_day)
    LinearLayout top_expire_day;
    @BindView(com.renvalor.nc.R.id.vip_expire_day)
    TextView vip_expire_day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_wxmp);
        // Binding must come before initView, which dereferences the bound views; without it every
        // bound field is still null.
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView(){
        mContext = this;
        mAbout_left.setImageResource(R.mipmap.ic_back);
        actionbarTvTitle.setText("微信名片");
        // A getWeixinCard value of 1 shows the expiry row with the date and a suffix, loads the
        // avatar, and hides the add button while keeping its space. Any other value removes the
        // expiry row and shows the button.
        if(User.getUser().getWeixinCard() == 1){
            String setData = User.getUser().getWechatCardExpirationDate();
            vip_expire_day.setText(setData+"到期");
            top_expire_day.setVisibility(View.VISIBLE);
            UILUtils.displayImage(User.getUser().getImage(), UserHeadIv, 2);
            btn_add_ad.setVisibility(View.INVISIBLE);

        }else {
            top_expire_day.setVisibility(View.GONE);
            btn_add_ad.setVisibility(View.VISIBLE);
        }
        mLoadingUtils = new LoadingProgress(this);
        // Each fragment is built once per activity and reused for every show. Registering this
        // activity as the listener here is what lets their clicks reach goWebUrl and goWebUrl1.
        wxmpFragment_gen = new WxmpFragment_gen();
        wxmpFragment_gen.setOnclickLister(this);
        wxmpFragment_gen_pay = new WxmpFragment_gen_pay();
        wxmpFragment_gen_pay.setOnclickLister(this);
    }


    @Override
    public void goWebUrl1(String urlStr) {
        // The first dialog is dismissed before the second gets its data and is shown, so the two
        // never appear stacked.
        wxmpFragment_gen.dismiss();
        wxmpFragment_gen_pay.setData(urlStr);
        showWxmpFragment_pay_dilaog();
    }

    @Override
    public void goWebUrl() {
        getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_ADVANCEAUTHEN);
    }

    @OnClick({com.renvalor.nc.R.id.actionbar_img_left, com.renvalor.nc.R.id.btn_add_ad})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.renvalor.nc.R.id.actionbar_img_left:
                finish();
                break;
            case com.renvalor.nc.R.id.btn_add_ad:
                showWxmpFragment_gen_dilaog();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity on key down; returning false leaves the event
        // unconsumed.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void showWxmpFragment_gen_dilaog(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        wxmpFragment_gen.show(fragmentManager, "wxmpFragment_gen_dilaog");//对话框
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void showWxmpFragment_pay_dilaog(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        wxmpFragment_gen_pay.show(fragmentManager, "wxmpFragment_pay_dilaog");//对话框
    }

}
