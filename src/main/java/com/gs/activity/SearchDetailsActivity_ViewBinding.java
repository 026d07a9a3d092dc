/*
 * Binds SearchDetailsActivity's views by id into its fields and routes clicks on the back, filter
 * and address views to its single onClick, using ButterKnife's helpers. The constructor does every
 * lookup and listener setup. unbind undoes all of it and may run only once, after which the
 * activity's bound view fields are null.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;
import com.renvalor.xrefreshview.XRefreshView;

public class SearchDetailsActivity_ViewBinding<T extends SearchDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View backIvView;

  private View screenLlView;

  private View addressLlView;

  @UiThread
  public SearchDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is not in the layout, and
    // castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back_iv, "field 'mBack'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap yields a single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without click handling are looked up and type-checked in one step.
    target.mEmptyLin = Utils.findRequiredViewAsType(source, R.id.date_empty_linearlaout, "field 'mEmptyLin'", LinearLayout.class);
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'mSearchTv'", EditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.search_rg, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.screen_ll, "field 'mSearchLL' and method 'onClick'");
    target.mSearchLL = Utils.castView(view, R.id.screen_ll, "field 'mSearchLL'", LinearLayout.class);
    screenLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mSearchInfo = Utils.findRequiredViewAsType(source, R.id.screen_info, "field 'mSearchInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_ll, "field 'mAddressLL' and method 'onClick'");
    target.mAddressLL = Utils.castView(view, R.id.address_ll, "field 'mAddressLL'", LinearLayout.class);
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mAddressInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'mAddressInfo'", TextView.class);
    target.mFuitRecyclerView = Utils.findRequiredViewAsType(source, R.id.fruit_recycler_view, "field 'mFuitRecyclerView'", RecyclerView.class);
    target.mFruitXRefreshView = Utils.findRequiredViewAsType(source, R.id.fruit_xrefreshview, "field 'mFruitXRefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mEmptyLin = null;
    target.mSearchTv = null;
    target.mRadioGroup = null;
    target.mSearchLL = null;
    target.mSearchInfo = null;
    target.mAddressLL = null;
    target.mAddressInfo = null;
    target.mFuitRecyclerView = null;
    target.mFruitXRefreshView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    backIvView.setOnClickListener(null);
    backIvView = null;
    screenLlView.setOnClickListener(null);
    screenLlView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;

    this.target = null;
  }
}
