/*
 * A Butter Knife binding for AddDynamicActivity. The constructor finds each view by id under
 * source, stores it in the activity's fields, and sends clicks from eighteen views to the
 * activity's single onClick(View), which must tell them apart by id. unbind reverses this: it
 * clears the activity fields, removes every click listener and drops its own references. unbind
 * may run only once per binding.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

/**
 * The type parameter lets a subclass of the activity use this binding; the target fields are set
 * directly from here, so they cannot be private.
 */
public class AddDynamicActivity_ViewBinding<T extends AddDynamicActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each view field holds a clickable view, so unbind can remove its listener without another
   * lookup; commit_btn is reachable only this way.
   */
  private View viewAlterBtn;

  private View viewLowerGoodsBtn;

  private View viewDeleteGoodsBtn;

  private View viewPreviewBtn;

  private View viewActionbarImgLeft;

  private View viewProductSpeciTv;

  private View viewProductFeatureTv;

  private View viewProductPriceTv;

  private View viewProductBatchTv;

  private View viewSupplyCommodityTime;

  private View viewAddresTv;

  private View viewFreightTv;

  private View viewNewsSend;

  private View viewTvCancel;

  private View viewNewSzwzLayout;

  private View viewAddVideoIv;

  private View viewDeleteVideoIv;

  private View viewCommitBtn;

  /**
   * Runs on the UI thread. Every id below must be present under source: findRequiredView and
   * findRequiredViewAsType throw when a view is missing or of another type, and the quoted text is
   * used only in that error message.
   */
  @UiThread
  public AddDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found once, cast into the activity field, kept in a view
    // field, then given a listener.
    View view;
    target.mCommTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'mCommTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alter_btn, "field 'mAlterBtn' and method 'onClick'");
    target.mAlterBtn = Utils.castView(view, R.id.alter_btn, "field 'mAlterBtn'", Button.class);
    viewAlterBtn = view;
    // Debouncing makes a quick burst of clicks run onClick once instead of once per click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final constructor parameter, not this.target, so it would
        // still reach the activity after unbind; that is why unbind also removes every listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lower_goods_btn, "field 'mLowerGoodsBtn' and method 'onClick'");
    target.mLowerGoodsBtn = Utils.castView(view, R.id.lower_goods_btn, "field 'mLowerGoodsBtn'", Button.class);
    viewLowerGoodsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_goods_btn, "field 'mDeleteGoodsBtn' and method 'onClick'");
    target.mDeleteGoodsBtn = Utils.castView(view, R.id.delete_goods_btn, "field 'mDeleteGoodsBtn'", Button.class);
    viewDeleteGoodsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_btn, "field 'mPreviewBtn' and method 'onClick'");
    target.mPreviewBtn = Utils.castView(view, R.id.preview_btn, "field 'mPreviewBtn'", Button.class);
    viewPreviewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are only bound, with no click handler, need no view field.
    target.mAlterLl = Utils.findRequiredViewAsType(source, R.id.alter_ll, "field 'mAlterLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    viewActionbarImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id comes from the chat library's R, where the action bar layout is defined; every other
    // id uses the app's R.
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mParentTitle = Utils.findRequiredViewAsType(source, R.id.parent_title, "field 'mParentTitle'", TextView.class);
    // The field must be the support library RecyclerView, because the cast checks that exact
    // class.
    target.mCommodityRecyclerView = Utils.findRequiredViewAsType(source, R.id.commodity_recycle, "field 'mCommodityRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.product_speci_tv, "field 'mProductSpeciTv' and method 'onClick'");
    target.mProductSpeciTv = Utils.castView(view, R.id.product_speci_tv, "field 'mProductSpeciTv'", TextView.class);
    viewProductSpeciTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_feature_tv, "field 'mProductFeature' and method 'onClick'");
    target.mProductFeature = Utils.castView(view, R.id.product_feature_tv, "field 'mProductFeature'", TextView.class);
    viewProductFeatureTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_price_tv, "field 'mProductPriceTv' and method 'onClick'");
    target.mProductPriceTv = Utils.castView(view, R.id.product_price_tv, "field 'mProductPriceTv'", TextView.class);
    viewProductPriceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mSupplyNum is an EditText, so its value is read by the activity and not handled by clicks.
    target.mSupplyNum = Utils.findRequiredViewAsType(source, R.id.supply_num, "field 'mSupplyNum'", EditText.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_batch_tv, "field 'mProductBatchTv' and method 'onClick'");
    target.mProductBatchTv = Utils.castView(view, R.id.product_batch_tv, "field 'mProductBatchTv'", TextView.class);
    viewProductBatchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.supply_commodity_time, "field 'mSupplyCommodityTime' and method 'onClick'");
    target.mSupplyCommodityTime = Utils.castView(view, R.id.supply_commodity_time, "field 'mSupplyCommodityTime'", TextView.class);
    viewSupplyCommodityTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addres_tv, "field 'mAddresTv' and method 'onClick'");
    target.mAddresTv = Utils.castView(view, R.id.addres_tv, "field 'mAddresTv'", TextView.class);
    viewAddresTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.freight_tv, "field 'mFreightTv' and method 'onClick'");
    target.mFreightTv = Utils.castView(view, R.id.freight_tv, "field 'mFreightTv'", TextView.class);
    viewFreightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCommitLl = Utils.findRequiredViewAsType(source, R.id.commit_ll, "field 'mCommitLl'", LinearLayout.class);
    // Fields from here on keep the activity's snake_case names; the quoted descriptions match them
    // exactly.
    view = Utils.findRequiredView(source, R.id.news_send, "field 'news_send' and method 'onClick'");
    target.news_send = Utils.castView(view, R.id.news_send, "field 'news_send'", Button.class);
    viewNewsSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The switch is bound only; nothing here listens to its state.
    target.s_tel = Utils.findRequiredViewAsType(source, R.id.s_tel, "field 's_tel'", Switch.class);
    view = Utils.findRequiredView(source, R.id.new_szwz_layout, "field 'new_szwz_layout' and method 'onClick'");
    target.new_szwz_layout = Utils.castView(view, R.id.new_szwz_layout, "field 'new_szwz_layout'", LinearLayout.class);
    viewNewSzwzLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The text field is bound without a listener, like mSupplyNum.
    target.new_text = Utils.findRequiredViewAsType(source, R.id.new_text, "field 'new_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_video_iv, "field 'add_video_iv' and method 'onClick'");
    target.add_video_iv = Utils.castView(view, R.id.add_video_iv, "field 'add_video_iv'", ImageView.class);
    viewAddVideoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_video_iv, "field 'delete_video_iv' and method 'onClick'");
    target.delete_video_iv = Utils.castView(view, R.id.delete_video_iv, "field 'delete_video_iv'", ImageView.class);
    viewDeleteVideoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // commit_btn sends clicks to onClick but has no activity field, so the activity can reach it
    // only through v in onClick.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    viewCommitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field once and checks it, so a second unbind fails at once with a clear
    // IllegalStateException instead of a null pointer further down.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the layout's views be collected even if the activity object lives
    // on.
    target.mCommTitle = null;
    target.mAlterBtn = null;
    target.mLowerGoodsBtn = null;
    target.mDeleteGoodsBtn = null;
    target.mPreviewBtn = null;
    target.mAlterLl = null;
    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.mParentTitle = null;
    target.mCommodityRecyclerView = null;
    target.mProductSpeciTv = null;
    target.mProductFeature = null;
    target.mProductPriceTv = null;
    target.mSupplyNum = null;
    target.mUnitTv = null;
    target.mProductBatchTv = null;
    target.mSupplyCommodityTime = null;
    target.mAddresTv = null;
    target.mFreightTv = null;
    target.mCommitLl = null;
    target.news_send = null;
    target.tv_cancel = null;
    target.s_tel = null;
    target.new_szwz_layout = null;
    target.new_text = null;
    target.add_video_iv = null;
    target.delete_video_iv = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    viewAlterBtn.setOnClickListener(null);
    viewAlterBtn = null;
    viewLowerGoodsBtn.setOnClickListener(null);
    viewLowerGoodsBtn = null;
    viewDeleteGoodsBtn.setOnClickListener(null);
    viewDeleteGoodsBtn = null;
    viewPreviewBtn.setOnClickListener(null);
    viewPreviewBtn = null;
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewProductSpeciTv.setOnClickListener(null);
    viewProductSpeciTv = null;
    viewProductFeatureTv.setOnClickListener(null);
    viewProductFeatureTv = null;
    viewProductPriceTv.setOnClickListener(null);
    viewProductPriceTv = null;
    viewProductBatchTv.setOnClickListener(null);
    viewProductBatchTv = null;
    viewSupplyCommodityTime.setOnClickListener(null);
    viewSupplyCommodityTime = null;
    viewAddresTv.setOnClickListener(null);
    viewAddresTv = null;
    viewFreightTv.setOnClickListener(null);
    viewFreightTv = null;
    viewNewsSend.setOnClickListener(null);
    viewNewsSend = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewNewSzwzLayout.setOnClickListener(null);
    viewNewSzwzLayout = null;
    viewAddVideoIv.setOnClickListener(null);
    viewAddVideoIv = null;
    viewDeleteVideoIv.setOnClickListener(null);
    viewDeleteVideoIv = null;
    viewCommitBtn.setOnClickListener(null);
    viewCommitBtn = null;

    // Cleared last; any later unbind call throws.
    this.target = null;
  }
}
