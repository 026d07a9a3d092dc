/*
 * Hosts a rich-text editor for a product description, shows the generated HTML in a preview
 * dialog, and uploads the HTML file and the inserted images to the upload endpoint. onCreate sets
 * the layout and then wires the action bar and the editor. The editor's preview button calls
 * priview, which renders the HTML and then calls uploadImg. The action bar's right button writes
 * an HTML file and uploads it together with the images. Images returned by other activities arrive
 * through onActivityResult and are inserted into the editor, and every upload outcome is reported
 * only as a toast.
 */
package com.gs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvalor.core.Constant;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.util.ToastUtils;
import com.gs.util.UploadResult;
import com.hdl.mricheditor.view.MRichEditor;
import com.hdl.myhttputils.CommCallback;
import com.hdl.myhttputils.MyHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MRichEditorActivity extends BaseActivity implements View.OnClickListener {

    private MRichEditor editor;

    /**
     * The activity itself, used as the Context for the dialog, inflation and toasts.
     */
    private Context mContext = MRichEditorActivity.this;

    private ImageView mActionbarImgBack;
    private TextView mTitle;
    private TextView actionbarRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mricheditor);
        initView();
        // initMRichEditor must run after setContentView, since it looks the editor up in the
        // inflated layout.
        initMRichEditor();
    }

    private void initView() {
        mTitle = (TextView) findViewById(com.go.chatlib.R.id.actionbar_tv_title);
        mTitle.setText("编辑商品详情");
        mActionbarImgBack = (ImageView) findViewById(R.id.actionbar_img_left);
        mActionbarImgBack.setOnClickListener(this);
        actionbarRight = (TextView) findViewById(R.id.actionbar_tv_right);
        actionbarRight.setText("提交");
        actionbarRight.setOnClickListener(this);
    }


    private void initMRichEditor() {
        editor = (MRichEditor) findViewById(R.id.mre_editor);
        editor.setServerImgDir("http://192.168.137.128/ftpImages/2018/01/22/151566868164561");
        // The editor's own preview button is routed to priview.
        editor.setOnPreviewBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priview();
            }
        });
    }

    private void priview() {

        // The HTML is built from the editor's content at click time, so each preview shows the
        // latest edits.
        String htmlStr = editor.createHtmlStr();

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogView = View.inflate(mContext, R.layout.dialog_preiview_html, null);

        final WebView wvPreiview = (WebView) dialogView.findViewById(R.id.wv_dialog_preiview_html);
        ImageView closeView = (ImageView) dialogView.findViewById(R.id.iv_dialog_close);
        ImageView ivRefresh = (ImageView) dialogView.findViewById(R.id.iv_dialog_refresh);
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reload re-renders the HTML string already loaded; it does not rebuild it from
                // the editor.
                wvPreiview.reload();
            }
        });
        // A null encoding means the string is not read as base64, and the charset in the MIME type
        // tells the WebView how to decode the text.
        wvPreiview.loadData(htmlStr, "text/html; charset=UTF-8", null);

        builder.setView(dialogView);
        final AlertDialog finalDialog = builder.create();
        finalDialog.show();
        // The close button dismisses the same dialog instance that was shown above.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
            }
        });
        // Each preview also starts an upload of the inserted images, without an HTML file.
        uploadImg();
    }


    /**
     * Builds one File per image path the editor reports and sends them all in one multi-file
     * request, whose response is parsed into UploadResult; an editor with no images gives an empty
     * file list.
     */
    private void uploadImg() {

        List<File> fileList = new ArrayList<>();

        List<String> imgPath = editor.getImgPath();
        for (String path : imgPath) {
            File file1 = new File(path);
            fileList.add(file1);
        }
        //上传图片
        new MyHttpUtils()
                .url(Constant.URLs.URL_UPLOAD_PIC)
                .addUploadFiles(fileList)
                .setJavaBean(UploadResult.class)
                .uploadFileMult(new CommCallback<UploadResult>() {
                    @Override
                    public void onSucess(UploadResult uploadResult) {
                        ToastUtils.showToast(mContext, "成功 == " + uploadResult.getMessage());
                    }

                    @Override
                    public void onFailed(String error) {
                        ToastUtils.showToast(mContext, "失败== " + error);
                    }
                });
        // Logs the editor's HTML text; this line runs right after the upload call, not inside its
        // callbacks.
        Log.e("MRichEditorDemo", editor.getHtmlStr());//输出编辑器编辑后生成的html文本
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            // Submit sets a fixed title and regenerates the HTML, so getHtmlFile writes the
            // current content to a file at the root of external storage.
            case R.id.actionbar_tv_right:
                editor.setHtmlTitle("示例小店");
                editor.createHtmlStr();
                File htmlFile = editor.getHtmlFile(getInnerSDCardPath() + "/sampleShopDetial.html");

                // The HTML file goes first in the list, followed by the image files in the
                // editor's order, and all of them go out in a single request.
                List<File> fileList = new ArrayList<>();
                //将html文件添加到文件集合
                fileList.add(htmlFile);

                List<String> imgPath = editor.getImgPath();
                for (String path : imgPath) {
                    File file1 = new File(path);
                    fileList.add(file1);
                }
                //上传图片
                new MyHttpUtils()
                        .url(Constant.URLs.URL_UPLOAD_PIC)
                        .addUploadFiles(fileList)
                        .setJavaBean(UploadResult.class)
                        .uploadFileMult(new CommCallback<UploadResult>() {
                            @Override
                            public void onSucess(UploadResult uploadResult) {
                                ToastUtils.showToast(mContext, "成功 == " + uploadResult.getMessage());
                            }

                            @Override
                            public void onFailed(String error) {
                                ToastUtils.showToast(mContext, "失败== " + error);
                            }
                        });
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code goes on to the inserts below, so a result that is not cancelled
        // must carry a non-null data Intent.
        if (resultCode == Activity.RESULT_CANCELED) {
            ToastUtils.showToast(mContext, "取消操作");
            return;
        }
        //将返回的图片插入编辑器
        if (requestCode == 1221) {
            // The two request codes lead to different insertImg overloads: one gets the returned
            // Uri, the other the whole Intent. Any other request code inserts nothing.
            editor.insertImg(data.getData());
        } else if (requestCode == 12321) {
            editor.insertImg(data);
        }
    }

    /**
     * Returns the primary external storage root as a path string, which the submit action uses as
     * the directory for the HTML file.
     */
    public String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
