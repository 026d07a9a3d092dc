/*
 * Collects shipment details for one order and confirms delivery. The order id comes from the
 * "order_id" intent extra. A radio group switches between own-driver fields (type 0) and
 * logistics-company fields (type 1), clearing the inputs of the hidden group. A photo grid opens a
 * picker or preview capped at five photos, and onActivityResult replaces the selection. On commit,
 * only the active type's fields are checked and a confirmation dialog is shown. If photos were
 * chosen, uploadImg runs first and passes the joined URLs to confirmDG; otherwise confirmDG runs
 * at once. Success closes the screen.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.nc.R;
import com.renvalor.utils.ImgUtil;
import com.gs.adapter.PhotoAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.RecyclerItemClickListener;
import com.gs.util.JDDialog;
import com.gs.util.LoadingProgress;
import com.gs.util.SpacesItemDecoration;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

import lhl.com.pplibrary.PhotoPicker;
import lhl.com.pplibrary.PhotoPreview;

public class DeliverActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used three ways: the picker's photo limit, the adapter's MAX, and the grid's column count
     * (five columns).
     */
    private static final int SELECT_PHOTOS = 5;

    @BindView(R.id.deliver_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio_a)
    RadioButton mRadioA;
    @BindView(R.id.radio_b)
    RadioButton mRadioB;

    @BindView(R.id.deliver_recycle)
    RecyclerView mDeliverRecycle;

    @BindView(R.id.private_delicer)
    LinearLayout mPrivateDelicerLL;

    @BindView(R.id.third_party_delicer)
    LinearLayout mThirdPartyDelicerLL;


    @BindView(R.id.driver_name)
    EditText mDriverName;
    @BindView(R.id.driver_phone)
    EditText mDriverPhone;
    @BindView(R.id.car_no)
    EditText mCarNo;
    @BindView(R.id.car_exterior)
    EditText mCarExterior;

    @BindView(R.id.logistics_company)
    EditText mLoginsticsComPany;
    @BindView(R.id.logistics_number)
    EditText mLoginsticsNumber;


    /**
     * Context for toasts inside the anonymous callbacks, which cannot use this directly.
     */
    private Context mContext = this;

    private String OrderID;

    private LoadingProgress mLoading;
    private PhotoAdapter photoAdapter;


    /**
     * Current photo paths. The same list object goes to the adapter, the picker, the preview and
     * the upload, and onActivityResult refills it in place.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this screen: 0 is own delivery, 1 is
     * third-party logistics. initView resets it on each open.
     */
    private static int deliverType;

    /**
     * Read once in initView and passed to uploadImgs with the photos.
     */
    private String productNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver);
        // getStringExtra returns null when the extra is absent, and that null would then be passed
        // on to confirmDeliverGoods.
        OrderID = getIntent().getStringExtra("order_id");
        ButterKnife.bind(this);
        // Must run before initRecycview, which uses the photoAdapter created here.
        initView();
        initRecycview();
    }

    private void initView() {
        productNo = ImgUtil.getProductNo();
        mLoading = new LoadingProgress(this);
        photoAdapter = getPhotoAdapter(1, selectedPhotos);
        // The screen opens on 自营 (radio_a); the static type must not keep the last screen's choice.
        deliverType = mRadioB.isChecked() ? 1 : 0;
        // Each branch shows one input group, hides the other, and empties the hidden group's
        // fields. Both groups are always sent on commit, so the inactive type goes out with blank
        // values.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_a://自营
                        deliverType = 0;
                        mPrivateDelicerLL.setVisibility(View.VISIBLE);
                        mThirdPartyDelicerLL.setVisibility(View.GONE);
                        mLoginsticsComPany.setText("");
                        mLoginsticsNumber.setText("");
                        break;
                    case R.id.radio_b://第三方
                        deliverType = 1;
                        mPrivateDelicerLL.setVisibility(View.GONE);
                        mThirdPartyDelicerLL.setVisibility(View.VISIBLE);
                        mDriverName.setText("");
                        mDriverPhone.setText("");
                        mCarNo.setText("");
                        mCarExterior.setText("");
                        break;
                }
            }
        });
    }

    /**
     * Flag 1 is the same value used everywhere in this screen, both at creation and after photo
     * selection.
     */
    private PhotoAdapter getPhotoAdapter(int flag, ArrayList<String> selectedPhotos) {
        return new PhotoAdapter(this, flag, selectedPhotos);
    }

    private void initRecycview() {
        // Spacing value 2 for the gaps between grid cells.
        SpacesItemDecoration decoration = new SpacesItemDecoration(2);
        photoAdapter.setMAX(SELECT_PHOTOS);
        mDeliverRecycle.setLayoutManager(new StaggeredGridLayoutManager(SELECT_PHOTOS, StaggeredGridLayoutManager.VERTICAL));
        mDeliverRecycle.setAdapter(photoAdapter);
        mDeliverRecycle.addItemDecoration(decoration);
        // Touch-based listener on the whole grid, so the tapped position is resolved through the
        // adapter's view type.
        mDeliverRecycle.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // View type 1 opens the picker with the current selection preselected. Any other
                // cell opens the preview at the tapped position.
                boolean b = photoAdapter.getItemViewType(position) == 1 ? true : false;
                if (b) {
                    setAddPicker(SELECT_PHOTOS, selectedPhotos);
                } else {
                    // Guards the preview against an empty selection.
                    if (selectedPhotos.isEmpty()) {
                        return;
                    }
                    setSelectPicker(selectedPhotos, position);
                }
            }
        }));
    }

    private void setAddPicker(int maxCount, ArrayList<String> selected) {
        // Allows up to maxCount photos with a camera option and in-picker preview; the result
        // returns through onActivityResult.
        PhotoPicker.builder()
                .setPhotoCount(maxCount)
                .setShowCamera(true)
                .setPreviewEnabled(true)
                .setSelected(selected)
                .start(this);
    }

    private void setSelectPicker(ArrayList<String> selected, int position) {
        // Opens the selected photos starting at position; edits come back through
        // onActivityResult.
        PhotoPreview.builder()
                .setPhotos(selected)
                .setCurrentItem(position)
                .start(this);
    }

    @Override
    @OnClick({R.id.actionbar_img_left, R.id.commit_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.commit_btn:
                // All six fields are read whatever the type. They are final so the dialog's button
                // listener can capture them.
                final String driverNameStr = mDriverName.getText().toString();
                final String phoneStr = mDriverPhone.getText().toString();
                final String carNoStr = mCarNo.getText().toString();
                final String carExterior = mCarExterior.getText().toString();
                final String l_company = mLoginsticsComPany.getText().toString();
                final String l_number = mLoginsticsNumber.getText().toString();


                // The first empty required field shows a toast and stops the commit. For example,
                // type 1 with a company name but no tracking number shows "请填写物流单号！" and sends
                // nothing.
                if (deliverType == 0) {
                    if (driverNameStr.isEmpty()) {
                        ToastUtils.showToast(mContext, "请填写司机姓名！");
                        return;
                    }
                    if (phoneStr.isEmpty()) {
                        ToastUtils.showToast(mContext, "请填写司机联系电话！");
                        return;
                    }
                    if (carNoStr.isEmpty()) {
                        ToastUtils.showToast(mContext, "请填写车牌号码！");
                        return;
                    }
                    if (carExterior.isEmpty()) {
                        ToastUtils.showToast(mContext, "请填写车辆外观！");
                        return;
                    }
                } else if (deliverType == 1) {
                    if (l_company.isEmpty()) {
                        ToastUtils.showToast(mContext, "请填写物流公司名称！");
                        return;
                    }
                    if (l_number.isEmpty()) {
                        ToastUtils.showToast(mContext, "请填写物流单号！");
                        return;
                    }
                }
                // Shown only after validation passes; 取消 dismisses it without sending.
                final JDDialog dialog = new JDDialog(this);
                dialog.setMessage("您确认发货吗？")
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Photos are uploaded first, and confirmDG is called from the
                                // upload's success. Without photos, confirmDG is called directly
                                // with an empty picture string.
                                if (!selectedPhotos.isEmpty()) {
                                    uploadImg(productNo, selectedPhotos, driverNameStr, phoneStr, carNoStr, carExterior, l_company, l_number);
                                } else {
                                    // deliverType + "" turns the int into the text "0" or "1" for
                                    // the request.
                                    confirmDG(OrderID, deliverType + "", driverNameStr, phoneStr, carNoStr, carExterior, l_company, l_number, "");
                                }
                            }
                        })
                        .setLeftButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233: photo picker result, 666: photo preview result
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            // Stays null when data is missing or has no SELECTED_PHOTOS extra, which leaves the
            // selection empty after the clear.
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            // The adapter is rebuilt and set on the grid so it shows the new selection.
            photoAdapter = getPhotoAdapter(1, selectedPhotos);
            // MAX belongs to the adapter instance, so the new adapter needs it again to keep the
            // five-photo cap.
            photoAdapter.setMAX(SELECT_PHOTOS);
            mDeliverRecycle.setAdapter(photoAdapter);
        }
    }

    /**
     * On success it dismisses the loading dialog, shows "已确认发货！" and finishes. On failure it
     * dismisses the dialog and shows the server message, leaving the screen open for another
     * attempt.
     */
    private void confirmDG(String OrderID, String deliverType, String name, String phone,
                           String licensePlateNumber, String ppearance, String expressName, String expressNum, String pictrues) {

        JDDataModel.confirmDeliverGoods(OrderID, deliverType, name, phone, licensePlateNumber, ppearance, expressName, expressNum, pictrues, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mLoading.isShowing() && null != mLoading) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, "已确认发货！");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                if (null != mLoading && mLoading.isShowing()) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    /**
     * Shows the loading dialog and leaves it up through confirmDG, which dismisses it when the
     * confirmation finishes.
     */
    private void uploadImg(String productNo, ArrayList<String> selectedPhotos, final String name, final String phone, final String licensePlateNumber, final String ppearance, final String expressName, final String expressNum) {
        if (null != mLoading) {
            mLoading.show();
        }
        JDDataModel.uploadImgs(productNo, selectedPhotos, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl data) {
                // Joins the returned URLs with commas and no trailing comma, so ["a","b","c"]
                // becomes "a,b,c" and an empty list becomes "".
                ArrayList<String> resultImgUrls = data.getURLs();
                StringBuffer pictures = new StringBuffer();
                for (int i = 0; i < resultImgUrls.size(); i++) {
                    if (i == 0) {
                        pictures.append(resultImgUrls.get(i));
                    } else {
                        pictures.append("," + resultImgUrls.get(i));
                    }
                }
                // Uses the OrderID field and the static deliverType as they are when the upload
                // returns.
                confirmDG(OrderID, deliverType + "", name, phone, licensePlateNumber, ppearance, expressName, expressNum, pictures.toString());
            }

            @Override
            public void onFailure(String msg) {
                // An upload failure stops the commit, so no delivery confirmation is sent.
                if (mLoading.isShowing() && null != mLoading) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
}
