/*
 * Shows one purchase demand and lets the user quote a price on it, or shows a quote already made.
 * Data arrives either as a JSON string extra or as a parcelable item plus a data type, and is
 * routed through passableBill, which picks which panels are visible, and showData, which fills the
 * text fields and the attachment grid. A countdown to the demand's end time switches the screen to
 * its finished state when it runs out. Submitting reads the price and note; if photos were picked
 * it uploads them first and then sends the quote with the returned URLs, otherwise it sends the
 * quote straight away with the demand's own image string.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.PurchasItemInfo;
import com.renvalor.model.info.ReleaseInfo;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.nc.R;
import com.gs.util.ToastUtils;
import com.gs.adapter.PhotoAdapter;
import com.gs.adapter.PurPhotoAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.RecyclerItemClickListener;
import com.gs.util.JDDialog;
import com.gs.util.LoadingProgress;
import com.gs.util.SpacesItemDecoration;
import com.gs.widget.CountdownView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import lhl.com.pplibrary.PhotoPicker;
import lhl.com.pplibrary.PhotoPreview;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferDetailsActivity extends BaseActivity {

    /**
     * Declared here but not read in this class; the picker results are matched on request codes
     * 233 and 666 in onActivityResult.
     */
    private final static int SELECT_PHOTOS = 5;

    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.input_price_ll)
    LinearLayout mInputPriceLL;
    /**
     * TAG_1 means the demand comes from the "json_msg" string extra, and TAG_2 means it comes from
     * the "purchas_info" parcelable; it also picks where onClick takes the demand id from.
     */
    private int mOfferTag;
    /**
     * Price type sent with the quote: 0 or 1, set by the radio group in myListener and reset to 0
     * in initView. offerDetails shows the same codes as the two type labels.
     */
    private int mType;
    @BindView(R.id._radiogroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.pullon_rb)
    RadioButton mPullonRb;
    @BindView(R.id.pulloff_rb)
    RadioButton mPullOffRb;
    @BindView(R.id.offer_other)
    EditText mOfferOther;
    @BindView(R.id.offer_btn)
    Button mOfferBtn;
    @BindView(R.id.quote_pri)
    EditText mQuotePriEt;
    @BindView(R.id.category_name)
    TextView mCategoryName;
    @BindView(R.id.tv_num_unit)
    TextView mNumUnit;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.state)
    TextView mStateTv;
    @BindView(R.id.price_show_rl)
    RelativeLayout mPriceShowRl;
    @BindView(R.id.type)
    TextView mTypeTv;
    @BindView(R.id.purchase_unit2)
    TextView mNumUnit2;
    @BindView(R.id.other_dec)
    TextView mOtherDec;
    /**
     * Raw JSON from the intent, parsed only when mOfferTag is TAG_1.
     */
    private String mJsonMsg;
    private String demaindId;
    @BindView(R.id.tv_specifications)
    TextView mSpecificationsTv;
    /**
     * Comma-separated image string of the demand as last given to showData; it is sent with the
     * quote when the user picked no photos of their own.
     */
    private String mImgURLs;
    @BindView(R.id.attach_recycle)
    RecyclerView mAttachRecyCle;
    /**
     * Chooses the display state on the TAG_2 path: 2 fetches an existing quote and shows it
     * read-only, 1 shows the item without quoting, and 0 allows quoting with a countdown.
     */
    private int mDataType;
    private PurchasItemInfo purchasInfo;

    @BindView(R.id.offer_recycle)
    RecyclerView offerProRecycle;



    private Context mContext = this;
    private PurPhotoAdapter photoAdapter;
    /**
     * Image paths for the attachment grid with the image base URL prefix removed; the click
     * listener passes this list to ViewPagerActivity.
     */
    ArrayList<String> img_url = new ArrayList<>();
    private LoadingProgress mLoading;

    @BindView(R.id.count_down_view)
    CountdownView mCountDownView;

    private PhotoAdapter photoofferAdapter;
    /**
     * Photos chosen locally for the quote; it is shared with photoofferAdapter and replaced in
     * onActivityResult.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * The three states that passableBill understands; other values leave every panel's visibility
     * as it is.
     */
    public static final int PASSABLE_STATE_0 = 0;//拍单情况一：可以报价
    public static final int PASSABLE_STATE_1 = 1;
    public static final int PASSABLE_STATE_2 = 2;
    public static final int TAG_1 = 1;
    public static final int TAG_2 = 2;
    private String unit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_details);
        // Views must be bound before initView and myListener, since both touch bound fields right
        // away.
        ButterKnife.bind(this);
        initView();
        myListener();
        initOfferRecycview();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        mLoading = new LoadingProgress(this);
        mTitle.setText("报价详情");
        mType = 0;
        // A missing extra defaults to TAG_1, so the JSON path is used.
        mOfferTag = getIntent().getIntExtra("offer_tag", TAG_1);
        mJsonMsg = getIntent().getStringExtra("json_msg");
        Log.i("OfferDetailsActivity", "mJsonMsg == " + mJsonMsg);
        if (mOfferTag == TAG_1) {
            passableBill(PASSABLE_STATE_0);
            // With no JSON the screen stays in the quoting state but with empty fields and no
            // countdown started.
            if(mJsonMsg == null){
                return;
            }
            try {
                JSONObject object = new JSONObject(mJsonMsg);
                demaindId = object.optString("demaindId");
                String categoryName = object.optString("categoryName");
                String userName = object.optString("userName");
                String specifications = object.optString("specifications");
                // optInt returns 0 when "status" is missing, and showData treats 0 as open for
                // quoting.
                int status = object.optInt("status");
                int num = object.optInt("num");
                unit = object.optString("priceUnit");
                String image = object.optString("image");
                String endTime = object.optString("endTime");
                String otherDesc = object.optString("otherDesc");
                showData(categoryName, status, userName, num, unit, specifications, image,otherDesc);
                // Runs after showData, so an end time that is past, empty or unparsable turns an
                // open status into finished.
                getCountDownTime(endTime, userName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

         }else if(mOfferTag == TAG_2){

            // On this path the "purchas_info" extra must be present, because the next line calls a
            // method on it.
            purchasInfo = getIntent().getParcelableExtra("purchas_info");
            unit = purchasInfo.getPriceUnit();
            mDataType = getIntent().getIntExtra("data_type",0);
            if(mDataType == 2){
                passableBill(PASSABLE_STATE_1);
                // State 1 fills the screen from the server by item id instead of from the parcel,
                // and it also sets the submitted price and its type label.
                offerDetails(purchasInfo.getId());
            }else if(mDataType == 1){
                passableBill(PASSABLE_STATE_2);
                setDeatils(purchasInfo);
            }else if(mDataType == 0){
                passableBill(PASSABLE_STATE_0);
                setDeatils(purchasInfo);
                // Only data type 0 runs the countdown; types 1 and 2 keep whatever state
                // setDeatils gives from the status field.
                getCountDownTime(purchasInfo.getEndTime(), purchasInfo.getBuyerName());
            }

        }
    }

   /**
    * Needs photoAdapter to be set first; showData assigns it just before the call, and only when
    * there is at least one image.
    */
   private void initRecycview() {

       SpacesItemDecoration itemDecoration = new SpacesItemDecoration(2);
       photoAdapter.setMAX(5);
       StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5,
               StaggeredGridLayoutManager.VERTICAL);
        mAttachRecyCle.setLayoutManager(staggeredGridLayoutManager);
        mAttachRecyCle.setAdapter(photoAdapter);
        mAttachRecyCle.addItemDecoration(itemDecoration);
    }

    private PurPhotoAdapter getPurPhotoAdapter(ArrayList<String> img_url) {
        PurPhotoAdapter photoAdapter = new PurPhotoAdapter(mContext, img_url);
        return photoAdapter;
    }
    private PhotoAdapter getPhotoAdapter(int type,ArrayList<String> selectedPhotos) {

        PhotoAdapter photoAdapter = new PhotoAdapter(this, type,selectedPhotos);
        return photoAdapter;
    }

    @OnClick({R.id.actionbar_img_left, R.id.offer_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.offer_btn:
                Log.i("OfferdetailsActivity", "selectedPhotos === " + selectedPhotos.size());
                // A non-empty price is the only check done; the note may be empty and is sent as
                // "".
                String price = mQuotePriEt.getText().toString();
                String otherText = mOfferOther.getText().toString();
                String otherDesc = otherText.isEmpty() ? "" : otherText;
                if (price.isEmpty()) {
                    ToastUtils.showToast(mContext, "价格不能为空！");
                    return;
                }
                String demandId = "";
                if (mOfferTag == TAG_1) {
                    demandId = demaindId;
                } else if(mOfferTag == TAG_2){
                    demandId = purchasInfo.getId();
                }
                // Photos the user picked go through uploadImg, and their uploaded URLs are then
                // sent in place of the demand's own image string in mImgURLs.
                if (!selectedPhotos.isEmpty()) {
                    uploadImg(selectedPhotos, demandId, mType, price, "", otherDesc,unit);
                } else {
                    offer(demandId, mType, price, mImgURLs, otherDesc,unit);
                }
                break;

        }
    }
    /**
     * The loading dialog is shown before the request. On success a dialog whose confirm button
     * closes this screen is shown; on failure the server message is shown as a toast.
     */
    private void offer( String demandId, int type, String price, String imgUrls, String otherDesc, String priceUnit) {
        if(mLoading != null || !mLoading.isShowing()){
            mLoading.show();
        }
        JDDataModel.quote_price(demandId, type, price,imgUrls,otherDesc,priceUnit, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                final JDDialog dialog = new JDDialog(mContext);
                dialog.setMessage("您的报价已发送，请静候佳音！")
                        .setTitleColor("#f5930a")
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                finish();
                            }
                        }).setLeftBtnGone().show();
                if(mLoading.isShowing() && mLoading != null){
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String msg) {
                if(mLoading.isShowing() && mLoading != null){
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext,msg);
            }
        });

    }

    private void offerDetails(String offerId) {
        if(mLoading != null){
            mLoading.show();
        }
        // The callback fills the same fields as showData and also sets the quoted price and the
        // price-type label; a type other than 0 or 1 leaves the label unchanged.
        JDDataModel.offerDetails(offerId, new ResponseCallback<ReleaseInfo>() {
            @Override
            public void onSuccess(ReleaseInfo releaseInfo) {

                showData(releaseInfo.getCategoryName(), releaseInfo.getStatus(), releaseInfo.getBuyerName()
                        , releaseInfo.getNum(), releaseInfo.getPriceUnit(), releaseInfo.getSpecifications(), releaseInfo.getImage(),releaseInfo.getOtherDesc());
                mPrice.setText(releaseInfo.getPrice());
                mUnitTv.setText("元/" + releaseInfo.getPriceUnit());
                if(releaseInfo.getType() == 0){
                    mTypeTv.setText("地头价");
                }else if(releaseInfo.getType() == 1){
                    mTypeTv.setText("上车价");
                }
                if(mLoading.isShowing() && mLoading != null){
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String msg) {
                if(mLoading.isShowing() && mLoading != null){
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext,msg);
            }
        });
    }

    /**
     * Passes the parcel's fields straight to showData; the countdown is started apart from this,
     * only for data type 0.
     */
    private void setDeatils(PurchasItemInfo info){

        showData(info.getCategoryName(), info.getStatus(), info.getBuyerName()
                , info.getNum(), info.getPriceUnit(), info.getSpecifications(), info.getImage(),info.getOtherDesc());
    }

    /**
     * 设置点击事件
     */
    private void myListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.pullon_rb:
                        mType = 0;
                        break;
                    case R.id.pulloff_rb:
                        mType = 1;
                        break;
                }
            }
        });

        // Tapping an attachment opens the full-screen viewer at the tapped position; nothing
        // happens while the demand has no images.
        mAttachRecyCle.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View childView, int position) {

                        if (!img_url.isEmpty()) {
                            Intent intent = new Intent(mContext, ViewPagerActivity.class);
                            intent.putStringArrayListExtra("photoList", img_url);
                            intent.putExtra("img_position",position);
                            mContext.startActivity(intent);
                        }
                    }
                })
        );




        offerProRecycle.addOnItemTouchListener(
               new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                   @Override
                    public void onItemClick(View childView, int position) {
                       // View type 1 is the adapter's add cell, which opens the picker with room
                       // for at most 5 photos; any other cell opens a preview of the chosen photos
                       // starting at that position.
                       if(photoofferAdapter.getItemViewType(position) == 1){
                            setAddPicker(5, selectedPhotos);
                        }else {
                            if(selectedPhotos.isEmpty()){
                                return;
                            }
                            setSelectPicker(selectedPhotos, position);
                        }

                    }
                })
        );


    }

    private void initOfferRecycview() {
        // Type 1 and a cap of 5 match the picker count in myListener; the adapter shares the
        // selectedPhotos list.
        photoofferAdapter = getPhotoAdapter(1,selectedPhotos);
        SpacesItemDecoration itemDecorationP = new SpacesItemDecoration(2);
        photoofferAdapter.setMAX(5);
        StaggeredGridLayoutManager stagger = new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL);
        offerProRecycle.setLayoutManager(stagger);
        offerProRecycle.setAdapter(photoofferAdapter);
        offerProRecycle.addItemDecoration(itemDecorationP);
    }
    /**
     * 添加图片
     */
    private void setAddPicker(int count, ArrayList<String> selectedPhotos) {
        PhotoPicker.builder()
                .setPhotoCount(count)
                .setShowCamera(true)
                .setPreviewEnabled(true)
                .setSelected(selectedPhotos)
                .start(this);
    }
    /**
     * 选择图片
     */
    private void setSelectPicker(ArrayList<String> selectedPhotos, int position) {
        PhotoPreview.builder()
                .setPhotos(selectedPhotos)
                .setCurrentItem(position)
                .start(this);
    }

    /**
     * Status 0 marks the demand open, status 1 marks it finished, and any other status leaves the
     * open or finished look unchanged.
     */
    private void showData(String categoryName, int status, String buy_name, int num, String priceUnit, String spescificationsText, String imgUrls,String otherDesc) {
        Log.i("OfferDetails","buy_name ==== " + buy_name);
        mCategoryName.setText(categoryName);
        if (status == 0) {
            setIsfinish(true,buy_name);
        } else if (status == 1) {
            //已结束
            setIsfinish(false,buy_name);
        }
        mNumUnit2.setText("元/"+priceUnit);
        // Quantity and unit are joined with no space, so 20 and "kg" show as "20kg".
        mNumUnit.setText("" + num + priceUnit);
        mOtherDec.setText(otherDesc);
        mSpecificationsTv.setText(spescificationsText);
        mImgURLs = imgUrls;
        // The literal string "null" is treated like a missing value, so no grid is built and
        // photoAdapter stays unset.
        if (imgUrls == null || imgUrls.isEmpty() || imgUrls.equals("null")) {
            return;
        }
        // Each comma-separated entry is kept in order with the base image URL prefix removed when
        // present; for example "A,B" adds two entries. Entries are appended to img_url, which is
        // not cleared here.
        String[] url = imgUrls.split("\\,");
        for (int i = 0; i < url.length; i++) {
            String imgUrl = url[i];
            if(imgUrl.startsWith(Constant.URLs.BASE_URL_IMG)){
                imgUrl = imgUrl.substring(Constant.URLs.BASE_URL_IMG.length());
            }
            img_url.add(imgUrl);
        }

        Log.i("OfferDetailsActivity", "img_url === " + img_url.size());
        photoAdapter = getPurPhotoAdapter(img_url);
        initRecycview();
    }


    /**
     * 拍单的状态
     */
    private void passableBill(int state) {

        Log.i("OfferDetailsActivity", "state === " + state);
        switch (state) {
            case PASSABLE_STATE_0:
                mCountDownView.setVisibility(View.VISIBLE);
                mPriceShowRl.setVisibility(View.GONE);
                mInputPriceLL.setVisibility(View.VISIBLE);
                mOfferBtn.setVisibility(View.VISIBLE);
                // State 0 ends with the quote input and photo grid shown and the read-only price
                // row hidden.
                mPriceShowRl.setVisibility(View.GONE);
                offerProRecycle.setVisibility(View.VISIBLE);
                break;
            case PASSABLE_STATE_1:
                mCountDownView.setVisibility(View.GONE);
                mPriceShowRl.setVisibility(View.VISIBLE);
                mInputPriceLL.setVisibility(View.GONE);
                mOfferBtn.setVisibility(View.GONE);
                mPriceShowRl.setVisibility(View.VISIBLE);
                offerProRecycle.setVisibility(View.GONE);

                break;
            // State 2 keeps the countdown visible and hides the quote input, the button and the
            // photo grid; since the price row is shown again later in this case, it ends visible.
            case PASSABLE_STATE_2:
                mCountDownView.setVisibility(View.VISIBLE);
                mPriceShowRl.setVisibility(View.GONE);
                mInputPriceLL.setVisibility(View.GONE);
                mOfferBtn.setVisibility(View.GONE);
                mPriceShowRl.setVisibility(View.VISIBLE);
                offerProRecycle.setVisibility(View.GONE);
                break;
        }

    }

    private void getCountDownTime(String endTime, final String buyName) {


            // getMillisecond gives 0 for an empty or unparsable end time, so the difference below
            // is negative and the demand is marked finished at once.
            long endMiles = getMillisecond(endTime);
            long curMiles = System.currentTimeMillis();
            long countDounTime = endMiles - curMiles;
        Log.i("OfferDetails","countDounTime === " + countDounTime);
            // For example, an end time 90 seconds ahead gives about 90000 ms, which is passed to
            // the countdown; when it runs out the listener marks the demand finished.
            if (countDounTime > 0) {
                mCountDownView.start(countDounTime);
                mCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        setIsfinish(false,buyName);
                    }
                });
            } else {
                setIsfinish(false,buyName);
            }
        }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds; null, empty or unparsable input returns 0.
     */
    public long getMillisecond(String endTime) {
        Date d = null;
        if (endTime == null|| endTime.isEmpty()) {
            return 0;
        }
        SimpleDateFormat timeFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            d = timeFormat.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (d == null) {
            return 0;
        }
        return d.getTime();
    }



    @BindView(R.id.unit_tv)
    TextView mUnitTv;

    @BindView(R.id.price)
    TextView mPrice;

    /**
     * true enables the submit button and shows the open state with "<buyer> 正在采购"; false disables
     * it and shows the finished label and grey style.
     */
    private void setIsfinish(boolean isfinish, String buyerName) {

        if (isfinish) {
            //抢单中
            mStateTv.setText("抢单中");
            mStateTv.setBackgroundResource(R.drawable.img_yuanjiao_f5930a);
            mOfferBtn.setEnabled(true);
            mUserName.setText(buyerName + " 正在采购");
            mOfferBtn.setText("提交报价");

            mOfferBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_yuanjiao_f5930a));
        } else {
            //已结束
            mStateTv.setText("已结束");
            mStateTv.setBackgroundResource(R.drawable.img_yuanjiao_808080);
            mUserName.setText(buyerName + " 已采购");
            mOfferBtn.setEnabled(false);
            mOfferBtn.setText("报价已结束");
            mOfferBtn.setBackgroundColor(getResources().getColor(R.color.color_757575));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 233: photo picker result, 666: photo preview result
        if (resultCode == RESULT_OK &&(requestCode == 233 || requestCode == 666)) {
            ArrayList<String> photos = null;
            if (data != null) {

                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }

            // The returned list replaces the selection instead of being added to it; when no data
            // or list comes back the selection stays empty.
            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            // The grid gets a new adapter built over the refreshed list, so its cells match the
            // new selection.
            photoofferAdapter = getPhotoAdapter(1,selectedPhotos);
            initOfferRecycview();

        }
    }

    /**
     * The photos are uploaded first; only after the upload succeeds is offer called, so a failed
     * upload sends no quote.
     */
    private void uploadImg(final ArrayList<String> img_url,final String demandId,final int type,final String price,final String imgUrls,final String otherDesc,final String priceUnit) {
        if(mLoading != null){
            mLoading.show();
        }
        JDDataModel.quoteUploadImgs(mContext, img_url, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl url) {
                ArrayList<String> imgs = url.getURLs();
                StringBuffer stringBuffer = new StringBuffer();
                // The returned URLs are joined with commas in order, so ["a","b","c"] becomes
                // "a,b,c".
                for (int i=0; i< imgs.size();i++){
                    if(i == 0){
                        stringBuffer.append(imgs.get(i));
                    }else {
                        stringBuffer.append(","+imgs.get(i));
                    }

                }
                // Reads the current mType and unit fields, so a change to the radio choice made
                // during the upload is what gets sent.
                offer(demandId, mType, price, stringBuffer.toString(), otherDesc,unit);
                if(mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onFailure(String msg) {

                if(mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                com.gs.util.ToastUtils.showToast(mContext,msg);
            }

        });




    }


}
