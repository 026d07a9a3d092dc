/*
 * Lets the user compose and publish a post made of text, up to nine photos, an optional video of
 * about 30 seconds or less, a location and a call-permission switch. Pick-and-edit clicks open
 * other screens with startActivityForResult, and onActivityResult writes their answers back into
 * the views and fields. Publishing runs as a callback chain: commitData validates and builds
 * commodityInfo, then the video is transcoded and uploaded, the photos are compressed and
 * uploaded, and uploadComm sends the post. Each step writes into commodityInfo before the next
 * reads it. Permission requests store their purpose in mPermissionRequestPurpose so that
 * onRequestPermissionsResult can resume the right action.
 */
package com.gs.activity;

import android.Manifest;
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
import android.support.annotation.RequiresApi;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.DynamicItemInfo;
import com.renvalor.model.info.GategoryListInfo2;
import com.renvalor.model.info.LocationInfo;
import com.renvalor.model.info.RefreshCircleDetailMessage;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.models.LocationCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.updataapp.FileUtil;
import com.renvalor.utils.ImgUtil;
import com.renvalor.utils.StringUtil;
import com.gs.adapter.DynamicPhotoAdapter;
import com.gs.base.BaseActivity;
import com.gs.core.RecyclerItemClickListener;
import com.gs.fragment.EditBottomDialog;
import com.gs.fragment.VideoChoiceDialogFragment;
import com.gs.util.Infomation;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lhl.com.pplibrary.PhotoPicker;
import lhl.com.pplibrary.PhotoPreview;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态发布/编辑页
 */
public class AddDynamicActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface, VideoChoiceDialogFragment.VideoChoiceListener {

    private static final int SELECT_PHOTOS = 9;
    /**
     * Request codes that route sub-screen results in onActivityResult. Photo picker results arrive
     * there under the separate codes 233 and 666.
     */
    private static final int REQUESTCODE_SPEC = 11;//规格
    private static final int REQUESTCODE_FEATURE = 12;//货源特色
    private static final int REQUESTCODE_PRICE = 13;//价格
    private static final int REQUESTCODE_SUPPLYTIME = 14;//供货时间
    private static final int REQUESTCODE_ADDRESS = 15;//位置
    private static final int REQUESTCODE_FREIGHT = 16;//运费
    private static final int REQUESTCODE_VIDEO_PICK = 17; // 请求码 从相册选择视频
    private static final int REQUESTCODE_VIDEO_CAPTURE = 18; // 请求码 拍摄视频

    /**
     * Stored in mPermissionRequestPurpose before a permission request so the grant can resume the
     * matching action. The value 0 means no pending action.
     */
    private static final int PERMISSION_PURPOSE_PHOTO = 1; // 相机(拍照/发送图片)
    private static final int PERMISSION_PURPOSE_VIDEO_CAPTURE = 2; // 相机(摄视频)
    private static final int PERMISSION_PURPOSE_VIDEO_PICK = 3; // 存储(选择视频)

    @BindView(R.id.comm_title)
    TextView mCommTitle;
    @BindView(R.id.alter_btn)
    Button mAlterBtn;
    @BindView(R.id.lower_goods_btn)
    Button mLowerGoodsBtn;
    @BindView(R.id.delete_goods_btn)
    Button mDeleteGoodsBtn;
    @BindView(R.id.preview_btn)
    Button mPreviewBtn;
    @BindView(R.id.alter_ll)
    LinearLayout mAlterLl;
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    @BindView(R.id.parent_title)
    TextView mParentTitle;
    @BindView(R.id.commodity_recycle)
    RecyclerView mCommodityRecyclerView;
    @BindView(R.id.product_speci_tv)
    TextView mProductSpeciTv;
    @BindView(R.id.product_feature_tv)
    TextView mProductFeature;
    @BindView(R.id.product_price_tv)
    TextView mProductPriceTv;
    @BindView(R.id.supply_num)
    EditText mSupplyNum;
    @BindView(R.id.unit)
    TextView mUnitTv;
    @BindView(R.id.product_batch_tv)
    TextView mProductBatchTv;
    @BindView(R.id.supply_commodity_time)
    TextView mSupplyCommodityTime;
    @BindView(R.id.addres_tv)
    TextView mAddresTv;
    @BindView(R.id.freight_tv)
    TextView mFreightTv;

    @BindView(R.id.commit_ll)
    LinearLayout mCommitLl;

    @BindView(R.id.news_send)
    Button news_send;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.s_tel)
    Switch s_tel;

    @BindView(R.id.new_szwz_layout) LinearLayout new_szwz_layout;

    @BindView(R.id.new_text)
    EditText new_text;
    @BindView(R.id.add_video_iv) ImageView add_video_iv; // 添加视频按钮
    @BindView(R.id.delete_video_iv) ImageView delete_video_iv; // 删除视频按钮
    /**
     * Null or empty means no video, and publishing then takes the photo-only path. It is set from
     * a picked or captured video and cleared by the delete button or a rejected duration.
     */
    private String mVideoPath; // 选中的视频本地路径
    /**
     * Both permissions are checked and requested together, always with request code 0 in
     * requestPermissionWithDialog.
     */
    static final String[] PERMISSIONS = new String[] {
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private int mPermissionRequestPurpose = 0; // 申请权限的目的

    private LoadingProgress mLoading;
    /**
     * A new instance is built in commitData, and the upload callbacks then fill in setVideo and
     * setImage before uploadComm sends it. The delete and preview buttons read its id and
     * coordinates, so it must be non-null when they are used.
     */
    private DynamicItemInfo commodityInfo ;
    private TimePickerDialog mTimePickerDialog;
    /**
     * Obtained once in initView and passed to both the video and the photo uploads, so every file
     * from one post is uploaded under the same number.
     */
    private String productNo;//上传照片用编号
    private ArrayList<LocationCode> mLocationCode;
    private DynamicPhotoAdapter photoAdapter;
    private GategoryListInfo2 mGategoryListInfos;
    /**
     * Static, so the mode from the latest initView is shared by every instance of this activity.
     * Only mode 1 drives the publish chain, and mode 2 branches finish through setResult.
     */
    private static int commTag;//1 发布 2 编辑
    /**
     * Collects the outputs of the asynchronous image compressions. Its size is compared with the
     * expected photo count to detect when the last one has finished, so it must be cleared before
     * each new batch.
     */
    private ArrayList<File> compressImageFiles;
    /**
     * The same list object is handed to every DynamicPhotoAdapter, so replacing its contents
     * changes what the grid shows once a new adapter is set.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>(); //选择的图片路径数据源
    /**
     * Starts empty in initView. Its size lowers the picker limit to 9 minus the number of online
     * images, and in mode 2 it is merged into the selection.
     */
    private ArrayList<String> mOnlineList; //网络图片路径数据原集合
    private Context mContext = this;
    private String mUnit;
    private String mUrlstr = "";
    private String mFreight = "";
    private String pPrice;
    private String pBatch;
    private EditBottomDialog editBottomDialog;
    private volatile boolean isRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and myListener, because both use the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dynamic);
        ButterKnife.bind(this);
        initView();
        myListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    LocationInfo mLoca =null;
    /**
     * The mode comes from the "addcom_type" extra and defaults to 0. Only mode 1 sets the title
     * and builds the photo adapter; any other value leaves photoAdapter null. The call switch is
     * preloaded only when a user is logged in.
     */
    private void initView() {
        compressImageFiles = new ArrayList<>();
        mOnlineList = new ArrayList<>();
        productNo = ImgUtil.getProductNo();
        mTimePickerDialog = new TimePickerDialog(mContext);
        mLoading = new LoadingProgress(this);
        commTag = getIntent().getIntExtra("addcom_type",0);
        Log.i("Addcommodty","commTag == " + commTag);
        switch (commTag){
            case 1:
                mTitle.setText("添加商品");
                mAlterLl.setVisibility(View.GONE);
                mCommitLl.setVisibility(View.VISIBLE);
                photoAdapter = getPhotoAdapter(1, selectedPhotos);
                break;

        }

        initRecycview();

        if (User.getUser() != null) {
            isAllowCalls(User.getUser().getUserId());
        }

    }

    /**
     * Lays the photo grid out as five vertical staggered columns with spacing 2. The adapter limit
     * of 9 is set only when an adapter exists.
     */
    private void initRecycview(){
        SpacesItemDecoration decoration = new SpacesItemDecoration(2);
        if (photoAdapter != null){
            photoAdapter.setMAX(9);
        }
        mCommodityRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, OrientationHelper.VERTICAL));
        mCommodityRecyclerView.setAdapter(photoAdapter);
        mCommodityRecyclerView.addItemDecoration(decoration);
    }

    /**
     * The server answer sets the switch directly. On failure the switch keeps its layout default.
     * Note that commitData sends the inverse of the switch state.
     */
    private void isAllowCalls(String userId) {
        JDDataModel.isAllowCalls(userId, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                s_tel.setChecked(data);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * 提供一个获取照片数据适配器的方法，当添加商品时，集合是空的
     */
    private DynamicPhotoAdapter getPhotoAdapter(int mChemRecycle, ArrayList<String> data){
        return new DynamicPhotoAdapter(this, mChemRecycle, data);
    }

    /**
     * In the grid, a cell whose view type is 1 is the add cell and opens the picker. Any other
     * cell opens a preview at that position.
     */
    private void myListener() {
        mCommodityRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(View view, int position) {
                //条目类型为1时添加照片，否则预览照片
                if (photoAdapter.getItemViewType(position) == 1) {
                    mPermissionRequestPurpose = PERMISSION_PURPOSE_PHOTO;
                    // judgePermissions returning true leads to the permission dialog, and false
                    // leads straight to the picker.
                    if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                        requestPermissionWithDialog("将申请相机或存储权限用于拍照或上传图片");
                    } else {
                        Log.i("Addcommodity","mOnlineList ==== " + mOnlineList.size());
                        // The remaining slots are 9 minus the online images. For example, with 3
                        // online images the picker allows 6 and with none it allows 9.
                        int size = 9 - mOnlineList.size();
                        setAddPicker(size, selectedPhotos);

                    }
                } else {
                    // Preview opens only when local photos exist. The index passed is the grid
                    // position.
                    if (!selectedPhotos.isEmpty()) {
                        setSelectPicker(selectedPhotos, position);
                    }

                }
            }

        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled, which is the code requestPermissionWithDialog uses.
        if (requestCode == 0) {
            if (hasAllPermissionsGranted(grantResults)) {
                // A purpose of 0, which is what is left when showVideoChoiceDialog asks for
                // permissions without setting a purpose, matches no case, so the grant triggers
                // nothing.
                switch (mPermissionRequestPurpose) {
                    case PERMISSION_PURPOSE_PHOTO:
                        // After a fresh grant the picker limit is 9, without subtracting
                        // mOnlineList as the item click path does.
                        setAddPicker(9, selectedPhotos);
                        break;
                    case PERMISSION_PURPOSE_VIDEO_CAPTURE:
                        startVideoCapture();
                        break;
                    case PERMISSION_PURPOSE_VIDEO_PICK:
                        startVideoPick();
                        break;
                }
            } else {
                showPermissionDialog(mContext, false);
            }
            // Reset after every result, granted or not, so a later unrelated grant cannot replay
            // an old action.
            mPermissionRequestPurpose = 0;
        }
    }

    /**
     * Returns false at the first denied entry. An empty results array yields true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.actionbar_img_left, R.id.product_speci_tv, R.id.product_feature_tv, R.id.new_szwz_layout,
            R.id.product_price_tv, R.id.product_batch_tv, R.id.supply_commodity_time, R.id.freight_tv,
            R.id.addres_tv, R.id.delete_goods_btn, R.id.preview_btn, R.id.lower_goods_btn,R.id.alter_btn,
            R.id.tv_cancel, R.id.news_send, R.id.add_video_iv, R.id.delete_video_iv, R.id.commit_btn})
    public void onClick(View view) {

        // One Intent is created per click and is only configured and started by the branches that
        // open another screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.new_szwz_layout:
                intent.setClass(mContext, AddressActivity.class);
                startActivityForResult(intent, REQUESTCODE_ADDRESS);
                break;
            case R.id.product_speci_tv://规格
                String spec = mProductSpeciTv.getText().toString();
                intent.setClass(mContext, SpecReturnActivity.class);
                intent.putExtra("a_type", "1");
                intent.putExtra("a_product", spec);
                startActivityForResult(intent, REQUESTCODE_SPEC);
                break;
            case R.id.product_feature_tv://货源特色
                String feature = mProductFeature.getText().toString();
                intent.setClass(mContext, SpecReturnActivity.class);
                intent.putExtra("a_type", "2");
                intent.putExtra("a_feature", feature);
                startActivityForResult(intent, REQUESTCODE_FEATURE);
                break;
            case R.id.product_price_tv:
            // Price and minimum batch open the same screen under REQUESTCODE_PRICE, and its result
            // fills both fields plus the unit. In mode 1 the category layer is passed only when
            // mGategoryListInfos is set.
            case R.id.product_batch_tv://价格
                intent.setClass(mContext, PriceReturnActivity.class);
                switch (commTag){
                    case 1:
                        if (mGategoryListInfos != null)
                            intent.putExtra("type_layer",mGategoryListInfos.getTypeLayer());
                        break;
                    case 2:
                        break;
                }
                startActivityForResult(intent, REQUESTCODE_PRICE);
                break;
            case R.id.supply_commodity_time://供货时间
                intent.setClass(mContext, SupplyTimeReturnActivity.class);
                startActivityForResult(intent, REQUESTCODE_SUPPLYTIME);
                break;
            case R.id.addres_tv:
                intent.setClass(mContext, AddressActivity.class);
                startActivityForResult(intent, REQUESTCODE_ADDRESS);
                break;
            case R.id.freight_tv:
                intent.setClass(mContext, FreightActivity.class);
                startActivityForResult(intent, REQUESTCODE_FREIGHT);
                break;
            case R.id.commit_btn:
                break;
            case R.id.add_video_iv:
                // A video needs a membership. Users of type "0" need getWeixinCard() equal to 1,
                // and all other users need vip level 2 or 3. Otherwise a dialog offers the upgrade
                // screen, and the method returns without opening the video chooser.
                if(User.getUser().getUserType().equals("0")) {
                    if(User.getUser().getWeixinCard() != 1){ // 没有开通微信名片
                        final BugVipDialog  bugVipDialog = new BugVipDialog(mContext);
                        bugVipDialog.setContent("开通微信名片可发布视频");
                        bugVipDialog.setCancelText("取消");
                        bugVipDialog.setConfirmText("去开通");
                        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                            @Override
                            public void onComfirm() {
                                // Sets the static WxmpActivity.type to 0 before starting that
                                // screen.
                                WxmpActivity.type = 0;
                                Intent intent1 = new Intent();
                                intent1.setClass(mContext, WxmpActivity.class);
                                startActivity(intent1);
                                bugVipDialog.doDismiss();
                            }
                        });
                        bugVipDialog.show();
                        return;
                    }
                } else {
                    if(User.getUser().getVip() != 2 && User.getUser().getVip() != 3) {
                        final BugVipDialog  bugVipDialog = new BugVipDialog(mContext);
                        bugVipDialog.setContent("开通黄金会员可发布视频");
                        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
                            @Override
                            public void onComfirm() {
                                Intent intent1 = new Intent();
                                intent1.setClass(mContext, VipImageActivity.class);
                                intent1.putExtra("defaultSelectTier", 1);
                                startActivity(intent1);
                                bugVipDialog.doDismiss();
                            }
                        });
                        bugVipDialog.show();
                        return;
                    }
                }
                showVideoChoiceDialog();
                break;
            case R.id.delete_video_iv:
                // Clearing the path restores the add icon and hides the delete button. A later
                // publish then skips the video steps.
                mVideoPath = null;
                add_video_iv.setImageResource(R.mipmap.icon_publish_add);
                delete_video_iv.setVisibility(View.GONE);
                break;
            case R.id.delete_goods_btn: {
                final JDDialog dialog = new JDDialog(this);
                dialog.setMessage("确认删除该货品吗？")
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Status 3 is sent for delete. updateStatus returns it to the
                                // caller as "alter_type".
                                updateStatus(commodityInfo.getId(), 3);
                                dialog.dismiss();
                            }
                        }).setLeftButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            }
            case R.id.preview_btn:
                intent.setClass(mContext, ProductDetailsActivity.class);
                intent.putExtra("ProductID", commodityInfo.getId());
                intent.putExtra("lon",commodityInfo.getLon());
                intent.putExtra("lat",commodityInfo.getLat());
                startActivity(intent);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.news_send:
                commitData();
                break;

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // The picker's returned list is the full selection, because the current photos are
            // preselected, so it replaces selectedPhotos instead of being appended.
            if (requestCode == 233 || requestCode == 666) {
                ArrayList<String> list = null;
                if (data != null ){
                    list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                selectedPhotos.clear();
                List<String> temp = new ArrayList<String>();
                // In mode 2 under code 233, the online images and the picked list are concatenated
                // and de-duplicated while keeping first-seen order. For example, online [a, b] and
                // picked [b, c] give [a, b, c]. mOnlineList is then emptied because its entries
                // now live in selectedPhotos.
                if (commTag == 2 && mUrlstr != null && requestCode != 666){
                    temp = Stream.of(mOnlineList,list).flatMap(Collection::stream).distinct().collect(Collectors.toList());
                    mOnlineList.clear();
                }else {
                    temp.addAll(list);
                }

                if (temp != null)
                    selectedPhotos.addAll(temp);
                // A new adapter is built over the same selectedPhotos list and set on the grid.
                photoAdapter = getPhotoAdapter(1, selectedPhotos);
                photoAdapter.setMAX(9);
                mCommodityRecyclerView.setAdapter(photoAdapter);
            }

            if (requestCode == REQUESTCODE_VIDEO_PICK && data != null) {
                Uri selectedVideoUri = data.getData();
                if(selectedVideoUri != null) {
                    long durationMs = getVideoDurationMs(AddDynamicActivity.this, selectedVideoUri);
                    // The limit is 30,000 ms plus a 1,000 ms tolerance, so a video is rejected at
                    // 31,000 ms or more. For example, 30,900 ms passes and 31,000 ms fails. An
                    // unreadable duration returns 0 and passes.
                    long EXPECTED_DURATION_MS = 30 * 1000;
                    int durationThreshold = 1000;
                    // 设置31秒为阈值
                    if (durationMs >= EXPECTED_DURATION_MS + durationThreshold) {
                        ToastUtils.showToast(mContext, "请选择30秒以内的视频");
                        mVideoPath = null;
                        add_video_iv.setImageResource(R.mipmap.icon_publish_add);
                        delete_video_iv.setVisibility(View.GONE);
                        return;
                    }


                    // The local file path is looked up in MediaStore. The thumbnail and delete
                    // button appear only when both the path and the thumbnail bitmap are non-null.
                    // If only the thumbnail fails, mVideoPath stays set while the add icon
                    // remains.
                    mVideoPath = getPathFromURI(selectedVideoUri); // 选中的视频本地路径
                    if (mVideoPath != null) {
                        // 显示视频缩略图
                        Bitmap videoThumb = ThumbnailUtils.createVideoThumbnail(mVideoPath,
                                MediaStore.Images.Thumbnails.MINI_KIND);
                        if (videoThumb != null) {
                            add_video_iv.setImageBitmap(videoThumb);
                            delete_video_iv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            if (requestCode == REQUESTCODE_VIDEO_CAPTURE && data != null) {
                Uri selectedVideoUri = data.getData();
                if(selectedVideoUri != null) {
                    long durationMs = getVideoDurationMs(AddDynamicActivity.this, selectedVideoUri);
                    // A captured video is checked against the same 31,000 ms limit as a picked
                    // one, even though the capture intent already asks for a 30-second limit.
                    long EXPECTED_DURATION_MS = 30 * 1000;
                    int durationThreshold = 1000;
                    // 设置31秒为阈值
                    if (durationMs >= EXPECTED_DURATION_MS + durationThreshold) {
                        ToastUtils.showToast(mContext, "拍摄视频超过30秒，请重拍");
                        mVideoPath = null;
                        add_video_iv.setImageResource(R.mipmap.icon_publish_add);
                        delete_video_iv.setVisibility(View.GONE);
                        return;
                    }


                    mVideoPath = getPathFromURI(selectedVideoUri); // 选中的视频本地路径
                    if (mVideoPath != null) {
                        // 显示视频缩略图
                        Bitmap videoThumb = ThumbnailUtils.createVideoThumbnail(mVideoPath,
                                MediaStore.Images.Thumbnails.MINI_KIND);
                        if (videoThumb != null) {
                            add_video_iv.setImageBitmap(videoThumb);
                            delete_video_iv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // These cases read their extras straight from data and reach this switch only under
            // RESULT_OK.
            switch (requestCode) {
                case REQUESTCODE_SPEC://规格属性
                    String et = data.getStringExtra("info_et");
                    mProductSpeciTv.setText(et);
                    break;
                case REQUESTCODE_FEATURE://货源特色
                    String fe = data.getStringExtra("info_et");
                    mProductFeature.setText(fe);
                    break;
                case REQUESTCODE_PRICE://价格、起批量、采购单位
                    pPrice = data.getStringExtra("p_price");
                    pBatch = data.getStringExtra("p_batch");
                    mUnit = data.getStringExtra("p_unit");
                    mProductPriceTv.setText(pPrice + "元/" + mUnit);
                    mProductBatchTv.setText(pBatch + mUnit + "起");
                    mUnitTv.setText(mUnit);
                    break;
                case REQUESTCODE_SUPPLYTIME://供货时间
                    String st = data.getStringExtra("supply_name");
                    // For "即将上市" the month and day slot are shown, where day slot 0, 1 and 2 map
                    // to early, middle and late month. For example, month 5 with slot 1 shows
                    // "5月中旬". Any other slot leaves the suffix empty, and a missing month shows
                    // -1.
                    if (st.equals("即将上市")){
                        int month = data.getIntExtra("supply_month",-1);
                        int day = data.getIntExtra("supply_daySlot",-1);
                        String daySlot = "";
                        if (day == 0){
                            daySlot = "上旬";
                        }else if (day == 1){
                            daySlot = "中旬";
                        }else if (day == 2){
                            daySlot = "下旬";
                        }
                        mSupplyCommodityTime.setText(month + "月" + daySlot);
                    }else {
                        mSupplyCommodityTime.setText(st);
                    }

                    break;
                case REQUESTCODE_ADDRESS://位置
                    String ll = data.getStringExtra("address");
                    mAddresTv.setText(ll);
                    break;
                case REQUESTCODE_FREIGHT:
                    mFreight = data.getStringExtra("freight_type");
                    // Only the two known freight codes change the label. Any other code is stored
                    // in mFreight and leaves the text as it was.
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
     * Passing the current selection makes the picker return the whole set, which onActivityResult
     * then uses to replace selectedPhotos.
     */
    private void setAddPicker(int size, ArrayList<String> selectedPhotos) {
        PhotoPicker.builder()
                .setPhotoCount(size)
                .setShowCamera(true)
                .setPreviewEnabled(true)
                .setSelected(selectedPhotos)
                .start(AddDynamicActivity.this);
    }

    private void setSelectPicker(ArrayList<String> selectedPhotos, int position) {
        PhotoPreview.builder()
                .setPhotos(selectedPhotos)
                .setCurrentItem(position)
                .start(AddDynamicActivity.this);
    }

    /**
     * Reads the DATA column of the first row returned for the content URI. It returns null when
     * the query gives no cursor or no rows, and the cursor is closed in finally even if the column
     * lookup throws.
     */
    private String getPathFromURI(Uri contentUri) {
        String result = null;
        String[] projection = {MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    result = cursor.getString(column_index);
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public void positiveListener() {
        // The picked hour and minute are read but not stored anywhere.
        mTimePickerDialog.getHour();
        mTimePickerDialog.getMinute();
    }

    @Override
    public void negativeListener() {

    }

    /**
     * 上传商品数据
     */
    @SuppressLint("CheckResult")
    private void commitData() {

        // Checks run in this order and the first failure shows a toast and returns before the
        // loading dialog appears: the trimmed text must be 1 to 2048 characters, there must be at
        // least one local or online image, and the address must be neither empty nor the
        // placeholder text.
        String textStr = new_text.getText().toString().trim();
        if (textStr.isEmpty()){
            ToastUtils.showToast(mContext,"请输入内容");
            return;
        }
        if (textStr.length() > 2048){
            ToastUtils.showToast(mContext,"内容长度为1-2048！");
            return;
        }
        boolean tag = !selectedPhotos.isEmpty() || !mOnlineList.isEmpty();
        if(!tag){
            ToastUtils.showToast(mContext,"图片不能为空");
            return;
        }

        String address = mAddresTv.getText().toString().trim();
        if (address.isEmpty()){
            ToastUtils.showToast(mContext,"请选择位置");
            return;
        }
        if (address.equals("请选择位置")){
            ToastUtils.showToast(mContext,"请选择位置");
            return;
        }


        // The value sent is the inverse of the switch, so a checked switch sends 0 and an
        // unchecked one sends 1.
        boolean isAllowCalls = !s_tel.isChecked();
        if (mLoading != null)
            mLoading.show();

        commodityInfo = new DynamicItemInfo();
        commodityInfo.setContent(textStr);
        commodityInfo.setIsPosition(1);
        commodityInfo.setAllowCalls(isAllowCalls?1:0);
        commodityInfo.setPlatform(2);
        // Coordinates come from the static Infomation fields, not from the chosen address text.
        commodityInfo.setLon(Infomation.p_Longitude);
        commodityInfo.setLat(Infomation.p_Latitude);
        commodityInfo.setPositionAddress(address);

        switch (commTag){
            case 1:
                // The video, if any, goes first; its upload callback then starts the photo
                // compression. Because at least one image is required above, the direct uploadComm
                // branch runs only when all images are online ones.
                if (mVideoPath != null && !mVideoPath.isEmpty()) {
                    // 有视频，先压缩视频
                    compressAndUploadVideo(productNo, mVideoPath);
                } else if(!selectedPhotos.isEmpty()) {
                    // 没有视频，开始压缩图片
                    compressImageFiles.clear();
                    // Each path is compressed asynchronously. Passing the total count lets the
                    // callback that completes the batch start the upload.
                    for (String path : selectedPhotos) {
                        getCompressImageFile(mContext, new File(path), selectedPhotos.size());
                    }
                }else{
                    // 都没有，直接上传动态信息
                    uploadComm(commodityInfo, 1);
                }
                break;
            case 2:
                break;
        }


    }

    /**
     * 上传照片
     */
    private void uploadPoto(String productNo, ArrayList<File> compressImageFiles, final int headPicTag) {
        // The post is sent only after the URL list has been joined into commodityInfo's image
        // field.
        JDDataModel.uploadFriendCirclePotos(productNo, compressImageFiles, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl data) {
                // Returned URLs are joined with commas, so [u1, u2] becomes "u1,u2".
                ArrayList<String> p_urlStr = data.getURLs();
                StringBuffer urlStr = new StringBuffer();
                for (int i = 0;i<p_urlStr.size();i++){
                    if (i == 0){
                        urlStr.append(p_urlStr.get(i));
                    }else {
                        urlStr.append("," + p_urlStr.get(i));
                    }
                }
                StringBuffer userstr = new StringBuffer();
                // Selected entries that start with "user" are placed in front, each followed by a
                // comma. For example, ["user/x", "/sd/a"] with returned [u1] gives "user/x,u1".
                for (int i = 0;i<selectedPhotos.size();i++){
                    String p_str = selectedPhotos.get(i);
                    if (p_str.startsWith("user")){
                        userstr.append(p_str + ",");
                    }
                }
                if (!userstr.toString().isEmpty()){
                    urlStr.insert(0,userstr.toString());
                }


                Log.i("uploadFriendCirclePoto","urlstr.toString() === " + urlStr.toString());
                commodityInfo.setImage(urlStr.toString());
                uploadComm(commodityInfo,headPicTag );

            }

            @Override
            public void onFailure(String error) {
                // On failure the chain stops here and the post is not sent.
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
                Log.i("uploadFriendCirclePoto","onFailure=== " + error);
                ToastUtils.showToast(mContext, "图片上传出错,请检查！" );
            }
        });
    }


    /**
     * 上传视频
     */
    private void uploadVideo(String productNo, String videoPath) {
        // A missing file shows a toast, hides the loading dialog and ends the chain.
        File videoFile = new File(videoPath);
        if (!videoFile.exists()) {
            ToastUtils.showToast(mContext, "视频文件不存在！");
            if (mLoading.isShowing() && mLoading != null)
                mLoading.dismiss();
            return;
        }

        // 将视频文件放入列表
        ArrayList<File> fileArrayList = new ArrayList<>();
        fileArrayList.add(videoFile);

        // 复用图片上传接口
        JDDataModel.uploadFriendCirclePotos(productNo, fileArrayList, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl data) {
                // 取返回的第一个地址作为视频地址
                ArrayList<String> p_urlStr = data.getURLs();
                String urlStr = "";
                // If no URL comes back, the video field stays unset and the chain still continues.
                if (p_urlStr != null && !p_urlStr.isEmpty()) {
                    urlStr = p_urlStr.get(0);
                    commodityInfo.setVideo(urlStr);
                }
                // After the video step, the chain goes on to compress the photos when there are
                // any; otherwise the post is sent directly.
                if (!selectedPhotos.isEmpty()) {
                    // 继续压缩图片
                    compressImageFiles.clear();
                    for (String path : selectedPhotos) {
                        getCompressImageFile(mContext, new File(path), selectedPhotos.size());
                    }
                }else{
                    // 没有图片，直接上传动态信息
                    uploadComm(commodityInfo, 1);
                }

            }

            @Override
            public void onFailure(String error) {
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
                Log.e("uploadVideo", "onFailure: " + error);
                ToastUtils.showToast(mContext, "视频上传出错,请检查！");
            }
        });
    }

    /**
     * 压缩并上传视频
     */
    private void compressAndUploadVideo(String productNo, String videoPath) {
        File originalFile = new File(videoPath);
        if (!originalFile.exists()) {
            ToastUtils.showToast(mContext, "视频文件不存在，无法压缩");
            if (mLoading.isShowing() && mLoading != null)
                mLoading.dismiss();
            return;
        }

        // The transcoded copy goes into the app's external Movies directory under "compressed_"
        // plus the original file name.
        File outputFile = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "compressed_" + originalFile.getName());

        Uri uri = Uri.fromFile(originalFile);

        Transcoder.into(outputFile.getPath())
                .addDataSource(this, uri)
                .setListener(new TranscoderListener() {
                    @Override
                    public void onTranscodeProgress(double progress) {
                        // 忽略压缩进度
                    }

                    // The upload uses the transcoded file, not the original.
                    @Override
                    public void onTranscodeCompleted(int successCode) {
                        Log.i("AddDynamicActivity", "视频压缩成功: " + outputFile.getPath());
                        // 压缩成功，使用压缩后的文件进行上传
                        uploadVideo(productNo, outputFile.getPath());
                    }

                    // Cancel and failure both hide the loading dialog and end the chain without
                    // uploading.
                    @Override
                    public void onTranscodeCanceled() {
                        if (mLoading.isShowing() && mLoading != null)
                            mLoading.dismiss();
                        ToastUtils.showToast(mContext, "视频压缩已取消");
                    }

                    @Override
                    public void onTranscodeFailed(Throwable exception) {
                        if (mLoading.isShowing() && mLoading != null)
                            mLoading.dismiss();
                        Log.e("AddDynamicActivity", "视频压缩失败", exception);
                        ToastUtils.showToast(mContext, "视频压缩失败，请重试");
                    }
                }).transcode();
    }

    /**
     * 上传 发布 或 编辑商品信息
     */
    private void uploadComm(DynamicItemInfo commodityInfo , final int headPicTag){
        // On success in mode 1, the post is announced on EventBus with topic "refreshDynamic" so
        // other screens can refresh. Users of type "0" then go through getRemainHours, which
        // finishes this screen; users without vip level 2 or 3 are sent to the membership page
        // before finishing. Mode 2 instead returns "alter_type" 0 to its caller.
        JDDataModel.addFriendCircle(commodityInfo, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
                switch (commTag){
                    case 1:
                        ToastUtils.showToast(mContext, "发布成功.");
                        // 通知刷新动态
                        RefreshCircleDetailMessage message = new RefreshCircleDetailMessage();
                        message.setTopic("refreshDynamic");
                        EventBus.getDefault().post(message);
                        if(User.getUser().getUserType() != null && User.getUser().getUserType().equals("0")) {
                            getRemainHours();
                        } else {
                            if(User.getUser().getVip() != 2 && User.getUser().getVip() != 3) {
                                Intent intent1 = new Intent(mContext, VipImageActivity.class);
                                intent1.putExtra("defaultSelectTier", 1);
                                startActivity(intent1);
                            }
                            finish();
                        }
                        break;
                    case 2:
                        ToastUtils.showToast(mContext, "修改商品成功！");
                        Intent intent = new Intent();
                        intent.putExtra("alter_type", 0);
                        setResult(RESULT_OK,intent);
                        AddDynamicActivity.this.finish();
                        break;
                }
            }

            @Override
            public void onFailure(String error) {
                // The server error text is shown as is, and the screen stays open so the user can
                // retry.
                ToastUtils.showToast(mContext, error);
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
            }
        });
    }

    // 根据剩余时长跳转到广告页或广告详情页
    private void getRemainHours(){
        // Uses its own loading dialog, separate from mLoading, which uploadComm has already
        // hidden.
        LoadingProgress loading = new LoadingProgress(mContext);
        loading.show();
        JDDataModel.getRemainHours(new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // A value of 0 opens the ad screen; any other value opens the ad detail screen
                // with that value as "hour". Both success and failure finish this activity.
                if(data == 0) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, AdActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ScreenAdDetailActivity.class);
                    intent.putExtra("hour", data);
                    startActivity(intent);
                }
                loading.dismiss();
                finish();
            }

            @Override
            public void onFailure(String error) {
                loading.dismiss();
                finish();
            }
        });
    }

    /**
     * The caller receives the sent status as "alter_type", for example 3 after a delete, and this
     * screen finishes only on success.
     */
    private void updateStatus(final String productId,final int status){
        if (mLoading != null)
            mLoading.show();
        JDDataModel.updateStatusRequest(productId, status, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
                ToastUtils.showToast(mContext, "操作成功！");
                Intent intent = new Intent();
                intent.putExtra("alter_type",status);
                setResult(RESULT_OK,intent);
                AddDynamicActivity.this.finish();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(mContext, error);
                if (mLoading.isShowing() && mLoading != null)
                    mLoading.dismiss();
            }
        });
    }

    /**
     * 获取用户详情信息，当跳转到发布界面时要判断用户信息是否完整
     */
    private void getUserDetail(){
        // The profile counts as incomplete when the nickname is empty, equals the text "null", or
        // the identity type is null. Every branch ends by finishing this activity, either at once
        // or from a dialog button.
        Long useridentity = User.getUser().getUserIdentityTypeId();
        String nickname = User.getUser().getNickname();
        if (StringUtil.isEmpty(nickname) || nickname.equals("null") || useridentity == null){
            FillPersonalInfoDialog fillPersonalInfoDialog = new FillPersonalInfoDialog(this);
            fillPersonalInfoDialog.setVipListener(new FillPersonalInfoDialog.VipListener() {
                @Override
                public void onComfirm() {
                    fillPersonalInfoDialog.doDismiss();
                    Intent intent = new Intent();
                    intent.setClass(mContext,PersonalInfoActivity.class);
                    startActivity(intent);
                    AddDynamicActivity.this.finish();
                }
                @Override
                public void onCancle() {
                    fillPersonalInfoDialog.doDismiss();
                    AddDynamicActivity.this.finish();
                }
            });
            fillPersonalInfoDialog.show();

        }else {
            finish();
        }
    }


    /**
     * Walks the first urlList.size() indices of selectedPhotos and keeps the entries that do not
     * start with "user". selectedPhotos must hold at least that many entries.
     */
    private ArrayList<String> getLocaPotoList(ArrayList<String> urlList) {
        ArrayList<String> invokePoto = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            String picStr = selectedPhotos.get(i);
            if (!picStr.startsWith("user")) {
                invokePoto.add(picStr);
            }
        }
        return invokePoto;
    }

    /**
     * 图片压缩
     */
    @SuppressLint("CheckResult")
    public synchronized void getCompressImageFile(Context context, File file, final int size) {

        // A null file is only logged, so it does not add to the count the batch waits for.
        if (file == null) {
            Log.e("UploadTask","请选择一张图片" );
            return;
        }

        new Compressor(context)
                .compressToFileAsFlowable(file)
                .subscribeOn(Schedulers.single())//处理所有图片压缩在子线程操作
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程显示结果
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        compressImageFiles.add(file);
                        // The upload starts when the count reaches the expected size, and files
                        // are stored in completion order. A failed compression is only logged, so
                        // the count then never reaches the size and uploadPoto is not called.
                        if (compressImageFiles.size() == size) {
                            switch (commTag){
                                case 1:
                                    Log.i("AddComActivity", "全部压缩成功 增加 " + compressImageFiles.size());
                                    uploadPoto(productNo, compressImageFiles,1);
                                    break;
                                case 2:
                                    break;
                            }

                        }
                        Log.i("Addcommodity", "压缩后的图片大小： " + String.format("Size : %s", FileUtil.getReadableFileSize(file.length())));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("UploadTask",throwable.getMessage() );
                    }
                });

    }

    // 选视频
    private void showVideoChoiceDialog() {
        // This check does not set mPermissionRequestPurpose, so a grant started from here opens
        // nothing until the user taps again.
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            requestPermissionWithDialog("将申请相机或存储权限用于拍摄或发送视频");
        } else {
            VideoChoiceDialogFragment dialogFragment = new VideoChoiceDialogFragment();
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
        }
    }

    @Override
    public void onTakeVideo() {
        // The purpose must be stored before the permission request so that
        // onRequestPermissionsResult can start the capture after a grant.
        mPermissionRequestPurpose = PERMISSION_PURPOSE_VIDEO_CAPTURE;
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            requestPermissionWithDialog("将申请相机或存储权限用于拍摄视频");
        } else {
            startVideoCapture();
        }
    }

    @Override
    public void onChooseFromAlbum() {
        // The purpose is stored first so a grant can resume into the album picker.
        mPermissionRequestPurpose = PERMISSION_PURPOSE_VIDEO_PICK;
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            requestPermissionWithDialog("将申请存储权限用于选择视频");
        } else {
            startVideoPick();
        }
    }

    private void startVideoCapture() {
        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_DURATION_LIMIT is given in seconds. The returned video is still checked against
        // 31,000 ms in onActivityResult.
        videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);  // 限时30秒
        startActivityForResult(videoIntent, REQUESTCODE_VIDEO_CAPTURE);
    }

    private void startVideoPick() {
        Intent videoIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        videoIntent.setType("video/*");
        startActivityForResult(videoIntent, REQUESTCODE_VIDEO_PICK);
    }

    /**
     * Shows an explanation dialog first. Only the confirm button requests PERMISSIONS with code 0.
     * Cancel does nothing, so any stored purpose stays until a later permission result resets it.
     */
    private void requestPermissionWithDialog(String hint) {
        final BugVipDialog bugVipDialog = new BugVipDialog(mContext);
        bugVipDialog.setTitle("申请权限");
        bugVipDialog.setContent(hint);
        bugVipDialog.setCancelText("取消");
        bugVipDialog.setConfirmText("去申请");
        bugVipDialog.setVipListener(new BugVipDialog.VipListener() {
            @Override
            public void onComfirm() {
                requestPermissions(PERMISSIONS, 0);
            }
        });
        bugVipDialog.setCancelListener(new BugVipDialog.CancelListener() {
            @Override
            public void onCancel() {

            }
        });
        bugVipDialog.show();
    }
    /**
     * Returns the duration in milliseconds. Missing metadata or any error gives 0, which callers
     * treat as within the limit. The retriever is released in finally, and errors from the release
     * are ignored.
     */
    private long getVideoDurationMs(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null) return 0;
            return Long.parseLong(duration);
        } catch (Exception e) {
            Log.e("AddDynamicActivity", "getVideoDurationMs error: " + e.getMessage());
            return 0;
        } finally {
            try { retriever.release(); } catch (Exception ignored) {}
        }
    }
}
