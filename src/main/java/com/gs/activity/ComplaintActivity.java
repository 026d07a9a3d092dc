/*
 * Collects a report against another user: the reporter writes a description, picks up to nine
 * photos in a five-column grid, and submits. onCreate binds the views, reads the receiver id and
 * phone from the launching intent, builds the photo grid and registers its touch listener. Picking
 * and previewing photos happen in the picker library's screens, and onActivityResult refills the
 * shared selectedPhotos list and rebuilds the adapter from it. Submitting first uploads the photos
 * and only on success sends the description with the comma-joined returned URLs. The loading
 * dialog is shown before the upload and dismissed by whichever failure or final success ends the
 * flow.
 */
package com.gs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.nc.R;
import com.gs.adapter.PhotoAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.RecyclerItemClickListener;
import com.gs.util.LoadingProgress;
import com.gs.util.SpacesItemDecoration;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

import lhl.com.pplibrary.PhotoPicker;
import lhl.com.pplibrary.PhotoPreview;

public class ComplaintActivity extends BaseActivity implements TextWatcher{

    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mFeedbackTitle;

    @BindView(R.id.complaint_content)
    EditText mComplaintContent;

    @BindView(R.id._recycle)
    RecyclerView mRecycleView; //图片recycleview

    @BindView(R.id.complaint_content_lenth)
    TextView mContentLenth; //最大是200字

    LoadingProgress mLoadding; // 加载框


    private PhotoAdapter photoAdapter;
    /**
     * Upper limit on photos, used both as the picker's photo count and as the adapter's maximum
     * through setMAX.
     */
    private static final int SELECT_PHOTOS = 9;
    /**
     * Single list shared with the adapter; onActivityResult clears and refills this same instance
     * instead of replacing it.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    /**
     * Fixed feed type value passed to JDDataModel.Feedback for every report sent from this screen.
     */
    private static final String FEEKTYPE = "1";
    private String mReceiverId; //被举报人id
    private String mRPhone; //被举报人电话号码

    /**
     * This activity as a Context, used for the loading dialog, the upload call and the upload
     * failure toast.
     */
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        // Binding must come before initView, initRecycview and myListener, because all three
        // dereference the annotated view fields.
        ButterKnife.bind(this);
        initView();
        initRecycview();
        myListener();
    }

    private void initView(){
        // Either extra may be absent, in which case null is carried on to uploadFile and feedback
        // unchanged.
        mReceiverId = getIntent().getStringExtra("receiver_id");
        mRPhone = getIntent().getStringExtra("report_phone");

        mLoadding = new LoadingProgress(mContext);
        mFeedbackTitle.setText("提交举报材料"); // 界面的title
        // Registering this activity as the TextWatcher is what drives the character counter in
        // onTextChanged.
        mComplaintContent.addTextChangedListener(this);
    }

    @OnClick({R.id.actionbar_img_left, R.id.commit_btn})
    public void onClick(View v){
        switch(v.getId()){
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.commit_btn:
                // The length is counted on the raw text, spaces included, so 19 characters shows
                // the toast and stops before any upload.
                if(mComplaintContent.getText().toString().length()<20){
                    ToastUtils.showToast(this, "描述不得少于20个字符");
                    return;
                }
                // At least one photo is required; with none selected nothing is sent.
                if(selectedPhotos.size()<1){
                    ToastUtils.showToast(this, "请至少上传1张图片凭证");
                    return;
                }
                // Only the upload starts here; the text itself is sent later from the upload's
                // success callback.
                uploadFile(selectedPhotos, mReceiverId, "report", mRPhone); // 上传文件
                break;
        }
    }

    /**
     * 添加监听
     */
    private void myListener(){
        mRecycleView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // View type 1 marks the add-photo cell; any other type is a photo cell whose
                // position is used as the index into selectedPhotos for the preview.
                if (photoAdapter.getItemViewType(position) == 1) { //添加图片
                    // Passing the current selection lets the picker open with those photos already
                    // chosen, under the same nine-photo total.
                    setAddPicker(SELECT_PHOTOS, selectedPhotos);
                } else { // 查看图片
                    // Guard so the preview is never opened with an empty list.
                    if (selectedPhotos.isEmpty()) {
                        return;
                    }
                    setSelectPicker(selectedPhotos, position);
                }
            }
        }));
    }

    /**
     * get photoAdapter
     * @param itemCount
     * @param datas
     * @return
     */
    private PhotoAdapter getPhotoAdapter(int itemCount, ArrayList<String> datas) {
        return new PhotoAdapter(this, itemCount, datas);
    }

    /**
     * 添加图片
     * @param maxTotal
     * @param selected 已经选好的图片
     */
    private void setAddPicker(final int maxTotal,ArrayList<String> selected) {
        PhotoPicker.builder()
                .setPhotoCount(maxTotal)
                .setShowCamera(true)
                .setPreviewEnabled(true)
                .setSelected(selected) //已经选的图片
                .start(this);
    }

    /**
     * 查看图片
     * @param photos
     * @param currentPosition 当前图片点击的位置
     */
    private void setSelectPicker(ArrayList<String> photos,int currentPosition){
        PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(currentPosition)
                .start(this);
    }


    /**
     * 选取好的图片返回回来处理
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the current selection and adapter untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 233 //选择图片回来
                    ||requestCode == 666) { //查看图片回来
                // If data or its SELECTED_PHOTOS extra is missing, photos stays null and the
                // selection ends up empty after the clear below.
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }

                selectedPhotos.clear(); //先清空本地缓存，再填充

                if (photos != null) {
                    selectedPhotos.addAll(photos);
                }

                // A new adapter is built on every result, so setMAX has to be applied again on the
                // new instance before it is attached.
                photoAdapter = getPhotoAdapter(1,selectedPhotos);
                photoAdapter.setMAX(SELECT_PHOTOS);
                mRecycleView.setAdapter(photoAdapter);
            }
        }
    }

    /**
     * 图片的显示
     */
    private void initRecycview(){
        photoAdapter = getPhotoAdapter(1,selectedPhotos);
        // Spacing of 2 is applied between grid cells.
        SpacesItemDecoration decoration=new SpacesItemDecoration(2);
        photoAdapter.setMAX(SELECT_PHOTOS);
        // Five columns in a vertical staggered grid, so the full nine photos take two rows.
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecycleView.setAdapter(photoAdapter);
        mRecycleView.addItemDecoration(decoration);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 200, for example 25 characters gives "25/200"; nothing
        // here stops input past 200.
        mContentLenth.setText(s.length()+"/"+"200");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 上传文件pic 流
     */
    private void uploadFile(ArrayList<String> uploadpics, String receiver_id, String reportType, String rphone){
        // The dialog is shown once here and stays up across both the upload and the feedback call.
        if(!mLoadding.isShowing()&&mLoadding!=null){
            mLoadding.show();
        }

        JDDataModel.uploadComplaintFile(mContext, uploadpics, receiver_id, reportType, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl result) {
                ArrayList<String> imgeUrl = result.getURLs();
                // Joins the returned URLs with commas and no trailing separator, e.g. [a, b, c]
                // becomes "a,b,c"; an empty list gives an empty string.
                StringBuffer URLs = new StringBuffer();

                for(int i=0; i<imgeUrl.size(); i++){
                    if(i==0){
                        URLs.append(imgeUrl.get(i));
                    }else{
                        URLs.append(","+imgeUrl.get(i));
                    }
                }

                Log.i("ComplainActivity", "imgeUrl ==== " + imgeUrl.toString());
                Log.i("ComplainActivity", "mComplaintContent.getText().toString() ==== " + mComplaintContent.getText().toString());

                // The description is read again at this point, so it includes any edits made while
                // the upload was running.
                feedback(mComplaintContent.getText().toString(), URLs.toString(), receiver_id, rphone); // 提交举报内容
            }

            @Override
            public void onFailure(String msg) {
                // An upload failure ends the flow here: the feedback call is never made and the
                // server message is shown.
                if(mLoadding.isShowing()&&mLoadding!=null){
                    mLoadding.dismiss();
                }
                ToastUtils.showToast(mContext, msg);
            }
        });
    }


    /**
     * 反馈
     * @param rContext 举报内容
     */
    private void feedback(String rContext, String url, final String receiverId, String rphone){
        JDDataModel.Feedback(rContext, FEEKTYPE, url, receiverId, rphone, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                ToastUtils.showToast(ComplaintActivity.this, "提价举报成功，感谢您的建议！");
                // Clearing the text and the dialog happens before finish, which closes the screen
                // only after a successful submission.
                mComplaintContent.setText(""); // clear mComplaintContent

                if (mLoadding!=null&&mLoadding.isShowing()){
                    mLoadding.dismiss();
                }

                finish();
            }
            @Override
            public void onFailure(String msg) {
                // On failure the screen stays open with its text and photos intact, so the user
                // can submit again.
                ToastUtils.showToast(ComplaintActivity.this, msg);
                if (mLoadding!=null&&mLoadding.isShowing()){
                    mLoadding.dismiss();
                }
            }
        });
    }


}
