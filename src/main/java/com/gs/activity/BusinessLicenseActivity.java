/*
 * Lets a user photograph or pick a business-license image, uploads it for recognition, then
 * submits a license application. A tap on the upload area opens a dialog that offers camera or
 * gallery; the camera path first passes a permission check and writes into tempFile.
 * onActivityResult turns the result into a File, getCompressImageFile compresses it off the main
 * thread, and updataHeadIcon uploads it and keeps the first returned URL in bl_front. The apply
 * button needs bl_front, shows the loading dialog, and fetches and encrypts a key in getEncryKey;
 * sendApply then posts bl_front with that key. onResume switches between the pending and approved
 * layouts based on the current user's license type.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.go.chatlib.R;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.parser.User;
import com.renvalor.updataapp.FileUtil;
import com.renvalor.utils.ImgUtil;
import com.renvalor.utils.RSAEncrypt;
import com.renvalor.utils.StringUtil;
import com.gs.base.BaseActivity;
import com.gs.fragment.ShareDialogheadIconFragment;
import com.gs.util.LoadingProgress;
import com.go.chatlib.util.PermissionsChecker;
import com.gs.util.ToastUtils;
import com.gs.util.UILUtils;
import com.gs.widget.BugVipDialog;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class BusinessLicenseActivity extends BaseActivity implements View.OnClickListener{
    /********************相机相关*********************/
    private static final String PHOTO_FILE_NAME = "idcar_photo.jpg";
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result, so
     * the two values must stay distinct.
     */
    private static final int PHOTO_REQUEST_CAREMA = 1;
    private static final int PHOTO_REQUEST_GALLERY = 2;
    /**
     * URL of the uploaded license image, taken from the first URL the recognition upload returns.
     * While it is empty, the apply button only shows a hint toast.
     */
    private String bl_front;
    private Context mContext = this;
    private ShareDialogheadIconFragment shareDialogFragment;
    /**
     * File the camera writes its photo to. It is set in isPermissionN, rebuilt from the same fixed
     * path if lost before the camera result arrives, and deleted after that result is handled.
     */
    private File tempFile;
    private LoadingProgress mLoading;
    /**
     * Read once in onCreate, so every upload made during this activity's life sends the same
     * product number.
     */
    String productNoStr;

    @BindView(R.id.actionbar_tv_title)
    TextView backTv;
    @BindView(com.renvalor.nc.R.id.camera_front_ic)
    ImageView mCameraIv;//正面
    @BindView(com.renvalor.nc.R.id.camera_front_tv)
    TextView mCameraTv;
    @BindView(com.renvalor.nc.R.id.already_authentication_ll)
    LinearLayout mAlreadyAuthentLL;
    @BindView(com.renvalor.nc.R.id.wait_authentication_ll)
    LinearLayout mWaitAuthentiLL;
    @BindView(com.renvalor.nc.R.id.company_name)
    TextView mCompanyNameTv;
    @BindView(com.renvalor.nc.R.id.company_register_no)
    TextView mCompanyResisterNo;

    public PermissionsChecker mPermissionsChecker;
    /**
     * Permissions needed for camera capture. onRequestPermissionsResult launches the camera only
     * if none of the returned results is denied.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_business_licen);
        ButterKnife.bind(this);
        mPermissionsChecker = new PermissionsChecker(this);

        backTv.setText("营业执照认证");
        mLoading = new LoadingProgress(this);
        productNoStr = ImgUtil.getProductNo();
    }

    @OnClick({com.renvalor.nc.R.id.actionbar_img_left, com.renvalor.nc.R.id.upload_idcar_side, com.renvalor.nc.R.id.btn_apply})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.renvalor.nc.R.id.actionbar_img_left:
                finish();
                break;

            case com.renvalor.nc.R.id.upload_idcar_side:
                showFragmentDialog();
                break;

            case com.renvalor.nc.R.id.btn_apply:
                // An application needs a finished upload first, and bl_front is set only on
                // updataHeadIcon's success path.
                if (StringUtil.isEmpty(bl_front)) {
                    ToastUtils.showToast(BusinessLicenseActivity.this, BusinessLicenseActivity.this.getString(com.renvalor.nc.R.string.idcar_bl_hint));
                    return;
                }
                // The loading dialog opened here stays up across both network calls. It is closed
                // by getEncryKey's failure or by either sendApply callback.
                if (mLoading != null)
                    mLoading.show();
                getEncryKey();
                break;

            default:
        }
    }

    private void showFragmentDialog() {
        shareDialogFragment = new ShareDialogheadIconFragment();
        shareDialogFragment.setOnclickLister(new ShareDialogheadIconFragment.MyOnclickLister() {
            @TargetApi(23)
            @Override
            public void Takephoto() {
                // When judgePermissions returns true, an explanation dialog comes first and the
                // system request follows only from its confirm button; cancelling does nothing.
                // Otherwise the camera starts at once through isPermissionN.
                if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                    final BugVipDialog dialog = new BugVipDialog(mContext);
                    dialog.setTitle("申请相机权限");
                    dialog.setContent("将申请相机权限用于拍照");
                    dialog.setCancelText("取消");
                    dialog.setConfirmText("去申请");
                    dialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            // Request code 0 is the value onRequestPermissionsResult checks before
                            // it launches the camera.
                            requestPermissions(PERMISSIONS, 0);
                        }
                    });
                    dialog.setCancelListener(new BugVipDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    });
                    dialog.show();
                } else {
                    isPermissionN();
                }
            }

            @Override
            public void MyPhotoalbumoto() {
                // ACTION_PICK with an image MIME type lets the user choose any image, and its
                // result comes back under PHOTO_REQUEST_GALLERY.
                Intent intentShop = new Intent(Intent.ACTION_PICK);
                intentShop.setType("image/*");
                startActivityForResult(intentShop, PHOTO_REQUEST_GALLERY);
            }

            @Override
            public void Cancel() {
                shareDialogFragment.dismiss();
            }
        });
        shareDialogFragment.show(getSupportFragmentManager(), "idcard_dilaog");

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK returns here, before the camera branch below would
        // delete tempFile.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PHOTO_REQUEST_GALLERY) {

            if (data == null) {
                return;
            }

            Uri uri = data.getData();

            try {
                File file;
                if ("file".equalsIgnoreCase(uri.getScheme())) {//使用第三方应用打开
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
                tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
            }
            // 判断存储卡是否可以用，可用进行存储
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // From API 24 the photo is read back through a FileProvider content Uri. It uses
                // the same authority string as isPermissionN, so the two must match; older
                // versions use a MediaStore content Uri for the file.
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri contentUri = FileProvider.getUriForFile(mContext, "com.renvalor.nc.fileprovider", tempFile);
                    // If FileUtil.from throws, file stays null and getCompressImageFile shows the
                    // choose-an-image toast instead of uploading.
                    File file = null;
                    try {
                        file = FileUtil.from(mContext, contentUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    getCompressImageFile(file);
                } else {
                    try {
                        File file = FileUtil.from(mContext, ImgUtil.getImageContentUri(mContext, tempFile));
                        getCompressImageFile(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } else {
                ToastUtils.showToast(mContext, "未找到存储卡，无法存储照片！");
            }
            //调用完系统相机以后,需要删除临时文件
            try {
                // Runs whether or not storage was mounted and whether or not the file conversion
                // succeeded.
                if (tempFile != null) {
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the compressed image together with productNoStr for recognition. On success only the
     * first URL is kept and the image view replaces the placeholder text. An empty URL list leaves
     * bl_front unchanged and shows a failure toast.
     */
    private void updataHeadIcon(File file) {
        if (mLoading != null)
            mLoading.show();
        JDDataModel.businessLicensereCognition(file, productNoStr, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl imgeUrl) {
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
                ArrayList<String> urls = imgeUrl.getURLs();
                if (!urls.isEmpty()) {
                    bl_front = urls.get(0);
                    Log.i("BusinessLicense", "url === " + bl_front);
                    setViewVisible(true, mCameraIv, mCameraTv);
                    showImg(bl_front, mCameraIv);
                } else
                    ToastUtils.showToast(mContext, "提交失败！");

            }

            @Override
            public void onFailure(String errString) {
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
                ToastUtils.showToast(mContext, errString);
            }
        });
    }

    private void showImg(String url, ImageView img) {
        UILUtils.displayImage(url, img, 5);
    }

    /**
     * Shows exactly one view of the pair: true shows the image and hides the text, false does the
     * reverse.
     */
    private void setViewVisible(boolean isVisible, ImageView imageView, TextView textView) {
        if (isVisible) {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Submits bl_front with the encrypted key. On success it shows a toast, closes the loading
     * dialog opened by the apply button and finishes the activity; on failure the activity stays
     * open and shows the error.
     */
    private void sendApply(String key) {

        JDDataModel.BusinessLicenApply(bl_front, key, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ToastUtils.showToast(mContext, "认证通过!");
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
                finish();
            }

            @Override
            public void onFailure(String errString) {
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
                ToastUtils.showToast(mContext, errString);

            }
        });
    }

    /**
     * Fetches a key for type "2", encrypts it with RSAEncrypt.encryptByPrivateKey and passes it to
     * sendApply. On failure it closes the loading dialog itself, because sendApply is never
     * reached.
     */
    private void getEncryKey() {
        JDDataModel.getEncryptionKey("2", new ResponseCallback<String>() {
            @Override
            public void onSuccess(String key) {
                try {
                    key = RSAEncrypt.encryptByPrivateKey(key, "YOUR_RSA_PRIVATE_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendApply(key);
            }

            @Override
            public void onFailure(String errString) {
                ToastUtils.showToast(mContext, errString);
                if (mLoading != null && mLoading.isShowing())
                    mLoading.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        User.getUser().updateUserInfo();
        // updateUserInfo is called before the type is read. Type 0 shows the pending layout; type
        // 1 shows the approved layout filled with the company name and registration number. Any
        // other value leaves both layouts as they were.
        if (User.getUser().getBusinessLicenseType() == 0) {
            mWaitAuthentiLL.setVisibility(View.VISIBLE);
            mAlreadyAuthentLL.setVisibility(View.GONE);
        } else if (User.getUser().getBusinessLicenseType() == 1) {
            mWaitAuthentiLL.setVisibility(View.GONE);
            mAlreadyAuthentLL.setVisibility(View.VISIBLE);
            mCompanyNameTv.setText(User.getUser().getCompanyName());
            mCompanyResisterNo.setText(User.getUser().getRegNum());
        }
    }

    private void isPermissionN(){
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            tempFile = new File(Environment.getExternalStorageDirectory(),
                    PHOTO_FILE_NAME);
            // 从文件中创建uri
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(BusinessLicenseActivity.this, "com.renvalor.nc.fileprovider", tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));

            // 开启一个带有返回值的Activity，请求码为PHOTO_REQUEST_CAREMA
            startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
        } else {
            ToastUtils.showToast(mContext, "未找到存储卡，无法存储照片！");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera starts only for request code 0 with nothing denied. Any other outcome,
        // including another request code, calls showPermissionDialog.
        if (requestCode == 0 && hasAllPermissionsGranted(grantResults)) {
            isPermissionN();
        } else {
            showPermissionDialog(mContext ,false);
        }
    }

    /**
     * An empty array counts as all granted, because the loop then finds nothing denied.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    /**
     * A null input, such as the one left by a failed conversion, stops here with a toast.
     * Otherwise Compressor runs on the io scheduler and delivers its result on the main thread,
     * where updataHeadIcon can touch views. A compression error is shown as a toast with its
     * message.
     */
    public void getCompressImageFile(File file){
        if (file == null) {
            ToastUtils.showToast(mContext, "请选择一张图片");
            return;
        }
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

}
