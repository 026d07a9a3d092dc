/*
 * Lets the signed-in user permanently delete their account and then signs them out. A tap on the
 * cancellation button opens a confirm dialog. Confirming shows the loading indicator and calls
 * reSet; when JDDataModel.userReset succeeds, it goes on to sginOut. Cancelling the dialog closes
 * this screen. sginOut asks the server to log out, and whatever the reply, or on failure, it
 * clears the local user and push tags, stops the chat websocket service and opens LoginActivity.
 * mLoadding is shared: the dialog callback shows it and the reset callbacks hide it.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.go.chatlib.R;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.parser.User;
import com.gs.util.ToastUtils;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.websocket.ChatWebsocketService;
import com.gs.widget.BugVipDialog;

public class ScancellationActivity extends BaseActivity {

    /**
     * Filled by the generated binding when onCreate calls ButterKnife.bind, so it is null before
     * that call.
     */
    @BindView(R.id.actionbar_tv_title)
    TextView mAbout_title;

    /**
     * Holds this activity so the anonymous callbacks can pass it to the dialog, toasts and
     * intents.
     */
    private Context mContext;
    private LoadingProgress mLoadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the title and
        // both click views in the inflated content.
        setContentView(com.renvalor.nc.R.layout.activity_scancellation);
        ButterKnife.bind(this);
        mContext = this;
        mAbout_title.setText("账号注销");
        mLoadding = new LoadingProgress(this);
    }

    /**
     * The binding sends clicks on both ids to this one method, so each case must match one of the
     * listed ids.
     */
    @OnClick({com.renvalor.nc.R.id.actionbar_img_left, com.renvalor.nc.R.id.scanellation_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.renvalor.nc.R.id.actionbar_img_left:
                finish();
                break;
            case com.renvalor.nc.R.id.scanellation_btn:
                BugVipDialog dialog = new BugVipDialog(mContext);
                dialog.setTitle("确定注销账号？");
                dialog.setContent("永久注销，无法恢复，请谨慎操作！");
                dialog.setCancelText("取消");
                dialog.setConfirmText("确定");
                dialog.setVipListener(new BugVipDialog.VipListener() {
                    @Override
                    public void onComfirm() {
                        if (!mLoadding.isShowing() && mLoadding != null) {
                            mLoadding.show();
                        }
                        reSet();
                    }
                });

                // Cancelling does more than close the dialog: it also finishes this activity and
                // returns to the previous screen.
                dialog.setCancelListener(new BugVipDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
                dialog.show();
                break;
        }
    }


    private void reSet() {
        // Both callbacks dismiss the loading indicator. On failure the server message is toasted
        // and the user stays on this screen, still signed in.
        JDDataModel.userReset(new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                sginOut();
                if (mLoadding.isShowing() && mLoadding != null) {
                    mLoadding.dismiss();
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(mContext, message);
                if (mLoadding.isShowing() && mLoadding != null) {
                    mLoadding.dismiss();
                }

            }
        });
    }

    private void sginOut() {
        JDDataModel.outLogin(new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // A true or false reply leads to the same local sign-out steps, so the result does
                // not change the outcome.
                if (result == true) {
                    User.getUser().logout();
                    // The shared sequence is incremented before each cleanTags call, so every
                    // JPush tag request carries a new sequence number that can be matched to its
                    // result.
                    SecurityCenterActivity.sSequence++;
                    JPushInterface.cleanTags(getApplicationContext(), SecurityCenterActivity.sSequence);
                    // The chat websocket service is stopped before LoginActivity opens, so no chat
                    // connection stays open after sign-out.
                    stopChatClientService();
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    User.getUser().logout();
                    SecurityCenterActivity.sSequence++;
                    JPushInterface.cleanTags(getApplicationContext(), SecurityCenterActivity.sSequence);
                    stopChatClientService();
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String message) {
                User.getUser().logout();
                SecurityCenterActivity.sSequence++;
                JPushInterface.cleanTags(getApplicationContext(), SecurityCenterActivity.sSequence);
                stopChatClientService();
                Intent intent = new Intent();
                intent.setClass(mContext, LoginActivity.class);
                startActivity(intent);
                ToastUtils.showToast(mContext, message);
                finish();
            }
        });
    }

    private void stopChatClientService() {
        Intent chatService = new Intent(mContext, ChatWebsocketService.class);
        stopService(chatService);
    }

}
