/*
 * Shows the About screen: a back arrow, the app's version name, a customer-service phone number
 * and entries that lead to other screens. onCreate inflates the layout, binds the annotated fields
 * with ButterKnife and then fills the header and texts. Taps on the listed views all reach
 * onClick, which branches on the view id. A tap on the phone entry opens a confirmation dialog,
 * and its right button hands the number to the dialer.
 */
package com.gs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.gs.base.BaseActivity;
import com.gs.util.JDDialog;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate; each of these fields is null until then.
     */
    @BindView(R.id.versionCode)
    TextView mVersioncode;
    @BindView(R.id.costom_phone)
    TextView mCostomPhone;
    @BindView(R.id.actionbar_img_left)
    ImageView mAbout_left;
    @BindView(R.id.actionbar_tv_title)
    TextView mAbout_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must run after setContentView so the views exist to be found, and before initView, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        mAbout_left.setImageResource(R.mipmap.ic_back);
        mAbout_title.setText(R.string.about_title);
        mVersioncode.setText(CalculateUtils.getLocalVersionName(this));
        mCostomPhone.setText(CalculateUtils.coustomPhone);
    }

    /**
     * Each id here is wired by the generated binding to call onClick. The switch below decides
     * what each one does.
     */
    @OnClick(
            {R.id.actionbar_img_left,
                    R.id.about_btn_our,//关于我们
                    R.id.about_btn_tel,//客服电话
                    R.id.ll_ba,//备案
                    R.id.jiandai_agreement,
            }
    )
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.actionbar_img_left:   //返回
                finish();
                break;
            case R.id.about_btn_our://关于我们
                intent.setClass(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.about_btn_tel://客服电话
                // The dialog's message is the phone number. The left button only closes it; the
                // right button closes it and then opens the dialer.
                final JDDialog dialog = new JDDialog(this);
                dialog.setMessage(CalculateUtils.coustomPhone).
                        setLeftButton(getString(R.string.About_cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        }).setRightButton(getString(R.string.About_call), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Builds a "tel:" URI so ACTION_DIAL opens the dialer with the number
                        // filled in, leaving the user to place the call.
                        Uri uri = Uri.parse("tel:" + CalculateUtils.coustomPhone);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                    }
                }).setLeftButtonTextColor("#009bf4")
                        .setRightButtonTextColor("#009bf4")
                        .setMessaeTextBold(true)
                        .show();
                break;
            case R.id.ll_ba://备案
                // Opens JDWeb2Activity with the registry address passed under the extra key "url".
                Intent intent1 = new Intent(this,JDWeb2Activity.class);
                intent1.putExtra("url","https://beian.miit.gov.cn/");
                startActivity(intent1);
                break;
        }
    }
}
