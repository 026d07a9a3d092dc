/*
 * Shows a batch product management screen whose only wired behaviour is setting the action bar
 * title and closing the activity from the back button.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvalor.nc.R;
import com.gs.base.BaseActivity;

/**
 * 批量管理商品Activity
 */
public class ManagerOperationActivity extends BaseActivity implements View.OnClickListener
{

    private ImageView mActionbarImgBack;
    private TextView  mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_opretion);
        initView();
    }

    private void initView()
    {
        mTitle = (TextView) findViewById(com.go.chatlib.R.id.actionbar_tv_title);
        mTitle.setText("批量管理");

        mActionbarImgBack = (ImageView) findViewById(R.id.actionbar_img_left);
        mActionbarImgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        Intent _Intent = new Intent();

        // Only the back button is registered with this listener, so it is the only id handled; any
        // other id does nothing.
        switch (view.getId())
        {
            case R.id.actionbar_img_left:
                finish();
                break;
        }
    }
}
