/*
 * Lets the user edit a single text value and hands it back to the screen that started it, without
 * saving it anywhere. onCreate takes a "type" of 0 or 1 and a current value "temstr" from the
 * intent, and uses them to choose the title and either the prefill or the hint. The commit button
 * returns the trimmed text under the "data" extra with result code 1 and then finishes.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

public class ModifyScreenAdNameActivity extends BaseActivity {

	@BindView(R.id.actionbar_img_left)
	ImageView mActionbarImgBack;
	@BindView(com.go.chatlib.R.id.actionbar_tv_title)
	TextView mTitle;
	@BindView(R.id.info_et)
	EditText infoEt;
	@BindView(R.id.commit_btn)
	TextView mCommitBtn;

	/**
	 * Read only in onCreate. backData returns the text the same way for every type.
	 */
	private int type;
	private String productStr;
	private LoadingProgress mLoading;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_screenadname);
		ButterKnife.bind(this);
		type = getIntent().getIntExtra("type", 0);
		productStr = getIntent().getStringExtra("temstr");
		// An absent or literal "null" value becomes empty, so the hint is shown instead.
		if (productStr == null || productStr.equals("null")) {
			productStr = "";
		}
		// Types other than 0 and 1 keep the layout's own title and hint.
		if (type == 0) {
			mTitle.setText("广告计划名称");
			if (productStr.isEmpty()) {
				infoEt.setHint("请输入广告计划名称");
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
		}
		mLoading = new LoadingProgress(this);
	}

	@OnClick({ R.id.actionbar_img_left, R.id.commit_btn }) public void onClick(View view) {
		switch (view.getId()) {
			case R.id.actionbar_img_left:
				finish();
				break;
			case R.id.commit_btn:
				backData();
				break;
			default:
				break;
		}
	}

	private void backData() {
		String data = infoEt.getText().toString().trim();
		// Empty input returns without setting a result, so the screen stays open.
		if (StringUtil.isEmpty(data)) {
			ToastUtils.showToast(this, "内容为空.");
			return;
		}
		Intent i = new Intent();
		i.putExtra("data", data);
		// The caller must test for result code 1, not RESULT_OK (which is -1), before it reads the
		// "data" extra.
		setResult(1, i);

		finish();
	}
}
