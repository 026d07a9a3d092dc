/*
 * Connects a BzjActivity's views to its fields and sends clicks on three of those views to the
 * activity's onClick; unbind later undoes all of it. The constructor finds each view by id inside
 * the source view and casts it to the type of the field it fills. It keeps the three clickable
 * views in private fields so that unbind can detach their listeners. unbind works only once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

public class BzjActivity_ViewBinding<T extends BzjActivity> implements Unbinder {
  protected T target;

  private View viewActionbarImgLeft;

  private View viewBtnAddAd;

  private View viewRegisterTvAgreenment;

  @UiThread
  public BzjActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_img_left, "field 'actionbarImgLeft' and method 'onClick'");
    target.actionbarImgLeft = Utils.castView(view, R.id.actionbar_img_left, "field 'actionbarImgLeft'", ImageView.class);
    viewActionbarImgLeft = view;
    // Each click goes through a debouncing listener, so a burst of rapid taps does not call
    // onClick again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.tv_bzj_ye = Utils.findRequiredViewAsType(source, R.id.tv_bzj_ye, "field 'tv_bzj_ye'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_add_ad, "field 'btn_add_ad' and method 'onClick'");
    target.btn_add_ad = Utils.castView(view, R.id.btn_add_ad, "field 'btn_add_ad'", LinearLayout.class);
    viewBtnAddAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The agreement view is looked up only to attach a click listener. No activity field holds it,
    // so unbind clears only its listener and the private reference.
    view = Utils.findRequiredView(source, R.id.register_tv_agreenment, "method 'onClick'");
    viewRegisterTvAgreenment = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionbarImgLeft = null;
    target.actionbarTvTitle = null;
    target.tv_bzj_ye = null;
    target.checkBox = null;
    target.btn_add_ad = null;

    // The listeners are detached before the references are dropped. Otherwise the views would
    // still hold the anonymous listeners, and those listeners capture the activity.
    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewBtnAddAd.setOnClickListener(null);
    viewBtnAddAd = null;
    viewRegisterTvAgreenment.setOnClickListener(null);
    viewRegisterTvAgreenment = null;

    this.target = null;
  }
}
