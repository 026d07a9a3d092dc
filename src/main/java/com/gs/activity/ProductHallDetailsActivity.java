/*
 * Shows one purchase request passed in through the intent and lets the user go back or contact the
 * person who posted it. onCreate inflates the layout, binds the views with ButterKnife, then fills
 * them from the ProductHallInfo parcelable. The contact button first checks the current user's VIP
 * level: levels 2 and 3 may continue, and anyone else gets a dialog that can open
 * VipImageActivity. Eligible users are sent to ChatMainActivity when the poster has a non-zero
 * user id that is not their own, and otherwise to the phone dialer when a phone number is present.
 */
package com.gs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.model.info.ProductHallInfo;
import com.renvalor.model.parser.User;
import com.gs.base.BaseActivity;
import com.gs.util.ToastUtils;
import com.gs.widget.BugVipDialog;

/**
 * 求购详情页面
 */
public class ProductHallDetailsActivity extends BaseActivity {

  @BindView(R.id.actionbar_tv_title)
  TextView actionbarTvTitle;

  @BindView(com.renvalor.nc.R.id.producthall_title)
  TextView producthallTitle;

  @BindView(com.renvalor.nc.R.id.producthall_date)
  TextView producthallDate;

  @BindView(com.renvalor.nc.R.id.producthall_desc)
  TextView producthallDesc;

  @BindView(com.renvalor.nc.R.id.producthall_address)
  TextView producthallAddress;

  @BindView(com.renvalor.nc.R.id.producthall_unit)
  TextView producthallUnit;

  @BindView(com.renvalor.nc.R.id.call_btn)
  Button mCallBtn;

  private ProductHallInfo mProductHallInfo;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.renvalor.nc.R.layout.activity_producthall_details);
    ButterKnife.bind(this);
    initControls();
  }

  private void initControls() {
    actionbarTvTitle.setText("求购详情");

    // The extra is used without a null check, so the caller must put a ProductHallInfo under this
    // key before starting the activity.
    mProductHallInfo = getIntent().getParcelableExtra("product_hall_info");

    producthallTitle.setText(mProductHallInfo.getTitle());
    producthallDate.setText(mProductHallInfo.getCreated());
    // A leading tab indents the first line of the description.
    producthallDesc.setText("\t" + mProductHallInfo.getPurchaseDesc());
    producthallAddress.setText("采购地址：" + mProductHallInfo.getPurchaseAddress());
    producthallUnit.setText("采购单位：" + mProductHallInfo.getPurchaseUnit());
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @OnClick({com.renvalor.nc.R.id.actionbar_img_left, com.renvalor.nc.R.id.call_btn})
  public void onClick(View view) {
    switch (view.getId()) {
      case com.renvalor.nc.R.id.actionbar_img_left:
        finish();
        break;
      case com.renvalor.nc.R.id.call_btn:

        final User user = User.getUser();
        // 只有 VIP 等级 2 和 3 可以查看联系方式
        if (user.getVip() != 2
            && user.getVip() != 3) {
          final BugVipDialog bugVipDialog = new BugVipDialog(ProductHallDetailsActivity.this);
          bugVipDialog.setContent("开通黄金会员查看联系方式");
          bugVipDialog.setVipListener(new BugVipDialog.VipListener() {

            @Override
            public void onComfirm() {
              Intent intent = new Intent();
              intent.setClass(ProductHallDetailsActivity.this, VipImageActivity.class);
              intent.putExtra("defaultSelectTier", 1);
              startActivity(intent);
              // The dialog is dismissed only after VipImageActivity has been started from the
              // confirm callback.
              bugVipDialog.doDismiss();
            }
          });
          bugVipDialog.show();

        } else {

          // A null or zero poster id skips chat entirely and falls through to the dialer branch.
          if (mProductHallInfo.getUserId() != null && mProductHallInfo.getUserId() != 0) {
            // Concatenating with "" turns the poster id into text so equals can compare it with
            // the current user's id; for example, poster id 42 becomes "42" and blocks the chat
            // only if the current user's id equals "42".
            if (("" + mProductHallInfo.getUserId()).equals(User.getUser().getUserId())) {
              ToastUtils.showToast(this, "不能与自己聊天！");
              return;
            }
            //跳转到聊天界面
            Intent intent = new Intent(this, ChatMainActivity.class);
            //发Id实时聊天
            intent.putExtra("user_id", "" + mProductHallInfo.getUserId());

            startActivity(intent);
          } else {
            // Without a phone number there is no dial target, so the user only gets a failure
            // toast.
            if (mProductHallInfo.getPhone() == null || mProductHallInfo.getPhone().isEmpty()) {
              ToastUtils.showToast(this, "拨打失败！");
              return;
            }
            //跳转到拨号盘
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mProductHallInfo.getPhone());
            intent.setData(data);
            startActivity(intent);
          }
        }
        break;
    }
  }
}
