/*
 * Collects a product review and submits it through JDDataModel: a star rating, six optional tag
 * checkboxes, free text, an anonymity flag and up to five photos. onCreate binds the views, reads
 * the order, item and product values from the Intent and wires the listeners. The confirm button
 * runs applyRefund, which builds the review text. If photos are selected, uploadImg uploads them
 * first and then calls rating with the returned URLs; otherwise rating is called directly. The
 * rating bar and anonymity box write into ratingStatus and isAnonymous, and submission reads them
 * from there. Photo picking and preview return through onActivityResult, which refills the shared
 * selectedPhotos list.
 */
package com.gs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.models.RefundCode;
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

public class EvaluateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.ratingbar)
    RatingBar mRatingBar;
    @BindView(R.id.rating_tv)
    TextView mRatingTv;
    @BindView(R.id.evaluate_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.confirm_evaluate)
    Button mEvaluateBtn;
    @BindView(R.id.rva_content)
    EditText mRvaContent;
    @BindView(R.id.anonymous_cb)
    CheckBox mAnonymousCb;
    @BindView(R.id.cb_1)
    CheckBox mCB1;
    @BindView(R.id.cb_2)
    CheckBox mCB2;
    @BindView(R.id.cb_3)
    CheckBox mCB3;
    @BindView(R.id.cb_4)
    CheckBox mCB4;
    @BindView(R.id.cb_5)
    CheckBox mCB5;
    @BindView(R.id.cb_6)
    CheckBox mCB6;

    /**
     * Used as the context for toasts and for the photo upload call.
     */
    private Context mContext = this;
    /**
     * Caps how many photos the picker and the adapter allow. It is also used as the column count
     * of the photo grid.
     */
    private static final int SELECT_PHOTOS = 5;
    /**
     * One list instance is shared by the adapter, the picker, the preview and submission.
     * onActivityResult changes its contents in place and never replaces it.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private LoadingProgress mLoading;
    /**
     * Read from the "is_evaluatel" extra; it defaults to false and is sent as isExcellent "1" or
     * "0".
     */
    private boolean isEvaluatel;
    private String intentItemID;
    private String intentOrderId;
    private String contentStatus = "质量很好";
    /**
     * Sent as the star value if the rating bar never reports a change.
     */
    private String ratingStatus = "5";
    /**
     * Sent as "1" when the anonymity box is checked and as "0" otherwise.
     */
    private String isAnonymous = "0";
    private String productNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // Binding must run before initView, which reads the bound views.
        ButterKnife.bind(this);
        // initView creates photoAdapter, so it must run before initRecycview, which configures
        // that adapter.
        initView();
        initRecycview();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // Each missing string extra gives null, and that null is passed on to the network calls as
        // it is.
        intentOrderId = getIntent().getStringExtra("order_id");
        intentItemID = getIntent().getStringExtra("item_id");
        isEvaluatel = getIntent().getBooleanExtra("is_evaluatel", false);
        productNo = getIntent().getStringExtra("product_no");

        mLoading = new LoadingProgress(this);
        mTitle.setText("评价");
        // Adapter type 1 over the shared list; initRecycview later sets its maximum and attaches
        // it.
        photoAdapter = getPhotoAdapter(1, selectedPhotos);

        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                Log.i("EvaluateActivity", "当前的评价等级：" + v);
                // A rating of 0 is pushed back to one star, so zero is never stored as the star
                // value. Only whole-star values update ratingStatus and the label; a value such as
                // 3.5 matches no branch and leaves both unchanged.
                if (v==0.0){
                    mRatingBar.setRating(1.0f);
                }else if (v==1.0){
                    ratingStatus="1";
                    mRatingTv.setText("很差");
                } else if (v==2.0){
                    ratingStatus="2";
                    mRatingTv.setText("差");

                } else if (v==3.0){
                    ratingStatus="3";
                    mRatingTv.setText("一般");

                } else if (v==4.0){
                    ratingStatus="4";
                    mRatingTv.setText("好");

                }else if (v==5.0){
                    ratingStatus="5";
                    mRatingTv.setText("很好");
                }
            }
        });
        String trim = mRvaContent.getText().toString();
        mCB1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });

        // The box state is saved as a string because rating sends every flag as a string.
        mAnonymousCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isAnonymous = b ? "1" : "0";
            }
        });
    }


    /**
     * ButterKnife routes the back image and the confirm button here; back closes the screen
     * without submitting.
     */
    @OnClick({R.id.actionbar_img_left, R.id.confirm_evaluate})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.confirm_evaluate:
                applyRefund();
                break;
        }
    }

    /**
     * Each checked box adds a fixed tag that ends in a full-width comma, in box order, and the
     * typed text goes last unchanged. Example: boxes 1 and 4 checked with the text "ok" give the
     * quality tag, then the speed tag, then "ok".
     */
    private void applyRefund() {
        String trim = mRvaContent.getText().toString();
        String qualityTag = mCB1.isChecked() ? "质量很好，" : "";
        String weightTag = mCB2.isChecked() ? "重量足，" : "";
        String packingTag = mCB3.isChecked() ? "按要求包装，" : "";
        String speedTag = mCB4.isChecked() ? "速度快，" : "";
        String intactTag = mCB5.isChecked() ? "无破损，" : "";
        String serviceTag = mCB6.isChecked() ? "服务态度好，" : "";
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(qualityTag);
        stringBuffer.append(weightTag);
        stringBuffer.append(packingTag);
        stringBuffer.append(speedTag);
        stringBuffer.append(intactTag);
        stringBuffer.append(serviceTag);
        stringBuffer.append(trim);
        // The text is checked as entered, not trimmed, so text made only of spaces still counts as
        // content.
        if (stringBuffer.toString().isEmpty()) {
            ToastUtils.showToast(mContext, "请选择或填写评价内容！");
            return;
        }
        String isExcellent = isEvaluatel ? "1" : "0";
        // With photos, the rating request is sent from the upload's success callback using this
        // same content. Without photos, it is sent right away with an empty URL string.
        if (!selectedPhotos.isEmpty()) {
            Log.i("EvaluateActivity", "selectedPhotos == " + selectedPhotos.size());
            uploadImg(productNo, intentOrderId, selectedPhotos, stringBuffer.toString(), isExcellent);
        } else {
            rating(intentOrderId, intentItemID, stringBuffer.toString(), ratingStatus, isExcellent, "0", isAnonymous, "", productNo);

        }
    }

    private void initRecycview() {
        // 实例化RecyclerView的布局管理器，瀑布流的形式
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2);
        photoAdapter.setMAX(SELECT_PHOTOS);
        // Orientation 1 is a vertical grid with SELECT_PHOTOS (5) columns.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(SELECT_PHOTOS, 1));
        mRecyclerView.setAdapter(photoAdapter);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(EvaluateActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // View type 1 is the add cell: it opens the picker with the current selection
                // preloaded. Any other cell opens the preview at the tapped position.
                if (photoAdapter.getItemViewType(i) == 1) {
                    setAddPicker(SELECT_PHOTOS, selectedPhotos);
                } else {
                    if (selectedPhotos.isEmpty()) {
                        return;
                    }
                    setSelectPicker(selectedPhotos, i);
                }
            }
        }));
    }

    /**
     * The list is passed by reference, so later changes to selectedPhotos show up in this adapter.
     */
    private PhotoAdapter getPhotoAdapter(int type, ArrayList<String> photos) {
        return new PhotoAdapter(this, type, photos);
    }

    private void uploadImg(String goodsNo, String orderNo, ArrayList<String> filePaths,
                           final String content, final String isExcellent) {
        // The loading dialog stays open after a successful upload; rating only shows it when it is
        // not already showing.
        if (mLoading != null) {
            mLoading.show();
        }
        JDDataModel.evaluatefileUpload(mContext, goodsNo, orderNo, filePaths, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl object) {
                ArrayList<String> urLs = object.getURLs();
                StringBuffer stringBuffer = new StringBuffer();
                // Joins the URLs with commas and no trailing separator. Example: ["a","b","c"]
                // gives "a,b,c", and an empty list gives "".
                for (int i = 0; i < urLs.size(); i++) {
                    if (i == 0) {
                        stringBuffer.append(urLs.get(i));
                    } else {
                        stringBuffer.append("," + urLs.get(i));
                    }
                }
                rating(intentOrderId, intentItemID, content, ratingStatus, isExcellent, "0", isAnonymous, stringBuffer.toString(), productNo);
            }

            @Override
            public void onFailure(String error) {
                // On upload failure no rating request is sent; the dialog closes and the error is
                // shown, so the user can submit again.
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, error);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 and 666 are the request codes of the photo picker and the photo preview
        if (resultCode == Activity.RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            // A successful result that carries no data or no list clears the selection. A
            // cancelled or unrelated result leaves it unchanged.
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            // The grid gets a new adapter over the same selectedPhotos list.
            photoAdapter = getPhotoAdapter(1, selectedPhotos);
            // The new adapter needs the same photo limit as the one it replaces.
            photoAdapter.setMAX(SELECT_PHOTOS);
            mRecyclerView.setAdapter(photoAdapter);
        }
    }

    /**
     * Opens the picker with the camera and preview enabled and the current selection preset. Its
     * result comes back through onActivityResult.
     */
    private void setAddPicker(int max, ArrayList<String> selectedPhotos) {
        PhotoPicker.builder()
                .setPhotoCount(max)
                .setShowCamera(true)
                .setPreviewEnabled(true)
                .setSelected(selectedPhotos)
                .start(this);
    }

    /**
     * Opens a preview of the selection at position i. Its result also comes back through
     * onActivityResult and replaces the selection.
     */
    private void setSelectPicker(ArrayList<String> selectedPhotos, int i) {
        PhotoPreview.builder()
                .setPhotos(selectedPhotos)
                .setCurrentItem(i)
                .start(this);
    }

    private void rating(String orderId, String itemId, String content, String star, String isExcellent, String isMend, String isAnonymous, String imagUrls, String productNo) {
        // On the photo path the dialog is already open from uploadImg, so it is not shown a second
        // time.
        if (mLoading != null && !mLoading.isShowing()) {
            mLoading.show();
        }
        JDDataModel.rating(orderId, itemId, content, star, isExcellent, isMend, isAnonymous, imagUrls, productNo, new ResponseCallback<RefundCode>() {
            @Override
            public void onSuccess(RefundCode object) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                // Closing the screen after a successful submission keeps the same review from
                // being sent again from here.
                finish();
            }

            @Override
            public void onFailure(String error) {
                // On failure the screen stays open with its input intact, so the user can retry.
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, error);
            }
        });
    }
}
