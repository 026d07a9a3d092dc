/*
 * Shows the user's real-name verification page with the current user's name and identity number.
 * onCreate inflates the layout, binds its views with ButterKnife, then fills them from
 * User.getUser(); tapping the back view closes the page.
 */
package com.gs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.model.parser.User;
import com.renvalor.utils.CalculateUtils;
import com.gs.base.BaseActivity;

/**
 * <p>描述：我的——实名认证页面</p>
 */
public class RealNameActivity extends BaseActivity {

    @BindView(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @BindView(com.renvalor.nc.R.id.real_name_tv_real_name)
    TextView mRealNameTv;
    @BindView(com.renvalor.nc.R.id.real_name_tv_identity_no)
    TextView mIdentityNoTv;
    @BindView(com.renvalor.nc.R.id.actionbar_img_left)
    ImageView mRealNameLeft;
    @BindView(com.renvalor.nc.R.id.name_TextView)
    TextView mNameTextView;
    @BindView(com.renvalor.nc.R.id.IDCard_TextView)
    TextView mIdCardTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before ButterKnife.bind, because binding looks up views in it,
        // and upData has to run after bind, because it writes to the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_real_name);
        ButterKnife.bind(this);
        upData(User.getUser());
    }

    /**
     * Sets the back icon, the title and the labels from resources, and the name and
     * identity-number values from the given user.
     */
    private void upData(User user) {
        mRealNameLeft.setImageResource(R.mipmap.ic_back);
        mRealNameTv.setText(user.getUsername());
        mActionbarTvTitle.setText(com.renvalor.nc.R.string.validate_real_title);
        mNameTextView.setText(com.renvalor.nc.R.string.real_name);
        mIdCardTextView.setText(com.renvalor.nc.R.string.idcard);
        // The card number is passed through CalculateUtils.subStringIdetity, and its result is
        // what is displayed, not the raw value.
        mIdentityNoTv.setText(CalculateUtils.subStringIdetity(user.getCardnum()));
    }

    /**
     * Only the back view is bound to this handler; the id check keeps any other caller from
     * closing the page.
     */
    @OnClick(com.renvalor.nc.R.id.actionbar_img_left)
    public void onClick(View view) {
        if (view.getId() == com.renvalor.nc.R.id.actionbar_img_left) {
            finish();
        }
    }
}
