/*
 * Shows the advanced-certification screen. onCreate reads the current user: when certification is
 * 1 it shows the expiry date and the user's avatar, otherwise it hides the expiry row. The apply
 * button either shows a toast saying certification is already active or opens
 * AdvanceAuthInfoActivity and closes this screen. The back arrow just closes the screen.
 */
package com.gs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.model.parser.User;
import com.gs.util.ToastUtils;
import com.gs.util.UILUtils;
import com.gs.widget.CircleImageView;

public class AdvanceAuthActivity extends Activity {
    @BindView(R.id.user_imgicon)
    CircleImageView UserHeadIv;
    @BindView(R.id.actionbar_tv_title)
    TextView backTv;
    private Context mContext;
    @BindView(com.renvalor.nc.R.id.top_expire_day)
    LinearLayout top_expire_day;
    @BindView(com.renvalor.nc.R.id.vip_expire_day)
    TextView vip_expire_day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_advance_auth);
        ButterKnife.bind(this);
        mContext = this;
        backTv.setText("高级认证");

        // Only the value 1 counts as certified; any other value hides the row and leaves the
        // avatar unloaded.
        if (User.getUser().getAdvancedCertification() == 1) {
            // The expiry date string is shown as returned, followed by a suffix meaning it expires
            // on that date.
            vip_expire_day.setText(User.getUser().getAdvancedExpirationDate() + "到期");
            top_expire_day.setVisibility(View.VISIBLE);
            UILUtils.displayImage(User.getUser().getImage(), UserHeadIv, 2);
        } else {
            top_expire_day.setVisibility(View.GONE);
        }
    }

    @OnClick({com.renvalor.nc.R.id.actionbar_img_left, com.renvalor.nc.R.id.validate_real_btn_apply})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.renvalor.nc.R.id.actionbar_img_left:
                finish();
                break;
            // The certification state is read again at click time rather than taken from what
            // onCreate saw.
            case com.renvalor.nc.R.id.validate_real_btn_apply:
                if (User.getUser().getAdvancedCertification() == 1) {
                    ToastUtils.showToast(mContext, "已开通成功");
                } else {
                    startActivity();
                }

                break;
            default:
                break;
        }
    }

    /**
     * This no-argument overload is separate from Activity.startActivity(Intent). It finishes after
     * launching, so Back from the info screen does not return here.
     */
    private void startActivity() {
        startActivity(new Intent().setClass(mContext, AdvanceAuthInfoActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
