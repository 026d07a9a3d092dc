/*
 * Lets the user pick a shipping option in a radio group and returns it to the caller as the
 * freight_type extra with RESULT_OK. onCreate binds the views, sets the title and resets the
 * choice to FREE_SHIPPING before init installs the radio listener. Each check change overwrites
 * the choice, and the commit button returns whichever value was set last.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.nc.R;
import com.gs.base.BaseActivity;

public class FreightActivity extends BaseActivity {
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgLeft;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mActionbarTitle;
    /**
     * This field is static, so onCreate resets it to make each new screen start from
     * FREE_SHIPPING.
     */
    private static String mChoice = "";
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freight);
        ButterKnife.bind(this);
        mActionbarTitle.setText("物流方式");
        mChoice = "FREE_SHIPPING";
        this.init();
    }

    private void init() {
          mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                  // Any other id, including -1 when the group is cleared, leaves the previous
                  // choice unchanged.
                  switch (checkedId){
                      case R.id.free_shipping_rb:
                               mChoice = "FREE_SHIPPING";
                              break;
                      case R.id.discussion_rb:
                               mChoice = "WAIT_DISCUSSED";
                             break;
                  }

              }
          });
    }

    @OnClick({R.id.actionbar_img_left,R.id.supply_commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                // Back finishes without calling setResult, so the caller receives the default
                // cancelled result and no freight_type extra.
                finish();
                break;
            case R.id.supply_commit_btn:
                     Intent intent  = new Intent();
                     // The value is always one of FREE_SHIPPING or WAIT_DISCUSSED, because
                     // onCreate and the listener only ever assign those two strings.
                     intent.putExtra("freight_type",mChoice);
                     FreightActivity.this.setResult(RESULT_OK,intent);
                     finish();
                break;
        }
    }
}
