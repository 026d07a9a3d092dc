/*
 * Lets the user take or pick a crop photo, compresses it, chooses a disease or pest category, and
 * uploads it for a diagnosis shown in a result panel. onClick routes each tap to the photo dialog,
 * the category toggle, the detect check or the reset. Camera and gallery returns arrive in
 * onActivityResult, which passes the file to compressAndDisplayImage; that method sets
 * mSelectedFile, which checkAndStartDetect requires before requestDetectApi posts it with
 * mDetectType. handleDetectResponse accepts several JSON shapes and fills the panel.
 * mCameraTempFile is saved across recreation so a camera result can still find its output file.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvalor.core.Constant;
import com.renvalor.http.RequestClient;
import com.renvalor.http.RequestParams;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.updataapp.FileUtil;
import com.renvalor.utils.ImgUtil;
import com.gs.base.BaseActivity;
import com.gs.fragment.ShareDialogheadIconFragment;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.widget.BugVipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class PestDetectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult and onRequestPermissionsResult branch on; the camera and
     * album codes must differ or one result would be handled as the other.
     */
    private static final int REQ_CODE_CAMERA = 1001;
    private static final int REQ_CODE_ALBUM = 1002;
    private static final int REQ_PERMISSION_CAMERA = 2001;
    private static final String TAG = "PestDetectActivity";
    /**
     * Bundle key under which onSaveInstanceState stores the camera output path and onCreate reads
     * it back.
     */
    private static final String KEY_CAMERA_TEMP_FILE = "camera_temp_file";

    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;

    /**
     * The title id comes from a library module's R class, not this app's R.
     */
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView actionbarTvTitle;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.rl_upload_box)
    RelativeLayout rlUploadBox;

    @BindView(R.id.iv_preview)
    ImageView ivPreview;

    @BindView(R.id.ll_upload_placeholder)
    LinearLayout llUploadPlaceholder;

    @BindView(R.id.tv_change_img)
    TextView tvChangeImg;

    @BindView(R.id.tv_upload_tip)
    TextView tvUploadTip;

    @BindView(R.id.rl_disease)
    RelativeLayout rlDisease;

    @BindView(R.id.tv_disease_title)
    TextView tvDiseaseTitle;

    @BindView(R.id.iv_disease_check)
    ImageView ivDiseaseCheck;

    @BindView(R.id.rl_pest)
    RelativeLayout rlPest;

    @BindView(R.id.tv_pest_title)
    TextView tvPestTitle;

    @BindView(R.id.iv_pest_check)
    ImageView ivPestCheck;

    @BindView(R.id.btn_start_detect)
    Button btnStartDetect;

    @BindView(R.id.ll_result_container)
    LinearLayout llResultContainer;

    @BindView(R.id.tv_confidence)
    TextView tvConfidence;

    @BindView(R.id.tv_preliminary_diagnosis)
    TextView tvPreliminaryDiagnosis;

    @BindView(R.id.tv_cause_analysis)
    TextView tvCauseAnalysis;

    @BindView(R.id.tv_solution)
    TextView tvSolution;

    @BindView(R.id.tv_supply_chain_advice)
    TextView tvSupplyChainAdvice;

    @BindView(R.id.btn_reset_detect)
    Button btnResetDetect;

    private Context mContext;
    private LoadingProgress mLoadingProgress;

    /**
     * Value sent as detectType; it only ever holds "plant_village" or "ip102", set together with
     * the card styles in updateCategorySelection.
     */
    private String mDetectType = "plant_village";
    /**
     * Image to upload; null until a compression callback sets it, and cleared again by
     * resetDetect.
     */
    private File mSelectedFile = null;
    /**
     * Path handed to the camera app as its output target; it must outlive this activity's
     * recreation because the camera may write while this screen is destroyed.
     */
    private File mCameraTempFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pest_detect);
        // Binding must follow setContentView, since it looks views up in the inflated layout, and
        // must precede initViews, which uses the bound views.
        ButterKnife.bind(this);
        mContext = this;
        mLoadingProgress = new LoadingProgress(this);
        initViews();
        // A saved state means the activity was recreated, possibly mid-capture, so the camera path
        // is restored for onActivityResult.
        if (savedInstanceState != null) {
            String cameraPath = savedInstanceState.getString(KEY_CAMERA_TEMP_FILE);
            if (cameraPath != null) {
                mCameraTempFile = new File(cameraPath);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored only when a capture has been started; otherwise the key is absent and onCreate
        // leaves the field null.
        if (mCameraTempFile != null) {
            outState.putString(KEY_CAMERA_TEMP_FILE, mCameraTempFile.getAbsolutePath());
        }
    }

    private void initViews() {
        actionbarTvTitle.setText("病虫害识别");
        actionbarImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These views all send taps to this activity's onClick, which tells them apart by id.
        rlUploadBox.setOnClickListener(this);
        tvChangeImg.setOnClickListener(this);
        rlDisease.setOnClickListener(this);
        rlPest.setOnClickListener(this);
        btnStartDetect.setOnClickListener(this);
        btnResetDetect.setOnClickListener(this);

        // 默认选中病害识别
        updateCategorySelection(true);
    }

    @Override
    public void onClick(View v) {
        // The upload box and the change-image label both open the same photo dialog; ids not
        // listed are ignored.
        switch (v.getId()) {
            case R.id.rl_upload_box:
            case R.id.tv_change_img:
                showSelectPhotoDialog();
                break;
            case R.id.rl_disease:
                updateCategorySelection(true);
                break;
            case R.id.rl_pest:
                updateCategorySelection(false);
                break;
            case R.id.btn_start_detect:
                checkAndStartDetect();
                break;
            case R.id.btn_reset_detect:
                resetDetect();
                break;
            default:
                break;
        }
    }

    /**
     * 更新检测品类选中状态
     * @param isDisease true 为病害，false 为虫害
     */
    private void updateCategorySelection(boolean isDisease) {
        // The tip view is null-checked, while the card views below are used directly.
        if (tvUploadTip != null) {
            if (isDisease) {
                tvUploadTip.setText("建议清晰拍摄叶片病斑、果实腐烂、茎秆霉变等部位");
            } else {
                tvUploadTip.setText("建议清晰拍摄害虫本体、虫卵、虫网及叶片被啃食痕迹");
            }
        }

        // Both cards are restyled on every call, so exactly one looks selected and its type is the
        // one mDetectType holds.
        if (isDisease) {
            mDetectType = "plant_village";
            // 选中病害样式
            rlDisease.setBackgroundResource(R.drawable.bg_pest_category_selected);
            // Selected and unselected title colours are ARGB values passed straight to
            // setTextColor.
            tvDiseaseTitle.setTextColor(0xFF00DEB7);
            ivDiseaseCheck.setVisibility(View.VISIBLE);
            // 取消虫害选中样式
            rlPest.setBackgroundResource(R.drawable.bg_pest_category_normal);
            tvPestTitle.setTextColor(0xFF333333);
            ivPestCheck.setVisibility(View.GONE);
        } else {
            mDetectType = "ip102";
            // 取消病害选中样式
            rlDisease.setBackgroundResource(R.drawable.bg_pest_category_normal);
            tvDiseaseTitle.setTextColor(0xFF333333);
            ivDiseaseCheck.setVisibility(View.GONE);
            // 选中虫害样式
            rlPest.setBackgroundResource(R.drawable.bg_pest_category_selected);
            tvPestTitle.setTextColor(0xFF00DEB7);
            ivPestCheck.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 弹窗：拍摄或从相册选择照片
     */
    private void showSelectPhotoDialog() {
        // The dialog's camera choice goes through the permission check, the album choice opens the
        // gallery directly, and cancel does nothing.
        ShareDialogheadIconFragment dialogFragment = new ShareDialogheadIconFragment();
        dialogFragment.setOnclickLister(new ShareDialogheadIconFragment.MyOnclickLister() {
            @Override
            public void Takephoto() {
                checkCameraPermissionAndOpen();
            }

            @Override
            public void MyPhotoalbumoto() {
                openAlbum();
            }

            @Override
            public void Cancel() {
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "select_pest_photo_dialog");
    }

    /**
     * 检查相机权限并打开相机
     */
    private void checkCameraPermissionAndOpen() {
        // Runtime permission checks apply only on API 23 and above; below that the camera is
        // opened directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // When a request is needed this returns, and onRequestPermissionsResult opens the
                // camera if the user grants it.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, REQ_PERMISSION_CAMERA);
                return;
            }
        }
        openCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_PERMISSION_CAMERA) {
            // An empty grantResults array, as when the request is cancelled, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtils.showToast(mContext, "请在设置中允许访问相机权限");
            }
        }
    }

    /**
     * 打开相机拍摄照片
     */
    private void openCamera() {
        // Capture is refused unless external storage is mounted, even though the file may end up
        // in the internal cache.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showToast(mContext, "未找到存储设备，无法拍照");
            return;
        }

        // getExternalCacheDir can return null, so the internal cache directory is the fallback.
        File cacheFolder = getExternalCacheDir();
        if (cacheFolder == null) {
            cacheFolder = getCacheDir();
        }

        // A timestamped name gives each capture a fresh file; the field is set before launch so
        // onActivityResult can find it.
        mCameraTempFile = new File(cacheFolder, "pest_photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // On API 24 and above a file URI passed to another app throws, so a FileProvider content
        // URI with read and write grants is used; the authority must match a provider declared in
        // the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri photoUri = FileProvider.getUriForFile(this, "com.renvalor.nc.fileprovider", mCameraTempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraTempFile));
        }

        // Launching throws if, for example, no app handles the capture intent; the user gets a
        // toast instead of a crash.
        try {
            startActivityForResult(intent, REQ_CODE_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(mContext, "调用相机失败，请检查相机是否正常");
        }
    }

    /**
     * 打开系统相册
     */
    private void openAlbum() {
        // ACTION_PICK over external images returns the chosen image's URI in the result intent.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(intent, REQ_CODE_ALBUM);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(mContext, "打开相册失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQ_CODE_CAMERA) {
            // 拍照成功回调
            if (mCameraTempFile != null && mCameraTempFile.exists() && mCameraTempFile.length() > 0) {
                compressAndDisplayImage(mCameraTempFile);
            } else {
                ToastUtils.showToast(mContext, "拍照失败，未获取到照片");
            }
        } else if (requestCode == REQ_CODE_ALBUM) {
            // 从相册选择成功回调
            if (data == null || data.getData() == null) {
                return;
            }
            Uri imageUri = data.getData();
            try {
                File imageFile;
                // File-scheme URIs are first turned into a content URI by ImgUtil; other schemes
                // go straight to FileUtil.from, which can throw IOException.
                if ("file".equalsIgnoreCase(imageUri.getScheme())) {
                    imageFile = FileUtil.from(mContext, ImgUtil.file2Content(imageUri, mContext));
                } else {
                    imageFile = FileUtil.from(mContext, imageUri);
                }

                // A null or missing file is ignored without a message.
                if (imageFile != null && imageFile.exists()) {
                    compressAndDisplayImage(imageFile);
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showToast(mContext, "获取图片失败");
            }
        }
    }

    /**
     * 耗时图片压缩逻辑，使用 RxJava2 Compressor 异步压缩并在主线程更新 UI
     * @param rawFile 选中的原始图片文件
     */
    private void compressAndDisplayImage(File rawFile) {
        // The progress dialog is shown only if not already showing; both callbacks below dismiss
        // it.
        if (mLoadingProgress != null && !mLoadingProgress.isShowing()) {
            mLoadingProgress.show();
        }

        // Compression runs on the io scheduler, and results are delivered on the main thread so
        // the callbacks can update views.
        new Compressor(this)
                .compressToFileAsFlowable(rawFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File compressedFile) {
                        if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
                            mLoadingProgress.dismiss();
                        }
                        // The only place, along with the error path, that sets the file
                        // checkAndStartDetect requires.
                        mSelectedFile = compressedFile;
                        llUploadPlaceholder.setVisibility(View.GONE);
                        ivPreview.setVisibility(View.VISIBLE);
                        tvChangeImg.setVisibility(View.VISIBLE);
                        Glide.with(PestDetectActivity.this).load(mSelectedFile).into(ivPreview);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
                            mLoadingProgress.dismiss();
                        }
                        throwable.printStackTrace();
                        // 压缩失败则使用原始文件
                        mSelectedFile = rawFile;
                        llUploadPlaceholder.setVisibility(View.GONE);
                        ivPreview.setVisibility(View.VISIBLE);
                        tvChangeImg.setVisibility(View.VISIBLE);
                        Glide.with(PestDetectActivity.this).load(mSelectedFile).into(ivPreview);
                    }
                });
    }

    /**
     * 开始识别前的会员权限校验及参数校验
     */
    private void checkAndStartDetect() {
        // Only vip values 2 and 3 pass; the check comes before the photo check, so other users see
        // the membership dialog even with no photo chosen.
        int vip = User.getUser().getVip();
        boolean hasPermission = (vip == 2 || vip == 3);

        if (!hasPermission) {
            showVipGuideDialog();
            return;
        }

        // exists() also catches a file deleted after it was selected.
        if (mSelectedFile == null || !mSelectedFile.exists()) {
            ToastUtils.showToast(mContext, "请先拍摄或上传作物患病照片");
            return;
        }

        if (TextUtils.isEmpty(mDetectType)) {
            ToastUtils.showToast(mContext, "请选择识别类别(病害或虫害)");
            return;
        }

        // 发起网络请求识别
        requestDetectApi();
    }

    /**
     * 弹窗引导
     */
    private void showVipGuideDialog() {
        // Confirming opens VipImageActivity with defaultSelectTier 1 and then closes the dialog.
        BugVipDialog bugVipDialog = new BugVipDialog(this);
        bugVipDialog.setTitle("温馨提示");
        bugVipDialog.setContent("开通黄金会员可使用病虫害识别功能");
        bugVipDialog.setCancelText("不了");
        bugVipDialog.setConfirmText("好的");
        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
            @Override
            public void onComfirm() {
                Intent intent = new Intent(PestDetectActivity.this.mContext, VipImageActivity.class);
                intent.putExtra("defaultSelectTier", 1);
                startActivity(intent);
                bugVipDialog.doDismiss();
            }
        });
        bugVipDialog.show();
    }

    /**
     * 调用病虫害检测接口
     */
    private void requestDetectApi() {
        // The progress dialog stays up until onError or onResponse dismisses it.
        if (mLoadingProgress != null && !mLoadingProgress.isShowing()) {
            mLoadingProgress.show();
        }

        RequestParams params = new RequestParams();
        params.put("detectType", mDetectType);

        // 登录用户附带账号Token
        if (User.getUser().isLogin() && !TextUtils.isEmpty(User.getUser().getToken())) {
            params.put("token", User.getUser().getToken());
        }

        params.put("file", mSelectedFile);

        RequestClient requestClient = new RequestClient();
        requestClient.post(Constant.URLs.URL_PEST_DETECT, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
                    mLoadingProgress.dismiss();
                }
                String errMsg = "网络连接失败，请稍后重试";
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    errMsg = e.getMessage();
                }
                ToastUtils.showToast(mContext, errMsg);
            }

            @Override
            public void onResponse(String response) {
                if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
                    mLoadingProgress.dismiss();
                }
                Log.i(TAG, "病虫害识别返回成功: " + response);
                // Parsing and view updates are delegated so that error toasts and the result panel
                // come from one place.
                handleDetectResponse(response);
            }
        });
    }

    /**
     * 解析诊断响应报文
     */
    private void handleDetectResponse(String response) {
        // An empty body is treated as a failed detection.
        if (TextUtils.isEmpty(response)) {
            ToastUtils.showToast(mContext, "识别失败，请重试");
            return;
        }
        try {
            JSONObject rootJson = new JSONObject(response);
            // A missing status reads as -1, but the condition below still accepts such a response
            // because it lacks the key.
            int status = rootJson.optInt("status", -1);
            // 200 代表正常，或 response 中无 status 字段，或包含 results 字段
            if (status == 200 || !rootJson.has("status") || rootJson.has("results")) {
                // Fields are read from the root unless "data" holds a JSON object; a string or
                // array under "data" is ignored.
                JSONObject dataJson = rootJson;
                if (rootJson.has("data") && rootJson.optJSONObject("data") != null) {
                    dataJson = rootJson.optJSONObject("data");
                }

                double confidence = 0.0;
                // Results are looked up under data first, then under the root.
                JSONArray resultsArr = dataJson.optJSONArray("results");
                if (resultsArr == null && rootJson.optJSONArray("results") != null) {
                    resultsArr = rootJson.optJSONArray("results");
                }

                JSONObject detailsObj = null;
                // Only the first result is used: its confidence is read, and its nested "details"
                // object is preferred, else the result object itself holds the fields.
                if (resultsArr != null && resultsArr.length() > 0) {
                    JSONObject firstResult = resultsArr.optJSONObject(0);
                    if (firstResult != null) {
                        confidence = firstResult.optDouble("confidence", 0.0);
                        if (firstResult.has("details") && firstResult.optJSONObject("details") != null) {
                            detailsObj = firstResult.optJSONObject("details");
                        } else {
                            detailsObj = firstResult;
                        }
                    }
                }

                // With no usable result, the fields are searched for directly in the data object.
                if (detailsObj == null) {
                    detailsObj = dataJson;
                }

                // 提取各详细诊断内容（兼容中文/英文 key）
                String preliminary = extractField(detailsObj, "初步诊断", "preliminaryDiagnosis", "diagnosis", "name", "result");
                String cause = extractField(detailsObj, "成因分析", "causeAnalysis", "cause", "cause_analysis", "reason");
                String solution = extractField(detailsObj, "解决方案", "solution", "treatment", "solutions", "prevention");
                String sortingAdvice = extractField(detailsObj, "供应链分选建议", "supplyChainAdvice", "sortingAdvice", "advice");

                // 设置置信度
                if (confidence > 0) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    String confText = "置信度 " + df.format(confidence * 100) + "%";
                    tvConfidence.setText(confText);
                    tvConfidence.setVisibility(View.VISIBLE);
                } else {
                    tvConfidence.setVisibility(View.GONE);
                }

                // 渲染文本
                tvPreliminaryDiagnosis.setText(TextUtils.isEmpty(preliminary) ? "暂无初步诊断信息" : preliminary);
                tvCauseAnalysis.setText(TextUtils.isEmpty(cause) ? "暂无成因分析信息" : cause);
                tvSolution.setText(TextUtils.isEmpty(solution) ? "暂无防治解决方案" : solution);
                tvSupplyChainAdvice.setText(TextUtils.isEmpty(sortingAdvice) ? "暂无供应链分选建议" : sortingAdvice);

                // 展示结果面板并平滑滑动到结果面板
                llResultContainer.setVisibility(View.VISIBLE);
                // Posting defers the scroll until after the next layout, when the just-shown
                // container has its real top position.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, llResultContainer.getTop());
                    }
                });

            } else {
                // 异常反馈
                String msg = rootJson.optString("msg");
                if (TextUtils.isEmpty(msg)) {
                    msg = rootJson.optString("message");
                }
                ToastUtils.showToast(mContext, TextUtils.isEmpty(msg) ? "识别失败，请重试" : msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(mContext, "诊断结果解析失败");
        }
    }

    /**
     * 辅助方法：按候选 key 依次从 JSONObject 中提取第一个非空诊断字段
     */
    private String extractField(JSONObject json, String... keys) {
        // Returns "" rather than null, so callers can treat missing and empty fields the same.
        if (json == null || keys == null) return "";
        for (String key : keys) {
            // A key holding JSON null is skipped like a missing key.
            if (json.has(key) && !json.isNull(key)) {
                // Non-string values such as numbers come back as their text form.
                String val = json.optString(key, "");
                if (!TextUtils.isEmpty(val)) {
                    // A whitespace-only value passes the empty check, so it ends the search and
                    // returns "", which the caller shows as the placeholder.
                    return val.trim();
                }
            }
        }
        return "";
    }

    /**
     * 重新检测，重置页面状态
     */
    private void resetDetect() {
        // Reset clears the photo and hides the results but keeps the chosen category; a new photo
        // must be selected before detecting again.
        mSelectedFile = null;
        if (ivPreview != null) {
            // Clearing the drawable drops the old preview bitmap from the view before hiding it.
            ivPreview.setImageDrawable(null);
            ivPreview.setVisibility(View.GONE);
        }
        if (tvChangeImg != null) {
            tvChangeImg.setVisibility(View.GONE);
        }
        if (llUploadPlaceholder != null) {
            llUploadPlaceholder.setVisibility(View.VISIBLE);
        }
        if (llResultContainer != null) {
            llResultContainer.setVisibility(View.GONE);
        }
        if (scrollView != null) {
            // Scrolls back to the top so the upload box is in view again.
            scrollView.smoothScrollTo(0, 0);
        }
    }
}
