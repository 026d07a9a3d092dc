/*
 * Shows a shipping-address picker; when the user confirms, it writes the chosen address into a
 * TextView and finishes, and in mode 0 it also returns the address to the caller. onCreate binds
 * the views and reads the mode. onResume loads the address data into the picker and installs the
 * confirm and cancel callbacks. onDestroy releases the picker and the list.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.addresspickerlib.AddressBean;
import com.renvalor.addresspickerlib.DataHelper;
import com.renvalor.addresspickerlib.PickAddressInterface;
import com.renvalor.addresspickerlib.PickAddressView;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;

import java.util.List;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgLeft;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mActionbarTitle;
    @BindView(R.id.tvAddress)
    TextView mTvAddress;
    private PickAddressView fourPicker;
    int addType;
    List<AddressBean> beans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        // add_type defaults to 0 when the caller sends no extra, which selects the mode that
        // returns a result.
        addType = getIntent().getIntExtra("add_type", 0);
        mActionbarTitle.setText("发货地址");
        fourPicker = (PickAddressView) findViewById(R.id.fourPicker);
    }

    @OnClick(R.id.actionbar_img_left)
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_img_left) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Data and callbacks are reloaded on every resume, not once in onCreate, so returning to
        // the screen replaces the previous list and listener.
        beans = DataHelper.getAddress(this);
        fourPicker.setData(beans);
        fourPicker.setOnTopClicklistener(new PickAddressInterface() {
            @Override
            public void onOkClick(String address) {
                mTvAddress.setText(address);
                // In any other mode no result is set, so the caller receives RESULT_CANCELED with
                // no data even though an address was picked.
                if (addType == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("address", address);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }

            @Override
            public void onCancelClick() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        fourPicker.onDistory();
        beans.clear();
        beans=null;
        fourPicker.removeAllViews();
        fourPicker = null;
        super.onDestroy();
    }
}
