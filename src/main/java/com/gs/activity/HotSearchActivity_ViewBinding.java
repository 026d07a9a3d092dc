/*
 * Wires a HotSearchActivity to its inflated layout. The constructor resolves every required view
 * by ID into a field of the target. Five of those views also get a debounced click listener that
 * forwards to target.onClick, and each such view is remembered in a private field. unbind nulls
 * all target fields, detaches the five listeners and then clears target, so a second call throws.
 * Most IDs come from the imported R class, but the user avatar's ID comes from the chatlib
 * resource class, so the layout must carry that view too.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.widget.CircleImageView;
import com.gs.widgets.NineGridView;

public class HotSearchActivity_ViewBinding<T extends HotSearchActivity> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. The unbind guard relies on that.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener. In this binding every clicked view also has a
   * target field, but the fields are separate references.
   */
  private View actionBarImgLeftView;

  private View llJumpTypeView;

  private View llProductStarttimeView;

  private View llProductEndtimeView;

  private View btnAddAdView;

  /**
   * This runs on the main thread. Any ID that is missing from source, or any view of an unexpected
   * type, makes the lookup throw, so construction either binds everything or fails.
   */
  @UiThread
  public HotSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped, then cast for the field, so the exact instance that receives
    // the listener is the one saved for unbind. The description string is only used in the error
    // message.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mAbout_left' and method 'onClick'");
    target.mAbout_left = Utils.castView(view, R.id.actionbar_img_left, "field 'mAbout_left'", ImageView.class);
    actionBarImgLeftView = view;
    // A debounced listener ignores a burst of quick repeat clicks. Every listener here calls the
    // single onClick, which must branch on the clicked view, for example by its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookups like this one bind a field with no listener, so nothing about them needs
    // undoing in unbind besides nulling the field.
    target.pro_iv = Utils.findRequiredViewAsType(source, R.id.pro_iv, "field 'pro_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_jump_type, "field 'll_jump_type' and method 'onClick'");
    target.ll_jump_type = Utils.castView(view, R.id.ll_jump_type, "field 'll_jump_type'", LinearLayout.class);
    llJumpTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_jump_type = Utils.findRequiredViewAsType(source, R.id.tv_jump_type, "field 'tv_jump_type'", TextView.class);
    target.pro_title_tv = Utils.findRequiredViewAsType(source, R.id.pro_title_tv, "field 'pro_title_tv'", TextView.class);
    target.pro_speci_tv = Utils.findRequiredViewAsType(source, R.id.pro_speci_tv, "field 'pro_speci_tv'", TextView.class);
    target.pro_price_tv = Utils.findRequiredViewAsType(source, R.id.pro_price_tv, "field 'pro_price_tv'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'll_product'", LinearLayout.class);
    target.ll_circle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'll_circle'", LinearLayout.class);
    // The start-time and end-time rows are bound both as fields and as click sources. Both point
    // to the same view object, which is why unbind nulls the field and also detaches the saved
    // view's listener.
    view = Utils.findRequiredView(source, R.id.ll_product_starttime, "field 'll_product_starttime' and method 'onClick'");
    target.ll_product_starttime = Utils.castView(view, R.id.ll_product_starttime, "field 'll_product_starttime'", LinearLayout.class);
    llProductStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product_endtime, "field 'll_product_endtime' and method 'onClick'");
    target.ll_product_endtime = Utils.castView(view, R.id.ll_product_endtime, "field 'll_product_endtime'", LinearLayout.class);
    llProductEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_ad, "field 'btn_add_ad' and method 'onClick'");
    target.btn_add_ad = Utils.castView(view, R.id.btn_add_ad, "field 'btn_add_ad'", Button.class);
    btnAddAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Custom widget types are checked by the cast as well. A layout that uses a different class
    // under this ID fails at construction.
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
    target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    target.mOfferRecyclerView = Utils.findRequiredViewAsType(source, R.id.buy_bill_recyclerview, "field 'mOfferRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.top_expire_day = Utils.findRequiredViewAsType(source, R.id.top_expire_day, "field 'top_expire_day'", LinearLayout.class);
    target.vip_expire_day = Utils.findRequiredViewAsType(source, R.id.vip_expire_day, "field 'vip_expire_day'", TextView.class);
    // This ID is taken from the chatlib resource class instead of the imported one.
    target.UserHeadIv = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.user_imgicon, "field 'UserHeadIv'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call leaves this.target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field removes the activity's hold on the view tree. The order does not matter
    // because the fields are independent.
    target.mAbout_left = null;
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
    target.nineGridView = null;
    target.mImageWatcher = null;
    target.mOfferRecyclerView = null;
    target.mXRefreshView = null;
    target.top_expire_day = null;
    target.vip_expire_day = null;
    target.UserHeadIv = null;

    // The listeners are detached because each one captures target. If they were left on the views,
    // the views would keep the activity reachable.
    actionBarImgLeftView.setOnClickListener(null);
    actionBarImgLeftView = null;
    llJumpTypeView.setOnClickListener(null);
    llJumpTypeView = null;
    llProductStarttimeView.setOnClickListener(null);
    llProductStarttimeView = null;
    llProductEndtimeView.setOnClickListener(null);
    llProductEndtimeView = null;
    btnAddAdView.setOnClickListener(null);
    btnAddAdView = null;

    // Cleared last so the guard at the top sees a finished unbind.
    this.target = null;
  }
}
