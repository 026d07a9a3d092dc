/*
 * Renders a three-tier membership page and drives the purchase of the chosen tier. The field
 * selectTier holds the selected tier (0, 1 or 2), and every rendering step reads it. onCreate
 * seeds it from the intent or from the user's current level. updateTierUI then redraws the cards,
 * description, expiry text, button and privilege list from selectTier and User.getUser().getVip(),
 * and runs again on resume and after each card tap. The open button checks login, ownership and
 * the agreement box, then shows MemberPaySheetDialog with the tier's prices and the first unused
 * coupon fetched at startup. Its pay callback sends either a WeChat request, whose outcome
 * onWechatPayResult takes from a BaseResp EventBus event, or an Alipay order fetched with OkHttp
 * inside a PayVipRepository; both success paths end in handlePaySuccess.
 */
package com.gs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.renvalor.core.Constant;
import com.renvalor.core.JDDataModel;
import com.renvalor.core.ResponseCallback;
import com.renvalor.model.info.EventbusInfo;
import com.renvalor.model.info.WechatInfo;
import com.renvalor.model.parser.User;
import com.renvalor.nc.R;
import com.renvalor.utils.EnCryUtils;
import com.renvalor.utils.RSAUtils;
import com.renvalor.utils.StringUtil;
import com.gs.base.BaseActivity;
import com.gs.beans.YhjCode;
import com.gs.beans.YhjInfo;
import com.gs.pay.alipay.AlipayInfo;
import com.gs.pay.alipay.Pay;
import com.gs.pay.alipay.PayInfo;
import com.gs.pay.alipay.PayVipRepository;
import com.gs.util.LoadingProgress;
import com.gs.util.ToastUtils;
import com.gs.utils.HttpDataModel;
import com.gs.widget.MemberPaySheetDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收费会员详情页Activity
 * 功能：展示会员等级卡片、特权介绍，发起会员支付
 */
public class VipImageActivity extends BaseActivity {

    //------------------------- 页面入口参数 -------------------------
    private int jumpType = 0; // 0：正常进入，1：返回时跳转首页

    //------------------------- 状态标记 -------------------------
    private int selectTier = 1; // 用户选择的会员等级（0-普通会员 1-黄金会员 2-钻石会员）

    //------------------------- 上下文环境 -------------------------
    private Context mContext;

    //------------------------- 控件绑定 -------------------------
    // 标题栏
    @BindView(R.id.actionbar_img_left)
    ImageView actionbarImgLeft;      // 左侧返回按钮

    /**
     * This title view is bound through an R class from another package, and both initViews and
     * updateTierUI overwrite its text depending on whether the user's level is above zero.
     */
    @BindView(com.go.chatlib.R.id.actionbar_tv_title)
    TextView actionbarTvTitle;       // 标题文本

    // 会员等级选择卡片
    @BindView(R.id.rl_tier_0)
    RelativeLayout rlTier0;          // 0级（普通会员）卡片

    @BindView(R.id.rl_tier_1)
    RelativeLayout rlTier1;          // 1级（黄金会员）卡片

    @BindView(R.id.rl_tier_2)
    RelativeLayout rlTier2;          // 2级（钻石会员）卡片

    /**
     * Each badge is paired with the opened label of the same tier, and updateCardStyle sets them
     * to opposite visibility, so exactly one of the two is VISIBLE after every render.
     */
    @BindView(R.id.iv_tier0_badge)
    ImageView ivTier0Badge;          // 0级-申请标识

    @BindView(R.id.tv_tier0_opened)
    TextView tvTier0Opened;          // 普通会员-已开通标签

    @BindView(R.id.tv_tier0_name)
    TextView tvTier0Name;            // 0级-会员名称文本

    @BindView(R.id.tv_tier0_tip)
    TextView tvTier0Tip;             // 0级-适用说明文本

    @BindView(R.id.iv_tier1_badge)
    ImageView ivTier1Badge;          // 1级-申请标识

    @BindView(R.id.tv_tier1_opened)
    TextView tvTier1Opened;          // 黄金会员-已开通标签

    @BindView(R.id.tv_tier1_name)
    TextView tvTier1Name;            // 1级-会员名称文本

    @BindView(R.id.tv_tier1_tip)
    TextView tvTier1Tip;             // 1级-适用说明文本

    @BindView(R.id.iv_tier2_badge)
    ImageView ivTier2Badge;          // 2级-申请标识

    @BindView(R.id.tv_tier2_opened)
    TextView tvTier2Opened;          // 钻石会员-已开通标签

    @BindView(R.id.tv_tier2_name)
    TextView tvTier2Name;            // 2级-会员名称文本

    @BindView(R.id.tv_tier2_tip)
    TextView tvTier2Tip;             // 2级-适用说明文本

    @BindView(R.id.tv_commit_title)
    TextView tvCommitTitle;          // 开通区标题

    // 会员说明文本
    @BindView(R.id.tv_tier_desc)
    TextView tvTierDesc;             // 当前选中会员等级的详细说明

    // 到期时间提示
    @BindView(R.id.tv_expire_date)
    TextView tvExpireDate;           // 已开通用户的到期时间提示

    // 专属特权
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;         // 专属服务标题（根据等级动态变化）

    @BindView(R.id.tv_privilege_ribbon)
    TextView tvPrivilegeRibbon;      // 特权说明缎带（横幅）

    /**
     * refreshPrivilegesList clears this container before each fill, so repeated renders do not
     * stack duplicate rows.
     */
    @BindView(R.id.ll_privileges_list)
    LinearLayout llPrivilegesList;   // 特权列表容器（由Java动态填充）

    // 提交按钮
    @BindView(R.id.btn_open_vip)
    Button btnOpenVip;               // 开通会员按钮

    // 会员协议区域
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;         // 会员协议容器（开通会员后隐藏）

    /**
     * Only handleOpenVip reads this box. When the selected tier is owned, its container is hidden
     * and the ownership check rejects the purchase before the box is consulted.
     */
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;                // 已阅读勾选框

    @BindView(R.id.tv_protocol_link)
    TextView tvProtocolLink;         // 会员协议链接文字

    // 服务案例板块
    @BindView(R.id.ll_vip_feedback_cases)
    LinearLayout llVipFeedbackCases; // 服务案例板块容器，开通会员后隐藏

    //------------------------- 数据变量 -------------------------
    // 支付弹窗
    private MemberPaySheetDialog paySheetDialog; // 会员底部支付弹窗

    // 会员优惠券
    private YhjInfo selectCoupon; // 当前选中的优惠券（默认取列表第一张）
    /**
     * Each successful coupon load replaces this list wholesale, and only its first element is ever
     * copied into selectCoupon, which stays null until a load returns rows.
     */
    private List<YhjInfo> couponList = new ArrayList<>(); // 可用优惠券列表

    //------------------------- 加载进度条 -------------------------
    private LoadingProgress mLoadingUtils;

    //------------------------- OkHttp客户端（支付宝支付用） -------------------------
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    //------------------------- 1. 生命周期方法 -------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these steps matters. Views are bound before initViews and updateTierUI
        // touch them. initData sets selectTier and jumpType before the first render. EventBus is
        // registered before any payment can start, so onWechatPayResult can receive its events.
        super.onCreate(savedInstanceState);

        // 设置布局
        setContentView(R.layout.activity_vip_image);

        // 绑定ButterKnife
        ButterKnife.bind(this);

        // 初始化上下文
        mContext = this;

        // This registration is paired with the unregister in onDestroy, and the subscriber method
        // it enables is onWechatPayResult.
        EventBus.getDefault().register(this);

        // 初始化加载进度条
        mLoadingUtils = new LoadingProgress(this);

        // 初始化数据
        initData();

        // 初始化视图
        initViews();

        // 加载可用优惠券
        loadCoupons();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the first display is rendered twice: once by
        // initViews and once here. It re-reads the level from User each time the page returns to
        // the foreground.
        super.onResume();
        // 刷新用户信息，更新卡片显示和按钮状态
        if (User.getUser().isLogin()) {
            // Only logged-in users trigger a refresh, but updateTierUI runs either way using
            // whatever level User currently reports.
            User.getUser().updateUserInfo();
        }
        updateTierUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
        // 清理支付弹窗
        if (paySheetDialog != null && paySheetDialog.isShowing()) {
            // A dialog that is still showing is dismissed here so it does not outlive the
            // activity's window.
            paySheetDialog.dismiss();
        }
    }

    //------------------------- 2. 数据初始化 -------------------------

    /**
     * 初始化数据
     */
    private void initData() {
        // Without an intent, both fields keep their declared defaults: jumpType 0 and selectTier
        // 1.
        Intent intent = getIntent();
        if (intent != null) {
            // 获取跳转标识
            jumpType = intent.getIntExtra("jumpType", 0);
            
            // 获取默认选中的会员等级
            if (intent.hasExtra("defaultSelectTier")) {
                // The extra is used as given, with no range check. Every renderer treats any value
                // other than 0 or 1 as the diamond tier.
                selectTier = intent.getIntExtra("defaultSelectTier", 1);
            } else {
                // 根据用户当前会员等级设置默认选中项
                int userVip = User.getUser().getVip();
                // Worked example: a level of 2 or higher preselects tier 2, while a level of 1, 0
                // or below preselects tier 1. So at startup, tier 0 is only preselected through
                // the intent extra.
                if (userVip >= 2) {
                    // 已是黄金及以上会员，默认选中钻石
                    selectTier = 2;
                } else if (userVip == 1) {
                    // 已是普通会员，默认选中黄金
                    selectTier = 1;
                } else {
                    // 未开通，默认选中黄金
                    selectTier = 1;
                }
            }
        }
    }

    /**
     * 初始化标题
     */
    private void initViews() {
        // 设置标题：根据VIP状态显示不同文案
        int userVip = User.getUser().getVip();
        // updateTierUI repeats this same title choice at its start, so later renders keep the
        // title in step with the current level.
        if (userVip > 0) {
            // 已开通VIP：显示"会员详情"
            actionbarTvTitle.setText("会员详情");
        } else {
            // 未开通VIP：显示"申请会员"
            actionbarTvTitle.setText("申请会员");
        }
        
        // 更新会员卡片显示
        updateTierUI();
    }

    /**
     * Redraws every level-dependent part of the page from selectTier and the user's level,
     * counting tier t as owned when the level is at least t + 1. Example with level 2: the normal
     * and gold cards show their opened labels and the diamond card shows its badge. Selecting tier
     * 1 then shows the expiry line and an "已开通" button, while selecting tier 2 shows "立即升级".
     */
    private void updateTierUI() {
        // 根据VIP状态动态设置标题
        int userVip = User.getUser().getVip();
        if (userVip > 0) {
            actionbarTvTitle.setText("会员详情");
        } else {
            actionbarTvTitle.setText("申请会员");
        }
        
        // 更新专属服务标题
        if (selectTier == 0) {
            // Like the ribbon and the description, this title falls to the diamond text for any
            // tier other than 0 or 1.
            tvServiceTitle.setText("普通会员专属服务");
        } else if (selectTier == 1) {
            tvServiceTitle.setText("黄金会员专属服务");
        } else {
            tvServiceTitle.setText("钻石会员专属服务");
        }

        // 更新三个卡片的样式
        boolean tier0Owned = userVip >= 1;
        // The normal card's tip stays blank unless that tier is owned, while the gold and diamond
        // cards always show fixed tips.
        updateCardStyle(rlTier0, ivTier0Badge, tvTier0Opened,
                tvTier0Name, tvTier0Tip, 0, selectTier == 0, tier0Owned,
                "普通会员", tier0Owned ? "已享专属特权" : "");

        boolean tier1Owned = userVip >= 2;
        updateCardStyle(rlTier1, ivTier1Badge, tvTier1Opened,
                tvTier1Name, tvTier1Tip, 1, selectTier == 1, tier1Owned,
                "黄金会员", "赠送广告和置顶");

        boolean tier2Owned = userVip >= 3;
        updateCardStyle(rlTier2, ivTier2Badge, tvTier2Opened, tvTier2Name,
                tvTier2Tip, 2, selectTier == 2, tier2Owned,
                "钻石会员", "赠送开屏广告");

        // 更新会员说明文本
        String desc = getDescForTier(selectTier);
        tvTierDesc.setText(desc);

        // 更新到期时间和按钮状态
        boolean opened = userVip >= selectTier + 1;
        String endTime = User.getUser().getVipExpirationDate();

        // opened uses the same t + 1 rule as the card ownership flags and as the check in
        // handleOpenVip.
        if (opened) {
            // 已开通：显示到期时间
            tvExpireDate.setVisibility(View.VISIBLE);
            // When StringUtil reports no expiry date, a generic "in effect" line replaces the
            // dated one.
            if (!StringUtil.isEmpty(endTime)) {
                tvExpireDate.setText(String.format("当前会员到期时间：%s", endTime));
            } else {
                tvExpireDate.setText("当前会员权益生效中");
            }
            // 更新按钮状态：已开通
            btnOpenVip.setBackgroundResource(R.drawable.bg_vip_open_btn_disabled);
            btnOpenVip.setText("已开通");
            // 隐藏会员协议区域
            llProtocol.setVisibility(View.GONE);
            // 隐藏服务案例板块
            if (llVipFeedbackCases != null) {
                llVipFeedbackCases.setVisibility(View.GONE);
            }
        } else {
            // 未开通：隐藏到期时间
            tvExpireDate.setVisibility(View.GONE);
            // 恢复按钮状态：可点击
            btnOpenVip.setBackgroundResource(R.drawable.bg_vip_open_btn);
            // 根据会员等级显示不同按钮文案
            if (userVip > 0) {
                // On an unowned tier, a user whose level is above zero sees the upgrade label, and
                // a user at level zero sees the open label.
                btnOpenVip.setText("立即升级");
            } else {
                btnOpenVip.setText("立即开通");
            }
            // 显示会员协议区域
            llProtocol.setVisibility(View.VISIBLE);
            // 显示服务案例板块
            if (llVipFeedbackCases != null) {
                llVipFeedbackCases.setVisibility(View.VISIBLE);
            }
        }

        // 刷新当前选中会员对应的特权列表
        refreshPrivilegesList(selectTier);
    }

    /**
     * 更新卡片样式
     */
    private void updateCardStyle(RelativeLayout card, ImageView badge, TextView openedLabel,
                                 TextView nameText, TextView tipText, int tier,
                                 boolean selected, boolean opened, String name, String tip) {
        // The badge and opened label follow ownership only, while the background and text colours
        // follow selection first. So a selected card looks the same whether owned or not, apart
        // from which label is visible.
        nameText.setText(name);
        tipText.setText(tip);

        // 只切换「已开通/申请」标签显隐
        // - 未开通：显示「申请」badge，隐藏「已开通」标签
        // - 已开通：显示「已开通」标签，隐藏「申请」badge
        // 「已选择」标识通过卡片背景颜色区分（选中态使用 bg_vip_card_selected）
        if (opened) {
            badge.setVisibility(View.GONE);
            openedLabel.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.VISIBLE);
            openedLabel.setVisibility(View.GONE);
        }

        // 卡片背景：三种状态
        // 1. 选中 → bg_vip_card_selected
        // 2. 已开通（未选中）→ bg_vip_card_opened
        // 3. 未开通（未选中）→ bg_vip_card_normal
        if (selected) {
            // Selection wins over ownership: the opened background is used only for owned cards
            // that are not selected.
            card.setBackgroundResource(R.drawable.bg_vip_card_selected);
            nameText.setTextColor(Color.parseColor("#FA241D"));
            tipText.setTextColor(Color.parseColor("#7A3800"));
        } else if (opened) {
            card.setBackgroundResource(R.drawable.bg_vip_card_opened);
            nameText.setTextColor(Color.parseColor("#7A3800"));
            tipText.setTextColor(Color.parseColor("#996538"));
        } else {
            card.setBackgroundResource(R.drawable.bg_vip_card_normal);
            nameText.setTextColor(Color.parseColor("#7A3800"));
            tipText.setTextColor(Color.parseColor("#996538"));
        }
    }

    /**
     * 刷新特权列表
     */
    private void refreshPrivilegesList(int tier) {
        // 清空现有列表
        llPrivilegesList.removeAllViews();

        // 获取当前等级的特权数据
        List<PrivilegeItem> privileges = getPrivilegeItemsForTier(tier);

        // 设置缎带特权说明
        if (tier == 0) {
            // The counts in these ribbon texts match the list sizes that getPrivilegeItemsForTier
            // builds for tiers 0, 1 and 2: 5, 17 and 19 items.
            tvPrivilegeRibbon.setText("普通会员—尊享5大特权，基础经营，挖掘客源！");
        } else if (tier == 1) {
            tvPrivilegeRibbon.setText("黄金会员—尊享17大特权，流量加持，提升成交！");
        } else {
            tvPrivilegeRibbon.setText("钻石会员—尊享19大特权，全网曝光，做大生意！");
        }

        // 动态创建特权项视图
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each row is inflated with the container as parent so it gets that container's layout
        // params. attachToRoot is false, so its views are filled before addView attaches it.
        for (PrivilegeItem item : privileges) {
            View privilegeView = inflater.inflate(R.layout.item_vip_privilege, llPrivilegesList, false);
            ImageView ivIcon = privilegeView.findViewById(R.id.iv_privilege_icon);
            TextView tvTitle = privilegeView.findViewById(R.id.tv_privilege_title);
            TextView tvSubtitle = privilegeView.findViewById(R.id.tv_privilege_subtitle);

            ivIcon.setImageResource(item.iconRes);
            tvTitle.setText(item.title);
            tvSubtitle.setText(item.subtitle);

            llPrivilegesList.addView(privilegeView);
        }
    }

    /**
     * 根据会员等级获取特权列表
     * @param tier 0-普通会员, 1-黄金会员, 2-钻石会员
     */
    private List<PrivilegeItem> getPrivilegeItemsForTier(int tier) {
        // Tier 0 returns early with 5 items. Every other tier gets the 17 shared items, and
        // exactly tier 2 appends 2 more, so tier 2 yields 19.
        List<PrivilegeItem> list = new ArrayList<>();

        if (tier == 0) {
            // 普通会员：5个特权
            list.add(new PrivilegeItem(R.mipmap.icon01, "会员身份", "尊贵会员标识，彰显诚信实力，提升品牌影响力"));
            list.add(new PrivilegeItem(R.mipmap.icon17, "开通店铺", "拥有专属店铺，全方位展示货源，拓宽生意渠道"));
            list.add(new PrivilegeItem(R.mipmap.icon18, "微信名片", "无限畅聊，随时与客户高效沟通拓展人脉"));
            list.add(new PrivilegeItem(R.mipmap.icon19, "开单宝", "在线交易自助接单，简化交易流程，提升交易效率"));
            list.add(new PrivilegeItem(R.mipmap.icon03, "排名手动刷新", "每日多次手动刷新，提高产品排名及曝光率"));
            return list;
        }

        // 黄金会员及以上：17个特权
        String feeInfo = Constant.GOLD_MEMBER_EXPLAIN;
        // The configured gold explanation is used when StringUtil finds it non-empty; otherwise
        // the built-in text becomes the subtitle of the advert-and-pin privilege.
        if (StringUtil.isEmpty(feeInfo)) {
            feeInfo = "赠送7天广告和30天置顶，购买立省下5940元，百万流量曝光，黄金位展示";
        }

        list.add(new PrivilegeItem(R.mipmap.icon01, "会员身份", "尊贵会员标识，彰显诚信实力，提升品牌影响力"));
        list.add(new PrivilegeItem(R.mipmap.icon_privilege_auth, "高级认证", "点亮行业身份，权威认证，提升买卖信任"));
        list.add(new PrivilegeItem(R.mipmap.icon02, "采购免费看", "查看采购大厅所有采购电话，直接跟采购商联系"));
        list.add(new PrivilegeItem(R.mipmap.icon17, "开通店铺", "拥有专属店铺，全方位展示货源，拓宽生意渠道"));
        list.add(new PrivilegeItem(R.mipmap.icon18, "微信名片", "无限畅聊，随时与客户高效沟通拓展人脉"));
        list.add(new PrivilegeItem(R.mipmap.icon19, "开单宝", "在线交易自助接单，简化交易流程，提升交易效率"));
        list.add(new PrivilegeItem(R.mipmap.icon14, "上热搜", "让您的商品登上热搜榜，抢占更多流量"));
        list.add(new PrivilegeItem(R.mipmap.icon15, "每日商机", "每天为您提供最新的市场商机，群发报价，批量开聊成生意"));
        list.add(new PrivilegeItem(R.mipmap.icon13, "视频看货", "真实可靠，吸引更多客户和您做生意"));
        list.add(new PrivilegeItem(R.mipmap.icon16, "清货专区", "专属清货区域，助力快速处理库存，回笼资金"));
        list.add(new PrivilegeItem(R.mipmap.icon04, "赠送首页广告和置顶", feeInfo));
        list.add(new PrivilegeItem(R.mipmap.icon05, "精准推送给潜在买家", "根据您发布的供应，精准匹配客商，成单率更高"));
        list.add(new PrivilegeItem(R.mipmap.icon10, "农友圈广告", "让您的广告出现在农友圈，成本低，获客更轻松"));
        list.add(new PrivilegeItem(R.mipmap.icon03, "排名自动刷新", "每日自动刷新一次，支持多次手动刷新，提高产品排名及曝光率"));
        list.add(new PrivilegeItem(R.mipmap.icon11, "市场行情", "畅享所有品类的市场行情，知己知彼，更能把握机会"));
        list.add(new PrivilegeItem(R.mipmap.icon12, "意向买家", "精准匹配正在搜索该品种的客商，及时把握商机对接采购商"));
        list.add(new PrivilegeItem(R.mipmap.icon_privilege_bingchong, "病虫害识别", "智能识别作物病虫害，快速给出防治参考，降低种植经营风险"));

        if (tier == 2) {
            // 钻石会员额外特权
            String splashInfo = Constant.DIAMOND_MEMBER_EXPLAIN;
            // This applies the same fallback pattern as the gold explanation, here to the
            // splash-advert subtitle.
            if (StringUtil.isEmpty(splashInfo)) {
                splashInfo = "赠送168小时开屏广告，独享全网广播，海量曝光，秒速获客";
            }
            list.add(new PrivilegeItem(R.mipmap.icon_privilege_kaiping, "赠送开屏广告", splashInfo));
            list.add(new PrivilegeItem(R.mipmap.icon06, "专属推广", "百度，抖音，头条，快手，视频号，小红书，AI矩阵推广，获得更多采购商青睐"));
        }

        return list;
    }

    /**
     * 获取会员价格（tier：0-普通，1-黄金，2-钻石）
     */
    private double[] getPricesForTier(int tier) {
        // 每个档位包含三个时长价格
        double[] prices = new double[3];
        // Slots 0, 1 and 2 are each filled from a Constant string through parsePrice. For the
        // normal and diamond tiers the fallback scales with the slot, so with every constant empty
        // the diamond array is 2980, 5960 and 8940. For gold, each slot tries its gold constant,
        // then the generic member constant, then 72.0; so when both two-slot constants are empty,
        // slot 1 is 72.0.
        if (tier == 0) {
            // 普通会员
            prices[0] = parsePrice(Constant.ONE_STANDARD_MEMBER_PRICE, 72.0);
            prices[1] = parsePrice(Constant.TWO_STANDARD_MEMBER_PRICE, 72.0 * 2);
            prices[2] = parsePrice(Constant.THREE_STANDARD_MEMBER_PRICE, 72.0 * 3);
        } else if (tier == 1) {
            // 黄金会员
            prices[0] = parsePrice(Constant.ONE_GOLD_MEMBER_PRICE, parsePrice(Constant.ONE_MEMBER_PRICE, 72.0));
            prices[1] = parsePrice(Constant.TWO_GOLD_MEMBER_PRICE, parsePrice(Constant.TWO_MEMBER_PRICE, 72.0));
            prices[2] = parsePrice(Constant.THREE_GOLD_MEMBER_PRICE, parsePrice(Constant.THREE_MEMBER_PRICE, 72.0));
        } else {
            // 钻石会员
            prices[0] = parsePrice(Constant.ONE_DIAMOND_MEMBER_PRICE, 2980.0);
            prices[1] = parsePrice(Constant.TWO_DIAMOND_MEMBER_PRICE, 2980.0 * 2);
            prices[2] = parsePrice(Constant.THREE_DIAMOND_MEMBER_PRICE, 2980.0 * 3);
        }
        return prices;
    }

    /**
     * 获取会员原价
     */
    private double[] getOriginalPricesForTier(int tier) {
        // This mirrors getPricesForTier using the original-price constants. With every constant
        // empty, the normal tier gives 666, 1332 and 1998, and each gold slot falls back through
        // the generic original price to 666.
        double[] originalPrices = new double[3];
        if (tier == 0) {
            originalPrices[0] = parsePrice(Constant.ONE_STANDARD_MEMBER_ORIGINAL_PRICE, 666.0);
            originalPrices[1] = parsePrice(Constant.TWO_STANDARD_MEMBER_ORIGINAL_PRICE, 666.0 * 2);
            originalPrices[2] = parsePrice(Constant.THREE_STANDARD_MEMBER_ORIGINAL_PRICE, 666.0 * 3);
        } else if (tier == 1) {
            originalPrices[0] = parsePrice(Constant.ONE_GOLD_MEMBER_ORIGINAL_PRICE, parsePrice(Constant.ONE_MEMBER_ORIGINAL_PRICE, 666.0));
            originalPrices[1] = parsePrice(Constant.TWO_GOLD_MEMBER_ORIGINAL_PRICE, parsePrice(Constant.TWO_MEMBER_ORIGINAL_PRICE, 666.0));
            originalPrices[2] = parsePrice(Constant.THREE_GOLD_MEMBER_ORIGINAL_PRICE, parsePrice(Constant.THREE_MEMBER_ORIGINAL_PRICE, 666.0));
        } else {
            originalPrices[0] = parsePrice(Constant.ONE_DIAMOND_MEMBER_ORIGINAL_PRICE, 5960.0);
            originalPrices[1] = parsePrice(Constant.TWO_DIAMOND_MEMBER_ORIGINAL_PRICE, 5960.0 * 2);
            originalPrices[2] = parsePrice(Constant.THREE_DIAMOND_MEMBER_ORIGINAL_PRICE, 5960.0 * 3);
        }

        return originalPrices;
    }

    /**
     * Returns the fallback for empty input or for any parse exception. For example, "199" gives
     * 199.0, " 99 " gives 99.0 because parseDouble trims whitespace, and "abc" or null gives the
     * fallback.
     */
    private double parsePrice(String priceStr, double fallback) {
        if (!StringUtil.isEmpty(priceStr)) {
            try {
                return Double.parseDouble(priceStr);
            } catch (Exception ignored) {
                return fallback;
            }
        }
        return fallback;
    }

    /**
     * 加载可用优惠券，默认选中第一张
     */
    private void loadCoupons() {
        // Guests never request coupons, so for them selectCoupon stays null. This runs only from
        // onCreate, so logging in on another screen does not trigger a reload here.
        if (!User.getUser().isLogin()) {
            return;
        }
        HttpDataModel.noUsedYhjList(1, 50, 1, new ResponseCallback<YhjCode>() {
            @Override
            public void onSuccess(YhjCode yhjCode) {
                // A non-empty page replaces the list and selects its first entry. A null or empty
                // page clears both, so no coupon survives a load that returned none.
                if (yhjCode.getRows() != null && yhjCode.getRows().size() > 0) {
                    couponList.clear();
                    couponList.addAll(yhjCode.getRows());
                    selectCoupon = couponList.get(0);
                } else {
                    couponList.clear();
                    selectCoupon = null;
                }
                // 如果弹窗已显示，更新优惠券显示
                if (paySheetDialog != null && paySheetDialog.isShowing()) {
                    // showPaySheet passes selectCoupon on every opening, so a hidden dialog
                    // catches up on its next show; this branch covers a load that finishes while
                    // the dialog is open.
                    paySheetDialog.setCoupon(selectCoupon);
                }
            }

            // A failed load keeps whatever list and selection the last successful load left.
            @Override
            public void onFailure(String msg) {
                // 优惠券加载失败时不做处理
            }
        });
    }

    //------------------------- 3. 点击事件处理 -------------------------

    /**
     * 点击事件处理
     */
    @OnClick({R.id.actionbar_img_left, R.id.rl_tier_0, R.id.rl_tier_1,
            R.id.rl_tier_2, R.id.btn_open_vip, R.id.tv_protocol_link})
    public void onClick(View view) {
        // Card taps only change selectTier and redraw, with nothing fetched. Prices are looked up
        // later, when the pay sheet opens.
        switch (view.getId()) {
            case R.id.actionbar_img_left:
                handleBackAction();
                break;

            case R.id.rl_tier_0:
                // 点击普通会员卡片
                selectTier = 0;
                updateTierUI();
                break;

            case R.id.rl_tier_1:
                // 点击黄金会员卡片
                selectTier = 1;
                updateTierUI();
                break;

            case R.id.rl_tier_2:
                // 点击钻石会员卡片
                selectTier = 2;
                updateTierUI();
                break;

            case R.id.btn_open_vip:
                // 点击开通会员按钮
                handleOpenVip();
                break;

            // The link hands the context and the VIP article type constant to the inherited
            // getJDArticleType.
            case R.id.tv_protocol_link:
                // 点击会员协议链接
               getJDArticleType(mContext,Constant.GCArticleType.GC_ARTICLE_TYPE_VIP);
                break;
        }
    }

    /**
     * 处理返回按钮
     */
    private void handleBackAction() {
        // The toolbar arrow and the hardware back key share this path. With jumpType 1, the main
        // activity is started before this page finishes.
        if (jumpType == 1) {
            // 返回首页
            startActivity(new Intent(mContext, MainActivity.class));
        }
        finish();
    }

    /**
     * 处理系统返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key-down, so the default back handling does not also run;
        // other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBackAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理开通会员按钮点击
     */
    private void handleOpenVip() {
        // 检查登录状态
        if (!User.getUser().isLogin()) {
            // A guest is sent to LoginActivity before the ownership or agreement checks run.
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // 检查是否已开通该等级
        int userVip = User.getUser().getVip();
        // Ownership is checked before the agreement box, so an owner of the tier gets this toast
        // even with the box unchecked. Example: at level 2, selecting tier 1 stops here because 2
        // >= 2, while selecting tier 2 continues because 2 < 3.
        if (userVip >= selectTier + 1) {
            ToastUtils.showToast(this, "您已拥有该等级会员权益，无需重复开通");
            return;
        }

        // 检查是否同意协议
        if (!cbAgree.isChecked()) {
            ToastUtils.showToast(this, "请阅读并同意《会员协议》");
            return;
        }

        // 显示支付弹窗
        showPaySheet();
    }

    /**
     * 显示支付弹窗（使用独立的 MemberPaySheetDialog）
     */
    private void showPaySheet() {
        // 懒加载创建弹窗（首次使用时）
        if (paySheetDialog == null) {
            // The dialog and its listener are created once and then reused. The listener reads
            // selectCoupon at click time, so the coupon toast reflects the latest load.
            paySheetDialog = new MemberPaySheetDialog(this);
            paySheetDialog.setListener(new MemberPaySheetDialog.OnPaySheetListener() {
                @Override
                public void onCouponClick() {
                    // 优惠券已自动选择，仅提示
                    ToastUtils.showToast(VipImageActivity.this,
                            selectCoupon != null ? "已为您自动使用最佳会员优惠券" : "暂无可用会员优惠券");
                }

                // The dialog's payment string is forwarded as payPriceType, and its payType
                // decides the channel in doPay.
                @Override
                public void onPayClick(int vipType, int payMonth, String payment, String payType, Long userCouponId,
                                       double totalDiscount) {
                    // 处理支付逻辑
                    doPay(vipType, payMonth, payment, payType, userCouponId);
                }
            });
        }
        // 设置数据
        double[] realPrices = getPricesForTier(selectTier);
        // Prices are recomputed from the current selectTier on every show, so switching cards
        // between openings changes what the sheet displays. setData receives the tier, 0, the
        // coupon and both price arrays.
        double[] originalPrices = getOriginalPricesForTier(selectTier);
        paySheetDialog.setData(
                selectTier,
                0,
                selectCoupon,
                realPrices,
                originalPrices
        );
        paySheetDialog.show();
    }


    /**
     * 执行支付
     *
     * @param vipType       vip等级（0-普通会员，1-黄金会员，2-钻石会员）
     * @param payMonth      购买时长
     * @param payPriceType  价格类型
     * @param payType       wxPay-微信  其他-支付宝
     * @param userCouponId  用户优惠券id
     */
    private void doPay(int vipType, int payMonth, String payPriceType, String payType, Long userCouponId) {
        // Only the exact string "wxPay" selects WeChat; any other value, null included, goes to
        // Alipay.
        if ("wxPay".equals(payType)) {
            // 微信支付
            doWechatPay( payPriceType, userCouponId,vipType);
        } else {
            // 支付宝支付
            doAliPay( payPriceType, userCouponId,vipType);
        }
    }

    /**
     * 微信支付
     *
     * @param payPriceType  价格类型
     * @param userCouponId  用户优惠券id
     * @param vipType       vip类型
     */
    private void doWechatPay(String payPriceType, Long userCouponId, int vipType) {
        // 显示加载进度
        if (mLoadingUtils != null && !mLoadingUtils.isShowing()) {
            // The loading overlay stays up until a callback dismisses it, and on success it is
            // dismissed before the WeChat request is sent.
            mLoadingUtils.show();
        }

        // The success branch copies the WeChat order fields from the server response one by one
        // into a PayReq. The payment outcome is not delivered to this callback; onWechatPayResult
        // handles it.
        JDDataModel.applyVipWechatPay("wxPay", payPriceType, userCouponId, vipType, new ResponseCallback<WechatInfo>() {
            @Override
            public void onSuccess(WechatInfo result) {
                // 隐藏加载进度
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
                // A fresh IWXAPI is created for each payment and registered with the appid from
                // the server response, so this class holds no app id of its own.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                api.registerApp(result.getAppid());
                PayReq payReq = new PayReq();
                payReq.appId = result.getAppid();
                payReq.partnerId = result.getPartnerid();
                payReq.prepayId = result.getPrepayid();
                payReq.nonceStr = result.getNoncestr();
                payReq.timeStamp = result.getTimestamp();
                payReq.packageValue = result.getPackageStr();
                payReq.sign = result.getSign();
                api.sendReq(payReq);
            }

            @Override
            public void onFailure(String msg) {
                // 隐藏加载进度
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
                // When the server gives no message, a generic failure text is shown instead.
                ToastUtils.showToast(mContext, StringUtil.isEmpty(msg) ? "发起支付失败" : msg);
            }
        });
    }


    /**
     * 支付宝支付
     *
     * @param payPriceType  价格类型
     * @param userCouponId  用户优惠券id
     * @param vipType       vip类型
     */
    private void doAliPay(String payPriceType, Long userCouponId, int vipType) {
        // 显示加载进度
        if (mLoadingUtils != null && !mLoadingUtils.isShowing()) {
            // The overlay shown here is dismissed in the non-200 branch of getNetPayInfo, in
            // payError, or in handlePaySuccess.
            mLoadingUtils.show();
        }

        // 创建支付仓库
        PayVipRepository payVipRepository = new PayVipRepository(Constant.URLs.URL_APPLY_VIP, "aliPay");
        // getNetPayInfo supplies the order to the Pay flow. It builds the signed headers, posts
        // the form with a blocking call, and returns the parsed AlipayInfo, or null after a
        // non-200 status or any exception.
        payVipRepository.setListener(new PayVipRepository.onListener() {
            @Override
            public PayInfo getNetPayInfo() {
                try {
                    // 获取公钥与签名、时间戳和随机字符串
                    String nonceStr;
                    String timestamp;
                    String Authorization;
                    String des;
                    //获取接口pub
                    String PubStr = EnCryUtils.getPubStr();

                    // The millisecond timestamp and the 32-character random string go into the
                    // encrypted text and are also sent unchanged in their own headers.
                    timestamp = System.currentTimeMillis() + "";

                    nonceStr = EnCryUtils.getCharAndNumr(32);
                    //前台加密串 timestamp:时间戳 nonce-str:随机字符串 + token:当前token
                    String beforAth = "timestamp=" + timestamp + "&nonce-str=" + nonceStr + "&token=" + User.getUser().getToken();
                    // An RSA failure leaves that header value empty instead of aborting, so the
                    // request still goes out, with an empty Authorization or des-key header.
                    try {
                        Authorization = RSAUtils.encryptByPublicKey(PubStr, beforAth);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Authorization = "";
                    }
                    try {
                        des = RSAUtils.encryptByPublicKey(PubStr, EnCryUtils.pub3);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        des = "";
                    }
                    final String finalAuthorization = Authorization;
                    final String finalDes = des;
                    final String finalTimestamp = timestamp;
                    final String finalNonceStr = nonceStr;

                    // 创建支付宝支付
                    FormBody formBody = new FormBody.Builder()
                            .add("token", User.getUser().getToken())
                            .add("platform", "2")
                            .add("payType", "aliPay")
                            .add("payPriceType", payPriceType)
                            .add("vipType", "" + vipType)
                            .build();
                    // A null or zero coupon id leaves out the userCouponId field. Otherwise the
                    // whole form is rebuilt with it appended, because a built FormBody cannot take
                    // more fields.
                    if (userCouponId != null && userCouponId != 0) {
                        formBody = new FormBody
                                .Builder()
                                .add("token", User.getUser().getToken())
                                .add("platform", "2")
                                .add("payType", "aliPay")
                                .add("payPriceType", payPriceType)
                                .add("vipType", "" + vipType)
                                .add("userCouponId", "" + userCouponId)
                                .build();
                    }

                    final Request request = new Request.Builder()
                            .url(Constant.URLs.URL_APPLY_VIP)
                            .addHeader("Authorization", finalAuthorization)
                            .addHeader("timestamp", finalTimestamp)
                            .addHeader("nonce-str", finalNonceStr)
                            .addHeader("des-key", finalDes)
                            .post(formBody)
                            .build();
                    Call call = mOkHttpClient.newCall(request);
                    // execute() blocks the calling thread until the response arrives, and the
                    // failure branch below touches views only through runOnUiThread.
                    Response response = call.execute();
                    String result = response.body().string();
                    final AlipayInfo aliPayInfo = JSON.parseObject(result, AlipayInfo.class);
                    // Only status 200 counts as a usable order; any other status shows the
                    // server's message and returns null.
                    if (aliPayInfo.getStatus() != 200) {
                        VipImageActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 隐藏加载进度
                                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                                    mLoadingUtils.dismiss();
                                }
                                ToastUtils.showToast(VipImageActivity.this, aliPayInfo.getMsg());
                            }
                        });
                        return null;
                    }
                    return aliPayInfo;
                } catch (Exception e) {
                    Log.e("VipImageActivity", "ali pay error: " + e.getMessage());
                    return null;
                }
            }
        });

        // The repository is handed to a Pay built for the Alipay type. paySuccess leads to
        // handlePaySuccess and payError to a failure toast.
        new Pay.Builder(this, Pay.PayType.APIPAY, payVipRepository)
                .build()
                .into("", new Pay.Listener() {
            @Override
            public void paySuccess() {
                // 支付成功，刷新会员数据
                handlePaySuccess();
            }

            @Override
            public void payError() {
                // 隐藏加载进度
                if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
                    mLoadingUtils.dismiss();
                }
                ToastUtils.showToast(mContext, "支付失败");
            }
        });
    }


    /**
     * 微信支付结果回调（EventBus）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayResult(BaseResp resp) {
        // 5：微信支付结果类型
        if (resp.getType() == 5) {
            // errCode 0 is treated as success, and every other code shows the same failure toast.
            if (resp.errCode == 0) {
                handlePaySuccess();
            } else {
                ToastUtils.showToast(mContext, "微信支付失败");
            }
        }
    }

    /**
     * 支付成功后的处理
     */
    private void handlePaySuccess() {
        // 隐藏加载进度
        if (mLoadingUtils != null && mLoadingUtils.isShowing()) {
            // Both payment channels call this. It clears the overlay and the dialog first, so
            // neither is left showing when the page closes.
            mLoadingUtils.dismiss();
        }
        // 关闭支付弹窗
        if (paySheetDialog != null && paySheetDialog.isShowing()) {
            paySheetDialog.dismiss();
        }

        ToastUtils.showToast(mContext, "会员开通成功！");

        // 更新本地VIP等级并刷新用户信息
        User.getUser().setVip(1);
        User.getUser().updateUserInfo();
        // Once the user data refresh has been requested, an EventbusInfo carrying true is posted
        // to any other subscribers.
        EventBus.getDefault().post(new EventbusInfo(true));

        // 延迟后返回
        getWindow().getDecorView().postDelayed(() -> {
            // finish runs 800 ms after success, and the isFinishing check skips it when the page
            // is already closing.
            if (!isFinishing()) {
                finish();
            }
        }, 800);
    }

    //------------------------- 6. 辅助方法 -------------------------

    /**
     * 根据vip等级获取描述文案
     *
     * @param tier vip等级（0-普通，1-黄金，2-钻石）
     * @return String字符串
     */
    private String getDescForTier(int tier) {
        // Any tier other than 0 or 1 returns the diamond description, the same default used by the
        // ribbon and the service title.
        if (tier == 0) {
            return "普通会员是基础版会员，拥有平台基础经营工具，助力商家完成线上开店、货源展示、基础获客交易，适合刚入驻平台、初步拓展线上生意的商家。";
        } else if (tier == 1) {
            return "黄金会员是进阶版会员，囊括普通会员全部会员权益，解锁资质认证、采购线索、自动刷新、流量曝光、营销广告、商机情报、农业工具等全套商业能力，站内多渠道流量加持，高效对接采购客商，加速订单转化，适合想要扩大客源、提升线上成交量的商家。";
        } else {
            return "钻石会员是至尊版会员，囊括黄金会员全部会员权益，还赠送开屏广告，同时享有站外专属推广资源，实现站内 + 全网双重曝光，获取更广范围的采购客商，适合想要把生意做大的商家。";
        }
    }
    /**
     * Holds one privilege row: an icon resource id, a title and a subtitle.
     * getPrivilegeItemsForTier creates these rows and refreshPrivilegesList reads them.
     */
    private static class PrivilegeItem {
        int iconRes;
        String title;
        String subtitle;

        PrivilegeItem(int iconRes, String title, String subtitle) {
            this.iconRes = iconRes;
            this.title = title;
            this.subtitle = subtitle;
        }
    }
}
