/*
 * Product edit screen that reuses the add-commodity layout, showing its alter section and hiding
 * its commit section; the action-bar back arrow closes the screen.
 */
package com.gs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.nc.R;
import com.gs.base.BaseActivity;

public class AlterProductActivity extends BaseActivity {
    @BindView(R.id.alter_ll)
    LinearLayout mAlterLl;
    @BindView(R.id.commit_ll)
    LinearLayout mCommitLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_commodity);
        ButterKnife.bind(this);
        // Both sections live in the shared layout, so these two visibility settings alone make
        // this screen act as the edit form rather than the add form.
        mAlterLl.setVisibility(View.VISIBLE);
        mCommitLl.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.actionbar_img_left})
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
        }
    }
}
