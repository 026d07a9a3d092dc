/*
 * Shows the user's membership details: avatar, expiry date, a headline and privilege sections
 * whose visibility depends on the VIP type. ButterKnife binds the views in onCreate, and initView
 * then fills the fixed texts and reads the jumpType extra. onResume refreshes the user info and
 * redraws the avatar and expiry each time the screen returns. The back arrow and the hardware back
 * key share one exit rule: with jumpType 1, MainActivity is started before this activity finishes.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.core.Constant;
import com.renvalor.model.parser.User;
import com.gs.base.BaseActivity;
import com.gs.util.UILUtils;
import com.gs.widget.CircleImageView;

public class VipDetailActivity extends BaseActivity {

	@BindView(com.renvalor.nc.R.id.actionbar_img_left)
	ImageView actionbarImgLeft;
	/**
	 * R here is the chat library's R (see imports). App-module ids are fully qualified with
	 * com.renvalor.nc.R.
	 */
	@BindView(R.id.actionbar_tv_title)
	TextView actionbarTvTitle;
	@BindView(R.id.user_imgicon)
	CircleImageView UserHeadIv;
	@BindView(com.renvalor.nc.R.id.vip_expire_day)
	TextView vip_expire_day;
	@BindView(com.renvalor.nc.R.id.vip_top)
	TextView vip_top;
	@BindView(com.renvalor.nc.R.id.tv_vip)
	TextView tv_vip;
	@BindView(com.renvalor.nc.R.id.ll_top)
	LinearLayout ll_top;
	@BindView(com.renvalor.nc.R.id.ll_hot_search)
	LinearLayout ll_hot_search;
	@BindView(com.renvalor.nc.R.id.ll_daily_opportunity)
	LinearLayout ll_daily_opportunity;
	@BindView(com.renvalor.nc.R.id.ll_accurate_push)
	LinearLayout ll_accurate_push;
	@BindView(com.renvalor.nc.R.id.ll_exclusive_promotion)
	LinearLayout ll_exclusive_promotion;
	/**
	 * Assigned in initView; onClick and onKeyDown use it to build the MainActivity intent, so they
	 * depend on initView having run in onCreate.
	 */
	private Context mContext;
	/**
	 * Stays 0 unless the intent carries a jumpType extra.
	 */
	private int jumpType; // 1:启动APP到首页 0:单纯返回
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.renvalor.nc.R.layout.activity_vip_detail);
		ButterKnife.bind(this);
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The user info is refreshed before update reads it; the VIP type, by contrast, is read
		// only once in initView and is not re-evaluated on resume.
		User.getUser().updateUserInfo();
		update(User.getUser());
	}

	private void initView() {
		actionbarTvTitle.setText("会员详情");
		mContext = this;
		vip_top.setText(Constant.MEMBER_EXPLAIN);
		int isVip = User.getUser().getVipType();
		// Type 0 hides all five sections, type 1 shows four and hides exclusive promotion, and any
		// other value shows all five; each branch also sets its own headline.
		if(isVip==0) {
			tv_vip.setText("黄金会员--尊享11大特权，想赚钱，要趁早！");
			ll_hot_search.setVisibility(View.GONE);
			ll_daily_opportunity.setVisibility(View.GONE);
			ll_top.setVisibility(View.GONE);
			ll_accurate_push.setVisibility(View.GONE);
			ll_exclusive_promotion.setVisibility(View.GONE);
		}else if(isVip==1) {
			tv_vip.setText("黄金会员--尊享15大特权，想赚钱，要趁早！");
			ll_hot_search.setVisibility(View.VISIBLE);
			ll_daily_opportunity.setVisibility(View.VISIBLE);
			ll_top.setVisibility(View.VISIBLE);
			ll_accurate_push.setVisibility(View.VISIBLE);
			ll_exclusive_promotion.setVisibility(View.GONE);
		}else {
			tv_vip.setText("黄金会员--尊享16大特权，想赚钱，要趁早！");
			ll_hot_search.setVisibility(View.VISIBLE);
			ll_daily_opportunity.setVisibility(View.VISIBLE);
			ll_top.setVisibility(View.VISIBLE);
			ll_accurate_push.setVisibility(View.VISIBLE);
			ll_exclusive_promotion.setVisibility(View.VISIBLE);
		}
		
		Intent intent = getIntent();
		// Without the extra, jumpType keeps its field default of 0, so going back only finishes
		// this screen.
		if (intent != null && intent.hasExtra("jumpType")) {
			jumpType = intent.getIntExtra("jumpType", 1);
		}
	}

	@OnClick({ com.renvalor.nc.R.id.actionbar_img_left })
	public void onClick(View v) {
		int id = v.getId();

		if (id == com.renvalor.nc.R.id.actionbar_img_left) {
			Intent intent = new Intent();

			if (jumpType == 1) {
				intent.setClass(mContext, MainActivity.class);
				startActivity(intent);
			}

			finish();

		} 
	}

	private void update(User user) {
		// The expiry text is written only for a logged-in user, while the avatar is requested in
		// every case.
		if (user.isLogin()) {

			vip_expire_day.setText("到期时间："
					+ User.getUser().getVipExpirationDate());
		}
		UILUtils.displayImage(User.getUser().getImage(), UserHeadIv,
				2);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both the key code and the action are checked, so only the back key's down event runs the
		// exit rule; that branch and every other key return false.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:

				if (jumpType == 1) {
					Intent intent = new Intent();
					startActivity(intent.setClass(mContext, MainActivity.class));
				}

				finish();

				return false;

			default:
				break;
			}
		}
		return false;
	}
}
