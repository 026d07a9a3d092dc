/*
 * A small confirmation screen: onCreate looks up the action bar and two buttons from its layout,
 * sets the title and routes all three clicks to onClick, which picks the action by view id.
 * Nothing is stored besides the view references.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvalor.nc.R;
import com.gs.base.BaseActivity;

/**
 * Shown after PurchaseProcedureActivity published a purchase request (it finishes itself, so the
 * list PurchaseActivity is usually right below). "查看采购" reopens that list so it loads the new
 * request; "返回" and back just close this page.
 */
public class ReleaseSuccessActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBackIv;
    private TextView mTitleTv;
    private Button mViewBtn;
    private Button mBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_success);
        mBackIv = (ImageView) findViewById(R.id.actionbar_img_left);
        mTitleTv = (TextView) findViewById(R.id.actionbar_tv_title);
        mViewBtn = (Button) findViewById(R.id.release_view_btn);
        mBackBtn = (Button) findViewById(R.id.release_back_btn);

        mTitleTv.setText("发布成功");
        mBackIv.setOnClickListener(this);
        mViewBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.release_view_btn:
                // CLEAR_TOP drops the old list instance (and this page) and starts it afresh.
                Intent intent = new Intent(this, PurchaseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // finish is still needed when no PurchaseActivity is in the task, since CLEAR_TOP
                // then starts a new list above this page instead of removing it.
                finish();
                break;
            // The action bar icon and the back button share one branch; the system back key keeps
            // its default behaviour, which also closes the page.
            case R.id.actionbar_img_left:
            case R.id.release_back_btn:
                finish();
                break;
        }
    }
}
