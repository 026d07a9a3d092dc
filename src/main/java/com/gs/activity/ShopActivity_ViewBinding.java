/*
 * Binds ShopActivity's views and its back-button click once its layout is inflated, and releases
 * them again in unbind. The constructor finds fifteen views in the source hierarchy by id, casts
 * each to its declared type and stores it in the activity's fields. It then attaches a click
 * listener to the back button that forwards to target.onClick. unbind reverses this: it nulls
 * every field, detaches the listener and clears target. It must run at most once after
 * construction.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go.chatlib.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.widget.CircleImageView;

/**
 * The type parameter lets one binding serve ShopActivity or a subclass, and target keeps the
 * activity reachable until unbind clears it.
 */
public class ShopActivity_ViewBinding<T extends ShopActivity> implements Unbinder {
  protected T target;

  /**
   * The back button is not stored on the activity, so this reference is kept only so that unbind
   * can remove its listener.
   */
  private View actionbarImgLeftView;

  @UiThread
  public ShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; the quoted
    // description is the name the failure message uses if the view is missing or has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    // From here on, ids come from the app's R class, while the title and the list above come from
    // the chat library's R.
    target.mFruitXRefreshView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.fruit_xrefreshview, "field 'mFruitXRefreshView'", XRefreshView.class);
    target.mEmptyLin = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.date_empty_linearlaout, "field 'mEmptyLin'", LinearLayout.class);
    target.busiUsername = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.busi_username, "field 'busiUsername'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.real_name, "field 'realName'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.company_tv, "field 'companyTv'", TextView.class);
    target.tv_mjd = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_mjd, "field 'tv_mjd'", TextView.class);
    target.tv_bao = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_bao, "field 'tv_bao'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_personal_type = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_personal_type, "field 'tv_personal_type'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.tv_position, "field 'tv_position'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.address, "field 'mAddress'", TextView.class);
    target.mHeadId = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.heand_id, "field 'mHeadId'", CircleImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.company_name, "field 'companyNameTv'", TextView.class);
    View view;
    // The view is bound only for its click, so the description names the method rather than a
    // field.
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    actionbarImgLeftView = view;
    // DebouncingOnClickListener filters fast repeat taps, so a quick double tap on back reaches
    // onClick only once.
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
    // A second unbind fails here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mSwipeTarget = null;
    target.mFruitXRefreshView = null;
    target.mEmptyLin = null;
    target.busiUsername = null;
    target.realName = null;
    target.companyTv = null;
    target.tv_mjd = null;
    target.tv_bao = null;
    target.tv_vip = null;
    target.tv_personal_type = null;
    target.tv_position = null;
    target.mAddress = null;
    target.mHeadId = null;
    target.companyNameTv = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    actionbarImgLeftView.setOnClickListener(null);
    actionbarImgLeftView = null;

    this.target = null;
  }
}
