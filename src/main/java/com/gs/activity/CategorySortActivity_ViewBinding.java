/*
 * Connects CategorySortActivity's annotated fields to the views of its inflated layout, sends
 * clicks on three of them to its onClick, and undoes all of it in unbind. The constructor looks up
 * each required id inside source and casts it to the field's type; the three clickable views are
 * also kept in private fields so unbind can remove their listeners. unbind can succeed only once,
 * because it clears target and a second call finds it null and throws IllegalStateException.
 */
package com.gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalor.nc.R;

/**
 * Generic in T so a subclass of the activity can be bound by the same class.
 */
public class CategorySortActivity_ViewBinding<T extends CategorySortActivity> implements Unbinder {
  protected T target;

  private View viewLeft;

  private View viewSearch;

  private View viewProductAll;

  @UiThread
  public CategorySortActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id._left, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id._left, "field 'mBackIv'", ImageView.class);
    viewLeft = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding the click to
    // onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.mCategoryLv = Utils.findRequiredViewAsType(source, R.id.category_lv, "field 'mCategoryLv'", ListView.class);
    target.mContentLv = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'mContentLv'", ListView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id._title, "field 'mTitle'", TextView.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn' and method 'onClick'");
    target.mSearchBtn = Utils.castView(view, R.id.search_btn, "field 'mSearchBtn'", Button.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topSearchLLin = Utils.findRequiredViewAsType(source, R.id.top_search, "field 'topSearchLLin'", LinearLayout.class);
    target.mSearchSortOneLin = Utils.findRequiredViewAsType(source, R.id.seach_sort_one_lin, "field 'mSearchSortOneLin'", LinearLayout.class);
    target.mSearchSortTwoLin = Utils.findRequiredViewAsType(source, R.id.seach_sort_two_lin, "field 'mSearchSortTwoLin'", LinearLayout.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.category_gv_test, "field 'myGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.product_all_btn, "field 'mProductAllBtn' and method 'onClick'");
    target.mProductAllBtn = Utils.castView(view, R.id.product_all_btn, "field 'mProductAllBtn'", Button.class);
    viewProductAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIv = null;
    target.mCategoryLv = null;
    target.mContentLv = null;
    target.mTitle = null;
    target.mSearchContent = null;
    target.mSearchBtn = null;
    target.topSearchLLin = null;
    target.mSearchSortOneLin = null;
    target.mSearchSortTwoLin = null;
    target.myGridView = null;
    target.mProductAllBtn = null;

    // Listeners are removed before the view references are dropped, so views that outlive the
    // binding no longer hold the anonymous listeners that reference target.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewProductAll.setOnClickListener(null);
    viewProductAll = null;

    this.target = null;
  }
}
