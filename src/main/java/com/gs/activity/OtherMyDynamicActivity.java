/*
 * Shows a user's profile header above a two-tab pager of fragments, either for the signed-in user
 * or for another user chosen by intent extras. onCreate resolves userId. Then initView decides
 * which action controls appear by comparing userId with the signed-in user, initControls builds
 * the pager, and getUserDetail fetches the profile and fills the header when its callback arrives.
 * Clicks on the bound views go through onClick to finish, follow, chat, edit or open the shop; the
 * shop is opened only after getUserInfo fetches business data. refreshData switches the shown user
 * and tells EventBus subscribers to reload.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.BusinessInfo;
import com.renvalor.model.info.RefreshCircleDetailMessage;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.StringUtil;
import com.gs.util.ToastUtils;
import com.gs.base.BaseActivity;
import com.gs.base.BaseFragmentPager;
import com.gs.beans.FriendUserDetail;
import com.gs.fragment.OtherMyFocusPersonFragment;
import com.gs.fragment.OtherMyNynamicFragment;
import com.gs.util.LoadingProgress;
import com.gs.utils.HttpDataModel;
import com.gs.utils.Utils;
import com.gs.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 加载他人个人动态
 */
public class OtherMyDynamicActivity extends BaseActivity {


    /**
     * Assigned in onCreate after initView and initControls but before getUserDetail, whose
     * callback and the click handlers read it.
     */
    private Context mContext;
    @BindView(R.id.actionbar_img_left)
    ImageView mActionbarImgBack;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.txt_focus)
    TextView txt_focus;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.tv_personal_type)
    TextView tv_personal_type;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_bao)
    TextView tv_bao;
    @BindView(R.id.tv_mjd)
    TextView tv_mjd;
    @BindView(R.id.txt_talk)
    TextView txt_talk;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_line_shop)
    TextView tv_line_shop;
    @BindView(R.id.txt_goshop)
    TextView txt_goshop;
    @BindView(R.id.txt_edit)
    TextView txt_edit;
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView mTitle;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private BaseFragmentPager basepager;
    /**
     * Holds the two pager pages in tab order. It is cleared in initControls so repeated calls
     * never collect duplicates.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();

    /**
     * Tab labels read from R.array.mydynamic and matched to the pages by position.
     */
    private String[] mTitleNames;

    private DrawableTransitionOptions mDrawableTransitionOptions;
    private RequestOptions mRequestOptions;
    /**
     * Avatar edge length in pixels, converted from 44dp and used to request a square image.
     */
    private int mAvatarSize;
    /**
     * Id of the user whose profile is shown; set in onCreate and replaced by refreshData. It must
     * be non-null before initView runs, because initView calls equals on it.
     */
    public String userId;
    private int type;
    private LoadingProgress mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydynamic);
        ButterKnife.bind(this);
        // A missing extra defaults to 0, the own-card case, which ignores any userId extra. For
        // example, type=1 with userId "42" shows user 42.
        type = getIntent().getIntExtra("type", 0);// 0 = 自己的名片
        if (type == 0) {
            userId = User.getUser().getUserId();
        } else {
            userId = getIntent().getStringExtra("userId");
        }
        mLoading = new LoadingProgress(this);
        // initView must run after userId is assigned, because it compares userId with the
        // signed-in user's id.
        initView();
        initControls();
        mContext = this;
        getUserDetail();
    }

    /**
     * Switches the shown user without rebuilding the screen. The header is fetched again, and a
     * RefreshCircleDetailMessage with topic "refreshCircleDetail" is posted on the default
     * EventBus so any subscriber can reload.
     */
    public void refreshData(int type2, String userId2) {
        type = type2;
        userId = userId2;
        getUserDetail();
        RefreshCircleDetailMessage message = new RefreshCircleDetailMessage();
        message.setTopic("refreshCircleDetail");
        EventBus.getDefault().post(message);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mTitle.setText("动态");
        mRequestOptions = new RequestOptions().centerCrop();
        mAvatarSize = Utils.dp2px(44.0F);
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        // Appending "" turns the signed-in id into a String so it compares by text with userId.
        // Your own profile shows only the edit control; any other profile shows follow, chat and
        // the separator instead.
        if (userId.equals(User.getUser().getUserId() + "")) {
            txt_focus.setVisibility(View.GONE);
            txt_talk.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);

            txt_edit.setVisibility(View.VISIBLE);
        } else {
            txt_focus.setVisibility(View.VISIBLE);
            txt_talk.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);

            txt_edit.setVisibility(View.GONE);
        }
    }

    private void initControls() {
        mViewPager = (ViewPager) findViewById(R.id.investment_vp);
        mTabLayout = (TabLayout) findViewById(R.id.investment_tl);

        mFragmentList.clear();
        mTitleNames = getResources().getStringArray(R.array.mydynamic);
        mFragmentList.add(OtherMyNynamicFragment.getInstant());
        mFragmentList.add(OtherMyFocusPersonFragment.getInstant());

        basepager = new BaseFragmentPager(getSupportFragmentManager(), mFragmentList, mTitleNames);
        mViewPager.setAdapter(basepager);
        mViewPager.setCurrentItem(0);
        // A limit equal to the page count (2) keeps both fragments alive when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // TabLayout builds its tabs from the adapter, so this call must come after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);

        // Lets a long introduction scroll inside txtContent.
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Listed ids are wired by ButterKnife.bind in onCreate; an id not listed here never reaches
     * the switch.
     */
    @OnClick({R.id.actionbar_img_left, R.id.txt_talk, R.id.txt_focus, R.id.txt_edit, R.id.txt_goshop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_img_left:
                finish();
                break;
            case R.id.txt_goshop:
                getUserInfo();
                break;
            case R.id.txt_focus:
                // 关注
                focusUnFocurs(Long.parseLong(userId));
                break;
            case R.id.txt_talk:
                // 聊天
                Intent intent = new Intent(mContext, ChatMainActivity.class);
                // ChatMainActivity receives the id under the "user_id" key.
                intent.putExtra("user_id", userId);
                startActivity(intent);
                break;
            case R.id.txt_edit:
                // 编辑
                startActivity(new Intent().setClass(this, PersonalInfoActivity.class));
                break;
            default:

                break;
        }
    }

    /**
     * 关注他人
     */
    private void focusUnFocurs(Long userId) {
        // The spinner covers the request and is dismissed in either callback.
        if (mLoading != null) mLoading.show();
        HttpDataModel.focursAndUnFocurs(userId, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();
                // The new label is derived from the current one: "关注" becomes "已关注" and "已关注"
                // becomes "关注". Any other text is left unchanged.
                if (!StringUtil.isEmpty(txt_focus.getText().toString()) && txt_focus.getText().toString().equals("关注")) {
                    txt_focus.setText("已关注");
                } else if (!StringUtil.isEmpty(txt_focus.getText().toString()) && txt_focus.getText().toString().equals("已关注")) {
                    txt_focus.setText("关注");
                }
                ToastUtils.showToast(mContext, "成功");
            }

            @Override
            public void onFailure(String errMessage) {
                if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserDetail() {
        // No loading indicator is shown. On failure the header keeps its previous or layout
        // values.
        HttpDataModel.friendUserDetail(userId, new ResponseCallback<FriendUserDetail>() {
            @Override
            public void onSuccess(FriendUserDetail object) {
                txtUserName.setText(object.getUsername());
                // Follow status arrives as a string. Only the exact text "true" counts as
                // followed, so null, empty or "True" all show "关注".
                if (!StringUtil.isEmpty(object.getFollow()) && object.getFollow().equals("true")) {
                    txt_focus.setText("已关注");
                } else {
                    txt_focus.setText("关注");
                }
                if (object.getUserIdentityTypeId() == 0) {
                    realName.setVisibility(View.GONE);
                } else {
                    realName.setVisibility(View.GONE);
                }
                // Values other than 0 and 1 leave the badge's visibility unchanged; the billing
                // badge below works the same way.
                if (object.getBusinessLicenseType() == 0) { // 无营业执照
                    companyTv.setVisibility(View.GONE);
                } else if (object.getBusinessLicenseType() == 1) { // 有营业执照
                    companyTv.setVisibility(View.VISIBLE);
                }
                if (object.getBilling() == 0) {
                    tv_mjd.setVisibility(View.GONE);
                } else if (object.getBilling() == 1) {
                    tv_mjd.setVisibility(View.VISIBLE);
                }
                // Any positive deposit shows the deposit badge; zero or a negative value hides it.
                if (object.getDeposit() > 0) {  // 有保证金
                    tv_bao.setVisibility(View.VISIBLE);
                } else { // 没有保证金
                    tv_bao.setVisibility(View.GONE);
                }
                Utils.setVipBadge(tv_vip, object.getVip());
                // The literal text "null" is treated like an empty value, as it also is for the
                // identity name and the introduction below.
                if (!StringUtil.isEmpty(object.getUserPositionTypeName()) && !object.getUserPositionTypeName().equals("null")) {
                    tv_position.setVisibility(View.VISIBLE);
                    tv_position.setText(object.getUserPositionTypeName());
                } else {
                    tv_position.setVisibility(View.GONE);
                }
                // Unlike the position label, a present identity name does not set the view to
                // visible; it only sets the text.
                if (!StringUtil.isEmpty(object.getUserIdentityTypeName()) && !object.getUserIdentityTypeName().equals("null")) {
                    tv_personal_type.setText(object.getUserIdentityTypeName());
                } else {
                    tv_personal_type.setVisibility(View.GONE);
                }
                // A null or 0 userType hides the shop link and its separator. Any other value
                // shows them, which makes getUserInfo reachable.
                if (object.getUserType() == null || object.getUserType().intValue() == 0) {
                    txt_goshop.setVisibility(View.GONE);
                    tv_line_shop.setVisibility(View.GONE);
                } else {
                    txt_goshop.setVisibility(View.VISIBLE);
                    tv_line_shop.setVisibility(View.VISIBLE);
                }

                // Skips the image load once the activity is destroyed, because Glide rejects loads
                // for a destroyed activity. For example, an image value of "a.jpg" loads
                // BASE_URL_IMG followed by "a.jpg".
                if (!StringUtil.isEmpty(object.getImage()) && !OtherMyDynamicActivity.this.isDestroyed()) {
                    String s = Constant.URLs.BASE_URL_IMG + object.getImage();
                    // The avatar is center-cropped, resized to mAvatarSize by mAvatarSize pixels
                    // and cross-faded in.
                    Glide.with(mContext).load(s).apply(mRequestOptions.override(mAvatarSize, mAvatarSize)).transition(mDrawableTransitionOptions).into(imgAvatar);
                }

                if (!StringUtil.isEmpty(object.getStrengthIntroduction()) && !object.getStrengthIntroduction().equals("null")) {
                    txtContent.setText(object.getStrengthIntroduction());
                } else {
                    txtContent.setText("");
                }
            }

            @Override
            public void onFailure(String errMessage) {
            }
        });
    }

    /**
     * 获取用户信息，店铺数据，经营户信息
     */
    private void getUserInfo() {
        // A null id stops here with a toast, and neither the request nor the spinner starts.
        if (userId == null) {
            ToastUtils.showToast(mContext, "获取用户信息失败!");
            return;
        }
        if (mLoading != null) mLoading.show();
        JDDataModel.getByUserInfo(userId, new ResponseCallback<BusinessInfo>() {
            @Override
            public void onSuccess(BusinessInfo obj) {
                // A null body counts as failure. Otherwise ShopActivity is started with the
                // BusinessInfo under the "business_info" key.
                if (obj != null) {
                    Intent intent = new Intent(mContext, ShopActivity.class);
                    intent.putExtra("business_info", obj);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "获取用户信息失败!");
                }
                // The spinner is dismissed after the activity start in both branches.
                if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();
            }

            @Override
            public void onFailure(String errMessage) {
                ToastUtils.showToast(mContext, errMessage);
                if (mLoading.isShowing() && mLoading != null) mLoading.dismiss();
            }
        });
    }
}
