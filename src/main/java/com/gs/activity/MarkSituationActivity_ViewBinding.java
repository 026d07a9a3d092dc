/*
 * Wires a MarkSituationActivity layout into its target's fields and sends clicks on three views to
 * target.onClick. The constructor looks up each view once and keeps the three clickable ones, so
 * unbind can later detach their listeners. unbind then clears the target fields and drops the
 * target, so it can run only once per binding.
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

public class MarkSituationActivity_ViewBinding<T extends MarkSituationActivity> implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that the constructor installed.
   */
  private View view2131689695;

  private View view2131690220;

  private View view2131690222;

  @UiThread
  public MarkSituationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails at once with the quoted description if the layout lacks the id or
    // the view has another type, rather than leaving a null field. The ids come from two resource
    // classes, so the layout mixes resources from both packages.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mProducthallRecyclerview = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.producthall_recyclerview, "field 'mProducthallRecyclerview'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    target.mCommEmptyLL = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.date_empty_linearlaout, "field 'mCommEmptyLL'", LinearLayout.class);
    target.searchName = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.search_name, "field 'searchName'", TextView.class);
    target.mSearchAddress = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.search_address, "field 'mSearchAddress'", TextView.class);
    // The back button, the name row and the address row share one handler. The activity tells them
    // apart by view id.
    view2131689695 = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view2131689695.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131690220 = Utils.findRequiredView(source, com.renvalor.nc.R.id.search_name_lin, "method 'onClick'");
    view2131690220.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131690222 = Utils.findRequiredView(source, com.renvalor.nc.R.id.search_address_lin, "method 'onClick'");
    view2131690222.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mProducthallRecyclerview = null;
    target.mXRefreshView = null;
    target.mCommEmptyLL = null;
    target.searchName = null;
    target.mSearchAddress = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the activity reachable.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131690220.setOnClickListener(null);
    view2131690220 = null;
    view2131690222.setOnClickListener(null);
    view2131690222 = null;

    this.target = null;
  }
}
