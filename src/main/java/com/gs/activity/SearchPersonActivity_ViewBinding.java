/*
 * Binds SearchPersonActivity's views by ID, sends its back and search clicks to the activity's
 * onClick, and clears everything again in unbind. The constructor finds each view in source, casts
 * it to its field type and assigns it to target. The back icon and the search button also get
 * click listeners, and their views are kept so unbind can detach those listeners. unbind works
 * once only: a second call finds target null and throws.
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

import com.go.chatlib.R;
import com.renvalor.xrefreshview.XRefreshView;

public class SearchPersonActivity_ViewBinding<T extends SearchPersonActivity> implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is what the repeat-unbind check tests.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View aboutLeftView;

  private View searchBtnView;

  @UiThread
  public SearchPersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type, and the description
    // string names the field in that error; this title ID comes from the chatlib R class, as in
    // the activity's annotation.
    target.mAbout_title = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mAbout_title'", TextView.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "field 'mAbout_left' and method 'onClick'");
    target.mAbout_left = Utils.castView(view, com.renvalor.nc.R.id.actionbar_img_left, "field 'mAbout_left'", ImageView.class);
    aboutLeftView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap on back or
    // search reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mOfferRecyclerView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.buy_bill_recyclerview, "field 'mOfferRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.emptyBillLl = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.empty_bill_ll, "field 'emptyBillLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.search_btn, "field 'search_btn' and method 'onClick'");
    target.search_btn = Utils.castView(view, com.renvalor.nc.R.id.search_btn, "field 'search_btn'", Button.class);
    searchBtnView = view;
    // Uses the same onClick as the back icon; the activity tells the two apart by the clicked
    // view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.search_content = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.search_content, "field 'search_content'", EditText.class);
    // mEmptyLogin is declared as a plain View, so it is found without a cast.
    target.mEmptyLogin = Utils.findRequiredView(source, com.renvalor.nc.R.id.empty_login, "field 'mEmptyLogin'");
    target.mLoginBtn = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.empty_btn_login, "field 'mLoginBtn'", Button.class);
    target.mRegisterBtn = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.empty_btn_register, "field 'mRegisterBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views of the released layout.
    target.mAbout_title = null;
    target.mAbout_left = null;
    target.mOfferRecyclerView = null;
    target.mXRefreshView = null;
    target.emptyBillLl = null;
    target.search_btn = null;
    target.search_content = null;
    target.mEmptyLogin = null;
    target.mLoginBtn = null;
    target.mRegisterBtn = null;

    // Removing the listeners stops these views from holding callbacks that point at target.
    aboutLeftView.setOnClickListener(null);
    aboutLeftView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;

    this.target = null;
  }
}
