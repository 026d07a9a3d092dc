/*
 * Collects a consignee, mobile number, region and street, checks them in that order, and sends
 * them as a new address or as an update of the address passed in. getIntentData decides the mode
 * once in onCreate: a valid list and position fill mAddressInfo and the form, and anything else
 * starts an empty form for adding. The region is held in mRegion, set from the existing address or
 * from the dialog; that value is validated and sent, and the text view only mirrors it.
 */
package com.gs.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.AddressInfo;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.StringUtil;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.widget.AddressThreeDialog;

import java.util.ArrayList;

/**
 * Adds a delivery address, or edits one. Extras: "a_type" 0 adds (CollectgoodsAddressActivity),
 * 1 edits the entry "a_position" of the parcelled "addressList" (AddressListAdapter). The region
 * comes from AddressThreeDialog, the street from the text field. The list screen reloads on
 * resume, so finishing after a save is enough.
 */
public class NewAddressActivity extends BaseActivity implements View.OnClickListener {

    /** Address type sent to the server: 1 is the default address, 0 any other. */
    private static final String TYPE_DEFAULT = "1";
    private static final String TYPE_NORMAL = "0";

    /**
     * Always the activity itself; it is used for the toasts and for the region dialog.
     */
    private Context mContext = this;

    private ImageView mBackIv;
    private TextView mTitleTv;
    private EditText mConsigneeEt;
    private EditText mMobileEt;
    private TextView mRegionTv;
    private EditText mDetailEt;
    private CheckBox mDefaultCb;
    private Button mSaveBtn;

    private AddressThreeDialog mAddressThreeDialog;
    private LoadingProgress mLoading;

    /** The address being edited, or null when adding. */
    private AddressInfo mAddressInfo;
    /** Province, city and district picked in the dialog (the server's fullAddress). */
    private String mRegion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        initView();
        getIntentData();
    }

    private void initView() {
        mBackIv = (ImageView) findViewById(R.id.actionbar_img_left);
        mTitleTv = (TextView) findViewById(R.id.actionbar_tv_title);
        mConsigneeEt = (EditText) findViewById(R.id.address_consignee_et);
        mMobileEt = (EditText) findViewById(R.id.address_mobile_et);
        mRegionTv = (TextView) findViewById(R.id.address_region_tv);
        mDetailEt = (EditText) findViewById(R.id.address_detail_et);
        mDefaultCb = (CheckBox) findViewById(R.id.address_default_cb);
        mSaveBtn = (Button) findViewById(R.id.address_save_btn);

        mLoading = new LoadingProgress(this);
        mBackIv.setOnClickListener(this);
        mRegionTv.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // Missing extras, or any a_type other than 1, mean adding.
        int aType = bundle == null ? 0 : bundle.getInt("a_type", 0);
        if (aType == 1) {
            ArrayList<AddressInfo> list = bundle.getParcelableArrayList("addressList");
            int position = bundle.getInt("a_position", -1);
            // A missing list or a position outside it falls back to adding instead of failing; for
            // example, position 3 of a two-entry list gives an empty form.
            if (list != null && position >= 0 && position < list.size()) {
                mAddressInfo = list.get(position);
            }
        }
        if (mAddressInfo == null) {
            mTitleTv.setText("新增收货地址");
            return;
        }
        mTitleTv.setText("编辑收货地址");
        mConsigneeEt.setText(textOf(mAddressInfo.getConsignee()));
        mMobileEt.setText(textOf(mAddressInfo.getMobile()));
        mRegion = textOf(mAddressInfo.getFulladdress());
        mRegionTv.setText(mRegion);
        mDetailEt.setText(textOf(mAddressInfo.getConsigneeaddress()));
        // The checkbox is checked only for type 1; save sends it back as "1" or "0".
        mDefaultCb.setChecked(mAddressInfo.getType() == 1);
    }

    /** The address JSON turns a null into the text "null"; both show as empty. */
    private String textOf(String s) {
        // For example, the text "null" shows as an empty field, while "Li" stays "Li".
        return StringUtil.isEmpty(s) || s.equals("null") ? "" : s;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.address_region_tv:
                showAddressDialog();
                break;
            case R.id.address_save_btn:
                save();
                break;
        }
    }

    //  选择所在地区
    private void showAddressDialog() {
        if (mAddressThreeDialog == null) {
            // One dialog is created and reused; the listener is set again before every show, which
            // replaces the previous one.
            mAddressThreeDialog = new AddressThreeDialog(mContext);
        }
        mAddressThreeDialog.setOnAddressListener(new AddressThreeDialog.SelectAddressStrListener() {
            @Override
            public void onAddress(String address) {
                // All whitespace is removed from the picked region, so "A B  C" becomes "ABC" in
                // both the field and the request.
                mRegion = address.replaceAll("\\s*", "");
                mRegionTv.setText(mRegion);
            }
        });
        mAddressThreeDialog.show();
    }

    private void save() {
        String consignee = mConsigneeEt.getText().toString().trim();
        String mobile = mMobileEt.getText().toString().trim();
        String detail = mDetailEt.getText().toString().trim();
        if (TextUtils.isEmpty(consignee)) {
            ToastUtils.showToast(mContext, "请填写收货人");
            return;
        }
        // Any number that CalculateUtils.isMobileNO rejects stops the save, with the warning
        // string as the message.
        if (!CalculateUtils.isMobileNO(mobile)) {
            ToastUtils.showToast(mContext, getString(R.string.warning));
            return;
        }
        // The region can only come from the dialog or the edited address; typing a street alone
        // never passes this check.
        if (TextUtils.isEmpty(mRegion)) {
            ToastUtils.showToast(mContext, "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.showToast(mContext, "请填写详细地址");
            return;
        }
        String type = mDefaultCb.isChecked() ? TYPE_DEFAULT : TYPE_NORMAL;
        // Showing only when hidden avoids stacking the loading dialog on a second tap.
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
        ResponseCallback<Boolean> callback = new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mLoading.isShowing()) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, "保存成功");
                finish();
            }

            @Override
            public void onFailure(String message) {
                if (mLoading.isShowing()) {
                    mLoading.dismiss();
                }
                // The form keeps its input on failure, so the user can correct it and save again.
                ToastUtils.showToast(mContext, message);
            }
        };
        // The mode follows mAddressInfo: null adds, otherwise the edited address is updated by its
        // id.
        if (mAddressInfo == null) {
            JDDataModel.addAddress(consignee, mobile, mRegion, detail, type, callback);
        } else {
            JDDataModel.updateAddress(mAddressInfo.getId(), consignee, mobile, mRegion, detail, type, callback);
        }
    }

    @Override
    protected void onDestroy() {
        // An open loading dialog is dismissed first, so no dialog window outlives the activity.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        super.onDestroy();
    }
}
