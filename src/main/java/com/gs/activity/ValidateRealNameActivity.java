/*
 * Collects a real name and ID number, records a short verification video, then submits both to the
 * server through a chain of asynchronous calls. Tapping apply checks the two fields and the user's
 * verified flag. It then either requests camera, storage and audio permissions or opens the
 * recorder screen, whose file path comes back through onActivityResult. The file is uploaded with
 * the product number, the first returned URL is kept in videoUrl, an encryption key is fetched,
 * and sendApply posts name, idNo and videoUrl. The loading dialog shown before the upload stays up
 * across these steps and is dismissed at whichever step fails or at the final success.
 */
package com.gs.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.parser.User;
import com.renvalor.utils.ImgUtil;
import com.renvalor.utils.RSAEncrypt;
import com.renvalor.utils.StringUtil;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.go.chatlib.util.PermissionsChecker;
import com.gs.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 描述：实名认证页面
 */
public class ValidateRealNameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These three views are assigned by ValidateRealNameActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, so they are null before that call.
     */
    @BindView(R.id.actionbar_tv_title)
    TextView backTv;
    @BindView(com.renvalor.nc.R.id.tv_name)
    EditText mNameEt;
    @BindView(com.renvalor.nc.R.id.tv_idno)
    EditText mIdNoEt;

    /**
     * Trimmed name captured at the moment of the apply tap; sendApply later reads this field, not
     * the EditText, so edits made while recording or uploading are not sent.
     */
    private String name;

    private String idNo;

    /**
     * Kept as a field so the anonymous ResponseCallback classes, where this means the callback,
     * can still pass the activity to toasts.
     */
    private Context mContext = this;

    private LoadingProgress mLoading;

    /**
     * First URL returned by the upload; sendApply is only reached from getEncryKey's success,
     * which only runs after this is set.
     */
    private String videoUrl;

    /**
     * Product number read once in onCreate and sent along with the uploaded video file.
     */
    String productNoStr;

    /**
     * Request code tying startVideoRecording to the matching check in onActivityResult.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 1;


    /**
     * Permissions the recorder screen needs; the same array is checked, requested with code 0, and
     * answered in onRequestPermissionsResult.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    public PermissionsChecker mPermissionsChecker; // 权限检测器


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_validate_real_name);
        // Binding must run before backTv is used two lines below, otherwise the bound fields are
        // still null.
        ButterKnife.bind(this);
        mPermissionsChecker = new PermissionsChecker(this);
        backTv.setText("实名认证");
        mLoading = new LoadingProgress(this);
        productNoStr = ImgUtil.getProductNo();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    @OnClick({com.renvalor.nc.R.id.actionbar_img_left, com.renvalor.nc.R.id.validate_real_btn_apply})
    public void onClick(View view) {
        // Both bound ids are routed here by the binding class; any other id falls through with no
        // effect.
        int id = view.getId();
        if (id == com.renvalor.nc.R.id.actionbar_img_left) {
            finish();
        } else if (id == com.renvalor.nc.R.id.validate_real_btn_apply) {

            // Values are trimmed, so input of only spaces becomes an empty string before the
            // checks below.
            name = mNameEt.getText().toString().trim();
            idNo = mIdNoEt.getText().toString().trim();

            if (StringUtil.isEmpty(name)) {
                ToastUtils.showToast(ValidateRealNameActivity.this, "请输入您的真实姓名");
                return;
            }
            if (StringUtil.isEmpty(idNo)) {
                ToastUtils.showToast(ValidateRealNameActivity.this, "请输入您的身份证号");
                return;
            }


                // Blocks a second verification for a user already marked as verified, before any
                // permission prompt or recording.
                if (User.getUser().isVerifyReal()) {
                    ToastUtils.showToast(this, "您已认证过，请刷新界面");
                    return;
                }

                // When the checker reports true for the array, the permissions are requested and
                // recording waits for onRequestPermissionsResult; otherwise the recorder opens at
                // once.
                if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                    requestPermissions(PERMISSIONS, 0);
                } else {
                    startVideoRecording();
                }

        }
    }

    private void startVideoRecording() {
        Intent intent = new Intent(ValidateRealNameActivity.this, VideoRecordActivity.class);
        startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture that carries an intent is handled; a cancelled or failed
        // recording returns with no result and leaves the screen unchanged.
        if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == RESULT_OK && data != null) {
            // 视频录制成功
            String videoPath = data.getStringExtra("video_path");
            // An empty path is ignored, so no upload starts and no loading dialog appears.
            if (!StringUtil.isEmpty(videoPath)) {
                // videoPath 是录制视频的路径，上传到服务器
               updataHeadIcon(new File(videoPath));
            }
        }
    }
    /**
     * 上传认证视频到服务器
     *
     * @param file 录制的视频文件
     */
    private void updataHeadIcon(File file) {
        // The dialog shown here is dismissed by whichever later callback ends the chain: an empty
        // upload result, any failure, or final success.
        if (mLoading != null) {
            mLoading.show();
        }
        JDDataModel.realNameFile(file, productNoStr, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl response) {
                ArrayList<String> urls = response.getURLs();
                // The upload counts as failed when no URL comes back, so the chain stops here;
                // otherwise only the first URL is kept.
                if (urls.isEmpty()) {
                    if (mLoading != null && mLoading.isShowing()) {
                        mLoading.dismiss();
                    }
                    ToastUtils.showToast(mContext, "提交失败！");
                    return;
                }
                videoUrl = urls.get(0);
                // The key is fetched only after videoUrl is set, because the final request reads
                // it.
                getEncryKey();
            }

            @Override
            public void onFailure(String msg) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    /**
     * 发送请求
     */
    private void sendApply(String str) {
        // Sends the name and ID captured at click time together with the uploaded video URL.
        JDDataModel.realNameAuthentication(name,idNo,videoUrl,new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isReal) {
                ToastUtils.showToast(mContext,"认证通过!");
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                // Finishing returns to the previous screen once verification has passed.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
    /**
     * 获取加密的key
     */
    private void getEncryKey() {
        JDDataModel.getEncryptionKey("1", new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // An exception here is only printed, so sendApply still runs after a failed
                // encryption.
                try {
                    RSAEncrypt.encryptByPrivateKey(response, "YOUR_RSA_PRIVATE_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                sendApply(null);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(mContext, msg);
                if (mLoading != null && mLoading.isShowing()) {
                    mLoading.dismiss();
                }
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code or any denied permission shows the permission dialog; an empty
        // grantResults array passes the check and starts recording.
        if (requestCode == 0 && hasAllPermissionsGranted(grantResults)) {
            startVideoRecording();
        } else {
            showPermissionDialog(mContext, false);
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // Returns false on the first denied entry and true when none is denied.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


}
