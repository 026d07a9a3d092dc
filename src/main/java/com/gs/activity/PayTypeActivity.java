/*
 * Lets the user pay an order with one of the methods the server returns: WeChat, Alipay, or an
 * offline payment proved by uploaded photos. onCreate reads the order details from the intent,
 * asks for permissions, loads the sandbox flag and the list of methods, and wires up the list and
 * the photo grid. The chosen entry's type goes into paymentType, and the confirm button switches
 * on it. Success on a path opens BillManagerActivity and closes this screen. WeChat results arrive
 * later over EventBus, which is registered in initView and unregistered in onDestroy.
 */
package com.gs.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.PayListInfo;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.models.PaySuccessCode;
import com.renvalor.model.models.PaySwitchCode;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.ImgUtil;
import com.gs.adapter.PayListAdapter;
import com.gs.adapter.PhotoAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.RecyclerItemClickListener;
import com.gs.pay.alipay.Pay;
import com.gs.pay.alipay.PayRepository;
import com.gs.util.LoadingProgress;
import com.gs.util.SpacesItemDecoration;
import com.gs.util.ToastUtils;
import com.gs.widget.BugVipDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import lhl.com.pplibrary.PhotoPicker;
import lhl.com.pplibrary.PhotoPreview;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付方式选择界面
 */
public class PayTypeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.pay_price)
    TextView mPayPrice;
    @BindView(R.id.pay_explain)
    TextView mPayExplain;
    @BindView(R.id.pay_list_lv)
    ListView mPayListLv;
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    /**
     * This title view is bound through the chat library's R class, not this app's.
     */
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.paytype_recycle)
    RecyclerView mPaytypeRecycle;
    /**
     * Voucher upload area, shown only when the chosen method has type 3.
     */
    @BindView(R.id.pingzheng_ll)
    LinearLayout mPingzhengLL;
    @BindView(R.id.buyer_order_tv)
    TextView mBuyyerOrder;


    private Context mContext = this;
    /**
     * Comes from ImgUtil and is sent along with the voucher upload.
     */
    private String productNo;
    /**
     * Payment methods as returned by the server; a ListView position indexes straight into this
     * list.
     */
    private ArrayList<PayListInfo> payLists;
    private static final String UPLOADTYPE = "payment";
    /**
     * Used both as the grid's column count and as the largest number of photos the picker may
     * return.
     */
    private static final int SELECT_PHOTOS = 5;

    /**
     * Paths of the chosen voucher photos. The same list object is given to every PhotoAdapter and
     * is refilled in place, never replaced.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private LoadingProgress mLoading;
    private PayListAdapter mPayListAdapter;
    /**
     * Server order id from the intent, used by the WeChat, Alipay and offline paths.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payselect);
        ButterKnife.bind(this);
        // initView must run first, because it creates payLists, mLoading, mPayListAdapter and
        // photoAdapter, which the following calls use.
        initView();
        requestPermission();
        paySwitchPay();
        getPayList();
        myListener();
        initRecycview();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        EventBus.getDefault().register(this);
        // If the shared buyer text is empty, its view is hidden; otherwise it is shown as returned
        // by CalculateUtils.returnRn.
        if (!CalculateUtils.sBuyerOrderDefalt.isEmpty()) {
            mBuyyerOrder.setText(CalculateUtils.returnRn(CalculateUtils.sBuyerOrderDefalt));
        } else {
            mBuyyerOrder.setVisibility(View.GONE);
        }
        productNo = ImgUtil.getProductNo();
        payLists = new ArrayList<>();
        String order_amount = getIntent().getStringExtra("order_amount");
        String order_ordernum = getIntent().getStringExtra("order_ordernum");
        String order_title = getIntent().getStringExtra("order_title");
        String order_price = getIntent().getStringExtra("order_price");
        String order_unit = getIntent().getStringExtra("order_unit");
        String order_incidentalPrice = getIntent().getStringExtra("order_IncidentalPrice");
        orderId = getIntent().getStringExtra("order_orderID");

        mLoading = new LoadingProgress(this);
        mTitle.setText("选择支付方式");
        mTitle.setText("选择付款方式");
        mPayPrice.setText(order_amount + "元");
        // For example, number 123, title A, price 30, unit kg and extra 5 give "订单号：123|A 30元/kg
        // 杂费：5元".
        mPayExplain.setText("订单号：" + order_ordernum + "|" + order_title + " " + order_price + "元/" + order_unit + " 杂费：" + order_incidentalPrice + "元");
        mPayListAdapter = new PayListAdapter(mContext);
        mPayListLv.setAdapter(mPayListAdapter);
        // The adapter holds selectedPhotos itself, so later changes to that list reach it.
        photoAdapter = getPhotoAdapter(1, selectedPhotos);
    }


    @OnClick({R.id.actionbar_img_left, R.id.confirm_pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.confirm_pay:
                // 0 is the field's starting value, and confirm refuses it with a prompt.
                if (paymentType == 0) {
                    ToastUtils.showToast(mContext, "请选择付款方式");
                    return;
                }
                Log.i("PayTypeActivity", "paymentType == " + paymentType);
                // A type other than 1, 2 or 3 matches no case, so confirm does nothing.
                switch (paymentType) {
                    case 1:
                        //跳转在线支付
                        wechatPay(orderId);
                        break;
                    case 2:
                        payV2(orderId, Pay.PayType.APIPAY);
                        break;
                    case 3:
                        //确认线下支付
                        if (selectedPhotos.isEmpty()) {
                            ToastUtils.showToast(mContext, "请上传支付凭证");
                            return;
                        }
                        voucherUpload(productNo, UPLOADTYPE, selectedPhotos);
                        break;
                }
                break;

        }
    }

    /**
     * Set only by the asynchronous reply in paySwitchPay. It stays false if payV2 runs before that
     * reply arrives or if the request fails.
     */
    private boolean isOpenSandBox;

    /**
     * Builds a Pay with the given type and a PayRepository for URL_PAY_GETINFO, then passes it the
     * order id. The listener either goes to the bill list on success or shows a toast on failure.
     */
    public void payV2(String payInfo, Pay.PayType payType) {
        Log.i("PayTypeActivity", "====是否开启沙箱==== " + this.isOpenSandBox);
        // The sandbox environment is switched on only when the flag is true, and this class never
        // switches it back.
        if (isOpenSandBox) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }
        //创建支付对象，拿到支付信息，进行支付。
        new Pay.Builder(this, payType, new PayRepository(Constant.URLs.URL_PAY_GETINFO)).build().into(payInfo, new Pay.Listener() {

            @Override
            public void paySuccess() {
                ToastUtils.showToast(mContext, "支付成功");
                Intent intent = new Intent(mContext, BillManagerActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void payError() {
                ToastUtils.showToast(mContext, "支付失败");
            }
        });
    }

    /**
     * The dialog appears only when at least one of the two permissions is missing. The system
     * request is made only if the user confirms, with code 1002, which onRequestPermissionsResult
     * checks for. Cancelling does nothing.
     */
    private void requestPermission() {
        int state = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int state1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (state != PackageManager.PERMISSION_GRANTED || state1 != PackageManager.PERMISSION_GRANTED) {
            final BugVipDialog bugVipDialog = new BugVipDialog(mContext);
            bugVipDialog.setTitle("申请权限");
            bugVipDialog.setContent("将申请电话状态或存储权限用于支付");
            bugVipDialog.setCancelText("取消");
            bugVipDialog.setConfirmText("去申请");
            bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                @Override
                public void onComfirm() {
                    ActivityCompat.requestPermissions(PayTypeActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
                }
            });
            bugVipDialog.setCancelListener(new BugVipDialog.CancelListener() {
                @Override
                public void onCancel() {

                }
            });
            bugVipDialog.show();
        }
    }

    /**
     * Must equal the literal request code passed to requestPermissions.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1002;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            boolean isAllGranted = true;

            // 判断是否所有的权限都已经授予了
            if (grantResults.length == 0) {
                showToast(this, "无法获取支付宝 SDK 所需的权限, 请到系统设置开启");
                return;
            }

            // A single denied permission is enough to treat the whole request as failed.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (isAllGranted) {
                // 所有的权限都已授予
                showToast(this, "支付宝 SDK 所需的权限已经正常获取");
            } else {
                // 提示用户到系统设置中开启权限
                showToast(this, "无法获取支付宝 SDK 所需的权限, 请到系统设置开启");
            }
        }
    }

    private static void showToast(Context context, String message) {
        ToastUtils.showToast(context, message);
    }

    private void offlinePayment(String payInfo, String imgs) {
        // Sends the order id and the comma-joined image URLs. On either outcome it dismisses the
        // loading dialog that voucherUpload showed.
        JDDataModel.offlinePayment(payInfo, imgs, new ResponseCallback<PaySuccessCode>() {
            @Override
            public void onSuccess(PaySuccessCode code) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, "已确认线下支付！");
                Intent intent = new Intent(mContext, BillManagerActivity.class);
                startActivity(intent);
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

    private void paySwitchPay(
    ) {
        // Only affects isOpenSandBox. A failure is just logged, and the flag keeps its default of
        // false.
        JDDataModel.paySwitchPay(new ResponseCallback<PaySwitchCode>() {
            @Override
            public void onSuccess(PaySwitchCode code) {
                isOpenSandBox = code.isOpenSandbox();
                Log.i("PayTypeActivity", "isOpenSandBox== " + isOpenSandBox);
            }

            @Override
            public void onFailure(String msg) {
                Log.i("PayTypeActivity", "msg== " + msg);
            }
        });
    }

    /**
     * Shows the loading dialog, clears the list and loads the payment methods. On failure the
     * screen closes, because there is nothing to choose from.
     */
    private void getPayList() {
        if (mLoading != null) {
            mLoading.show();
        }
        payLists.clear();
        JDDataModel.getPaylist(new ResponseCallback<ArrayList<PayListInfo>>() {
            @Override
            public void onSuccess(ArrayList<PayListInfo> list) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                payLists.addAll(list);
                if (!payLists.isEmpty()) {
                    // Applying position 0 sets paymentType and the voucher area's visibility
                    // before the user taps anything.
                    setOnlinepayUI(0);
                }
                if (!payLists.isEmpty()) {
                    mPayListAdapter.setDate(list);
                }
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, msg);
                PayTypeActivity.this.finish();
            }
        });
    }

    private void initRecycview() {
        // The grid has SELECT_PHOTOS columns. setMAX(5) is applied again in onActivityResult
        // because a new adapter replaces this one there.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2);
        photoAdapter.setMAX(5);
        mPaytypeRecycle.setLayoutManager(new StaggeredGridLayoutManager((SELECT_PHOTOS), StaggeredGridLayoutManager.VERTICAL));
        mPaytypeRecycle.setAdapter(photoAdapter);
        mPaytypeRecycle.addItemDecoration(spacesItemDecoration);
    }

    private PhotoAdapter getPhotoAdapter(int type, ArrayList<String> selectedPhotos) {
        return new PhotoAdapter(this, type, selectedPhotos);
    }

    private void myListener() {
        // 支付方式列表
        mPayListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap applies the entry's type and visibility, then marks the tapped position in
                // the list adapter.
                PayTypeActivity.this.setOnlinepayUI(position);
                mPayListAdapter.setTag(position);
            }
        });

        //选择照片
        mPaytypeRecycle.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {


            @Override
            public void onItemClick(View view, int position) {
                // Adapter view type 1 opens the picker with the current selection; other cells
                // open the preview at their position, unless no photos are chosen yet.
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

    private void setAddPicker(int mmax, ArrayList<String> selectedPhotos) {
        // The picker starts with the current paths already selected, offers the camera and
        // preview, and returns at most mmax paths.
        PhotoPicker.builder()
                .setPhotoCount(mmax)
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
        // Results other than RESULT_OK are ignored, so cancelling keeps the old selection. On OK
        // the list becomes the returned paths, or empty if none come back.
        switch (resultCode) {
            case RESULT_OK:
                // 233: 选择照片返回, 666: 预览照片返回
                if (requestCode == 233 || requestCode == 666) {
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
                    photoAdapter.setMAX(5);
                    mPaytypeRecycle.setAdapter(photoAdapter);

                }
                break;
        }
    }


    /**
     * Uploads the photos and then reports the offline payment through offlinePayment. The loading
     * dialog shown here stays up until offlinePayment, or this upload's failure callback,
     * dismisses it.
     */
    private void voucherUpload(String productNo, String ssdfsd, ArrayList<String> selectedPhotos) {
        if (mLoading != null) {
            mLoading.show();
        }

        JDDataModel.voucherUploadImgs(mContext, productNo, ssdfsd, selectedPhotos, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl data) {
                ArrayList<String> urLs = data.getURLs();
                StringBuffer sbUrls = new StringBuffer();
                // Joins the URLs with commas and no trailing separator, for example [a, b, c]
                // becomes "a,b,c".
                for (int i = 0; i < urLs.size(); i++) {
                    if (i == 0) {
                        sbUrls.append(urLs.get(i));
                    } else {
                        sbUrls.append("," + urLs.get(i));
                    }
                }
                // An empty orderId stops here without reporting the payment.
                if (orderId.isEmpty()) {
                    return;
                }
                offlinePayment(orderId, sbUrls.toString());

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
     * Static, so every instance of this screen shares the value and it outlives any one of them.
     * Only setOnlinepayUI writes it.
     */
    private static int paymentType;

    //    根据设置的支付具体设置显示
    private void setOnlinepayUI(int position) {
        // For example, an entry with type 3 shows the voucher area, while type 1 or 2 hides it.
        paymentType = payLists.get(position).getPaymentType();
        if (payLists.get(position).getPaymentType() == 3) {
            mPingzhengLL.setVisibility(View.VISIBLE);
        } else {
            mPingzhengLL.setVisibility(View.GONE);
        }
    }

    //微信支付
    private void wechatPay(String info) {
        // Asks the server for WeChat parameters for the order, registers the returned app id,
        // copies each field into a PayReq and sends it. The payment outcome comes back later
        // through refresADDate.
        if (mLoading != null) {
            mLoading.show();
        }
        JDDataModel.wechatPay(info, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo wechatInfo) {
                Log.i("PayTypeActivity", "appId == " + wechatInfo.getAppid());
                Log.i("PayTypeActivity", "partnerId == " + wechatInfo.getPartnerid());
                Log.i("PayTypeActivity", "getPrepayid == " + wechatInfo.getPrepayid());
                Log.i("PayTypeActivity", "getNoncestr == " + wechatInfo.getNoncestr());
                Log.i("PayTypeActivity", "getTimestamp == " + wechatInfo.getTimestamp());
                Log.i("PayTypeActivity", "getPackageStr == " + wechatInfo.getPackageStr());
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, null); //初始化微信api
                iwxapi.registerApp(wechatInfo.getAppid()); //注册appid
                PayReq request = new PayReq();
                request.appId = wechatInfo.getAppid();
                request.partnerId = wechatInfo.getPartnerid();
                request.prepayId = wechatInfo.getPrepayid();
                request.nonceStr = wechatInfo.getNoncestr();
                request.timeStamp = wechatInfo.getTimestamp();
                request.packageValue = wechatInfo.getPackageStr();
                request.sign = wechatInfo.getSign();
                // sendReq only hands the request to WeChat, so the result is not known yet and the
                // screen stays open.
                iwxapi.sendReq(request); //发送调起微信的请求
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i("PayTypeActivity", "msg== " + msg);
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }
        });
    }

    /**
     * 处理微信支付结果
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresADDate(BaseResp bean) {
        Log.i("PayTypeActivity", "wxpay errCode ==== " + bean.errCode);
        Log.i("PayTypeActivity", "wxpay getType() ==== " + bean.getType());
        // Runs on the main thread for each BaseResp posted while this screen is registered. Only
        // responses of type 5 are handled: errCode 0 leads to the bill list, and any other code
        // shows a failure toast.
        if (bean.getType() == 5) {
            if (bean.errCode == 0) {
                try {
                    Thread.sleep(1000);
                    ToastUtils.showToast(mContext, "支付成功");
                    Intent intent = new Intent(mContext, BillManagerActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showToast(mContext, "支付失败");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so a destroyed screen gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
