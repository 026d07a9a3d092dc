/*
 * Wires a PayTypeActivity's views and click handlers from an inflated layout. The constructor
 * looks up each required view by id, stores it into the target's fields, and routes clicks on the
 * back image and the confirm-pay view to target.onClick through debouncing listeners. The two
 * clickable views are also kept in this class so unbind can detach their listeners. unbind clears
 * every field the constructor set and then the target, so it works once per binding.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class PayTypeActivity_ViewBinding<T extends PayTypeActivity> implements Unbinder {
  protected T target;

  private View view2131689695;

  private View view2131690318;

  @UiThread
  public PayTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'mActionbarImgBack' and method 'onClick'");
    target.mActionbarImgBack = Utils.castView(view, R.id.actionbar_img_left, "field 'mActionbarImgBack'", ImageView.class);
    // Kept only so unbind can remove this view's listener.
    view2131689695 = view;
    // The debouncing listener ignores further clicks that arrive before the main looper runs
    // again, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title id comes from the chatlib R class, so the inflated layout must carry a view under
    // that library id.
    target.mTitle = Utils.findRequiredViewAsType(source, com.go.chatlib.R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mPayPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'mPayPrice'", TextView.class);
    target.mPayExplain = Utils.findRequiredViewAsType(source, R.id.pay_explain, "field 'mPayExplain'", TextView.class);
    target.mPayListLv = Utils.findRequiredViewAsType(source, R.id.pay_list_lv, "field 'mPayListLv'", ListView.class);
    target.mPaytypeRecycle = Utils.findRequiredViewAsType(source, R.id.paytype_recycle, "field 'mPaytypeRecycle'", RecyclerView.class);
    target.mPingzhengLL = Utils.findRequiredViewAsType(source, R.id.pingzheng_ll, "field 'mPingzhengLL'", LinearLayout.class);
    target.mBuyyerOrder = Utils.findRequiredViewAsType(source, R.id.buyer_order_tv, "field 'mBuyyerOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_pay, "method 'onClick'");
    view2131690318 = view;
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
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarImgBack = null;
    target.mTitle = null;
    target.mPayPrice = null;
    target.mPayExplain = null;
    target.mPayListLv = null;
    target.mPaytypeRecycle = null;
    target.mPingzhengLL = null;
    target.mBuyyerOrder = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // captures target and would keep the activity reachable from the view.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131690318.setOnClickListener(null);
    view2131690318 = null;

    this.target = null;
  }
}
