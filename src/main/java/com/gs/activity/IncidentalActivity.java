/*
 * Lets the user enter an extra charge for one order, attach up to five photos and confirm the
 * order with the server. The order id, price and chargin_price come from the launching Intent. On
 * start the buyer's phone is fetched to decide whether the call action is shown. Every edit of the
 * price field restarts an 800 ms delay, after which the service fee for the typed amount is
 * requested. Photos are picked or previewed through PhotoPicker and PhotoPreview, and their
 * results replace selectedPhotos in place and rebuild the grid adapter. On commit, after a confirm
 * dialog, any photos are uploaded first and the returned URLs, joined with commas, are sent with
 * confirmOrder; without photos confirmOrder gets an empty URL string.
 */
package com.gs.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.models.OrderInfolCode;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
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

public class IncidentalActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.incidental_recycle)
    RecyclerView mIncidentalRecycle;
    @BindView(R.id.incidental_price)
    EditText mIncidentalPrice;
    @BindView(R.id.incidental_details)
    TextView mIncidentalDetails;
    /**
     * Holds the fee string returned by the two-argument getBuyerCharge, and is cleared when the
     * price field is empty.
     */
    @BindView(R.id.service_fee)
    TextView mSerciveFee;
    @BindView(R.id.commit_btn)
    Button mCommit;
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    /**
     * Bound through the chat library's R class rather than the app's, so the title view comes from
     * that library's id.
     */
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.actionbar_tv_right)
    TextView mTvRight;
    @BindView(R.id.order_details)
    TextView mOrderDetails;

    private Context mContext = this;
    private PhotoAdapter photoAdapter;
    /**
     * Used both as the picker's maximum photo count and as the grid's span count, so the grid has
     * five columns.
     */
    private static final int SELECT_PHOTOS = 5;
    /**
     * One list instance is shared by the adapter, the picker and the preview; onActivityResult
     * clears and refills it rather than replacing the reference.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private String mOrderID;
    private String mPrice;
    /**
     * Set only by the buyer-info callback, so it stays null until that request succeeds.
     */
    private String mPhone;
    private String productNo;
    private LoadingProgress mLoading;
    /**
     * Defaults to 0 when the extra is missing, and is passed unchanged to confirmOrder.
     */
    private double charginPrice;

    /**
     * Created during Activity construction, so it runs on the main thread and may touch views.
     * Message 1 reads the current price text: empty clears the fee, anything else requests the fee
     * for that text.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    String lPrice = mIncidentalPrice.getText().toString();
                    if(lPrice.isEmpty()){
                        mSerciveFee.setText("");
                    }else {
                        getBuyerCharge(mOrderID,lPrice);
                    }
                    break;
            }
        }
    };
    /**
     * Posted with a delay by the text watcher; it only forwards to message 1 so the fee lookup
     * runs through the handler.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView, which touches bound views. initView must build
        // photoAdapter before initRecycview configures it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incidental);
        ButterKnife.bind(this);
        initView();
        initRecycview();
        myListener();
    }

    private void initView() {
        // A non-empty shared config value is shown after returnRn, wrapped in full-width
        // parentheses; otherwise the line is hidden.
        if(!CalculateUtils.sConfigValue.isEmpty()){
            mOrderDetails.setVisibility(View.VISIBLE);
            mOrderDetails.setText("（" + CalculateUtils.returnRn(CalculateUtils.sConfigValue) + "）");
        }else {
            mOrderDetails.setVisibility(View.GONE);
        }
        mOrderID = getIntent().getStringExtra("order_id");
        mPrice = getIntent().getStringExtra("price");
        charginPrice = getIntent().getDoubleExtra("chargin_price", 0);
        Log.i("IncidentalActivity","charginPrice === " + charginPrice);
        mLoading = new LoadingProgress(this);
        mTitle.setText("订单杂费");
        mTvRight.setTextColor(getResources().getColor(R.color.color_primary));
        mTvRight.setText("打电话");
        // Adapter type 1 over the shared list; onActivityResult builds a new one the same way.
        photoAdapter = getPhotoAdapter(1, selectedPhotos);
        productNo = ImgUtil.getProductNo();
        // The watcher is attached before the buyer request, so typing at any time schedules a fee
        // lookup.
        setTextChagneListener();
        // The one-argument overload fetches buyer info for the phone number, not the fee.
        getBuyerCharge(mOrderID);
    }

    private void initRecycview() {
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(2);
        photoAdapter.setMAX(SELECT_PHOTOS);
        mIncidentalRecycle.setLayoutManager(new StaggeredGridLayoutManager(SELECT_PHOTOS, StaggeredGridLayoutManager.VERTICAL));
        mIncidentalRecycle.setAdapter(photoAdapter);
        mIncidentalRecycle.addItemDecoration(itemDecoration);
   }
    //创建适配器
    private PhotoAdapter getPhotoAdapter(int is_add_type,ArrayList<String> selectedPhotos) {
        PhotoAdapter mPhotoAdapter = new PhotoAdapter(this, is_add_type, selectedPhotos);
        return mPhotoAdapter;
    }

    private void myListener() {
        // The touch listener sits on the RecyclerView, not the adapter, so it keeps working after
        // onActivityResult swaps in a new adapter.
        mIncidentalRecycle.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 视图类型 1 为“添加图片”项
                if (IncidentalActivity.this.photoAdapter.getItemViewType(position) == 1) {
                    setAddPicker(SELECT_PHOTOS, IncidentalActivity.this.selectedPhotos);
                } else {
                    // A tap on a non-add item with no photos does nothing instead of opening an
                    // empty preview.
                    if (IncidentalActivity.this.selectedPhotos.isEmpty()) {
                        return;
                    }
                    setSelectPicker(IncidentalActivity.this.selectedPhotos, position);
                }
            }
        }));
    }

    private void setAddPicker(int select_photos,ArrayList<String> selectedPhotos) {
        // Passing the current selection pre-checks those photos, so the picker returns the full
        // selection, which then replaces the list.
        PhotoPicker.builder()
                .setPhotoCount(select_photos)
                .setShowCamera(true)
                .setPreviewEnabled(true)
                .setSelected(selectedPhotos)
                .start(this);
    }
    private void setSelectPicker(ArrayList<String> selectedPhotos, int position) {
        PhotoPreview.builder()
                .setPhotos(selectedPhotos)
                .setCurrentItem(position)
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview leaves the current photos untouched.
        if (RESULT_OK == resultCode) {
            // 233：选图返回，666：预览返回
            if (requestCode == 233 ||
                    requestCode == 666) {
                // If data or the SELECTED_PHOTOS extra is missing, photos stays null and the list
                // is simply cleared. For example, an OK result with no extra removes every photo.
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                selectedPhotos.clear();
                if (photos != null) {
                    selectedPhotos.addAll(photos);
                }
                // A new adapter is built over the updated list and set on the grid.
                photoAdapter = getPhotoAdapter(1, selectedPhotos);
                photoAdapter.setMAX(SELECT_PHOTOS);
                mIncidentalRecycle.setAdapter(photoAdapter);
            }
        }
    }


    @Override
    @OnClick({R.id.actionbar_img_left, R.id.actionbar_tv_right, R.id.commit_btn})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.actionbar_tv_right:
                // mPhone may still be null here if the buyer request has not returned or failed.
                callPhone(mPhone);
                break;
            case R.id.commit_btn:
                // Both values are trimmed, and these captured strings are what the dialog later
                // sends.
                final String incident_price = mIncidentalPrice.getText().toString().trim();
                final String incident_details = mIncidentalDetails.getText().toString().trim();
                if(incident_price.isEmpty()){
                    ToastUtils.showToast(mContext,"请输入杂费");
                    return;
                }else {
                    // 事先判断一下各个数据是否为空
                    if((mOrderID != null && mPrice != null)){
                        // When mOrderID or mPrice is null, the click ends with no dialog and no
                        // message.
                        final JDDialog dialog = new JDDialog(this);
                        dialog.setMessage("是否确认订单？").setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The field is reformatted, but the request below still sends the
                                // incident_price string captured before the dialog opened.
                                CalculateUtils.editTextInputFormat(incident_price, mIncidentalPrice, mContext);
                                if (mLoading != null) {
                                    mLoading.show();
                                }
                                // With photos, the upload callback calls confirmComm itself;
                                // without photos, confirmation is requested directly with an empty
                                // URL list.
                                if (selectedPhotos.isEmpty()) {
                                    confirmComm(mOrderID, mPrice, incident_price, incident_details, "");
                                } else {
                                    uploadImg(productNo, mOrderID, selectedPhotos, incident_price, incident_details);
                                }
                                dialog.dismiss();
                            }
                        }).setLeftButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }
                break;
        }
    }

    /**
     * orderID is used only for the upload; the later confirmation reads the mOrderID field.
     * incident_p is copied to a final local so the anonymous callback can capture it.
     */
    private void uploadImg(final String productNo, String orderID,ArrayList<String> imgUrl, String incident_p, final String incident_d) {
        final String incident_price = incident_p;
        JDDataModel.uploadIncidentalImg(productNo, orderID, imgUrl, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl imgeUrl) {
                ArrayList<String> url = imgeUrl.getURLs();
                StringBuffer urlstr = new StringBuffer();
                // The URLs are joined with commas and no trailing separator, for example [a, b, c]
                // gives "a,b,c", and an empty list gives "".
                for (int i = 0; i < url.size(); i++) {
                    if (i == 0){
                        urlstr.append(url.get(i));
                    }else {
                        urlstr.append("," + url.get(i));
                    }
                }
                Log.i("IncidentlActivity", "urlstr.toString() == " + urlstr.toString());
                // 提交参数，确认订单
                confirmComm(mOrderID, mPrice, incident_price, incident_d, urlstr.toString());
            }

            @Override
            public void onFailure(String failMsg) {
                // On upload failure the loading view is closed and the message shown, and no
                // confirmation is sent.
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext,failMsg);
            }
        });
    }

    private void confirmComm(String orderId, String price, String incidentPrice, String incidentDetails, String imgUrls) {
        // charginPrice from the Intent is added to the user's values.
        JDDataModel.confirmOrder(orderId, price, incidentPrice, incidentDetails, imgUrls,charginPrice, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext,"订单确认成功！");
                // The screen closes only after the server confirms the order.
                finish();
            }

            @Override
            public void onFailure(String failMsg) {
                ToastUtils.showToast(mContext,failMsg);
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }
        });
    }

    private void setTextChagneListener() {
        mIncidentalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change reformats the field, cancels any pending fee lookup and schedules a
                // new one 800 ms later. Typing "1", "2", "3" within 800 ms of each other therefore
                // gives a single request for "123".
                CalculateUtils.editTextInputFormat(s, mIncidentalPrice, mContext);
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 800);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getBuyerCharge(String orderID, String price) {
        // The returned fee string is shown as is; on failure the previous fee text stays.
        JDDataModel.getBuyerCharge(orderID,price, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String serviceCharge) {
                mSerciveFee.setText(serviceCharge);
            }
            @Override
            public void onFailure(String failMsg) {
                ToastUtils.showToast(mContext,failMsg);
            }
        });
    }

    private void getBuyerCharge(String orderID) {
        Log.i("IncidentalActivity","orderID ====== " + orderID);
        // The call action is shown only when a buyer phone comes back non-null; on failure only a
        // toast appears.
        JDDataModel.getOrderUserInfo(orderID, new ResponseCallback<OrderInfolCode>() {
            @Override
            public void onSuccess(OrderInfolCode orderInfolCode) {
                mPhone = orderInfolCode.getBuyerPhone();
                if(mPhone != null){
                    mTvRight.setVisibility(View.VISIBLE);
                }else {
                    mTvRight.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(String failMsg) {
                ToastUtils.showToast(mContext,failMsg);
            }
        });
    }
}
