/*
 * ButterKnife binds the views in onCreate, and onResume refreshes the logout button and the avatar
 * from the User singleton every time the screen comes back, so changes made on other screens show
 * up. A single annotated onClick dispatches every row by id, most of them through isLogin. Logging
 * out runs showExitDialog, then sginOut, then afterSignOut. Changing the avatar goes from
 * showFragmentDialog through the camera permission check or the gallery picker to
 * onActivityResult, which turns the result into a File, then getCompressImageFile and
 * updataHeadIcon; tempFile carries the camera file between these calls.
 */
package com.gs.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.updataapp.FileUtil;
import com.renvalor.utils.ImgUtil;
import com.gs.base.BaseActivity;
import com.gs.fragment.ShareDialogheadIconFragment;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.util.UILUtils;
import com.gs.websocket.ChatWebsocketService;
import com.gs.widget.BugVipDialog;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 账户与安全: the avatar, the settings rows (login password, phone, addresses, pay password,
 * superior agent, account settings, privacy and push settings, agreements, about) and logging
 * out. Rows that belong to an account open the login screen when nobody is logged in.
 */
public class SecurityCenterActivity extends BaseActivity {

    @BindView(R.id.exit_bt)
    Button exitBt;
    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;
    @BindView(R.id.security_center_ll_set_password)
    LinearLayout mSetPassword;
    /**
     * Avatar view, filled on every onResume and again right after a successful upload.
     */
    @BindView(R.id.my_header_civ)
    ImageView mHeaderCiv;
    @BindView(R.id.setting_aboutus)
    LinearLayout setAboutUs;
    @BindView(R.id.account_set_ll)
    LinearLayout mAccountSet;

    /**
     * Sequence number of the JPush tag requests; raised before each cleanTags call, here and in
     * ScancellationActivity.
     */
    public static int sSequence;

    /********************相机相关*********************/
    private static final String PHOTO_FILE_NAME = "head_photo.jpg";
    /**
     * Request codes for startActivityForResult, told apart in onActivityResult; the permission
     * request uses code 0 in its own callback.
     */
    private static final int PHOTO_REQUEST_CAREMA = 1;
    private static final int PHOTO_REQUEST_GALLERY = 2;
    /**
     * Only camera access is checked before taking a photo; the gallery needs no permission.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
    };

    /**
     * Alias of the activity used inside the anonymous callbacks and listeners.
     */
    private Context mContext = this;
    private LoadingProgress mLoading;
    /**
     * Replaced by a new dialog fragment on each call of showFragmentDialog.
     */
    private ShareDialogheadIconFragment shareDialogFragment;
    /**
     * File the camera writes its photo to; deleted after the result is handled.
     */
    private File tempFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_center);
        ButterKnife.bind(this);
        mLoading = new LoadingProgress(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (User.getUser().isLogin()) {
            exitBt.setVisibility(View.VISIBLE);
        } else {
            exitBt.setVisibility(View.GONE);
        }
        UILUtils.displayImage(User.getUser().getImage(), mHeaderCiv, UILUtils.SHOW_2);
    }

    /**
     * ButterKnife attaches this method to every listed id during bind, so a new row needs both its
     * id in this list and a case in the switch.
     */
    @OnClick({R.id.exit_bt, R.id.actionbar_img_left, R.id.security_center_ll_set_password, R.id.setting_aboutus,
            R.id.account_set_ll, R.id.update_login_phone, R.id.address_linear, R.id.head_icon_linearlayout,
            R.id.user_agreement_set_ll, R.id.user_privacy_set_ll, R.id.ll_application_note, R.id.ll_third_platform,
            R.id.transaction_pwd_ll, R.id.superior_proxy_ll, R.id.contact_privacy_set_ll, R.id.ll_push_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.exit_bt:
                showExitDialog();
                break;
            case R.id.security_center_ll_set_password:
                isLogin(new Intent(mContext, ResetPasswordActivity.class));
                break;
            case R.id.update_login_phone:
                isLogin(new Intent(mContext, ChangePhoneActivity.class));
                break;
            case R.id.address_linear:
                isLogin(new Intent(mContext, CollectgoodsAddressActivity.class));
                break;
            // The avatar row checks login itself because it opens a dialog on this screen rather
            // than starting an intent.
            case R.id.head_icon_linearlayout:
                if (User.getUser().isLogin()) {
                    showFragmentDialog();
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.transaction_pwd_ll:
                isLogin(new Intent(mContext, PaypwdSetActivity.class));
                break;
            case R.id.superior_proxy_ll:
                isLogin(new Intent(mContext, SearchProxyActivity.class));
                break;
            // Account settings and about open without any login check.
            case R.id.account_set_ll:
                startActivity(new Intent(mContext, AccountSettingActivity.class));
                break;
            case R.id.contact_privacy_set_ll:
                // Type 0 is the privacy (calls and advice) page, 1 the push settings.
                Intent privacy = new Intent(mContext, ContactPrivacyActivity.class);
                privacy.putExtra("type", 0);
                isLogin(privacy);
                break;
            case R.id.ll_push_set:
                Intent push = new Intent(mContext, ContactPrivacyActivity.class);
                push.putExtra("type", 1);
                isLogin(push);
                break;
            // The agreement and note rows call getJDArticleType with an article type constant and
            // need no login.
            case R.id.user_agreement_set_ll:
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_REGISTER);
                break;
            case R.id.user_privacy_set_ll:
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_USERPRICAVY);
                break;
            case R.id.ll_application_note:
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_APPLICATIONNOTE);
                break;
            case R.id.ll_third_platform:
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_THIRDPLATFORM);
                break;
            case R.id.setting_aboutus:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
        }
    }

    /**
     * Starts the given intent when someone is logged in and LoginActivity otherwise; the requested
     * intent is dropped in that case, so after logging in the user has to tap the row again.
     */
    private void isLogin(Intent intent) {
        if (User.getUser().isLogin()) {
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    private void showExitDialog() {
        final BugVipDialog dialog = new BugVipDialog(mContext);
        dialog.setTitle("退出登录");
        dialog.setContent("确定退出当前账号？");
        dialog.setCancelText("取消");
        dialog.setConfirmText("确定");
        dialog.setVipListener(new BugVipDialog.VipListener() {
            @Override
            public void onComfirm() {
                dialog.doDismiss();
                // The loading dialog shown here is dismissed in afterSignOut, whichever way the
                // request ends.
                if (!mLoading.isShowing()) {
                    mLoading.show();
                }
                sginOut();
            }
        });
        dialog.show();
    }

    /**
     * The local sign-out happens whatever the server answers: the user is cleared, the push tags
     * removed, the chat socket stopped, and the login screen opens.
     */
    private void sginOut() {
        JDDataModel.outLogin(new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                afterSignOut();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(mContext, message);
                afterSignOut();
            }
        });
    }

    /**
     * Order matters: dialog dismissed, user cleared, tag request, chat service stopped, login
     * screen opened, and this page finished last.
     */
    private void afterSignOut() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        User.getUser().logout();
        // With the static counter starting at 0, the first logout in a process sends sequence 1
        // and the next sends 2.
        sSequence++;
        JPushInterface.cleanTags(getApplicationContext(), sSequence);
        stopService(new Intent(mContext, ChatWebsocketService.class));
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    private void showFragmentDialog() {
        shareDialogFragment = new ShareDialogheadIconFragment();
        shareDialogFragment.setOnclickLister(new ShareDialogheadIconFragment.MyOnclickLister() {
            // TargetApi(23) covers the Activity.requestPermissions call, which exists only from
            // API 23.
            @TargetApi(23)
            @Override
            public void Takephoto() {
                // Without the camera permission an explanation comes first, then the request.
                if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                    final BugVipDialog dialog = new BugVipDialog(mContext);
                    dialog.setTitle("申请相机权限");
                    dialog.setContent("将申请相机权限用于拍照");
                    dialog.setCancelText("取消");
                    dialog.setConfirmText("去申请");
                    dialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            requestPermissions(PERMISSIONS, 0);
                        }
                    });
                    dialog.show();
                } else {
                    isPermissionN();
                }
            }

            @Override
            public void MyPhotoalbumoto() {
                // The picked image arrives in onActivityResult under PHOTO_REQUEST_GALLERY, with
                // its Uri in the result data.
                Intent intentShop = new Intent(Intent.ACTION_PICK);
                intentShop.setType("image/*");
                startActivityForResult(intentShop, PHOTO_REQUEST_GALLERY);
            }

            @Override
            public void Cancel() {
            }
        });
        shareDialogFragment.show(getSupportFragmentManager(), "headicon_dilaog");
    }

    /**
     * Starts the system camera writing to a fixed file on external storage.
     */
    private void isPermissionN() {
        // Without mounted external storage there is nowhere for the photo file, so the camera is
        // not started.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showToast(mContext, "未找到存储卡，无法存储照片！");
            return;
        }
        // The same file name is reused for every capture.
        tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 a file Uri cannot be handed to another app, so a FileProvider content Uri is
        // used and the camera is granted write access to it; older versions get the plain file
        // Uri.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority string must match the FileProvider declared for the app, and the same
            // string is used again when the photo is read back.
            Uri uri = FileProvider.getUriForFile(mContext, "com.renvalor.nc.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denial, or any other request code, ends in showPermissionDialog instead of the
        // camera.
        if (requestCode == 0 && hasAllPermissionsGranted(grantResults)) {
            isPermissionN();
        } else {
            showPermissionDialog(mContext, false);
        }
    }

    /**
     * Returns true for an empty array, since no entry is denied.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed camera and picker results are ignored here.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            if (data == null || data.getData() == null) {
                return;
            }
            Uri uri = data.getData();
            try {
                File file;
                // A file Uri is first turned into a content Uri by ImgUtil.file2Content; other
                // schemes go to FileUtil.from unchanged, and either way the resulting File is
                // handed to compression.
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    file = FileUtil.from(mContext, ImgUtil.file2Content(uri, mContext));
                } else {
                    file = FileUtil.from(mContext, uri);
                }
                getCompressImageFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == PHOTO_REQUEST_CAREMA) {
            if (tempFile == null) {
                return;
            }
            try {
                File file;
                // The photo is read back through the same kind of Uri it was written with: the
                // FileProvider Uri from API 24, otherwise a content Uri that ImgUtil looks up for
                // the file.
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri contentUri = FileProvider.getUriForFile(mContext, "com.renvalor.nc.fileprovider", tempFile);
                    file = FileUtil.from(mContext, contentUri);
                } else {
                    file = FileUtil.from(mContext, ImgUtil.getImageContentUri(mContext, tempFile));
                }
                getCompressImageFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The camera's file has been copied; the original is not needed any more.
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    /**
     * Compresses on an IO thread and uploads from the main thread.
     */
    private void getCompressImageFile(File file) {
        // Guard for a File that could not be produced; the user is asked to choose a picture
        // again.
        if (file == null) {
            ToastUtils.showToast(mContext, "请选择一张图片");
            return;
        }
        // The compressed file reaches the first Consumer on the main thread, where updataHeadIcon
        // can touch views; any error goes to the second Consumer and its message is shown as a
        // toast.
        new Compressor(mContext)
                .compressToFileAsFlowable(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        updataHeadIcon(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtils.showToast(mContext, throwable.getMessage());
                    }
                });
    }

    /**
     * Uploads the new avatar; the server stores it as the user's image. The profile is read again
     * so every screen shows the new picture.
     */
    private void updataHeadIcon(File file) {
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
        // The dialog may already be up from the logout path or an earlier upload, so it is shown
        // only when hidden, and both callbacks dismiss it first.
        JDDataModel.uploadHeadIcon(file, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl imgeUrl) {
                if (mLoading.isShowing()) {
                    mLoading.dismiss();
                }
                // The first returned URL is displayed at once; a null or empty list counts as a
                // failed upload even though the request itself succeeded.
                ArrayList<String> urls = imgeUrl.getURLs();
                if (urls == null || urls.isEmpty()) {
                    ToastUtils.showToast(mContext, "上传失败！");
                    return;
                }
                UILUtils.displayImage(urls.get(0), mHeaderCiv, UILUtils.SHOW_2);
                ToastUtils.showToast(mContext, "头像修改成功");
                // The stored profile is refreshed after the new image is already displayed, so the
                // avatar here does not wait for that request.
                User.getUser().updateUserInfo();
            }

            @Override
            public void onFailure(String error) {
                if (mLoading.isShowing()) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, error);
            }
        });
    }
}
