/*
 * Builds the screen where a user composes a splash-screen ad and submits it: an image, a name, a
 * jump target and a start/end time, plus agreement to the service terms. The chosen image is
 * compressed off the main thread and uploaded at once, and only its returned server path is kept
 * in adImg. The jump target comes either from dialog callbacks (fixed types 3–5) or from the
 * results of the product and friend-circle pickers (types 1 and 2), which also fill jumpId. The
 * time rows stay blocked until jumptype is non-zero, and the popup wheel picker writes "yyyy-MM-dd
 * HH:mm" strings into the start and end fields. addAd checks every field in turn before posting
 * them all through HttpDataModel.addScreenAd.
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
import android.util.DisplayMetrics;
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
import com.gs.adapter.NineImageAdapter;
import com.gs.base.BaseActivity;
import com.gs.beans.FriendCircleContentCode;
import com.gs.fragment.ScreenAdJumpTypeFragment;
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
 * Serves as its own listener for the time-picker dialog buttons, the agreement checkbox and the
 * full-screen image viewer, which it also feeds with Glide-loaded bitmaps through load.
 */
public class ScreenAdAddActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface, CompoundButton.OnCheckedChangeListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader  {



    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mAbout_title;
    @BindView(R.id.actionbar_img_left)
    ImageView mAbout_left;
    @BindView(R.id.actionbar_tv_right)
    TextView tv_right;

    /**
     * ll_image is the empty placeholder and selected_img the uploaded preview; updataHeadIcon
     * hides the first and shows the second once an upload returns a URL, and tapping either
     * reopens the image source dialog.
     */
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.selected_img)
    ImageView selected_img;
    @BindView(R.id.ll_nickname)
    LinearLayout ll_nickname;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.ll_jump_type)
    LinearLayout ll_jump_type;
    @BindView(R.id.tv_jump_type)
    TextView tv_jump_type;
    /**
     * Product preview block, filled and shown only when the product picker returns a result; it is
     * hidden whenever another jump type is chosen.
     */
    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    @BindView(R.id.pro_iv)
    ImageView pro_iv;
    @BindView(R.id.pro_title_tv)
    TextView pro_title_tv;
    @BindView(R.id.pro_speci_tv)
    TextView pro_speci_tv;
    @BindView(R.id.pro_price_tv)
    TextView pro_price_tv;

    /**
     * Friend-circle preview block with text and a nine-image grid, the counterpart of ll_product
     * for jumptype 2.
     */
    @BindView(R.id.ll_circle)
    LinearLayout ll_circle;
    @BindView(R.id.txt_content)
    TextView txt_content;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;

    /**
     * Time section, made visible by each jump-type selection path.
     */
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_product_starttime)
    LinearLayout ll_product_starttime;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.ll_product_endtime)
    LinearLayout ll_product_endtime;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.ad_checkbox)
    CheckBox ad_checkbox;

    @BindView(R.id.btn_add_ad)
    Button btn_add_ad;

    /**
     * Full-screen viewer opened from the nine-image grid; onKeyDown lets it consume the back key
     * first.
     */
    @BindView(R.id.image_watcher)
    ImageWatcher mImageWatcher;


    private ShareDialogheadIconFragment shareDialogFragment;
    private ScreenAdJumpTypeFragment screenAdJumpTypeFragment;
    private ScreenAdNoGuideJumpTypeFragment screenAdNoGuideJumpTypeFragment;
    private InputDialog inputDialog;

    //相册
    private static final int PHOTO_REQUEST_GALLERY = 2;
    /**
     * Request codes for the image sources; they must stay distinct from 0 (ad name), 5 (product)
     * and 6 (friend circle), because all of them share one onActivityResult dispatch.
     */
    private static final int PHOTO_REQUEST_CAREMA = 1;
    private static final int PHOTO_REQUEST_CUT = 3;
    /* 头像名称 */
    private static final String PHOTO_FILE_NAME = "head_photo.jpg";
    /**
     * Target file for the camera capture, recreated with the same fixed name if it is null when
     * the camera result arrives, and deleted after the crop branch.
     */
    private File tempFile;
    /**
     * Cropped-image URI read by the PHOTO_REQUEST_CUT branch, both for the upload and for the
     * local copy.
     */
    private Uri uritempFile;
    private Context mContext;
    /**
     * Loading indicator shown while an ad is submitted or the agreement article is fetched.
     */
    private LoadingProgress mLoadding;

    private TimePickerDialog mTimePickerDialog;
    private LoadingProgress mLoading;

    //type  0开始时间 1结束时间
    private int timeType = 0;

    /**
     * Server-relative image path from the last successful upload; addAd refuses to submit while it
     * is empty.
     */
    private String adImg;
    private String nickName;
    private Long userIdentityTypeId;
    private String userIdentityTypeName;
    private String strenthStr;

    /**
     * Hold "yyyy-MM-dd HH:mm" text copied from the time fields, with ":00" appended once both are
     * set, so the two strings compare correctly as plain text.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Mirrors the agreement checkbox through onCheckedChanged; addAd rejects submission while it
     * is false.
     */
    private boolean isCheck = false;
    /**
     * 0 means no jump target yet; 1 product, 2 friend circle, 3 splash ad, 4 membership, 5 agent,
     * as set by the selection callbacks and onActivityResult.
     */
    private int jumptype = 0;
    /**
     * Id of the selected product or friend-circle post; set to an empty string for types 3–5,
     * where addAd does not require it.
     */
    private String jumpId;

    //权限
    public PermissionsChecker mPermissionsChecker;
    /**
     * Camera and external-storage permissions, checked together before either the camera or the
     * gallery is opened.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addscreenad);
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind, since it configures the bound views.
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets up the action bar, the loaders, the checkbox listener and the image viewer, then builds
     * the popup wheel picker and seeds its wheels with the current year, month, day and hour.
     */
    private void initView() {
        mContext = this;
        tv_right.setText("客服");
        mAbout_left.setImageResource(com.go.chatlib.R.mipmap.ic_back);
        mAbout_title.setText("开屏广告");

        mTimePickerDialog = new TimePickerDialog(mContext);

        mLoading = new LoadingProgress(this);
        mPermissionsChecker = new PermissionsChecker(this);
        mLoadding = new LoadingProgress(this);

        //监听协议
        ad_checkbox.setOnCheckedChangeListener(this);

        // Offsets the image viewer by the status bar height so images are not drawn under it.
        mImageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(this));
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mImageWatcher.setOnPictureLongPressListener(this);
        mImageWatcher.setLoader(this);

        // Shared Glide options for the friend-circle grid adapter: center-cropped images with a
        // cross-fade.
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();

        // Fills year strings into the first 80 slots of a 100-slot array; index i - 2020 maps each
        // year to its slot, so 2025 lands at index 5.
        String content[] = new String[100];
        for (int i = 2020; i <= 2099; i++) {
            content[i - 2020] = String.valueOf(i);
        }

        //获取自定义弹出框的布局为view
        popupView = View.inflate(this,R.layout.time_picker,null);
        final TextView text_year = (TextView)popupView.findViewById(R.id.text_year);
        // Confirm button of the popup picker: it closes the popup, formats the wheel values into
        // the start or end field chosen by timeType, then validates and updates the duration
        // label.
        popupView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

                // Copies the wheel state held in the fields so that formatting works on a fixed
                // snapshot.
                int tempmonth = month;
                int tempday = day;
                int temphour = hour;

                String tempmonth1="";
                String tempday1="";
                String temphour1="";
                String tempminute1="";

                // Zero-pads to two digits so every part has a fixed width; month 3 becomes "03",
                // which keeps later text comparisons in calendar order.
                if(tempmonth>=10){
                    tempmonth1 = tempmonth+"";
                }else{
                    tempmonth1 =  "0"+tempmonth;
                }

                if(tempday>=10){
                    tempday1 = tempday+"";
                }else{
                    tempday1 =  "0"+tempday;
                }

                if(temphour>=10){
                    temphour1 = temphour+"";
                }else{
                    temphour1 =  "0"+temphour;
                }

                // The popup has no minute wheel, so this branch always writes "00" for the
                // minutes.
                if(0>10){
                    tempminute1 = 0+"";
                }else{
                    tempminute1 =  "0"+0;
                }



                // Produces for example "2025-03-07 09:00", the same layout positiveListener
                // builds.
                String temp = year + "-" + tempmonth1 + "-" + tempday1 + " " +temphour1 + ":" + tempminute1;


                if(timeType==0){
                    tv_start_time.setText(temp);
                }else if(timeType==1){
                    tv_end_time.setText(temp);
                }

                // Re-reads both fields rather than only the edited one, so the ":00" added in an
                // earlier pass is dropped and appended again only once.
                if(timeType<=1){
                    startTime = tv_start_time.getText().toString().trim();
                    endTime = tv_end_time.getText().toString().trim();
                }


                if(!StringUtil.isEmpty(startTime) && !StringUtil.isEmpty(endTime)){

                    // Appends seconds to match the "yyyy-MM-dd HH:mm:ss" strings handed to
                    // DateUtil.getAllDate and to the server.
                    startTime = startTime+":00";
                    endTime = endTime+":00";

                    // A plain string comparison is enough because every part is zero-padded; equal
                    // or reversed times clear only the end field, so the user re-picks the end.
                    if(startTime.compareTo(endTime)>=0){
                        ToastUtils.showToast(ScreenAdAddActivity.this,"开始时间大于等于结束时间");
                        endTime = "";
                        tv_end_time.setText("");
                        return;
                    }

                    // Shows the hour difference between the two parsed times in tv_hour.
                    tv_hour.setText(DateUtil.getDifferenceHour(DateUtil.getAllDate(startTime),DateUtil.getAllDate(endTime)));
                }

            }
        });

        //获取要在窗体的位置加载这个View
        parent = ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
        //获取自定义布局中的控件
        np_year = (NumberPickerView)popupView.findViewById(R.id.np_year);
        // The year wheel covers the same range as the content array.
        np_year.setMinValue(2020);
        np_year.setMaxValue(2099);
        np_year.setWrapSelectorWheel(false);

        // Switching the year can change February's length, so the day wheel's maximum is
        // recomputed and the last picked day is re-applied, capped at that maximum.
        np_year.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener(){
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                text_year.setText(String.valueOf(newVal));
                year = newVal;
                np_day.setMaxValue(getMonthLastDay(year, month));
                day = Math.min(day_select, getMonthLastDay(year, month));
                np_day.setValue(day);
            }
        });

        np_month = (NumberPickerView)popupView.findViewById(R.id.np_month);
        np_month.setMinValue(1);
        np_month.setMaxValue(12);
        np_month.setWrapSelectorWheel(false);
        np_month.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener(){
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                month = newVal;
                // The day maximum is narrowed first, then the user's last picked day, capped at
                // that maximum, is re-applied to the day wheel.
                np_day.setMaxValue(getMonthLastDay(year, month));
                day = Math.min(day_select, getMonthLastDay(year, month));
                np_day.setValue(day);
            }
        });

        // The day wheel's maximum depends on the year and month, so it is set after the current
        // date is read and again on every year or month change.
        np_day = (NumberPickerView)popupView.findViewById(R.id.np_day);
        np_day.setMinValue(1);


        np_day.setWrapSelectorWheel(false);
        np_day.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener(){
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // day_select records only days the user picked, so a cap forced by a shorter month
                // is undone later: picking 31, moving to a 30-day month (30), then back to a
                // 31-day month restores 31.
                day = newVal;
                day_select = newVal;
            }
        });

        np_hour = (NumberPickerView)popupView.findViewById(R.id.np_hour);
        np_hour.setMinValue(0);
        np_hour.setMaxValue(23);
        np_hour.setWrapSelectorWheel(false);
        np_hour.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener(){
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                hour = newVal;
            }
        });

        // Calendar.MONTH is zero-based, hence the +1 to match the 1–12 month wheel.
        Calendar calendar=Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH)+1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        day_select=day;
        hour = calendar.get(Calendar.HOUR_OF_DAY);

        // The maximum is set before setValue so the current day always falls inside the wheel's
        // range.
        np_day.setMaxValue(getMonthLastDay(year, month));

        np_year.setValue(calendar.get(Calendar.YEAR));
        np_month.setValue(calendar.get(Calendar.MONTH)+1);
        np_day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        np_hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));

        text_year.setText(String.valueOf(year));
    }


    /**
     * Popup picker state; parent is the root of the content view that the popup is anchored to.
     */
    private View popupView;//信息view
    private View parent;
    private PopupWindow popupWindow;

    /**
     * Defaults, replaced by the current date in initView before the picker can open.
     */
    private int year = 2020;
    private int month = 1;
    private int day = 1;
    /**
     * Last day the user picked on the day wheel, kept apart from day, which may be capped to a
     * shorter month.
     */
    private int day_select = 1;
    private int hour;

    private NumberPickerView np_year;
    private NumberPickerView np_month;
    private NumberPickerView np_day;
    private NumberPickerView np_hour;



    /**
     * Dims the window behind the popup; a value of 1 also clears FLAG_DIM_BEHIND so the screen is
     * fully restored.
     */
    private void setBgAlpha(float f){
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        if(f == 1){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }else{
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(layoutParams);
    }


    /**
     * Returns the number of days in a 1-based month: it sets the first day of the month, then
     * rolls the date back one step.
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, year);
        time.set(Calendar.MONTH, month - 1);
        time.set(Calendar.DAY_OF_MONTH, 1);
        // roll wraps within the month without changing month or year, so going back from day 1
        // lands on the last day: 29 for a leap-year February, 30 for a 30-day month.
        time.roll(Calendar.DATE, -1);
        int maxDate = time.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * Opens the shared popupView in a new focusable PopupWindow pinned to the bottom centre, and
     * dims the window until it is dismissed.
     */
    private void showTimerPicker(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Width is 19/20 of the screen; on a 1080 px wide display that is 1026 px.
        popupWindow = new PopupWindow(popupView,screenWidth*19/20, WindowManager.LayoutParams.WRAP_CONTENT,true);

        //在指定位置显示pop
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Dims to half opacity; the dismiss listener below restores full opacity, whether the
        // popup is confirmed or closed by an outside touch.
        setBgAlpha(0.5f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                setBgAlpha(1f);
            }
        });
        popupWindow.setContentView(popupView);

    }

    /**
     * Single ButterKnife click handler for the action bar, every form row, the agreement link and
     * the submit button, dispatched on view id.
     */
    @OnClick({ R.id.actionbar_img_left,R.id.actionbar_tv_right,R.id.ll_image,R.id.ll_nickname,R.id.ll_jump_type,R.id.ll_product_starttime,R.id.ll_product_endtime,R.id.proxy_tv_agreenment,R.id.selected_img,R.id.btn_add_ad})
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.actionbar_tv_right:
                //客服
                MyFramChangeInfo info = new MyFramChangeInfo();
                EventBus.getDefault().post(info);
                finish();
                break;

            case R.id.ll_image:
                showFragmentDialog();
                break;

            case R.id.selected_img:
                showFragmentDialog();
                break;

            case R.id.ll_nickname:
                Intent intent3 = new Intent();
                intent3.putExtra("type",0);
                intent3.putExtra("temstr", tv_nickname.getText().toString());
                // Request code 0 is matched in onActivityResult with result code 1 to fill the
                // name field.
                startActivityForResult(intent3.setClass(this, ModifyScreenAdNameActivity.class), 0);
                break;


            case R.id.ll_jump_type:
                // Users whose type is 2 get the dialog with the extra splash, membership and agent
                // targets; all others can choose only product or friend circle.
                if (User.getUser().getmType() == 2) {
                    showScreenAdDialog(true);
                } else {
                    showScreenAdDialog(false);
                }
                break;

            case R.id.ll_product_starttime:
                // Times are blocked until a jump target exists, since each selection path is what
                // makes the time section visible.
                if(jumptype==0){
                    ToastUtils.showToast(this,"请先选择跳转方式");
                    return;
                }
                timeType = 0;
                showTimerPicker();
                break;

            case R.id.ll_product_endtime:
                if(jumptype==0){
                    ToastUtils.showToast(this,"请先选择跳转方式");
                    return;
                }
                timeType = 1;
                showTimerPicker();
                break;

            case R.id.proxy_tv_agreenment:
                // Opens the splash-ad agreement article through getJDArticleType.
                getJDArticleType(mContext, Constant.GCArticleType.GC_ARTICLE_TYPE_SCREENAD);
                break;

            case R.id.btn_add_ad:
                addAd();
                break;

        }
    }

    /**
     * Keeps isCheck in step with the agreement checkbox.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        isCheck = isChecked;

    }

    /**
     * Validates the form in a fixed order and shows the first problem found (agreement, name,
     * image, jump type, jump id, start, end, order); only when all pass does it show the loader
     * and post the ad.
     */
    private void addAd() {

        if(!isCheck){
            ToastUtils.showToast(this,"请阅读并同意《“开屏广告”推广服务协议》");
            return;
        }

        String temp = tv_nickname.getText().toString();
        if(StringUtil.isEmpty(temp)){
            ToastUtils.showToast(this,"广告名称为空");
            return;
        }

        if(StringUtil.isEmpty(adImg)){
            ToastUtils.showToast(this,"广告图片为空");
            return;
        }

        if(jumptype==0){
            ToastUtils.showToast(this,"请选择跳转方式");
            return;
        }

        // Only product and friend-circle targets carry an id; types 3–5 set jumpId to empty on
        // purpose.
        if((jumptype==1 || jumptype==2)){
            if(StringUtil.isEmpty(jumpId)){
                ToastUtils.showToast(this,"跳转ID为空");
                return;
            }
        }


        if(StringUtil.isEmpty(startTime)){
            ToastUtils.showToast(this,"开始时间为空");
            return;
        }

        if(StringUtil.isEmpty(endTime)){
            ToastUtils.showToast(this,"结束时间为空");
            return;
        }

        // Equal times pass here, but both time handlers already clear the end field when start is
        // not strictly earlier.
        if(startTime.compareTo(endTime)>0){
            ToastUtils.showToast(this,"开始时间大于结束时间");
            return;
        }

        // The loader is dismissed only on failure; on success the activity finishes.
        if (mLoadding != null && !mLoadding.isShowing()) {
            mLoadding.show();
        }

        // The name is taken from the field, not from nickName, so the shown text is what gets
        // submitted.
        HttpDataModel.addScreenAd( temp,adImg,jumptype,jumpId,startTime,endTime, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean user) {
                // The success path is moved onto the UI thread because it shows a toast and
                // finishes the activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(ScreenAdAddActivity.this, "发布成功");
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(ScreenAdAddActivity.this, message);
                if (mLoadding != null && mLoadding.isShowing()) {
                    mLoadding.dismiss();
                }
            }
        });
    }

    /**
     * Confirm callback of TimePickerDialog; it follows the same steps as the popup confirm handler
     * but reads the minute from the dialog instead of fixing it at "00".
     */
    @Override
    public void positiveListener() {
        // These locals shadow the popup's month, day and hour fields, so the wheel state is left
        // untouched.
        int month = mTimePickerDialog.getMonth();
        int day = mTimePickerDialog.getDay();
        int hour = mTimePickerDialog.getHour();
        int minute = mTimePickerDialog.getMinute();

        String tempmonth1="";
        String tempday1="";
        String temphour1="";
        String tempminute1="";

        if(month>=10){
            tempmonth1 = month+"";
        }else{
            tempmonth1 =  "0"+month;
        }

        if(day>=10){
            tempday1 = day+"";
        }else{
            tempday1 =  "0"+day;
        }

        if(hour>=10){
            temphour1 = hour+"";
        }else{
            temphour1 =  "0"+hour;
        }

        if(minute>=10){
            tempminute1 = minute+"";
        }else{
            tempminute1 =  "0"+minute;
        }



        String temp = mTimePickerDialog.getYear() + "-" + tempmonth1 + "-" + tempday1 + " " +temphour1 + ":" + tempminute1;


        if(timeType==0){
            tv_start_time.setText(temp);
        }else if(timeType==1){
            tv_end_time.setText(temp);
        }

        // As in the popup handler, both fields are re-read so ":00" is appended once per pass.
        if(timeType<=1){
            startTime = tv_start_time.getText().toString().trim();
            endTime = tv_end_time.getText().toString().trim();
        }


        if(!StringUtil.isEmpty(startTime) && !StringUtil.isEmpty(endTime)){

            startTime = startTime+":00";
            endTime = endTime+":00";

            if(startTime.compareTo(endTime)>=0){
                ToastUtils.showToast(this,"开始时间大于等于结束时间");
                endTime = "";
                tv_end_time.setText("");
                return;
            }

            tv_hour.setText(DateUtil.getDifferenceHour(DateUtil.getAllDate(startTime),DateUtil.getAllDate(endTime)));
        }
    }

    @Override
    public void negativeListener() {
        
    }


    /**
     * 选择头像提示
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void showFragmentDialog() {
        // Offers camera or gallery as the image source; both go through the same permission check
        // before opening.
        shareDialogFragment = new ShareDialogheadIconFragment();
        shareDialogFragment.setOnclickLister(new ShareDialogheadIconFragment.MyOnclickLister() {
            @Override
            public void Takephoto() {
                //拍照
                if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                    // When the permission check returns true, an explanation dialog is shown first
                    // and permissions are requested only after the user confirms.
                    BugVipDialog dialog = new BugVipDialog(mContext);
                    dialog.setTitle("申请权限");
                    dialog.setContent("将申请相机或存储权限用于拍照或上传图片");
                    dialog.setCancelText("取消");
                    dialog.setConfirmText("去申请");
                    dialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            // Request code 0 for permissions is separate from the activity-result
                            // codes, even though it shares the value used for the name screen.
                            requestPermissions(PERMISSIONS, 0);
                        }
                    });
                    dialog.setCancelListener(new BugVipDialog.CancelListener() {
                        @Override
                        public void onCancel() {}
                    });
                    dialog.show();
                } else {
                    // Otherwise the camera capture starts straight away.
                    isPermissionN();
                }
            }

            @Override
            public void MyPhotoalbumoto() {
                if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                    BugVipDialog dialog = new BugVipDialog(mContext);
                    dialog.setTitle("申请权限");
                    dialog.setContent("将申请相机或存储权限用于拍照或上传图片");
                    dialog.setCancelText("取消");
                    dialog.setConfirmText("去申请");
                    dialog.setVipListener(new BugVipDialog.VipListener() {
                        @Override
                        public void onComfirm() {
                            requestPermissions(PERMISSIONS, 0);
                        }
                    });
                    dialog.setCancelListener(new BugVipDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    });
                    dialog.show();
                } else {
                    //相册
                    Intent  intent = new Intent(Intent.ACTION_PICK);
                    // Any image type from the system picker; the result comes back under
                    // PHOTO_REQUEST_GALLERY.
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

    /**
     * 调用相机功能
     */
    private void isPermissionN() {
        // Launches the camera to write into a fixed file on external storage, giving up with a
        // toast when storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            ToastUtils.showToast(mContext, "未找到存储卡，无法存储照片！");
            return;
        }
        // The file name is fixed, so each capture overwrites the previous one.
        tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
        Intent intent6 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent6.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.renvalor.nc.fileprovider", tempFile);
            intent6.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // 从文件中创建uri
            Uri uri = Uri.fromFile(tempFile);
            intent6.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent6, PHOTO_REQUEST_CAREMA);
    }
    
    
    
    
    /**
     * Handles the name, product and friend-circle screens first (result code 1), then the image
     * sources, which require RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These screens report success with result code 1, not RESULT_OK, so after handling they
        // also reach the RESULT_OK check below and stop there.
        if(requestCode == 0 && resultCode == 1) {
            nickName = data.getStringExtra("data");
            tv_nickname.setText(nickName);
        }

        // Product chosen: shows the time section and product preview, hides the circle preview,
        // and records jumptype 1 with the product id.
        if(requestCode == 5 && resultCode == 1) {
            ll_time.setVisibility(View.VISIBLE);
            CommodityItemInfo info = data.getParcelableExtra("data");
            if (info != null) {
                tv_jump_type.setText("商品");
                ll_product.setVisibility(View.VISIBLE);
                ll_circle.setVisibility(View.GONE);

                // The image field can hold several comma-separated paths; only the first is shown,
                // with rounded corners of 5.
                transformHead(info.getImage().split("\\,")[0], pro_iv, 5);
                pro_title_tv.setText(info.getTitle().replace("-", " "));
                pro_speci_tv.setText(info.getSpecifications());
                pro_price_tv.setText(info.getBatchPrice()+"");

                jumptype = 1;
                jumpId = info.getId();
            }
        }

        // Friend-circle post chosen: fills the text and image grid, hides the product preview and
        // records jumptype 2.
        if(requestCode == 6 && resultCode == 1) {
            tv_jump_type.setText("农友圈");
            ll_time.setVisibility(View.VISIBLE);
            FriendCircleContentCode item = data.getParcelableExtra("data");
            if (item != null) {

                ll_circle.setVisibility(View.VISIBLE);
                ll_product.setVisibility(View.GONE);

                txt_content.setText(item.getContent());
                // Tapping a grid image opens the full-screen viewer at that image, using the
                // grid's views and the post's URL list.
                nineGridView.setOnImageClickListener(((position, view) -> mImageWatcher.show((ImageView) view, nineGridView.getImageViews(), item.getImageUrls())));
                NineImageAdapter adapter = new NineImageAdapter(mContext, mRequestOptions,mDrawableTransitionOptions,item.getImageUrls());
                nineGridView.setAdapter(adapter);
                jumptype = 2;
                jumpId = item.getId()+"";
            }

        }

        // Image-source results below are ignored unless the other activity returned RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        Log.i("SecurityCenterActivity", " === onActivityResult === ");
        switch (requestCode) {
            case PHOTO_REQUEST_GALLERY: //相册
                if(data==null){
                    return;
                }
                // The gallery URI goes straight to compression and upload.
                getCompressImageFile(data.getData());
                break;
            case PHOTO_REQUEST_CAREMA: //相机
                // tempFile may be null here, for example if the activity was recreated while the
                // camera was open, so it is rebuilt from the same fixed path.
                if (tempFile == null) {
                    tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
                }
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    ToastUtils.showToast(mContext, "未找到存储卡，无法存储照片！");
                    return;
                } else {
                    // Rebuilds the same kind of URI that was handed to the camera, based on the
                    // API level.
                    if (Build.VERSION.SDK_INT >= 24) {
                        getCompressImageFile(FileProvider.getUriForFile(this, "com.renvalor.nc.fileprovider", tempFile));
                    } else {
                        getCompressImageFile(Uri.fromFile(tempFile));
                    }
                }

                break;
            // Crop result: uploads the cropped file without compressing it, stores a JPEG copy in
            // app-private storage and then deletes the camera temp file.
            case PHOTO_REQUEST_CUT: { //裁剪
                //在这里获取了剪裁后的图片
                Log.i("SecurityCenterActivity", "=== " + data);
                Log.i("SecurityCenterActivity", "data.getParcelableExtra(\"data\") === " + data.getParcelableExtra("data"));
                if (data != null) {
                    File headIconFile = null;
                    try {
                        if("file".equalsIgnoreCase(uritempFile.getScheme())){
                            String realImgFilePath = ImgUtil.file2Content(uritempFile,mContext);
                            headIconFile = FileUtil.from(mContext, realImgFilePath);
                        }else{
                            headIconFile = FileUtil.from(mContext, uritempFile);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Upload is attempted even if resolving the file threw, in which case
                    // headIconFile stays null.
                    updataHeadIcon(headIconFile, true,null);

                    Bitmap photo = null;
                    try {
                        photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    //存储一下头像在本地内存
                    try {

                        // Re-encodes at JPEG quality 100 into a private file, replacing any
                        // earlier copy.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                        baos.flush();
                        FileOutputStream  outputStreamH = mContext.openFileOutput("_head_icon.jpg", Context.MODE_PRIVATE);
                        baos.writeTo(outputStreamH);
                        baos.close();
                        outputStreamH.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                // Deletion failures are only logged, so a leftover temp file never breaks the
                // flow.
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
    }

    /**
     * Resolves the URI to a local file, compresses it on an IO thread and uploads the result from
     * the main thread.
     */
    @SuppressLint("CheckResult") 
    public void getCompressImageFile(Uri uri) {
        File realImgFile = null;
        try {
            if("file".equalsIgnoreCase(uri.getScheme())){
                String realImgFilePath = ImgUtil.file2Content(uri,mContext);
                realImgFile = FileUtil.from(mContext, realImgFilePath);
            }else{
                realImgFile = FileUtil.from(mContext, uri);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A URI that cannot be turned into a file ends with a prompt to pick an image, and nothing
        // is uploaded.
        if (realImgFile == null) {
            com.gs.util.ToastUtils.showToast(mContext, "请选择一张图片");
            return;
        }
        // Compression failures show the exception message as a toast and leave adImg unchanged.
        new Compressor(mContext)
                .compressToFileAsFlowable(realImgFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<File>() {
                            @Override
                            public void accept(File file) {
                                updataHeadIcon(file, false,uri);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                com.gs.util.ToastUtils.showToast(mContext, throwable.getMessage());
                            }
                        }
                );
    }
    /**
     * Loads a server-relative image path into the view with rounded corners, showing the error
     * icon both while loading and on failure.
     */
    private void transformHead(String url, ImageView iv, float dp){
        RequestOptions requestOption = new RequestOptions();
        requestOption.error(com.go.chatlib.R.mipmap.icon_error);
        requestOption.placeholder(com.go.chatlib.R.mipmap.icon_error);
        requestOption.optionalTransform(new GlideRoundedCornersTransform(mContext, dp, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(mContext).load(Constant.URLs.BASE_URL_IMG + url).apply(requestOption).into(iv);

    }
    /**
     * Uploads the image and, on success, keeps the first returned URL as adImg and shows its
     * preview in place of the placeholder.
     */
    private void updataHeadIcon(final File file, boolean isCut, Uri uri) {
        JDDataModel.uploadScreenAdImage(file, new ResponseCallback<ImgeUrl>() {
            @Override
            public void onSuccess(ImgeUrl imgeUrl) {
                ArrayList<String> imgUrl = imgeUrl.getURLs();
                // A success with no URLs returns silently, keeping any earlier image.
                if (imgUrl == null || imgUrl.size() < 1) {
                    return;
                }
                ll_image.setVisibility(View.GONE);
                selected_img.setVisibility(View.VISIBLE);
                String txt = imgUrl.get(0);
                // Stored without the base URL; the base is added only for display, and the
                // relative path is what addAd submits.
                adImg = imgUrl.get(0);
                Glide.with( mContext).load(Constant.URLs.BASE_URL_IMG+adImg).into(selected_img);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(mContext, message);
            }
        });
    }


    /**
     * Shows the jump-target dialog; the vip variant adds three fixed targets, each of which clears
     * jumpId and hides both preview blocks.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void showScreenAdDialog(boolean vip) {
        if(vip) {
            screenAdJumpTypeFragment = new ScreenAdJumpTypeFragment();
            screenAdJumpTypeFragment.setOnclickLister(new ScreenAdJumpTypeFragment.MyOnclickLister() {
                @Override
                public void Takephoto() {
                    Intent intent = new Intent();
                    // Product and friend-circle pickers return through request codes 5 and 6 in
                    // onActivityResult.
                    startActivityForResult(intent.setClass(ScreenAdAddActivity.this, ScreenAdProductActivity.class), 5);
                }

                @Override
                public void MyPhotoalbumoto() {
                    Intent intent = new Intent();
                    startActivityForResult(intent.setClass(ScreenAdAddActivity.this, ScreenAdCirclectivity.class), 6);

                }

                @Override
                public void screenAd() {
                    ll_circle.setVisibility(View.GONE);
                    ll_product.setVisibility(View.GONE);
                    tv_jump_type.setText("开屏广告");
                    ll_time.setVisibility(View.VISIBLE);

                    // Fixed targets need no id, so jumpId is reset; this also drops any id left
                    // from an earlier product or circle choice.
                    jumptype = 3;
                    jumpId = "";
                }

                @Override
                public void vip() {
                    ll_circle.setVisibility(View.GONE);
                    ll_product.setVisibility(View.GONE);
                    tv_jump_type.setText("会员");
                    ll_time.setVisibility(View.VISIBLE);

                    jumptype = 4;
                    jumpId = "";
                }

                @Override
                public void proxy() {
                    ll_circle.setVisibility(View.GONE);
                    ll_product.setVisibility(View.GONE);
                    tv_jump_type.setText("代理");
                    ll_time.setVisibility(View.VISIBLE);

                    jumptype = 5;
                    jumpId = "";
                }

                @Override
                public void Cancel() {
                }
            });
            screenAdJumpTypeFragment.show(getSupportFragmentManager(), "screenAd_dilaog");
        }else {
            // The non-vip dialog offers only product and friend circle, both of which finish in
            // onActivityResult.
            screenAdNoGuideJumpTypeFragment = new ScreenAdNoGuideJumpTypeFragment();
            screenAdNoGuideJumpTypeFragment.setOnclickLister(new ScreenAdNoGuideJumpTypeFragment.MyOnclickLister() {
                @Override
                public void Takephoto() {
                    Intent intent = new Intent();
                    startActivityForResult(intent.setClass(ScreenAdAddActivity.this, ScreenAdProductActivity.class), 5);
                }

                @Override
                public void MyPhotoalbumoto() {
                    Intent intent = new Intent();
                    startActivityForResult(intent.setClass(ScreenAdAddActivity.this, ScreenAdCirclectivity.class), 6);

                }


                @Override
                public void Cancel() {
                }
            });
            screenAdNoGuideJumpTypeFragment.show(getSupportFragmentManager(), "screenAd_noguide_dilaog");
        }



    }

    /**
     * Fetches the article list of the given type and opens the first entry's web page in
     * JDWebActivity.
     */
    @Override
    public void getJDArticleType(final Context context, Constant.GCArticleType type) {

        // Shows the loader unless it is already visible.
        if (!mLoadding.isShowing() && mLoadding != null) {
            mLoadding.show();
        }

        JDDataModel.fetchArticles(type, new ResponseCallback<List<WebCode>>() {
            @Override
            public void onSuccess(List<WebCode> webCodes) {
                if (mLoadding != null && mLoadding.isShowing()) {
                    mLoadding.dismiss();
                }

                // An empty list only dismisses the loader; no page is opened.
                if (webCodes.isEmpty()) return;
                final WebCode webCode = webCodes.get(0);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(context, JDWebActivity.class);
                        // Article URLs are server-relative and share the image base URL.
                        intent.putExtra("url", Constant.URLs.BASE_URL_IMG + webCode.getWebUrl());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                if (mLoadding != null && mLoadding.isShowing()) {
                    mLoadding.dismiss();
                }
                ToastUtils.showToast(ScreenAdAddActivity.this, reason);
            }
        });
    }





    /**
     * Created in initView and passed to each NineImageAdapter built for a friend-circle result.
     */
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;

    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {
    }

    /**
     * Image loader for the full-screen viewer; Glide decodes a bitmap and GlideSimpleTarget passes
     * it back through the viewer's callback.
     */
    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback lc) {
        Glide.with(context).asBitmap().load(url).into(new GlideSimpleTarget(lc));
    }

    /** back key 退出 **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the image viewer if it is open; otherwise the activity finishes.
        // Either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!mImageWatcher.handleBackPressed()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
