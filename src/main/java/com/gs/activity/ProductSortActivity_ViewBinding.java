/*
 * Connects ProductSortActivity's bound view fields and its onClick method to views in the given
 * source view, and undoes that on unbind. The constructor looks up each required view by id and
 * stores it, cast to the field's type, into the target's field. Three clickable views, the back
 * image, the search button and the show-all button, get a DebouncingOnClickListener that forwards
 * to target.onClick. Those three views are also kept here so that unbind can remove their
 * listeners. unbind clears every field and listener and then drops target, so it may run only
 * once.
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

public class ProductSortActivity_ViewBinding<T extends ProductSortActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, and the guard there uses that to detect a
   * second call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view2131691188;

  private View view2131689990;

  private View view2131689998;

  @UiThread
  public ProductSortActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout. The
    // view is fetched untyped because it also needs a listener, and castView then checks its type.
    view = Utils.findRequiredView(source, R.id._left, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id._left, "field 'mBackIv'", ImageView.class);
    view2131691188 = view;
    // The debouncing listener drops taps that come too close together before it calls onClick, so
    // a double tap does not run a search or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler only need a typed lookup and are not kept in this class.
    target.mCategoryLv = Utils.findRequiredViewAsType(source, R.id.category_lv, "field 'mCategoryLv'", ListView.class);
    target.mContentLv = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'mContentLv'", ListView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id._title, "field 'mTitle'", TextView.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn' and method 'onClick'");
    target.mSearchBtn = Utils.castView(view, R.id.search_btn, "field 'mSearchBtn'", Button.class);
    view2131689990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topSearchLLin = Utils.findRequiredViewAsType(source, R.id.top_search, "field 'topSearchLLin'", LinearLayout.class);
    target.mSearchSortOneLin = Utils.findRequiredViewAsType(source, R.id.seach_sort_one_lin, "field 'mSearchSortOneLin'", LinearLayout.class);
    target.mSearchSortTwoLin = Utils.findRequiredViewAsType(source, R.id.seach_sort_two_lin, "field 'mSearchSortTwoLin'", LinearLayout.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.category_gv_test, "field 'myGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.product_all_btn, "field 'mProductAllBtn' and method 'onClick'");
    target.mProductAllBtn = Utils.castView(view, R.id.product_all_btn, "field 'mProductAllBtn'", Button.class);
    view2131689998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of dereferencing the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be freed once the activity is done with them.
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

    // Removing each listener drops the view's reference to the listener that holds target, and
    // then the view itself is released.
    view2131691188.setOnClickListener(null);
    view2131691188 = null;
    view2131689990.setOnClickListener(null);
    view2131689990 = null;
    view2131689998.setOnClickListener(null);
    view2131689998 = null;

    this.target = null;
  }
}
