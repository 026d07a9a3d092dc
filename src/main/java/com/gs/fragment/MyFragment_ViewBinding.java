/*
 * Wires a fragment's layout to the fragment using Butter Knife's binding helpers: the constructor
 * finds each view by resource id inside the given root view, stores the typed view in a field on
 * the fragment, and for tappable views installs a debounced listener that forwards every click to
 * the fragment's single onClick(View). Each view that gets a listener is also kept in a private
 * field here, so unbind can later detach the listeners. Construction must happen once the layout
 * exists, and unbind must run at most once afterwards. After that call, the fragment's bound
 * fields are null and the binding holds no references.
 */
package com.gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.gs.widget.CircleImageView;

/**
 * T is bounded by MyFragment so the constructor can assign its view fields and call its onClick
 * directly, without casts; a subclass of MyFragment can reuse this binding unchanged.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Set in the constructor and set back to null at the end of unbind; unbind uses a null value
   * here to detect that it has already run and refuses a second call.
   */
  protected T target;

  /**
   * Each private View field below holds one view that received a click listener in the
   * constructor. Views bound only as fields on the target get no entry here, because they have no
   * listener to remove.
   */
  private View viewUserCardId;

  private View viewVipBgLl;

  private View viewHeadLl;

  private View viewMyCollectionLl;

  private View viewMyAuthentication;

  private View viewGoVipImage;

  private View viewPayAccountLl;

  private View viewLlBingchonghai;

  private View viewLlBottomVipCenter;

  private View viewMyUserbillLl;

  private View viewOperatingInstructionsLl;

  private View viewLlTop;

  private View viewTopVipLl;

  private View viewMyInfoLl;

  private View viewGoVipCenter;

  private View viewLlMarket;

  private View viewIntentBuy;

  private View viewLlAd;

  private View viewAccountAintainLin;

  private View viewTvMjwfxd;

  private View viewTvGth;

  private View viewLlWxmp;

  private View viewMyShopLlayout;

  private View viewSetLl;

  private View viewMyBtnLogin;

  private View viewMyBillLl;

  private View viewNotificationLl;

  private View viewAccountSettingLlFeedback;

  private View viewMyAgentLl;

  private View viewTest;

  private View viewAccountCentreLl;

  private View viewSellBillManager;

  private View viewLlUserAgree;

  private View viewLlPrivacyPolicy;

  private View viewLlJzsx;

  private View viewLlApplicationNote;

  private View viewLlThirdPlatform;

  private View viewLlYhj;

  /**
   * Runs on the main thread, since it looks up views and attaches listeners. Any required id that
   * is absent from source, or any view whose class does not match the expected one, stops
   * construction with an IllegalStateException. In that case, the target may already have some
   * fields assigned and others not yet.
   */
  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same local carries the lookup result into the cast,
    // the private field and the listener setup before the next id overwrites it.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. The quoted description string only
    // feeds the exception message that is raised when the view is absent or of the wrong class.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'mUserPhone'", TextView.class);
    // A clickable view that is also a field is looked up once as a plain View, so the same
    // instance can be both cast for the field and given a listener. The description names both
    // uses so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.user_card_id, "field 'user_card_id' and method 'onClick'");
    // castView checks the runtime class. For example, if user_card_id were a LinearLayout in the
    // layout, this line would throw, and the message would carry "field 'user_card_id'", because a
    // TextView is expected here.
    target.user_card_id = Utils.castView(view, R.id.user_card_id, "field 'user_card_id'", TextView.class);
    viewUserCardId = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable has run on the
    // main thread, and that flag is shared by all such listeners. If head_ll and vip_bg_ll are
    // both tapped within that window, only the first tap reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners forward to the same onClick, so the fragment must tell which view was
        // tapped from v, typically by its id. Adding a listener here without a matching branch
        // there gives a tap that does nothing.
        target.onClick(v);
      }
    });
    // Bound only as a field, with no listener, so it has no private copy here and unbind clears
    // only the target's field.
    target.vip_expire_day = Utils.findRequiredViewAsType(source, R.id.vip_expire_day, "field 'vip_expire_day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_bg_ll, "field 'vip_bg_ll' and method 'onClick'");
    target.vip_bg_ll = Utils.castView(view, R.id.vip_bg_ll, "field 'vip_bg_ll'", LinearLayout.class);
    viewVipBgLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTopLoginLL = Utils.findRequiredViewAsType(source, R.id.top_login_ll, "field 'mTopLoginLL'", LinearLayout.class);
    // The field name on the target differs from the id name. The description string uses the field
    // name, so error messages will say mHeadRLayout, not head_ll.
    view = Utils.findRequiredView(source, R.id.head_ll, "field 'mHeadRLayout' and method 'onClick'");
    target.mHeadRLayout = Utils.castView(view, R.id.head_ll, "field 'mHeadRLayout'", LinearLayout.class);
    viewHeadLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection_ll, "field 'mMyCollection' and method 'onClick'");
    target.mMyCollection = Utils.castView(view, R.id.my_collection_ll, "field 'mMyCollection'", LinearLayout.class);
    viewMyCollectionLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_authentication, "field 'mAuthetication' and method 'onClick'");
    target.mAuthetication = Utils.castView(view, R.id.my_authentication, "field 'mAuthetication'", LinearLayout.class);
    viewMyAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_vip_image, "field 'go_vip_image' and method 'onClick'");
    // The cast target is LinearLayout despite the image-like id, so the layout must declare this
    // id on a LinearLayout or construction fails.
    target.go_vip_image = Utils.castView(view, R.id.go_vip_image, "field 'go_vip_image'", LinearLayout.class);
    viewGoVipImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_account_ll, "field 'mPayAccount' and method 'onClick'");
    target.mPayAccount = Utils.castView(view, R.id.pay_account_ll, "field 'mPayAccount'", LinearLayout.class);
    viewPayAccountLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id comes from the com.go.chatlib resource class rather than the app's own R, so the
    // layout must include a view with that library's id. The cast expects the app's
    // CircleImageView type.
    target.UserHeadIv = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.user_imgicon, "field 'UserHeadIv'", CircleImageView.class);
    target.vipHeadBadge = Utils.findRequiredViewAsType(source, R.id.vip_head_badge, "field 'vipHeadBadge'", ImageView.class);
    target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
    target.ivTopVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_vip_icon, "field 'ivTopVipIcon'", ImageView.class);
    target.tvTopVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_vip_title, "field 'tvTopVipTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bingchonghai, "field 'llBingchonghai' and method 'onClick'");
    target.llBingchonghai = Utils.castView(view, R.id.ll_bingchonghai, "field 'llBingchonghai'", LinearLayout.class);
    viewLlBingchonghai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_vip_center, "field 'llBottomVipCenter' and method 'onClick'");
    target.llBottomVipCenter = Utils.castView(view, R.id.ll_bottom_vip_center, "field 'llBottomVipCenter'", LinearLayout.class);
    viewLlBottomVipCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_userbill_ll, "field 'mUserBillLl' and method 'onClick'");
    target.mUserBillLl = Utils.castView(view, R.id.my_userbill_ll, "field 'mUserBillLl'", LinearLayout.class);
    viewMyUserbillLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.operating_instructions_ll, "field 'operating_instructions_ll' and method 'onClick'");
    target.operating_instructions_ll = Utils.castView(view, R.id.operating_instructions_ll, "field 'operating_instructions_ll'", LinearLayout.class);
    viewOperatingInstructionsLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A plain field with no listener, unlike top_vip_ll and ll_top further down, which are both
    // fields and click targets.
    target.top_novip_ll = Utils.findRequiredViewAsType(source, R.id.top_novip_ll, "field 'top_novip_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top' and method 'onClick'");
    target.ll_top = Utils.castView(view, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    viewLlTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_vip_ll, "field 'top_vip_ll' and method 'onClick'");
    target.top_vip_ll = Utils.castView(view, R.id.top_vip_ll, "field 'top_vip_ll'", LinearLayout.class);
    viewTopVipLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_info_ll, "field 'my_info_ll' and method 'onClick'");
    target.my_info_ll = Utils.castView(view, R.id.my_info_ll, "field 'my_info_ll'", LinearLayout.class);
    viewMyInfoLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_vip_center, "field 'go_vip_center' and method 'onClick'");
    target.go_vip_center = Utils.castView(view, R.id.go_vip_center, "field 'go_vip_center'", LinearLayout.class);
    viewGoVipCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_market, "field 'll_market' and method 'onClick'");
    target.ll_market = Utils.castView(view, R.id.ll_market, "field 'll_market'", LinearLayout.class);
    viewLlMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.intent_buy, "field 'intent_buy' and method 'onClick'");
    target.intent_buy = Utils.castView(view, R.id.intent_buy, "field 'intent_buy'", LinearLayout.class);
    viewIntentBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ad, "field 'll_ad' and method 'onClick'");
    target.ll_ad = Utils.castView(view, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    viewLlAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_aintain_lin, "field 'mAccountAintainLin' and method 'onClick'");
    target.mAccountAintainLin = Utils.castView(view, R.id.account_aintain_lin, "field 'mAccountAintainLin'", LinearLayout.class);
    viewAccountAintainLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This run of labels and indicator images is bound only as fields, so the fragment can update
    // them. None of them respond to taps through this binding.
    target.mVersionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'mVersionCode'", TextView.class);
    target.mProxyStatus = Utils.findRequiredViewAsType(source, R.id.proxy_status, "field 'mProxyStatus'", TextView.class);
    target.mRealNameIc = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealNameIc'", TextView.class);
    target.tv_uncomplete = Utils.findRequiredViewAsType(source, R.id.tv_uncomplete, "field 'tv_uncomplete'", TextView.class);
    target.mCompnayIc = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'mCompnayIc'", TextView.class);
    target.mShellUnreadMsgNum = Utils.findRequiredViewAsType(source, R.id.sell_unreadmsg_num, "field 'mShellUnreadMsgNum'", TextView.class);
    target.mBuyUnreadNum = Utils.findRequiredViewAsType(source, R.id.buy_unreadmsg_num, "field 'mBuyUnreadNum'", TextView.class);
    target.proxy_redot = Utils.findRequiredViewAsType(source, R.id.proxy_redot, "field 'proxy_redot'", ImageView.class);
    target.v_icon = Utils.findRequiredViewAsType(source, R.id.v_icon, "field 'v_icon'", TextView.class);
    // A TextView that is both a field and a click target. It is handled exactly like the
    // LinearLayout rows, apart from the expected class passed to castView.
    view = Utils.findRequiredView(source, R.id.tv_mjwfxd, "field 'tv_mjwfxd' and method 'onClick'");
    target.tv_mjwfxd = Utils.castView(view, R.id.tv_mjwfxd, "field 'tv_mjwfxd'", TextView.class);
    viewTvMjwfxd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gth, "field 'tv_gth' and method 'onClick'");
    target.tv_gth = Utils.castView(view, R.id.tv_gth, "field 'tv_gth'", TextView.class);
    viewTvGth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxmp, "field 'll_wxmp' and method 'onClick'");
    target.ll_wxmp = Utils.castView(view, R.id.ll_wxmp, "field 'll_wxmp'", LinearLayout.class);
    viewLlWxmp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, each view is bound only for its click. The target receives no field for it,
    // and the private field below is the only reference kept, for use by unbind.
    view = Utils.findRequiredView(source, R.id.my_shop_llayout, "method 'onClick'");
    viewMyShopLlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ll, "method 'onClick'");
    viewSetLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_btn_login, "method 'onClick'");
    viewMyBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bill_ll, "method 'onClick'");
    viewMyBillLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_ll, "method 'onClick'");
    viewNotificationLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_ll_feedback, "method 'onClick'");
    viewAccountSettingLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_agent_ll, "method 'onClick'");
    viewMyAgentLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up the same way as the others, so the layout must contain this id as well, or
    // construction fails with the same exception.
    view = Utils.findRequiredView(source, R.id.test, "method 'onClick'");
    viewTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_centre_ll, "method 'onClick'");
    viewAccountCentreLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_bill_manager, "method 'onClick'");
    viewSellBillManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agree, "method 'onClick'");
    viewLlUserAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onClick'");
    viewLlPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jzsx, "method 'onClick'");
    viewLlJzsx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_application_note, "method 'onClick'");
    viewLlApplicationNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_third_platform, "method 'onClick'");
    viewLlThirdPlatform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last lookup. Only when this line and its listener succeed is the binding fully built and
    // safe to pass to unbind.
    view = Utils.findRequiredView(source, R.id.ll_yhj, "method 'onClick'");
    viewLlYhj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is copied into a local first so the null check and the field clearing below work
    // on one value, while this.target is cleared only at the very end.
    T target = this.target;
    // A second call finds target already null and throws instead of calling setOnClickListener on
    // views that were nulled during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each bound field lets the fragment outlive its view hierarchy without keeping the
    // views alive. Any fragment code that reads these fields after unbind gets null.
    target.mUserName = null;
    target.mUserPhone = null;
    target.user_card_id = null;
    target.vip_expire_day = null;
    target.vip_bg_ll = null;
    target.mTopLoginLL = null;
    target.mHeadRLayout = null;
    target.mMyCollection = null;
    target.mAuthetication = null;
    target.go_vip_image = null;
    target.mPayAccount = null;
    target.UserHeadIv = null;
    target.vipHeadBadge = null;
    target.ivUserVip = null;
    target.ivTopVipIcon = null;
    target.tvTopVipTitle = null;
    target.llBingchonghai = null;
    target.llBottomVipCenter = null;
    target.mUserBillLl = null;
    target.operating_instructions_ll = null;
    target.top_novip_ll = null;
    target.ll_top = null;
    target.top_vip_ll = null;
    target.my_info_ll = null;
    target.go_vip_center = null;
    target.ll_market = null;
    target.intent_buy = null;
    target.ll_ad = null;
    target.mAccountAintainLin = null;
    target.mVersionCode = null;
    target.mProxyStatus = null;
    target.mRealNameIc = null;
    target.tv_uncomplete = null;
    target.mCompnayIc = null;
    target.mShellUnreadMsgNum = null;
    target.mBuyUnreadNum = null;
    target.proxy_redot = null;
    target.v_icon = null;
    target.tv_mjwfxd = null;
    target.tv_gth = null;
    target.ll_wxmp = null;

    // Each clickable view loses its listener before its reference is dropped. Otherwise the
    // anonymous listener, which captures target, would keep the fragment reachable from a view
    // that may still be alive.
    viewUserCardId.setOnClickListener(null);
    viewUserCardId = null;
    viewVipBgLl.setOnClickListener(null);
    viewVipBgLl = null;
    viewHeadLl.setOnClickListener(null);
    viewHeadLl = null;
    viewMyCollectionLl.setOnClickListener(null);
    viewMyCollectionLl = null;
    viewMyAuthentication.setOnClickListener(null);
    viewMyAuthentication = null;
    viewGoVipImage.setOnClickListener(null);
    viewGoVipImage = null;
    viewPayAccountLl.setOnClickListener(null);
    viewPayAccountLl = null;
    viewLlBingchonghai.setOnClickListener(null);
    viewLlBingchonghai = null;
    viewLlBottomVipCenter.setOnClickListener(null);
    viewLlBottomVipCenter = null;
    viewMyUserbillLl.setOnClickListener(null);
    viewMyUserbillLl = null;
    viewOperatingInstructionsLl.setOnClickListener(null);
    viewOperatingInstructionsLl = null;
    viewLlTop.setOnClickListener(null);
    viewLlTop = null;
    viewTopVipLl.setOnClickListener(null);
    viewTopVipLl = null;
    viewMyInfoLl.setOnClickListener(null);
    viewMyInfoLl = null;
    viewGoVipCenter.setOnClickListener(null);
    viewGoVipCenter = null;
    viewLlMarket.setOnClickListener(null);
    viewLlMarket = null;
    viewIntentBuy.setOnClickListener(null);
    viewIntentBuy = null;
    viewLlAd.setOnClickListener(null);
    viewLlAd = null;
    viewAccountAintainLin.setOnClickListener(null);
    viewAccountAintainLin = null;
    viewTvMjwfxd.setOnClickListener(null);
    viewTvMjwfxd = null;
    viewTvGth.setOnClickListener(null);
    viewTvGth = null;
    viewLlWxmp.setOnClickListener(null);
    viewLlWxmp = null;
    // The click-only views have no target field to clear, so removing their listener and dropping
    // the private reference is all the cleanup they need.
    viewMyShopLlayout.setOnClickListener(null);
    viewMyShopLlayout = null;
    viewSetLl.setOnClickListener(null);
    viewSetLl = null;
    viewMyBtnLogin.setOnClickListener(null);
    viewMyBtnLogin = null;
    viewMyBillLl.setOnClickListener(null);
    viewMyBillLl = null;
    viewNotificationLl.setOnClickListener(null);
    viewNotificationLl = null;
    viewAccountSettingLlFeedback.setOnClickListener(null);
    viewAccountSettingLlFeedback = null;
    viewMyAgentLl.setOnClickListener(null);
    viewMyAgentLl = null;
    viewTest.setOnClickListener(null);
    viewTest = null;
    viewAccountCentreLl.setOnClickListener(null);
    viewAccountCentreLl = null;
    viewSellBillManager.setOnClickListener(null);
    viewSellBillManager = null;
    viewLlUserAgree.setOnClickListener(null);
    viewLlUserAgree = null;
    viewLlPrivacyPolicy.setOnClickListener(null);
    viewLlPrivacyPolicy = null;
    viewLlJzsx.setOnClickListener(null);
    viewLlJzsx = null;
    viewLlApplicationNote.setOnClickListener(null);
    viewLlApplicationNote = null;
    viewLlThirdPlatform.setOnClickListener(null);
    viewLlThirdPlatform = null;
    viewLlYhj.setOnClickListener(null);
    viewLlYhj = null;

    // Cleared last, so the check at the top of unbind rejects any later call. Nothing in this
    // class sets it again, so a fresh binding is needed to bind again.
    this.target = null;
  }
}
