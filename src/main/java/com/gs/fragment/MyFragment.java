package com.gs.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.go.chatlib.R;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.models.UnreadNumCode;
import com.renvalor.model.models.WebCode;
import com.renvalor.model.parser.User;
import com.renvalor.utils.CalculateUtils;
import com.renvalor.utils.StringUtil;
import com.gs.activity.AccountCentreActivity;
import com.gs.activity.AdActivity;
import com.gs.activity.AgentActivity;
import com.gs.activity.AgentImageActivity;
import com.gs.activity.AmountMaintainActivity;
import com.gs.activity.AuthenticationActivity;
import com.gs.activity.BillManagerActivity;
import com.gs.activity.CollectionActivity;
import com.gs.activity.CommonWeb2Activity;
import com.gs.activity.CouponActivity;
import com.gs.activity.DemoActiviy;
import com.gs.activity.FeedbackActivity;
import com.gs.activity.IntentBuyActivity;
import com.gs.activity.JDWebActivity;
import com.gs.activity.JZSSActivity;
import com.gs.activity.KdbActivity;
import com.gs.activity.LoginActivity;
import com.gs.activity.MsgWarnActivity;
import com.gs.activity.MyShopActivity;
import com.gs.activity.PayAmountActivity;
import com.gs.activity.PersonalInfoActivity;
import com.gs.activity.PestDetectActivity;
import com.gs.activity.ScreenAdDetailActivity;
import com.gs.activity.SecurityCenterActivity;
import com.gs.activity.SellBillManagerActivity;
import com.gs.activity.UserBillActivity;
import com.gs.activity.VipImageActivity;
import com.gs.activity.WxmpActivity;
import com.gs.base.BaseActivity;
import com.gs.util.Infomation;
import com.gs.util.LoadingProgress;
import com.gs.util.SharedPreferencesManage;
import com.gs.util.ToastUtils;
import com.gs.util.UILUtils;
import com.gs.widget.CircleImageView;
import com.telnozo.log.log;
import com.telnozo.utils.Utility;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Screen for the signed-in user's profile and account entries. The host activity must implement
 * CallbackAFragment, because onAttach casts the context to it.
 */
public class MyFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.user_imgicon)
    CircleImageView UserHeadIv;
    @BindView(com.renvalor.nc.R.id.my_info_ll)
    LinearLayout my_info_ll;
    @BindView(com.renvalor.nc.R.id.my_userbill_ll)
    LinearLayout mUserBillLl;
    @BindView(com.renvalor.nc.R.id.my_collection_ll)
    LinearLayout mMyCollection;
    @BindView(com.renvalor.nc.R.id.pay_account_ll)
    LinearLayout mPayAccount;
    @BindView(com.renvalor.nc.R.id.user_name)
    TextView mUserName;
    @BindView(com.renvalor.nc.R.id.user_phone_tv)
    TextView mUserPhone;
    @BindView(com.renvalor.nc.R.id.user_card_id)
    TextView user_card_id;
    @BindView(com.renvalor.nc.R.id.v_icon)
    TextView v_icon;
    @BindView(com.renvalor.nc.R.id.tv_gth)
    TextView tv_gth;
    @BindView(com.renvalor.nc.R.id.tv_mjwfxd)
    TextView tv_mjwfxd;
    @BindView(com.renvalor.nc.R.id.tv_uncomplete)
    TextView tv_uncomplete;
    @BindView(com.renvalor.nc.R.id.real_name)
    TextView mRealNameIc;
    @BindView(com.renvalor.nc.R.id.company_tv)
    TextView mCompnayIc;
    @BindView(com.renvalor.nc.R.id.proxy_status)
    TextView mProxyStatus;
    @BindView(com.renvalor.nc.R.id.my_authentication)
    LinearLayout mAuthetication;
    @BindView(com.renvalor.nc.R.id.account_aintain_lin)
    LinearLayout mAccountAintainLin;
    @BindView(com.renvalor.nc.R.id.head_ll)
    LinearLayout mHeadRLayout;
    @BindView(com.renvalor.nc.R.id.top_login_ll)
    LinearLayout mTopLoginLL;
    @BindView(com.renvalor.nc.R.id.version_code)
    TextView mVersionCode;
    @BindView(com.renvalor.nc.R.id.buy_unreadmsg_num)
    TextView mBuyUnreadNum;
    @BindView(com.renvalor.nc.R.id.sell_unreadmsg_num)
    TextView mShellUnreadMsgNum;
    @BindView(com.renvalor.nc.R.id.proxy_redot)
    ImageView proxy_redot;
    @BindView(com.renvalor.nc.R.id.ll_wxmp)
    LinearLayout ll_wxmp;
    @BindView(com.renvalor.nc.R.id.ll_ad)
    LinearLayout ll_ad;
    @BindView(com.renvalor.nc.R.id.operating_instructions_ll)
    LinearLayout operating_instructions_ll;

    private static MyFragment my_fragment;
    /**
     * Every call returns the same instance, created on the first call. Callers never get a fresh
     * fragment, so any state in fields carries over between uses.
     */
    public static synchronized Fragment newInstance() {
        if (my_fragment == null) {
            my_fragment = new MyFragment();
        }
        return my_fragment;
    }

    @OnClick({com.renvalor.nc.R.id.ll_third_platform, com.renvalor.nc.R.id.ll_application_note, com.renvalor.nc.R.id.ll_user_agree, com.renvalor.nc.R.id.ll_privacy_policy, com.renvalor.nc.R.id.set_ll, com.renvalor.nc.R.id.ll_top,
    com.renvalor.nc.R.id.pay_account_ll, com.renvalor.nc.R.id.my_bill_ll, com.renvalor.nc.R.id.go_vip_image, com.renvalor.nc.R.id.ll_bottom_vip_center, com.renvalor.nc.R.id.my_agent_ll, com.renvalor.nc.R.id.go_vip_center,
    com.renvalor.nc.R.id.notification_ll, com.renvalor.nc.R.id.my_btn_login, com.renvalor.nc.R.id.my_authentication, com.renvalor.nc.R.id.account_centre_ll, com.renvalor.nc.R.id.my_userbill_ll, com.renvalor.nc.R.id.my_collection_ll, com.renvalor.nc.R.id.my_info_ll,
    com.renvalor.nc.R.id.tv_gth, com.renvalor.nc.R.id.tv_mjwfxd, com.renvalor.nc.R.id.ll_yhj, com.renvalor.nc.R.id.my_shop_llayout, com.renvalor.nc.R.id.ll_bingchonghai, com.renvalor.nc.R.id.ll_jzsx, com.renvalor.nc.R.id.ll_wxmp, com.renvalor.nc.R.id.test,
    com.renvalor.nc.R.id.account_setting_ll_feedback, com.renvalor.nc.R.id.operating_instructions_ll, com.renvalor.nc.R.id.account_aintain_lin,
    com.renvalor.nc.R.id.sell_bill_manager, com.renvalor.nc.R.id.user_card_id, com.renvalor.nc.R.id.head_ll, com.renvalor.nc.R.id.ll_ad, com.renvalor.nc.R.id.vip_bg_ll , com.renvalor.nc.R.id.top_vip_ll, com.renvalor.nc.R.id.intent_buy, com.renvalor.nc.R.id.ll_market})
    public void onClick(View view) {
        // Most entries go through isLogin or an inline check, which opens the login screen instead
        // of the target when no one is signed in. Entries without such a check open their target
        // directly.
        switch (view.getId()) {
            case com.renvalor.nc.R.id.top_vip_ll :
            case com.renvalor.nc.R.id.vip_bg_ll :
            case com.renvalor.nc.R.id.ll_bottom_vip_center:
            case com.renvalor.nc.R.id.go_vip_center:
                startActivity(new Intent().setClass(getActivity(), VipImageActivity.class));
                break;
            case com.renvalor.nc.R.id.ll_market:
                if (User.getUser().isLogin()) {
                    CommonWeb2Activity.start(getActivity(), Constant.MARKET_QUOTATION,"市场行情");
                } else {
                    myStartActivity(LoginActivity.class);
                }
                break;
            case com.renvalor.nc.R.id.intent_buy :
                if (User.getUser().isLogin()) {
                    startActivity(new Intent().setClass(getActivity(), IntentBuyActivity.class));
                } else {
                    myStartActivity(LoginActivity.class);
                }
                break;

            case com.renvalor.nc.R.id.ll_top :
                // Delegates to the host activity. This depends on onAttach having stored the
                // callback.
                mCallbackAFragment.skipToBFragment();
                break;
            case com.renvalor.nc.R.id.ll_user_agree:
                getJDArticleType(Constant.GCArticleType.GC_ARTICLE_TYPE_REGISTER);
                break;
            case com.renvalor.nc.R.id.ll_privacy_policy:
                getJDArticleType(Constant.GCArticleType.GC_ARTICLE_TYPE_USERPRICAVY);
                break;
            case com.renvalor.nc.R.id.ll_third_platform:
                getJDArticleType(Constant.GCArticleType.GC_ARTICLE_TYPE_THIRDPLATFORM);
                break;
            case com.renvalor.nc.R.id.ll_application_note:
                getJDArticleType(Constant.GCArticleType.GC_ARTICLE_TYPE_APPLICATIONNOTE);
                break;
            case com.renvalor.nc.R.id.pay_account_ll:
                isLogin(PayAmountActivity.class);
                break;
            case com.renvalor.nc.R.id.my_bill_ll:
                isCheckLoginrealName(BillManagerActivity.class, false);
                break;
            case com.renvalor.nc.R.id.tv_gth:
            case com.renvalor.nc.R.id.sell_bill_manager:
                if (User.getUser().isLogin()) {
                    String userType = User.getUser().getUserType();
                    // userType "1" with billing 0 is sent to KdbActivity instead of the sell-bill
                    // manager. This is the same rule that shows tv_gth and tv_mjwfxd in
                    // updateUserInfo.
                    if (!StringUtil.isEmpty(userType) && userType.equals("1") && User.getUser().getBilling() == 0) {
                        myStartActivity(KdbActivity.class);
                    } else {
                        isCheckLoginrealName(SellBillManagerActivity.class, true);
                    }
                } else {
                    myStartActivity(LoginActivity.class);
                }
                break;
            case com.renvalor.nc.R.id.my_agent_ll:
                // proxy 0 and 3 open the intro page and 1 opens the agent page. 2 (under review)
                // and any other value do nothing on tap.
                if (User.getUser().getmProxy() == 1) {
                    isLogin(AgentActivity.class);
                } else if (User.getUser().getmProxy() == 0) {
                    isLogin(AgentImageActivity.class);
                }else if(User.getUser().getmProxy() == 3){
                    isLogin(AgentImageActivity.class);
                }
                break;
            case  com.renvalor.nc.R.id.notification_ll:
                isLogin(MsgWarnActivity.class);
                break;
            case com.renvalor.nc.R.id.my_btn_login:
                myStartActivity(LoginActivity.class);
                break;
            case com.renvalor.nc.R.id.my_authentication:
                isLogin(AuthenticationActivity.class);
                break;
            case com.renvalor.nc.R.id.my_collection_ll:
                isLogin(CollectionActivity.class);
                break;
            case com.renvalor.nc.R.id.account_centre_ll:
                isLogin(AccountCentreActivity.class);
                break;
            case com.renvalor.nc.R.id.my_userbill_ll:
                isLogin(UserBillActivity.class);
                break;
            case com.renvalor.nc.R.id.my_info_ll:
                Intent infoIntent = new Intent();
                if (User.getUser().isLogin()) {
                    startActivity(infoIntent.setClass(getActivity(), PersonalInfoActivity.class));
                } else {
                    startActivity(infoIntent.setClass(getActivity(), LoginActivity.class));
                }
                break;
            case com.renvalor.nc.R.id.tv_mjwfxd:
                if (User.getUser().isLogin()) {
                    startActivity(new Intent().setClass(getActivity(), KdbActivity.class));
                } else {
                    myStartActivity(LoginActivity.class);
                }
                break;
            case com.renvalor.nc.R.id.ll_bingchonghai:
                if (User.getUser().isLogin()) {
                    startActivity(new Intent(getActivity(), PestDetectActivity.class));
                } else {
                    myStartActivity(LoginActivity.class);
                }
                break;
            case com.renvalor.nc.R.id.ll_jzsx:
                if (User.getUser().isLogin()) {
                    startActivity(new Intent(getActivity(), JZSSActivity.class));
                } else {
                    myStartActivity(LoginActivity.class);
                }
                break;
            case com.renvalor.nc.R.id.ll_yhj: //优惠券
                if (User.getUser().isLogin()) {
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                } else {
                    myStartActivity(LoginActivity.class);
                }
                break;

            case com.renvalor.nc.R.id.ll_wxmp: //微信名片
                if (User.getUser().isLogin()) {
                    // Static field set before launch. It is assigned on every tap, so a different
                    // value left over from elsewhere is replaced.
                    WxmpActivity.type = 1;
                    myStartActivity(WxmpActivity.class);
                } else {
                    myStartActivity(LoginActivity.class);
                }
                break;

            case com.renvalor.nc.R.id.ll_ad: //显示屏广告
                if (User.getUser().isLogin()) {
                    getRemainHours();
                } else {
                    myStartActivity(LoginActivity.class);
                }

                break;
            case com.renvalor.nc.R.id.go_vip_image: //获取会员详情
                Intent intent = new Intent();
                // Only this VIP entry preselects tier 1. The other VIP entries above open the same
                // screen without the extra.
                intent.putExtra("defaultSelectTier",1);
                startActivity(intent.setClass(getActivity(),VipImageActivity.class));
                break;
            case com.renvalor.nc.R.id.account_setting_ll_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case com.renvalor.nc.R.id.my_shop_llayout:
                startActivity(new Intent().setClass(getActivity(), MyShopActivity.class));
                break;
            case com.renvalor.nc.R.id.account_aintain_lin:
                isLogin(AmountMaintainActivity.class);
                break;
            case com.renvalor.nc.R.id.test:// 测试入口
                startActivity(new Intent(getActivity(), DemoActiviy.class));
                break;
            case com.renvalor.nc.R.id.operating_instructions_ll:
                Intent intent2 = new Intent(getActivity(), JDWebActivity.class);
                // The page address is the image base URL followed by the operating-instructions
                // path.
                intent2.putExtra("url", Constant.URLs.BASE_URL_IMG +  Infomation.getInstance().OPERATING_URL_IMG);
                startActivity(intent2);
                break;
            case com.renvalor.nc.R.id.user_card_id:
                // Appending "" turns the numeric card id into text, for example 12345 becomes
                // "12345". The toast is shown whatever copyStr returns.
                String cardId = User.getUser().getCardId()+"";
                copyStr(cardId);
                ToastUtils.showToast(getActivity(), "复制成功");
                break;
            case com.renvalor.nc.R.id.set_ll:
            case com.renvalor.nc.R.id.head_ll:
                myStartActivity(SecurityCenterActivity.class);
                break;
        }
    }

    private MyFragment.CallbackAFragment mCallbackAFragment;
    private LoadingProgress mLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.renvalor.nc.R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        mLoading = new LoadingProgress(getActivity());
        String versionName = Utility.getApplicationVersionName(getActivity());
        // Shown with a "v" prefix, for example "1.2.3" becomes "v1.2.3".
        mVersionCode.setText("v" + versionName);
        // Only the exact string "1" hides the card entry. Any other value shows it.
        if (Constant.HIDE_WEIXINCARD.equals("1")){
            ll_wxmp.setVisibility(View.GONE);
        } else {
            ll_wxmp.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Opens the first article returned for the type. An empty list does nothing, and later items
     * are ignored.
     */
    public void getJDArticleType(Constant.GCArticleType type) {
        JDDataModel.fetchArticles(type, new ResponseCallback<List<WebCode>>() {
            @Override
            public void onSuccess(List<WebCode> data) {
                if (data.isEmpty()) {
                    return;
                }
                WebCode webCode = data.get(0);
                Log.i("BaseActivity", "url === " + Constant.URLs.BASE_URL_IMG + webCode.getWebUrl());

                Intent intent = new Intent(getActivity(), JDWebActivity.class);
                intent.putExtra("url", Constant.URLs.BASE_URL_IMG + webCode.getWebUrl());
                startActivity(intent);
            }

            @Override
            public void onFailure(String error) {
                // The "身份验证失败" error is not toasted. Every other error message is shown as is.
                if (!error.equals("身份验证失败")) {
                    ToastUtils.showToast(getActivity(), error);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUnreadNums calls updateUserInfo again when it succeeds. The profile panel is
        // therefore redrawn after the unread badges are set, and that order decides the seller
        // badge.
        User.getUser().updateUserInfo();
        getUnreadNums();
    }

    public void updateUserInfo() {
        if (!User.getUser().isLogin()) {
            update(User.getUser());

            String userType = User.getUser().getUserType();
            if (!StringUtil.isEmpty(userType) && userType.equals("1") && User.getUser().getBilling() == 0) {
                tv_mjwfxd.setVisibility(View.VISIBLE);
                tv_gth.setVisibility(View.VISIBLE);
                mShellUnreadMsgNum.setVisibility(View.GONE);
            } else {
                tv_mjwfxd.setVisibility(View.GONE);
                tv_gth.setVisibility(View.GONE);
            }
            return;
        }

        JDDataModel.updateUseInfo(new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // A response without a "data" object is treated as an empty object. Every field
                // below is then overwritten with the opt default: "" for strings, 0 for ints and
                // 0L for cardId.
                JSONObject userInfo = data.optJSONObject("data");
                if (userInfo == null) {
                    userInfo = new JSONObject();
                }

                User user = User.getUser();
                user.setUsername(userInfo.optString("username"));
                user.setPassword(userInfo.optString("password"));
                user.setPhone(userInfo.optString("phone"));
                user.setEmail(userInfo.optString("email"));
                user.setCreated(userInfo.optString("created"));
                user.setUpdated(userInfo.optString("updated"));
                user.setStalt(userInfo.optString("salt"));
                user.setUserType(userInfo.optString("userType"));
                user.setBilling(userInfo.optInt("billing"));
                user.setTypeName(userInfo.optString("typeName"));
                user.setmType(userInfo.optInt("type"));
                user.setIdentityAuthenticationType(userInfo.optInt("identityAuthenticationType"));
                user.setCardnum(userInfo.optString("cardnum"));
                user.setImage(userInfo.optString("image"));
                user.setValidatCode(userInfo.optString("validateCode"));
                user.setPhoneValidateCode(userInfo.optString("phoneValidateCode"));
                user.setCredentialsSalt(userInfo.optString("credentialsSalt"));
                user.setBusinessLicenseType(userInfo.optInt("businessLicenseType"));
                user.setCompanyName(userInfo.optString("companyName"));
                user.setRegNum(userInfo.optString("regNum"));
                user.setmProxy(userInfo.optInt("proxy"));
                user.setTraderPassword(userInfo.optString("traderPassword"));

                user.setVip(userInfo.optInt("vip"));
                user.setVipExpirationDate(userInfo.optString("vipExpirationDate"));
                user.setPerfect(userInfo.optString("perfect"));
                user.setCardId(userInfo.optLong("cardId"));
                user.setToken(userInfo.optString("token"));
                user.setUserId(userInfo.optString("id"));
                update(user);

                String userType = user.getUserType();
                // The same rule as the logged-out branch above and the sell_bill_manager click.
                // userType "1" with billing 0 shows the two extra entries and hides the seller
                // unread badge.
                if (!StringUtil.isEmpty(userType) && userType.equals("1") && user.getBilling() == 0) {
                    tv_mjwfxd.setVisibility(View.VISIBLE);
                    tv_gth.setVisibility(View.VISIBLE);
                    mShellUnreadMsgNum.setVisibility(View.GONE);

                } else {
                    tv_mjwfxd.setVisibility(View.GONE);
                    tv_gth.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {
                log.e("failure: " + error);
            }
        });
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // EventBus throws if the same subscriber registers twice, so registration is paired with
        // the unregister in onDetach rather than done in a view callback.
        EventBus.getDefault().register(this);
        // If the host activity does not implement CallbackAFragment, this cast throws a
        // ClassCastException at attach time.
        mCallbackAFragment = (MyFragment.CallbackAFragment) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
        // Cleared so the host activity is not held after detach.
        mCallbackAFragment = null;
    }


    /**
     * Runs on the main thread because it touches views. The posted User picks the logged-in or
     * logged-out layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLoginOut(User user) {
        update(user);
    }
    @BindView(com.renvalor.nc.R.id.go_vip_center)
    LinearLayout go_vip_center;
    @BindView(com.renvalor.nc.R.id.go_vip_image)
    LinearLayout go_vip_image;
    @BindView(com.renvalor.nc.R.id.top_vip_ll)
    LinearLayout top_vip_ll;
    @BindView(com.renvalor.nc.R.id.top_novip_ll)
    LinearLayout top_novip_ll;
    @BindView(com.renvalor.nc.R.id.vip_bg_ll)
    LinearLayout vip_bg_ll;
    @BindView(com.renvalor.nc.R.id.vip_expire_day)
    TextView vip_expire_day;

    @BindView(com.renvalor.nc.R.id.intent_buy)
    LinearLayout intent_buy;

    @BindView(com.renvalor.nc.R.id.ll_bottom_vip_center)
    LinearLayout llBottomVipCenter;

    @BindView(com.renvalor.nc.R.id.vip_head_badge)
    ImageView vipHeadBadge;
    @BindView(com.renvalor.nc.R.id.iv_user_vip)
    ImageView ivUserVip;

    @BindView(com.renvalor.nc.R.id.iv_top_vip_icon)
    ImageView ivTopVipIcon;

    @BindView(com.renvalor.nc.R.id.tv_top_vip_title)
    TextView tvTopVipTitle;

    @BindView(com.renvalor.nc.R.id.ll_bingchonghai)
    LinearLayout llBingchonghai;

    @BindView(com.renvalor.nc.R.id.ll_market)
    LinearLayout ll_market;

    @BindView(com.renvalor.nc.R.id.ll_top)
    LinearLayout ll_top;

    /**
     * Redraws the whole header from the login state. The user argument decides the branch and the
     * VIP, auth and license fields, while the name, phone, card id, proxy state and avatar are
     * read from User.getUser().
     */
    private void update(User user) {
        if (getActivity() == null) {
            return;
        }
        if (user.isLogin()) {
            JPushInterface.resumePush(getActivity().getApplicationContext());

            // The literal text "null" is treated like an empty name. org.json's optString returns
            // that text for a JSON null.
            if (StringUtil.isEmpty(User.getUser().getUsername()) || User.getUser().getUsername().equals("null")) {
                mUserName.setText("未实名认证");
            } else {
                mUserName.setText(User.getUser().getUsername());

            }
            vip_bg_ll.setVisibility(View.VISIBLE);


            // Only vip values 1, 2 and 3 count as membership. 0, negatives and anything above 3
            // show the "open VIP" row instead.
            if(user.getVip() >= 1 && user.getVip() <= 3) {  //VIP会员
                vip_expire_day.setText(User.getUser().getVipExpirationDate());
                top_novip_ll.setVisibility(View.GONE);
                top_vip_ll.setVisibility(View.VISIBLE);

                // These optional views are null-checked before use, unlike the other bound views.
                if (vipHeadBadge != null) {
                    vipHeadBadge.setVisibility(View.VISIBLE);
                    if(user.getVip() == 1) {
                        vipHeadBadge.setImageResource(R.mipmap.vip_badge_1);
                    } else  if (user.getVip() == 2){
                        vipHeadBadge.setImageResource(R.mipmap.vip_badge_2);
                    } else  {
                        vipHeadBadge.setImageResource(R.mipmap.vip_badge_3);
                    }
                }

                if (ivUserVip != null) {
                    ivUserVip.setVisibility(View.GONE);
                }

                if (ivTopVipIcon != null) {
                    if(user.getVip() == 1) {
                        ivTopVipIcon.setImageResource(R.mipmap.vip_badge_1);
                    } else  if (user.getVip() == 2){
                        ivTopVipIcon.setImageResource(R.mipmap.vip_badge_2);
                    } else  {
                        ivTopVipIcon.setImageResource(R.mipmap.vip_badge_3);
                    }

                }

                if (tvTopVipTitle != null) {
                    tvTopVipTitle.setText("我是会员享特权");

                }

            } else{  //普通用户开通vip的按钮
                vip_expire_day.setText("");
                top_novip_ll.setVisibility(View.VISIBLE);
                top_vip_ll.setVisibility(View.GONE);

                if (vipHeadBadge != null) {
                    vipHeadBadge.setVisibility(View.GONE);
                }

                if (ivUserVip != null) {
                    ivUserVip.setVisibility(View.GONE);
                }

            }

            // Values other than 0 and 1 leave the real-name mark as it was. The same holds for the
            // company mark below.
            if (user.getIdentityAuthenticationType() == 0) {
                mRealNameIc.setVisibility(View.GONE);
            } else if (user.getIdentityAuthenticationType() == 1) {
                mRealNameIc.setVisibility(View.VISIBLE);
            }

            if (user.getBusinessLicenseType() == 0) {
                mCompnayIc.setVisibility(View.GONE);
            } else if (user.getBusinessLicenseType() == 1) {
                mCompnayIc.setVisibility(View.VISIBLE);
            }
            my_info_ll.setVisibility(View.VISIBLE);

            // Only the exact string "true" hides the "incomplete" hint. INVISIBLE keeps its space
            // in the layout.
            if(!StringUtil.isEmpty(user.getPerfect()) && user.getPerfect().equals("true")){
                tv_uncomplete.setVisibility(View.INVISIBLE);
            }else{
                tv_uncomplete.setVisibility(View.VISIBLE);
            }
            mUserPhone.setText(CalculateUtils.subStringPhone(User.getUser().getPhone()));
            // Shown as, for example, "ID: 12345 (复制)". Tapping it copies only the number.
            user_card_id.setText("ID: "+User.getUser().getCardId()+" (复制)");
            mHeadRLayout.setVisibility(View.VISIBLE);
            mTopLoginLL.setVisibility(View.GONE);
            // A null userType leaves this row's visibility unchanged. userType "2" or type 3 shows
            // it.
            if (user.getUserType() != null) {
                if (user.getUserType().equals("2") || user.getmType() == 3) {
                    mAccountAintainLin.setVisibility(View.VISIBLE);
                } else {
                    mAccountAintainLin.setVisibility(View.GONE);
                }
            }

            Log.i("MyFragment", "mProxyStatus ==== " +User.getUser().getmProxy());
            // proxy 0 and 1 share the same label and differ only in the red dot. 2 means under
            // review and 3 means rejected. Any other value leaves the label and dot unchanged.
            if (User.getUser().getmProxy() == 0) {
                mProxyStatus.setText("趣赚钱");
                proxy_redot.setVisibility(View.VISIBLE);
            } else if (User.getUser().getmProxy() == 1){
                mProxyStatus.setText("趣赚钱");
                proxy_redot.setVisibility(View.GONE);
            } else if (User.getUser().getmProxy() == 2) {
                mProxyStatus.setText("审核中");
                proxy_redot.setVisibility(View.GONE);
            } else if (User.getUser().getmProxy() == 3) {
                mProxyStatus.setText("未通过");
                proxy_redot.setVisibility(View.GONE);
            }

            if (v_icon != null) {
                v_icon.setVisibility(View.GONE);
            }

        } else {
            top_novip_ll.setVisibility(View.GONE);
            top_vip_ll.setVisibility(View.GONE);
            vip_bg_ll.setVisibility(View.GONE);
            if (ivUserVip != null) {
                ivUserVip.setVisibility(View.GONE);
            }
            if (vipHeadBadge != null) {
                vipHeadBadge.setVisibility(View.GONE);
            }

            mHeadRLayout.setVisibility(View.GONE);
            mTopLoginLL.setVisibility(View.VISIBLE);

            mProxyStatus.setText("");
            mRealNameIc.setVisibility(View.GONE);
            mCompnayIc.setVisibility(View.GONE);
            // Logging out resets the stored notification flag to false.
            SharedPreferencesManage.getInstance(getActivity()).putSPBoolean(SharedPreferencesManage.IS_SHOW_NOTIFICAITON,false);
        }
        // The avatar is drawn in both branches, from whatever image the shared user currently
        // holds.
        UILUtils.displayImage(User.getUser().getImage(), UserHeadIv, 2);

    }


    /**
     * Implemented by the host activity. The ll_top tap calls skipToBFragment on it.
     */
    public interface CallbackAFragment {
        void skipToBFragment();
    }

    /**
     * The name aside, this does not return anything. It opens the target when signed in and the
     * login screen otherwise.
     */
    private void isLogin(Class<?> activity) {
        if (User.getUser().isLogin()) {
            myStartActivity(activity);
        } else {
            myStartActivity(LoginActivity.class);
        }
    }
    /**
     * Requires the host to be a BaseActivity. Each call creates its own loading dialog, separate
     * from the mLoading field. The target opens only when the check reports finished. The flag is
     * passed through unchanged.
     */
    private void isCheckLoginrealName(Class<?> activity, final boolean bool) {
        BaseActivity mBaseActivity = (BaseActivity) getActivity();
        final LoadingProgress mLoading = new LoadingProgress(getActivity());
        mLoading.show();
        mBaseActivity.Operatingjudgment(getActivity(), bool ,new BaseActivity.OnCheckListener() {
            @Override
            public void onFinished() {
                // The target is started before the dialog is dismissed. On failure the dialog is
                // only dismissed and nothing opens.
                myStartActivity(activity);
                mLoading.dismiss();
            }

            @Override
            public void onFailed() {
                mLoading.dismiss();
            }
        });
    }
    private void myStartActivity(Class<?> activity) {
        startActivity(new Intent().setClass(getActivity(), activity));
    }

    //查看广告剩余时间
    private void getRemainHours() {
        // A separate dialog per call. It is dismissed on both success and failure.
        final LoadingProgress mLoading = new LoadingProgress(getActivity());
        mLoading.show();
        JDDataModel.getRemainHours(new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                if (getActivity() == null) {
                    return;
                }
                // 0 remaining hours opens the purchase screen. Any other value opens the detail
                // screen with the hours, for example 5, passed as "hour".
                if (data == 0) {
                    myStartActivity(AdActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), ScreenAdDetailActivity.class);
                    intent.putExtra("hour", data);
                    startActivity(intent);
                }

                mLoading.dismiss();
            }

            @Override
            public void onFailure(String error) {
                mLoading.dismiss();
            }
        });
    }

    //复制文本
    private boolean copyStr(String content) {
        try {
            ClipboardManager mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The label is fixed and only the content varies.
            ClipData myClip = ClipData.newPlainText("Label", content);
            mClipboardManager.setPrimaryClip(myClip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void getUnreadNums(){
        JDDataModel.getUnreadNums(new ResponseCallback<UnreadNumCode>() {
            @Override
            public void onSuccess(UnreadNumCode data) {
                Log.i("Homefragment", "getBuyersNum == "+data.getBuyersNum());
                Log.i("Homefragment", "getSellerNum == "+data.getSellerNum());
                // Counts of zero or below hide the badge. Positive counts are shown as plain
                // numbers, for example 7 becomes "7".
                if (data.getBuyersNum() > 0) {
                    mBuyUnreadNum.setVisibility(View.VISIBLE);
                    mBuyUnreadNum.setText(data.getBuyersNum()+"");
                }else {
                    mBuyUnreadNum.setVisibility(View.GONE);
                }

                if (data.getSellerNum() > 0) {
                    mShellUnreadMsgNum.setVisibility(View.VISIBLE);
                    mShellUnreadMsgNum.setText(data.getSellerNum()+"");
                }else {
                    mShellUnreadMsgNum.setVisibility(View.GONE);
                }
                // This runs after the badges are set so the user-type rule can hide the seller
                // badge. For userType "1" with billing 0, the seller count stays hidden even when
                // it is above 0.
                updateUserInfo();
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }




}
