/*
 * Connects FruitRegionActivity's layout to its fields and click handlers through Butter Knife. The
 * constructor finds each required view in the source layout, stores it in the target's fields, and
 * attaches debouncing click listeners to the back and search views, which forward to
 * target.onClick. unbind undoes this by clearing the fields, detaching both listeners and dropping
 * the target. A second unbind throws IllegalStateException.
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

public class FruitRegionActivity_ViewBinding<T extends FruitRegionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener it attached.
   */
  private View viewActionbarImgLeft;

  private View viewSearchTv;

  @UiThread
  public FruitRegionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title id comes from the chat library's R, and the remaining ids are qualified with the
    // app's R. Each description string only appears in the exception Butter Knife throws when a
    // view is missing or has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mRecommendTopRecyc = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.recommend_top_recyc, "field 'mRecommendTopRecyc'", RecyclerView.class);
    target.mFuitRecyclerView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.fruit_recycler_view, "field 'mFuitRecyclerView'", RecyclerView.class);
    target.mFruitXRefreshView = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.fruit_xrefreshview, "field 'mFruitXRefreshView'", XRefreshView.class);
    target.mEmptyLin = Utils.findRequiredViewAsType(source, com.renvalor.nc.R.id.date_empty_linearlaout, "field 'mEmptyLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.actionbar_img_left, "method 'onClick'");
    viewActionbarImgLeft = view;
    // Both click listeners route to the same onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvalor.nc.R.id.search_tv, "method 'onClick'");
    viewSearchTv = view;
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
    // A null target means unbind already ran, so a repeat call fails instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mRecommendTopRecyc = null;
    target.mFuitRecyclerView = null;
    target.mFruitXRefreshView = null;
    target.mEmptyLin = null;

    viewActionbarImgLeft.setOnClickListener(null);
    viewActionbarImgLeft = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;

    this.target = null;
  }
}
