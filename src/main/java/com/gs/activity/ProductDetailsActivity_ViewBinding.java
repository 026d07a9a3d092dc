/*
 * Binds the product-details screen's views to fields of a ProductDetailsActivity and routes its
 * button clicks to that activity's onClick. The constructor looks up each view in the given root
 * by ID, assigns most of them to fields on the target, and attaches a debouncing click listener to
 * fifteen of them. The clickable views are also held in private fields so that unbind can later
 * detach their listeners. Callers construct once with an inflated root and call unbind once, after
 * which the target's bound fields are null and any further unbind call throws.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.gs.widget.CircleImageView;
import com.gs.widget.banner.ConvenientBanner;

public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays set until unbind, and it is null afterwards,
   * which marks the binding as cleared.
   */
  protected T target;

  /**
   * Each of the private View fields below holds a view that received a click listener, so unbind
   * can remove the listener without looking the view up again.
   */
  private View llGoShopView;

  private View llGoShop2View;

  private View llAddChatView;

  private View actionbarImgLeftView;

  private View llCollectionView;

  private View llCollection2View;

  private View chatLlView;

  private View placeOrderBtnView;

  private View evaluateLlView;

  private View callPhoneLlView;

  private View lookupShopView;

  private View chatLl2View;

  private View callPhoneLl2View;

  private View shareWxminiProgramView;

  private View callPhoneLatestPriceView;

  /**
   * Must run on the UI thread. Any ID that is missing from source, or whose view is not of the
   * requested class, makes the Butter Knife lookup throw an IllegalStateException that quotes the
   * description string. Binding then stops part way, with earlier fields already set.
   */
  @UiThread
  public ProductDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for every view that is both looked up and given a click listener.
    View view;
    // The description string is used only in the error message if the lookup or the type check
    // fails.
    target.mDetailsBanner = Utils.findRequiredViewAsType(source, R.id.details_banner, "field 'mDetailsBanner'", ConvenientBanner.class);
    target.mScrollcontail = Utils.findRequiredViewAsType(source, R.id.scrollContail, "field 'mScrollcontail'", NestedScrollView.class);
    target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'mDetailsTitle'", TextView.class);
    target.mDetailsDatelisting = Utils.findRequiredViewAsType(source, R.id.details_datelisting, "field 'mDetailsDatelisting'", TextView.class);
    target.mDetailsPrice = Utils.findRequiredViewAsType(source, R.id.details_price, "field 'mDetailsPrice'", TextView.class);
    target.mDetailsUnit = Utils.findRequiredViewAsType(source, R.id.details_unit, "field 'mDetailsUnit'", TextView.class);
    target.mDetailsNum = Utils.findRequiredViewAsType(source, R.id.details_batchNum, "field 'mDetailsNum'", TextView.class);
    target.mDetailsSpecifications = Utils.findRequiredViewAsType(source, R.id.details_specifications, "field 'mDetailsSpecifications'", TextView.class);
    target.mCollectionBtn = Utils.findRequiredViewAsType(source, R.id.collection_btn, "field 'mCollectionBtn'", TextView.class);
    target.mCollectionBtn2 = Utils.findRequiredViewAsType(source, R.id.collection_btn_2, "field 'mCollectionBtn2'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mEvaluateNum = Utils.findRequiredViewAsType(source, R.id.evaluate_num, "field 'mEvaluateNum'", TextView.class);
    target.mEvaluateGrade = Utils.findRequiredViewAsType(source, R.id.evaluate_grade, "field 'mEvaluateGrade'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistanceTv'", TextView.class);
    target.mCIHeadIv = Utils.findRequiredViewAsType(source, R.id.heand_id, "field 'mCIHeadIv'", CircleImageView.class);
    target.busiUserNameTv = Utils.findRequiredViewAsType(source, R.id.busi_username, "field 'busiUserNameTv'", TextView.class);
    target.mOffType = Utils.findRequiredViewAsType(source, R.id.off_type, "field 'mOffType'", TextView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealName'", TextView.class);
    target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'mCompanyTv'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_mjd = Utils.findRequiredViewAsType(source, R.id.tv_mjd, "field 'tv_mjd'", TextView.class);
    target.tv_bao = Utils.findRequiredViewAsType(source, R.id.tv_bao, "field 'tv_bao'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_personal_type = Utils.findRequiredViewAsType(source, R.id.tv_personal_type, "field 'tv_personal_type'", TextView.class);
    target.mImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'mImgRecyclerView'", RecyclerView.class);
    target.mBrowseVolume = Utils.findRequiredViewAsType(source, R.id.browse_volume_tv, "field 'mBrowseVolume'", TextView.class);
    target.mTotalSales = Utils.findRequiredViewAsType(source, R.id.total_sales_tv, "field 'mTotalSales'", TextView.class);
    target.mFreightStatus = Utils.findRequiredViewAsType(source, R.id.freight_status, "field 'mFreightStatus'", TextView.class);
    target.ll_kt = Utils.findRequiredViewAsType(source, R.id.ll_kt, "field 'll_kt'", LinearLayout.class);
    target.ll_no_kt = Utils.findRequiredViewAsType(source, R.id.ll_no_kt, "field 'll_no_kt'", LinearLayout.class);
    target.ll_bzj = Utils.findRequiredViewAsType(source, R.id.ll_bzj, "field 'll_bzj'", LinearLayout.class);
    target.ll_bzj2 = Utils.findRequiredViewAsType(source, R.id.ll_bzj_2, "field 'll_bzj2'", LinearLayout.class);
    // This view serves both as a field and as a click source, so it is found untyped first, then
    // cast for the field, while the untyped reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_go_shop, "field 'll_go_shop' and method 'onClick'");
    target.ll_go_shop = Utils.castView(view, R.id.ll_go_shop, "field 'll_go_shop'", LinearLayout.class);
    llGoShopView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before an earlier click
    // has been released on the main thread. That state is shared by every such listener, so two
    // fast taps on different buttons here count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same target.onClick, which must tell
        // the buttons apart by the clicked view's ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_shop_2, "field 'll_go_shop_2' and method 'onClick'");
    target.ll_go_shop_2 = Utils.castView(view, R.id.ll_go_shop_2, "field 'll_go_shop_2'", LinearLayout.class);
    llGoShop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This and the next two lookups only fill fields and attach no listener.
    target.tv_bzj_money = Utils.findRequiredViewAsType(source, R.id.tv_bzj_money, "field 'tv_bzj_money'", TextView.class);
    target.user_icon2 = Utils.findRequiredViewAsType(source, R.id.user_icon2, "field 'user_icon2'", ImageView.class);
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_chat, "field 'll_add_chat' and method 'onClick'");
    target.ll_add_chat = Utils.castView(view, R.id.ll_add_chat, "field 'll_add_chat'", LinearLayout.class);
    llAddChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.iv_collection2 = Utils.findRequiredViewAsType(source, R.id.iv_collection_2, "field 'iv_collection2'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'mVideoView'", LinearLayout.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", FrameLayout.class);
    target.mVideoThumb = Utils.findRequiredViewAsType(source, R.id.video_thumb, "field 'mVideoThumb'", ImageView.class);
    // This view and the ones bound after it act only as click sources. The activity gets no field
    // for them, so the private field is the only reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "method 'onClick'");
    actionbarImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection_2, "method 'onClick'");
    llCollection2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_ll, "method 'onClick'");
    chatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order button goes through the same onClick and the same shared debounce as the other
    // buttons.
    view = Utils.findRequiredView(source, R.id.place_order_btn, "method 'onClick'");
    placeOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_ll, "method 'onClick'");
    evaluateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_ll, "method 'onClick'");
    callPhoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookup_shop, "method 'onClick'");
    lookupShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_ll2, "method 'onClick'");
    chatLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_ll2, "method 'onClick'");
    callPhoneLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Uses the same forwarding as the other buttons; the activity's onClick decides what this
    // click does.
    view = Utils.findRequiredView(source, R.id.share_wxmini_program, "method 'onClick'");
    shareWxminiProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last listener attached. If this ID is missing, every view bound earlier stays
    // bound with its listener set.
    view = Utils.findRequiredView(source, R.id.call_phone_latest_price, "method 'onClick'");
    callPhoneLatestPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after a failed clear, fails here instead of hitting null fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field lets the activity drop its references to the view tree. Code in the
    // activity that uses these fields after unbind will see null.
    target.mDetailsBanner = null;
    target.mScrollcontail = null;
    target.mDetailsTitle = null;
    target.mDetailsDatelisting = null;
    target.mDetailsPrice = null;
    target.mDetailsUnit = null;
    target.mDetailsNum = null;
    target.mDetailsSpecifications = null;
    target.mCollectionBtn = null;
    target.mCollectionBtn2 = null;
    target.mAddress = null;
    target.mEvaluateNum = null;
    target.mEvaluateGrade = null;
    target.mDistanceTv = null;
    target.mCIHeadIv = null;
    target.busiUserNameTv = null;
    target.mOffType = null;
    target.mRealName = null;
    target.mCompanyTv = null;
    target.tv_vip = null;
    target.tv_mjd = null;
    target.tv_bao = null;
    target.tv_position = null;
    target.tv_personal_type = null;
    target.mImgRecyclerView = null;
    target.mBrowseVolume = null;
    target.mTotalSales = null;
    target.mFreightStatus = null;
    target.ll_kt = null;
    target.ll_no_kt = null;
    target.ll_bzj = null;
    target.ll_bzj2 = null;
    target.ll_go_shop = null;
    target.ll_go_shop_2 = null;
    target.tv_bzj_money = null;
    target.user_icon2 = null;
    target.user_icon = null;
    target.ll_add_chat = null;
    target.iv_collection = null;
    target.iv_collection2 = null;
    target.mVideoView = null;
    target.mVideoLayout = null;
    target.mVideoThumb = null;

    // Each anonymous listener captured target, so removing it from the view breaks the view's
    // reference back to the activity. The private field is then cleared as well.
    llGoShopView.setOnClickListener(null);
    llGoShopView = null;
    llGoShop2View.setOnClickListener(null);
    llGoShop2View = null;
    llAddChatView.setOnClickListener(null);
    llAddChatView = null;
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llCollection2View.setOnClickListener(null);
    llCollection2View = null;
    chatLlView.setOnClickListener(null);
    chatLlView = null;
    placeOrderBtnView.setOnClickListener(null);
    placeOrderBtnView = null;
    evaluateLlView.setOnClickListener(null);
    evaluateLlView = null;
    callPhoneLlView.setOnClickListener(null);
    callPhoneLlView = null;
    lookupShopView.setOnClickListener(null);
    lookupShopView = null;
    chatLl2View.setOnClickListener(null);
    chatLl2View = null;
    callPhoneLl2View.setOnClickListener(null);
    callPhoneLl2View = null;
    shareWxminiProgramView.setOnClickListener(null);
    shareWxminiProgramView = null;
    callPhoneLatestPriceView.setOnClickListener(null);
    callPhoneLatestPriceView = null;

    // Setting this last makes any later unbind throw at the null check above.
    this.target = null;
  }
}
