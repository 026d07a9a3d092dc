/*
 * Butter Knife binding for AddcommodityActivity. The constructor looks up each view in the source
 * hierarchy by id, casts it and stores it in the activity's annotated fields, then attaches
 * debouncing click listeners that all forward to the activity's single onClick. unbind reverses
 * this: it nulls the 24 view fields, detaches the 16 listeners and clears target. The constructor
 * must run on the UI thread against a source that contains every required id. unbind works once
 * per binding; a second call throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

/**
 * Accepts AddcommodityActivity or any subclass of it, and writes the fields on that instance.
 */
public class AddcommodityActivity_ViewBinding<T extends AddcommodityActivity> implements Unbinder {
  /**
   * Held until unbind and null afterward; unbind checks this value to reject a second call.
   */
  protected T target;

  /**
   * Each private View field below keeps one clickable view so unbind can remove its listener
   * without going back through target, whose fields it has already nulled by then.
   */
  private View actionbarImgLeftView;

  private View productSpeciTvView;

  private View productPriceTvView;

  private View productBatchTvView;

  private View addresTvView;

  private View productFeatureTvView;

  private View supplyCommodityTimeView;

  private View alterBtnView;

  private View lowerGoodsBtnView;

  private View deleteGoodsBtnView;

  private View previewBtnView;

  private View freightTvView;

  private View addVideoIvView;

  private View deleteVideoIvView;

  private View clearanceLayoutView;

  /**
   * commit_btn has no matching field on the activity, so this is the only reference the binding
   * keeps to that view.
   */
  private View commitBtnView;

  @UiThread
  public AddcommodityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is missing, naming
    // the field and method that needed this view.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    // castView reuses the view already found, so the field and its listener refer to one object;
    // it throws if the view is not an ImageView.
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    actionbarImgLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs the re-enable
    // step posted by the previous click, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All sixteen listeners forward to the same onClick with the clicked view, so the activity
        // can tell them apart only through v.
        target.onClick(v);
      }
    });
    // This title id is taken from com.go.chatlib.R rather than the app's imported R class.
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mCommodityRecyclerView = Utils.findRequiredViewAsType(source, R.id.commodity_recycle, "field 'mCommodityRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.product_speci_tv, "field 'mProductSpeciTv' and method 'onClick'");
    target.mProductSpeciTv = Utils.castView(view, R.id.product_speci_tv, "field 'mProductSpeciTv'", TextView.class);
    productSpeciTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_price_tv, "field 'mProductPriceTv' and method 'onClick'");
    target.mProductPriceTv = Utils.castView(view, R.id.product_price_tv, "field 'mProductPriceTv'", TextView.class);
    productPriceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_batch_tv, "field 'mProductBatchTv' and method 'onClick'");
    target.mProductBatchTv = Utils.castView(view, R.id.product_batch_tv, "field 'mProductBatchTv'", TextView.class);
    productBatchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addres_tv, "field 'mAddresTv' and method 'onClick'");
    target.mAddresTv = Utils.castView(view, R.id.addres_tv, "field 'mAddresTv'", TextView.class);
    addresTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_feature_tv, "field 'mProductFeature' and method 'onClick'");
    target.mProductFeature = Utils.castView(view, R.id.product_feature_tv, "field 'mProductFeature'", TextView.class);
    productFeatureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.supply_commodity_time, "field 'mSupplyCommodityTime' and method 'onClick'");
    target.mSupplyCommodityTime = Utils.castView(view, R.id.supply_commodity_time, "field 'mSupplyCommodityTime'", TextView.class);
    supplyCommodityTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These six views get no listener and no private field, so unbind only has to null them on
    // target.
    target.mCommTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'mCommTitle'", TextView.class);
    target.mParentTitle = Utils.findRequiredViewAsType(source, R.id.parent_title, "field 'mParentTitle'", TextView.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnitTv'", TextView.class);
    target.mSupplyNum = Utils.findRequiredViewAsType(source, R.id.supply_num, "field 'mSupplyNum'", EditText.class);
    target.mAlterLl = Utils.findRequiredViewAsType(source, R.id.alter_ll, "field 'mAlterLl'", LinearLayout.class);
    target.mCommitLl = Utils.findRequiredViewAsType(source, R.id.commit_ll, "field 'mCommitLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alter_btn, "field 'mAlterBtn' and method 'onClick'");
    target.mAlterBtn = Utils.castView(view, R.id.alter_btn, "field 'mAlterBtn'", Button.class);
    alterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lower_goods_btn, "field 'mLowerGoodsBtn' and method 'onClick'");
    target.mLowerGoodsBtn = Utils.castView(view, R.id.lower_goods_btn, "field 'mLowerGoodsBtn'", Button.class);
    lowerGoodsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_goods_btn, "field 'mDeleteGoodsBtn' and method 'onClick'");
    target.mDeleteGoodsBtn = Utils.castView(view, R.id.delete_goods_btn, "field 'mDeleteGoodsBtn'", Button.class);
    deleteGoodsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_btn, "field 'mPreviewBtn' and method 'onClick'");
    target.mPreviewBtn = Utils.castView(view, R.id.preview_btn, "field 'mPreviewBtn'", Button.class);
    previewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.freight_tv, "field 'mFreightTv' and method 'onClick'");
    target.mFreightTv = Utils.castView(view, R.id.freight_tv, "field 'mFreightTv'", TextView.class);
    freightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video_iv, "field 'add_video_iv' and method 'onClick'");
    target.add_video_iv = Utils.castView(view, R.id.add_video_iv, "field 'add_video_iv'", ImageView.class);
    addVideoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_video_iv, "field 'delete_video_iv' and method 'onClick'");
    target.delete_video_iv = Utils.castView(view, R.id.delete_video_iv, "field 'delete_video_iv'", ImageView.class);
    deleteVideoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearance_layout, "field 'mClearanceLayout' and method 'onClick'");
    target.mClearanceLayout = Utils.castView(view, R.id.clearance_layout, "field 'mClearanceLayout'", LinearLayout.class);
    clearanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mClearanceCheckIv = Utils.findRequiredViewAsType(source, R.id.clearance_check_iv, "field 'mClearanceCheckIv'", ImageView.class);
    // Only a listener is attached here. The description names just the method because no field is
    // bound.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the view fields on the activity first, then detaches each listener, then drops target;
   * subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because this.target is cleared at the end, a second call throws here instead of
    // dereferencing the already-nulled private views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the bound views.
    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.mCommodityRecyclerView = null;
    target.mProductSpeciTv = null;
    target.mProductPriceTv = null;
    target.mProductBatchTv = null;
    target.mAddresTv = null;
    target.mProductFeature = null;
    target.mSupplyCommodityTime = null;
    target.mCommTitle = null;
    target.mParentTitle = null;
    target.mUnitTv = null;
    target.mSupplyNum = null;
    target.mAlterLl = null;
    target.mCommitLl = null;
    target.mAlterBtn = null;
    target.mLowerGoodsBtn = null;
    target.mDeleteGoodsBtn = null;
    target.mPreviewBtn = null;
    target.mFreightTv = null;
    target.add_video_iv = null;
    target.delete_video_iv = null;
    target.mClearanceLayout = null;
    target.mClearanceCheckIv = null;

    // Each listener captures target, so detaching it removes the view's path back to the activity;
    // the private field is then cleared as well.
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;
    productSpeciTvView.setOnClickListener(null);
    productSpeciTvView = null;
    productPriceTvView.setOnClickListener(null);
    productPriceTvView = null;
    productBatchTvView.setOnClickListener(null);
    productBatchTvView = null;
    addresTvView.setOnClickListener(null);
    addresTvView = null;
    productFeatureTvView.setOnClickListener(null);
    productFeatureTvView = null;
    supplyCommodityTimeView.setOnClickListener(null);
    supplyCommodityTimeView = null;
    alterBtnView.setOnClickListener(null);
    alterBtnView = null;
    lowerGoodsBtnView.setOnClickListener(null);
    lowerGoodsBtnView = null;
    deleteGoodsBtnView.setOnClickListener(null);
    deleteGoodsBtnView = null;
    previewBtnView.setOnClickListener(null);
    previewBtnView = null;
    freightTvView.setOnClickListener(null);
    freightTvView = null;
    addVideoIvView.setOnClickListener(null);
    addVideoIvView = null;
    deleteVideoIvView.setOnClickListener(null);
    deleteVideoIvView = null;
    clearanceLayoutView.setOnClickListener(null);
    clearanceLayoutView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    // After this the binding holds no reference to the activity or to any of its views.
    this.target = null;
  }
}
