/*
 * Shows the details of one paid order for a commodity, either an advertisement (type 1) or a
 * pin-to-top entry (any other type value). onCreate binds the views with ButterKnife, then
 * initView reads the commodity and type from the intent, sets the screen titles by type and calls
 * getADDetails. The request's callback fills in the order number, payment method, price, creation
 * time, period and status, and shows the ad image only for type 1. Both the action bar back icon
 * and the return button finish the activity.
 */
package com.gs.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.AdConfigInfo;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.models.ADDetailsInfo;
import com.renvalor.nc.R;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ADDatilsActivity extends BaseActivity {

    /**
     * This id comes from the chat library's R class, not the app's own R, and the binding class
     * resolves it the same way.
     */
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.commodity_name)
    TextView mConmodityName;
    private Context mContext;
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.return_btn)
    Button mReturnBtn;
    @BindView(R.id.ad_status)
    TextView mAdstatus;
    @BindView(R.id.select_date_tv)
    TextView mSelectDates;
    @BindView(R.id.ad_pay_type)
    TextView mPayType;
    @BindView(R.id.pay_price)
    TextView mPayPrice;
    @BindView(R.id.create_date)
    TextView mCreateDate;
    @BindView(R.id.home_ad_img_ll)
    LinearLayout mHomeADImgLL;
    @BindView(R.id.home_ad_img_iv)
    ImageView mHomeImgIv;
    @BindView(R.id.status_title)
    TextView mStatusTitle;
    @BindView(R.id.ad_time_title)
    TextView mAdTimeTitle;
    /**
     * Id of the commodity, taken from the intent extra; it is the key for the details request.
     */
    private String mItemId;
    private CommodityItemInfo commodityItemInfo;
    private LoadingProgress mLoadding;
    private Map<String,List<AdConfigInfo>> mDateMap;
    /**
     * Defaults to 0 when the extra is absent; 0 takes the pin-to-top titles but gets neither
     * status branch in the callback.
     */
    private int mADType;//1为广告，2为置顶

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_details);
        mContext = this;
        // Must run after setContentView so the bound views exist, and before initView, which
        // writes to them.
        ButterKnife.bind(this);
        initView();
        myListener();
    }

    private void initView() {
        mLoadding = new LoadingProgress(this);
        mDateMap = new HashMap<>();
        commodityItemInfo = getIntent().getParcelableExtra("commodity_info");
        mADType = getIntent().getIntExtra("ad_type", 0);
        Log.i("ADDatailsActivity", "mADType == " + mADType);
        // With no commodity the screen keeps its layout defaults and no request is sent.
        if (commodityItemInfo==null) return;
        this.mItemId = commodityItemInfo.getId();
        // Hyphens in the title become spaces, e.g. "A-B" shows as "A B".
        mConmodityName.setText("商品名称："+commodityItemInfo.getTitle().replace("-"," "));
        if (mADType==1){
            mTitle.setText("广告明细");
            mStatusTitle.setText("广告状态");
            mAdTimeTitle.setText("广告时间");
        }else{
            mTitle.setText("置顶明细");
            mStatusTitle.setText("置顶状态");
            mAdTimeTitle.setText("置顶时间");
        }
        // Has to follow the mItemId assignment, since the request reads that field.
        getADDetails(mADType);
    }

    private void myListener() {
    }

    /**
     * The binding class attaches debounced listeners to both views, and each one forwards here.
     */
    @OnClick({R.id.actionbar_img_left, R.id.return_btn})
    public void onClick(View view) {
        int clickId = view.getId();
        if (clickId == R.id.actionbar_img_left || clickId == R.id.return_btn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取广告明细
     * @param ad_type 1为广告，2为置顶
     */
    private void getADDetails(int ad_type){
        // ad_type is captured by the callback, so the branch chosen below matches the type that
        // was requested.
        JDDataModel.getADDetails(mItemId, ad_type, new ResponseCallback<ADDetailsInfo>() {
            @Override
            public void onSuccess(final ADDetailsInfo info) {
                // A successful call with no body only shows a toast, and the fields keep their old
                // text.
                if (info==null){
                    ToastUtils.showToast(mContext,"未获取到相关数据");
                }else{
                    mOrderNum.setText("订单号："+info.getOrderNum());
                    // Pay type 0 is WeChat and 1 is Alipay; any other value leaves the text
                    // unchanged.
                    if (info.getPayType() == 0 ){
                        mPayType.setText("微信");
                    }else if (info.getPayType() == 1){
                        mPayType.setText("支付宝");
                    }
                    mPayPrice.setText(info.getUseMoney()+"元");
                    mCreateDate.setText(info.getCreated());
                    if (ad_type== 1){
                        mSelectDates.setText(info.getAdHourNums());//广告时间
                        mHomeADImgLL.setVisibility(View.VISIBLE);
                        // The response can arrive after the activity is finished, and Glide
                        // refuses to start a load for a destroyed activity, so the image is
                        // skipped then.
                        if (!ADDatilsActivity.this.isDestroyed()) {
                            // The image path is appended to the base image URL, and
                            // thumbnail(0.1f) shows a 10% size preview while the full image loads.
                            Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG+info.getItemAdImg()).thumbnail(0.1f).into(mHomeImgIv);
                        }
                        // Status values outside 0 to 2 leave the status text as it was.
                        switch (info.getAdStatus()){
                            case 0://未广告
                                mAdstatus.setText("未广告");
                                break;
                            case 1://广告中
                                mAdstatus.setText("广告中");
                                break;
                            case 2://待广告
                                mAdstatus.setText("待广告");
                                break;
                        }
                    }else if (ad_type==2){
                        Log.i("ADDatailsAc", "adDetailsInfo.getTopStatus() == " + info.getTopStatus());
                        mSelectDates.setText(info.getEffectiveTime());//置顶时间
                        // Pin-to-top orders have no image, so the image row is removed from the
                        // layout.
                        mHomeADImgLL.setVisibility(View.GONE);
                        switch (info.getTopStatus()){
                            case 0://未置顶
                                mAdstatus.setText("未置顶");
                                break;
                            case 1://置顶中
                                mAdstatus.setText("置顶中");
                                break;
                            case 2://待置顶
                                mAdstatus.setText("待置顶");
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // The failure message from the data model is shown as it is.
                ToastUtils.showToast(mContext,msg);
            }
        });

    }
}
