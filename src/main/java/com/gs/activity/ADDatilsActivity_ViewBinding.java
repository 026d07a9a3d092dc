/*
 * Binds ADDatilsActivity's views and click handlers for ButterKnife. The constructor looks up each
 * required view in the source by id, casts it and stores it in the activity's field. It also
 * attaches debounced click listeners to the return button and the action bar left icon, and both
 * listeners forward to the activity's onClick. unbind undoes this by clearing the fields, removing
 * the listeners and dropping the target, so calling it a second time throws. R here is the chat
 * library's, so the app's own ids are written out with their full package.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;

public class ADDatilsActivity_ViewBinding<T extends ADDatilsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its listener, since the activity has no field for this icon.
   */
  private View actionbarImgLeftView;

  private View returnBtnView;

  @UiThread
  public ADDatilsActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id or it is not a TextView, and the quoted field name goes into
    // the error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mConmodityName = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.commodity_name, "field 'mConmodityName'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.order_num, "field 'mOrderNum'", TextView.class);
    // The return button is both a field and a click target, so it is found once as a plain View,
    // then cast and given a listener.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.return_btn, "field 'mReturnBtn' and method 'onClick'");
    target.mReturnBtn = Utils.castView(view, com.renvalor.nc.R.id.return_btn, "field 'mReturnBtn'", Button.class);
    returnBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so finish is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
        });
    target.mAdstatus = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ad_status, "field 'mAdstatus'", TextView.class);
    target.mSelectDates = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.select_date_tv, "field 'mSelectDates'", TextView.class);
    target.mPayType = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ad_pay_type, "field 'mPayType'", TextView.class);
    target.mPayPrice = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.pay_price, "field 'mPayPrice'", TextView.class);
    target.mCreateDate = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.create_date, "field 'mCreateDate'", TextView.class);
    target.mHomeADImgLL = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.home_ad_img_ll, "field 'mHomeADImgLL'", LinearLayout.class);
    target.mHomeImgIv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.home_ad_img_iv, "field 'mHomeImgIv'", ImageView.class);
    target.mStatusTitle = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.status_title, "field 'mStatusTitle'", TextView.class);
    target.mAdTimeTitle = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.ad_time_title, "field 'mAdTimeTitle'", TextView.class);
    // Only a click target, not a field, so the view is not cast.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    actionbarImgLeftView = view;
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
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mConmodityName = null;
    target.mOrderNum = null;
    target.mReturnBtn = null;
    target.mAdstatus = null;
    target.mSelectDates = null;
    target.mPayType = null;
    target.mPayPrice = null;
    target.mCreateDate = null;
    target.mHomeADImgLL = null;
    target.mHomeImgIv = null;
    target.mStatusTitle = null;
    target.mAdTimeTitle = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;

    // Clearing the target is what makes a later unbind call hit the guard above.
    this.target = null;
  }
}
