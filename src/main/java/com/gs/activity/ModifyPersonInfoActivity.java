/*
 * Lets the user edit one profile text value and save it to the server. onCreate reads an integer
 * "type" from 0 to 3 and a current value "temstr" from the launching intent, then picks the title
 * and either the prefill or the hint by type. The commit button trims the input and rejects empty
 * text. It then sends the text through HttpDataModel.udpateUserInfo in the parameter slot that
 * matches the type. On success the screen closes; on failure it shows the server message.
 */
package com.gs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.ResponseCallback;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.base.BaseActivity;
import com.gs.beans.FriendUserDetail;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;

public class ModifyPersonInfoActivity extends BaseActivity {

	@BindView(R.id.actionbar_img_left)
	ImageView mActionbarImgBack;
	@BindView(com.go.chatlib.R.id.actionbar_tv_title)
	TextView mTitle;
	@BindView(R.id.info_et)
	EditText infoEt;
	@BindView(R.id.commit_btn)
	TextView mCommitBtn;

	/**
	 * Selects which profile value is edited. onCreate reads it once and saveData reuses it, so
	 * both must follow the same numbering.
	 */
	private int type;
	private String productStr;
	private LoadingProgress mLoading;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_personinfo);
		ButterKnife.bind(this);
		// A missing extra defaults to 0, the first case. Any value outside 0 to 3 leaves the
		// layout's own title and hint unchanged.
		type = getIntent().getIntExtra("type", 0);
		productStr = getIntent().getStringExtra("temstr");
		// A literal "null" string is treated like no value, so it is never shown as text to edit.
		if (productStr == null || productStr.equals("null")) {
			productStr = "";
		}
		if (type == 0) {
			mTitle.setText("昵称");
			if (productStr.isEmpty()) {
				infoEt.setHint("请输入昵称");
			} else {
				infoEt.setText(productStr);
			}
		} else if (type == 1) {
			mTitle.setText("实力介绍");
			if (productStr.isEmpty()) {
				infoEt.setHint("请输入实力介绍");
			} else {
				infoEt.setText(productStr);
			}
		} else if (type == 2) {
			mTitle.setText("店铺名称");
			if (productStr.isEmpty()) {
				infoEt.setHint("请输入店铺名称");
			} else {
				infoEt.setText(productStr);
			}
		} else if (type == 3) {
			mTitle.setText("微信号");
			if (productStr.isEmpty()) {
				infoEt.setHint("请输入微信号");
			} else {
				infoEt.setText(productStr);
			}
		}
		// Created after the views exist. saveData shows it before the request, and each callback
		// dismisses it.
		mLoading = new LoadingProgress(this);
	}

	@OnClick({ R.id.actionbar_img_left, R.id.commit_btn }) public void onClick(View view) {
		switch (view.getId()) {
			case R.id.actionbar_img_left:
				finish();
				break;
			case R.id.commit_btn:
				saveData();
				break;
			default:
				break;
		}
	}

	private void saveData() {
		String data = infoEt.getText().toString().trim();
		// Input of only whitespace trims to empty and is rejected before any request is sent or
		// the spinner is shown.
		if (StringUtil.isEmpty(data)) {
			ToastUtils.showToast(this, "内容为空.");
			return;
		}
		if (mLoading != null) {
			mLoading.show();
		}
		// type 0 昵称 1 实力介绍 2 店铺名称 3 微信号
		String nickname = null, data2 = null, data3 = null, data4 = null;
		if (type == 0) {
			nickname = data;
		} else if (type == 1) {
			data2 = data;
		} else if (type == 2) {
			data3 = data;
		} else if (type == 3) {
			data4 = data;
		}
		// Success finishes the activity. Failure leaves it open with the text still in the field,
		// so the user can try again.
		HttpDataModel.udpateUserInfo(nickname, null, data2, null, null, data3, data4, new ResponseCallback<FriendUserDetail>() {
			@Override public void onSuccess(FriendUserDetail jsonObj) {
				if (mLoading.isShowing() && mLoading != null) {
					mLoading.dismiss();
				}
				ToastUtils.showToast(ModifyPersonInfoActivity.this, "保存成功");
				ModifyPersonInfoActivity.this.finish();
			}

			@Override public void onFailure(String msg) {
				if (mLoading != null && mLoading.isShowing()) {
					mLoading.dismiss();
				}
				ToastUtils.showToast(ModifyPersonInfoActivity.this, msg);
			}
		});
	}
}
