/*
 * Android screen where a buyer requests a refund on an order or, when opened in dispute mode,
 * views the existing refund and can complain or apply again. onCreate reads the order id, total,
 * dispute flag and item id from the Intent, then builds either the detail view (loaded via
 * buyerRefundDetials) or the blank form. The refund button works in two steps driven by the static
 * type field: the first click reveals the form, the second validates it and submits. If photos
 * were picked they are uploaded first, and the returned URLs are joined and passed on to
 * getRefund. Each request shows the shared loading dialog, and its callbacks dismiss it.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.models.OrderRefundsDetailCode;
import com.renvalor.model.models.RefundCode;
import com.renvalor.nc.R;
import com.renvalor.utils.ImgUtil;
import com.gs.adapter.PhotoAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.RecyclerItemClickListener;
import com.gs.util.LoadingProgress;
import com.gs.util.SpacesItemDecoration;
import com.gs.util.ToastUtils;
import com.gs.widget.MyRadioGroup;
import com.gs.widget.ReportDialog;

import java.util.ArrayList;

import lhl.com.pplibrary.PhotoPicker;
import lhl.com.pplibrary.PhotoPreview;

/**
 * 订单管理-退款单
 */

public class RefundActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Maximum number of photos, given both to the adapter via setMAX and to the picker as its
     * photo count.
     */
    private static final int SELECT_PHOTOS = 20;

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(R.id.refund_ll)
    LinearLayout mRefundLL;
    @BindView(R.id.refund_amount)
    TextView mRefundAmount;
    @BindView(R.id.refund_price)
    EditText mRefundPrice;
    @BindView(R.id.reasons)
    EditText mReasons;
    @BindView(R.id.refund_recycle)
    RecyclerView mRefundRecyclerView;
    @BindView(R.id.btn_refund)
    Button mBtnRefund;

    @BindView(R.id.banner_explain)
    TextView mBannerExplainTv;
    @BindView(R.id.call_chat_ll)
    LinearLayout mCallChatLL;
    @BindView(R.id.complain_btn)
    TextView mComplainBtn;
    @BindView(R.id.again_apply_btn)
    TextView mAgainApplyBtn;
    @BindView(R.id.dispute_ll)
    LinearLayout mDisputeLL;
    @BindView(R.id.p_refund_price)
    TextView mPRefundPrice;
    @BindView(R.id.p_refund_amount)
    TextView mPRefundAmount;
    @BindView(R.id.p_explain)
    TextView mPExplain;
    @BindView(R.id.p_reasons)
    TextView mPReasons;
    @BindView(R.id.p_refund_num)
    TextView mPRefundNum;
    @BindView(R.id.p_refund_time)
    TextView mRefundTime;
    @BindView(R.id.p_complete_time)
    TextView mCompleteTime;
    @BindView(R.id.refund_rg)
    MyRadioGroup mRadioGroup;
    /**
     * Three alternative panels: layout1 shows before the first refund click, layout2 holds the
     * form and appears after that click or on re-apply, and layout3 shows in dispute mode and
     * after a successful refund.
     */
    @BindView(R.id.refund_layout1)
    LinearLayout mRefundLayout1;
    @BindView(R.id.refund_layout2)
    LinearLayout mRefundLayout2;
    @BindView(R.id.refund_layout3)
    LinearLayout mRefundLayout3;

    private Context mContext = this;
    /**
     * Static, so it is shared by every instance of this screen; 0 means the next refund click
     * reveals the form and 1 means it submits. onResume sets it back to 0 each time the screen
     * returns to the foreground.
     */
    private static int type = 0;//记录点击状态
    private PhotoAdapter photoAdapter;
    /**
     * The same list instance is handed to each PhotoAdapter; onActivityResult refills it in place
     * rather than replacing it.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Order total from the "amount" extra (0 if absent); it caps the refund price and is shown as
     * the denominator in the details.
     */
    private double mAmount;
    private String productNo;
    private LoadingProgress mLoading;
    private ReportDialog mReportDialog;
    private boolean mDispute;
    private String mOrderID;
    /**
     * Item id from the "item_id" extra; when it is null a complaint is refused with a toast.
     */
    private String mItem;
    /**
     * Index 0 to 4 of the checked reason radio button, sent to the server as a string; it stays 0
     * if the user never changes the selection.
     */
    private int reasonStatus = 0;//退款理由

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);

        // The extras must be read before initView, which uses mAmount and mDispute.
        mOrderID = getIntent().getStringExtra("order_id");
        mAmount = getIntent().getDoubleExtra("amount", 0);
        mDispute = getIntent().getBooleanExtra("dispute", false);
        mItem = getIntent().getStringExtra("item_id");

        // initView creates photoAdapter, and initRecycview dereferences it, so this order is
        // required.
        initView();
        initRecycview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        type = 0;
    }

    private void initView() {
        productNo = ImgUtil.getProductNo();
        mLoading = new LoadingProgress(this);
        mTitle.setText("退款单");
        // Concatenation uses Double.toString, so a total of 50 is shown as "50.0".
        mRefundAmount.setText(mAmount + "");
        photoAdapter = getPhotoAdapter(1, selectedPhotos);
        mReportDialog = new ReportDialog(mContext);

        // Dispute mode hides the form and fetches the stored refund to fill the detail panel.
        if (mDispute) {//纠纷状态：展示退款详情
            mRefundLayout1.setVisibility(View.GONE);
            mRefundLayout2.setVisibility(View.GONE);
            mRefundLayout3.setVisibility(View.VISIBLE);
            mDisputeLL.setVisibility(View.VISIBLE);
            mRefundLL.setVisibility(View.GONE);
            mBannerExplainTv.setText("卖家已拒绝退款");
            mBannerExplainTv.setBackgroundResource(R.color.color_FF7901);
            mBannerExplainTv.setGravity(Gravity.CENTER);
            buyerRefundDetials(mOrderID);
        } else {
            mRefundLayout1.setVisibility(View.VISIBLE);
            mRefundLayout2.setVisibility(View.GONE);
            mRefundLayout3.setVisibility(View.GONE);
            mDisputeLL.setVisibility(View.GONE);
            mRefundLL.setVisibility(View.VISIBLE);
            mBannerExplainTv.setText("您已申请退款，等待买家确认");
            mBannerExplainTv.setBackgroundResource(R.color.color_primary);
            mBannerExplainTv.setGravity(Gravity.CENTER);
        }

        // Maps each radio button id to the reason index used by getRefund.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.refund_rb_1:
                        reasonStatus = 0;
                        break;
                    case R.id.refund_rb_2:
                        reasonStatus = 1;
                        break;
                    case R.id.refund_rb_3:
                        reasonStatus = 2;
                        break;
                    case R.id.refund_rb_4:
                        reasonStatus = 3;
                        break;
                    case R.id.refund_rb_5:
                        reasonStatus = 4;
                        break;
                }
            }
        });
    }

    /**
     * ButterKnife routes clicks on these five ids here.
     */
    @OnClick({R.id.actionbar_img_left, R.id.btn_refund, R.id.comfirm_btn, R.id.complain_btn, R.id.again_apply_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.btn_refund:
                // Two-step flow: with type 0 this click only swaps to the form and sets type 1; a
                // later click with type 1 submits.
                if (type == 0) {
                    type = 1;
                    mRefundLayout1.setVisibility(View.GONE);
                    mRefundLayout2.setVisibility(View.VISIBLE);
                    mRefundLayout3.setVisibility(View.GONE);
                    mBtnRefund.setText("提交申请");
                } else if (type == 1) {
                    applyRefund();
                }
                break;
            case R.id.comfirm_btn:
                // Opens the order detail screen for the same order and closes this one.
                Intent intent = new Intent(mContext, BillBuyDetailsActivity.class);
                intent.putExtra("order_id", mOrderID);
                startActivity(intent);
                finish();
                break;
            case R.id.complain_btn:
                mReportDialog.show();
                // The listener is set again on every click, replacing the previous one.
                mReportDialog.setOnReportListener(new ReportDialog.ReportListener() {
                    @Override
                    public void onReason(String reason, String content) {
                        // Without an item id the dialog stays open and nothing is sent.
                        if (mItem == null) {
                            ToastUtils.showToast(mContext, "未查询到投诉商品！");
                            return;
                        }
                        complaintRequest(mItem, mOrderID, reason, content);
                        mReportDialog.doDismiss();
                    }
                });
                break;
            // Shows the form again but leaves type unchanged, so if type is 0 the next refund
            // click only re-shows layout2 and sets type 1, and a second click submits.
            case R.id.again_apply_btn://重新申请退款
                mRefundLayout1.setVisibility(View.GONE);
                mRefundLayout2.setVisibility(View.VISIBLE);
                mRefundLayout3.setVisibility(View.GONE);
                mDisputeLL.setVisibility(View.GONE);
                mRefundLL.setVisibility(View.VISIBLE);
                mCallChatLL.setVisibility(View.GONE);
                mBtnRefund.setVisibility(View.VISIBLE);
                mBtnRefund.setText("提交申请");
                break;
        }
    }

    //退款请求
    private void applyRefund() {
        // Validation order: empty text, then a numeric parse, then the cap against the order
        // total.
        String refundPrice = mRefundPrice.getText().toString();
        String reasons = mReasons.getText().toString();

        if (refundPrice.isEmpty()) {
            ToastUtils.showToast(mContext, "退款资金不能为空！");
            return;
        }
        double price;
        try {
            price = Double.parseDouble(refundPrice);
        } catch (NumberFormatException e) {
            ToastUtils.showToast(mContext, "请输入正确的退款金额！");
            return;
        }
        // Example: with mAmount 50.0, an input of "60" is rejected and "50" passes; the text is
        // sent exactly as typed, not the parsed value.
        if (price > mAmount) {
            ToastUtils.showToast(mContext, "退款金额不能大于订单总额！");
            return;
        }

        // With photos selected, submission goes through uploadImg, which calls getRefund with the
        // URLs; otherwise getRefund is called directly with an empty URL string.
        if (!selectedPhotos.isEmpty()) {
            uploadImg(productNo, selectedPhotos, refundPrice, reasons);
        } else {
            getRefund(mOrderID, refundPrice, reasonStatus + "", reasons, "");
        }
    }

    private void getRefund(String orderId, String refundsAmount, String reasonsStatus, String reasonsMsg, String urls) {
        // The isShowing check avoids showing the dialog twice when uploadImg has already shown it.
        if (mLoading != null && !mLoading.isShowing()) {
            mLoading.show();
        }
        JDDataModel.refund(orderId, refundsAmount, reasonsStatus, reasonsMsg, urls, new ResponseCallback<RefundCode>() {
            @Override
            public void onSuccess(RefundCode refundCode) {
                // On success the form is replaced by the read-only panel with contact options, and
                // the submit button is hidden.
                mRefundLayout1.setVisibility(View.GONE);
                mRefundLayout2.setVisibility(View.GONE);
                mRefundLayout3.setVisibility(View.VISIBLE);
                mCallChatLL.setVisibility(View.VISIBLE);
                mBtnRefund.setVisibility(View.GONE);
                mBannerExplainTv.setText("您已申请退款，等待买家确认");
                mBannerExplainTv.setBackgroundResource(R.color.color_primary);
                mBannerExplainTv.setGravity(Gravity.CENTER);
                //返回退款信息
                OrderRefundsDetailCode orderRefundsDetailCode = refundCode.getOrderRefundsDetailCode();
                setUIMsg(orderRefundsDetailCode,refundCode.getOrderNum());
                
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String message) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, message);
            }
        });
    }

    private void buyerRefundDetials(String orderId) {
        if (mLoading != null) {
            mLoading.show();
        }
        JDDataModel.buyerRefundDetails(orderId, new ResponseCallback<RefundCode>() {
            @Override
            public void onSuccess(RefundCode refundCode) {
                //返回退款信息
                OrderRefundsDetailCode orderRefundsDetailCode = refundCode.getOrderRefundsDetailCode();
                // A completion time counts as set only if it is non-null, not the literal text
                // "null", and not empty; only then are the banner and complete-time line filled
                // and the dispute buttons hidden.
                if (orderRefundsDetailCode.getCompleteTime() != null&&!orderRefundsDetailCode.getCompleteTime().equals("null")&&!orderRefundsDetailCode.getCompleteTime().isEmpty()) {
                    mBannerExplainTv.setText("退款已完成");
                    mBannerExplainTv.setBackgroundResource(R.color.color_primary);
                    mCompleteTime.setText("退款完成时间：" + orderRefundsDetailCode.getCompleteTime());
                    mDisputeLL.setVisibility(View.GONE);
                }
                // The detail fields are filled whether or not the refund is complete.
                setUIMsg(orderRefundsDetailCode,refundCode.getOrderNum());
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String message) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, message);
            }
        });
    }

    //赋值
    private void setUIMsg(OrderRefundsDetailCode orderRefundsDetailCode,String orderNum) {
        // Fills the read-only panel from a server refund record plus the order number.
        mPRefundPrice.setText(orderRefundsDetailCode.getRefundAmount() + "");
        mPRefundAmount.setText("/" + mAmount);
        mPExplain.setText("卖家同意退款后,订单金额中的["+orderRefundsDetailCode.getRefundAmount()+"元]将返还给您,剩余金额将打给卖家" +
                "(如果是全额退款,不给卖家打钱)");
        // An empty other-reasons value is shown as "无".
        String others = orderRefundsDetailCode.getOtherReasons().isEmpty() ? "无" : orderRefundsDetailCode.getOtherReasons();
        String [] str = getResources().getStringArray(R.array.refund_reason);
        // The server's reason value is used directly as an index into the refund_reason string
        // array, so it must fall within that array's length.
        mPReasons.setText(str[orderRefundsDetailCode.getRefundsReasons()] + "\n" + "其他：" + others);
        mPRefundNum.setText("申请退款订单号：" + orderNum);
        mRefundTime.setText("退款申请时间：" + orderRefundsDetailCode.getCreateTime());
    }

    //初始化图片布局
    private void initRecycview() {
        // Five-column grid with spacing 2 between the photo tiles.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(2);
        photoAdapter.setMAX(SELECT_PHOTOS);
        mRefundRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRefundRecyclerView.setAdapter(photoAdapter);
        mRefundRecyclerView.addItemDecoration(itemDecoration);
        mRefundRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //item类型为1时添加图片，否则预览已选图片
                if (photoAdapter.getItemViewType(position) == 1) {
                    setAddPicker(SELECT_PHOTOS, selectedPhotos);
                } else {
                    if (selectedPhotos.isEmpty()) {
                        return;
                    }
                    setSelectPicker(selectedPhotos, position);
                }
            }
        }));
    }

    //获取图片处理
    private PhotoAdapter getPhotoAdapter(int type, ArrayList<String> photos) {
        return new PhotoAdapter(this, type, photos);
    }


    private void uploadImg(String productNo, ArrayList<String> photos, final String refundPrice, final String reasons) {
        if (mLoading != null) {
            mLoading.show();
        }
        // The loading dialog stays up after a successful upload and is dismissed by getRefund's
        // callbacks.
        JDDataModel.uploadRefundsImg(productNo, mOrderID, photos, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl data) {
                ArrayList<String> urls = data.getURLs();

                // Joins the URLs with commas, e.g. ["a","b","c"] becomes "a,b,c"; an empty list
                // gives "".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < urls.size(); i++) {
                    if (i == 0) {
                        stringBuffer.append(urls.get(i));
                    } else {
                        stringBuffer.append("," + urls.get(i));
                    }
                }
                getRefund(mOrderID, refundPrice, reasonStatus + "", reasons, stringBuffer.toString());
            }

            @Override
            public void onFailure(String message) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理多图选择结果
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Clearing first means that a result without data or without the extra leaves no
            // photos selected.
            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            // A new adapter is built over the refilled list, so the photo limit has to be set on
            // it again.
            photoAdapter = getPhotoAdapter(1, selectedPhotos);
            photoAdapter.setMAX(SELECT_PHOTOS);
            mRefundRecyclerView.setAdapter(photoAdapter);
        }

    }

    //添加图片的处理
    private void setAddPicker(int maxCount, ArrayList<String> photos) {
        // The current selection is preselected, so the picker returns the full new selection,
        // which replaces the old one.
        PhotoPicker.builder()
                .setPhotoCount(maxCount)
                .setShowCamera(true)
                .setPreviewEnabled(true)
                .setSelected(photos)
                .start(this);
    }

    //查看图片的处理
    private void setSelectPicker(ArrayList<String> photos, int currentItem) {
        // Opens a full-screen preview of the selected photos at the tapped index.
        PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(currentItem)
                .start(this);
    }

    private void complaintRequest(String itemId, String orderId, String reason, String content) {
        if (mLoading != null) {
            mLoading.show();
        }
        // On success the screen closes after a toast; on failure it stays open and shows the
        // server message.
        JDDataModel.complaint(itemId, orderId, reason, content, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isSucceed) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, "您已经成功投诉！");
                finish();
            }

            @Override
            public void onFailure(String message) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, message);
            }
        });
    }
}
