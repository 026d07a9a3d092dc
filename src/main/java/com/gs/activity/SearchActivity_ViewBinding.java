/*
 * Connects a SearchActivity to its layout. The constructor finds each required view by id, stores
 * it in the activity's fields, and routes clicks on four views to the activity's onClick; unbind
 * undoes all of it. The clickable views are also kept here so their listeners can be removed
 * later. unbind may run only once per instance: target is nulled at the end, so a second call
 * throws IllegalStateException.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;
import com.gs.widget.FlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View searchBtnView;

  private View addAdView;

  private View clearHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back_iv, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive right after a handled one, then
    // forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mHostoryLL = Utils.findRequiredViewAsType(source, R.id.history_ll, "field 'mHostoryLL'", LinearLayout.class);
    target.mOfferRecyclerView = Utils.findRequiredViewAsType(source, R.id.buy_bill_recyclerview, "field 'mOfferRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_ad, "field 'btn_add_ad' and method 'onClick'");
    target.btn_add_ad = Utils.castView(view, R.id.btn_add_ad, "field 'btn_add_ad'", Button.class);
    addAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // search_btn and clear_history have no field in the activity, so they are looked up only to
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onClick'");
    clearHistoryView = view;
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

    target.mBack = null;
    target.mSearchContent = null;
    target.mFlowLayout = null;
    target.mHostoryLL = null;
    target.mOfferRecyclerView = null;
    target.mXRefreshView = null;
    target.btn_add_ad = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // activity through target.
    backView.setOnClickListener(null);
    backView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    addAdView.setOnClickListener(null);
    addAdView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;

    this.target = null;
  }
}
