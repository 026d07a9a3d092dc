/*
 * This screen lets the user pick a commodity, or receive a friend-circle post from a picker
 * result, and type a greeting text. It then sends the greeting for the chosen item through
 * HttpDataModel.sendMrjsMsg. Below the form it pages through a person list from
 * HttpDataModel.mrsjPersonList, filtered by the chosen item's id, inside an XRefreshView. A popup
 * of NumberPickerView wheels fills the start and end time fields and shows the hour difference
 * between them. A camera and gallery flow compresses a picture and uploads it. Shared fields such
 * as jumptype, jumpId, PAGE, loadSize and timeType tie these flows together, and onActivityResult
 * must set jumptype before the time rows accept taps.
 */
package com.gs.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.CheckBox;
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
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.CommodityItemInfo;
import com.renvalor.model.info.MyFramChangeInfo;
import com.renvalor.model.models.ImgeUrl;
import com.renvalor.model.models.WebCode;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.updataapp.FileUtil;
import com.renvalor.utils.GlideRoundedCornersTransform;
import com.renvalor.utils.ImgUtil;
import com.renvalor.utils.StringUtil;
import com.gs.util.ToastUtils;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.adapter.MrsjAdapter;
import com.gs.adapter.NineImageAdapter;
import com.gs.base.BaseActivity;
import com.gs.beans.FriendCircleContentCode;
import com.gs.beans.MrsjPersonCode;
import com.gs.beans.MyFocursPersonInfo;
import com.gs.fragment.MrsjKtFragment;
import com.gs.fragment.NearbyFragment;
import com.gs.fragment.ScreenAdNoGuideJumpTypeFragment;
import com.gs.fragment.ShareDialogheadIconFragment;
import com.gs.others.GlideSimpleTarget;
import com.gs.util.DateUtil;
import com.gs.util.LoadingProgress;
import com.go.chatlib.util.PermissionsChecker;
import com.gs.util.TimePickerDialog;
import com.gs.utils.HttpDataModel;
import com.gs.utils.Utils;
import com.gs.widget.BugVipDialog;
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

import org.greenrobot.eventbus.EventBus;

/**
 * @类的用途 新增群发任务页
 */
public class MrsjAddActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface, CompoundButton.OnCheckedChangeListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader, MrsjKtFragment.MyOnclickLister {
    @BindView(R.id.pro_iv)
    ImageView pro_iv;
    @BindView(R.id.pro_title_tv)
    TextView pro_title_tv;
    @BindView(R.id.pro_speci_tv)
    TextView pro_speci_tv;
    @BindView(R.id.pro_price_tv)
    TextView pro_price_tv;

    /**
     * This placeholder shows until an image is chosen; onActivityResult and updataHeadIcon hide it
     * and show selected_img in its place.
     */
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.selected_img)
    ImageView selected_img;
    @BindView(R.id.actionbar_img_left)
    ImageView mAbout_left;
    @BindView(R.id.actionbar_tv_right)
    TextView tv_right;
    /**
     * This view wraps the person list; initData hides it whenever no rows have been loaded.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.buy_bill_recyclerview)
    RecyclerView mOfferRecyclerView;

    /**
     * This is the full-screen viewer opened from the nine-grid images; onKeyDown lets it consume
     * the back key first.
     */
    @BindView(R.id.image_watcher)
    ImageWatcher mImageWatcher;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;

    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mAbout_title;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.btn_add_ad)
    Button btn_add_ad;
    @BindView(R.id.ad_checkbox)
    CheckBox ad_checkbox;
    @BindView(R.id.txt_content)
    TextView txt_content;

    /**
     * ll_product and ll_circle are alternatives; a request-6 result hides the product block and
     * shows the circle block with the post's text and images.
     */
    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    @BindView(R.id.ll_circle)
    LinearLayout ll_circle;

    /**
     * 日历
     */
    private TimePickerDialog mTimePickerDialog;
    private Context mContext;
    private ShareDialogheadIconFragment shareDialogFragment;
    /**
     * The camera writes to a file of this fixed name in the external storage root, so each capture
     * overwrites the previous one.
     */
    private static final String PHOTO_FILE_NAME = "head_photo.jpg";
    /* 用来标识请求照相功能的activity */
    private static final int PHOTO_REQUEST_CAREMA = 1;
    /* 用来标识请求gallery的activity */
    private static final int PHOTO_REQUEST_GALLERY = 2;
    /* 用来标识请求裁剪图片后的activity */
    private static final int PHOTO_REQUEST_CUT = 3;
    /**
     * isPermissionN sets this before it launches the camera; onActivityResult rebuilds it from the
     * same name if it is null when the photo comes back.
     */
    private File tempFile;
    private InputDialog inputDialog;
    /**
     * startTime and endTime hold the text of the two time fields ("yyyy-MM-dd HH:mm"); once both
     * are set they get ":00" appended and are compared as strings.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * timeType tells the confirm handlers which field to write: 0 is the start field and 1 is the
     * end field, set by the row the user tapped.
     */
    private int loadSize, timeType = 0;
    /**
     * PAGE is static, so all instances share it; onRefreshDate resets it to 1, load-more raises
     * it, and a failed load-more lowers it again.
     */
    private static int PAGE = 1, ROWS = 20;
    /**
     * This is true while the server total exceeds the number of rows loaded so far; initData
     * recomputes it after each page.
     */
    boolean canLoadMore;
    /**
     * This list collects every loaded row; initData only reads its size to decide whether the list
     * view is visible.
     */
    private ArrayList<MyFocursPersonInfo> purchasInfos;
    private MrsjAdapter mAdapter;
    private boolean isCheck = false;
    private LoadingProgress mLoading;
    /**
     * This loading dialog covers the send request and the article fetch.
     */
    private LoadingProgress mLoadding;
    private Uri uritempFile;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    /**
     * These fields hold the wheel state the popup confirm reads. initView overwrites the defaults
     * with the current date, and each wheel listener updates its own field.
     */
    private int year = 2020;
    private int month = 1;
    private int day = 1;
    /**
     * This keeps the day the user last turned to, so a month change can clamp the day and later
     * restore it. Example: pick 31, switch to a 30-day month and day becomes 30, switch back to a
     * 31-day month and day is 31 again.
     */
    private int day_select = 1;
    private int hour;
    /**
     * parent is the activity's root content view and is the anchor for the popup; popupView is the
     * inflated wheel layout, reused on every opening.
     */
    private View parent, popupView;
    private PopupWindow popupWindow;

    private NumberPickerView np_day, np_year, np_month, np_hour;

    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public PermissionsChecker mPermissionsChecker; // 权限检测器
    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.ll_jump_type)
    LinearLayout ll_jump_type;
    @BindView(R.id.tv_jump_type)
    TextView tv_jump_type;
    /**
     * jumptype is 0 until a result is picked, 1 after a commodity and 2 after a friend-circle
     * post. The start and end time rows refuse taps while it is 0.
     */
    private int jumptype = 0;
    /**
     * This dialog fragment is built once in initView and shown by showScreenAdDialog; this
     * activity is its click listener and receives goWebUrl from it.
     */
    private MrsjKtFragment screenAdJumpTypeFragment;
    private ScreenAdNoGuideJumpTypeFragment screenAdNoGuideJumpTypeFragment;
    private Long userIdentityTypeId;
    private String userIdentityTypeName;
    /**
     * jumpId is the id of the chosen commodity or post; it is sent with the greeting and filters
     * the person list. nickName is the greeting from the text screen, and adImg is the first URL
     * returned by an image upload.
     */
    private String jumpId, strenthStr, nickName, adImg;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.ll_nickname)
    LinearLayout ll_nickname;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_product_starttime)
    LinearLayout ll_product_starttime;
    @BindView(R.id.ll_product_endtime)
    LinearLayout ll_product_endtime;
    private static NearbyFragment n_fragment;

    /**
     * The order matters: ButterKnife.bind must run before initView touches the views.
     * onRefreshDate then loads page 1 while jumpId is still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mrsj);
        ButterKnife.bind(this);
        initView();
        onRefreshDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets up the action bar, loading dialogs, image viewer, time-picker popup, person list and
     * refresh listener. It finishes by giving the jump-type fragment the launching intent.
     */
    private void initView() {
        mContext = this;
        tv_right.setText("客服");
        tv_right.setVisibility(View.INVISIBLE);
        mAbout_left.setImageResource(com.go.chatlib.R.mipmap.ic_back);
        mAbout_title.setText("每日商机");
        mTimePickerDialog = new TimePickerDialog(mContext);
        mLoading = new LoadingProgress(MrsjAddActivity.this);
        mPermissionsChecker = new PermissionsChecker(MrsjAddActivity.this);
        mLoadding = new LoadingProgress(MrsjAddActivity.this);
        ad_checkbox.setOnCheckedChangeListener(this);
        mImageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(this));
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mImageWatcher.setOnPictureLongPressListener(this);
        mImageWatcher.setLoader(this);
        mRequestOptions = new RequestOptions()
                .centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();

        // The loop fills indices 0 to 79 with "2020" to "2099", and slots 80 to 99 stay null.
        String[] mYears = new String[100];
        int i = 2020;
        while (i <= 2099) {
            mYears[i - 2020] = String.valueOf(i);
            ++i;
        }
        // The popup layout is inflated once here. Each showTimerPicker call reuses it, so the
        // wheels keep their positions between openings.
        popupView = View.inflate(this, R.layout.time_picker, null);
        final TextView text_year = (TextView) popupView.findViewById(R.id.text_year);
        // On confirm, the handler builds "yyyy-MM-dd HH:mm" from the year, month, day and hour
        // fields and writes it to the field chosen by timeType. The minute part is always "00".
        popupView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                int month = MrsjAddActivity.this.month;
                int day = MrsjAddActivity.this.day;
                int hour = MrsjAddActivity.this.hour;
                // Zero padding keeps every part at a fixed width, e.g. month 3 becomes "03" and
                // month 11 stays "11". This makes the later string comparison follow time order.
                String monthstr = month >= 10 ? (month + "") : ("0" + month);
                String daystr = day >= 10 ? (day + "") : ("0" + day);
                String hourstr = hour >= 10 ? (hour + "") : ("0" + hour);
                String minutestr = 0 > 10 ? (0 + "") : ("0" + 0);
                String date_time = year + "-" + monthstr + "-" + daystr + " " + hourstr + ":" + minutestr;
                if (timeType == 0) {
                    tv_start_time.setText(date_time);
                } else if (timeType == 1) {
                    tv_end_time.setText(date_time);
                }
                // Both fields are read back so that a value picked earlier for the other side
                // joins the check; a field not yet picked reads as empty.
                if (timeType <= 1) {
                    startTime = tv_start_time.getText().toString().trim();
                    endTime = tv_end_time.getText().toString().trim();
                }

                // The check runs only once both times exist. Appending ":00" gives the "yyyy-MM-dd
                // HH:mm:ss" form passed to DateUtil.getAllDate. If start is not before end, e.g.
                // "10:00" against "09:00" on the same day, the end is cleared and must be picked
                // again. Otherwise tv_hour shows the hour difference.
                if (!StringUtil.isEmpty(startTime) && !StringUtil.isEmpty(endTime)) {
                    startTime = startTime + ":00";
                    endTime = endTime + ":00";
                    if (startTime.compareTo(endTime) >= 0) {

                        ToastUtils.showToast(MrsjAddActivity.this, "开始时间大于等于结束时间");
                        endTime = "";
                        tv_end_time.setText("");
                    } else {
                        tv_hour.setText(DateUtil.getDifferenceHour(DateUtil.getAllDate(startTime), DateUtil.getAllDate(endTime)));
                    }
                }
            }
        });
        // parent is the first child of the content frame, which is the root of activity_mrsj;
        // showTimerPicker anchors the popup to it.
        parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        np_year = (NumberPickerView) popupView.findViewById(R.id.np_year);
        // The year wheel only offers 2020 to 2099, and wrapping is off so it stops at both ends.
        np_year.setMinValue(2020);
        np_year.setMaxValue(2099);
        np_year.setWrapSelectorWheel(false);
        // A year change can change the length of February. The listener therefore recomputes the
        // month's last day, caps the day wheel at it and sets day to the smaller of day_select and
        // that last day.
        np_year.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                text_year.setText(String.valueOf(newVal));
                year = newVal;
                int lastDay = getMonthLastDay(year, month);
                np_day.setMaxValue(lastDay);
                day = Math.min(day_select, lastDay);
                np_day.setValue(day);
            }
        });

        np_month = (NumberPickerView) popupView.findViewById(R.id.np_month);
        np_month.setMinValue(1);
        np_month.setMaxValue(12);
        np_month.setWrapSelectorWheel(false);
        np_month.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                month = newVal;
                // The day range follows the new month. The previously picked day is then set again
                // so the wheel does not jump, capped at the month's last day.
                int lastDay = getMonthLastDay(year, month);
                np_day.setMaxValue(lastDay);
                day = Math.min(day_select, lastDay);
                np_day.setValue(day);
            }
        });

        // The day wheel's upper bound is set at startup and after every year or month change, from
        // getMonthLastDay.
        np_day = (NumberPickerView) popupView.findViewById(R.id.np_day);
        np_day.setMinValue(1);
        np_day.setWrapSelectorWheel(false);
        np_day.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // Only a user turn of the day wheel updates day_select, so clamping after a month
                // change never overwrites the day the user picked.
                day = newVal;
                day_select = newVal;
            }
        });
        np_hour = (NumberPickerView) popupView.findViewById(R.id.np_hour);
        np_hour.setMinValue(0);
        np_hour.setMaxValue(23);
        np_hour.setWrapSelectorWheel(false);
        np_hour.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                hour = newVal;
            }
        });
        // The wheels start at the current date and hour. The day maximum is set before the day
        // value, so a day such as 31 is already in range when it is assigned.
        Calendar date = Calendar.getInstance();
        year = date.get(Calendar.YEAR);
        month = date.get(Calendar.MONTH) + 1;
        day = date.get(Calendar.DATE);
        hour = date.get(Calendar.HOUR_OF_DAY);
        day_select = day;
        np_day.setMaxValue(getMonthLastDay(year, month));
        np_year.setValue(date.get(Calendar.YEAR));
        np_month.setValue(date.get(Calendar.MONTH) + 1);
        np_day.setValue(date.get(Calendar.DATE));
        np_hour.setValue(date.get(Calendar.HOUR_OF_DAY));
        text_year.setText(String.valueOf(year));

        // The list shows the persons for the current jumpId. MrsjAdapter receives replaced or
        // appended pages from initData.
        purchasInfos = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(mContext);
        mOfferRecyclerView.setLayoutManager(mLayoutManager);
        mOfferRecyclerView.setHasFixedSize(true);
        mOfferRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MrsjAdapter(mContext, 1);
        mOfferRecyclerView.setAdapter(mAdapter);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setSilenceLoadMore(true);
        mXRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        mXRefreshView.setMoveForHorizontal(true);
        mXRefreshView.setPreLoadCount(5);
        // A refresh clears the load-complete flag so load-more works again, then reloads from page
        // 1. A load-more raises PAGE before fetching, and initData undoes this on failure.
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //加载最新数据
                mXRefreshView.setLoadComplete(false);
                onRefreshDate();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //加载更多
                PAGE++;
                initData(false);
            }
        });
        // The fragment gets the launching intent through setCouponData, and this activity becomes
        // its click listener.
        Intent intent = this.getIntent();
        screenAdJumpTypeFragment = new MrsjKtFragment();
        screenAdJumpTypeFragment.setOnclickLister(this);
        screenAdJumpTypeFragment.setCouponData(intent);
    }

    /**
     * MrsjKtFragment calls this back; it fetches the advance-authentication article and opens it
     * in JDWebActivity through getJDArticleType.
     */
    @Override
    public void goWebUrl() {
        getJDArticleType(this.mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_ADVANCEAUTHEN);
    }

    /**
     * Dims the window behind the popup. An alpha of exactly 1 clears FLAG_DIM_BEHIND, and any
     * other value sets it.
     */
    private void setBgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * @Title: getMonthLastDay
     * @Description: 获取传入月份的最后一天
     * @param year
     * @param month
     * @return 日
     */
    public static int getMonthLastDay(int year, int month) {
        // Month is 1-based here and Calendar's is 0-based, hence month - 1. Setting the date to
        // day 1 and rolling it by -1 wraps inside the same month to its last day, because roll
        // never carries into the month field. Example: month 4 gives 30, and month 2 gives 28 or
        // 29 depending on the year.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month - 1);
        date.set(Calendar.DATE, 1);
        date.roll(Calendar.DATE, -1);
        return date.get(Calendar.DATE);
    }

    /**
     * Makes a new focusable PopupWindow around the shared popupView, 19/20 of the screen width
     * (1080 px gives 1026 px), anchored at the bottom centre. The window behind is dimmed to 0.5,
     * and the dismiss listener restores alpha 1.
     */
    private void showTimerPicker() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int popupViewWidth = screenWidth * 19 / 20;
        int popupViewTrueHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(popupView, popupViewWidth, popupViewTrueHeight, true);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        setBgAlpha(0.5f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBgAlpha(1f);
            }
        });
        popupWindow.setContentView(popupView);
    }

    /**
     * This handler routes every bound click. Selections come back through onActivityResult:
     * request code 5 is the product picker and request code 0 is the greeting text screen.
     */
    @OnClick({R.id.actionbar_img_left, R.id.actionbar_tv_right, R.id.ll_image, R.id.ll_nickname, R.id.ll_jump_type, R.id.ll_product_starttime, R.id.ll_product_endtime, R.id.proxy_tv_agreenment, R.id.btn_add_ad, R.id.selected_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            // initView sets this text invisible. When tapped, it posts a MyFramChangeInfo event on
            // the default EventBus and closes the screen.
            case R.id.actionbar_tv_right:
                MyFramChangeInfo myFramChangeInfo = new MyFramChangeInfo();
                EventBus.getDefault().post(myFramChangeInfo);
                finish();
                break;
            // The placeholder and the selected image both reopen the product picker, so the user
            // can replace the chosen product.
            case R.id.ll_image:
                Intent chat_product = new Intent().setClass(this, ScreenAdProductActivity.class);
                startActivityForResult(chat_product, 5);
                break;
            case R.id.selected_img:
                Intent chat_product1 = new Intent().setClass(this, ScreenAdProductActivity.class);
                startActivityForResult(chat_product1, 5);
                break;
            // The greeting screen receives type 0 and the current greeting as "temstr". It returns
            // result code 1 with the new text under "data".
            case R.id.ll_nickname:
                Intent nickName = new Intent();
                nickName.putExtra("type", 0);
                nickName.putExtra("temstr", tv_nickname.getText().toString());
                startActivityForResult(nickName.setClass(this, MrsjTextActivity.class), 0);
                break;
            // showScreenAdDialog shows the same fragment whatever flag is passed, so both user
            // types see the same dialog.
            case R.id.ll_jump_type:
                if (User.getUser().getmType() == 2) {
                    showScreenAdDialog(true);
                } else {
                    showScreenAdDialog(false);
                }
                break;
            // Both time rows require a chosen jump target first. timeType records which field the
            // popup confirm will fill.
            case R.id.ll_product_starttime:
                if (jumptype == 0) {
                    ToastUtils.showToast(MrsjAddActivity.this, "请先选择跳转方式");
                    return;
                }
                timeType = 0;
                showTimerPicker();
                break;
            case R.id.ll_product_endtime:
                if (jumptype == 0) {
                    ToastUtils.showToast(MrsjAddActivity.this, "请先选择跳转方式");
                    return;
                }
                timeType = 1;
                showTimerPicker();
                break;
            case R.id.proxy_tv_agreenment:
                getJDArticleType(this.mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_SCREENAD);
                break;
            // Sending needs a chosen item and a non-empty greeting. Users whose getDailyBusiness()
            // is not 1 see the fragment dialog instead of sending.
            case R.id.btn_add_ad:
                if (StringUtil.isEmpty(jumpId)) {
                    ToastUtils.showToast(MrsjAddActivity.this, "请先选择商品");
                    return;
                }
                if (StringUtil.isEmpty(tv_nickname.getText().toString())) {
                    ToastUtils.showToast(MrsjAddActivity.this, "招呼为空");
                    return;
                }
                if(User.getUser().getDailyBusiness() == 1) {
                    addAd();
                }else{
                    showScreenAdDialog(true);
                }
                break;
        }
    }

    /**
     * Stores the checkbox state in isCheck.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        isCheck = isChecked;
    }


    /**
     * Shows the loader and sends the greeting for jumpId. On success, a toast is shown and the
     * screen finishes on the UI thread. On failure, the error is shown and the loader is
     * dismissed.
     */
    private void addAd() {
        String nickName = tv_nickname.getText().toString();
        if (StringUtil.isEmpty(nickName)) {
            ToastUtils.showToast(MrsjAddActivity.this, "招呼为空");
            return;
        }
        if (mLoadding != null && !mLoadding.isShowing()) {
            mLoadding.show();
        }
        HttpDataModel.sendMrjsMsg(jumpId, nickName, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean model) {
                MrsjAddActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(MrsjAddActivity.this, "群发成功");
                        MrsjAddActivity.this.finish();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(MrsjAddActivity.this, error);
                if (mLoadding != null && mLoadding.isShowing()) {
                    mLoadding.dismiss();
                }
            }
        });
    }

    @Override
    public void negativeListener() {


    }

    /**
     * Callback from TimePickerDialog. It follows the same steps as the popup confirm handler but
     * takes year, month, day, hour and minute from the dialog, so the minutes are real here.
     */
    @Override
    public void positiveListener() {
        int month = mTimePickerDialog.getMonth();
        int day = mTimePickerDialog.getDay();
        int hour = mTimePickerDialog.getHour();
        int minute = mTimePickerDialog.getMinute();
        String monthstr = month >= 10 ? (month + "") : ("0" + month);
        String daystr = day >= 10 ? (day + "") : ("0" + day);
        String hourstr = hour >= 10 ? (hour + "") : ("0" + hour);
        String minutestr = minute >= 10 ? (minute + "") : ("0" + minute);
        String date_time = mTimePickerDialog.getYear() + "-" + monthstr + "-" + daystr + " " + hourstr + ":" + minutestr;
        if (timeType == 0) {
            tv_start_time.setText(date_time);
        } else if (timeType == 1) {
            tv_end_time.setText(date_time);
        }
        if (timeType <= 1) {
            startTime = tv_start_time.getText().toString().trim();
            endTime = tv_end_time.getText().toString().trim();
        }

        if (!StringUtil.isEmpty(startTime) && !StringUtil.isEmpty(endTime)) {
            startTime = startTime + ":00";
            endTime = endTime + ":00";
            if (startTime.compareTo(endTime) >= 0) {

                ToastUtils.showToast(MrsjAddActivity.this, "开始时间大于等于结束时间");
                endTime = "";
                tv_end_time.setText("");
            } else {
                tv_hour.setText(DateUtil.getDifferenceHour(DateUtil.getAllDate(startTime), DateUtil.getAllDate(endTime)));
            }
        }
    }

    /**
     * Shows the take-photo, album and cancel dialog. When judgePermissions reports that
     * permissions are needed, an explanation dialog appears first, and its confirm calls
     * requestPermissions with code 0. Otherwise the camera or gallery opens at once.
     * requestPermissions exists from API 23, hence the annotation.
     */
    @TargetApi(23)
    private void showFragmentDialog() {
        shareDialogFragment = new ShareDialogheadIconFragment();
        shareDialogFragment.setOnclickLister(new ShareDialogheadIconFragment.MyOnclickLister() {
            @Override
            public void Takephoto() {

                if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                    final BugVipDialog vipDialog = new BugVipDialog(mContext);
                    vipDialog.setTitle("申请权限");
                    vipDialog.setContent("将申请相机和访问存储权限用于拍照或上传商品图片");
                    vipDialog.setCancelText("取消");
                    vipDialog.setConfirmText("去申请");
                    vipDialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            requestPermissions(PERMISSIONS, 0);
                        }


                    });
                    vipDialog.setCancelListener(new BugVipDialog.CancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                    vipDialog.show();
                } else {
                    //启动相机程序
                    isPermissionN();
                }


            }

            @Override
            public void MyPhotoalbumoto() {

                if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                    final BugVipDialog vipDialog = new BugVipDialog(mContext);
                    vipDialog.setTitle("申请权限");
                    vipDialog.setContent("将申请相机和访问存储权限用于拍照或上传商品图片");
                    vipDialog.setCancelText("取消");
                    vipDialog.setConfirmText("去申请");
                    vipDialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            requestPermissions(PERMISSIONS, 0);
                        }


                    });
                    vipDialog.setCancelListener(new BugVipDialog.CancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                    vipDialog.show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK);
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
            tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
            //启动相机程序
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(MrsjAddActivity.this, "com.renvalor.nc.fileprovider", tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            }
            startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
        } else {
            ToastUtils.showToast(mContext, "未找到存储卡，无法存储照片！");
        }
    }

    /**
     * Results with custom result code 1 are handled first. Because 1 is not RESULT_OK, those cases
     * then return at the RESULT_OK check, and only camera, gallery and crop results reach the
     * switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            nickName = data.getStringExtra("data");
            tv_nickname.setText(nickName);
        }
        if (requestCode == 5 && resultCode == 1) {
            CommodityItemInfo commodityItemInfo = data.getParcelableExtra("data");
            if (commodityItemInfo != null) {
                ll_image.setVisibility(View.GONE);
                selected_img.setVisibility(View.VISIBLE);
                // The product's image field holds comma-separated paths, and only the first is
                // shown, e.g. "a.jpg,b.jpg" shows "a.jpg". The product then becomes the jump
                // target, and the person list reloads filtered by its id.
                String imgUrl = commodityItemInfo.getImage().split("\\,")[0];
                transformHead(imgUrl, selected_img, 5.0f);
                jumptype = 1;
                jumpId = commodityItemInfo.getId();
                onRefreshDate();
            }
        }
        // A post result switches the form to post mode. It shows the time row and the post's text
        // and images, and sets jumptype 2 with the post id as jumpId.
        if (requestCode == 6 && resultCode == 1) {
            tv_jump_type.setText("农友圈");
            ll_time.setVisibility(View.VISIBLE);
            FriendCircleContentCode friendCircleContentCodem = data.getParcelableExtra("data");
            if (friendCircleContentCodem != null) {
                ll_circle.setVisibility(View.VISIBLE);
                ll_product.setVisibility(View.GONE);
                txt_content.setText(friendCircleContentCodem.getContent());
                // Tapping a grid image opens the viewer on that view, with all the grid's image
                // views and URLs so the user can swipe between them.
                nineGridView.setOnImageClickListener((i, itemView) -> mImageWatcher.show((ImageView) itemView, nineGridView.getImageViews(), friendCircleContentCodem.getImageUrls()));
                nineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, friendCircleContentCodem.getImageUrls()));
                jumptype = 2;
                jumpId = friendCircleContentCodem.getId() + "";
            }
        }
        if (resultCode != RESULT_OK) return; //返回码错误

        Log.i("SecurityCenterActivity", " === onActivityResult === ");

        switch (requestCode) {
            case PHOTO_REQUEST_GALLERY: //相册
                if (data == null) return;
                Uri gallery_uri = data.getData();
                getCompressImageFile(gallery_uri);
                break;
            case PHOTO_REQUEST_CAREMA: //拍照
                // tempFile can be null if the activity was recreated while the camera ran, so it
                // is rebuilt from the same fixed name the camera wrote to.
                if (tempFile == null) {
                    tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
                }
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // The URI is built the same way as at capture time, so getCompressImageFile
                    // resolves the same file.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri = FileProvider.getUriForFile(MrsjAddActivity.this, "com.renvalor.nc.fileprovider", tempFile);
                        getCompressImageFile(uri);
                    } else {
                        getCompressImageFile(Uri.fromFile(tempFile));
                    }
                } else {
                    ToastUtils.showToast(mContext, "未找到存储卡，无法存储照片！");
                }
                break;
            // Converts uritempFile to a file and uploads it. It then decodes the image, saves it
            // as JPEG at quality 100 to the app-private "_head_icon.jpg", and finally deletes the
            // camera's temporary file.
            case PHOTO_REQUEST_CUT:
                Log.i("SecurityCenterActivity", "=== " + data);
                Log.i("SecurityCenterActivity", "data.getParcelableExtra(\"data\") === " + data.getParcelableExtra("data"));
                Bitmap bitmap = null;
                File file = null;
                if (data != null) {
                    try {
                        if ("file".equalsIgnoreCase(uritempFile.getScheme())) {
                            file = FileUtil.from(mContext, ImgUtil.file2Content(uritempFile, mContext));
                        } else {
                            file = FileUtil.from(mContext, uritempFile);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    updataHeadIcon(file, true, null);
                    try {
                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        FileOutputStream fos = mContext.openFileOutput("_head_icon.jpg", Context.MODE_PRIVATE);
                        out.writeTo(fos);
                        out.close();
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    if (tempFile != null) {
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }


    }

    /**
     * 压缩照片
     *
     * @param uri
     */
    @SuppressLint("CheckResult")
    public void getCompressImageFile(final Uri uri) {
        // Resolves the URI to a File, turning a file scheme into a content URI first. If no file
        // results, the user is asked to pick an image. Otherwise Compressor shrinks it on the io
        // scheduler, and the result is uploaded on the main thread, or the error message is shown.
        File file = null;
        try {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                file = FileUtil.from(mContext, ImgUtil.file2Content(uri, MrsjAddActivity.this));
            } else {
                file = FileUtil.from(mContext, uri);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file == null) {
            com.gs.util.ToastUtils.showToast(mContext, "请选择一张图片");
        } else {
            //压缩照片
            new Compressor(mContext).compressToFileAsFlowable(file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                                   @Override
                                   public void accept(File file) {
                                       updataHeadIcon(file, false, uri);
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) {
                                       throwable.printStackTrace();
                                       com.gs.util.ToastUtils.showToast(mContext, throwable.getMessage());
                                   }
                               }
                    );
        }
    }

    /**
     * Loads the image at BASE_URL_IMG plus the relative path with corners of radius f rounded. The
     * same error icon serves as placeholder and fallback.
     */
    private void transformHead(String imgUrl, ImageView imageView, float f) {
        RequestOptions options = new RequestOptions();
        options.error(com.go.chatlib.R.mipmap.icon_error);
        options.placeholder(com.go.chatlib.R.mipmap.icon_error);
        options.optionalTransform(new GlideRoundedCornersTransform(mContext, f, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(mContext)
                .load(Constant.URLs.BASE_URL_IMG + imgUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * Uploads the file and keeps the first returned URL in adImg. An empty or missing URL list
     * leaves the screen unchanged. Glide loads the image only if the activity is not destroyed,
     * because Glide rejects a destroyed activity.
     */
    private void updataHeadIcon(File file, boolean bool, final Uri uri) {
        JDDataModel.uploadScreenAdImage(file, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl model) {
                ArrayList<String> urls = model.getURLs();
                if (urls == null || urls.size() < 1) return;
                ll_image.setVisibility(View.GONE);
                selected_img.setVisibility(View.VISIBLE);
                String url = urls.get(0);
                adImg = urls.get(0);
                if (!MrsjAddActivity.this.isDestroyed()) {
                    Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG + adImg).into(selected_img);
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(mContext, error);
            }
        });
    }

    @TargetApi(23)
    private void showScreenAdDialog(boolean bln) {
        screenAdJumpTypeFragment.show(getSupportFragmentManager(), "mrsj_dilaog");
    }

    /**
     * Shows the loader, fetches the articles of the given type and dismisses the loader on either
     * outcome. The first article's URL, prefixed with BASE_URL_IMG, opens in JDWebActivity on the
     * UI thread. An empty result opens nothing.
     */
    @Override
    public void getJDArticleType(final Context context, Constant.GCArticleType articleType) {
        if (!mLoadding.isShowing() && mLoadding != null) {
            mLoadding.show();
        }
        JDDataModel.fetchArticles(articleType, new ResponseCallback<List<WebCode>>() {
            @Override
            public void onSuccess(List<WebCode> model) {
                if (mLoadding != null && mLoadding.isShowing()) {
                    mLoadding.dismiss();
                }
                if (model.isEmpty()) return;
                final WebCode web = model.get(0);
                MrsjAddActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(context, JDWebActivity.class);
                        intent.putExtra("url", Constant.URLs.BASE_URL_IMG + web.getWebUrl());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                if (mLoadding != null && mLoadding.isShowing()) {
                    mLoadding.dismiss();
                }
                ToastUtils.showToast(MrsjAddActivity.this, error);
            }
        });
    }

    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {
    }

    /**
     * The image viewer calls this loader; Glide decodes the URL to a bitmap, and GlideSimpleTarget
     * hands it to the viewer's callback.
     */
    @Override
    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new GlideSimpleTarget(lc));
    }

    /**
     * Back first gives the image viewer a chance to close itself, and the screen finishes only
     * when the viewer did not handle the key. Returning true stops the default back handling from
     * running as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!mImageWatcher.handleBackPressed()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Resets all paging state (collected rows, loaded count, more-flag and page 1) before
     * fetching, so the refreshed totals start from zero.
     */
    public void onRefreshDate() {
        purchasInfos.clear();
        loadSize = 0;
        canLoadMore = true;
        PAGE = 1;
        initData(true);
    }

    /**
     * Fetches page PAGE of ROWS rows and sets canLoadMore by comparing the running count with the
     * server total. Example with a total of 45: page 1 gives 20 (more), page 2 gives 40 (more),
     * and page 3 gives 45, which marks loading complete. A refresh replaces the adapter data, and
     * a load-more appends to it.
     */
    private void initData(final boolean isReFresh) {
        HttpDataModel.mrsjPersonList(PAGE, ROWS, jumpId, new ResponseCallback<MrsjPersonCode>() {
            @Override
            public void onSuccess(MrsjPersonCode model) {
                purchasInfos.addAll(model.getRows());
                int total = model.getTotal();
                loadSize += model.getRows().size();
                canLoadMore = total > loadSize;
                if (isReFresh) {
                    //刷新数据
                    mAdapter.updata(model.getRows(), canLoadMore);
                    mXRefreshView.stopRefresh();
                } else {
                    //加载数据
                    mAdapter.addAll(model.getRows(), canLoadMore);
                    if (canLoadMore) {
                        //未加载到最后一页,仍然能继续加载
                        //告诉控件这次是否成功加载更多
                        mXRefreshView.stopLoadMore();
                    } else {
                        //告诉控件不能加载更多了
                        mXRefreshView.setLoadComplete(true);
                    }
                }

                if (purchasInfos.size() > 0) {
                    mXRefreshView.setVisibility(View.VISIBLE);
                } else {
                    mXRefreshView.setVisibility(View.GONE);
                }
            }

            // On failure, a refresh only stops the spinner. A load-more moves PAGE back, never
            // below 1, so the next attempt asks for the same page again.
            @Override
            public void onFailure(String error) {
                if (isReFresh) {
                    //刷新数据
                    mXRefreshView.stopRefresh();
                } else {
                    //加载数据
                    if (PAGE > 1) {
                        PAGE--;
                    }
                    mXRefreshView.stopLoadMore();
                }
            }
        });
    }

}
