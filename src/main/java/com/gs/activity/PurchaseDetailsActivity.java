/*
 * Shows one purchase demand fetched from the server, lets the user end quoting on it, and links to
 * its offer list and to a full-screen photo viewer. onCreate binds the views, then initView reads
 * the intent extras, sets the finish button's state and starts the detail request. The success
 * callback fills the text fields and, when an image string is present, splits it into img_url and
 * builds the photo adapter and grid. The tap listener from myListener reads img_url at tap time,
 * so it only acts once images have loaded. Ending quoting runs through a confirm dialog, then
 * finishPrice, then setFinishState.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.ReleaseInfo;
import com.renvalor.nc.R;
import com.gs.adapter.PurPhotoAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.RecyclerItemClickListener;
import com.gs.util.JDDialog;
import com.gs.util.LoadingProgress;
import com.gs.util.SpacesItemDecoration;
import com.gs.util.ToastUtils;

import java.util.ArrayList;

/**
 * 采购详情
 */
public class PurchaseDetailsActivity extends BaseActivity {

    /**
     * Handed to the photo adapter as its maximum through setMAX in initRecycview.
     */
    private static final int SELECT_PHOTOS = 10;
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_purchase_no)
    TextView mTvPurchaseNo;
    @BindView(R.id.tv_num_unit)
    TextView mTvNumUnit;
    @BindView(R.id.tv_specifications)
    TextView mTvSpecifications;
    @BindView(R.id.price_interval)
    TextView mPriceInterval;
    @BindView(R.id.other_dec)
    TextView mOhterDec;
    @BindView(R.id.attach_recycle)
    RecyclerView mAttachRecyCle;
    @BindView(R.id.finish_btn)
    Button mFinishBtn;
    @BindView(R.id.pur_offer_num)
    Button mPurofferNum;
    @BindView(R.id.next_iv)
    ImageView mNextIv;
    /**
     * Read from the "memand_id" extra, sent to both the detail and the finish requests, and
     * forwarded to the offer list as "demand_id".
     */
    private String mDemandID;
    /**
     * 0 leaves quoting open with an enabled button, 1 shows the ended state, and any other value
     * leaves the button as the layout defines it.
     */
    private int mDateType;
    /**
     * Kept so the anonymous listeners and callbacks can start activities and show toasts.
     */
    private Context mContext = this;
    private LoadingProgress mLoading;
    /**
     * Stays null until a detail response with images arrives, so initRecycview may only run after
     * it is assigned.
     */
    private PurPhotoAdapter photoAdapter;

    /**
     * Image URLs split from the detail response; the adapter is built on this list and the tap
     * listener passes it to the viewer.
     */
    ArrayList<String> img_url = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_details);
        // Binding must come before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        initView();

        // Registered whether or not images exist; taps are ignored while img_url is empty.
        myListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        mLoading = new LoadingProgress(this);
        mTitle.setText("采购详情");
        mDemandID = getIntent().getStringExtra("memand_id");
        mDateType = getIntent().getIntExtra("data_type", 0);

        // Picks the finish button's look from the "data_type" extra, which defaults to 0 when
        // absent.
        if (mDateType == 0) {
            mFinishBtn.setText("结束报价");
            mFinishBtn.setBackground(getResources().getDrawable(R.drawable.img_yuanjiao_f5930a));
            mFinishBtn.setClickable(true);
        } else if (mDateType == 1) {
            setFinishState();
        }


        // The request is asynchronous, so the offer-count handling below runs before the details
        // are shown.
        initData(mDemandID);
        // A missing or zero count hides the button and arrow; a count of 3 shows "3人报价" and opens
        // the offer list for this demand.
        int offerNum = getIntent().getIntExtra("offer_num", 0);
        if (offerNum == 0) {

            mPurofferNum.setVisibility(View.GONE);
            mNextIv.setVisibility(View.GONE);
        } else {
            mPurofferNum.setVisibility(View.VISIBLE);
            mNextIv.setVisibility(View.VISIBLE);
            mPurofferNum.setText(offerNum + "人报价");
            mPurofferNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PurchaseOfferListActivity.class);
                    intent.putExtra("demand_id", mDemandID);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    private void initRecycview() {
        // Grid of five vertical staggered columns with a spacing of 2 between items.
        SpacesItemDecoration decoration = new SpacesItemDecoration(2);
        photoAdapter.setMAX(SELECT_PHOTOS);
        mAttachRecyCle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mAttachRecyCle.setAdapter(photoAdapter);
        mAttachRecyCle.addItemDecoration(decoration);
    }

    /**
     * 装载图片集合
     */
    private PurPhotoAdapter getPhotoAdapter(ArrayList<String> photos) {
        return new PurPhotoAdapter(this, photos);
    }

    @OnClick({R.id.actionbar_img_left, R.id.finish_btn})
    public void onClick(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                this.finish();
                break;

            case R.id.finish_btn:
                // Declared final so both inner listeners can dismiss it; confirm starts
                // finishPrice and then dismisses, while cancel only dismisses.
                final JDDialog dialog = new JDDialog(this);
                dialog.setMessage("确认结束报价吗？")
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finishPrice(mDemandID);
                                dialog.dismiss();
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

    /**
     * 获取采购详情接口
     */
    private void initData(String id) {

        // Each callback below dismisses this loading indicator.
        if (mLoading != null) mLoading.show();
        JDDataModel.purchase_detials(id, new ResponseCallback<ReleaseInfo>() {
            @Override
            public void onSuccess(ReleaseInfo data) {
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
                mTvTitle.setText(data.getCategoryName());
                mTvPurchaseNo.setText(data.getPurchaseNo());
                // Count and unit are joined with no separator, so 100 and 吨 give "100吨".
                mTvNumUnit.setText(data.getNum() + data.getPriceUnit());
                String special = data.getSpecifications();
                // The literal text "null" counts as missing and is shown blank.
                if (special.equals("null")) {
                    mTvSpecifications.setText("");
                } else {
                    mTvSpecifications.setText(special);
                }
                String oterDec = data.getOtherDesc();
                if ("null".equals(oterDec)) {
                    mOhterDec.setText("");
                } else {
                    mOhterDec.setText(oterDec);
                }
                // A minimum of 10, a maximum of 20 and the unit 吨 give "10~20元/吨".
                mPriceInterval.setText(data.getMinPrice() + "~" + data.getMaxPrice() + "元/" + data.getPriceUnit());

                // With no image string the method returns early, so the adapter and grid are never
                // set up.
                if (data.getImage() == null || data.getImage().equals("null") ||
                        data.getImage().isEmpty()) {
                    return;
                }

                // Splits on commas, so "a.jpg,b.jpg" appends two entries to img_url in order.
                String imgs[] = data.getImage().split("\\,");
                for (int i = 0; i < imgs.length; i++) {
                    img_url.add(imgs[i]);
                }
                photoAdapter = getPhotoAdapter(img_url);
                initRecycview();
            }

            @Override
            public void onFailure(String error) {
                // On failure only a toast shows the error, and the fields keep their layout text.
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
                ToastUtils.showToast(mContext, error);

            }
        });
    }


    /**
     * 结束报价
     */
    private void finishPrice(String id) {
        if (mLoading != null) mLoading.show();
        JDDataModel.purchase_finish(id, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean info) {
                // The Boolean result is not inspected, so any success callback switches the button
                // to its ended state.
                setFinishState();
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
            }

            @Override
            public void onFailure(String error) {
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
                ToastUtils.showToast(mContext, error);
            }
        });
    }

    /**
     * 图片点击监听
     */
    private void myListener() {

        mAttachRecyCle.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // Opens the viewer with the whole URL list and the tapped position as the
                        // starting image.
                        if (!img_url.isEmpty()) {
                            Intent intent = new Intent(mContext, ViewPagerActivity.class);
                            intent.putStringArrayListExtra("photoList", img_url);
                            intent.putExtra("img_position", position);
                            mContext.startActivity(intent);
                        }

                    }
                }));
    }

    /**
     * 采购已结束报价
     */
    private void setFinishState() {
        // Grey, relabelled and unclickable; used both for data_type 1 and after a successful
        // finish request.
        mFinishBtn.setText("已结束报价");
        mFinishBtn.setBackground(getResources().getDrawable(R.drawable.img_yuanjiao_eeeeee));
        mFinishBtn.setClickable(false);

    }


}
