/*
 * Shows a promotion screen in one of two modes chosen by the "ad_type" intent extra, 1 or 2. Each
 * mode sets the background, which banner layout is visible, the discount label, the explanation
 * text and the button caption. The release button forwards the incoming intent to the settings
 * activity for that mode and then closes this screen, while the back icon only closes it. adType
 * and adNumber are read once in initView and then used by onClick. Any other ad_type keeps the
 * layout defaults and makes the release button do nothing.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.util.StatusBarUtil;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.gs.base.BaseActivity;

public class HomeADActivity extends BaseActivity {

    @BindView(R.id.min_discount_tv)
    TextView mMinDiscountTv;
    @BindView(R.id.home_ad_explain)
    TextView mHomeAdExplain;
    @BindView(R.id.ad_background)
    ImageView mADBackground;
    @BindView(R.id.home_baner_rl)
    RelativeLayout mHomeBannerRela;
    @BindView(R.id.top_baner_rl)
    RelativeLayout mTopBannerRela;
    @BindView(R.id.ad_release_btn)
    Button adReleaseBtn;
    /**
     * These defaults match the getIntExtra fallbacks in initView, so a missing extra and an unset
     * field give the same mode.
     */
    private int adType = 1;
    private int adNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ad);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // If the caller gives no "ad_type" extra, the screen falls back to mode 1.
        adType = getIntent().getIntExtra("ad_type", 1);
        adNumber = getIntent().getIntExtra("ad_number", 0);
        if (adType == 1) {
            mADBackground.setBackgroundResource(R.mipmap.home_ad);
            mHomeBannerRela.setVisibility(View.VISIBLE);
            mTopBannerRela.setVisibility(View.GONE);
            // The discount value comes from a static field in CalculateUtils, with the unit
            // character added after it.
            mMinDiscountTv.setText(CalculateUtils.sAD_DISCOUNT + "折");
            mHomeAdExplain.setText(CalculateUtils.sHomeADExplain);
            adReleaseBtn.setText("立即广告");

        } else if (adType == 2) {
            mADBackground.setBackgroundResource(R.mipmap.ad_top_bg);
            mTopBannerRela.setVisibility(View.VISIBLE);
            mHomeBannerRela.setVisibility(View.GONE);
            mMinDiscountTv.setText(CalculateUtils.sTOp_DISCOUNT + "折");
            mHomeAdExplain.setText(CalculateUtils.sTopExplain);
            adReleaseBtn.setText("立即置顶");

        }
    }

    @OnClick({R.id.actionbar_back_iv, R.id.ad_release_btn})
    public void onClick(View view) {
        // The same intent that opened this screen is reused, so all of its extras, including
        // "ad_type", reach the next activity.
        Intent intent = getIntent();
        switch (view.getId()) {
            case R.id.actionbar_back_iv:
                finish();
                break;
            case R.id.ad_release_btn:
                if (adType == 1) {
                    intent.setClass(this, HomeADSetActivity.class);
                    startActivity(intent);
                    intent.putExtra("ad_number", adNumber);
                    finish();
                } else if (adType == 2) {
                    intent.setClass(this, TopADSetActivity.class);
                    startActivity(intent);
                    intent.putExtra("ad_number", adNumber);
                    finish();

                }
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        // A null view is passed, so the status bar is made transparent without being tied to any
        // image view.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }
}
