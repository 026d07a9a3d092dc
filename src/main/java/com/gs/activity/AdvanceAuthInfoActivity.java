/*
 * Shows the logged-in user's profile fields and lets the user edit them before moving on to an
 * advance payment screen. On create, the fields are filled from the cached User. On every resume
 * they are fetched again from the server through JDDataModel.updateUseInfo, so edits made in the
 * editor screens appear on return. Each row opens a text editor, a grid picker, the real-name flow
 * or an address dialog; a picked address is sent to the server at once. The save button checks
 * every field in a fixed order and the identity authentication state before opening
 * AdvancePayActivity. The string fields hold both what the views show and what is sent on save.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.Checker;
import com.renvalor.utils.StringUtil;
import com.gs.base.BaseActivity;
import com.gs.beans.FriendUserDetail;
import com.gs.beans.IdentifyContentCode;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;
import com.gs.widget.AddressThreeDialog;
import com.telnozo.log.log;

import org.json.JSONObject;

public class AdvanceAuthInfoActivity extends BaseActivity {

	@BindView(R.id.actionbar_img_left)
	ImageView mAbout_left;

	@BindView(R.id.actionbar_tv_title)
	TextView mAbout_title;

	@BindView(R.id.ll_nickname)
	LinearLayout ll_nickname;

	@BindView(R.id.ll_realname)
	LinearLayout ll_realname;

	@BindView(R.id.ll_identityfy)
	LinearLayout ll_identityfy;

	@BindView(R.id.tv_nickname)
	TextView tv_nickname;

	@BindView(R.id.ll_address)
	LinearLayout ll_address;

	@BindView(R.id.tv_adress)
	TextView tv_adress;


	@BindView(R.id.tv_position)
	TextView tv_position;


	@BindView(R.id.ll_strength)
	LinearLayout ll_strength;

	@BindView(R.id.tv_strhengtn)
	TextView tv_strhengtn;


	@BindView(R.id.tv_identitfyname)
	TextView tv_identitfyname;

	@BindView(R.id.tv_shop_name)
	TextView tv_shop_name;

	@BindView(R.id.tv_wechat)
	TextView tv_wechat;

	private Context mContext;
	/**
	 * Text fields hold the raw values read from the cache or the server, which can be "" or the
	 * literal "null". The views show the placeholder 未设置 in those cases instead.
	 */
	private String nickName;

	private String wechatName;
	private String shopName;
	private String mAddress;
	private String strenthStr;

	/**
	 * The ids are concatenated with "" when sent, so a null Long goes out as the text "null".
	 * After a server refresh, an absent id becomes 0.
	 */
	private Long userIdentityTypeId;

 	private String userIdentityTypeName;
 	private Long userPositionTypeId;

	private String userPositionTypeName;

	@BindView(R.id.btn_save)
	Button btn_save;

	/**
	 * Set only by realNameCheck: 0 when the check fails on real name, 1 when it passes.
	 */
	private int realName=1;

	/**
	 * A value of 1 hides the real-name row. A value of 0 blocks the save button even when all
	 * fields are filled.
	 */
	private int mIdentityAuthenticationType = 0;

	private AddressThreeDialog mAddressThreeDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advance_auth_info);
		ButterKnife.bind(this);


		mContext = AdvanceAuthInfoActivity.this;

		initView();

		// Fills from the cached user synchronously, so the screen has values before the network
		// answer. onResume runs right after this on first launch, and its server data then
		// overwrites these values.
		getUserDetail();

	}


	@Override
	protected void onResume() {
		super.onResume();
		// Also runs after returning from ModifyPersonInfoActivity or the position picker; that
		// refresh is how their changes reach this screen.
		updateUserInfo();
	}



	private LoadingProgress mLoading;

	private void initView() {


		mAbout_left.setImageResource(R.mipmap.ic_back);
		mAbout_title.setText("个人信息");

		mLoading = new LoadingProgress(this);

	}


	@OnClick({R.id.actionbar_img_left,R.id.ll_nickname,
			R.id.ll_realname,R.id.ll_identityfy,
			R.id.ll_shop_name,R.id.ll_strength,
			R.id.ll_wechat,R.id.ll_position,
			R.id.btn_save,R.id.ll_address})
	public void onClick(View view) {

		Intent intent;

		switch (view.getId()) {

			case R.id.actionbar_img_left:
				finish();
				break;

			case R.id.ll_nickname:

				intent = new Intent();
				// Type codes passed to ModifyPersonInfoActivity: 0 nickname, 1 strength
				// introduction, 2 shop name, 3 WeChat. temstr carries the current value, which may
				// be null, "" or "null".
				intent.putExtra("type", 0);
				intent.putExtra("temstr", nickName);
				intent.setClass(AdvanceAuthInfoActivity.this, ModifyPersonInfoActivity.class);
				startActivity(intent);

				break;

			case R.id.ll_identityfy:
				Intent intent11 = new Intent().setClass(this, AutoFlowNormalGridActivity.class);
				// Request code 0 is the only one onActivityResult handles. The position picker
				// below uses 1, so its choice shows up only through the onResume refresh.
				startActivityForResult(intent11, 0);
				break;

			case R.id.ll_realname:

				intent = new Intent();

				// An already verified user goes to RealNameActivity; otherwise
				// ValidateRealNameActivity starts verification.
				if (User.getUser().isVerifyReal()) {

					intent.setClass(AdvanceAuthInfoActivity.this, RealNameActivity.class);

				} else {

					intent.setClass(AdvanceAuthInfoActivity.this, ValidateRealNameActivity.class);

				}

				startActivity(intent);

				break;


			case R.id.ll_address:

				// The dialog is created once and reused. The listener is set again on every click,
				// which replaces the previous one.
				if(mAddressThreeDialog==null){
					mAddressThreeDialog = new AddressThreeDialog(mContext);
				}

				mAddressThreeDialog.setOnAddressListener(new AddressThreeDialog.SelectAddressStrListener() {
					@Override
					public void onAddress(String str) {
						mAddress = str;
						tv_adress.setText(mAddress);
						// Sends every current field straight away, not only the address, with no
						// validation and no feedback.
						saveData2();
					}
				});

				mAddressThreeDialog.show();

				break;


			case R.id.ll_shop_name:

				intent = new Intent();
				intent.putExtra("type", 2);
				intent.putExtra("temstr", shopName);
				intent.setClass(AdvanceAuthInfoActivity.this, ModifyPersonInfoActivity.class);
				startActivity(intent);

				break;

			case R.id.ll_wechat:

				intent = new Intent();
				intent.putExtra("type", 3);
				intent.putExtra("temstr", wechatName);
				intent.setClass(AdvanceAuthInfoActivity.this, ModifyPersonInfoActivity.class);
				startActivity(intent);

				break;

			case R.id.ll_position:
				Intent intent12 = new Intent().setClass(this, AutoFlowPositionGridActivity.class);
				startActivityForResult(intent12, 1);
				break;

			case R.id.ll_strength:

				intent = new Intent();
				intent.putExtra("type", 1);
				intent.putExtra("temstr", strenthStr);
				intent.setClass(AdvanceAuthInfoActivity.this, ModifyPersonInfoActivity.class);
				startActivity(intent);

				break;

			case R.id.btn_save:

				// Checks run in order and only the first failing one shows a toast. For example,
				// an empty nickname with a missing address reports the nickname only. Position and
				// strength are stored as "" when unset, so isEmpty catches them rather than the
				// placeholder test.
				if (StringUtil.isEmpty(userIdentityTypeName) || userIdentityTypeName.equals("未设置")) {
					ToastUtils.showToast(mContext, "请填写身份信息");
				} else if (StringUtil.isEmpty(nickName) || nickName.equals("未设置")) {
					ToastUtils.showToast(mContext, "请填写称呼信息");
				}

				else if(StringUtil.isEmpty(mAddress) || mAddress.equals("未设置")){
					ToastUtils.showToast(mContext, "请填写地区信息");
				}


				else if (StringUtil.isEmpty(shopName) || shopName.equals("未设置")) {
					ToastUtils.showToast(mContext, "请填写店铺名称");
				} else if (StringUtil.isEmpty(wechatName) || wechatName.equals("未设置")) {
					ToastUtils.showToast(mContext, "请填写微信名称");
				} else if (StringUtil.isEmpty(userPositionTypeName) || userPositionTypeName.equals("未设置")) {
					ToastUtils.showToast(mContext, "请填写职务名称");
				} else if (StringUtil.isEmpty(strenthStr) || strenthStr.equals("未设置")) {
					ToastUtils.showToast(mContext, "请填写实力介绍");
				}
				else {

					// Only 0 blocks; any other authentication type lets the user continue to
					// payment, and this screen then closes.
					if(mIdentityAuthenticationType == 0){
						ToastUtils.showToast(mContext, "请先进行实名认证");
						return;
					}

					startActivity(new Intent().setClass(this, AdvancePayActivity.class));
					finish();

				}

				break;

		}

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode 1 is the picker's success code. When the returned name is empty or "null",
		// the field changes but the label keeps its previous text.
		if (requestCode == 0 && resultCode == 1) {
			IdentifyContentCode userPositionTypeBean = data.getParcelableExtra("data");

			userIdentityTypeId = userPositionTypeBean.getId();
			userIdentityTypeName = userPositionTypeBean.getTypename();

			if (!StringUtil.isEmpty(userIdentityTypeName) && !userIdentityTypeName.equals("null")) {

				tv_identitfyname.setText(userIdentityTypeName);

			}
		}
	}

	/**
	 * Sends a user who is not logged in to LoginActivity. A real-name failure shows the real-name
	 * row; a passing check hides it. Any other failure type changes nothing.
	 */
	public void realNameCheck(Context context, boolean fromComment, BaseActivity.OnCheckListener onCheckListener) {
		Checker.checkUser(fromComment, new Checker.OnCheckResult() {


			@Override
			public void onResult(boolean checkSuccess, Checker.CheckType checkType) {
				if (!checkSuccess) {
					Intent intent = new Intent();
					switch (checkType) {
						case CHECK_TYPE_USER_LOGIN:

							startActivity(intent.setClass(AdvanceAuthInfoActivity.this, LoginActivity.class));
							break;

						case CHECK_TYPE_USER_REAL_NAME:

							realName = 0;
							ll_realname.setVisibility(View.VISIBLE);

							break;
						default:
							break;
					}

				} else {
					realName = 1;
					ll_realname.setVisibility(View.GONE);

				}
			}
		});
	}



	public void updateUserInfo() {

		if (!User.getUser().isLogin()) {
			return;
		}

		JDDataModel.updateUseInfo(new ResponseCallback<JSONObject>() {
			@Override
			public void onSuccess(JSONObject data) {

				// With no "data" object, an empty JSONObject is used instead. The opt calls below
				// then give 0 for ids and authentication type and "" for strings, so every row
				// shows its placeholder and the real-name row becomes visible.
				if(data.optJSONObject("data")==null){
					data = new JSONObject();
				}else {
					data = data.optJSONObject("data");
				}

 				userIdentityTypeId = data.optLong("userIdentityTypeId");
				userIdentityTypeName = data.optString("userIdentityTypeName");

 				mIdentityAuthenticationType = data.optInt("identityAuthenticationType");

				if(mIdentityAuthenticationType==1){
					ll_realname.setVisibility(View.GONE);
				}else {
					ll_realname.setVisibility(View.VISIBLE);

				}


				// The identity label is not cleared when the name is missing, so it keeps whatever
				// getUserDetail or the picker last set.
				if (!StringUtil.isEmpty(userIdentityTypeName) && !userIdentityTypeName.equals("null")) {

					tv_identitfyname.setText(userIdentityTypeName);

				}

 				userPositionTypeId = data.optLong("userPositionTypeId");
				userPositionTypeName = data.optString("userPositionTypeName");
				if (StringUtil.isEmpty(userPositionTypeName) || userPositionTypeName.equals("null")) {
					// An unset position is stored as "" and only the view shows the hint text.
					userPositionTypeName = "";
					tv_position.setText("填写职务信息，赢商家更好服务");
				} else {
					tv_position.setText(userPositionTypeName);
				}


			 	// optString returns the text "null" for a JSON null, which is why each field is
			 	// also compared with "null".
			 	nickName = data.optString("nickname");

				if (!StringUtil.isEmpty(nickName) && !nickName.equals("null")) {

					tv_nickname.setText(nickName);

				} else {

					tv_nickname.setText("未设置");

				}


				mAddress = data.optString("address");

				if (!StringUtil.isEmpty(mAddress) && !mAddress.equals("null")) {

					tv_adress.setText(mAddress);

				} else {

					tv_adress.setText("未设置");

				}

 				shopName = data.optString("shopName");

				if (!StringUtil.isEmpty(shopName) && !shopName.equals("null")) {

					tv_shop_name.setText(shopName);

				} else {

					tv_shop_name.setText("未设置");

				}

 				wechatName = data.optString("weixinCode");

				if (!StringUtil.isEmpty(wechatName) && !wechatName.equals("null")) {

					tv_wechat.setText(wechatName);

				} else {
					tv_wechat.setText("未设置");
				}

 				strenthStr =  data.optString("strengthIntroduction");

				// Strength is shown blank rather than with the placeholder; the empty value still
				// fails the save check.
				if (StringUtil.isEmpty(strenthStr) || strenthStr.equals("null")) {
					strenthStr = "";
				}
				tv_strhengtn.setText(strenthStr);


			}


			@Override
			public void onFailure(String msg) {
				// Only logs. The fields keep the cached values set in getUserDetail or by an
				// earlier refresh.
				log.e("failure: " + msg);
			}
		});
	}


	/**
	 * Applies the same placeholder rules as updateUserInfo, but reads the cached User, so it needs
	 * no network and can run before the views are first shown.
	 */
	private void getUserDetail(){

		userIdentityTypeId = User.getUser().getUserIdentityTypeId();
		userIdentityTypeName = User.getUser().getUserIdentityTypeName();

		if (!StringUtil.isEmpty(userIdentityTypeName) && !userIdentityTypeName.equals("null")) {

			tv_identitfyname.setText(userIdentityTypeName);

		}


		mIdentityAuthenticationType  = User.getUser().getIdentityAuthenticationType();
		if(mIdentityAuthenticationType==1){
			ll_realname.setVisibility(View.GONE);
		}else {
			ll_realname.setVisibility(View.VISIBLE);
		}

		nickName = User.getUser().getNickname();
		if (!StringUtil.isEmpty(nickName) && !nickName.equals("null")) {

			tv_nickname.setText(nickName);

		} else {

			tv_nickname.setText("未设置");

		}

		mAddress = User.getUser().getAddress();

		if (!StringUtil.isEmpty(mAddress) && !mAddress.equals("null")) {

			tv_adress.setText(mAddress);

		} else {

			tv_adress.setText("未设置");

		}

		shopName = User.getUser().getShopName();
		if (!StringUtil.isEmpty(shopName) && !shopName.equals("null")) {

			tv_shop_name.setText(shopName);

		} else {
			tv_shop_name.setText("未设置");

		}

		wechatName = User.getUser().getWeixinCode();

		if (!StringUtil.isEmpty(wechatName) && !wechatName.equals("null")) {

			tv_wechat.setText(wechatName);

		} else {

			tv_wechat.setText("未设置");

		}

		strenthStr = User.getUser().getStrengthIntroduction();
		if (StringUtil.isEmpty(strenthStr) || strenthStr.equals("null")) {

			strenthStr = "";

		}
		tv_strhengtn.setText(strenthStr);




		userPositionTypeId = User.getUser().getUserPositionTypeId();
		userPositionTypeName = User.getUser().getUserIdentityTypeName();
		if (StringUtil.isEmpty(userPositionTypeName) || userPositionTypeName.equals("null")) {
			userPositionTypeName = "";
			tv_position.setText("填写职务信息，赢商家更好服务");
		} else {
			tv_position.setText(userPositionTypeName);
		}

	}

	private void saveData() {

		// Nickname must be 2 to 28 characters and strength 1 to 2048. For example, "A" fails with
		// length 1, and an empty strength fails through isEmpty.
		if (StringUtil.isEmpty(nickName) || nickName.length() > 28||nickName.length() < 2) {

			ToastUtils.showToast(this, "昵称长度为2-28");
			return;
		}

		if (StringUtil.isEmpty(strenthStr) || strenthStr.length() > 2048) {

			ToastUtils.showToast(this, "实力介绍长度为1-2048");
			return;
		}

		if(mLoading!=null){
			mLoading.show();
		}
		// On success the loading dialog is dismissed, a success toast is shown and the screen
		// closes.
		HttpDataModel.udpateUserInfo(nickName, userIdentityTypeId + "", strenthStr, userPositionTypeId + "",mAddress,null,null,new ResponseCallback<FriendUserDetail>() {
			@Override
			public void onSuccess(FriendUserDetail friendUserDetail) {

				if(mLoading.isShowing()){
					if(mLoading!=null){
						mLoading.dismiss();
					}

				}

				ToastUtils.showToast(AdvanceAuthInfoActivity.this, "保存成功");
				finish();

			}

			@Override
			public void onFailure(String msg) {

			}
		});

	}


	private void saveData2() {
		// Fire-and-forget: both callbacks are empty, so neither the result nor an error reaches
		// the user.
		HttpDataModel.udpateUserInfo(nickName, userIdentityTypeId + "", strenthStr, userPositionTypeId + "",mAddress,null,null, new ResponseCallback<FriendUserDetail>() {
			@Override
			public void onSuccess(FriendUserDetail friendUserDetail) {

			}

			@Override
			public void onFailure(String msg) {

			}
		});
	}


}
