/*
 * Edits the logged-in user's profile: nickname, identity, address, shop name, WeChat id, position
 * and strength introduction. onCreate fills fields and labels from the cached User; onResume,
 * which also runs right after onCreate, then overwrites them from JDDataModel.updateUseInfo.
 * Identity comes back through onActivityResult, a picked address is saved at once by saveData2,
 * and the save button validates before saveData sends all seven values with
 * HttpDataModel.udpateUserInfo. The string fields are shared state: whatever they hold at save
 * time is what goes to the server.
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

public class PersonalInfoActivity extends BaseActivity{

    @BindView(R.id.actionbar_img_left)
    ImageView mAbout_left;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mAbout_title;
    @BindView(R.id.ll_nickname)//昵称
    LinearLayout ll_nickname;
    @BindView(R.id.ll_identityfy)//身份
    LinearLayout ll_identityfy;
    @BindView(R.id.ll_address)//收货地址
    LinearLayout ll_address;
    @BindView(R.id.ll_strength)//实力介绍
    LinearLayout ll_strength;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_identitfyname)
    TextView tv_identitfyname;
    @BindView(R.id.tv_adress)//收货地址
    TextView tv_adress;
    @BindView(R.id.tv_strhengtn)//实力介绍
    TextView tv_strhengtn;

    private Context mContext;
    /**
     * Boxed, so it stays null until loaded; concatenated with "" for saving, null becomes the text
     * "null" and 5 becomes "5".
     */
    private Long userIdentityTypeId;
    private String userIdentityTypeName;

    private Long userPositionTypeId;
    private String userPositionTypeName;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(com.go.chatlib.R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * These fields, not the label texts, are what both save methods send.
     */
    private String nickName;
    private String shopName;
    private String wechatName;
    private String strenthStr;
    private String mAddress;

    /**
     * Created on the first address tap and reused after that.
     */
    private AddressThreeDialog mAddressThreeDialog;

    private LoadingProgress mLoading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo);
        ButterKnife.bind(this);
        // Set before initView and any click, since the address dialog and toasts use it.
        mContext = this;
        initView();
        // Fills the screen from the cached User first; the server values from onResume replace
        // them when they arrive.
        getUserDetail();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from the edit screens, so values changed on the server while away
        // are shown.
        updateUserInfo();
    }

    private void initView() {
        mAbout_left.setImageResource(com.go.chatlib.R.mipmap.ic_back);
        mAbout_title.setText("个人信息");

        mLoading=new LoadingProgress(this);

    }

    @OnClick({R.id.actionbar_img_left, R.id.ll_nickname, R.id.ll_address, R.id.ll_shop_name, R.id.ll_wechat, R.id.ll_position,
            R.id.ll_strength, R.id.btn_save,R.id.ll_identityfy})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.ll_nickname:
                intent = new Intent();
                // Type codes used for ModifyPersonInfoActivity: 0 nickname, 1 strength, 2 shop
                // name, 3 WeChat; "temstr" carries the current value.
                intent.putExtra("type", 0);
                intent.putExtra("temstr", nickName);
                intent.setClass(this, ModifyPersonInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_identityfy:
                // Request code 0 matches the only branch onActivityResult handles.
                startActivityForResult(new Intent().setClass(this, AutoFlowNormalGridActivity.class), 0);

                break;
            case R.id.ll_address:
                if (mAddressThreeDialog == null) {
                    mAddressThreeDialog = new AddressThreeDialog(mContext);
                }
                // The listener is set again on every show; a picked address updates the field and
                // label and is saved at once through saveData2.
                mAddressThreeDialog.setOnAddressListener(new AddressThreeDialog.SelectAddressStrListener() {
                    @Override
                    public void onAddress(String s) {
                        mAddress = s;

                        tv_adress.setText(s);

                        saveData2();
                    }
                });

                mAddressThreeDialog.show();


                break;
            case R.id.ll_shop_name:
                intent = new Intent();
                intent.putExtra("type", 2);
                intent.putExtra("temstr", shopName);
                intent.setClass(this, ModifyPersonInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_wechat:
                intent = new Intent();
                intent.putExtra("type", 3);
                intent.putExtra("temstr", wechatName);
                intent.setClass(this, ModifyPersonInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_position:
                // Request code 1; onActivityResult acts only on request code 0.
                startActivityForResult(new Intent().setClass(this, AutoFlowPositionGridActivity.class), 1);
                break;
            case R.id.ll_strength:
                intent = new Intent();
                intent.putExtra("type", 1);
                intent.putExtra("temstr", strenthStr);
                intent.setClass(this, ModifyPersonInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_save:
                saveData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 0 with result code 1 is applied, so the picker must set result code 1
        // explicitly; RESULT_OK is -1 and a cancel is 0, both leaving the identity unchanged.
        if (requestCode == 0 && resultCode == 1) {
            IdentifyContentCode identifyCode = (IdentifyContentCode) data.getParcelableExtra("data");
            userIdentityTypeId = identifyCode.getId();
            userIdentityTypeName = identifyCode.getTypename();

            tv_identitfyname.setText(userIdentityTypeName);
        }
    }

    public void updateUserInfo() {
        if (User.getUser().isLogin() == false) {
            return;
        }
        JDDataModel.updateUseInfo(new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // A reply without a "data" object is treated as empty, so every opt call below
                // returns its default.
                JSONObject jsonObject = data.optJSONObject("data");
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }
                // optLong gives 0 when the key is absent, so the id becomes 0 here rather than
                // staying null.
                userIdentityTypeId = jsonObject.optLong("userIdentityTypeId");
                userIdentityTypeName = jsonObject.optString("userIdentityTypeName");

                tv_identitfyname.setText(userIdentityTypeName);

                userPositionTypeId = jsonObject.optLong("userPositionTypeId");
                userPositionTypeName = jsonObject.optString("userPositionTypeName");

                // optString returns the text "null" for a JSON null, so that text counts as empty
                // too.
                if (StringUtil.isEmpty(userPositionTypeName) || userPositionTypeName.equals("null")) {
                    // The prompt is stored in the name field itself; only the id is sent on save.
                    userPositionTypeName = "填写职务信息，赢商家更好服务";
                }

                tv_position.setText(userPositionTypeName);

                // The label falls back to 未设置, but nickName keeps the raw text, such as "null",
                // which is what saveData checks and sends.
                nickName = jsonObject.optString("nickname");


                if (StringUtil.isEmpty(nickName) || nickName.equals("null")) {
                    tv_nickname.setText("未设置");
                } else {
                    tv_nickname.setText(nickName);
                }

                mAddress = jsonObject.optString("address");


                if (StringUtil.isEmpty(mAddress) || mAddress.equals("null")) {
                    tv_adress.setText("未设置");
                } else {
                    tv_adress.setText(mAddress);
                }

                shopName = jsonObject.optString("shopName");

                if (StringUtil.isEmpty(shopName) || shopName.equals("null")) {
                    tv_shop_name.setText("未设置");
                } else {
                    tv_shop_name.setText(shopName);
                }

                wechatName = jsonObject.optString("weixinCode");

                if (StringUtil.isEmpty(wechatName) || wechatName.equals("null")) {
                    tv_wechat.setText("未设置");

                } else {
                    tv_wechat.setText(wechatName);
                }

                strenthStr = jsonObject.optString("strengthIntroduction");

                if (StringUtil.isEmpty(strenthStr) || strenthStr.equals("null")) {
                    // Normalized to "" so saveData's empty check rejects a missing introduction.
                    strenthStr = "";
                }

                tv_strhengtn.setText(strenthStr);
            }

            @Override
            public void onFailure(String errorMessage) {
               // On failure only a log line is written; the values from getUserDetail remain.
               log.e("failure: " + errorMessage+"");
            }
        });
    }

    private void getUserDetail() {
        // Reads from the User singleton, so this works without any network reply.
        userIdentityTypeId = User.getUser().getUserIdentityTypeId();
        userIdentityTypeName = User.getUser().getUserIdentityTypeName();

        tv_identitfyname.setText(userIdentityTypeName);

        nickName = User.getUser().getNickname();

        if (StringUtil.isEmpty(nickName) || nickName.equals("null")) {
            tv_nickname.setText("未设置");
        } else {
            tv_nickname.setText(nickName);
        }

        mAddress = User.getUser().getAddress();

        if (StringUtil.isEmpty(mAddress) || mAddress.equals("null")) {
            tv_adress.setText("未设置");
        } else {
            tv_adress.setText(mAddress);
        }


        shopName = User.getUser().getShopName();

        if (StringUtil.isEmpty(shopName) || shopName.equals("null")) {
            tv_shop_name.setText("未设置");
        } else {
            tv_shop_name.setText(shopName);
        }

        wechatName = User.getUser().getWeixinCode();

        if (StringUtil.isEmpty(wechatName) || wechatName.equals("null")) {
            tv_wechat.setText("未设置");

        } else {
            tv_wechat.setText(wechatName);
        }

        strenthStr = User.getUser().getStrengthIntroduction();

        if (StringUtil.isEmpty(strenthStr) || strenthStr.equals("null")) {
            strenthStr = "";
        }

        tv_strhengtn.setText(strenthStr);

        userPositionTypeId = User.getUser().getUserPositionTypeId();
        userPositionTypeName = User.getUser().getUserPositionTypeName();

        // Same fallback as in updateUserInfo, keeping both sources displayed alike.
        if (StringUtil.isEmpty(userPositionTypeName) || userPositionTypeName.equals("null")) {
            userPositionTypeName = "填写职务信息，赢商家更好服务";
        }

        tv_position.setText(userPositionTypeName);

    }

    private void saveData() {
        // Checks run in order and only the first failure is shown: nickname "A" fails at length 1,
        // "Ann" passes; strength must then be 1 to 2048 characters.
        if (StringUtil.isEmpty(nickName) || nickName.length() > 28 || nickName.length() < 2) {
            ToastUtils.showToast(this, "昵称长度为2-28");
        } else if (StringUtil.isEmpty(strenthStr) || strenthStr.length() > 2048) {

            ToastUtils.showToast(this, "实力介绍长度为1-2048");
        } else {
            if (mLoading != null) {
                mLoading.show();
            }

            // Identity and position ids are sent as text, e.g. null gives "null" and 0 gives "0".
            HttpDataModel.udpateUserInfo(nickName, userIdentityTypeId + "", strenthStr, userPositionTypeId + "", mAddress, shopName, wechatName, new ResponseCallback<FriendUserDetail>() {
                @Override
                public void onSuccess(FriendUserDetail data) {

                    if (mLoading != null && mLoading.isShowing()) {
                        mLoading.dismiss();
                    }
                    ToastUtils.showToast(PersonalInfoActivity.this, "保存成功");

                    // Refreshes the cached User before closing, after the dialog is already
                    // dismissed.
                    User.getUser().updateUserInfo();
                    PersonalInfoActivity.this.finish();
                }

                @Override
                public void onFailure(String errorMessage) {
                    if (mLoading != null && mLoading.isShowing()) {
                        mLoading.dismiss();
                    }
                    ToastUtils.showToast(PersonalInfoActivity.this, errorMessage);
                }
            });
        }
    }


    private void saveData2() {
        // Skips the length checks and the loading dialog; a failure is ignored, so the label keeps
        // the picked address even if the server rejects it.
        HttpDataModel.udpateUserInfo(nickName, userIdentityTypeId + "", strenthStr, userPositionTypeId + "", mAddress, shopName, wechatName, new ResponseCallback<FriendUserDetail >() {
            @Override
            public void onSuccess(FriendUserDetail  data) {
                User.getUser().updateUserInfo();
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

}
