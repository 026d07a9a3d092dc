/*
 * Shows three price tiers for the accurate-selection service, tracks the chosen tier and, on
 * purchase, passes that choice to JZSSPayActivity. onCreate inflates the layout and binds the view
 * fields through ButterKnife. initView then fills in the prices and shows or hides controls based
 * on the current user's subscription flag. Tier taps update payPriceType and selectedPrice as a
 * pair, and goPay forwards that pair only when the agreement checkbox is ticked.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.core.Constant;
import com.renvalor.model.parser.User;
import com.gs.base.BaseActivity;
import com.gs.util.ToastUtils;
import com.gs.util.UILUtils;
import com.gs.widget.CircleImageView;

public class JZSSActivity extends BaseActivity {
	
	@BindView(R.id.scrollView)
	ScrollView scrollView;
	@BindView(com.renvalor.nc.R.id.actionbar_img_left)
	ImageView actionbarImgLeft;
	@BindView(R.id.actionbar_tv_title)
	TextView actionbarTvTitle;

	@BindView(com.renvalor.nc.R.id.ll_zero)
	LinearLayout ll_zero;
	@BindView(com.renvalor.nc.R.id.ll_one)
	LinearLayout ll_one;
	@BindView(com.renvalor.nc.R.id.ll_two)
	LinearLayout ll_two;
	
	@BindView(com.renvalor.nc.R.id.tv_zero_hour)
	TextView tv_zero_hour;
	@BindView(com.renvalor.nc.R.id.tv_zero_price)
	TextView tv_zero_price;
	@BindView(com.renvalor.nc.R.id.tv_zero_old_price)
	TextView tv_zero_old_price;
	
	@BindView(com.renvalor.nc.R.id.tv_one_hour)
	TextView tv_one_hour;
	@BindView(com.renvalor.nc.R.id.tv_one_price)
	TextView tv_one_price;
	@BindView(com.renvalor.nc.R.id.tv_one_old_price)
	TextView tv_one_old_price;
	
	@BindView(com.renvalor.nc.R.id.tv_two_hour)
	TextView tv_two_hour;
	@BindView(com.renvalor.nc.R.id.tv_two_price)
	TextView tv_two_price;
	@BindView(com.renvalor.nc.R.id.tv_two_old_price)
	TextView tv_two_old_price;
	
	@BindView(R.id.checkbox)
	CheckBox checkBox;
	@BindView(com.renvalor.nc.R.id.top_expire_day)
	LinearLayout top_expire_day;
	@BindView(com.renvalor.nc.R.id.ll_agree)
	LinearLayout ll_agree;
	@BindView(com.renvalor.nc.R.id.btn_add_ad)
	Button btn_add_ad;
	@BindView(com.renvalor.nc.R.id.vip_expire_day)
	TextView vip_expire_day;
	@BindView(R.id.user_imgicon)
	CircleImageView UserHeadIv;
	private Context mContext;

	/**
	 * Key of the chosen tier; it starts on tier one so that a purchase made without any tap still
	 * sends a key matching selectedPrice.
	 */
	private String payPriceType = "SCREENING_PRICE1";
	private int jumpType;
	/**
	 * initView replaces the "0" default with tier one's price before any click can run.
	 */
	private String selectedPrice="0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.renvalor.nc.R.layout.activity_jzss);
		// Must follow setContentView because binding looks views up in the inflated layout; every
		// @BindView field is null until this call.
		ButterKnife.bind(this);
		initView();
	}
	private void initView() {
		actionbarTvTitle.setText("精准刷选");
		// A flag of 1 means the user already has the service: the expiry date and avatar are
		// shown, and the agreement row and buy button are hidden, so goPay cannot be reached. Any
		// other value shows the purchase controls.
		if(User.getUser().getAccurateSelection()==1){
			vip_expire_day.setText(User.getUser().getAccurateSelectionExpirationDate()+"到期");
			top_expire_day.setVisibility(View.VISIBLE);
			UILUtils.displayImage(User.getUser().getImage(),UserHeadIv,2);
			ll_agree.setVisibility(View.GONE);
			btn_add_ad.setVisibility(View.GONE);
		}else{
			top_expire_day.setVisibility(View.GONE);
			ll_agree.setVisibility(View.VISIBLE);
			btn_add_ad.setVisibility(View.VISIBLE);
		}
		// Set here, before any click handler can fire, because onClick and goPay pass it on.
		mContext=this;
		selectedPrice=Constant.SCREENING_PRICE1;
		// The tiers map to rows by position: tier one is ll_zero, tier two is ll_one and tier
		// three is ll_two, each showing its current and original price from Constant.
		tv_zero_price.setText("￥"+Constant.SCREENING_PRICE1+"元");
		tv_zero_old_price.setText("原价"+Constant.SCREENING_ORIGINAL_PRICE1);
		tv_one_price.setText("￥"+Constant.SCREENING_PRICE2+"元");
		tv_one_old_price.setText("原价"+Constant.SCREENING_ORIGINAL_PRICE2);
		tv_two_price.setText("￥"+Constant.SCREENING_PRICE3+"元");
		tv_two_old_price.setText("原价"+Constant.SCREENING_ORIGINAL_PRICE3);
		
		// The listener is never removed, so every layout pass, not only the first, queues a scroll
		// to the bottom.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Posting delays the scroll until the current layout finishes, so fullScroll sees
				// the final content height.
				scrollView.post(new Runnable() {
					@Override
					public void run() {
						//滚动到底部（滚动到最后）  
						scrollView.fullScroll(ScrollView.FOCUS_DOWN);
					}
				});
			}
		});
	}
	
	@OnClick({com.renvalor.nc.R.id.actionbar_img_left,com.renvalor.nc.R.id.ll_zero,com.renvalor.nc.R.id.ll_one,com.renvalor.nc.R.id.register_tv_agreenment,com.renvalor.nc.R.id.btn_add_ad,com.renvalor.nc.R.id.ll_two})
	public void onClick(View view) {
		switch (view.getId()) {
			case com.renvalor.nc.R.id.actionbar_img_left:
				finish();
				break;
			case com.renvalor.nc.R.id.register_tv_agreenment:
				getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_ADVANCEAUTHEN);
				break;
			case com.renvalor.nc.R.id.btn_add_ad://同意购买
				goPay();
				break;
			// Each tier case highlights its own row, resets the other two and updates the key and
			// price together; for example, tapping ll_one yields "SCREENING_PRICE2" with
			// Constant.SCREENING_PRICE2.
			case com.renvalor.nc.R.id.ll_zero:
				ll_zero.setBackground(getResources().getDrawable(R.drawable.shape_white_blue2));
				ll_one.setBackground(getResources().getDrawable(R.drawable.shape_white));
				ll_two.setBackground(getResources().getDrawable(R.drawable.shape_white));
				payPriceType="SCREENING_PRICE1";
				selectedPrice=Constant.SCREENING_PRICE1;
				break;
			case com.renvalor.nc.R.id.ll_one:
				ll_one.setBackground(getResources().getDrawable(R.drawable.shape_white_blue2));
				ll_zero.setBackground(getResources().getDrawable(R.drawable.shape_white));
				ll_two.setBackground(getResources().getDrawable(R.drawable.shape_white));
				payPriceType="SCREENING_PRICE2";
				selectedPrice=Constant.SCREENING_PRICE2;
				break;
			case com.renvalor.nc.R.id.ll_two:
				ll_two.setBackground(getResources().getDrawable(R.drawable.shape_white_blue2));
				ll_zero.setBackground(getResources().getDrawable(R.drawable.shape_white));
				ll_one.setBackground(getResources().getDrawable(R.drawable.shape_white));
				payPriceType="SCREENING_PRICE3";
				selectedPrice=Constant.SCREENING_PRICE3;
				break;
			default:
				break;
		}

	}
	/**
	 * Stops with a toast until the checkbox is ticked. It then sends the tier key as "type" and
	 * the price as "selectedPrice" and finishes, so this screen is no longer on the back stack
	 * behind the payment screen.
	 */
	public void goPay(){
		if(!checkBox.isChecked()){
			ToastUtils.showToast(this, "请阅读并同意《示例商城增值服务协议》");
			return;
		}
		Intent intent=new Intent();
		intent.putExtra("type",payPriceType);
		intent.putExtra("selectedPrice",selectedPrice);
		startActivity(intent.setClass(mContext,JZSSPayActivity.class));
		finish();
	}
	/**
	 * 回退
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on the back key's down event; the method returns false in every case, so no key
		// is reported as consumed.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
			}
		}
		return false;}

}
