/*
 * Shows one business's quote for a demand. It reads demand_id and business_id from the starting
 * Intent and requests the quote through JDDataModel.businessQuote, showing a loading dialog while
 * it waits. On success it stores the returned ReleaseInfo and fills the text views from it. Clicks
 * close the screen, open a chat with the business, call the seller, or open ProductDetailsActivity
 * with the quote's values and then close this screen. The call and product clicks do nothing until
 * a successful response has set mReleaseInfo.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.ReleaseInfo;
import com.renvalor.nc.R;
import com.gs.util.ToastUtils;
import com.gs.base.BaseActivity;
import com.gs.util.LoadingProgress;

public class OfferUserDetailsActivity extends BaseActivity {

    private Context mContext = this;
    private LoadingProgress mLoading;
    /**
     * Null until onSuccess runs; it stays null after a failure, which leaves the call and product
     * clicks without effect.
     */
    private ReleaseInfo mReleaseInfo; //商品

    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;

    @BindView(R.id.actionbar_tv_title)
    TextView mTitle;

    @BindView(R.id.type)
    TextView mTypeTv;

    @BindView(R.id.of_price)
    TextView mOfPrice;

    @BindView(R.id.of_unit)
    TextView mOfUnit;

    @BindView(R.id.of_distance)
    TextView mOfDistance;

    @BindView(R.id.seller_name)
    TextView mSellerName;

    @BindView(R.id.category_name)
    TextView mCategoryName;

    @BindView(R.id.pay_tv)
    TextView mPayTv;

    @BindView(R.id.call_phone)
    TextView mCallphoneTv;

    /**
     * Read from the Intent extra; the chat click does nothing while it is null.
     */
    private String businessID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_offer_details);
        // Binding comes before initView, because initView sets the title on a bound view.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // The dialog is created before the request, so businessQuoteDetails can show it.
        mLoading = new LoadingProgress(this);
        mTitle.setText("报价详情");
        // A missing extra gives null, and that null is passed on to the request unchanged.
        String demandid = getIntent().getStringExtra("demand_id");
        businessID = getIntent().getStringExtra("business_id");

        businessQuoteDetails(demandid, businessID);

    }

    @OnClick({R.id.actionbar_img_left, R.id.chat_btn, R.id.call_phone, R.id.collection_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.chat_btn:
                if (businessID == null) {
                    return;
                }
                Intent intent = new Intent(mContext, ChatMainActivity.class);
                intent.putExtra("user_id", businessID);
                startActivity(intent);
                break;
            case R.id.call_phone:
                if (mReleaseInfo == null) {
                    return;
                }
                callPhone(mReleaseInfo.getPhone());
                break;
            case R.id.collection_ll:
                if (mReleaseInfo == null) {
                    return;
                }
                Intent intent2 = new Intent(mContext, ProductDetailsActivity.class);
                // These extras are forwarded from the loaded quote. offer_type is the quote's
                // type.
                intent2.putExtra("ProductID", mReleaseInfo.getItemId());
                //采购量
                intent2.putExtra("num", mReleaseInfo.getNum());
                //报价
                intent2.putExtra("price", mReleaseInfo.getPrice());
                //报价单位
                intent2.putExtra("offer_unit", mReleaseInfo.getPriceUnit());
                //距离
                intent2.putExtra("distance", mReleaseInfo.getDistance());
                //报价类型  0：地头价 1：上车价
                intent2.putExtra("offer_type", mReleaseInfo.getType());
                //报价的 id
                intent2.putExtra("supply_id", mReleaseInfo.getSupplyId());
                startActivity(intent2);
                // Closing after the start means that pressing back on the product screen does not
                // return here.
                finish();
                break;
        }
    }

    private void businessQuoteDetails(String itemid, String businessid) {
        if (mLoading != null) {
            mLoading.show();
        }
        JDDataModel.businessQuote(itemid, businessid, new ResponseCallback<ReleaseInfo>() {
            @Override
            public void onSuccess(ReleaseInfo data) {
                mReleaseInfo = data;
                mSellerName.setText(data.getSellerName());
                mCategoryName.setText(data.getCategoryName());
                mOfPrice.setText(data.getPrice());
                // The price unit is appended to a fixed prefix; for example, a unit of "kg" is
                // shown as "元/kg".
                mOfUnit.setText("元/" + data.getPriceUnit());
                // Only types 0 and 1 set a label; for any other value the view keeps whatever text
                // it already had.
                if (data.getType() == 0) {
                    mTypeTv.setText("地头价");
                } else if (data.getType() == 1) {
                    mTypeTv.setText("上车价");
                }
                // A real null and the literal text "null" both show "--". Any other value gets a
                // suffix, so for example "12" is shown as "12公里".
                if (data.getDistance() == null || data.getDistance().equals("null")) {
                    mOfDistance.setText("--");
                } else {
                    mOfDistance.setText(data.getDistance() + "公里");
                }

                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String s) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                // On failure the server's message is shown as a toast and the views are left
                // untouched.
                ToastUtils.showToast(mContext, s);
            }
        });

    }
}
