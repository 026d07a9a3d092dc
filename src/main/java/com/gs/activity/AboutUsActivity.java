/*
 * Shows the About Us screen. It sets a fixed title, passes the stored about-us text through
 * CalculateUtils.returnRn before showing it, and closes when the back arrow is tapped.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.gs.base.BaseActivity;

/**
 * 关于我们页面
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.actionbar_tv_title)
    TextView mAbout_title;
    @BindView(R.id.about_us_tv)
    TextView mAboutUsTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_us_about);
        ButterKnife.bind(this);
        mAbout_title.setText("关于我们");
        mAboutUsTv.setText(CalculateUtils.returnRn(CalculateUtils.sAboutUSContent));
    }

    /**
     * Only the back arrow is bound, so the switch has a single case.
     */
    @OnClick(R.id.actionbar_img_left)
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
        }
    }
}
