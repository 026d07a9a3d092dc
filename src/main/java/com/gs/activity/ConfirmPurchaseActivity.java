/*
 * Shows a screen whose title is set to "发布采购" and whose back button closes it; nothing else is
 * loaded or handled.
 */
package com.gs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.gs.base.BaseActivity;

public class ConfirmPurchaseActivity extends BaseActivity {

    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_confirm_purchase);
        ButterKnife.bind(this);



    }

    @Override
    protected void onResume() {
        super.onResume();

        // The title is set in onResume rather than onCreate, so it is applied again every time the
        // screen returns to the foreground.
        title.setText("发布采购");

    }

    @OnClick({com.renvalor.nc.R.id.actionbar_img_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.renvalor.nc.R.id.actionbar_img_left:
                finish();
                break;
        }
    }
}
