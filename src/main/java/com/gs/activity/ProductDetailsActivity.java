/*
 * Loads one product by its id, fills the page from the reply and runs the buyer's actions from it.
 * onCreate reads the extras, sets up the banner, the picture list and the share dialog, then
 * requests the details. showDetails stores mDetailsInfo and mBusinessInfo, which every action
 * checks first, so taps before the reply do nothing. Ordering goes through PlaceOrderDialog, the
 * address list (onActivityResult fills mAddressId) and submitOrder. Sharing to a chat sends a
 * mini-program message whose thumbnail is downloaded on a worker thread; the moments share goes
 * through ShareSDK.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.BusinessInfo;
import com.renvalor.model.info.ProductDetailsInfo;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.RSAEncrypt;
import com.renvalor.utils.StringUtil;
import com.gs.adapter.ProDetailsImgAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.MyItemClickListener;
import com.gs.util.Infomation;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.utils.Utils;
import com.gs.widget.CallPhoneDialog;
import com.gs.widget.CircleImageView;
import com.gs.widget.PlaceOrderDialog;
import com.gs.widget.ShareDialog;
import com.gs.widget.banner.CBViewHolderCreator;
import com.gs.widget.banner.ConvenientBanner;
import com.gs.widget.banner.Holder;
import com.gs.widget.banner.OnItemClickListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品详情. Extras: "ProductID" (required), "distance" (km, as text) or the product's "lon"/"lat"
 * to work it out from the user's position, "gotype" = "preview" when the seller looks at an own
 * product (no buying bar then). Opened from a quote, it also gets "offer_type" (0 地头价, 1 上车价), "num", "price",
 * "offer_unit" and "supply_id": the order then has the quoted quantity and price.
 * Shows pictures, video, prices, the seller card and reviews; the bottom bar collects, chats,
 * calls, opens the shop and places orders (the order bar only for sellers with 开单宝, billing 1).
 */
public class ProductDetailsActivity extends BaseActivity {

    @BindView(R.id.details_banner)
    ConvenientBanner<String> mDetailsBanner;
    @BindView(R.id.scrollContail)
    NestedScrollView mScrollcontail;
    @BindView(R.id.details_title)
    TextView mDetailsTitle;
    @BindView(R.id.details_datelisting)
    TextView mDetailsDatelisting;
    @BindView(R.id.details_price)
    TextView mDetailsPrice;
    @BindView(R.id.details_unit)
    TextView mDetailsUnit;
    @BindView(R.id.details_batchNum)
    TextView mDetailsNum;
    @BindView(R.id.details_specifications)
    TextView mDetailsSpecifications;
    @BindView(R.id.collection_btn)
    TextView mCollectionBtn;
    @BindView(R.id.collection_btn_2)
    TextView mCollectionBtn2;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.evaluate_num)
    TextView mEvaluateNum;
    @BindView(R.id.evaluate_grade)
    TextView mEvaluateGrade;
    @BindView(R.id.distance)
    TextView mDistanceTv;
    @BindView(R.id.heand_id)
    CircleImageView mCIHeadIv;
    @BindView(R.id.busi_username)
    TextView busiUserNameTv;
    @BindView(R.id.off_type)
    TextView mOffType;
    @BindView(R.id.real_name)
    TextView mRealName;
    @BindView(R.id.company_tv)
    TextView mCompanyTv;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_mjd)
    TextView tv_mjd;
    @BindView(R.id.tv_bao)
    TextView tv_bao;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_personal_type)
    TextView tv_personal_type;
    @BindView(R.id.img_recycler_view)
    RecyclerView mImgRecyclerView;
    @BindView(R.id.browse_volume_tv)
    TextView mBrowseVolume;
    @BindView(R.id.total_sales_tv)
    TextView mTotalSales;
    @BindView(R.id.freight_status)
    TextView mFreightStatus;
    @BindView(R.id.ll_kt)
    LinearLayout ll_kt;
    @BindView(R.id.ll_no_kt)
    LinearLayout ll_no_kt;
    @BindView(R.id.ll_bzj)
    LinearLayout ll_bzj;
    @BindView(R.id.ll_bzj_2)
    LinearLayout ll_bzj2;
    @BindView(R.id.ll_go_shop)
    LinearLayout ll_go_shop;
    @BindView(R.id.ll_go_shop_2)
    LinearLayout ll_go_shop_2;
    @BindView(R.id.tv_bzj_money)
    TextView tv_bzj_money;
    @BindView(R.id.user_icon2)
    ImageView user_icon2;
    @BindView(R.id.user_icon)
    ImageView user_icon;
    @BindView(R.id.ll_add_chat)
    LinearLayout ll_add_chat;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.iv_collection_2)
    ImageView iv_collection2;
    @BindView(R.id.videoview)
    LinearLayout mVideoView;
    @BindView(R.id.video_layout)
    FrameLayout mVideoLayout;
    @BindView(R.id.video_thumb)
    ImageView mVideoThumb;

    /**
     * Gets the downloaded share thumbnail. Both methods run on the download thread.
     */
    public interface HttpCallBackListener {
        void onFinish(Bitmap bitmap);

        void onError(Exception e);
    }

    /**
     * Request code for the address pick; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_ADDRESS = 1;
    /**
     * Public key the server encrypts phone numbers with (the one ShopActivity and the chat
     * screens decrypt with).
     */
    private static final String PHONE_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDj47fVjrJbIGdZPTxZIhEYpHqRbACxfijS/wdg/gZee8Jq5rBfUmKUcnhVBFkBJy8GYcAjiVrdlj3zJLnC3z/5mUswabNY+DLr+OHmYD0CRlZSH3eyppDurG37VTqBLn9KTGCaGJFcHQeNGdi/RvuPo6CdfcwSvU8J7uAK7F4BVQIDAQAB";

    private Context mContext = this;
    private LoadingProgress mLoading;
    private ShareDialog mShareDialog;
    private PlaceOrderDialog mPlaceOrderDialog;
    private ProDetailsImgAdapter mImgAdapter;

    private String mProductId;
    /**
     * Distance text from the caller; it takes priority over the computed one in distanceText.
     */
    private String mDistance;
    /**
     * Product coordinates from the extras; 0 stands for unknown in distanceText.
     */
    private double mLon;
    private double mLat;
    private boolean isPreview;
    /**
     * Set when the page was opened from a quote; the order then uses the quote.
     */
    private boolean isFromOffer;
    /**
     * The quoted quantity; it is handed to the order dialog as the fixed amount.
     */
    private int mOfferNum;
    private String mOfferPrice;
    private String mOfferUnit;
    private int mOfferType;
    private String mSupplyId;

    private ProductDetailsInfo mDetailsInfo;
    private BusinessInfo mBusinessInfo;
    /**
     * The same list object is given to the banner in initView and again in showDetails; the
     * picture list and the image viewer read it too, so all of them share one order of positions.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    private boolean isCollected;
    /**
     * Empty until an address is picked. placeOrder resets it, so every new order sheet needs a new
     * pick.
     */
    private String mAddressId = "";

    private final CBViewHolderCreator<ImageHolder> mHolderCreator = new CBViewHolderCreator<ImageHolder>() {
        @Override
        public ImageHolder createHolder() {
            return new ImageHolder();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        mLoading = new LoadingProgress(this);
        // The extras must be read before the request, because getProductDetails needs mProductId.
        getIntentData();
        initView();
        getProductDetails();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mProductId = intent.getStringExtra("ProductID");
        mDistance = intent.getStringExtra("distance");
        mLon = intent.getDoubleExtra("lon", 0);
        mLat = intent.getDoubleExtra("lat", 0);
        isPreview = "preview".equals(intent.getStringExtra("gotype"));
        // The mere presence of "offer_type" turns on quote mode; 1 is only the fallback for a
        // value of another type.
        isFromOffer = intent.hasExtra("offer_type");
        if (isFromOffer) {
            mOfferType = intent.getIntExtra("offer_type", 1);
            mOfferNum = intent.getIntExtra("num", 0);
            mOfferPrice = intent.getStringExtra("price");
            mOfferUnit = intent.getStringExtra("offer_unit");
            mSupplyId = intent.getStringExtra("supply_id");
        }
    }

    private void initView() {
        // The banner starts with the empty list; showDetails fills it once the product arrives.
        mDetailsBanner.setPages(mHolderCreator, mImages);
        mDetailsBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showImages(position);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mImgRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list scrolls with the outer NestedScrollView instead of
        // on its own.
        mImgRecyclerView.setNestedScrollingEnabled(false);
        mImgAdapter = new ProDetailsImgAdapter(this);
        mImgAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // List positions match mImages, so the viewer opens at the tapped picture, just as
                // it does from the banner.
                showImages(position);
            }
        });
        mImgRecyclerView.setAdapter(mImgAdapter);

        mVideoView.setVisibility(View.GONE);
        mOffType.setVisibility(View.GONE);
        // Nothing can be bought or asked until the product has loaded.
        ll_kt.setVisibility(View.GONE);
        ll_no_kt.setVisibility(View.GONE);

        mShareDialog = new ShareDialog(mContext);
        mShareDialog.setShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void wechatFriend() {
                if (mDetailsInfo == null) {
                    ToastUtils.showToast(mContext, "暂时无法分享");
                    return;
                }
                // The first entry of the comma-separated image field is the share thumbnail; for
                // example, "a.jpg,b.jpg" gives "a.jpg".
                String[] image = mDetailsInfo.getImage().split(",");
                shareWxMiniProgram(mDetailsInfo.getTitle(), mDetailsInfo.getItemDesc(), mProductId,
                        distanceText(), image[0]);
                mShareDialog.dismiss();
            }

            @Override
            public void wechatCircle() {
                if (mDetailsInfo == null) {
                    ToastUtils.showToast(mContext, "暂时无法分享");
                    return;
                }
                shareWechat(mDetailsInfo.getTitle(), mDetailsInfo.getItemDesc(), mProductId, distanceText());
                mShareDialog.dismiss();
            }

            @Override
            public void saveImg() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner turns every 4000 ms only while the screen is visible; onPause stops it.
        mDetailsBanner.startTurning(4000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDetailsBanner.stopTurning();
    }

    /**
     * The device id goes along so the server counts one view per device.
     */
    private void getProductDetails() {
        if (StringUtil.isEmpty(mProductId)) {
            ToastUtils.showToast(mContext, "商品不存在");
            finish();
            return;
        }
        mLoading.show();
        JDDataModel.productDetails(mProductId, getPhoneSign(), new ResponseCallback<ProductDetailsInfo>() {
            @Override
            public void onSuccess(ProductDetailsInfo info) {
                // The loading dialog closes before the finishing check, so it never stays up on a
                // screen that is closing.
                if (mLoading.isShowing()) {
                    mLoading.dismiss();
                }
                if (isFinishing()) {
                    return;
                }
                showDetails(info);
            }

            @Override
            public void onFailure(String error) {
                if (mLoading.isShowing()) {
                    mLoading.dismiss();
                }
                // After a failure the bottom bars stay hidden, so the page offers no actions.
                ToastUtils.showToast(mContext, error);
            }
        });
    }

    private void showDetails(ProductDetailsInfo info) {
        // A quote sets its own price and unit; the page and the order show them.
        if (isFromOffer) {
            if (!StringUtil.isEmpty(mOfferPrice)) {
                // The quote is written into info before it is stored, so the order dialog, which
                // receives mDetailsInfo, also shows the quoted price and unit.
                info.setBatchPrice(mOfferPrice);
            }
            if (!StringUtil.isEmpty(mOfferUnit)) {
                info.setBatchUnit(mOfferUnit);
            }
            mOffType.setVisibility(View.VISIBLE);
            // 报价类型 0：地头价 1：上车价
            mOffType.setText(mOfferType == 1 ? "上车价" : "地头价");
        }
        mDetailsInfo = info;
        mBusinessInfo = info.getBusinessInfo();

        mImages.clear();
        if (!StringUtil.isEmpty(info.getImage())) {
            // Entries are trimmed and blanks dropped; for example, " a.jpg, ,b.jpg" gives
            // ["a.jpg", "b.jpg"].
            for (String image : info.getImage().split(",")) {
                if (!StringUtil.isEmpty(image.trim())) {
                    mImages.add(image.trim());
                }
            }
        }
        mDetailsBanner.setPages(mHolderCreator, mImages);
        // The picture list gets the same entries in the same order as the banner.
        mImgAdapter.addAll(mImages);

        // Dashes in the title are shown as spaces.
        mDetailsTitle.setText(info.getTitle().replace("-", " "));
        mDetailsDatelisting.setText(info.getDateListing());
        mDetailsPrice.setText(info.getBatchPrice());
        String unit = info.getBatchUnit();
        // The unit may come with or without the "元/" prefix. For example, "斤" shows as "元/斤" with
        // "10斤起批", and "元/斤" stays as it is and also gives "10斤起批".
        String bareUnit = unit.replace("元/", "");
        mDetailsUnit.setText(unit.contains("元/") ? unit : "元/" + unit);
        mDetailsNum.setText(info.getBatchNum() + bareUnit + "起批");
        mDetailsSpecifications.setText(info.getSpecifications());
        mAddress.setText(info.getBusinessAddress());
        mBrowseVolume.setText("浏览" + emptyAsZero(info.getSeeNum()) + "次");
        mTotalSales.setText("成交" + emptyAsZero(info.getTotalSalesNum()) + "笔");
        mFreightStatus.setText(info.isFreeShipping() ? "包邮" : "不包邮");
        showEvaluation(info);
        showDistance();
        setCollected(info.getCollect() == 1);
        showVideo(info.getVideo());
        showBusiness();
    }

    private static String emptyAsZero(String number) {
        // For example, null, "" and "null" all show as "0".
        return StringUtil.isEmpty(number) || "null".equals(number) ? "0" : number;
    }

    /**
     * Review count and the share of good reviews (evaluationNum1 good, 2 medium, 3 bad).
     */
    private void showEvaluation(ProductDetailsInfo info) {
        int good = info.getEvaluationNum1();
        int all = good + info.getEvaluationNum2() + info.getEvaluationNum3();
        // The count shown is the separate total field, not the sum of the three grades.
        mEvaluateNum.setText("商品评价(" + info.getMpPoducTEtevaluationNum() + ")");
        if (all > 0) {
            // Integer division rounds down. For example, good 7, medium 2 and bad 1 give 70%; 2
            // good out of 3 gives 66%.
            mEvaluateGrade.setText("好评率" + (good * 100 / all) + "%");
        } else {
            mEvaluateGrade.setText("暂无评价");
        }
    }

    private void showDistance() {
        String distance = distanceText();
        if (StringUtil.isEmpty(distance)) {
            mDistanceTv.setVisibility(View.GONE);
        } else {
            mDistanceTv.setVisibility(View.VISIBLE);
            mDistanceTv.setText("距您" + distance + "km");
        }
    }

    /**
     * The distance the caller passed, or else the one between the product's and the user's
     * position when both are known; "" when neither is available.
     */
    private String distanceText() {
        // Text from the caller wins, but the text "null" is treated as absent.
        if (!StringUtil.isEmpty(mDistance) && !"null".equals(mDistance)) {
            return mDistance;
        }
        // A coordinate of 0 in either position counts as unknown, so nothing is computed then.
        if (mLon == 0 || mLat == 0 || Infomation.p_Longitude == 0 || Infomation.p_Latitude == 0) {
            return "";
        }
        float[] results = new float[1];
        // results[0] holds metres. For example, 12345 m becomes "12.35" km.
        Location.distanceBetween(Infomation.p_Latitude, Infomation.p_Longitude, mLat, mLon, results);
        return String.format("%.2f", results[0] / 1000f);
    }

    private void showVideo(final String video) {
        if (StringUtil.isEmpty(video) || "null".equals(video)) {
            mVideoView.setVisibility(View.GONE);
            return;
        }
        mVideoView.setVisibility(View.VISIBLE);
        // The video address itself is handed to Glide for the preview image.
        Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG + video).into(mVideoThumb);
        mVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Playback is left to whatever installed app handles video; when none can, the
                    // exception is caught and a toast is shown.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(Constant.URLs.BASE_URL_IMG + video), "video/*");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mContext, "无法播放视频");
                }
            }
        });
    }

    /**
     * The seller card, as the shop page shows it, and the bottom bar that fits the seller.
     */
    private void showBusiness() {
        if (mBusinessInfo == null) {
            return;
        }
        BusinessInfo business = mBusinessInfo;
        RequestOptions options = new RequestOptions();
        // The default head shows while loading and when loading fails.
        options.error(R.mipmap.ic_head);
        options.placeholder(R.mipmap.ic_head);
        String head = Constant.URLs.BASE_URL_IMG + business.getImage();
        Glide.with(mContext).load(head).apply(options).into(mCIHeadIv);
        Glide.with(mContext).load(head).apply(options).into(user_icon);
        Glide.with(mContext).load(head).apply(options).into(user_icon2);
        busiUserNameTv.setText(businessName(business));

        // Each badge shows only when its flag is 1; the billing flag also picks the bottom bar
        // below.
        mRealName.setVisibility(business.getIdentityAuthenticationType() == 1 ? View.VISIBLE : View.GONE);
        mCompanyTv.setVisibility(business.getBusinessLicenseType() == 1 ? View.VISIBLE : View.GONE);
        tv_mjd.setVisibility(business.getBilling() == 1 ? View.VISIBLE : View.GONE);
        Utils.setVipBadge(tv_vip, business.getVip());
        if (!StringUtil.isEmpty(business.getUserPositionTypeName()) && !business.getUserPositionTypeName().equals("null")) {
            tv_position.setVisibility(View.VISIBLE);
            tv_position.setText(business.getUserPositionTypeName());
        } else {
            tv_position.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(business.getUserIdentityTypeName()) && !business.getUserIdentityTypeName().equals("null")) {
            tv_personal_type.setVisibility(View.VISIBLE);
            tv_personal_type.setText(business.getUserIdentityTypeName());
        } else {
            tv_personal_type.setVisibility(View.GONE);
        }
        // A positive deposit shows the badge, both deposit rows and the amount; 0 or less hides
        // all of them.
        if (business.getDeposit() > 0) {
            tv_bao.setVisibility(View.VISIBLE);
            ll_bzj.setVisibility(View.VISIBLE);
            ll_bzj2.setVisibility(View.VISIBLE);
            tv_bzj_money.setText("已缴纳保证金" + business.getDeposit() + "元");
        } else {
            tv_bao.setVisibility(View.GONE);
            ll_bzj.setVisibility(View.GONE);
            ll_bzj2.setVisibility(View.GONE);
        }

        // The seller previewing an own product gets no buying bar. Sellers with 开单宝 take
        // orders in the app (bar with the order button); the others only by chat and phone.
        if (isPreview) {
            ll_kt.setVisibility(View.GONE);
            ll_no_kt.setVisibility(View.GONE);
        } else if (business.getBilling() == 1) {
            ll_kt.setVisibility(View.VISIBLE);
            ll_no_kt.setVisibility(View.GONE);
        } else {
            ll_kt.setVisibility(View.GONE);
            ll_no_kt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shop name, else user name, else the masked phone; "未实名" when none can be shown.
     */
    private String businessName(BusinessInfo business) {
        if (!StringUtil.isEmpty(business.getShopName()) && !business.getShopName().equals("null")) {
            return business.getShopName();
        }
        if (!StringUtil.isEmpty(business.getUsername()) && !business.getUsername().equals("null")) {
            return business.getUsername();
        }
        try {
            // Without a shop or user name, the masked phone is shown; if the phone cannot be
            // decrypted or masked, "未实名" is shown instead.
            return CalculateUtils.subStringPhone(plainPhone(business.getPhone()));
        } catch (Exception e) {
            e.printStackTrace();
            return "未实名";
        }
    }

    /**
     * As GCUser.getPhone: an 11-character number is plain, any other value is decrypted.
     */
    private static String plainPhone(String phone) throws Exception {
        return phone != null && phone.length() == 11 ? phone : RSAEncrypt.decryptByPublicKey(phone, PHONE_PUBLIC_KEY);
    }

    private void setCollected(boolean collected) {
        isCollected = collected;
        String text = collected ? "已收藏" : "收藏";
        mCollectionBtn.setText(text);
        mCollectionBtn2.setText(text);
        // Both bottom bars have a collect icon, so both are marked, and the text above stays in
        // step with them.
        iv_collection.setSelected(collected);
        iv_collection2.setSelected(collected);
    }

    private void showImages(int position) {
        // Without pictures there is nothing to open, so the tap is ignored.
        if (mImages.isEmpty()) {
            return;
        }
        Intent intent = new Intent(mContext, ViewPagerActivity.class);
        intent.putStringArrayListExtra(ViewPagerActivity.PHOTO_LIST, mImages);
        intent.putExtra(ViewPagerActivity.IMG_POSITION, position);
        startActivity(intent);
    }

    @OnClick({R.id.ll_go_shop, R.id.ll_go_shop_2, R.id.ll_add_chat, R.id.actionbar_img_left, R.id.ll_collection,
            R.id.ll_collection_2, R.id.chat_ll, R.id.place_order_btn, R.id.evaluate_ll, R.id.call_phone_ll,
            R.id.lookup_shop, R.id.chat_ll2, R.id.call_phone_ll2, R.id.share_wxmini_program,
            R.id.call_phone_latest_price})
    public void onClick(View view) {
        // Paired ids such as ll_collection and ll_collection_2 fall through to the same action, so
        // both bars behave alike.
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.share_wxmini_program:
                mShareDialog.show();
                break;
            case R.id.evaluate_ll:
                Intent evaluate = new Intent(mContext, EvaluateManagerActivity.class);
                evaluate.putExtra("product_id", mProductId);
                startActivity(evaluate);
                break;
            case R.id.ll_go_shop:
            case R.id.ll_go_shop_2:
            case R.id.lookup_shop:
                // A tap before the seller has loaded does nothing.
                if (mBusinessInfo == null) {
                    return;
                }
                Intent shop = new Intent(mContext, ShopActivity.class);
                shop.putExtra("business_info", mBusinessInfo);
                startActivity(shop);
                break;
            case R.id.ll_collection:
            case R.id.ll_collection_2:
                if (checkLogin()) {
                    collection();
                }
                break;
            case R.id.chat_ll:
            case R.id.chat_ll2:
            case R.id.ll_add_chat:
                if (checkLogin()) {
                    goChat();
                }
                break;
            case R.id.call_phone_ll:
            case R.id.call_phone_ll2:
            case R.id.call_phone_latest_price:
                if (checkLogin()) {
                    callBusiness();
                }
                break;
            case R.id.place_order_btn:
                if (checkLogin()) {
                    placeOrder();
                }
                break;
        }
    }

    private boolean checkLogin() {
        if (User.getUser().isLogin()) {
            return true;
        }
        // When not logged in, the login screen opens and the tapped action is dropped; it is not
        // retried after the login.
        startActivity(new Intent(mContext, LoginActivity.class));
        return false;
    }

    private boolean isOwnProduct() {
        // Compares the seller's id with the logged-in user's id; the result is false until the
        // seller has loaded.
        return mBusinessInfo != null && mBusinessInfo.getId().equals(User.getUser().getUserId());
    }

    /**
     * 0 collects, 1 takes the product out of the favourites.
     */
    private void collection() {
        if (mDetailsInfo == null) {
            return;
        }
        // The wanted state is the opposite of the shown one, and the page changes only after the
        // server accepts it.
        final boolean collect = !isCollected;
        JDDataModel.collection(collect ? 0 : 1, mProductId, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                setCollected(collect);
                ToastUtils.showToast(mContext, collect ? "收藏成功" : "已取消收藏");
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(mContext, error);
            }
        });
    }

    private void goChat() {
        if (mBusinessInfo == null) {
            return;
        }
        if (isOwnProduct()) {
            ToastUtils.showToast(mContext, "不能跟自己聊天");
            return;
        }
        Intent intent = new Intent(mContext, ChatMainActivity.class);
        intent.putExtra("user_id", mBusinessInfo.getId());
        startActivity(intent);
    }

    /**
     * The seller's number is offered only when the seller allows calls.
     */
    private void callBusiness() {
        if (mBusinessInfo == null) {
            return;
        }
        JDDataModel.isAllowCalls(mBusinessInfo.getId(), new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean allowed) {
                // A reply that arrives after the screen began finishing is ignored.
                if (isFinishing()) {
                    return;
                }
                // A null reply counts as not allowed.
                if (allowed == null || !allowed) {
                    ToastUtils.showToast(mContext, "对方未开放电话联系");
                    return;
                }
                final String phone;
                try {
                    // The decrypted number is captured for the dialog, so the call uses the plain
                    // number.
                    phone = plainPhone(mBusinessInfo.getPhone());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mContext, "暂无联系电话");
                    return;
                }
                final CallPhoneDialog dialog = new CallPhoneDialog();
                dialog.setOnclickLister(new CallPhoneDialog.MyOnclickLister() {
                    @Override
                    public void TakePhone() {
                        callPhone(phone);
                    }

                    @Override
                    public void Cancel() {
                    }
                });
                dialog.show(getSupportFragmentManager(), "call_phone_dialog");
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(mContext, error);
            }
        });
    }

    /**
     * The order sheet: quantity (fixed when ordering a quote), message and delivery address.
     */
    private void placeOrder() {
        if (mDetailsInfo == null) {
            return;
        }
        if (isOwnProduct()) {
            ToastUtils.showToast(mContext, "不能购买自己的商品");
            return;
        }
        // Each new sheet starts without an address, so one picked for an earlier sheet is not
        // reused unseen.
        mAddressId = "";
        mPlaceOrderDialog = new PlaceOrderDialog(mContext);
        // In quote mode the dialog gets mode 1 and the quoted quantity; otherwise it gets 0 and 0.
        mPlaceOrderDialog.setOnActionSheetListener(mDetailsInfo, isFromOffer ? 1 : 0, isFromOffer ? mOfferNum : 0,
                new PlaceOrderDialog.PlaceOrderListener() {
                    @Override
                    public void onPlaceOrder(String quantity, String buyerMsg, String address, String order_amount) {
                        // Only the quantity and the message are used here; the address comes from
                        // mAddressId, and the dialog's address text and amount are not sent.
                        submitOrder(quantity, buyerMsg);
                    }

                    @Override
                    public void onAddressClickListener(View v) {
                        Intent intent = new Intent(mContext, CollectgoodsAddressActivity.class);
                        // Type 11 makes the address list return the tapped address.
                        intent.putExtra("type", 11);
                        startActivityForResult(intent, REQUEST_ADDRESS);
                    }
                });
        mPlaceOrderDialog.show();
    }

    private void submitOrder(String quantity, String buyerMsg) {
        int num;
        try {
            // Text that is not a whole number, such as "2.5" or an empty field, stops with the
            // same prompt as a quantity of 0.
            num = Integer.parseInt(quantity.trim());
        } catch (Exception e) {
            ToastUtils.showToast(mContext, "请输入购买数量");
            return;
        }
        if (num <= 0) {
            ToastUtils.showToast(mContext, "请输入购买数量");
            return;
        }
        // The minimum batch applies only outside quote mode. For example, with a batch of 10, an
        // order for 8 is refused and 10 goes through.
        if (!isFromOffer && num < mDetailsInfo.getBatchNum()) {
            ToastUtils.showToast(mContext, "购买数量不能低于起批量" + mDetailsInfo.getBatchNum());
            return;
        }
        if (StringUtil.isEmpty(mAddressId)) {
            ToastUtils.showToast(mContext, "请选择收货地址");
            return;
        }
        mLoading.show();
        // Outside quote mode mSupplyId and mOfferPrice were never set and are sent as null, with
        // mode 0.
        JDDataModel.goPlaceOrder(mProductId, mAddressId, "", buyerMsg, String.valueOf(num), isFromOffer ? 1 : 0,
                mSupplyId, mOfferPrice, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String orderId) {
                        if (mLoading.isShowing()) {
                            mLoading.dismiss();
                        }
                        // The sheet closes only on success; after a failure it stays open with its
                        // input.
                        if (mPlaceOrderDialog != null) {
                            mPlaceOrderDialog.dismiss();
                        }
                        ToastUtils.showToast(mContext, "下单成功，请等待卖家确认");
                        Intent intent = new Intent(mContext, OrderScheduleActivity.class);
                        intent.putExtra("order_id", orderId);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mLoading.isShowing()) {
                            mLoading.dismiss();
                        }
                        ToastUtils.showToast(mContext, error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result leaves mAddressId as it was.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            mAddressId = data.getStringExtra("address_id");
            if (mPlaceOrderDialog != null) {
                mPlaceOrderDialog.setAddress(data.getStringExtra("address_str"));
            }
        }
    }

    //分享小程序
    private void shareWxMiniProgram(String title, String description, String pid, String distance, String imagurl) {
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "https://www.shop.example/"; // 兼容低版本的网页链接
        // 正式版:0，测试版:1，体验版:2; other values fall back to release.
        if (CalculateUtils.mMiniprogramType == 1) {
            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_TEST;
        } else if (CalculateUtils.mMiniprogramType == 2) {
            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        } else {
            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        }
        miniProgramObject.userName = CalculateUtils.ORIGINAL_ID;     // 小程序原始id
        // The mini-program path carries the product id and the distance text, which may be "".
        miniProgramObject.path = "/pages/subPages/detail/detail?pid=" + pid + "&distance=" + distance;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = "您的朋友分享了" + title;
        msg.description = description;
        // Sending happens in getThumb after the download; if the download fails, nothing is sent.
        getThumb(msg, imagurl);
    }

    /**
     * 发送给微信好友, once the product picture has been downloaded as the thumbnail.
     */
    private void getThumb(final WXMediaMessage msg, String url) {
        Log.i("ProductDetailsActivity", "url === " + url);
        getImage(Constant.URLs.BASE_URL_IMG + url, new HttpCallBackListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                // This runs on the download thread and compresses the thumbnail at full JPEG
                // quality into the message.
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                msg.thumbData = output.toByteArray();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction id.
                req.transaction = System.currentTimeMillis() + "";
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(ProductDetailsActivity.this, "YOUR_WECHAT_APP_ID");
                iwxapi.sendReq(req);
            }

            @Override
            public void onError(Exception e) {
                Log.e("ProductDetails", "on Error === " + e.toString());
                // onError arrives on the download thread, so the toast is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "分享失败！");
                    }
                });
            }
        });
    }

    /**
     * Downloads a picture on a new thread and hands a 300x240 thumbnail to the listener on that
     * thread.
     */
    private void getImage(final String path, final HttpCallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(path);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    con.setDoInput(true);
                    con.connect();
                    InputStream in = con.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // decodeStream gives null for data that is not an image; throwing here sends
                    // that case to onError like a network error.
                    if (bitmap == null) {
                        throw new IOException("not a picture: " + path);
                    }
                    Bitmap thumbnail = createBitmapThumbnail(bitmap, false);
                    if (listener != null) {
                        listener.onFinish(thumbnail);
                    }
                } catch (MalformedURLException e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                }
            }
        }).start();
    }

    private Bitmap createBitmapThumbnail(Bitmap bitMap, boolean needRecycle) {
        int THUMB_WIDTH = 300;
        int THUMB_HEIGHT = 240;
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        Matrix matrix = new Matrix();
        // The two axes are scaled separately, so the aspect ratio is not kept. For example,
        // 600x480 scales by 0.5 and 0.5, and 1000x500 scales by 0.3 and 0.48; both end at 300x240.
        matrix.postScale((float) THUMB_WIDTH / width, (float) THUMB_HEIGHT / height);
        Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
        // getImage passes false, so the downloaded bitmap is left to the garbage collector.
        if (needRecycle) {
            bitMap.recycle();
        }
        return newBitMap;
    }

    /**
     * 发送给朋友圈: a web page of the product.
     */
    private void shareWechat(String title, String info, String pid, String distance) {
        Platform.ShareParams sp = new Platform.ShareParams();
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        sp.setImageData(mBitmap);
        sp.setTitle(title);
        sp.setText(info);
        sp.setShareType(4);
        // The shared web page lives on the image host and gets the product id and the distance
        // text.
        sp.setUrl(Constant.URLs.BASE_URL_IMG + "qpf_detail/detail.html?pid=" + pid + "&distance=" + distance);
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        // The listener is a field, so the same callbacks serve every moments share from this
        // screen.
        wechat.setPlatformActionListener(paListener);
        wechat.share(sp);
    }

    private final PlatformActionListener paListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // The toast is posted to the UI thread so it works whichever thread ShareSDK calls
            // back on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(mContext, "分享成功");
                }
            });
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.i("ProductDetails", "share onError");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.i("ProductDetails", "share onCancel");
        }
    };

    /**
     * One banner page: a product picture, relative to the image host.
     */
    private static class ImageHolder implements Holder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // The holder keeps this view; updateUI loads each page's picture into it.
            mImageView = new ImageView(context);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return mImageView;
        }

        @Override
        public void updateUI(Context context, int position, String data) {
            RequestOptions options = new RequestOptions();
            // The chat library's error icon serves both as placeholder and as error image.
            options.error(com.go.chatlib.R.mipmap.icon_error);
            options.placeholder(com.go.chatlib.R.mipmap.icon_error);
            Glide.with(context).load(Constant.URLs.BASE_URL_IMG + data).apply(options).into(mImageView);
        }
    }
}
