/*
 * Sets up the merchant-management screen. onCreate inflates the layout, sets the action-bar title
 * and wires the back image to this activity's onClick, which finishes the activity. It also looks
 * up the investment_vp ViewPager and stores it without configuring it.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvalor.nc.R;
import com.gs.base.BaseActivity;

/**
 * 商户管理
 */

public class PeopleManagerActivity extends BaseActivity implements View.OnClickListener{

	private ImageView mActionbarImgBack;
	private TextView mTitle;

	private ViewPager mViewPager;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_people_manager);

		initView();
		initControls();
	}



	private void initView() {
		//初始化actionbar
		mTitle = (TextView) findViewById(com.go.chatlib.R.id.actionbar_tv_title);
		mTitle.setText("商户管理");
		mActionbarImgBack = (ImageView) findViewById(R.id.actionbar_img_left);
		mActionbarImgBack.setOnClickListener(this);

	}



	private void initControls() {
		mViewPager = (ViewPager) findViewById(R.id.investment_vp);
	}


	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {

			// Only the back image registers this listener, so every other id reaches the switch
			// with no case and nothing happens.
			case R.id.actionbar_img_left:
				finish();
				break;
		}
	}
}
