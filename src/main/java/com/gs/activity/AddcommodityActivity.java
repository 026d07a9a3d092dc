/*
 * Runs the screen for publishing a new product (launch extra addcom_type 1) or editing an existing
 * one (type 2), filling its fields from a category or from a product record passed in the launch
 * Intent. Each field is edited in a child screen started for a result, and onActivityResult writes
 * the returned values into the views and into the price, batch, unit, freight and location fields.
 * On submit, commitData checks the texts, copies them into a CommodityItemInfo and starts a chain
 * of uploads: an optional video is transcoded and uploaded first, then new local photos are
 * compressed, uploaded together and joined into a comma list, and only then is the product record
 * sent. Photo and video actions first ask for the camera and storage permissions and remember
 * which action asked, so it can resume once all are granted. Listing status changes go through
 * updateStatus, which hands the new status code back to the calling screen.
 */
package com.gs.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.info.EventbusInfo;
import com.renvalor.model.info.GategoryListInfo2;
import com.renvalor.model.info.LocationInfo;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.models.LocationCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.updataapp.FileUtil;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.ImgUtil;
import com.renvalor.utils.StringUtil;
import com.gs.adapter.PhotoAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.RecyclerItemClickListener;
import com.gs.fragment.EditBottomDialog;
import com.gs.fragment.VideoChoiceDialogFragment;
import com.gs.util.JDDialog;
import com.gs.util.LoadingProgress;
import com.gs.util.SpacesItemDecoration;
import com.gs.util.TimePickerDialog;
import com.gs.util.ToastUtils;
import com.gs.widget.BugVipDialog;
import com.gs.widget.FillPersonalInfoDialog;
import com.otaliastudios.transcoder.Transcoder;
import com.otaliastudios.transcoder.TranscoderListener;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lhl.com.pplibrary.PhotoPicker;
import lhl.com.pplibrary.PhotoPreview;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改商品/添加商品
 */

public class AddcommodityActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface, VideoChoiceDialogFragment.VideoChoiceListener {
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(R.id.commodity_recycle)
    RecyclerView mCommodityRecyclerView;
    @BindView(R.id.parent_title)
    TextView mParentTitle;
    @BindView(R.id.comm_title)
    TextView mCommTitle;
    @BindView(R.id.product_speci_tv)
    TextView mProductSpeciTv;
    @BindView(R.id.product_price_tv)
    TextView mProductPriceTv;
    @BindView(R.id.product_batch_tv)
    TextView mProductBatchTv;
    @BindView(R.id.supply_commodity_time)
    TextView mSupplyCommodityTime;
    @BindView(R.id.addres_tv)
    TextView mAddresTv;
    @BindView(R.id.product_feature_tv)
    TextView mProductFeature;
    @BindView(R.id.supply_num)
    EditText mSupplyNum;
    @BindView(R.id.unit)
    TextView mUnitTv;
    @BindView(R.id.freight_tv)
    TextView mFreightTv;
    //修改按钮
    @BindView(R.id.alter_btn)
    Button mAlterBtn;
    /**
     * Edit-mode button row; initView hides it for adds and shows mCommitLl instead, and the
     * reverse in edit mode.
     */
    @BindView(R.id.alter_ll)
    LinearLayout mAlterLl;
    //提交布局
    @BindView(R.id.commit_ll)
    LinearLayout mCommitLl;
    //上架下架商品
    @BindView(R.id.lower_goods_btn)
    Button mLowerGoodsBtn;
    //预览或删除商品
    @BindView(R.id.delete_goods_btn)
    Button mDeleteGoodsBtn;
    @BindView(R.id.preview_btn)
    Button mPreviewBtn;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;

    /**
     * Mirrors isClearanceChecked by swapping between the hs_selected and hs_no_selected drawables
     * each time the flag is set or toggled.
     */
    @BindView(R.id.clearance_check_iv)
    ImageView mClearanceCheckIv;
    @BindView(R.id.clearance_layout)
    LinearLayout mClearanceLayout;

    /**
     * Serves both as the add-video button and as the thumbnail of the chosen or existing video;
     * the code makes delete_video_iv visible whenever a thumbnail is put here, and hides it when
     * the add icon is restored.
     */
    @BindView(R.id.add_video_iv)
    ImageView add_video_iv;
    @BindView(R.id.delete_video_iv)
    ImageView delete_video_iv;
    //请求码
    private static final int REQUESTCODE_SPEC = 11;
    /**
     * Request codes for the child screens; the switch at the end of onActivityResult routes each
     * returned Intent by these values, while photo picker and preview results arrive under 233 and
     * 666 and video results under 17 and 18.
     */
    private static final int REQUESTCODE_FEATURE = 12;
    private static final int REQUESTCODE_PRICE = 13;
    private static final int REQUESTCODE_SUPPLYTIME = 14;
    private static final int REQUESTCODE_ADDRESS = 15;
    private static final int REQUESTCODE_FREIGHT = 16;
    private static final int SELECT_PHOTOS = 15;

    // 视频相关
    private static final int REQUESTCODE_VIDEO_PICK = 17;
    private static final int REQUESTCODE_VIDEO_CAPTURE = 18;

    private TimePickerDialog mTimePickerDialog;
    private String mUnit;
    /**
     * Price, batch size and unit as plain strings, filled from the price screen or seeded from the
     * record in edit mode. commitData parses pPrice with Double.parseDouble. Its price text check
     * passes only after one of these two sources has filled the price view, and at that point
     * pPrice has been filled too.
     */
    private String pPrice;
    private String pBatch;
    private Context mContext = this;
    private ArrayList<LocationCode> mLocationCode;
    private CommodityItemInfo commodityInfo;
    /**
     * Image paths of the edited product, split from its comma list. The first photo pick merges
     * them into selectedPhotos and then clears this list, so later picks allow the full 15 again.
     * In add mode it stays empty.
     */
    private ArrayList<String> mOnlineList;
    /**
     * Product number made once in initView by ImgUtil. Add mode sends it with uploads and the
     * record, while edit mode uses the record's own number for uploads. commitData rejects an
     * empty value in either mode.
     */
    private String productNo;
    private GategoryListInfo2 mGategoryListInfos;
    private LoadingProgress mLoading;
    /**
     * Working photo list shown after any pick or preview. An entry that starts with "user" is
     * treated as an already uploaded server path and kept as is; any other entry is a local file
     * that is compressed and uploaded.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private EditBottomDialog editBottomDialog;
    /**
     * 添加商品-1  修改商品-2
     */
    private static int commTag = 0;


    /**
     * Comma-joined image paths in edit mode. It starts as the record's stored list and is
     * rewritten whenever the initial adapter reports an edit. It is submitted when no new local
     * photos are pending.
     */
    private String mUrlstr = "";
    /**
     * Freight option code, either FREE_SHIPPING or WAIT_DISCUSSED. It is seeded from the record in
     * edit mode and set by the freight screen, and commitData refuses to submit while it is empty.
     */
    private String mFreight = "";

    /**
     * Sent as product type "2" when true and "0" when false. Edit mode starts from the record's
     * type, and add mode starts unchecked.
     */
    private boolean isClearanceChecked = false;

    /**
     * Local file path of a newly picked or recorded video that still has to be uploaded. It is
     * null when nothing is pending, which includes edit mode with only the existing server video.
     */
    private String mVideoPath;

    private volatile boolean isRunning = false;

    // ===== 权限申请相关 =====
    private static final int PERMISSION_PURPOSE_PHOTO = 1;
    private static final int PERMISSION_PURPOSE_VIDEO_CAPTURE = 2;
    private static final int PERMISSION_PURPOSE_VIDEO_PICK = 3;
    /**
     * Holds which action asked for permissions (photo, video capture or video pick), so
     * onRequestPermissionsResult can continue that action. It is reset to 0 after each result with
     * request code 0, whether granted or not.
     */
    private int mPermissionRequestPurpose = 0;

    // 动态权限
    static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_commodity);
        ButterKnife.bind(this);
        // Views must be bound before initView writes to them, and myListener reads photoAdapter,
        // which initView creates.
        initView();
        myListener();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Coordinates sent with the product. In edit mode they start as the record's latitude and
     * longitude. Choosing a new address resets both to 0, and commitData replaces them with the
     * first entry of mLocationCode when that list has more than one entry.
     */
    LocationInfo mLoca = null;
    /**
     * Chooses between the add branch, which needs only the category for its title and the empty
     * photo adapter, and the edit branch, which copies every field of the record into the views
     * and into the fields commitData reads.
     */
    private void initView() {
        compressImageFiles = new ArrayList<>();
        mOnlineList = new ArrayList<>();
        productNo = ImgUtil.getProductNo();
        mTimePickerDialog = new TimePickerDialog(mContext);
        mLoading = new LoadingProgress(this);
        // The mode is read from the launch Intent: 1 means add and 2 means edit. Because commTag
        // is static, the value is shared by every instance of this activity. Any other value
        // leaves photoAdapter null, so initRecycview skips setMAX and sets no adapter.
        commTag = getIntent().getIntExtra("addcom_type", 0);
        Log.i("Addcommodty", "commTag == " + commTag);
        //commTag = 1 添加商品
        if (commTag == 1) {
            mTitle.setText("添加商品");
            mAlterLl.setVisibility(View.GONE);
            mCommitLl.setVisibility(View.VISIBLE);
            // The same extra key carries a GategoryListInfo2 category in add mode and a
            // CommodityItemInfo record in edit mode.
            mGategoryListInfos = getIntent().getParcelableExtra("addcom_data");
            mParentTitle.setText(mGategoryListInfos.getName());
            photoAdapter = getPhotoAdapter(1, selectedPhotos);
            isClearanceChecked = false;
            mClearanceCheckIv.setBackgroundResource(R.mipmap.hs_no_selected);
        } else if (commTag == 2) {
            //commTag = 2 点击编辑按钮获取商品的详情
            mTitle.setText("修改商品");
            mAlterLl.setVisibility(View.VISIBLE);
            mCommitLl.setVisibility(View.GONE);
            commodityInfo = getIntent().getParcelableExtra("addcom_data");
            //显示goodstitle -的前面
            String title = commodityInfo.getTitle();
            // Titles are stored as parent-sub and are split on the dash. For example, "Apple-Fuji"
            // puts Apple in mParentTitle and Fuji in mCommTitle. A title with no dash fills only
            // the parent, and any text after a second dash is not shown.
            String[] goodsTitle = title.split("-");
            mParentTitle.setText(goodsTitle[0]);
            if (goodsTitle.length >= 2) {
                mCommTitle.setText(goodsTitle[1]);
            }
            //规格
            mProductSpeciTv.setText(commodityInfo.getSpecifications());
            //价格
            mProductPriceTv.setText(commodityInfo.getBatchPrice() + "元/" + commodityInfo.getBatchUnit());
            //批量
            mProductBatchTv.setText(commodityInfo.getBatchNum() + commodityInfo.getBatchUnit() + "起");
            //供货时间
            mSupplyCommodityTime.setText(commodityInfo.getDateListing());
            //地址
            mAddresTv.setText(commodityInfo.getBusinessAddress());
            //特色
            mProductFeature.setText(commodityInfo.getItemDesc());
            //库存
            mSupplyNum.setText(commodityInfo.getNum());
            //单位
            mUnitTv.setText(commodityInfo.getBatchUnit());

            // 清货商品（type == 2）默认高亮
            if ("2".equals(commodityInfo.getType())) {
                isClearanceChecked = true;
                mClearanceCheckIv.setBackgroundResource(R.mipmap.hs_selected);
            } else {
                isClearanceChecked = false;
                mClearanceCheckIv.setBackgroundResource(R.mipmap.hs_no_selected);
            }

            // The record's free-shipping flag becomes the freight label and the matching code in
            // mFreight. Because of this, an edit that never opens the freight screen still passes
            // the freight check.
            if (commodityInfo.isFreeShippingStatus() == true) {
                mFreightTv.setText("");
                mFreightTv.setText("包邮");
                mFreight = "FREE_SHIPPING";
            } else {
                mFreightTv.setText("运费待商议");
                mFreight = "WAIT_DISCUSSED";
            }
            //获取价格
            pPrice = commodityInfo.getBatchPrice() + "";
            //获取批次
            pBatch = commodityInfo.getBatchNum();
            //单位
            mUnit = commodityInfo.getBatchUnit();
            //获取上传过图片
            mUrlstr = commodityInfo.getImage();
            // The values seeded just above become what commitData submits when the user changes
            // nothing, so an untouched price, batch or unit is sent back as it was.
            Log.i("AddcommodityActivity", "mUrlstr === " + mUrlstr);
            //拆分图片url
            String[] res = (commodityInfo.getImage()).split("\\,");
            for (int i = 0; i < res.length; i++) {
                mOnlineList.add(res[i]);
            }
            photoAdapter = getPhotoAdapter(2, mOnlineList);

            // 视频缩略图展示（有视频就展示缩略图，否则展示添加按钮）
            if (commodityInfo.getVideo() != null && !commodityInfo.getVideo().isEmpty()) {
                // The existing video is loaded as an image from BASE_URL_IMG plus the stored video
                // path. mVideoPath stays null, so submitting without changes uploads no video.
                Glide.with(mContext)
                        .load(Constant.URLs.BASE_URL_IMG + commodityInfo.getVideo())
                        .into(add_video_iv);
                delete_video_iv.setVisibility(View.VISIBLE);
            } else {
                add_video_iv.setImageResource(R.mipmap.icon_publish_add);
                delete_video_iv.setVisibility(View.GONE);
            }

            //获取当前商品的(1有货，2下架)
            if (commodityInfo.getStatus() == 1) {
                //商品下架
                mLowerGoodsBtn.setText("下架货品");
                //设置修改按钮显示
                mAlterBtn.setVisibility(View.VISIBLE);
            } else if (commodityInfo.getStatus() == 2) {
                //已下架的
                mLowerGoodsBtn.setText("重新上架");
                // Status 1 means listed, so the button offers to remove the product and the edit
                // button is shown. Status 2 means removed, so it offers to relist and the edit
                // button is hidden.
                mAlterBtn.setVisibility(View.GONE);
            }

            // Both branches copy the record's coordinates into mLoca, so an address that is not
            // changed keeps its original position at submit.
            if (commodityInfo.getLon() == 0) {
                //如果地址没有改的话，就是原经纬度
                mLoca = new LocationInfo();
                mLoca.setmLat(commodityInfo.getLat());
                mLoca.setmLng(commodityInfo.getLon());
            } else {
                mLoca = new LocationInfo();
                mLoca.setmLat(commodityInfo.getLat());
                mLoca.setmLng(commodityInfo.getLon());
            }

            // Edit callbacks from this first adapter update mUrlstr. After a new pick,
            // onActivityResult builds a new adapter whose callback updates selectedPhotos instead.
            photoAdapter.setEdit(true);
            /**
             * 获取编辑后的图片
             */
            photoAdapter.setOnEditPhotoListener(new PhotoAdapter.OnEditPhotoListener() {
                @Override
                public void onEditPoto(ArrayList<String> photoPaths) {
                    Log.i("AddcommondityActivity", "photoPaths ==== " + photoPaths.size());
                    StringBuffer urlstr = new StringBuffer();
                    // Joins the adapter's current paths with commas, for example [a, b, c] gives
                    // "a,b,c", and an empty list gives an empty string.
                    for (int i = 0; i < photoPaths.size(); i++) {
                        //第一个
                        if (i == 0) {
                            urlstr.append(photoPaths.get(i));
                        } else {
                            urlstr.append("," + photoPaths.get(i));
                        }

                    }
                    mUrlstr = urlstr.toString();
                }
            });
        }
        initRecycview();
    }

    /**
     * Five columns and at most 15 images.
     */
    private void initRecycview() {
        // Spacing of 2 between grid cells; the decoration is added only once, because
        // initRecycview runs only from initView.
        SpacesItemDecoration mSpacesItemDecoration = new SpacesItemDecoration(2);
        if (photoAdapter != null) {
            photoAdapter.setMAX(15);
        }
        // Five columns in a vertical staggered grid, so 15 photos fill three rows.
        mCommodityRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mCommodityRecyclerView.setAdapter(photoAdapter);
        mCommodityRecyclerView.addItemDecoration(mSpacesItemDecoration);

    }


    /**
     * 获取PhotoAdapter实例对象
     *
     * @param status
     * @param selectedPhotos
     * @return
     */
    private PhotoAdapter getPhotoAdapter(int status, ArrayList<String> selectedPhotos) {
        // Status 1 is used for add mode and for every list rebuilt after a pick or preview; status
        // 2 is used only for edit mode's initial server list.
        return new PhotoAdapter(this, status, selectedPhotos);
    }

    private void myListener() {
        //上传图片监听
        mCommodityRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onItemClick(View view, int position) {
                // Items of view type 1 open the photo picker, after a permission check. Any other
                // item opens the preview at that position.
                if (photoAdapter.getItemViewType(position) == 1) {
                    mPermissionRequestPurpose = PERMISSION_PURPOSE_PHOTO;
                    //如果没有权限就请求权限
                    if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                        requestPermissionWithDialog("将申请相机或存储权限用于拍照或上传图片");
                    } else {
                        Log.i("Addcommodity", "mOnlineList ==== " + mOnlineList.size());
                        // Picker limit is what remains of 15. For example, 4 server images leave
                        // 15 - 4 = 11. Add mode, and edit mode after a merge, have an empty
                        // mOnlineList and so allow 15.
                        int count = 15 - mOnlineList.size();
                        setAddPicker(count, selectedPhotos);
                    }

                } else {
                    // Preview works only on selectedPhotos, so in edit mode, before any pick,
                    // tapping a server image does nothing.
                    if (selectedPhotos.isEmpty()) {
                        return;
                    }
                    setSelectPicker(selectedPhotos, position);
                }
            }
        }));
    }

    // ====== 统一处理权限申请结果 ======
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 matches the requestPermissions call in requestPermissionWithDialog, the only
        // place this screen asks for permissions.
        if (requestCode == 0) {
            if (hasAllPermissionsGranted(grantResults)) {
                // Continues the remembered action. Unlike the direct path, the photo case uses a
                // limit of 15 rather than 15 minus the server image count.
                switch (mPermissionRequestPurpose) {
                    case PERMISSION_PURPOSE_PHOTO:
                        // 继续相册选择
                        setAddPicker(15, selectedPhotos);
                        break;
                    case PERMISSION_PURPOSE_VIDEO_CAPTURE:
                        startVideoCapture();
                        break;
                    case PERMISSION_PURPOSE_VIDEO_PICK:
                        startVideoPick();
                        break;
                    default:
                        break;
                }
            } else {
                showPermissionDialog(mContext, false);
            }
            mPermissionRequestPurpose = 0;
        }
    }

    /**
     * Returns false as soon as one result is denied. An empty results array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int r : grantResults) {
            if (r == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    @OnClick({R.id.actionbar_img_left, R.id.add_video_iv, R.id.delete_video_iv, R.id.clearance_layout,
            R.id.commit_btn, R.id.alter_btn, R.id.lower_goods_btn,
            R.id.delete_goods_btn, R.id.preview_btn, R.id.product_speci_tv, R.id.product_price_tv,
            R.id.product_batch_tv, R.id.supply_commodity_time, R.id.addres_tv, R.id.product_feature_tv,
            R.id.freight_tv})
    public void onClick(View view) {
        // One Intent is shared by all branches; only the branches that open a child screen fill it
        // in.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.clearance_layout:
                // VIP 拦截
                if (User.getUser().getVip() != 2 && User.getUser().getVip() != 3) {
                    // Only VIP levels 2 and 3 may toggle clearance. Other users get an upgrade
                    // dialog that can open the VIP screen with tier 1 preselected, and the flag is
                    // left unchanged.
                    BugVipDialog bugVipDialog = new BugVipDialog(mContext);
                    bugVipDialog.setContent("开通黄金会员可发布清货商品");
                    bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            Intent intentVip = new Intent();
                            intentVip.setClass(mContext, VipImageActivity.class);
                            intentVip.putExtra("defaultSelectTier", 1);
                            startActivity(intentVip);
                            bugVipDialog.doDismiss();
                        }
                    });
                    bugVipDialog.show();
                    break;
                }

                // 切换状态
                isClearanceChecked = !isClearanceChecked;
                // Flips the flag and swaps the check image so the two always agree.
                mClearanceCheckIv.setBackgroundResource(
                        isClearanceChecked ? R.mipmap.hs_selected : R.mipmap.hs_no_selected
                );
                break;
            case R.id.add_video_iv:
                showVideoChoiceDialog();
                break;
            case R.id.delete_video_iv:
                // 删除视频
                mVideoPath = null;
                // Clearing mVideoPath and hiding the delete icon is what commitData checks in edit
                // mode to send an empty video field.
                add_video_iv.setImageResource(R.mipmap.icon_publish_add);
                delete_video_iv.setVisibility(View.GONE);
                break;
            case R.id.commit_btn:
                // Double taps are filtered only on the add submit, because the upload chain it
                // starts is asynchronous.
                if (CalculateUtils.isDoubleClick()) return;
                // Add mode passes the category id as both the product id and the category id, the
                // current user as the business, status 1, and the generated productNo.
                commitData(mGategoryListInfos.getId(), User.getUser().getUserId(), mGategoryListInfos.getId(), 1, productNo);
                break;
            //修改商品提交数据
            case R.id.alter_btn:
                // Edit mode keeps the record's own ids and product number and submits with status
                // 1.
                commitData(commodityInfo.getId(), commodityInfo.getBusinessId(), commodityInfo.getCid(), 1, commodityInfo.getProductNo());
                break;
            //下架上架商品
            case R.id.lower_goods_btn:
                // Status 1 is sent as 2 (remove) and status 2 as 1 (relist). Any other status
                // sends nothing.
                if (commodityInfo.getStatus() == 1) {
                    updateStatus(commodityInfo.getId(), 2);
                } else if (commodityInfo.getStatus() == 2) {
                    updateStatus(commodityInfo.getId(), 1);
                }
                break;
            //删除商品
            case R.id.delete_goods_btn:
                JDDialog jDialog = new JDDialog(this);
                jDialog.setMessage("确认删除该货品吗？")
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Code 3 is sent only after the user confirms the dialog.
                                // updateStatus then finishes the screen on success.
                                updateStatus(commodityInfo.getId(), 3);
                                jDialog.dismiss();
                            }
                        })
                        .setLeftButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jDialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.preview_btn:
                // Preview opens the product details screen with the record's id, coordinates and
                // distance, so it shows the saved record and not unsaved edits.
                intent.setClass(mContext, ProductDetailsActivity.class);
                intent.putExtra("ProductID", commodityInfo.getId());
                intent.putExtra("lon", commodityInfo.getLon());
                intent.putExtra("lat", commodityInfo.getLat());
                intent.putExtra("distance", commodityInfo.getDistance());
                startActivity(intent);
                break;
            //规格
            case R.id.product_speci_tv:
                String product_speci = mProductSpeciTv.getText().toString();
                intent.setClass(mContext, SpecReturnActivity.class);
                intent.putExtra("a_type", "1");
                intent.putExtra("a_product", product_speci);
                startActivityForResult(intent, REQUESTCODE_SPEC);
                break;
            //批量和价格
            case R.id.product_price_tv:
            case R.id.product_batch_tv:
                // Price and batch share one editor screen, because both come back together under
                // REQUESTCODE_PRICE.
                intent.setClass(mContext, PriceReturnActivity.class);

                //判断从哪一个界面传递过来的
                if (commTag == 1) {
                    // Add mode passes only the category's typeLayer. Edit mode also passes the
                    // batch, price and unit as stored in the record.
                    intent.putExtra("type_layer", mGategoryListInfos.getTypeLayer());
                } else if (commTag == 2) {

                    if (commodityInfo != null) {
                        //获取从商品详情过来的数据
                        String priceBatch = commodityInfo.getBatchNum();
                        String priceP = commodityInfo.getBatchPrice() + "";
                        String unit = commodityInfo.getBatchUnit();

                        // These come from the record as it was opened, not from pPrice, pBatch or
                        // mUnit after a change made in this session.
                        intent.putExtra("add_batch", priceBatch);
                        intent.putExtra("add_price", priceP);
                        intent.putExtra("add_unit", unit);
                        intent.putExtra("type_layer", commodityInfo.getTypeLayer());
                    }
                }

                startActivityForResult(intent, REQUESTCODE_PRICE);
                break;
            case R.id.supply_commodity_time:
                intent.setClass(mContext, SupplyTimeReturnActivity.class);
                startActivityForResult(intent, REQUESTCODE_SUPPLYTIME);
                break;
            case R.id.addres_tv:
                intent.setClass(mContext, AddressActivity.class);
                startActivityForResult(intent, REQUESTCODE_ADDRESS);
                break;
            case R.id.product_feature_tv:
                String product_feature = mProductFeature.getText().toString();
                intent.setClass(mContext, SpecReturnActivity.class);
                intent.putExtra("a_type", "2");
                intent.putExtra("a_feature", product_feature);
                startActivityForResult(intent, REQUESTCODE_FEATURE);
                break;
            case R.id.freight_tv:
                intent.setClass(mContext, FreightActivity.class);
                startActivityForResult(intent, REQUESTCODE_FREIGHT);
                break;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, so the fields keep their previous
        // values.
        if (resultCode == RESULT_OK) {
            // 图片选择或预览
            if (requestCode == 233 || requestCode == 666) {
                //获取图片
                ArrayList<String> photo = null;
                // Requests 233 and 666 are the picker and preview results of the photo library.
                // Both return the chosen paths under SELECTED_PHOTOS.
                if (data != null) {
                    photo = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }

                //最后返回的图片
                selectedPhotos.clear();
                // Built fresh so that selectedPhotos can be cleared first and then refilled in one
                // step.
                List<String> selectPhoto = new ArrayList<>();

                // After a fresh pick in edit mode, the server paths come first and the picked ones
                // follow, with duplicates removed. For example, [u1, u2] and [u2, p1] become [u1,
                // u2, p1]. Preview results (666) and add mode simply take the returned list.
                if (commTag == 2 && mUrlstr != null && requestCode != 666) {
                    //拼接集合
                    selectPhoto = Stream.of(mOnlineList, photo)
                            .flatMap(Collection::stream)
                            .distinct()
                            .collect(Collectors.toList());
                    mOnlineList.clear();
                } else {
                    selectPhoto.addAll(photo);
                }

                if (selectPhoto != null) selectedPhotos.addAll(selectPhoto);

                // A new status-1 adapter replaces the old one. Its edit callback writes to
                // selectedPhotos, which commitData uploads from from now on, instead of to
                // mUrlstr.
                photoAdapter = getPhotoAdapter(1, selectedPhotos);
                photoAdapter.setEdit(true);
                photoAdapter.setOnEditPhotoListener(new PhotoAdapter.OnEditPhotoListener() {
                    @Override
                    public void onEditPoto(ArrayList<String> photoPaths) {
                        //刷新显示的图片list

                        selectedPhotos.clear();
                        selectedPhotos.addAll(photoPaths);
                    }
                });
                photoAdapter.setMAX(15);
                mCommodityRecyclerView.setAdapter(photoAdapter);
            }

            // 视频选择（相册）
            if (requestCode == REQUESTCODE_VIDEO_PICK && data != null) {
                // A result with no Uri leaves the previous video state untouched.
                Uri uri = data.getData();
                if (uri == null) return;

                // The limit is checked on the measured duration. For example, 30 900 ms passes and
                // 31 000 ms is rejected. A duration that cannot be read counts as 0 and passes.
                if (getVideoDurationMs(AddcommodityActivity.this, uri) >= MAX_VIDEO_MS) {
                    ToastUtils.showToast(mContext, "请选择30秒以内的视频");
                    mVideoPath = null;
                    add_video_iv.setImageResource(R.mipmap.icon_publish_add);
                    delete_video_iv.setVisibility(View.GONE);
                    return;
                }

                // 尝试获取可用的文件路径：优先获取原始路径，否则把内容复制到私有目录并使用该路径
                mVideoPath = getRealVideoPathCompat(uri);
                // A thumbnail is first made from the file path. A path that is null or cannot be
                // decoded leaves thumb null for the Uri-based fallback.
                Bitmap thumb = null;
                if (mVideoPath != null) {
                    thumb = ThumbnailUtils.createVideoThumbnail(mVideoPath, MediaStore.Images.Thumbnails.MINI_KIND);
                }
                // The fallback reads the first frame straight from the Uri. If this also fails,
                // mVideoPath may still be set while the add icon and hidden delete icon stay as
                // they were.
                if (thumb == null) {
                    // fallback：用 MediaMetadataRetriever 从 Uri 抽帧
                    thumb = createThumbnailFromUri(AddcommodityActivity.this, uri);
                }
                if (thumb != null) {
                    add_video_iv.setImageBitmap(thumb);
                    delete_video_iv.setVisibility(View.VISIBLE);
                }
            }

            // 视频拍摄（相机）
            if (requestCode == REQUESTCODE_VIDEO_CAPTURE && data != null) {
                // The camera result follows the same steps as the gallery pick: duration check,
                // path, then thumbnail.
                Uri uri = data.getData();

                if (uri == null) {
                    return;
                }

                // EXTRA_DURATION_LIMIT asks the camera for 30 s. The measured length may run
                // slightly over, and that still passes under the 31 000 ms limit.
                if (getVideoDurationMs(AddcommodityActivity.this, uri) >= MAX_VIDEO_MS) {
                    ToastUtils.showToast(mContext, "拍摄视频超过30秒，请重拍");
                    mVideoPath = null;
                    add_video_iv.setImageResource(R.mipmap.icon_publish_add);
                    delete_video_iv.setVisibility(View.GONE);
                    return;
                }

                // The captured Uri is turned into a file path the same way, copying it into app
                // storage when the provider gives no readable path.
                mVideoPath = getRealVideoPathCompat(uri);
                Bitmap thumb = null;
                if (mVideoPath != null) {
                    thumb = ThumbnailUtils.createVideoThumbnail(mVideoPath, MediaStore.Images.Thumbnails.MINI_KIND);
                }
                if (thumb == null) {
                    // fallback：用 MediaMetadataRetriever 从 Uri 抽帧
                    thumb = createThumbnailFromUri(AddcommodityActivity.this, uri);
                }

                if (thumb != null) {
                    add_video_iv.setImageBitmap(thumb);
                    delete_video_iv.setVisibility(View.VISIBLE);
                }
            }





            // Photo and video request codes match none of these cases, so they pass through this
            // switch untouched.
            switch (requestCode) {
                //规格返回结果处理
                case REQUESTCODE_SPEC:
                    String spec_et = data.getStringExtra("info_et");
                    mProductSpeciTv.setText(spec_et);
                    break;
                case REQUESTCODE_FEATURE:
                    String feature_et = data.getStringExtra("info_et");
                    mProductFeature.setText(feature_et);
                    break;
                //价格返回结果处理
                case REQUESTCODE_PRICE:
                    pPrice = data.getStringExtra("p_price");
                    pBatch = data.getStringExtra("p_batch");
                    mUnit = data.getStringExtra("p_unit");

                    mProductPriceTv.setText(pPrice + "元/" + mUnit);
                    mProductBatchTv.setText(pBatch + mUnit + "起");
                    //显示库存单位
                    mUnitTv.setText(mUnit);
                    break;
                case REQUESTCODE_SUPPLYTIME:
                    //供货时间
                    String supply_name = data.getStringExtra("supply_name");
                    //判断是直接返回供货时间
                    if (supply_name.equals("即将上市")) {
                        // An upcoming supply date comes back as a month and a third of the month:
                        // slot 0, 1 or 2 maps to the early, middle or late third. For example,
                        // month 6 and slot 1 give 6月中旬.
                        int supply_month = data.getIntExtra("supply_month", -1);
                        int supply_daySlot = data.getIntExtra("supply_daySlot", -1);
                        String daySlot = "";
                        if (supply_daySlot == 0) {
                            daySlot = "上旬";
                        } else if (supply_daySlot == 1) {
                            daySlot = "中旬";
                        } else if (supply_daySlot == 2) {
                            daySlot = "下旬";
                        }

                        // A slot outside 0–2 leaves daySlot empty, so only the month and 月 are
                        // shown.
                        mSupplyCommodityTime.setText(supply_month + "月" + daySlot);

                    } else {
                        //判断新的供货时间
                        mSupplyCommodityTime.setText(supply_name);
                    }
                    break;
                case REQUESTCODE_ADDRESS:
                    mAddresTv.setText(data.getStringExtra("address"));
                    // A new address resets the coordinates to 0,0. commitData sends those unless
                    // mLocationCode supplies a location.
                    mLoca = new LocationInfo();
                    mLoca.setmLat(0);
                    mLoca.setmLng(0);
                    break;
                case REQUESTCODE_FREIGHT:
                    // Only the two known codes update the label. Any other string is still stored
                    // in mFreight and submitted.
                    mFreight = data.getStringExtra("freight_type");
                    if (mFreight.equals("FREE_SHIPPING")) {
                        mFreightTv.setText("包邮");
                    } else if (mFreight.equals("WAIT_DISCUSSED")) {
                        mFreightTv.setText("运费待商议");
                    }
                    break;
            }
        }
    }

    /**
     * 添加图片
     *
     * @param count
     */
    private void setAddPicker(int count, ArrayList<String> selectedPhotos) {
        // The count caps how many photos may be picked, and the current list is passed in as
        // preselected. The camera and preview are turned on, and the result comes back in
        // onActivityResult.
        PhotoPicker.builder()
                .setPhotoCount(count)
                .setShowCamera(true)
                .setPreviewEnabled(true)
                .setSelected(selectedPhotos)
                .start(this);
    }

    private void setSelectPicker(ArrayList<String> photos, int position) {
        // Opens the preview at the tapped position. Its result, under 666, replaces selectedPhotos
        // with the list the preview returns.
        PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(position)
                .start(this);
    }

    // ===== 视频：拍摄/选择 =====
    private static final int MAX_VIDEO_MS = 31_000;

    private void startVideoCapture() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The camera is asked for 30 s, while the check after it allows up to MAX_VIDEO_MS, 31 000
        // ms.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        startActivityForResult(intent, REQUESTCODE_VIDEO_CAPTURE);
    }

    /**
     * Picks from the external video collection. The result's Uri is handled in onActivityResult
     * under REQUESTCODE_VIDEO_PICK.
     */
    private void startVideoPick() {
        //  使用 MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(intent, REQUESTCODE_VIDEO_PICK);
    }

    /**
     * Explains the request first. The system prompt appears only after the user confirms, and
     * cancelling does nothing, so mPermissionRequestPurpose keeps its value until the next result.
     */
    private void requestPermissionWithDialog(String message) {
        BugVipDialog bugVipDialog = new BugVipDialog(mContext);
        bugVipDialog.setTitle("申请权限");
        bugVipDialog.setContent(message);
        bugVipDialog.setCancelText("取消");
        bugVipDialog.setConfirmText("去申请");
        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
            @Override public void onComfirm() {
                // Requests all three permissions with code 0, so onRequestPermissionsResult
                // handles the answer.
                requestPermissions(PERMISSIONS, 0);
            }
        });
        bugVipDialog.setCancelListener(new BugVipDialog.CancelListener() {
            @Override public void onCancel() {

            }
        });
        bugVipDialog.show();
    }

    private void showVideoChoiceDialog() {
        // Videos need VIP level 2 or 3. Other users get the same upgrade dialog as the clearance
        // option and no choice dialog.
        if (User.getUser().getVip() != 2 && User.getUser().getVip() != 3) {
            BugVipDialog bugVipDialog = new BugVipDialog(mContext);
            bugVipDialog.setContent("开通黄金会员可发布商品视频");
            bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                @Override
                public void onComfirm() {
                    Intent it = new Intent();
                    it.setClass(mContext, VipImageActivity.class);
                    it.putExtra("defaultSelectTier", 1);
                    startActivity(it);
                    bugVipDialog.doDismiss();
                }
            });
            bugVipDialog.show();
            return;
        }

        // No purpose is set on this path. A grant from this prompt resumes an action only if
        // mPermissionRequestPurpose was already set by an earlier tap.
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            // 打开底部弹窗前先申请权限
            requestPermissionWithDialog("将申请相机或存储权限用于拍摄或发送视频");
        } else {
            // The dialog calls back onTakeVideo or onChooseFromAlbum, and each of those checks
            // permissions again before starting.
            VideoChoiceDialogFragment dialog = new VideoChoiceDialogFragment();
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        }
    }

    // 拍摄视频回调
    @Override
    public void onTakeVideo() {
        // The purpose is set before checking, so a grant made through the dialog goes on to start
        // the capture.
        mPermissionRequestPurpose = PERMISSION_PURPOSE_VIDEO_CAPTURE;
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            requestPermissionWithDialog("将申请相机或存储权限用于拍摄视频");
        } else {
            startVideoCapture();
        }
    }

    // 选择本地视频回调
    @Override
    public void onChooseFromAlbum() {
        // Same pattern for the gallery: remember the purpose, then ask for permissions or start
        // the pick right away.
        mPermissionRequestPurpose = PERMISSION_PURPOSE_VIDEO_PICK;
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            requestPermissionWithDialog("将申请存储权限用于选择视频");
        } else {
            startVideoPick();
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row. It returns null when the provider returns
     * no cursor or no rows. A provider without that column makes getColumnIndexOrThrow throw
     * IllegalArgumentException out of this method.
     */
    private String getPathFromURI(Uri uri) {
        String[] projection = { MediaStore.Video.Media.DATA };
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    // 返回可用的文件路径：优先返回系统提供的 MediaStore DATA 列路径（若 exists），否则把 Uri 内容复制到 app 私有目录并返回文件路径
    private String getRealVideoPathCompat(Uri uri) {
        // A provider path is used only if the file really exists there. Otherwise the content is
        // copied into app storage.
        String path = getPathFromURI(uri);
        if (path != null && new File(path).exists()) {
            return path;
        }

        // fallback：复制到 app 私有目录
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // App-specific Movies storage is preferred, with internal files as the fallback when
        // external storage is unavailable.
        if (dir == null) dir = getFilesDir();
        String name = queryDisplayName(uri);
        // Only the last path segment of the display name is kept, so a name like a/b.mp4 becomes
        // b.mp4.
        if (name != null) name = new File(name).getName();
        // An empty, "." or ".." name is replaced with picked_ followed by the current millis and
        // .mp4. A file with the same name is overwritten by the copy.
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) name = "picked_" + System.currentTimeMillis() + ".mp4";
        File dest = new File(dir, name);
        boolean ok = copyUriToFile(uri, dest);
        return ok ? dest.getAbsolutePath() : null;
    }

    /**
     * Returns the provider's display name, or null when the query fails, returns no row or lacks
     * the column. Exceptions are swallowed.
     */
    private String queryDisplayName(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{ MediaStore.MediaColumns.DISPLAY_NAME }, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                if (idx != -1) return cursor.getString(idx);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /**
     * Copies the stream fully and returns true. A null stream or any exception during opening,
     * reading or writing returns false. Both streams are closed either way.
     */
    private boolean copyUriToFile(Uri uri, File destFile) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = getContentResolver().openInputStream(uri);
            if (is == null) return false;
            fos = new FileOutputStream(destFile);
            // The content is copied in 8 KB chunks until read returns -1.
            byte[] buffer = new byte[8 * 1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try { if (is != null) is.close(); } catch (IOException ignored) {}
            try { if (fos != null) fos.close(); } catch (IOException ignored) {}
        }
    }

    // fallback：使用 MediaMetadataRetriever 从 Uri 获取第一帧（适合 content:// Uri）
    private Bitmap createThumbnailFromUri(Context ctx, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(ctx, uri);
            // Time 0 is in microseconds and asks for a frame at or near the start of the clip.
            return retriever.getFrameAtTime(0);
        } catch (Exception e) {
            return null;
        } finally {
            try { retriever.release(); } catch (Exception ignored) {}
        }
    }

    // 读取视频时长（毫秒）
    private long getVideoDurationMs(Context ctx, Uri uri) {
        // Returns the duration metadata in milliseconds. A missing value, a parse error or an
        // unreadable source gives 0, which callers treat as within the limit.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(ctx, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null) return 0;
            return Long.parseLong(duration);
        } catch (Exception e) {
            Log.e("AddcommodityActivity", "getVideoDurationMs error: " + e.getMessage());
            return 0;
        } finally {
            try { retriever.release(); } catch (Exception ignored) {}
        }
    }

    /**
     * Collects compressed images for one upload batch. It is cleared before each batch, and
     * uploadPoto starts when its size reaches the batch's file count.
     */
    private ArrayList<File> compressImageFiles;

    @Override
    public void positiveListener() {
        mTimePickerDialog.getHour();
        mTimePickerDialog.getMinute();
    }

    @Override
    public void negativeListener() {

    }

    /**
     * 提交发布的商品信息
     *
     * @param aId        商品id
     * @param bId        商家id
     * @param cid        商品分类id
     * @param type       商品状态
     * @param productNos 商品号
     */
    @SuppressLint("CheckResult")
    private void commitData(String aId, String bId, String cid, int type, String productNos) {

        // Inputs are read from the views as displayed. Price, batch and unit for the record come
        // from pPrice, pBatch and mUnit instead.
        final String spec = mProductSpeciTv.getText().toString();
        final String price = mProductPriceTv.getText().toString();
        final String time = mSupplyCommodityTime.getText().toString();
        final String address = mAddresTv.getText().toString();
        final String feature = mProductFeature.getText().toString();
        final String num = mSupplyNum.getText().toString();
        // For example, parent Apple and sub Fuji give Apple-Fuji. An empty sub title still adds
        // the dash, giving "Apple-".
        final String productName = mParentTitle.getText().toString().trim() + "-" + mCommTitle.getText().toString().trim();


        // Checks run in this order and stop at the first failure with a toast, before the loading
        // dialog is shown. The stock count and the sub title are not checked.
        if (spec.isEmpty()) {
            ToastUtils.showToast(mContext, "请填写货品规格！");
            return;
        }
        if (price.isEmpty()) {
            ToastUtils.showToast(mContext, "请填写货品价格！");
            return;
        }
        if (time.isEmpty()) {
            ToastUtils.showToast(mContext, "请填写货品供货时间！");
            return;
        }
        if (address.isEmpty()) {
            ToastUtils.showToast(mContext, "请填写发货地址！");
            return;
        }
        if (feature.isEmpty()) {
            ToastUtils.showToast(mContext, "请填写货品特色！");
            return;
        }

        // Either a picked list or the edit mode's server list is enough.
        if (selectedPhotos.isEmpty() && mOnlineList.isEmpty()) {
            ToastUtils.showToast(mContext, "商品图片不能为空！");
            return;
        }


        // This checks the generated productNo field, even in edit mode, where uploads use the
        // record's number.
        if (productNo.isEmpty()) {
            ToastUtils.showToast(mContext, "商品号为空！");
            return;
        }
        if (mFreight.isEmpty()) {
            ToastUtils.showToast(mContext, "请设置物流方式！");
            return;
        }

        // From here on, the success and failure callbacks of each upload step dismiss the dialog.
        // A failed image compression only logs, so it leaves the dialog showing.
        if (mLoading != null) mLoading.show();
        // A location list replaces mLoca only when it holds at least two entries, and then its
        // first entry is used.
        if (mLocationCode != null && mLocationCode.size() > 1) {
            mLoca = mLocationCode.get(0).getmLocation();
        }
        // Add mode builds a new record. Edit mode changes the record passed in, so fields not set
        // below keep their loaded values, the server video path among them.
        if (commTag == 1) {
            commodityInfo = new CommodityItemInfo();
        }

        if (mLoca != null) {
            commodityInfo.setLat(mLoca.getmLat());
            commodityInfo.setLon(mLoca.getmLng());
        }
        commodityInfo.setId(aId);
        commodityInfo.setTitle(productName);
        commodityInfo.setBusinessId(bId);
        commodityInfo.setCid(cid);
        commodityInfo.setBusinessAddress(address);
        commodityInfo.setStatus(type);
        commodityInfo.setSpecifications(spec);
        // A non-numeric pPrice would throw NumberFormatException here.
        commodityInfo.setBatchPrice(Double.parseDouble(pPrice));
        commodityInfo.setBatchNum(pBatch);
        commodityInfo.setBatchUnit(mUnit);
        commodityInfo.setProductNo(productNos);
        commodityInfo.setNum(num);
        // Only the exact in-stock text gives supply status 0. Any other text, including an
        // upcoming month, gives 1.
        if (time.equals("现在有货")) {
            commodityInfo.setSupplyStatus(0);
        } else {
            commodityInfo.setSupplyStatus(1);
        }
        commodityInfo.setDateListing(time);
        commodityInfo.setItemDesc(feature);
        commodityInfo.setFreightTemplateEnum(mFreight);
        // 设置商品类型（清货商品 type == 2）
        commodityInfo.setType(isClearanceChecked ? "2" : "0");

        //图片序列化
        if (commTag == 2) {
            // The video field is emptied only when no new video is pending and the delete icon is
            // hidden, which is the case after deleting or for a product without a video. Otherwise
            // the server video stays unless an upload replaces it.
            if (mVideoPath == null && delete_video_iv.getVisibility() == View.GONE) {
                commodityInfo.setVideo("");
            }
            commodityInfo.setImage(mUrlstr);
        }



        // Order of the add flow: the video goes first, and its success callback then handles the
        // photos. Without a video, the photos are compressed and uploaded. Without either, the
        // record is sent directly.
        if (commTag == 1) {
            if (mVideoPath != null && !mVideoPath.isEmpty()) {
                compressAndUploadVideo(productNo, mVideoPath, 1);
            } else if (!selectedPhotos.isEmpty()) {
                compressImageFiles.clear();
                for (String path : selectedPhotos) {
                    // Each file is compressed asynchronously. The total count passed along lets
                    // the last finished compression start the single batch upload.
                    getCompressImageFile(mContext, new File(path), selectedPhotos.size());
                }
            } else {
                uploadComm(commodityInfo, 1);
            }
        }

        if (commTag == 2) {
            if (mVideoPath != null && !mVideoPath.isEmpty()) {
                compressAndUploadVideo(commodityInfo.getProductNo(), mVideoPath, 2);
            } else if (!selectedPhotos.isEmpty()) {
                // Only local files need uploading. If every entry is already a server path, the
                // list is joined with commas and the record is sent right away.
                ArrayList<String> uploadPaths = getLocaPotoList(selectedPhotos);
                if (uploadPaths.isEmpty()) {
                    commodityInfo.setImage(TextUtils.join(",", selectedPhotos));
                    uploadComm(commodityInfo, 2);
                    return;
                }
                compressImageFiles.clear();
                for (String path : uploadPaths) {
                    getCompressImageFile(mContext, new File(path), uploadPaths.size());
                }
            } else {
                // With no new photos, the server list as last edited in mUrlstr is sent.
                commodityInfo.setImage(mUrlstr);
                uploadComm(commodityInfo, 2);
            }
        }
    }


    /**
     * Uploads the compressed files, then builds the final image list: the server paths kept from
     * selectedPhotos come first, then the new URLs. For example, selected [user/a.jpg,
     * /sdcard/b.jpg] with upload result [user/x.jpg] gives "user/a.jpg,user/x.jpg". The record is
     * then sent with c_tag.
     */
    private void uploadPoto(final String productNo, ArrayList<File> objects, final int c_tag) {
        JDDataModel.uploadPotos(productNo, objects, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl data) {
                // The new URLs are comma-joined in the order the server returns them.
                ArrayList<String> potos = data.getURLs();
                //拼接图片url
                StringBuffer urlstr = new StringBuffer();
                for (int i = 0; i < potos.size(); i++) {
                    if (i == 0) {
                        urlstr.append(potos.get(i));
                    } else {
                        urlstr.append("," + potos.get(i));
                    }
                }

                //拼接已上传图片地址
                StringBuffer localPath = new StringBuffer();
                // Each kept server path is followed by a comma, so it joins the new URLs when
                // inserted in front of them.
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    String path = selectedPhotos.get(i);
                    //获取以user开始的图片地址
                    if (path.startsWith("user")) {
                        localPath.append(path + ",");
                    }
                }
                //判断已上传图片不为空
                if (!localPath.toString().isEmpty()) {
                    //插入到第一项
                    urlstr.insert(0, localPath.toString());
                }

                // The image list is final here and replaces whatever the record held before the
                // record is sent.
                Log.i("Addccc", "urlstr.toString() === " + urlstr.toString());
                commodityInfo.setImage(urlstr.toString());
                uploadComm(commodityInfo, c_tag);
            }

            @Override
            public void onFailure(String error) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                Log.i("Addccc", "onFailure=== " + error);
                ToastUtils.showToast(mContext, "图片上传出错,请检查！");
            }
        });

    }


    /**
     * Uploads the single compressed video through the same endpoint as the photos and takes the
     * first returned URL as the video. Then it goes on to the photo step exactly as commitData
     * would for the same mode.
     */
    private void uploadVideo(final String productNo, String videoPath, final int c_tag) {
        java.io.File vid = new java.io.File(videoPath);
        if (!vid.exists()) {
            ToastUtils.showToast(mContext, "视频文件不存在！");
            if (mLoading.isShowing() && mLoading != null) {
                mLoading.dismiss();
            }
            return;
        }
        ArrayList<File> videoFiles = new ArrayList<>();
        videoFiles.add(vid);
        // A missing file has already stopped the method above with a toast and dismissed the
        // dialog.
        JDDataModel.uploadPotos(productNo, videoFiles, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl res) {
                ArrayList<String> urls = res.getURLs();
                if (urls != null && !urls.isEmpty()) {
                    // An empty URL list leaves the record's video field as it was and still goes
                    // on to the photos.
                    String videoUrl = urls.get(0);
                    commodityInfo.setVideo(videoUrl);
                }
                //  视频上传成功后，再上传图片
                if (!selectedPhotos.isEmpty()) {
                    // c_tag 1 compresses every selected photo. c_tag 2 compresses only the local
                    // ones, as in commitData.
                    if (c_tag == 1) {
                        compressImageFiles.clear();
                        for (String path : selectedPhotos) {
                            getCompressImageFile(mContext, new File(path), selectedPhotos.size());
                        }
                    } else if (c_tag == 2) {
                        // Same filtering as commitData. If every photo is a server path, no image
                        // upload is needed.
                        ArrayList<String> uploadPaths = getLocaPotoList(selectedPhotos);
                        if (uploadPaths.isEmpty()) {
                            commodityInfo.setImage(TextUtils.join(",", selectedPhotos));
                            uploadComm(commodityInfo, c_tag);
                            return;
                        }
                        compressImageFiles.clear();
                        for (String path : uploadPaths) {
                            getCompressImageFile(mContext, new File(path), uploadPaths.size());
                        }
                    }
                } else {
                    // With no photos selected, the record is sent with the video URL only.
                    uploadComm(commodityInfo, c_tag);
                }
            }

            @Override
            public void onFailure(String error) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                Log.e("uploadVideo", "onFailure: " + error);
                ToastUtils.showToast(mContext, "视频上传出错,请检查！");
            }
        });
    }



    /**
     * Transcodes the video into app Movies storage as compressed_ plus the original file name,
     * then uploads that file. A missing source stops with a toast and dismisses the loading
     * dialog.
     */
    private void compressAndUploadVideo(final String productNo, String originalVideoPath, final int c_tag) {

        File originVideo = new File(originalVideoPath);
        if (!originVideo.exists()) {
            ToastUtils.showToast(mContext, "视频文件不存在，无法压缩");
            if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();
            return;
        }

        // A file with the same name from an earlier run is written over by the transcoder's
        // output.
        File compressedFile = new File(
                getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                "compressed_" + originVideo.getName()
        );

        // Runs with the transcoder's default settings. Progress is ignored, and only completion,
        // cancel and failure are handled.
        Transcoder.into(compressedFile.getPath())
                .addDataSource(this, Uri.fromFile(originVideo))
                .setListener(new TranscoderListener() {
                    @Override
                    public void onTranscodeProgress(double progress) { }

                    @Override
                    public void onTranscodeCompleted(int successCode) {
                        // Only the compressed file is uploaded. The original stays where it was.
                        Log.i("AddcommodityActivity", "视频压缩成功: " + compressedFile.getPath());
                        //  压缩成功后上传
                        uploadVideo(productNo, compressedFile.getPath(), c_tag);
                    }


                    @Override
                    public void onTranscodeCanceled() {
                        if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();
                        ToastUtils.showToast(mContext, "视频压缩已取消");
                    }

                    @Override
                    public void onTranscodeFailed(Throwable exception) {
                        // On failure or cancel the chain stops after dismissing the dialog, so no
                        // images or record are sent.
                        if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();
                        Log.e("AddcommodityActivity", "视频压缩失败", exception);
                        ToastUtils.showToast(mContext, "视频压缩失败，请重试");
                    }
                })
                .transcode();
    }




    /**
     * Sends the finished record. c_tag 1 adds a product and 2 updates one. On success it posts
     * EventbusInfo(true), returns to MainActivity on index 1 and finishes. On failure it shows the
     * server's message and stays on the screen.
     */
    private void uploadComm(CommodityItemInfo info, int c_tag) {
        JDDataModel.addCommdodity(info, c_tag, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }

                // The follow-up screen is picked by commTag, not by c_tag, though both hold the
                // same mode on every path here.
                if (commTag == 1) {
                    ToastUtils.showToast(mContext, "添加商品成功！");
                    EventBus.getDefault().post(new EventbusInfo(true));
                    // When the user's hot-search value is 0, HotSearchActivity is opened on top of
                    // MainActivity right after it, with both transitions disabled.
                    if (User.getUser().getHotSearch() == 0) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("home_index", 1);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes
                        // the screens above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        overridePendingTransition(0, 0); // 设置过渡动画
                        Intent taskIntent = new Intent(mContext, HotSearchActivity.class);
                        startActivity(taskIntent);
                        overridePendingTransition(0, 0); // 设置过渡动画
                        finish();
                    } else {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("home_index", 1);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }

                } else if (commTag == 2) {
                    // Edits always return straight to MainActivity, without the hot-search step.
                    ToastUtils.showToast(mContext, "修改商品成功！");
                    EventBus.getDefault().post(new EventbusInfo(true));
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("home_index", 1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(mContext, error);
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }
        });
    }

    private void getUserDetail() {
        Long userIdentityTypeId = User.getUser().getUserIdentityTypeId();
        String name = User.getUser().getNickname();
        if (StringUtil.isEmpty(name) || name.equals("null") || (userIdentityTypeId == null)) {
            FillPersonalInfoDialog dialog = new FillPersonalInfoDialog(this);
            dialog.setVipListener(new FillPersonalInfoDialog.VipListener() {
                @Override
                public void onComfirm() {
                    dialog.doDismiss();
                    Intent personal = new Intent();
                    startActivity(personal.setClass(mContext, PersonalInfoActivity.class));
                    finish();
                }

                @Override
                public void onCancle() {
                    dialog.doDismiss();
                    Intent mintent = new Intent(mContext, MainActivity.class);
                    startActivity(mintent);
                    finish();
                }
            });
            dialog.show();
        } else {
            Intent mintent = new Intent(mContext, MainActivity.class);
            startActivity(mintent);
            finish();
        }

    }


    /**
     * Sends a status code for the product: 1 relists, 2 removes and 3 deletes. On success it
     * returns the code to the calling screen and finishes. On failure it shows the server's
     * message and stays.
     */
    private void updateStatus(String id, final int type) {
        if (mLoading != null) mLoading.show();
        JDDataModel.updateStatusRequest(id, type, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
                ToastUtils.showToast(mContext, "操作成功！");
                Intent intent = new Intent();
                // The calling screen gets the new code as alter_type with RESULT_OK, so it can
                // update its list.
                intent.putExtra("alter_type", type);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(mContext, error);
                if (mLoading.isShowing() && mLoading != null) {
                    mLoading.dismiss();
                }
            }
        });
    }


    /**
     * 筛选出不以user开头的本地图片路径
     *
     * @param photopaths
     * @return
     */
    private ArrayList<String> getLocaPotoList(ArrayList<String> photopaths) {
        // Keeps only paths that do not start with "user". For example, [user/a.jpg, /sdcard/b.jpg]
        // gives [/sdcard/b.jpg]. An empty input gives an empty list.
        ArrayList<String> ppList = new ArrayList<>();
        for (int i = 0; i < photopaths.size(); i++) {
            String path = photopaths.get(i);
            //没有user开头的添加到一个集合中，最后进行上传操作
            if (!path.startsWith("user")) {
                // Order is kept, so the local files are compressed in the order they appear in the
                // selection.
                ppList.add(path);
            }
        }
        return ppList;
    }


    /**
     * synchronized only covers starting the compression, which runs on RxJava's single shared
     * worker. The result handler runs on the main thread.
     */
    @SuppressLint("CheckResult")
    public synchronized void getCompressImageFile(Context context, File file, final int currentLength) {
        if (file == null) {
            Log.e("UploadTask", "请选择一张图片");
            return;
        }

        // Compressor writes a smaller copy and emits that file. The source file is left in place.
        new Compressor(context)
                .compressToFileAsFlowable(file)
                // 在单线程上压缩
                .subscribeOn(Schedulers.single())
                // 回到主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        // Each result is added on the main thread, so additions and the size check
                        // run one at a time.
                        compressImageFiles.add(file);
                        // The result that brings the count up to currentLength starts the upload.
                        // For example, with 3 files, the third result to arrive uploads all three,
                        // under productNo in add mode or the record's number in edit mode.
                        if (compressImageFiles.size() == currentLength) {
                            if (commTag == 1) {
                                Log.i("AddComActivity", "全部压缩成功 增加 " + compressImageFiles.size());
                                uploadPoto(productNo, compressImageFiles, 1);
                            } else if (commTag == 2) {
                                Log.i("AddComActivity", "全部压缩成功 修改 = " + compressImageFiles.size());
                                uploadPoto(commodityInfo.getProductNo(), compressImageFiles, 2);
                            }
                        }

                        Log.i("Addcommodity", "压缩后的图片大小： " + String.format("Size : %s", FileUtil.getReadableFileSize(file.length())));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed compression is only logged. The count stays short of
                        // currentLength, so no upload starts for this batch.
                        throwable.printStackTrace();
                        Log.e("UploadTask", "" + throwable.getMessage());
                    }
                });
    }

}
