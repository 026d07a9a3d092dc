/*
 * Runs the account settings screen. It shows the total cache size when opened and clears the cache
 * after the user confirms in a dialog, then measures and shows the size again. It also links to
 * the feedback and account cancellation screens. The isShowDialog flag, shared between onClick and
 * the dialog's confirm handler, blocks the clear-cache dialog from reopening for 3 seconds after a
 * confirmation.
 */
package com.gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.util.DataCleanManager;
import com.gs.util.JDDialog;
import com.gs.util.ToastUtils;

/**
 * 账户设置界面
 */
public class AccountSettingActivity extends BaseActivity {

    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    @BindView(R.id.huancun)
    TextView mHuanCun;


    /**
     * True when the clear-cache dialog may open. The confirm button sets it to false, and a
     * delayed task sets it back to true after 3000 ms.
     */
    boolean isShowDialog = true;    // 防止快速点击做的标记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        ButterKnife.bind(this);
        initView();
        gethuancun();

    }

    /**
     * If getTotalCacheSize throws, the exception is only printed and the label keeps its previous
     * text.
     */
    private void gethuancun() {
        try {
            String size = DataCleanManager.getTotalCacheSize(this);
            mHuanCun.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {

        actionbarImgLeft.setImageResource(R.mipmap.ic_back);
        actionbarTvTitle.setText(R.string.about_accountSet);

    }

    @OnClick(
            {R.id.actionbar_img_left,//返回
                    R.id.account_setting_ll_clear_cache,//清除缓存
                    R.id.account_setting_ll_feedback,//意见反馈
                    R.id.account_scancellation//账户注销
            }
    )
    public void onClick(View view) {
        // Used by the feedback and cancellation cases; the other cases ignore it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.actionbar_img_left:   //返回
                finish();
                break;
            case R.id.account_setting_ll_clear_cache:
                //清除缓存
                if (!isShowDialog) {
                    return;
                }
                final JDDialog dialog = new JDDialog(this);
                // The message quotes the size currently on the label, which is the result of the
                // last gethuancun call.
                dialog.setMessage("缓存大小为" + mHuanCun.getText().toString() + "\n确定要清除缓存吗？").
                        setLeftButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        }).setRightButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is lowered before the cache is cleared. The Handler is created
                        // on the UI thread, so the reset runs on that thread after 3000 ms.
                        isShowDialog = false;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isShowDialog = true;
                            }
                        }, 3000);
                        dialog.dismiss();
                        // The cache is cleared first and then measured again, so the label shows
                        // the size after clearing.
                        DataCleanManager.clearAllCache(AccountSettingActivity.this);
                        gethuancun();
                        ToastUtils.showToast(AccountSettingActivity.this, getString(R.string.about_success));
                    }
                }).show();
                break;
            case R.id.account_setting_ll_feedback:
                //意见反馈
                intent.setClass(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.account_scancellation:
                //账户注销
                intent.setClass(this, ScancellationActivity.class);
                startActivity(intent);
                break;
        }
    }

}
