/*
 * Runs the hot-search promotion screen: it shows the user's membership expiry, pages a product
 * list from the server into a pull-to-refresh list, lets the user pick a jump target and a start
 * and end hour, and turns a camera shot or gallery pick into a compressed image file. onCreate
 * binds the views, initView wires the pickers, list and jump-type dialog fragment, and
 * onRefreshDate then loads page 1. Fields carry state between callbacks: PAGE and purchasInfos
 * track paging, jumptype and jumpId hold the target chosen in onActivityResult, and timeType tells
 * the time pickers whether to fill the start or the end field.
 */
package com.gs.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.go.chatlib.R;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.models.ComItemCode;
import com.renvalor.model.models.WebCode;
import com.renvalor.model.parser.User;
import com.renvalor.updataapp.FileUtil;
import com.renvalor.utils.GlideRoundedCornersTransform;
import com.renvalor.utils.ImgUtil;
import com.renvalor.utils.StringUtil;
import com.gs.util.ToastUtils;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.HotSearchProductAdapter;
import com.gs.adapter.NineImageAdapter;
import com.gs.base.BaseActivity;
import com.gs.beans.FriendCircleContentCode;
import com.gs.fragment.HotSearchFragment;
import com.gs.fragment.ScreenAdNoGuideJumpTypeFragment;
import com.gs.fragment.ShareDialogheadIconFragment;
import com.gs.others.GlideSimpleTarget;
import com.gs.util.DateUtil;
import com.gs.util.LoadingProgress;
import com.go.chatlib.util.PermissionsChecker;
import com.gs.util.TimePickerDialog;
import com.gs.util.UILUtils;
import com.gs.utils.Utils;
import com.gs.widget.CircleImageView;
import com.gs.widget.InputDialog;
import com.gs.widgets.NineGridView;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the callbacks of the time-picker dialog, the check box, the image viewer and the
 * jump-type fragment, so this activity registers itself as the listener for each of them.
 */
public class HotSearchActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface, CompoundButton.OnCheckedChangeListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader, HotSearchFragment.MyOnclickLister {
    @BindView(com.renvalor.nc.R.id.actionbar_img_left)
    ImageView mAbout_left;
    @BindView(com.renvalor.nc.R.id.btn_add_ad)
    Button btn_add_ad;
    @BindView(com.renvalor.nc.R.id.top_expire_day)
    LinearLayout top_expire_day;
    @BindView(com.renvalor.nc.R.id.vip_expire_day)
    TextView vip_expire_day;
    @BindView(R.id.user_imgicon)
    CircleImageView UserHeadIv;

    @BindView(com.renvalor.nc.R.id.txt_content)
    TextView txt_content;
    @BindView(com.renvalor.nc.R.id.pro_iv)
    ImageView pro_iv;
    @BindView(com.renvalor.nc.R.id.pro_speci_tv)
    TextView pro_speci_tv;
    @BindView(com.renvalor.nc.R.id.pro_title_tv)
    TextView pro_title_tv;
    @BindView(com.renvalor.nc.R.id.pro_price_tv)
    TextView pro_price_tv;
    @BindView(com.renvalor.nc.R.id.nine_grid_view)
    NineGridView nineGridView;

    @BindView(com.renvalor.nc.R.id.ll_jump_type)
    LinearLayout ll_jump_type;
    @BindView(com.renvalor.nc.R.id.ll_product)
    LinearLayout ll_product;
    @BindView(com.renvalor.nc.R.id.ll_circle)
    LinearLayout ll_circle;
    @BindView(com.renvalor.nc.R.id.ll_time)
    LinearLayout ll_time;
    @BindView(com.renvalor.nc.R.id.buy_bill_recyclerview)
    RecyclerView mOfferRecyclerView;
    @BindView(com.renvalor.nc.R.id.xrefreshview)
    XRefreshView mXRefreshView;
    private HotSearchProductAdapter mAdapter;
    /**
     * PAGE is static, so one value is shared by every instance of this activity and outlives any
     * one of them. onRefreshDate resets it to 1 and each load-more raises it by one, while ROWS
     * fixes the page size at 50.
     */
    private static int PAGE = 1, ROWS = 50;
    /**
     * True while the server's total is larger than the number of rows held in purchasInfos; it is
     * recomputed after each page arrives.
     */
    boolean canLoadMore;

    @BindView(com.renvalor.nc.R.id.tv_jump_type)
    TextView tv_jump_type;
    private String jumpId;
    /**
     * Stays 0 until a jump target is chosen. onActivityResult sets it to 1 for a product and to 2
     * for a friend-circle post, and the start and end time rows refuse to open while it is 0.
     */
    private int jumptype;
    private String adImg;
    private String userIdentityTypeName;
    private Long userIdentityTypeId; //会员身份id

    @BindView(com.renvalor.nc.R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(com.renvalor.nc.R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(com.renvalor.nc.R.id.tv_hour)
    TextView tv_hour;
    @BindView(com.renvalor.nc.R.id.ll_product_starttime)
    LinearLayout ll_product_starttime;
    @BindView(com.renvalor.nc.R.id.ll_product_endtime)
    LinearLayout ll_product_endtime;
    private InputDialog inputDialog;
    private LoadingProgress mLoading, mLoadding;
    private Context mContext;
    private TimePickerDialog mTimePickerDialog;
    /**
     * For timeType, 0 means the next confirmed time fills the start field and 1 means it fills the
     * end field; onClick sets it just before opening the picker.
     */
    private int timeType = 0, loadSize;
    private String strenthStr;
    /**
     * These hold the picked times as text. Once both are set, each gets a ":00" seconds suffix so
     * that it matches the full date pattern used for the comparison and hour difference.
     */
    private String startTime = "";
    private String endTime = "";
    private boolean isCheck = false;
    private ShareDialogheadIconFragment shareDialogFragment;
    /**
     * The camera output file on external storage, kept as a field so the capture-result branch can
     * read the same path.
     */
    private File tempFile;
    private Uri uritempFile;
    private String nickName;
    /**
     * Request codes passed to startActivityForResult and matched in the photo switch of
     * onActivityResult.
     */
    private static final int PHOTO_REQUEST_GALLERY = 2; // 从相册中选择
    private static final int PHOTO_REQUEST_CAREMA = 1; // 拍摄照片
    private static final int PHOTO_REQUEST_CUT = 3; // 结果
    private static final String PHOTO_FILE_NAME = "head_photo.jpg";
    private HotSearchFragment screenAdJumpTypeFragment;
    private ScreenAdNoGuideJumpTypeFragment screenAdNoGuideJumpTypeFragment;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<CommodityItemInfo> purchasInfos;
    private PopupWindow popupWindow;
    private NumberPickerView np_year, np_month, np_day, np_hour;
    /**
     * The day the user last picked on the day wheel. It is kept apart from day so that a month or
     * year change can clamp day without losing the user's choice.
     */
    private int day_select = 1;
    private int hour;
    private int day = 1;
    private int month = 1;
    private int year = 2020;
    private View popupView;
    private View parent;

    /**
     * Checked together before camera or gallery access, and requested together with request code
     * 0.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public PermissionsChecker mPermissionsChecker; // 权限检测器
    @BindView(com.renvalor.nc.R.id.image_watcher)
    ImageWatcher mImageWatcher;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private RequestOptions mRequestOptions;

    /**
     * Binding must run before initView, which touches the bound views; the first page is requested
     * only after the list and its adapter exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvalor.nc.R.layout.activity_hotsearch);
        ButterKnife.bind(this);
        initView();
        onRefreshDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        mContext = this;
        // A hot-search value of 1 shows the banner with the expiry date and the user's avatar; any
        // other value hides the banner.
        if (User.getUser().getHotSearch() == 1) {
            vip_expire_day.setText(User.getUser().getHotSearchExpirationDate() + "到期");
            top_expire_day.setVisibility(View.VISIBLE);
            String vipIs = User.getUser().getImage();
            UILUtils.displayImage(vipIs, UserHeadIv, 2);
        } else {
            top_expire_day.setVisibility(View.GONE);
        }
        mAbout_left.setImageResource(R.mipmap.ic_back);
        mTimePickerDialog = new TimePickerDialog(mContext);
        mLoading = new LoadingProgress(this);
        mPermissionsChecker = new PermissionsChecker(this);
        mLoadding = new LoadingProgress(this);
        mImageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(this));
        mImageWatcher.setErrorImageRes(com.renvalor.nc.R.mipmap.error_picture);
        mImageWatcher.setOnPictureLongPressListener(this);
        mImageWatcher.setLoader(this);
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        String[] yearStrings = new String[100];
        for (int i = 2020; i <= 2099; i++) {
            yearStrings[i - 2020] = String.valueOf(i);
        }
        // One popup view is inflated here and reused by every showTimerPicker call, so the wheel
        // positions carry over from one opening to the next.
        popupView = View.inflate(HotSearchActivity.this, com.renvalor.nc.R.layout.time_picker, null);
        TextView text_year = (TextView) popupView.findViewById(com.renvalor.nc.R.id.text_year);
        popupView.findViewById(com.renvalor.nc.R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                int month = HotSearchActivity.this.month;
                int day = HotSearchActivity.this.day;
                int hour = HotSearchActivity.this.hour;
                // Single digits get a leading zero so every part has a fixed width, which the
                // string comparison below depends on.
                String tempMonth = month >= 10 ? "" + month : "0" + month;
                String tempDay = day >= 10 ? "" + day : "0" + day;
                String tempHour = hour >= 10 ? "" + hour : "0" + hour;
                // "0" + 00 concatenates the int 0 and gives "00", so minutes are always zero. For
                // example, year 2024, month 3, day 5 and hour 9 give "2024-03-05 09:00".
                String tempMin = "0" + 00;
                String time = year + "-" + tempMonth + "-" + tempDay + " " + tempHour + ":" + tempMin;
                if (timeType == 0) {
                    tv_start_time.setText(time);

                } else if (timeType == 1) {
                    tv_end_time.setText(time);
                }
                // timeType is only ever set to 0 or 1, so both fields are always re-read from the
                // views here. That drops the ":00" added on an earlier confirm, so the suffix is
                // never appended twice.
                if (timeType <= 1) {
                    startTime = tv_start_time.getText().toString().trim();
                    endTime = tv_end_time.getText().toString().trim();
                }
                if (!StringUtil.isEmpty(startTime) && !StringUtil.isEmpty(endTime)) {
                    startTime = startTime + ":00";
                    endTime = endTime + ":00";
                    // The zero-padded yyyy-MM-dd HH:mm:ss form sorts lexicographically in time
                    // order, so compareTo works as a date check. Equal times are rejected as well,
                    // and only the end field is cleared.
                    if (startTime.compareTo(endTime) >= 0) {
                        ToastUtils.showToast(HotSearchActivity.this, "开始时间大于等于结束时间");
                        endTime = "";
                        tv_end_time.setText("");
                        return;
                    }
                    // Shows the hour difference that DateUtil computes from the two parsed dates.
                    tv_hour.setText(DateUtil.getDifferenceHour(DateUtil.getAllDate(startTime), DateUtil.getAllDate(endTime)));
                }

            }


        });
        // The first child of the content view, used as the anchor the popup is shown over.
        parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        np_year = (NumberPickerView) popupView.findViewById(com.renvalor.nc.R.id.np_year);
        // The year wheel spans 2020 to 2099 and does not wrap around.
        np_year.setMinValue(2020);
        np_year.setMaxValue(2099);
        np_year.setWrapSelectorWheel(false);
        np_year.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                text_year.setText(String.valueOf(newVal));
                year = newVal;
                // Re-caps the day wheel for the new year, which matters for February. With
                // day_select 29, going from 2024 to 2025 sets the max to 28 and day to 28, and
                // returning to 2024 restores 29.
                np_day.setMaxValue(getMonthLastDay(year, month));
                day = Math.min(day_select, getMonthLastDay(year, month));
                np_day.setValue(day);
            }
        });
        np_month = (NumberPickerView) popupView.findViewById(com.renvalor.nc.R.id.np_month);
        np_month.setMinValue(1);
        np_month.setMaxValue(12);
        np_month.setWrapSelectorWheel(false);
        np_month.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                month = newVal;
                np_day.setMaxValue(getMonthLastDay(year, month));
                // Reapplies the last picked day after the month's length has been recomputed,
                // limited to the last day of the new month.
                day = Math.min(day_select, getMonthLastDay(year, month));
                np_day.setValue(day);
            }
        });
        np_day = (NumberPickerView) popupView.findViewById(com.renvalor.nc.R.id.np_day);
        np_day.setMinValue(1);
        np_day.setWrapSelectorWheel(false);
        np_day.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // Only this wheel updates day_select, so the month and year listeners can clamp
                // day without overwriting the user's pick.
                day = newVal;
                day_select = newVal;
            }
        });
        np_hour = (NumberPickerView) popupView.findViewById(com.renvalor.nc.R.id.np_hour);
        np_hour.setMinValue(0);
        np_hour.setMaxValue(23);
        np_hour.setWrapSelectorWheel(false);
        np_hour.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                hour = newVal;
            }
        });
        // Presets every wheel and its backing field to the current date and hour, so confirming
        // without scrolling yields the present moment rounded down to the hour.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        day_select = day;
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The day range is set before the day value so the current date lies inside the allowed
        // range when it is applied.
        np_day.setMaxValue(getMonthLastDay(year, month));
        np_year.setValue(calendar.get(Calendar.YEAR));
        np_month.setValue(calendar.get(Calendar.MONTH) + 1);
        np_day.setValue(calendar.get(Calendar.DATE));
        np_hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        text_year.setText(String.valueOf(year));
        purchasInfos = new ArrayList<CommodityItemInfo>();
        mLayoutManager = new LinearLayoutManager(mContext);
        mOfferRecyclerView.setLayoutManager(mLayoutManager);
        mOfferRecyclerView.setHasFixedSize(true);
        mOfferRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new HotSearchProductAdapter(mContext, 1);
        mOfferRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is enabled and load-more runs silently. The listener below routes a
        // refresh to onRefreshDate and a load-more to the next page.
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        // 横向滑动
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Clears any earlier all-loaded state, so load-more works again once the list
                // restarts at page 1.
                mXRefreshView.setLoadComplete(false);
                onRefreshDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page number is raised before the request, and initData's failure branch
                // lowers it again, so a retry asks for the same page.
                PAGE++;
                initData(false);

            }
        });
        Intent intent = getIntent();
        // The jump-type fragment is built once from the launching intent and reused by every
        // showScreenAdDialog call. Its goWebUrl callback comes back to this activity.
        screenAdJumpTypeFragment = new HotSearchFragment();
        screenAdJumpTypeFragment.setOnclickLister(this);
        screenAdJumpTypeFragment.setCouponData(intent);
    }

    @Override
    public void goWebUrl() {
        getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_ADVANCEAUTHEN);
    }

    /**
     * Dims the window behind the popup. Any value other than exactly 1.0 sets the alpha and adds
     * FLAG_DIM_BEHIND, while 1.0 clears the flag; the popup's dismiss listener relies on this to
     * restore the screen.
     */
    private void setBgAlpha(float value) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = value;
        if (value == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(params);
    }

    /**
     * Sets the calendar to the first day of the month and rolls the day back by one. Roll wraps
     * within the month without changing it, so the result is the month's last day: (2024, 2) gives
     * 29 and (2023, 2) gives 28. month is 1-based.
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds a new focusable popup around the shared picker view, 95% of the screen wide (1026 px
     * on a 1080 px screen), shows it at the bottom centre, and dims the activity until it is
     * dismissed.
     */
    private void showTimerPicker() {
        int width = getResources().getDisplayMetrics().widthPixels;
        popupWindow = new PopupWindow(popupView, width * 19 / 20,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setAnimationStyle(com.renvalor.nc.R.style.anim_menu_bottombar);
        setBgAlpha(0.5f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // A background drawable is set together with outside-touchable so that tapping outside the
        // popup dismisses it, which in turn runs the alpha-restoring listener.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBgAlpha(1f);
            }
        });
        popupWindow.setContentView(popupView);
    }

    @OnClick({com.renvalor.nc.R.id.actionbar_img_left, com.renvalor.nc.R.id.ll_jump_type, com.renvalor.nc.R.id.ll_product_starttime, com.renvalor.nc.R.id.ll_product_endtime, com.renvalor.nc.R.id.btn_add_ad})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.renvalor.nc.R.id.actionbar_img_left:
                finish();
                break;
            case com.renvalor.nc.R.id.ll_jump_type:
                showScreenAdDialog();
                break;
            case com.renvalor.nc.R.id.ll_product_starttime:
                if (jumptype == 0) {
                    ToastUtils.showToast(HotSearchActivity.this, "请先选择跳转方式");
                    return;
                }
                timeType = 0;
                showTimerPicker();
                break;
            case com.renvalor.nc.R.id.ll_product_endtime:
                if (jumptype == 0) {
                    ToastUtils.showToast(HotSearchActivity.this, "请先选择跳转方式");
                    return;
                }
                timeType = 1;
                showTimerPicker();
                break;
            case com.renvalor.nc.R.id.btn_add_ad:
                // A user whose hot-search value is already 1 is told the service is active and the
                // screen closes; anyone else gets the jump-type dialog.
                if (User.getUser().getHotSearch() == 1) {
                    ToastUtils.showToast(HotSearchActivity.this, "已开通成功");
                    finish();
                } else {
                    showScreenAdDialog();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        isCheck = isChecked;
    }

    @Override
    public void negativeListener() {
    }

    @Override
    public void positiveListener() {
        int month = mTimePickerDialog.getMonth();
        int day = mTimePickerDialog.getDay();
        int hour = mTimePickerDialog.getHour();
        int min = mTimePickerDialog.getMinute();
        String tempMonth = month >= 10 ? "" + month : "0" + month;
        String tempDay = day >= 10 ? "" + day : "0" + day;
        String tempHour = hour >= 10 ? "" + hour : "0" + hour;
        String tempMin = min >= 10 ? "" + min : "0" + min;
        String time = mTimePickerDialog.getYear() + "-" + tempMonth + "-" + tempDay + " " + tempHour + ":" + tempMin;
        if (timeType == 0) {
            tv_start_time.setText(time);

        } else if (timeType == 1) {
            tv_end_time.setText(time);
        }
        if (timeType <= 1) {
            startTime = tv_start_time.getText().toString().trim();
            endTime = tv_end_time.getText().toString().trim();
        }
        if (!StringUtil.isEmpty(startTime) && !StringUtil.isEmpty(endTime)) {
            startTime = startTime + ":00";
            endTime = endTime + ":00";
            if (startTime.compareTo(endTime) >= 0) {
                ToastUtils.showToast(HotSearchActivity.this, "开始时间大于等于结束时间");
                endTime = "";
                tv_end_time.setText("");
                return;
            }
            tv_hour.setText(DateUtil.getDifferenceHour(DateUtil.getAllDate(startTime), DateUtil.getAllDate(endTime)));
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void showFragmentDialog() {
        shareDialogFragment = new ShareDialogheadIconFragment();
        shareDialogFragment.setOnclickLister(new ShareDialogheadIconFragment.MyOnclickLister() {
            @Override
            public void Takephoto() {
                if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                    requestPermissions(PERMISSIONS, 0);
                } else {
                    isPermissionN();
                }
            }

            @Override
            public void MyPhotoalbumoto() {
                if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                    requestPermissions(PERMISSIONS, 0);
                } else {
                    // 激活系统图库，选择一张图片
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    // 开启一个带有返回值的Activity，请求码为PHOTO_REQUEST_GALLERY
                    intent.setType("image/*");
                    startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                }
            }

            @Override
            public void Cancel() {
                shareDialogFragment.dismiss();
            }
        });
        shareDialogFragment.show(getSupportFragmentManager(), "headIcon_dilaog");
    }

    private void isPermissionN() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            tempFile = new File(Environment.getExternalStorageDirectory(),
                    PHOTO_FILE_NAME);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                //通过FileProvider创建一个content类型的Uri，进行封装
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(HotSearchActivity.this, "com.renvalor.nc.fileprovider", tempFile));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(tempFile));
            }
            startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
        } else {
            ToastUtils.showToast(mContext, "未找到存储卡，无法存储照片！");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            nickName = data.getStringExtra("data");
        }
        if (requestCode == 5 && resultCode == 1) {
            // A product pick sets jump type 1 and reloads the product list from page 1.
            CommodityItemInfo productItemInfo = data.getParcelableExtra("data");
            if (productItemInfo != null) {
                jumptype = 1;
                jumpId = productItemInfo.getId();
                onRefreshDate();
            }
        }
        if (requestCode == 6 && resultCode == 1) {
            // A friend-circle pick always shows the time row. If the post came back, its text and
            // images replace the product block, and tapping a grid image opens the images in the
            // viewer.
            tv_jump_type.setText("农友圈");
            ll_time.setVisibility(View.VISIBLE);
            FriendCircleContentCode friendCircle = data.getParcelableExtra("data");
            if (friendCircle != null) {
                ll_circle.setVisibility(View.VISIBLE);
                ll_product.setVisibility(View.GONE);
                txt_content.setText(friendCircle.getContent());
                nineGridView.setOnImageClickListener((position, view) -> mImageWatcher.show((ImageView) view, nineGridView.getImageViews(), friendCircle.getImageUrls()));
                nineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, friendCircle.getImageUrls()));
                jumptype = 2;
                jumpId = friendCircle.getId() + "";
            }
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        Log.i("SecurityCenterActivity", " === onActivityResult === ");
        Bitmap bitmap = null;
        switch (requestCode) {
            case PHOTO_REQUEST_GALLERY:
                if (data != null) {
                    getCompressImageFile(data.getData());
                } else {
                    return;
                }
                break;
            case PHOTO_REQUEST_CAREMA:
                // The path is rebuilt when the field is unset in this instance, so it matches the
                // file the capture was started with.
                if (tempFile == null) {
                    tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
                }
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // 7.0适配
                    Uri imgUri;
                    // The URI is built the same way as when the capture started, so
                    // getCompressImageFile reads the file the camera wrote.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imgUri = FileProvider.getUriForFile(HotSearchActivity.this, "com.renvalor.nc.fileprovider", tempFile);
                    } else {
                        imgUri = Uri.fromFile(tempFile);
                    }
                    getCompressImageFile(imgUri);
                } else {
                    ToastUtils.showToast(mContext, "未找到存储卡，无法存储照片！");
                }
                break;
            case PHOTO_REQUEST_CUT:
                Log.i("SecurityCenterActivity", "=== " + data);
                Log.i("SecurityCenterActivity",
                        "data.getParcelableExtra(\"data\") === " + String.valueOf(data.getParcelableExtra("data")));
                if (data != null) {
                    try {
                        if ("file".equalsIgnoreCase(uritempFile.getScheme())) {
                            FileUtil.from(mContext, ImgUtil.file2Content(uritempFile, mContext));
                        } else {
                            FileUtil.from(mContext, uritempFile);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Re-encodes the bitmap as JPEG at quality 100 into the app-private file
                        // _head_icon.jpg; MODE_PRIVATE replaces any earlier file with that name.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        baos.flush();
                        FileOutputStream fos = mContext.openFileOutput("_head_icon.jpg", Context.MODE_PRIVATE);
                        baos.writeTo(fos);
                        baos.close(); // 关闭输出流
                        // 关闭输出流
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Removes the camera temp file after this branch, whether or not data came back.
                try {
                    if (tempFile != null && tempFile.exists()) {
                        tempFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    public void getCompressImageFile(Uri uri) {
        File file = null;
        try {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                file = FileUtil.from(mContext, ImgUtil.file2Content(uri, mContext));
            } else {
                file = FileUtil.from(mContext, uri);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file == null) {
            com.gs.util.ToastUtils.showToast(mContext, "请选择一张图片");
            return;
        }
        new Compressor(mContext)
                .compressToFileAsFlowable(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        com.gs.util.ToastUtils.showToast(mContext, throwable.getMessage());
                    }
                });
    }

    /**
     * Loads a path relative to the image base URL into the view with all corners rounded by docPx,
     * showing the error icon while loading and on failure.
     */
    private void transformHead(String path, ImageView imageView, float docPx) {
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_error);
        options.placeholder(R.mipmap.icon_error);
        options.optionalTransform(new GlideRoundedCornersTransform(mContext, docPx, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG + path).apply(options).into(imageView);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void showScreenAdDialog() {
        screenAdJumpTypeFragment.show(getSupportFragmentManager(), "hot_search_dilaog");
    }

    @Override
    public void getJDArticleType(Context context, Constant.GCArticleType articleType) {
        if (!mLoadding.isShowing() && mLoadding != null) {
            mLoadding.show();
        }
        JDDataModel.fetchArticles(articleType, new ResponseCallback<List<WebCode>>() {
            @Override
            public void onSuccess(List<WebCode> object) {
                if (mLoadding != null && mLoadding.isShowing()) {
                    mLoadding.dismiss();
                }
                if (object.isEmpty()) {
                    return;
                }
                WebCode webCode = object.get(0);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(context, JDWebActivity.class);
                        intent.putExtra("url", Constant.URLs.BASE_URL_IMG + webCode.getWebUrl());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                if (mLoadding != null && mLoadding.isShowing()) {
                    mLoadding.dismiss();
                }
                ToastUtils.showToast(HotSearchActivity.this, msg);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
        }
        return false;
    }

    /**
     * Restarts paging: clears the held rows, resets the counters and PAGE to 1, then requests the
     * first page as a refresh so the adapter's contents are replaced rather than appended to.
     */
    public void onRefreshDate() {
        purchasInfos.clear();
        loadSize = 0;
        canLoadMore = true;
        PAGE = 1;
        initData(true);
    }

    private void initData(boolean isRefreshOrLoadMore) {
        // Requests page PAGE of ROWS items. When isRefreshOrLoadMore is true, the adapter contents
        // are replaced and the refresh ends; when it is false, the rows are appended and the
        // load-more ends.
        JDDataModel.commodity_mer_List(PAGE, ROWS, 1, new ResponseCallback<ComItemCode>() {

            @Override
            public void onSuccess(ComItemCode object) {
                // purchasInfos accumulates every page, so its size is the number of rows loaded so
                // far and can be compared with the server total.
                purchasInfos.addAll(object.getRows());
                int total = object.getTotal();
                // For example, with a total of 120 and ROWS 50, holding 50 or 100 rows leaves
                // canLoadMore true. After the third page, 120 is no longer less than the total, so
                // it turns false and the view is marked load-complete.
                canLoadMore = total > purchasInfos.size() ? true : false;
                if (isRefreshOrLoadMore) {
                    mAdapter.updata(object.getRows(), canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    mAdapter.addAll(object.getRows(), canLoadMore);
                    if (canLoadMore) {
                        mXRefreshView.stopLoadMore();
                    } else {
                        mXRefreshView.setLoadComplete(true);
                    }
                }
                // The list view is hidden whenever no rows have been loaded.
                if (purchasInfos.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);

                } else {
                    mXRefreshView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isRefreshOrLoadMore) {
                    mXRefreshView.stopRefresh();
                } else {
                    // Undoes the PAGE++ from onLoadMore so the failed page is requested again next
                    // time.
                    PAGE--;
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

    @Override
    public void onPictureLongPress(ImageView pictureImageView, String url, int pos) {

    }

    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback lc) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new GlideSimpleTarget(lc));
    }
}
