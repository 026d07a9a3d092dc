/*
 * Connects the views of MrsjAddActivity's layout to that activity's fields and sends their clicks
 * to its onClick method, using ButterKnife's generated-binding pattern. The constructor looks up
 * each view in the source hierarchy and stores it on the target. For clickable views it also
 * installs a debouncing listener and keeps the view in a private field. unbind() later uses those
 * saved views to detach the listeners, then nulls every target field and the target itself. The
 * constructor must run once before unbind(), and unbind() may be called only once.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.go.chatlib.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.widgets.NineGridView;

/**
 * Generic over T so a subclass of MrsjAddActivity can reuse this binding; ButterKnife creates one
 * instance per bind and hands it back as the Unbinder.
 */
public class MrsjAddActivity_ViewBinding<T extends MrsjAddActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(); a null value is how unbind()
   * detects a second call.
   */
  protected T target;

  /**
   * Each View field below holds a view that received a click listener, so unbind() can remove that
   * listener even after the target's own field has been nulled.
   */
  private View tvRightView;

  private View mAboutLeftView;

  private View llNicknameView;

  private View llImageView;

  private View selectedImgView;

  private View llJumpTypeView;

  private View llProductStarttimeView;

  private View llProductEndtimeView;

  private View btnAddAdView;

  /**
   * This view has no matching field on the target; it is looked up only to attach the click
   * listener, so this reference is the sole handle unbind() has on it.
   */
  private View proxyTvAgreenmentView;

  /**
   * Must run on the UI thread; source is the root view whose hierarchy holds every id looked up
   * here.
   */
  @UiThread
  public MrsjAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the result of findRequiredView until it has been
    // cast into the target field and its listener set.
    View view;
    // The title id comes from the chat library's R class, while every other id comes from the app
    // module's R class, so the layout must contain views from both id sets.
    target.mAbout_title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mAbout_title'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    // The description string only appears in the exception ButterKnife throws when the id is
    // missing, so a layout lacking this view fails here at bind time.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_tv_right, "field 'tv_right' and method 'onClick'");
    // castView throws if the found view is not a TextView, which catches a layout/type mismatch
    // before any click can happen.
    target.tv_right = Utils.castView(view, com.renvalor.nc.R.id.actionbar_tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks; every clickable view here forwards
    // to the same target.onClick, which must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "field 'mAbout_left' and method 'onClick'");
    target.mAbout_left = Utils.castView(view, com.renvalor.nc.R.id.actionbar_img_left, "field 'mAbout_left'", ImageView.class);
    mAboutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_nickname, "field 'll_nickname' and method 'onClick'");
    target.ll_nickname = Utils.castView(view, com.renvalor.nc.R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_image, "field 'll_image' and method 'onClick'");
    target.ll_image = Utils.castView(view, com.renvalor.nc.R.id.ll_image, "field 'll_image'", LinearLayout.class);
    llImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.selected_img, "field 'selected_img' and method 'onClick'");
    target.selected_img = Utils.castView(view, com.renvalor.nc.R.id.selected_img, "field 'selected_img'", ImageView.class);
    selectedImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only, with no listener, so unbind() just nulls it and keeps no separate
    // View reference for it.
    target.pro_iv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pro_iv, "field 'pro_iv'", ImageView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_jump_type, "field 'll_jump_type' and method 'onClick'");
    target.ll_jump_type = Utils.castView(view, com.renvalor.nc.R.id.ll_jump_type, "field 'll_jump_type'", LinearLayout.class);
    llJumpTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_jump_type = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_jump_type, "field 'tv_jump_type'", TextView.class);
    target.pro_title_tv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pro_title_tv, "field 'pro_title_tv'", TextView.class);
    target.pro_speci_tv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pro_speci_tv, "field 'pro_speci_tv'", TextView.class);
    target.pro_price_tv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pro_price_tv, "field 'pro_price_tv'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.txt_content = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.txt_content, "field 'txt_content'", TextView.class);
    target.ll_product = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ll_product, "field 'll_product'", LinearLayout.class);
    target.ll_circle = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ll_circle, "field 'll_circle'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_product_starttime, "field 'll_product_starttime' and method 'onClick'");
    target.ll_product_starttime = Utils.castView(view, com.renvalor.nc.R.id.ll_product_starttime, "field 'll_product_starttime'", LinearLayout.class);
    llProductStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.ll_product_endtime, "field 'll_product_endtime' and method 'onClick'");
    target.ll_product_endtime = Utils.castView(view, com.renvalor.nc.R.id.ll_product_endtime, "field 'll_product_endtime'", LinearLayout.class);
    llProductEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_time = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ll_time, "field 'll_time'", LinearLayout.class);
    // The submit button follows the same pattern: field plus shared onClick handler.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.btn_add_ad, "field 'btn_add_ad' and method 'onClick'");
    target.btn_add_ad = Utils.castView(view, com.renvalor.nc.R.id.btn_add_ad, "field 'btn_add_ad'", Button.class);
    btnAddAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are field-only bindings; custom widgets such as NineGridView and
    // XRefreshView are cast the same way as framework views.
    target.ad_checkbox = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ad_checkbox, "field 'ad_checkbox'", CheckBox.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
    target.mImageWatcher = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    target.mOfferRecyclerView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.buy_bill_recyclerview, "field 'mOfferRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    // Only "method 'onClick'" appears in the description because no target field receives this
    // view.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.proxy_tv_agreenment, "method 'onClick'");
    proxyTvAgreenmentView = view;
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
    T target = this.target;
    // A second unbind() finds target already null and throws instead of dereferencing the saved
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity drop its references to the view hierarchy
    // after unbinding.
    target.mAbout_title = null;
    target.tv_nickname = null;
    target.tv_right = null;
    target.mAbout_left = null;
    target.ll_nickname = null;
    target.ll_image = null;
    target.selected_img = null;
    target.pro_iv = null;
    target.ll_jump_type = null;
    target.tv_jump_type = null;
    target.pro_title_tv = null;
    target.pro_speci_tv = null;
    target.pro_price_tv = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_hour = null;
    target.txt_content = null;
    target.ll_product = null;
    target.ll_circle = null;
    target.ll_product_starttime = null;
    target.ll_product_endtime = null;
    target.ll_time = null;
    target.btn_add_ad = null;
    target.ad_checkbox = null;
    target.nineGridView = null;
    target.mImageWatcher = null;
    target.mOfferRecyclerView = null;
    target.mXRefreshView = null;

    // Listeners are cleared before the references are dropped, because each listener captures
    // target and would otherwise keep the activity reachable from the views.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    mAboutLeftView.setOnClickListener(null);
    mAboutLeftView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llImageView.setOnClickListener(null);
    llImageView = null;
    selectedImgView.setOnClickListener(null);
    selectedImgView = null;
    llJumpTypeView.setOnClickListener(null);
    llJumpTypeView = null;
    llProductStarttimeView.setOnClickListener(null);
    llProductStarttimeView = null;
    llProductEndtimeView.setOnClickListener(null);
    llProductEndtimeView = null;
    btnAddAdView.setOnClickListener(null);
    btnAddAdView = null;
    proxyTvAgreenmentView.setOnClickListener(null);
    proxyTvAgreenmentView = null;

    // Cleared last, so the null check at the top of this method guards against any later call.
    this.target = null;
  }
}
